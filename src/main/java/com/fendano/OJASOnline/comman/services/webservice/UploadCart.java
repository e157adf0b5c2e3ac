/*
 * Sends cart and order JSON to server endpoints and turns each JSON reply into a ServerResponseVO.
 * Every upload method calls sendRequest, then reads fields from the reply's "data" object into the
 * value object; they differ only in which keys they expect. Each upload method swallows any
 * exception, so a caller always gets a ServerResponseVO back, holding only the fields set before
 * the failure. uploadCartPhase1 also builds a TaxChargeVO2 with shipping options, coupons and
 * totals, and stores or clears the payment method list through DBService.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.CounponlistTypeVO;
import com.fendano.OJASOnline.vos.PaymentVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.ShippingTypeVO;
import com.fendano.OJASOnline.vos.TaxChargeVO2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadCart {
	
 	/**
 	 * Posts obj to url through HttpConnector.getJSONObject and returns its parsed reply. Each
 	 * caught exception is printed and then thrown again unchanged, so callers still see the
 	 * failure. The context argument is not read here.
 	 */
 	public  JSONObject sendRequest(String url, JSONObject  obj, Context context) throws IOException, JSONException{
		ArrayList<Object> nameValuePairs = null;
		
 		nameValuePairs = new ArrayList<Object>(0);
 		Utility.debugger("jvs get info URL.." + url);
 		JSONObject mResponseObject = null;
 		
 		try {
 			mResponseObject = HttpConnector.getJSONObject(url, obj);
	
 		}
 		catch (MalformedURLException e) {
			e.printStackTrace();
			throw e;

		} 
		catch (SocketTimeoutException e) {
			e.printStackTrace();
			throw e;

		}
		catch (IOException e) {
			e.printStackTrace();
			throw e;

		    }
		catch (JSONException e) {
			e.printStackTrace();
			throw e;

		    }
		catch (Exception e) {
			e.printStackTrace();
			throw e;

		    }
		return  mResponseObject;
	
	}
 	
	/**
	 * Reads msg, status and order_number from the reply's "data" object. If the request fails or
	 * "data" lacks a key, the exception is caught and the fields not yet set stay unset; for
	 * example, a reply without order_number still yields msg and status.
	 */
	public ServerResponseVO uploadCart(Context context, JSONObject obj, String url) {
		JSONObject mResponseObject = null;
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			mResponseObject = sendRequest(url, obj, context);

			System.out.println("jvs Order response " + mResponseObject);
			// A null reply from sendRequest raises a NullPointerException here, which the catch
			// below absorbs.
			responseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
			responseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));

			responseVO.setData(mResponseObject.getJSONObject("data").getString("order_number"));

		}  
		catch (Exception e) {
			e.printStackTrace();
		}

		return responseVO;

	}
	/**
	 * Expects "data.details" to carry the payment gateway fields. getString throws on the first
	 * missing key, so every later field in this block stays unset.
	 */
	public ServerResponseVO uploadCartCCAvenue(Context context, JSONObject obj, String url) {
		JSONObject mResponseObject = null;
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			mResponseObject = sendRequest(url, obj, context);
			responseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
			responseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));
			JSONObject detatilsObj = 	mResponseObject.getJSONObject("data").getJSONObject("details");
			responseVO.setUrl(detatilsObj.getString("order_id"));
			responseVO.setUrl(detatilsObj.getString("url"));
			responseVO.setUrl(detatilsObj.getString("url2"));
			responseVO.setEncRequest(detatilsObj.getString("encRequest"));
			responseVO.setAccess_code(detatilsObj.getString("access_code"));
			// The data field takes the details "url2" value.
			responseVO.setData(detatilsObj.getString("url2"));
		}  
		catch (Exception e) {
			e.printStackTrace();
		}

		return responseVO;

	}

	/**
	 * Like uploadCartCCAvenue, but reads only order_id and url from "details" and puts url into
	 * data.
	 */
	public ServerResponseVO uploadCartCCAvenueNew(Context context, JSONObject obj, String url) {
		JSONObject mResponseObject = null;
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			mResponseObject = sendRequest(url, obj, context);
			Utility.debugger("jvs Order response...." +mResponseObject);
			responseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
			responseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));
			JSONObject detatilsObj = 	mResponseObject.getJSONObject("data").getJSONObject("details");
			responseVO.setUrl(detatilsObj.getString("order_id"));
			responseVO.setUrl(detatilsObj.getString("url"));
			responseVO.setData(detatilsObj.getString("url"));
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return responseVO;

	}
	/**
	 * Reads the same three keys as uploadCart: msg, status and order_number from "data".
	 */
	public ServerResponseVO uploadCartCCAvenueOldResponse(Context context, JSONObject obj, String url) {
		JSONObject mResponseObject = null;
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			mResponseObject = sendRequest(url, obj, context);
			responseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
			responseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));

			responseVO.setData(mResponseObject.getJSONObject("data").getString("order_number"));

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return responseVO;

	}
	/**
	 * Reads the same three keys as uploadCart: msg, status and order_number from "data".
	 */
	public ServerResponseVO uploadCartLatest(Context context, JSONObject obj, String url) {
		JSONObject mResponseObject = null;
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			mResponseObject = sendRequest(url, obj, context);

			responseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
			responseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));

			responseVO.setData(mResponseObject.getJSONObject("data").getString("order_number"));

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return responseVO;

	}
	//newpayment
	public ServerResponseVO uploadCartNewPaymentMethod(Context context, JSONObject obj, String url) {
		JSONObject mResponseObject = null;
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			Utility.debugger("jvs url..." +url);
			Utility.debugger("jvs authorize requestObject..." +obj);
			mResponseObject = sendRequest(url, obj, context);
			Utility.debugger("jvs authorize responseObject..." +mResponseObject);
			responseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
			responseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));
			if(mResponseObject.getJSONObject("data").getString("status").equalsIgnoreCase("1")) {
				if (mResponseObject.getJSONObject("data").has("order_number")) {
					String order_number =	mResponseObject.getJSONObject("data").getString("order_number");
					responseVO.setOrder_id(order_number);
					responseVO.setData(order_number);
				}
				else if(!mResponseObject.getJSONObject("data").has("order_number")){

					JSONObject detatilsObj = mResponseObject.getJSONObject("data").getJSONObject("details");
					responseVO.setUrl(detatilsObj.getString("url"));
					responseVO.setOrder_id(detatilsObj.getString("order_id"));
					responseVO.setData(detatilsObj.getString("url"));
					// This inner catch keeps a failure on the optional key from reaching the outer
					// handler, so the url and order id set above are kept.
					try {
						if (detatilsObj.has("amazon_after_loggedin_url")) {
							responseVO.setAmazon_after_loggedin_url(detatilsObj.getString("amazon_after_loggedin_url"));

						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return responseVO;

	}

	/**
	 * Reads the url directly from "data", not from a "details" object, and stores it as both url
	 * and data.
	 */
	public ServerResponseVO uploadCartPaypal(Context context, JSONObject obj, String url) {
		JSONObject mResponseObject = null;
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			mResponseObject = sendRequest(url, obj, context);
			responseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
			responseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));
			responseVO.setUrl(mResponseObject.getJSONObject("data").getString("url"));
			responseVO.setData(mResponseObject.getJSONObject("data").getString("url"));
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return responseVO;

	}

	/**
	 * Builds a TaxChargeVO2 from a cart-pricing reply. It only replaces the raw "data" string as
	 * the data field at the end, if no step outside the inner try blocks failed.
	 */
	public ServerResponseVO uploadCartPhase1(Context context, JSONObject obj, String url) {
		JSONObject mResponseObject = null;
		ServerResponseVO responseVO = new ServerResponseVO();
		try {
			mResponseObject = sendRequest(url, obj, context);
			Utility.debugger("jvs Order response.." +mResponseObject);
			TaxChargeVO2 chargeVO = new TaxChargeVO2();
			responseVO.setMsg(mResponseObject.getJSONObject("data").getString("msg"));
			responseVO.setStatus(mResponseObject.getJSONObject("data").getString("status"));
			// The raw JSON text is stored first, so it is what data holds if a later step throws.
			// A missing "shipping" array on the next line is one such step.
			responseVO.setData(mResponseObject.getJSONObject("data").toString());
			JSONArray shippingArray = mResponseObject.getJSONObject("data").getJSONArray("shipping");
			//couponlist
			if(mResponseObject.getJSONObject("data").has("coupon_list")) {
				JSONArray couponArray = mResponseObject.getJSONObject("data").getJSONArray("coupon_list");
				ArrayList<CounponlistTypeVO>  counponlistTypeVOS = new ArrayList<CounponlistTypeVO>();
				for (int counter = 0; counter < couponArray.length(); counter++) {
					JSONObject mjson = couponArray.getJSONObject(counter);
					CounponlistTypeVO shippingTypeVO = new CounponlistTypeVO();
					// Each coupon field has its own try, so a missing key leaves only that field
					// unset and the coupon is still added.
					try{
						shippingTypeVO.setCoupon_code(mjson.getString("coupon_code"));
					}catch(Exception e){
						e.printStackTrace();
					}
					try{
						shippingTypeVO.setCoupon_description(mjson.getString("coupon_description"));
					}catch(Exception e){
						e.printStackTrace();
					}
					try{
						shippingTypeVO.setCoupon_name(mjson.getString("coupon_name"));
					}catch(Exception e){
						e.printStackTrace();
					}
					counponlistTypeVOS.add(shippingTypeVO);
				}
				chargeVO.setCounponlistTypeVOS(counponlistTypeVOS);
			}

			//tax rate
			try{
				if (!mResponseObject.getJSONObject("data").getString("tax_rate").equalsIgnoreCase("")) {
					chargeVO.setShippingTaxRate(mResponseObject.getJSONObject("data").getDouble("tax_rate"));
				}
			}catch(Exception e){
				chargeVO.setShippingTaxRate(0);
				e.printStackTrace();
			}

			try{
				// getJSONArray throws when the key is missing. The catch then skips both the
				// insert and the removal, so stored payment types stay as they were.
				JSONArray paymentArray = mResponseObject.getJSONObject("data").getJSONArray("payment_methods");
				DBService serv = new DBService();
                        if(paymentArray != null && paymentArray.length() > 0)
                        {
                            // A non-empty array is wrapped as {"payment_methods": [...]} and saved
                            // under Tags.SUPPLIER_ID. An empty array clears the stored payment
                            // types instead.
                            JSONObject mainPayObj = new JSONObject();
                            mainPayObj.put("payment_methods", paymentArray);
                            
                            PaymentVO payVO = new PaymentVO();
                            payVO.setSupplierID(Tags.SUPPLIER_ID);
                            payVO.setParamJSON(mainPayObj.toString());
                            serv.insertPaymentTypes(context,payVO);
                        }
                        else
                        {
                        	serv.removePaymentTypes(context);
                        }
			}catch(Exception e){
				e.printStackTrace();
			}

			ArrayList<ShippingTypeVO>  sippingTypeVOs = new ArrayList<ShippingTypeVO>();
			// A shipping element that is not a JSON object makes getJSONObject throw to the outer
			// catch. In that case no charge object is attached.
			for (int counter = 0; counter < shippingArray.length(); counter++) {
				JSONObject mjson = shippingArray.getJSONObject(counter);
				ShippingTypeVO shippingTypeVO = new ShippingTypeVO();
				try{
					shippingTypeVO.setShippingCode(mjson.getString("code"));
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					shippingTypeVO.setShippingTitle(mjson.getString("title"));
				}catch(Exception e){
					e.printStackTrace();
				}

				try{
					shippingTypeVO.setShippingPrice(mjson.getDouble("price"));
				}catch(Exception e){
					e.printStackTrace();
				}

				try{
					shippingTypeVO.setShippingPrice(mjson.getDouble("price"));
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					// Tax on each option is a percentage of its price: a price of 50 at a tax rate
					// of 18 gives 50 * 18 / 100 = 9.0.
					shippingTypeVO.setShippingTaxAmount((shippingTypeVO.getShippingPrice()*chargeVO.getShippingTaxRate())/100);
				}catch(Exception e){
					e.printStackTrace();
				}
				sippingTypeVOs.add(shippingTypeVO);

			}
			chargeVO.setSippingTypeVOs(sippingTypeVOs);

			//taxamount
			try {
				chargeVO.setTaxAmount(mResponseObject.getJSONObject("data").getDouble("tax"));
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setTaxAmount(0);
			}

			//sub total
			try {
				chargeVO.setSubTotal(mResponseObject.getJSONObject("data").getDouble("subtotal"));
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setSubTotal(0);
			}

			//discount
			try {
				chargeVO.setDiscount(mResponseObject.getJSONObject("data").getDouble("discount"));
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setDiscount(0);
			}

			//couponStatus
			try{
				chargeVO.setCouponStatus(mResponseObject.getJSONObject("data").getString("coupon_status"));
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setCouponStatus("");
			}
			try{
				chargeVO.setCouponMessage(mResponseObject.getJSONObject("data").getString("coupon_msg"));
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setCouponMessage("");
			}

			try{
				chargeVO.setShippingMessage(mResponseObject.getJSONObject("data").getString("shipping_msg"));
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setShippingMessage("");
			}
			try{
				// Keys checked with has() are optional. When absent, the field is left as
				// TaxChargeVO2 sets it, not reset to an empty string.
				if( mResponseObject.getJSONObject("data").has("shipping_msg_amt")) {
					chargeVO.setShippingMessageAmt(mResponseObject.getJSONObject("data").getString("shipping_msg_amt"));
				}
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setShippingMessage("");
			}
			try{
				if( mResponseObject.getJSONObject("data").has("shipping_rule_msg")) {
					chargeVO.setShippingRuleMessage(mResponseObject.getJSONObject("data").getString("shipping_rule_msg"));
				}

			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setShippingRuleMessage("");
			}
			try{
				if( mResponseObject.getJSONObject("data").has("shipping_rule_amt")) {
					chargeVO.setShippingRuleMessageAmt(mResponseObject.getJSONObject("data").getString("shipping_rule_amt"));
				}

			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setShippingRuleMessageAmt("");
			}
			try{
				if( mResponseObject.getJSONObject("data").has("wallet_amt")) {
					chargeVO.setWallet_amt(mResponseObject.getJSONObject("data").getString("wallet_amt"));
				}
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setWallet_amt("");
			}
			try{
				chargeVO.setYou_save(mResponseObject.getJSONObject("data").getDouble("you_save"));
			}catch(Exception e){
				e.printStackTrace();
				chargeVO.setYou_save(0);
			}

			// Replaces the raw JSON string stored earlier, so on a fully parsed reply data holds
			// the TaxChargeVO2 rather than text.
			responseVO.setData(chargeVO);

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return responseVO;

	}
}
