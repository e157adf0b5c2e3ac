/*
 * Carries a new address for a user and turns it into a request body whose type is always add,
 * together with the constant seller_id and the account email. The PARAM constants give the wire
 * key for each field, and several differ from the field names. For example, zipCode goes out as
 * postcode, streetAddress as street, telephone as telephone and regionName as region.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class AddAddressInfo extends ParentRequestVO {

	public static final String PARAM_CUSTOMER_ID = "userid", PARAM_TYPE = "type", PARAM_STATE_NAME = "region", PARAM_ADD_ONE = "street",
			PARAM_ADD_TWO = "street1", PARAM_CITY_ID = "city", PARAM_ZIP_CODE = "postcode", PARAM_FIRST_NAME = "firstname",
			PARAM_LAST_NAME = "lastname", PARAM_MOBILE = "telephone", PARAM_COUNTRY_ID = "country_id",
			PARAM_STATE_ID = "region_id", PARAM_COMPANY = "company", PARAM_IS_DEFAULT = "is_default";

	String email, userId, regionName, streetAddress, streetAddressTwo, company, telephone, zipCode, city, firstName, lastName, countryId, regionId, isDefault;

	/**
	 * All fourteen arguments are Strings, and their order (city fourth, company seventh) differs
	 * from the field list, so a swapped argument compiles and sends a value under the wrong key.
	 */
	public AddAddressInfo(String email, String userId, String regionName, String city, String streetAddress,
			String streetAddressTwo, String company, String zipCode, String firstName, String lastName,
			String telephone, String countryId, String regionId, String isDefault) {
		this.email = email;
		this.userId = userId;
		this.regionName = regionName;
		this.city = city;
		this.streetAddress = streetAddress;
		this.streetAddressTwo = streetAddressTwo;
		this.company = company;
		this.zipCode = zipCode;
		this.firstName = firstName;
		this.lastName = lastName;
		this.telephone = telephone;
		this.countryId = countryId;
		this.regionId = regionId;
		this.isDefault = isDefault;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		// JSONObject.put drops the key when given a null value, so a null field such as company is
		// left out of the body rather than sent as null.
		try {

			jsonObject.put("seller_id", Tags.SUPPLIER_ID);
			jsonObject.put("email", email);
			jsonObject.put(PARAM_TYPE, "add");
			jsonObject.put(PARAM_CUSTOMER_ID, userId);
			jsonObject.put(PARAM_STATE_NAME, regionName);
			jsonObject.put(PARAM_ADD_ONE, streetAddress);
			jsonObject.put(PARAM_ADD_TWO, streetAddressTwo);
			jsonObject.put(PARAM_CITY_ID, city);
			jsonObject.put(PARAM_ZIP_CODE, zipCode);
			jsonObject.put(PARAM_FIRST_NAME, firstName);
			jsonObject.put(PARAM_LAST_NAME, lastName);
			jsonObject.put(PARAM_MOBILE, telephone);
			jsonObject.put(PARAM_COUNTRY_ID, countryId);
			jsonObject.put(PARAM_STATE_ID, regionId);
			jsonObject.put(PARAM_COMPANY, company);
			jsonObject.put(PARAM_IS_DEFAULT, isDefault);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
