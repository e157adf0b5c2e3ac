/*
 * Builds the JSON body that reports a device's identity and screen details, each passed in as a
 * string, plus Tags.SUPPLIER_ID as seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class FetchDeviceInfo extends ParentRequestVO {

	/**
	 * All values are kept as strings, so numeric ones such as screenWidth reach the JSON as text,
	 * not numbers.
	 */
	String deviceId, date, screenWidth, deviceType, email, deviceName, osVersion, screenResolution;

	public FetchDeviceInfo(String deviceId, String date, String screenWidth, String deviceType, String email, String deviceName, String osVersion, String screenResolution) {
		this.deviceId = deviceId;
		this.date = date;
		this.screenWidth = screenWidth;
		this.deviceType = deviceType;
		this.email = email;
		this.deviceName = deviceName;
		this.osVersion = osVersion;
		this.screenResolution = screenResolution;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("device_id", deviceId);
			object.put("date", date);
			object.put("screen_width", screenWidth);
			object.put("device_type", deviceType);
			object.put("email", email);
			object.put("device_name", deviceName);
			object.put("os_version", osVersion);
			object.put("screen_resolution", screenResolution);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
