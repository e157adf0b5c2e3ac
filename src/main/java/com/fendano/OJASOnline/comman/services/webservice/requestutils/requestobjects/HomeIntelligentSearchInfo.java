/*
 * Builds the JSON body of a home-screen search request: the search text under key q, plus the
 * user, group and device values given to the constructor and the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class HomeIntelligentSearchInfo  extends ParentRequestVO {
	
	public static final String PARAM_SEARCH_WORD = "q";
	
	/**
	 * query holds the caller's search text and is sent unchanged; the class does no trimming or
	 * validation, so any such step has to happen before construction.
	 */
	String query, userId, email, groupId, deviceId, deviceType, deviceToken;
	
	public HomeIntelligentSearchInfo(String query, String userId, String email, String groupId, 
			String deviceId, String deviceType, String deviceToken) {
		this.query = query;
		this.userId = userId;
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
			object.put(PARAM_SEARCH_WORD, query);
			object.put("userid", userId);
			object.put("email", email);
			object.put("group_id", groupId);
			object.put("device_id", deviceId);
			object.put("device_type", deviceType);
			object.put("device_token", deviceToken);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
