/*
 * Asks the server to verify a payment for an order and turns its reply into a ServerPaymentStatus.
 * cancelOrders stores the context, builds the request from the secret key and order id through
 * RequestFactory, and passes it to sendUrl. sendUrl first calls check_Internet and posts only when
 * a network is present. The reply's data object fills the shared paymentStatus field, which is
 * then returned. After a call, callers read isNetError and isOtherError to tell an offline device
 * from a failed request, since both can end in a null result.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.paymentverifyInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerPaymentStatus;

import org.json.JSONObject;

public class FetchPaymentVerify {
	
	Context context;
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;
	public boolean isNetError = false, isOtherError = false;
	Gson gson;
	/**
	 * One instance per FetchPaymentVerify, filled again on each successful call, so a result an
	 * earlier caller still holds changes along with it.
	 */
	ServerPaymentStatus paymentStatus = new ServerPaymentStatus();
	
	public ServerPaymentStatus cancelOrders(final Context context, String secret_key, String order_id) {
		// Must be set before sendUrl runs, because check_Internet reads it to reach the
		// connectivity service.
		this.context = context;
		
		paymentverifyInfo orders = new paymentverifyInfo(secret_key, order_id);

			JSONObject requestJSONobj = new RequestFactory().getFinalRequestObject(orders);
			Utility.debugger("jvs payment verify  req....." + requestJSONobj.toString());

			String url = AllURL.NEW_CRM1_URL + Tags.FetchVerifyPayment;
			Utility.debugger("jvs paymet verify url....." + url );
			// The empty ServerPaymentStatus only supplies the class that Gson parses into.
			ServerPaymentStatus responseVO = (ServerPaymentStatus)sendUrl(url, requestJSONobj, new ServerPaymentStatus());
										
			return responseVO;
	}
	
	/**
	 * Checks whether the internet connection is available or not
	 * and records the result in isNetError
	 * @return boolean
	 */
	public boolean check_Internet() {
		
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		networkInfo = connectivityManager.getActiveNetworkInfo();
		if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			
			isNetError = false;
			return true;
		}
		isNetError = true;
		return false;
	}
	/**
	 * Sends url to the server & returns the response as
	 * VO specified, or null if no response could be parsed.
	 * 
	 * @param url
	 * @param requestObject
	 * @param returnType
	 * @return Object
	 */
	public Object sendUrl(String url, JSONObject requestObject, Object returnType) {

			isOtherError = false;
			Object result = null;
			JSONObject responseObject = null;
			if(check_Internet() == true) {

				try {
					gson = new Gson();

					responseObject = HttpConnector.getJSONObject(url,requestObject);
					// If data is missing or lacks one of the four keys, the lines below throw, and
					// this Gson result is returned with isOtherError set.
					result = gson.fromJson(responseObject.toString(), returnType.getClass());
					Utility.debugger("jvs payment  order responseObject....." + responseObject.toString());
					
					if(responseObject != null) {
						paymentStatus.setStatus( responseObject.getJSONObject("data").getString("status"));
						paymentStatus.setMsg(  responseObject.getJSONObject("data").getString("msg"));
						paymentStatus.setOrder_number( responseObject.getJSONObject("data").getString("order_number"));
						paymentStatus.setOrder_status( responseObject.getJSONObject("data").getString("order_status"));
						result = paymentStatus;
					}
					
				} catch (Exception e) {

					isOtherError = true;
					e.printStackTrace();
				}
			}
		return result;
	}
}
