/*
 * Verifies a one-time password for a cash-on-delivery order. verifyCODOTP builds a VerifyCODOTP
 * body from who verified, the user id, mobile number, code, device id and device type. It posts
 * the body through sendRequest and returns the status, the message and the whole reply in a
 * ServerResponseVO.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.VerifyCODOTP;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCODOTPService {

	/**
	 * Values pass unchanged into VerifyCODOTP, and RequestFactory produces the final request body
	 * from it.
	 */
	public JSONObject generateRequestJSON(String verified_by, String user_id,
			String mobile_no, String otp, String device_id, String device_type) {
		RequestFactory factory = new RequestFactory();

		VerifyCODOTP getOTP = new VerifyCODOTP(verified_by, user_id,
				mobile_no, otp, device_id, device_type);
		return factory.getFinalRequestObject(getOTP);
	}

	/**
	 * Returns HttpConnector's reply as is. Every exception is logged by type and rethrown
	 * unchanged for verifyCODOTP to catch.
	 */
	public JSONObject sendRequest(final String mStringURL,
			JSONObject jsonObject, Context context) throws IOException,
			JSONException {

		ArrayList<Object> arrRequests = new ArrayList<Object>(0);
		try {
			try {
				// Sending Requests using HttpConnector Helper

				JSONObject jSONObject = HttpConnector.getJSONObject(mStringURL,
						jsonObject);
				return jSONObject;

			} catch (MalformedURLException ex) {
				Utility.debugger("MalformedURLException");
				ex.printStackTrace();
				throw ex;
			} catch (SocketTimeoutException ex) {
				Utility.debugger("SocketTimeoutException");
				ex.printStackTrace();
				throw ex;
			} catch (IOException ex) {
				Utility.debugger("IOException");
				ex.printStackTrace();
				throw ex;

			} catch (JSONException ex) {
				Utility.debugger("JSONException");
				ex.printStackTrace();
				throw ex;

			} catch (Exception ex) {
				Utility.debugger("Exception");
				ex.printStackTrace();
				throw ex;

			}

		} finally {
			arrRequests = null;
		}
	}

	/**
	 * Never throws. Network or JSON failures leave the response empty or partly filled.
	 */
	public ServerResponseVO verifyCODOTP(Context mContext, String mStringURL,
			String verified_by, String user_id, String mobile_no, String otp,
			String device_id, String device_type) {
		ServerResponseVO response = new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJSON(verified_by, user_id,
					mobile_no, otp, device_id, device_type);
			JSONObject responseJSON = sendRequest(mStringURL, requestJSON,
					mContext);
			// These logs run only after sendRequest returns, so a failed request logs no URL or
			// body from here.
			Utility.debugger("jvs verifyCODOTP url...." + mStringURL);
			Utility.debugger("jvs verifyCODOTP request...." + requestJSON);
			Utility.debugger("jvs verifyCODOTP response...." + responseJSON);
			if (responseJSON != null) {
				response.setStatus(responseJSON
						.getJSONObject("data").getString(
								"status"));
				response.setMsg(responseJSON.getJSONObject("data")
						.getString("msg"));
				// The full reply is kept as data so callers can read fields beyond status and msg.
				response.setData(responseJSON);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return response;

	}

}
