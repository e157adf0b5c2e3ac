package com.fendano.OJASOnline.comman.db.helpers;
import android.content.Context;
import android.database.Cursor;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.AttributeVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.SubAttributeVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class DBService {

    private SqliteDB sqliteDB;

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
                    productDetailVO.setMinimumQty(String.valueOf(cursor.getInt(cursor.getColumnIndex("min_qty"))));
                    productDetailVO.setMaximumQty(String.valueOf(cursor.getInt(cursor.getColumnIndex("max_qty"))));
                    productDetailVO.setCustonoptionPrice(cursor.getInt(cursor.getColumnIndex("option_total")));
                    productDetailVO.setOptionstring(cursor.getString(cursor.getColumnIndex("option_string")));
                    productDetailVO.setAttribute_string(cursor.getString(cursor.getColumnIndex("attribute_string")));
                    Utility.debugger("jvs in dbservice getall cart..."+cursor.getString(cursor.getColumnIndex("attribute_string")));
                    try{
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

}
