/*
 * Holds the shared JSON key names for payment, order and address requests, plus the status, msg
 * and name keys that GetReviewsService reads from review replies. Constants in an interface are
 * implicitly public, static and final.
 */
package com.fendano.OJASOnline.comman.services.webservice;

public interface PaymentRequestParams {


    public static final String PRODUCT_ID = "productid";
    public static final String USERID = "userid";
    public static final String PRICE = "price";
    public static final String PRODUCTS = "products";
    public static final String VALUE = "value";
    public static final String QTY = "qty";
    public static final String PAYMENT_METHOD = "payment_method";
    public static final String CODE = "code";
    public static final String DISCOUNT = "discount";
    public static final String TAX = "tax";
    public static final String SHIPPING = "shipping";
    public static final String GRAND_TOTAL = "grandtotal";
    /**
     * GetReviewsService reads these two from the data object: status as an int, where 0 means only
     * msg is stored.
     */
    public static final String STATUS = "status";
    public static final String MSG = "msg";
    public static final String TYPEID = "typeid";
    public static final String SKU = "sku";
    public static final String CHILDID = "child_id";
    public static final String COUPAN_MSG = "coupon_msg";
    public static final String BILLING_ADDRESS = "billing_address";
    public static final String SHIPPING_METHOD = "shipping_address";
    public static final String FIRST_NAME = "firstname";
    public static final String LAST_NAME = "lastname";
    public static final String EMAIL = "email";
    public static final String REGION = "region";
    public static final String REGION_ID = "region_id";
    public static final String COUNTRY_ID = "country_id";
    public static final String TELEPHONE = "telephone";
    public static final String POSTCODE = "postcode";
    public static final String CITY = "city";
    public static final String STREET = "street";
    /**
     * Used by GetReviewsService as the reviewer-name key; it has the same value as
     * GetReviewsService.PARAM_NAME and PARAM_REVIEWS_NAME.
     */
    public static final String NAME = "name";
    public static final String UPC = "upc";
    public static final String CUSTOM_OPTIONS = "custom_option";
    public static final String ATTRIBUTES = "attributes";
    public static final String ATTRIBUTE_ID = "attribute_id";
    public static final String TYPE = "type";
    public static final String SUPPLIER_ID = "supplierid";
    /**
     * Same string as GetReviewsService.PARAM_DATA, the wrapper key the review parser opens first.
     */
    public static final String DATA = "data";
    public static final String COUPAN_CODE = "coupon_code";
    public static final String IMAGE = "image";
    public static final String SHIPPING_MSG = "shipping_msg";
    public static final String SUBTOTAL = "subtotal";


}
