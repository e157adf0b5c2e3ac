package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.VerifyLoginWithOtpInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends email and OTP to the login-with-OTP endpoint and maps the reply's "data" status and msg
 * into a ServerResponseVO.
 */
public class FetchVerificationLoginWithOtp
{
    /**
     * This method invokes the {@link #generateRequestJSON(String, String)} to get the json object
     * for request. The method takes email and otp for generating the request json. It then invokes
     * the {@link #sendRequest(String, JSONObject, android.content.Context)} method for getting the response
     * and copies status, msg and the response json into the returned VO.
     *
     * @return ServerResponseVO
     */
    public ServerResponseVO
    fetchVerificationCode(Context context, String URL, String email, String otp)
    {
        // Created outside the try, so callers never receive null. On failure they get an object
        // with whatever fields were set before the exception.
        ServerResponseVO objServerResponseVO = new ServerResponseVO();
        try {
            // gets request json
            JSONObject requestJSON = generateRequestJSON(email, otp);
            Utility.debugger("jvs verificationwithlogin URL..." + URL);
            // send request and get the response
            JSONObject responseJSON = sendRequest(URL, requestJSON, context);
            Utility.debugger("jvs responseJSON verificationwithlogin..." + responseJSON);
            // A null reply leaves the VO empty.
            if (responseJSON != null) {
                // desrializing the json into VO
                objServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                objServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // The raw response is kept whole so callers can read fields beyond status and msg.
                objServerResponseVO.setData(responseJSON);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return objServerResponseVO;
    }

    /**
     * This method creates object of {@link RequestFactory} class, then it passes the email and
     * otp to the {@link VerifyLoginWithOtpInfo} constructor, and using the {@link RequestFactory} object
     * it returns the {@link VerifyLoginWithOtpInfo} objects json represention.
     *
     * @return JSONObject
     */

    public JSONObject generateRequestJSON(String email, String otp)
    {
        RequestFactory objRequestFactory = new RequestFactory();
        return objRequestFactory.getFinalRequestObject(new VerifyLoginWithOtpInfo(email, otp));
    }

    /**
     * This method uses the {@link HttpConnector} class to send the Http request.
     *
     * @param URL        the url at which request is to be send
     * @param context    the context object (not used)
     * @param jsonObject the json object that is to be send
     * @return JSONObject
     */
    public JSONObject sendRequest(String URL, JSONObject jsonObject, Context context) throws IOException, JSONException
    {
        List<JSONObject> jsonList = new ArrayList<JSONObject>(0);
        // Each catch logs the exception type and rethrows the same object, so callers see the
        // original exception class. The subclass catches must stay above the IOException catch.
        try {
            Utility.debugger("jvs verificationwithlogin request..." + jsonObject.toString());
            return HttpConnector.getJSONObject(URL, jsonObject);
        } catch (MalformedURLException malformedURLException) {
            Utility.debugger("MalformedURLException");
            malformedURLException.printStackTrace();
            throw malformedURLException;
        } catch (SocketTimeoutException socketTimeoutException) {
            Utility.debugger("SocketTimeoutException");
            socketTimeoutException.printStackTrace();
            throw socketTimeoutException;
        } catch (IOException ioException) {
            Utility.debugger("IOException");
            ioException.printStackTrace();
            throw ioException;
        } catch (JSONException jsonException) {
            Utility.debugger("JSONException");
            jsonException.printStackTrace();
            throw jsonException;
        } catch (Exception exception) {
            Utility.debugger("Exception");
            exception.printStackTrace();
            throw exception;
        }
    }

}
