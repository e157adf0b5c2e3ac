/*
 * Builds the smallest request body here: only the email and the seller id from Tags, for resending
 * a password.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class ResendPasswordwithloginInfo extends ParentRequestVO {

	String email;

	public ResendPasswordwithloginInfo(String email) {
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
