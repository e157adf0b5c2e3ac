package com.fendano.OJASOnline.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.ProductDetailVO;

import java.util.ArrayList;

public class DBService {
    private SqliteDB sqliteDB;
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_CATEGORY_NAME="category_name";
    public static final String PARAM_CATEGORY_ICON="category_icon";
    public static final String PARAM_CART_STATUS="status";
    public static final String PARAM_CART_MSG="msg";

    private static final String VALUE = "value";
    private static final String LABEL = "label";
    private static final String PRICE = "price";
    private static final String POPUP = "popup";
    private static final String INFO = "info";
    private static final String OTP = "otp_verification_cod";
    private static final String PARAM_COUPANS ="coupons";
    private static final String PARAM_HIDDEN_COUPAN_CODE ="hidden_coupon_code";
    private static final String PARAM_COUPAN_CODE ="coupon_code";
    private String mStringSupplierId="";
    SharedPreferences preferences;


    public int addOrUpdateMultipleItemToCart(Context context,ArrayList<ProductDetailVO> arrProducts){
        long intCartAdd = -1;
        Utility.debugger("jvs add cart called...");

        if(arrProducts!= null && arrProducts.size()>0){
            try {
                sqliteDB = new SqliteDB(context);
                sqliteDB.open();
                sqliteDB.database.beginTransaction();
                for(ProductDetailVO objProductDetailVO : arrProducts){

                    Utility.debugger("jvs magento all id..."+objProductDetailVO.getMagentoId());


                    ContentValues cv = new ContentValues();
                    cv.put("price", objProductDetailVO.getEachPrice());
                    cv.put("image_url", objProductDetailVO.getImage());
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
                    if(!objProductDetailVO.getMagentoId().equalsIgnoreCase(""))
                        cv.put("magento_id", objProductDetailVO.getMagentoId());
                    else
                        cv.put("magento_id", objProductDetailVO.getProductId());
                    cv.put("price",objProductDetailVO.getSelectedPackagePrice());
                    cv.put("discount",objProductDetailVO.getDiscount());
                    cv.put("special_price", objProductDetailVO.getSpecialPrice());
                    cv.put("max_qty", objProductDetailVO.getMaximumQty());
                    cv.put("available_stock", objProductDetailVO.getAvailableStock());
                    cv.put("item_id", objProductDetailVO.getItemId());
                    cv.put("type_id", objProductDetailVO.getTypeId());
                    cv.put("option_total", objProductDetailVO.getCustonoptionPrice());
                    cv.put("option_string", objProductDetailVO.getOptionstring());
                    if(objProductDetailVO.isConfigurable()){
                        cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                        cv.put("attribute_options", objProductDetailVO.getAttributeOptionJSON());
                    }else{
                        cv.put("attribute_lbl", objProductDetailVO.getAttributeLableJSON());
                        cv.put("attribute_options","");
                    }
                    cv.put("attribute_string", objProductDetailVO.getAttribute_string());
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
                try{
                    sqliteDB.database.endTransaction();
                    sqliteDB.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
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
            cursor = sqliteDB.database.rawQuery("Select * from cart_mst where " +
                    "product_id = ? AND " +
                    "selected_pack_id = ? AND " +
                    "supplier_id = ? AND " +
                    "uid = ?", new String[]{
                    String.valueOf(objProductDetailVO.getProductId()),
                    String.valueOf(objProductDetailVO.getSelectedPakageId()),
                    String.valueOf(Tags.SUPPLIER_ID),
                    String.valueOf(objProductDetailVO.getUid())});
            Utility.debugger("jvs add cart...Select * from cart_mst where " +
                    "product_id = '"+objProductDetailVO.getProductId()+"' AND " +
                    "selected_pack_id = '"+objProductDetailVO.getSelectedPakageId()+"' AND " +
                    "supplier_id = '"+Tags.SUPPLIER_ID+"' AND " +
                    "uid = '"+objProductDetailVO.getUid()+"'");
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

    public int addOrUpdateSingleItemToCartDetail(Context context,ProductDetailVO objProductDetailVO,String detailPage){
        long lngCartAdd = -1;
        Cursor cursor = null;
        sqliteDB = new SqliteDB(context);
        ContentValues cv = new ContentValues();
        try {
            sqliteDB.open();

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

}
