/*
 * Fetches one product's detail record, from the web service or from the locally cached response,
 * and turns the JSON into a ProductDetailVO wrapped in a ServerResponseVO.
 * getProductDetailVONamePare chooses between network and cache. sendRequest fetches the JSON,
 * parseResponse checks the status envelope under "data", and parseDirectJSONObject maps the
 * "details" object field by field. That mapping covers attribute labels, per-variant packages,
 * form links, variant categories and custom options. Almost every field is read in its own try
 * block, so a missing or mistyped field only leaves that value unset and parsing goes on. The
 * static GET_KEY is rewritten by any parse that has attribute labels and is shared by all
 * instances.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ProductDetialInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.AttributeVO;
import com.fendano.OJASOnline.vos.CustomOptionVO;
import com.fendano.OJASOnline.vos.FormURLVO;
import com.fendano.OJASOnline.vos.OptionVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductTagVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.SubAttributeVO;
import com.fendano.OJASOnline.vos.VariantCategoryVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Apart from the static GET_KEY, each method builds its own value objects, so one instance can
 * serve several products in turn. The PARAM_ constants name JSON keys, and the parse methods read
 * product, package and option fields through them.
 */
public class MultiAttributeProductService {
    public static final String LOG_TAG = "MultiAttributeProductService >>> ";

    /**
     * Envelope keys: the response holds a "data" object carrying "status" and "msg", and on
     * success a "details" object, which parseDirectJSONObject maps into a ProductDetailVO.
     */
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_PRODUCT_DETAILS = "product_details";
    public static final String PARAM_PRODUCT_HOME_TYPE = "product_home_type";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    public static final String PARAM_IS_IN_WISHLIST = "is_in_wishlist";
    public static final String PARAM_COD = "cash_on_delivery";
    public static final String PARAM_PICKUP_COD = "pickup_cod";
    public static final String PARAM_CUSTOM_ATTRIBUTE_STOCK = "custom_attribute_stock";
    public static final String PARAM_QTY_INCREMENT = "qty_increment";
    public static final String PARAM_AVAILABLE_STOCK = "available_stock";
    public static final String PARAM_STOCK_STATUS = "stock_status";
    public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
    public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
    public static final String PARAM_PRODUCT_PICKUPONLY = "product_pickuponly";
    public static final String PARAM_PRODUCT_PICKUPONLY_MSG = "pickuponly_msg";
    public static final String PARAM_OTHER_ITEMS = "other_items";
    public static final String PARAM_ITEM_LIST = "item_list";
    public static final String PARAM_OFFER = "offer";
    /**
     * The short description comes from "shortdescription" and the long one from "description";
     * each package object is also read for its own "description" through the same constant.
     */
    public static final String PARAM_PRODUCT_DESCRIPTION = "shortdescription";
    public static final String PARAM_PRODUCT_LONG_DESCRIPTION = "description";
    public static final String PARAM_PRODUCT_NAME = "product_name";
    public static final String PARAM_PRODUCT_TAG = "product_tags";
    /**
     * Holds the same key as PARAM_TITLE, so product tags, attribute labels and attribute options
     * all read their titles from "title".
     */
    public static final String PARAM_TAG_TITLE = "title";
    public static final String PARAM_COLOR_CODE = "color_code";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_SPECIAL_PRICE = "specialprice";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_GROUP_PRICE = "group_price";
    public static final String PARAM_DISCOUNT = "discount";
    /**
     * PARAM_TAX_RATE and PARAM_TAXRATE hold the same key. The product level reads it through
     * PARAM_TAXRATE, and each package reads it through PARAM_TAX_RATE after a has() check, so an
     * absent rate becomes an empty string there.
     */
    public static final String PARAM_TAX_RATE = "tax_rate";
    public static final String PARAM_TOTAL_RATINGS = "total_rating";
    public static final String PARAM_TOTAL_REVIEWS = "total_reviews";
    public static final String PARAM_AVG_RATINGS = "average_rating";
    public static final String PARAM_PRODUCT_URL = "producturl";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_CATEGORY = "category";
    public static final String PARAM_ID = "id";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_PURCHASE_TYPE_ID = "purchasetypeid";
    public static final String PARAM_TYPE_ID = "typeid";
    /**
     * PARAM_CHILDID and PARAM_PRODUCT_CHILD_ID hold the same key; a package's "child_id" fills
     * both its unique ID and its child ID, while "uniqueid" fills the sub-product ID.
     */
    public static final String PARAM_CHILDID = "child_id";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_WEIGHT = "weight";
    public static final String PARAM_PRODUCT_SMALL_IMAGE = "smallimageurl";
    /**
     * "product_image" is an array of URL strings at product level; "imageurl" is the matching
     * array inside each package object.
     */
    public static final String PARAM_PRODUCT_IMAGES = "product_image";
    public static final String PARAM_PRODUCT_IMAGES_URL = "imageurl";
    public static final String PARAM_TAXRATE = "tax_rate";


    public static final String PARAM_CART_QUANTITY = "cart_quantity";
    public static final String PARAM_CURRENCY = "currency";
    public static final String PARAM_MIN_PRICE = "min_price";
    public static final String PARAM_MAX_PRICE = "max_price";
    public static final String PARAM_SRP = "srp";
    public static final String PARAM_TOTAL_COOUNT = "total_count";
    public static final String PARAM_MAIN_TITLE = "main_title";


    /**
     * Attribute labels are an array of objects with id, title and key; attribute options is one
     * object whose member names are those keys, each holding an array of id/title options.
     */
    public static final String PARAM_ATTRIBUTE_LABLE = "attribute_label";
    public static final String PARAM_ATTRIBUTE_OPTIONS = "attribute_options";
    /**
     * Written inside the attribute-label loop, so after a parse it holds the key of the last label
     * processed. It is static, so every instance and caller sees the value from the most recent
     * parse that had labels, and a later response with no labels leaves the old value in place.
     */
    public static String GET_KEY = "";

    /**
     * Array of variant objects; each also carries, under each attribute key, the id of the option
     * that variant represents, which the package loop resolves to a title.
     */
    public static final String PARAM_PACKAGE_DETAILS = "package_details";

    public static final String PARAM_PACK_PRICE = "pack_price";
    public static final String PARAM_PACK_QTY = "pack_qty";
    public static final String PARAM_PACK_ATTRIBUTE_ID = "attribute_id";
    public static final String PARAM_PACK_TYPE = "type";
    /**
     * Each entry of "product_videos" is an object whose "play_url" is appended to the same list as
     * the product image URLs.
     */
    public static final String PARAM_VIDOE_URL = "product_videos";

    /**
     * "variant_categories" and "variant_sub_categories" are arrays of name/id objects, parsed only
     * when the key is present.
     */
    public static final String PARAM_VARIANT_CATEGORIES = "variant_categories";
    public static final String PARAM_SIZE = "Size";
    public static final String PARAM_COLOR = "Color";
    public static final String PARAM_SIZES = "Sizes";


    public static final String PARAM_URL = "url";
    public static final String PARAM_FORM_URL = "form_url";

    public static final String PARAM_PRODUCT_CHILD_ID = "child_id";
    public static final String PARAM_PRODUCT_RETURNABLE = "product_returnable";
    public static final String PARAM_PRODUCT_RETURN_DAYS = "product_return_days";
    public static final String PARAM_RETURN_DAYS = "return_days";



    /**
     * "custom_option" is an array of objects with id, optional index, is_required, name, type and
     * price, plus an "option" array whose entries carry value, name, type, price and pstock.
     */
    public static final String PARAM_CUSTOM_OPTION = "custom_option";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_IS_REQUIRED = "is_required";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_OPTION = "option";
    public static final String PARAM_VALUE = "value";
    public static final String PARAM_KEY = "key";
    public static final String PARAM_VARIANT_SUB_CATEGORIES = "variant_sub_categories";

    public static final String PARAM_UPC = "upc";

    public static final String PARAM_PSTOCK = "pstock";
    public static final String PARAM_UNIQUE_ID = "uniqueid";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_CATEGORY_NAME = "category_name";

    /**
     * Read per package as strings and stored unchanged; the parser neither combines nor checks
     * them.
     */
    public static final String PARAM_PRODUCT_CONFIG_COMBINATION = "config_combination";
    public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE1 = "config_attribute1";
    public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE2 = "config_attribute2";


    /**
     * Read per package as strings and handed unchanged to the display piece calculation, one MRP
     * price and two WSP price setters.
     */
    public static final String PARAM_ONE_PIECE_CALCULATION = "ois_special_code_1";
    public static final String PARAM_ONE_MRP_PRICE = "ois_special_code_2";
    public static final String PARAM_TWO_WSP_PRICE = "ois_special_code_3";


    public static final String PARAM_PRODUCT_TYPE_SIMPLE = "simple";
    public static final String PARAM_PRODUCT_TYPE_CONFIGURABLE = "configurable";



    /**
     * Reads data.status as an int. A value of 0 gives status "0" with the server's msg and no
     * data; any other value gives status "1", the msg and the parsed details. If "data", "status"
     * or "msg" is missing, the outer catch returns the VO with whatever was set before the
     * failure, possibly nothing at all.
     */
    public ServerResponseVO parseResponse(Context context, JSONObject jsonObject) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            Utility.debugger("jvs detail response detail..." + jsonObject.toString());
            if (jsonObject.getJSONObject(PARAM_DATA).getInt(PARAM_STATUS) == 0) {
                serverResponseVO.setStatus("0");
                serverResponseVO.setMsg(jsonObject.getJSONObject(PARAM_DATA).getString("msg"));
            } else {
                serverResponseVO.setStatus("1");
                serverResponseVO.setMsg(jsonObject.getJSONObject(PARAM_DATA).getString("msg"));
                // Details are read only after status and msg are stored, so a missing "details"
                // object still yields a status "1" response with its message but no data.
                JSONObject detailsObject = jsonObject.getJSONObject(PARAM_DATA).getJSONObject(PARAM_DETAILS);
                try {
                    // parseDirectJSONObject catches its own failures, so this inner catch mainly
                    // guards the setData call.
                    serverResponseVO.setData(parseDirectJSONObject(context, detailsObject));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serverResponseVO;
    }


    /**
     * Fetches the JSON at url through HttpConnector.getMethodForAllData with false as its second
     * argument, logs the body and returns it.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON) throws IOException, JSONException {
        JSONObject jobj = null;
        try {
            jobj = HttpConnector.getMethodForAllData(url, false);
            Utility.debugger("jvs detail Response..." + jobj.toString());

            return jobj;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Rethrown unchanged after printing, so the caller's catch decides how a network or
            // JSON failure is handled.
            throw ex;
        }
    }

    /**
     * Loads the detail for prodId and returns the parsed envelope. When fetchOnline is true the
     * server is always queried and the raw JSON is saved through DBService under responseVO. When
     * it is false, a cached copy found by responseVO's id is parsed; only if there is none is the
     * server queried and the result saved. responseVO identifies the cache row and receives the
     * raw text, so it must be non-null on the network paths.
     */
    public ServerResponseVO getProductDetailVONamePare(Context context, ResponseVO responseVO, String prodId, String group_id, String sellId, String userId, String mobileId, String currencyID, String packageQuantity, boolean fetchOnline) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        JSONObject jsonObject = null;
        DBService dbService = new DBService();


        RequestFactory requestFactory = new RequestFactory();

        // The request object is built from the arguments plus Tags.SUPPLIER_ID and then only
        // logged; the product is looked up through the query string of the URL built below.
        ProductDetialInfo productDetialInfo = new ProductDetialInfo(prodId, group_id, Tags.SUPPLIER_ID, sellId, userId, mobileId, currencyID, packageQuantity);
        JSONObject requestJSON = requestFactory.getFinalRequestObject(productDetialInfo);

        Utility.debugger("jvs detail requestJSON " + requestJSON.toString());
        Utility.debugger("jvs detail fetchOnline..." + fetchOnline);

        // The group id placed in the URL comes from this stored preference, not from the group_id
        // argument; with nothing stored it is the empty string, and group_id is then sent empty.
        SharedPreferences spGroup = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, 0);
        String groop_ID_string = spGroup.getString(Tags.GROUP_ID_GET_METHOD, "");

        // Query string: seller_id is Tags.SUPPLIER_ID, group_id is the stored preference,
        // productid is prodId and product_slug is left empty. For example, prodId 42 with stored
        // group 3 gives "?seller_id=<supplier>&group_id=3&productid=42&product_slug=" before
        // CommonClass.URL_AllURL processes the whole string.
        String url = CommonClass.URL_AllURL(AllURL.NEW_CRM1_URL + Tags.NewGETProductDetailsWebservice + "?seller_id=" + Tags.SUPPLIER_ID + "&group_id=" + groop_ID_string + "&productid=" + prodId + "&product_slug=");

        Utility.debugger("jvs detail URL..." + url);


        try {
            // Online mode skips the cache lookup entirely, so each call costs one network request
            // and overwrites the stored response.
            if (fetchOnline) {
                jsonObject = sendRequest(url, requestJSON);
                Utility.debugger("jvs detail url fetchOnline if.." + AllURL.NEW_CRM1_URL + Tags.ProductDetailsWebservice);
                serverResponseVO = parseResponse(context, jsonObject);
                // The raw server text, not the parsed object, is stored on responseVO and saved,
                // so a later offline call can reparse it through parseResponse.
                responseVO.setResponse(jsonObject.toString());
                dbService.setResponseInDB(context, responseVO);
            } else {
                // The cache lookup needs responseVO's id; when responseVO is null, responseVO1
                // stays null and control goes to the network branch.
                ResponseVO responseVO1 = null;
                if (responseVO != null) {
                    Utility.debugger("jvs detail response from DB fetchOnline else..." + responseVO.getResponseId());
                    responseVO1 = dbService.getResponseFromDB(context, responseVO.getResponseId());
                }
                // Cached text goes through the same parseResponse as live data, so both give
                // results of the same shape; nothing is written back on this path.
                if (responseVO1 != null) {
                    Utility.debugger("jvs detail response from server if fetchOnline else..." + responseVO.getResponseId());
                    jsonObject = new JSONObject(responseVO1.getResponse());
                    serverResponseVO = parseResponse(context, jsonObject);
                } else {
                    Utility.debugger("jvs detail response from server else fetchOnline else..." + responseVO.getResponseId());
                    // Cache miss: fetch, parse and save exactly as in the online branch.
                    jsonObject = sendRequest(url, requestJSON);
                    serverResponseVO = parseResponse(context, jsonObject);
                    responseVO.setResponse(jsonObject.toString());
                    dbService.setResponseInDB(context, responseVO);
                }
            }
        } catch (Exception ex) {
            // If the failure happens before parseResponse has run, the caller gets the empty
            // ServerResponseVO created at the start, with no status or message set.
            ex.printStackTrace();
            ProductDetailVO productDetailVO = new ProductDetailVO();
            productDetailVO.setStatus(false);
            productDetailVO.setMsg("exception");
            throw ex;
        } finally {
            // any failure is swallowed and the last parsed response is returned
            return serverResponseVO;
        }
    }


    /**
     * Maps one "details" object into a ProductDetailVO and always returns a non-null object.
     * Scalar fields come first, then prices, tags and images. The attribute block must run before
     * the package loop, because each package resolves its option titles through attributeList and
     * subAttributesMap, which that block fills.
     */
    public ProductDetailVO parseDirectJSONObject(Context context, JSONObject jsonObject) {
        // These locals are read by the package loop directly, so labels parsed before a failure in
        // the attribute block are still used for packages.
        ArrayList<AttributeVO> attributeList = new ArrayList<>(0);
        ArrayList<PackageVO> packageList = new ArrayList<>(0);
        // Per attribute key, the options in server order; stored on the product only when the
        // whole label loop completes.
        HashMap<String, ArrayList<SubAttributeVO>> subAttributeVOMap = new HashMap<>(0);
        // Per attribute key, maps option id to its SubAttributeVO, so a package's stored option id
        // becomes a title with two map lookups.
        HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap = new HashMap<>(0);
        ProductDetailVO productDetailVO = new ProductDetailVO();
        try {
            // Status is set to true before any field is read, so the result reports success even
            // when individual fields are missing.
            productDetailVO.setStatus(true);
            try {
                productDetailVO.setProduct_name(jsonObject.getString(PARAM_NAME));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // product_weight is optional; the has() check skips the read instead of printing
                // an exception when it is absent.
                if (jsonObject.has("product_weight"))
                    productDetailVO.setWeight(jsonObject.getString("product_weight"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setSmallImageUrl(jsonObject.getString(PARAM_IMAGE));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setUpcNumber(jsonObject.getString(PARAM_UPC));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setSku(jsonObject.getString(PARAM_SKU));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // srp is read as a double; a missing or non-numeric value leaves it unset and
                // parsing continues.
                productDetailVO.setSrp(jsonObject.getDouble(PARAM_SRP));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The one productid value is stored as product id, selected package id and through
                // setMagentoId; the package loop later copies the product id onto every package.
                productDetailVO.setProductId(jsonObject.getString(PARAM_PRODUCT_ID));
                productDetailVO.setSelectedPakageId(jsonObject.getString(PARAM_PRODUCT_ID));
                productDetailVO.setMagentoId(jsonObject.getString(PARAM_PRODUCT_ID));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setTypeId(jsonObject.getString(PARAM_TYPE_ID));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setDescription(jsonObject.getString(PARAM_PRODUCT_LONG_DESCRIPTION));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setShortdescription(jsonObject.getString(PARAM_PRODUCT_DESCRIPTION));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setUrl(jsonObject.getString(PARAM_URL));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setProductPickuponly(jsonObject.getString(PARAM_PRODUCT_PICKUPONLY));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setPickupCod(jsonObject.getString(PARAM_PICKUP_COD));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setCustomAttStock(jsonObject.getString(PARAM_CUSTOM_ATTRIBUTE_STOCK));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (jsonObject.has(PARAM_QTY_INCREMENT))
                    productDetailVO.setQtyIncrement(jsonObject.getString(PARAM_QTY_INCREMENT));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setPickuponlyMsg(jsonObject.getString(PARAM_PRODUCT_PICKUPONLY_MSG));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Minimum and maximum quantity are read as ints and stored as strings, so 5
                // becomes "5"; a missing or non-numeric value leaves the field unset.
                productDetailVO.setMinimumQty(String.valueOf(jsonObject.getInt(PARAM_MINIMUM_QTY)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setMaximumQty(String.valueOf(jsonObject.getInt(PARAM_MAXIMUM_QTY)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setMain_title(jsonObject.getString(PARAM_MAIN_TITLE));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setAvailableStock(jsonObject.getInt(PARAM_AVAILABLE_STOCK));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setStockStatus(jsonObject.getString(PARAM_STOCK_STATUS));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setProductdetailtype(jsonObject.getString(PARAM_PRODUCT_DETAIL_TYPE));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setProductHomeType(jsonObject.getString(PARAM_PRODUCT_HOME_TYPE));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setCashondelivery(jsonObject.getString(PARAM_COD));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                productDetailVO.setProduct_returnable(jsonObject.getString(PARAM_PRODUCT_RETURNABLE));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setProduct_return_days(jsonObject.getString(PARAM_PRODUCT_RETURN_DAYS));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setReturn_days(jsonObject.getString(PARAM_RETURN_DAYS));
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                productDetailVO.setAvg_rating(jsonObject.getString(PARAM_AVG_RATINGS));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setTotal_rating(jsonObject.getString(PARAM_TOTAL_RATINGS));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setTotal_reviews(jsonObject.getString(PARAM_TOTAL_REVIEWS));
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                // When Tags.TAG_PRICE_DISPLAY_ANOTHER_USER is true and price is an empty string,
                // the each-price falls back to "custom_highest_price". Otherwise price is read as
                // a double, and an empty price makes getDouble throw, leaving the each-price
                // unset.
                if (Tags.TAG_PRICE_DISPLAY_ANOTHER_USER) {
                    if (!jsonObject.getString(PARAM_PRICE).equalsIgnoreCase(""))
                        productDetailVO.setEachPrice(jsonObject.getDouble(PARAM_PRICE));
                    else
                        productDetailVO.setEachPrice(jsonObject.getDouble("custom_highest_price"));
                } else {
                    productDetailVO.setEachPrice(jsonObject.getDouble(PARAM_PRICE));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setIs_in_wishlist(jsonObject.getString(PARAM_IS_IN_WISHLIST));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The main each-price and main special price parse the string with Double.valueOf
                // whatever the flag says; an empty string throws and leaves them unset, so they
                // can differ from the each-price of the same response.
                productDetailVO.setMainEachprice(Double.valueOf(jsonObject.getString(PARAM_PRICE)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setMainSpecialPrice(Double.valueOf(jsonObject.getString(PARAM_SPECIAL_PRICE)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                productDetailVO.setTaxRate(jsonObject.getString(PARAM_TAXRATE));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Tags are collected only from a non-empty array; an empty array leaves the
                // product tag list unset rather than setting an empty list. A tag missing title or
                // color_code stops the loop, and none of the tags are stored.
                JSONArray jsonArray = jsonObject.getJSONArray(PARAM_PRODUCT_TAG);
                ArrayList<ProductTagVO> productTagVOS = new ArrayList<>(0);
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ProductTagVO productTagVO = new ProductTagVO();
                        productTagVO.setTitle(jsonObject1.getString(PARAM_TAG_TITLE));
                        productTagVO.setColor_code(jsonObject1.getString(PARAM_COLOR_CODE));
                        productTagVOS.add(productTagVO);
                    }
                    productDetailVO.setProductTagVOS(productTagVOS);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // a missing special price is treated as zero
            if (jsonObject.optString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("") && !jsonObject.optString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("0") && !jsonObject.optString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("0.00")) {
                productDetailVO.setSpecialPrice(0.00);
            } else {
                // Reached when the special price is present and non-empty. A non-numeric value
                // throws, and the special price stays unset instead of becoming zero; for example
                // "12.50" gives 12.5 and "abc" leaves it unset.
                try {
                    productDetailVO.setSpecialPrice(jsonObject.getDouble(PARAM_SPECIAL_PRICE));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try {
                // An empty group_price maps to 0.00 because getDouble would throw on an empty
                // string; a missing key throws in getString and leaves the group price unset.
                if (!jsonObject.getString(PARAM_GROUP_PRICE).equalsIgnoreCase("")) {
                    productDetailVO.setGroupPrice(jsonObject.getDouble(PARAM_GROUP_PRICE));
                } else {
                    productDetailVO.setGroupPrice(0.00);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Same empty-to-zero rule as the group price, applied to the discount.
                if (!jsonObject.getString(PARAM_DISCOUNT).equalsIgnoreCase("")) {
                    productDetailVO.setDiscount(jsonObject.getDouble(PARAM_DISCOUNT));
                } else {
                    productDetailVO.setDiscount(0.00);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Image URLs are stored first in server order, then each video's play_url, so list
                // positions do not tell images from videos. Both are read in one try, so a missing
                // "product_image" array also drops the videos and leaves the URL list unset.
                JSONArray imageURLSJsonArray = jsonObject.getJSONArray(PARAM_PRODUCT_IMAGES);
                ArrayList<String> imageURLS = new ArrayList<>(0);
                for (int r = 0; r < imageURLSJsonArray.length(); r++) {
                    imageURLS.add(imageURLSJsonArray.getString(r));
                }

                if (jsonObject.has(PARAM_VIDOE_URL)) {
                    JSONArray videosArray = jsonObject.getJSONArray(PARAM_VIDOE_URL);
                    ArrayList<String> urLs = new ArrayList<>(0);
                    for (int i = 0; i < videosArray.length(); i++) {
                        imageURLS.add(videosArray.getJSONObject(i).getString("play_url"));
                    }
                }
                productDetailVO.setImageUrls(imageURLS);


            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // attribute labels and their options


            try {
                // Runs only when the label array is non-empty; the options object is then
                // required, and both are kept as JSON strings for the packages. Each label's key
                // must name an option array. A missing one ends the loop and leaves the three
                // product-level collections unset.
                JSONArray lableArray = jsonObject.getJSONArray(PARAM_ATTRIBUTE_LABLE);
                if (lableArray != null && lableArray.length() > 0) {
                    JSONObject optionObject = jsonObject.getJSONObject(PARAM_ATTRIBUTE_OPTIONS);
                    productDetailVO.setAttributeLableJSON(lableArray.toString());
                    productDetailVO.setAttributeOptionJSON(optionObject.toString());
                    for (int j = 0; j < lableArray.length(); j++) {
                        AttributeVO attributeVO = new AttributeVO();
                        attributeVO.setId(lableArray.getJSONObject(j).getString(PARAM_ID));
                        attributeVO.setTitle(lableArray.getJSONObject(j).getString(PARAM_TITLE));
                        attributeVO.setKey(lableArray.getJSONObject(j).getString(PARAM_KEY));
                        // GET_KEY is overwritten on every pass, so only the last label's key
                        // survives the loop.
                        GET_KEY = lableArray.getJSONObject(j).getString(PARAM_KEY);

                        ArrayList<SubAttributeVO> subAttributeVOS = new ArrayList<>(0);
                        JSONArray optionArray = optionObject.getJSONArray(attributeVO.getKey());
                        HashMap<String, SubAttributeVO> subAttributeVOhm = new HashMap<>(0);
                        for (int k = 0; k < optionArray.length(); k++) {
                            SubAttributeVO subAttributeVO = new SubAttributeVO();
                            subAttributeVO.setId(optionArray.getJSONObject(k).getString(PARAM_ID));
                            subAttributeVO.setTitle(optionArray.getJSONObject(k).getString(PARAM_TITLE));
                            subAttributeVO.setParent_key(attributeVO.getKey());
                            subAttributeVOS.add(subAttributeVO);
                            // If one key has duplicate option ids, the id map keeps the last of
                            // them while the ordered list keeps both.
                            subAttributeVOhm.put(subAttributeVO.getId(), subAttributeVO);
                        }
                        subAttributesMap.put(attributeVO.getKey(), subAttributeVOhm);
                        subAttributeVOMap.put(attributeVO.getKey(), subAttributeVOS);
                        attributeList.add(attributeVO);
                    }
                    productDetailVO.setSubAttributesMap(subAttributesMap);
                    productDetailVO.setAttributeList(attributeList);
                    productDetailVO.setSubAttributeVOHashMap(subAttributeVOMap);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Each element of "package_details" becomes one PackageVO whose fields are read
                // independently; the raw element JSON is stored first, so the full source is kept
                // even when later reads fail. Packages are added in server order, and the list is
                // set only after the loop; a missing array leaves it unset.
                JSONArray jsonArray = jsonObject.getJSONArray(PARAM_PACKAGE_DETAILS);
                for (int a = 0; a < jsonArray.length(); a++) {
                    PackageVO packageVO = new PackageVO();
                    try {
                        packageVO.setPackageDetialJSON(jsonArray.getJSONObject(a).toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setPurchaseTypeId(jsonArray.getJSONObject(a).getString(PARAM_PURCHASE_TYPE_ID));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setSku(jsonArray.getJSONObject(a).getString(PARAM_SKU));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        packageVO.setPackagePrice(jsonArray.getJSONObject(a).getDouble(PARAM_PRICE));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Same rule as the product's prices: an empty special price becomes 0.0
                        // and a missing one leaves it unset.
                        if (!jsonArray.getJSONObject(a).getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase(""))
                            packageVO.setSpecialPrice(jsonArray.getJSONObject(a).getDouble(PARAM_SPECIAL_PRICE));
                        else
                            packageVO.setSpecialPrice(0.0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (jsonArray.getJSONObject(a).has(PARAM_WEIGHT))
                            packageVO.setWeight(jsonArray.getJSONObject(a).getString(PARAM_WEIGHT));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (!jsonArray.getJSONObject(a).getString(PARAM_DISCOUNT).equalsIgnoreCase(""))
                            packageVO.setDiscount(jsonArray.getJSONObject(a).getDouble(PARAM_DISCOUNT));
                        else
                            packageVO.setDiscount(0.0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Quantity limits per package are read as ints for minimum, increment and
                        // maximum; maximum is also kept as a string through setMaximumQty.
                        packageVO.setMinimumQuantity(jsonArray.getJSONObject(a).getInt(PARAM_MINIMUM_QTY));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // An absent tax rate is stored as an empty string rather than left unset,
                        // so a package always has a tax rate value when this read succeeds.
                        if (jsonArray.getJSONObject(a).has(PARAM_TAX_RATE)) {
                            packageVO.setTaxRate(jsonArray.getJSONObject(a).getString(PARAM_TAX_RATE));
                        } else {
                            packageVO.setTaxRate("");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setIncrementQuantity(jsonArray.getJSONObject(a).getInt(PARAM_QTY_INCREMENT));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setMaximumQuantity(jsonArray.getJSONObject(a).getInt(PARAM_MAXIMUM_QTY));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setMaximumQty(jsonArray.getJSONObject(a).getString(PARAM_MAXIMUM_QTY));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (jsonArray.getJSONObject(a).has("dimensions"))
                            packageVO.setDimensions(jsonArray.getJSONObject(a).getString("dimensions"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (jsonArray.getJSONObject(a).has("cube"))
                            packageVO.setCube(jsonArray.getJSONObject(a).getString("cube"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Each package keeps its own image URL list from "imageurl", separate from
                        // the product-level images.
                        JSONArray pirceArray = jsonArray.getJSONObject(a).getJSONArray(PARAM_PRODUCT_IMAGES_URL);
                        ArrayList<String> imageURLSS = new ArrayList<>(0);
                        for (int r = 0; r < pirceArray.length(); r++) {
                            imageURLSS.add(pirceArray.getString(r));
                        }
                        packageVO.setImageUrls(imageURLSS);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        productDetailVO.setMain_title(jsonObject.getString(PARAM_MAIN_TITLE));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setStockStatus(jsonArray.getJSONObject(a).getInt(PARAM_STOCK_STATUS));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Each attribute key is read from the package and passed to setSize in
                        // turn, so the stored size is the package's value for the last key in
                        // attributeList. A package lacking one key stops the loop there, leaving
                        // the value from the key before it.
                        for (int k = 0; k < attributeList.size(); k++) {
                            packageVO.setSize(jsonArray.getJSONObject(a).getString(attributeList.get(k).getKey()));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setAvailableStock(jsonArray.getJSONObject(a).getInt(PARAM_AVAILABLE_STOCK));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // child_id fills both the unique ID here and the child ID below, while
                        // uniqueid fills the sub-product ID.
                        packageVO.setUniqueID(jsonArray.getJSONObject(a).getString(PARAM_CHILDID));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setSubProductId(jsonArray.getJSONObject(a).getString(PARAM_UNIQUE_ID));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setStr_ChildID(jsonArray.getJSONObject(a).getString(PARAM_CHILDID));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // These counters start at zero for every package; nothing in this parser
                        // changes them afterwards.
                        packageVO.setPlusMinus(0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setPieceCalculation(0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setNormalPiece(0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setDisplayPieceCalculation(jsonArray.getJSONObject(a).getString(PARAM_ONE_PIECE_CALCULATION));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setOneMRPPrice(jsonArray.getJSONObject(a).getString(PARAM_ONE_MRP_PRICE));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setTwoWSPPrice(jsonArray.getJSONObject(a).getString(PARAM_TWO_WSP_PRICE));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    try {
                        packageVO.setConfigCombiNation(jsonArray.getJSONObject(a).getString(PARAM_PRODUCT_CONFIG_COMBINATION));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setConfigAttribute1(jsonArray.getJSONObject(a).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE1));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setConfigAttribute2(jsonArray.getJSONObject(a).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE2));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    try {
                        // Each package gets copies of the product's attribute label and option
                        // JSON strings, which are set in the attribute block above.
                        packageVO.setJSONLabel(productDetailVO.getAttributeLableJSON());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setJSONOptions(productDetailVO.getAttributeOptionJSON());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        // The literal keys "Color" and "Sizes" are read as the package's color
                        // code and size code strings.
                        packageVO.setColorCode(jsonArray.getJSONObject(a).getString(PARAM_COLOR));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        packageVO.setSizeCode(jsonArray.getJSONObject(a).getString(PARAM_SIZES));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    try {
                        packageVO.setDescription(jsonArray.getJSONObject(a).getString(PARAM_PRODUCT_LONG_DESCRIPTION));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // An empty group price becomes 0.0, matching the product-level rule.
                        if (!jsonArray.getJSONObject(a).getString(PARAM_GROUP_PRICE).equalsIgnoreCase(""))
                            packageVO.setGroupPrice(jsonArray.getJSONObject(a).getDouble(PARAM_GROUP_PRICE));
                        else
                            packageVO.setGroupPrice(0.0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // The product id was read earlier from "productid"; if that read failed,
                        // each package receives whatever the product object holds by default.
                        packageVO.setProductId(productDetailVO.getProductId());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // For each attribute key, the package's value is taken as an option id and
                    // resolved to a title through subAttributesMap. For example, label key "size",
                    // package {"size":"7"} and options {"size":[{"id":"7","title":"M"}]} give the
                    // entry "size" → id "7", title "M". A missing key or unknown id throws inside
                    // that pass's try, so only that key is left out.
                    HashMap<String, SubAttributeVO> packageAttributeMap = new HashMap<>(0);
                    for (int k = 0; k < attributeList.size(); k++) {
                        try {
                            SubAttributeVO subAttributeVO = new SubAttributeVO();
                            subAttributeVO.setParent_key(attributeList.get(k).getKey());
                            subAttributeVO.setId(jsonArray.getJSONObject(a).getString(attributeList.get(k).getKey()));
                            subAttributeVO.setTitle(subAttributesMap.get(attributeList.get(k).getKey()).get(subAttributeVO.getId()).getTitle());
                            packageAttributeMap.put(attributeList.get(k).getKey(), subAttributeVO);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    packageVO.setAttributeMap(packageAttributeMap);
                    packageList.add(packageVO);
                }
                productDetailVO.setPackageList(packageList);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                // Each link is added even when its name or url is missing, so the list keeps the
                // length of the server array.
                if (jsonObject.has("form_url")) {
                    JSONArray jsonArray1 = jsonObject.getJSONArray("form_url");
                    ArrayList<FormURLVO> formURLVOS;
                    formURLVOS = new ArrayList<>(0);
                    for (int o = 0; o < jsonArray1.length(); o++) {
                        FormURLVO formURLVO = new FormURLVO();
                        try {
                            formURLVO.setName(jsonArray1.getJSONObject(o).getString(PARAM_NAME));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            formURLVO.setUrl(jsonArray1.getJSONObject(o).getString(PARAM_URL));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        formURLVOS.add(formURLVO);
                    }
                    productDetailVO.setFormURLList(formURLVOS);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            try {
                // Each category is added even when its name or id is missing; the list is set only
                // when the key exists and every element is an object.
                if (jsonObject.has(PARAM_VARIANT_CATEGORIES)) {
                    JSONArray jsonArray1 = jsonObject.getJSONArray(PARAM_VARIANT_CATEGORIES);
                    ArrayList<VariantCategoryVO> variantCategoryVOS = new ArrayList<>(0);
                    for (int o = 0; o < jsonArray1.length(); o++) {
                        VariantCategoryVO variantCategoryVO = new VariantCategoryVO();
                        try {
                            variantCategoryVO.setName(jsonArray1.getJSONObject(o).getString(PARAM_NAME));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            variantCategoryVO.setId(jsonArray1.getJSONObject(o).getString(PARAM_ID));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        variantCategoryVOS.add(variantCategoryVO);
                    }
                    productDetailVO.setVariantCategoryVOS(variantCategoryVOS);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Sub-categories use the same VariantCategoryVO type but are stored in a separate
                // list on the product.
                if (jsonObject.has(PARAM_VARIANT_SUB_CATEGORIES)) {
                    JSONArray jsonArray1 = jsonObject.getJSONArray(PARAM_VARIANT_SUB_CATEGORIES);
                    ArrayList<VariantCategoryVO> subVariantCategoryVOS = new ArrayList<>(0);
                    for (int o = 0; o < jsonArray1.length(); o++) {
                        VariantCategoryVO subVariantCategoryVO = new VariantCategoryVO();
                        try {
                            subVariantCategoryVO.setName(jsonArray1.getJSONObject(o).getString(PARAM_NAME));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            subVariantCategoryVO.setId(jsonArray1.getJSONObject(o).getString(PARAM_ID));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        subVariantCategoryVOS.add(subVariantCategoryVO);
                    }
                    productDetailVO.setSubvariantCategoryVOS(subVariantCategoryVOS);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Each custom option is added to the list before its "option" array is read, so an
                // entry with a missing or malformed array is kept without options. A non-object
                // element stops the loop and leaves the whole list unset, as does a missing
                // "custom_option" key.
                JSONArray jsonArray1 = jsonObject.getJSONArray(PARAM_CUSTOM_OPTION);
                ArrayList<CustomOptionVO> customOptionVOS = new ArrayList<>(0);
                for (int o = 0; o < jsonArray1.length(); o++) {
                    JSONObject obj = jsonArray1.getJSONObject(o);
                    CustomOptionVO customOptionVO = new CustomOptionVO();
                    ArrayList<OptionVO> optionVOArrayList = new ArrayList<>(0);
                    try {
                        customOptionVO.setId(obj.getString(PARAM_ID));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // index is optional; the has() check leaves it unset without printing an
                        // exception when it is absent.
                        if (obj.has(PARAM_INDEX))
                            customOptionVO.setIndex(obj.getString(PARAM_INDEX));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        customOptionVO.setIs_required(obj.getString(PARAM_IS_REQUIRED));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        customOptionVO.setName(obj.getString(PARAM_NAME));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        customOptionVO.setType(obj.getString("type"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        customOptionVO.setPrice(obj.getDouble(PARAM_PRICE));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    customOptionVOS.add(customOptionVO);
                    try {
                        JSONArray jsonArray = obj.getJSONArray(PARAM_OPTION);
                        for (int r = 0; r < jsonArray.length(); r++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(r);
                            OptionVO optionVO = new OptionVO();
                            try {
                                optionVO.setValue(jsonObject1.getString(PARAM_VALUE));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                optionVO.setName(jsonObject1.getString(PARAM_NAME));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                optionVO.setType(jsonObject1.getString("type"));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                optionVO.setPrice(jsonObject1.getDouble(PARAM_PRICE));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                optionVO.setpStock(jsonObject1.getString(PARAM_PSTOCK));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            optionVOArrayList.add(optionVO);
                        }
                        // Options are attached only after all of them parse as objects; a
                        // non-object entry ends this try, and the custom option then has no option
                        // list.
                        customOptionVO.setmOptionVOs(optionVOArrayList);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                productDetailVO.setCustomOptionList(customOptionVOS);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Always returns the object built here with status true, whatever fields could be read;
        // callers see a failure only through fields left unset.
        return productDetailVO;
    }
}
