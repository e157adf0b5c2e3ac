/*
 * Builds the JSON body for a guest-user request from a device id, device token and device type,
 * adding the seller id from Tags. generateRequest writes four keys: the three device values and
 * seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GuestUserInfo  extends ParentRequestVO {

	public static final String PARAM_DEVICE_TYPE = "device_type";
	public static final String PARAM_DEVICE_ID = "device_id";
	public static final String PARAM_DEVICE_TOKEN = "device_token";
	public static final String PARAM_LAST_UPDATED_TIME = "last_updated_time";
	public static final String PARAM_PHONE_CODE = "phone_code";
	public static final String PARAM_EMAIL = "email";
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_FIRST_NAME = "first_name";
	public static final String PARAM_LAST_NAME = "last_name";
	public static final String PARAM_MOBILE = "mobile";
	public static final String PARAM_PASSWORD = "password";
	public static final String PARAM_SELLER_ID = "seller_id";
	
	
	/**
	 * The empty-string defaults are always overwritten by the constructor, which stores its
	 * arguments as given, nulls included.
	 */
	String deviceId = "", deviceToken = "", deviceType = "";
	/**
	 * The arguments run id, token, type, while the JSON is written id, type, token; a call site
	 * that passes them in the wrong order sends the token as the type.
	 */
	public GuestUserInfo(String deviceId, String deviceToken, String deviceType) {
		this.deviceId = deviceId;
		this.deviceToken = deviceToken;
		this.deviceType = deviceType;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put(PARAM_DEVICE_ID, deviceId);
			object.put(PARAM_DEVICE_TYPE, deviceType);
			object.put(PARAM_DEVICE_TOKEN, deviceToken);
			object.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
