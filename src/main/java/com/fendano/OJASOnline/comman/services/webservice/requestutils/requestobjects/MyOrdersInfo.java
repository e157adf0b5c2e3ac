/*
 * Builds the JSON body of an order-list request from a seller id and a user id, both supplied by
 * the caller.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class MyOrdersInfo  extends ParentRequestVO {
	
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_SELLER_ID = "seller_id";
	
	String sellerId, userId;
	
	public MyOrdersInfo( String sellerId, String userId) {
		this.sellerId = sellerId;
		this.userId = userId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// The seller id comes from the constructor, not from Tags.SUPPLIER_ID as in most
			// classes of this package.
			object.put(PARAM_SELLER_ID, sellerId);
			object.put(PARAM_USER_ID, userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
