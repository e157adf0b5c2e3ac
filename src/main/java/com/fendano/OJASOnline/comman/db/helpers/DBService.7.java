package com.fendano.OJASOnline.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.StoreAddressVO;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.util.ArrayList;
import java.util.HashMap;

public class DBService {

    private SqliteDB sqliteDB;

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

    public int insertAllAddress(Context context, ArrayList<UserDetailsVO> addressList) {
        sqliteDB = new SqliteDB(context);
        ContentValues initialValues = null;
        int vid = -1;
        try {
            sqliteDB.open();
            initialValues = new ContentValues();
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
}
