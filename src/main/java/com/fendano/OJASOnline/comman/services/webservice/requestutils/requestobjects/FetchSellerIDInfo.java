/*
 * Builds a request body from a device id and a device token, plus Tags.SUPPLIER_ID under
 * seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class FetchSellerIDInfo extends ParentRequestVO {

	/**
	 * A null id or token leaves that key out, since org.json's put removes a key when given a null
	 * value.
	 */
	String deviceId, deviceToken;

	public FetchSellerIDInfo(String deviceId, String deviceToken) {
		this.deviceId = deviceId;
		this.deviceToken = deviceToken;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("device_token", deviceToken);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
