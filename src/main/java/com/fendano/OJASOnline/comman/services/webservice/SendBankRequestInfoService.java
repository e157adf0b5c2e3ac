/*
 * Submits a redeem-point transfer for a customer and reports the server's answer. senddata builds
 * the request JSON from the customer id and amount via RequestFactory and sends it through
 * sendRequest. It copies data.status and data.msg into a ServerResponseVO whose data is the whole
 * response object.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.SendRequesBanktInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SendBankRequestInfoService
{

	/**
	 * Wraps the id and redeem point string in SendRequesBanktInfo and lets RequestFactory produce
	 * the final request JSON.
	 */
	public JSONObject generateRequestJSON(String id, String redeem_point)
	{
		RequestFactory factory = new RequestFactory();
			JSONObject requestJSON = factory.getFinalRequestObject(new SendRequesBanktInfo(id,redeem_point));
			return requestJSON;
	

	}

	/**
	 * Logs each failure type and rethrows it, so senddata alone decides how failures surface.
	 */
	public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws IOException, JSONException
	{
		ArrayList<Object> params = new ArrayList<Object>(0);
		JSONObject responseJSON = null;
		try
		{

			responseJSON = HttpConnector.getJSONObject(url, requestJSON);

		}
		catch (MalformedURLException e)
		{
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		}
		catch (SocketTimeoutException e)
		{
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		}
		catch (IOException e)
		{
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		}
		catch (JSONException e)
		{
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		}
		catch (Exception e)
		{
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		}
		return responseJSON;
	}
	/**
	 * Returns an empty ServerResponseVO if the response is null or sending throws. Status is read
	 * as a string. If msg is missing after status was set, the VO keeps the status but gets no msg
	 * or data.
	 */
	public ServerResponseVO senddata(Context context, String url, String ase_customer_id, String transferred_redeem)
	{
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try
		{
	
			JSONObject requestJSON = generateRequestJSON(ase_customer_id,transferred_redeem);
			Utility.debugger("jvs send bank url...."+url);
			Utility.debugger("jvs send bank request...." + requestJSON);
			JSONObject responseJSON = sendRequest(url, requestJSON, context);
			Utility.debugger("jvs send bank responseJSON..."+responseJSON);
		
			if(responseJSON != null){
				
				serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				serverResponseVO.setData(responseJSON);
				
			}
			
			}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return serverResponseVO;
	}
	

	

}
