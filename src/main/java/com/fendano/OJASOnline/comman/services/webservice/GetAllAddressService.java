/*
 * Fetches a customer's saved addresses from a web service and turns the JSON reply into a list of
 * UserDetailsVO objects wrapped in a ServerResponseVO. getAllAddress drives the flow:
 * generateRequestJson builds the request body through RequestFactory, sendRequest posts it with
 * HttpConnector and returns the JSON reply, and parseAllAddressListNew reads the status, message
 * and address array. The class keeps no instance state, so each call stands alone. Network and
 * parsing errors are logged and turned into a response object rather than thrown to the caller of
 * getAllAddress.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetAllAddressInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllAddressService {

	public static final String PARAM_CUSTOMER_ID = "app_customer_id";

	/**
	 * Keys read from each element of the address array; PARAM_STATE ("region") fills the state
	 * name field and PARAM_CITY_ID fills the city id field.
	 */
	public static final String PARAM_FIRST_NAME = "firstname";
	public static final String PARAM_LAST_NAME = "lastname";
	public static final String PARAM_CITY_ID = "city";
	public static final String PARAM_STATE = "region";
	public static final String PARAM_STATE_ID = "region_id";
	public static final String PARAM_COUNTRY_ID = "country_id";
	public static final String PARAM_COUNTRY_NAME = "country_name";
	public static final String PARAM_ADDRESS_ONE = "street";
	public static final String PARAM_ADDRESS_TWO = "street1";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_COMPANY = "company";
	public static final String PARAM_ZIP_CODE = "postcode";
	public static final String PARAM_ADDRESS_ID = "address_id";
	public static final String PARAM_IS_DEFAULT = "is_default";
	/**
	 * Key of the array inside the "data" object that holds the address objects.
	 */
	public static final String PARAM_ADDRESS = "address";
	public static final String PARAM_MOBILE = "telephone";
	public static final String PARAM_STATE_NAME="region_name";
	

	/**
	 * Wraps the two arguments in a GetAllAddressInfo and lets RequestFactory produce the final
	 * JSON body; getAllAddress passes its customer id and version here, in that order.
	 */
	public JSONObject generateRequestJson(String smartUserEmail,
			String smartUserPassword) {

		RequestFactory requestfactory = new RequestFactory();

		GetAllAddressInfo getAllAddressInfo = new GetAllAddressInfo(
				smartUserEmail, smartUserPassword);

		JSONObject requestJson = requestfactory
				.getFinalRequestObject(getAllAddressInfo);
		return requestJson;
	}

	/**
	 * Never returns null: a full round trip yields the parsed response, and any exception from
	 * building, sending or parsing yields a freshly constructed ServerResponseVO, so callers
	 * should check its status before reading data.
	 */
	public ServerResponseVO getAllAddress(Context mConnextContext, String URL,
			String custId, String version) {
		ServerResponseVO responseData = null;

		try {
			
			JSONObject requsetJSON = generateRequestJson(custId, version);
			Utility.debugger("jvs getAllAddress url..." + URL);
			Utility.debugger("jvs getAllAddress requestJSON..."
					+ requsetJSON);

			// sendRequest rethrows network and JSON errors, which land in the catch below instead
			// of reaching the parser.
			JSONObject responseJSON = sendRequest(URL, requsetJSON,
					mConnextContext);
			Utility.debugger("jvs getAllAddress responseJSON..."
					+ responseJSON);
			// parse the response and make the user information object
			responseData = parseAllAddressListNew(mConnextContext, responseJSON);
		} catch (Exception e) {
			e.printStackTrace();
			responseData = new ServerResponseVO();
		} finally {

		}
		return responseData;

	}

	/**
	 * Expects a top-level "data" object holding an int "status", a "msg" string and, on success,
	 * an "address" array; each array element becomes one UserDetailsVO, kept in array order.
	 */
	public ServerResponseVO parseAllAddressListNew(Context mConnextContext,
			JSONObject responseJSON) {
		UserDetailsVO mUserDetailsVO = new UserDetailsVO();
		ArrayList<UserDetailsVO> listPriceSet = new ArrayList<UserDetailsVO>();
		ServerResponseVO responseVO = new ServerResponseVO();

		try {
			// A null response or a missing "data" object throws here and falls to the outer catch,
			// which returns responseVO before any status or message is set.
			JSONObject tempdata = responseJSON.getJSONObject("data");
			int status = tempdata.getInt("status");
			
			responseVO.setStatus(String.valueOf(status));
			responseVO.setMsg(tempdata.getString("msg"));
			
			// Status 0 returns at once with status "0" and the server message but no data list;
			// any other value, such as 1, goes on to parse addresses.
			if (status == 0) {

				mUserDetailsVO = new UserDetailsVO();
				mUserDetailsVO.setStatus(false);
				mUserDetailsVO.setMsg(tempdata.getString("msg"));
				return responseVO;
			}

			else {

				mUserDetailsVO = new UserDetailsVO();
				mUserDetailsVO.setStatus(true);

			}

			// If "address" is absent or not an array, the outer catch returns responseVO with
			// status and msg already set but no data, so a non-zero status does not guarantee a
			// list.
			JSONArray addressJsonList = tempdata
					.getJSONArray(PARAM_ADDRESS);
			for (int i = 0; i < addressJsonList.length(); i++) {

				UserDetailsVO customer = new UserDetailsVO();

				// Each field below is read in its own try, so a missing key only skips that
				// setter; an element without "company", for example, still adds an entry with its
				// other fields filled.
				JSONObject addressJsonObject = addressJsonList.getJSONObject(i);
				// Defining Attributes

				try {
					customer.setApp_user_firstname(addressJsonObject
							.getString(PARAM_FIRST_NAME));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_lastname(addressJsonObject
							.getString(PARAM_LAST_NAME));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_city_id(addressJsonObject
							.getString(PARAM_CITY_ID));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_state_name(addressJsonObject
							.getString(PARAM_STATE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_state_id(addressJsonObject
							.getString(PARAM_STATE_ID));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// The same country_id value is stored in two fields of the entry.
					customer.setCountry_id(addressJsonObject
							.getString(PARAM_COUNTRY_ID));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_country_id(addressJsonObject
							.getString(PARAM_COUNTRY_ID));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setCountry_name(addressJsonObject
							.getString(PARAM_COUNTRY_NAME));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_address1(addressJsonObject
							.getString(PARAM_ADDRESS_ONE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_address2(addressJsonObject
							.getString(PARAM_ADDRESS_TWO));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_company_name(addressJsonObject
							.getString(PARAM_COMPANY));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setApp_user_zip_id(addressJsonObject
							.getString(PARAM_ZIP_CODE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setAddress_id(addressJsonObject
							.getString(PARAM_ADDRESS_ID));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					customer.setIs_default(addressJsonObject
							.getString(PARAM_IS_DEFAULT));
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					customer.setApp_user_mobileno(addressJsonObject
							.getString(PARAM_MOBILE));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The entry is added even when every field read above failed.
				listPriceSet.add(customer);
			}

			// The list is attached only after the whole array parses; an element that is not a
			// JSON object throws outside the per-field tries, and the outer catch then drops every
			// entry parsed so far.
			responseVO.setData(listPriceSet);

		}

		catch (Exception e) {
			e.printStackTrace();

			mUserDetailsVO = new UserDetailsVO();
			mUserDetailsVO.setStatus(false);
			mUserDetailsVO.setMsg("exception");
		} finally {

		}

		return responseVO;
	}

	/**
	 * Posts the request JSON to url through HttpConnector and returns its JSON reply; each
	 * exception type is logged by name and rethrown unchanged, so the caller sees the original
	 * exception.
	 */
	public JSONObject sendRequest(String url, JSONObject postParameters,
			Context mconnetContext) throws IOException, JSONException {
		ArrayList<Object> listBasicNamesPair = new ArrayList<Object>(
				0);

		try {

			Utility.debugger("jvs URL req" + postParameters.toString());

			JSONObject responseJSON = HttpConnector.getJSONObject(
					url, postParameters);
			return responseJSON;
		} catch (MalformedURLException e) {
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		} catch (SocketTimeoutException e) {
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;

		} catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} catch (JSONException e) {
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		} finally {

		}

	}

	public interface UpdateUI {
		/**
		 * Receives the loaded data.
		 * 
		 * @param type
		 */
		void setData( Object type);
	}
}
