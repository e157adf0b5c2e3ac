/*
 * Submits a form record to a caller-supplied URL and reports the reply's status and msg in a
 * ServerResponseVO. The record holds request and payment data, their responses, a log flag and
 * content, machine data, a push id, an action flag and additional data. fetchSubmitForm builds the
 * body through generateRequestJSON, which wraps the ten strings in a SubmitFormInfo for
 * RequestFactory, and posts it with sendRequest. sendRequest logs and rethrows failures, and
 * fetchSubmitForm catches them and returns the object with whatever fields were set.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.SubmitFormInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchSubmitFormService {
	
	/**
	 * A null reply skips parsing and returns an empty ServerResponseVO. A reply whose "data" lacks
	 * "msg" keeps the status set before the exception.
	 */
	public ServerResponseVO fetchSubmitForm(Context context, String actionUrl,String liveRequestData,
			String paymentRequestData,String responseData,String paymentResponseData,String logFlag, String logFileContent,
			String machineData,String pushId,String actionFlag,String additionalData){
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try
		{
			JSONObject requestJSON = generateRequestJSON(liveRequestData,paymentRequestData,responseData,paymentResponseData,logFlag,logFileContent,machineData,
					pushId,actionFlag,additionalData);
			Utility.debugger("jvs fetchSubmitForm URL....."+actionUrl);
			Utility.debugger("jvs fetchSubmitForm requestJSON....."+requestJSON);
			
			// Any exception from building or sending lands in the catch below, so the caller only
			// sees the unset fields.
			JSONObject responseJSON = sendRequest(actionUrl, requestJSON, context);
			Utility.debugger("jvs fetchSubmitForm responseJSON....."+responseJSON);
			if(responseJSON!=null) {
				serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
			}
			
		}catch(Exception exc){
			exc.printStackTrace();
		}
		return serverResponseVO;
	}
	
	/**
	 * The ten values go to SubmitFormInfo in the same order as this method's parameters, so that
	 * order is part of the request layout.
	 */
	public JSONObject generateRequestJSON(String liveRequestData,String paymentRequestData,String responseData,String paymentResponseData,
			String logFlag, String logFileContent,String machineData,String pushId,String actionFlag,String additionalData){
		JSONObject finalRequestJSON;
		
		RequestFactory rf = new RequestFactory();
		finalRequestJSON = rf.getFinalRequestObject(new SubmitFormInfo(liveRequestData,paymentRequestData,responseData,paymentResponseData,
				logFlag,logFileContent,machineData,pushId,actionFlag,additionalData));
		return finalRequestJSON;
	}
	
	/**
	 * Returns HttpConnector's reply unchanged, which may be null. The context argument is not
	 * read, and each exception is logged under its type name before being rethrown to
	 * fetchSubmitForm.
	 */
	public JSONObject sendRequest(String actionUrl, JSONObject requestJSON, Context context) throws IOException, JSONException{
		new ArrayList<>(0);
		JSONObject responseJSON=null;
		try
		{
			Utility.debugger("jvs URL req" +requestJSON.toString());
			responseJSON = HttpConnector.getJSONObject(actionUrl,requestJSON);
		}
		catch( MalformedURLException e ){
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		}
		catch( SocketTimeoutException e ){
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		} 
		catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		}
		catch (JSONException e) {
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		}
		catch (Exception e) {
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		}
		return responseJSON;
	}
}
