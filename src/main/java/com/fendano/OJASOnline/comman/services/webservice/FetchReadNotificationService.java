/*
 * Sends a read-notification request and turns the reply into a ServerResponseVO. readNotification
 * builds the JSON body from output and base through generateRequestJSON, which wraps them in a
 * ReadNotificationInfo and lets RequestFactory produce the final object. It then posts that body
 * with sendRequest through HttpConnector and takes status and msg from the reply's nested data
 * object. Failures are logged and passed on to the caller rather than swallowed.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ReadNotificationInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchReadNotificationService {

	// Generate JSON Request Object
	public JSONObject generateRequestJSON(String output, String base) {

		// Generate Request by Request Factory
		JSONObject jRequest = null;
		ReadNotificationInfo requestInfo = null;
		requestInfo = new ReadNotificationInfo(output, base);
		jRequest = new RequestFactory().getFinalRequestObject(requestInfo);
		return jRequest;
	}

	/**
	 * Returns an empty ServerResponseVO when the reply is null; otherwise status and msg come from
	 * reply.data and the whole reply is stored as data. Any exception, including a missing data,
	 * status or msg key, is printed and rethrown, so the caller must be ready for IOException and
	 * JSONException.
	 */
	public ServerResponseVO readNotification(Context context, String url, String output, String base)
			throws IOException, JSONException {
		ServerResponseVO serverResponse = null;
		JSONObject jRequest = null;
		JSONObject jResponse = null;
		serverResponse = new ServerResponseVO();
		try {

			jRequest = generateRequestJSON(output, base);
			Utility.debugger("jvs readNotification URL " + url);
			jResponse = sendRequest(url, jRequest, context);
			Utility.debugger("jvs readNotification response " + jResponse);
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
			serverResponse = new ServerResponseVO();
			throw e;
		} finally {
		}
		return serverResponse;
	}

	// Send http Request//
	public JSONObject sendRequest(String urlParams, JSONObject jRequest, Context context) throws IOException,
			JSONException {
		JSONObject jsonObject = null;

		new ArrayList<Object>(0);
		try {
			Utility.debugger("jvs URL req" + jRequest.toString());

			// Each catch below only logs which exception type occurred and rethrows it unchanged,
			// so the clause order affects only the log text; MalformedURLException and
			// SocketTimeoutException are IOException subclasses and must stay ahead of it for the
			// code to compile.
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
