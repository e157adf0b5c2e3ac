/*
 * Builds the request that cancels a return, sending its return_id and the customer's email with
 * the constant seller_id; a null value leaves that key out.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class CancelReturnInfo extends ParentRequestVO {

	public static final String PARAM_RETURN_ID = "return_id";
	String returnId, email;

	public CancelReturnInfo(String returnId, String email) {
		this.returnId = returnId;
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAM_RETURN_ID, returnId);
			jsonObject.put("email", email);
			jsonObject.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
