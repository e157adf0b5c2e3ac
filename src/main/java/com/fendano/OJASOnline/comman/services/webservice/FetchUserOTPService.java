/*
 * Checks a user's OTP together with the mobile number, country code and device details, and
 * reports the outcome in a ServerResponseVO. verifyOTP builds the body through
 * generateRequestJSON, which puts the six values into VerifyUserOTP and passes that to
 * RequestFactory. It posts the body through sendRequest and HttpConnector.getJSONObject, then
 * reads status, msg and an optional otp from the reply's data object. sendRequest rethrows every
 * failure after logging its kind; verifyOTP catches and prints them and returns the result object.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.VerifyUserOTP;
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
 * The Class FetchUserOTPService.
 */
public class FetchUserOTPService {

    /**
     * Generate request json.
     *
     * @return the jSON object
     */
    public JSONObject generateRequestJSON(String qes_mobile, String qes_countryCode, String qes_otp, String qes_DeviceToken, String qes_DeviceType,String qes_AppVersion) {
        //Get request object and return is an final object
        return new RequestFactory().getFinalRequestObject(new VerifyUserOTP(qes_mobile, qes_countryCode, qes_otp, qes_DeviceToken, qes_DeviceType, qes_AppVersion));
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

            // No request logging happens in this method; verifyOTP logs the body only after a
            // reply arrives.
            JSONObject responseObject = null;

            //Sending response to server return and getting response
            responseObject = HttpConnector.getJSONObject(url, requestObject);

            return responseObject;
        } catch (MalformedURLException e) {
            // Every catch rethrows the same exception. MalformedURLException and
            // SocketTimeoutException come before IOException because they are its subclasses.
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
            // Only unchecked exceptions get here; precise rethrow lets throw e compile under the
            // declared IOException and JSONException.
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Verify otp.
     *
     * @return the server response
     */
    public ServerResponseVO verifyOTP(Context mContext, String serviceURL, String qes_mobile, String qes_countryCode, String qes_otp, String qes_DeviceToken, String qes_DeviceType, String qesAppVersion) {
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            // The six values pass straight through, and qesAppVersion fills the last slot of
            // VerifyUserOTP.
            JSONObject jsonObjectRequest = generateRequestJSON(qes_mobile, qes_countryCode, qes_otp, qes_DeviceToken, qes_DeviceType, qesAppVersion);

            String url = serviceURL;
            // The request is sent before anything is logged, so an exception here skips the three
            // log lines below.
            JSONObject jsonObjectResponse = sendRequest(url, jsonObjectRequest, mContext);

            Utility.debugger("jvs verifyOTP url...." + url);
            Utility.debugger("jvs verifyOTP request...." + jsonObjectRequest);
            Utility.debugger("jvs verifyOTP response...." + jsonObjectResponse);

            // set data in to model and return to activity
            if (jsonObjectResponse != null) {
                // Both reads are required and look up "data" again each time. Without that key,
                // JSONException is thrown and the catch leaves status and msg unset.
                mServerResponseVO.setStatus(jsonObjectResponse.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(jsonObjectResponse.getJSONObject("data").getString("msg"));
                // otp is read only when the server includes it; otherwise the field stays as the
                // new ServerResponseVO set it.
                if (jsonObjectResponse.getJSONObject("data").has("otp")){
                    mServerResponseVO.setOtp(jsonObjectResponse.getJSONObject("data").getString("otp"));
                }

                // Holds the full reply, including fields not copied above.
                mServerResponseVO.setData(jsonObjectResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null reply skips parsing, so the object comes back with no field set by this method.
        return mServerResponseVO;
    }

}
