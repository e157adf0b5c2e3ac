/*
 * Builds the body of a recently-viewed-products request from the user id and email, plus the
 * seller id from Tags, all as string entries.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class RecentlyViewedInfo extends ParentRequestVO {

	String userId, email;

	public RecentlyViewedInfo(String userId, String email) {
		this.userId = userId;
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", userId);
			object.put("email", email);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
