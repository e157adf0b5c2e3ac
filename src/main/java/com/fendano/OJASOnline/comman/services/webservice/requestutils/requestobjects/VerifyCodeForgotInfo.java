/*
 * Builds the body that checks a forgot-password code: the email, the code, and the forgotPassword
 * flag sent as forgot_password, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyCodeForgotInfo extends ParentRequestVO {

	String email, code, forgotPassword;

	public VerifyCodeForgotInfo(String email, String code, String forgotPassword) {
		this.email = email;
		this.code = code;
		this.forgotPassword = forgotPassword;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("code", code);
			object.put("forgot_password", forgotPassword);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
