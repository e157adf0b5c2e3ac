/*
 * Builds a JSON request body from a name, email, comment and user id, plus the current text of a
 * set of form fields and a map of chosen option values, and adds Tags.SUPPLIER_ID under seller_id.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import android.widget.EditText;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactUsInfo extends ParentRequestVO {

	String name, email, comment, userId;
	List<String> fieldKeys;
	/**
	 * Paired by index with fieldKeys. Each key takes the text that the EditText at the same
	 * position holds when generateRequest runs.
	 */
	List<EditText> fieldValues;
	HashMap<String, String> selectedValues;

	public ContactUsInfo(String name, String email, String comment, String userId, List<String> fieldKeys,
			List<EditText> fieldValues, HashMap<String, String> selectedValues) {
		this.name = name;
		this.email = email;
		this.comment = comment;
		this.userId = userId;
		this.fieldKeys = fieldKeys;
		this.fieldValues = fieldValues;
		this.selectedValues = selectedValues;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("name", name);
			object.put("email", email);
			object.put("comment", comment);
			object.put("userid", userId);
			object.put("seller_id", Tags.SUPPLIER_ID);
			// the feedback form's text fields, each under its form key
			for (int i = 0; i < fieldKeys.size(); i++) {
				object.put(fieldKeys.get(i), fieldValues.get(i).getText().toString());
			}
			// the feedback form's option fields (rating images), each under its form key
			for (Map.Entry<String, String> entry : selectedValues.entrySet()) {
				object.put(entry.getKey(), entry.getValue());
			}
		} catch (Exception e) {
			// Any failure, such as fieldValues being shorter than fieldKeys, is only printed, and
			// the object built up to that point is still returned.
			e.printStackTrace();
		}
		return object;
	}
}
