package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;

//start service call in background
public class FetchUserProfileData extends IntentService {
    private GetLoginData mGetLoginData;
    private PostParseGet mPostParseGet;


    /**
     * Instantiates a new fetch profile data.
     */
    public FetchUserProfileData() {
        // The name passed to super is used for the worker thread that runs onHandleIntent.
        super(FetchUserProfileData.class.getName());
    }

    /* (non-Javadoc)
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        // onCreate runs before any onHandleIntent, so both fields are ready when an intent
        // arrives. IntentService handles intents one at a time on its worker thread.
        super.onCreate();
        //Initialize reference variables


        mPostParseGet = new PostParseGet(this);
        mGetLoginData = new GetLoginData();
    }

    /* (non-Javadoc)
     * @see android.app.IntentService#onHandleIntent(android.content.Intent)
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        //Read locally stored user data and fetch the profile from the server
        mGetLoginData = mPostParseGet.getUserDataObj(this);
        // The stored object is replaced by the server result. The user id comes from the locally
        // stored login data read just above.
        mGetLoginData = (GetLoginData) mPostParseGet.ShowProfile(mGetLoginData, mGetLoginData.getData().getUser().getQes_app_user_id());
        // Only a status of "1" (any case) is written back. Otherwise the previously stored data is
        // left as it was.
        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getStatus().equalsIgnoreCase("1")) {

            // store the refreshed data locally
            mPostParseGet.setUserDataObj(this, mGetLoginData);
        }
    }


}
