/*
 * Builds a request that pairs a category id and type with the device's id, type and token, plus
 * the constant seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class BrandInfoNew extends ParentRequestVO {
	public static final String PARAM_TYPE = "type";

	/**
	 * The single constructor overwrites every empty-string default, so a null argument makes
	 * JSONObject.put omit that key instead of sending an empty value.
	 */
	String type = "";
	String categoryId = "";
	String deviceId = "";
	String deviceType = "";
	String deviceToken = "";

	public BrandInfoNew(String categoryId, String type, String deviceId, String deviceType, String deviceToken) {
		this.categoryId = categoryId;
		this.type = type;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceToken = deviceToken;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("seller_id", Tags.SUPPLIER_ID);
			// The category key is categoryid, with no underscore, unlike device_id and the other
			// device keys.
			jsonObject.put("categoryid", categoryId);
			jsonObject.put(PARAM_TYPE, type);
			jsonObject.put("device_id", deviceId);
			jsonObject.put("device_type", deviceType);
			jsonObject.put("device_token", deviceToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
