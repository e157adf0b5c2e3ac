/*
 * Builds the JSON body that removes one entry from a user's cart, naming both the product id and
 * the cart item id, together with the user's email, the user id and the seller id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class DeleteCartInfo extends ParentRequestVO {

	String email, userId, productId, itemId;

	public DeleteCartInfo(String email, String userId, String productId, String itemId) {
		this.email = email;
		this.userId = userId;
		this.productId = productId;
		this.itemId = itemId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		// Any null argument leaves its key out of the body rather than sending a null.
		try {
			object.put("email", email);
			object.put("userid", userId);
			object.put("productid", productId);
			object.put("itemid", itemId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
