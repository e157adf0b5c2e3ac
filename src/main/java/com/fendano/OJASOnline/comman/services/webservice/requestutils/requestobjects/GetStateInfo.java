/*
 * Builds the JSON body of a state-list request for one country: the seller id from Tags plus the
 * caller's country code under the countrycode key.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetStateInfo extends ParentRequestVO {

	public static final String PARAM_COUNTRY_CODE = "countrycode";
	
	/**
	 * Stored as given; no format is enforced on the code.
	 */
	String countryCode;
	
	public GetStateInfo(String countryCode) {
		this.countryCode = countryCode;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put(PARAM_COUNTRY_CODE, countryCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
