package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.MyOrdersInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

/**
 * Stateful. isNetError and isOtherError describe only the most recent sendUrl call, so an instance
 * should not be shared between concurrent calls.
 */
public class FetchMyOrderService {
	
	Context context;
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;
	public boolean isNetError = false, isOtherError = false; 

	


	Gson gson;

	
	/**
	 * method "check_Internet" to check internet connectivity.
	 * 
	 * @return boolean
	 */
	public boolean check_Internet() {
		// Requires context to be set first; fetchMyOrders does this before calling sendUrl.
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		networkInfo = connectivityManager.getActiveNetworkInfo();
		// A network that is still connecting counts as available.
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			isNetError = false;
			return true;
		} else {
			isNetError = true;
			return false;
		}
	}
	
	
	/**

	 * method "fetchMyOrders" to create request for my orders.
	 * 
	 * @param context
	 * @param user_id - user_id string for getting my order details for user
	 * @param transId - transId string sent with the request
	 * @return GetOrderDetailsData  - Class Object
	 */
	public GetOrderDetailsData fetchMyOrders(Context context, String user_id,String transId) {
		this.context = context;
		/** Fetch WebService Data **/
		// create request parameter in json format.
		JSONObject requestJSON;
		MyOrdersInfo obj = new MyOrdersInfo(user_id, transId);
		RequestFactory requestFactory = new RequestFactory();
		requestJSON = requestFactory.getFinalRequestObject(obj);
		String requesturl = AllURL.NEW_CRM1_URL + Tags.GetAllOrdersWebservice;
		Utility.debugger("jvs myorder URL...."+requesturl);
		// The cast holds because the result is parsed into the class of the third argument.
		GetOrderDetailsData fetchdata = (GetOrderDetailsData) sendUrl(requesturl, requestJSON, new GetOrderDetailsData());
		return fetchdata;

	}
	
	
	
	/**
	 * method "sendUrl" to send request on server for order data.
	 * @param strURL -  request URL string
	 * @param requestJSON -  request object
	 * @param data - object whose class the response is parsed into
	 * @return Object Class  - Class Object
	 */

	public Object sendUrl(String strURL, JSONObject requestJSON,Object data) {
		// isNetError is updated by check_Internet on every call.
		isOtherError = false;
		if (check_Internet() == true) {
			try {
				
				gson = new Gson();
				JSONObject json = HttpConnector.getJSONObject(strURL,requestJSON);
				Utility.debugger("jvs myorder requestObject...."+requestJSON);
				Utility.debugger("jvs myorder response...."+json);
				// data supplies only the target class; the returned object is newly parsed.
				data = gson.fromJson(json.toString(), data.getClass()); //get java object from json
				return data;
			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}

		}
		// Null means no network (isNetError true) or any request or parse failure (isOtherError
		// true).
		return null;

	}
}
