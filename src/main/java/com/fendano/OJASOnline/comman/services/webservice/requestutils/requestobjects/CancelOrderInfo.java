/*
 * Builds an order cancellation request whose status is always cancel. The order id, user id,
 * email, password and cancel remarks go out with the constant seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class CancelOrderInfo extends ParentRequestVO {
	/**
	 * The order id key here is orderid, without the underscore of order_id used by the return
	 * requests.
	 */
	public static final String PARAM_ORDER_ID = "orderid", PARAM_STATUS = "status",
			PARAM_SELLER_ID = "seller_id", PARAM_USER_ID = "userid", PARAM_EMAIL = "email",
			PARAM_PASSWORD = "password", PARAM_CANCEL_COMMENT = "cancel_remarks";
	String orderId, userId, email;
	String password;
	String cancelRemarks;

	/**
	 * Constructor
	 * 
	 * @param orderId
	 * @param userId
	 * @param email
	 * @param password
	 * @param cancelRemarks
	 */
	public CancelOrderInfo(String orderId, String userId, String email, String password, String cancelRemarks) {
		this.orderId = orderId;

		this.userId = userId;
		this.email = email;
		this.password = password;
		this.cancelRemarks = cancelRemarks;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
			jsonObject.put(PARAM_ORDER_ID, orderId);
			jsonObject.put(PARAM_STATUS, "cancel");
			jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
			jsonObject.put(PARAM_USER_ID, userId);
			jsonObject.put(PARAM_EMAIL, email);
			jsonObject.put(PARAM_PASSWORD, password);
			// The remarks go out under cancel_remarks; a null remark is omitted by JSONObject.put
			// rather than sent empty.
			jsonObject.put(PARAM_CANCEL_COMMENT, cancelRemarks);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
