/*
 * Builds the body of a price-drop alert request from the user, the product sku, the alert type,
 * the quantity, the price and the platform, then adds the seller id from Tags. RequestWrapper
 * places the result under data.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class PriceDropInfo extends ParentRequestVO {

	/**
	 * Price and quantity stay strings and are sent as JSON strings, not numbers; for example, a
	 * price of "499" is written as "price":"499".
	 */
	String email, alertType, userId, productHomeType, sku, maximumQuantity, price, platform;

	public PriceDropInfo(String email, String alertType, String userId, String productHomeType, String sku, String maximumQuantity, String price, String platform) {
		this.email = email;
		this.alertType = alertType;
		this.userId = userId;
		this.productHomeType = productHomeType;
		this.sku = sku;
		this.maximumQuantity = maximumQuantity;
		this.price = price;
		this.platform = platform;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("alert_type", alertType);
			object.put("userid", userId);
			object.put("product_home_type", productHomeType);
			object.put("sku", sku);
			object.put("maximum_quantity", maximumQuantity);
			object.put("price", price);
			object.put("platform", platform);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
