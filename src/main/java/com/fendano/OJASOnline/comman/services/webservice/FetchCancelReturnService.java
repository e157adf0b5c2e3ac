/*
 * Posts a cancel-return request for a user and sender id and reduces the reply to a status and
 * message. fetchCancelReturnInfo builds the body with generateRequestJSON through RequestFactory
 * and sends it with sendRequest. It then reads status and msg from the reply's nested data object.
 * sendRequest logs and rethrows every failure, while fetchCancelReturnInfo catches them all, so
 * callers always get a ServerResponseVO, possibly without a status.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.CancelReturnInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FetchCancelReturnService sends a cancel return request to the server
 */
public class FetchCancelReturnService {

	/**
	 * Send the cancel return request
	 *
	 * @param url
	 *            not null
	 * @return the server status and message
	 */
	public ServerResponseVO fetchCancelReturnInfo(Context con, String url, String user, String senderId)
	{
		// Created up front so an empty object, never null, is returned when the request throws or
		// the reply is null.
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
            JSONObject postParametersJSON = generateRequestJSON(user, senderId);
			Utility.debugger("jvs fetchCancelReturnInfo URL...." + url);
			Utility.debugger("jvs fetchCancelReturnInfo request...." + postParametersJSON);
			JSONObject responseJSON = sendRequest(url, postParametersJSON,con);
			Utility.debugger("jvs fetchCancelReturnInfo responseJSON...." + responseJSON);

			// A null reply leaves status and msg unset. A reply without a data object, or data
			// without status, throws a JSONException that the catch swallows. If only msg is
			// missing, status is already set.
			if (responseJSON != null) {
				serverResponseVO.setStatus(((JSONObject) responseJSON.get("data")).getString("status"));
				serverResponseVO.setMsg(((JSONObject) responseJSON.get("data")).getString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}

	/**
	 * Generate JSON Request based on the input data
	 *
	 * @return Request JSON
	 */
	public JSONObject generateRequestJSON(String user, String senderId) {
		JSONObject returnJSON = null;
		RequestFactory requestFactory = new RequestFactory();
		CancelReturnInfo cancelReturnInfo = new CancelReturnInfo(user, senderId);
		// getFinalRequestObject turns the CancelReturnInfo into the JSONObject that sendRequest
		// posts.
		returnJSON = requestFactory.getFinalRequestObject(cancelReturnInfo);
		return returnJSON;
	}


	/**
	 * Send request to the server for fetch the information
	 *
	 * @param url
	 *            not null
	 * @param mContext
	 *
	 * @return the response JSON
	 * @throws  IOException, JSONException
	 */
	public JSONObject sendRequest(String url, JSONObject postParamJSON, Context mContext)
			throws IOException, JSONException {

		JSONObject jsonobject = null;
		ArrayList<JSONObject> returnArraylist = new ArrayList<JSONObject>(0);
		try {
			Utility.debugger("jvs URL req" + postParamJSON.toString());
			// Each catch only logs which kind of failure occurred and rethrows it unchanged.
			// MalformedURLException and SocketTimeoutException must stay before IOException, or
			// javac rejects them as unreachable. Rethrowing from the Exception catch compiles
			// because Java's precise rethrow limits it to the checked types this try can throw.
			jsonobject = HttpConnector.getJSONObject(url, postParamJSON);
		} catch (MalformedURLException exception) {
			Utility.debugger("MalformedURLException");
			exception.printStackTrace();
			throw exception;
		} catch (SocketTimeoutException exception) {
			Utility.debugger("SocketTimeoutException");
			exception.printStackTrace();
			throw exception;
		} catch (IOException exception) {
			Utility.debugger("IOException");
			exception.printStackTrace();
			throw exception;
		} catch (JSONException exception) {
			Utility.debugger("JSONException");
			exception.printStackTrace();
			throw exception;
		} catch (Exception exception) {
			Utility.debugger("Exception");
			exception.printStackTrace();
			throw exception;
		} finally {
		}
		return jsonobject;
	}
}
