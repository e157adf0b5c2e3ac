/*
 * Refreshes home screen data in the background for the logged-in user. onCreate loads the supplier
 * id and group id from shared preferences and creates the user-data helper. IntentService runs
 * onHandleIntent on its worker thread for each queued intent. That method reads the stored login,
 * builds a ResponseVO keyed by supplier and user id, and picks the classic or new-theme home page
 * service according to Tags.AppTheme. Nothing is fetched when no logged-in user is found.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.ResponseVO;

public class FetchHomeScreenDataIntentService  extends IntentService
{

	/**
	 * The class name is passed to IntentService as the name of its worker thread.
	 */
	public FetchHomeScreenDataIntentService() {
		super(FetchHomeScreenDataIntentService.class.getName());
	}

	SharedPreferences mSupplierIdPrefs;
	private String mStringSupplierId = "";
	SharedPreferences mPrefsSupplierGroupID;
	private String mStringGroupID= "";

	PostParseGet mParseGet;

	GetLoginData loginData;

	// Initializes the object references used by the service
	@Override
	public void onCreate() {
		super.onCreate();
		loginData=new GetLoginData();
		mParseGet=new PostParseGet(this);
		mSupplierIdPrefs = getSharedPreferences( Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, MODE_PRIVATE);
		mStringSupplierId = mSupplierIdPrefs.getString(Tags.TAG_SUP_ID, "");


		// The group id is read under Tags.GROUP_ID only when the entry keyed by the preference
		// file's own name is non-empty; otherwise mStringGroupID stays empty.
		mPrefsSupplierGroupID = getSharedPreferences( Tags.TAG_SHARED_PREFERENCE_GROUP_ID, MODE_PRIVATE);
		if(!mPrefsSupplierGroupID.getString( Tags.TAG_SHARED_PREFERENCE_GROUP_ID, "").equalsIgnoreCase("") ){
			mStringGroupID = mPrefsSupplierGroupID.getString(Tags.GROUP_ID, "");
		}

	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		loginData=mParseGet.getUserDataObj(this);
		StoreHomePageService showProductInfoList						= new StoreHomePageService();
		StoreHomePageServiceNewTheme_copy mStoreHomePageServiceNewTheme				= new StoreHomePageServiceNewTheme_copy();

		ResponseVO responseVO = new ResponseVO();

		// Guards every getUser() call below; a missing login, data or user skips the whole fetch.
		if(null != loginData && null != loginData.getData() && null != loginData.getData().getUser())
		{
			// Example: supplier id 12 and user id 345 give request params 12345. With a non-empty
			// theme they also give response id 412345 and page id 4.
			responseVO.setRequestParams(mStringSupplierId+loginData.getData().getUser().getQes_app_user_id());
			if(!Tags.AppTheme.equalsIgnoreCase(""))
			{
				responseVO.setResponseId("4"+mStringSupplierId+loginData.getData().getUser().getQes_app_user_id());
				responseVO.setPageId("4");
			}
			if(!Tags.AppTheme.equalsIgnoreCase(""))
			{
				// Theme 1 uses StoreHomePageService on HomeScreenWebservice. Any other non-empty
				// theme uses the new-theme service on NewHomeScreenWebservice, which also takes
				// "0", the ANDROID_ID, the device type string and Tags.mStringGCMID. Each call's
				// exception is printed and dropped.
				if(Tags.AppTheme.equalsIgnoreCase("1"))
				{
					try {
						showProductInfoList.getStoreData(this, AllURL.NEW_CRM1_URL+Tags.HomeScreenWebservice,loginData.getData().getUser().getQes_app_user_id(), loginData.getData().getUser().getApp_user_email(), mStringGroupID, responseVO, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {
					try {
						mStoreHomePageServiceNewTheme.getStoreData(this, AllURL.NEW_CRM1_URL+Tags.NewHomeScreenWebservice,loginData.getData().getUser().getQes_app_user_id(),loginData.getData().getUser().getApp_user_email(),"0", mStringGroupID,Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getString(R.string.device_type),Tags.mStringGCMID, responseVO, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			else
			{
				// An empty theme falls back to the theme-1 service, but responseId and pageId stay
				// unset on this path.
				try {
					showProductInfoList.getStoreData(this, AllURL.NEW_CRM1_URL+Tags.HomeScreenWebservice,loginData.getData().getUser().getQes_app_user_id(), loginData.getData().getUser().getApp_user_email(), mStringGroupID, responseVO, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
