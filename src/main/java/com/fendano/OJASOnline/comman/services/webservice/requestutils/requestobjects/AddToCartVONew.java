/*
 * Turns a list of StoreProduct items into a cart request. Each item supplies its own JSON through
 * generateCartJson, and these are collected under products with userid, email and the caller-given
 * seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.vos.StoreProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddToCartVONew extends ParentRequestVO {

	ArrayList<StoreProduct> products;
	String userId, email, sellerId;

	public AddToCartVONew(ArrayList<StoreProduct> products, String email, String userId, String supplierId) {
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

			// A null list throws here before any key is added, leaving the body empty; an empty
			// list sends products as [].
			for (StoreProduct vo : products) {
				jsonArray.put(vo.generateCartJson());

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
