package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ViewProfileInfo;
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
 * Requests a user's profile by user id and maps status, msg and optional password and SMS-country
 * flags into a ServerResponseVO.
 */
public class FetchViewProfileService
{
    /**
     * Returns a non-null VO in every case. If the request throws or the reply is null, status, msg
     * and data stay unset.
     */
    public ServerResponseVO
    fetchViewProfileInfo(Context context, String URL, String userID)
    {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            // gets request json
            JSONObject requestJSON = generateRequestJSON(userID);
            Utility.debugger("jvs jvs view URL " + URL);
            JSONObject responseJSON = sendRequest(URL, requestJSON, context);
            Utility.debugger("jvs responseJSON fetchViewProfileInfo " + responseJSON);
            // "data", "status" and "msg" are required. If any is missing, getString or
            // getJSONObject throws, the catch swallows it, and data is never stored.
            if (responseJSON != null) {
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // password_available and sms_country are each guarded by has(), so a reply without
                // them still reaches setData.
                if (responseJSON.getJSONObject("data").has("password_available")) {
                    serverResponseVO.setPasswordavailable(responseJSON.getJSONObject("data").getString(
                        "password_available"));
                }
                if (responseJSON.getJSONObject("data").has("sms_country")) {
                    serverResponseVO.setSmscountry(responseJSON.getJSONObject("data").getString("sms_country"));
                }
                // The full JSON response is stored for callers that need profile fields not copied
                // above.
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return serverResponseVO;
    }

    /**
     * This method creates object of {@link RequestFactory} class, then it passes the user id
     * to the {@link ViewProfileInfo} constructor, and using the {@link RequestFactory} object
     * it returns the {@link ViewProfileInfo} objects json represention.
     * 
     * @return JSONObject
     */

    public JSONObject generateRequestJSON(String userID)
    {
        RequestFactory objRequestFactory = new RequestFactory();
        return objRequestFactory.getFinalRequestObject(new ViewProfileInfo(userID));
    }

    /**
     * This method uses the {@link HttpConnector} class to send the Http request.
     * 
     * @param URL the url at which request is to be send
     * @param context the context object (not used)
     * @param jsonObject the json object that is to be send
     * @return JSONObject 
     */
    public JSONObject sendRequest(String URL, JSONObject jsonObject, Context context) throws IOException, JSONException
    {
        List<JSONObject> jsonList = new ArrayList<JSONObject>(0);
        // Exceptions are logged and rethrown unchanged. Catch order matters because
        // MalformedURLException and SocketTimeoutException extend IOException.
        try {
            Utility.debugger("jvs URL req" + jsonObject.toString());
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
