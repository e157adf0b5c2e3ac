/*
 * Wraps one zip code, sent under zipcode, with the constant seller_id into a request body.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class CODCheckInfo extends ParentRequestVO {
	public static final String PARAM_ZIPCODE = "zipcode";

	String zipcode = "";

	/**
	 * The empty-string default is always replaced here, so a null zip code leaves the zipcode key
	 * out.
	 */
	public CODCheckInfo(String zipcode) {

		this.zipcode = zipcode;

	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("seller_id", Tags.SUPPLIER_ID);
			jsonObject.put(PARAM_ZIPCODE, zipcode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
