/*
 * Sends a forgot-password request built from user id, email, password, name and mobile number to a
 * given URL, and packs the reply into a ServerResponseVO. forgotPassword chains
 * generateRequestJSON and sendRequest. generateRequestJSON wraps the five values in
 * ForgotPasswordInfo through RequestFactory, and sendRequest posts them through HttpConnector. No
 * state is kept between calls.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ForgotPasswordInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchForgotPasswordService {
	
	/**
	 * Copies data.status and data.msg, then password_available and sms_country only when the reply
	 * contains them, and keeps the whole reply as data. Any exception is printed and dropped. A
	 * reply missing status therefore returns an empty VO, and one missing msg returns a VO with
	 * only status set.
	 */
	public ServerResponseVO forgotPassword(Context context, String webServiceUrl, String qesAppUserId, String appUserEmail, String appUserPass, String appUserName, String appUserMobileNo) {
		ServerResponseVO  serverResponseVO = new ServerResponseVO();
		try {
			JSONObject requestObject = this.generateRequestJSON(qesAppUserId, appUserEmail, appUserPass, appUserName, appUserMobileNo);
			Utility.debugger("jvs requestJSON forgotPassword... "+requestObject);
			JSONObject responseObject = this.sendRequest(webServiceUrl, requestObject, context);
			Utility.debugger("jvs responseJSON forgotPassword... "+responseObject);
			if (null != responseObject) {
				serverResponseVO.setStatus(responseObject.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseObject.getJSONObject("data").getString("msg"));
				// The has() checks keep these two fields optional: when absent, their VO fields
				// are left unset rather than raising JSONException.
				if (responseObject.getJSONObject("data").has("password_available")) {
					serverResponseVO.setPasswordavailable(responseObject.getJSONObject("data").getString("password_available"));
				}
				if (responseObject.getJSONObject("data").has("sms_country")) {
					serverResponseVO.setSmscountry(responseObject.getJSONObject("data").getString("sms_country"));
				}
				// setData runs last, so it is skipped whenever an earlier required read throws.
				serverResponseVO.setData(responseObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}

	public JSONObject generateRequestJSON(String qesAppUserId, String appUserEmail, String appUserPass, String appUserName, String appUserMobileNo) {
		RequestFactory requestFactory     = new RequestFactory();
		JSONObject finalRequestJSONObj;
		finalRequestJSONObj = requestFactory.getFinalRequestObject(new ForgotPasswordInfo(qesAppUserId, appUserEmail, appUserPass, appUserName, appUserMobileNo));
		return finalRequestJSONObj;
	}

	/**
	 * Logs the URL and the outgoing request, then posts it. On any exception it logs the type name
	 * and rethrows the exception for forgotPassword to absorb.
	 */
	public JSONObject sendRequest(String webServiceURL, JSONObject requestObject, Context context) throws IOException, JSONException {
		ArrayList params		   = new ArrayList(0);
		JSONObject responeJSON = null;
		try {
			Utility.debugger("jvs url forgotPassword... "+webServiceURL);
			Utility.debugger("jvs responseJSON forgotPassword... "+requestObject);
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
