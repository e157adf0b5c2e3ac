package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ChangePasswordInfo;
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
 * FetchChangePasswordService sends a change password request to the server
 */
public class FetchChangePasswordService {

	/**
	 * Change the password of the user
	 *
	 * @param url not null
	 * @return the server status, message and response
	 */
	public ServerResponseVO changePassword(Context con, String url, String qes_app_user_id, String app_user_email,
                                           String app_user_old_password, String app_user_new_password)
	{
		// Never returns null. On any failure the caller gets an object with nothing set.
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
            JSONObject postParametersJSON = generateRequestJSON(qes_app_user_id, app_user_email, app_user_old_password, app_user_new_password);

			// Exceptions from sendRequest are only printed here and are not passed to the caller.
			JSONObject responseJSON = sendRequest(url, postParametersJSON,con);
			Utility.debugger("jvs responseJSON changePassword " + responseJSON);

			if (responseJSON != null) {
				// If "msg" is missing, status is set but msg and data are not.
				serverResponseVO.setStatus(((JSONObject) responseJSON.get("data")).getString("status"));
				serverResponseVO.setMsg(((JSONObject) responseJSON.get("data")).getString("msg"));
                // The full response is kept for callers that need more than status and msg.
                serverResponseVO.setData(responseJSON);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}

	/**
	 * Generate JSON Request based on the input data
	 *
	 * @return Request JSON
	 */
	public JSONObject generateRequestJSON(String qes_app_user_id, String app_user_email, String app_user_old_password, String app_user_new_password) {
		JSONObject returnJSON = null;
		RequestFactory requestFactory = new RequestFactory();
		// The old and new passwords are placed into the request object, which is why the body is
		// kept out of the logs.
		ChangePasswordInfo changePasswordInfo = new ChangePasswordInfo(qes_app_user_id, app_user_email, app_user_old_password, app_user_new_password);
		returnJSON = requestFactory.getFinalRequestObject(changePasswordInfo);
		return returnJSON;
	}

	/**
	 * Send request to the server for fetch the information
	 *
	 * @param url    not null
	 * @param mContext
	 * @return the response JSON
	 * @throws  IOException, JSONException
	 */
	public JSONObject sendRequest(String url, JSONObject postParamJSON, Context mContext)
			throws IOException, JSONException {

		JSONObject jsonobject = null;
		ArrayList<JSONObject> returnArraylist = new ArrayList<JSONObject>(0);
		try {
			// the request holds the passwords, so its body is not logged
			Utility.debugger("jvs URL req");
			jsonobject = HttpConnector.getJSONObject(url, postParamJSON);
		} catch (MalformedURLException exception) {
			Utility.debugger("MalformedURLException");
			exception.printStackTrace();
			throw exception;
		} catch (SocketTimeoutException exception) {
			Utility.debugger("SocketTimeoutException");
			exception.printStackTrace();
			throw exception;
		} catch (IOException exception) {
			Utility.debugger("IOException");
			exception.printStackTrace();
			throw exception;
		} catch (JSONException exception) {
			Utility.debugger("JSONException");
			exception.printStackTrace();
			throw exception;
		} catch (Exception exception) {
			Utility.debugger("Exception");
			exception.printStackTrace();
			throw exception;
		} finally {
		}
		return jsonobject;
	}

}
