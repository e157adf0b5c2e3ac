/*
 * Asks the server to resend a verification code for a username and wraps the reply in a
 * ServerResponseVO. forgotPassword builds the body through generateRequestJSON, which wraps the
 * value in a ResendPasswordwithloginInfo for RequestFactory, then posts it with sendRequest.
 * Status and msg are read directly from the top level of the reply, not from a nested data object
 * as in the neighbouring services. Errors stop here, so callers only see a response that may have
 * no fields set.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ResendPasswordwithloginInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchResendVerificationLoginWithotpService {
	
	/**
	 * Never throws: any failure, including a missing status or msg key, is printed and the VO
	 * comes back with none of its fields set, because both keys are read before the first setter
	 * runs.
	 */
	public ServerResponseVO forgotPassword(Context context, String urlParams, String username) {
		ServerResponseVO serverResponse = new ServerResponseVO();
		JSONObject jRequest = null;
		try {
			jRequest = generateRequestJSON(username);
			Utility.debugger("jvs url resendwithlogin..." + urlParams);
			Utility.debugger("jvs requestresendwithlogin..." + jRequest);
			JSONObject responseJSON = sendRequest(urlParams, jRequest, context);
			Utility.debugger("jvs responseJSON resendwithlogin..." + responseJSON);
			
			if (responseJSON != null) {
				String status = responseJSON.getString("status");
				String msg = responseJSON.getString("msg");
				serverResponse.setStatus(status);
				serverResponse.setMsg(msg);
				serverResponse.setData(responseJSON);
			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponse;
	}
	public JSONObject generateRequestJSON(String email) {
		JSONObject jRequest = null;
		ResendPasswordwithloginInfo requestInfo = null;
		requestInfo = new ResendPasswordwithloginInfo(email);
		jRequest = new RequestFactory().getFinalRequestObject(requestInfo);
		return jRequest;
	}

	public JSONObject sendRequest(String urlParams, JSONObject jRequest, Context context) throws IOException,
			JSONException {
		JSONObject jsonObject = null;
		new ArrayList<Object>(0);
		try {
			Utility.debugger("jvs URL req" + jRequest.toString());
			// The catch clauses only log the exception type and rethrow it; forgotPassword catches
			// whatever escapes.
			jsonObject = HttpConnector.getJSONObject(urlParams, jRequest);
		} catch (MalformedURLException ex) {
			Utility.debugger("MalformedURLException");
			ex.printStackTrace();
			throw ex;
		}

		catch (SocketTimeoutException ex) {
			Utility.debugger("SocketTimeoutException");
			ex.printStackTrace();
			throw ex;
		}

		catch (IOException ex) {
			Utility.debugger("IOException");
			ex.printStackTrace();
			throw ex;
		} catch (JSONException ex) {
			Utility.debugger("JSONException");
			ex.printStackTrace();
			throw ex;
		}

		catch (Exception ex) {
			Utility.debugger("Exception");
			ex.printStackTrace();
			throw ex;
		} finally {
		}
		return jsonObject;
	}
}
