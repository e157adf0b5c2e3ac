/*
 * Fetches the feedback form definition from the server and turns it into a list of FeedbackFormVO
 * items, each with its optional picture-and-value options. FetchFeedbackForm drives the flow:
 * generateRequestJson builds the body through RequestFactory, sendRequest posts it with
 * HttpConnector, and parseFeedBackFormData walks the "data" → "detail" array. Only a "data.status"
 * of "1" together with a non-empty parsed list yields status "1" and data. Every other outcome
 * gives status "0" or an empty response object.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.FeedbackForm;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.FeedBackFormOptionsVO;
import com.fendano.OJASOnline.vos.FeedbackFormVO;
import com.fendano.OJASOnline.vos.ServerFeedbackResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFormService {

	/**
	 * Keys read from the server reply: the "data" wrapper holds the status, the message and the
	 * "detail" array of form fields.
	 */
	public static final String PARAM_DATA = "data";
	public static final String PARAM_STATUS = "status";
	public static final String PARAM_MSG = "message";

	public static final String PARAM_DETAILS = "detail";

	public static final String PARAM_FIELDNAME = "field_name";
	public static final String PARAM_KEY = "key";
	public static final String PARAM_IMAGEURL = "img_url";

	public static final String PARAM_VALUE = "value";
	public static final String PARAM_OPTIONS = "options";

	/**
	 * Never throws. A null reply leaves a fresh response with nothing set, and any exception, such
	 * as a missing "data" or "status" key, replaces the response with a new empty one.
	 */
	public ServerFeedbackResponseVO FetchFeedbackForm(Context mContext,
			String mStringURL) {
		ServerFeedbackResponseVO response = new ServerFeedbackResponseVO();
		try {

			JSONObject requestJSON = generateRequestJson();
			Utility.debugger("jvs FeedbackForm URL...." + mStringURL);
			JSONObject responseJSON = sendRequest(mStringURL, requestJSON,
					mContext);
			Utility.debugger("jvs FeedbackForm request...." + requestJSON);
			if (responseJSON != null) {

				// getJSONObject and getString throw JSONException when the key is absent, which
				// sends control to the catch below.
				String str_status = responseJSON.getJSONObject(PARAM_DATA)
						.getString(PARAM_STATUS);
				// Status is compared as a string, so a reply whose status is the number 1 or the
				// string "1" both match.
				if(str_status.equalsIgnoreCase("1"))
				{
					Utility.debugger("jvs FeedbackForm response...."
							+ responseJSON);
					ArrayList<FeedbackFormVO> mArrOrder = parseFeedBackFormData(
							mContext, responseJSON);
					if (mArrOrder != null && mArrOrder.size() > 0) {
						// send response
						response.setData(mArrOrder);
						// Status "1" is set only when parsing produced at least one field.
						response.setStr_Status("1");
					} else {
						// A success status with an empty or unparseable detail list is reported as
						// status "0" with the localized error_response text.
						response.setStr_Status("0");
						response.setStr_Message(mContext.getResources()
								.getString(R.string.error_response));
	
					}
				}
					else {
					// Any non-"1" server status becomes "0" with no message attached.
					response.setStr_Status("0");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			response = new ServerFeedbackResponseVO();
		}
		return response;

	}

	public JSONObject generateRequestJson() {
		RequestFactory factory = new RequestFactory();
		FeedbackForm mFeedbackForm = new FeedbackForm();
		return factory.getFinalRequestObject(mFeedbackForm);
	}

	/**
	 * Returns one FeedbackFormVO per entry of "detail", in server order. A missing field_name or
	 * key only leaves that property unset; it does not drop the entry.
	 */
	public ArrayList<FeedbackFormVO> parseFeedBackFormData(Context context,
			JSONObject responseJSON) {

		ArrayList<FeedbackFormVO> arrFeedbackFormVOs = new ArrayList<FeedbackFormVO>();
		FeedbackFormVO mFeedbackFormVO = new FeedbackFormVO();

		ServerFeedbackResponseVO serverResponseVO = new ServerFeedbackResponseVO();
		try {
			JSONObject data = responseJSON.getJSONObject(PARAM_DATA);

			// getInt also accepts a numeric string. If the status is not numeric, or "message" or
			// "detail" is absent, the outer catch returns an empty list, which the caller reports
			// as status "0".
			serverResponseVO.setStr_Status(String.valueOf(data
					.getInt(PARAM_STATUS)));
			serverResponseVO.setStr_Message(data.getString(PARAM_MSG));

			JSONArray details = data.getJSONArray(PARAM_DETAILS);
			for (int i = 0; i < details.length(); i++) {
				mFeedbackFormVO = new FeedbackFormVO();

				JSONObject details_object = details.getJSONObject(i);

				try {
					// Get field_name
					mFeedbackFormVO.setFieldName(details_object
							.getString(PARAM_FIELDNAME));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					// Get key
					mFeedbackFormVO.setKey(details_object.getString(PARAM_KEY));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// A present "options" array, even an empty one, marks the entry "1". A missing or
				// non-array "options" lands in the catch below and marks it "0".
				try {
					// Get options
					JSONArray details_Array = details_object
							.getJSONArray(PARAM_OPTIONS);
					ArrayList<FeedBackFormOptionsVO> arrOptions = new ArrayList<FeedBackFormOptionsVO>();
					// With an empty array, setOptions is never called, so the entry is marked "1"
					// but carries no options list.
					if (details_Array.length() != 0) {
						for (int j = 0; j < details_Array.length(); j++) {
							JSONObject OptionsObject = details_Array
									.getJSONObject(j);
							FeedBackFormOptionsVO mFeedBackFormOptionsVO = new FeedBackFormOptionsVO();
							try {
								// The image URL is read first. If img_url is missing, value is
								// never read. Either failure leaves value at "0", for example
								// {"value":"4"} with no img_url still yields value "0".
								mFeedBackFormOptionsVO.setImageURL(OptionsObject
										.getString(PARAM_IMAGEURL));

								mFeedBackFormOptionsVO
										.setValue(OptionsObject.getString(PARAM_VALUE));
							} catch (Exception nullValue) {
								nullValue.printStackTrace();
								mFeedBackFormOptionsVO.setValue("0");
							}
							arrOptions.add(mFeedBackFormOptionsVO);

						}
						mFeedbackFormVO.setOptions(arrOptions);
					}
					mFeedbackFormVO.setStr_Text_Or_Options("1");
				} catch (Exception e) {
					e.printStackTrace();
					Log.v("log_tag", "Error " + e.getMessage());
					mFeedbackFormVO.setStr_Text_Or_Options("0");

				}finally
				{
					// The finally block adds the entry whether or not option parsing failed, so
					// entries are never skipped.
					arrFeedbackFormVOs.add(mFeedbackFormVO);	
				}
				
			}

		} catch (Exception ex) {
			// Entries added before a failure, such as a non-object element in "detail", stay in
			// the returned list.
			ex.printStackTrace();
			Log.v("log_tag", "FeedBack Form " + ex.getMessage());
		}

		return arrFeedbackFormVOs;

	}

	/**
	 * Returns HttpConnector's reply as is. Each failure is logged by type and rethrown unchanged,
	 * so callers see the original exception. Subclasses are caught before IOException, so the most
	 * specific label is logged.
	 */
	public JSONObject sendRequest(final String mStringURL,
			JSONObject jsonObject, Context context) throws IOException,
			JSONException {

		ArrayList<Object> arrRequests = new ArrayList<Object>(0);
		try {
			try {
				// Sending Requests using HttpConnector Helper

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
				// Rethrowing a plain Exception compiles because only the declared checked types,
				// or unchecked ones, can reach this catch.
				Utility.debugger("Exception");
				ex.printStackTrace();
				throw ex;

			}

		} finally {
			arrRequests = null;
		}
	}
}
