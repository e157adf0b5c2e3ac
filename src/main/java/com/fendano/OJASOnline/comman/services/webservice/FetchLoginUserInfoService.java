package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.LoginUserInfo;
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
 * Sends the login request and copies status, message and the optional password flag from "data"
 * into a ServerResponseVO.
 */
public class FetchLoginUserInfoService {
	/**
	 * method "fetchLoginUserInformation" to send request for login.
	 * @param context 
	 * @param mStringURL - login url
	 * @param device_id - string for controlling device id. 
	 * @param device_token - string for controlling device token. 
	 * @param email - string for controlling email id.
	 * @param auth_code - string for controlling auth code.
	 * @param app_user_id - string for controlling app user id. 
	 * @param password - string for controlling password. 
	 * @param login_medium_user_id - string for controlling social  user id. 
	 * @return ServerResponseVO - class object.
	 */
	public ServerResponseVO fetchLoginUserInformation(Context context, String mStringURL, String device_id,
			String device_token, String email, String auth_code, String app_user_id, String password, String login_medium_user_id){
		JSONObject responseJSON = null;
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		
		try {
			/** Web requests **/
			
			// create request parameter in json format.
			JSONObject requestObject = generateRequestJSON(device_id, device_token, email, auth_code, app_user_id, password, login_medium_user_id);
			
			// sending request object to server through HTTPConnector.
			responseJSON = sendRequest(mStringURL,requestObject,context);
			
			Utility.debugger("jvs responseJSON fetchLoginUserInformation "+responseJSON);
			
			if(responseJSON != null){
				// "status" and "msg" are required. If "msg" is missing, status stays set while the
				// password flag and data are left unset.
				String status = responseJSON.getJSONObject("data").getString("status");
				serverResponseVO.setStatus(status);
				String msg = responseJSON.getJSONObject("data").getString("msg");
				serverResponseVO.setMsg(msg);

				// "password_available" is optional and copied only when present.
				if(responseJSON.getJSONObject("data").has("password_available")){
					String password_available = responseJSON.getJSONObject("data").getString("password_available");
					serverResponseVO.setPasswordavailable(password_available);
				}

				// The whole raw response is handed to the caller as data.
				serverResponseVO.setData(responseJSON);
			}
		} catch (Exception e) {
			// Exceptions, including those rethrown by sendRequest, return the object with whatever
			// fields were set before the failure.
			e.printStackTrace();
		} 
		return serverResponseVO;
	}
	

	/**
	 * method "generateRequestJSON" to send request for login.
	 * @param device_id - string for controlling device id. 
	 * @param device_token - string for controlling device token. 
	 * @param email - string for controlling email id.
	 * @param auth_code - string for controlling auth code.
	 * @param app_user_id - string for controlling app user id. 
	 * @param password - string for controlling password. 
	 * @param login_medium_user_id - string for controlling social  user id. 
	 */
	public JSONObject generateRequestJSON(String device_id, String device_token, String email,
			String auth_code, String app_user_id, String password,String login_medium_user_id){
		RequestFactory requestFactory = new RequestFactory();
		JSONObject requestJSON;
		requestJSON = requestFactory.getFinalRequestObject(new LoginUserInfo(device_id, device_token, email, auth_code, app_user_id, password, login_medium_user_id));
		return requestJSON;
	}
	

	

	
    /**
     * method "sendRequest" to send HTTP request  and receive response from server.
	 * @param mStringURL - login url
	 * @param requestObject - request object. 
	 * @param context 
	 * @return JSONObject - response object.
	 */
	public JSONObject sendRequest(String mStringURL, JSONObject requestObject,Context context) throws IOException, JSONException{
		new ArrayList<>(0);
		// Logs the exception type and rethrows it unchanged.
		try {
			// the request holds the password, so it is not logged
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
