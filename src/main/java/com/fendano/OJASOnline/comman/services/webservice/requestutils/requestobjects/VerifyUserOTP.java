/*
 * Builds the body of a user OTP request from the email, the user id, the device type and id, the
 * mobile number and its phone code, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyUserOTP extends ParentRequestVO {

	String email, userId, deviceType, deviceId, mobile, phoneCode;

	public VerifyUserOTP(String email, String userId, String deviceType, String deviceId, String mobile, String phoneCode) {
		this.email = email;
		this.userId = userId;
		this.deviceType = deviceType;
		this.deviceId = deviceId;
		this.mobile = mobile;
		this.phoneCode = phoneCode;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("userid", userId);
			object.put("device_type", deviceType);
			object.put("device_id", deviceId);
			// The mobile number and the phone code come from separate arguments and are sent
			// apart, never joined into one number.
			object.put("mobile", mobile);
			object.put("phone_code", phoneCode);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
