/*
 * Holds the fields of a forgot-password call and turns them into the flat JSON body that
 * generateRequest returns, with the seller id taken from Tags.SUPPLIER_ID. RequestWrapper later
 * nests this body under the data key.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class ForgotPasswordInfo extends ParentRequestVO {

	String email, deviceId, deviceToken, deviceType, passwordAvailable;

	public ForgotPasswordInfo(String email, String deviceId, String deviceToken, String deviceType, String passwordAvailable) {
		this.email = email;
		this.deviceId = deviceId;
		this.deviceToken = deviceToken;
		this.deviceType = deviceType;
		this.passwordAvailable = passwordAvailable;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("device_id", deviceId);
			object.put("device_token", deviceToken);
			object.put("device_type", deviceType);
			object.put("password_available", passwordAvailable);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
