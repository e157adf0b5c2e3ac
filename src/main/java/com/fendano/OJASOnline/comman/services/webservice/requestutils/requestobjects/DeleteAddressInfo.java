/*
 * Builds the JSON body that deletes one saved address: the address id, user id and email, the
 * seller id, and a "type" of "delete".
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class DeleteAddressInfo extends ParentRequestVO {

	String email, userId, addressId;

	public DeleteAddressInfo(String email, String userId, String addressId) {
		this.email = email;
		this.userId = userId;
		this.addressId = addressId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("email", email);
			// The constructor takes no type, so this body always names the delete operation.
			object.put("type", "delete");
			object.put("userid", userId);
			object.put("address_id", addressId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On an error the keys put so far are still returned.
		return object;
	}
}
