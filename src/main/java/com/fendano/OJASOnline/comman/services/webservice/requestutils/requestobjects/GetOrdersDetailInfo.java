/*
 * Holds a seller id, user id and order id and turns them into the JSON body of an order-detail
 * request.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class GetOrdersDetailInfo  extends ParentRequestVO {
	
	public static final String PARAM_USER_ID = "userid";
	public static final String PARAM_ORDER_ID = "order_id";
	public static final String PARAM_SELLER_ID = "seller_id";
	
	String sellerId, userId, orderId;
	
	public GetOrdersDetailInfo(String sellerId, String userId, String orderId) {
		this.sellerId = sellerId;
		this.userId = userId;
		this.orderId = orderId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// Unlike most request classes in this package, the seller id here comes from the
			// caller and not from Tags.SUPPLIER_ID, so the caller decides which seller is queried.
			object.put(PARAM_SELLER_ID, sellerId);
			object.put(PARAM_USER_ID, userId);
			object.put(PARAM_ORDER_ID, orderId);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
