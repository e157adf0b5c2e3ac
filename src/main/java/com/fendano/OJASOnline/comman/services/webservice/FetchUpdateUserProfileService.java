/*
 * Sends a profile-update request to a server and wraps the reply in a ServerResponseVO.
 * fetchUpdateUserProfileInfo is the entry point. It has generateRequestJSON build the JSON body
 * through RequestFactory from an UpdateUserProfileInfo holding the fifteen profile values. It
 * passes that body and the URL to sendRequest, which posts it through HttpConnector.getJSONObject,
 * and then copies status and msg from the reply's nested data object into the result. sendRequest
 * logs and rethrows each failure, while fetchUpdateUserProfileInfo catches all of them, so callers
 * get a ServerResponseVO back even when nothing in it was filled.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.UpdateUserProfileInfo;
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
 * The Class FetchUpdateUserProfileService.
 */
public class FetchUpdateUserProfileService {

    /**
     * Fetch update profile.
     *
     * @param mContext the context
     * @return the server response
     */
    public ServerResponseVO fetchUpdateUserProfileInfo(Context mContext, String serviceUrl, String qes_app_user_id, String mStringFirstName, String mStringLastName, String mStringAdd1,
                                                       String mStringAdd2, String mStringMobileNo, String mStringCountry, String mStringCountryID, String mStringState, String mStringStateID,
                                                       String mStringCity, String mStringZipCode, String mStringCompanyName, String mStringContactNo, String mStringPhoneCode) {
        
    	//Update user profile response message
    	ServerResponseVO mServerResponseVO = new ServerResponseVO();
        
        // Everything from building the request to reading the reply sits in one try. Any
        // exception, checked or runtime, ends the work at that point, and the method still returns
        // mServerResponseVO with only the fields set before the failure.
        try {
            
        	//Getting JSON objects
            JSONObject jsonObjectRequest = generateRequestJSON(qes_app_user_id, mStringFirstName, mStringLastName, mStringAdd1, mStringAdd2, mStringMobileNo, mStringCountry, mStringCountryID, mStringState, mStringStateID, mStringCity, mStringZipCode, mStringCompanyName, mStringContactNo, mStringPhoneCode);

            String url = serviceUrl;


            // Each input is logged on its own line through Utility.debugger before the request
            // goes out, so the log shows what was about to be sent even if the call then fails.
            Utility.debugger("jvs update URL " + url);
            Utility.debugger("jvs mStringFirstName " + mStringFirstName);
            Utility.debugger("jvs mStringLastName " + mStringLastName);
            Utility.debugger("jvs mStringAdd1 " + mStringAdd1);
            Utility.debugger("jvs mStringAdd2 " + mStringAdd2);
            Utility.debugger("jvs mStringMobileNo " + mStringMobileNo);
            Utility.debugger("jvs mStringCountry " + mStringCountry);
            Utility.debugger("jvs mStringCountryID " + mStringCountryID);
            Utility.debugger("jvs mStringState " + mStringState);
            Utility.debugger("jvs mStringStateID " + mStringStateID);
            Utility.debugger("jvs mStringCity " + mStringCity);
            Utility.debugger("jvs mStringZipCode " + mStringZipCode);
            Utility.debugger("jvs mStringCompanyName " + mStringCompanyName);
            Utility.debugger("jvs mStringContactNo " + mStringContactNo);
            Utility.debugger("jvs mStringPhoneCode " + mStringPhoneCode);


          //Getting JSON objects from server request
            JSONObject jsonObjectResponse = sendRequest(url, jsonObjectRequest, mContext);

            Utility.debugger("jvs responseJSON fetchUpdateUserProfileInfo " + jsonObjectResponse);

            // set data in to model and return to activity
            if (jsonObjectResponse != null) {
                // The reply must hold an object under "data" with the keys "status" and "msg";
                // getJSONObject and getString throw JSONException when a key is missing, and the
                // outer catch absorbs it. For example, a reply {"data":{"status":"1"}} sets status
                // to "1", then fails on "msg", leaving msg and data unset.
                mServerResponseVO.setStatus(jsonObjectResponse.getJSONObject("data").getString("status"));
                mServerResponseVO.setMsg(jsonObjectResponse.getJSONObject("data").getString("msg"));
                // The whole reply is kept, not just its data object, so callers can read any other
                // fields from it.
                mServerResponseVO.setData(jsonObjectResponse);
            }
        } catch (Exception e) {
            // Failures are printed and not rethrown, so the caller learns of them only through
            // fields left unset.
            e.printStackTrace();
        }
        
        // Returned in every case. A null reply from sendRequest skips the parsing and leaves every
        // field as the new ServerResponseVO had it.
        return mServerResponseVO;
    }

    /**
     * Generate request json.
     *
     * @return the jSON object
     */
    public JSONObject generateRequestJSON(String qes_app_user_id, String mStringFirstName, String mStringLastName, String mStringAdd1,
                                          String mStringAdd2, String mStringMobileNo, String mStringCountry, String mStringCountryID,
                                          String mStringState, String mStringStateID,String mStringCity, String mStringZipCode, String mStringCompanyName, String mStringContactNo, String mStringPhoneCode) {
        //Get request object and return is an final object
        return new RequestFactory().getFinalRequestObject(new UpdateUserProfileInfo(qes_app_user_id, mStringFirstName, mStringLastName, mStringAdd1, mStringAdd2, mStringMobileNo, mStringCountry, mStringCountryID, mStringState, mStringStateID, mStringCity, mStringZipCode, mStringCompanyName, mStringContactNo , mStringPhoneCode ));
    }

    /**
     * Send request.
     *
     * @param url           the url
     * @param requestObject the json for json post
     * @param mContext      the context
     * @return the jSON object
     * @throws IOException   Signals that an I/O exception has occurred.
     * @throws JSONException the jSON exception
     */
    public JSONObject sendRequest(String url, JSONObject requestObject, Context mContext)
            throws IOException, JSONException {

        ArrayList<String> headerList = new ArrayList<String>(0);

        // The catches below only log which kind of failure happened and rethrow the same exception
        // unchanged; the result of HttpConnector.getJSONObject, or its exception, passes through
        // as is.
        try {
            JSONObject responseObject = null;

            // requestObject must not be null: toString here would throw NullPointerException,
            // which reaches the last catch and is rethrown.
            Utility.debugger("jvs URL req" + requestObject.toString());
            //Sending response to server return and getting response
            responseObject = HttpConnector.getJSONObject(url, requestObject);

            return responseObject;
        } catch (MalformedURLException e) {
            // MalformedURLException and SocketTimeoutException are subclasses of IOException, so
            // their catches must come before the IOException one, or the compiler rejects them as
            // unreachable.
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
            // Only runtime exceptions can reach this clause, because every checked exception the
            // try can raise is caught above; Java's precise rethrow therefore lets throw e compile
            // under the declared IOException and JSONException.
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
    }

}
