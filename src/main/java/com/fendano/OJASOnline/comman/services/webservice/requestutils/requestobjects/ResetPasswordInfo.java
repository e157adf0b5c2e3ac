/*
 * Builds the body of a reset-password request from the new password, its confirmation and the user
 * id, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class ResetPasswordInfo extends ParentRequestVO {

	String confirmPassword, newPassword, userId;

	public ResetPasswordInfo(String confirmPassword, String newPassword, String userId) {
		this.confirmPassword = confirmPassword;
		this.newPassword = newPassword;
		this.userId = userId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// The object does not compare confirm_password with new_password, so callers that need
			// them equal must check this before building it.
			object.put("confirm_password", confirmPassword);
			object.put("new_password", newPassword);
			object.put("userid", userId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
