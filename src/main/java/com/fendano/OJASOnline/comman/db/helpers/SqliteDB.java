package com.fendano.OJASOnline.comman.db.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the app's local database (Qesdemo_v4.sqlite) for DBService: open(), then use database, then close().
 */
public class SqliteDB {

	public static final String DATABASE_NAME = "Qesdemo_v4.sqlite";

	public SQLiteDatabase database;
	private DataBaseHelper mDataBaseHelper;

	public SqliteDB(Context context) {
		mDataBaseHelper = new DataBaseHelper(context, DATABASE_NAME, context.getPackageName());
	}

	public void open() {
		database = mDataBaseHelper.getWritableDatabase();
	}

	public void close() {
		mDataBaseHelper.close();
	}
}
