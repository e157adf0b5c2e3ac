/*
 * Posts a verification-code request built from a login id, country code and verification type, and
 * returns the server's status and message in a ServerResponseVO. fetchVerificationCodeForgot has
 * generateRequestJSON put these values into VerifyCodeForgotInfo and build the body through
 * RequestFactory. sendRequest then posts the body with HttpConnector.getJSONObject. sendRequest
 * logs and rethrows failures, and fetchVerificationCodeForgot catches all of them and still
 * returns its result object.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.VerifyCodeForgotInfo;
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
 * The Class FetchVerificationCodeForgotService.
 */
public class FetchVerificationCodeForgotService {

    /**
     * Generate request json.
     *
     */
    public JSONObject generateRequestJSON(String qes_mobile, String qes_CountryCode, String forgot_password) {
        //Get request object and return is an final object
        return new RequestFactory().getFinalRequestObject(new VerifyCodeForgotInfo(qes_mobile, qes_CountryCode, forgot_password));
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
            // A null requestObject throws NullPointerException here, before the post.
            Utility.debugger("jvs URL req" + requestObject.toString());
            //Sending response to server return and getting response
            responseObject = HttpConnector.getJSONObject(url, requestObject);

            return responseObject;
        } catch (MalformedURLException e) {
            // Each branch logs the exception's kind and rethrows it. MalformedURLException and
            // SocketTimeoutException must precede IOException because they extend it.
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
            // Only runtime exceptions arrive here; precise rethrow lets this compile under the
            // declared IOException and JSONException.
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * loginId, countryCode and verificationtype map in order onto generateRequestJSON's
     * qes_mobile, qes_CountryCode and forgot_password.
     */
    public ServerResponseVO fetchVerificationCodeForgot(Context mContext, String serviceUrl, String loginId, String countryCode, String verificationtype) {
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            JSONObject jsonObjectRequest = generateRequestJSON(loginId, countryCode, verificationtype);

            String url = serviceUrl;
            // The request is sent before logging, so a failure here leaves the URL and reply
            // unlogged; only the stack trace is printed.
            JSONObject jsonObjectResponse = sendRequest(url, jsonObjectRequest, mContext);

            Utility.debugger("jvs fetchverifaction url ........" + url);
            Utility.debugger("jvs responseJSON fetchVerificationCodeForgot " + jsonObjectResponse);

            // set data in to model and return to activity
            if (jsonObjectResponse != null) {
                // Both keys are required under "data". A reply {"data":{"status":"0"}} sets status
                // to "0", throws on "msg", and leaves msg and data unset.
                mServerResponseVO.setStatus(jsonObjectResponse.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(jsonObjectResponse.getJSONObject("data").getString("msg"));
                // Stored only after both reads succeed.
                mServerResponseVO.setData(jsonObjectResponse);
            }
        } catch (Exception e) {
            // Any exception in the try is printed here and not passed on.
            e.printStackTrace();
        }

        // Returned whether or not the call worked; a null reply leaves every field as constructed.
        return mServerResponseVO;
    }

}
