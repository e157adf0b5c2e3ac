/*
 * Fetches related products from the server and groups them into categories. getCategoryProduct
 * reads the group id saved in the GET-method preferences and builds a query-string URL. It fetches
 * the reply through sendRequest and hands it to parseCategoryProductList. That method walks data →
 * details → related_items → item_list, building StoreCategoryVO objects that each hold a list of
 * StoreProduct. Parsing is lenient: a bad product field leaves that value unset, and a bad
 * category is skipped while the others are kept. Any exception in the fetch ends in an empty
 * ServerResponseVO rather than reaching the caller.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetRelatedProductInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ProductTagVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.StoreProduct;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelatedProductDetailService {

    /**
     * Keys of the reply's outer structure. PARAM_DATA, PARAM_DETAILS, PARAM_RELATED_ITEMS and
     * PARAM_ITEM_LIST give the nesting that parseCategoryProductList walks, and each related item
     * also carries PARAM_CATEGORY_ID, PARAM_INDEX and PARAM_TITLE.
     */
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_PRODUCT_NAME = "product_name";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_CURRENCY = "currency";
    public static final String PARAM_PRICE = "price";
    public static final String PARAM_PRODUCT_IMAGES = "product_image";
    public static final String PARAM_PRODUCT_DETAILS = "product_details";
    public static final String PARAM_CATEGORY_NAME = "category_name";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_ITEM_LIST = "item_list";
    public static final String PARAM_OTHER_ITEMS = "other_items";
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_RELATED_ITEMS = "related_items";
    public static final String PARAM_DATA = "data";

    /**
     * Keys of each product object inside item_list. PARAM_TAG holds an array of objects keyed by
     * PARAM_TITLE and PARAM_COLOR_CODE.
     */
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_SRP = "srp";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_TYPE_ID = "typeid";
    public static final String PARAM_PRODUCT_SMALL_IMAGE = "smallimageurl";
    public static final String PARAM_OFFER = "offer";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_PRODUCT_DESCRIPTION = "shortdescription";
    public static final String PARAM_PACKAGE_DETAILS = "package_details";
    public static final String PARAM_TOTAL_COOUNT = "total_count";
    public static final String PARAM_EXPIRY_DATE = "expiration_date";
    public static final String PARAM_PACK_PRICE = "pack_price";
    public static final String PARAM_PACK_ID = "purchasetypeid";
    public static final String PARAM_PACK_TYPE = "type";
    public static final String PARAM_PACK_QTY = "pack_qty";
    public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
    public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
    public static final String PARAM_DISCOUNT = "discount";
    public static final String PARAM_RESTOCK_DATE = "restock_date";
    public static final String PARAM_STOCK_STATUS = "stock_status";
    public static final String PARAM_SPECIALPRICE = "specialprice";
    public static final String PARAM_TAG = "product_tags";
    public static final String PARAM_COLOR_CODE = "color_code";


    /**
     * Wraps the four ids in a GetRelatedProductInfo and lets RequestFactory turn it into the final
     * request JSON.
     */
    public JSONObject generateRequestJson(String category_id, String product_id, String group_id, String seller_id) {
        RequestFactory factory = new RequestFactory();
        JSONObject requestJson = factory.getFinalRequestObject(new GetRelatedProductInfo(category_id, product_id, group_id, seller_id));
        return requestJson;
    }

    /**
     * Returns the parsed VO. If building, fetching, parsing or logging throws, it returns a fresh
     * ServerResponseVO with no status, message or data, so callers never see an exception from
     * here.
     */
    public ServerResponseVO getCategoryProduct(Context context, String url, String category_ID, String group_id, String product_id, String seller_id) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        // The group id stored for GET requests is used instead of the one passed in
        SharedPreferences preferencesget = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE);
        // Empty string when no group id has been saved, so the query then carries group_id with no
        // value.
        String savedGroupId = preferencesget.getString(Tags.GROUP_ID_GET_METHOD, "");
        // The url argument is replaced by one built from AllURL.NEW_CRM1_URL and the webservice
        // path. seller_id comes from Tags.SUPPLIER_ID and the category_ID argument is sent as
        // productid, and CommonClass.URL_AllURL is applied to the whole string.
        url = CommonClass.URL_AllURL(AllURL.NEW_CRM1_URL + Tags.NewGETProductRelatedsWebservice + "?seller_id=" + Tags.SUPPLIER_ID +"&group_id=" +savedGroupId +"&productid="+ category_ID);
        try {

            JSONObject requestJSON = generateRequestJson(category_ID, group_id, product_id, savedGroupId);

            Utility.debugger("jvs related item url ....." + url);
            Utility.debugger("jvs related item request ....." + requestJSON.toString());

            // sendRequest rethrows network and JSON errors, and the catch below turns them into an
            // empty result.
            JSONObject responseJson = sendRequest(url, requestJSON, context);
            serverResponseVO = parseCategoryProductList(context, responseJson);
            Utility.debugger("jvs related item response....." + responseJson.toString());


        } catch (Exception e) {
            e.printStackTrace();
            serverResponseVO = new ServerResponseVO();
        }
        return serverResponseVO;
    }

    /**
     * Status is the integer data.status stored as a string, e.g. 1 becomes "1". Status 0 carries
     * only data.msg. Any other status sets data to the StoreCategoryVO list built below, which may
     * be empty. If data or status is missing, or details/related_items is absent for a non-zero
     * status, the outer catch returns the VO holding only what was set before the failure.
     */
    public ServerResponseVO parseCategoryProductList(Context context, JSONObject responseJSON) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        ArrayList<StoreCategoryVO> categoryVOArrayList = new ArrayList<>(0);
        try {
            StoreCategoryVO categoryVO;
            StoreProduct storeProduct;
            JSONObject dataObj = responseJSON.getJSONObject(PARAM_DATA);
            int status = dataObj.getInt("status");
            serverResponseVO.setStatus(String.valueOf(status));
            if (status == 0) {
                serverResponseVO.setMsg(dataObj.getString("msg"));
            } else {
                JSONArray detailsArray = dataObj.getJSONObject(PARAM_DETAILS).getJSONArray(PARAM_RELATED_ITEMS);
                for (int a = 0; a < detailsArray.length(); a++) {
                    // Per-category guard: a missing category_id, index, title or item_list, or an
                    // item that is not a JSON object, drops this whole category while the
                    // remaining ones are still parsed.
                    try {
                        JSONObject detailmain = detailsArray.getJSONObject(a);
                        categoryVO = new StoreCategoryVO();

                        categoryVO.setCategory_id(detailmain.getString(PARAM_CATEGORY_ID));
                        categoryVO.setIndex(detailmain.getInt(PARAM_INDEX));
                        categoryVO.setTitle(detailmain.getString(PARAM_TITLE));
                        ArrayList<StoreProduct> productArrayList = new ArrayList<>(0);
                        JSONArray productArray = detailmain.getJSONArray(PARAM_ITEM_LIST);
                        for (int i = 0; i < productArray.length(); i++) {
                            storeProduct = new StoreProduct();
                            JSONObject detail = productArray.getJSONObject(i);
                            // With TAG_PRICE_DISPLAY_ANOTHER_USER on, an empty price string is not
                            // read as a number and custom_highest_price is used instead; e.g.
                            // price "" with custom_highest_price 12.5 gives 12.5. A missing or
                            // non-numeric key is swallowed and the price keeps the StoreProduct
                            // default.
                            try{

                                if(Tags.TAG_PRICE_DISPLAY_ANOTHER_USER){
                                    if(!detail.getString("price").equalsIgnoreCase("")){
                                        storeProduct.setPrice(detail.getDouble(PARAM_PRICE));
                                    }else{
                                        storeProduct.setPrice(detail.getDouble("custom_highest_price"));
                                    }
                                }else{
                                    storeProduct.setPrice(detail.getDouble(PARAM_PRICE));
                                }


                            }catch (Exception e){}

                            // Each field below has its own try, so a missing or malformed key
                            // leaves only that field unset. Discount and special price are parsed
                            // as doubles and stored as strings, so a discount of 10 becomes
                            // "10.0".
                            try {
                                storeProduct.setDiscount(String.valueOf(detail.getDouble(PARAM_DISCOUNT)));
                            } catch (Exception e) {
                            }
                            try {
                                storeProduct.setSpecialprice(String.valueOf(detail.getDouble(PARAM_SPECIALPRICE)));
                            } catch (Exception e) {
                            }
                            try {
                                storeProduct.setImgUrl(detail.getString(PARAM_IMAGE));
                            } catch (Exception e) {
                            }
                            try {
                                storeProduct.setSmallimgUrl(detail.getString(PARAM_PRODUCT_SMALL_IMAGE));
                            } catch (Exception e) {
                            }
                            try {
                                storeProduct.setName(detail.getString(PARAM_NAME));
                            } catch (Exception e) {
                            }
                            try {
                                storeProduct.setProduct_id(detail.getString(PARAM_PRODUCT_ID));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                storeProduct.setSku(detail.getString(PARAM_SKU));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                storeProduct.setExpiration_date(detail.getString(PARAM_EXPIRY_DATE));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                storeProduct.setRestock_date(detail.getString(PARAM_RESTOCK_DATE));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                storeProduct.setStock_status(detail.getString(PARAM_STOCK_STATUS));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                storeProduct.setCustomAttributeStock(detail.getString("custom_attribute_stock"));
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            // Both setters receive the same full text of the product object,
                            // including keys not copied into the fields above.
                            try {
                                storeProduct.setProductDetailsJson(detail.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                storeProduct.setItemJson(detail.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Tags are set only when product_tags exists and is non-empty. If any
                            // tag lacks title or color_code, the exception skips setProductTagVOS,
                            // so the product gets no tags at all rather than a partial list.
                            try {
                                if (detail.has(PARAM_TAG)) {
                                    JSONArray tagArray = detail.getJSONArray(PARAM_TAG);
                                    ArrayList<ProductTagVO> tagArrayList = new ArrayList<>(0);

                                    if (tagArray.length() != 0) {
                                        for (int k = 0; k < tagArray.length(); k++) {
                                            JSONObject jsonObject = tagArray.getJSONObject(k);
                                            ProductTagVO productTagVO = new ProductTagVO();
                                            productTagVO.setTitle(jsonObject.getString(PARAM_TITLE));
                                            productTagVO.setColor_code(jsonObject.getString(PARAM_COLOR_CODE));
                                            tagArrayList.add(productTagVO);
                                        }
                                        storeProduct.setProductTagVOS(tagArrayList);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The product is added even when some or all of its fields failed to
                            // parse.
                            productArrayList.add(storeProduct);
                        }
                        categoryVO.setProductList(productArrayList);
                        categoryVOArrayList.add(categoryVO);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Set even when every category failed, giving an empty list rather than no data.
                serverResponseVO.setData(categoryVOArrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVO;
    }


    /**
     * Fetches the reply through HttpConnector.getMethodForAllData with the URL and a true flag.
     * Each exception is logged with a type label and rethrown unchanged. SocketTimeoutException
     * and MalformedURLException must be caught before their superclass IOException, or the later
     * catches would not compile.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws IOException, JSONException {
        ArrayList<Object> params = new ArrayList<>(0);
        JSONObject responseJSON = null;
        try {

            boolean getWebService = true;

            responseJSON = HttpConnector.getMethodForAllData(url, getWebService);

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
            // Only unchecked exceptions can reach this catch, so rethrowing it fits the declared
            // throws clause.
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }


        return responseJSON;
    }


}
