/*
 * Builds the store home screen from a server response: it fetches the home screen JSON for the
 * configured seller and group, turns each entry of data.details into a StoreCategoryVO holding a
 * list of StoreProduct items, and copies store-wide settings into SharedPreferences, the payment
 * table and Tags.TAG_ZIPCODE_CHECK. getStoreData runs the network path and also saves the raw
 * response through DBService. getStoreDataFromSavedJasonFromString runs the same parsing on a
 * saved response string. parseJson, and the CreateAndSaveFile call it makes, read the appContext
 * field, so one of those two entry methods must run first to set it. Every parse also rewrites the
 * "Homescreen" file with the response that was parsed.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.HomeScreenNewInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
import com.fendano.OJASOnline.vos.PaymentVO;
import com.fendano.OJASOnline.vos.ProductTagVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.StoreProduct;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomePageServiceNewTheme_copy {

	/**
	 * JSON keys read from each product object by getItemList and from each details entry by
	 * parseJson; PARAM_TITLE and PARAM_TAG_TITLE are both "title", and PARAM_PRODUCT_HOME_TYPE and
	 * PARAM_HOME_TYPE are both "product_home_type".
	 */
	public static final String PARAM_NAME = "name";


	public static final String PARAM_ITEM_LIST = "item_list";
	public static final String PARAM_INDEX = "index";
	public static final String PARAM_INFO = "info";
	public static final String PARAM_TITLE = "title";
	public static final String PARAM_VIEW_TYPE = "view_type";
	public static final String PARAM_CATEGORY_NAME = "category_name";
	public static final String PARAM_CURRENCY = "currency";
	public static final String PARAM_CURRENCY_SYMBOL = "currency_symbol";
	public static final String PARAM_CATEGORY_ID = "category_id";

	/**
	 * Keys read at the "data" level of the response; image_size_large and cart_url are copied into
	 * preferences rather than into a product.
	 */
	public static final String PARAM_PRICE = "price";
	public static final String PARAM_IMAGE = "image";
	public static final String PARAM_PAYMENT_CART_URL = "cart_url";
	public static final String PARAM_PAYMENT_IMAGE_SIZE_LARGE = "image_size_large";


	public static final String PARAM_PICKUP_COD = "pickup_cod";
	public static final String PARAM_PRODUCT_ID = "productid";
	public static final String PARAM_PRODUCT_PICKUPONLY = "product_pickuponly";
	public static final String PARAM_PRODUCT_HOME_TYPE = "product_home_type";
	public static final String PARAM_SPECIALPRICE = "specialprice";
	public static final String PARAM_DISCOUNT= "discount";
	public static final String PARAM_SKU= "sku";
	public static final String PARAM_AVAILABLE_STOCK= "available_stock";
	public static final String PARAM_TYPE_ID= "typeid";
	public static final String PARAM_MINIMUM_QTY= "minimum_quantity";
	public static final String PARAM_MAXIMUM_QTY= "maximum_quantity";
	public static final String PARAM_QTY_INCRMNT= "qty_increment";
	public static final String PARAM_EXTERNAL_URL= "external_url";
	public static final String PARAM_EXPTIRY_DATE= "expiration_date";
	public static final String PARAM_RESTOC_DATE= "restock_date";
	public static final String PARAM_STOCK_STATUS= "stock_status";
	public static final String PARAM_TAG_TITLE= "title";
	public static final String PARAM_PRODUCT_TAG= "product_tags";
	public static final String PARAM_COLOR_CODE= "color_code";
	public static final String PARAM_HOME_TYPE= "product_home_type";
	public static final String PARAM_PRODUCT_DETAIL_TYPE= "product_detail_type";

	/**
	 * payment_methods is read as an array from "data"; the other three keys here are not read by
	 * this class's parsing.
	 */
	public static final String PARAM_PAYMENT_METHODS = "payment_methods";
	public static final String PARAM_MERCHANT_ID = "merchant_id";
	public static final String PARAM_WORKING_KEY = "working_key";
	public static final String PARAM_ACCESS_CODE = "access_code";

	public static final String PARAM_SHARE_URL="share_url";
	public static final String PARAM_CUSTOM_HIGEST_PRICE= "custom_highest_price";
	public static final String PARAM_ZIPCODE_CHECK= "zipcode_check";

	public static final String PARAM_ANDROID_APP_LINK="android_app_link";
	public static final String PARAM_IOS_APP_LINK="ios_app_link";

	public static final String PARAM_DELIVERY_TYPE = "delivery_type";
	public static final String PARAM_IMAGE_SCALE = "image_scale";
	public static final String PARAM_ADD_BUTON_SHOW = "add_button_show";


	/**
	 * Store-wide flags under "data", each copied as a string into its own SharedPreferences file
	 * by parseJson.
	 */
	public static final String RETURN_SYSTEM = "return_system";
	public static final String WISHLIST_PRICE = "wishlist_price";
	public static final String CALL_FOR_PRICE = "call_for_price";
	public static final String INQUIRY_FORM = "inquiry_form";

	/**
	 * Group id read from preferences on every getStoreData call and placed in the home screen URL;
	 * it is static, so the latest value is shared by every user of the class.
	 */
	public static  String str_GroupID="";
	/**
	 * Single shared instance handed out by getInstance; the appContext field below is shared state
	 * on that instance.
	 */
	private static StoreHomePageServiceNewTheme_copy mStoreHomePageService;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static StoreHomePageServiceNewTheme_copy getInstance() {
		if(mStoreHomePageService == null){
			mStoreHomePageService = new StoreHomePageServiceNewTheme_copy();
		}
		return mStoreHomePageService;
	}

	/**
	 * Set by getStoreData and getStoreDataFromSavedJasonFromString; parseJson and
	 * CreateAndSaveFile read it for preferences and the app name, so it must be set before either
	 * of those runs.
	 */
	Context appContext;
	/**
	 * Writes card_vale as the whole content of a file named card_detail in the app's folder,
	 * creating the folder first if needed; an existing file with that name is overwritten, not
	 * appended to. I/O failures are printed and swallowed, so callers get no signal that the write
	 * failed.
	 */
	public void CreateAndSaveFile(Context context, String card_detail,
								  String card_vale) {
		try {

			// The app name comes from appContext while the base path comes from the context
			// argument, so both must be non-null.
			String str_AppName = appContext.getString(R.string.app_name);


			String rootPath = Common_Data.Filedata(context)+ Tags.FOLDERPATH+str_AppName;
			File root = new File(rootPath);
			if (!root.exists()) {
				Utility.debugger("jvs recent in if CreateAndSaveFileWithText home....");
				root.mkdirs();
			}else {
				Utility.debugger("jvs recent in else CreateAndSaveFileWithText home....");
			}
			FileWriter writer = null;
			writer = new FileWriter(root.toString()+"/"+card_detail);
			writer.write(card_vale);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wraps the language, currency and payment values plus the platform in a HomeScreenNewInfo and
	 * lets RequestFactory produce the final request object; sendRequest only logs this object.
	 */
	public JSONObject generateRequestJson(String str_language,String str_currencyrate,
										  String str_currency,String str_merchantid,
										  String str_working_key,String str_access_code,
										  String str_appPlatform) {

		RequestFactory factory = new RequestFactory();
		HomeScreenNewInfo screenNewInfo = new HomeScreenNewInfo(str_language,str_currencyrate,
				str_currency,str_merchantid,
				str_working_key,str_access_code,
				str_appPlatform);
		return factory.getFinalRequestObject(screenNewInfo);
	}

	/**
	 * Converts each object in onJsonArray into a StoreProduct and appends it to editSizeList,
	 * returning that same list. An empty array instead returns a new empty list, so anything
	 * already in editSizeList is dropped. A product whose parsing throws is skipped, and the loop
	 * goes on to the next index.
	 */
	public ArrayList<StoreProduct> getItemList(ArrayList<StoreProduct> editSizeList,JSONArray onJsonArray){
		if(onJsonArray.length()>0){
			for (int j = 0; j < onJsonArray.length(); j++) {

				try {
					JSONObject onJson = onJsonArray.getJSONObject(j);
					StoreProduct productDetailsVO=new StoreProduct();

					// With the global flag on, an empty "price" falls back to
					// custom_highest_price, and that key must then exist or the whole product is
					// skipped. With it off, an empty price becomes 0.0. A missing "price" key
					// leaves the price unset in both modes. Example: {"price":""} gives 0.0 when
					// the flag is off.
					if (Tags.TAG_PRICE_DISPLAY_ANOTHER_USER) {
						if (onJson.has(PARAM_PRICE)){
							if (!onJson.getString(PARAM_PRICE).equalsIgnoreCase("")){
								productDetailsVO.setPrice(onJson.getDouble(PARAM_PRICE));
							}else {
								Log.v("log_tag", "Value "+onJson.getDouble(PARAM_CUSTOM_HIGEST_PRICE));
								productDetailsVO.setPrice(onJson.getDouble(PARAM_CUSTOM_HIGEST_PRICE));
							}

						}
					}else {
						if (onJson.has(PARAM_PRICE)){
							if (onJson.getString(PARAM_PRICE).equalsIgnoreCase("")){
								productDetailsVO.setPrice(0.0);
							}else {
								productDetailsVO.setPrice(onJson.getDouble(PARAM_PRICE));
							}

						}

					}

					if (onJson.has(PARAM_IMAGE)){
						productDetailsVO.setImgUrl(onJson.getString(PARAM_IMAGE));
						// A product whose image string equals Tags.str_Click_VideoURL, ignoring
						// case, gets mute check "1"; every other image gets "0". Products without
						// an image key get neither.
						if (Tags.str_Click_VideoURL.equalsIgnoreCase(onJson.getString(PARAM_IMAGE))) {

							productDetailsVO.setMute_CheckValue("1");
							Log.v("log_tag","All Data "+onJson.getString(PARAM_IMAGE));
						}else {
							productDetailsVO.setMute_CheckValue("0");
						}
					}
					if (onJson.has(PARAM_PICKUP_COD)){
						productDetailsVO.setStringPickup_COD(onJson.getString(PARAM_PICKUP_COD));
					}
					if (onJson.has(PARAM_CATEGORY_ID)){
						productDetailsVO.setCategoryId(onJson.getString(PARAM_CATEGORY_ID));
					}
					if (onJson.has(PARAM_CATEGORY_NAME)){
						productDetailsVO.setCategoryName(onJson.getString(PARAM_CATEGORY_NAME));
					}
					if (onJson.has(PARAM_NAME)){
						productDetailsVO.setName(onJson.getString(PARAM_NAME));
					}
					if (onJson.has(PARAM_PRODUCT_ID)){
						productDetailsVO.setProduct_id(onJson.getString(PARAM_PRODUCT_ID));
					}
					if (onJson.has(PARAM_PRODUCT_DETAIL_TYPE)){
						productDetailsVO.setProductDetailType(onJson.getString(PARAM_PRODUCT_DETAIL_TYPE));
					}
					if (onJson.has(PARAM_PRODUCT_HOME_TYPE)){
						productDetailsVO.setProductHomeType(onJson.getString(PARAM_PRODUCT_HOME_TYPE));
					}
					if (onJson.has(PARAM_PRODUCT_PICKUPONLY)){
						productDetailsVO.setStringPickupOnly(onJson.getString(PARAM_PRODUCT_PICKUPONLY));
					}
					// Same key as PARAM_PRODUCT_HOME_TYPE, so setHomeType receives the same string
					// as setProductHomeType.
					if (onJson.has(PARAM_HOME_TYPE)){
						productDetailsVO.setHomeType(onJson.getString(PARAM_HOME_TYPE));
					}
					if (onJson.has(PARAM_DISCOUNT)){
						productDetailsVO.setDiscount(onJson.getString(PARAM_DISCOUNT));
					}
					if (onJson.has(PARAM_SPECIALPRICE)){
						productDetailsVO.setSpecialprice(onJson.getString(PARAM_SPECIALPRICE));
					}
					if (onJson.has(PARAM_SKU)){
						productDetailsVO.setSku(onJson.getString(PARAM_SKU));
					}
					if (onJson.has(PARAM_AVAILABLE_STOCK)){
						productDetailsVO.setAvailable_stock(onJson.getString(PARAM_AVAILABLE_STOCK));
					}
					if (onJson.has(PARAM_TYPE_ID)){
						productDetailsVO.setTypeId(onJson.getString(PARAM_TYPE_ID));
					}
					if (onJson.has(PARAM_MINIMUM_QTY)){
						productDetailsVO.setMinimum_qty(onJson.getString(PARAM_MINIMUM_QTY));
					}
					if (onJson.has(PARAM_MAXIMUM_QTY)){
						productDetailsVO.setMaximum_qty(onJson.getString(PARAM_MAXIMUM_QTY));
					}
					if (onJson.has(PARAM_QTY_INCRMNT)){
						productDetailsVO.setQty_increment(onJson.getString(PARAM_QTY_INCRMNT));
					}
					if (onJson.has(PARAM_EXTERNAL_URL)){
						productDetailsVO.setExternalURL(onJson.getString(PARAM_EXTERNAL_URL));
					}
					if (onJson.has(PARAM_TYPE_ID)){
						productDetailsVO.setTypeId(onJson.getString(PARAM_TYPE_ID));
					}
					if (onJson.has(PARAM_EXPTIRY_DATE)){
						productDetailsVO.setExpiration_date(onJson.getString(PARAM_EXPTIRY_DATE));
					}
					if (onJson.has("brand_id")){
						productDetailsVO.setBrandID(onJson.getString("brand_id"));
					}
					if (onJson.has(PARAM_RESTOC_DATE)){
						productDetailsVO.setRestock_date(onJson.getString(PARAM_RESTOC_DATE));
					}
					if (onJson.has(PARAM_STOCK_STATUS)){
						productDetailsVO.setStock_status(onJson.getString(PARAM_STOCK_STATUS));
					}

					// custom_attribute_stock is optional: when the key is absent, getString
					// throws, the stock is left unset and the product is still kept.
					try {
						Log.v("log_tag","Stock "+onJson.getString("custom_attribute_stock"));
						productDetailsVO.setCustomAttributeStock(onJson.getString("custom_attribute_stock"));
					} catch (Exception e) {
					}

					// Each tag needs both title and color_code. One incomplete tag throws out of
					// the loop, so no tags are set for that product, although the product itself
					// is still added. An empty tag array also leaves the tags unset.
					try {
						if(onJson.has(PARAM_PRODUCT_TAG)) {

							JSONArray jsonArray_prod_tags=onJson.getJSONArray(PARAM_PRODUCT_TAG);
							ArrayList<ProductTagVO>arrayListProdTag=new ArrayList<>(0);

							if (jsonArray_prod_tags.length()!=0){
								for (int p=0;p<jsonArray_prod_tags.length();p++){

									JSONObject jsonobj_prod_title=jsonArray_prod_tags.getJSONObject(p);
									ProductTagVO productTagVO=new ProductTagVO();

									productTagVO.setTitle((jsonobj_prod_title.getString(PARAM_TAG_TITLE)));
									productTagVO.setColor_code(jsonobj_prod_title.getString(PARAM_COLOR_CODE));


									arrayListProdTag.add(productTagVO);
								}
								productDetailsVO.setProductTagVOS(arrayListProdTag);

							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}


					// Reached only when nothing above threw outside the inner try blocks, so a
					// product is either appended in full or not at all.
					editSizeList.add(productDetailsVO);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}else {
			editSizeList=new ArrayList<>();
		}

		return editSizeList;
	}

	/**
	 * Fetches and parses the home screen, saves the raw response string through mResponseVO and
	 * DBService, and returns the parsed categories. Failures are not thrown to the caller: any
	 * exception ends the work and the list built so far is returned, which is empty if the request
	 * itself failed.
	 */
	public ArrayList<StoreCategoryVO> getStoreData(Context context,String sellerkey,
												   String str_language,String str_currencyrate,
												   String str_currency,String str_merchantid,
												   String str_working_key,String str_access_code,
												   String str_appPlatform,ResponseVO mResponseVO,
												   boolean mIsOnline) {
		JSONObject reqObject;
		JSONObject response_json = null;
		ArrayList<StoreCategoryVO> storeCatArr = new ArrayList<StoreCategoryVO>(0);
		appContext=context;
		long startTime = System.currentTimeMillis();

//FOR NEW THEME.
		DBService dbService=new DBService();
		// When no group id has been saved, the default is used, so the URL ends with an empty
		// group_id parameter.
		str_GroupID=	context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD,Context.MODE_PRIVATE).getString(Tags.GROUP_ID_GET_METHOD,"");
		Log.v("log_tag", "Group ID Home Page "+str_GroupID);

		String URL_HOMESCREEN = CommonClass.URL_AllURL(AllURL.NEW_CRM1_URL +Tags.NewGETHomeScreenWebservice+"?seller_id="+
				Tags.SUPPLIER_ID+"&group_id="+str_GroupID);

		Utility.debugger("jvs home URL..." + URL_HOMESCREEN);
		try {
			Utility.debugger("jvs home fetchOnLine..." + mIsOnline);
			// Both branches build the same request, send it to the same URL, parse the response
			// and store it in the database; they differ only in where the response is logged
			// relative to parsing.
			if (!mIsOnline) {
				Utility.debugger("jvs home fetchOnLine else...");
				reqObject = generateRequestJson(str_language,str_currencyrate,
						str_currency,str_merchantid,
						str_working_key,str_access_code,
						str_appPlatform);

				try {

					Utility.debugger("jvs home new theme url..."+URL_HOMESCREEN);
					Utility.debugger("jvs home new theme req..."+reqObject);
					response_json = sendRequest(URL_HOMESCREEN,reqObject,context);

					Utility.debugger("jvs URL Home Page Response...."+response_json.toString());
					parseJson(context,storeCatArr,response_json);

					mResponseVO.setResponse(response_json.toString());
					// The database copy is written only after parseJson returns, so a request that
					// fails leaves the previously stored response in place.
					dbService.setResponseInDB(context,mResponseVO);

					Utility.debugger("jvs url home new theme time milliseconds...."+response_json.toString());
					Utility.debugger("jvs string search word 2...");

					Utility.debugger("jvs home time elapsedTime...."+(System.currentTimeMillis() - startTime));

				} catch (Exception e) {
					// Rethrown to the outer catch, which swallows it; the finally block then
					// returns the list as it stands.
					throw e;
				}
			} else {
				Utility.debugger("jvs home fetchOnLine if...");
				try {


					reqObject = generateRequestJson(str_language,str_currencyrate,
							str_currency,str_merchantid,
							str_working_key,str_access_code,
							str_appPlatform);

					Utility.debugger("jvs home new theme url..."+URL_HOMESCREEN);
					Utility.debugger("jvs home new theme req..."+reqObject);
					response_json = sendRequest(URL_HOMESCREEN,reqObject,context);

					parseJson(context,storeCatArr,response_json);

					Utility.debugger("jvs URL Home Page Response...."+response_json.toString());
					mResponseVO.setResponse(response_json.toString());

					Utility.debugger("jvs home new theme time milliseconds...."+(System.currentTimeMillis() - startTime));

					dbService.setResponseInDB(context,mResponseVO);


				} catch (Exception e) {
					throw e;
				}
			}

		} catch (Exception e) {
		}finally{
			Utility.debugger("jvs home category return..."+storeCatArr.size());
			// Returning from finally discards any exception still in flight, so this method always
			// returns a list and never throws.
			return storeCatArr;
		}


	}

	/**
	 * Parses a previously saved response string with the same logic as the network path, which
	 * also rewrites the preferences and the Homescreen file from that string. An empty string, or
	 * text that is not a JSON object, yields an empty list; anything thrown during parsing is
	 * swallowed.
	 */
	public ArrayList<StoreCategoryVO> getStoreDataFromSavedJasonFromString(Context context,String savedJson) {

		ArrayList<StoreCategoryVO> storeCatArr = new ArrayList<StoreCategoryVO>(0);
		appContext=context;
		long startTime = System.currentTimeMillis();

try {
	Utility.debugger("jvs saved jason..."+savedJson);

	if (!savedJson.equalsIgnoreCase("")){

		JSONObject response_json=new JSONObject(savedJson);
		parseJson(context,storeCatArr,response_json);
		Utility.debugger("jvs url home new theme time milliseconds...."+(System.currentTimeMillis() - startTime));

		Utility.debugger("jvs string search word 3...");
	}

}catch (Throwable e){

}

		return storeCatArr;
	}

	/**
	 * Fills storeCatArr from response_json and returns it. Work happens only when data.status is
	 * non-zero. app_type, platform and zipcode_check are required: a missing one raises a
	 * JSONException that skips every later step, details included. The optional settings each sit
	 * in their own try, so a missing key skips only that setting. The response is written to the
	 * Homescreen file whatever the status.
	 */
	public ArrayList<StoreCategoryVO>  parseJson(Context context,ArrayList<StoreCategoryVO> storeCatArr,JSONObject response_json) {

		StoreCategoryVO storeCategoryVO = null;
		try {

			JSONObject response = response_json.getJSONObject("data");
			int status_code = response.getInt("status");
			if (status_code != 0) {
				String str_appKey=response_json.getJSONObject("data").getString("app_type");
				SharedPreferences.Editor edit=appContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_TYPE, Context.MODE_PRIVATE).edit();
				edit.putString(Tags.APPKEY, str_appKey);
				edit.commit();

				try {
					// view_type is optional; when it is absent, the previously saved view type is
					// kept.
					String str_viewtype=response_json.getJSONObject("data").getString("view_type");
					SharedPreferences.Editor edit1=appContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW, Context.MODE_PRIVATE).edit();
					edit1.putString(Tags.VIEWTYPE, str_viewtype);
					edit1.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}

				String str_platform=response_json.getJSONObject("data").getString("platform");
				SharedPreferences.Editor edit_platform=appContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE).edit();
				edit_platform.putString(Tags.PLATFORMKEY, str_platform);
				edit_platform.commit();

				try {
					SharedPreferences.Editor edit_urls=appContext.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE).edit();
					String str_cart_url=response_json.getJSONObject("data").getString(PARAM_PAYMENT_CART_URL);

					edit_urls.putString("PREFRENCE_CART_URL", str_cart_url);
					edit_urls.commit();
				}catch (Exception e){

				}
				try {
					// Re-wraps the payment_methods array under the same key in a fresh object and
					// stores it with the supplier id; a missing array skips this step without
					// affecting the rest.
					PaymentVO paymentVO = new PaymentVO();
					paymentVO.setSupplierID(Tags.SUPPLIER_ID);
					paymentVO.setParamJSON(new JSONObject().put(PARAM_PAYMENT_METHODS, response_json.getJSONObject("data").getJSONArray(PARAM_PAYMENT_METHODS)).toString());
					new DBService().insertPaymentTypes(appContext, paymentVO);
				}catch (Exception e){

				}
				try {
					SharedPreferences.Editor edit_image_size=appContext.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE).edit();
					String str_image_size=response_json.getJSONObject("data").getString(PARAM_PAYMENT_IMAGE_SIZE_LARGE);
					edit_image_size.putString(Tags.TAG_SHARED_IMAGE_SIZE,str_image_size);
					edit_image_size.commit();
				}catch (Exception e){

				}

				try {
					SharedPreferences.Editor edit_wishlist=appContext.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE).edit();
					String str_wishlist_price=response_json.getJSONObject("data").getString(WISHLIST_PRICE);
					edit_wishlist.putString(Tags.TAG_WISHLIST_PRICE,str_wishlist_price);
					edit_wishlist.commit();
				}catch (Exception e){

				}

				try {
					SharedPreferences.Editor edit_callforprice=appContext.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", Context.MODE_PRIVATE).edit();
					String str_call_for_price=response_json.getJSONObject("data").getString(CALL_FOR_PRICE);
					edit_callforprice.putString(Tags.TAG_CALL_FOR_PRICE,str_call_for_price);
					edit_callforprice.commit();
				}catch (Exception e){

				}
				try {
					SharedPreferences.Editor edit_inquiry = appContext.getSharedPreferences("SHARED_PREFRENCE_INQUIRY_FORM", Context.MODE_PRIVATE).edit();
					String str_inquiry_form = response_json.getJSONObject("data").getString(INQUIRY_FORM);
					edit_inquiry.putString(Tags.TAG_INQUIRY_FORM, str_inquiry_form);
					edit_inquiry.commit();
				}catch (Exception e){

				}try {
					SharedPreferences.Editor edit_return_system=appContext.getSharedPreferences("SHARED_PREFRENCE_RETURN_SYSTEM", Context.MODE_PRIVATE).edit();
					String str_edit_return_system=response_json.getJSONObject("data").getString(RETURN_SYSTEM);
					edit_return_system.putString(Tags.TAG_RETURN_SYSTEM,str_edit_return_system);
					edit_return_system.commit();
				}catch (Exception e){
					e.printStackTrace();
				}
				try {
					SharedPreferences.Editor edit_delivery_type=appContext.getSharedPreferences("SHARED_PREFRENCE_DELIVERY_TYPE", Context.MODE_PRIVATE).edit();
					String str_delivery_type=response_json.getJSONObject("data").getString(PARAM_DELIVERY_TYPE);
					edit_delivery_type.putString(Tags.TAG_SHARED_DELIVERY_TYPE,str_delivery_type);
					edit_delivery_type.commit();
				}catch (Exception e){

				}

				try {
					SharedPreferences.Editor edit_image_scale=appContext.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE).edit();
					String str_image_scale=response_json.getJSONObject("data").getString(PARAM_IMAGE_SCALE);
					edit_image_scale.putString(Tags.TAG_SHARED_IMAGE_SCALE,str_image_scale);
					edit_image_scale.commit();
				}catch (Exception e){

				}try {
					SharedPreferences.Editor edit_add_button=appContext.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE).edit();
					String str_add_button=response_json.getJSONObject("data").getString(PARAM_ADD_BUTON_SHOW);
					edit_add_button.putString(Tags.TAG_SHARED_ADD_BUTTON,str_add_button);
					edit_add_button.commit();
				}catch (Exception e){

				}
				try {
					SharedPreferences.Editor edit_add_direction_app=appContext.getSharedPreferences("SHARED_PREFRENCE_ANDROID_APP", Context.MODE_PRIVATE).edit();
					String str_add_direction_app=response_json.getJSONObject("data").getString(PARAM_ANDROID_APP_LINK);
					edit_add_direction_app.putString(Tags.TAG_ANDROID_APP,str_add_direction_app);
					edit_add_direction_app.commit();
				}catch (Exception e){
				}
				try {
					SharedPreferences.Editor edit_add_direction_app=appContext.getSharedPreferences("SHARED_PREFRENCE_IOS_APP", Context.MODE_PRIVATE).edit();
					String str_add_direction_app=response_json.getJSONObject("data").getString(PARAM_IOS_APP_LINK);
					edit_add_direction_app.putString(Tags.TAG_IOS_APP,str_add_direction_app);
					edit_add_direction_app.commit();
				}catch (Exception e){
				}

				try {
					SharedPreferences.Editor edit_app_link=appContext.getSharedPreferences("SHARE_APP", Context.MODE_PRIVATE).edit();
					String str_app_link=response_json.getJSONObject("data").getString(PARAM_SHARE_URL);
					edit_app_link.putString("SHARE_APP_VALUE", str_app_link);
					edit_app_link.commit();
				}catch (Exception e){

				}

				// Kept in a static field of Tags rather than in preferences, so it lasts only as
				// long as the process.
				Tags.TAG_ZIPCODE_CHECK=response_json.getJSONObject("data").getString(PARAM_ZIPCODE_CHECK);
				SharedPreferences share_currency_rate_d=appContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
				// currency values are stored only while no currency rate has been saved
				if (share_currency_rate_d.getString("", "").equalsIgnoreCase("")){
					try {
						SharedPreferences.Editor edit_currency_d=appContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE).edit();
						String str_currency=response_json.getJSONObject("data").getString(PARAM_CURRENCY);
						edit_currency_d.putString("", str_currency);
						edit_currency_d.commit();
					}catch (Exception e){

					}

					try {
						SharedPreferences.Editor edit_currency_d=appContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE).edit();
						String str_currency_symbol=response_json.getJSONObject("data").getString(PARAM_CURRENCY_SYMBOL);
						edit_currency_d.putString("", str_currency_symbol);
						edit_currency_d.commit();
					}catch (Exception e){

					}
				}

				// data.details is required when the status is non-zero. Each entry becomes one
				// category in array order, so output position i matches details index i.
				JSONArray jsonArray_details = response_json.getJSONObject("data").getJSONArray("details");
				for (int i = 0; i < jsonArray_details.length(); i++) {

					JSONObject JSON_details = jsonArray_details.getJSONObject(i);
					storeCategoryVO = new StoreCategoryVO();

					// index, title, view_type and category_id are read in that order. If one is
					// missing, the JSONException stops filling this category, but it is still
					// added below with the fields set so far and no product list.
					try {
						storeCategoryVO.setIndex(JSON_details
								.getInt(PARAM_INDEX));
						storeCategoryVO.setTitle(JSON_details
								.getString(PARAM_TITLE));
						storeCategoryVO.setView_type(JSON_details
								.getString(PARAM_VIEW_TYPE));
						storeCategoryVO.setCategory_id(JSON_details
								.getString(PARAM_CATEGORY_ID));

						// --------------- product content --------------

						ArrayList<StoreProduct> arrayListFromDB = new ArrayList<>();

						// A "recently_viewed" section ignores the server's item_list and reads
						// products from the Recentlyview file in the same folder that
						// CreateAndSaveFile writes to. Lines are trimmed and joined with newlines
						// before parsing as a JSON array. Text that is not a valid array makes
						// this category lose its product list.
						if (JSON_details.getString(PARAM_VIEW_TYPE).equalsIgnoreCase("recently_viewed")){
							File homeRoot=new File(Common_Data.Filedata(context)+ Tags.FOLDERPATH+appContext.getString(R.string.app_name)+"/"+"Recentlyview");
							if (homeRoot.exists()) {
								StringBuilder text = new StringBuilder();
								try {
									BufferedReader br = new BufferedReader(new FileReader(homeRoot));
									String line;
									while ((line = br.readLine()) != null) {
										text.append(line.trim());
										text.append('\n');
									}

									br.close();
								}
								catch (IOException e) {
									e.printStackTrace();
								}
								String JSON_Recent=text.toString();


								JSONArray jsonArray_details_recent_sub = new JSONArray(JSON_Recent);


								arrayListFromDB=getItemList(arrayListFromDB,jsonArray_details_recent_sub);

							}else {
								// With no Recentlyview file, an empty array makes getItemList
								// return a new empty list, so the category shows no products
								// rather than a missing list.
								JSONArray jsonArray_details_recent_sub_empty=new JSONArray();
								arrayListFromDB=getItemList(arrayListFromDB,jsonArray_details_recent_sub_empty);

							}

						}else {
							// Every other view type requires item_list; without it the category is
							// added with no product list.
							JSONArray jsonArray_details_sub = JSON_details
									.getJSONArray(PARAM_ITEM_LIST);
							arrayListFromDB=getItemList(arrayListFromDB,jsonArray_details_sub);
						}


						storeCategoryVO.setProductList(arrayListFromDB);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					storeCatArr.add(storeCategoryVO);
				}


			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Uses appContext, so the field must already be set. This line runs even when the status
		// was zero or parsing failed part way, so the file always holds the last response given to
		// this method.
		CreateAndSaveFile(appContext,"Homescreen",response_json.toString());

		return storeCatArr;
	}

	/**
	 * Returns the JSON fetched by a GET of url through HttpConnector; the request object is only
	 * written to the debug log. Each exception type is logged and rethrown unchanged, so callers
	 * see the original failure.
	 */
	public JSONObject sendRequest(String url, JSONObject request,Context context)
			throws MalformedURLException, SocketTimeoutException, IOException,
			JSONException, Exception {

		JSONObject response = null;
		ArrayList<Object> paramsPost = new ArrayList<>(0);
		try {
			Utility.debugger("jvs URL req" + request.toString());

			response = HttpConnector.getMethodForAllData(url,false);

		} catch (MalformedURLException e1) {
			Utility.debugger("MalformedURLException");
			e1.printStackTrace();
			throw e1;
		} catch (SocketTimeoutException e1) {
			Utility.debugger("SocketTimeoutException");
			e1.printStackTrace();
			throw e1;

		} catch (IOException e1) {
			Utility.debugger("IOException");
			e1.printStackTrace();
			throw e1;

		} catch (JSONException e1) {
			Utility.debugger("JSONException");
			e1.printStackTrace();
			throw e1;
		} catch (Exception e) {
			Utility.debugger("Exception");
			throw e;
		}

		return response;
	}


}
