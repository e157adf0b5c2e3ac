/*
 * Sends a device's id, GCMID and device type to a guest-user web service, and returns the user id,
 * active flag and group id found in the reply's data. fetchGuestUserInformation builds the request
 * through generateRequestJSON and the GuestUserInfo object, posts it with sendRequest, and copies
 * the fields into a new ServerResponseVO. No state is kept between calls.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GuestUserInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchGuestUserInfoService {
	
	/**
	 * Reads data.status, qes_app_user_id, is_active and group_id in that order. A missing key
	 * throws, the exception is printed, and the VO comes back with only the fields read before it.
	 * A null reply gives a VO with none of these fields set.
	 */
	public ServerResponseVO fetchGuestUserInformation(Context context, String webServiceUrl, String androidId, String GCMID, String deviceType) {
		ServerResponseVO  serverResponseVO = new ServerResponseVO();
		try {
			JSONObject requestObject = this.generateRequestJSON(androidId, GCMID, deviceType);
			Utility.debugger("jvs fethGuest URL..."+webServiceUrl);
			Utility.debugger("jvs fethGuest request..."+requestObject);
			JSONObject responseObject = this.sendRequest(webServiceUrl, requestObject, context);
			Utility.debugger("jvs fethGuest response..."+responseObject);
			if (null != responseObject) {
				serverResponseVO.setStatus(responseObject.getJSONObject("data").getString("status"));
				serverResponseVO.setQes_app_user_id(responseObject.getJSONObject("data").getString("qes_app_user_id"));
				serverResponseVO.setIs_active(responseObject.getJSONObject("data").getString("is_active"));

				serverResponseVO.setGroup_id(responseObject.getJSONObject("data").getString("group_id"));
				serverResponseVO.setMsg(serverResponseVO.getMsg());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}

	public JSONObject generateRequestJSON(String androidId, String GCMID, String deviceType) {
		RequestFactory requestFactory     = new RequestFactory();
		JSONObject finalRequestJSONObj;
		finalRequestJSONObj = requestFactory.getFinalRequestObject(new GuestUserInfo(androidId, GCMID, deviceType));
		return finalRequestJSONObj;
	}

	/**
	 * Posts without logging the request and returns the connector's reply. Every caught exception
	 * is logged by type name and rethrown to fetchGuestUserInformation, which absorbs it.
	 */
	public JSONObject sendRequest(String webServiceURL, JSONObject requestObject, Context context) throws IOException, JSONException {
		ArrayList params		   = new ArrayList(0);
		JSONObject responeJSON = null;
		try {
			responeJSON = HttpConnector.getJSONObject(webServiceURL, requestObject);
			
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

		return responeJSON;
	}
}
