/*
 * Fetches the app's version record and store-wide feature settings from the server and packs them
 * into an AppVersionVO inside a ServerResponseVO. fetchVersionInformation first reads the saved
 * group ID into the static str_GroupID, then builds a GET URL from that ID and fixed Tags values,
 * and passes the URL to sendRequest, which calls HttpConnector and rethrows any failure. The reply
 * is read from its "data" object: version fields come from data.details, and flags and signup
 * options sit directly in data, each looked up by one of the PARAM_ key constants. Two values are
 * also written to private SharedPreferences files, and the splash image URLs and an optional store
 * list are attached before the value object is set as the response data.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.FetchDeviceInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.AppVersionVO;
import com.fendano.OJASOnline.vos.MultiStore;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state, so a new instance per call behaves the same as a shared one; the only
 * mutable state is the static str_GroupID, which every instance shares.
 */
public class FetchVersionInfoService
{
    /**
     * Each constant is a JSON key name in the server reply. The eight keys from version_id through
     * created_at are read from data.details. The other keys that this class uses are read directly
     * from data or, for the PARAM_STORE_ keys, from each entry of data.store. JSON keys are
     * case-sensitive, so a constant's text must match the server exactly.
     */
    public static final String PARAM_VERSION_ID = "version_id";
    public static final String PARAM_DEVICE_TYPE = "device_type";
    public static final String PARAM_DEVICE_VERSION = "device_version";
    public static final String PARAM_BASE_URL = "baseurl";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_UPDATE_STATUS = "update_status";
    public static final String PARAM_UPDATE_MESSAGE = "update_message";
    public static final String PARAM_CREATED_AT = "created_at";
    public static final String PARAM_MAIN_PRICE_TEXT = "str_main_price";
    public static final String PARAM_SPECIAL_PRICE_TEXT = "str_special_price";
    public static final String PARAM_SHOW_WSP_PRICE = "show_wsp_price";
    /**
     * The key text is show_discount, which differs from the constant's name; its value goes to
     * setRedPriceHideOffer and falls back to "0" when the key is absent.
     */
    public static final String PARAM_SHOW_REDPRICE_OFFER = "show_discount";
    public static final String PARAM_SKU_ENABLED = "sku_enable";
    /**
     * wishlist_price is a required key: it is read with getString without a has() check, so a
     * reply that lacks it ends all parsing. Its value is also copied into a preferences file.
     */
    public static final String PARAM_WISHLIST_PRICE = "wishlist_price";
    public static final String PARAM_SKU_NAME = "sku_name";
    /**
     * A group_id in the reply is stored only on the value object; this class does not write it
     * back to str_GroupID or to the saved preference that str_GroupID is read from.
     */
    public static final String PARAM_GROUP_ID = "group_id";
    public static final String PARAM_ZOPIM_KEY = "zopim_account_key";
    public static final String PARAM_ZOPIM_GUEST = "zopim_guest";
    public static final String PARAM_PULL_TO_REFRESH = "pull_to_refresh";
    public static final String PARAM_APP_THEME = "app_theme";
    public static final String PARAM_SIGNUP_FLAG = "signup_status";
    public static final String PARAM_POWEREDBY = "powered_by_qes";
    public static final String PARAM_MULTI_LANGUAGE = "multi_language";
    public static final String PARAM_SHOPIFY = "shopify";
    public static final String PARAM_GUEST_LOGIN = "guest_login";
    public static final String PARAM_SINGUP_STATE = "signup_state";
    public static final String PARAM_SINGUP_STATE_REQUIRED = "signup_state_required";
    public static final String PARAM_SINGUP_CITY = "signup_city";
    public static final String PARAM_SINGUP_CITY_REQUIRED = "signup_city_required";
    public static final String PARAM_SINGUP_POSTCODE = "signup_postcode";
    public static final String PARAM_SINGUP_POSTCODE_REQUIRED = "signup_postcode_required";
    public static final String PARAM_SINGUP_TAXTID = "signup_taxid";
    public static final String PARAM_SINGUP_TAXTID_REQUIRES = "signup_taxid_required";
    public static final String PARAM_SINGUP_LANGUAGE = "signup_language";
    public static final String PARAM_SINGUP_LANGUAGE_REQUIRED = "signup_language_required";
    public static final String PARAM_SINGUP_BILLING = "signup_billing";
    public static final String PARAM_SINGUP_BILLING_REQUIRED = "signup_billing_required";
    public static final String PARAM_SINGUP_SHIPPING = "signup_shipping";
    public static final String PARAM_SINGUP_SHIPPING_REQUIRED = "signup_shipping_required";
    public static final String PARAM_SINGUP_FAX = "signup_fax";
    public static final String PARAM_SINGUP_FAX_REQUIRED = "signup_fax_required";
    public static final String PARAM_SINGUP_BUSINESS_TYPE = "signup_business_type";
    public static final String PARAM_SINGUP_BUSINESS_TYPE_REQUIRES = "signup_business_type_required";
    public static final String PARAM_SINGUP_WEBSITE = "signup_website";
    public static final String PARAM_SINGUP_WEBSITE_REQUIRES = "signup_website_required";
    public static final String PARAM_SINGUP_CUSTOMER_CODE = "signup_customer_code";
    public static final String PARAM_SINGUP_CUSTOMER_CODE_REQUIRED = "signup_customer_code_required";
    public static final String PARAM_SINGUP_TELEPHONE = "signup_telephone";
    public static final String PARAM_SINGUP_TELEPHONE_REQUIRES = "signup_telephone_required";
    public static final String PARAM_SEPESICIFATION_TAG = "show_product_specification";
    //=============================== settings ==============================================================================================
    public static final String PARAM_SHOW_POPUP = "webstore_popup_enabled";
    public static final String PARAM_SINGUP_COUNTRY = "signup_country";
    public static final String PARAM_SINGUP_COUNTRY_REQUIRED = "signup_country_required";
    /**
     * Mixed case is part of the key, so the server must send Show_chat_Home exactly as written
     * here; show_chat_home would not match and would fall back to "0".
     */
    public static final String PARAM_SHOW_CHAT_HOMEPAGE = "Show_chat_Home";
    public static final String PARAM_SHOW_CATEGORY_IMAGE = "show_product_category_icon";

    public static final String PARAM_PAN_CARD = "signup_pancard";
    public static final String PARAM_PAN_CARD_REQUIRE = "signup_pancard_required";
    /**
     * The capital B in hide_comment_Box is significant for the same case-sensitive lookup.
     */
    public static final String PARAM_HIDE_COMMENTBOX = "hide_comment_Box";
    public static final String PARAM_SHOW_AGENTNO = "signup_agent_number";
    public static final String PARAM_SHOW_AGENT = "signup_agent";

    public static final String PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE = "enable_barcode_scan";
    public static final String PARAM_SHOW_WALLET_WITHDRAW_DATE = "wallet_withdrawal_date";
    /**
     * The key text is wallet_max_withdrawal, although the constant and its setter speak of a
     * minimum; the server value is passed to setMin_Wallet_Amount unchanged, with "" as the
     * fallback.
     */
    public static final String PARAM_SHOW_WALLET_MIN_AMOUNT = "wallet_max_withdrawal";
    public static final String PARAM_SHOW_WATSAPP_CHAT_DATA = "whatsapp_chat";
    public static final String PARAM_SHOW_STOCK_MIN_ORDER = "show_in_stock_and_minimum_order";

    public static final String PARAM_SHOW_WATSAPP_CHAT_NO = "whatsapp_chat_no";
    public static final String PARAM_SHOW_LOAD_CATEGORY_EVERYTIME = "load_categories";


    public static final String PARAM_APP_AUTOLOGOUT_TAG = "app_autologout";
    public static final String PARAM_SHOW_EXTRA_FIELD = "registration_extra_fields";
    public static final String PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE = "show_subcategories";
    public static final String PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE = "show_varient_list";
    public static final String PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS = "share_specific_details";
    public static final String PARAM_SHOW_SHARE_WITH_PRICE = "share_price_withdiscount";


    public static final String PARAM_SHOW_DECIMAL = "show_price_with_decimal";
    public static final String PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT = "show_total_saving_checkout";

    public static final String PARAM_SHOW_REQURED_FIELD_SIGNUP = "required_field_signup";
    public static final String PARAM_SHOW_COMMENT_IN_ORDER_CANCEL = "order_cancel_comment";
    public static final String PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE = "show_product_detail_zipcode";
    public static final String PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING = "show_config_package_list_wise";

    public static final String PARAM_SHOW_GRIDVIEW_CELL_SIZE = "show_large_gride_view";
    public static final String PARAM_SHOW_WALLET = "wallet_feature";
    public static final String PARAM_IS_PRICE = "is_price_hide";

    public static final String PARAM_SHOW_GST_ALL_SCREEN = "show_gst_product_detail";
    public static final String PARAM_TAMBOLI_CUSTOM_PRODUCT = "custom_product";
    public static final String PARAM_SHOW_WSPPRICE = "show_wspprice";
    public static final String PARAM_LEFT_MENU_BRAND = "enable_leftmenu_brands";
    public static final String PARAM_LEFT_MENU_MENUFACTIOR = "enable_leftmenu_manufacturer";
    public static final String PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE = "order_returnable";
    /**
     * Same_Billing_Shipping_Address and Minimum_Order_Quantity below are also case-sensitive keys
     * that start with capital letters.
     */
    public static final String PARAM_BILLING_SHIIPING_ADDRESS = "Same_Billing_Shipping_Address";

    public static final String PARAM_SOCIAL_SIGNUP = "enable_social_media";
    public static final String PARAM_SHOW_MINIMUM_ORDER_QUANTITY = "Minimum_Order_Quantity";

    public static final String PARAM_DOB = "signup_birth_date";
    public static final String PARAM_GENDER = "signup_gender";
    public static final String PARAM_SHOW_CODE = "show_referral_code";
    public static final String PARAM_LOGGIN_WITH_OTP = "login_with_otp";
    /**
     * multi_store is used twice. It is read as a flag stored on the value object, and it also
     * gates whether the data.store array is parsed at all.
     */
    public static final String PARAM_SHOW_STORE_SELECTION = "multi_store";

    public static final String PARAM_NOTIFIY_PRICE = "show_nofity_price_drop";
    public static final String PARAM_SHOW_MULTIPLE_COUPON = "show_multiple_coupons";
    public static final String PARAM_GST_NAME = "signup_gstname";
    public static final String PARAM_GST_NAME_REQUIREs = "signup_gstname_required";

    public static final String PARAM_LEFT_Distrci = "signup_district";
    public static final String PARAM_Busines_card = "business_card";
    public static final String PARAM_ENABLE_HELP_US = "enable_help_us_serve";
    public static final String PARAM_ENABLE_RESALEID = "enable_resale_id";
    public static final String PARAM_ENABLE_SALES_REPRESENTATIVE = "enable_sales_representative";
    public static final String PARAM_ENABLE_RESALE_CERTIFICATE = "enable_resale_certificate";
    public static final String PARAM_ENABLE_COMPANY_NAME = "company_name";
    public static final String PARAM_SHOW_MULTISTORE_COUNTRY = "ip_country_code";
    public static final String PARAM_ADDRESS1 = "signup_address1";
    public static final String PARAM_ADDRESS2 = "signup_address2";

    public static final String PARAM_HideOffer = "Hide_Offer";

    /**
     * The value must be a JSON array; each element is read as a string URL into the image list.
     */
    public static final String PARAM_PRODUCT_IMAGES = "splash_images"; // splash images

    /**
     * stable_version is required: it is read with getString and no has() check.
     */
    public static final String PARAM_STABLE_VERSION = "stable_version";


    // default store id & multiple store names
    public static final String PARAM_STORE_DEFAULT_STORE="default_store";
    /**
     * Same key text as PARAM_SELLER_ID, but it is applied to each object inside data.store rather
     * than to data.details.
     */
    public static final String PARAM_STORE_SELLER_ID="seller_id";
    public static final String PARAM_STORE_SELLER_NAME="store_name";
    public static final String PARAM_STORE_SELLER_COUNTRY="country_code";
    public static final String PARAM_STORE_SELLER_AUTHKEY="auth_key";

    public static final String PARAM_PAN_CARD_CHOOSE="signup_office_photo";
    public static final String PARAM_REQUIRE_PAN_CARD_CHOOSE="signup_office_photo_required";

    /**
     * Public and static, so the value is shared by every instance and by any other class that
     * reads it. Each call to fetchVersionInformation overwrites it with the saved preference, or
     * with "" when none is saved, before the URL is built.
     */
    public static String str_GroupID="";

    /**
     * Needs no setup; all inputs arrive as method arguments and the context is used only within
     * the fetch.
     */
    public FetchVersionInfoService()
    {

    }

    /**
     * Fetches the app version details and store settings from the server.
     */
    public ServerResponseVO fetchVersionInformation(Context context,String appId,String androidId,String deviceModel,String deviceVersion,String deviceType,String Lati,String Longi,String AppVer,String LanCode)
    {
        // The same responseVO is returned on every path. After an early exit or a failure, it
        // carries only the fields that were set before that point.
        ServerResponseVO responseVO = new ServerResponseVO();
        JSONObject jsonObjRequest = null;
	
		// Get saved Group ID from preference
    	SharedPreferences group_sharedPreferences = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE);
    	str_GroupID= group_sharedPreferences.getString(Tags.GROUP_ID_GET_METHOD, "");
    	Log.v("log_tag", "Group ID Version "+str_GroupID);


        // Any exception thrown inside this block ends parsing at once and jumps to the final
        // catch. That includes a JSONException from a missing required key and a rethrow from
        // sendRequest, so the result may have status and msg set but no data.
        try {
            // The argument order must match generateRequestJSON's own signature (Lati, AppVer,
            // Longi), which differs from the order FetchDeviceInfo takes. The built object is
            // logged, but only the URL is handed to the connector call.
            jsonObjRequest = generateRequestJSON(androidId, deviceModel, deviceVersion,deviceType, Lati, AppVer, Longi, LanCode);
            Utility.debugger("jvs fetchVersion request...."+jsonObjRequest);
            
            // The deviceType argument goes into the query, while app_version comes from
            // Tags.AppVersion, not from the AppVer argument. For example, a saved group ID of 7
            // and deviceType "android" give a URL that ends in group_id=7&device_type=android,
            // followed by the app_version and package_name parameters.
            String url=AllURL.BASE_URL+AllURL.GET_API_VERSION+"?supplierid="+Tags.SUPPLIER_ID+"&group_id="+str_GroupID+"&device_type="+deviceType+"&app_version="+Tags.AppVersion+"&package_name="+Tags.PACKAGENAME;
    		Utility.debugger("jvs fetchVersion URL...."+url);

            // sendRequest either returns the parsed reply or rethrows the original exception,
            // which then lands in the catch at the end of this method.
            JSONObject jsonObjResponse = sendRequest(url,jsonObjRequest,context);
            Utility.debugger("jvs fetchVersion response...."+jsonObjResponse);
            // When the connector yields null, the bare responseVO is returned with no status, msg
            // or data ever set.
            if(jsonObjResponse==null)
            {
                return responseVO;
            }
            // The data object and its status and msg are mandatory. If any of them is missing,
            // getJSONObject or getString throws, and the method returns a responseVO that is still
            // empty.
            responseVO.setStatus(jsonObjResponse.getJSONObject("data").getString("status"));
            responseVO.setMsg(jsonObjResponse.getJSONObject("data").getString("msg"));

            // Parsing happens only when status equals "1", compared ignoring case. Any other
            // value, such as "0", skips parsing and returns a response with only status and msg
            // set.
            if(responseVO.getStatus().equalsIgnoreCase("1"))
            {
                // Once the status is "1", details is required, and each version field below is
                // read from it with getString, so every one of those keys must be present.
                JSONObject details = jsonObjResponse.getJSONObject("data").getJSONObject("details");
                AppVersionVO appVersionVO = new AppVersionVO();
                appVersionVO.setVersion_id((details.getString(PARAM_VERSION_ID)));
                // Among the details fields, app_theme alone has its own try/catch. A missing theme
                // prints a stack trace and leaves the theme unset, but parsing continues.
                try
                {
                appVersionVO.setApp_theme((details.getString(PARAM_APP_THEME)));
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                // seller_id through created_at are required. The first missing key aborts
                // everything after it, and because setData is called only at the very end,
                // appVersionVO is then never attached.
                appVersionVO.setSeller_id((details.getString(PARAM_SELLER_ID)));
                appVersionVO.setDevice_type((details.getString(PARAM_DEVICE_TYPE)));
                appVersionVO.setDevice_version(details.getString(PARAM_DEVICE_VERSION));
                appVersionVO.setBaseurl(details.getString(PARAM_BASE_URL));
                appVersionVO.setUpdate_status(details.getString(PARAM_UPDATE_STATUS));
                appVersionVO.setUpdate_message(details.getString(PARAM_UPDATE_MESSAGE));
                appVersionVO.setCreated_at(details.getString(PARAM_CREATED_AT));

                // Optional settings follow a has()-then-getString() pattern with a fallback when
                // the key is absent. Android's getString turns a numeric value into text, so a
                // reply of "show_wsp_price":1 is stored as "1".
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_WSP_PRICE)){
                    appVersionVO.setShowWSPPrice(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_WSP_PRICE));
                }else{
                    appVersionVO.setShowWSPPrice("0");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_REDPRICE_OFFER)){
                    appVersionVO.setRedPriceHideOffer(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_REDPRICE_OFFER));
                }else{
                    appVersionVO.setRedPriceHideOffer("0");
                }

                // stable_version and enable_social_media are read directly from data with no has()
                // check, so either one missing aborts the rest of the parse.
                appVersionVO.setStable_version(jsonObjResponse.getJSONObject("data").getString(PARAM_STABLE_VERSION));

                appVersionVO.setEnable_social_media(jsonObjResponse.getJSONObject("data").getString(PARAM_SOCIAL_SIGNUP));

                // This group falls back to an empty string rather than "0". A comparison against
                // "1" treats "" and "0" the same, but a comparison against "0" does not match the
                // empty fallback.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_NOTIFIY_PRICE)){
                    appVersionVO.setShow_nofity_price_drop(jsonObjResponse.getJSONObject("data").getString(PARAM_NOTIFIY_PRICE));
                }else{
                    appVersionVO.setShow_nofity_price_drop("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_LOGGIN_WITH_OTP)){
                    appVersionVO.setLogin_with_otp(jsonObjResponse.getJSONObject("data").getString(PARAM_LOGGIN_WITH_OTP));
                }else{
                    appVersionVO.setLogin_with_otp("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_CODE)){
                    appVersionVO.setShow_referral_code(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_CODE));
                }else{
                    appVersionVO.setShow_referral_code("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_WALLET)){
                    appVersionVO.setWallet_feature(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_WALLET));
                }else{
                    appVersionVO.setWallet_feature("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_MULTIPLE_COUPON)){
                    appVersionVO.setShow_multiple_coupons(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_MULTIPLE_COUPON));
                }else{
                    appVersionVO.setShow_multiple_coupons("");
                }

                // The GST name field and its required flag are read independently, so the reply
                // may carry either one without the other.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_GST_NAME)){
                    appVersionVO.setSignup_gstname(jsonObjResponse.getJSONObject("data").getString(PARAM_GST_NAME));
                }else{
                    appVersionVO.setSignup_gstname("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_GST_NAME_REQUIREs)){
                    appVersionVO.setSignup_gstname_required(jsonObjResponse.getJSONObject("data").getString(PARAM_GST_NAME_REQUIREs));
                }else{
                    appVersionVO.setSignup_gstname_required("");
                }


                // Birth date and gender signup options also fall back to "".
                if(jsonObjResponse.getJSONObject("data").has(PARAM_DOB)){
                    appVersionVO.setSignup_birth_date(jsonObjResponse.getJSONObject("data").getString(PARAM_DOB));
                }else{
                    appVersionVO.setSignup_birth_date("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_GENDER)){
                    appVersionVO.setSignup_gender(jsonObjResponse.getJSONObject("data").getString(PARAM_GENDER));
                }else{
                    appVersionVO.setSignup_gender("");
                }

                    // The brand and manufacturer left-menu flags fall back to "" when they are
                    // absent.
                    if(jsonObjResponse.getJSONObject("data").has(PARAM_LEFT_MENU_BRAND)){
                        appVersionVO.setEnable_leftmenu_brands(jsonObjResponse.getJSONObject("data").getString(PARAM_LEFT_MENU_BRAND));
                    }else{
                        appVersionVO.setEnable_leftmenu_brands("");
                    }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_LEFT_MENU_MENUFACTIOR)){
                    appVersionVO.setEnable_leftmenu_manufacturer(jsonObjResponse.getJSONObject("data").getString(PARAM_LEFT_MENU_MENUFACTIOR));
                }else{
                    appVersionVO.setEnable_leftmenu_manufacturer("");
                }

                // The district, business card and address line keys below all fall back to "" when
                // they are absent.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_LEFT_Distrci)){
                    appVersionVO.setSignup_district(jsonObjResponse.getJSONObject("data").getString(PARAM_LEFT_Distrci));
                }else{
                    appVersionVO.setSignup_district("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_Busines_card)){
                    appVersionVO.setBusiness_card(jsonObjResponse.getJSONObject("data").getString(PARAM_Busines_card));
                }else{
                    appVersionVO.setBusiness_card("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_ADDRESS1)){
                    appVersionVO.setSignup_address1(jsonObjResponse.getJSONObject("data").getString(PARAM_ADDRESS1));
                }else{
                    appVersionVO.setSignup_address1("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_ADDRESS2)){
                    appVersionVO.setSignup_address2(jsonObjResponse.getJSONObject("data").getString(PARAM_ADDRESS2));
                }else{
                    appVersionVO.setSignup_address2("");
                }


                // The wishlist_price value feeds setDisable_wishlist. It is a required read, which
                // is also why the preference write for the same key further down always finds a
                // value.
                appVersionVO.setDisable_wishlist((jsonObjResponse.getJSONObject("data").getString(PARAM_WISHLIST_PRICE)));

                // This key has no else branch: when group_id is absent, this method leaves the
                // value object's group ID unset.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_GROUP_ID)){
                    appVersionVO.setGroup_id((jsonObjResponse.getJSONObject("data").getString(PARAM_GROUP_ID)));
                }

                // zopim chat
                if(jsonObjResponse.getJSONObject("data").has(PARAM_ZOPIM_KEY)){
                    appVersionVO.setZopimKey((jsonObjResponse.getJSONObject("data").getString(PARAM_ZOPIM_KEY)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_ZOPIM_GUEST))
                {
                    appVersionVO.setZopimGuest((jsonObjResponse.getJSONObject("data").getString(PARAM_ZOPIM_GUEST)));
                }
                
                // pull to refresh
                if(jsonObjResponse.getJSONObject("data").has(PARAM_PULL_TO_REFRESH))
                {
                    appVersionVO.setPull_to_refresh((jsonObjResponse.getJSONObject("data").getString(PARAM_PULL_TO_REFRESH)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SIGNUP_FLAG))
                {
                    appVersionVO.setSignupflag((jsonObjResponse.getJSONObject("data").getString(PARAM_SIGNUP_FLAG)));
                }
                // powered-by tag
                if(jsonObjResponse.getJSONObject("data").has(PARAM_POWEREDBY))
                {
                    appVersionVO.setPoweredby((jsonObjResponse.getJSONObject("data").getString(PARAM_POWEREDBY)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_MULTI_LANGUAGE))
                {
                    appVersionVO.setMultilanguage((jsonObjResponse.getJSONObject("data").getString(PARAM_MULTI_LANGUAGE)));
                }

                // Shopify flag
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOPIFY))
                {
                    appVersionVO.setShopify((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOPIFY)));
                }


                // signup options
                if(jsonObjResponse.getJSONObject("data").has(PARAM_ENABLE_COMPANY_NAME))
                {
                    appVersionVO.setCompanyname((jsonObjResponse.getJSONObject("data").getString(PARAM_ENABLE_COMPANY_NAME)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_ENABLE_SALES_REPRESENTATIVE))
                {
                    appVersionVO.setSalesrepresentative((jsonObjResponse.getJSONObject("data").getString(PARAM_ENABLE_SALES_REPRESENTATIVE)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_ENABLE_HELP_US))
                {
                    appVersionVO.setHelpus((jsonObjResponse.getJSONObject("data").getString(PARAM_ENABLE_HELP_US)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_ENABLE_RESALEID))
                {
                    appVersionVO.setResaleid((jsonObjResponse.getJSONObject("data").getString(PARAM_ENABLE_RESALEID)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_ENABLE_RESALE_CERTIFICATE))
                {
                    appVersionVO.setResalecertificate((jsonObjResponse.getJSONObject("data").getString(PARAM_ENABLE_RESALE_CERTIFICATE)));
                }

                // The SKU enable flag and the SKU name are read separately; one may arrive without
                // the other.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SKU_ENABLED))
                {
                    appVersionVO.setSkuenable((jsonObjResponse.getJSONObject("data").getString(PARAM_SKU_ENABLED)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SKU_NAME))
                {
                    appVersionVO.setSkuname((jsonObjResponse.getJSONObject("data").getString(PARAM_SKU_NAME)));
                }

                // When present, guest_login is stored on the value object here, and it is written
                // separately to its own preferences file further down.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_GUEST_LOGIN))
                {
                    appVersionVO.setGuest_login((jsonObjResponse.getJSONObject("data").getString(PARAM_GUEST_LOGIN)));
                }

                // Each signup field has a show key and a _required key, which are read
                // independently. A reply may set signup_state without signup_state_required,
                // leaving the second one unset.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_STATE))
                {
                    appVersionVO.setSignup_state((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_STATE)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_STATE_REQUIRED))
                {
                    appVersionVO.setSignup_state_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_STATE_REQUIRED)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_CITY))
                {
                    appVersionVO.setSignup_city((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_CITY)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_CITY_REQUIRED))
                {
                    appVersionVO.setSignup_city_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_CITY_REQUIRED)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_POSTCODE))
                {
                    appVersionVO.setSignup_postcode((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_POSTCODE)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_POSTCODE_REQUIRED))
                {
                    appVersionVO.setSignup_postcode_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_POSTCODE_REQUIRED)));
                }

                //country not req.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_TAXTID))
                {
                    // The tax ID show and required flags follow the same independent pattern as
                    // the other signup pairs.
                    appVersionVO.setSignup_taxid((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_TAXTID)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_TAXTID_REQUIRES))
                {
                    appVersionVO.setSignup_taxid_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_TAXTID_REQUIRES)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_LANGUAGE))
                {
                    appVersionVO.setSignup_language((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_LANGUAGE)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_LANGUAGE_REQUIRED))
                {
                    appVersionVO.setSignup_language_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_LANGUAGE_REQUIRED)));
                }

                // The billing and shipping signup options each come with their own required flag.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_BILLING))
                {
                    appVersionVO.setSignup_billing((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_BILLING)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_BILLING_REQUIRED))
                {
                    appVersionVO.setSignup_billing_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_BILLING_REQUIRED)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_SHIPPING))
                {
                    appVersionVO.setSignup_shipping((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_SHIPPING)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_SHIPPING_REQUIRED))
                {
                    appVersionVO.setSignup_shipping_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_SHIPPING_REQUIRED)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_FAX))
                {
                    appVersionVO.setSignup_fax((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_FAX)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_FAX_REQUIRED))
                {
                    appVersionVO.setSignup_fax_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_FAX_REQUIRED)));
                }

                //telephone not req

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_BUSINESS_TYPE))
                {
                    appVersionVO.setSignup_business_type((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_BUSINESS_TYPE)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_BUSINESS_TYPE_REQUIRES))
                {
                    appVersionVO.setSignup_business_type_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_BUSINESS_TYPE_REQUIRES)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_WEBSITE))
                {
                    appVersionVO.setSignup_website((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_WEBSITE)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_WEBSITE_REQUIRES))
                {
                    appVersionVO.setSignup_website_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_WEBSITE_REQUIRES)));
                }


                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_CUSTOMER_CODE))
                {
                    appVersionVO.setSignup_customer_code((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_CUSTOMER_CODE)));
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SINGUP_CUSTOMER_CODE_REQUIRED))
                {
                    appVersionVO.setSignup_customer_code_required((jsonObjResponse.getJSONObject("data").getString(PARAM_SINGUP_CUSTOMER_CODE_REQUIRED)));
                }

                // The product specification flag has no fallback when it is absent.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SEPESICIFATION_TAG))
                {
                    appVersionVO.setShow_product_specification((jsonObjResponse.getJSONObject("data").getString(PARAM_SEPESICIFATION_TAG)));
                }

                // auto logout
                if(jsonObjResponse.getJSONObject("data").has(PARAM_APP_AUTOLOGOUT_TAG))
                {
                    // The auto-logout value is copied as text only when the key exists.
                    appVersionVO.setAppAutoLogout((jsonObjResponse.getJSONObject("data").getString(PARAM_APP_AUTOLOGOUT_TAG)));
                }

                // From here on, most keys get an explicit fallback, so these setters always
                // receive a value even when the server omits the key.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_POPUP))
                {
                    appVersionVO.setWebstore_popup_enabled((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_POPUP)));
                }else{
                    appVersionVO.setWebstore_popup_enabled("");
                }

                // tax_id is looked up by a literal key rather than a constant, and it falls back
                // to "".
                if(jsonObjResponse.getJSONObject("data").has("tax_id"))
                {
                    appVersionVO.setTax_id((jsonObjResponse.getJSONObject("data").getString("tax_id")));
                }else{
                    appVersionVO.setTax_id("");
                }


                // Because JSON lookups are case-sensitive, this matches only the exact key
                // Show_chat_Home; any other spelling uses the "0" fallback.
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_CHAT_HOMEPAGE))
                {
                    appVersionVO.setHideChatBox_HomePage((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_CHAT_HOMEPAGE)));
                }else{
                    appVersionVO.setHideChatBox_HomePage("0");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_CATEGORY_IMAGE))
                {
                    appVersionVO.setShowCategoryImage((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_CATEGORY_IMAGE)));
                }else{
                    appVersionVO.setShowCategoryImage("0");
                }

                // PAN card, comment box and agent fields
                if(jsonObjResponse.getJSONObject("data").has(PARAM_PAN_CARD))
                {
                    appVersionVO.setPancard((jsonObjResponse.getJSONObject("data").getString(PARAM_PAN_CARD)));
                }else{
                    appVersionVO.setPancard("0");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_PAN_CARD_REQUIRE))
                {
                    appVersionVO.setPancardRequire((jsonObjResponse.getJSONObject("data").getString(PARAM_PAN_CARD_REQUIRE)));
                }else{
                    appVersionVO.setPancardRequire("0");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_HIDE_COMMENTBOX))
                {
                    appVersionVO.setHideCommentBox((jsonObjResponse.getJSONObject("data").getString(PARAM_HIDE_COMMENTBOX)));
                }else{
                    appVersionVO.setHideCommentBox("0");
                }

                // The agent name and agent number fields fall back to an empty string, not "0".
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_AGENT))
                {
                    appVersionVO.setSignupAgentName((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_AGENT)));
                }else{
                    appVersionVO.setSignupAgentName("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_AGENTNO))
                {
                    appVersionVO.setSignupAgentMobileNo((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_AGENTNO)));
                }else{
                    appVersionVO.setSignupAgentMobileNo("");
                }

                // The show_config_package_list_wise key feeds setProductDetails_Varient and falls
                // back to "0".
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING))
                {
                    appVersionVO.setProductDetails_Varient((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_PRODUCT_DETAILPAGE_LISTING)));
                }else{
                    appVersionVO.setProductDetails_Varient("0");
                }

                // Agent name and number are never required
                appVersionVO.setSignupAgentNameRequire("0");
                appVersionVO.setSignupAgentMobileNoRequire("0");

                // barcode and wallet withdraw date
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE))
                {
                    appVersionVO.setEnableBarcodeSearchPage((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_ENABLE_BARCODE_SEARCHPAGE)));
                }else{
                    appVersionVO.setEnableBarcodeSearchPage("0");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_WALLET_WITHDRAW_DATE))
                {
                    appVersionVO.setWallet_WithdrawDate((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_WALLET_WITHDRAW_DATE)));
                }else{
                    appVersionVO.setWallet_WithdrawDate("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_WALLET_MIN_AMOUNT))
                {
                    appVersionVO.setMin_Wallet_Amount((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_WALLET_MIN_AMOUNT)));
                }else{
                    appVersionVO.setMin_Wallet_Amount("");
                }

                //Whatsapp chat
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_WATSAPP_CHAT_DATA))
                {
                    appVersionVO.setWatsappChat((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_WATSAPP_CHAT_DATA)));
                }else{
                    appVersionVO.setWatsappChat("0");
                }

                //Stock and MIN order
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_STOCK_MIN_ORDER))
                {
                    appVersionVO.setStock_MinOrder((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_STOCK_MIN_ORDER)));
                }else{
                    appVersionVO.setStock_MinOrder("0");
                }

                // Main and WSP price labels
                if(jsonObjResponse.getJSONObject("data").has(PARAM_MAIN_PRICE_TEXT))
                {
                    appVersionVO.setMainPrice_Text((jsonObjResponse.getJSONObject("data").getString(PARAM_MAIN_PRICE_TEXT)));
                }else{
                    appVersionVO.setMainPrice_Text("");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_SPECIAL_PRICE_TEXT))
                {
                    appVersionVO.setWSPPrice_Text((jsonObjResponse.getJSONObject("data").getString(PARAM_SPECIAL_PRICE_TEXT)));
                }else{
                    appVersionVO.setWSPPrice_Text("");
                }

                // Load categories every time
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_LOAD_CATEGORY_EVERYTIME))
                {
                    appVersionVO.setLoadCategoryEveryTime((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_LOAD_CATEGORY_EVERYTIME)));
                }else{
                    appVersionVO.setLoadCategoryEveryTime("1");
                }

                //Show Whatsapp Chat Number
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_WATSAPP_CHAT_NO))
                {
                    appVersionVO.setWatsappChatNo((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_WATSAPP_CHAT_NO)));
                }else{
                    appVersionVO.setWatsappChatNo("");
                }

                // extra fields on the signup page
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_EXTRA_FIELD))
                {
                    appVersionVO.setRegisterExtraField((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_EXTRA_FIELD)));
                }else{
                    appVersionVO.setRegisterExtraField("0");
                }

                // add Show subcategory in LISTING PAGE
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE))
                {
                    appVersionVO.setShowCategoryInProductListingPage((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_SUBCATEGORY_PRODUCT_LISTING_PAGE)));
                }else{
                    appVersionVO.setShowCategoryInProductListingPage("0");
                }

                // add Show Share with Just Price
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_SHARE_WITH_PRICE))
                {
                    appVersionVO.setShare_Price_With_Discount((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_SHARE_WITH_PRICE)));
                }else{
                    appVersionVO.setShare_Price_With_Discount("0");
                }

                // add Show decimal currency
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_DECIMAL))
                {
                    appVersionVO.setShowdecimalformate((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_DECIMAL)));
                }else{
                    appVersionVO.setShowdecimalformate("0");
                }

                // add Show Total saving on checkout screen
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT))
                {
                    appVersionVO.setTotalSavingCheckout((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_HIDE_TOTAL_SAVING_CHECKOUT)));
                }else{
                    appVersionVO.setTotalSavingCheckout("0");
                }

                // add Show required field on gust account
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_REQURED_FIELD_SIGNUP))
                {
                    appVersionVO.setRequiredFieldSignup((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_REQURED_FIELD_SIGNUP)));
                }else{
                    appVersionVO.setRequiredFieldSignup("0");
                }

                // add Show required comment for order cancel
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_COMMENT_IN_ORDER_CANCEL))
                {
                    appVersionVO.setRequredOrderCancel((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_COMMENT_IN_ORDER_CANCEL)));
                }else{
                    appVersionVO.setRequredOrderCancel("0");
                }

                // add Show delivery zipcode on product detailpage
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE))
                {
                    appVersionVO.setShowZipCodeProductDetails((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_PRODUCT_DETAIL_ZIPCODE)));
                }else{
                    appVersionVO.setShowZipCodeProductDetails("0");
                }

                // add Show Increase gridview cell size
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_GRIDVIEW_CELL_SIZE))
                {
                    appVersionVO.setIncreaseGridviewCellSize((jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_GRIDVIEW_CELL_SIZE)));
                }else{
                    appVersionVO.setIncreaseGridviewCellSize("0");
                }


                // add Show varient spinner
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE))
                {
                    appVersionVO.setShowSpinner_Varient(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_VARIENT_DATA_PRODUCT_LISTING_PAGE));
                }else{
                    appVersionVO.setShowSpinner_Varient("0");
                }

                // add Show WSP Price below main price
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_WSPPRICE))
                {
                    appVersionVO.setShow_WSP_PPRICE(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_WSPPRICE));
                }else{
                    appVersionVO.setShow_WSP_PPRICE("0");
                }

                // add Show Share with Other Options
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS))
                {
                    appVersionVO.setShow_ShareWith_Other_Options(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_SHARE_WITH_OTHER_OPTIONS));
                }else{
                    appVersionVO.setShow_ShareWith_Other_Options("0");
                }

                // add Show Billing and shipping address same or not
                if(jsonObjResponse.getJSONObject("data").has(PARAM_BILLING_SHIIPING_ADDRESS))
                {
                   appVersionVO.setSameAsBillingAddress(jsonObjResponse.getJSONObject("data").getString(PARAM_BILLING_SHIIPING_ADDRESS));
                }else{
                    appVersionVO.setSameAsBillingAddress("0");
                }

                // add custom product behaviour on product listing page
                if(jsonObjResponse.getJSONObject("data").has(PARAM_TAMBOLI_CUSTOM_PRODUCT))
                {
                    appVersionVO.setTamboli_Behaviour(jsonObjResponse.getJSONObject("data").getString(PARAM_TAMBOLI_CUSTOM_PRODUCT));
                }else{
                    appVersionVO.setTamboli_Behaviour("0");
                }

                //add show GST on all pages
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_GST_ALL_SCREEN))
                {
                    appVersionVO.setShow_GST_AllPages(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_GST_ALL_SCREEN));
                }else{
                    appVersionVO.setShow_GST_AllPages("0");
                }

                //add show returnable button
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE))
                {
                    appVersionVO.setShowOrderReturnable(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_PRODUCT_DETAIL_ORDER_RETURNABLE));
                }else{
                    appVersionVO.setShowOrderReturnable("0");
                }

                //add show multi store
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_STORE_SELECTION))
                {
                    appVersionVO.setMultoStore(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_STORE_SELECTION));
                }else{
                    appVersionVO.setMultoStore("0");
                }

                //add get multi store's selected country
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_MULTISTORE_COUNTRY))
                {
                    appVersionVO.setMultiStoreCountry(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_MULTISTORE_COUNTRY));
                }else{
                    appVersionVO.setMultiStoreCountry("");
                }

                // add Show Minimum quantity msg
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_MINIMUM_ORDER_QUANTITY))
                {
                    appVersionVO.setShowFashionMsgMultiple(jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_MINIMUM_ORDER_QUANTITY));
                }else{
                    appVersionVO.setShowFashionMsgMultiple("0");
                }

                //add show Pancard choose option
                if(jsonObjResponse.getJSONObject("data").has(PARAM_PAN_CARD_CHOOSE))
                {
                    appVersionVO.setSignupPancardChoose(jsonObjResponse.getJSONObject("data").getString(PARAM_PAN_CARD_CHOOSE));
                }else{
                    appVersionVO.setSignupPancardChoose("0");
                }

                if(jsonObjResponse.getJSONObject("data").has(PARAM_REQUIRE_PAN_CARD_CHOOSE))
                {
                    appVersionVO.setSignupPancardChooseRequire(jsonObjResponse.getJSONObject("data").getString(PARAM_REQUIRE_PAN_CARD_CHOOSE));
                }else{
                    appVersionVO.setSignupPancardChooseRequire("0");
                }
                //ADD ALL MULTI STORENAME
                if(jsonObjResponse.getJSONObject("data").has(PARAM_SHOW_STORE_SELECTION)) {
                    if (jsonObjResponse.getJSONObject("data").getString(PARAM_SHOW_STORE_SELECTION).equalsIgnoreCase("1")) {
                        JSONArray storearray = null;
                        // Once the flag is "1", data.store becomes required: getJSONArray throws
                        // if it is missing or is not an array, and that aborts the parse and drops
                        // the whole appVersionVO.
                        storearray = jsonObjResponse.getJSONObject("data").getJSONArray("store");
                        if (storearray != null) {
                            ArrayList<MultiStore> arl_Store = new ArrayList<>();
                            // Each entry must be a JSON object containing all five store keys. A
                            // non-object entry fails the cast, and a missing key throws; both
                            // reach the outer catch.
                            for (int i = 0; i < storearray.length(); i++)
                            {
                                MultiStore multiStore = new MultiStore();
                                multiStore.setSellerID(((JSONObject) storearray.get(i)).getString(PARAM_STORE_SELLER_ID));
                                multiStore.setAuthKey(((JSONObject) storearray.get(i)).getString(PARAM_STORE_SELLER_AUTHKEY));
                                multiStore.setSellerName(((JSONObject) storearray.get(i)).getString(PARAM_STORE_SELLER_NAME));
                                multiStore.setSellerCountry(((JSONObject) storearray.get(i)).getString(PARAM_STORE_SELLER_COUNTRY));
                                multiStore.setDefaultStore(((JSONObject) storearray.get(i)).getString(PARAM_STORE_DEFAULT_STORE));
                                // Stores are added in array order, so index 0 in the list is the
                                // first entry the server sent.
                                arl_Store.add(multiStore);
                            }
                            // An empty store array still sets an empty list here, which differs
                            // from the skipped case where the list is never set.
                            appVersionVO.setArl_MultiStore(arl_Store);
                        }
                    }

                }

                // save guest login flag
                try
                {
                    SharedPreferences mypre =context.getSharedPreferences("SHARED_PREFRENCE_GUESST_LOGIN",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mypre.edit();
                    String guestlogin= jsonObjResponse.getJSONObject("data").getString(PARAM_GUEST_LOGIN);
                    editor.putString(Tags.TAG_GUEST_LOGIN, guestlogin);
                    // commit writes the preference synchronously before the method moves on.
                    editor.commit();
                }catch (Exception e)
                {
                }
                // save wishlist price flag
                try
                {
                    // wishlist_price has already passed the required read above, so this block
                    // normally has a value to write. Any failure in the preference write is
                    // swallowed silently.
                    SharedPreferences mypre =context.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mypre.edit();
                    // The local named guestlogin here holds the wishlist_price value, not the
                    // guest login flag.
                    String guestlogin= jsonObjResponse.getJSONObject("data").getString(PARAM_WISHLIST_PRICE);
                    editor.putString(Tags.TAG_WISHLIST_PRICE, guestlogin);
                    editor.commit();
                }catch (Exception e)
                {
                }

                // save splash image urls
                try
                {
                    // The splash images are optional: a missing or non-array splash_images prints
                    // a stack trace and leaves the image list unset, but the value object is still
                    // attached.
                    JSONArray jPhoto_array = jsonObjResponse.getJSONObject("data").getJSONArray(PARAM_PRODUCT_IMAGES);
                    ArrayList<String> arrPhotos = new ArrayList<String>(0);
                    int TotalPhotos=(jPhoto_array.length());
                    for (int a = 0; a < TotalPhotos; a++ )
                    {
                        // getString turns each array element into text, and the list keeps the
                        // server's order. An array of two URLs gives a two-element list in the
                        // same order.
                        arrPhotos.add(jPhoto_array.getString(a));
                    }
                    appVersionVO.setImageUrls(arrPhotos);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // This is reached only if every required read above succeeded, and it is the only
                // place where data is set on the response.
                responseVO.setData(appVersionVO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On success the result holds status "1", the server msg and the filled AppVersionVO.
        return responseVO;
    }


    /**
     * Wraps the device details in a FetchDeviceInfo and lets a new RequestFactory build the final
     * request JSON, returning whatever getFinalRequestObject produces. The parameter order here is
     * Lati, AppVer, Longi.
     */
    public JSONObject generateRequestJSON(String androidId,String deviceModel,String deviceVersion,String deviceType,String Lati,String AppVer,String Longi,String LanCode) {
        RequestFactory requestFactory = new RequestFactory();
        // FetchDeviceInfo takes Lati, Longi and AppVer in that order, so the arguments are
        // reordered here rather than passed through as received.
        FetchDeviceInfo deviceInfo = new FetchDeviceInfo(androidId,deviceModel,deviceVersion,deviceType,Lati,Longi,AppVer,LanCode);
        JSONObject jsonObjRequest = requestFactory.getFinalRequestObject(deviceInfo);
        return jsonObjRequest;
    }

    /**
     * Sends a GET request to the given URL and returns the parsed server response.
     *
     * @param Urlis request URL
     * @param jsonRequest request object (not sent)
     * @param context
     * @return JSONObject
     * @throws java.io.IOException
     * @throws JSONException
     */
    public JSONObject sendRequest(final String Urlis,final JSONObject jsonRequest,final Context context) throws IOException,
            JSONException {
        new ArrayList<>(0);

        // Only the URL and false are passed to HttpConnector.getMethodForAllData, whose parsed
        // result is returned as is.
        try {
            return HttpConnector.getMethodForAllData(Urlis, false);
        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            // Each catch logs a label naming the failure type, prints the stack trace and rethrows
            // the same exception object, so the caller sees the original type and message.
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
