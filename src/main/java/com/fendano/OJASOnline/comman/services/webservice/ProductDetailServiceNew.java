/*
 * Fetches a seller's product listing from the CRM web service and turns the JSON reply into a
 * ServerResponseVO that holds a SearchVO. getCategoryProduct builds the GET URL from the filter
 * arguments and the group id stored in SharedPreferences. It then either reuses a response cached
 * through DBService or calls sendRequest, and caches the fresh reply. getCategoryProductBarcode
 * does the same fetch against a URL the caller supplies, with no caching.
 * parseCategoryProductListNew reads each field in its own try block, so a missing or mistyped
 * field leaves only that value unset. The static GET_KEY is rewritten during parsing and shared by
 * every instance.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetCategoryProductInfoNew;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.AttributeVO;
import com.fendano.OJASOnline.vos.FilterSubTypeVO;
import com.fendano.OJASOnline.vos.FilterTypeVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductCategoryVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductTagVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.SearchVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.SortTypeVO;
import com.fendano.OJASOnline.vos.SubAttributeVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailServiceNew {
    /**
     * Static and mutable, so every instance and call shares it. During parsing it is overwritten
     * with each attribute-label key in turn, so afterwards it holds the last key of the last
     * product that had attribute labels. It keeps its old value when no product has any labels.
     */
    public static String GET_KEY="";

      /**
       * Callback contract with a single method that takes any object. The caller decides what the
       * object holds and casts it back.
       */
      public interface UpdateUI {
        void setData(final Object object);
    }

    /**
     * Keys read from the top-level "data" object. A status of 0 makes the parser stop before it
     * reads any details.
     */
    public static final String PARAM_STATUS="status";
    public static final String PARAM_MSG="msg";

    /**
     * Keys of the "details" object: the price range and counts for the whole result, the sort_type
     * array and the item_list array of products.
     */
    public static final String PARAM_DATA="data";
    public static final String PARAM_DETAILS="details";
    public static final String PARAM_MAX_PRICE="max_price";
    public static final String PARAM_MIN_PRICE="min_price";
    public static final String PARAM_PAGE_COUNT="page_count";
    public static final String PARAM_TOTAL_COUNT="total_count";
    public static final String PARAM_SORT_TYPE="sort_type";
    public static final String PARAM_SORT_TYPE_ID="type_id";
    public static final String PARAM_SORT_TYPE_NAME="type_name";
    public static final String PARAM_ITEM_LIST="item_list";
    public static final String PARAM_INDEX="index";
    public static final String PARAM_PRODUCT_NAME="product_name";
    public static final String PARAM_QTY_INCREMENT="qty_increment";
    public static final String PARAM_AVG_RATING="average_rating";
    public static final String PARAM_TOTAL_RATING="total_rating";
    public static final String PARAM_IS_IN_WISHLIST="is_in_wishlist";
    /**
     * This key and PARAM_IMAGE have the same value, "image", so the product's small image and main
     * image are filled from one field.
     */
    public static final String PARAM_PRODUCT_SMALL_IMAGE="image";
    public static final String PARAM_IMAGE="image";

    public static final String PARAM_MAXIMUM_QTY="maximum_quantity";
    public static final String PARAM_MINIMUM_QTY="minimum_quantity";
    public static final String PARAM_PRODUCT_DETAIL_TYPE="product_detail_type";
    public static final String PARAM_HOME_TYPE="product_home_type";
    public static final String PARAM_PRODUCT_PICKUPONLY="product_pickuponly";

    /**
     * Product-level keys read from each entry of item_list. A key absent from an item only leaves
     * the matching VO property unset, except where the parser gives an explicit default.
     */
    public static final String PARAM_PRODUCT_DESCRIPTION="shortdescription";
    public static final String PARAM_PRODUCT_TAG="product_tags";
    public static final String PARAM_OUT_OF_STOCK="custom_attribute_stock";
    public static final String PARAM_PRICE="price";
    public static final String PARAM_PRODUCT_DETAILS="product_details";
    public static final String PARAM_STOCK_STATUS="stock_status";
    public static final String PARAM_PICKUP_COD="pickup_cod";
    public static final String PARAM_SKU="sku";
    /**
     * The one productid value is stored both as the product id and as the Magento id.
     */
    public static final String PARAM_PRODUCT_ID="productid";
    public static final String PARAM_TYPE_ID="typeid";
    public static final String PARAM_DISCOUNT="discount";
    public static final String PARAM_SPECIAL_PRICE="specialprice";
    public static final String PARAM_EXPIRY_DATE="expiration_date";
    public static final String PARAM_RESTOCK_DATE="restock_date";

    /**
     * Keys of each entry in a product's category array. An entry is kept only when its id is
     * non-empty.
     */
    public static final String PARAM_CATEGORY="category";
    public static final String PARAM_ID="id";
    public static final String PARAM_CATEGORY_NAME="category_name";
    public static final String PARAM_CATEGORY_ID="category_id";

    /**
     * Keys of the filter attributes in "details" (label, code, values and optional swatch) and of
     * their options (option_id, option_name, optional product_count and color_code).
     */
    public static final String PARAM_ATTRIBUTES="attributes";
    public static final String PARAM_LABLE="label";
    public static final String PARAM_CODE="code";
    public static final String PARAM_VALUES="values";
    public static final String PARAM_IS_REQUIRED="is_required";
    public static final String PARAM_SWATCH="swatch";
    public static final String PARAM_OPTION="option";
    public static final String PARAM_COLOR_CODE="color_code";
    public static final String PARAM_OPTION_ID="option_id";
    public static final String PARAM_OPTION_NAME="option_name";
    public static final String PARAM_VALUE="value";

    /**
     * Package keys. The package array is read from each product under package_details, and each
     * entry becomes one PackageVO.
     */
    public static final String PARAM_PACKAGE_DETAILS="package_details";
    public static final String PARAM_PACK_TYPE="type";
    public static final String PARAM_PACK_ATTRIBUTE_ID="attribute_id";
    public static final String PARAM_PACK_QTY="pack_qty";
    public static final String PARAM_PACK_PRICE="pack_price";

    public static final String PARAM_CUSTOM_OPTIONS="custom_option";
    public static final String PARAM_OFFER="offer";
    public static final String PARAM_SRP="srp";
    public static final String PARAM_TITLE="title";
    public static final String PARAM_PRODUCT_COUNT="product_count";
    public static final String PARAM_UPC="upc";
    public static final String PARAM_PACK_ID="purchasetypeid";

    /**
     * Keys inside one package entry. Keys such as weight, dimensions, cube and Color are read only
     * when present.
     */
    public static final String PARAM_PACKAGE_CHILDID ="child_id";
    public static final String PARAM_PACKAGE_CUBE="cube";
    public static final String PARAM_PACKAGE_DIMENSION="dimensions";
    public static final String PARAM_PACKAGE_WEIGHT="weight";
    public static final String PARAM_PACKAGE_UNIQUEID="uniqueid";
    public static final String PARAM_PACKAGE_CONFIGATT1="config_attribute1";
    /**
     * JSON keys are case-sensitive, so this one matches only a field spelled exactly "Color", with
     * a capital C.
     */
    public static final String PARAM_PACKAGE_COLORID="Color";
    public static final String PARAM_PACKAGE_CONFIGCOMBI="config_combination";
    public static final String PARAM_OTHER_ITEMS="other_items";
    public static final String PARAM_PRODUCT_IMAGES="product_image";
    public static final String PARAM_PRODUCT_IMAGES_URL="imageurl";
    /**
     * The product name is read from "name", not from PARAM_PRODUCT_NAME. Category names are read
     * from the same "name" key.
     */
    public static final String PARAM_NAME="name";
    public static final String PARAM_CURRENCY="currency";


   //Parsing getCategoryProductList
    public ServerResponseVO parseCategoryProductListNew(Context context,
                                                        JSONObject responseObject) {
        // Parses one listing reply. The status, message and SearchVO are put into the returned
        // ServerResponseVO. Because the finally block returns, any exception, including the one
        // rethrown by the outer catch, is discarded, and the caller receives whatever was filled
        // in before the failure.
        ProductDetailVO vo = new ProductDetailVO();
        ArrayList<ProductDetailVO> productlistVo = new ArrayList<ProductDetailVO>();
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        JSONObject dataJson = null;
        int status = 0;
        // These three holders are replaced with new, empty ones for every product that has
        // attribute labels, so products never share attribute lists. They start empty so that a
        // product without labels leaves them unused.
        ArrayList<AttributeVO> attributeVOS=new ArrayList<>(0);
        HashMap<String,HashMap<String,SubAttributeVO>> subAttributesMap=new HashMap<String, HashMap<String, SubAttributeVO>>(0);
        HashMap<String,ArrayList<SubAttributeVO>> subAttributeVOHashMap=new HashMap<String, ArrayList<SubAttributeVO>>(0);

        // The outer try covers the required parts: data, status, msg, details and item_list. A
        // failure in any of them jumps to the catch, and the finally still returns
        // serverResponseVO.
        try {
            // getting the data object
            dataJson = responseObject.getJSONObject(PARAM_DATA);
            // getInt accepts a number or a numeric string. It is stored as text, so a status of 1
            // becomes "1".
            status = dataJson.getInt(PARAM_STATUS);
            serverResponseVO.setStatus(String.valueOf(status));
            String msgCode =dataJson.getString(PARAM_MSG);

                serverResponseVO.setMsg(msgCode);
            // A status of 0 returns at once with only the status and message set. The data is
            // never set, so callers must check the status before reading it.
            if (status == 0) {
                ProductDetailVO fragmentVO=new ProductDetailVO();
                fragmentVO.setStatus(false);
                fragmentVO.setMsg(dataJson.getString(PARAM_MSG));
                return serverResponseVO;

            } else {
                // SearchVO carries the whole listing: price range, page and total counts, sort
                // options, filters, products and the collected categories. It becomes the response
                // data only when parsing reaches the end.
                SearchVO detailsvo=new SearchVO();
                ProductDetailVO detailFragmentVO=new ProductDetailVO();
                detailFragmentVO.setStatus(true);
                // details is required. If it is missing, getJSONObject throws, control leaves for
                // the outer catch, and the response keeps the status and message but no data.
                JSONObject detailsJson =dataJson.getJSONObject(PARAM_DETAILS);
                try {
                    // Each summary value has its own try, so one bad field does not lose the
                    // others. For example, a reply with no max_price still gets its min_price,
                    // with max_price set to 0.
                    detailsvo.setMaxPrice(detailsJson.getDouble(PARAM_MAX_PRICE));
                }catch (Exception e)
                {
                    detailsvo.setMaxPrice(0);
                    e.printStackTrace();
                }
                try {
                    // page_count is kept as a string. When it is missing it falls back to "",
                    // while the numeric fields fall back to 0.
                    detailsvo.setPageCount(detailsJson.getString(PARAM_PAGE_COUNT));
                }catch (Exception e)
                {
                    detailsvo.setPageCount("");
                    e.printStackTrace();
                }
                try {
                    detailsvo.setMinPrice(detailsJson.getDouble(PARAM_MIN_PRICE));
                }catch (Exception e)
                {
                    detailsvo.setMinPrice(0);
                    e.printStackTrace();
                }
                try {
                    detailsvo.setTotalCount(detailsJson.getInt(PARAM_TOTAL_COUNT));
                }catch (Exception e)
                {
                    detailsvo.setTotalCount(0);
                    e.printStackTrace();
                }
                //****************************************Sort Type*************************************
                try
                {
                    // Builds the list of sort options. If sort_type is missing or not an array,
                    // the exception skips the whole block and setSortTypeVOS is not called. A
                    // single option missing type_id or type_name is still added with that field
                    // unset.
                    ArrayList<SortTypeVO> sortTypeVOS=new ArrayList<>(0);
                    JSONArray sortTypeJsonArray=detailsJson.getJSONArray(PARAM_SORT_TYPE);
                    for(int i=0;i<sortTypeJsonArray.length();i++)
                    {
                        JSONObject sortypeJsonObject=sortTypeJsonArray.getJSONObject(i);
                        Utility.debugger("jvs attribute  object "+sortypeJsonObject.toString());
                        SortTypeVO sortTypeVO=new SortTypeVO();
                        try
                        {
                            sortTypeVO.setType_id(sortypeJsonObject.getString(PARAM_SORT_TYPE_ID));
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            sortTypeVO.setType_name(sortypeJsonObject.getString(PARAM_SORT_TYPE_NAME));
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        sortTypeVOS.add(sortTypeVO);

                    }
                    detailsvo.setSortTypeVOS(sortTypeVOS);
                }catch (Exception e)
                {
                    e.printStackTrace();

                }

                //****************************************Sort Type*************************************
                //******************************************Attribute***********************************
                try {
                    // Builds one FilterTypeVO per entry of "attributes". A failure outside the
                    // per-field tries, such as a missing attributes array, skips the whole block,
                    // so the filter list is not set.
                    ArrayList<FilterTypeVO> filterTypeVOS=new ArrayList<>(0);
                    JSONArray filterJsonArray=detailsJson.getJSONArray(PARAM_ATTRIBUTES);
                    //Filter
                    for(int i=0;i<filterJsonArray.length();i++)
                    {
                        JSONObject attributeObject=filterJsonArray.getJSONObject(i);
                        Utility.debugger("jvs attribute  object "+attributeObject.toString());
                        FilterTypeVO filterTypeVO=new FilterTypeVO();
                        ArrayList<FilterSubTypeVO> filterSubTypeVOS=new ArrayList<>(0);
                        try
                        {
                           filterTypeVO.setTitle(attributeObject.getString(PARAM_LABLE));
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            filterTypeVO.setCode(attributeObject.getString(PARAM_CODE));
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try {
                            // has() guards the optional swatch field, so its absence is not
                            // treated as an error.
                            if(attributeObject.has(PARAM_SWATCH))
                                filterTypeVO.setSwatches(attributeObject.getString(PARAM_SWATCH));
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            // Each value object becomes a FilterSubTypeVO. If the values array is
                            // missing, the attribute is still added below, but without a sub-type
                            // list.
                            JSONArray valuesArray=attributeObject.getJSONArray(PARAM_VALUES);
                            for(int j=0;j<valuesArray.length();j++)
                            {
                                JSONObject optionsJsonObject=valuesArray.getJSONObject(j);
                                FilterSubTypeVO filterSubTypeVO=new FilterSubTypeVO();
                                try
                                {
                                    filterSubTypeVO.setOptionID(optionsJsonObject.getString(PARAM_OPTION_ID));
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                try
                                {
                                    filterSubTypeVO.setOptionName(optionsJsonObject.getString(PARAM_OPTION_NAME));
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                try
                                {
                                    // product_count and color_code are optional. When a key is
                                    // absent the setter is skipped and the VO keeps its own
                                    // default.
                                    if(optionsJsonObject.has(PARAM_PRODUCT_COUNT))
                                        filterSubTypeVO.setProductCount(optionsJsonObject.getInt(PARAM_PRODUCT_COUNT));
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                try
                                {
                                    if(optionsJsonObject.has(PARAM_COLOR_CODE))
                                        filterSubTypeVO.setColorcode(optionsJsonObject.getString(PARAM_COLOR_CODE));
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                                filterSubTypeVOS.add(filterSubTypeVO);

                            }
                            filterTypeVO.setFilterSubTypeVOs(filterSubTypeVOS);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // The attribute is appended even when its title, code or values failed to
                        // parse, so the filter list has one entry per array element.
                        filterTypeVOS.add(filterTypeVO);
                    }
                    detailsvo.setFilterTypeVOs(filterTypeVOS);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                //****************************************Item List**************************************************
                HashSet<ProductCategoryVO> productCategoryVOS=new HashSet<>(0);
                // item_list is read outside any inner try, so a missing or non-array item_list
                // ends parsing. The status and message are returned without data. The HashSet
                // declared just above collects the categories of all products.
                JSONArray productJsonArray=detailsJson.getJSONArray(PARAM_ITEM_LIST);
                for(int i=0;i<productJsonArray.length();i++)
                {
                    // One ProductDetailVO per item, built field by field. Each field sits in its
                    // own try, so a missing key leaves only that property unset.
                    ProductDetailVO productDetailVO=new ProductDetailVO();
                    JSONObject productJsonObject=productJsonArray.getJSONObject(i);
                    try
                    {
                        productDetailVO.setProduct_name(productJsonObject.getString(PARAM_NAME));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // A missing qty_increment defaults to "1", so a quantity stepper moves one
                        // unit at a time. A present value is copied as given.
                        if(productJsonObject.has(PARAM_QTY_INCREMENT))
                            productDetailVO.setQtyIncrement(productJsonObject.getString(PARAM_QTY_INCREMENT));
                        else
                            productDetailVO.setQtyIncrement("1");
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setAvg_rating(productJsonObject.getString(PARAM_AVG_RATING));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setTotal_rating(productJsonObject.getString(PARAM_TOTAL_RATING));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setIs_in_wishlist(productJsonObject.getString(PARAM_IS_IN_WISHLIST));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // The same "image" field feeds both the small image here and the main
                        // image just below.
                        productDetailVO.setSmallImageUrl(productJsonObject.getString(PARAM_PRODUCT_SMALL_IMAGE));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setImageMain(productJsonObject.getString(PARAM_PRODUCT_SMALL_IMAGE));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setMinimumQty(productJsonObject.getString(PARAM_MINIMUM_QTY));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setMaximumQty(productJsonObject.getString(PARAM_MAXIMUM_QTY));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setProductdetailtype(productJsonObject.getString(PARAM_PRODUCT_DETAIL_TYPE));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setProductHomeType(productJsonObject.getString(PARAM_HOME_TYPE));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setPrd_OutofStock(productJsonObject.getString(PARAM_OUT_OF_STOCK));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setProductPickuponly(productJsonObject.getString(PARAM_PRODUCT_PICKUPONLY));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setPickupCod(productJsonObject.getString(PARAM_PICKUP_COD));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setSku(productJsonObject.getString(PARAM_SKU));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setTypeId(productJsonObject.getString(PARAM_TYPE_ID));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // The id is read twice: once as the product id and once, with the
                        // exception ignored silently, as the Magento id.
                        productDetailVO.setProductId(productJsonObject.getString(PARAM_PRODUCT_ID));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setMagentoId(productJsonObject.getString(PARAM_PRODUCT_ID));
                    }catch (Exception e)
                    {
                    }
                    //=================================================Price==========================
                    try
                    {
                        if(productJsonObject.has(PARAM_PRODUCT_DESCRIPTION))
                            productDetailVO.setDescription(productJsonObject.getString(PARAM_PRODUCT_DESCRIPTION));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        productDetailVO.setStockStatus(productJsonObject.getString(PARAM_STOCK_STATUS));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // When the Tags flag is on and price is an empty string, the price falls
                        // back to custom_highest_price. For example, price "" with
                        // custom_highest_price "12.5" gives 12.5, and price "9.99" gives 9.99.
                        // When the flag is off, an empty price makes getDouble throw, and the
                        // each-price is left unset.
                        if(Tags.TAG_PRICE_DISPLAY_ANOTHER_USER){
                            if(!productJsonObject.getString(PARAM_PRICE).equalsIgnoreCase("")){
                                productDetailVO.setEachPrice(productJsonObject.getDouble(PARAM_PRICE));
                            }else
                                productDetailVO.setEachPrice(productJsonObject.getDouble("custom_highest_price"));
                        }else
                            productDetailVO.setEachPrice(productJsonObject.getDouble(PARAM_PRICE));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // getDouble throws on a missing or non-numeric discount, which leaves the
                        // discount unset rather than 0.
                        productDetailVO.setDiscount(productJsonObject.getDouble(PARAM_DISCOUNT));
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // The expiry and restock dates default to "" when absent, so later string
                        // checks can treat "" as "no date".
                        if(productJsonObject.has(PARAM_EXPIRY_DATE))
                            productDetailVO.setExpiration_date(productJsonObject.getString(PARAM_EXPIRY_DATE));
                        else
                            productDetailVO.setExpiration_date("");
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        if(productJsonObject.has(PARAM_RESTOCK_DATE))
                            productDetailVO.setRestock_date(productJsonObject.getString(PARAM_RESTOCK_DATE));
                        else
                            productDetailVO.setRestock_date("");
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // An empty special price is stored as 0 instead of being parsed, since
                        // getDouble("") would throw. A missing key throws at getString, and the
                        // special price stays unset.
                        if(!productJsonObject.getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("")) {
                            productDetailVO.setSpecialPrice(productJsonObject.getDouble(PARAM_SPECIAL_PRICE));
                        }else
                            productDetailVO.setSpecialPrice(0);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // The nested product_details object is kept as its raw JSON text rather
                        // than parsed here.
                        if(productJsonObject.has(PARAM_PRODUCT_DETAILS))
                            productDetailVO.setProductDetailsJson(productJsonObject.getJSONObject(PARAM_PRODUCT_DETAILS).toString());
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // Tags are set only when the array has at least one entry. A tag missing
                        // title or color_code throws inside the loop and skips setProductTagVOS,
                        // so that product then gets no tags, not a partial list.
                        JSONArray tagJsonArray=productJsonObject.getJSONArray(PARAM_PRODUCT_TAG);
                        ArrayList<ProductTagVO> productTagVOS=new ArrayList<>(0);
                        if(tagJsonArray.length()!=0)
                        {
                            for(int k=0;k<tagJsonArray.length();k++)
                            {
                                JSONObject tagJsonObject=tagJsonArray.getJSONObject(k);
                                ProductTagVO productTagVO=new ProductTagVO();
                                productTagVO.setTitle(tagJsonObject.getString(PARAM_TITLE));
                                productTagVO.setColor_code(tagJsonObject.getString(PARAM_COLOR_CODE));
                                productTagVOS.add(productTagVO);
                            }
                            productDetailVO.setProductTagVOS(productTagVOS);
                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // Categories go both to this product's own list and to the set shared by
                        // the whole listing.
                        if(productJsonObject.has(PARAM_CATEGORY))
                        {
                            JSONArray categoryJsonArray=productJsonObject.getJSONArray(PARAM_CATEGORY);
                            ArrayList<ProductCategoryVO> productCategoryVOS1=new ArrayList<>(0);
                            for(int l=0;l<categoryJsonArray.length();l++)
                            {
                                JSONObject catejoryJsonObject=categoryJsonArray.getJSONObject(l);
                                ProductCategoryVO productCategoryVO=new ProductCategoryVO();
                                // Entries with an empty id are skipped. A missing id or name
                                // throws, which stops the loop. Entries added before the throw
                                // stay in the shared set, but this product's own category list is
                                // not set.
                                if(catejoryJsonObject.getString(PARAM_ID)!=null&&!catejoryJsonObject.getString(PARAM_ID).equalsIgnoreCase("")) {
                                    productCategoryVO.setCategotyId(catejoryJsonObject.getString(PARAM_ID));
                                    productCategoryVO.setCategoryName(catejoryJsonObject.getString(PARAM_NAME));
                                    productCategoryVOS1.add(productCategoryVO);
                                    productCategoryVOS.add(productCategoryVO);
                                }
                            }
                            productDetailVO.setCategoryVOs(productCategoryVOS1);
                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try {
                        // The item's raw JSON is kept. The same category set object is passed to
                        // every product, and to the SearchVO at the end.
                        productDetailVO.setItemJson(productJsonObject.toString());
                        productDetailVO.setProductCategoryVOs(productCategoryVOS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try
                    {
                        // attribute_label is required for this block. It is stored on the product
                        // even when empty. Only a non-empty array leads to reading
                        // attribute_options, which must then be an object keyed by each label's
                        // "key".
                        JSONArray attributeLabelJsonArray=productJsonObject.getJSONArray("attribute_label");

                        productDetailVO.setLabelArray(attributeLabelJsonArray);
                           if(attributeLabelJsonArray!=null && attributeLabelJsonArray.length()>0)
                           {
                             JSONObject attributeObject =productJsonObject.getJSONObject("attribute_options");
                             productDetailVO.setAttributeLableJSON(attributeLabelJsonArray.toString());
                             productDetailVO.setAttributeOptionJSON(attributeObject.toString());
                               // Fresh containers for this product, so it does not inherit a
                               // previous product's attributes.
                               attributeVOS=new ArrayList<>(0);
                               subAttributesMap=new HashMap<String, HashMap<String, SubAttributeVO>>(0);
                               subAttributeVOHashMap=new HashMap<String, ArrayList<SubAttributeVO>>(0);
                               for(int k=0;k<attributeLabelJsonArray.length();k++){
                                   AttributeVO attributeVO=new AttributeVO();
                                   attributeVO.setId(attributeLabelJsonArray.getJSONObject(k).getString("id"));
                                   attributeVO.setTitle(attributeLabelJsonArray.getJSONObject(k).getString("title"));
                                   attributeVO.setKey(attributeLabelJsonArray.getJSONObject(k).getString("key"));
                                   // Overwrites the shared static on every label, so only the last
                                   // key processed survives the whole parse.
                                   GET_KEY = attributeLabelJsonArray.getJSONObject(k).getString("key");
                                    ArrayList<SubAttributeVO> subAttributeVOS=new ArrayList<>(0);
                                   // Looks up the options for this label by its key. For example,
                                   // a label with key "size" reads attribute_options.size. A
                                   // missing key throws, which stops the loop, and the three
                                   // setters below are skipped.
                                   JSONArray subAttributeJson =attributeObject.getJSONArray(attributeVO.getKey());
                                   HashMap<String,SubAttributeVO> subAttributeMap=new HashMap<String, SubAttributeVO>(0);
                                   for(int j=0;j<subAttributeJson.length();j++){
                                       SubAttributeVO  subAttributeVO= new SubAttributeVO();
                                       subAttributeVO.setId(subAttributeJson.getJSONObject(j).getString("id"));
                                       subAttributeVO.setTitle(subAttributeJson.getJSONObject(j).getString("title"));
                                       subAttributeVO.setParent_key(attributeVO.getKey());
                                       subAttributeVOS.add(subAttributeVO);
                                       // Options are indexed by id in a map. A repeated id within
                                       // one attribute keeps the later option in the map, while
                                       // the list keeps both.
                                       subAttributeMap.put(subAttributeVO.getId(),subAttributeVO);
                                   }
                                   // The three views are filled in step: an id-to-option map per
                                   // key, an ordered option list per key, and the ordered
                                   // attribute list.
                                   subAttributesMap.put(attributeVO.getKey(),subAttributeMap);
                                   subAttributeVOHashMap.put(attributeVO.getKey(),subAttributeVOS);
                                   attributeVOS.add(attributeVO);
                               }
                             productDetailVO.setSubAttributesMap(subAttributesMap);
                             productDetailVO.setAttributeList(attributeVOS);
                             productDetailVO.setSubAttributeVOHashMap(subAttributeVOHashMap);


                           }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    //===============================Packages==========================================

                    try
                    {
                        // Each package entry becomes a PackageVO. If package_details is missing or
                        // not an array, setPackageList is not called for this product.
                        JSONArray packageJsonArray=productJsonObject.getJSONArray(PARAM_PACKAGE_DETAILS);
                        ArrayList<PackageVO> packageVOS=new ArrayList<>(0);

                        for(int u=0;u<packageJsonArray.length();u++)
                        {
                            PackageVO packageVO=new PackageVO();
                            try {
                                // The whole package entry is also kept as JSON text.
                                packageVO.setPackageDetialJSON(packageJsonArray.getJSONObject(u).toString());
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                // config_combination is copied both into the config and, further
                                // down, into the attribute string.
                                packageVO.setConfig(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_CONFIGCOMBI));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setPurchaseTypeId(packageJsonArray.getJSONObject(u).getString(PARAM_PACK_ID));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setSku(packageJsonArray.getJSONObject(u).getString(PARAM_SKU));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setPrice(packageJsonArray.getJSONObject(u).getDouble(PARAM_PRICE));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                // This plain read is replaced by the empty-string check further
                                // down. When special price is "", this read throws and the later
                                // check stores 0.
                                packageVO.setSpecialPrice(packageJsonArray.getJSONObject(u).getDouble(PARAM_SPECIAL_PRICE));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setUniqueID(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_UNIQUEID));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setChildID(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_CHILDID));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            try
                            {
                                packageVO.setAttributeId(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_CONFIGATT1));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            try {
                                if (packageJsonArray.getJSONObject(u).has(PARAM_PACKAGE_COLORID))
                                    packageVO.setAttributeColor(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_COLORID));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setAttributeString(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_CONFIGCOMBI));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                // Second read of specialprice. An empty string becomes 0, and a
                                // numeric value is parsed again with the same result as the first
                                // read.
                                if(!packageJsonArray.getJSONObject(u).getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("")) {
                                    packageVO.setSpecialPrice(packageJsonArray.getJSONObject(u).getDouble(PARAM_SPECIAL_PRICE));
                                }else
                                    packageVO.setSpecialPrice(0);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            // Weight, dimensions and cube are read only when present. Otherwise
                            // they keep the PackageVO defaults.
                            if(packageJsonArray.getJSONObject(u).has(PARAM_PACKAGE_WEIGHT))
                            {
                                try
                                {
                                    packageVO.setWeight(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_WEIGHT));
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            try
                            {
                                // An empty discount string becomes 0. A numeric one is parsed, and
                                // a missing key leaves the discount unset.
                                if(!packageJsonArray.getJSONObject(u).getString(PARAM_DISCOUNT).equalsIgnoreCase(""))
                                   packageVO.setDiscount(packageJsonArray.getJSONObject(u).getDouble(PARAM_DISCOUNT));
                                else
                                    packageVO.setDiscount(0);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                // The minimum, increment and maximum quantities are read as ints
                                // here. getInt throws on a non-numeric value, and that only leaves
                                // the quantity unset.
                                packageVO.setMinimumQuantity(packageJsonArray.getJSONObject(u).getInt(PARAM_MINIMUM_QTY));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setIncrementQuantity(packageJsonArray.getJSONObject(u).getInt(PARAM_QTY_INCREMENT));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setMaximumQuantity(packageJsonArray.getJSONObject(u).getInt(PARAM_MAXIMUM_QTY));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                // maximum_quantity is read a second time as text. This keeps the
                                // raw value even when the int read above failed.
                                packageVO.setMaximumQty(packageJsonArray.getJSONObject(u).getString(PARAM_MAXIMUM_QTY));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            //===================================
                            if(packageJsonArray.getJSONObject(u).has(PARAM_PACKAGE_DIMENSION))
                            {
                                try
                                {
                                    packageVO.setDimensions(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_DIMENSION));
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            if(packageJsonArray.getJSONObject(u).has(PARAM_PACKAGE_CUBE))
                            {
                                try
                                {
                                    packageVO.setCube(packageJsonArray.getJSONObject(u).getString(PARAM_PACKAGE_CUBE));
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            try
                            {

                                // Collects every image URL of the package. One non-string entry or
                                // a missing imageurl array throws before setImageUrls, so the
                                // package then gets no image list.
                                JSONArray imageArray=packageJsonArray.getJSONObject(u).getJSONArray(PARAM_PRODUCT_IMAGES_URL);
                                ArrayList<String >imageStrings=new ArrayList<>(0);
                                for(int g=0;g<imageArray.length();g++)
                                {
                                    imageStrings.add(imageArray.getString(g));
                                }
                                packageVO.setImageUrls(imageStrings);

                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                // Stock status and available stock are read as ints. A missing or
                                // non-numeric value leaves them unset.
                                packageVO.setStockStatus(packageJsonArray.getJSONObject(u).getInt(PARAM_STOCK_STATUS));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            try
                            {
                                packageVO.setAvailableStock(packageJsonArray.getJSONObject(u).getInt("available_stock"));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            //======================================
                            try {
                                // An empty group_price becomes 0. A numeric one is parsed.
                                if(!packageJsonArray.getJSONObject(u).getString("group_price").equalsIgnoreCase(""))
                                    packageVO.setGroupPrice(packageJsonArray.getJSONObject(u).getDouble("group_price"));
                                else
                                    packageVO.setGroupPrice(0);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            //======================================
                            try
                            {
                                // Ties the package to its product through the product id parsed
                                // earlier. It is unset if productid was missing.
                                packageVO.setProductId(productDetailVO.getProductId());
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            packageVOS.add(packageVO);
                        }
                   // Set only after every entry has been processed, so each product's package list
                   // matches its package_details array in order.
                   productDetailVO.setPackageList(packageVOS);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // The product is appended even when many of its fields failed, so the product
                    // list has one entry per item_list element.
                    productlistVo.add(productDetailVO);

                }

                // The category set holds the categories gathered from every product in this reply.
                detailsvo.setProductDetailVOs(productlistVo);
                detailsvo.setProductCategoryVOs(productCategoryVOS);



                // The data is attached only here, after every product has been built. Any earlier
                // failure returns the response without data.
                serverResponseVO.setData(detailsvo);
                return serverResponseVO;
            }

        } catch (Exception e) {
            // The error VO built in this catch is not attached to the response. The rethrow is
            // cancelled by the return in finally, so callers of this method never receive the
            // exception.
            e.printStackTrace();
            ProductDetailVO fragmentVO=new ProductDetailVO();
            fragmentVO.setStatus(false);
            String errorMsg="exception";
            fragmentVO.setMsg(errorMsg);
            throw e;
        }  finally {
            // errors end here with the response built so far
            return serverResponseVO;
        }

    }


    //All Service Call for webservice
    public JSONObject sendRequest(final String url, final JSONObject inputJsonRequest,
                                  final Context context)throws IOException, JSONException {
        // Fetches the JSON reply for the given URL through HttpConnector.getMethodForAllData with
        // false as its second argument. Each failure is logged with its type name and thrown again
        // to the caller.
        JSONObject jsonObject = null;
        jsonObject=null;
        new ArrayList<>(0);
        try {
            // The URL is logged only after the call returns, so a failing request shows the
            // exception name but not this URL line.
            jsonObject = HttpConnector.getMethodForAllData( url, false);
            Utility.debugger("jvs Url product listing ---"+url);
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
        } finally {

        }
        // This can be null only if getMethodForAllData returns null. Every exception path leaves
        // by throwing.
        return jsonObject;
    }


    /**
     * Wraps the fourteen search arguments in a GetCategoryProductInfoNew. RequestFactory turns it
     * into the final request object, which is cast to JSONObject. The cast throws
     * ClassCastException if the factory returns any other type.
     */
    public JSONObject generateRequestJson(String category_id,String search_text,String min_price,String max_price,
    String filter_attribute,String filter_values,String filter_options,String page_number,String sort_type,String group_id,String type,
    String customer_id,String cart_id,String language_code)
    {
        GetCategoryProductInfoNew loginRequest = new GetCategoryProductInfoNew(category_id,search_text,min_price,
                max_price, filter_attribute,filter_values,filter_options,page_number, sort_type,group_id,type,customer_id,cart_id,language_code);
        RequestFactory generator = new RequestFactory();
        Object genRequest = generator.getFinalRequestObject(loginRequest);
        return (JSONObject) genRequest;
    }

   //new CRM New call
    public ServerResponseVO getCategoryProduct(ResponseVO vo,final Context context, final String getUrl,
                                                   final String category_id,final String search_text,final String min_price,final String max_price,
                                                   final String filter_attribute,final String filter_values,final String filter_options,final String page_number,final String sort_type,final String group_id,
                                                   final String type,final String customer_id,final String cart_id,final String language_code , boolean savingSearch,
                                               boolean hasMadeRequest){
        // Loads one page of the listing. The search text is saved for search history when asked.
        // The GET URL is built, and the reply is either read from the response cache or fetched,
        // then cached and parsed. Setup before the try, such as the search save, preferences and
        // URL building, can throw straight to the caller. Failures inside the try end with an
        // empty ServerResponseVO.
        DBService dbService=new DBService();
        // Only non-empty search text is stored, and only when savingSearch is true. Paging or
        // filtering calls can pass false to avoid saving duplicates.
        if(search_text!=null&&!search_text.equalsIgnoreCase("")&&savingSearch)
        {
            dbService.insertSimpleSearchParams(context,search_text, Tags.SUPPLIER_ID);
        }
        ServerResponseVO serverResponseVO=null;
        ResponseVO responseVO=null;

        String filterAttribute="";
        // filter_attribute must not be null, because it is dereferenced before the try. A
        // non-empty value gets a leading "&" so it joins the query as extra parameters after
        // category_slug.
        if(filter_attribute.equalsIgnoreCase(""))
        {
            filterAttribute="";
        }else
        {
           filterAttribute = "&" + filter_attribute;
        }
        // The group id comes from private SharedPreferences rather than the group_id argument. It
        // is "" when nothing has been stored, which sends an empty group_id.
        SharedPreferences preferences=context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD,Context.MODE_PRIVATE);
        String groupID_CRM_Get=preferences.getString(Tags.GROUP_ID_GET_METHOD,"");

        // Values are concatenated into the query as given. For example, filter_attribute
        // "size=large" with category_id 5 ends the query
        // "&categoryid=5&category_slug=&size=large", while an empty filter ends it
        // "&category_slug=".
        String getURl=CommonClass.URL_AllURL(AllURL.NEW_CRM1_URL+Tags.NewGETProductSearchWebservice+"?seller_id="+Tags.SUPPLIER_ID+
                "&group_id="+groupID_CRM_Get+"&q="+ search_text+"&min_price="+min_price+
                "&max_price="+max_price+"&page_number="+page_number+"&type="+type+"&sort_type="+sort_type+
                "&categoryid="+category_id+"&category_slug="+filterAttribute+"");
        Utility.debugger("jvs getCategoryProduct URL..."+getURl);
        Utility.debugger("jvs getCategoryProduct Filter Attribute..."+filter_attribute);
        // The request JSON uses the stored group id as well. It is then replaced by the reply that
        // sendRequest returns.
        JSONObject jsonObject= generateRequestJson(category_id,search_text,min_price,max_price,
                filter_attribute,filter_values,filter_options,page_number,sort_type,
                groupID_CRM_Get,type,customer_id,cart_id,language_code);
        try {
           // hasMadeRequest forces a network fetch and skips the cache. In this branch vo must not
           // be null, or setResponse throws and the call ends with an empty response.
           if(hasMadeRequest)
           {
               Utility.debugger("jvs getCategoryProduct url...."+getURl);
               jsonObject =sendRequest(getURl, jsonObject, context);

               // Parsing happens before caching, and the parser does not throw. The raw reply is
               // therefore cached even when the status is 0 or the content is partly malformed.
               serverResponseVO = parseCategoryProductListNew(context, jsonObject);
               vo.setResponse(jsonObject.toString());
               // The stored text is the whole raw reply, so a later cached read is parsed exactly
               // as if it had been fetched.
               dbService.setListResponseInDB(context, vo);

               Utility.debugger("jvs getCategoryProduct response....." + jsonObject.toString());
           }else
           {
               // use the stored response when there is one
               if(vo!=null)
                   responseVO = dbService.getResponseListFromDB(context, vo.getResponseId());
               // A cache hit is parsed without any network call. A cache miss, or a null vo, falls
               // through to a fetch below.
               if(responseVO!=null)
               {
                   serverResponseVO = parseCategoryProductListNew(context, new JSONObject(responseVO.getResponse()));
               }else
               {
                   // The reply is cached only when vo is present, because the cache entry is keyed
                   // through vo.
                   jsonObject =sendRequest(getURl, jsonObject, context);

                   serverResponseVO = parseCategoryProductListNew(context, jsonObject);
                   if(vo!=null) {
                       vo.setResponse(jsonObject.toString());
                       dbService.setListResponseInDB(context, vo);
                   }

                   Utility.debugger("jvs getCategoryProduct responseelse....." + jsonObject.toString());
               }
           }
        } catch (Exception e) {
            // The partial result is replaced with a fresh, empty ServerResponseVO. The rethrow is
            // cancelled by the return in finally, so callers get that empty object, not the
            // exception.
            e.printStackTrace();
            serverResponseVO = new ServerResponseVO();
            throw e;
        } finally {
            // errors end here with an empty response
            return serverResponseVO;
        }
    }

    /**
     * Single-shot variant: it fetches from the URL the caller passes, uses the group_id argument
     * as given, and neither reads nor writes the response cache.
     */
    public ServerResponseVO getCategoryProductBarcode(final Context context, final String getUrl,
    final String category_id,final String search_text,final String min_price,final String max_price,
    final String filter_attribute,final String filter_values,final String filter_options,final String page_number,
    final String sort_type,final String group_id,
    final String type,final String customer_id,final String cart_id,final String language_code , boolean savingSearch){
            // The same search-history rule as getCategoryProduct: non-empty text and savingSearch
            // true. This runs before the try, so a failure here reaches the caller.
            if(search_text!=null&&!search_text.equalsIgnoreCase("")&&savingSearch)
            {
                new DBService().insertSimpleSearchParams(context,search_text, Tags.SUPPLIER_ID);
            }

            ServerResponseVO serverResponseVO=null;
             try {

                 // Built inside the try, so a ClassCastException from the factory also ends in the
                 // empty-response path.
                 JSONObject jsonObject= generateRequestJson(category_id,search_text,min_price,max_price,
                         filter_attribute,filter_values,filter_options,page_number,sort_type,
                         group_id,type,customer_id,cart_id,language_code);

                 Utility.debugger("jvs getCategoryProduct filter...."+getUrl);
                 // getUrl must already carry all query parameters. This method adds nothing to it.
                 jsonObject =sendRequest(getUrl, jsonObject, context);

                 // The parsed result is returned without caching the raw reply.
                 serverResponseVO = parseCategoryProductListNew(context, jsonObject);


                 Utility.debugger("jvs getCategoryProduct response....." + jsonObject.toString());
             } catch (Exception e) {
                 // As in getCategoryProduct, an error yields a new empty ServerResponseVO, and the
                 // return in finally swallows the rethrown exception.
                 e.printStackTrace();
                 serverResponseVO = new ServerResponseVO();
                 throw e;
             } finally {
                 // errors end here with an empty response
                 return serverResponseVO;
             }
    }

}
