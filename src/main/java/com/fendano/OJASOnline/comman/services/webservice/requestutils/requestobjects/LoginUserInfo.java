/*
 * Builds the JSON body of a login request: email, user id, password, device id, type and token,
 * client IP address, and the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class LoginUserInfo extends ParentRequestVO {

	String deviceId = "", deviceToken = "", email = "",userId = "", password = "", deviceType = "", ipAddress = "";

	/**
	 * The argument order differs from the field order: email, user id, password, device id, device
	 * token, device type, ip address.
	 */
	public LoginUserInfo(String email, String userId, String password, String deviceId, String deviceToken,String deviceType, String ipAddress) {
		this.email = email;
		this.password = password;
		this.deviceId = deviceId;
		this.deviceToken = deviceToken;

		this.userId = userId;
		this.deviceType = deviceType;
		this.ipAddress = ipAddress;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", userId);
			object.put("email", email);
			object.put("password", password);
			object.put("device_id", deviceId);
			object.put("device_type", deviceType);
			object.put("device_token", deviceToken);
			object.put("seller_id", Tags.SUPPLIER_ID);
			// An exception from any put is printed and the partly filled body is still returned.
			object.put("ip_address",ipAddress);


		} catch (Exception e) {

			e.printStackTrace();
		}

		return object;
	}

}
