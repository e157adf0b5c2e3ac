/*
 * Builds the body of a password-change call that carries the username, the user and customer ids,
 * and both the old and the new password. The seller id from Tags is added to it.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class ResendPasswordInfo extends ParentRequestVO {

	/**
	 * The fields keep the constructor values as given; generateRequest maps them to snake_case
	 * keys, and the extra argument goes out under the key extra1.
	 */
	String username, userId, newPassword, customerId, oldPassword, extra;

	public ResendPasswordInfo(String username, String userId, String newPassword, String customerId, String oldPassword, String extra) {
		this.username = username;
		this.userId = userId;
		this.newPassword = newPassword;
		this.customerId = customerId;
		this.oldPassword = oldPassword;
		this.extra = extra;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("username", username);
			object.put("userid", userId);
			object.put("new_password", newPassword);
			object.put("customer_id", customerId);
			object.put("old_password", oldPassword);
			object.put("extra1", extra);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
