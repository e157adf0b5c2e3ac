/*
 * Sends an edited address to the server and reports the result as a ServerResponseVO. The address
 * includes the name, two address lines, city, state, pincode, country, mobile, landmark and type,
 * plus the user and device identifiers. editSingleAddress builds the body with generateRequestJSON
 * and posts it via sendRequest. It then copies data.status and data.msg, keeps the whole reply as
 * data and, on success, stores the server's address_id.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.EditAddressInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSingleAddressService{

	public ServerResponseVO editSingleAddress(Context c, String url,
			String user_id, String device_id, String device_token,
			String address_id, String first_name, String last_name,
			String address_line_1, String address_line_2, String city,
			String state, String pincode, String country, String mobile,
			String landmark, String address_type) {
		ServerResponseVO serverResponseVO = new ServerResponseVO();

		// Every exception is printed and swallowed, so the caller always gets a VO. Fields set
		// before the failure are kept.
		try {
			JSONObject requestJSON = generateRequestJSON(user_id, device_id,
					device_token, address_id, first_name, last_name,
					address_line_1, address_line_2, city, state, pincode,
					country, mobile, landmark, address_type);
			Utility.debugger("jvs jvs view URL " + url);
			JSONObject responseJSON = sendRequest(url, requestJSON, c);
			Utility.debugger("jvs responseJSON fetchSingleAddress "
					+ responseJSON);

			if (responseJSON != null) {

				serverResponseVO.setStatus(responseJSON.getJSONObject("data")
						.getString("status"));
				serverResponseVO.setMsg(responseJSON.getJSONObject("data")
						.getString("msg"));
				serverResponseVO.setData(responseJSON);
				// address_id is read only when status equals "1", ignoring case. For example,
				// {"data":{"status":"1","msg":"ok","address_id":"42"}} stores "42". A status of
				// "0" skips the read, so a failure reply without address_id does not throw. A
				// success reply without it throws after status, msg and data are already set.
				if (serverResponseVO.getStatus().equalsIgnoreCase("1"))
					serverResponseVO.setAddress_id(responseJSON.getJSONObject(
							"data").getString("address_id"));
			}

		} catch (Exception actionE) {

			actionE.printStackTrace();

		}
		return serverResponseVO;
	}

	public JSONObject generateRequestJSON(String user_id, String device_id,
			String device_token, String address_id, String first_name,
			String last_name, String address_line_1, String address_line_2,
			String city, String state, String pincode, String country,
			String mobile, String landmark, String address_type) {
		// All fifteen strings reach EditAddressInfo by position in the order received. Since they
		// share one type, swapping two still compiles but sends the values under the wrong fields.
		RequestFactory factory = new RequestFactory();

		// getting the final request object
		JSONObject finalRequestObj = factory
				.getFinalRequestObject(new EditAddressInfo(user_id, device_id,
						device_token, address_id, first_name, last_name,
						address_line_1, address_line_2, city, state, pincode,
						country, mobile, landmark, address_type));
		return finalRequestObj;
	}

	/**
	 * this method is used for sending the request to the server.
	 * 
	 * @param url
	 * @param requestJson
	 * @param rootContext
	 * @return
	 * @throws java.io.IOException
	 * @throws org.json.JSONException
	 */
	public JSONObject sendRequest(String url, JSONObject requestJson,
			Context rootContext) throws IOException, JSONException {

		new ArrayList<>(0);

		try {

			Utility.debugger("jvs URL req" + requestJson.toString());

			// Failures are logged by exception type and rethrown unchanged to editSingleAddress.
			return HttpConnector.getJSONObject(url, requestJson);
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
