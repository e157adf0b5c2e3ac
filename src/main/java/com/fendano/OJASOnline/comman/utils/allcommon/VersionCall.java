/*
 * Runs the app's launch sequence. loadVersionData clears stale data, opens the preference files,
 * gathers device details and sends a version request through a loader. When no reply arrives it
 * retries up to three more base URLs before giving up. A successful reply supplies the versioned
 * API root and dozens of feature switches, which are written to preference files and to static
 * fields of Tags and AllURL for other screens to read. After any update prompt, fetchHomeData
 * seeds local tables on a worker thread and posts runOnUIThread, which opens the main,
 * introduction or store-selection screen. loadVersionData must run first, because it sets mcontext
 * and the editors that every other member uses.
 */
package com.fendano.OJASOnline.comman.utils.allcommon;

import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.android.device.DeviceName;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.db.helpers.DataBaseHelper;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchCountryData;
import com.fendano.OJASOnline.comman.services.webservice.FetchCurrencyService;
import com.fendano.OJASOnline.comman.services.webservice.FetchSocialURLIntentService;
import com.fendano.OJASOnline.comman.services.webservice.FetchVersionInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
import com.fendano.OJASOnline.controllers.IntroductionScreen;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.controllers.StoreSelection;
import com.fendano.OJASOnline.vos.AppVersionVO;
import com.fendano.OJASOnline.vos.MultiStore;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one launch pass: the activity, the preference files and editors opened by
 * loadVersionData, the parsed version reply, and the responses filled in by the two background
 * executors. The inner executors and the anonymous loader callbacks write and read these fields
 * directly instead of passing results to each other. The fields are therefore the hand-off between
 * background work and the main-thread callbacks, and reordering those steps changes which values
 * the callbacks see.
 */
public class VersionCall {

    /**
     * The activity that drives everything: dialogs, loaders, services and navigation all go
     * through it. It is null until loadVersionData assigns it. For that reason
     * callExitAppSweetAlertDialog, callURL, launchPlaystore and both runnables must not run before
     * a pass has started.
     */
    private Activity mcontext;
    /**
     * Preference files opened in loadVersionData. Several are public so that callers can read them
     * after the pass. Most are paired with an editor below, which this class uses when the version
     * reply arrives.
     */
    public SharedPreferences mSharedPreferencesAppVersion,mSharedPreferencesAppTheme,mSharedPreferencesLoginID,
            mSharedPreferencesDeeplink, mSharedPreferencesFirstTime, mSharedPreferencesFirstTimeVersionAPI, mSharedPreferencesStoreSelection, mSharedPreferences,
            mSharedPreferencesReferalLink,mSharedPreferencesAutoLogout,mSharedPreferencesHideRedOffer,mSharedPreferencesHidePrice, mSharedPrefrencesShowCategoryImage, mSharedPrefrencesStoreData,  mSharedPreferencesGroupID,
            mSharedPreferencesGroupIDGETMETHOD,mSharedPreferencesZopimKey,mSharedPreferencesZopimGuest,mSharedPreferencesHideChatHomePage,mSharedPreferencesHideComment,mSharedPreferencesDeviceToekn,
            mSharedPreferencesSupplierId,
            mSharedPreferencesDialog,mSharedPreferencesDialogValue,mSharedPreferencesLoginFirst,mSharedPreferencesLangDate,mSharedPreferencesPullToRefresh;
    /**
     * Editors for the preference files above. Nearly every write in the version callback is
     * followed by commit, which writes synchronously, so the values are on disk before
     * fetchHomeData or the next screen reads them.
     */
    public SharedPreferences.Editor mEditorAppVersion,mEditorDialogTheme,mEditorDeeplink,mEditorAutoLogout,mEditorLangDate,mEditorHideRedOffer,mEditorHidePrice, mEditorReferallink, mEditorShowFirstTime, mEditorShowFirstTimeVersionAPI,
            mEditorShowCategoryImage,  mEditorStoreData, mEditorGroupID,
            mEditorGroupIDGETMETHOD,mEditorZopimKey,mEditorZopimGuest,mEditorHideChatHomePage,mEditorHideComment,
           mEditorDeviceToken,mEditorSupplierId,mEditorDialog,mEditorPullToRefresh;
    /**
     * Editors for the process-id file and for the file that holds the hasLoggedIn flag. Both are
     * created and committed inside loadVersionData.
     */
    SharedPreferences.Editor processIdEditor, loginFirstEditor;

    /**
     * The parsed version reply. It is replaced at the start of loadVersionData and again with the
     * server data on success. runOnUIThread and Store_DefaultValue read its image URL list when
     * they open the introduction screen.
     */
    AppVersionVO appVersionData = new AppVersionVO();
    /**
     * Filled by GetVersionInfoExecutor on the loader thread and read in onLoadFinished. If the
     * request throws, the field keeps its earlier value, and a null value there sends the pass to
     * the next fallback URL.
     */
    ServerResponseVO versionInfoResponse;
    /**
     * Filled by CurrencyDataExecutor on the loader thread and read only in the currency loader
     * callback.
     */
    ServerResponseVO currencyResponse;
    /**
     * Read from the intro preference key FROM_SPLASH, with a default of true. A value of false
     * sends the launch straight to MainActivity and skips the introduction and store paths.
     */
    boolean fromSplash = true;
    public String versionRelease = "";
    public String mStringCurrencySymbol = "";
    /**
     * JSON text of the stored store list. Store_DefaultValue reads it back and parses it into
     * multiStoreList.
     */
    String multiStoreJson;
    private boolean bln_StoreSelection;
    /**
     * Passed in to loadVersionData and forwarded to MainActivity when two stores are needed.
     * callURL reuses it on each retry, so every fallback attempt keeps the caller's original flag.
     */
    boolean logoutStoreSelection;
    public SharedPreferences sharedPreferencesLanguage;
    /**
     * savedPid and currentPid decide whether cached product list rows survive the launch.
     * screenWidth is the display width in pixels and is sent with the version request.
     */
    int currentPid = 0, savedPid = 0,screenWidth = 0;
    CommonHelper commonHelper;
    DBService listDbService,currencyDbService;
    public SharedPreferences MultipleStoreData_Array,mSharedPreferencesProcessID;
    /**
     * Ordered base URLs for the version request. It is rebuilt with four entries on every
     * loadVersionData call, with the current AllURL.BASE_URL first.
     */
    ArrayList<String> baseUrls;
    PostParseGet dataParser;
    GetLoginData loginData;
    GetLanguageData.GetLanguage languageData;
    String appVersionName = "", screenResolution = "";
    public String mStringAppVersion = "",mStringLangDate="",mStringLangDateTemp="2018-03-14 12:00:00";
    public String mStringCurrentDate = "",mSelectedLanguage= "",mSelectedLanguageFile ="en.json";
    /**
     * True once the user has dismissed the optional update prompt. It is loaded from the dialog
     * preference so the prompt is not shown again on later launches.
     */
    boolean dialogShown = false;
    /**
     * Referral and product ids taken from a dynamic link. Both stay empty unless the link listener
     * has set them before runOnUIThread reads them.
     */
    String invitedBy = "";
    String deeplinkId = "";
    /**
     * Default-store candidates parsed from the stored JSON in Store_DefaultValue. The list can
     * become null when the stored text is empty.
     */
    private List<MultiStore> multiStoreList = new ArrayList<>();


    /**
     * Leaves every field at its default value. Nothing in this class is usable until
     * loadVersionData has run. Store_DefaultValue starts its second pass the same way: a new
     * instance followed by loadVersionData.
     */
    public VersionCall() {

    }

    /**
     * Shows a one-button dialog with the localized no-server text and closes the activity when the
     * button is tapped. It is used when every fallback URL has been tried, and when a success
     * reply has no base URL. It relies on mcontext and languageData, so loadVersionData must have
     * run first.
     */
    public void callExitAppSweetAlertDialog() {
        Dialog alertDialog = new SweetAlertDialogSingleButton(mcontext)
                .setContentText(languageData.getNotabletocommunicatewithserver())
                .setConfirmText(languageData.getOk())
                .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialogSingleButton sweetAlertDialogSingleButton) {
                        sweetAlertDialogSingleButton.dismissWithAnimation();
                        // Finishing the activity ends the launch. No retry follows this dialog.
                        mcontext.finish();
                    }
                });
        alertDialog.show();
    }
    /**
     * Index into baseUrls of the last fallback tried. It is a field, so it keeps counting across
     * the retries started from onLoadFinished. It starts at 0, which is the URL already in use,
     * and the first failure moves it to 1.
     */
    int urlIndex = 0;

    /**
     * Switches AllURL.BASE_URL to baseUrls at the given index and runs the whole launch again.
     * Once the index is past the end it shows the exit dialog instead. Example: baseUrls always
     * holds four entries, so indices 1, 2 and 3 each get a full retry, and index 4 fails the size
     * check and ends in the exit dialog.
     */
    public void callURL(int mIntURLIndex) {
        if (baseUrls.size() > mIntURLIndex) {
            // BASE_URL is a shared static field, so changing it affects every later request in the
            // app, not just this retry.
            AllURL.BASE_URL = baseUrls.get(mIntURLIndex);
            // The rerun rebuilds baseUrls with the new base URL as its first entry. The fallback
            // entries keep their positions, so the next index still points to the next mirror in
            // the same order.
            loadVersionData(mcontext,logoutStoreSelection);
        } else {
            callExitAppSweetAlertDialog();
        }
    }
    /**
     * Runs one launch pass. It resets stale data, opens the preference files, collects app and
     * device details and starts the version request on loader id 0. The loader callback applies
     * the reply, shows any update prompt and then starts fetchHomeData, or it moves to the next
     * fallback URL when there was no reply. Without a network connection the pass shows a dialog
     * that closes the activity instead. The method returns before the request finishes, and every
     * result arrives through the callbacks.
     */
    public void loadVersionData(Activity activity,boolean LogoutStoreSelection) {
        String folder = "/" + activity.getString(R.string.folder_name_lang);
        dataParser = new PostParseGet(activity);
        DBService dbService = new DBService();
        currencyDbService = new DBService();
        listDbService = new DBService();
        ArrayList<HashMap<String, String>> takeCountry = new ArrayList<>();
        ArrayList<HashMap<String, String>> countryUpdate = new ArrayList<>();
        commonHelper = new CommonHelper();
        baseUrls = new ArrayList<>();
        loginData = new GetLoginData();
        // Stored so that callURL can repeat the same pass with the same flag.
        this.logoutStoreSelection = LogoutStoreSelection;
        languageData = new GetLanguageData.GetLanguage();
        // The parser's language object replaces the one created on the line above. Its strings
        // fill every dialog in this class, so it must be set before any dialog can appear.
        languageData = dataParser.getLangDataObj(activity);


        // Assigned before deleteOldPreferences and the rest of the pass, because later callbacks
        // use this field rather than the parameter. deleteOldPreferences runs next, before any
        // file it may clear, such as the currency symbol file, is read below.
        mcontext = activity;
        // Delete Older Version Session values
        deleteOldPreferences(activity);
        // Clear Product List Data every new time App Open
        //Current Process ID get
        mSharedPreferencesProcessID = activity.getSharedPreferences("APP_PROCESS_ID", activity.MODE_PRIVATE);
        // The id saved by the previous launch is read before the current id overwrites it.
        processIdEditor = mSharedPreferencesProcessID.edit();
        // The default is 0 on the first launch. No app process has id 0, so the first launch
        // always clears the product list table.
        savedPid = mSharedPreferencesProcessID.getInt("androidprocessid", 0);
        currentPid = android.os.Process.myPid();
        // Old Process ID saved
        processIdEditor.putInt("androidprocessid",currentPid);
        // commit writes synchronously, so the new id is on disk even if the process is killed
        // right after this line.
        processIdEditor.commit();
        // If App Process is killed in Background,delete the Product List Records
        if (currentPid != savedPid) {
            // A different id means the process has restarted since the last pass, so cached
            // product list rows are dropped. Rerunning the pass in the same process, as callURL
            // does, keeps them.
            listDbService.deleteDetails_ListData(activity.getApplicationContext());
        }
        // The stored user data. GetVersionInfoExecutor sends the user's email when a user is
        // present in it.
        loginData = dataParser.getUserDataObj(activity);

        String android_version = "";
        android_version = Build.VERSION.RELEASE;
        versionRelease = android_version;
        // Looks up a readable device name from the build codename and model. The result arrives
        // through the callback below rather than as a return value.
        DeviceName.Request request = DeviceName.with(activity).setCodename(Build.DEVICE);
        request.setModel(Build.MODEL);
        request.request(new DeviceName.Callback() {

            @Override public void onFinished(DeviceName.DeviceInfo deviceInfo, Exception error) {
                // On error the callback returns early, and any earlier value of
                // Tags.ANDROID_DEVICE_NAME stays in place.
                if (error != null){
                    return;}

                Tags.ANDROID_DEVICE_NAME = deviceInfo.getName();
                Utility.debugger("jvs device...." + deviceInfo.getName());
            }
        });
        SharedPreferences sharedPreferencesCurrencySymbol = activity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", activity.MODE_PRIVATE);
        mStringCurrencySymbol = sharedPreferencesCurrencySymbol.getString("", "");
        // A stored symbol may contain HTML entities, so it is unescaped before it replaces the
        // app-wide currency label. An empty stored value leaves the existing label unchanged.
        if (!mStringCurrencySymbol.equalsIgnoreCase("")) {
            Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width in physical pixels of the default display. It is sent as text with the version
        // request.
        screenWidth = metrics.widthPixels;
        Tags.APPOPEN = "true";
        //Get App version
        try {
            // The installed versionName. On NameNotFoundException it stays empty and only a stack
            // trace is printed.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            appVersionName = pInfo.versionName;
            Utility.debugger("jvs version..." + appVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Get Device Display Resolution
        screenResolution = CommonHelper.getScreenResolution(activity.getApplicationContext());

        // A fresh object, so that a reply from an earlier pass on this instance is not visible
        // before the new response arrives.
        appVersionData = new AppVersionVO();
        // The package name is stored statically because the signature lookup below and
        // launchPlaystore both read it from Tags.
        Tags.PACKAGENAME = activity.getApplicationContext().getPackageName();




        // The Settings.Secure ANDROID_ID value. It is sent with the version request to identify
        // this device.
        Tags.ANDROID_ID = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Get Current Date
        Calendar mCalender = Calendar.getInstance();
        java.util.Date mDate = mCalender.getTime();
        final SimpleDateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in year-month-day form with zero-padded fields, using the default locale
        // and time zone. It is sent with the version request.
        mStringCurrentDate = dateformatter.format(mDate);
        Utility.debugger("jvs code....." + mSelectedLanguage);
        // Fallback base URLs tried in order when the version call gets no response
        baseUrls.add(AllURL.BASE_URL);
        baseUrls.add("https://api-mirror-one.example/");
        baseUrls.add("https://api-mirror-two.example/");
        baseUrls.add("https://api-mirror-three.example/");
        // ******************************FCM TOKEN GCM PART **************************************//
        mSharedPreferencesDeviceToekn = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_DEVICETOKEN, activity.MODE_PRIVATE);
        // The store selection file is opened here because Store_DefaultValue later writes the
        // chosen store to it.
        mSharedPreferencesStoreSelection = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, activity.MODE_PRIVATE);
        // The supplier id and auth key come from CommonClass before any request is made.
        // Store_DefaultValue may later replace both with the values of the default store.
        Tags.SUPPLIER_ID = CommonClass.getNotificationParametr("Supplier_id", activity);
        Tags.AUTHKEY = CommonClass.getNotificationParametr("Authkey", activity);
        CommonClass commonClass = new CommonClass();
        // Requests the messaging token through CommonClass. The lines below read whatever token is
        // already stored under Tags.REG_ID in the device-token file.
        commonClass.FirebaseToken(activity);
        Utility.debugger("jvs token shared pref..."+mSharedPreferencesDeviceToekn.getString(Tags.REG_ID,""));
        // A stored non-empty token overrides the static id. An empty stored token leaves the
        // static id as it was.
        if (!mSharedPreferencesDeviceToekn.getString(Tags.REG_ID,"").equalsIgnoreCase("")){
            Tags.mStringGCMID = mSharedPreferencesDeviceToekn.getString(Tags.REG_ID,"");
        }
        Utility.debugger("jvs token in splash..."+Tags.mStringGCMID);
        // When neither the stored token nor an earlier value supplied an id, a fixed value is
        // used, so the id sent onward is never empty.
        if(Tags.mStringGCMID.equalsIgnoreCase("")){
            Tags.mStringGCMID="12345";
        }

        Utility.debugger("jvs token in splash..."+Tags.mStringGCMID);
        // ******************************FCM TOKEN GCM PART **************************************//
        try {
            // Reads the package's signing certificates only to log a Base64 digest of each one.
            // Nothing here changes any state. Every exception is logged and ignored, so a failure
            // here never stops the launch.
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    Tags.PACKAGENAME,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // The algorithm name "SHA" selects SHA-1 in the standard Java security providers.
                // A new digest is created for each signature, so one digest never mixes two
                // certificates.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Utility.debugger("jvs hash key.." + new String(Base64.encode(md.digest(), 0)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        // Splash View shown Only Once
        mSharedPreferences = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_INTRO, activity.MODE_PRIVATE);
        // The default is true, so when no value has been stored the launch goes through the
        // introduction or store path in runOnUIThread.
        fromSplash = mSharedPreferences.getBoolean("FROM_SPLASH", true);

        // Opens every preference file and editor that the version callback writes to. All of them
        // must be ready before the loader callback runs, and it cannot run before this method has
        // started the loader further down.
        mSharedPreferencesLoginID = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, activity.MODE_PRIVATE);
        mSharedPreferencesAppTheme = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_THEME, activity.MODE_PRIVATE);
        mEditorDialogTheme = mSharedPreferencesAppTheme.edit();
        mSharedPreferencesDeeplink = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, activity.MODE_PRIVATE);
        mEditorDeeplink = mSharedPreferencesDeeplink.edit();
        mSharedPreferencesReferalLink = activity.getSharedPreferences("ReferalSave", activity.MODE_PRIVATE);
        mEditorReferallink = mSharedPreferencesReferalLink.edit();

        mSharedPreferencesAutoLogout = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT, activity.MODE_PRIVATE);
        mEditorAutoLogout = mSharedPreferencesAutoLogout.edit();

        mSharedPreferencesHideRedOffer = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER, activity.MODE_PRIVATE);
        mEditorHideRedOffer = mSharedPreferencesHideRedOffer.edit();

        mSharedPreferencesHidePrice = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PRICE, activity.MODE_PRIVATE);
        mEditorHidePrice = mSharedPreferencesHidePrice.edit();

        mSharedPreferencesHideComment = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT, activity.MODE_PRIVATE);
        mEditorHideComment = mSharedPreferencesHideComment.edit();



        mSharedPreferencesHideChatHomePage = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_CHATBOX, activity.MODE_PRIVATE);
        mEditorHideChatHomePage = mSharedPreferencesHideChatHomePage.edit();

        mSharedPrefrencesShowCategoryImage = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE, activity.MODE_PRIVATE);
        mEditorShowCategoryImage = mSharedPrefrencesShowCategoryImage.edit();

        mSharedPreferencesFirstTime = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, mcontext.MODE_PRIVATE);
        mEditorShowFirstTime = mSharedPreferencesFirstTime.edit();

        mSharedPrefrencesStoreData = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STOREALL_DATA, mcontext.MODE_PRIVATE);
        mEditorStoreData = mSharedPrefrencesStoreData.edit();

        mSharedPreferencesFirstTimeVersionAPI = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION, activity.MODE_PRIVATE);
        mEditorShowFirstTimeVersionAPI = mSharedPreferencesFirstTimeVersionAPI.edit();

        mSharedPreferencesAppVersion = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_App_VERSION, activity.MODE_PRIVATE);
        mEditorAppVersion = mSharedPreferencesAppVersion.edit();
        // The version string from resources is written and committed here, then read back a few
        // lines below into mStringAppVersion.
        mEditorAppVersion.putString(Tags.APP_VERSION_KEY, activity.getString(R.string.app_version));
        mEditorAppVersion.commit();

        // Dialog Preference
        mSharedPreferencesDialogValue =activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DIALOG, activity.MODE_PRIVATE);
        // Decides whether the optional-update dialog was already dismissed. The forced-update
        // branch clears this same file, which resets the flag.
        if (mSharedPreferencesDialogValue!=null){
            dialogShown = mSharedPreferencesDialogValue.getBoolean(Tags.APP_DIALOG,false);
        }


        // Opens the same file as mSharedPreferencesDialogValue. This editor records the dismissal
        // from the optional-update dialog's cancel button.
        mSharedPreferencesDialog = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DIALOG, activity.MODE_PRIVATE);
        mEditorDialog = mSharedPreferencesDialog.edit();
        mStringAppVersion = mSharedPreferencesAppVersion.getString(Tags.APP_VERSION_KEY, "");

        // Log in
        mSharedPreferencesLoginFirst = activity.getSharedPreferences("MyPrefsFile", activity.MODE_PRIVATE);
        loginFirstEditor = mSharedPreferencesLoginFirst.edit();
        // Set on every launch. This happens after deleteOldPreferences may have cleared this file
        // because of a version change.
        loginFirstEditor.putBoolean("hasLoggedIn", true);
        loginFirstEditor.commit();

        // Zopim
        mSharedPreferencesGroupID = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, activity.MODE_PRIVATE);
        mEditorGroupID = mSharedPreferencesGroupID.edit();

        mSharedPreferencesGroupIDGETMETHOD = activity.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, activity.MODE_PRIVATE);
        mEditorGroupIDGETMETHOD = mSharedPreferencesGroupIDGETMETHOD.edit();

        mSharedPreferencesZopimKey = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, activity.MODE_PRIVATE);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();

        mSharedPreferencesZopimGuest = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_GUEST, activity.MODE_PRIVATE);
        mEditorZopimGuest = mSharedPreferencesZopimGuest.edit();
        mSharedPreferencesLangDate = activity.getSharedPreferences("changelangpref",activity.MODE_PRIVATE);
        mEditorLangDate = mSharedPreferencesLangDate.edit();
        if (mSharedPreferencesLangDate!= null){
            // The last language-change date string, or empty when none was saved.
            mStringLangDate=  mSharedPreferencesLangDate.getString("dateval","");
        }

        // The language code and the language file name come from the same file. An empty file name
        // falls back just below.
        sharedPreferencesLanguage = activity.getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", activity.MODE_PRIVATE);
        if (sharedPreferencesLanguage != null) {
            mSelectedLanguage = sharedPreferencesLanguage.getString("", "");
            mSelectedLanguageFile = sharedPreferencesLanguage.getString("langfile","");
        }
        // A missing or empty language file name becomes en.json.
        if (mSelectedLanguageFile.equalsIgnoreCase("")){
            mSelectedLanguageFile = "en.json";
        }

        mSharedPreferencesPullToRefresh = activity.getSharedPreferences("pulltorefresh",activity.MODE_PRIVATE);
        // The pull-to-refresh file receives the server value, or "1", once the version reply
        // arrives.
        mEditorPullToRefresh = mSharedPreferencesPullToRefresh.edit();
        // Check Internet Connection Available or not ,If not means show the alert dialog
        if (!commonHelper.check_Internet(activity)) {
            // Without a connection no request is made. The dialog cannot be cancelled, and its
            // only action closes the activity.
            Dialog alertDialog = new SweetAlertDialogSingleButton(activity)
                    .setContentText(languageData.getCheckinternet())
                    .setConfirmText(languageData.getOk())
                    .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialogSingleButton sweetAlertDialogSingleButton) {
                            sweetAlertDialogSingleButton.dismissWithAnimation();
                            activity.finish();
                        }
                    });
            // setCancelable(false) stops back presses and outside taps from dismissing the dialog,
            // so the button is the only way out.
            alertDialog.setCancelable(false);
            alertDialog.show();

        } else {
            // restartLoader with id 0 discards any earlier loader with that id and runs
            // GetVersionInfoExecutor off the main thread, without a progress dialog. The currency
            // request later reuses id 0, which is why onLoadFinished destroys this loader first.
            activity.getLoaderManager().restartLoader(0, null,
                    new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                        public Loader<TaskExecutor> onCreateLoader(int id,
                                                                   Bundle args) {

                            // The executor stores its result in versionInfoResponse rather than
                            // returning it through the loader.
                            TaskExecutor exec = new GetVersionInfoExecutor(
                                    activity, null);
                            Loader<TaskExecutor> loader = new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(
                                    activity, exec);

                            return loader;
                        }

                        // Runs on the main thread after the request, and reads versionInfoResponse
                        // instead of data. There are four outcomes. Status "1" with a base URL
                        // applies the settings and continues. Status "1" without a base URL shows
                        // the exit dialog. Any other status shows the server message and closes
                        // the activity. No reply moves on to the next fallback URL. An exception
                        // anywhere here is printed, and the launch stops at the point where it
                        // failed.
                        public void onLoadFinished(Loader<TaskExecutor> loader,
                                                   TaskExecutor data) {
                            try {
                                // Destroying loader 0 first lets both the retry and the later
                                // currency request restart id 0 with a fresh loader.
                                activity.getLoaderManager()
                                        .destroyLoader(0);

                                // A missing reply and a reply with a null status are treated the
                                // same way: both go to the retry branch at the end.
                                if (versionInfoResponse != null
                                        && versionInfoResponse
                                        .getStatus() != null) {
                                    if (versionInfoResponse
                                            .getStatus().equalsIgnoreCase(
                                                    "1")) {
                                        // The reply data is cast to AppVersionVO. A different type
                                        // throws ClassCastException, which the outer catch only
                                        // prints.
                                        appVersionData = (AppVersionVO) versionInfoResponse
                                                .getData();
                                        if (appVersionData != null
                                                && appVersionData
                                                .getBaseurl() != null
                                                && !appVersionData
                                                .getBaseurl()
                                                .equalsIgnoreCase("")) {
                                            // Builds the versioned API root from the base URL and
                                            // the stable version, with dots in the version turned
                                            // into underscores.
                                            String Version_FinalVersioncode = "";
                                            // Bucket URL: drop the trailing character and append "_<stable version>/"
                                            if (Tags.bln_App_Live_OR_S3Test) {
                                                // Example: with base "abc/" and stable version
                                                // "2.1", this branch drops the last character and
                                                // gives "abc" + "_" + "2_1" + "/" = "abc_2_1/". The
                                                // other branch keeps the whole base, so "abc" gives
                                                // "abc/api_2_1/". The empty check above keeps length
                                                // minus one from going negative.
                                                Version_FinalVersioncode = (appVersionData
                                                        .getBaseurl()
                                                        .substring(
                                                                0,
                                                                appVersionData
                                                                        .getBaseurl()
                                                                        .length() - 1)
                                                        + "_"
                                                        + appVersionData
                                                        .getStable_version()
                                                        .replace(
                                                                ".",
                                                                "_") + "/");

                                            } else {
                                                // Live URL: append "/api_<stable version>/"
                                                Version_FinalVersioncode = (appVersionData
                                                        .getBaseurl()
                                                        .substring(
                                                                0,
                                                                appVersionData
                                                                        .getBaseurl()
                                                                        .length())
                                                        + "/api_"
                                                        + appVersionData
                                                        .getStable_version()
                                                        .replace(
                                                                ".",
                                                                "_") + "/");
                                            }
                                            Utility.debugger("jvs Version Final...."+Version_FinalVersioncode);
                                            // Every request built on NEW_CRM1_URL, including the
                                            // currency call started from fetchHomeData, now
                                            // targets this versioned root.
                                            AllURL.NEW_CRM1_URL = Version_FinalVersioncode;
                                            // Method names are suffixed with the stable API version
                                            Tags.str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = appVersionData.getStable_version();
                                            // Method file names gain the same suffix:
                                            // "getinfo.php" with version "2.1" becomes
                                            // "getinfo_2_1.php". String.replace changes every
                                            // occurrence of ".php" in the name, not just the last
                                            // one.
                                            AllURL.GET_INFO_METHOD_VERSION = AllURL.GET_INFO_METHOD.replace(".php","_"+appVersionData.getStable_version().replace(".","_")+".php");
                                            AllURL.ORDER_METHOD_VERSION = AllURL.ORDER_METHOD.replace(".php","_"+appVersionData.getStable_version().replace(".","_")+".php");
                                            // The theme and the versioned root are committed
                                            // together. Tags.AppTheme is read back from this file
                                            // further down.
                                            mEditorDialogTheme.putString(Tags.THEME,appVersionData.getApp_theme());
                                            mEditorDialogTheme.putString(Tags.CRMURL,Version_FinalVersioncode);
                                            mEditorDialogTheme.commit();
                                            Log.v("log_tag",
                                                    "Version appVersionVO.getGroup_id() "
                                                            + appVersionData
                                                            .getGroup_id());
                                            // The group id goes into two separate files under
                                            // different keys, so readers of either file see the
                                            // same value.
                                            mEditorGroupID.putString(
                                                    Tags.GROUP_ID,
                                                    appVersionData
                                                            .getGroup_id());
                                            mEditorGroupID.commit();

                                            mEditorGroupIDGETMETHOD.putString(
                                                    Tags.GROUP_ID_GET_METHOD,
                                                    appVersionData
                                                            .getGroup_id());
                                            mEditorGroupIDGETMETHOD.commit();

                                            // Most settings below follow one pattern. A value from
                                            // the server is stored under a fixed key in the
                                            // mEditorZopimKey file, and a missing value stores an
                                            // empty string, so a value from an earlier launch
                                            // never survives. For keys like this one, an empty
                                            // server value also stores an empty string, which
                                            // gives the same result as the branch that copies it.
                                            if (appVersionData.getShopify() != null){
                                                if (!appVersionData.getShopify().equalsIgnoreCase("")) {
                                                    mEditorZopimKey.putString(
                                                            "shopify",
                                                            appVersionData.getShopify());
                                                    // Each key is followed by its own commit, which runs
                                                    // synchronously, so every write is on disk before
                                                    // the next key is handled.
                                                    mEditorZopimKey.commit();
                                                } else {
                                                    mEditorZopimKey.putString("shopify", "");
                                                    mEditorZopimKey.commit();
                                                }
                                            } else {
                                                mEditorZopimKey.putString("shopify", "");
                                                mEditorZopimKey.commit();
                                            }

                                            // stable_version is also stored as text for later
                                            // readers. The URL building above already used the
                                            // in-memory value.
                                            if (appVersionData.getStable_version() != null){
                                                    mEditorZopimKey.putString(
                                                            "stable_version",
                                                            appVersionData.getStable_version());
                                                    mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("stable_version", "");
                                                mEditorZopimKey.commit();
                                            }

                                            // The multilang key follows the same rule: a missing
                                            // or empty server value becomes an empty string.
                                            if (appVersionData.getMultilanguage() != null){
                                                if (!appVersionData.getMultilanguage().equalsIgnoreCase("")) {
                                                    mEditorZopimKey.putString(
                                                            "multilang",
                                                            appVersionData.getMultilanguage());
                                                    mEditorZopimKey.commit();
                                                } else {
                                                    mEditorZopimKey.putString("multilang", "");
                                                    mEditorZopimKey.commit();
                                                }
                                            } else {
                                                mEditorZopimKey.putString("multilang", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_gstname() != null){
                                                    mEditorZopimKey.putString(
                                                            "signup_gstname",
                                                            appVersionData.getSignup_gstname());
                                                    mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_gstname", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_gstname_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_gstname_required",
                                                        appVersionData.getSignup_gstname_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_gstname_required", "");
                                                mEditorZopimKey.commit();
                                            }


                                            // Stored under the key powerby, which is spelled
                                            // differently from the getter name. Any reader has to
                                            // use this exact key.
                                            if (appVersionData.getPoweredby() != null){
                                                if (!appVersionData.getPoweredby().equalsIgnoreCase("")){
                                                    mEditorZopimKey.putString("powerby",appVersionData.getPoweredby());
                                                    mEditorZopimKey.commit();
                                                }else{
                                                    mEditorZopimKey.putString("powerby","");
                                                    mEditorZopimKey.commit();
                                                }
                                            }else{
                                                mEditorZopimKey.putString("powerby","");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignupflag() != null){
                                                if (!appVersionData.getSignupflag().equalsIgnoreCase("")){
                                                    mEditorZopimKey.putString("signupflag",appVersionData.getSignupflag());
                                                    mEditorZopimKey.commit();
                                                }else{
                                                    mEditorZopimKey.putString("signupflag","");
                                                    mEditorZopimKey.commit();
                                                }
                                            }else{
                                                mEditorZopimKey.putString("signupflag","");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getEnable_leftmenu_brands() != null) {
                                                if (!appVersionData.getEnable_leftmenu_brands().equalsIgnoreCase("")) {
                                                    mEditorZopimKey.putString("enable_leftmenu_brands", appVersionData.getEnable_leftmenu_brands());
                                                    mEditorZopimKey.commit();
                                                } else {
                                                    mEditorZopimKey.putString("enable_leftmenu_brands", "");
                                                    mEditorZopimKey.commit();
                                                }
                                            } else {
                                                mEditorZopimKey.putString("enable_leftmenu_brands", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getEnable_leftmenu_manufacturer() != null) {
                                                if (!appVersionData.getEnable_leftmenu_manufacturer().equalsIgnoreCase("")) {
                                                    mEditorZopimKey.putString("enable_leftmenu_manufacturer", appVersionData.getEnable_leftmenu_manufacturer());
                                                    mEditorZopimKey.commit();
                                                } else {
                                                    mEditorZopimKey.putString("enable_leftmenu_manufacturer", "");
                                                    mEditorZopimKey.commit();
                                                }
                                            } else {
                                                mEditorZopimKey.putString("enable_leftmenu_manufacturer", "");
                                                mEditorZopimKey.commit();
                                            }


                                            // Stored under Tags.ZOPIMKEY in the same file, with
                                            // the same empty-string fallback.
                                            if (appVersionData.getZopimKey() != null){
                                                if (!appVersionData.getZopimKey().equalsIgnoreCase("")){
                                                    mEditorZopimKey.putString(Tags.ZOPIMKEY,appVersionData.getZopimKey());
                                                    mEditorZopimKey.commit();
                                                }else {
                                                    mEditorZopimKey.putString(Tags.ZOPIMKEY,"");
                                                    mEditorZopimKey.commit();
                                                }
                                            }else{
                                                mEditorZopimKey.putString(Tags.ZOPIMKEY,"");
                                                mEditorZopimKey.commit();
                                            }

                                            Utility.debugger("jvs pull refresh splash..."+appVersionData.getPull_to_refresh());
                                            // Unlike the other keys, a missing pull-to-refresh
                                            // value stores "1" rather than an empty string. An
                                            // empty server value is copied as it is.
                                            if (appVersionData.getPull_to_refresh() != null){
                                                mEditorPullToRefresh.putString("pulltorefreshkey",appVersionData.getPull_to_refresh());
                                                mEditorPullToRefresh.commit();
                                            }else{
                                                mEditorPullToRefresh.putString("pulltorefreshkey","1");
                                                mEditorPullToRefresh.commit();
                                            }

                                            // The guest setting goes to its own file under
                                            // Tags.ZOPIMGUEST, with the same empty-string
                                            // fallback.
                                            if (appVersionData.getZopimGuest() != null){
                                                if (!appVersionData.getZopimGuest().equalsIgnoreCase("")){
                                                    mEditorZopimGuest.putString(Tags.ZOPIMGUEST,appVersionData.getZopimGuest());
                                                    mEditorZopimGuest.commit();
                                                }else {
                                                    mEditorZopimGuest.putString(Tags.ZOPIMGUEST,"");
                                                    mEditorZopimGuest.commit();
                                                }
                                            }else {
                                                mEditorZopimGuest.putString(Tags.ZOPIMGUEST,"");
                                                mEditorZopimGuest.commit();
                                            }

                                            // The signup field settings from here on copy the
                                            // server text as it is, including an empty string.
                                            // Only null becomes an empty string.
                                            if (appVersionData.getSignup_address1() != null){
                                                    mEditorZopimKey.putString(
                                                            "signup_address1",
                                                            appVersionData.getSignup_address1());
                                                    mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_address1", "");
                                                mEditorZopimKey.commit();
                                            }
                                            if (appVersionData.getSignup_address2() != null){
                                                    mEditorZopimKey.putString(
                                                            "signup_address2",
                                                            appVersionData.getSignup_address2());
                                                    mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_address2", "");
                                                mEditorZopimKey.commit();
                                            }


                                            if (appVersionData.getBusiness_card() != null){
                                                mEditorZopimKey.putString(
                                                        "business_card",
                                                        appVersionData.getBusiness_card());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("business_card", "");
                                                mEditorZopimKey.commit();
                                            }
                                            // KYC fields
                                            if (appVersionData.getSignup_birth_date() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_birth_date",
                                                        appVersionData.getSignup_birth_date());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_birth_date", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_district() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_district",
                                                        appVersionData.getSignup_district());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_district", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_gender() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_gender",
                                                        appVersionData.getSignup_gender());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_gender", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getWebstore_popup_enabled() != null){
                                                mEditorZopimKey.putString(
                                                        "webstore_popup_enabled",
                                                        appVersionData.getWebstore_popup_enabled());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("webstore_popup_enabled", "");
                                                mEditorZopimKey.commit();
                                            }
                                            System.out.println("jvs state value ------>"+appVersionData.getSignup_state());
                                            if (appVersionData.getSignup_state() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_state",
                                                        appVersionData.getSignup_state());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_state", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_state_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_state_required",
                                                        appVersionData.getSignup_state_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_state_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_city() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_city",
                                                        appVersionData.getSignup_city());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_city", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_city_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_city_required",
                                                        appVersionData.getSignup_city_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_city_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_postcode() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_postcode",
                                                        appVersionData.getSignup_postcode());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_postcode", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_postcode_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_postcode_required",
                                                        appVersionData.getSignup_postcode_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_postcode_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_taxid() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_taxid",
                                                        appVersionData.getSignup_taxid());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_taxid", "");
                                                mEditorZopimKey.commit();
                                            }
                                            // tax_id is a separate key from signup_taxid and
                                            // signup_taxid_required, and all three are written on
                                            // every success reply.
                                            if (appVersionData.getTax_id() != null){
                                                mEditorZopimKey.putString(
                                                        "tax_id",
                                                        appVersionData.getTax_id());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("tax_id", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_taxid_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_taxid_required",
                                                        appVersionData.getSignup_taxid_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_taxid_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_language() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_language",
                                                        appVersionData.getSignup_language());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_language", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_language_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_language_required",
                                                        appVersionData.getSignup_language_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_language_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_billing() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_billing",
                                                        appVersionData.getSignup_billing());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_billing", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_billing_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_billing_required",
                                                        appVersionData.getSignup_billing_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_billing_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_shipping() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_shipping",
                                                        appVersionData.getSignup_shipping());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_shipping", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_shipping_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_shipping_required",
                                                        appVersionData.getSignup_shipping_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_shipping_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_fax() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_fax",
                                                        appVersionData.getSignup_fax());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_fax", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_fax_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_fax_required",
                                                        appVersionData.getSignup_fax_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_fax_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_business_type() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_business_type",
                                                        appVersionData.getSignup_business_type());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_business_type", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_business_type_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_business_type_required",
                                                        appVersionData.getSignup_business_type_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_business_type_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_website() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_website",
                                                        appVersionData.getSignup_website());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_website", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_website_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_website_required",
                                                        appVersionData.getSignup_website_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_website_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_customer_code() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_customer_code",
                                                        appVersionData.getSignup_customer_code());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_customer_code", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignup_customer_code_required() != null){
                                                mEditorZopimKey.putString(
                                                        "signup_customer_code_required",
                                                        appVersionData.getSignup_customer_code_required());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("signup_customer_code_required", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getShow_product_specification() != null){
                                                mEditorZopimKey.putString(
                                                        "show_product_specification",
                                                        appVersionData.getShow_product_specification());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("show_product_specification", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getEnable_social_media() != null){
                                                mEditorZopimKey.putString(
                                                        "enable_social_media",
                                                        appVersionData.getEnable_social_media());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("enable_social_media", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getShow_nofity_price_drop() != null){
                                                mEditorZopimKey.putString(
                                                        "show_nofity_price_drop",
                                                        appVersionData.getShow_nofity_price_drop());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("show_nofity_price_drop", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getShow_multiple_coupons() != null){
                                                mEditorZopimKey.putString(
                                                        "show_multiple_coupons",
                                                        appVersionData.getShow_multiple_coupons());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("show_multiple_coupons", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getLogin_with_otp() != null){
                                                mEditorZopimKey.putString(
                                                        "login_with_otp",
                                                        appVersionData.getLogin_with_otp());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("login_with_otp", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getShow_referral_code() != null){
                                                mEditorZopimKey.putString(
                                                        "show_referral_code",
                                                        appVersionData.getShow_referral_code());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("show_referral_code", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getWallet_feature() != null){
                                                mEditorZopimKey.putString(
                                                        "wallet_feature",
                                                        appVersionData.getWallet_feature());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("wallet_feature", "");
                                                mEditorZopimKey.commit();
                                            }

                                            // Company name, sales representative, help us
                                            if (appVersionData.getCompanyname() != null){
                                                // These key names carry an enable_ prefix that the
                                                // getters lack; for example, getCompanyname is
                                                // stored as enable_companyname.
                                                mEditorZopimKey.putString(
                                                        "enable_companyname",
                                                        appVersionData.getCompanyname());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("enable_companyname", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSalesrepresentative() != null){
                                                mEditorZopimKey.putString(
                                                        "enable_salesrepresentative",
                                                        appVersionData.getSalesrepresentative());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("enable_salesrepresentative", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getHelpus() != null){
                                                mEditorZopimKey.putString(
                                                        "enable_helpus",
                                                        appVersionData.getHelpus());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("enable_helpus", "");
                                                mEditorZopimKey.commit();
                                            }

                                            // Resale id certificate, Pancard, Agent name, Mobile number

                                            if (appVersionData.getResaleid() != null){
                                                mEditorZopimKey.putString(
                                                        "enable_resaleid",
                                                        appVersionData.getResaleid());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("enable_resaleid", "");
                                                mEditorZopimKey.commit();
                                            }

                                            // Stored as enable_resaleidcertificate from
                                            // getResalecertificate. The key and getter names
                                            // differ here too.
                                            if (appVersionData.getResalecertificate() != null){
                                                mEditorZopimKey.putString(
                                                        "enable_resaleidcertificate",
                                                        appVersionData.getResalecertificate());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("enable_resaleidcertificate", "");
                                                mEditorZopimKey.commit();
                                            }

                                            //SKU enabled
                                            if (appVersionData.getSkuenable() != null){
                                                mEditorZopimKey.putString(
                                                        "skuenabled",
                                                        appVersionData.getSkuenable());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("skuenabled", "");
                                                mEditorZopimKey.commit();
                                            }

                                            //SKU name
                                            if (appVersionData.getSkuname() != null){
                                                mEditorZopimKey.putString(
                                                        "skuname",
                                                        appVersionData.getSkuname());
                                                mEditorZopimKey.commit();
                                            } else {
                                                // This is the only signup-style key with a non-empty
                                                // fallback: a missing SKU name stores "Item #".
                                                mEditorZopimKey.putString("skuname", "Item #");
                                                mEditorZopimKey.commit();
                                            }

                                            // Pancard
                                            if (appVersionData.getPancard() != null){
                                                mEditorZopimKey.putString(
                                                        "Pancard",
                                                        appVersionData.getPancard());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("Pancard", "");
                                                mEditorZopimKey.commit();
                                            }

                                            // PancardRequire
                                            if (appVersionData.getPancardRequire() != null){
                                                mEditorZopimKey.putString(
                                                        "PancardRequire",
                                                        appVersionData.getPancardRequire());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("PancardRequire", "");
                                                mEditorZopimKey.commit();
                                            }
                                            // Agent Name
                                            if (appVersionData.getSignupAgentName() != null){
                                                mEditorZopimKey.putString(
                                                        "AgentName",
                                                        appVersionData.getSignupAgentName());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("AgentName", "");
                                                mEditorZopimKey.commit();
                                            }

                                            // The key is spelled AgentNameRequre. Reading code
                                            // must use that exact spelling, or it gets its own
                                            // default value.
                                            if (appVersionData.getSignupAgentNameRequire() != null){
                                                mEditorZopimKey.putString(
                                                        "AgentNameRequre",
                                                        appVersionData.getSignupAgentNameRequire());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("AgentNameRequre", "");
                                                mEditorZopimKey.commit();
                                            }
                                            // Agent mobile No
                                            if (appVersionData.getSignupAgentMobileNo() != null){
                                                mEditorZopimKey.putString(
                                                        "AgentMobNo",
                                                        appVersionData.getSignupAgentMobileNo());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("AgentMobNo", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignupAgentMobileNoRequire() != null){
                                                mEditorZopimKey.putString(
                                                        "AgentMobNoRequire",
                                                        appVersionData.getSignupAgentMobileNoRequire());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("AgentMobNoRequire", "");
                                                mEditorZopimKey.commit();
                                            }
                                            // Pancard Choose

                                            if (appVersionData.getSignupPancardChoose() != null){
                                                mEditorZopimKey.putString(
                                                        "AgentPancardChoose",
                                                        appVersionData.getSignupPancardChoose());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("AgentPancardChoose", "");
                                                mEditorZopimKey.commit();
                                            }

                                            if (appVersionData.getSignupPancardChooseRequire() != null){
                                                mEditorZopimKey.putString(
                                                        "AgentPancardChooseRequire",
                                                        appVersionData.getSignupPancardChooseRequire());
                                                mEditorZopimKey.commit();
                                            } else {
                                                mEditorZopimKey.putString("AgentPancardChooseRequire", "");
                                                mEditorZopimKey.commit();
                                            }


                                            // APP AUTO LOGOUT
                                            if (appVersionData.getAppAutoLogout() != null) {
                                                // The auto-logout, red-offer, WSP-price,
                                                // payment-comment, chat and category-image settings
                                                // each go to their own preference file rather than
                                                // the shared one. Each is stored as text, with an
                                                // empty-string fallback.
                                                mEditorAutoLogout.putString("AutoLogout", appVersionData.getAppAutoLogout());
                                                mEditorAutoLogout.commit();
                                            } else {
                                                mEditorAutoLogout.putString("AutoLogout", "");
                                                mEditorAutoLogout.commit();
                                            }

                                            // Hide red offer price
                                            if (appVersionData.getRedPriceHideOffer() != null) {
                                                mEditorHideRedOffer.putString("HideRedOffer", appVersionData.getRedPriceHideOffer());
                                                mEditorHideRedOffer.commit();
                                            } else {
                                                mEditorHideRedOffer.putString("HideRedOffer", "");
                                                mEditorHideRedOffer.commit();
                                            }

                                            // Hide WSP price
                                            if (appVersionData.getShowWSPPrice() != null) {
                                                mEditorHidePrice.putString("HidePrice", appVersionData.getShowWSPPrice());
                                                mEditorHidePrice.commit();
                                            } else {
                                                mEditorHidePrice.putString("HidePrice", "");
                                                mEditorHidePrice.commit();
                                            }

                                            // Main price label
                                            if (appVersionData.getMainPrice_Text() != null) {
                                                // Builds the price label with a trailing colon and
                                                // space: "Retail" becomes "Retail: ", and null or
                                                // empty gives "MRP: ". The label is kept only in a
                                                // static field, so it is rebuilt on every launch.
                                                if (appVersionData.getMainPrice_Text().equalsIgnoreCase("")){
                                                    Tags.PRICE_MRP = "MRP: ";
                                                }else{
                                                    Tags.PRICE_MRP = appVersionData.getMainPrice_Text()+": ";
                                                }
                                            } else {
                                                Tags.PRICE_MRP = "MRP: ";
                                            }

                                            // Price WSP
                                            if (appVersionData.getWSPPrice_Text() != null) {
                                                // The WSP label follows the same rule, with "WSP: "
                                                // as the fallback.
                                                if (appVersionData.getWSPPrice_Text().equalsIgnoreCase("")){
                                                    Tags.PRICE_WSP = "WSP: ";
                                                }else{
                                                    Tags.PRICE_WSP = appVersionData.getWSPPrice_Text()+": ";
                                                }
                                            } else {
                                                Tags.PRICE_WSP = "WSP: ";
                                            }

                                            // Hide payment comment box
                                            if (appVersionData.getHideCommentBox() != null) {
                                                mEditorHideComment.putString("HidePaymentComment", appVersionData.getHideCommentBox());
                                                mEditorHideComment.commit();
                                            } else {
                                                mEditorHideComment.putString("HidePaymentComment", "");
                                                mEditorHideComment.commit();
                                            }


                                            // Hide chat box on Home page
                                            if (appVersionData.getHideChatBox_HomePage() != null) {
                                                mEditorHideChatHomePage.putString("HideChatHomePage", appVersionData.getHideChatBox_HomePage());
                                                mEditorHideChatHomePage.commit();
                                            } else {
                                                mEditorHideChatHomePage.putString("HideChatHomePage", "");
                                                mEditorHideChatHomePage.commit();
                                            }

                                            // Show / hide Home page Category Image
                                            if (appVersionData.getShowCategoryImage() != null) {
                                                mEditorShowCategoryImage.putString("ShowCategoryImage", appVersionData.getShowCategoryImage());
                                                mEditorShowCategoryImage.commit();
                                            } else {
                                                mEditorShowCategoryImage.putString("ShowCategoryImage", "");
                                                mEditorShowCategoryImage.commit();
                                            }

                                            // Show/Hide Barcode image in search Page
                                            if (appVersionData.getEnableBarcodeSearchPage() != null) {
                                                // Most flags from here on are parsed one way: null,
                                                // empty or "0" means off, and any other text means
                                                // on. This one is inverted. An enabled barcode
                                                // setting sets bln_RemoveBarcodeImage to false, so
                                                // "1" keeps the image, while "0", empty or null
                                                // remove it.
                                                if (!appVersionData.getEnableBarcodeSearchPage().equalsIgnoreCase("") && !appVersionData.getEnableBarcodeSearchPage().equalsIgnoreCase("0")) {
                                                    Tags.bln_RemoveBarcodeImage = false;
                                                } else {
                                                    Tags.bln_RemoveBarcodeImage = true;
                                                }
                                            } else {
                                                Tags.bln_RemoveBarcodeImage = true;
                                            }

                                            // Increase the product List Page Grid size
                                            if (appVersionData.getIncreaseGridviewCellSize() != null) {
                                                // Example of the common rule: "1" or any other
                                                // non-zero text sets the flag true, and "0", "" or
                                                // null set it false.
                                                if (!appVersionData.getIncreaseGridviewCellSize().equalsIgnoreCase("") && !appVersionData.getIncreaseGridviewCellSize().equalsIgnoreCase("0")) {
                                                    Tags.Gridview_ImageSize_Increase = true;
                                                } else {
                                                    Tags.Gridview_ImageSize_Increase = false;
                                                }
                                            } else {
                                                Tags.Gridview_ImageSize_Increase = false;
                                            }

                                            //Show /Hide WSP Price
                                            if (appVersionData.getShow_WSP_PPRICE() != null) {
                                                if (!appVersionData.getShow_WSP_PPRICE().equalsIgnoreCase("") && !appVersionData.getShow_WSP_PPRICE().equalsIgnoreCase("0")) {
                                                    Tags.bln_Show_WSP_Price = true;
                                                } else {
                                                    Tags.bln_Show_WSP_Price = false;
                                                }
                                            } else {
                                                Tags.bln_Show_WSP_Price = false;
                                            }

                                            //Show /Hide Share with other Options
                                            if (appVersionData.getShow_ShareWith_Other_Options() != null) {
                                                if (!appVersionData.getShow_ShareWith_Other_Options().equalsIgnoreCase("") && !appVersionData.getShow_ShareWith_Other_Options().equalsIgnoreCase("0")) {
                                                    Tags.bln_Share_With_Other_Options = true;
                                                } else {
                                                    Tags.bln_Share_With_Other_Options = false;
                                                }
                                            } else {
                                                Tags.bln_Share_With_Other_Options = false;
                                            }


                                            //Show /Hide Share Price with Discount
                                            if (appVersionData.getShare_Price_With_Discount() != null) {
                                                // Inverted: an enabled value such as "1" sets
                                                // bln_Share_Price_Discount to false, while "0",
                                                // empty or null set it to true.
                                                if (!appVersionData.getShare_Price_With_Discount().equalsIgnoreCase("") && !appVersionData.getShare_Price_With_Discount().equalsIgnoreCase("0")) {
                                                    Tags.bln_Share_Price_Discount = false;
                                                } else {
                                                    Tags.bln_Share_Price_Discount = true;
                                                }
                                            } else {
                                                Tags.bln_Share_Price_Discount = true;
                                            }

                                            //Show /Hide Same As Billing Address
                                            if (appVersionData.getSameAsBillingAddress() != null) {
                                                if (!appVersionData.getSameAsBillingAddress().equalsIgnoreCase("") && !appVersionData.getSameAsBillingAddress().equalsIgnoreCase("0")) {
                                                    Tags.bln_SameAs_Billing_Address = true;
                                                } else {
                                                    Tags.bln_SameAs_Billing_Address = false;
                                                }
                                            } else {
                                                Tags.bln_SameAs_Billing_Address = false;
                                            }

                                            //Show /Hide GST IN All Pages
                                            if (appVersionData.getShow_GST_AllPages() != null) {
                                                if (!appVersionData.getShow_GST_AllPages().equalsIgnoreCase("") && !appVersionData.getShow_GST_AllPages().equalsIgnoreCase("0")) {
                                                    Tags.bln_GSTINAllPages = true;
                                                } else {
                                                    Tags.bln_GSTINAllPages = false;
                                                }
                                            } else {
                                                Tags.bln_GSTINAllPages = false;
                                            }

                                            // Variant spinner, price and stock display behaviour
                                            if (appVersionData.getTamboli_Behaviour() != null) {
                                                // One server switch drives eight static display
                                                // flags together. Enabled sets all eight true, and
                                                // "0", empty or null set all eight false, so they
                                                // always end up with the same value.
                                                if (!appVersionData.getTamboli_Behaviour().equalsIgnoreCase("") && !appVersionData.getTamboli_Behaviour().equalsIgnoreCase("0")) {
                                                    Tags.bln_Spinner_NameOnly = true;
                                                    Tags.bln_Spinner_WithColor = true;
                                                    Tags.bln_SpinnerSelection_PriceComeToMain = true;
                                                    Tags.TAG_ONLY_PRICE = true;
                                                    Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE = true;
                                                   Tags. TAG_PRICE_DISPLAY_ANOTHER_USER =true;
                                                    Tags.bln_OutOfStockDisplayToAllPage =true;
                                                    Tags.bln_InStockQtyDisplay = true;
                                                } else {
                                                    Tags.bln_Spinner_NameOnly = false;
                                                    Tags.bln_Spinner_WithColor = false;
                                                    Tags.bln_SpinnerSelection_PriceComeToMain = false;
                                                    Tags.TAG_ONLY_PRICE = false;
                                                    Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE = false;
                                                    Tags.TAG_PRICE_DISPLAY_ANOTHER_USER =false;
                                                    Tags.bln_OutOfStockDisplayToAllPage =false;
                                                    Tags.bln_InStockQtyDisplay = false;
                                                }
                                            } else {
                                                Tags.bln_Spinner_NameOnly = false;
                                                Tags.bln_Spinner_WithColor = false;
                                                Tags.bln_SpinnerSelection_PriceComeToMain = false;
                                                Tags.TAG_ONLY_PRICE = false;
                                                Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE = false;
                                                Tags.TAG_PRICE_DISPLAY_ANOTHER_USER =false;
                                                Tags.bln_OutOfStockDisplayToAllPage =false;
                                                Tags.bln_InStockQtyDisplay = false;
                                            }

                                            // Variant spinner on each product listing row
                                            if (appVersionData.getShowSpinner_Varient() != null) {
                                                // One value drives two flags together: the per-row
                                                // spinner and the variant options.
                                                if (!appVersionData.getShowSpinner_Varient().equalsIgnoreCase("") && !appVersionData.getShowSpinner_Varient().equalsIgnoreCase("0")) {
                                                    Tags.Spinner_Needed_ProductListingPage_EachRow = true;
                                                    Tags.ShowWarient_Options =true;
                                                } else {
                                                    Tags.Spinner_Needed_ProductListingPage_EachRow = false;
                                                    Tags.ShowWarient_Options =false;
                                                }
                                            } else {
                                                Tags.Spinner_Needed_ProductListingPage_EachRow = false;
                                                Tags.ShowWarient_Options =false;
                                            }

                                            // Category needed Or Not in Product listing Page
                                            if (appVersionData.getShowCategoryInProductListingPage() != null) {
                                                // The category and subcategory flags for the listing
                                                // page always move together.
                                                if (!appVersionData.getShowCategoryInProductListingPage().equalsIgnoreCase("") && !appVersionData.getShowCategoryInProductListingPage().equalsIgnoreCase("0")) {
                                                    Tags.CategoryNeeded_OnProductListingPage = true;
                                                    Tags.SUB_Category_Needed_OnProductListingPage = true;
                                                } else {
                                                    Tags.CategoryNeeded_OnProductListingPage = false;
                                                    Tags.SUB_Category_Needed_OnProductListingPage = false;

                                                }
                                            } else {
                                                Tags.CategoryNeeded_OnProductListingPage = false;
                                                Tags.SUB_Category_Needed_OnProductListingPage = false;
                                            }

                                            // Decimal point display
                                            if (appVersionData
                                                    .getShowdecimalformate() != null) {
                                                if (appVersionData
                                                        .getShowdecimalformate() != null) {

                                                    // Decimal display is on for any value other than
                                                    // null, empty or "0".
                                                    if (!appVersionData
                                                            .getShowdecimalformate().equalsIgnoreCase("")
                                                            && !appVersionData
                                                            .getShowdecimalformate().equalsIgnoreCase("0")) {
                                                        Tags.bln_DecimalPointShow = true;
                                                    } else {
                                                        Tags.bln_DecimalPointShow = false;
                                                    }

                                                } else {
                                                    Tags.bln_DecimalPointShow = false;
                                                }
                                            } else {
                                                Tags.bln_DecimalPointShow = false;
                                            }

                                            // Total saving display at checkout
                                            if (appVersionData.getTotalSavingCheckout() != null) {
                                                // Unlike the other flags, only the exact value "1"
                                                // matters here. "1" sets bln_TotalSaving false, any
                                                // other text including "0" or "" sets it true, and
                                                // null sets it false.
                                                if (appVersionData.getTotalSavingCheckout().equalsIgnoreCase("1")) {
                                                    Tags.bln_TotalSaving = false;
                                                } else {
                                                    Tags.bln_TotalSaving = true;
                                                }
                                            } else {
                                                Tags.bln_TotalSaving = false;
                                            }

                                            // Signup fields mandatory If Enabled
                                            if (appVersionData.getRequiredFieldSignup() != null) {
                                                // The signup required-fields flag follows the common
                                                // rule.
                                                if (!appVersionData.getRequiredFieldSignup().equalsIgnoreCase("") && !appVersionData.getRequiredFieldSignup().equalsIgnoreCase("0")) {
                                                    Tags.bln_RequiredFieldSignup = true;

                                                } else {
                                                    Tags.bln_RequiredFieldSignup = false;
                                                }
                                            } else {
                                                Tags.bln_RequiredFieldSignup = false;
                                            }

                                            // Order cancel Comment box is Mandatory or Not
                                            if (appVersionData.getRequredOrderCancel() != null) {
                                                if (!appVersionData.getRequredOrderCancel().equalsIgnoreCase("") && !appVersionData.getRequredOrderCancel().equalsIgnoreCase("0")) {
                                                    Tags.bln_OrderCancelComment = true;

                                                } else {
                                                    Tags.bln_OrderCancelComment = false;
                                                }
                                            } else {
                                                Tags.bln_OrderCancelComment = false;
                                            }

                                            // Wallet Withdrawal request dates
                                            if (appVersionData.getWallet_WithdrawDate() != null) {
                                                // The withdrawal date text is stored as given, and
                                                // null becomes an empty string.
                                                Tags.str_Wallet_Date = appVersionData.getWallet_WithdrawDate();
                                            } else {
                                                Tags.str_Wallet_Date = "";
                                            }

                                            // Stock Minimum Order
                                            if (appVersionData.getStock_MinOrder() != null) {
                                                // Inverted: an enabled minimum-order value sets
                                                // MinSTOCKOrder to false, while "0", empty or null
                                                // set it to true.
                                                if (!appVersionData.getStock_MinOrder().equalsIgnoreCase("") && !appVersionData.getStock_MinOrder().equalsIgnoreCase("0")) {
                                                    Tags.MinSTOCKOrder = false;
                                                } else {
                                                    Tags.MinSTOCKOrder = true;
                                                }
                                            } else {
                                                Tags.MinSTOCKOrder = true;
                                            }


                                            // Multiple products message on Product List Page
                                            if (appVersionData.getShowFashionMsgMultiple() != null) {
                                                if (!appVersionData.getShowFashionMsgMultiple().equalsIgnoreCase("") && !appVersionData.getShowFashionMsgMultiple().equalsIgnoreCase("0")) {
                                                    Tags.ShowAnoraFashionMultiple = true;
                                                } else {
                                                    Tags.ShowAnoraFashionMultiple = false;
                                                }
                                            } else {
                                                Tags.ShowAnoraFashionMultiple = false;
                                            }

                                            // Minimum Wallet Amount
                                            if (appVersionData.getMin_Wallet_Amount() != null) {
                                                // The minimum wallet amount is kept as text, and
                                                // null becomes an empty string.
                                                Tags.str_Wallet_Min_Amount = appVersionData.getMin_Wallet_Amount();
                                            } else {
                                                Tags.str_Wallet_Min_Amount = "";
                                            }

                                            // Watsapp Chat
                                            if (appVersionData.getWatsappChat() != null) {
                                                if (!appVersionData.getWatsappChat().equalsIgnoreCase("") && !appVersionData.getWatsappChat().equalsIgnoreCase("0")) {
                                                    Tags.bln_WatsappChat = true;
                                                } else {
                                                    Tags.bln_WatsappChat = false;
                                                }
                                            } else {
                                                Tags.bln_WatsappChat = false;
                                            }
                                            // Watsapp Chat No

                                            if (appVersionData.getWatsappChatNo() != null && Tags.bln_WatsappChat) {
                                                // The number is copied only when chat is enabled and
                                                // the number is present. Otherwise
                                                // Tags.str_WatsappChatNo keeps whatever it held
                                                // before.
                                                Tags.str_WatsappChatNo = appVersionData.getWatsappChatNo();
                                            }

                                            // Two Store Needed or Not
                                            if (appVersionData.getMultoStore() != null) {
                                                // This flag turns on the store path. runOnUIThread,
                                                // the store list saved below and the extra passed to
                                                // MainActivity all depend on bln_TwoStoreNeeded.
                                                if (!appVersionData.getMultoStore().equalsIgnoreCase("") && !appVersionData.getMultoStore().equalsIgnoreCase("0")) {
                                                    Tags.bln_TwoStoreNeeded = true;
                                                } else {
                                                    Tags.bln_TwoStoreNeeded = false;
                                                }
                                            } else {
                                                Tags.bln_TwoStoreNeeded = false;
                                            }

                                            // Multi Store Country Code Value
                                            if (appVersionData.getMultiStoreCountry() != null) {
                                                if (!appVersionData.getMultiStoreCountry().equalsIgnoreCase("") && !appVersionData.getMultiStoreCountry().equalsIgnoreCase("0")) {
                                                    // Any value other than empty or "0" is copied as the
                                                    // country code. Otherwise the code is cleared.
                                                    Tags.str_CountryCodeWithIPBased = appVersionData.getMultiStoreCountry();
                                                } else {
                                                    Tags.str_CountryCodeWithIPBased = "";
                                                }
                                            } else {
                                                Tags.str_CountryCodeWithIPBased = "";
                                            }


                                            // Load Category Values EveryTime Needed Or Not
                                            if (appVersionData.getLoadCategoryEveryTime() != null) {
                                                if (!appVersionData.getLoadCategoryEveryTime().equalsIgnoreCase("") && !appVersionData.getLoadCategoryEveryTime().equalsIgnoreCase("0")) {
                                                    Tags.bln_GetCategoryAllTime = true;
                                                } else {
                                                    Tags.bln_GetCategoryAllTime = false;
                                                }
                                            } else {
                                                Tags.bln_GetCategoryAllTime = false;
                                            }

                                            // ZipCode In Product Details Page
                                            if (appVersionData.getShowZipCodeProductDetails() != null) {
                                                // Only "0" turns the zip-code flag on, and null also
                                                // turns it on. Any other value, including empty,
                                                // turns it off. Example: "0" gives true and "1"
                                                // gives false.
                                                if (appVersionData.getShowZipCodeProductDetails().equalsIgnoreCase("0")) {
                                                    Tags.bln_ZipcodeProductDetails = true;
                                                }  else {
                                                    Tags.bln_ZipcodeProductDetails = false;
                                                }
                                            } else {
                                                Tags.bln_ZipcodeProductDetails = true;
                                            }
                                            // Order Return Policy In Product Details Page
                                            if (appVersionData.getShowOrderReturnable() != null) {
                                                // Inverted: an enabled value sets the return-policy
                                                // flag to false, while "0", empty or null set it to
                                                // true.
                                                if (!appVersionData.getShowOrderReturnable().equalsIgnoreCase("") && !appVersionData.getShowOrderReturnable().equalsIgnoreCase("0")) {
                                                    Tags.bln_OrderReturnPolicy_ProductDetails = false;
                                                }  else {
                                                    Tags.bln_OrderReturnPolicy_ProductDetails = true;
                                                }
                                            } else {
                                                Tags.bln_OrderReturnPolicy_ProductDetails = true;
                                            }

                                            // Show/Hide Extra Field in Register
                                            if (appVersionData.getRegisterExtraField() != null) {
                                                // The extra-field value also serves as its text. An
                                                // enabled value both sets bln_ExtraField and is
                                                // stored in str_RegisterExtraField. Otherwise both
                                                // are cleared.
                                                if (!appVersionData.getRegisterExtraField().equalsIgnoreCase("") && !appVersionData.getRegisterExtraField().equalsIgnoreCase("0")) {
                                                    Tags.bln_ExtraField = true;
                                                    Tags.str_RegisterExtraField =  appVersionData.getRegisterExtraField();
                                                }  else {
                                                    Tags.bln_ExtraField = false;
                                                    Tags.str_RegisterExtraField = "";
                                                }
                                            } else {
                                                Tags.bln_ExtraField = false;
                                                Tags.str_RegisterExtraField = "";
                                            }


                                            // Variant listing on Product Details Page
                                            if (appVersionData.getProductDetails_Varient() != null) {
                                                if (!appVersionData.getProductDetails_Varient().equalsIgnoreCase("") && !appVersionData.getProductDetails_Varient().equalsIgnoreCase("0")) {
                                                    Tags.Listing_Varient_Product_DetailsPage = true;
                                                }  else {
                                                    Tags.Listing_Varient_Product_DetailsPage = false;
                                                }
                                            } else {
                                                Tags.Listing_Varient_Product_DetailsPage = false;
                                            }

                                            // With two stores, the store list is serialized with
                                            // Gson and saved for Store_DefaultValue to read back.
                                            // A null list is written as the JSON text null, which
                                            // parses back to a null list and so counts as no
                                            // default stores.
                                            if (Tags.bln_TwoStoreNeeded) {
                                                Gson gson = new Gson();
                                                String multiStoreData = gson.toJson(appVersionData.getArl_MultiStore());
                                                mEditorStoreData.putString("MultiStoreData", multiStoreData);
                                                mEditorStoreData.commit();
                                            } else {
                                                // Without two stores, the FirstTime marker is reset
                                                // to "0". If the server later enables two stores and
                                                // there are several defaults, the launch starts at
                                                // the selection screen.
                                                mEditorShowFirstTime.putString("FirstTime", "0");
                                                mEditorShowFirstTime.commit();
                                            }
                                            Utility.debugger("jvs analysis pull to refreshh...." + appVersionData.getPull_to_refresh());
                                            // Reads back the theme committed above, so the static
                                            // copy matches the stored one.
                                            Tags.AppTheme = mSharedPreferencesAppTheme.getString(Tags.THEME,"");
                                            Utility.debugger("jvs appTheme...."+Tags.AppTheme);
                                            Utility.debugger("jvs NEW_CRM1_URL...."+AllURL.NEW_CRM1_URL);

                                            // Firebase Dynamic link
                                            if (!Tags.bln_ISAutomationTool) {
                                                // Skipped when Tags.bln_ISAutomationTool is set. The
                                                // lookup is asynchronous and tied to the activity's
                                                // lifecycle. Its results land in fields and
                                                // preferences while the code below continues
                                                // straight away.
                                                FirebaseDynamicLinks.getInstance()
                                                        .getDynamicLink(activity.getIntent())
                                                        .addOnSuccessListener(activity, new OnSuccessListener<PendingDynamicLinkData>() {
                                                            @Override
                                                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                                                                // Get deep link from result (may be null if no link is found)
                                                                Uri deepLink = null;

                                                                // A link with data stores its p_id and invitedby
                                                                // query values. A missing parameter yields null, and
                                                                // putString with null removes that key from the
                                                                // file.
                                                                if (pendingDynamicLinkData != null) {
                                                                    deepLink = pendingDynamicLinkData.getLink();
                                                                    System.out.println("jvs deepLink  -------->" + deepLink.toString());

                                                                    Utility.debugger("jvs mStringDeeplinkingID link..." + pendingDynamicLinkData.getLink());
                                                                    Utility.debugger("jvs mStringDeeplinkingID splash2..." + deepLink.getQueryParameter("p_id"));
                                                                    invitedBy = deepLink.getQueryParameter("invitedby");
                                                                    deeplinkId = deepLink.getQueryParameter("p_id");
                                                                    Utility.debugger("jvs get ID mStringDeeplinkingID...." + deeplinkId);

                                                                    // Save deeplink in Preference
                                                                    mEditorDeeplink.putString("deeplink", deeplinkId);
                                                                    mEditorDeeplink.commit();

                                                                    Utility.debugger("jvs get Referal Code ...." + invitedBy);
                                                                    mEditorReferallink.putString("invitedby", invitedBy);
                                                                    mEditorReferallink.commit();

                                                                } else {
                                                                    Utility.debugger("jvs uri null....");
                                                                    // With no pending link, both values are reset to
                                                                    // empty strings so that an old link is not reused on
                                                                    // this launch.
                                                                    deeplinkId = "";

                                                                    // Save deeplink in Preference
                                                                    mEditorDeeplink.putString("deeplink", deeplinkId);
                                                                    mEditorDeeplink.commit();

                                                                    invitedBy = "";
                                                                    mEditorReferallink.putString("invitedby", invitedBy);
                                                                    mEditorReferallink.commit();
                                                                }
                                                            }
                                                        })
                                                        .addOnFailureListener(activity, new OnFailureListener() {
                                                            @Override
                                                            public void onFailure(@NonNull Exception e) {
                                                                // A failure is only logged, and deeplinkId and
                                                                // invitedBy keep their current values.
                                                                Utility.debugger("jvs getDynamicLink:onFailure" + e.toString());
                                                            }
                                                        });
                                            }

                                            // The comparison that follows removes the dots and
                                            // compares the results as integers. Example: server
                                            // "2.1.0" becomes 210 and installed "2.0.9" becomes
                                            // 209, and 210 > 209 leads to the update statuses.
                                            // Text that is not all digits after removing the dots
                                            // throws NumberFormatException into the outer catch,
                                            // and the launch stops there.
                                            Utility.debugger("jvs String AppVersion...."+mStringAppVersion);
                                            // Server device version newer than the installed version
                                            if (Integer
                                                    .parseInt(appVersionData
                                                            .getDevice_version()
                                                            .replace(".", "")) > Integer.parseInt(Common_Data
                                                    .GetVersionInfo(activity).replace(".", ""))) {

                                                // Status "1" forces an update. The dialog cannot be
                                                // cancelled, its only button opens the store
                                                // listing, and fetchHomeData is never started.
                                                if (appVersionData
                                                        .getUpdate_status()
                                                        .equalsIgnoreCase("1")) {
                                                    try{
                                                        // Clearing the dialog file forgets any earlier
                                                        // dismissal of the optional prompt, so the prompt
                                                        // shows again if the server later returns status
                                                        // "3".
                                                        activity.getSharedPreferences(
                                                                Tags.TAG_SHARED_PREFERENCE_DIALOG, activity.MODE_PRIVATE).edit().clear().commit();
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                    // The text comes from the server's update message,
                                                    // and the button label comes from resources.
                                                    Dialog alertDialog = new SweetAlertDialogSingleButton(
                                                            activity)
                                                            .setContentText(
                                                                    appVersionData
                                                                            .getUpdate_message())
                                                            .setConfirmText(
                                                                    mcontext.getString(R.string.update))
                                                            .setConfirmClickListener(
                                                                    new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                SweetAlertDialogSingleButton sweetAlertDialogSingleButton) {
                                                                            sweetAlertDialogSingleButton.dismissWithAnimation();
                                                                            // Only the store listing opens after this button.
                                                                            // Loading does not continue on this path.
                                                                            launchPlaystore();
                                                                        }
                                                                    });
                                                    alertDialog
                                                            .setCancelable(false);
                                                    alertDialog.show();

                                                } else if (appVersionData.getUpdate_status().equalsIgnoreCase("3")){
                                                    // Status "3" is optional. If the prompt was
                                                    // dismissed on an earlier launch it is skipped, and
                                                    // loading continues.
                                                    if (dialogShown){
                                                        new Thread(fetchHomeData).start();
                                                    }else {
                                                        Dialog alertDialog = new SweetAlertDialog(
                                                                activity)
                                                                .setContentText(
                                                                        appVersionData
                                                                                .getUpdate_message())
                                                                .setConfirmText(
                                                                        mcontext.getString(R.string.update))
                                                                .setCancelText(
                                                                        mcontext.getString(R.string.dialog_cancel))
                                                                .showCancelButton(
                                                                        true)
                                                                .setConfirmClickListener(
                                                                        new SweetAlertDialog.OnSweetClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    SweetAlertDialog sweetAlertDialogSingleButton) {
                                                                                sweetAlertDialogSingleButton.dismissWithAnimation();
                                                                                // Choosing update opens the store listing and does
                                                                                // not start loading. Only the cancel button
                                                                                // continues into fetchHomeData.
                                                                                launchPlaystore();
                                                                            }
                                                                        })
                                                                .setCancelClickListener(
                                                                        new SweetAlertDialog.OnSweetClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    SweetAlertDialog sweetAlertDialogSingleButton) {
                                                                                sweetAlertDialogSingleButton.dismissWithAnimation();
                                                                                // Cancel starts loading and records the dismissal
                                                                                // both in the field and in the dialog file, so later
                                                                                // launches skip the prompt.
                                                                                new Thread(fetchHomeData).start();
                                                                                dialogShown = true;
                                                                                mEditorDialog.putBoolean(Tags.APP_DIALOG, true);
                                                                                mEditorDialog.commit();

                                                                            }
                                                                        });
                                                        alertDialog
                                                                .setCancelable(false);
                                                        alertDialog.show();
                                                    }

                                                } else {

                                                    // Any other status with a newer server version
                                                    // continues without a prompt.
                                                    new Thread(fetchHomeData)
                                                            .start();
                                                }
                                            } else {

                                                // When the installed version is equal or newer,
                                                // loading starts straight away.
                                                new Thread(fetchHomeData)
                                                        .start();
                                            }

                                        } else {
                                            // A success reply with a null or empty base URL is
                                            // treated like an unreachable server.
                                            callExitAppSweetAlertDialog();
                                        }

                                    } else {
                                        // For a status other than "1", the server's own message is
                                        // shown and the activity closes. No fallback URL is tried.
                                        Dialog alertDialog = new SweetAlertDialogSingleButton(
                                                mcontext)
                                                .setContentText(
                                                        versionInfoResponse
                                                                .getMsg())
                                                .setConfirmText(
                                                        languageData
                                                                .getOk())
                                                .setConfirmClickListener(
                                                        new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(
                                                                    SweetAlertDialogSingleButton sweetAlertDialogSingleButton) {
                                                                sweetAlertDialogSingleButton.dismissWithAnimation();
                                                                mcontext.finish();
                                                            }
                                                        });
                                        alertDialog.setCancelable(false);
                                        alertDialog.show();
                                    }

                                } else {
                                    // No response: retry with the next base URL
                                    ++urlIndex;
                                    // No reply at all moves to the next fallback URL, and callURL
                                    // reruns the whole pass against it.
                                    callURL(urlIndex);
                                    Utility.debugger("jvs mIntURLindex..."+urlIndex);
                                }
                            } catch (Exception e) {
                                // Any exception while applying the reply is only printed. The
                                // activity stays where it is, and no screen is opened.
                                e.printStackTrace();
                            }
                        }

                        // Nothing here holds data that depends on the loader, so a reset needs no
                        // cleanup.
                        @Override
                        public void onLoaderReset(
                                Loader<TaskExecutor> arg0) {

                        }
                    });

        }

    }

    /**
     * Background work run on a new thread once the version check lets the launch continue. It
     * prepares the bundled database, loads phone codes, starts the currency request and two fetch
     * services, and stores the supplier id with the app name. Only after all of that does it post
     * runOnUIThread, so these values are saved before any navigation can read them.
     */
    public Runnable fetchHomeData = new Runnable() {

        public void run() {
            // Opens the bundled database file by name for this package. checkAndModify runs on
            // this worker thread, not the main thread.
            DataBaseHelper myDbHelper = new DataBaseHelper(
                    mcontext, "Qesdemo_v4.sqlite",
                    mcontext.getPackageName());

            myDbHelper.checkAndModify();
            savePhoneAssets();
            // Starts the currency loader. That request uses NEW_CRM1_URL, so it depends on the
            // versioned root set in onLoadFinished.
            currencyDataExecute();
            Intent intent = new Intent(mcontext,FetchSocialURLIntentService.class);
            mcontext.startService(intent);
            Intent intent1 = new Intent(mcontext,FetchCountryData.class);
            mcontext.startService(intent1);
            mSharedPreferencesSupplierId =mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, mcontext.MODE_PRIVATE);
            mEditorSupplierId = mSharedPreferencesSupplierId.edit();
            // Tags.SUPPLIER_ID here is the value it holds at this moment. Store_DefaultValue may
            // replace it later.
            mEditorSupplierId.putString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
            mEditorSupplierId.putString(Tags.TAG_SUP_NAME, mcontext.getString(R.string.app_name));
            mEditorSupplierId.commit();
            // Navigation has to run on the main thread, so it is posted back rather than called
            // from this worker thread.
            mcontext.runOnUiThread(runOnUIThread);

        }

    };



    /**
     * Chooses the next screen on the main thread. With fromSplash false, it opens MainActivity
     * with the deep-link values and closes this activity. Otherwise it goes to Store_DefaultValue
     * when two stores are needed, or to the introduction screen with the server's image list.
     */
    public Runnable runOnUIThread = new Runnable() {

        public void run() {

            if (!fromSplash) {
                /// Direct Start MainActivity
                Intent intent = new Intent(mcontext, MainActivity.class);
                // deeplinkId and invitedBy hold whatever the dynamic-link listener stored before
                // this ran, or empty strings.
                intent.putExtra("deeplink",deeplinkId);
                intent.putExtra("invitedby",invitedBy);

                if (Tags.bln_TwoStoreNeeded){
                    intent.putExtra("LogoutStoreSelection",logoutStoreSelection); // Get Selected Store Or Not while Logout value
                }
                mcontext.startActivity(intent);
                mcontext.finish();
            } else {
                /// Shared Intro Page Screen
                if (Tags.bln_TwoStoreNeeded){
                    // Store_DefaultValue decides between store selection, the introduction screen
                    // and a second version pass.
                    Store_DefaultValue();  // Two Store Selection needed means Call the Method Based On Condition
                } else {
                    Intent intent = new Intent(mcontext, IntroductionScreen.class);
                    // getImageUrls from the current reply supplies the images for the introduction
                    // screen.
                    intent.putStringArrayListExtra("splash_images", appVersionData.getImageUrls());
                    mcontext.startActivity(intent);
                    mcontext.finish();
                }
            }
        }

    };

    /**
     * Picks where a two-store launch goes, based on how many stores in the saved list have
     * getDefaultStore equal to "1". With more than one, it opens store selection until the
     * FirstTime marker is "1", and the introduction screen after that. With none,
     * Tags.bln_AdapterCall chooses between introduction and selection. With exactly one, that
     * store becomes the saved selection, its supplier id and auth key become the app-wide values,
     * and a second version pass runs once.
     */
    private void Store_DefaultValue() {

        mSharedPreferencesStoreSelection.getString(Tags.TAG_TWO_STORE,"");
        MultipleStoreData_Array =  mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STOREALL_DATA,mcontext.MODE_PRIVATE);
        // JSON written in onLoadFinished when two stores are needed. An empty or missing string
        // makes Gson return a null list.
        multiStoreJson= MultipleStoreData_Array.getString("MultiStoreData", "");
        Gson gson = new Gson();
        Type CountryResponseType = new TypeToken<List<MultiStore>>(){}.getType();
        multiStoreList = gson.fromJson(multiStoreJson,CountryResponseType);
        ArrayList<String> arrayStoreList = new ArrayList<>();
        String storeName = "";
        String storeId = "";
        String storeAuthKey = "";
        String storeCountry = "";

        if (multiStoreList!= null){
            // Each default store overwrites the four store values, so with several defaults the
            // last one's fields are kept. The names of all defaults are collected in
            // arrayStoreList.
            for (int i = 0; i < multiStoreList.size(); i++){
                if ( multiStoreList.get(i).getDefaultStore().equalsIgnoreCase("1")){
                    storeId = multiStoreList.get(i).getSellerID();
                    storeName = multiStoreList.get(i).getSellerName();
                    storeAuthKey = multiStoreList.get(i).getAuthKey();
                    storeCountry = multiStoreList.get(i).getSellerCountry();
                    arrayStoreList.add(storeName);
                }

            }
        }

        // More than one default store: show the store selection screen until one has been chosen
        if (arrayStoreList.size() > 1){
            mSharedPreferencesFirstTime = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, mcontext.MODE_PRIVATE);
            String firstTime = mSharedPreferencesFirstTime.getString("FirstTime", "");
            // A marker of "0" or empty means no store has been chosen yet. StoreSelection opens
            // without finishing this activity, so this activity stays under the new screen.
            if (firstTime.equalsIgnoreCase("0") || firstTime.equalsIgnoreCase("")){
                Intent intent = new Intent(mcontext, StoreSelection.class);
                // LogoutStoreSelection is false here, unlike the true value passed to the second
                // version pass below.
                intent.putExtra("LogoutStoreSelection",false);
                mcontext.startActivity(intent);
            }else {
                Intent intent = new Intent(mcontext, IntroductionScreen.class);
                intent.putStringArrayListExtra("splash_images", appVersionData.getImageUrls());
                mcontext.startActivity(intent);
                mcontext.finish();
            }
        } else {
            Log.v("log_tag","Size Data " );
            // No default store was found in the list, or there was no list at all.
            if (arrayStoreList.size() == 0){
                // With no default store, Tags.bln_AdapterCall alone picks the introduction screen
                // over store selection.
                if (Tags.bln_AdapterCall){
                    Intent intent = new Intent(mcontext, IntroductionScreen.class);
                    intent.putStringArrayListExtra("splash_images", appVersionData.getImageUrls());
                    mcontext.startActivity(intent);
                    mcontext.finish();
                } else {
                    Intent intent = new Intent(mcontext, StoreSelection.class);
                    intent.putExtra("LogoutStoreSelection",false);
                    mcontext.startActivity(intent);
                }
            } else {
                mSharedPreferencesFirstTime = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, mcontext.MODE_PRIVATE);
                mEditorShowFirstTime = mSharedPreferencesFirstTime.edit();
                // With exactly one default store, the marker is set to "1". A later pass that
                // finds several defaults goes straight to the introduction screen, unless the
                // marker was reset to "0".
                mEditorShowFirstTime.putString("FirstTime", "1");
                mEditorShowFirstTime.commit();

                try{
                    mSharedPreferencesStoreSelection = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, mcontext.MODE_PRIVATE);
                    SharedPreferences.Editor mEditorStore_Selection =  mSharedPreferencesStoreSelection.edit();
                    mEditorStore_Selection.putString(Tags.TAG_TWO_STORE,storeName);
                    mEditorStore_Selection.putString(Tags.TAG_SUPPLIERID,storeId);
                    mEditorStore_Selection.putString(Tags.TAG_AUTHKEY,storeAuthKey);
                    mEditorStore_Selection.putString(Tags.TAG_COUNTRY,storeCountry);
                    // apply updates the in-memory values at once and writes to disk later, so the
                    // reads just below already see the new store.
                    mEditorStore_Selection.apply();
                }catch (Exception e){

                }

                // These values are read back from the file just written, so they equal the store
                // values found in the loop.
                String Supplier_ID = mSharedPreferencesStoreSelection.getString(Tags.TAG_SUPPLIERID,"");
                String  storeKey = mSharedPreferencesStoreSelection.getString(Tags.TAG_AUTHKEY,"");
                String mStringCountry_Code = mSharedPreferencesStoreSelection.getString(Tags.TAG_COUNTRY,"");

                // Get Common Data
                Tags.SUPPLIER_ID = Supplier_ID;
                // From here on, requests that read Tags.SUPPLIER_ID and Tags.AUTHKEY use the
                // default store's values.
                Tags.AUTHKEY = storeKey;

                // runOnUiThread runs the block immediately when called on the main thread, as it
                // is when runOnUIThread calls this method.
                mcontext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSharedPreferencesFirstTimeVersionAPI = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION, mcontext.MODE_PRIVATE);
                        String FirstTimeVersionAPI = mSharedPreferencesFirstTimeVersionAPI.getString("FirstTimeVersionAPICall", "");

                        // The first time through, a new VersionCall repeats the whole launch with
                        // LogoutStoreSelection true, and the marker becomes "1". The marker is
                        // applied before that pass's reply arrives. If the new pass again finds
                        // one default store, it opens the introduction screen instead of starting
                        // another pass.
                        if (FirstTimeVersionAPI.equalsIgnoreCase("0") || FirstTimeVersionAPI.equalsIgnoreCase("")){
                            VersionCall versionCall = new VersionCall();
                            versionCall.loadVersionData(mcontext,true);
                            mEditorShowFirstTimeVersionAPI.putString("FirstTimeVersionAPICall", "1");
                            mEditorShowFirstTimeVersionAPI.apply();
                        }else {
                            // Later passes go to the introduction screen with the image list and
                            // close this activity.
                            Intent intent = new Intent(mcontext, IntroductionScreen.class);
                            intent.putStringArrayListExtra("splash_images", appVersionData.getImageUrls());
                            mcontext.startActivity(intent);
                            mcontext.finish();
                        }
                    }
                });


            }

        }

    }

    /**
     * Opens the Google Play web listing for this package with an ACTION_VIEW intent, so any app
     * that handles such links can show it. If no app can handle the intent, a short Snackbar
     * message is shown and nothing else happens.
     */
    private void launchPlaystore() {
        final String appPackageName = Tags.PACKAGENAME;
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                    + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mcontext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // The message text is a fixed English string, not taken from languageData.
            Snackbar.with(mcontext)
                    .text("Sorry, Unable to find application")
                    .show(mcontext);
        }
    }

    /*
     * Fetches the version info in the background.
     */
    public class GetVersionInfoExecutor extends TaskExecutor {

        /**
         * The background task for the version request. It takes the same context and optional
         * bundle as TaskExecutor.
         */
        protected GetVersionInfoExecutor(Context ctx, Bundle b) {
            super(ctx, b);
        }

        /**
         * Runs on the loader's background thread and writes its result into versionInfoResponse.
         * The return value is always null, and onLoadFinished does not use it. When a logged-in
         * user exists, the user's email is sent; otherwise an empty string is sent. Both branches
         * send the same device id, date, width, device type, device name, OS release and
         * resolution. The request goes to the current AllURL.BASE_URL, which callURL changes
         * between retries.
         */
        @Override
        protected Object executeTask() {

            if (loginData!= null && loginData.getData()!=null && loginData.getData().getUser()!=null){
                try {
                    FetchVersionInfoService downloader = new FetchVersionInfoService();
                    versionInfoResponse = downloader.fetchVersionInformation(
                            mcontext, AllURL.BASE_URL + AllURL.API_VERSION, Tags.ANDROID_ID,
                            mStringCurrentDate, String.valueOf(screenWidth),
                            mcontext.getString(R.string.device_type),loginData.getData().getUser().getApp_user_email(),Tags.ANDROID_DEVICE_NAME,

                            versionRelease, screenResolution);
                } catch (Exception e) {
                    // An exception is printed, and versionInfoResponse keeps its earlier value.
                    e.printStackTrace();
                }

            } else {
                try {
                    FetchVersionInfoService downloader = new FetchVersionInfoService();
                    versionInfoResponse = downloader.fetchVersionInformation(
                            mcontext, AllURL.BASE_URL + AllURL.API_VERSION, Tags.ANDROID_ID,
                            mStringCurrentDate, String.valueOf(screenWidth),
                            mcontext.getString(R.string.device_type),"",Tags.ANDROID_DEVICE_NAME,

                            versionRelease, screenResolution);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return null;
        }
    }

    /**
     * Starts the currency request on loader id 0. On a status "1" reply, it parses the currency
     * list and inserts it into the local database. It is called from fetchHomeData's worker
     * thread, after the version loader has been destroyed.
     */
    public void currencyDataExecute() {
        mcontext.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                // The executor writes currencyResponse, and the loader runs it off the main thread
                // without a progress dialog.
                TaskExecutor exec = new CurrencyDataExecutor(mcontext, null);
                Loader<TaskExecutor> loader = new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(mcontext, exec);

                return loader;

            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                try {
                    // Destroying id 0 first means a later restartLoader with the same id creates a
                    // fresh loader.
                    mcontext.getLoaderManager().destroyLoader(0);

                    // A missing reply, a null status or any status other than "1" skips the insert
                    // without showing anything.
                    if (currencyResponse != null && currencyResponse.getStatus() != null && currencyResponse.getStatus().equalsIgnoreCase("1")) {

                        try {
                            // The reply data is turned into text and parsed as {data: {details:
                            // [...]}}. Each entry needs currency, currency_name, currency_rate,
                            // currency_symbol and base_currency, and iso2_code is optional.
                            JSONObject sublistjsonObject = new JSONObject(String.valueOf(currencyResponse.getData()));
                            JSONObject child = sublistjsonObject.getJSONObject("data");
                            JSONArray jsonArray = child.getJSONArray("details");
                            ArrayList<HashMap<String, String>> currencyArrayForDb = new ArrayList<HashMap<String, String>>();
                            Utility.debugger("jvs cur size..."+jsonArray.length());
                            // Example: three entries in details give three maps, each with six
                            // keys, including iso2_code.
                            for (int i =0; i<jsonArray.length();i++){
                                JSONObject currency = jsonArray.getJSONObject(i);
                                String currencSymbol = currency.getString("currency");
                                String currencyName = currency.getString("currency_name");
                                String currencyRate = currency.getString("currency_rate");
                                String currencySymbolIcon = currency.getString("currency_symbol");
                                String baseCurrency = currency.getString("base_currency");

                                String currencySymboHKCode = "";
                                // A missing iso2_code stores an empty string rather than failing
                                // the entry.
                                if (currency.has("iso2_code")) {
                                    currencySymboHKCode = currency.getString("iso2_code");
                                }
                                HashMap<String, String> map = new HashMap<>();
                                map.put("currency", currencSymbol);
                                map.put("currency_name",currencyName);
                                map.put("currency_rate",currencyRate);
                                map.put("currency_symbol",currencySymbolIcon);
                                map.put("base_currency",baseCurrency);

                                map.put("iso2_code",currencySymboHKCode);
                                currencyArrayForDb.add(map);
                            }

                            // The insert happens only after the whole array has parsed. If one
                            // entry lacks a required field, JSONException is thrown and nothing is
                            // inserted.
                            currencyDbService.insertCurrencyNew(mcontext,currencyArrayForDb);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * The background task for the currency list. It writes currencyResponse instead of returning
     * it.
     */
    public class CurrencyDataExecutor extends TaskExecutor {

        protected CurrencyDataExecutor(Context ctx, Bundle b) {
            super(ctx, b);
        }

        @Override
        protected Object executeTask() {


            try {
                FetchCurrencyService fetchCurrencyService = new FetchCurrencyService();
                // Uses the versioned root NEW_CRM1_URL, set from the version reply, plus the
                // currencies method name, with an empty third argument.
                currencyResponse = fetchCurrencyService.fetchCurrencyInfo(mcontext, AllURL.NEW_CRM1_URL + Tags.GetAllCurrenicesWebservice, "");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads the bundled phone.json asset into one string, or returns null on IOException. The
     * buffer size comes from available(), and read is called once to fill it.
     */
    public String loadPhoneJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mcontext.getAssets().open("phone.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            // On KitKat and newer the bytes are decoded as UTF-8. Older versions use the platform
            // default charset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                json = new String(buffer, StandardCharsets.UTF_8);
            } else {
                json = new String(buffer);
            }


        } catch (IOException ex) {

            ex.printStackTrace();

            return null;

        }

        return json;

    }

    /**
     * Parses the bundled phone list and hands it to DBService.insertPhoneCode. The expected shape
     * is {data: {detail: [...]}}, with id, code, code3, name and phone_code in every entry. A
     * JSONException anywhere, such as one entry missing phone_code, is printed, and nothing is
     * inserted. It runs on the fetchHomeData worker thread on every launch.
     */
    public void savePhoneAssets() {
        try {

            JSONObject jsonRootObject = new JSONObject(loadPhoneJSONFromAsset());

            //Get the instance of JSONArray that contains JSONObjects
            JSONObject child = jsonRootObject.getJSONObject("data");
            JSONArray jsonArray = child.getJSONArray("detail");

            ArrayList<HashMap<String, String>> phoneListArray = new ArrayList<HashMap<String, String>>();

            //Collect each phone code entry
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String id = jsonObject.getString("id");
                String code = jsonObject.getString("code");
                String code3 = jsonObject.getString("code3");
                String name = jsonObject.getString("name");
                String phoneCode = jsonObject.getString("phone_code");

                // Each entry becomes a map keyed by the JSON field names, and the list keeps the
                // order of the file.
                HashMap<String, String> map = new HashMap<>();
                map.put("id",id);
                map.put("code",code);
                map.put("code3",code3);
                map.put("phone_code",phoneCode);
                map.put("name",name);
                phoneListArray.add(map);

            }


            DBService dbService = new DBService();
            // The whole list is handed over in one call after every entry has parsed.
            dbService.insertPhoneCode(mcontext, phoneListArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears user and session preference files when the installed versionName differs from the one
     * stored under VERSION_ID, then stores the new name. loadVersionData calls it before reading
     * any of these files, so after an upgrade the rest of the pass starts from empty login,
     * address, currency and supplier data. Example: stored "1.4" and installed "1.5" clear
     * everything and store "1.5". On a first launch the empty default differs too, so the clear
     * runs on files that are still empty.
     */
    public void deleteOldPreferences(Activity activity) {

        PackageManager manager = activity.getPackageManager();
        PackageInfo info = null;
        String version = "";
        try {
            info = manager.getPackageInfo(
                    activity.getPackageName(), 0);
            // If the package lookup fails, the version stays empty. It then matches only an empty
            // stored value.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // App version with Preference
        SharedPreferences sharedPreferencesVersionInfo =
        activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_App_VERSION,activity.MODE_PRIVATE);

        String getVersion ="";
        if (sharedPreferencesVersionInfo != null){
                getVersion = sharedPreferencesVersionInfo.getString("VERSION_ID","");
            // When the versions are equal, nothing is cleared and nothing is written.
            if (getVersion.equalsIgnoreCase(version)){
            } else {
                // Each file is cleared with commit, so the removal is on disk before the login and
                // currency data are read later in the pass. An exception stops the remaining
                // clears, but the new version is still stored below.
                try{
                    SharedPreferences prefEmail = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, activity.MODE_PRIVATE);
                    SharedPreferences.Editor mEditorEmail = prefEmail.edit();
                    mEditorEmail.clear();
                    mEditorEmail.commit();

                    SharedPreferences prefLogin = activity.getSharedPreferences(Tags.TAG_SHARED_LOGIN_PREF, activity.MODE_PRIVATE);
                    SharedPreferences.Editor mEditorGCM = prefLogin.edit();
                    mEditorGCM.clear();
                    mEditorGCM.commit();

                    SharedPreferences prefMP = activity.getSharedPreferences("MyPrefsFile", activity.MODE_PRIVATE);
                    SharedPreferences.Editor editMP = prefMP.edit();
                    editMP.clear();
                    editMP.commit();

                    SharedPreferences prefAddress = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, activity.MODE_PRIVATE);
                    SharedPreferences.Editor mEditorAddress = prefAddress.edit();
                    mEditorAddress.clear();
                    mEditorAddress.commit();

                    SharedPreferences prefLoginUserID = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, activity.MODE_PRIVATE);
                    SharedPreferences.Editor mEditorLoginUserID = prefLoginUserID.edit();
                    mEditorLoginUserID.clear();
                    mEditorLoginUserID.commit();

                    prefAddress = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, activity.MODE_PRIVATE);
                    mEditorAddress = prefAddress.edit();
                    mEditorAddress.clear();
                    mEditorAddress.commit();

                    activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, activity.MODE_PRIVATE).edit().clear().commit();
                    activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_TYPE, activity.MODE_PRIVATE).edit().clear().commit();
                    activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, activity.MODE_PRIVATE).edit().clear().commit();

                    activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, activity.MODE_PRIVATE).edit().clear().commit();
                    activity.getSharedPreferences("PREFRENCE_URLS", activity.MODE_PRIVATE).edit().clear().commit();
                    activity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", activity.MODE_PRIVATE).edit().clear().commit();

                    activity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL",activity.MODE_PRIVATE).edit().clear().commit();

                    activity.getSharedPreferences("SHARED_PREFRENCE_CCAVENUE_DATA", activity.MODE_PRIVATE).edit().clear().commit();
                    activity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME",activity.MODE_PRIVATE).edit().clear().commit();

                }catch (Exception e){
                    e.printStackTrace();
                }
                // The version is recorded only after clearing, so the clear runs once per version
                // change and not on every launch.
                SharedPreferences.Editor mEditorversion = sharedPreferencesVersionInfo.edit();
                mEditorversion.putString("VERSION_ID", version);
                mEditorversion.commit();
            }
        }else {


            // Taken only when the preference object is null. It clears the login id file and
            // records the version.
            SharedPreferences sharedPreferencesVersion =
                    activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_App_VERSION,activity.MODE_PRIVATE);
            SharedPreferences sharedPreferencesLoginUserID =
                    activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID,activity.MODE_PRIVATE);
            if (sharedPreferencesLoginUserID!=null){
                sharedPreferencesLoginUserID.edit().clear().commit();
            }

            SharedPreferences.Editor mEditorversion = sharedPreferencesVersion.edit();
            mEditorversion.putString("VERSION_ID", version);
            mEditorversion.commit();
        }


    }


}
