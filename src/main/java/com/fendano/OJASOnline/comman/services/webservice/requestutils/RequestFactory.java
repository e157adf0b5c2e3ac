/*
 * Turns any ParentRequestVO into the final request JSON by wrapping it in a RequestWrapper and
 * returning that wrapper's generateRequest result.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.RequestWrapper;

import org.json.JSONObject;

public class RequestFactory {
	
	public JSONObject getFinalRequestObject(ParentRequestVO requestVO) {
		
		RequestWrapper wrapper = new RequestWrapper(requestVO);
		return wrapper.generateRequest();
	}

}
