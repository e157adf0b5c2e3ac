/*
 * Turns a product id into the JSON body of a review request, pairing it with the seller id from
 * Tags under the keys named by its two constants.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetReviewInfo  extends ParentRequestVO {
	
	public static final String PARAM_PRODUCT_ID = "product_id";
	public static final String PARAM_SELLER_ID = "seller_id";
	
	/**
	 * This is the only value the caller supplies; it is stored as given and not checked.
	 */
	String productId;
	public GetReviewInfo(String productId) {
		this.productId = productId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put(PARAM_PRODUCT_ID, productId);
			object.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
