/*
 * Background IntentService that loads one product's details and then refreshes the recently viewed
 * and home count data. onCreate reads the supplier id and group id from two SharedPreferences
 * files, defaulting to empty strings. onHandleIntent runs on the service's worker thread for each
 * intent: it reads the SKU and product id extras, builds a ResponseVO keyed on them, calls
 * MultiAttributeProductService, and then, unless the user's is_active value is "2", calls
 * StoreHomePageServiceRecentlyViewed.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.ResponseVO;

public class FetchProductDetailIntentService extends IntentService {
    private SharedPreferences mSharedPreferencesSupplier;
    private String mStringSupplierId = "";
    private SharedPreferences mSharedPreferencesGroupID;
    private String mStringGroupID = "";
    GetLoginData loginData;
    PostParseGet postParseGet;

    /**
     * IntentService needs a worker thread name; the class name is used.
     */
    public FetchProductDetailIntentService() {
        super(FetchProductDetailIntentService.class.getName());
    }

    /**
     * Supplier and group ids are read once, when the service is created, not for each intent.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        loginData = new GetLoginData();
        postParseGet = new PostParseGet(FetchProductDetailIntentService.this);
        mSharedPreferencesSupplier = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mSharedPreferencesGroupID = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The user data is reloaded for each intent and replaces the empty GetLoginData made in
        // onCreate.
        loginData = postParseGet.getUserDataObj(FetchProductDetailIntentService.this);
        String mStringSku = intent.getStringExtra(Tags.INTENT_PARAM_SKU);
        String mStringProductId = intent.getStringExtra(Tags.INTENT_PARAM_PRODUCT_ID);
        ResponseVO responseVO = new ResponseVO();
        responseVO.setPageId("12");
        Utility.debugger("jvs detail intent mStringSku...." + mStringSku);
        Utility.debugger("jvs detail intent mStringProductId...." + mStringProductId);
        // Concatenates supplier id, SKU and product id without separators: supplier "5", SKU "AB"
        // and product "9" give "5AB9", and the response id "125AB9". A missing extra appears as
        // the text "null".
        responseVO.setRequestParams(mStringSupplierId + mStringSku + mStringProductId);
        responseVO.setResponseId("12" + mStringSupplierId + mStringSku + mStringProductId);
        MultiAttributeProductService multiAttributeProductService = new MultiAttributeProductService();
        try {
            // Passes the user id, email, group id, the device's ANDROID_ID, the device_type string
            // resource and Tags.mStringGCMID, with a final true flag. Failures are only logged, so
            // the recently viewed step still runs.
            multiAttributeProductService.getProductDetailVONamePare(FetchProductDetailIntentService.this,
                    responseVO, mStringProductId, loginData.getData().getUser().getQes_app_user_id(),
                    loginData.getData().getUser().getApp_user_email(), mStringGroupID, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                    getString(R.string.device_type), Tags.mStringGCMID, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The comparison ignores case; for any is_active value other than "2", the recently viewed
        // data is fetched.
        if (!loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
            StoreHomePageService naShpService = new StoreHomePageService();
            ResponseVO naResponseVo=new ResponseVO();
            naResponseVo.setRequestParams(mStringSupplierId + loginData.getData().getUser().getQes_app_user_id());
            StoreHomePageServiceRecentlyViewed naShpService1 = new StoreHomePageServiceRecentlyViewed();
            try {
                // Calls NEW_CRM1_URL plus the GetHomeCountWebservice tag with the user's id and
                // email; errors are logged and the intent ends normally.
                naShpService1.getRecentlyViewData(FetchProductDetailIntentService.this, AllURL.NEW_CRM1_URL + Tags.GetHomeCountWebservice,
                        loginData.getData().getUser().getQes_app_user_id(), loginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
