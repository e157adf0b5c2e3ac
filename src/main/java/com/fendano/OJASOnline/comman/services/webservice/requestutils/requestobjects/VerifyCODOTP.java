/*
 * Builds the body that verifies a cash-on-delivery OTP. It holds the email, the user id, the
 * mobile number, the code entered, and the device type and id, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyCODOTP extends ParentRequestVO {

	String email, userId, mobile, otp, deviceType, deviceId;

	/**
	 * Six positional strings; the otp goes fourth, between mobile and deviceType.
	 */
	public VerifyCODOTP(String email, String userId, String mobile, String otp, String deviceType, String deviceId) {
		this.email = email;
		this.userId = userId;
		this.mobile = mobile;
		this.otp = otp;
		this.deviceType = deviceType;
		this.deviceId = deviceId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("userid", userId);
			object.put("mobile", mobile);
			object.put("otp", otp);
			object.put("device_type", deviceType);
			object.put("device_id", deviceId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
