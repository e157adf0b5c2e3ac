/*
 * Builds the request that posts a message on an existing return. The return is identified by its
 * return id and sent with the reopen flag, the customer's consignment number, user id, email and
 * the constant seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class AddReturnMessageInfo extends ParentRequestVO {

	public static final String PARAM_RETURN_ID = "return_id", PARAM_REOPEN = "reopen",
			 PARAM_RETURN_MESSAGE = "return_message", PARAM_USER_ID = "userid",
			 PARAM_CONSIGNMENT_NUMBER = "customer_consignment_number", PARAM_USER_EMAIL = "email",
			 PARAM_SELLER_ID = "seller_id";
	
	 /**
	  * Every value is kept and sent as a String, reopen included, so the caller decides its exact
	  * text form.
	  */
	 String returnId, reopen, consignmentNumber, userId, returnMessage, email;
	 
	public AddReturnMessageInfo(String returnId, String reopen, String consignmentNumber, String userId, String returnMessage, String email) {
		this.returnId = returnId;
		this.reopen = reopen;
		this.consignmentNumber = consignmentNumber;
		this.userId = userId;
		this.returnMessage = returnMessage;
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		// Any field passed as null is dropped from the body by JSONObject.put rather than sent
		// empty.
		try {
			jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
			jsonObject.put(PARAM_RETURN_ID, returnId);
			jsonObject.put(PARAM_REOPEN, reopen);
			jsonObject.put(PARAM_CONSIGNMENT_NUMBER, consignmentNumber);
			jsonObject.put(PARAM_USER_ID, userId);
			jsonObject.put(PARAM_RETURN_MESSAGE, returnMessage);
			jsonObject.put(PARAM_USER_EMAIL, email);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
