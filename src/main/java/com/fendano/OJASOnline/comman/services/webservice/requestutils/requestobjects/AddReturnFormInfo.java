/*
 * Gathers the fields of a product return request and builds its JSON body, adding seller_id from
 * Tags.SUPPLIER_ID. The keys come from the PARAM constants. The images entry is an array whose
 * only element comes from the static FragmentAddReturnForm.createCustomOptionJsonSingleNew, called
 * when generateRequest runs. The body therefore reflects what that method returns at call time,
 * not when this object was built.
 */
package com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects;

import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.views.FragmentAddReturnForm;
import com.fendano.OJASOnline.vos.ImageVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddReturnFormInfo extends ParentRequestVO {

	/**
	 * These are the wire keys for the return request; for example, the order id goes out as
	 * order_id and the consignment number as customer_consignment_number.
	 */
	public static final String PARAM_ORDERID = "order_id", PARAM_PRODUCT_ID = "product_id", PARAM_PRODUCT_QTY = "product_qty",
			PARAM_REASON_ID = "reason_id", PARAM_USERID = "userid", PARAM_CONSIGNMENT = "customer_consignment_number",
			PARAM_INFO = "additional_information", PARAM_PACKAGE_CONDITION = "package_condition",
			PARAM_DELIVERY_STATUS = "delivery_status", PARAM_RESOLUTION_TYPE = "resolution_type", PARAM_EMAIL = "email", PARAM_IMAGES = "images";

	String orderId, productId, productQty, reasonId, userId, consignmentNumber, additionalInformation, packageCondition,
			deliveryStatus, resolutionType, email;

	/**
	 * The text fields arrive as Strings in one long positional list, so swapping two of them
	 * compiles and sends values under the wrong keys.
	 */
	public AddReturnFormInfo(String orderId, String productId, String productQty, String reasonId, String userId,
			String consignmentNumber, String additionalInformation, String packageCondition, String deliveryStatus,
			String resolutionType, String email, ArrayList<ImageVO> returnImages) {
		this.orderId = orderId;
		this.productId = productId;
		this.productQty = productQty;
		this.reasonId = reasonId;
		this.userId = userId;
		this.consignmentNumber = consignmentNumber;
		this.additionalInformation = additionalInformation;
		this.packageCondition = packageCondition;
		this.deliveryStatus = deliveryStatus;
		this.resolutionType = resolutionType;
		this.email = email;
	}

	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(PARAM_ORDERID, orderId);
			jsonObject.put(PARAM_PRODUCT_ID, productId);
			jsonObject.put(PARAM_PRODUCT_QTY, productQty);
			jsonObject.put(PARAM_REASON_ID, reasonId);
			jsonObject.put(PARAM_USERID, this.userId);
			jsonObject.put(PARAM_CONSIGNMENT, consignmentNumber);
			jsonObject.put(PARAM_INFO, additionalInformation);
			jsonObject.put(PARAM_PACKAGE_CONDITION, packageCondition);
			jsonObject.put(PARAM_DELIVERY_STATUS, deliveryStatus);
			jsonObject.put(PARAM_RESOLUTION_TYPE, resolutionType);
			jsonObject.put(PARAM_EMAIL, email);
			jsonObject.put("seller_id", Tags.SUPPLIER_ID);
			// JSONArray.put appends even a null element, so the images array always has length
			// one.
			JSONArray productJSON = new JSONArray();
			productJSON.put(FragmentAddReturnForm.createCustomOptionJsonSingleNew());

			Utility.debugger("jvs put productJSON...." + productJSON);
			jsonObject.put("images", productJSON);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
