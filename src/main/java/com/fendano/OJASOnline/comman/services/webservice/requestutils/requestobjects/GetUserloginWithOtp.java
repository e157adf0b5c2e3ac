/*
 * Builds the JSON body for an OTP login request from an email and the device id, type and token,
 * plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetUserloginWithOtp extends ParentRequestVO {

	String email, firebaseTokenId, deviceId, deviceType, deviceToken;

	public GetUserloginWithOtp(String email, String deviceId,
			String deviceType, String deviceToken) {
		this.email = email;
		this.firebaseTokenId = firebaseTokenId;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceToken = deviceToken;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("email", email);
			object.put("device_id", deviceId);
			object.put("device_type", deviceType);
			// All four caller values are sent as given; an exception during put is printed and the
			// partly filled object is still returned.
			object.put("device_token", deviceToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
