/*
 * Builds the JSON body that sends two enable flags, one for sales representative and one for
 * help-us-serve, together with the device id and type and the seller id from Tags.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;

import org.json.JSONObject;

public class HelpusSalesRepresentativeInfo extends ParentRequestVO {

	public static final String PARAM_HELP_US = "enable_help_us_serve";
	public static final String PARAM_SALES_REPRESENTATIVE = "enable_sales_representative";
	
	/**
	 * The flags are strings sent as given; the class does not check or convert their values.
	 */
	String enableSalesRepresentative = "", enableHelpUsServe = "", deviceId = "", deviceType = "";
	
	/**
	 * The sales-representative flag comes first in the signature and help-us-serve second;
	 * swapping the arguments at a call site would swap the two flags in the request.
	 */
	public HelpusSalesRepresentativeInfo(String enableSalesRepresentative, String enableHelpUsServe, String deviceId, String deviceType) {
		this.enableSalesRepresentative = enableSalesRepresentative;
		this.enableHelpUsServe = enableHelpUsServe;
		this.deviceId = deviceId;
		this.deviceType = deviceType;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject object = new JSONObject();
		try {
			object.put("seller_id", Tags.SUPPLIER_ID);
			object.put(PARAM_SALES_REPRESENTATIVE, enableSalesRepresentative);
			object.put(PARAM_HELP_US,enableHelpUsServe);
			object.put("device_id",deviceId);
			object.put("device_type",deviceType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
