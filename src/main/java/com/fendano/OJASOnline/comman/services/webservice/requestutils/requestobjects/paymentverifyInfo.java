/*
 * Builds the body of a payment verification request from the given secret key and order id, plus
 * the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class paymentverifyInfo extends ParentRequestVO {

	String secretKey, orderId;

	public paymentverifyInfo(String secretKey, String orderId) {
		this.secretKey = secretKey;
		this.orderId = orderId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("secret_key", secretKey);
			jsonObject.put("order_id", orderId);
			jsonObject.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
