/*
 * Loads the store home screen: it builds a request from supplier and user identifiers, either
 * reuses a response cached in the database through DBService or posts the request via
 * HttpConnector, and turns the JSON into a sorted list of StoreCategoryVO objects holding
 * StoreProduct items. getStoreData must run before parseJson, because it stores the Context that
 * parseJson uses to write many app-wide settings from the response into separate SharedPreferences
 * files. Parsing fans out with one thread per category, and every thread adds to a shared list
 * under a lock. fetchRecentlyViewed reads only the cached response and never touches the network.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.HomeScreenInfo;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.PaymentVO;
import com.fendano.OJASOnline.vos.ProductTagVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.StoreProduct;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomePageService {
    /**
     * Keys read from the response's top-level "data" object and from each product object in a
     * category's item_list.
     */
    public static final String PARAM_VIEW_TYPE				   = "view_type";
    public static final String PARAM_PRODUCT_DETAILS			   = "product_details";
    public static final String PARAM_CATEGORY_ID			   = "category_id";
    public static final String PARAM_DISCOUNT				   = "discount";
    public static final String PARAM_SHORT_DESCRIPTION		   = "shortdescription";
    public static final String PARAM_SPECIALPRICE		       = "specialprice";
    public static final String PARAM_IMAGE                     = "image";
    public static final String PARAM_NAME                      = "name";
    public static final String PARAM_SMALL_IMAGE               = "smallimageurl";
    public static final String PARAM_PRODUCT_ID                = "productid";
    public static final String PARAM_HOME_TYPE                 = "product_home_type";
    public static final String PARAM_PRODUCT_DETAIL_TYPE       = "product_detail_type";
    public static final String PARAM_SKU                       = "sku";
    public static final String PARAM_AVAILABLE_STOCK           = "available_stock";
    public static final String PARAM_TYPE_ID                   = "typeid";
    public static final String PARAM_MINIMUM_QTY               = "minimum_quantity";
    public static final String PARAM_MAXIMUM_QTY               = "maximum_quantity";
    public static final String PARAM_BRANDID                   = "brand_id";
    public static final String PARAM_EXTERNAL_URL              = "external_url";
    public static final String PARAM_PRICE                     = "price";
    public static final String PARAM_RESTOCKDATE               = "restock_date";
    public static final String PARAM_EXPIRATONDATE             = "expiration_date";
    public static final String PARAM_PAYMENT_METHODS           = "payment_methods";
    public static final String PARAM_INFO                      = "info";
    public static final String PARAM_PRODUCT_TAG               = "product_tags";
    public static final String PARAM_COLOR_CODE                = "color_code";
    public static final String PARAM_MERCHANT_ID               = "merchant_id";
    public static final String PARAM_IMAGE_SCALE               = "image_scale";
    public static final String PARAM_PAYMENT_IMAGE_SIZE_LARGE  = "image_size_large";
    public static final String PARAM_ACCESS_CODE               = "access_code";
    public static final String PARAM_WORKING_KEY               = "working_key";
    public static final String PARAM_PAYMENT_CART_URL          = "cart_url";
    public static final String PARAM_ADD_BUTON_SHOW            = "add_button_show";
    public static final String WISHLIST_PRICE                  = "wishlist_price";
    public static final String CALL_FOR_PRICE                  = "call_for_price";
    public static final String INQUIRY_FORM                    = "inquiry_form";
    public static final String RETURN_SYSTEM                   = "return_system";
    public static final String PARAM_DELIVERY_TYPE             = "delivery_type";
    public static final String PARAM_ANDROID_APP_LINK          = "android_app_link";
    public static final String PARAM_IOS_APP_LINK              = "ios_app_link";
    public static final String PARAM_ZIPCODE_CHECK             = "zipcode_check";
    public static final String PARAM_CURRENCY                  = "currency";
    public static final String PARAM_CURRENCY_SYMBOL           = "currency_symbol";

    /**
     * Keys used at category level: index, title and item_list are read inside each category
     * object, and the rest name entries of the "details" object.
     */
    public static final String PARAM_ITEM_LIST                 = "item_list";
    public static final String PARAM_INDEX                     = "index";
    public static final String PARAM_TITLE                     = "title";
    public static final String PARAM_OFFER                     = "offers";
    public static final String PARAM_BEST_SELLER               = "best_seller";
    public static final String PARAM_RECENTLY_VIEWED           = "recently_viewed";
    public static final String PARAM_TOP_BANNER                = "top_banner";
    public static final String PARAM_BOTTOM_BANNER             = "bottom_banner";

    /**
     * Set by getStoreData and read by parseJson for every SharedPreferences write, so calling
     * parseJson on a fresh instance without getStoreData first leaves this null.
     */
    Context context;
    /**
     * Filled by parseJson from the response's sku_arr; nothing here clears it, so repeated parses
     * on the same instance keep appending to the same list.
     */
    ArrayList<String> skuList = new ArrayList<String>(0);

    public ArrayList<String> getCartData(){
        return skuList;
    }

    /**
     * Returns the parsed categories, or an empty or partly filled list when anything fails, since
     * every Throwable is caught and only printed. Without pull-to-refresh a cached response for
     * responseVO's id is preferred; with it the network is always used. In both cases a fresh
     * network response is written back through responseVO so a later call can reuse it.
     */
    public ArrayList<StoreCategoryVO> getStoreData(Context context, String url, String supplierId, String userId, String userName, ResponseVO responseVO, boolean isPullToRefresh) {
        ArrayList<StoreCategoryVO> arrCategory = new ArrayList<StoreCategoryVO>(0);
        this.context = context;
        long SEXTENT = System.currentTimeMillis();
        DBService dbService = new DBService();
        // Normal load: cache first, then network.
        if(!isPullToRefresh) {
            try {
                // Built even when the cache is used, though only the network path sends it.
                JSONObject requestObj = generateRequestJson(supplierId, userId, userName);

                // Use the cached response when there is one
                ResponseVO mResponseVO = null;
                // The cache lookup needs a responseVO to supply the response id; with a null
                // responseVO the network path is taken.
                if (responseVO != null)
                    mResponseVO = dbService.getResponseFromDB(context, responseVO.getResponseId());
                // A cached hit returns straight away, so the cache is neither refreshed nor
                // rewritten.
                if (mResponseVO != null)
                    return parseJson(arrCategory, new JSONObject(mResponseVO.getResponse()));
                else {
                    try {
                        Utility.debugger("jvs home url..." + url);
                        JSONObject resultJSON = sendRequest(url, requestObj, context);
                        // Parsing happens before saving, so the raw response is stored even if
                        // parsing gives back an empty list, for example when status is 0.
                        parseJson(arrCategory, resultJSON);

                        // Stores the raw JSON text, not the parsed list, so a later cache hit runs
                        // it through parseJson again.
                        responseVO.setResponse(resultJSON.toString());
                        dbService.setResponseInDB(context, responseVO);
                    } catch (Exception e) {
                        // Rethrown to the outer catch, which prints it and falls through to return
                        // whatever arrCategory already holds.
                        throw e;
                    }
                }
            } catch (Throwable e) {
                // sendRequest rethrows network and JSON failures unchecked, so they end up here.
                e.printStackTrace();
            }
        }else{
            // Pull-to-refresh skips the cache lookup and replaces the stored response with the new
            // one.
            try {
                JSONObject requestObj = generateRequestJson(supplierId, userId, userName);
                Utility.debugger("jvs url home...." + url);
                Utility.debugger("jvs request home..." + requestObj);
                JSONObject resultJSON = sendRequest(url, requestObj, context);
                Utility.debugger("jvs response home..." + resultJSON);
                parseJson(arrCategory, resultJSON);

                responseVO.setResponse(resultJSON.toString());
                dbService.setResponseInDB(context, responseVO);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return arrCategory;
    }

    /**
     * Wraps the three identifiers in a HomeScreenInfo and lets RequestFactory build the final
     * request body that sendRequest posts.
     */
    public JSONObject generateRequestJson(String supplierId, String userId, String userName) {
        RequestFactory requestFactory = new RequestFactory();
        HomeScreenInfo homeScreenInfo = new HomeScreenInfo(supplierId, userId, userName);
        JSONObject obj = requestFactory.getFinalRequestObject(homeScreenInfo);
        return  obj;
    }

    /**
     * Fills arrCategory in place and returns the same list. A missing "data", status, app_type,
     * platform, details, sku_arr or zipcode_check ends parsing early and returns the list
     * unchanged. A missing optional flag only skips that one preference. Categories are parsed
     * last, in parallel, and sorted.
     */
    public ArrayList<StoreCategoryVO> parseJson(ArrayList<StoreCategoryVO> arrCategory, JSONObject resultJSON) {
        try {
            // A status of 0 means no usable data: nothing is stored and the list comes back as it
            // was passed in.
            if (resultJSON.getJSONObject("data").getInt("status") == 0){
                return arrCategory;
            }
            else{
                String appKey = resultJSON.getJSONObject("data").getString("app_type");
                // app_type is required: a missing key throws JSONException and the method returns
                // before any other setting is written.
                SharedPreferences appTypePrefrence = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_TYPE, Context.MODE_PRIVATE);
                Editor editor = appTypePrefrence.edit();
                editor.putString(Tags.APPKEY, appKey);
                editor.commit();
            }
        } catch (JSONException e) {
            return arrCategory;
        }

        try {
            // view_type is optional; its own try keeps a missing key from stopping the parse.
            String viewType = resultJSON.getJSONObject("data").getString(PARAM_VIEW_TYPE);

            SharedPreferences viewTypePrefrence = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW, Context.MODE_PRIVATE);
            Editor editor = viewTypePrefrence.edit();
            editor.putString(Tags.VIEWTYPE, viewType);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject detailObject;
        JSONArray detailArray;
        try {

            // platform is written before details and sku_arr are read, so it is saved even when
            // one of those is missing and the method returns early.
            String platform = resultJSON.getJSONObject("data").getString("platform");

            SharedPreferences appPlatformPrefrence = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
            Editor editor = appPlatformPrefrence.edit();
            editor.putString(Tags.PLATFORMKEY, platform);
            editor.commit();

            detailObject = resultJSON.getJSONObject("data").getJSONObject("details");
            // The category keys of "details" are collected here and later drive one parsing thread
            // per key.
            detailArray = detailObject.names();
            JSONArray tempArray = resultJSON.getJSONObject("data").getJSONArray("sku_arr");
            // SKUs are added to the shared skuList that getCartData exposes, before the payment
            // and category steps run.
            for (int i = 0; i < tempArray.length(); i++) {
                skuList.add(tempArray.getString(i));
            }
        } catch (JSONException e) {
            return arrCategory;
        }
        // Get Payment Methods
        try{
            // Payment data is optional; any failure in this block is printed and parsing moves on
            // to the flag settings.
            JSONArray payment_methods = resultJSON.getJSONObject("data").getJSONArray(PARAM_PAYMENT_METHODS);
            DBService dbService     = new DBService();
            JSONObject job = new JSONObject();
            // The whole payment_methods array is stored wrapped as {"payment_methods": [...]}
            // under the supplier id from Tags.
            job.put(PARAM_PAYMENT_METHODS, payment_methods);

            PaymentVO paymentVO = new PaymentVO();
            paymentVO.setSupplierID(Tags.SUPPLIER_ID);
            paymentVO.setParamJSON(job.toString());

            dbService.insertPaymentTypes(context, paymentVO);

            // Only methods that carry an "info" object change preferences, and each one overwrites
            // the previous, so the last such method in the array decides what is stored.
            for (int i= 0; i < payment_methods.length(); i++){
                if (payment_methods.getJSONObject(i).has(PARAM_INFO)) {
                    JSONObject info = payment_methods.getJSONObject(i).getJSONObject(PARAM_INFO);

                    SharedPreferences ccAVenueData = context.getSharedPreferences("SHARED_PREFRENCE_CCAVENUE_DATA", Context.MODE_PRIVATE);
                    SharedPreferences paymentInfoPrefrence = context.getSharedPreferences("SHARED_PREFRENCE_COMMON_PAYMENT", Context.MODE_PRIVATE);

                    Editor editorMerchntDetail = ccAVenueData.edit();
                    Editor editor = paymentInfoPrefrence.edit();
                    // The full info object is saved as JSON text before the merchant fields are
                    // read, so it is stored even when those fields are missing.
                    editor.putString(Tags.PAYNETZ_INFO, info.toString());
                    editor.commit();

                    Gson gson = new Gson();
                    String paymentInfoJson = gson.toJson(info);

                    if (info != null && info instanceof JSONObject && info.length() != 0) {
                        // If any of the three fields is missing, getString throws, the outer catch
                        // ends the loop, and the merchant preference keeps its old values.
                        String merchant_id = payment_methods.getJSONObject(i).getJSONObject(PARAM_INFO).getString(PARAM_MERCHANT_ID);
                        String access_code = payment_methods.getJSONObject(i).getJSONObject(PARAM_INFO).getString(PARAM_ACCESS_CODE);
                        String working_key = payment_methods.getJSONObject(i).getJSONObject(PARAM_INFO).getString(PARAM_WORKING_KEY);

                        editorMerchntDetail.putString(Tags.MERCHANT_ID, merchant_id);
                        editorMerchntDetail.putString(Tags.MERCHANT_ID, merchant_id);
                        editorMerchntDetail.putString(Tags.ACCESS_CODE, access_code);
                        editorMerchntDetail.putString(Tags.WORKING_KEY, working_key);
                        editorMerchntDetail.commit();
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try {

            // This block and the ones after it each copy one optional string from "data" into its
            // own preference file; a missing key just leaves that file's previous value in place.
            SharedPreferences cartUrlPreference = context.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE);
            Editor cartUrlEditor = cartUrlPreference.edit();
            // The editor is opened before the read, but when cart_url is missing nothing is
            // committed, so the stored URL stays as it was.
            String cartUrlData    = resultJSON.getJSONObject("data").getString(PARAM_PAYMENT_CART_URL);
            cartUrlEditor.putString("PREFRENCE_CART_URL", cartUrlData);
            cartUrlEditor.commit();

        } catch (Exception e) {
        }

        // Image size for payment
        try {

            SharedPreferences imgSizePrefs = context.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE);
            Editor imgSizeEditor = imgSizePrefs.edit();
            // Image size for payment, kept as the raw string from the response.
            String imgSizeData  = resultJSON.getJSONObject("data").getString(PARAM_PAYMENT_IMAGE_SIZE_LARGE);
            imgSizeEditor.putString(Tags.TAG_SHARED_IMAGE_SIZE, imgSizeData);
            imgSizeEditor.commit();

        } catch (Exception e) {
        }

        // Wishlist price status
        try {
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            String data  = resultJSON.getJSONObject("data").getString(WISHLIST_PRICE);
            editor.putString(Tags.TAG_WISHLIST_PRICE, data);
            editor.commit();

        } catch (Exception e) {
        }
        // Call for price status
        try {
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            String data  = resultJSON.getJSONObject("data").getString(CALL_FOR_PRICE);
            editor.putString(Tags.TAG_CALL_FOR_PRICE, data);
            editor.commit();
        } catch (Exception e) {
        }
        // Inquiry form status
        try {
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_INQUIRY_FORM", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            String data  = resultJSON.getJSONObject("data").getString(INQUIRY_FORM);
            editor.putString(Tags.TAG_INQUIRY_FORM, data);
            editor.commit();
        } catch (Exception e){}
        // Return system status
        try {
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_RETURN_SYSTEM", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            String data  = resultJSON.getJSONObject("data").getString(RETURN_SYSTEM);
            editor.putString(Tags.TAG_RETURN_SYSTEM, data);
            editor.commit();
        } catch (Exception e){}
        // Delivery type
        try {
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_DELIVERY_TYPE", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            String data  = resultJSON.getJSONObject("data").getString(PARAM_DELIVERY_TYPE);
            editor.putString(Tags.TAG_SHARED_DELIVERY_TYPE, data);
            editor.commit();
        } catch (Exception e){}
        // Image scale
        try {
            SharedPreferences imgScalePrefs = context.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
            Editor imgScaleEditor = imgScalePrefs.edit();
            // Image scale is stored as a string; turning it into a number is left to whoever reads
            // the preference.
            String imgScaleData  = resultJSON.getJSONObject("data").getString(PARAM_IMAGE_SCALE);
            imgScaleEditor.putString(Tags.TAG_SHARED_IMAGE_SCALE, imgScaleData);
            imgScaleEditor.commit();
        } catch (Exception e){
        }
        // Add button visibility
        try {
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            String data  = resultJSON.getJSONObject("data").getString(PARAM_ADD_BUTON_SHOW);
            editor.putString(Tags.TAG_SHARED_ADD_BUTTON, data);
            editor.commit();
        } catch (Exception e){}
        // Android app link
        try {
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_ANDROID_APP", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            String data = resultJSON.getJSONObject("data").getString(PARAM_ANDROID_APP_LINK);
            editor.putString(Tags.TAG_ANDROID_APP, data);
            editor.commit();
        }catch (Exception e){
        }
        // iOS app link
        try {
            SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_IOS_APP", Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            String data = resultJSON.getJSONObject("data").getString(PARAM_IOS_APP_LINK);
            editor.putString(Tags.TAG_IOS_APP, data);
            editor.commit();
        }catch (Exception e){
        }

        try {
            // zipcode_check is required: it goes into a static field on Tags, and when it is
            // missing the method returns before any category is parsed.
            Tags.TAG_ZIPCODE_CHECK = resultJSON.getJSONObject("data").getString(PARAM_ZIPCODE_CHECK);

            SharedPreferences currencyPref = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
            if(currencyPref.getString("", "").equalsIgnoreCase("")){
                // Store currency type...
                try {
                    SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
                    Editor editor = preferences.edit();
                    String data = resultJSON.getJSONObject("data").getString(PARAM_CURRENCY);
                    editor.putString("", data);
                    editor.commit();
                } catch (Exception e) {
                }
                // Store currency symbol...
                try {
                    SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE);
                    Editor editor = preferences.edit();
                    String data = resultJSON.getJSONObject("data").getString(PARAM_CURRENCY_SYMBOL);
                    editor.putString("", data);
                    editor.commit();
                } catch (Exception e) {
                }
            }
        }catch (JSONException e) {
            return arrCategory;
        }

        try {

            // Each category is parsed on its own thread
            ArrayList<Thread> listThread = new ArrayList<Thread>(detailArray.length());
            for (int j = 0; j < detailArray.length(); j++) {
                // Only the first object of each category's array is parsed; any further elements
                // are ignored.
                JSONArray tempArray = detailObject.getJSONArray(detailArray.get(j).toString());
                JSONObject categoryJson = tempArray.getJSONObject(0);
                // The runnable receives the caller's list directly, so results go into the same
                // ArrayList this method returns.
                MainRunnable target = new MainRunnable(arrCategory, categoryJson);
                Thread thread = new Thread(target);
                listThread.add(thread);
                thread.start();
            }

            // Joining every thread before sorting makes sure all categories have been added and
            // their writes are visible to this thread.
            for (int i = 0; i < listThread.size(); i++) {
                try {
                    listThread.get(i).join();
                } catch (InterruptedException e) {
                }
            }

            // Puts the categories in the order defined by StoreCategoryVO's Comparable, which
            // removes the randomness left by the threads finishing in any order.
            Collections.sort(arrCategory);
        } catch (JSONException e) {
        }
        return arrCategory;
    }

    /**
     * Parses one category object and its item_list into a StoreCategoryVO with StoreProduct
     * entries. Each field is read in its own try, so a missing or mistyped key leaves that field
     * at its default instead of dropping the category.
     */
    class MainRunnable implements Runnable {

        ArrayList<StoreCategoryVO> categoryList;
        JSONObject categoryJson;

        MainRunnable(ArrayList<StoreCategoryVO> categoryList, JSONObject categoryJson) {
            this.categoryList = categoryList;
            this.categoryJson = categoryJson;
        }

        @Override
        public void run() {
            // The category is added even if none of its fields parse, so every started thread adds
            // exactly one entry.
            StoreCategoryVO categoryVO = new StoreCategoryVO();

            try {
                categoryVO.setIndex(categoryJson.getInt(PARAM_INDEX));
            } catch (JSONException e) {
            }
            try {
                categoryVO.setTitle(categoryJson.getString(PARAM_TITLE));
            } catch (JSONException e) {
            }

            try {
                categoryVO.setView_type(categoryJson.getString(PARAM_VIEW_TYPE));
            } catch (JSONException e) {
            }

            try {
                categoryVO.setCategory_id(categoryJson.getString(PARAM_CATEGORY_ID));
            } catch (JSONException e) {
            }

            JSONArray jsonArray;
            try {
                jsonArray = categoryJson.getJSONArray(PARAM_ITEM_LIST);
            } catch (Exception e) {
                // A missing item_list gives a category with an empty product list instead of no
                // category.
                jsonArray = null;
            }

            ArrayList<StoreProduct> arrProduct = new ArrayList<StoreProduct>(0);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    StoreProduct product = new StoreProduct();
                    // If element i is not an object, object stays null; each setter below then
                    // throws inside its own try, and a product with only default values is still
                    // added.
                    JSONObject object = null;
                    try {
                        object = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                    }

                    try {
                        // getDouble also accepts a numeric string such as "12.50" and gives 12.5;
                        // a missing or non-numeric price leaves the default.
                        product.setPrice(object.getDouble(PARAM_PRICE));
                    } catch (Exception e) {
                    }

                    try {
                        product.setImgUrl(object.getString(PARAM_IMAGE));
                    } catch (Exception e) {
                    }

                    try {
                        product.setCategoryId(object.getString(PARAM_CATEGORY_ID));
                    } catch (Exception e) {
                    }

                    try {
                        product.setSmallimgUrl(object.getString(PARAM_SMALL_IMAGE));
                    } catch (Exception e) {
                    }

                    try {
                        product.setName(object.getString(PARAM_NAME));
                    } catch (Exception e) {
                    }
                    // product id
                    try {
                        product.setProduct_id(object.getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {
                    }
                    // magento id
                    try {
                        // The same productid value also fills the MagentoId field.
                        product.setMagentoId(object.getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {
                    }

                    // magento product detail type
                    try {
                        product.setProductDetailType(object.getString(PARAM_PRODUCT_DETAIL_TYPE));
                    } catch (Exception e){}

                    // magento product catagory type
                    try {
                        product.setHomeType(object.getString(PARAM_HOME_TYPE));
                    } catch (Exception e){}

                    // magento custom attribute atock
                    try {
                        // The stock value is logged before it is stored; when the key is missing
                        // the log call throws first and the setter is skipped.
                        Log.v("log_tag", "Stock " + object.getString("custom_attribute_stock"));
                        product.setCustomAttributeStock(object.getString("custom_attribute_stock"));
                    } catch (Exception e){}


                    try {
                        product.setDiscount(object.getString(PARAM_DISCOUNT));
                    } catch (Exception e) {
                    }

                    try {
                        product.setDiscription(object.getString(PARAM_SHORT_DESCRIPTION));
                    } catch (Exception e) {
                    }

                    try {
                        product.setSpecialprice(object.getString(PARAM_SPECIALPRICE));
                    } catch (Exception e) {
                    }
                    try {
                        product.setSku(object.getString(PARAM_SKU));
                    } catch (Exception e) {
                    }
                    try {
                        product.setAvailable_stock(object.getString(PARAM_AVAILABLE_STOCK));
                    } catch (Exception e) {
                    }
                    // type id
                    try {
                        product.setTypeId(object.getString(PARAM_TYPE_ID));
                    } catch (Exception e) {
                    }
                    // minimum qty
                    try {
                        product.setMinimum_qty(object.getString(PARAM_MINIMUM_QTY));
                    } catch (Exception e) {
                    }
                    // maximum qty
                    try {
                        product.setMaximum_qty(object.getString(PARAM_MAXIMUM_QTY));
                    } catch (Exception e) {
                    }
                    // external URL
                    try {
                        product.setExternalURL(object.getString(PARAM_EXTERNAL_URL));
                    } catch (Exception e) {
                    }

                    try{
                        // The whole item object is kept as JSON text, both here and again as the
                        // item JSON below, for screens that need fields not copied into
                        // StoreProduct.
                        product.setProductDetailsJson(object.toString());
                    } catch (Exception e){}
                    // brand_id ID
                    try {
                        product.setBrandID(object.getString(PARAM_BRANDID));
                    } catch (Exception e) {
                    }
                    try{
                        product.setItemJson(object.toString());
                    } catch (Exception e){}

                    // restock_date
                    try {
                        // When absent, the restock date is set to an empty string instead of being
                        // left unset.
                        if (object.has(PARAM_RESTOCKDATE)){
                            product.setRestock_date(object.getString(PARAM_RESTOCKDATE));
                        }else {
                            product.setRestock_date("");
                        }

                    } catch (Exception e) {
                    }
                    // expiration_date
                    try {
                        if (object.has(PARAM_EXPIRATONDATE)){
                            product.setExpiration_date(object.getString(PARAM_EXPIRATONDATE));
                        }else {
                           product.setExpiration_date("");
                        }


                    } catch (Exception e) {
                    }

                    // product_tag
                    try {
                        // Tags are set only when product_tags exists and is non-empty; if any tag
                        // lacks title or color_code, the loop stops and no tags are set for that
                        // product.
                        if (object.has(PARAM_PRODUCT_TAG)){
                            JSONArray array_product = object.getJSONArray(PARAM_PRODUCT_TAG);
                            ArrayList<ProductTagVO> pTagList = new ArrayList<ProductTagVO>(0);
                            if (array_product.length() != 0){
                                for (int j = 0; j < array_product.length(); j++){
                                    JSONObject jsonObjectProduct = array_product.getJSONObject(j);
                                    ProductTagVO productTagVO = new ProductTagVO();
                                    productTagVO.setTitle(jsonObjectProduct.getString("title"));
                                    productTagVO.setColor_code(jsonObjectProduct.getString("color_code"));

                                    pTagList.add(productTagVO);
                                }
                                product.setProductTagVOS(pTagList);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Added whether or not its fields parsed, so the product list keeps the same
                    // length as item_list.
                    arrProduct.add(product);
                }
            }
            categoryVO.setProductList(arrProduct);
            // Several runnables add to the same list concurrently
            synchronized (categoryList) {
                categoryList.add(categoryVO);
            }
        }
    }

    /**
     * Posts the request through HttpConnector and returns the parsed JSON object. Each checked
     * failure is logged and rethrown unchanged through sneakyThrow, so the method needs no throws
     * clause while callers can still catch the original exception type as a Throwable.
     */
    public JSONObject sendRequest(String url, JSONObject parmas, Context context) {
        ArrayList<StoreCategoryVO> arrCategory = new ArrayList<StoreCategoryVO>(0);
        try {
            Utility.debugger("jvs URL req" + parmas.toString());
            JSONObject jObj = HttpConnector.getJSONObject(url, parmas);
            return jObj;
        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            // sneakyThrow never returns normally; the throw here only lets the method end without
            // a return statement.
            throw sneakyThrow(e);
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw sneakyThrow(e);
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw sneakyThrow(e);
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw sneakyThrow(e);
        } catch (Exception e) {
            Utility.debugger("Exception");
            // Only unchecked exceptions can reach this catch, since the checked ones are handled
            // above, so rethrowing needs no declaration.
            throw e;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the original exception object, checked
        // type included, propagates as it is.
        throw (T) thrown;
    }


    /**
     * Builds products for the recently viewed section from the cached home response only; with no
     * responseVO, no cached entry or a changed JSON shape it returns an empty list. It copies
     * fewer fields than MainRunnable: no category id, brand, external URL, dates or tags.
     */
    public ArrayList<StoreProduct> fetchRecentlyViewed(Context context , ResponseVO responseVO){
        ArrayList<StoreProduct> arrCategory = new ArrayList<StoreProduct>();
        StoreProduct product = null;
        DBService dbService = new DBService();
        ResponseVO mResponseVO = null;
        if (responseVO != null)
            mResponseVO = dbService.getResponseFromDB(context, responseVO.getResponseId());

        // There is no network fallback; a missing cache entry simply gives an empty list.
        if (mResponseVO != null){
            try {
                JSONObject resultJSON    = new JSONObject(mResponseVO.getResponse());
                JSONObject detailObject  = resultJSON.getJSONObject("data").getJSONObject("details");
                // Reads details.recently_viewed[0].item_list; any missing step throws
                // JSONException and the empty or partly filled list is returned.
                JSONArray jsonArray      = detailObject.getJSONArray(PARAM_RECENTLY_VIEWED);
                JSONArray jsonArrayList  = jsonArray.getJSONObject(0).getJSONArray(PARAM_ITEM_LIST);

                if (jsonArrayList == null) return arrCategory;

                for (int i = 0; i < jsonArrayList.length(); i++) {
                    product = new StoreProduct();
                    // As in MainRunnable, a non-object element leaves object null, and a default
                    // product is still added after every setter fails.
                    JSONObject object = null;
                    try {
                        object = jsonArrayList.getJSONObject(i);
                    } catch (JSONException e) {
                    }

                    try {
                        product.setPrice(object.getDouble(PARAM_PRICE));
                    } catch (Exception e) {
                    }

                    try {
                        product.setDiscount(object.getString(PARAM_DISCOUNT));
                    } catch (Exception e) {
                    }
                    // shortdescription
                    try {
                        product.setDiscription(object.getString(PARAM_SHORT_DESCRIPTION));
                    } catch (Exception e) {
                    }
                    // specialprice
                    try {
                        product.setSpecialprice(object.getString(PARAM_SPECIALPRICE));
                    } catch (Exception e) {
                    }
                    // image
                    try {
                        product.setImgUrl(object.getString(PARAM_IMAGE));
                    } catch (Exception e) {
                    }
                    // smallimageurl
                    try {
                        product.setSmallimgUrl(object.getString(PARAM_SMALL_IMAGE));
                    } catch (Exception e) {
                    }
                    // name
                    try {
                        product.setName(object.getString(PARAM_NAME));
                    } catch (Exception e) {
                    }
                    // productid
                    try {
                        product.setProduct_id(object.getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {
                    }
                    // magento id
                    try {
                        product.setMagentoId(object.getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {
                    }
                    // magento product detail type
                    try {
                        product.setProductDetailType(object.getString(PARAM_PRODUCT_DETAIL_TYPE));
                    } catch (Exception e){}
                    // magento product catagory type
                    try {
                        product.setHomeType(object.getString(PARAM_HOME_TYPE));
                    } catch (Exception e){}
                    // magento custom attribute atock
                    try {
                        Log.v("log_tag", "Stock " + object.getString("custom_attribute_stock"));
                        product.setCustomAttributeStock(object.getString("custom_attribute_stock"));
                    } catch (Exception e){}
                    // sku
                    try {
                        product.setSku(object.getString(PARAM_SKU));
                    } catch (Exception e) {
                    }
                    // available_stock
                    try {
                        product.setAvailable_stock(object.getString(PARAM_AVAILABLE_STOCK));
                    } catch (Exception e) {
                    }
                    // type id
                    try {
                        product.setTypeId(object.getString(PARAM_TYPE_ID));
                    } catch (Exception e) {
                    }
                    // minimum qty
                    try {
                        product.setMinimum_qty(object.getString(PARAM_MINIMUM_QTY));
                    } catch (Exception e) {
                    }
                    // maximum qty
                    try {
                        product.setMaximum_qty(object.getString(PARAM_MAXIMUM_QTY));
                    } catch (Exception e) {
                    }
                    // JSON String
                    try{
                        product.setProductDetailsJson(object.toString());
                    } catch (Exception e){}
                    // JSON String
                    try{
                        product.setItemJson(object.toString());
                    } catch (Exception e){}
                    // Products keep item_list order because this loop runs on one thread and
                    // nothing here sorts them.
                    arrCategory.add(product);
                }
            } catch (JSONException e) {
            }
        }
        // A JSON failure after some products are added returns those products, not an empty list.
        return arrCategory;
    }


}
