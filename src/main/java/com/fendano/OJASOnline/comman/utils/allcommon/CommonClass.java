package com.fendano.OJASOnline.comman.utils.allcommon;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCountryData;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helpers shared by the screens and services: device width, banner heights, the FCM token,
 * the selected store's parameters, the saved countries, the share dialog choices and the chat.
 */
public class CommonClass {

    // Share dialog choices (FragmentProductDetails): "Price", "Image", "Desc", "Link"
    private static final String SHARED_PREFRENCE_SHARE_DATA = "SHARED_PREFRENCE_SHARE_DATA";

    // Zopim (Zendesk Chat) hosted chat window for an account key
    private static final String ZOPIM_CHAT_URL = "https://v2.zopim.com/widget/livechat.html?key=";

    /*
     * Banner heights for a given width (aspect ratio height/width of each banner type)
     */
    private static final float RATIO_SMALL_BANNER = 1f / 4f;
    private static final float RATIO_MED_BANNER = 160f / 370f;
    private static final float RATIO_LARGE_BANNER = 1f / 2f;
    private static final float RATIO_EXTRA_LARGE_BANNER = 1f;
    private static final float RATIO_MULTIPLE_BANNER = 1f / 2f;

    /*
     * Gets the FCM registration token and stores it in the device token preferences.
     * Without an initialised Firebase app the token stays unset.
     */
    public void FirebaseToken(final Activity activity) {
        if (FirebaseApp.getApps(activity).isEmpty()) {
            Utility.debugger("jvs firebase not initialised, no token...");
            return;
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        Utility.debugger("jvs firebase token..." + token);
                        if (token != null && !token.equalsIgnoreCase("")) {
                            SharedPreferences.Editor mEditorDeviceToken = activity.getSharedPreferences(
                                    Tags.TAG_SHARED_PREFERENCE_APP_DEVICETOKEN, Context.MODE_PRIVATE).edit();
                            mEditorDeviceToken.putString(Tags.REG_ID, token);
                            mEditorDeviceToken.commit();
                            Tags.mStringGCMID = token;
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Utility.debugger("jvs firebase token failed..." + e.getMessage());
                    }
                });
    }

    /*
     * Store parameter for a push notification: "Supplier_id" or "Authkey" of the selected store
     */
    public static String getNotificationParametr(String param, Context context) {
        SharedPreferences mSharedPreferencesStoreSelection = context.getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, Context.MODE_PRIVATE);
        if (param.equalsIgnoreCase("Supplier_id")) {
            return mSharedPreferencesStoreSelection.getString(Tags.TAG_SUPPLIERID, Tags.SUPPLIER_ID);
        } else if (param.equalsIgnoreCase("Authkey")) {
            return mSharedPreferencesStoreSelection.getString(Tags.TAG_AUTHKEY, Tags.AUTHKEY);
        }
        return "";
    }

    /*
     * Opens the Zopim chat of the given account key
     */
    public void ZopimChatStart(Activity activity, String zopimKey) {
        Utility.debugger("jvs zopim chat start..." + zopimKey);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ZOPIM_CHAT_URL + Uri.encode(zopimKey)));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /*
     * URL of a GET request, with the spaces of its values encoded
     */
    public static String URL_AllURL(String url) {
        return url.replace(" ", "%20");
    }

    /*
     * Device width in pixels
     */
    public int DeviceWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /*
     * Device width in dp
     */
    public static int DeviceWidth_DP(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    public int HeightSmallBanner(int width) {
        return (int) (width * RATIO_SMALL_BANNER);
    }

    public int HeightMedBanner(int width) {
        return (int) (width * RATIO_MED_BANNER);
    }

    public int HeightLargeBanner(int width) {
        return (int) (width * RATIO_LARGE_BANNER);
    }

    public int HeightExtraLargeBanner(int width) {
        return (int) (width * RATIO_EXTRA_LARGE_BANNER);
    }

    public int HeightMultipleBanner(int width) {
        return (int) (width * RATIO_MULTIPLE_BANNER);
    }

    /*
     * Countries saved in the database (country_mst)
     */
    public static void HashMap_CountrySave(Context context, ArrayList<HashMap<String, String>> countryList) {
        DBService dbService = new DBService();
        boolean saved = dbService.insertCountryNew(context, countryList);
        Utility.debugger("jvs country saved..." + saved);
    }

    public static int SizeCountry(Context context) {
        DBService dbService = new DBService();
        return dbService.getCountryCount(context);
    }

    public static ArrayList<GetCountryData.CountryDetail> GetCountryAllData(Context context) {
        DBService dbService = new DBService();
        return dbService.getCountries(context);
    }

    /*
     * Share dialog choices; all are chosen until the user saves others
     */
    public static boolean getSharedData(String key, Context context) {
        return context.getSharedPreferences(SHARED_PREFRENCE_SHARE_DATA, Context.MODE_PRIVATE)
                .getBoolean(key, true);
    }

    public static void SaveShareData(boolean price, boolean image, boolean desc, boolean link, Context context) {
        SharedPreferences.Editor mEditorShareData = context.getSharedPreferences(SHARED_PREFRENCE_SHARE_DATA,
                Context.MODE_PRIVATE).edit();
        mEditorShareData.putBoolean("Price", price);
        mEditorShareData.putBoolean("Image", image);
        mEditorShareData.putBoolean("Desc", desc);
        mEditorShareData.putBoolean("Link", link);
        mEditorShareData.commit();
    }
}
