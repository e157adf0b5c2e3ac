/*
 * Builds the body of a category-list request. It holds the seller id from Tags, the given time
 * stamp sent as last_updated_time, and the group id; a null argument leaves its key out of the
 * JSON.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetCategoryInfo extends ParentRequestVO {

	String timeStamp, groupId;

	public GetCategoryInfo(String timeStamp, String groupId) {
		this.timeStamp = timeStamp;
		this.groupId = groupId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("last_updated_time", timeStamp);
			object.put("group_id", groupId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
