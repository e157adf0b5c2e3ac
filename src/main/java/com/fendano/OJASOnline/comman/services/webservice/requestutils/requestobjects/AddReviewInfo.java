/*
 * Holds one product review from a user and converts it to a request body keyed by the PARAM
 * constants, a literal email key and the constant seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class AddReviewInfo extends ParentRequestVO {

	public static final String PARAM_PRODUCT_ID = "product_id", PARAM_USER_ID = "userid",
			 PARAM_FULL_NAME = "full_name", PARAM_RATING = "rating", PARAM_REVIEW_TITLE = "review_title",
			PARAM_REVIEW_DESCRIPTION = "review_description", PARAM_PRODUCT_TYPE = "product_type",
			PARAM_SELLER_ID = "seller_id";
	
	String productId, userId, email, fullName, rating, reviewTitle, reviewDescription, productType;
	/**
	 * Rating arrives as a String and is sent unchanged, with no range check here, so a score of 5
	 * must already be the text "5".
	 */
	public AddReviewInfo(String productId, String userId, String email, String fullName, String rating, String reviewTitle, String reviewDescription, String productType) {
		// The eight arguments are all Strings in one positional list, so their order must match
		// exactly or values land under the wrong keys.
		this.productId = productId;
		this.userId = userId;
		this.email = email;
		this.fullName = fullName;
		this.rating = rating;
		this.reviewTitle = reviewTitle;
		this.reviewDescription = reviewDescription;
		this.productType = productType;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
			jsonObject.put(PARAM_PRODUCT_ID, productId);
			jsonObject.put(PARAM_USER_ID, userId);
			jsonObject.put("email", email);
			jsonObject.put(PARAM_FULL_NAME, fullName);
			jsonObject.put(PARAM_RATING, rating);
			jsonObject.put(PARAM_REVIEW_TITLE, reviewTitle);
			jsonObject.put(PARAM_REVIEW_DESCRIPTION, reviewDescription);
			jsonObject.put(PARAM_PRODUCT_TYPE, productType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
