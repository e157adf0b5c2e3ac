/*
 * Builds a ReadNotificationInfo request for a user id and notification id, posts it to the
 * delete-notification endpoint, and maps the JSON reply onto GetNotificationData with Gson.
 * deleteNotification stores the Context, builds the request through RequestFactory and calls
 * sendUrl. sendUrl checks connectivity through check_Internet before posting. The public
 * isNetError and isOtherError flags record why a null result came back.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ReadNotificationInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchDeleteNotificationService {
	/**
	 * Set by deleteNotification and read by check_Internet, so calling check_Internet or sendUrl
	 * before deleteNotification leaves no Context to look up the connectivity service.
	 */
	Context context;
	
	public FetchDeleteNotificationService() {
		super();
	}

	/**
	 * Set by check_Internet: true when the last check found no active network that is connected or
	 * connecting.
	 */
	public boolean isNetError	= false;
	/**
	 * Reset at the start of each sendUrl and set when posting or Gson mapping throws.
	 */
	public boolean isOtherError	= false;

	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;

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
	
	public GetNotificationData deleteNotification(Context context ,String mStringQES_APP_USER_ID,String mStringQES_NOTRIFICATION_ID){

		this.context = context; 
		
		ReadNotificationInfo mNotificationInfo = new ReadNotificationInfo(mStringQES_APP_USER_ID , mStringQES_NOTRIFICATION_ID);
		RequestFactory mRequestFactory     = new RequestFactory();

		JSONObject jsonObject = mRequestFactory.getFinalRequestObject(mNotificationInfo);

		String mySearchUrl			= AllURL.NEW_CRM1_URL + Tags.DeleteNotificationWebservice;
		Utility.debugger("jvs delete notification url ..."+mySearchUrl);
		Utility.debugger("jvs delete notification request..."+jsonObject);

		return (GetNotificationData)sendUrl(mySearchUrl, jsonObject, new GetNotificationData());
	}

	/**
	 * Returns null either when offline, with isNetError true, or when the call fails, with
	 * isOtherError true. Otherwise it returns the reply mapped into the runtime class of object,
	 * which serves only as a type token for Gson.
	 */
	public Object sendUrl(String url_search, JSONObject jsonObject, Object object) {
		JSONObject responseObject 	=  null;
		Object jsonResponseObject	= null;

		isOtherError = false;
		if (check_Internet()) {
			try {							
				gson 						= new Gson();
				responseObject 				= HttpConnector.getJSONObject(url_search, jsonObject);
				// A null reply from HttpConnector makes toString throw here; that lands in the
				// catch and is reported through isOtherError.
				jsonResponseObject 			= gson.fromJson(responseObject.toString(), object.getClass());				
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
