/*
 * Collects the email, user id and device id, type and token passed in, and writes them with the
 * seller id from Tags into the JSON body of a user-verification request.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetVerifyUserInfo  extends ParentRequestVO {
	
	String email, deviceId, deviceType, deviceToken, userId;
	
	/**
	 * The arguments run email, user id, then the three device values; the fields are declared in a
	 * different order, so check call sites against this signature.
	 */
	public GetVerifyUserInfo(String email, String userId, String deviceId,
							 String deviceType, String deviceToken) {
		this.email = email;
		this.userId = userId;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceToken = deviceToken;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("email", email);
			object.put("userid", userId);
			object.put("device_id", deviceId);
			object.put("device_type", deviceType);
			object.put("device_token", deviceToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
