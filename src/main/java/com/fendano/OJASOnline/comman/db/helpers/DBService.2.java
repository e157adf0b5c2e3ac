package com.fendano.OJASOnline.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.StoreProduct;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.util.ArrayList;

public class DBService {

	private SqliteDB sqliteDB;

	// Delete Single Address From DB with using Address Id
	public int deleteSingleAddress(Context context, String address_id) {
		int cnt = -1;
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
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

	// Delete a single order list item by product id
	public int deleteSingleOrderItem(Context context, ProductVO obj) {
		int cnt = -1;
		sqliteDB = new SqliteDB(context);
		try {

			sqliteDB.open();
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

}
