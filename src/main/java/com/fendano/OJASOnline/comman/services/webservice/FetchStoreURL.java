/*
 * An IntentService whose handler is empty, so each intent it receives is consumed without doing
 * any work.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;

public class FetchStoreURL extends IntentService {
	
	private AlarmManager alarmMgr;
	private PendingIntent alarmIntent;
	
	public FetchStoreURL() {
		super(FetchStoreURL.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}
}
