package com.fendano.OJASOnline.comman.db.helpers;

import android.content.Context;
import android.database.Cursor;

import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.SearchParamVO;
import com.fendano.OJASOnline.vos.StoreAddressVO;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.util.ArrayList;

public class DBService {
	private SqliteDB sqliteDB;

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

}
