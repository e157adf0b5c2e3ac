/*
 * Builds the body of a product enquiry form. It holds the sender's name, email, city, phone and
 * message, the user id, and the product's id, sku and name, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class SubmitFormInfo extends ParentRequestVO {

	String firstName, lastName, email, city, phone, message, userId, productId, sku, productName;

	/**
	 * The ten positional string arguments are mapped one to one onto keys in generateRequest; a
	 * caller that changes their order must change every call site.
	 */
	public SubmitFormInfo(String firstName, String lastName, String email, String city, String phone, String message, String userId, String productId, String sku, String productName) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.city = city;
		this.phone = phone;
		this.message = message;
		this.userId = userId;
		this.productId = productId;
		this.sku = sku;
		this.productName = productName;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("first_name", firstName);
			object.put("last_name", lastName);
			object.put("email", email);
			object.put("city", city);
			object.put("phone", phone);
			object.put("message", message);
			object.put("userid", userId);
			object.put("productid", productId);
			object.put("sku", sku);
			object.put("product_name", productName);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
