/*
 * Sends a product return request and reports the server's verdict. fetchAddReturnInfo passes the
 * user, order, product, reason, quantity, contact details, comment and image list to
 * generateRequestJSON, which wraps them in an AddReturnFormInfo and lets RequestFactory produce
 * the final body. sendRequest posts that body with HttpConnector. The caller then copies
 * "data.status" and "data.msg" into a ServerResponseVO.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.AddReturnFormInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ImageVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchAddReturnInfoService {

	/**
	 * Never throws. It returns a ServerResponseVO whose status and msg are filled from the reply
	 * when one arrives, and left unset otherwise.
	 */
	public ServerResponseVO fetchAddReturnInfo(Context mContext,
			String mStringURL, String app_user_id, String order_id,
			String product_id, String return_type, String return_reason,
			String return_sub_reason, String return_qty, String user_name,
			String user_email, String user_mobile, String return_comment,
			ArrayList<ImageVO> arrImageVOs) {
		ServerResponseVO response = new ServerResponseVO();
		try {
			JSONObject requestJSON = generateRequestJSON(app_user_id, order_id,
					product_id, return_type, return_reason, return_sub_reason,
					return_qty, user_name, user_email, user_mobile,
					return_comment, arrImageVOs);
			Utility.debugger("jvs fetchAddReturnInfo URL....." + mStringURL);
			Utility.debugger("jvs fetchAddReturnInfo request....."
					+ requestJSON);
			JSONObject responseJSON = sendRequest(mStringURL, requestJSON,
					mContext);

			Utility.debugger("jvs fetchAddReturnInfo responseJSON....."
					+ responseJSON);
			// Status is set before msg is read, so a reply lacking "msg" returns with status
			// filled but no message.
			if (responseJSON != null) {
				response.setStatus(responseJSON
						.getJSONObject("data").getString(
								"status"));
				response.setMsg(responseJSON.getJSONObject("data")
						.getString("msg"));
			}
		} catch (Exception ex) {
			// Network and JSON failures from sendRequest end here, and the response is returned
			// with whatever was set before the failure.
			ex.printStackTrace();
		}
		return response;

	}

	/**
	 * All values are passed through unchanged to AddReturnFormInfo. The returned JSON is whatever
	 * RequestFactory builds from it.
	 */
	public JSONObject generateRequestJSON(String app_user_id, String order_id,
			String product_id, String return_type, String return_reason,
			String return_sub_reason, String return_qty, String user_name,
			String user_email, String user_mobile, String return_comment,
			ArrayList<ImageVO> arrImageVOs) {
		RequestFactory factory = new RequestFactory();
		AddReturnFormInfo mAddReturnFormInfo = new AddReturnFormInfo(
				app_user_id, order_id, product_id, return_type, return_reason,
				return_sub_reason, return_qty, user_name, user_email,
				user_mobile, return_comment, arrImageVOs);
		return factory.getFinalRequestObject(mAddReturnFormInfo);
	}

	/**
	 * Logs the outgoing body, then posts it. Every exception is logged by type and rethrown as is
	 * for fetchAddReturnInfo to catch.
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
