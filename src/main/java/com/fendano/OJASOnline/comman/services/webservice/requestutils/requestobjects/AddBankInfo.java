/*
 * Packages a user's bank name, account number and IFSC code with the constant seller_id into a
 * request body.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class AddBankInfo extends ParentRequestVO {
	
	String userId, bankName, bankAccountNumber, bankIfsc, type;
	
	public AddBankInfo(String userId, String bankName, String bankAccountNumber, String bankIfsc, String type) {
		this.userId = userId;
		this.bankName = bankName;
		this.bankAccountNumber = bankAccountNumber;
		this.bankIfsc = bankIfsc;
		this.type = type;
		
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userid",userId);
			jsonObject.put("seller_id", Tags.SUPPLIER_ID);

			jsonObject.put("bank_name",bankName);
			jsonObject.put("bank_account_number",bankAccountNumber);
			jsonObject.put("bank_ifsc",bankIfsc);
			// Unlike the address request, type is whatever the caller passed, not a constant
			// action word; a null type leaves the key out.
			jsonObject.put("type",type);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
