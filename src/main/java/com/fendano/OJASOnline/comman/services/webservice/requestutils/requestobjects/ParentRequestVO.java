/*
 * Base type for every request object here; each subclass returns its payload from generateRequest.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public abstract class ParentRequestVO {
	public abstract JSONObject generateRequest();
}
