/*
 * Background IntentService that fetches a page of category or search results. onCreate reads the
 * group id from SharedPreferences, defaulting to an empty string. onHandleIntent reads category,
 * user, search, price range, sort, page and type extras, builds a ResponseVO whose response id
 * joins those filters, and passes everything to ProductDetailServiceNew.getCategoryProduct with
 * the GetCategoryProductSearchWebservice URL.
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

import org.json.JSONObject;

public class FetchProductListIntentService extends IntentService {
    private SharedPreferences mSharedPreferencesGroupID;
    String groupId = "";
    PostParseGet postParseGet;

    /**
     * The class name serves as the worker thread name that IntentService requires.
     */
    public FetchProductListIntentService() {
        super(FetchProductListIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GetLoginData loginData = new GetLoginData();
        postParseGet = new PostParseGet(FetchProductListIntentService.this);
        mSharedPreferencesGroupID = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        // The group id is read once per service instance and goes into both the request and the
        // response id.
        groupId = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        postParseGet.getUserDataObj(FetchProductListIntentService.this);
        String mStringCategoryId = intent.getStringExtra("mStringCategoryId");
        String mStringUserID = intent.getStringExtra("mStringUserID");
        String mStringUserEmail = intent.getStringExtra("mStringUserEmail");
        String mStringSearch = intent.getStringExtra("mStringSearch");
        String mStringMinPrice = intent.getStringExtra("mStringMinPrice");
        String mStringMaxPrice = intent.getStringExtra("mStringMaxPrice");
        String mStringSortType = intent.getStringExtra("mStringSortType");
        // The page count arrives as a string extra, not an int.
        String mIntPageCount = intent.getStringExtra("mIntPageCount");
        String mStrType = intent.getStringExtra("type");
        ResponseVO responseVO = new ResponseVO();
        responseVO.setPageId("12");
        Utility.debugger("jvs list intent mStringCategoryId...." + mStringCategoryId);
        Utility.debugger("jvs list intent mStringUserID...." + mStringUserID);
        Utility.debugger("jvs list intent mStringUserEmail...." + mStringUserEmail);
        // Request params are only the supplier id and the category id, while the response id below
        // also includes every filter.
        responseVO.setRequestParams(Tags.SUPPLIER_ID + mStringCategoryId);
        // Joins the values without separators: supplier "5", category "3", empty search, min "0",
        // max "100", page "1", sort "asc" and group "2" give "225301001asc2". A missing extra
        // becomes the text "null", so a different set of extras gives a different id.
        responseVO.setResponseId("22" + Tags.SUPPLIER_ID + mStringCategoryId + mStringSearch + mStringMinPrice + mStringMaxPrice + mIntPageCount + mStringSortType + groupId);
        JSONObject request = new JSONObject();
        ProductDetailServiceNew productDetailServiceNew = new ProductDetailServiceNew();
        try {
            // The empty string takes the fifth value slot, between the max price and the user id.
            // The device's ANDROID_ID, the device_type resource, Tags.mStringGCMID and two true
            // flags follow. Errors are only logged.
            productDetailServiceNew.getCategoryProduct(responseVO, FetchProductListIntentService.this, AllURL.NEW_CRM1_URL + Tags.GetCategoryProductSearchWebservice,
                    mStringCategoryId, mStringSearch, mStringMinPrice, mStringMaxPrice, "", mStringUserID, mStringUserEmail, mIntPageCount, mStringSortType, groupId, mStrType,
                    Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getString(R.string.device_type), Tags.mStringGCMID, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
