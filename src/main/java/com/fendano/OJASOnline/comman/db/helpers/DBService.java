package com.fendano.OJASOnline.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCountryData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCurrencyData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.AttributeVO;
import com.fendano.OJASOnline.vos.CoupanCode;
import com.fendano.OJASOnline.vos.CoupanVO;
import com.fendano.OJASOnline.vos.HomeCategoryTypeVO;
import com.fendano.OJASOnline.vos.HomeCategoryVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.PaymentTypeVO;
import com.fendano.OJASOnline.vos.PaymentVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.SearchParamVO;
import com.fendano.OJASOnline.vos.StoreAddressVO;
import com.fendano.OJASOnline.vos.StoreProduct;
import com.fendano.OJASOnline.vos.SubAttributeVO;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Methods contain Select,Insertion,View, Delete operation on the SQlite DB.
 */
public class DBService {
    /**
     * Connection wrapper shared by every method: each one replaces it with a new SqliteDB, opens
     * it and closes it in its own finally block, and several also set it back to null. No method
     * keeps it open between calls, so each method's work runs on a connection of its own.
     */
    private SqliteDB sqliteDB;
    /**
     * Key names of home category entries; getHomeCategories reads the same keys as literal strings
     * ("category_id", "category_name", "category_icon"), so renaming a key means changing both
     * places.
     */
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_CATEGORY_NAME="category_name";
    public static final String PARAM_CATEGORY_ICON="category_icon";
    public static final String PARAM_CART_STATUS="status";
    public static final String PARAM_CART_MSG="msg";

    /**
     * Key names of payment method entries in the stored payment JSON; getPaymentTypes reads the
     * same keys as literal strings, so a key change has to be made there too.
     */
    private static final String VALUE = "value";
    private static final String LABEL = "label";
    private static final String PRICE = "price";
    private static final String POPUP = "popup";
    private static final String INFO = "info";
    private static final String OTP = "otp_verification_cod";
    /**
     * Key names of the coupon JSON kept in coupan_mst; getCoupanCodes reads "coupons",
     * "coupon_code" and "hidden_coupon_code" as literals that match these.
     */
    private static final String PARAM_COUPANS ="coupons";
    private static final String PARAM_HIDDEN_COUPAN_CODE ="hidden_coupon_code";
    private static final String PARAM_COUPAN_CODE ="coupon_code";
    /**
     * Supplier id copied into the CoupanCode, HomeCategoryVO and PaymentVO results. It stays an
     * empty string until insertSingleOrderItem(Context, ProductVO, String) loads it from shared
     * preferences on this same instance.
     */
    private String mStringSupplierId="";
    SharedPreferences preferences;
    /**
     * Preferences handle that insertSingleOrderItem opens to read the saved supplier id into
     * mStringSupplierId.
     */
    SharedPreferences pref;


    /**
     * Inserts every product of the list as a new cart_mst row inside one transaction and returns
     * the row id from the last insert that did not throw, cast to int, or -1 when the list is null
     * or empty. It never looks for an existing row, so a product already in the cart gets a second
     * row, unlike the single-item add methods. The supplier id comes from each product rather than
     * Tags.SUPPLIER_ID, qty is stored as given without the minimum-quantity floor, and this is the
     * only method here that writes item_id, which deleteSingleCartItem matches on.
     */
    public int addOrUpdateMultipleItemToCart(Context context,ArrayList<ProductDetailVO> arrProducts){
        long intCartAdd = -1;
        Utility.debugger("jvs add cart called...");

        // A null or empty list skips the database entirely and the method returns -1.
        if(arrProducts!= null && arrProducts.size()>0){
            try {
                sqliteDB = new SqliteDB(context);
                sqliteDB.open();
                // One transaction around all inserts: the rows are committed together at
                // setTransactionSuccessful. An exception outside the per-row try skips that call,
                // so endTransaction rolls every row of this batch back.
                sqliteDB.database.beginTransaction();
                for(ProductDetailVO objProductDetailVO : arrProducts){

                    Utility.debugger("jvs magento all id..."+objProductDetailVO.getMagentoId());


                    ContentValues cv = new ContentValues();
                    cv.put("price", objProductDetailVO.getEachPrice());
                    cv.put("image_url", objProductDetailVO.getImage());
                    // The boolean is kept by SQLite as 1 or 0, which getAllCartItems compares with
                    // 1 to restore the flag.
                    cv.put("is_configurable", objProductDetailVO.isConfigurable());
                    cv.put("name", objProductDetailVO.getProduct_name());
                    cv.put("cart_msg", objProductDetailVO.getCart_msg());
                    cv.put("cart_status", objProductDetailVO.getCart_status());
                    cv.put("package_details", objProductDetailVO.getPackageDetails());
                    cv.put("qty", objProductDetailVO.getSelectedQuantity());
                    cv.put("selected_pack_id", objProductDetailVO.getSelectedPakageId());
                    cv.put("sku", objProductDetailVO.getSku());
                    cv.put("product_id", objProductDetailVO.getProductId());
                    cv.put("type_id", objProductDetailVO.getTypeId());
                    cv.put("image_url", objProductDetailVO.getImage());
                    cv.put("supplier_id", objProductDetailVO.getSupplierId());
                    cv.put("uid", objProductDetailVO.getUid());
                    cv.put("upc", objProductDetailVO.getUpcNumber());
                    // An empty Magento id falls back to the product id, so magento_id holds an id
                    // for lookups such as getOptionTotal and isProductAvailableInCart that match
                    // on that column.
                    if(!objProductDetailVO.getMagentoId().equalsIgnoreCase(""))
                        cv.put("magento_id", objProductDetailVO.getMagentoId());
                    else
                        cv.put("magento_id", objProductDetailVO.getProductId());
                    // This second price put replaces the earlier one, so the stored price is the
                    // selected package price, not getEachPrice(). The repeated image_url and
                    // type_id puts write the same values twice.
                    cv.put("price",objProductDetailVO.getSelectedPackagePrice());
                    cv.put("discount",objProductDetailVO.getDiscount());
                    cv.put("special_price", objProductDetailVO.getSpecialPrice());
                    cv.put("max_qty", objProductDetailVO.getMaximumQty());
                    cv.put("available_stock", objProductDetailVO.getAvailableStock());
                    cv.put("item_id", objProductDetailVO.getItemId());
                    cv.put("type_id", objProductDetailVO.getTypeId());
                    cv.put("option_total", objProductDetailVO.getCustonoptionPrice());
                    cv.put("option_string", objProductDetailVO.getOptionstring());
                    // Configurable products keep their attribute options JSON; others store an
                    // empty string, which getAllCartItems cannot parse as JSON, so it skips the
                    // attribute and package rebuild for that row.
                    if(objProductDetailVO.isConfigurable()){
                        cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                        cv.put("attribute_options", objProductDetailVO.getAttributeOptionJSON());
                    }else{
                        cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                        cv.put("attribute_options","");
                    }
                    cv.put("attribute_string", objProductDetailVO.getAttribute_string());
                    // A failing row is logged and skipped; the loop goes on and the transaction
                    // can still commit the other rows.
                    try {
                        intCartAdd = sqliteDB.database.insert("cart_mst", null, cv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sqliteDB.database.setTransactionSuccessful();
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // Runs even when open or beginTransaction threw; any error from endTransaction or
                // close is printed and not rethrown.
                try{
                    sqliteDB.database.endTransaction();
                    sqliteDB.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The long row id is narrowed to int for the return value.
        return (int)intCartAdd;
    }


    // Returns 2 when a new row was inserted, 1 when the quantity of an existing row was raised, -1 on failure.
    public int addOrUpdateSingleItemToCart(Context context,ProductDetailVO objProductDetailVO,boolean isQuantity){
        long lngCartAdd = -1;
        Cursor cursor = null;
        sqliteDB = new SqliteDB(context);
        ContentValues cv = new ContentValues();
        try {
            sqliteDB.open();
            // A cart row matches on product id, selected pack id, supplier and user;
            // Tags.SUPPLIER_ID is used, not the product's own supplier id. String.valueOf turns a
            // null id into the text "null", which only matches a row holding that literal text.
            cursor = sqliteDB.database.rawQuery("Select * from cart_mst where " +
                    "product_id = ? AND " +
                    "selected_pack_id = ? AND " +
                    "supplier_id = ? AND " +
                    "uid = ?", new String[]{
                    String.valueOf(objProductDetailVO.getProductId()),
                    String.valueOf(objProductDetailVO.getSelectedPakageId()),
                    String.valueOf(Tags.SUPPLIER_ID),
                    String.valueOf(objProductDetailVO.getUid())});
            // Logs the same query with its values inlined for debugging; only the parameterised
            // query above is run.
            Utility.debugger("jvs add cart...Select * from cart_mst where " +
                    "product_id = '"+objProductDetailVO.getProductId()+"' AND " +
                    "selected_pack_id = '"+objProductDetailVO.getSelectedPakageId()+"' AND " +
                    "supplier_id = '"+Tags.SUPPLIER_ID+"' AND " +
                    "uid = '"+objProductDetailVO.getUid()+"'");
            // No matching row, or a null cursor treated the same way: build a full row and insert
            // it.
            if (cursor == null || cursor.getCount() <= 0) {
                cv.put("upc", objProductDetailVO.getUpcNumber());
                cv.put("sku", objProductDetailVO.getSku());
                cv.put("uid", objProductDetailVO.getUid());
                cv.put("supplier_id", Tags.SUPPLIER_ID);
                cv.put("name", objProductDetailVO.getProduct_name());
                cv.put("cart_status", objProductDetailVO.getCart_status());
                cv.put("cart_msg", objProductDetailVO.getCart_msg());
                cv.put("image_url", objProductDetailVO.getImage());
                cv.put("price", objProductDetailVO.getEachPrice());
                cv.put("min_qty", objProductDetailVO.getMinimumQty());
                cv.put("max_qty", objProductDetailVO.getMaximumQty());
                cv.put("is_configurable", objProductDetailVO.isConfigurable());
                cv.put("package_details", objProductDetailVO.getPackageDetails());
                cv.put("magento_id", objProductDetailVO.getMagentoId());
                cv.put("option_total", objProductDetailVO.getCustonoptionPrice());
                // Worked case: min_qty "3" with a selected quantity of 1 raises the quantity to 3,
                // both on the passed object and in the row. A min_qty that Integer.parseInt cannot
                // read, such as "" or null, leaves the floor at 1.
                int intMinQty = 1;
                try {
                    intMinQty = Integer.parseInt(objProductDetailVO.getMinimumQty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(objProductDetailVO.getSelectedQuantity()<intMinQty){
                    objProductDetailVO.setSelectedQuantity(intMinQty);
                }
                cv.put("qty", objProductDetailVO.getSelectedQuantity());
                cv.put("selected_pack_id", objProductDetailVO.getSelectedPakageId());
                cv.put("product_id", objProductDetailVO.getProductId());
                cv.put("type_id", objProductDetailVO.getTypeId());
                cv.put("discount", objProductDetailVO.getDiscount());
                cv.put("special_price", objProductDetailVO.getSpecialPrice());
                cv.put("available_stock", objProductDetailVO.getAvailableStock());
                // Configurable products keep option JSON and an empty option string; other
                // products keep their option string and empty attribute options.
                if (objProductDetailVO.isConfigurable()) {
                    cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                    cv.put("attribute_options", objProductDetailVO.getAttributeOptionJSON());
                    cv.put("option_string", "");
                } else {
                    cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                    cv.put("attribute_options", "");
                    cv.put("option_string", objProductDetailVO.getOptionstring());
                }
                cv.put("attribute_string", objProductDetailVO.getAttribute_string());

                // insert returns -1 on failure; any other row id is mapped to the fixed result 2
                // so callers can tell a new row from an increment.
                lngCartAdd = (int) sqliteDB.database.insert("cart_mst", null, cv);
                if (lngCartAdd != -1) {
                    lngCartAdd = 2;
                }
            } else {
                // Existing row: only qty changes. The values put into cv in this branch are not
                // passed to the UPDATE below, so columns such as price, name or stock keep the
                // values stored when the row was first inserted.
                cv.put("upc", objProductDetailVO.getUpcNumber());
                cv.put("sku", objProductDetailVO.getSku());
                cv.put("uid", objProductDetailVO.getUid());
                cv.put("supplier_id", Tags.SUPPLIER_ID);
                cv.put("name", objProductDetailVO.getProduct_name());
                cv.put("cart_status", objProductDetailVO.getCart_status());
                cv.put("cart_msg", objProductDetailVO.getCart_msg());
                cv.put("image_url", objProductDetailVO.getImage());
                cv.put("price", objProductDetailVO.getEachPrice());
                cv.put("min_qty", objProductDetailVO.getMinimumQty());
                cv.put("max_qty", objProductDetailVO.getMaximumQty());
                cv.put("is_configurable", objProductDetailVO.isConfigurable());
                cv.put("package_details", objProductDetailVO.getPackageDetails());
                cv.put("magento_id", objProductDetailVO.getMagentoId());
                cv.put("option_total", objProductDetailVO.getCustonoptionPrice());
                cv.put("option_string", objProductDetailVO.getOptionstring());
                cv.put("attribute_string", objProductDetailVO.getAttribute_string());
                int intMinQty = 1;
                try {
                    intMinQty = Integer.parseInt(objProductDetailVO.getMinimumQty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(objProductDetailVO.getSelectedQuantity()<intMinQty){
                    objProductDetailVO.setSelectedQuantity(intMinQty);
                }
                cv.put("qty", objProductDetailVO.getSelectedQuantity());
                cv.put("selected_pack_id", objProductDetailVO.getSelectedPakageId());
                cv.put("product_id", objProductDetailVO.getProductId());
                cv.put("type_id", objProductDetailVO.getTypeId());
                cv.put("available_stock", objProductDetailVO.getAvailableStock());
                cv.put("discount", objProductDetailVO.getDiscount());
                cv.put("special_price", objProductDetailVO.getSpecialPrice());

                if (objProductDetailVO.isConfigurable()) {
                    cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                    cv.put("attribute_options", objProductDetailVO.getAttributeOptionJSON());
                } else {
                    cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                    cv.put("attribute_options", "");
                }
                // Worked case: stored qty 2, min_qty "3", selected 1 gives a selected quantity of
                // 3 and a stored qty of 5. The addition happens inside SQL, so it uses the qty
                // stored at that moment rather than a value read earlier through the cursor.
                sqliteDB.database.execSQL("UPDATE cart_mst SET qty = qty + ? WHERE product_id = ? AND selected_pack_id = ? AND supplier_id = ? AND uid = ?",
                        new Object[]{
                                objProductDetailVO.getSelectedQuantity(),
                                String.valueOf(objProductDetailVO.getProductId()),
                                String.valueOf(objProductDetailVO.getSelectedPakageId()),
                                String.valueOf(Tags.SUPPLIER_ID),
                                String.valueOf(objProductDetailVO.getUid())});
                lngCartAdd = 1;
            }

        } catch (Exception e) {
            // Any exception, including one from the query, the insert or the UPDATE, makes the
            // result -1.
            e.printStackTrace();
            lngCartAdd = -1;
        }finally {
            // Closes the cursor before the connection and clears the shared field even when
            // closing throws.
            if(sqliteDB!=null){
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                    sqliteDB.close();
                    sqliteDB = null;
                }catch (Exception e){
                    sqliteDB = null;
                }
            }
        }
        Utility.debugger("jvs add item in db..."+lngCartAdd);
        return (int)lngCartAdd;
    }

    /**
     * Same insert-or-increment logic as addOrUpdateSingleItemToCart, with the same results of 2
     * for an insert, 1 for an increment and -1 on an exception, but the matching rule depends on
     * the product's home type. A "simple" product matches any row with the same product, supplier
     * and user, whatever its pack; any other type also needs the same pack id and an
     * attribute_string equal to the product's option string. The UPDATE uses the same condition as
     * the lookup, so every row the lookup found receives the increment.
     */
    public int addOrUpdateSingleItemToCartDetail(Context context,ProductDetailVO objProductDetailVO,String detailPage){
        long lngCartAdd = -1;
        Cursor cursor = null;
        sqliteDB = new SqliteDB(context);
        ContentValues cv = new ContentValues();
        try {
            sqliteDB.open();

            // getProductHomeType() is dereferenced here, so a null home type ends in the catch and
            // a result of -1.
            if (!objProductDetailVO.getProductHomeType().equalsIgnoreCase("simple")) {
                cursor = sqliteDB.database.rawQuery("Select * from cart_mst where " +
                        "product_id = ? AND " +
                        "selected_pack_id = ? AND " +
                        "supplier_id = ? AND " +
                        "attribute_string = ? AND " +
                        "uid = ?", new String[]{
                        String.valueOf(objProductDetailVO.getProductId()),
                        String.valueOf(objProductDetailVO.getSelectedPakageId()),
                        String.valueOf(Tags.SUPPLIER_ID),
                        String.valueOf(objProductDetailVO.getOptionstring()),
                        String.valueOf(objProductDetailVO.getUid())});
            }else{
                cursor = sqliteDB.database.rawQuery("Select * from cart_mst where " +
                        "product_id = ? AND " +
                        "supplier_id = ? AND " +
                        "uid = ?", new String[]{
                        String.valueOf(objProductDetailVO.getProductId()),
                        String.valueOf(Tags.SUPPLIER_ID),
                        String.valueOf(objProductDetailVO.getUid())});
            }
            if(objProductDetailVO.getProductHomeType().equalsIgnoreCase("simple")){
                Utility.debugger("jvs add cart in ifff...Select * from cart_mst where " +
                        "product_id = '"+objProductDetailVO.getProductId()+"' AND " +
                        "supplier_id = '"+Tags.SUPPLIER_ID+"' AND " +
                        "uid = '"+objProductDetailVO.getUid()+"'");
            }else{
                Utility.debugger("jvs add cart in elseee...Select * from cart_mst where " +
                        "product_id = '"+objProductDetailVO.getProductId()+"' AND " +
                        "selected_pack_id = '"+objProductDetailVO.getSelectedPakageId()+"' AND " +
                        "supplier_id = '"+Tags.SUPPLIER_ID+"' AND " +
                        "attribute_string = '"+objProductDetailVO.getOptionstring()+"' AND " +
                        "uid = '"+objProductDetailVO.getUid()+"'");
            }
            // No matching row: build and insert a full row; qty gets the minimum-quantity floor
            // below.
            if (cursor == null || cursor.getCount() <= 0) {
                cv.put("upc", objProductDetailVO.getUpcNumber());
                cv.put("sku", objProductDetailVO.getSku());
                cv.put("uid", objProductDetailVO.getUid());
                cv.put("supplier_id", Tags.SUPPLIER_ID);
                cv.put("name", objProductDetailVO.getProduct_name());
                cv.put("cart_status", objProductDetailVO.getCart_status());
                cv.put("cart_msg", objProductDetailVO.getCart_msg());
                cv.put("image_url", objProductDetailVO.getImage());
                cv.put("price", objProductDetailVO.getEachPrice());
                cv.put("min_qty", objProductDetailVO.getMinimumQty());
                cv.put("max_qty", objProductDetailVO.getMaximumQty());
                cv.put("is_configurable", objProductDetailVO.isConfigurable());
                cv.put("package_details", objProductDetailVO.getPackageDetails());
                // An empty Magento id falls back to the product id here, which
                // addOrUpdateSingleItemToCart does not do.
                if(!objProductDetailVO.getMagentoId().equalsIgnoreCase(""))
                    cv.put("magento_id", objProductDetailVO.getMagentoId());
                else
                    cv.put("magento_id", objProductDetailVO.getProductId());

                cv.put("option_total", objProductDetailVO.getCustonoptionPrice());
                int intMinQty = 1;
                try {
                    intMinQty = Integer.parseInt(objProductDetailVO.getMinimumQty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Worked case: min_qty "2" and selected 0 store qty 2; a min_qty that does not
                // parse keeps the floor at 1.
                if(objProductDetailVO.getSelectedQuantity()<intMinQty){
                    objProductDetailVO.setSelectedQuantity(intMinQty);
                }
                cv.put("qty", objProductDetailVO.getSelectedQuantity());
                cv.put("selected_pack_id", objProductDetailVO.getSelectedPakageId());
                cv.put("product_id", objProductDetailVO.getProductId());
                cv.put("type_id", objProductDetailVO.getTypeId());
                cv.put("discount", objProductDetailVO.getDiscount());
                cv.put("special_price", objProductDetailVO.getSpecialPrice());
                cv.put("available_stock", objProductDetailVO.getAvailableStock());
                // A configurable product stores an empty option_string and its
                // getAttribute_string() in attribute_string, while the lookup above compares
                // attribute_string with getOptionstring(); a later add finds this row only when
                // those two values agree.
                if (objProductDetailVO.isConfigurable()) {
                    cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                    cv.put("attribute_options", objProductDetailVO.getAttributeOptionJSON());
                    cv.put("option_string", "");
                } else {
                    cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                    cv.put("attribute_options", "");
                    cv.put("option_string", objProductDetailVO.getOptionstring());
                }
                cv.put("attribute_string", objProductDetailVO.getAttribute_string());

                // insert returns -1 on failure; any successful row id is turned into the result 2.
                lngCartAdd = (int) sqliteDB.database.insert("cart_mst", null, cv);
                if (lngCartAdd != -1) {
                    lngCartAdd = 2;
                }
            } else {
                cv.put("upc", objProductDetailVO.getUpcNumber());
                cv.put("sku", objProductDetailVO.getSku());
                cv.put("uid", objProductDetailVO.getUid());
                cv.put("supplier_id", Tags.SUPPLIER_ID);
                cv.put("name", objProductDetailVO.getProduct_name());
                cv.put("cart_status", objProductDetailVO.getCart_status());
                cv.put("cart_msg", objProductDetailVO.getCart_msg());
                cv.put("image_url", objProductDetailVO.getImage());
                cv.put("price", objProductDetailVO.getEachPrice());
                cv.put("min_qty", objProductDetailVO.getMinimumQty());
                cv.put("max_qty", objProductDetailVO.getMaximumQty());
                cv.put("is_configurable", objProductDetailVO.isConfigurable());
                cv.put("package_details", objProductDetailVO.getPackageDetails());
                if(!objProductDetailVO.getMagentoId().equalsIgnoreCase(""))
                    cv.put("magento_id", objProductDetailVO.getMagentoId());
                else
                    cv.put("magento_id", objProductDetailVO.getProductId());
                cv.put("option_total", objProductDetailVO.getCustonoptionPrice());
                cv.put("option_string", objProductDetailVO.getOptionstring());
                cv.put("attribute_string", objProductDetailVO.getAttribute_string());
                int intMinQty = 1;
                try {
                    intMinQty = Integer.parseInt(objProductDetailVO.getMinimumQty());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(objProductDetailVO.getSelectedQuantity()<intMinQty){
                    objProductDetailVO.setSelectedQuantity(intMinQty);
                }
                cv.put("qty", objProductDetailVO.getSelectedQuantity());
                cv.put("selected_pack_id", objProductDetailVO.getSelectedPakageId());
                cv.put("product_id", objProductDetailVO.getProductId());
                cv.put("type_id", objProductDetailVO.getTypeId());
                cv.put("available_stock", objProductDetailVO.getAvailableStock());
                cv.put("discount", objProductDetailVO.getDiscount());
                cv.put("special_price", objProductDetailVO.getSpecialPrice());

                if (objProductDetailVO.isConfigurable()) {
                    cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                    cv.put("attribute_options", objProductDetailVO.getAttributeOptionJSON());
                } else {
                    cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                    cv.put("attribute_options", "");
                }
                // The increment must use the same match as the lookup above. The simple branch
                // leaves pack id and attribute_string out, so when several pack rows of the same
                // product exist for this user and supplier, each of them has its qty raised.
                if (!objProductDetailVO.getProductHomeType().equalsIgnoreCase("simple")) {
                    sqliteDB.database.execSQL("UPDATE cart_mst SET qty = qty + ? WHERE product_id = ? AND selected_pack_id = ? AND supplier_id = ? AND attribute_string = ? AND uid = ?",
                            new Object[]{
                                    objProductDetailVO.getSelectedQuantity(),
                                    String.valueOf(objProductDetailVO.getProductId()),
                                    String.valueOf(objProductDetailVO.getSelectedPakageId()),
                                    String.valueOf(Tags.SUPPLIER_ID),
                                    String.valueOf(objProductDetailVO.getOptionstring()),
                                    String.valueOf(objProductDetailVO.getUid())});
                } else {
                    sqliteDB.database.execSQL("UPDATE cart_mst SET qty = qty + ? WHERE product_id = ? AND supplier_id = ? AND uid = ?",
                            new Object[]{
                                    objProductDetailVO.getSelectedQuantity(),
                                    String.valueOf(objProductDetailVO.getProductId()),
                                    String.valueOf(Tags.SUPPLIER_ID),
                                    String.valueOf(objProductDetailVO.getUid())});
                }
                // The values gathered in cv are not written in this branch; only qty changed.
                lngCartAdd = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
            lngCartAdd = -1;
        }finally {
            if(sqliteDB!=null){
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                    sqliteDB.close();
                    sqliteDB = null;
                }catch (Exception e){
                    sqliteDB = null;
                }
            }
        }
        Utility.debugger("jvs add item in db..."+lngCartAdd);
        return (int)lngCartAdd;
    }

	// Delete Single Address From DB with using Address Id
	public int deleteSingleAddress(Context context, String address_id) {
		int cnt = -1;
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
			// Returns the number of rows deleted, 0 when the id is not stored, or -1 when opening
			// or deleting throws.
			cnt = sqliteDB.database.delete("address_mst", "address_id = ?", new String[] { String.valueOf(address_id) });

		} catch (Exception e) {
			e.printStackTrace();
			cnt = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		return cnt;
	}

	// Delete Single Cart Item From DB with using Product and Supplier id
	public int deleteSingleCartItem(Context context, String uid, String supplier_id, String product_id, String itemId) {
		int cnt = -1;
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();

			// All four values must match, so a row with the same product but another item_id
			// stays. Only addOrUpdateMultipleItemToCart writes item_id; this class writes no
			// item_id for rows added by the single-item methods. Returns the deleted-row count or
			// -1 on an exception.
			cnt = sqliteDB.database.delete("cart_mst", "uid = ? AND supplier_id = ? AND product_id = ? AND item_id = ?",
					new String[] { String.valueOf(uid), String.valueOf(supplier_id), String.valueOf(product_id), String.valueOf(itemId) });

		} catch (Exception e) {
			e.printStackTrace();
			cnt = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		return cnt;
	}

	// Delete All Cart Item From DB with using uid and supplier id
	public int deleteAllCartItem(Context context, String uid, String supplier_id) {
		int cnt = -1;
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();

			// Removes only this user's rows for this supplier; other users' and suppliers' cart
			// rows stay. Returns the deleted-row count or -1.
			cnt = sqliteDB.database.delete("cart_mst", "uid = ? AND supplier_id = ?",
					new String[] { String.valueOf(uid), String.valueOf(supplier_id) });

		} catch (Exception e) {
			e.printStackTrace();
			cnt = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		return cnt;
	}

	// Delete All Cart Item From DB of the logged in user and the current supplier
	public int deleteAllCartItem(Context context) {
		// The user id is looked up through PostParseGet while the call arguments are built,
		// outside any try, so an exception in that chain reaches the caller instead of becoming
		// -1.
		return deleteAllCartItem(context, new PostParseGet(context).getUserDataObj(context).getData().getUser().getQes_app_user_id(),
				Tags.SUPPLIER_ID);
	}

	// The app keeps no delivery slot on the device (no table or preference holds one): nothing to clear
	public void deleteDeliverySlot() {
	}

	// Delete a single order list item by product id
	public int deleteSingleOrderItem(Context context, ProductVO obj) {
		int cnt = -1;
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
			// Deletes every order-list row with this product id, whatever its user or supplier;
			// returns the count or -1.
			cnt = sqliteDB.database.delete("orderlist_item_mst", "product_id = ?", new String[] { obj.getProduct_id() });

		} catch (Exception e) {
			e.printStackTrace();
			cnt = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		return cnt;
	}

	// Delete a single order list item by product id
	public int deleteSingleItem(Context context, GetOrderData.ProductList obj) {
		int cnt = -1;
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
			// Same delete as deleteSingleOrderItem, with the product id taken from an order
			// response entry through getProductid().
			cnt = sqliteDB.database.delete("orderlist_item_mst", "product_id = ?", new String[] { obj.getProductid() });

		} catch (Exception e) {
			e.printStackTrace();
			cnt = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		return cnt;
	}

	// Delete a saved search by its params
	public int deleteSingleSearchItem(Context context, String params) {
		int cnt = -1;
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
			// Matches the exact params text stored by insertSearchParams or
			// insertSimpleSearchParams; returns the deleted count or -1.
			cnt = sqliteDB.database.delete("search_mst", "params = ?", new String[] { params });

		} catch (Exception e) {
			e.printStackTrace();
			cnt = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		return cnt;
	}

	// Delete All Order Item From DB
	public void deleteAllWishlistItem(Context context) {
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
			// Empties orderlist_item_mst for every user and supplier; errors are printed and
			// nothing is returned to the caller.
			sqliteDB.database.execSQL("Delete from orderlist_item_mst");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

	}

	// Delete All Details_list Data
	public void deleteDetails_ListData(Context context) {
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
			// Clears the cached responses written by setResponseInDB and setListResponseInDB;
			// offline_home_mst, written by setResponseInDB_Home, is not touched.
			sqliteDB.database.execSQL("Delete from offline_mst");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

	}

	// Delete All Address, Cart, Order List, Notification and Offline rows From DB
	public void deleteAllAdressCartAndWishlistItem(Context context) {
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
			// The five deletes run without a transaction, so an exception part way leaves the
			// earlier tables emptied and the later ones as they were. offline_home_mst, search_mst
			// and the downloaded lists such as currencies and countries are not cleared here.
			sqliteDB.database.execSQL("Delete from cart_mst");
			sqliteDB.database.execSQL("Delete from orderlist_item_mst");
			sqliteDB.database.execSQL("Delete from address_mst");
			sqliteDB.database.execSQL("Delete from notification_mst");
			sqliteDB.database.execSQL("Delete from offline_mst");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

	}

	// Get Address Data From DB
	public ArrayList<UserDetailsVO> getAddressData(Context context) {
		sqliteDB = new SqliteDB(context);
		Cursor cur = null;
		ArrayList<UserDetailsVO> getAddressList = new ArrayList<UserDetailsVO>();

		try {

			sqliteDB.open();
			// Reads every stored address. If the table is empty, moveToFirst finds no row, the
			// first column read throws, and the catch lets the empty list be returned; the same
			// happens if a column is missing.
			cur = sqliteDB.database.rawQuery("Select * from address_mst", null);
			cur.moveToFirst();
			do {
				UserDetailsVO obj = new UserDetailsVO();
				obj.setRaw_id(cur.getInt(cur.getColumnIndex("id")));
				obj.setQes_app_user_id(cur.getString(cur.getColumnIndex("user_id")));
				obj.setApp_user_firstname(cur.getString(cur.getColumnIndex("first_name")));
				obj.setApp_user_lastname(cur.getString(cur.getColumnIndex("last_name")));
				obj.setApp_user_mobileno(cur.getString(cur.getColumnIndex("mobile_number")));
				obj.setApp_user_contactno(cur.getString(cur.getColumnIndex("contact_number")));
				obj.setApp_user_address1(cur.getString(cur.getColumnIndex("address_line_one")));
				obj.setApp_user_address2(cur.getString(cur.getColumnIndex("address_line_two")));
				obj.setCountry_name(cur.getString(cur.getColumnIndex("country_name")));
				obj.setApp_user_state_name(cur.getString(cur.getColumnIndex("state_name")));
				// city_name and zipcode go into the city id and zip id fields, and country_id
				// fills both the country id and the country code, matching how insertAddress
				// writes these columns.
				obj.setApp_user_city_id(cur.getString(cur.getColumnIndex("city_name")));
				obj.setApp_user_zip_id(cur.getString(cur.getColumnIndex("zipcode")));
				obj.setApp_user_company_name(cur.getString(cur.getColumnIndex("company_name")));
				obj.setApp_user_country_id(cur.getString(cur.getColumnIndex("country_id")));
				obj.setCountry_code(cur.getString(cur.getColumnIndex("country_id")));
				obj.setApp_user_state_id(cur.getString(cur.getColumnIndex("region_id")));
				obj.setAddress_id(cur.getString(cur.getColumnIndex("address_id")));
				obj.setIs_default(cur.getString(cur.getColumnIndex("is_default")));

				getAddressList.add(obj);

			} while (cur.moveToNext());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cur != null)
						cur.close();
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		return getAddressList;
	}

	// get Address raw id from DB Address table
	public int getAddressRawId(Context context) {
		sqliteDB = new SqliteDB(context);
		Cursor cur = null;
		int raw_id = 0;
		try {

			sqliteDB.open();
			// Reads address_id, not the id column, of the first row SQLite returns; 0 when the
			// table is empty or the read fails.
			cur = sqliteDB.database.rawQuery("Select * from address_mst limit 1", null);
			if (cur != null && cur.getCount() > 0) {
				cur.moveToFirst();
				raw_id = cur.getInt(cur.getColumnIndex("address_id"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cur != null)
						cur.close();
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		return raw_id;
	}

	// Returns 2 when inserted, 1 when the quantity was increased, -1 on failure
	public int addOrUpdateSingleItemToCartHomeScreen(Context context, StoreProduct prod, String uid) {
		sqliteDB = new SqliteDB(context);

		int cnt = 0;

		Cursor cur = null;

		ContentValues values = new ContentValues();

		try {
			sqliteDB.open();
			// Home screen adds match on product, supplier and user only, with no pack or attribute
			// check, so they can meet a row added from the detail screens for any pack of the same
			// product.
			cur = sqliteDB.database.rawQuery("Select * from cart_mst where product_id = ? AND supplier_id = ? AND uid = ?",
					new String[] { String.valueOf(prod.getProduct_id()), String.valueOf(Tags.SUPPLIER_ID), String.valueOf(uid) });
			if (cur == null || cur.getCount() <= 0) {
				Utility.debugger("jvs add item in db from home else...");

				values.put("sku", prod.getSku());
				values.put("uid", uid);
				values.put("supplier_id", Tags.SUPPLIER_ID);
				values.put("name", prod.getName());
				values.put("image_url", prod.getImgUrl());
				values.put("price", Double.valueOf(prod.getPrice()));
				values.put("min_qty", prod.getMinimum_qty());
				// Home screen products carry no options, so the attribute and option columns are
				// stored empty; qty is not set by this insert, so the row gets whatever the column
				// holds by default.
				values.put("attribute_string", "");
				values.put("option_total", "");
				values.put("option_string", "");
				values.put("product_id", prod.getProduct_id());
				// An empty Magento id falls back to the product id, as in the detail-screen add
				// methods.
				if (!prod.getMagentoId().equalsIgnoreCase("")) {
					values.put("magento_id", prod.getMagentoId());
				} else {
					values.put("magento_id", prod.getProduct_id());
				}
				values.put("type_id", prod.getTypeId());

				values.put("available_stock", prod.getAvailable_stock());

				values.put("discount", prod.getDiscount());
				values.put("special_price", prod.getSpecialprice());
				cnt = (int) sqliteDB.database.insert("cart_mst", null, values);
				if (cnt != -1) {
					cnt = 2;
				}
			} else {
				values.put("sku", prod.getSku());
				values.put("uid", uid);
				values.put("supplier_id", Tags.SUPPLIER_ID);
				values.put("name", prod.getName());
				values.put("image_url", prod.getImgUrl());
				values.put("price", Double.valueOf(prod.getPrice()));
				values.put("min_qty", prod.getMinimum_qty());
				values.put("attribute_string", "");
				values.put("option_total", "");
				values.put("option_string", "");
				values.put("product_id", prod.getProduct_id());
				if (!prod.getMagentoId().equalsIgnoreCase("")) {
					values.put("magento_id", prod.getMagentoId());
				} else {
					values.put("magento_id", prod.getProduct_id());
				}
				values.put("type_id", prod.getTypeId());

				values.put("available_stock", prod.getAvailable_stock());

				values.put("discount", prod.getDiscount());
				values.put("special_price", prod.getSpecialprice());

				// Each repeated add from the home screen raises qty by exactly 1; the values put
				// into values in this branch are not written, so stored price, name and stock stay
				// as first inserted.
				sqliteDB.database.execSQL("UPDATE cart_mst SET qty = qty + 1 WHERE product_id = ? AND supplier_id = ? AND uid = ?",
						new Object[] { String.valueOf(prod.getProduct_id()), String.valueOf(Tags.SUPPLIER_ID), String.valueOf(uid) });

				cnt = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			cnt = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					if (cur != null) {
						cur.close();
					}
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}

		Utility.debugger("jvs add item in db from home..." + cnt);

		return cnt;
	}

    /**
     * Rebuilds the cart of one user and supplier as ProductDetailVO objects. Plain columns are
     * copied first; then the stored attribute label, attribute option and package JSON are parsed
     * to rebuild attribute lists, maps and a one-entry package list. If that parsing throws, for
     * example because attribute_options is empty for a non-configurable row, the product is still
     * returned with the plain columns only. Returns an empty list when nothing matches or the
     * query fails.
     */
    public ArrayList<ProductDetailVO> getAllCartItems(Context context,
                                                      String supplied_id,
                                                      String uid){
        ArrayList<ProductDetailVO> cartList = new ArrayList<ProductDetailVO>(0);
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;
        try{
            sqliteDB.open();
            cursor = sqliteDB.database.rawQuery("Select * from cart_mst " + "where supplier_id = ? AND uid = ?",
                    new String[]{String.valueOf(supplied_id), String.valueOf(uid)});
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                do{
                    ProductDetailVO productDetailVO = new ProductDetailVO();
                    productDetailVO.setUpcNumber(cursor.getString(cursor.getColumnIndex("upc")));
                    productDetailVO.setSku(cursor.getString(cursor.getColumnIndex("sku")));
                    productDetailVO.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                    productDetailVO.setSupplierId(cursor.getString(cursor.getColumnIndex("supplier_id")));
                    productDetailVO.setProduct_name(cursor.getString(cursor.getColumnIndex("name")));
                    productDetailVO.setCart_status(cursor.getString(cursor.getColumnIndex("cart_status")));
                    productDetailVO.setCart_msg(cursor.getString(cursor.getColumnIndex("cart_msg")));
                    Utility.debugger("jvs in dbservice getall cart status..." +cursor.getString(cursor.getColumnIndex("cart_status")));
                    productDetailVO.setImage(cursor.getString(cursor.getColumnIndex("image_url")));
                    productDetailVO.setEachPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                    productDetailVO.setAvailableStock(cursor.getInt(cursor.getColumnIndex("available_stock")));
                    // is_configurable was written from a boolean, which SQLite keeps as 1 or 0;
                    // only 1 restores true.
                    if(cursor.getInt(cursor.getColumnIndex("is_configurable")) ==1)
                        productDetailVO.setIsConfigurable(true);
                    else
                        productDetailVO.setIsConfigurable(false);
                    productDetailVO.setPackageDetails(cursor.getString(cursor.getColumnIndex("package_details")));
                    productDetailVO.setSelectedQuantity(cursor.getInt(cursor.getColumnIndex("qty")));
                    productDetailVO.setSelectedPakageId(cursor.getString(cursor.getColumnIndex("selected_pack_id")));
                    productDetailVO.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
                    productDetailVO.setMagentoId(cursor.getString(cursor.getColumnIndex("magento_id")));
                    productDetailVO.setTypeId(cursor.getString(cursor.getColumnIndex("type_id")));
                    productDetailVO.setDiscount(cursor.getDouble(cursor.getColumnIndex("discount")));
                    productDetailVO.setSpecialPrice(cursor.getDouble(cursor.getColumnIndex("special_price")));
                    productDetailVO.setAttributeLableJSON(cursor.getString(cursor.getColumnIndex("attribute_lbl")));
                    productDetailVO.setAttributeOptionJSON(cursor.getString(cursor.getColumnIndex("attribute_options")));
                    // min_qty and max_qty are read as ints and handed back as strings, the form
                    // the add methods later parse with Integer.parseInt.
                    productDetailVO.setMinimumQty(String.valueOf(cursor.getInt(cursor.getColumnIndex("min_qty"))));
                    productDetailVO.setMaximumQty(String.valueOf(cursor.getInt(cursor.getColumnIndex("max_qty"))));
                    productDetailVO.setCustonoptionPrice(cursor.getInt(cursor.getColumnIndex("option_total")));
                    productDetailVO.setOptionstring(cursor.getString(cursor.getColumnIndex("option_string")));
                    productDetailVO.setAttribute_string(cursor.getString(cursor.getColumnIndex("attribute_string")));
                    Utility.debugger("jvs in dbservice getall cart..."+cursor.getString(cursor.getColumnIndex("attribute_string")));
                    try{
                        // Worked case: attribute_lbl [{"id":"92","title":"Color","key":"color"}]
                        // with attribute_options
                        // {"color":[{"id":"5","title":"Red"},{"id":"6","title":"Blue"}]} gives one
                        // AttributeVO for color, a list of two SubAttributeVO and a map from "5"
                        // and "6" to them. Each label key must be present in the options object,
                        // or getJSONArray throws and the whole rebuild for this row is skipped.
                        JSONObject object = new JSONObject(cursor.getString(cursor.getColumnIndex("attribute_options")));
                        JSONArray lblList = new JSONArray(cursor.getString(cursor.getColumnIndex("attribute_lbl")));
                        ArrayList<AttributeVO> attributeList = new ArrayList<AttributeVO>(0);
                        HashMap<String,ArrayList<SubAttributeVO>> sub_attributeList = new HashMap<String,ArrayList<SubAttributeVO>>(0);
                        HashMap<String,HashMap<String,SubAttributeVO>> sub_attributeMap = new HashMap<String,HashMap<String,SubAttributeVO>>(0);
                        productDetailVO.setAttributeLableJSON(lblList.toString());
                        productDetailVO.setAttributeOptionJSON(object.toString());
                        for(int i=0;i<lblList.length();i++){
                            AttributeVO attribute = new AttributeVO();
                            attribute.setId(lblList.getJSONObject(i).getString("id"));
                            attribute.setTitle(lblList.getJSONObject(i).getString("title"));
                            attribute.setKey(lblList.getJSONObject(i).getString("key"));
                            JSONArray options = object.getJSONArray(attribute.getKey());
                            ArrayList<SubAttributeVO> subattList = new ArrayList<SubAttributeVO>(0);
                            HashMap<String, SubAttributeVO> subTemp = new HashMap<String,SubAttributeVO>(0);
                            for(int j=0;j<options.length(); j++){
                                SubAttributeVO subattribute = new SubAttributeVO();
                                subattribute.setId(options.getJSONObject(j).getString("id"));
                                subattribute.setTitle(options.getJSONObject(j).getString("title"));
                                subattribute.setParent_key(attribute.getKey());
                                subattList.add(subattribute);
                                subTemp.put(subattribute.getId(), subattribute);
                            }
                            sub_attributeMap.put(attribute.getKey(),subTemp);
                            sub_attributeList.put(attribute.getKey(), subattList);
                            attributeList.add(attribute);
                        }
                        productDetailVO.setSubAttributesMap(sub_attributeMap);
                        productDetailVO.setAttributeList(attributeList);
                        productDetailVO.setSubAttributeVOHashMap(sub_attributeList);
                        // package_details holds the selected package. Each PackageVO field is read
                        // in its own try, so a missing key only leaves that one field unset
                        // instead of ending the rebuild.
                        JSONObject package_detail = new JSONObject(productDetailVO.getPackageDetails());
                        PackageVO packages = new PackageVO();
                        try{
                            packages.setPackageDetialJSON(package_detail.toString());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setPurchaseTypeId(package_detail.getString("purchasetypeid"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setPackagePrice(package_detail.getDouble("price"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setSpecialPrice(package_detail.getDouble("specialprice"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setGroupPrice(package_detail.getDouble("group_price"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setDiscount(package_detail.getDouble("discount"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setMinimumQuantity(package_detail.getInt("minimum_quantity"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setMaximumQuantity(package_detail.getInt("maximum_quantity"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setStockStatus(package_detail.getInt("stock_status"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setAvailableStock(package_detail.getInt("available_stock"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            // UniqueID is filled from child_id and SubProductId from uniqueid, the
                            // keys as named in the stored package JSON.
                            packages.setUniqueID(package_detail.getString("child_id"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setSubProductId(package_detail.getString("uniqueid"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            packages.setProductId(productDetailVO.getProductId());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        HashMap<String,SubAttributeVO> temp_attrebuteMap = new HashMap<String,SubAttributeVO>(0);
                        HashMap<String,String> temp_attrebuteMapString = new HashMap<String, String>(0);
                        // Worked case: with package_details {"color":"5",...} the map gets color
                        // mapped to the Red SubAttributeVO from sub_attributeMap. A key absent
                        // from the package is logged and left out of both maps; a value with no
                        // matching option maps to null.
                        for(int j = 0 ; j < attributeList.size() ; j++){
                            try{
                                temp_attrebuteMap.put(attributeList.get(j).getKey(),
                                        sub_attributeMap.get(attributeList.get(j).getKey()).get(package_detail.
                                                getString(attributeList.get(j).getKey())));
                                temp_attrebuteMapString.put(attributeList.get(j).getKey(),
                                        package_detail.getString(attributeList.get(j).getKey()));
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                        packages.setAttributeMap(temp_attrebuteMap);
                        ArrayList<PackageVO> packageList = new ArrayList<PackageVO>(0);
                        packageList.add(packages);
                        productDetailVO.setPackageList(packageList);
                        // The package's discount and price replace the row's discount and price
                        // read above, so once package_details parses these come from it, not from
                        // the discount and price columns.
                        productDetailVO.setDiscount(packages.getDiscount());
                        productDetailVO.setEachPrice(packages.getPackagePrice());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    cartList.add(productDetailVO);
                }while(cursor.moveToNext());
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // Cursor and connection are closed together; close failures are swallowed and the
            // shared field is cleared either way.
            if(sqliteDB != null){
                try{
                    if(cursor != null)
                        cursor.close();
                    sqliteDB.close();
                }catch(Exception e){
                    // failures while closing are ignored
                }
                sqliteDB = null;
            }
        }
        return cartList;
    }

    /**
     * Lists the sku of every cart row, across all users and suppliers; empty when the table is
     * empty or the query fails.
     */
    public ArrayList<String> getAllCartProductSku(Context context, String supplied_id){

        ArrayList<String> cartList = new ArrayList<String>();
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;
        try{
            sqliteDB.open();
            cursor = sqliteDB.database.rawQuery("Select sku from cart_mst", null);
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                do{
                    cartList.add(cursor.getString(cursor.getColumnIndex("sku")));
                }while(cursor.moveToNext());
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(sqliteDB != null){
                try{
                    if(cursor != null)
                        cursor.close();
                    sqliteDB.close();
                }catch(Exception e){
                    // failures while closing are ignored
                }
                sqliteDB = null;
            }
        }
        return cartList;

    }

    /**
     * Lists product_id of every order-list row regardless of user or supplier; empty when there
     * are no rows or the query fails.
     */
    public ArrayList<String> getAllOrderItemProductId(Context context, String supplied_id){

        ArrayList<String> cartList = new ArrayList<String>();
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;
        try{
            sqliteDB.open();
            cursor = sqliteDB.database.rawQuery("Select product_id from orderlist_item_mst", null);
            if(cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                do{
                    cartList.add(cursor.getString(cursor.getColumnIndex("product_id")));
                }while(cursor.moveToNext());
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if(sqliteDB != null){
                try{
                    if(cursor != null)
                        cursor.close();
                    sqliteDB.close();
                }catch(Exception e){
                    // failures while closing are ignored
                }
                sqliteDB = null;
            }
        }
        return cartList;

    }

	public String getBaseCurrency(Context context) {
		String sSymbol = "";
		Cursor cursor = null;
		sqliteDB = new SqliteDB(context);
		try {
			sqliteDB.open();
			// base_currency is compared with the text '1', the value insertCurrencyNew stores for
			// the base currency; only the first matching row is read, and an empty string is
			// returned when none is stored.
			String selectQuery = "Select currency_symbol from currency_mst where base_currency = '1'";
			cursor = sqliteDB.database.rawQuery(selectQuery,null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				sSymbol = cursor.getString(cursor.getColumnIndex("currency_symbol"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(sqliteDB != null){
					if(cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				}
			}catch(Exception e){
				sqliteDB = null;
			}
		}
		return sSymbol;
	}

	/**
	 * Same lookup as getBaseCurrency, returning the currency column instead of the symbol.
	 */
	public String getBaseCurrencyName(Context context) {
		String sSymbol = "";
		Cursor cursor = null;
		sqliteDB = new SqliteDB(context);
		try {
			sqliteDB.open();
			String selectQuery = "Select currency from currency_mst where base_currency = '1'";
			cursor = sqliteDB.database.rawQuery(selectQuery,null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				sSymbol = cursor.getString(cursor.getColumnIndex("currency"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(sqliteDB != null){
					if(cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				}
			}catch(Exception e){
				sqliteDB = null;
			}
		}
		return sSymbol;
	}

	/**
	 * Reads every currency row in table order. An empty table makes the first column read throw
	 * after moveToFirst fails, so the list comes back empty rather than null.
	 */
	public ArrayList<GetCurrencyData.CurrencyDetail> getCurrencies(Context context){
		ArrayList<GetCurrencyData.CurrencyDetail> mProductLists = null;
		sqliteDB = new SqliteDB(context);
		Cursor cursor = null;
		mProductLists = new ArrayList<GetCurrencyData.CurrencyDetail>();
		try {
			sqliteDB.open();
			String selectQuery = "Select * from currency_mst";
			cursor = sqliteDB.database.rawQuery(selectQuery,null);
			GetCurrencyData.CurrencyDetail vo;
			cursor.moveToFirst();
			// Looping through all rows and adding to list
			do {
				vo = new GetCurrencyData.CurrencyDetail();
				vo.setCurrency(cursor.getString(cursor
						.getColumnIndex("currency")));
				vo.setCurrency_name(cursor.getString(cursor
						.getColumnIndex("currency_name")));
				vo.setCurrency_rate(cursor.getString(cursor
						.getColumnIndex("currency_rate")));
				vo.setCurrency_symbol(cursor.getString(cursor
						.getColumnIndex("currency_symbol")));
				vo.setBase_currency(cursor.getString(cursor
						.getColumnIndex("base_currency")));
				vo.setIso2_code(cursor.getString(cursor
						.getColumnIndex("iso2_code")));


				mProductLists.add(vo);

			} while (cursor.moveToNext());
		} catch (Exception e) {
				e.printStackTrace();
		}finally{
			try{
				if(sqliteDB != null){
					if(cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				}
			}catch(Exception e){
				sqliteDB = null;
			}
		}
		Utility.debugger("jvs get mProductLists..." + mProductLists.size());
		return mProductLists;
	}

	/**
	 * Same pattern as getCurrencies for country_mst; an empty list when the table is empty or a
	 * column read fails.
	 */
	public ArrayList<GetCountryData.CountryDetail> getCountries(Context context){
		ArrayList<GetCountryData.CountryDetail> mProductLists = null;
		sqliteDB = new SqliteDB(context);
		Cursor cursor = null;
		mProductLists = new ArrayList<GetCountryData.CountryDetail>();
		try {
			sqliteDB.open();
			String selectQuery = "Select * from country_mst";
			cursor = sqliteDB.database.rawQuery(selectQuery,null);
			GetCountryData.CountryDetail vo;
			cursor.moveToFirst();
			// Looping through all rows and adding to list
			do {
				vo = new GetCountryData.CountryDetail();
				vo.setCountry_id(cursor.getString(cursor
						.getColumnIndex("country_id")));
				vo.setIso2_code(cursor.getString(cursor
						.getColumnIndex("iso2_code")));
				vo.setIso3_code(cursor.getString(cursor
						.getColumnIndex("iso3_code")));
				vo.setName(cursor.getString(cursor
						.getColumnIndex("name")));
				vo.setPhone_number_length(cursor.getString(cursor
						.getColumnIndex("phone_number_length")));



				mProductLists.add(vo);

			} while (cursor.moveToNext());
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(sqliteDB != null){
					if(cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				}
			}catch(Exception e){
				sqliteDB = null;
			}
		}
		return mProductLists;
	}
	public int getCountryCount(Context context){
		int sCount = 0;
		sqliteDB = new SqliteDB(context);
		Cursor cursor = null;
		ContentValues localValues = new ContentValues();

		try {
			sqliteDB.open();
			String selectQuery = "Select * from country_mst";
			cursor = sqliteDB.database.rawQuery(selectQuery,null);


			// The count is the number of rows loaded by the select; 0 when the table is empty or
			// the query fails.
			if (cursor != null && cursor.getCount() > 0) {
				sCount = cursor.getCount();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(sqliteDB != null){
					if(cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				}
			}catch(Exception e){
				sqliteDB = null;
			}
		}
		return sCount;
	}

	/**
	 * Reads the single coupon JSON row stored for the supplier and turns its coupons array into
	 * CoupanVO objects. Returns null when no row exists. When the JSON lacks the coupons array, or
	 * an entry lacks coupon_code or hidden_coupon_code, org.json throws and the CoupanCode created
	 * just before parsing is returned with no list, JSON or supplier id set.
	 */
	public CoupanCode getCoupanCodes(Context context, String supplierId){
		CoupanCode mCoupanCode = null;
		sqliteDB = new SqliteDB(context);
		Cursor cursor = null;
		try {
			sqliteDB.open();
			String selectQuery = "Select * from coupan_mst where supplier_id = ?";
			cursor = sqliteDB.database.rawQuery(selectQuery,new String[]{String.valueOf(supplierId)});


			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mCoupanCode = new CoupanCode();
				String paramJSON = cursor.getString(cursor.getColumnIndex("param_json"));
				JSONObject jObject = new JSONObject(paramJSON);
				JSONArray jResult = jObject.getJSONArray("coupons");
				if(jResult != null){
					ArrayList<CoupanVO> mHomeCategoryTypeVOs = new ArrayList<CoupanVO>();
					for(int i=0; i < jResult.length(); i++){
						CoupanVO mHomeCategoryTypeVO = new CoupanVO();
						mHomeCategoryTypeVO.setCoupon_code(((JSONObject)jResult.get(i)).getString("coupon_code"));
						mHomeCategoryTypeVO.setHidden_coupon_code(((JSONObject) jResult.get(i)).getString("hidden_coupon_code"));
						mHomeCategoryTypeVOs.add(mHomeCategoryTypeVO);
					}
					mCoupanCode.setParamJSON(paramJSON);
					mCoupanCode.setPaymentTypeVOs(mHomeCategoryTypeVOs);
					// The supplier id set here is this instance's mStringSupplierId, not the
					// supplierId argument, so it stays empty unless insertSingleOrderItem ran
					// first on the same instance.
					mCoupanCode.setSupplierID(mStringSupplierId);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(sqliteDB != null){
					if(cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				}
			}catch(Exception e){
				sqliteDB = null;
			}
		}
		return mCoupanCode;
	}

	/**
	 * Same shape as getCoupanCodes for the categories array: null with no row, and a
	 * HomeCategoryVO without list or JSON when categories is missing or an entry lacks
	 * category_name, category_id or category_icon.
	 */
	public HomeCategoryVO getHomeCategories(Context context, String supplierId){
		HomeCategoryVO mHomeCategoryVO = null;
		sqliteDB = new SqliteDB(context);
		Cursor cursor = null;
		try {
			sqliteDB.open();
			String selectQuery = "Select * from homecategory_mst where supplier_id = ?";
			cursor = sqliteDB.database.rawQuery(selectQuery,new String[]{String.valueOf(supplierId)});


			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mHomeCategoryVO = new HomeCategoryVO();
				String paramJSON = cursor.getString(cursor.getColumnIndex("param_json"));
				JSONObject jObject = new JSONObject(paramJSON);
				JSONArray jResult = jObject.getJSONArray("categories");
				if(jResult != null){
					ArrayList<HomeCategoryTypeVO> mHomeCategoryTypeVOs = new ArrayList<HomeCategoryTypeVO>();
					for(int i=0; i < jResult.length(); i++){
						HomeCategoryTypeVO mHomeCategoryTypeVO = new HomeCategoryTypeVO();
						mHomeCategoryTypeVO.setCategoryName(((JSONObject)jResult.get(i)).getString("category_name"));
						mHomeCategoryTypeVO.setCategoryId(((JSONObject) jResult.get(i)).getString("category_id"));
						mHomeCategoryTypeVO.setCategoryIcon(((JSONObject) jResult.get(i)).getString("category_icon"));
						Utility.debugger("jvs cat name...>>"+((JSONObject) jResult.get(i)).getString("category_name"));
						Utility.debugger("jvs cat icon...>>"+((JSONObject) jResult.get(i)).getString("category_icon"));
						mHomeCategoryTypeVOs.add(mHomeCategoryTypeVO);
					}
					mHomeCategoryVO.setParamJSON(paramJSON);
					mHomeCategoryVO.setHomeCategoryTypeVOs(mHomeCategoryTypeVOs);
					// As in getCoupanCodes, this copies mStringSupplierId rather than the
					// supplierId argument.
					mHomeCategoryVO.setSupplierID(mStringSupplierId);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(sqliteDB != null){
					if(cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				}
			}catch(Exception e){
				sqliteDB = null;
			}
		}
		return mHomeCategoryVO;
	}

	/**
	 * Returns every stored notification in table order, as insertNotifications wrote them; an
	 * empty table gives an empty list through the caught exception.
	 */
	public ArrayList<GetNotificationData.NotificationDetail> getNotificationData(Context context){
		ArrayList<GetNotificationData.NotificationDetail> mProductLists = null;
		sqliteDB = new SqliteDB(context);
		Cursor cursor = null;
		mProductLists = new ArrayList<GetNotificationData.NotificationDetail>();
		try {
			sqliteDB.open();
			String selectQuery = "Select * from notification_mst";
			cursor = sqliteDB.database.rawQuery(selectQuery,null);
			GetNotificationData.NotificationDetail vo;
			cursor.moveToFirst();
			// Looping through all rows and adding to list
			do {
				vo = new GetNotificationData.NotificationDetail();
				vo.setNotification_id(cursor.getString(cursor
						.getColumnIndex("notification_id")));
				vo.setUserid(cursor.getString(cursor
						.getColumnIndex("user_id")));
				vo.setSupplier_id(cursor.getString(cursor
						.getColumnIndex("supplier_id")));
				vo.setMessage(cursor.getString(cursor
						.getColumnIndex("message")));
				vo.setLink(cursor.getString(cursor
						.getColumnIndex("link")));
				vo.setIs_read(cursor.getString(cursor
						.getColumnIndex("is_read")));

				vo.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));

				vo.setCreated_date(cursor.getString(cursor
						.getColumnIndex("created_date")));


				mProductLists.add(vo);

			} while (cursor.moveToNext());
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try{
				if(sqliteDB != null){
					if(cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				}
			}catch(Exception e){
				sqliteDB = null;
			}
		}
		return mProductLists;
	}

	// Returns -1 when the query fails and 0 when no cart row matches.
	public int getOptionTotal(Context context, String uniqueId) {
		sqliteDB = new SqliteDB(context);
		int totalUniqueItem = -1;
		try {
			sqliteDB.open();
			// Reads option_total of the first cart row with this Magento id, for any user or
			// supplier. Worked case: a row stored with option_total 150 gives 150; no row gives 0,
			// and a failed query leaves -1.
			Cursor cursor = sqliteDB.database.rawQuery(
					"Select option_total from cart_mst where magento_id = ?",
					new String[] { String.valueOf(uniqueId) });
			Utility.debugger("jvs total query...Select option_total from cart_mst where magento_id = '"
					+ uniqueId + "'");

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();

				totalUniqueItem = cursor.getInt(cursor
						.getColumnIndex("option_total"));
				Utility.debugger("jvs total result 00..."+totalUniqueItem);
			} else {
				totalUniqueItem = 0;
				Utility.debugger("jvs total else..."+0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}
		return totalUniqueItem;
	}

	/**
	 * Parses the stored payment_methods JSON for the supplier into PaymentTypeVO objects. Returns
	 * null when no row exists, and a PaymentVO without list or JSON when payment_methods is
	 * missing or an entry lacks value, label or price.
	 */
	public PaymentVO getPaymentTypes(Context context, String suplier_id) {
		sqliteDB = new SqliteDB(context);

		PaymentVO paymentVO = null;
		Cursor cursor = null;
		try {
			sqliteDB.open();
			cursor = sqliteDB.database.rawQuery(
					"Select * from paymenttype_mst where supplier_id = ?",
					new String[] { String.valueOf(suplier_id) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				paymentVO = new PaymentVO();
				String paramJsonString = cursor.getString(cursor.getColumnIndex("param_json"));
				JSONObject jsonObject = new JSONObject(paramJsonString);
				JSONArray payment_method_array = jsonObject.getJSONArray("payment_methods");
				if(payment_method_array!=null){
					ArrayList<PaymentTypeVO> paymentTypeVOs = new ArrayList<PaymentTypeVO>();
					for (int i = 0; i < payment_method_array.length(); i++) {
						PaymentTypeVO paymentTypeVO = new PaymentTypeVO();
						paymentTypeVO.setPaymentValue(((JSONObject) payment_method_array.get(i)).getString("value"));
						paymentTypeVO.setPaymentLbl(((JSONObject) payment_method_array.get(i)).getString("label"));
						paymentTypeVO.setPrice(((JSONObject) payment_method_array.get(i)).getString("price"));
						// popup is optional and set to "0" when absent; otp_verification_cod is
						// set only when present, so otherwise the PaymentTypeVO keeps its own
						// default.
						if(((JSONObject) payment_method_array.get(i)).has("popup"))
							paymentTypeVO.setPopup(((JSONObject) payment_method_array.get(i)).getString("popup"));
						else
							paymentTypeVO.setPopup("0");
						
						if(((JSONObject) payment_method_array.get(i)).has("otp_verification_cod"))
							paymentTypeVO.setOtp(((JSONObject) payment_method_array.get(i)).getString("otp_verification_cod"));
						paymentTypeVOs.add(paymentTypeVO);
					}
					paymentVO.setParamJSON(paramJsonString);
					paymentVO.setPaymentTypeVOs(paymentTypeVOs);
					// mStringSupplierId again, not the suplier_id argument.
					paymentVO.setSupplierID(mStringSupplierId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
				} catch (Exception e) {

				} finally {
					sqliteDB = null;
				}
			}
		}
		return paymentVO;
	}

	/**
	 * Looks up the product cached in product_mst by sku. The loop refills the same ProductVO for
	 * each matching row, so when insertCommanProducts stored the sku more than once the last row
	 * read wins; null when none match.
	 */
	public ProductVO getProductFromDB(Context context, String sku_id) {
		sqliteDB = new SqliteDB(context);
		ProductVO productVo = null;
		Cursor cursor = null;
		try {
			sqliteDB.open();
			cursor = sqliteDB.database.rawQuery(
					"Select * from product_mst where sku_id = ?",
					new String[] { sku_id });
			if (cursor.getCount() > 0) {
				productVo = new ProductVO();
				cursor.moveToFirst();
				do {

					productVo.setImage(cursor.getString(cursor.getColumnIndex("image_path")));
					productVo.setSku(cursor.getString(cursor.getColumnIndex("sku_id")));
					productVo.setName(cursor.getString(cursor.getColumnIndex("product_name")));
					productVo.setSupplier_id(cursor.getString(cursor.getColumnIndex("supplier_id")));
					productVo.setProduct_id(cursor.getString(cursor.getColumnIndex("product_id")));
					productVo.setProductdetailtype(cursor.getString(cursor.getColumnIndex("product_detail_type")));

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();

					sqliteDB.close();
				} catch (Exception e) {

				} finally {
					sqliteDB = null;
				}
			}
		}
		return productVo;
	}

	/**
	 * Returns the cached response whose response_id matches, or null. A new ResponseVO is made for
	 * each row, so if several rows share the id the last one read is returned.
	 */
	public ResponseVO getResponseFromDB(Context context, String response_id) {
		sqliteDB = new SqliteDB(context);
		ResponseVO responseVO = null;
		Cursor cursor = null;
		try {
			sqliteDB.open();
			cursor = sqliteDB.database
					.rawQuery("Select * from offline_mst WHERE response_id = ?",
							new String[] { String.valueOf(response_id) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					responseVO = new ResponseVO();
					responseVO.setPageId(cursor.getString(cursor.getColumnIndex("page_id")));
					responseVO.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
					responseVO.setRequestParams(cursor.getString(cursor.getColumnIndex("query_params")));
					responseVO.setResponse(cursor.getString(cursor.getColumnIndex("response")));
					responseVO.setResponseId(cursor.getString(cursor.getColumnIndex("response_id")));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					sqliteDB = null;
				}
			}
		}
		return responseVO;
	}

	/**
	 * Same as getResponseFromDB but reads offline_home_mst, the table setResponseInDB_Home writes.
	 */
	public ResponseVO getResponseFromDB_Home(Context context, String response_id) {
		sqliteDB = new SqliteDB(context);

		ResponseVO responseVO = null;
		Cursor cursor = null;
		try {
			sqliteDB.open();
			cursor = sqliteDB.database.rawQuery("Select * from offline_home_mst WHERE response_id = ?",
					new String[] { String.valueOf(response_id) });
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					responseVO = new ResponseVO();
					responseVO.setPageId(cursor.getString(cursor.getColumnIndex("page_id")));
					responseVO.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
					responseVO.setRequestParams(cursor.getString(cursor.getColumnIndex("query_params")));
					responseVO.setResponse(cursor.getString(cursor.getColumnIndex("response")));
					responseVO.setResponseId(cursor.getString(cursor.getColumnIndex("response_id")));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					sqliteDB = null;
				}
			}
		}
		return responseVO;
	}

	/**
	 * Same lookup as getProductFromDB against orderlist_item_mst; the supplier id is not copied,
	 * and the last matching row wins.
	 */
	public ProductVO getProductFromOrderList(Context context, String sku_id) {
		sqliteDB = new SqliteDB(context);
		ProductVO productVo = null;
		Cursor cursor = null;
		try {
			sqliteDB.open();
			cursor = sqliteDB.database.rawQuery("Select * from orderlist_item_mst where sku_id = ?" , new String[] {sku_id});
			if(cursor.getCount() > 0) {
				productVo = new ProductVO();
				cursor.moveToFirst();
				do{
					productVo.setImage(cursor.getString(cursor.getColumnIndex("image_path")));
					productVo.setSku(cursor.getString(cursor.getColumnIndex("sku_id")));
					productVo.setName(cursor.getString(cursor.getColumnIndex("product_name")));
					productVo.setProduct_id(cursor.getString(cursor.getColumnIndex("product_id")));
					productVo.setProductdetailtype(cursor.getString(cursor.getColumnIndex("product_detail_type")));
				}while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(sqliteDB != null){
				try {
					if(cursor != null) {
						cursor.close();
					}

					sqliteDB.close();
				} catch(Exception e) {

				} finally {
					sqliteDB = null;
				}
			}
		}
		return productVo;
	}

	/**
	 * Lists sku_id of every order-list row; empty when there are none or the query fails.
	 */
	public ArrayList<String> getOrderlistProductSKU(Context mContext) {
		sqliteDB = new SqliteDB(mContext);
		ArrayList<String> list = new ArrayList<String>(0);
		Cursor cursor = null;
		try {

			sqliteDB.open();
			cursor = sqliteDB.database.rawQuery("Select sku_id from orderlist_item_mst", null);

			if(cursor.getCount() > 0) {
				cursor.moveToFirst();
				do{
					list.add(cursor.getString(cursor.getColumnIndex("sku_id")));
				}while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();

				} catch (Exception e) {

				} finally {
					sqliteDB = null;
				}
			}

		}
		return list;
	}

	/**
	 * Returns all phone codes in table order as insertPhoneCode wrote them; an empty list when the
	 * table is empty.
	 */
	public ArrayList<GetPhoneCodeData.PhonecodeDetail> getPhonecodes(
			Context mContext) {
		sqliteDB = new SqliteDB(mContext);
		ArrayList<GetPhoneCodeData.PhonecodeDetail> list = new ArrayList<GetPhoneCodeData.PhonecodeDetail>();
		Cursor cursor = null;
		try {
			sqliteDB.open();
			cursor = sqliteDB.database.rawQuery("Select * from phonecode_mst", null);
			cursor.moveToFirst();
			do {
				GetPhoneCodeData.PhonecodeDetail pd = new GetPhoneCodeData.PhonecodeDetail();
				pd.setId(cursor.getString(cursor
						.getColumnIndex("id")));
				pd.setCode(cursor.getString(cursor
						.getColumnIndex("code")));
				pd.setCode3(cursor.getString(cursor
						.getColumnIndex("code3")));
				pd.setName(cursor.getString(cursor
						.getColumnIndex(
								"name")));
				pd.setPhone_code(cursor.getString(cursor
						.getColumnIndex(
								"phone_code")));
				list.add(pd);
			} while (cursor.moveToNext());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if(cursor != null)
					cursor.close();
					sqliteDB.close();
				} catch (Exception e) {
				} finally {
					sqliteDB = null;
				}
			}
		}
		return list;
	}

	/**
	 * Runs the same offline_mst lookup as getResponseFromDB and likewise returns the last matching
	 * row, or null.
	 */
	public ResponseVO getResponseListFromDB(Context context,String response_id) {
		sqliteDB = new SqliteDB(context);
		Cursor cursor = null;
		ResponseVO vo=null;
		
		try {
			sqliteDB.open();
				cursor = sqliteDB.database.rawQuery("Select * from offline_mst WHERE response_id = ?",new String[]{String.valueOf(response_id)});

				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					do {
						vo = new ResponseVO();
						vo.setPageId(cursor.getString(cursor.getColumnIndex("page_id")));
						vo.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
						vo.setRequestParams(cursor.getString(cursor.getColumnIndex("query_params")));
						vo.setResponse(cursor.getString(cursor.getColumnIndex("response")));
						vo.setResponseId(cursor.getString(cursor.getColumnIndex("response_id")));
					}
					while (cursor.moveToNext());
				}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					e.printStackTrace();
					sqliteDB = null;
				}
			}
		}
		return vo;
	}

	/**
	 * Saved searches of one supplier, newest first by time_stamp, so a search refreshed by
	 * insertSimpleSearchParams moves to the top. With no rows the first read throws and the empty
	 * list is returned.
	 */
	public ArrayList<SearchParamVO> getSearchItemNames(Context context,String supplierid)
	{
		sqliteDB = new SqliteDB(context);
		ArrayList<SearchParamVO> arraylistvo = new ArrayList<SearchParamVO>();
		Cursor cursor = null;
		try {
			sqliteDB.open();

			cursor = sqliteDB.database.rawQuery("Select * from search_mst where supplier_id = ? ORDER BY time_stamp desc", new String[]{String.valueOf(supplierid)});

			cursor.moveToFirst();

			do
			{
				SearchParamVO vo = new SearchParamVO();

				vo.setParam(cursor.getString(cursor.getColumnIndex("params")));
				vo.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
				vo.setSku(cursor.getString(cursor.getColumnIndex("sku")));

				arraylistvo.add(vo);

			}while (cursor.moveToNext());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}
		return arraylistvo;
	}

	public ArrayList<UserDetailsVO> getSavedSingleAddressData(Context context, int addressId) {
		sqliteDB = new SqliteDB(context);
		ArrayList<UserDetailsVO> arraylistvo = new ArrayList<UserDetailsVO>();

		Cursor cursor = null;

		try {
			sqliteDB.open();

			// Returns the address with this address_id, or the default addresses (is_default = 1)
			// when addressId is 0. addressId is an int and is concatenated into the SQL text. The
			// result is a list because the default query can match several rows; no match gives an
			// empty list.
			if (addressId != 0) {
				cursor = sqliteDB.database
						.rawQuery("Select * from address_mst where address_id = "
								+ addressId, null);
				Utility.debugger("jvs get addr in else....Select * from address_mst where address_id = "
								+ addressId);
			} else {
				cursor = sqliteDB.database
						.rawQuery("Select * from address_mst where is_default = 1",
								null);
				Utility.debugger("jvs get addr in if....Select * from address_mst where is_default = 1");
			}

			cursor.moveToFirst();

			do {
				UserDetailsVO vo = new UserDetailsVO();

				vo.setRaw_id(cursor.getInt(cursor.getColumnIndex("id")));

				vo.setQes_app_user_id(cursor.getString(cursor
						.getColumnIndex("user_id")));

				vo.setApp_user_firstname(cursor.getString(cursor
						.getColumnIndex("first_name")));

				vo.setApp_user_lastname(cursor.getString(cursor
						.getColumnIndex("last_name")));

				vo.setApp_user_mobileno(cursor.getString(cursor
						.getColumnIndex("mobile_number")));

				vo.setApp_user_contactno(cursor.getString(cursor
						.getColumnIndex("contact_number")));

				vo.setApp_user_address1(cursor.getString(cursor
						.getColumnIndex("address_line_one")));

				vo.setApp_user_address2(cursor.getString(cursor
						.getColumnIndex("address_line_two")));

				vo.setCountry_name(cursor.getString(cursor
						.getColumnIndex("country_name")));

				vo.setApp_user_state_name(cursor.getString(cursor
						.getColumnIndex("state_name")));

				vo.setApp_user_city_id(cursor.getString(cursor
						.getColumnIndex("city_name")));

				vo.setApp_user_zip_id(cursor.getString(cursor
						.getColumnIndex("zipcode")));

				vo.setApp_user_company_name(cursor.getString(cursor
						.getColumnIndex("company_name")));

				vo.setApp_user_country_id(cursor.getString(cursor
						.getColumnIndex("country_id")));

				vo.setCountry_code(cursor.getString(cursor
						.getColumnIndex("country_id")));

				vo.setApp_user_state_id(cursor.getString(cursor
						.getColumnIndex("region_id")));

				vo.setAddress_id(cursor.getString(cursor
						.getColumnIndex("address_id")));

				vo.setIs_default(cursor.getString(cursor
						.getColumnIndex("is_default")));

				arraylistvo.add(vo);

			}while (cursor.moveToNext());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}
		return arraylistvo;
	}

	public ArrayList<UserDetailsVO> getSingleAddressData(Context context, int addressId,int is_default) {
		sqliteDB = new SqliteDB(context);
		ArrayList<UserDetailsVO> arraylistvo = new ArrayList<UserDetailsVO>();

		Cursor cursor = null;

		try {
			sqliteDB.open();

			// The query is chosen in this order: is_default 1 gives the default addresses whatever
			// addressId is; otherwise a non-zero addressId gives that address; otherwise the
			// default addresses. Worked case: (42, 1) returns the default, (42, 0) returns address
			// 42, and (0, 0) returns the default.
			if (is_default == 1) {
				cursor = sqliteDB.database
						.rawQuery("Select * from address_mst where is_default = 1",
								null);
				Utility.debugger("jvs get addr in if....Select * from address_mst where is_default = 1");
			} else {
				if (addressId != 0) {
					cursor = sqliteDB.database
							.rawQuery("Select * from address_mst where address_id = "
									+ addressId, null);
					Utility.debugger("jvs get addr in else....Select * from address_mst where address_id = "
									+ addressId);
				} else {
					cursor = sqliteDB.database
							.rawQuery("Select * from address_mst where is_default = 1",
									null);
					Utility.debugger("jvs get addr in if....Select * from address_mst where is_default = 1");
				}
			}

			cursor.moveToFirst();

			do {
				UserDetailsVO vo = new UserDetailsVO();

				vo.setRaw_id(cursor.getInt(cursor.getColumnIndex("id")));

				vo.setQes_app_user_id(cursor.getString(cursor
						.getColumnIndex("user_id")));

				vo.setApp_user_firstname(cursor.getString(cursor
						.getColumnIndex("first_name")));

				vo.setApp_user_lastname(cursor.getString(cursor
						.getColumnIndex("last_name")));

				vo.setApp_user_mobileno(cursor.getString(cursor
						.getColumnIndex("mobile_number")));

				vo.setApp_user_contactno(cursor.getString(cursor
						.getColumnIndex("contact_number")));

				vo.setApp_user_address1(cursor.getString(cursor
						.getColumnIndex("address_line_one")));

				vo.setApp_user_address2(cursor.getString(cursor
						.getColumnIndex("address_line_two")));

				vo.setCountry_name(cursor.getString(cursor
						.getColumnIndex("country_name")));

				vo.setApp_user_state_name(cursor.getString(cursor
						.getColumnIndex("state_name")));

				vo.setApp_user_city_id(cursor.getString(cursor
						.getColumnIndex("city_name")));

				vo.setApp_user_zip_id(cursor.getString(cursor
						.getColumnIndex("zipcode")));

				vo.setApp_user_company_name(cursor.getString(cursor
						.getColumnIndex("company_name")));

				vo.setApp_user_country_id(cursor.getString(cursor
						.getColumnIndex("country_id")));

				vo.setCountry_code(cursor.getString(cursor
						.getColumnIndex("country_id")));

				vo.setApp_user_state_id(cursor.getString(cursor
						.getColumnIndex("region_id")));

				vo.setAddress_id(cursor.getString(cursor
						.getColumnIndex("address_id")));

				vo.setIs_default(cursor.getString(cursor
						.getColumnIndex("is_default")));

				arraylistvo.add(vo);

			} while (cursor.moveToNext());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}
		return arraylistvo;
	}

	/**
	 * Every stored pickup store as insertAllStoreAddress wrote it, in table order; an empty list
	 * when none are stored.
	 */
	public ArrayList<StoreAddressVO> getStoreAddressData(Context context) {
		sqliteDB = new SqliteDB(context);
		ArrayList<StoreAddressVO> arraylistvo = new ArrayList<StoreAddressVO>();

		Cursor cursor = null;

		try {
			sqliteDB.open();

			cursor = sqliteDB.database.rawQuery("Select * from storeaddress_mst",
					null);

			cursor.moveToFirst();

			do {
				StoreAddressVO vo = new StoreAddressVO();

				vo.setPickup_id(cursor.getString(cursor
						.getColumnIndex("pickup_id")));

				vo.setStore_name(cursor.getString(cursor
						.getColumnIndex("store_name")));

				vo.setStreet(cursor.getString(cursor.getColumnIndex("street")));

				vo.setRegion_id(cursor.getString(cursor
						.getColumnIndex("region_id")));

				vo.setCountry_id(cursor.getString(cursor
						.getColumnIndex("country_id")));

				vo.setCity(cursor.getString(cursor.getColumnIndex("city")));

				vo.setPostcode(cursor.getString(cursor.getColumnIndex("postcode")));

				vo.setTelephone(cursor.getString(cursor
						.getColumnIndex("telephone")));

				vo.setEmail(cursor.getString(cursor.getColumnIndex("email")));

				vo.setCountry_name(cursor.getString(cursor
						.getColumnIndex("country_name")));

				vo.setRegion_name(cursor.getString(cursor
						.getColumnIndex("region_name")));

				vo.setLattitude(cursor.getString(cursor
						.getColumnIndex("lattitude")));

				vo.setLongitude(cursor.getString(cursor
						.getColumnIndex("longitude")));

				vo.setDistance(cursor.getString(cursor
						.getColumnIndex("distance")));

				arraylistvo.add(vo);

			} while (cursor.moveToNext());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}
		return arraylistvo;
	}

	/**
	 * Returns one store by pickup id. The pickup_id column fills both the numeric raw id, read
	 * with getInt, and the string pickup id.
	 */
	public ArrayList<StoreAddressVO> getStoreSingleAddressData(Context context, int pickup_id) {
		sqliteDB = new SqliteDB(context);
		ArrayList<StoreAddressVO> arraylistvo = new ArrayList<StoreAddressVO>();

		Cursor cursor = null;

		try {
			sqliteDB.open();
			Utility.debugger("jvs store add...Select * from storeaddress_mst where pickup_id = "
					+ pickup_id);
			cursor = sqliteDB.database.rawQuery(
					"Select * from storeaddress_mst where pickup_id = "
							+ pickup_id, null);

			cursor.moveToFirst();

			do {
				StoreAddressVO vo = new StoreAddressVO();

				vo.setRaw_id(cursor.getInt(cursor.getColumnIndex("pickup_id")));

				vo.setPickup_id(cursor.getString(cursor
						.getColumnIndex("pickup_id")));

				vo.setTelephone(cursor.getString(cursor
						.getColumnIndex("telephone")));

				vo.setStreet(cursor.getString(cursor.getColumnIndex("street")));

				vo.setCity(cursor.getString(cursor.getColumnIndex("city")));

				vo.setRegion_name(cursor.getString(cursor
						.getColumnIndex("region_name")));

				vo.setCountry_name(cursor.getString(cursor
						.getColumnIndex("country_name")));

				vo.setCountry_id(cursor.getString(cursor
						.getColumnIndex("country_id")));

				vo.setRegion_id(cursor.getString(cursor
						.getColumnIndex("region_id")));

				vo.setEmail(cursor.getString(cursor.getColumnIndex("email")));

				vo.setStore_name(cursor.getString(cursor
						.getColumnIndex("store_name")));

				vo.setPostcode(cursor.getString(cursor.getColumnIndex("postcode")));
				
				vo.setLattitude(cursor.getString(cursor
						.getColumnIndex("lattitude")));

				vo.setLongitude(cursor.getString(cursor
						.getColumnIndex("longitude")));

				vo.setDistance(cursor.getString(cursor
						.getColumnIndex("distance")));

				arraylistvo.add(vo);

			} while (cursor.moveToNext());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cursor != null)
						cursor.close();
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception e) {
					sqliteDB = null;
				}
			}
		}
		return arraylistvo;
	}

    /**
     * Reads store_image for the supplier whose supplier_id equals the login_url argument; an empty
     * string when that supplier is not stored.
     */
    public String getSupplierImageURL(Context context, String login_url) {
        sqliteDB = new SqliteDB(context);
        Cursor rs = null;
        String image_url = "";
        try {
            sqliteDB.open();
            rs = sqliteDB.database.rawQuery("Select store_image from supplierlist_item_mst where supplier_id = ?", new String[]{login_url});
            if (rs != null && rs.getCount() > 0) {
                rs.moveToFirst();
                image_url = rs.getString(rs.getColumnIndex("store_image"));
                // Returning inside the try still runs the finally block, so the cursor and
                // connection are closed before the value reaches the caller.
                return image_url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (sqliteDB != null) {
                    if (rs != null) {
                        rs.close();
                    }
                    sqliteDB.close();
                    sqliteDB = null;
                }
            } catch (Exception e) {
                sqliteDB = null;
            }
        }
        return image_url;
    }

    /**
     * Same lookup as getSupplierImageURL, returning the login_url column; an empty string when the
     * supplier is not stored.
     */
    public String getSupplierLoginUrl(Context context, String login_url) {
        sqliteDB = new SqliteDB(context);
        Cursor rs = null;
        String destination_url = "";
        try {
            sqliteDB.open();
            rs = sqliteDB.database.rawQuery("Select * from supplierlist_item_mst where supplier_id = ?", new String[]{login_url});
            if (rs != null && rs.getCount() > 0) {
                rs.moveToFirst();
                destination_url = rs.getString(rs.getColumnIndex("login_url"));
                return destination_url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (sqliteDB != null) {
                    if (rs != null) {
                        rs.close();
                    }
                    sqliteDB.close();
                    sqliteDB = null;
                }
            } catch (Exception e) {
                sqliteDB = null;
            }
        }
        return destination_url;
    }

    /**
     * Counts cart rows, not the sum of qty, for the user and supplier. Worked case: two rows with
     * qty 3 and 1 give 2. An empty cart returns -1, the same value as a failed query, because
     * cartCount is only assigned when rows exist.
     */
    public int getTotalCartCount(Context context, String supplier_id, String uid) {
        sqliteDB = new SqliteDB(context);
        ContentValues initialValues = new ContentValues();
        Cursor rs = null;
        int cartCount = -1;
        try {
            sqliteDB.open();
            rs = sqliteDB.database.rawQuery("Select * from cart_mst where supplier_id = ? AND uid = ?", new String[]{supplier_id, uid});
            if (rs != null && rs.getCount() > 0) {
                cartCount = rs.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (sqliteDB != null) {
                    if (rs != null) {
                        rs.close();
                    }
                    sqliteDB.close();
                    sqliteDB = null;
                }
            } catch (Exception e) {
                sqliteDB = null;
            }
        }
        return cartCount;
    }

    public int getWishListCount(Context context) {
        sqliteDB = new SqliteDB(context);
        Cursor rs = null;
        int wishListCount = 0;
        try {
            sqliteDB.open();
            // count(*) always yields exactly one row, so moveToFirst succeeds even on an empty
            // table and the result is 0; the count covers all users and suppliers.
            rs = sqliteDB.database.rawQuery("Select count(*) COUNT from orderlist_item_mst", null);
            rs.moveToFirst();
            wishListCount = rs.getInt(rs.getColumnIndex("COUNT"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (sqliteDB != null) {
                    if (rs != null) {
                        rs.close();
                    }
                    sqliteDB.close();
                    sqliteDB = null;
                }
            } catch (Exception e) {
                sqliteDB = null;
            }
        }
        return wishListCount;
    }

    /**
     * Updates the address row when one with address_id exists, otherwise inserts it. Returns the
     * updated-row count or the new row id, and -1 on an exception. The existence check uses the
     * address_id argument but the update targets cvo.getAddress_id(), so both must name the same
     * address for the update to reach the row found.
     */
    public int insertAddress(Context context, UserDetailsVO cvo, String address_id) {
        sqliteDB = new SqliteDB(context);
        Cursor rs = null;
        ContentValues initialValues = null;
        int vid = -1;
        try {
            sqliteDB.open();
            rs = sqliteDB.database.rawQuery("Select * from address_mst where address_id = ?", new String[]{address_id});
            if (rs != null && rs.getCount() > 0) {
                // address already stored: update it
                initialValues = new ContentValues();
                initialValues.put("user_id", cvo.getQes_app_user_id());
                initialValues.put("first_name", cvo.getApp_user_firstname());
                initialValues.put("last_name", cvo.getApp_user_lastname());
                initialValues.put("mobile_number", cvo.getApp_user_mobileno());
                initialValues.put("company_name", cvo.getApp_user_company_name());
                initialValues.put("address_line_one", cvo.getApp_user_address1());
                initialValues.put("address_line_two", cvo.getApp_user_address2());
                initialValues.put("country_name", cvo.getCountry_name());
                initialValues.put("state_name", cvo.getApp_user_state_name());
                initialValues.put("city_name", cvo.getApp_user_city_id());
                initialValues.put("zipcode", cvo.getApp_user_zip_id());
                initialValues.put("country_id", cvo.getApp_user_country_id());
                // iso_code_2 is filled from getCountry_id while country_id takes
                // getApp_user_country_id; getAddressData reads country_id back into both the
                // country id and the country code.
                initialValues.put("iso_code_2", cvo.getCountry_id());
                initialValues.put("region_id", cvo.getApp_user_state_id());
                initialValues.put("address_id", cvo.getAddress_id());
                initialValues.put("is_default", cvo.getIs_default());

                vid = sqliteDB.database.update("address_mst", initialValues, "address_id = ?", new String[]{String.valueOf(cvo.getAddress_id())});
            } else {
                // new address: insert it
                initialValues = new ContentValues();
                initialValues.put("user_id", cvo.getQes_app_user_id());
                initialValues.put("first_name", cvo.getApp_user_firstname());
                initialValues.put("last_name", cvo.getApp_user_lastname());
                initialValues.put("mobile_number", cvo.getApp_user_mobileno());
                initialValues.put("company_name", cvo.getApp_user_company_name());
                initialValues.put("address_line_one", cvo.getApp_user_address1());
                initialValues.put("address_line_two", cvo.getApp_user_address2());
                initialValues.put("country_name", cvo.getCountry_name());
                initialValues.put("state_name", cvo.getApp_user_state_name());
                initialValues.put("city_name", cvo.getApp_user_city_id());
                initialValues.put("zipcode", cvo.getApp_user_zip_id());
                initialValues.put("country_id", cvo.getApp_user_country_id());
                initialValues.put("iso_code_2", cvo.getCountry_id());
                initialValues.put("region_id", cvo.getApp_user_state_id());
                initialValues.put("address_id", cvo.getAddress_id());
                initialValues.put("is_default", cvo.getIs_default());

                vid = (int) sqliteDB.database.insert("address_mst", null, initialValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning -1 here still runs the finally block, which closes the cursor and
            // connection.
            return -1;
        } finally {
            try {
                if (sqliteDB != null) {
                    if (rs != null) {
                        rs.close();
                    }
                    sqliteDB.close();
                    sqliteDB = null;
                }
            } catch (Exception e) {
                sqliteDB = null;
            }
        }
        return vid;
    }

    /**
     * Replaces all stored addresses with the list: deletes every row, then inserts one per entry
     * without a transaction. Returns the last row id, or -1 for an empty list or when the last
     * insert fails. One ContentValues is reused, which works because every key is rewritten for
     * each entry.
     */
    public int insertAllAddress(Context context, ArrayList<UserDetailsVO> addressList) {
        sqliteDB = new SqliteDB(context);
        ContentValues initialValues = null;
        int vid = -1;
        try {
            sqliteDB.open();
            initialValues = new ContentValues();
	    // The delete runs before any insert, so an exception part way through leaves only the
	    // addresses inserted so far.
	    sqliteDB.database.delete("address_mst", null, null);

            for(int i=0;i<addressList.size();i++) {
	    	initialValues.put("user_id", addressList.get(i).getQes_app_user_id());
                initialValues.put("first_name", addressList.get(i).getApp_user_firstname());
                initialValues.put("last_name", addressList.get(i).getApp_user_lastname());
                initialValues.put("mobile_number", addressList.get(i).getApp_user_mobileno());
                initialValues.put("company_name", addressList.get(i).getApp_user_company_name());
                initialValues.put("address_line_one", addressList.get(i).getApp_user_address1());
                initialValues.put("address_line_two", addressList.get(i).getApp_user_address2());
                initialValues.put("country_name", addressList.get(i).getCountry_name());
                initialValues.put("state_name", addressList.get(i).getApp_user_state_name());
                initialValues.put("city_name", addressList.get(i).getApp_user_city_id());
                initialValues.put("zipcode", addressList.get(i).getApp_user_zip_id());
                initialValues.put("country_id", addressList.get(i).getApp_user_country_id());
                initialValues.put("iso_code_2", addressList.get(i).getCountry_id());
                initialValues.put("region_id", addressList.get(i).getApp_user_state_id());
                initialValues.put("address_id", addressList.get(i).getAddress_id());
                initialValues.put("is_default", addressList.get(i).getIs_default());
	        vid = (int) sqliteDB.database.insert("address_mst", null, initialValues);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (sqliteDB != null) {
                    sqliteDB.close();
                }
            } catch (Exception e) {
                sqliteDB = null;
            }
        }
        return vid;
    }

    /**
     * Same replace-all as insertAllAddress for pickup stores; getStoreAddressData and
     * getStoreSingleAddressData read these rows back.
     */
    public int insertAllStoreAddress(Context context, ArrayList<StoreAddressVO> addressList) {
        sqliteDB = new SqliteDB(context);
        ContentValues initialValues = null;
        int vid = -1;
        try {
            sqliteDB.open();
            initialValues = new ContentValues();
	    sqliteDB.database.delete("storeaddress_mst", null, null);

            for(int i=0;i<addressList.size();i++) {
	                initialValues.put("pickup_id", addressList.get(i).getPickup_id());
	                initialValues.put("store_name", addressList.get(i).getStore_name());
	                initialValues.put("street", addressList.get(i).getStreet());
	                initialValues.put("region_id", addressList.get(i).getRegion_id());
	                initialValues.put("country_id", addressList.get(i).getCountry_id());
	                initialValues.put("city", addressList.get(i).getCity());
	                initialValues.put("postcode", addressList.get(i).getPostcode());
	                initialValues.put("telephone", addressList.get(i).getTelephone());
	                initialValues.put("email", addressList.get(i).getEmail());
	                initialValues.put("region_name", addressList.get(i).getRegion_name());
	                initialValues.put("country_name", addressList.get(i).getCountry_name());
	                initialValues.put("lattitude", addressList.get(i).getLattitude());                
	                initialValues.put("longitude", addressList.get(i).getLongitude());                
	                initialValues.put("distance", addressList.get(i).getDistance());                
	                vid = (int) sqliteDB.database.insert("storeaddress_mst", null, initialValues);
                }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (sqliteDB != null) {
                    sqliteDB.close();
                }
            } catch (Exception e) {
                sqliteDB = null;
            }
        }
        return vid;
    }

    /**
     * Replaces the whole order list with the given products, tagging each with Tags.SUPPLIER_ID
     * and uid; returns the last row id or -1 for an empty list.
     */
    public int insertAllWishlist(Context context, ArrayList<GetOrderData.ProductList> productList, String uid) {
        sqliteDB = new SqliteDB(context);
        ContentValues initialValues = null;
        int vid = -1;
        try {
            sqliteDB.open();
            initialValues = new ContentValues();
	    sqliteDB.database.delete("orderlist_item_mst", null, null);

            for(int i=0;i<productList.size();i++) {
	    	initialValues.put("sku_id", productList.get(i).getSku());
	    	initialValues.put("product_name", productList.get(i).getName());
	    	initialValues.put("image_path", productList.get(i).getImage());
	    	initialValues.put("supplier_id", Tags.SUPPLIER_ID);
	    	initialValues.put("product_id", productList.get(i).getProduct_id());
	    	initialValues.put("userid", uid);
	    	initialValues.put("product_detail_type", productList.get(i).getProduct_detail_type());

	        vid = (int) sqliteDB.database.insert("orderlist_item_mst", null, initialValues);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (sqliteDB != null) {
                    sqliteDB.close();
                }
            } catch (Exception e) {
                sqliteDB = null;
            }
        }
        return vid;
    }

    /**
     * Caches products in product_mst inside one transaction. Returns true once the loop finishes
     * even if some rows failed, and false for a null or empty list or an error before the loop
     * ends. It only inserts, so getProductFromDB may later find several rows for one sku.
     */
    public boolean insertCommanProducts(Context context, ArrayList<ProductVO> commanProductList) {
        boolean state = false;
        if (commanProductList != null && commanProductList.size() > 0) {
            try {
                sqliteDB = new SqliteDB(context);
                sqliteDB.open();
                sqliteDB.database.beginTransaction();

                for (ProductVO commanProductvo : commanProductList) {
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("sku_id", commanProductvo.getSku());
                    initialValues.put("image_path", commanProductvo.getImage());
                    initialValues.put("product_name", commanProductvo.getName());
                    initialValues.put("supplier_id", commanProductvo.getSupplier_id());
                    initialValues.put("product_id", commanProductvo.getProduct_id());
                    initialValues.put("product_detail_type", commanProductvo.getProductdetailtype());

                    try {
                        sqliteDB.database.insert("product_mst", null, initialValues);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                state = true;
                sqliteDB.database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    sqliteDB.database.endTransaction();
                    sqliteDB.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return state;
    }

    /**
     * Replaces country_mst with the given maps. The delete runs before beginTransaction, so it is
     * committed on its own and stays even if the inserts are rolled back; a key missing from a map
     * stores null in that column.
     */
    public boolean insertCountryNew(Context context, ArrayList<HashMap<String, String>> contryList) {
        boolean state = false;
        if (contryList != null && contryList.size() > 0) {
            try {
                sqliteDB = new SqliteDB(context);
                sqliteDB.open();
                sqliteDB.database.delete("country_mst", null, null);
                sqliteDB.database.beginTransaction();

                for (HashMap<String, String> contryvo : contryList) {
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("country_id", contryvo.get("country_id"));
                    initialValues.put("iso2_code", contryvo.get("iso2_code"));
                    initialValues.put("iso3_code", contryvo.get("iso3_code"));
                    initialValues.put("name", contryvo.get("name"));
                    initialValues.put("phone_number_length", contryvo.get("phone_number_length"));

                    try {
                        sqliteDB.database.insert("country_mst", null, initialValues);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log.v("log_tag", "Errr  " + ex.getMessage());
                    }
                }
                // true means the loop ran to its end; rows that failed inside it are not counted
                // against the result.
                state = true;
                sqliteDB.database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    sqliteDB.database.endTransaction();
                    sqliteDB.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return state;
    }

	/**
	 * Keeps a single coupon row: every stored row is removed, whatever its supplier, then the
	 * CoupanCode's supplier id and raw JSON are inserted. Returns the new row id or -1;
	 * getCoupanCodes parses the JSON back.
	 */
	public int insertCoupans(Context context, CoupanCode couponCode) {
		sqliteDB = new SqliteDB(context);
		long isCreated;
		try {
			sqliteDB.open();
			sqliteDB.database.delete("coupan_mst", null, null);
			ContentValues values = new ContentValues();
			values.put("supplier_id", couponCode.getSupplierID());
			values.put("param_json", couponCode.getParamJSON());
			isCreated = sqliteDB.database.insert("coupan_mst", null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
			isCreated = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception ex) {
					sqliteDB = null;
				}
			}
		}
		return (int) isCreated;
	}
	
	/**
	 * Insert currencies into DB
	 *
	 * @param context
	 * @param currenciesArrlist
	 * @return boolean
	 */
	public boolean insertCurrencyNew(Context context, ArrayList<HashMap<String, String>> currenciesArrlist) {
		boolean isInserted = false;
		if (currenciesArrlist != null) {
			if (currenciesArrlist.size() > 0) {
				try {
					sqliteDB = new SqliteDB(context);
					sqliteDB.open();
					// Like insertCountryNew, the delete is outside the transaction and stays
					// committed if the inserts later roll back.
					sqliteDB.database.delete("currency_mst", null, null);
					ContentValues contentValues;
					sqliteDB.database.beginTransaction();
					for (HashMap<String, String> currencyHashMap : currenciesArrlist) {
						contentValues = new ContentValues();
						contentValues.put("currency", currencyHashMap.get("currency"));
						contentValues.put("currency_name", currencyHashMap.get("currency_name"));
						contentValues.put("currency_rate", currencyHashMap.get("currency_rate"));
						contentValues.put("currency_symbol", currencyHashMap.get("currency_symbol"));
						contentValues.put("base_currency", currencyHashMap.get("base_currency"));
						contentValues.put("iso2_code", currencyHashMap.get("iso2_code"));
						try {
							sqliteDB.database.insert("currency_mst", null, contentValues);
						} catch (Exception es) {
							es.printStackTrace();
						}
					}
					isInserted = true;
					sqliteDB.database.setTransactionSuccessful();
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					try {
						sqliteDB.database.endTransaction();
						sqliteDB.close();
					} catch (Exception eq) {
						eq.printStackTrace();
					}
				}
			}
		}
		return isInserted;
	}
	
	/**
	 * Same single-row replace as insertCoupans, here for the home category JSON that
	 * getHomeCategories parses.
	 */
	public int insertHomeCategories(Context context, HomeCategoryVO tHomeCategoryVO) {
		sqliteDB = new SqliteDB(context);
		long isCreated;
		try {
			sqliteDB.open();
			sqliteDB.database.delete("homecategory_mst", null, null);
			ContentValues values = new ContentValues();
			values.put("supplier_id", tHomeCategoryVO.getSupplierID());
			values.put("param_json", tHomeCategoryVO.getParamJSON());
			isCreated = sqliteDB.database.insert("homecategory_mst", null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
			isCreated = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception ex) {
					sqliteDB = null;
				}
			}
		}
		return (int) isCreated;
	}
	
	/**
	 * Insert the notification Items into New Notification Table.
	 *
	 * @param context              Context Variable
	 * @param tGetNotificationData GetNotificationData Object
	 * @return Count of unread messages
	 */
	public int insertNotifications(Context context, GetNotificationData tGetNotificationData) {
		int counter = 0;
		sqliteDB = new SqliteDB(context);
		try {
			sqliteDB.open();
			ContentValues values = new ContentValues();
			/** Clear the table before inserting the new items */
			sqliteDB.database.delete("notification_mst", null, null);
			// The table is cleared before this check, so a null or empty response leaves no
			// notifications stored and returns 0.
			if (tGetNotificationData != null) {
				if (tGetNotificationData.getData() != null) {
					if (tGetNotificationData.getData().getDetails() != null) {
						if (tGetNotificationData.getData().getDetails().size() > 0) {
							for (int j = 0; j < tGetNotificationData.getData().getDetails().size(); j++) {
								/** Put values to the content values object */
								values.put("notification_id",
										tGetNotificationData.getData().getDetails().get(j).getNotification_id());
								values.put("user_id",
										tGetNotificationData.getData().getDetails().get(j).getUserid());
								values.put("supplier_id",
										tGetNotificationData.getData().getDetails().get(j).getSupplier_id());
								values.put("message",
										tGetNotificationData.getData().getDetails().get(j).getMessage());
								values.put("link",
										tGetNotificationData.getData().getDetails().get(j).getLink());
								values.put("is_read",
										tGetNotificationData.getData().getDetails().get(j).getIs_read());
								values.put("title",
										tGetNotificationData.getData().getDetails().get(j).getTitle());
								values.put("created_date",
										tGetNotificationData.getData().getDetails().get(j).getCreated_date());
								// Worked case: three details with is_read "0", "1", "0" store
								// three rows and return 2. A null is_read throws here, ending the
								// loop with the rows inserted so far and the count reached so far.
								if ((tGetNotificationData.getData().getDetails().get(j).getIs_read()).equalsIgnoreCase("0")) {
									counter++;
								}
								// One ContentValues is reused for all rows; every key is rewritten
								// each time, so no value carries over from the previous
								// notification.
								sqliteDB.database.insert("notification_mst", null, values);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception ex) {
					sqliteDB = null;
				}
			}
		}
		return counter;
	}
	
	/**
	 * Insert PaymentVO object to paymenttype_mst table.
	 *
	 * @param context     Context object
	 * @param tPaymentVO  PaymentVO object
	 * @return Row id of the inserted row, or -1 on error
	 */
	public int insertPaymentTypes(Context context, PaymentVO tPaymentVO) {
		sqliteDB = new SqliteDB(context);
		long isCreated;
		try {
			sqliteDB.open();
			// This first delete empties the table for every supplier, so after the call only the
			// given supplier's row remains.
			sqliteDB.database.delete("paymenttype_mst", null, null);
			ContentValues values = new ContentValues();
			sqliteDB.database.delete("paymenttype_mst", "supplier_id = ?",
					new String[]{tPaymentVO.getSupplierID()});
			values.put("supplier_id", tPaymentVO.getSupplierID());
			values.put("param_json", tPaymentVO.getParamJSON());
			isCreated = sqliteDB.database.insert("paymenttype_mst", null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
			isCreated = -1;
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception ex) {
					sqliteDB = null;
				}
			}
		}
		return (int) isCreated;
	}
	
	/**
	 * Insert phone codes to the phone code table.
	 *
	 * @param context           Context variable
	 * @param phoneCodeListList ArrayList<HashMap<String, String>>
	 * @return boolean ( status )
	 */
	public boolean insertPhoneCode(Context context, ArrayList<HashMap<String, String>> phoneCodeListList) {
		boolean isInserted = false;
		if (phoneCodeListList != null) {
			if (phoneCodeListList.size() > 0) {
				try {
					sqliteDB = new SqliteDB(context);
					sqliteDB.open();
					sqliteDB.database.delete("phonecode_mst", null, null);
					ContentValues contentValues;
					sqliteDB.database.beginTransaction();
					for (HashMap<String, String> currencyHashMap : phoneCodeListList) {
						contentValues = new ContentValues();
						contentValues.put("id", currencyHashMap.get("id"));
						contentValues.put("phone_code", currencyHashMap.get("phone_code"));
						contentValues.put("code", currencyHashMap.get("code"));
						contentValues.put("code3", currencyHashMap.get("code3"));
						contentValues.put("name", currencyHashMap.get("name"));
						try {
							sqliteDB.database.insert("phonecode_mst", null, contentValues);
						} catch (Exception es) {
							es.printStackTrace();
						}
					}
					isInserted = true;
					sqliteDB.database.setTransactionSuccessful();
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					try {
						sqliteDB.database.endTransaction();
						sqliteDB.close();
					} catch (Exception eq) {
						eq.printStackTrace();
					}
				}
			}
		}
		return isInserted;
	}
	
	/**
	 * Insert search param to the db table
	 *
	 * @param context    Context variable
	 * @param searchJson JSON params
	 * @param supplierId Supplier id
	 * @param productId  Product id
	 * @param sku        Sku
	 * @return int sucess
	 */
	public int insertSearchParams(Context context, String searchJson, String supplierId, String productId, String sku) {
		long id = -1;
		sqliteDB = new SqliteDB(context);
		ContentValues tContentValues = new ContentValues();
		Utility.debugger("jvs search param..." + searchJson);
		Cursor cr = null;
		try {
			sqliteDB.open();
			cr = sqliteDB.database.rawQuery("Select * from search_mst where params = ? and sku = ? and product_id = ?",
					new String[]{String.valueOf(searchJson), String.valueOf(sku), String.valueOf(productId)});
			if (cr != null && cr.getCount() > 0) {
				tContentValues.put("params", searchJson);
				tContentValues.put("supplier_id", supplierId);
				tContentValues.put("time_stamp", System.currentTimeMillis());
				tContentValues.put("product_id", productId);
				tContentValues.put("sku", sku);
				id = sqliteDB.database.insertWithOnConflict("search_mst", null, tContentValues, SQLiteDatabase.CONFLICT_REPLACE);
			} else {
				tContentValues.put("params", searchJson);
				tContentValues.put("supplier_id", supplierId);
				tContentValues.put("product_id", productId);
				tContentValues.put("sku", sku);
				tContentValues.put("time_stamp", System.currentTimeMillis());
				id = sqliteDB.database.insert("search_mst", null, tContentValues);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cr != null) {
						cr.close();
					}
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception ex) {
					sqliteDB = null;
				}
			}
		}
		return (int) id;
	}
	
	/**
	 * Insert search param only
	 *
	 * @param context    Context Variable
	 * @param searchJson JSON params
	 * @param supplierId Supplier ID
	 * @return int Result
	 */
	public int insertSimpleSearchParams(Context context, String searchJson, String supplierId) {
		int id = -1;
		sqliteDB = new SqliteDB(context);
		ContentValues tContentValues = new ContentValues();
		Cursor cr = null;
		try {
			sqliteDB.open();
			cr = sqliteDB.database.rawQuery("Select * from search_mst where params = ?",
					new String[]{String.valueOf(searchJson)});
			if (cr != null && cr.getCount() > 0) {
				tContentValues.put("time_stamp", System.currentTimeMillis());
				id = sqliteDB.database.update("search_mst", tContentValues, "params = ?",
						new String[]{String.valueOf(searchJson)});
			} else {
				tContentValues.put("params", searchJson);
				tContentValues.put("supplier_id", supplierId);
				tContentValues.put("time_stamp", System.currentTimeMillis());
				id = (int) sqliteDB.database.insert("search_mst", null, tContentValues);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cr != null) {
						cr.close();
					}
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception ex) {
					sqliteDB = null;
				}
			}
		}
		return id;
	}
	
	/**
	 * Insert single order item to the local sql database.
	 *
	 * @param mContext     The context variable for the database activity
	 * @param tProductList The ProductList object for order item
	 * @return Int value for success and error.
	 */
	public int insertSingleOrderItem(Context mContext, GetOrderData.ProductList tProductList) {
		int id = -1;
		sqliteDB = new SqliteDB(mContext);
		try {
			sqliteDB.open();
			ContentValues tContentValues = new ContentValues();
			tContentValues.put("sku_id", tProductList.getSku());
			tContentValues.put("product_name", tProductList.getName());
			tContentValues.put("image_path", tProductList.getImage());
			tContentValues.put("supplier_id", tProductList.getSupplier_id());
			tContentValues.put("product_id", tProductList.getProduct_id());
			tContentValues.put("product_detail_type", tProductList.getProduct_detail_type());
			id = (int) sqliteDB.database.insert("orderlist_item_mst", null, tContentValues);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					sqliteDB.close();
				} catch (Exception ex) {
					sqliteDB = null;
				}
			}
		}
		
		return id;
	}
	
	/**
	 * Check any product available in the cart
	 *
	 * @param context           The context variable for the database activity
	 * @param productId         The product id
	 * @param sku               The sku value
	 * @param supplierId        The supplier id
	 * @param attributeString   The attributeString json
	 * @param userId            The user id
	 * @param productType       The product type
	 * @return boolean
	 */
	public boolean isProductAvailableInCart(Context context, String productId, String sku, String supplierId, String attributeString, String userId, String productType) {
		sqliteDB = new SqliteDB(context);
		boolean isAvailableInCart = false;
		Cursor cr = null;
		try {
			sqliteDB.open();
			if (attributeString == null) {
				attributeString = "";
			}
			// The configurable and simple branches run the same query; they differ only in that
			// the simple one logs it.
			if (productType.equalsIgnoreCase("configurable")) {
				cr = sqliteDB.database.rawQuery("Select * from cart_mst where magento_id = ? " +
						"AND sku = ? AND supplier_id = ? AND uid = ?",
						new String[]{String.valueOf(productId), String.valueOf(sku), String.valueOf(supplierId), String.valueOf(userId)});
			} else if (productType.equalsIgnoreCase("simple")) {
				Utility.debugger("jvs in cart query iffff....Select * from cart_mst where magento_id = '" + productId + "' " +
						"AND sku = '" + sku + "' AND supplier_id = '" + supplierId +
						"' AND uid = '" + userId + "'");
				cr = sqliteDB.database.rawQuery("Select * from cart_mst where magento_id = ? " +
						"AND sku = ? AND supplier_id = ? AND uid = ?",
						new String[]{String.valueOf(productId), String.valueOf(sku), String.valueOf(supplierId), String.valueOf(userId)});
			} else {
				Utility.debugger("jvs in cart query elseeee11....Select * from cart_mst where magento_id = '" + productId + "' " +
						"AND sku = '" + sku + "' AND supplier_id = '" + supplierId + "' AND attribute_string = '" + attributeString +
						"' AND uid = '" + userId + "'");
				cr = sqliteDB.database.rawQuery("Select * from cart_mst where magento_id = ? " +
						"AND sku = ? AND supplier_id = ? AND attribute_string = ? AND uid = ?",
						new String[]{String.valueOf(productId), String.valueOf(sku), String.valueOf(supplierId), attributeString, String.valueOf(userId)});
			}
			if (cr != null) {
				if (cr.getCount() > 0) {
					isAvailableInCart = true;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (sqliteDB != null) {
				try {
					if (cr != null) {
						cr.close();
					}
					sqliteDB.close();
					sqliteDB = null;
				} catch (Exception ex) {
					sqliteDB = null;
				}
			}
		}
		return isAvailableInCart;
	}

    /**
     * Checks magento_id, sku and supplier without a user. Only the "simple" type runs a query; for
     * every other type the cursor stays null and the result is false.
     */
    public boolean isProductAvailableInCartListing(Context context, String magento_id, String skuId, String supplier_id,
                                                   String options, String product_detail_type)
    {
        boolean status = false;
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;

        try
        {
            sqliteDB.open();
            if(product_detail_type.equalsIgnoreCase("simple"))
            {
                Utility.debugger("jvs in cart query iffff...." + "Select * from cart_mst where magento_id = '" + magento_id
                        + "' AND sku = '" + skuId + "' AND supplier_id = '" + supplier_id);

                cursor = sqliteDB.database.rawQuery("Select * from cart_mst where magento_id = ? AND sku = ? AND supplier_id = ?",
                        new String[] { magento_id, skuId, supplier_id });
            }

            if(cursor != null && cursor.getCount() > 0)
                status = true;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    if(cursor != null)
                        cursor.close();

                    sqliteDB.close();
                    sqliteDB = null;
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }

        return status;
    }

    /**
     * Simple products, and other types with no options, match on sku, supplier and user only.
     * Other types with options also need magento_id and option_string to match. Worked case: type
     * "configurable" with options "" checks only sku, supplier and user. A null
     * product_detail_type throws and gives false.
     */
    public boolean isProductAvailableInCartNew(Context context, String magento_id, String skuId, String supplier_id,
                                               String options, String user_id, String product_detail_type)
    {
        boolean status = false;
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;

        try
        {
            sqliteDB.open();
            // Null options are turned into "" so the equalsIgnoreCase check below cannot throw and
            // the no-options query is used.
            if(options == null)
            {
                options = "";
            }

            if(product_detail_type.equalsIgnoreCase("simple"))
            {
                Utility.debugger("jvs in cart query new iffff...." + "Select * from cart_mst where sku = '" + skuId
                        + "' AND supplier_id = '" + supplier_id + "' AND uid = '" + user_id + "'");

                cursor = sqliteDB.database.rawQuery("Select * from cart_mst where sku = ? AND supplier_id = ? AND uid = ?",
                        new String[] { skuId, supplier_id, user_id });
            }
            else
            {
                if(options.equalsIgnoreCase(""))
                {
                    Utility.debugger("jvs in cart query else if...." +
                            "Select * from cart_mst where " +
                            "sku = '" + skuId + "' AND supplier_id = '" + supplier_id + "' AND uid = '" + user_id + "'");

                    cursor = sqliteDB.database.rawQuery("Select * from cart_mst where sku = ? AND supplier_id = ? AND uid = ?",
                            new String[] { skuId, supplier_id, user_id });
                }
                else
                {
                    Utility.debugger("jvs in cart query elseeee...." + "Select * from cart_mst where magento_id = '" + magento_id + "' AND sku = '" +
                            skuId + "' AND supplier_id = '" + supplier_id + "' AND option_string = '" + options + "' AND uid = '" + user_id + "'");

                    cursor = sqliteDB.database.rawQuery("Select * from cart_mst where magento_id = ? AND sku = ? AND supplier_id = ? AND option_string = ? AND uid = ?",
                            new String[] { magento_id, skuId, supplier_id, options, user_id });
                }

            }

            if(cursor != null && cursor.getCount() > 0)
                status = true;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    if(cursor != null)
                        cursor.close();

                    sqliteDB.close();
                    sqliteDB = null;
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }

        return status;
    }

    /**
     * Clears every saved search, for all suppliers, so getSearchItemNames returns an empty list
     * afterwards.
     */
    public void removeAll(Context context)
    {
        sqliteDB = new SqliteDB(context);
        try
        {
            sqliteDB.open();
            sqliteDB.database.delete("search_mst", null, null);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    sqliteDB.close();
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }
    }

    /**
     * Empties paymenttype_mst for all suppliers; the return value stays -1 whatever the delete
     * does.
     */
    public int removePaymentTypes(Context context)
    {
        sqliteDB = new SqliteDB(context);
        int count = -1;
        try
        {
            sqliteDB.open();
            sqliteDB.database.delete("paymenttype_mst", null, null);

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    sqliteDB.close();
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }
        return count;
    }

    /**
     * Moves guest rows to the given user: every cart and order-list row whose user id is
     * Tags.GUEST_USER_ID gets userId. Rows the user already had are kept, and no merging is done,
     * so the same product can then appear as two cart rows.
     */
    public void replaceCartAndWishlistItem(Context context, String userId)
    {
        sqliteDB = new SqliteDB(context);
        try
        {
            sqliteDB.open();
            sqliteDB.database.execSQL("Update cart_mst SET uid = ? where uid = ?", new Object[] { userId, Tags.GUEST_USER_ID });
            sqliteDB.database.execSQL("Update orderlist_item_mst SET userid = ? where userid = ?", new Object[] { userId, Tags.GUEST_USER_ID });
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    sqliteDB.close();
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }
    }

    /**
     * Caches a response in offline_mst under its response id. An existing entry gets priority + 1
     * and the new response text but keeps its stored query params and page id; worked case:
     * priority 4 becomes 5. A new entry takes all fields from responseVO. Returns the updated-row
     * count for an update, the row id for an insert, and -1 on failure.
     */
    public long setListResponseInDB(Context context, ResponseVO responseVO)
    {
        long rowId = -1;
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;
        try
        {
            sqliteDB.open();
            cursor = sqliteDB.database.rawQuery("Select * from offline_mst WHERE response_id =?",
                    new String[] { responseVO.getResponseId() });

            if(cursor != null && cursor.getCount() > 0)
            {
                // Already stored: raise its priority and refresh the response
                cursor.moveToFirst();
                ContentValues values = new ContentValues();

                // Priority is read from the first matching row, and the update writes the raised
                // value to every row with this response id.
                int intPriority = cursor.getInt(cursor.getColumnIndex("priority"));
                intPriority++;
                values.put("priority", intPriority);
                values.put("response", responseVO.getResponse());
                rowId = sqliteDB.database.update("offline_mst", values, "response_id = ?", new String[] { responseVO.getResponseId() });
            }
            else
            {
                ContentValues values = new ContentValues();
                values.put("response_id", responseVO.getResponseId());
                values.put("query_params", responseVO.getRequestParams());
                values.put("page_id", responseVO.getPageId());
                values.put("response", responseVO.getResponse());
                values.put("priority", responseVO.getPriority());
                rowId = sqliteDB.database.insert("offline_mst", null, values);
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    if(cursor != null)
                        cursor.close();

                    sqliteDB.close();
                    sqliteDB = null;
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }
        return rowId;
    }

    /**
     * Same upsert on offline_mst as setListResponseInDB, with the same priority rule and return
     * values.
     */
    public long setResponseInDB(Context context, ResponseVO responseVO)
    {
        long rowId = -1;
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;
        try
        {
            sqliteDB.open();
            cursor = sqliteDB.database.rawQuery("Select * from offline_mst WHERE response_id =?",
                    new String[] { responseVO.getResponseId() });

            if(cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                ContentValues values = new ContentValues();

                int intPriority = cursor.getInt(cursor.getColumnIndex("priority"));
                intPriority++;
                values.put("priority", intPriority);
                values.put("response", responseVO.getResponse());
                rowId = sqliteDB.database.update("offline_mst", values, "response_id = ?", new String[] { responseVO.getResponseId() });
            }
            else
            {
                ContentValues values = new ContentValues();
                values.put("response_id", responseVO.getResponseId());
                values.put("query_params", responseVO.getRequestParams());
                values.put("page_id", responseVO.getPageId());
                values.put("response", responseVO.getResponse());
                values.put("priority", responseVO.getPriority());
                rowId = sqliteDB.database.insert("offline_mst", null, values);
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    if(cursor != null)
                        cursor.close();

                    sqliteDB.close();
                    sqliteDB = null;
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }
        return rowId;
    }

    /**
     * Same upsert as setResponseInDB against offline_home_mst, which getResponseFromDB_Home reads.
     */
    public long setResponseInDB_Home(Context context, ResponseVO responseVO)
    {
        long rowId = -1;
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;
        try
        {
            sqliteDB.open();
            cursor = sqliteDB.database.rawQuery("Select * from offline_home_mst WHERE response_id =?",
                    new String[] { responseVO.getResponseId() });

            if(cursor != null && cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                ContentValues values = new ContentValues();

                int intPriority = cursor.getInt(cursor.getColumnIndex("priority"));
                intPriority++;
                values.put("priority", intPriority);
                values.put("response", responseVO.getResponse());
                rowId = sqliteDB.database.update("offline_home_mst", values, "response_id = ?", new String[] { responseVO.getResponseId() });
            }
            else
            {
                ContentValues values = new ContentValues();
                values.put("response_id", responseVO.getResponseId());
                values.put("query_params", responseVO.getRequestParams());
                values.put("page_id", responseVO.getPageId());
                values.put("response", responseVO.getResponse());
                values.put("priority", responseVO.getPriority());
                rowId = sqliteDB.database.insert("offline_home_mst", null, values);
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    if(cursor != null)
                        cursor.close();

                    sqliteDB.close();
                    sqliteDB = null;
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }
        return rowId;
    }

    /**
     * Writes each product's selected quantity into its cart row in one transaction. A product with
     * a pack id is matched on product, pack, supplier and user; one without is matched on product,
     * supplier, user and the single attribure_string given for the whole call. Returns the row
     * count of the last update that did not throw, or -1 for an empty list or when every update
     * threw.
     */
    public int updateCartQuantity(Context context, ArrayList<ProductDetailVO> productDetailVOArrayList, String user_id,
                                  String attribure_string, String supplier_id)
    {
        int count = -1;
        if(productDetailVOArrayList != null && productDetailVOArrayList.size() > 0)
        {
            try
            {
                sqliteDB = new SqliteDB(context);
                sqliteDB.open();
                sqliteDB.database.beginTransaction();
                for(ProductDetailVO productDetailVO : productDetailVOArrayList)
                {
                    ContentValues values = new ContentValues();
                    values.put("qty", productDetailVO.getSelectedQuantity());

                    try
                    {
                        // A null pack id selects the attribute-string match; an empty but non-null
                        // pack id still uses the pack match.
                        if(productDetailVO.getSelectedPakageId() != null)
                        {
                            Utility.debugger("jvs in if...");
                            count = sqliteDB.database.update("cart_mst", values,
                                    "product_id = ? AND selected_pack_id = ? AND supplier_id = ? AND uid = ?",
                                    new String[] { productDetailVO.getProductId(), productDetailVO.getSelectedPakageId(),
                                            supplier_id, user_id });
                        }
                        else
                        {
                            Utility.debugger("jvs in else...");
                            count = sqliteDB.database.update("cart_mst", values,
                                    "product_id = ? AND supplier_id = ? AND attribute_string = ? AND uid = ?",
                                    new String[] { productDetailVO.getProductId(), supplier_id, attribure_string, user_id });
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // Updates that threw were skipped above, so the transaction commits whatever
                // updates succeeded.
                sqliteDB.database.setTransactionSuccessful();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    sqliteDB.database.endTransaction();
                    sqliteDB.close();
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }

        return count;
    }

    /**
     * Adds a product to the order list for user_id. It first reads the saved supplier id from
     * shared preferences into mStringSupplierId, then asks getProductFromDB for a cached copy by
     * sku. A cached copy is stored with Tags.SUPPLIER_ID; otherwise the passed product is stored
     * with the preference supplier id and also cached in product_mst through insertCommanProducts.
     * Returns the new row id or -1.
     */
    public int insertSingleOrderItem(Context context, ProductVO productVO, String user_id)
    {
        int nListProduct = 0;
        pref = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID,
                Context.MODE_PRIVATE);
        // Tags.SUPPLIER_ID is the fallback when no supplier id was saved; the value kept here is
        // also what getCoupanCodes, getHomeCategories and getPaymentTypes report on this instance.
        mStringSupplierId = pref.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
        int rowId = -1;
        // getProductFromDB replaces and clears the shared sqliteDB field, so this method opens its
        // own connection only after that call returns.
        sqliteDB = null;

        try
        {
            ProductVO productDetailVO = getProductFromDB(context, productVO.getSku());
            if(productDetailVO != null)
            {
                // Marks the product as already cached, so the product_mst insert after the finally
                // block is skipped.
                nListProduct = 1;
                sqliteDB = new SqliteDB(context);
                sqliteDB.open();

                ContentValues values = new ContentValues();
                values.put("sku_id", productDetailVO.getSku());
                values.put("product_name", productDetailVO.getName());
                values.put("image_path", productDetailVO.getImage());
                values.put("supplier_id", Tags.SUPPLIER_ID);
                values.put("product_id", productDetailVO.getProduct_id());
                values.put("userid", user_id);
                values.put("product_detail_type", productDetailVO.getProductdetailtype());

                rowId = (int)sqliteDB.database.insert("orderlist_item_mst", null, values);
            }
            else
            {
                sqliteDB = new SqliteDB(context);
                sqliteDB.open();

                ContentValues values = new ContentValues();
                values.put("sku_id", productVO.getSku());
                values.put("product_name", productVO.getName());
                values.put("image_path", productVO.getImage());
                values.put("supplier_id", mStringSupplierId);
                values.put("product_id", productVO.getProduct_id());
                values.put("userid", user_id);
                values.put("product_detail_type", productVO.getProductdetailtype());
                rowId = (int)sqliteDB.database.insert("orderlist_item_mst", null, values);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // An exception also sends the product to product_mst, even when a cached copy was
            // found.
            nListProduct = 0;
        }
        finally
        {
            if(sqliteDB != null)
            {
                try
                {
                    sqliteDB.close();
                    sqliteDB = null;
                }
                catch(Exception ex)
                {
                    sqliteDB = null;
                }
            }
        }
        // Product not found locally (or the insert failed): also store it in the products table
        if(nListProduct == 0)
        {
            ArrayList<ProductVO> productVOArrayList = new ArrayList<ProductVO>(0);
            productVOArrayList.add(productVO);
            // Runs after the connection above is closed, since insertCommanProducts assigns and
            // opens the shared field itself.
            insertCommanProducts(context, productVOArrayList);
        }
        return rowId;
    }

}
