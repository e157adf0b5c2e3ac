/*
 * Builds the JSON body for editing an address. It fixes type to edit and adds Tags.SUPPLIER_ID as
 * seller_id alongside the user, device and address values.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class EditAddressInfo extends ParentRequestVO {

	String userId, deviceId, deviceToken, addressId, firstName, lastName, addressLineOne, addressLineTwo, city, state, pincode, country, mobile, landmark, addressType;

	public EditAddressInfo(String userId, String deviceId, String deviceToken, String addressId, String firstName, String lastName, String addressLineOne, String addressLineTwo, String city, String state, String pincode, String country, String mobile, String landmark, String addressType) {
		this.userId = userId;
		this.deviceId = deviceId;
		this.deviceToken = deviceToken;
		this.addressId = addressId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.addressLineOne = addressLineOne;
		this.addressLineTwo = addressLineTwo;
		this.city = city;
		this.state = state;
		this.pincode = pincode;
		this.country = country;
		this.mobile = mobile;
		this.landmark = landmark;
		this.addressType = addressType;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("type", "edit");
			// With org.json, putting a null value removes the key, so any argument passed as null
			// is absent from the request.
			object.put("userid", userId);
			object.put("device_id", deviceId);
			object.put("device_token", deviceToken);
			object.put("address_id", addressId);
			object.put("firstname", firstName);
			object.put("lastname", lastName);
			object.put("street", addressLineOne);
			object.put("street1", addressLineTwo);
			object.put("city", city);
			object.put("region", state);
			object.put("postcode", pincode);
			object.put("country_id", country);
			object.put("telephone", mobile);
			object.put("landmark", landmark);
			object.put("address_type", addressType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
