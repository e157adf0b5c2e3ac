/*
 * Sends a logout request for a device and copies the server's reply into a ServerResponseVO.
 * fetchLogoutInformation builds the body from a LogoutInfo via generateRequestJSON, posts it
 * through sendRequest, then reads fields from the data object. When data carries group_id, it is
 * also saved to SharedPreferences. Any exception, including network errors rethrown by
 * sendRequest, is logged and the partly filled VO is returned.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.LogoutInfo;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchLogoutInfoService {
	/**
	 * method "fetchLogoutInformation" to send request for logout.
	 * @param context
	 * @param mStringURL - logout url
	 * @param device_id - string for controlling device id.
	 * @return ServerResponseVO - class object.
	 */
	public ServerResponseVO fetchLogoutInformation(Context context, String mStringURL, String device_id){
		JSONObject responseJSON = null;
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		
		try {
			/** Web requests **/
			
			// create request parameter in json format.
			JSONObject requestObject = generateRequestJSON(device_id);

			Utility.debugger("jvs logout url.."+mStringURL);
			Utility.debugger("jvs logout request.."+requestObject);

			// sending request object to server through HTTPConnector.
			responseJSON = sendRequest(mStringURL,requestObject,context);
			
			Utility.debugger("jvs Logout response.."+responseJSON);
			
			if(responseJSON != null){
				
				// status, msg, qes_app_user_id and is_active are required, and each is stored as
				// soon as it is read. A missing later key therefore throws after the earlier ones
				// are set: without is_active, the VO keeps status, msg and qes_app_user_id but
				// gets no data.
				String status = responseJSON.getJSONObject("data").getString("status");
				serverResponseVO.setStatus(status);
				String msg = responseJSON.getJSONObject("data").getString("msg");
				serverResponseVO.setMsg(msg);

				String qes_app_user_id = responseJSON.getJSONObject("data").getString("qes_app_user_id");
				serverResponseVO.setQes_app_user_id(qes_app_user_id);

				String is_active = responseJSON.getJSONObject("data").getString("is_active");
				serverResponseVO.setIs_active(is_active);

				// guest_login and group_id are optional; the has() checks keep their absence from
				// aborting the parse.
				if(responseJSON.getJSONObject("data").has("guest_login")){
					String guest_login = responseJSON.getJSONObject("data").getString("guest_login");
					serverResponseVO.setGuest_login(guest_login);
				}

				
				if(responseJSON.getJSONObject("data").has("group_id")){
					String group_id = responseJSON.getJSONObject("data").getString("group_id");
					serverResponseVO.setGroup_id(group_id);

					// Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at
					// once but writes to disk asynchronously, so the write may still be pending
					// when this method returns.
					SharedPreferences preferences = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, 0);
					SharedPreferences.Editor prefsEditor = preferences.edit();
					prefsEditor.putString(Tags.GROUP_ID_GET_METHOD,responseJSON.getJSONObject("data").getString("group_id"));
					prefsEditor.apply();
				}
					
				// The whole response is kept, not just data, so callers can reach fields this
				// method does not copy.
				serverResponseVO.setData(responseJSON);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return serverResponseVO;
	}
	

	/**
	 * method "generateRequestJSON" to generate request for for logout.
	 * @param device_id - string for controlling device id.
	 */
	public JSONObject generateRequestJSON(String device_id){
		RequestFactory requestFactory = new RequestFactory();
		JSONObject requestJSON;
		// LogoutInfo carries only the device id, and RequestFactory turns it into the final JSON
		// body.
		requestJSON = requestFactory.getFinalRequestObject(new LogoutInfo(device_id));
		return requestJSON;
	}
	

	

	
    /**
     * method "sendRequest" to send HTTP request  and receive response from server.
	 * @param mStringURL - logout url
	 * @param requestObject - request object. 
	 * @param context 
	 * @return JSONObject - response object.
	 */
	public JSONObject sendRequest(String mStringURL, JSONObject requestObject,Context context) throws IOException, JSONException{
		new ArrayList<>(0);
		try {
			// Logs the request body before posting. The two IOException subclasses are caught
			// ahead of IOException, and every branch logs and rethrows to fetchLogoutInformation.
			Utility.debugger("jvs URL req"+requestObject.toString());
			
			JSONObject responseJSON = HttpConnector.getJSONObject(mStringURL, requestObject);
			return responseJSON;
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
