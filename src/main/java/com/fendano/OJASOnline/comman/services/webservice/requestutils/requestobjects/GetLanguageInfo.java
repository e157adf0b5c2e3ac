/*
 * Builds the JSON body for a language-info request from values given at construction, adding the
 * shared seller id from Tags. Callers construct it once and read the payload through
 * generateRequest, which ParentRequestVO declares.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetLanguageInfo extends ParentRequestVO {

	public static final String VERSION = "app_version";
	public static final String DATE = "date";
	
	/**
	 * The empty-string defaults are always overwritten by the constructor, so a null argument
	 * stays null.
	 */
	String date = "", deviceId = "", deviceType = "", appVersion = "", languageCode = "";
	
	public GetLanguageInfo(String date, String deviceId, String deviceType, String appVersion, String languageCode) {
		this.date = date;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.appVersion = appVersion;
		this.languageCode = languageCode;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("date", date);
			object.put("device_id", deviceId);
			object.put("device_type", deviceType);
			// This class takes no device token, so the key is always sent with an empty value.
			object.put("device_token", "");
			object.put("app_version", appVersion);
			object.put("language_code", languageCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
