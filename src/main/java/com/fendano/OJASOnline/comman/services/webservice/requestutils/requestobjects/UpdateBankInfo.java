/*
 * Builds the body of a bank-details update. It holds the user id, the bank name, the account
 * number, the IFSC code, a type and the bank id, plus the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class UpdateBankInfo extends ParentRequestVO {

	String userId, bankName, bankAccountNumber, bankIfsc, type, bankId;

	public UpdateBankInfo(String userId, String bankName, String bankAccountNumber, String bankIfsc, String type, String bankId) {
		this.userId = userId;
		this.bankName = bankName;
		this.bankAccountNumber = bankAccountNumber;
		this.bankIfsc = bankIfsc;
		this.type = type;
		this.bankId = bankId;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("userid", userId);
			// The seller id sits second here, but the members of a JSON object are unordered, so
			// its position has no meaning.
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put("bank_name", bankName);
			object.put("bank_account_number", bankAccountNumber);
			object.put("bank_ifsc", bankIfsc);
			object.put("type", type);
			object.put("bank_id", bankId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
