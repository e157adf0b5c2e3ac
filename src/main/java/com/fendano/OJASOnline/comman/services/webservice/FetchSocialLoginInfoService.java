/*
 * Posts a device and social-login request to a caller-supplied URL and maps the reply onto a
 * ServerResponseVO. fetchSocialLoginInformation passes its device details to generateRequestJSON,
 * which wraps them in a SocialLoginInfo for RequestFactory, then sends the result through
 * sendRequest. From the reply's "data" object it always copies status and msg, and copies
 * password_available and sms_country only when they are present. It also keeps the whole reply
 * through setData. sendRequest logs and rethrows failures, and fetchSocialLoginInformation catches
 * them and returns the object as far as it was filled.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.SocialLoginInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchSocialLoginInfoService {

	/**
	 * The thirteen values after context and actionUrl go to generateRequestJSON by position, not
	 * by name. Reordering either parameter list changes which value fills which SocialLoginInfo
	 * field.
	 */
	public ServerResponseVO fetchSocialLoginInformation(Context context, String actionUrl, String manufacturer,
			String brand, String software, String country, String language, String homecurrency,
			String network, String versionRelease, String versionSDKNumber, String androidversion,
			String serialnumber, String latitude, String longitude) {
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			// If building or sending the request throws, control jumps to the catch below and the
			// returned object stays empty.
			final JSONObject requestJSON = generateRequestJSON(manufacturer,brand,software,country,language,homecurrency,network,versionRelease,
					versionSDKNumber,androidversion,serialnumber,latitude,longitude);
			Utility.debugger("jvs fetchSocialLoginInformation requestJSON......"+requestJSON);
			final JSONObject responseJSON = sendRequest(actionUrl, requestJSON, context);

			Utility.debugger("jvs fetchSocialLoginInformation responseJSON......"+responseJSON);

			if(responseJSON!=null) {
				serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				// The two optional keys are checked with has() because getString throws on a
				// missing key. That throw would skip the remaining steps, including setData.
				if(responseJSON.getJSONObject("data").has("password_available"))
					serverResponseVO.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));
				if(responseJSON.getJSONObject("data").has("sms_country"))
				serverResponseVO.setSmscountry(responseJSON.getJSONObject("data").getString("sms_country"));
				// The full reply is stored, not just "data", so callers can read fields this
				// method does not extract.
				serverResponseVO.setData(responseJSON);

			}

		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return serverResponseVO;
	}

	/**
	 * Builds the request only by wrapping the thirteen strings, in parameter order, in a
	 * SocialLoginInfo and letting RequestFactory produce the final JSON layout.
	 */
	public JSONObject generateRequestJSON(String deviceId, String deviceToken,String email,String password, String firstName,
			String lastName, String socialId,String loginType,String imageUrl,String mobile,String country_id, String state_id,String push_id) {
		JSONObject finalRequestJSON;

		RequestFactory rf = new RequestFactory();
		finalRequestJSON = rf
				.getFinalRequestObject(new SocialLoginInfo(deviceId, deviceToken,email,password,firstName,
						lastName,socialId,loginType,imageUrl,mobile,country_id, state_id,push_id));
		return finalRequestJSON;
	}

	/**
	 * Returns HttpConnector's reply unchanged, which may be null. Every exception is logged under
	 * its type name and rethrown, and context is not read.
	 */
	public JSONObject sendRequest(String actionUrl, JSONObject requestJSON,
			Context context) throws IOException, JSONException {
		new ArrayList<>(0);
		JSONObject responseJSON = null;
		try {
			Utility.debugger("jvs fetchSocialLoginInformation request......"+requestJSON.toString());
			responseJSON = HttpConnector.getJSONObject(actionUrl, requestJSON);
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
		return responseJSON;
	}
}
