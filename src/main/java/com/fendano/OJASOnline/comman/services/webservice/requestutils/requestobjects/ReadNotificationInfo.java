/*
 * Builds the body that marks a notification as read. It holds the user id, the notification id and
 * the seller id from Tags; a null argument drops its key.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class ReadNotificationInfo extends ParentRequestVO {

	String userId, notificationId;

	public ReadNotificationInfo(String userId, String notificationId) {
		this.userId = userId;
		this.notificationId = notificationId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", userId);
			object.put("notification_id", notificationId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
