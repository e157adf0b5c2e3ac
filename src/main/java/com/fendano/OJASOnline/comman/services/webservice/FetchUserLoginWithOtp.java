/*
 * Posts a login request made of a mobile number, OTP, device token and country code, and turns the
 * reply into a ServerResponseVO. UesrLoginOtp builds the body through generateRequestJSON, which
 * wraps the values in GetUserloginWithOtp and passes them to RequestFactory. sendRequest then
 * posts the body with HttpConnector.getJSONObject. The reply's status, msg, mobile and email are
 * read from its top level, not from a nested object.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetUserloginWithOtp;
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
 * The Class FetchUserLoginWithOtp.
 */
public class FetchUserLoginWithOtp {

    public ServerResponseVO UesrLoginOtp(Context mContext, String serviceUrl, String mop_mobile, String mop_otp,
                                         String mop_deviceToken, String mop_countryCode) {
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        // Any exception from here to the end of the try is printed and dropped, so the method
        // always returns mServerResponseVO, filled as far as parsing got.
        try {

            //Getting JSON objects
            JSONObject jsonObjectRequest = generateRequestJSON(mop_mobile, mop_otp, mop_deviceToken, mop_countryCode);
            String url = serviceUrl;
            Utility.debugger("jvs login with otp url...." + url);
            Utility.debugger("jvs login with otp request...." + jsonObjectRequest);

            //Getting JSON objects from server request
            JSONObject jsonObjectResponse = sendRequest(url, jsonObjectRequest, mContext);
            Utility.debugger("jvs login with otp response...." + jsonObjectResponse);

            // set data in to model and return to activity
            if (jsonObjectResponse != null) {
                // All four keys are required and read in this order. If, say, "email" is missing,
                // getString throws after status, msg and mobile are set, so the result holds those
                // three but no data.
                mServerResponseVO.setStatus(jsonObjectResponse.getString("status"));
                mServerResponseVO.setMsg(jsonObjectResponse.getString("msg"));
                mServerResponseVO.setMobile(jsonObjectResponse.getString("mobile"));
                mServerResponseVO.setEmail(jsonObjectResponse.getString("email"));
                // setData runs only after every getString has succeeded, so data being set means
                // all four fields were read.
                mServerResponseVO.setData(jsonObjectResponse);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mServerResponseVO;
    }

    /**
     * The arguments go to the GetUserloginWithOtp constructor in this order; RequestFactory then
     * builds the final body from that object.
     */
    public JSONObject generateRequestJSON(String mop_mobile, String mop_otp, String mop_deviceToken, String mop_countryCode) {
        //Get request object and return is an final object
        return new RequestFactory().getFinalRequestObject(new GetUserloginWithOtp(mop_mobile, mop_otp, mop_deviceToken, mop_countryCode));
    }

    /**
     * Send request.
     *
     * @param url             the url
     * @param requestObject   the json for post
     * @param mContext        the context
     * @return the jSON object
     * @throws IOException   Signals that an I/O exception has occurred.
     * @throws JSONException the jSON exception
     */
    public JSONObject sendRequest(String url, JSONObject requestObject, Context mContext)
            throws IOException, JSONException {

        ArrayList<String> headerList = new ArrayList<String>(0);

        try {
            JSONObject responseObject = null;

            // A null requestObject fails here with NullPointerException, before any network call.
            Utility.debugger("jvs URL req" + requestObject.toString());
            //Sending response to server return and getting response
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
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }

}
