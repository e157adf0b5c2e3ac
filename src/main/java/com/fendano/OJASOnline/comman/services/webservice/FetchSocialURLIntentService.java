/*
 * A background IntentService that fetches the store's social-media links, about page and home
 * categories from the server and caches them on the device. onCreate reads the supplier id from
 * shared preferences. onHandleIntent builds a request with generateRequestJson, posts it with
 * sendRequest to a fixed URL, and reads the reply's "data" object. A non-empty categories array is
 * written through DBService, while an empty one deletes all rows of homecategory_mst. Non-empty
 * links from "data.info" are saved into the SHARED_PREFRENCE_SOCIAL_URL_DATA preferences, which
 * are cleared first. Failures are printed and otherwise ignored.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.db.helpers.SqliteDB;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetSocialURLInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.HomeCategoryVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchSocialURLIntentService extends IntentService {

	/**
	 * Keys looked up in the server reply. PARAM_DATA and PARAM_INFO_OBJECT name the nesting "data"
	 * then "info" that holds the link fields.
	 */
	public static final String PARAM_DATA = "data";
	public static final String PARAM_INFO_OBJECT = "info";

	public static final String PARAM_FACEBOOK_URL = "facebook_url";
	public static final String PARAM_GOOGLE_URL = "google_plus_url";
	public static final String PARAM_TWITTER_URL = "twitter_url";
	public static final String PARAM_STATUS = "status";
	public static final String PARAM_YOUTUBE_URL = "youtube_url";
	public static final String PARAM_LINKEDIN_URL = "linkedin_url";
	public static final String PARAM_PINTEREST_URL = "pinterest_url";
	public static final String PARAM_INSTAGRAM_URL = "instagram_url";
	public static final String PARAM_ABOUT_PAGES = "about_page";
	public static final String PARAM_CATEGORIES = "categories";

	/**
	 * Created in onCreate and asked for user data at the start of every onHandleIntent.
	 */
	PostParseGet userDataLoader;

	SharedPreferences isLoginSsharedPref;
	/**
	 * Falls back to Tags.SUPPLIER_ID when the preference holds no stored id. It is read once per
	 * service instance, in onCreate.
	 */
	private String mStringSupplierId = "";

	/**
	 * Runs before onHandleIntent, so userDataLoader and mStringSupplierId are ready by the time
	 * the worker thread handles an intent.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		new GetLoginData();
		userDataLoader = new PostParseGet(this);
		isLoginSsharedPref = getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);
		mStringSupplierId = isLoginSsharedPref.getString(Tags.TAG_SUP_ID,
				Tags.SUPPLIER_ID);
	}

	/**
	 * IntentService needs a name for its worker thread, and the class name is used.
	 */
	public FetchSocialURLIntentService() {
		super(FetchSocialURLIntentService.class.getName());
	}

	/**
	 * IntentService calls this on its worker thread, one intent at a time, so the network and
	 * database calls here stay off the UI thread. The intent itself is not read, and every call
	 * performs the same fetch.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		userDataLoader.getUserDataObj(this);

		JSONObject requestJSON;
		SqliteDB aSqliteDB = new SqliteDB(this);

		ServerResponseVO serverResponseVO = new ServerResponseVO();
		ResponseVO iResponseVO = new ResponseVO();
		iResponseVO.setPageId("21");
		iResponseVO.setRequestParams(mStringSupplierId);
		// The response id is the page id "21" followed by the supplier id. For example, supplier
		// "7" gives "217".
		iResponseVO.setResponseId("21"+mStringSupplierId);

		try{
			requestJSON = generateRequestJson();
			Utility.debugger("jvs get social URL request...."+requestJSON);
			
			// The endpoint is AllURL.NEW_CRM1_URL with Tags.SocialURLWebservice appended. A null
			// reply makes the toString call below throw, which skips all caching and lands in the
			// outer catch.
			JSONObject responseJSON = sendRequest(AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice, requestJSON);
			Utility.debugger("jvs get social response...."+responseJSON.toString());

			// status and about_page are required. A reply missing either one aborts here, before
			// the preferences are cleared, so previously cached links stay in place.
			String mStrStatus = responseJSON.getJSONObject("data").getString(
					FetchSocialURLIntentService.PARAM_STATUS);
			String about_page = responseJSON.getJSONObject("data").getString(
					FetchSocialURLIntentService.PARAM_ABOUT_PAGES);

			serverResponseVO.setStatus(mStrStatus);
			serverResponseVO.setAbout_page(about_page);

			SharedPreferences socialURLPref = getSharedPreferences(
					"SHARED_PREFRENCE_SOCIAL_URL_DATA", Context.MODE_PRIVATE);
			// Clearing before the new values are written removes links the server no longer sends.
			// The synchronous commit runs on the worker thread, not the UI thread.
			socialURLPref.edit().clear().commit();

			iResponseVO.setResponse(responseJSON.toString());

			// Category handling has its own try block, so a missing or malformed "categories"
			// array does not stop the social links from being stored.
			try{
				JSONObject iJson = new JSONObject();
				JSONArray categoriesJsonArray = responseJSON.getJSONObject(FetchSocialURLIntentService.PARAM_DATA).getJSONArray(FetchSocialURLIntentService.PARAM_CATEGORIES);
				if(categoriesJsonArray.length()>0){
					// The stored payload is a new object holding only the categories array, for
					// example {"categories":[...]}, saved under the constant Tags.SUPPLIER_ID.
					iJson.put(FetchSocialURLIntentService.PARAM_CATEGORIES, categoriesJsonArray);
					DBService iDBService = new DBService();
					HomeCategoryVO iHomeCategoryVO = new HomeCategoryVO();
					iHomeCategoryVO.setSupplierID(Tags.SUPPLIER_ID);
					iHomeCategoryVO.setParamJSON(iJson.toString());
					iDBService.insertHomeCategories(this, iHomeCategoryVO);
				}else{
					Utility.debugger("jvs category else size...."+categoriesJsonArray.length());
					// no categories in the response: clear the stored home categories
					try{
						// A null where clause deletes every row in homecategory_mst. Errors here
						// are discarded, and close runs in finally so the database is released
						// even when open or delete fails.
						aSqliteDB.open();
						aSqliteDB.database.delete("homecategory_mst", null, null);
					}catch(Exception exc){
						exc.toString();
					}finally{
						try{
							aSqliteDB.close();
						}catch(Exception exc){

						}
					}
				}
			}catch(Exception exc){
				exc.printStackTrace();
			}

			// getJSONObject throws when "info" is missing, sending control to the outer catch with
			// the preferences already cleared. An empty info object also leaves them empty.
			JSONObject _JSONObject = responseJSON.getJSONObject(PARAM_DATA).getJSONObject(PARAM_INFO_OBJECT);

			if(_JSONObject != null){
				if(_JSONObject.length()>0){
					SharedPreferences _SHARED_PREFERENCE_SOCIAL_URL_DATA = getSharedPreferences("SHARED_PREFRENCE_SOCIAL_URL_DATA", Context.MODE_PRIVATE);

					SharedPreferences.Editor editor = _SHARED_PREFERENCE_SOCIAL_URL_DATA.edit();
					// Each of the seven links is written only when its key is present and its
					// value is non-empty. A blank link therefore leaves that preference unset
					// after the clear above.
					if(_JSONObject.has(FetchSocialURLIntentService.PARAM_FACEBOOK_URL)){
						if(_JSONObject.getString(FetchSocialURLIntentService.PARAM_FACEBOOK_URL) != null && !_JSONObject.getString(FetchSocialURLIntentService.PARAM_FACEBOOK_URL).equalsIgnoreCase("")){
							editor.putString(Tags.FACEBOOK_URL, _JSONObject.getString(FetchSocialURLIntentService.PARAM_FACEBOOK_URL));
							Utility.debugger("jvs faceboook..."+_JSONObject.getString(FetchSocialURLIntentService.PARAM_FACEBOOK_URL));
						}
					}
					if(_JSONObject.has(FetchSocialURLIntentService.PARAM_GOOGLE_URL)){
						if(_JSONObject.getString(FetchSocialURLIntentService.PARAM_GOOGLE_URL) != null && !_JSONObject.getString(FetchSocialURLIntentService.PARAM_GOOGLE_URL).equalsIgnoreCase("")){
							editor.putString(Tags.GOOGLE_URL, _JSONObject.getString(FetchSocialURLIntentService.PARAM_GOOGLE_URL));
							Utility.debugger("jvs googleUrl..."+_JSONObject.getString(FetchSocialURLIntentService.PARAM_GOOGLE_URL));
						}
					}
					if(_JSONObject.has(FetchSocialURLIntentService.PARAM_TWITTER_URL)){
						if(_JSONObject.getString(FetchSocialURLIntentService.PARAM_TWITTER_URL) != null && !_JSONObject.getString(FetchSocialURLIntentService.PARAM_TWITTER_URL).equalsIgnoreCase("")){
							editor.putString(Tags.TWITTER_URL, _JSONObject.getString(FetchSocialURLIntentService.PARAM_TWITTER_URL));
							Utility.debugger("jvs twitterUrl..."+_JSONObject.getString(FetchSocialURLIntentService.PARAM_TWITTER_URL));
						}
					}
					if(_JSONObject.has(FetchSocialURLIntentService.PARAM_YOUTUBE_URL)){
						if(_JSONObject.getString(FetchSocialURLIntentService.PARAM_YOUTUBE_URL) != null && !_JSONObject.getString(FetchSocialURLIntentService.PARAM_YOUTUBE_URL).equalsIgnoreCase("")){
							editor.putString(Tags.YOUTUBE_URL, _JSONObject.getString(FetchSocialURLIntentService.PARAM_YOUTUBE_URL));
							Utility.debugger("jvs youtubeUrl..."+_JSONObject.getString(FetchSocialURLIntentService.PARAM_YOUTUBE_URL));
						}
					}
					if(_JSONObject.has(FetchSocialURLIntentService.PARAM_LINKEDIN_URL)){
						if(_JSONObject.getString(FetchSocialURLIntentService.PARAM_LINKEDIN_URL) != null && !_JSONObject.getString(FetchSocialURLIntentService.PARAM_LINKEDIN_URL).equalsIgnoreCase("")){
							editor.putString(Tags.LINKEDIN_URL, _JSONObject.getString(FetchSocialURLIntentService.PARAM_LINKEDIN_URL));
							Utility.debugger("jvs linkedinUrl..."+_JSONObject.getString(FetchSocialURLIntentService.PARAM_LINKEDIN_URL));
						}
					}
					if(_JSONObject.has(FetchSocialURLIntentService.PARAM_PINTEREST_URL)){
						if(_JSONObject.getString(FetchSocialURLIntentService.PARAM_PINTEREST_URL) != null && !_JSONObject.getString(FetchSocialURLIntentService.PARAM_PINTEREST_URL).equalsIgnoreCase("")){
							editor.putString(Tags.PINTEREST_URL, _JSONObject.getString(FetchSocialURLIntentService.PARAM_PINTEREST_URL));
							Utility.debugger("jvs pinterestUrl..."+_JSONObject.getString(FetchSocialURLIntentService.PARAM_PINTEREST_URL));
						}
					}
					if(_JSONObject.has(FetchSocialURLIntentService.PARAM_INSTAGRAM_URL)){
						if(_JSONObject.getString(FetchSocialURLIntentService.PARAM_INSTAGRAM_URL) != null && !_JSONObject.getString(FetchSocialURLIntentService.PARAM_INSTAGRAM_URL).equalsIgnoreCase("")){
							editor.putString(Tags.INSTAGRAM_URL, _JSONObject.getString(FetchSocialURLIntentService.PARAM_INSTAGRAM_URL));
							Utility.debugger("jvs instagramUrl..."+_JSONObject.getString(FetchSocialURLIntentService.PARAM_INSTAGRAM_URL));
						}
					}
					// All link writes are applied together by this commit. An exception earlier in
					// the block means none of them are saved.
					editor.commit();
				}
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}

	/**
	 * Wraps an argument-free GetSocialURLInfo in RequestFactory's final request layout. The body
	 * does not depend on the supplier id held by this service.
	 */
	public JSONObject generateRequestJson(){

		JSONObject JSONObject = null;

		RequestFactory factory = new RequestFactory();

		JSONObject = factory
				.getFinalRequestObject(new GetSocialURLInfo());

		return JSONObject;
	}

	/**
	 * Returns HttpConnector's reply unchanged, which may be null. Each exception is logged under
	 * its type name and rethrown to onHandleIntent.
	 */
	public JSONObject sendRequest(String actionUrl, JSONObject requestJSOn) throws IOException,
	JSONException {
		new ArrayList<>(0);
		JSONObject responseJSON = null;
		try {
			responseJSON = HttpConnector.getJSONObject(actionUrl, requestJSOn);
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
