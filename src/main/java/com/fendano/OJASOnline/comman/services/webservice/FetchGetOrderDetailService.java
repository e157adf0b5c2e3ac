/*
 * Fetches one order's details for a supplier, app user and cart id, and parses the JSON reply into
 * GetOrderDetailsData with Gson. fetchGetOrdersDetail stores the Context, builds a
 * GetOrdersDetailInfo request through RequestFactory and passes it to sendUrl. sendUrl first calls
 * check_Internet. The isNetError and isOtherError flags tell a caller why a null result was
 * returned.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetOrdersDetailInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchGetOrderDetailService {
	
	/**
	 * Assigned on each fetchGetOrdersDetail call; check_Internet needs it to look up the
	 * connectivity service, so it must be set before sendUrl runs.
	 */
	Context context; 
	
	public FetchGetOrderDetailService() {
		super();
	}

	public boolean isNetError	= false;
	public boolean isOtherError	= false;

	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;

	/**
	 * Returns true and clears isNetError when an active network is connected or connecting. With
	 * no active network, or one that is neither, it sets isNetError and returns false.
	 */
	public boolean check_Internet() {
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		networkInfo 		= connectivityManager.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {		
			isNetError = false;
			return true;
		} else {
			isNetError = true;
			return false;
		}
	}

	Gson gson;
	
	public GetOrderDetailsData fetchGetOrdersDetail(Context context, String supplierId, String app_user_id,String cart_id){

		this.context = context;
		
		GetOrdersDetailInfo getOrdersDetailInfo = new GetOrdersDetailInfo(supplierId, app_user_id, cart_id);
		RequestFactory mRequestFactory     = new RequestFactory();
		JSONObject jsonObject = mRequestFactory.getFinalRequestObject(getOrdersDetailInfo);
		String mySearchUrl			= AllURL.NEW_CRM1_URL + Tags.GetOrdersDetailWebservice;
		Utility.debugger("jvs get order detail URL.."+mySearchUrl);
		return (GetOrderDetailsData)sendUrl(mySearchUrl, jsonObject, new GetOrderDetailsData());
	}
	

	/**
	 * When offline it returns null with isOtherError only reset. Any exception while posting or
	 * mapping the reply sets isOtherError and returns null. The object argument is used only for
	 * its class, which tells Gson what to build.
	 */
	public Object sendUrl(String url_search, JSONObject jsonObject, Object object) {
		JSONObject responseObject 	=  null;
		Object jsonResponseObject	= null;

		isOtherError = false;
		if (check_Internet()) {
			try {							
				gson 						= new Gson();
				responseObject 				= HttpConnector.getJSONObject(url_search, jsonObject);
				Utility.debugger("jvs get order detail request..."+jsonObject);
				jsonResponseObject 			= gson.fromJson(responseObject.toString(), object.getClass());
				Utility.debugger("jvs get order detail responseObject..."+responseObject);
			}
			catch (Exception e) {
				isOtherError = true;
				jsonResponseObject = null;
				e.printStackTrace();
			}
			return jsonResponseObject;
		} else {
			return null;
		}
	}
}
