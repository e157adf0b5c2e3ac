/*
 * Builds the JSON body that removes a product from a user's wishlist. The entry is found by
 * product id alone, with the email, user id and seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class DeleteWishlistInfo extends ParentRequestVO {

	String email, userId, productId;

	public DeleteWishlistInfo(String email, String userId, String productId) {
		this.email = email;
		this.userId = userId;
		this.productId = productId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		// A null argument drops its key, since put removes a mapping given null.
		try {
			object.put("email", email);
			object.put("userid", userId);
			object.put("productid", productId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
