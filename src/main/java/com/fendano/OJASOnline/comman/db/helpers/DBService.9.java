package com.fendano.OJASOnline.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ResponseVO;

import java.util.ArrayList;

public class DBService
{
    private SqliteDB sqliteDB;
    private String mStringSupplierId = "";
    SharedPreferences pref;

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

    public boolean isProductAvailableInCartNew(Context context, String magento_id, String skuId, String supplier_id,
                                               String options, String user_id, String product_detail_type)
    {
        boolean status = false;
        sqliteDB = new SqliteDB(context);
        Cursor cursor = null;

        try
        {
            sqliteDB.open();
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

    public int insertSingleOrderItem(Context context, ProductVO productVO, String user_id)
    {
        int nListProduct = 0;
        pref = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID,
                Context.MODE_PRIVATE);
        mStringSupplierId = pref.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
        int rowId = -1;
        sqliteDB = null;

        try
        {
            ProductVO productDetailVO = getProductFromDB(context, productVO.getSku());
            if(productDetailVO != null)
            {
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
            insertCommanProducts(context, productVOArrayList);
        }
        return rowId;
    }

}
