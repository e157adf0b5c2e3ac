package com.fendano.OJASOnline.comman.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fendano.OJASOnline.comman.services.gsonvo.GetCountryData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCurrencyData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.CoupanCode;
import com.fendano.OJASOnline.vos.CoupanVO;
import com.fendano.OJASOnline.vos.HomeCategoryTypeVO;
import com.fendano.OJASOnline.vos.HomeCategoryVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DBService {
	private SqliteDB sqliteDB;
	private String mStringSupplierId = "";

	public String getBaseCurrency(Context context) {
		String sSymbol = "";
		Cursor cursor = null;
		sqliteDB = new SqliteDB(context);
		try {
			sqliteDB.open();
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

}
