/*
 * Builds the JSON body for a pending-order request from an order id, user id and email, plus the
 * seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class PendingOrderInfo  extends ParentRequestVO {
	
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_ORDER_ID = "order_id";
	public static final String PARAM_Email_ID = "email";
	
	String orderId, userId,email;
	
	/**
	 * Order id comes first in the signature, then user id and email; they are written under the
	 * keys order_id, userid and email.
	 */
	public PendingOrderInfo(String orderId, String userId,String email) {
		this.orderId = orderId;
		this.userId = userId;
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put(PARAM_ORDER_ID, orderId);
			object.put(PARAM_Email_ID, email);
			object.put(PARAM_USER_ID, userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
