/*
 * Wraps one email address into the JSON body of a newsletter request, with the seller id from
 * Tags, under the keys its two constants name.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class NewsletterInfo extends ParentRequestVO {
	
	public static final String PARAM_EMAIL = "email";
	public static final String PARAM_SELLER_ID = "seller_id";
	
	/**
	 * The empty default is always overwritten by the constructor.
	 */
	String email = "";
	
	public NewsletterInfo(String email) {
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put(PARAM_EMAIL, email);
			object.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	
}
