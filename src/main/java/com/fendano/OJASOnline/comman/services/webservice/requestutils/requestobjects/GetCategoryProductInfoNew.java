/*
 * Carries every input of a product search or category listing and turns it into one flat JSON
 * body. That body holds the category, the query, the price range, the filter, the user, the page,
 * the sort, the group, the type and the device fields, plus the seller id from Tags. All values
 * are sent as JSON strings.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class GetCategoryProductInfoNew extends ParentRequestVO {

	String categoryId, searchText, minPrice, maxPrice, filterAttribute, userId, email, pageNumber, sortType, groupId, type, deviceId, deviceType, deviceToken;

	/**
	 * All fourteen arguments are positional strings, so callers must keep this exact order;
	 * swapping two, such as minPrice and maxPrice, still compiles but sends the values under each
	 * other's keys.
	 */
	public GetCategoryProductInfoNew(String categoryId, String searchText, String minPrice, String maxPrice, String filterAttribute, String userId, String email, String pageNumber, String sortType, String groupId, String type, String deviceId, String deviceType, String deviceToken) {
		this.categoryId = categoryId;
		this.searchText = searchText;
		this.minPrice = minPrice;
		this.maxPrice = maxPrice;
		this.filterAttribute = filterAttribute;
		this.userId = userId;
		this.email = email;
		this.pageNumber = pageNumber;
		this.sortType = sortType;
		this.groupId = groupId;
		this.type = type;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceToken = deviceToken;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("categoryid", categoryId);
			// The search text goes out under the one-letter key q; a null text leaves q out of the
			// body instead of sending an empty query.
			object.put("q", searchText);
			object.put("min_price", minPrice);
			object.put("max_price", maxPrice);
			object.put("filter_attribute", filterAttribute);
			object.put("userid", userId);
			object.put("email", email);
			object.put("page_number", pageNumber);
			object.put("sort_type", sortType);
			object.put("group_id", groupId);
			object.put("type", type);
			object.put("device_id", deviceId);
			object.put("device_type", deviceType);
			object.put("device_token", deviceToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
