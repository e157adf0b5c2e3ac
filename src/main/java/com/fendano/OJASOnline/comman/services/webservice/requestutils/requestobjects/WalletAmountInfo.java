/*
 * Builds the body of a wallet request from the user id, the grand total, the shipping amount and
 * the wallet amount, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class WalletAmountInfo extends ParentRequestVO {

	String userId, grandTotal, shipping, walletAmount;

	public WalletAmountInfo(String userId, String grandTotal, String shipping, String walletAmount) {
		this.userId = userId;
		this.grandTotal = grandTotal;
		this.shipping = shipping;
		this.walletAmount = walletAmount;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", userId);
			object.put("grandtotal", grandTotal);
			object.put("shipping", shipping);
			// The wallet amount is sent under the shorter key wallet_amt; every amount stays a
			// string.
			object.put("wallet_amt", walletAmount);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
