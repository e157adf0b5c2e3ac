/*
 * Sends a sales-representative / help-us-serve request and reads back two option lists.
 * getSalesRespHelpUsServeData builds the request through RequestFactory and sends it with the URL
 * via sendRequest. It then passes the reply to parseAllData, which fills a SalesRepreHelpUS from
 * the sales_representative and help_us_serve arrays. Any exception during the round trip yields an
 * empty ServerResponseVO.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.HelpusSalesRepresentativeInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.HelpUsServe;
import com.fendano.OJASOnline.vos.SalesRepreHelpUS;
import com.fendano.OJASOnline.vos.SalesRepres;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesRespHelpUsServe {
    
    /**
     * Both arrays share one entry shape, an id key and a value key, so PARAM_ID/PARAM_HELP_US_ID
     * and PARAM_NAME/PARAM_TITLE hold equal strings.
     */
    public static final String PARAM_SALES_REP = "sales_representative";
	public static final String PARAM_HELP_US_SERVE = "help_us_serve";
	public static final String PARAM_ID = "id";
	public static final String PARAM_NAME = "value";
	public static final String PARAM_HELP_US_ID = "id";
	public static final String PARAM_TITLE = "value";
	
	/**
	 * HelpusSalesRepresentativeInfo takes product_id before phone, so this method passes them in
	 * the reverse of its own parameter order.
	 */
	public JSONObject generateRequestJson(String sales_representative_id, String help_us_serve_id, String phone, String product_id) {
		RequestFactory factory = new RequestFactory();
		JSONObject requestJson = factory.getFinalRequestObject(new HelpusSalesRepresentativeInfo(sales_representative_id,help_us_serve_id,product_id,phone));
		return requestJson;
	}
	
	/**
	 * Never returns null: parseAllData always returns an object, and the catch substitutes an
	 * empty ServerResponseVO if building or sending the request fails.
	 */
	public ServerResponseVO getSalesRespHelpUsServeData(Context context, String url,String sales_representative_id,String help_us_serve_id,String product_id,String phone) {
	    ServerResponseVO serverResponseVO = null;
		try {
					
			JSONObject requestJSON = generateRequestJson(sales_representative_id,help_us_serve_id,phone,product_id);
			Utility.debugger("jvs getSalesRespHelpUsServeData url....." + url);
			Utility.debugger("jvs getSalesRespHelpUsServeData requestJSON....." + requestJSON);
			JSONObject responseJSON = sendRequest(url, requestJSON, context);
				Utility.debugger("jvs getSalesRespHelpUsServeData responseJSON....." + responseJSON);
				serverResponseVO = parseAllData(context, responseJSON);
					
		} catch (Exception e) {
			e.printStackTrace();
			serverResponseVO = new ServerResponseVO();
		}
		return serverResponseVO;
	}
	
	/**
	 * Status and msg are both required. If either is missing or either array is absent, the catch
	 * returns the VO without data, though status may already be set. Data is set only after both
	 * lists are built, so a missing help_us_serve array also discards the sales reps already
	 * parsed.
	 */
	public ServerResponseVO parseAllData(Context context, JSONObject responseJSON) {
		SalesRepres	   salesRepres = new SalesRepres();
		HelpUsServe	   helpUsServe = new HelpUsServe();
		SalesRepreHelpUS salesRepresHelpUS = new SalesRepreHelpUS();
		
		ArrayList<SalesRepres> salesRepresArrayList = new ArrayList<SalesRepres>();
		ArrayList<HelpUsServe> helpUsServeArrayList = new ArrayList<HelpUsServe>();
		ArrayList<Object> apiModelsArrayList = new ArrayList<Object>();
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			JSONObject detail=responseJSON.getJSONObject("data");
			serverResponseVO.setStatus(String.valueOf(detail.getInt("status")));
			serverResponseVO.setMsg(detail.getString("msg"));
					
			
			
			JSONArray salesRepJsonArray=detail.getJSONArray(PARAM_SALES_REP);
			for (int j = 0; j < salesRepJsonArray.length(); j++) {
				salesRepres = new SalesRepres();
				JSONObject jsonObject = salesRepJsonArray.getJSONObject(j);
			
				// An entry missing id or value is still added with that field unset. An entry that
				// is not a JSON object aborts the whole parse through the outer catch.
				try {
					salesRepres.setId(jsonObject.getString(PARAM_ID));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					salesRepres.setName(jsonObject.getString(PARAM_NAME));
				} catch (Exception e) {
					e.printStackTrace();
				}
				salesRepresArrayList.add(salesRepres);
				 // Clearing the local only drops this reference; the list still holds the object.
				 salesRepres=null;
			}
			
			salesRepresHelpUS.setSalesRepreVo(salesRepresArrayList);
			
			JSONArray helpUSJsonObject=detail.getJSONArray(PARAM_HELP_US_SERVE);
			for (int i = 0; i < helpUSJsonObject.length(); i++) {
				helpUsServe = new HelpUsServe();
				JSONObject jsonObject = helpUSJsonObject.getJSONObject(i);
		
				try {
					helpUsServe.setHelp_us_id(jsonObject.getString(PARAM_HELP_US_ID));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					helpUsServe.setTitle(jsonObject.getString(PARAM_TITLE));
				} catch (Exception e) {
					e.printStackTrace();
				}
				helpUsServeArrayList.add(helpUsServe);
				helpUsServe = null;
			}
			
			salesRepresHelpUS.setHelpUsServeVo(helpUsServeArrayList);
			serverResponseVO.setData(salesRepresHelpUS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverResponseVO;
	}
	
	/**
	 * Passes the URL and request JSON to HttpConnector.getJSONObject. Each exception is logged
	 * with its type and rethrown, with the IOException subclasses caught first as the compiler
	 * requires.
	 */
	public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws IOException, JSONException {
		ArrayList<Object> params = new ArrayList<Object>(0);
		
		JSONObject responseJSON = null;
	try {
			responseJSON = HttpConnector.getJSONObject(url, requestJSON);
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
		
		return responseJSON;
	}
}
