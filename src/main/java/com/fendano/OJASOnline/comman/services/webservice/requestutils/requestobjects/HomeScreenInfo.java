/*
 * Builds the JSON body for a home-screen request from a user id, email and group id, plus the
 * seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class HomeScreenInfo  extends ParentRequestVO {

	public static final String PARAM_GROUP_ID = "group_id";
	
	String userId, email, groupId;
	
	public HomeScreenInfo(String userId, String email, String groupId) {
		this.userId = userId;
		this.email = email;
		this.groupId = groupId;
	}


	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", userId);
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("email", email);
			// Only group_id has a named constant; the other keys are written as literals, so
			// renaming a key means editing this method.
			object.put(PARAM_GROUP_ID, groupId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
