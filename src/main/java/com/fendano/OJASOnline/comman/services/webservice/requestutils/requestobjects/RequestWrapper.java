package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Puts a request object's JSON under the "data" envelope that every JSON service posts.
 */
public class RequestWrapper {

	public static final String PARAM_DATA = "data";

	ParentRequestVO requestVO;

	public RequestWrapper(ParentRequestVO requestVO) {
		this.requestVO = requestVO;
	}

	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAM_DATA, requestVO.generateRequest());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
