/*
 * Fetches the currency list for a billing address from a web service, saves every entry to the
 * local database and records the first entry's details in shared preferences. fetchCurrencyInfo
 * drives the flow. generateRequestJSON wraps the billing address id in a request object, and
 * sendRequest posts it through HttpConnector. For a non-null reply, data.status and data.msg are
 * copied into the returned ServerResponseVO before InsertAllCurrency parses data.details.
 * InsertAllCurrency hands the parsed list to DBService and passes element 0 to the static
 * StoreCurrency; the class has no fields, so calls share no state.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetCurrencyInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchCurrencyService {

	/**
	 * Writes the code, name, rate, symbol and base currency into five separate private preference
	 * files, one value per file, all under the same key. The writes happen only when the lookup in
	 * the currency file returns null. Each editor is committed on its own, so the five files are
	 * not updated together as one step. Any exception is caught and dropped, so the caller gets no
	 * signal when storing fails.
	 */
	public static void StoreCurrency(Context ctx,String mStringmCurrency,String mStringCurrencyName ,String mStringmCurrencyRate,String mStringmCurrencysymbol,String mStringBaseCurrency)
	{
		try {

			SharedPreferences mSymbolPrefs = ctx.getSharedPreferences( "SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE);
			SharedPreferences mCurrencyPrefs = ctx.getSharedPreferences( "SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
			SharedPreferences mCurrencyRatePrefs = ctx.getSharedPreferences( "SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
			SharedPreferences mBaseCurrencyPrefs = ctx.getSharedPreferences( "SHARED_PREFRENCE_CURRENCY_BASE", Context.MODE_PRIVATE);
			SharedPreferences mCurrencyNamePrefs = ctx.getSharedPreferences( "SHARED_PREFRENCE_CURRENCY_NAME", Context.MODE_PRIVATE);

			SharedPreferences.Editor mSymbolEditor     = mSymbolPrefs.edit();
			SharedPreferences.Editor mCurrencyEditor = mCurrencyPrefs.edit();
			SharedPreferences.Editor mCurrencyRateEditor = mCurrencyRatePrefs.edit();
			SharedPreferences.Editor mBaseCurrencyEditor = mBaseCurrencyPrefs.edit();
			SharedPreferences.Editor mCurrencyNameEditor = mCurrencyNamePrefs.edit();



			Utility.debugger("jvs symbol currency..." + mStringmCurrency);
			Utility.debugger("jvs symbol..."+mStringmCurrencysymbol);

			if(mCurrencyPrefs.getString("", "")==null)	
			{
				mSymbolEditor.putString("", mStringmCurrencysymbol);
				mCurrencyEditor.putString("", mStringmCurrency);
				mCurrencyRateEditor.putString("", mStringmCurrencyRate);
				mBaseCurrencyEditor.putString("", mStringBaseCurrency);
				mCurrencyNameEditor.putString("", mStringCurrencyName);


				// commit() writes synchronously on the calling thread, one file after another in
				// the order base, symbol, code, rate, name.
				mBaseCurrencyEditor.commit();
				mSymbolEditor.commit();
				mCurrencyEditor.commit();
				mCurrencyRateEditor.commit();
				mCurrencyNameEditor.commit();



			}

		}catch (Exception e) {
		}

	}

	/**
	 * Reads data.details from the reply and turns each array entry into a map with six fixed keys.
	 * It inserts the whole list in one DBService call, then stores the first entry through
	 * StoreCurrency. Every exception is caught and printed here, so fetchCurrencyInfo never sees a
	 * failure from this step.
	 */
	public void InsertAllCurrency(Context context ,JSONObject responseObject){
		JSONArray categoryArray = null;
		DBService dbService=new DBService();
		try {

			// Re-parses the reply from its string form, so the reads below work on a separate
			// JSONObject from the one kept in the ServerResponseVO.
			JSONObject jsonResponse = new JSONObject(String.valueOf(responseObject));
			JSONObject mJsonObjectData = jsonResponse.getJSONObject("data");
			categoryArray = mJsonObjectData.getJSONArray("details"); //Here Set Currency Array
			ArrayList<HashMap<String, String>> listVideo = new ArrayList<HashMap<String, String>>();


			Utility.debugger("jvs cur size..."+categoryArray.length());
			for (int i = 0; i < categoryArray.length(); i++) {
				JSONObject c = categoryArray.getJSONObject(i);


				// These five keys are required: a missing one throws JSONException and leaves the
				// loop before the insert, so nothing from that reply reaches the database.
				String currency = c.getString("currency");
				String currency_name = c.getString("currency_name");
				String currency_rate = c.getString("currency_rate");
				String currency_symbol = c.getString("currency_symbol");
				String base_currency = c.getString("base_currency");

				// iso2_code is optional; entries without it get an empty string, so every map
				// carries all six keys.
				String iso2_code = c.has("iso2_code") ? c.getString("iso2_code") : "";


				HashMap<String, String> map3 = new HashMap<String, String>();
				map3.put("currency", currency);
				map3.put("currency_name", currency_name);
				map3.put("currency_rate", currency_rate);
				map3.put("currency_symbol", currency_symbol);
				map3.put("base_currency", base_currency);
				map3.put("iso2_code", iso2_code);

				listVideo.add(map3);
			}

			// The insert runs before element 0 is read. An empty details array therefore still
			// reaches insertCurrencyNew with an empty list, and only then fails at
			// getJSONObject(0), which skips StoreCurrency.
			dbService.insertCurrencyNew(context, listVideo);
			// Element 0 is the currency that gets stored; for details [A, B] only A's values reach
			// StoreCurrency, while both A and B go to the database.
			JSONObject c = categoryArray.getJSONObject(0);


			String currency = c.getString("currency");
			String currency_name = c.getString("currency_name");
			String currency_rate = c.getString("currency_rate");
			String currency_symbol = c.getString("currency_symbol");
			String base_currency = c.getString("base_currency");

			StoreCurrency(context, currency, currency_name, currency_rate, currency_symbol, base_currency);

        } catch (Exception e) {
			e.printStackTrace();
        }
    }


	/**
	 * Returns a ServerResponseVO whose status, msg and data are set only when the reply is
	 * non-null; a null reply yields a VO with none of them set. Exceptions from building, sending
	 * or reading data.status and data.msg are printed and rethrown. Any failure inside
	 * InsertAllCurrency is absorbed there and does not reach the caller.
	 */
	public ServerResponseVO fetchCurrencyInfo(Context context, String webServiceUrl, String billingAddressId) throws IOException, JSONException {
		ServerResponseVO  serverResponseVO = new ServerResponseVO();
		try {

			JSONObject requestObject = this.generateRequestJSON(billingAddressId);

			Utility.debugger("jvs fetchCurrencyInfo URL..."+webServiceUrl);
			JSONObject responseObject = this.sendRequest(webServiceUrl, requestObject, context);
			Utility.debugger("jvs responseJSON fetchCurrencyInfo..."+responseObject);
			if (null != responseObject) {
				serverResponseVO.setStatus(responseObject.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseObject.getJSONObject("data").getString("msg"));
				serverResponseVO.setData(responseObject);

				// Runs only after status and msg were read, so a reply lacking data, status or msg
				// throws before any currency is saved.
				InsertAllCurrency(context, responseObject);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return serverResponseVO;
	}

	/**
	 * Wraps the billing address id in a GetCurrencyInfo object and lets RequestFactory build the
	 * final request JSON from it.
	 */
	public JSONObject generateRequestJSON(String billingAddressId) {
		RequestFactory requestFactory     = new RequestFactory();
		JSONObject finalRequestJSONObj;
		finalRequestJSONObj = requestFactory.getFinalRequestObject(new GetCurrencyInfo(billingAddressId));
		return finalRequestJSONObj;
	}
	
	/**
	 * Posts the request through HttpConnector.getJSONObject and returns its reply unchanged. Each
	 * catch only logs the exception's type name and rethrows the same exception, so the caller
	 * gets either the connector's result or the original exception.
	 */
	public JSONObject sendRequest(String webServiceURL, JSONObject requestObject, Context context) throws IOException, JSONException {
		ArrayList params		   = new ArrayList(0);
		JSONObject responeJSON = null;

		try {
			Utility.debugger("jvs URL req..."+requestObject.toString());
			responeJSON = HttpConnector.getJSONObject(webServiceURL, requestObject);

		} catch (MalformedURLException e) {
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;

		} catch (SocketTimeoutException e) {
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;

		} catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;

		} catch (JSONException e) {
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;

		} catch (Exception e) {
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;

		}

		return responeJSON;
	}
}
