/*
 * Builds a JSON body carrying a transaction id and an amount, both as strings, plus
 * Tags.SUPPLIER_ID as seller_id. The amount is not parsed or checked here.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class FetchPaymentInfo extends ParentRequestVO {

	String txnId, amount;

	public FetchPaymentInfo(String txnId, String amount) {
		this.txnId = txnId;
		this.amount = amount;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("txn_id", txnId);
			object.put("amount", amount);
			object.put("seller_id", Tags.SUPPLIER_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
