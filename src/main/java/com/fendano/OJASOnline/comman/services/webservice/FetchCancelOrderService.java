/*
 * Sends a cancel-order request and maps the JSON reply onto a GetOrderDetailsData with Gson.
 * cancelOrders builds the request and hands it to sendUrl. sendUrl first runs check_Internet. The
 * public isNetError and isOtherError flags tell callers why a null result came back.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.CancelOrderInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchCancelOrderService {
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;
	Context context;
	/**
	 * Both flags stay as the last call left them, so read them right after the call they describe.
	 */
	public boolean isNetError = false, isOtherError = false;

	Gson gson;

	// Webservice call for cancelOrders
	public GetOrderDetailsData cancelOrders(Context context, String id,
			String type, String email, String orderId,
			String reason) {
		// Stored for check_Internet, which reads this field instead of taking a parameter, so it
		// must be set before sendUrl runs.
		this.context = context;
		// This empty instance is passed to sendUrl only for its runtime class, which tells Gson
		// what type to build; it is then replaced by the parsed result or null.
		GetOrderDetailsData getOrderDetailsData = new GetOrderDetailsData();
		String url = "";

		CancelOrderInfo cancelOrderInfo = new CancelOrderInfo(
				 id, type, email, orderId, reason);
		JSONObject reqJSON = new RequestFactory()
				.getFinalRequestObject(cancelOrderInfo);

		Utility.debugger("jvs cancel order req....." + reqJSON.toString());
		url = AllURL.NEW_CRM1_URL + Tags.CancelOrderWebservice;
		Utility.debugger("jvs cancel order url....." + url);
		// Null when offline (isNetError) or when sending or parsing failed (isOtherError).
		getOrderDetailsData = (GetOrderDetailsData) this.sendUrl(url, reqJSON, getOrderDetailsData);
		return getOrderDetailsData;
	}

	/*
	 * This method is used to check network connectivity
	 */
	public boolean check_Internet() {
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		networkInfo = connectivityManager.getActiveNetworkInfo();

		// isConnectedOrConnecting also treats a link still being set up as online, so the request
		// can still fail later and end up as isOtherError.
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			this.isNetError = false;
			return true;
		} else {
			this.isNetError = true;
			return false;

		}
	}

	public Object sendUrl(String url, JSONObject reqJSON, Object object) {
		Object resultObj = null;
		JSONObject jResponce = null;
		// Only isOtherError is reset here; isNetError is set by check_Internet on every call.
		this.isOtherError = false;
		if (check_Internet()) {
			try {
				gson = new Gson();
				jResponce = HttpConnector.getJSONObject(url, reqJSON);

				// A null response from HttpConnector makes toString throw, which the catch turns
				// into isOtherError with a null result.
				resultObj = gson.fromJson(jResponce.toString(), object.getClass());
				Utility.debugger("jvs cancel order responseObject....."
						+ jResponce.toString());
			} catch (Exception e) {
				this.isOtherError = true;
				e.printStackTrace();
			}
		}
		return resultObj;
	}
}
