/*
 * Produces the JSON body for a return-list request: the seller id from Tags and the caller's
 * email.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetReturnListInfo extends ParentRequestVO {

	/**
	 * Set once in the constructor; a null email leaves the email key out, because JSONObject.put
	 * with a null value removes the key.
	 */
	String email;
	public GetReturnListInfo(String email) {
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("email", email);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
