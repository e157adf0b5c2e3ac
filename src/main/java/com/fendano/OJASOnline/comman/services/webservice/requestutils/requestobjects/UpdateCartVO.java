/*
 * Turns a list of cart rows plus the user and seller into one JSON body. It holds a products array
 * built from each row's updateCartJson, and the userid, email and seller_id keys. The seller id is
 * the supplierId passed in, not a value read from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.vos.ProductDetailVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request of UpdateCartWebservice: the cart rows whose quantity changed ({productid, qty, itemid} each,
 * ProductDetailVO.updateCartJson), with the user and the seller.
 */
public class UpdateCartVO extends ParentRequestVO {

	ArrayList<ProductDetailVO> products;
	String email, userId, sellerId;

	public UpdateCartVO(ArrayList<ProductDetailVO> products, String email, String userId, String supplierId) {
		this.products = products;
		this.email = email;
		this.userId = userId;
		this.sellerId = supplierId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {

			JSONArray jsonArray = new JSONArray();

			// Each ProductDetailVO adds one element, in list order. An empty list sends an empty
			// products array; a null list throws here and is caught below, which leaves the whole
			// object with no keys.
			for (ProductDetailVO vo : products) {
				jsonArray.put(vo.updateCartJson());
			}

			json.put("products", jsonArray);
			json.put("userid", userId);
			json.put("email", email);
			json.put("seller_id", sellerId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

}
