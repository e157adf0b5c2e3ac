package com.fendano.OJASOnline.comman.db.helpers;

import android.content.Context;
import android.database.Cursor;

import com.fendano.OJASOnline.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.PaymentTypeVO;
import com.fendano.OJASOnline.vos.PaymentVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ResponseVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DBService {
	private String mStringSupplierId = "";

	private SqliteDB sqliteDB;

	// Returns -1 when the query fails and 0 when no cart row matches.
	public int getOptionTotal(Context context, String uniqueId) {
		sqliteDB = new SqliteDB(context);
		int totalUniqueItem = -1;
		try {
			sqliteDB.open();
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

}
