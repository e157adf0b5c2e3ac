/*
 * Packs an email, order id, return id and product id, plus the seller id from Tags, into the JSON
 * body of a return-detail request. The PARAM_ constants are the key names that generateRequest
 * writes.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetReturnDetailInfo  extends ParentRequestVO {
	
	public static final String PARAM_USER_EMAIL = "email";
	public static final String PARAM_ORDER_ID = "order_id";
	public static final String PARAM_RETURN_ID = "return_id";
	public static final String PARAM_PRODUCT_ID = "product_id";
	public static final String PARAM_SELLER_ID = "seller_id";
	
	String email, orderId, returnId, productId;
	
	public GetReturnDetailInfo(String email, String orderId, String returnId,String productId) {
		this.email = email;
		this.orderId = orderId;
		this.returnId = returnId;
		this.productId = productId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		// Any exception from put is printed and the object filled so far is returned, so callers
		// get a partial body rather than an error.
		try {
			object.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
			object.put(PARAM_USER_EMAIL, email);
			object.put(PARAM_ORDER_ID, orderId);
			object.put(PARAM_RETURN_ID, returnId);
			object.put(PARAM_PRODUCT_ID, productId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
