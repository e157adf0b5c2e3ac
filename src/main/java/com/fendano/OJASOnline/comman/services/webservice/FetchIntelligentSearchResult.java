/*
 * Builds an intelligent-search request, posts it through HttpConnector and turns the reply into a
 * ServerResponseVO holding a list of ProductList items. fetchIntelligentSearch drives the flow.
 * generateRequestJson wraps the arguments in a HomeIntelligentSearchInfo via RequestFactory,
 * sendRequest posts it and rethrows any failure, and parseSearchData maps the data.details array
 * to products. The status strings "1" and "0" in the returned VO tell callers whether products
 * were found, and no state is kept between calls.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData.ProductList;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.HomeIntelligentSearchInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchIntelligentSearchResult {

	//intelligent search
	public static final String PARAM_DATA = "data";
	/**
	 * Keys read from the response: status, msg and details sit under the data object, and the
	 * remaining four are read from each details entry.
	 */
	public static final String PARAM_DETAILS = "details";
	public static final String PARAM_STATUS = "status";
	public static final String PARAM_MSG = "msg";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_SKU = "sku";
	public static final String PARAM_PRODUCTID = "productid";
	public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";



	/**
	 * method "fetchIntelligentSearch" to create request for intelligent search.
	 * @param context
	 * @param mStringURL -  url to send request.
	 * @param searchkeyword -  searchkeyword string .
	 * @param iscategorysearch - iscategorysearch string.
	 * @param categoryid - categoryid string.
	 * @param page - page string.
	 * @param device_id- device_id string
	 * @param device_token - device_token string
	 * @param email - email string
	 * @return ServerResponseVO  - Class Object
	 */
	public ServerResponseVO fetchIntelligentSearch(Context context, String mStringURL,String searchkeyword, String iscategorysearch, String categoryid, String page, String device_id, String device_token, String email){
		JSONObject responseJSON = null;
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			JSONObject requestObject = generateRequestJson(searchkeyword,iscategorysearch,categoryid,page,device_id,device_token,email);
			Utility.debugger("jvs intelligent search mStringURL....."+mStringURL);

			// sendRequest rethrows network and JSON errors, so they land in the catch below rather
			// than coming back as a null response.
			responseJSON = sendRequest(mStringURL,requestObject,context);

			// A null reply skips all parsing and returns serverResponseVO exactly as it was
			// created.
			if(responseJSON != null){
				// getString returns a numeric 1 as "1", so both numeric and text status match. Any
				// other value sets status 0 with no message, while a missing data or status key
				// throws into the catch.
				if(responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_STATUS).equalsIgnoreCase("1")){
					Utility.debugger("jvs intelligent search response...." + responseJSON);
					/** Parse JSON **/
					ArrayList<ProductList> categorylist = parseSearchData(context, responseJSON);
					// An empty details array is reported as a failure, status 0 with the
					// error_response string, even though the server said 1.
					if (categorylist != null && categorylist.size() > 0) {
						serverResponseVO.setData(categorylist);
						serverResponseVO.setStatus("1");
					} else {
						serverResponseVO.setStatus("0");
						serverResponseVO.setMsg(context.getResources().getString(R.string.error_response));
					}
				}
				else{
					serverResponseVO.setStatus("0");
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			// Swaps in a fresh VO, so a failure part way through never returns an object with only
			// some fields set.
			serverResponseVO = new ServerResponseVO();
		}
		return serverResponseVO;
	}

	/**
	 * method "generateRequestJson" to create request object.
	 * @param searchkeyword - searchkeyword string
	 * @param iscategorysearch - iscategorysearch string.
	 * @param page - page string.
	 * @param categoryid - categoryid string.
	 * @param device_id- device_id string
	 * @param device_token - device_token string
	 * @param email - email string
	 * @return JSONObject - System generated request object in JSON.
	 */
	public JSONObject generateRequestJson(String searchkeyword,String iscategorysearch, String page,
										  String categoryid, String device_id, String device_token, String email) {
		RequestFactory requestFactory = new RequestFactory();
		// RequestFactory turns the HomeIntelligentSearchInfo, built from this method's parameters
		// in their declared order, into the JSON body that sendRequest posts.
		JSONObject requestJSON = requestFactory.getFinalRequestObject(new HomeIntelligentSearchInfo(searchkeyword,iscategorysearch,page,categoryid,device_id,device_token,email));
		Utility.debugger("jvs intelligent search requestObject..."+requestJSON.toString());
		return requestJSON;
	}

	/**
	 * Reads data.status as an int and returns an empty list when it is 0; otherwise it maps each
	 * details entry to a ProductList. The ServerResponseVO built here is local and never returned,
	 * so only the list reaches the caller. If the outer parse fails, for example when details is
	 * missing, the list built so far is returned, never null.
	 */
	public ArrayList<ProductList> parseSearchData(Context context,JSONObject responseJSON){
		ProductList productListobj = new ProductList();
		ArrayList<ProductList> productlist = new ArrayList<>();
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try{
			JSONObject jObjDataMain=responseJSON.getJSONObject(PARAM_DATA);
			// getInt also accepts a numeric string such as "1". A non-numeric value throws into
			// the outer catch and yields an empty list.
			int status=jObjDataMain.getInt(PARAM_STATUS);
			serverResponseVO.setStatus(String.valueOf(status));
			serverResponseVO.setMsg(jObjDataMain.getString(PARAM_MSG));
			if(status==0){
				ProductList modal = new ProductList();
				modal.setStatus(false);
				modal.setMsg(jObjDataMain.getString(PARAM_MSG));
				return productlist;
			}else{
				ProductList modal=new ProductList();
				modal.setStatus(true);
			}
			// parse product details
			JSONArray jArrProducts = jObjDataMain.getJSONArray(PARAM_DETAILS);
			for (int i = 0; i < jArrProducts.length(); i++) {


				productListobj = new ProductList();
				JSONObject jObjproducts = jArrProducts.getJSONObject(i);
				// Each field has its own try, so a missing key leaves only that field unset. For
				// example, with three entries where the second lacks sku, all three are still
				// added and only the second has no sku.
				try {
					productListobj.setSku(jObjproducts.getString(PARAM_SKU));
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				try {
					productListobj.setName(jObjproducts.getString(PARAM_NAME));
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				try {
					productListobj.setProduct_id(jObjproducts.getString(PARAM_PRODUCTID));
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				try {
					productListobj.setProduct_detail_type(jObjproducts.getString(PARAM_PRODUCT_DETAIL_TYPE));
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				productlist.add(productListobj);
			}

			serverResponseVO.setData(productlist);

		} catch (Exception e) {
			e.printStackTrace();
			ProductList modal = new ProductList();
			modal.setStatus(false);
			modal.setMsg("exception");
		}
		return productlist;
	}



	/**
	 * method "sendRequest" to send request on server for search data.
	 * @param mStringURL -  request url
	 * @param requestObject -  request object
	 * @param context
	 * @return JSONObject  - response object
	 */
	public JSONObject sendRequest(String mStringURL, JSONObject requestObject,Context context) throws IOException, JSONException{
		new ArrayList<>(0);
		// The catch order is required because MalformedURLException and SocketTimeoutException are
		// subclasses of IOException and must come before it. Each branch only logs the exception
		// type and rethrows.
		try {
			JSONObject responseJSON = HttpConnector.getJSONObject(mStringURL, requestObject);
			return responseJSON;

		} catch (MalformedURLException e) {
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		} catch (SocketTimeoutException e) {
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} catch (JSONException e) {
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		}
	}








}
