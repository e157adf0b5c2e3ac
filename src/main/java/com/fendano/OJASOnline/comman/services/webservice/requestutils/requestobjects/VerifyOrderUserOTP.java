/*
 * Builds the body of an order OTP request from the email, the user id and the device type, plus
 * the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyOrderUserOTP extends ParentRequestVO {

	String email, userId, deviceType;

	public VerifyOrderUserOTP(String email, String userId, String deviceType) {
		this.email = email;
		this.userId = userId;
		this.deviceType = deviceType;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("userid", userId);
			object.put("device_type", deviceType);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
