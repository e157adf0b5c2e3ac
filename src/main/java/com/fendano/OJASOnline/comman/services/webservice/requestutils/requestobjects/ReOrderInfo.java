/*
 * Builds the body of a re-order request: the seller id from Tags, the order id to repeat and the
 * user id, sent as order_id and userid.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class ReOrderInfo extends ParentRequestVO {

	String orderId, userId;

	public ReOrderInfo(String orderId, String userId) {
		this.orderId = orderId;
		this.userId = userId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("order_id", orderId);
			object.put("userid", userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
