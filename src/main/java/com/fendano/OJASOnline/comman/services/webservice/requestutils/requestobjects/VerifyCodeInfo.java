/*
 * Builds the body of a sign-up code check. It holds the email, the signup mode, the country code,
 * the screen size, the phone model and the app version code, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class VerifyCodeInfo extends ParentRequestVO {

	String email, signupMode, countryCode, screenWidth, screenHeight, phoneModel, appVersionCode;

	public VerifyCodeInfo(String email, String signupMode, String countryCode, String screenWidth, String screenHeight, String phoneModel, String appVersionCode) {
		this.email = email;
		this.signupMode = signupMode;
		this.countryCode = countryCode;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.phoneModel = phoneModel;
		this.appVersionCode = appVersionCode;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("email", email);
			object.put("signup_mode", signupMode);
			object.put("country_code", countryCode);
			// Screen width, screen height and the app version code are sent as the strings given,
			// not as JSON numbers.
			object.put("screen_width", screenWidth);
			object.put("screen_height", screenHeight);
			object.put("phone_model", phoneModel);
			object.put("app_version_code", appVersionCode);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
