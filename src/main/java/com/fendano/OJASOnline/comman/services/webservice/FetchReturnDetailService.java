/*
 * Fetches the details of a return and maps the JSON reply onto a GetReturnDetailsData with Gson.
 * fetchReturnData stores the Context, builds the body from order id, consignment number, user id
 * and return number through RequestFactory, and targets the return-detail endpoint before calling
 * sendUrl. sendUrl posts only after check_Internet confirms an active or connecting network.
 * Callers get null on any failure and must inspect isNetError and isOtherError to learn why.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetReturnDetailInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReturnDetailService {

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

	// Fetch return data
	public GetReturnDetailsData fetchReturnData(Context mContext, String order_id,
			String consignment_no, String user_id, String return_no) {

		// set arg
		context = mContext;

		JSONObject jRequest = null;
		jRequest = new RequestFactory().getFinalRequestObject(new GetReturnDetailInfo(order_id,
				consignment_no, user_id, return_no));

		// set url
		String url = AllURL.NEW_CRM1_URL + Tags.ReturnDetailWebservice;

		Utility.debugger("jvs return detail URL.." + url);

		return (GetReturnDetailsData) this.sendUrl(url, jRequest,
				new GetReturnDetailsData());
	}

	/**
	 * isOtherError is cleared on entry while isNetError is recomputed by check_Internet, so both
	 * flags describe only the latest call. The passed instance is used only for its class, and the
	 * request is logged after the reply arrives.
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

				Utility.debugger("jvs return detail request..." + jRequest);

				gsonObject = gson.fromJson(jsonObject.toString(),
						gsonResponse.getClass());

				Utility.debugger("jvs return detail responseObject..."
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
