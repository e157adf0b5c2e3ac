/*
 * Builds the JSON body for a related-product request from a product id, user id, email and group
 * id given to the constructor, adding the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetRelatedProductInfo extends ParentRequestVO {
	
	String productId,userId,email,groupId;
	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			// The same product id is sent under both productid and product_id; keep the two in
			// step when changing this.
			object.put("productid", productId);
			object.put("product_id", productId);
			// Paging is not configurable here: page_number is always an empty string.
			object.put("page_number", "");
			object.put("userid", userId);
			object.put("email", email);
			object.put("group_id", groupId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return object;
	}
	public GetRelatedProductInfo(String productId,String userId,String email,String groupId) {
		this.productId = productId;
		this.userId = userId;
		this.email = email;
		this.groupId = groupId;
	}

}
