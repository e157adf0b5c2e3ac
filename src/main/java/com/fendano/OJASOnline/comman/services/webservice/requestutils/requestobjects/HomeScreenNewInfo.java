/*
 * Builds the JSON body for a home-screen data request: user id, email, group id, device values,
 * the seller id from Tags, and a get_new_data flag supplied by the caller.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class HomeScreenNewInfo  extends ParentRequestVO {
	
	public static final String PARAM_FLAG = "get_new_data";
	public static final String PARAM_GROUP_ID = "group_id";
	public static final String PARAM_DEVICE_TYPE = "device_type";
	
	
	/**
	 * getNewData is a string flag sent as given under the get_new_data key; the class does not
	 * interpret it.
	 */
	String userId, email,getNewData, groupId, deviceId, deviceType, deviceToken;
	
	/**
	 * Seven string arguments in a fixed order: user id, email, the flag, group id, then device id,
	 * type and token.
	 */
	public HomeScreenNewInfo(String userId, String email, String getNewData, String groupId, 
			String deviceId, String deviceType, String deviceToken) {
		this.userId = userId;
		this.email = email;
		this.getNewData = getNewData;
		this.groupId = groupId;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceToken = deviceToken;
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("userid", userId);
			object.put("email", email);
			object.put(PARAM_FLAG, getNewData);
			object.put(PARAM_GROUP_ID, groupId);
			object.put("device_id", deviceId);
			object.put(PARAM_DEVICE_TYPE, deviceType);
			object.put("device_token", deviceToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
