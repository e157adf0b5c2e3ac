/*
 * Builds the JSON body for a password change: the email, the current password (sent as
 * "current_password"), the new password and its confirmation, plus the seller id from Tags. Both
 * new-password fields are sent as given and are not compared here.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class ChangePasswordInfo extends ParentRequestVO {

	String email, oldPassword, newPassword, confirmPassword;

	public ChangePasswordInfo(String email, String oldPassword, String newPassword, String confirmPassword) {
		this.email = email;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.confirmPassword = confirmPassword;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		// A null argument leaves its key out, since put with a null value removes the mapping.
		try {
			object.put("email", email);
			object.put("current_password", oldPassword);
			object.put("new_password", newPassword);
			object.put("confirm_password", confirmPassword);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also returned after an error, holding whichever keys were put before it.
		return object;
	}
}
