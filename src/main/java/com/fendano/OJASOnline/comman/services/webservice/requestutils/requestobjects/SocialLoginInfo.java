/*
 * Builds the body of a social-login or sign-up call. It holds the device ids, the credentials, the
 * profile name and image, the mobile number, the country and state ids and the push id, plus the
 * seller id from Tags. Every value is a string copied straight into its snake_case key.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class SocialLoginInfo extends ParentRequestVO {

	String deviceId, deviceToken, email, password, firstName, lastName, socialId, loginType, imageUrl, mobile, countryId, stateId, pushId;

	/**
	 * The thirteen string arguments are positional, so callers must pass them in this order;
	 * firstName and lastName, or countryId and stateId, swapped by mistake would still compile.
	 */
	public SocialLoginInfo(String deviceId, String deviceToken, String email, String password, String firstName, String lastName, String socialId, String loginType, String imageUrl, String mobile, String countryId, String stateId, String pushId) {
		this.deviceId = deviceId;
		this.deviceToken = deviceToken;
		this.email = email;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
		this.socialId = socialId;
		this.loginType = loginType;
		this.imageUrl = imageUrl;
		this.mobile = mobile;
		this.countryId = countryId;
		this.stateId = stateId;
		this.pushId = pushId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("device_token", deviceToken);
			object.put("email", email);
			// Any argument passed as null, password included, drops its key from the body rather
			// than being sent as a JSON null.
			object.put("password", password);
			object.put("first_name", firstName);
			object.put("last_name", lastName);
			object.put("social_id", socialId);
			object.put("login_type", loginType);
			object.put("image_url", imageUrl);
			object.put("mobile", mobile);
			object.put("country_id", countryId);
			object.put("state_id", stateId);
			object.put("push_id", pushId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
