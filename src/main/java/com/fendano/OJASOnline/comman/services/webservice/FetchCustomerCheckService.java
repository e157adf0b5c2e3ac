/*
 * Asks a web service for a customer's status, identified by app user id and app id, and returns
 * the reply's status and message. fetchCustomerCheckInformation builds the request with
 * generateRequestJSON, sends it with sendRequest, and copies data.status and data.msg into a new
 * ServerResponseVO. The class keeps no state between calls.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.CheckCustomerStatus;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCustomerCheckService {
	
	/**
	 * Never throws: any failure is printed and the VO is returned as filled so far. For example, a
	 * reply whose data has status but no msg gives a VO with only status set. A null reply returns
	 * a VO with no fields set here, so callers must inspect the VO's fields rather than catch
	 * exceptions.
	 */
	public ServerResponseVO fetchCustomerCheckInformation(Context context, String webServiceUrl, String qesAppUserId, String appId) {
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			JSONObject requestObject = this.generateRequestJSON(qesAppUserId, appId);
			Utility.debugger("jvs fetchCustomerCheckInformation URL....."+webServiceUrl);
			JSONObject responseObject = this.sendRequest(webServiceUrl, requestObject, context);
			Utility.debugger("jvs fetchCustomerCheckInformation responseJSON....."+responseObject);
			if (null != responseObject) {
				serverResponseVO.setStatus(responseObject.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseObject.getJSONObject("data").getString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}

	public JSONObject generateRequestJSON(String qesAppUserId, String appId) {
		RequestFactory requestFactory     = new RequestFactory();
		JSONObject finalRequestJSONObj;
		finalRequestJSONObj = requestFactory.getFinalRequestObject(new CheckCustomerStatus(qesAppUserId, appId));
		return finalRequestJSONObj;
	}

	/**
	 * Posts through HttpConnector and returns its reply. Each catch logs the exception's type name
	 * and rethrows the same exception to fetchCustomerCheckInformation, which absorbs it.
	 */
	public JSONObject sendRequest(String webServiceURL, JSONObject requestObject, Context context) throws IOException, JSONException {
		ArrayList params		   = new ArrayList(0);
		JSONObject responeJSON = null;
		try {
			Utility.debugger("jvs URL req"+requestObject.toString());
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
