/*
 * Fetches the about pages and the brand and manufacturer availability flags from the social URL
 * webservice, packing them into one ServerResponseVO. fetchAdminDynamicData builds an
 * argument-free request through generateRequestJson and posts it with sendRequest to
 * AllURL.NEW_CRM1_URL plus Tags.SocialURLWebservice. It then copies four scalar fields from data
 * and turns the data.pages array into a list of AboutPageVO, stored as the VO's data. Errors are
 * logged and swallowed, so callers get a VO back that may have only some fields set.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetSocialURLInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.AboutPageVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchLeftAboutPageService {


	//about page
	public static final String PARAM_DATA = "data";
	/**
	 * All keys are read from inside the data object; page_content, page_name and external_url come
	 * from each element of pages.
	 */
	public static final String PARAM_STATUS = "status";
	public static final String PARAM_ABOUT_PAGES = "about_page";
	public static final String PARAM_BRAND_AVAILABLE = "is_brand_available";
	public static final String PARAM_MANUFACTURE_AVAILABLE = "is_manufacture_available";
	public static final String PARAM_PAGES = "pages";
	public static final String PARAM_PAGE_CONTENT = "page_content";
	public static final String PARAM_PAGE_NAME = "page_name";
	public static final String PARAM_EXTERNAL_URL = "external_url";




	/**
	 * method "fetchAdminDynamicData" to fetch the about pages and availability flags.
	 * @param context
	 * @param mStringURL -  url, only logged; the request goes to the social URL webservice.
	 * @return ServerResponseVO  - Class Object
	 */
	public ServerResponseVO fetchAdminDynamicData(Context context, String mStringURL){
		JSONObject responseJSON = null;
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {


			JSONObject requestObject = generateRequestJson();
			Utility.debugger("jvs home Dynamicategory url...."+mStringURL);
			Utility.debugger("jvs home Dynamicategory request...."+requestObject);


			responseJSON = sendRequest(AllURL.NEW_CRM1_URL+Tags.SocialURLWebservice,requestObject);

			// A null reply makes this toString call throw, which the outer catch absorbs, so the
			// VO is returned with nothing set.
			Utility.debugger("jvs home Dynamicategory response...." + responseJSON.toString());

			// All four values are read before any is stored. If one key is missing, getString
			// throws and none of status, about_page or the two flags is set.
			String status = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_STATUS);
			String about_page = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_ABOUT_PAGES);
			String is_brand_available = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_BRAND_AVAILABLE);
			String is_manufacture_available = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_MANUFACTURE_AVAILABLE);


			serverResponseVO.setStatus(status);
			serverResponseVO.setAbout_page(about_page);
			serverResponseVO.setBrandavailable(is_brand_available);
			serverResponseVO.setManufactureavailable(is_manufacture_available);




			//parsing

			AboutPageVO aboutpagevo = new AboutPageVO();
			ArrayList<AboutPageVO> aboutpagelist = new ArrayList<AboutPageVO>();



			// Reached only after the four values are stored, so if pages is missing or not an
			// array the flags survive but no data list is set.
			JSONArray jArrData = responseJSON.getJSONObject(PARAM_DATA).getJSONArray(PARAM_PAGES);
				for (int x = 0; x < jArrData.length(); x++) {
					aboutpagevo = new AboutPageVO();
					JSONObject jObjData = jArrData.getJSONObject(x);
					// Separate try blocks let an entry that lacks one key still be added with that
					// field unset. For example, a page without external_url is kept with only its
					// content and name.
					try {
						aboutpagevo.setPage_content(jObjData.getString(PARAM_PAGE_CONTENT));
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					try {
						aboutpagevo.setPage_name(jObjData.getString(PARAM_PAGE_NAME));
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					try {
						aboutpagevo.setExternal_url(jObjData.getString(PARAM_EXTERNAL_URL));
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					aboutpagelist.add(aboutpagevo);
				}
				serverResponseVO.setData(aboutpagelist);



		} catch (Exception e) {
			// Swallows every failure, including those rethrown by sendRequest, so callers must
			// inspect the VO's fields rather than expect an exception.
			e.printStackTrace();
		}
		return serverResponseVO;
	}



	/**
	 * method "generateRequestJSON" to create request object.
	 *
	 * @return JSONObject - System generated request object in JSON.
	 */
	public JSONObject generateRequestJson() {
		RequestFactory requestFactory = new RequestFactory();
		// GetSocialURLInfo takes no arguments, so the body depends only on what it and
		// RequestFactory supply.
		JSONObject requestJSON = requestFactory.getFinalRequestObject(new GetSocialURLInfo());
		return requestJSON;
	}





	/**
	 * method "sendRequest" to send request on server for about page data.
	 * @param mStringURL -  request url
	 * @param requestObject -  request object
	 * @return JSONObject  - response object
	 */
	public JSONObject sendRequest(String mStringURL, JSONObject requestObject) throws IOException, JSONException{
		new ArrayList<>(0);
		// MalformedURLException and SocketTimeoutException are IOException subclasses and must be
		// caught before it. Each branch logs the exception type and rethrows to
		// fetchAdminDynamicData.
		try {
			JSONObject responseJSON = HttpConnector.getJSONObject(
					mStringURL, requestObject);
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
