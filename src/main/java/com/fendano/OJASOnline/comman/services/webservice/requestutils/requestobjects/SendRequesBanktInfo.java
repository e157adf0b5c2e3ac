/*
 * Builds the body of a bank request for a user: the user id, the bank id and the seller id from
 * Tags, all sent as strings.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class SendRequesBanktInfo extends ParentRequestVO {

	String userId, bankId;

	public SendRequesBanktInfo(String userId, String bankId) {
		this.userId = userId;
		this.bankId = bankId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", userId);
			object.put("bank_id", bankId);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
