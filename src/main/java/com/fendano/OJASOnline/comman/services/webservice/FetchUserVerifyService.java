/*
 * Sends a user-verification request built from mobile, country and device values, and turns the
 * reply into a ServerResponseVO. verifyUser calls generateRequestJSON, which wraps the values in
 * GetVerifyUserInfo for RequestFactory. It then calls sendRequest, which logs the body, posts it
 * with HttpConnector.getJSONObject and rethrows any failure after naming its kind. verifyUser
 * reads status and msg from the reply's data object and, when present, password_available and
 * sms_country. It catches every exception from its try, so it returns a result object either way.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetVerifyUserInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class FetchUserVerifyService.
 */
public class FetchUserVerifyService {

    /**
     * Generate request json.
     *
     * @return the jSON object
     */

    public JSONObject generateRequestJSON(String verification_type, String qesMobileNo, String QesCountryCode, String QesDeviceType, String QesDeviceToken  ) {
        //Get request object and return is an final object
        return new RequestFactory().getFinalRequestObject(new GetVerifyUserInfo(verification_type, qesMobileNo, QesCountryCode, QesDeviceType, QesDeviceToken));
    }

    /**
     * Send request.
     *
     * @param url      the url
     * @param mContext the context
     * @return the jSON object
     * @throws IOException   Signals that an I/O exception has occurred.
     * @throws JSONException the jSON exception
     */
    public JSONObject sendRequest(String url, JSONObject requestObject, Context mContext)
            throws IOException, JSONException {

        ArrayList<String> headerList = new ArrayList<String>(0);

        try {

            JSONObject responseObject = null;

            //Sending response to server return and getting response
            Utility.debugger("jvs URL req" + requestObject.toString());
            // Whatever getJSONObject returns, null included, is passed back unchanged.
            responseObject = HttpConnector.getJSONObject(url, requestObject);

            return responseObject;
        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");

            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;

        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            // Reached only by runtime exceptions, since the checked ones are caught above; precise
            // rethrow keeps the throws clause narrow.
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Verify user.
     *
     * @return the server response
     */
    public ServerResponseVO verifyUser(Context mContext, String serviceURL, String mobile, String countryCode,String app_version,String device_id, String device_type ) {
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            JSONObject jsonObjectRequest = generateRequestJSON(mobile, countryCode, app_version, device_id, device_type);

            String url = serviceURL;




            // The URL and request are logged before sending, so they appear even when sendRequest
            // throws.
            Utility.debugger("jvs verifyUser url...." + url);
            Utility.debugger("jvs verifyUser request...." + jsonObjectRequest);


            JSONObject jsonObjectResponse = sendRequest(url, jsonObjectRequest, mContext);


            Utility.debugger("jvs verifyUser response...." + jsonObjectResponse);

            // set data in to model and return to activity
            if (jsonObjectResponse != null) {
                // status and msg must exist inside "data"; if either is missing, JSONException
                // jumps to the catch, and no optional field or data is set.
                mServerResponseVO.setStatus(jsonObjectResponse.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(jsonObjectResponse.getJSONObject("data").getString("msg"));

                // password_available and sms_country are read only if present. For example, a data
                // object with status "1", msg and sms_country but no password_available sets
                // status, msg and smscountry, leaves passwordavailable untouched and still stores
                // the reply.
                if (jsonObjectResponse.getJSONObject("data").has("password_available")) {
                    mServerResponseVO.setPasswordavailable(jsonObjectResponse.getJSONObject("data").getString("password_available"));
                }

                if (jsonObjectResponse.getJSONObject("data").has("sms_country")) {
                    mServerResponseVO.setSmscountry(jsonObjectResponse.getJSONObject("data").getString("sms_country"));
                }
                // Stored only after the required reads succeed, so a missing status or msg leaves
                // data unset.
                mServerResponseVO.setData(jsonObjectResponse);
            }
        } catch (Exception e) {
            // Printed and swallowed, so the caller only sees which fields were set.
            e.printStackTrace();
        }

        // A null reply skips all parsing, and the object is returned as it was constructed.
        return mServerResponseVO;
    }

}
