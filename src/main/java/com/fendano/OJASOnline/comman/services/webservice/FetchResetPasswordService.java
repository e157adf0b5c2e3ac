/*
 * Submits a password reset for a user id with the new and confirmation passwords and turns the
 * reply into a ServerResponseVO. resetPassword builds the body through generateRequestJSON, which
 * hands the three values to ResetPasswordInfo and RequestFactory, and posts it with sendRequest.
 * It then reads status and msg from the reply's data object. sendRequest reports failures by
 * rethrowing, while resetPassword absorbs them.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ResetPasswordInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchResetPasswordService {
	// Generate JSON Request Object
	public JSONObject generateRequestJSON(String confirmPassword, String newPassword, String userId) {

		JSONObject jRequest = null;
		ResetPasswordInfo requestInfo = null;
		requestInfo = new ResetPasswordInfo(confirmPassword, newPassword, userId);
		jRequest = new RequestFactory().getFinalRequestObject(requestInfo);
		return jRequest;
	}

	/**
	 * The URL and reply are logged only after sendRequest returns, so a failed request leaves no
	 * URL in the log. Any exception is printed and the VO is returned as it stood, with no fields
	 * set if data, status or msg was missing.
	 */
	public ServerResponseVO resetPassword(Context context, String urlParams, String confirmPassword,
			String newPassword, String userId) {

		ServerResponseVO serverResponse = null;
		JSONObject jRequest = null;
		JSONObject jResponse = null;
		serverResponse = new ServerResponseVO();
		try {

			jRequest = generateRequestJSON(confirmPassword, newPassword, userId);

			jResponse = sendRequest(urlParams, jRequest, context);
			Utility.debugger("jvs url reset password ....." + urlParams);
			Utility.debugger("jvs responseJSON resetPassword " + jResponse);
			String status = "";

			if (jResponse != null) {
				status = jResponse.getJSONObject("data").getString("status");
				String msg = jResponse.getJSONObject("data").getString("msg");
				serverResponse.setStatus(status);
				serverResponse.setMsg(msg);
				serverResponse.setData(jResponse);

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
		}
		return serverResponse;
	}

	// Send http Request//
	public JSONObject sendRequest(String urlParams, JSONObject jRequest,
			Context context) throws IOException, JSONException {
		JSONObject jsonObject = null;
		new ArrayList<Object>(0);
		try {
			// request carries passwords, so its body is not logged
			Utility.debugger("jvs URL req");
			// The catch clauses log only the exception type and rethrow, leaving recovery to
			// resetPassword.
			jsonObject = HttpConnector.getJSONObject(urlParams, jRequest);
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
		} finally {
		}
		return jsonObject;
	}
}
