/*
 * Asks the server whether cash on delivery is available for a zip code. The zip code is wrapped in
 * a CODCheckInfo, and RequestFactory builds the body from it. sendRequest posts the body with
 * HttpConnector, and fetchCODInformation copies "data.status" and "data.msg" into a
 * ServerResponseVO.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.CODCheckInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCODInfoService {

	/**
	 * Never throws. A null reply or any failure returns a response with status and msg unset, or
	 * with only the status when "msg" is missing.
	 */
	public ServerResponseVO fetchCODInformation(Context mContext,
			String mStringURL, String zip_code) {
		ServerResponseVO response = new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJSON(zip_code);
			Utility.debugger("jvs fetchCODInformation URL....." + mStringURL);
			JSONObject responseJSON = sendRequest(mStringURL, requestJSON,
					mContext);

			Utility.debugger("jvs fetchCODInformation responseJSON....."
					+ responseJSON);
			if (responseJSON != null) {
				response.setStatus(responseJSON
						.getJSONObject("data").getString(
								"status"));
				// Read after status, so a reply lacking "msg" keeps its status but throws here and
				// skips the message.
				response.setMsg(responseJSON.getJSONObject("data")
						.getString("msg"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return response;

	}

	public JSONObject generateRequestJSON(String zip_code) {
		RequestFactory factory = new RequestFactory();
		CODCheckInfo mCheckInfo = new CODCheckInfo(zip_code);
		return factory.getFinalRequestObject(mCheckInfo);
	}

	/**
	 * Logs the body, posts it, and rethrows any exception unchanged after logging its type, so
	 * fetchCODInformation decides how to recover.
	 */
	public JSONObject sendRequest(final String mStringURL,
			JSONObject jsonObject, Context context) throws IOException,
			JSONException {

		ArrayList<Object> arrRequests = new ArrayList<Object>(0);
		try {
			try {
				// Sending Requests using HttpConnector Helper

				Utility.debugger("jvs URL req" + jsonObject.toString());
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
}
