/*
 * Builds the body of a profile update. It holds the user's names, two address lines, mobile,
 * country, state, city, zip code, company, contact number and phone code, plus the seller id from
 * Tags. Each value is copied unchanged into its own key.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class UpdateUserProfileInfo extends ParentRequestVO {

	String userId, firstName, lastName, addressOne, addressTwo, mobile, country, countryId, state, stateId, city, zipcode, companyName, contactNo, phoneCode;

	/**
	 * All fifteen arguments are positional strings; the neighbouring pairs, such as country and
	 * countryId or mobile and contactNo, would still compile if swapped, so keep the order exact.
	 */
	public UpdateUserProfileInfo(String userId, String firstName, String lastName, String addressOne, String addressTwo, String mobile, String country, String countryId, String state, String stateId, String city, String zipcode, String companyName, String contactNo, String phoneCode) {
		this.userId = userId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.addressOne = addressOne;
		this.addressTwo = addressTwo;
		this.mobile = mobile;
		this.country = country;
		this.countryId = countryId;
		this.state = state;
		this.stateId = stateId;
		this.city = city;
		this.zipcode = zipcode;
		this.companyName = companyName;
		this.contactNo = contactNo;
		this.phoneCode = phoneCode;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", userId);
			object.put("first_name", firstName);
			object.put("last_name", lastName);
			object.put("address1", addressOne);
			object.put("address2", addressTwo);
			object.put("mobile", mobile);
			// Country and state are sent both as names and as ids, each from its own argument, so
			// nothing here checks that the name matches the id.
			object.put("country", country);
			object.put("country_id", countryId);
			object.put("state", state);
			object.put("state_id", stateId);
			object.put("city", city);
			object.put("zipcode", zipcode);
			object.put("company_name", companyName);
			object.put("contact_no", contactNo);
			object.put("phone_code", phoneCode);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
