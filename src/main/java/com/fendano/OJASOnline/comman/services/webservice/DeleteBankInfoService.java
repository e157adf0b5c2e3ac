package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.DeleteBankInfo;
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
 * This class provides the service for deleting a user's bank details
 */
public class DeleteBankInfoService {

	/**
	 * this method is used to delete the user's bank details on the server
	 * 
	 * @param c
	 * @param url
	 * @param user_id
	 * @param bank_id
	 * @return
	 */
	public ServerResponseVO deletebankdata(Context c, String url, String user_id,
                                         String bank_id) {
		// Nothing is set on a null response or after any caught exception, so callers must treat a
		// missing status as failure.
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			// making the request object
			JSONObject requestJSON = generateRequestJSON(user_id, bank_id);
			Utility.debugger("jvs Delete bank url...."+url);
			// The request, including the user and bank ids, goes to the debug log.
			Utility.debugger("jvs Delete bank request...."+requestJSON);
			// sending the request to the server.
			JSONObject responseJSON = sendRequest(url, requestJSON, c);
			Utility.debugger("jvs Delete bank responseJSON..."+responseJSON);
			// custom parsing
			if (responseJSON != null) {
				// A missing "data" or "status" throws before anything is set. A missing "msg"
				// leaves the status set but the message and data empty.
				serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				serverResponseVO.setData(responseJSON);
			}
		} catch (Exception actionE) {
			actionE.printStackTrace();
		}
		// returning data
		return serverResponseVO;
	}

	

	/**
	 * This method generate the request object from the server.
	 * 
	 * @param user_id
	 * @param bank_id
	 * @return
	 */
	public JSONObject generateRequestJSON(String user_id,String bank_id) {

		// request
		RequestFactory factory = new RequestFactory();

		// getting the final request object
		JSONObject finalRequestObj = factory
				.getFinalRequestObject(new DeleteBankInfo(user_id,bank_id));
		return finalRequestObj;
	}
	
	/**
	 * Logs each failure and rethrows it to deletebankdata, where it is swallowed.
	 */
	public JSONObject sendRequest(String url, JSONObject requestJson,
			Context rootContext) throws IOException, JSONException {

		new ArrayList<>(0);

		// The MalformedURLException and SocketTimeoutException catches must stay above
		// IOException, their superclass, or this will not compile.
		try {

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
