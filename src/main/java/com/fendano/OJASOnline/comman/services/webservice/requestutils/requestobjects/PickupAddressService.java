/*
 * Builds the JSON body of a pickup-address request from a latitude, longitude, city, distance and
 * email, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class PickupAddressService  extends ParentRequestVO {
	
	public static final String PARAM_LATTITUDE = "latitude";
	public static final String PARAM_LONGITUDE = "longitude";
	public static final String PARAM_CITY = "city";
	public static final String PARAM_DISTANCE = "distance";
	public static final String PARAM_EMAIL = "email";
	
	/**
	 * All location values are strings sent as given; nothing here parses or range-checks the
	 * coordinates or the distance.
	 */
	String latitude, longitude, city, distance, email;
	public PickupAddressService(String latitude, String longitude, String city, String distance, String email) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.distance = distance;
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			// The keys are written as literals that match the PARAM_ constants, so changing a
			// constant does not change this output.
			object.put("latitude", latitude);
			object.put("longitude", longitude);
			object.put("city", city);
			object.put("distance", distance);
			object.put("email", email);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
