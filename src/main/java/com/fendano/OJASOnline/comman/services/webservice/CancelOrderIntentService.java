/*
 * Background service that cancels an order. Each incoming intent carries an order id under the
 * order_id extra, and IntentService runs onHandleIntent for one intent at a time on a worker
 * thread.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.FetchPaymentVerify;
import com.fendano.OJASOnline.comman.utils.Tags;

public class CancelOrderIntentService extends IntentService {

	SharedPreferences sharedPreferences;
	GetLoginData loginData;
	PostParseGet postParseGet;
	public static final String EXTRA_REQUEST_STRING = "order_id";

	/**
	 * The name passed to IntentService becomes the name of its worker thread.
	 */
	public CancelOrderIntentService() {
		super(CancelOrderIntentService.class.getName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		loginData = new GetLoginData();
		postParseGet = new PostParseGet(CancelOrderIntentService.this);
		sharedPreferences = this.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE);
		sharedPreferences.getString(Tags.TAG_PASSWORD,
				"");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		// User data is reloaded for every intent, and cancelOrders is called only when that data
		// holds a user. The call gets the order id extra and the user's email. Any exception is
		// printed and dropped.
		loginData = postParseGet.getUserDataObj(CancelOrderIntentService.this);

		if (loginData != null) {
			try {
				if (loginData.getData() != null
						&& loginData.getData().getUser() != null) {

					new FetchPaymentVerify().cancelOrders(
							CancelOrderIntentService.this,
							intent.getStringExtra(EXTRA_REQUEST_STRING),
							loginData.getData().getUser().getApp_user_email());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
