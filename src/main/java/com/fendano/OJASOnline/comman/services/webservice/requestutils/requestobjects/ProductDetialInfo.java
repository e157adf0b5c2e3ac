/*
 * Builds the body of a product-detail request: product, user, email, group and device fields, each
 * under its own snake_case or joined key.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class ProductDetialInfo extends ParentRequestVO {

	String productId, userId, sellerId, email, groupId, deviceId, deviceType, deviceToken;

	public ProductDetialInfo(String productId, String userId, String sellerId, String email, String groupId, String deviceId, String deviceType, String deviceToken) {
		this.productId = productId;
		this.userId = userId;
		this.sellerId = sellerId;
		this.email = email;
		this.groupId = groupId;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceToken = deviceToken;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("productid", productId);
			object.put("userid", userId);
			// Unlike most request objects here, the seller id comes from the caller rather than
			// from Tags.SUPPLIER_ID, so whatever sellerId was passed decides this key; a null
			// leaves it out.
			object.put("seller_id", sellerId);
			object.put("email", email);
			object.put("group_id", groupId);
			object.put("device_id", deviceId);
			object.put("device_type", deviceType);
			object.put("device_token", deviceToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
