/*
 * Fetches the reason details for an order and maps the JSON reply onto a GetReasonData with Gson.
 * fetchReasonDetail stores the caller's Context, builds the body from the order id through
 * RequestFactory, targets the order-reason endpoint and hands off to sendUrl. sendUrl checks
 * connectivity first and only then posts the request. Results are signalled through a null return
 * plus the public isNetError and isOtherError flags instead of exceptions.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReasonData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetReasonListInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReasonDetailService {

	Context context;
	Gson gson;
	ConnectivityManager connectivityManager;
	NetworkInfo networkInfo;

	// errors
	public boolean isNetError = false;

	public boolean isOtherError = false;

	// errors ends

	public boolean check_Internet() {

		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null
				&& networkInfo.isConnectedOrConnecting() == true) {

			isNetError = false;
			return true;
		} else {

			isNetError = true;
			return false;
		}

	}

	// Fetch reason
	public GetReasonData fetchReasonDetail(Context mContext, String order_id) {

		// set arg
		context = mContext;

		JSONObject jRequest = null;
		jRequest = new RequestFactory().getFinalRequestObject(new GetReasonListInfo(order_id));

		// set url
		String url = AllURL.NEW_CRM1_URL + Tags.OrderReasonWebservice;

		Utility.debugger("jvs fetchReasonDetail URL.." + url);

		return (GetReasonData) this.sendUrl(url, jRequest, new GetReasonData());
	}

	/**
	 * Returns null either when offline (isNetError true) or when the request or Gson parsing
	 * throws (isOtherError true). The gsonResponse instance only supplies the target class for
	 * parsing, and the request is logged after the reply arrives.
	 */
	public Object sendUrl(String urlParams, JSONObject jRequest,
			Object gsonResponse) {

		Object gsonObject = null;

		JSONObject jsonObject = null;

		// initialize error
		isOtherError = false;

		if (check_Internet()) {

			try {

				gson = new Gson();

				// send post values and get the json response
				jsonObject = HttpConnector.getJSONObject(urlParams, jRequest);

				Utility.debugger("jvs fetchReasonDetail request..." + jRequest);

				gsonObject = gson.fromJson(jsonObject.toString(),
						gsonResponse.getClass());

				Utility.debugger("jvs fetchReasonDetail responseObject..."
						+ jsonObject);

			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}
			return gsonObject;
		} else {
			return gsonObject;
		}

	}

}
