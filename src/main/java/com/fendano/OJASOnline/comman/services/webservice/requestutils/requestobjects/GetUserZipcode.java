/*
 * Wraps a zip code into a one-key JSON body; unlike most classes here it sends no seller id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class GetUserZipcode  extends ParentRequestVO {

	String zipcode,firebaseTokenId;
	
	public GetUserZipcode(String zipcode) {
		this.zipcode = zipcode;
		this.firebaseTokenId = firebaseTokenId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// A null zip code yields an empty object, since put with null removes the key.
			object.put("zipcode", zipcode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return object;
	}

}
