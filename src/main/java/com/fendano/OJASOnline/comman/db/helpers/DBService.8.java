package com.fendano.OJASOnline.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.CoupanCode;
import com.fendano.OJASOnline.vos.HomeCategoryVO;
import com.fendano.OJASOnline.vos.PaymentVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Methods contain Select,Insertion,View, Delete operation on the SQlite DB.
 */
public class DBService {
	
	// DB variable
	private SqliteDB sqliteDB;
	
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
								if ((tGetNotificationData.getData().getDetails().get(j).getIs_read()).equalsIgnoreCase("0")) {
									counter++;
								}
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
	
	
}
