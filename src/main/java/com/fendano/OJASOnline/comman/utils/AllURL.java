package com.fendano.OJASOnline.comman.utils;

/**
 * Server URLs. BASE_URL is the version server (setting "ojas.base_url"); VersionCall swaps it for
 * the mirrors when it does not answer. NEW_CRM1_URL is the store API base the version call returns;
 * every Tags.*Webservice name is appended to it.
 */
public class AllURL {

    // Version server (setting; mirrors replace it on failure)
    public static String BASE_URL = System.getProperty("ojas.base_url", "http://127.0.0.1:8080/");

    // Version call, appended to BASE_URL (GET with query string; API_VERSION is the older POST form)
    public static final String API_VERSION = "VersionWebservice";
    public static final String GET_API_VERSION = "GETVersionWebservice";
    /**
     * Built once when the class loads. Assigning BASE_URL later leaves this unchanged, so whatever
     * swaps BASE_URL must rebuild it too.
     */
    public static String GET_VERSION_URL = BASE_URL + GET_API_VERSION;

    // Store API base "<baseurl>_<stable version>/", set by VersionCall (restored from prefs by the FCM service)
    public static String NEW_CRM1_URL = "";

    // Checkout: GET_INFO_METHOD is appended to the home cart_url; VersionCall adds the stable version
    // ("getinfo.php" -> "getinfo_1_0.php"), likewise for ORDER_METHOD
    public static final String GET_INFO_METHOD = "getinfo.php";
    /**
     * Read this field, not GET_INFO_METHOD, when building the checkout URL. It equals the plain
     * name until VersionCall sets it.
     */
    public static String GET_INFO_METHOD_VERSION = GET_INFO_METHOD;
    public static final String ORDER_METHOD = "order.php";
    public static String ORDER_METHOD_VERSION = ORDER_METHOD;

    // Place order with the chosen payment method, appended to NEW_CRM1_URL
    public static final String PAYMENT_METHOD_URL = "PaymentMethodWebservice";
}
