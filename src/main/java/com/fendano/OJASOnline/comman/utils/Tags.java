/*
 * Every member is a public static field that other classes read or assign directly, so Tags is
 * never instantiated and has no methods. The final String and boolean fields with literal values
 * are compile-time constants, which the Java compiler copies into each class that uses them, so
 * changing one needs those classes recompiled as well. The non-final fields form one process-wide
 * shared state that any class can read or overwrite, with no accessor between them. They go back
 * to the initial values written here whenever the process restarts, so anything that must outlive
 * the process is stored under the SharedPreferences files and keys further down.
 */
package com.fendano.OJASOnline.comman.utils;

import android.os.Build;

/**
 * App-wide constants: SharedPreferences files and keys, bundle/intent keys, fragment tags,
 * web service names (appended to AllURL.NEW_CRM1_URL) and the runtime flags filled in by
 * VersionCall from the version info call. Non-final fields are changed at runtime.
 */
public class Tags {

    // ---------------- App and device ----------------
    public static final String AppVersion = "1.0"; // sent as app_version in the version call
    /**
     * A literal constant, so its text is copied into each caller at compile time and is never read
     * from this class at runtime.
     */
    public static final String AppDeviceType = "android";
    /**
     * Build.MODEL is not a compile-time constant, so this field and the next are filled once, when
     * the Tags class is first initialized, and then read from the class at runtime rather than
     * copied into callers.
     */
    public static final String DeviceName = Build.MODEL;
    /**
     * Holds the user-visible release string of the running Android version, such as "13", not the
     * numeric API level.
     */
    public static final String DeviceOSVersion = Build.VERSION.RELEASE;
    /**
     * Readers get this literal until VersionCall assigns the context's package name; any class
     * that reads it before that sees the default text.
     */
    public static String PACKAGENAME = "com.fendano.OJASOnline"; // set from the context by VersionCall
    /**
     * Starts empty and holds nothing useful until code elsewhere assigns it; the same holds for
     * ANDROID_DEVICE_NAME and the device token below.
     */
    public static String ANDROID_ID = "";
    public static String ANDROID_DEVICE_NAME = "";
    public static String mStringGCMID = ""; // FCM device token
    public static final String FOLDERPATH = "/"; // between Common_Data.Filedata() and the app folder
    public static final String FLAG = "0"; // "1" repeats the version call on MainActivity.onResume

    // ---------------- Store (seller) ----------------
    public static String SUPPLIER_ID = "1"; // seller id; replaced by the selected store
    /**
     * Starts empty and is assigned at runtime alongside SUPPLIER_ID when a store is chosen or
     * restored.
     */
    public static String AUTHKEY = "";

    // ---------------- Guest user ----------------
    public static final String GUEST_USER_ID = "0"; // owner id of cart/order-list rows added before login
    public static final String GUEST_USER_NAME = "Guest";

    // ---------------- Runtime values ----------------
    public static String AppTheme = "";
    /**
     * Kept as text rather than a boolean, so the check is a string comparison with "true"; any
     * other value, including the initial empty string, does not count as a match.
     */
    public static String APPOPEN = ""; // "true" right after app start
    /**
     * The default language until a language is chosen and assigned; a restart brings back "en"
     * unless the stored choice is read again.
     */
    public static String LANGUAGE_CODE = "en";
    public static String LABEL_DOLLAR_SIGN = "$"; // currency symbol shown before prices
    public static String LABEL_DOLLAR_SIGN_NAME = "";
    /**
     * The trailing space separates the label from the amount, so concatenating a price such as
     * "100" gives "MRP: 100"; PRICE_WSP works the same way.
     */
    public static String PRICE_MRP = "MRP: ";
    public static String PRICE_WSP = "WSP: ";
    /**
     * The logged-in user's id, name and e-mail start empty on each process start and are filled in
     * at runtime.
     */
    public static String User_Id = "";
    public static String User_name = "";
    public static String Email_Id = "";
    /**
     * Price bounds are kept as text, so they must be parsed before any numeric comparison;
     * compared as strings, "100" sorts before "20".
     */
    public static String FILTER_MIN_PRICE = "";
    public static String FILTER_MAX_PRICE = "";
    public static String PAYMENT_METHOD_VALUE = "";
    public static String TAG_ZIPCODE_CHECK = "";
    public static String str_Click_VideoURL = "";
    public static String str_CountryCodeWithIPBased = "";
    public static String str_RegisterExtraField = "";
    public static String str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = "";
    public static String str_Wallet_Date = "";
    public static String str_Wallet_Min_Amount = "";
    public static String str_WatsappChatNo = "";
    /**
     * Being a long in milliseconds, a 15 minute delay is stored as 15 * 60 * 1000 = 900000; a long
     * also holds delays beyond the roughly 24.8 days that fit in an int.
     */
    public static long LOGOUT_TIMING = 0; // auto logout delay in ms

    // ---------------- Build switches ----------------
    public static final boolean bln_App_Live_OR_S3Test = true; // true: NEW_CRM1_URL = baseurl without its last char + "_<stable version>/"
    /**
     * A final boolean literal is a compile-time constant, so branches tested on it are fixed when
     * the app is built; flipping it takes a rebuild, not a runtime assignment.
     */
    public static final boolean bln_ISAutomationTool = false;

    // ---------------- Feature flags (set at runtime, mostly from the version call) ----------------
    public static boolean bln_AdapterCall = false;
    public static boolean bln_ChatInHome_SideMenu = true;
    public static boolean bln_DecimalPointShow = false;
    public static boolean bln_ExtraField = false;
    public static boolean bln_GSTINAllPages = false;
    public static boolean bln_GetCategoryAllTime = false;
    /**
     * Unlike most flags this one starts true, so the comment box is hidden by default until a
     * runtime assignment sets it to false.
     */
    public static boolean bln_HidePaymentCommentBox = true;
    public static boolean bln_HomePageRefreshWhenLogin = false;
    public static boolean bln_InStockQtyDisplay = false;
    public static boolean bln_MuteUnmute_Value = false;
    public static boolean bln_OrderCancelComment = false;
    public static boolean bln_OrderReturnPolicy_ProductDetails = true;
    public static boolean bln_OutOfStockDisplayToAllPage = false;
    public static boolean bln_PaymentWithMyOrderPage = false;
    public static boolean bln_RefreshHome_WithVideo = false;
    /**
     * Also starts true, like bln_ZipcodeProductDetails and bln_Share_Price_Discount; a flag's
     * default is not always false.
     */
    public static boolean bln_RemoveBarcodeImage = true;
    public static boolean bln_RemoveChatHomeOrSide = false;
    public static boolean bln_RequiredFieldSignup = false;
    public static boolean bln_SameAs_Billing_Address = false;
    public static boolean bln_Share_Price_Discount = true;
    public static boolean bln_Share_With_Other_Options = false;
    public static boolean bln_Show_WSP_Price = false;
    public static boolean bln_SpinnerSelection_PriceComeToMain = false;
    public static boolean bln_Spinner_NameOnly = false;
    public static boolean bln_Spinner_WithColor = false;
    public static boolean bln_TotalSaving = false;
    /**
     * When a flag is set from a stored value, code that reads it before that assignment still sees
     * this initial value.
     */
    public static boolean bln_TwoStoreNeeded = false;
    public static boolean bln_WatsappChat = false;
    public static boolean bln_ZipcodeProductDetails = true;
    public static boolean CategoryNeeded_OnProductListingPage = false;
    public static boolean SUB_Category_Needed_OnProductListingPage = false;
    public static boolean CategoryWithImages = false;
    /**
     * Starts true, so a check made before anything sets it to false sees the first-time state.
     */
    public static boolean FirstTimeWebPopup = true;
    public static boolean Gridview_ImageSize_Increase = false;
    public static boolean Listing_Varient_Product_DetailsPage = false;
    public static boolean LogoutFeatureDoNot = false;
    /**
     * MinSTOCKOrder and ShowRedDiscountPrice default to true, while the other flags without the
     * bln_ prefix default to false.
     */
    public static boolean MinSTOCKOrder = true;
    public static boolean ShowAnoraFashionMultiple = false;
    public static boolean ShowRedDiscountPrice = true;
    public static boolean ShowWSPMSPPrice = false;
    public static boolean ShowWarient_Options = false;
    public static boolean Spinner_Needed_ProductListingPage_EachRow = false;
    public static boolean TAG_ONLY_PRICE = false;
    public static boolean TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE = false;
    public static boolean TAG_PRICE_DISPLAY_ANOTHER_USER = false;

    // ---------------- SharedPreferences files ----------------
    public static final String TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT = "TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT";
    public static final String TAG_SHARED_PREFERENCE_APP_DEVICETOKEN = "TAG_SHARED_PREFERENCE_APP_DEVICETOKEN";
    public static final String TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE = "TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE";
    public static final String TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION = "TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION";
    public static final String TAG_SHARED_PREFERENCE_APP_HIDE_CHATBOX = "TAG_SHARED_PREFERENCE_APP_HIDE_CHATBOX";
    public static final String TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT = "TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT";
    public static final String TAG_SHARED_PREFERENCE_APP_HIDE_PRICE = "TAG_SHARED_PREFERENCE_APP_HIDE_PRICE";
    public static final String TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION = "TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION";
    public static final String TAG_SHARED_PREFERENCE_APP_PLATFORM = "TAG_SHARED_PREFERENCE_APP_PLATFORM";
    public static final String TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER = "TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER";
    public static final String TAG_SHARED_PREFERENCE_APP_SET_CALCULATION = "TAG_SHARED_PREFERENCE_APP_SET_CALCULATION";
    public static final String TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE = "TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE";
    public static final String TAG_SHARED_PREFERENCE_APP_STOREALL_DATA = "TAG_SHARED_PREFERENCE_APP_STOREALL_DATA";
    public static final String TAG_SHARED_PREFERENCE_APP_STORE_SELECTION = "TAG_SHARED_PREFERENCE_APP_STORE_SELECTION";
    public static final String TAG_SHARED_PREFERENCE_APP_THEME = "TAG_SHARED_PREFERENCE_APP_THEME";
    public static final String TAG_SHARED_PREFERENCE_APP_TYPE = "TAG_SHARED_PREFERENCE_APP_TYPE";
    public static final String TAG_SHARED_PREFERENCE_APP_VIEW = "TAG_SHARED_PREFERENCE_APP_VIEW";
    public static final String TAG_SHARED_PREFERENCE_APP_ZOPIMCHAT_HOME_OR_SIDEMENU = "TAG_SHARED_PREFERENCE_APP_ZOPIMCHAT_HOME_OR_SIDEMENU";
    /**
     * Spelled with a mixed-case "App" in both name and value, unlike the other file names; the
     * value must stay exactly as written to reach data already saved.
     */
    public static final String TAG_SHARED_PREFERENCE_App_VERSION = "TAG_SHARED_PREFERENCE_App_VERSION";
    public static final String TAG_SHARED_PREFERENCE_DEEPLINK = "TAG_SHARED_PREFERENCE_DEEPLINK";
    public static final String TAG_SHARED_PREFERENCE_DIALOG = "TAG_SHARED_PREFERENCE_DIALOG";
    public static final String TAG_SHARED_PREFERENCE_EMAIL = "TAG_SHARED_PREFERENCE_EMAIL";
    public static final String TAG_SHARED_PREFERENCE_GROUP_ID = "GROUP_ID"; // also read as a key (FetchHomeScreenDataIntentService): same as GROUP_ID
    public static final String TAG_SHARED_PREFERENCE_INTRO = "TAG_SHARED_PREFERENCE_INTRO";
    public static final String TAG_SHARED_PREFERENCE_LOGIN = "TAG_SHARED_PREFERENCE_LOGIN";
    public static final String TAG_SHARED_PREFERENCE_MYID = "TAG_SHARED_PREFERENCE_MYID";
    public static final String TAG_SHARED_PREFERENCE_NOTIFICATION = "TAG_SHARED_PREFERENCE_NOTIFICATION";
    public static final String TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION = "TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION";
    public static final String TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA = "TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA";
    public static final String TAG_SHARED_PREFERENCE_SELECTED_ADDRESS = "TAG_SHARED_PREFERENCE_SELECTED_ADDRESS";
    public static final String TAG_SHARED_PREFERENCE_SUPPLIER_ID = "TAG_SHARED_PREFERENCE_SUPPLIER_ID";
    public static final String TAG_SHARED_PREFERENCE_TIME_STAMP = "TAG_SHARED_PREFERENCE_TIME_STAMP";
    public static final String TAG_SHARED_PREFERENCE_ZOPIM_GUEST = "TAG_SHARED_PREFERENCE_ZOPIM_GUEST";
    public static final String TAG_SHARED_PREFERENCE_ZOPIM_KEY = "TAG_SHARED_PREFERENCE_ZOPIM_KEY";
    /**
     * The last three file names here follow the same rule: their string value, not the field name,
     * is what the stored data is filed under.
     */
    public static final String TAG_GROUP_ID_WITH_GET_METHOD = "TAG_GROUP_ID_WITH_GET_METHOD";
    public static final String TAG_SHARED_LOGIN_PREF = "TAG_SHARED_LOGIN_PREF";
    public static final String SHARED_PREFERENCE_LANGUAGE = "SHARED_PREFERENCE_LANGUAGE";

    // ---------------- SharedPreferences keys ----------------
    public static final String GROUP_ID = "GROUP_ID";
    public static final String APPKEY = "APPKEY";
    public static final String APP_DIALOG = "APP_DIALOG";
    public static final String APP_VERSION_KEY = "APP_VERSION_KEY";
    public static final String BACK_FLAG_NEW = "BACK_FLAG_NEW";
    public static final String CRMURL = "CRMURL";
    public static final String THEME = "THEME";
    /**
     * Differs from GROUP_ID by its text, so the two keys never overwrite each other even within
     * the same file.
     */
    public static final String GROUP_ID_GET_METHOD = "GROUP_ID_GET_METHOD";
    public static final String PLATFORMKEY = "PLATFORMKEY";
    public static final String VIEWTYPE = "VIEWTYPE";
    public static final String PUSH_NOTIFICATION_KEY = "PUSH_NOTIFICATION_KEY";
    public static final String REG_ID = "REG_ID";
    public static final String TAGS_NUMBER_PIECES = "TAGS_NUMBER_PIECES";
    public static final String TAGS_NUMBER_SETS = "TAGS_NUMBER_SETS";
    /**
     * Plain strings, so a key from this group can also serve in a Bundle or Intent; what matters
     * is that the writer and the reader use the same constant.
     */
    public static final String INTENT_TAG_LANG_OBJECT = "INTENT_TAG_LANG_OBJECT";
    public static final String INTENT_TAG_MYID_OBJECT = "INTENT_TAG_MYID_OBJECT";
    public static final String USER_FIRST_NAME = "USER_FIRST_NAME";
    public static final String ZOPIMKEY = "ZOPIMKEY";
    public static final String ZOPIMGUEST = "ZOPIMGUEST";
    public static final String TAG_ANDROID_APP = "TAG_ANDROID_APP";
    public static final String TAG_IOS_APP = "TAG_IOS_APP";
    public static final String TAG_CALL_FOR_PRICE = "TAG_CALL_FOR_PRICE";
    public static final String TAG_INQUIRY_FORM = "TAG_INQUIRY_FORM";
    public static final String TAG_RETURN_SYSTEM = "TAG_RETURN_SYSTEM";
    public static final String TAG_SHARED_ADD_BUTTON = "TAG_SHARED_ADD_BUTTON";
    public static final String TAG_SHARED_DELIVERY_TYPE = "TAG_SHARED_DELIVERY_TYPE";
    public static final String TAG_SHARED_IMAGE_SCALE = "TAG_SHARED_IMAGE_SCALE";
    public static final String TAG_SHARED_IMAGE_SIZE = "TAG_SHARED_IMAGE_SIZE";
    public static final String TAG_WISHLIST_PRICE = "TAG_WISHLIST_PRICE";
    public static final String TAG_GUEST_LOGIN = "TAG_GUEST_LOGIN";
    public static final String TAG_DATE_STAMP = "TAG_DATE_STAMP";
    public static final String TAG_USER_ID = "TAG_USER_ID";
    public static final String TAG_DEVICE_ID_PREF = "TAG_DEVICE_ID_PREF";
    public static final String TAG_EMAIL_ID = "TAG_EMAIL_ID";
    public static final String TAG_PASSWORD = "TAG_PASSWORD";
    public static final String TAG_SUP_ID = "TAG_SUP_ID";
    public static final String TAG_SUP_NAME = "TAG_SUP_NAME";
    public static final String TAG_TWO_STORE = "TAG_TWO_STORE";
    public static final String TAG_SUPPLIERID = "TAG_SUPPLIERID";
    public static final String TAG_AUTHKEY = "TAG_AUTHKEY";
    public static final String TAG_COUNTRY = "TAG_COUNTRY";
    public static final String TAG_DEFAULT_STORE = "TAG_DEFAULT_STORE";
    /**
     * Keys under which the social page links are stored; the links themselves are held as the
     * values.
     */
    public static final String FACEBOOK_URL = "FACEBOOK_URL";
    public static final String GOOGLE_URL = "GOOGLE_URL";
    public static final String TWITTER_URL = "TWITTER_URL";
    public static final String YOUTUBE_URL = "YOUTUBE_URL";
    public static final String LINKEDIN_URL = "LINKEDIN_URL";
    public static final String PINTEREST_URL = "PINTEREST_URL";
    public static final String INSTAGRAM_URL = "INSTAGRAM_URL";
    public static final String MERCHANT_ID = "MERCHANT_ID";
    public static final String ACCESS_CODE = "ACCESS_CODE";
    public static final String WORKING_KEY = "WORKING_KEY";
    public static final String PAYNETZ_INFO = "PAYNETZ_INFO";

    // ---------------- Fragment tags (= fragment class names, as MainActivity tracks them) ----------------
    public static final String TAG_FRAGMENT_ABOUTNEWPAGE = "com.fendano.OJASOnline.views.FragmentAboutNewPage";
    public static final String TAG_FRAGMENT_BRAND = "com.fendano.OJASOnline.views.FragmentBrand";
    public static final String TAG_FRAGMENT_CART = "com.fendano.OJASOnline.views.FragmentCart";
    public static final String TAG_FRAGMENT_CATEGORY_LIST = "com.fendano.OJASOnline.views.FragmentCategoryList";
    public static final String TAG_FRAGMENT_CONFIRMORDER = "com.fendano.OJASOnline.views.FragmentConfirmOrder";
    public static final String TAG_FRAGMENT_FEEDBACK = "com.fendano.OJASOnline.views.FragmentFeedback";
    public static final String TAG_FRAGMENT_HOME = "com.fendano.OJASOnline.views.FragmentHome";
    /**
     * FragmentHome and FragmentHomeNewTheme have separate tags, so a fragment added under one tag
     * is not found by a lookup using the other.
     */
    public static final String TAG_FRAGMENT_HOME_NEW_THEME = "com.fendano.OJASOnline.views.FragmentHomeNewTheme";
    public static final String TAG_FRAGMENT_LOGIN = "com.fendano.OJASOnline.views.FragmentLoginScreen";
    public static final String TAG_FRAGMENT_MENU = "com.fendano.OJASOnline.views.FragmentMenu";
    public static final String TAG_FRAGMENT_MYORDER = "com.fendano.OJASOnline.views.FragmentMyOrders";
    public static final String TAG_FRAGMENT_NOTIFICATIONALL = "com.fendano.OJASOnline.views.FragmentNotification";
    public static final String TAG_FRAGMENT_PAYMENTWEBVIEW = "com.fendano.OJASOnline.views.FragmentPaymentWebview";
    public static final String TAG_FRAGMENT_PAYMENT_FINAL = "com.fendano.OJASOnline.views.FragmentPaymentFinal";
    public static final String TAG_FRAGMENT_PRODUCTLISTING_DESIGN = "com.fendano.OJASOnline.views.FragmentProductListing";
    public static final String TAG_FRAGMENT_PRODUCT_DETAIL = "com.fendano.OJASOnline.views.FragmentProductDetails";
    public static final String TAG_FRAGMENT_SEARCH_SCREEN = "com.fendano.OJASOnline.views.FragmentSearchScreen";
    public static final String TAG_FRAGMENT_WISHLIST = "com.fendano.OJASOnline.views.FragmentWishList";

    // ---------------- Bundle / intent keys ----------------
    public static final String AVERAGE_RATINGS = "AVERAGE_RATINGS";
    public static final String BRAND_TYPE = "BRAND_TYPE";
    public static final String CART_TOTAL = "CART_TOTAL";
    public static final String CATEGORY_KEY = "CATEGORY_KEY";
    public static final String CATEGORY_SEARCH_WORD = "CATEGORY_SEARCH_WORD";
    public static final String DELIVERY_TYPE = "DELIVERY_TYPE";
    public static final String FINAL_ORDER_ID = "FINAL_ORDER_ID";
    public static final String FINAL_ORDER_NUMBER = "FINAL_ORDER_NUMBER";
    public static final String FINAL_REQUEST_STRING = "FINAL_REQUEST_STRING";
    public static final String FINAL_TOAL_PRODUCT = "FINAL_TOAL_PRODUCT";
    public static final String GUEST_ACTIVE = "GUEST_ACTIVE";
    public static final String GUEST_INTENT = "GUEST_INTENT";
    public static final String IMAGES_INTENT = "IMAGES_INTENT";
    public static final String IMAGES_POSITION = "IMAGES_POSITION";
    public static final String INTENT_PARAM_PRODUCT_ID = "INTENT_PARAM_PRODUCT_ID";
    public static final String INTENT_PARAM_SKU = "INTENT_PARAM_SKU";
    public static final String IS_FROM_MIDDLE = "IS_FROM_MIDDLE";
    public static final String IS_FROM_TWO_STORE = "IS_FROM_TWO_STORE";
    public static final String KEY_ADDRESS_DATA = "KEY_ADDRESS_DATA";
    public static final String MYORDER_INTENT = "MYORDER_INTENT";
    public static final String PAYMENT_METHOD = "PAYMENT_METHOD";
    public static final String PHONE_CODE = "PHONE_CODE";
    public static final String PRODUCTDETAIL_NAME = "PRODUCTDETAIL_NAME";
    public static final String PRODUCT_DISCOUNT = "PRODUCT_DISCOUNT";
    public static final String PRODUCT_KEY = "PRODUCT_KEY";
    public static final String PRODUCT_NAME = "PRODUCT_NAME";
    public static final String PRODUCT_SPECIAL_PRICE = "PRODUCT_SPECIAL_PRICE";
    public static final String PRODUCT_TOTAL_PRICE = "PRODUCT_TOTAL_PRICE";
    /**
     * Product_id, Product_json and PRODUCT_KEY are different strings, so they are separate bundle
     * entries and cannot stand in for one another.
     */
    public static final String Product_id = "Product_id";
    public static final String Product_json = "Product_json";
    public static final String REVIEW_TOTAL = "REVIEW_TOTAL";
    public static final String Sku_id = "Sku_id";
    public static final String TITLE_INTENT = "TITLE_INTENT";
    public static final String TOTAL_REVIEW_CUSTOMERS = "TOTAL_REVIEW_CUSTOMERS";
    public static final String URL_GENERAL = "URL_GENERAL";
    /**
     * These keys begin in lower case, and the case is part of the key, so "isFromEdit" and
     * "IsFromEdit" would be two different entries.
     */
    public static final String isForSearchHide = "isForSearchHide";
    public static final String isFromEdit = "isFromEdit";
    public static final String isFromOrder = "isFromOrder";
    public static final String isProductListingPageCategory = "isProductListingPageCategory";
    /**
     * Keys for coordinates passed between screens; the number is carried as the entry's value, not
     * in the key.
     */
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";

    // ---------------- Listing types ("cattype" argument, sent as type) ----------------
    public static final String listingTypeCategory = "category";
    public static final String listingTypeBrands = "brands";
    /**
     * The value sent is "manufacturers", which is spelled differently from the field name; callers
     * get this string, not the name.
     */
    public static final String listingTypeManufactures = "manufacturers";

    // ---------------- Product custom option types ----------------
    public static final String SIMPLE_CUSTOM_TYPE = "simple_custom"; // product_detail_type of a simple product with custom options
    /**
     * Option type strings; a product option whose type text equals one of these values is matched
     * to the corresponding group, and a change here changes which options match.
     */
    public static final String CUSTOM_TEXT_FIELD = "field";
    public static final String CUSTOM_TEXT_AREA = "area";
    public static final String CUSTOM_SINGLESELECTION_VIEW = "radio";
    public static final String CUSTOM_MULTIPLESELECTION_VIEW = "checkbox";

    // ---------------- Web services (path appended to AllURL.NEW_CRM1_URL, or form "module") ----------------
    public static final String AddAddressWebservice = "AddAddressWebservice";
    public static final String AddCartWebservice = "AddCartWebservice";
    public static final String AddOrderReturnWebservice = "AddOrderReturnWebservice";
    public static final String AddReviewWebservice = "AddReviewWebservice";
    public static final String AddWishlistWebservice = "AddWishlistWebservice";
    public static final String CancelOrderWebservice = "CancelOrderWebservice";
    public static final String CancelReturnWebservice = "CancelReturnWebservice";
    public static final String ChangePasswordWebservice = "ChangePasswordWebservice";
    public static final String CheckCustomerStatusWebservice = "CheckCustomerStatusWebservice";
    public static final String ContactUsWebservice = "ContactUsWebservice";
    /**
     * The lower-case first letter is part of the service name sent, like
     * subscribeForNewsWebservice, and is kept in the value as written.
     */
    public static final String createCustomerAlertWebservice = "createCustomerAlertWebservice";
    public static final String DeleteCartWebservice = "DeleteCartWebservice";
    public static final String DeleteNotificationWebservice = "DeleteNotificationWebservice";
    public static final String DeleteWishlistWebservice = "DeleteWishlistWebservice";
    public static final String ForgotPasswordWebservice = "ForgotPasswordWebservice";
    public static final String GetAboutUsWebservice = "GetAboutUsWebservice";
    public static final String GetAllAddressWebservice = "GetAllAddressWebservice";
    public static final String GetAllCartWebservice = "GetAllCartWebservice";
    public static final String GetAllCountriesWebservice = "GetAllCountriesWebservice";
    public static final String GetAllCurrenicesWebservice = "GetAllCurrenicesWebservice";
    public static final String GetAllOrdersWebservice = "GetAllOrdersWebservice";
    public static final String GetBrandsWebservice = "GetBrandsWebservice";
    public static final String GetCategoryProductSearchWebservice = "GetCategoryProductSearchWebservice";
    public static final String GetCategoryWebservice = "GetCategoryWebservice";
    public static final String GetHomeCountWebservice = "GetHomeCountWebservice";
    public static final String GetLanguageWebservice = "GetLanguageWebservice";
    public static final String GetReturnListWebservice = "GetReturnListWebservice";
    public static final String SocialLoginWebservice = "SocialLoginWebservice";
    public static final String LoginWithOtpWebservice = "LoginWithOtpWebservice";
    public static final String ResetPasswordWebservice = "ResetPasswordWebservice";
    public static final String GetPickupAddressWebservice = "GetPickupAddressWebservice";
    public static final String ReturnMessageWebservice = "ReturnMessageWebservice";
    public static final String VerifyLoginWithOtpWebservice = "VerifyLoginWithOtpWebservice";
    public static final String ResendLoginWithOtpWebservice = "ResendLoginWithOtpWebservice";
    public static final String GetOrdersDetailWebservice = "GetOrdersDetailWebservice";
    public static final String GetPagesWebservice = "GetPagesWebservice";
    public static final String GetReviewWebservice = "GetReviewWebservice";
    public static final String GetShipmentOptionsWebservice = "GetShipmentOptionsWebservice";
    public static final String GetStatesWebservice = "GetStatesWebservice";
    public static final String GetWishlistWebservice = "GetWishlistWebservice";
    public static final String GuestUserWebservice = "GuestUserWebservice";
    public static final String HomeScreenWebservice = "HomeScreenWebservice";
    public static final String HomeSearchWebservice = "HomeSearchWebservice";
    public static final String IntelligentSearchWebservice = "IntelligentSearchWebservice";
    /**
     * MyOrdersWebserviceNew and the NewGET and NewHome services are separate names, so switching a
     * caller between the plain and the New name selects a different service.
     */
    public static final String MyOrdersWebserviceNew = "MyOrdersWebserviceNew";
    public static final String NewGETHomeScreenWebservice = "NewGETHomeScreenWebservice";
    public static final String NewGETProductDetailsWebservice = "NewGETProductDetailsWebservice";
    public static final String NewGETProductRelatedsWebservice = "NewGETProductRelatedsWebservice";
    public static final String NewGETProductSearchWebservice = "NewGETProductSearchWebservice";
    public static final String NewHomeScreenWebservice = "NewHomeScreenWebservice";
    public static final String NotificationListWebservice = "NotificationListWebservice";
    public static final String OrderReasonWebservice = "OrderReasonWebservice";
    public static final String PincodeCheckerWebservice = "PincodeCheckerWebservice";
    public static final String ProductDetailsWebservice = "ProductDetailsWebservice";
    public static final String ProductInfoWebservice = "ProductInfoWebservice";
    public static final String ProductListWebservice = "ProductListWebservice";
    public static final String RecentVerificationWebservice = "RecentVerificationWebservice";
    public static final String RelatedItemsWebservice = "RelatedItemsWebservice";
    public static final String ReOrderWebservice = "ReOrderWebservice";
    public static final String ReturnDetailWebservice = "ReturnDetailWebservice";
    public static final String SendCodePasswordWebservice = "SendCodePasswordWebservice";
    public static final String SigninWebservice = "SigninWebservice";
    public static final String SignOutWebservice = "SignOutWebservice";
    public static final String SignupWebservice = "SignupWebservice";
    public static final String SocialURLWebservice = "SocialURLWebservice";
    public static final String SubmitFormInquiryWebservice = "SubmitFormInquiryWebservice";
    public static final String subscribeForNewsWebservice = "subscribeForNewsWebservice";
    public static final String SupplierListWebservice = "SupplierListWebservice";
    public static final String SupplierRequestAccessWebservice = "SupplierRequestAccessWebservice";
    public static final String UpdateCartWebservice = "UpdateCartWebservice";
    public static final String UpdateNotificationWebservice = "UpdateNotificationWebservice";
    public static final String UpdateOrdersWebservice = "UpdateOrdersWebservice";
    public static final String UpdateUserProfileWebservice = "UpdateUserProfileWebservice";
    /**
     * UpdateUserProfileWebservice and UpdateUserProfileWebserviceNew are two distinct service
     * names, and choosing one decides which service receives the request.
     */
    public static final String UpdateUserProfileWebserviceNew = "UpdateUserProfileWebserviceNew";
    public static final String VerifyCodeWebservice = "VerifyCodeWebservice";
    public static final String VerifyEmailWebservice = "VerifyEmailWebservice";
    public static final String VerifyOTPWebservice = "VerifyOTPWebservice";
    public static final String VerifySkuSupplierWebservice = "VerifySkuSupplierWebservice";
    public static final String VerifyUserOTPWebservice = "VerifyUserOTPWebservice";
    public static final String VerifyUserWebservice = "VerifyUserWebservice";
    public static final String ViewUserProfileWebservice = "ViewUserProfileWebservice";
    /**
     * From here the names drop the Webservice suffix, but they are used the same way: the value is
     * the exact service name sent and must be kept character for character.
     */
    public static final String AddBankDeatils = "AddBankDeatils";
    public static final String DeleteBankDeatils = "DeleteBankDeatils";
    public static final String WalletTransction = "WalletTransction";
    public static final String SendBankRequest = "SendBankRequest";
    public static final String GetWebpopup = "GetWebpopup";
    public static final String RepayOrder = "RepayOrder";
    public static final String GetWalletAmount = "GetWalletAmount";
    public static final String FetchVerifyPayment = "FetchVerifyPayment";
    public static final String GetPendingOrderDetails = "GetPendingOrderDetails";
    /**
     * The last service name; a new service is added as another constant whose value matches the
     * name it is requested by.
     */
    public static final String GetFeedbackForm = "GetFeedbackForm";
}
