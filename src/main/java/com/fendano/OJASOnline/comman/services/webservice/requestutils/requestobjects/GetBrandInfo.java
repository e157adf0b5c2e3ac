/*
 * Builds the request body for fetching the brands of a category. It holds the seller id from Tags,
 * the category id under the key categoryid, and the user key, each as a flat string entry.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetBrandInfo extends ParentRequestVO {

	String categoryId, userKey;

	public GetBrandInfo(String categoryId, String userKey) {
		this.categoryId = categoryId;
		this.userKey = userKey;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("categoryid", categoryId);
			object.put("user_key", userKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
