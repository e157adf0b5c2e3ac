/*
 * Turns a list of ProductVO items into a wishlist request. Each item supplies its own JSON through
 * generateWishlistJson, and these are collected under products with userid, email and the
 * caller-given seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.vos.ProductVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddToWishlistVO extends ParentRequestVO {
	
	ArrayList<ProductVO> products;
	String userId, email, sellerId;

	public AddToWishlistVO(ArrayList<ProductVO> products, String email, String userId, String sellerId) {
		this.products = products;
		this.email = email;
		this.userId = userId;
		this.sellerId = sellerId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try {

			JSONArray jsonArray = new JSONArray();

			// A null list throws here before any key is added, leaving the body empty; an empty
			// list sends products as [].
			for (ProductVO vo : products) {
				jsonArray.put(vo.generateWishlistJson());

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
