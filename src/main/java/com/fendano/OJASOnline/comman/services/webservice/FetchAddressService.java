/*
 * Background IntentService that downloads every saved address of the logged-in user and writes
 * them to the local database. onCreate prepares the login data. Each handled intent then calls
 * GetAllAddressService with the user's id and email and hands a non-empty result to
 * DBService.insertAllAddress.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.util.ArrayList;

public class FetchAddressService extends IntentService {

	ServerResponseVO response;
	ArrayList<UserDetailsVO> addresses;
	GetLoginData loginData;

	public FetchAddressService() {
		super(FetchAddressService.class.getName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Created here so onHandleIntent can read the user id and email on its worker thread.
		loginData = new GetLoginData();
		new PostParseGet(this);
		addresses = new ArrayList<UserDetailsVO>();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String Address_URL;
		
		GetAllAddressService allAddressService = new GetAllAddressService();
		try {
			Address_URL = AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice;
			response = allAddressService.getAllAddress(
					FetchAddressService.this,
					Address_URL,
					loginData.getData().getUser().getQes_app_user_id(),
					loginData.getData().getUser().getApp_user_email());
			// Unchecked cast of the response payload. A null payload simply skips the database
			// step.
			addresses = (ArrayList<UserDetailsVO>) response.getData();
			// An empty or missing list leaves the stored addresses untouched, since
			// insertAllAddress is not called.
			if (addresses != null && addresses.size() > 0) {
				DBService dbInsertService = new DBService();
				dbInsertService.insertAllAddress(FetchAddressService.this,
						addresses);

			}

		} catch (Exception ex) {
			// Any failure, including a failed cast or missing login data, is printed and the
			// intent ends with nothing stored.
			ex.printStackTrace();
		}

	}

}
