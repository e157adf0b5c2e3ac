/*
 * Builds a request body holding only Tags.SUPPLIER_ID under seller_id. The class takes no
 * constructor arguments and keeps no state.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class FeedbackForm extends ParentRequestVO {

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
