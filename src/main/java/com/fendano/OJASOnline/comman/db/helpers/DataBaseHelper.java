/*
 * Creates and opens the app's local SQLite database through the platform's SQLiteOpenHelper: the
 * first getWritableDatabase on a file with no stored version makes the framework call onCreate,
 * which runs each statement of CREATE_TABLES in array order. checkAndModify forces that first open
 * and then closes the connection. The stored version is compared with DATABASE_VERSION on every
 * open, and since onUpgrade does nothing, an edited CREATE TABLE string reaches only a database
 * file created after the edit.
 */
package com.fendano.OJASOnline.comman.db.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendano.OJASOnline.comman.utils.Utility;

/**
 * The local database file and its tables (the ones DBService reads and writes).
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper stores this number in the file's user_version; raising it makes the next
	 * open call onUpgrade, and lowering it below the stored value calls onDowngrade, which by
	 * default throws.
	 */
	private static final int DATABASE_VERSION = 1;

	// IF NOT EXISTS: a database file left by an older install keeps its tables and gets the missing ones
	private static final String[] CREATE_TABLES = {
			"CREATE TABLE IF NOT EXISTS cart_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, supplier_id TEXT, "
					+ "product_id TEXT, magento_id TEXT, item_id TEXT, sku TEXT, upc TEXT, name TEXT, image_url TEXT, "
					+ "type_id TEXT, price REAL, special_price REAL, discount REAL, qty INTEGER DEFAULT 1, min_qty INTEGER, "
					+ "max_qty INTEGER, available_stock INTEGER, is_configurable INTEGER, selected_pack_id TEXT, "
					+ "package_details TEXT, attribute_lbl TEXT, attribute_options TEXT, attribute_string TEXT, "
					+ "option_string TEXT, option_total INTEGER, cart_status TEXT, cart_msg TEXT)",
			"CREATE TABLE IF NOT EXISTS orderlist_item_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, "
					+ "supplier_id TEXT, product_id TEXT, sku_id TEXT, product_name TEXT, image_path TEXT, "
					+ "product_detail_type TEXT)",
			"CREATE TABLE IF NOT EXISTS product_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, supplier_id TEXT, "
					+ "product_id TEXT, sku_id TEXT, product_name TEXT, image_path TEXT, product_detail_type TEXT)",
			"CREATE TABLE IF NOT EXISTS address_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, address_id INTEGER, "
					+ "user_id TEXT, first_name TEXT, last_name TEXT, mobile_number TEXT, contact_number TEXT, "
					+ "company_name TEXT, address_line_one TEXT, address_line_two TEXT, city_name TEXT, state_name TEXT, "
					+ "region_id TEXT, country_name TEXT, country_id TEXT, iso_code_2 TEXT, zipcode TEXT, is_default INTEGER)",
			"CREATE TABLE IF NOT EXISTS storeaddress_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, pickup_id INTEGER, "
					+ "store_name TEXT, street TEXT, city TEXT, postcode TEXT, region_id TEXT, region_name TEXT, "
					+ "country_id TEXT, country_name TEXT, telephone TEXT, email TEXT, lattitude TEXT, longitude TEXT, "
					+ "distance TEXT)",
			"CREATE TABLE IF NOT EXISTS currency_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, currency TEXT, "
					+ "currency_name TEXT, currency_rate TEXT, currency_symbol TEXT, base_currency TEXT, iso2_code TEXT)",
			"CREATE TABLE IF NOT EXISTS country_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, country_id TEXT, "
					+ "iso2_code TEXT, iso3_code TEXT, name TEXT, phone_number_length TEXT)",
			"CREATE TABLE IF NOT EXISTS phonecode_mst (id TEXT, code TEXT, code3 TEXT, name TEXT, phone_code TEXT)",
			"CREATE TABLE IF NOT EXISTS homecategory_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, supplier_id TEXT, "
					+ "param_json TEXT)",
			"CREATE TABLE IF NOT EXISTS coupan_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, supplier_id TEXT, "
					+ "param_json TEXT)",
			"CREATE TABLE IF NOT EXISTS paymenttype_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, supplier_id TEXT, "
					+ "param_json TEXT)",
			"CREATE TABLE IF NOT EXISTS notification_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, notification_id TEXT, "
					+ "user_id TEXT, supplier_id TEXT, title TEXT, message TEXT, link TEXT, is_read TEXT, created_date TEXT)",
			"CREATE TABLE IF NOT EXISTS offline_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, response_id TEXT, "
					+ "page_id TEXT, query_params TEXT, response TEXT, priority INTEGER)",
			"CREATE TABLE IF NOT EXISTS offline_home_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, response_id TEXT, "
					+ "page_id TEXT, query_params TEXT, response TEXT, priority INTEGER)",
			"CREATE TABLE IF NOT EXISTS search_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, supplier_id TEXT, "
					+ "params TEXT, product_id TEXT, sku TEXT, time_stamp INTEGER, UNIQUE (params, sku, product_id))",
			"CREATE TABLE IF NOT EXISTS supplierlist_item_mst (id INTEGER PRIMARY KEY AUTOINCREMENT, supplier_id TEXT, "
					+ "store_image TEXT, login_url TEXT)"
	};

	// The database lives in the app's own databases folder (the context knows it), so packageName is not needed here
	public DataBaseHelper(Context context, String databaseName, String packageName) {
		// A null CursorFactory gives default cursors; no file is touched here, because the helper
		// opens the database lazily on the first getWritableDatabase or getReadableDatabase.
		super(context, databaseName, null, DATABASE_VERSION);
	}

	// Makes sure the database file exists with all its tables (onCreate runs when the file is new)
	public void checkAndModify() {
		// The returned handle is discarded, since the call is made only to create the file and run
		// onCreate; it throws SQLiteException if the file cannot be opened for writing.
		getWritableDatabase();
		// The helper caches a single connection, so this also closes any SQLiteDatabase handle
		// obtained earlier from this same helper instance.
		close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper wraps onCreate in a transaction and sets the version only after it
		// returns, so if one statement throws, every table made so far rolls back and the next
		// open runs onCreate again.
		for (String createTable : CREATE_TABLES) {
			db.execSQL(createTable);
		}
		Utility.debugger("jvs local database created...");
	}

	/**
	 * With DATABASE_VERSION at 1 this is never reached: a file whose stored version is 0 goes to
	 * onCreate, and only a stored version from 1 up to one below the current value leads here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// only one version of the tables so far
	}
}
