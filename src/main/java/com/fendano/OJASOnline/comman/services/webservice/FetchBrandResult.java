/*
 * Fetches the brand list for a category and turns the reply into BrandVO items carrying a logo and
 * a category id. fetchBrandResult builds the body from the category id and user key through
 * generateRequestJson, posts it with sendRequest, and parses "data" → "details" with
 * parseSearchData. Only a "data.status" of "1" plus at least one parsed brand gives status "1"
 * with the list as data. Other replies give status "0", and exceptions give an empty response.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetBrandInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.BrandVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchBrandResult {

	public static final String PARAM_MSG = "msg";

	public static final String PARAM_DETAILS = "details";

	public static final String PARAM_LOGO = "logo";

	public static final String PARAM_CATEGORY_ID = "categoryid";

	public static final String PARAM_STATUS = "status";
	public static final String PARAM_DATA = "data";

	/**
	 * Never throws. A null reply returns a response with nothing set, and any exception is
	 * replaced by a fresh ServerResponseVO.
	 */
	public ServerResponseVO fetchBrandResult(Context mContext,
			String mStringURL, String str_category_id, String str_user_key) {
		ServerResponseVO response = new ServerResponseVO();

		try {

			JSONObject requestJSON = generateRequestJson(str_category_id,
					str_user_key);

			Utility.debugger("jvs fetchBrandResult mStringURL........"
					+ mStringURL);
			JSONObject responseJSON = sendRequest(mStringURL, requestJSON,
					mContext);
			if (responseJSON != null) {

				String str_status = responseJSON.getJSONObject(PARAM_DATA)
						.getString(PARAM_STATUS);
				// Compared as text, so a numeric 1 in the reply also matches.
				if(str_status.equalsIgnoreCase("1"))
				{
					Utility.debugger("jvs fetchBrandResult response........"
							+ responseJSON);
					ArrayList<BrandVO> mArrOrder = parseSearchData(mContext,
							responseJSON);
					if (mArrOrder != null && mArrOrder.size() > 0) {
						// send response
						response.setData(mArrOrder);
						response.setStatus("1");
					} else {
						// Success status but no parsed brands: the caller sees "0" with the
						// localized error_response message.
						response.setStatus("0");
						response.setMsg(mContext.getResources().getString(
								R.string.error_response));
	
					}
				}else
				{
					// A non-"1" server status becomes "0" without a message.
					response.setStatus("0");
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			response = new ServerResponseVO();
		}
		return response;
	}

	/**
	 * Logs the final body before returning it. Both inputs go to GetBrandInfo unchanged.
	 */
	public JSONObject generateRequestJson(String str_category_id,
			String str_user_key) {
		RequestFactory factory = new RequestFactory();
		GetBrandInfo mFetchSearchDatainfo = new GetBrandInfo(str_category_id,
				str_user_key);

		final JSONObject finalRequestObject = factory
				.getFinalRequestObject(mFetchSearchDatainfo);
		Utility.debugger("jvs brand requestObject........"
				+ finalRequestObject.toString());
		return finalRequestObject;
	}

	/**
	 * Each "details" entry becomes one BrandVO, even if its logo or categoryid is missing, in
	 * which case that field stays unset.
	 */
	public ArrayList<BrandVO> parseSearchData(Context context,
			JSONObject responseJSON) {

		ArrayList<BrandVO> brandArray = new ArrayList<BrandVO>();
		BrandVO mBrandVO = new BrandVO();

		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			JSONObject data = responseJSON.getJSONObject(PARAM_DATA);

			// getInt accepts a numeric string. A non-numeric status, or a missing "msg" or
			// "details", jumps to the outer catch and returns an empty list.
			serverResponseVO.setStatus(String.valueOf(data.getInt(PARAM_STATUS)));
			serverResponseVO.setMsg(data.getString(PARAM_MSG));
			JSONArray details = data.getJSONArray(PARAM_DETAILS);
			for (int i = 0; i < details.length(); i++) {
				mBrandVO = new BrandVO();

				JSONObject details_object = details.getJSONObject(i);

				try {
					mBrandVO.setLogo_image(details_object.getString(PARAM_LOGO));

				} catch (Exception ex) {
					ex.printStackTrace();
				}

				try {
					mBrandVO.setCategoryId(details_object
							.getString(PARAM_CATEGORY_ID));
				} catch (Exception ex) {
					ex.printStackTrace();

				}
				brandArray.add(mBrandVO);

			}
			serverResponseVO.setData(brandArray);

		} catch (Exception ex) {
			// Brands parsed before a failure stay in the returned list, for example when a later
			// details element is not an object.
			ex.printStackTrace();
		}

		return brandArray;

	}

	/**
	 * Logs the body and returns HttpConnector's reply. Each exception type is logged and rethrown
	 * unchanged to fetchBrandResult.
	 */
	public JSONObject sendRequest(final String mStringURL,
			JSONObject jsonObject, Context context) throws IOException,
			JSONException {

		ArrayList<Object> arrRequests = new ArrayList<Object>(0);
		try {
			try {
				// Sending Requests using HttpConnector Helper

				Utility.debugger("jvs URL req" + jsonObject.toString());
				JSONObject jSONObject = HttpConnector.getJSONObject(mStringURL,
						jsonObject);
				return jSONObject;

			} catch (MalformedURLException ex) {
				Utility.debugger("MalformedURLException");
				ex.printStackTrace();
				throw ex;
			} catch (SocketTimeoutException ex) {
				Utility.debugger("SocketTimeoutException");
				ex.printStackTrace();
				throw ex;
			} catch (IOException ex) {
				Utility.debugger("IOException");
				ex.printStackTrace();
				throw ex;

			} catch (JSONException ex) {
				Utility.debugger("JSONException");
				ex.printStackTrace();
				throw ex;

			} catch (Exception ex) {
				Utility.debugger("Exception");
				ex.printStackTrace();
				throw ex;

			}

		} finally {
			arrRequests = null;
		}
	}

}
