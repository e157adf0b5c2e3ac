/*
 * Builds the body of an OTP login check from the email and the entered code, plus the seller id
 * from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyLoginWithOtpInfo extends ParentRequestVO {

	String email, otp;

	public VerifyLoginWithOtpInfo(String email, String otp) {
		this.email = email;
		this.otp = otp;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("otp", otp);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
