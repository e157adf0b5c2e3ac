/*
 * Builds the store's home screen from a list of category sections and keeps it refreshed. The
 * fragment reads its display settings from shared preferences, then loadHome decides whether to
 * fetch recently viewed data first before starting the nested DownloadService. On its worker
 * thread the service loads the section list from the network or from the saved Homescreen file,
 * then blocks on a latch while the UI thread inflates one card per section according to its view
 * type. Almost all state lives in static fields, which is how the static service and the static
 * helpers reach the fragment, so onCreate must run before either is used. Clicks on built cells go
 * through onClick. Broadcasts, swipe-to-refresh and a ten-second timer for a web pop-up start
 * further loads.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCurrencyData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.FetchCartDataIntentService;
import com.fendano.OJASOnline.comman.services.webservice.FetchNotificationData;
import com.fendano.OJASOnline.comman.services.webservice.FetchWishlistDataIntentService;
import com.fendano.OJASOnline.comman.services.webservice.GetCategoriesService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.StoreHomePageServiceNewTheme_copy;
import com.fendano.OJASOnline.comman.services.webservice.StoreHomePageServiceRecentlyViewed;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.FetchWebPopUpInfoService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CirclePageIndicator;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.CustomAdapterInfinite;
import com.fendano.OJASOnline.comman.utils.InfiniteViewPager;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.ui.CenterLockHorizontalScrollview;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.comman.utils.ui.HorizontalListAdapter;
import com.fendano.OJASOnline.comman.utils.ui.RateUs;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddWebPopupinfoVo;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.StoreProduct;
import com.fendano.OJASOnline.vos.UserDetailsVO;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment Home which shows Default Home Screen
 */
@SuppressWarnings("deprecation")
public class FragmentHomeNewTheme extends NonCartFragment implements
        View.OnClickListener {

    /**
     * Holds the same value as the literal "4" that GetGategoryList and DownloadService use as page
     * id and as the prefix of their response ids.
     */
    public static final String          FRAGMENT_ID                   = "4";
    /**
     * HTML shown in the web pop-up. The GetWebPopUp loader callback overwrites it once per entry
     * in the response, so the last entry wins, and an empty list leaves the previous text in
     * place.
     */
    String lastMessage = "";
    String lastStatus = "";
    /**
     * Set in onCreate and read by every static member and by DownloadService, so none of them may
     * run before this fragment has been created.
     */
    public static MainActivity          mainActivity;
    /**
     * A separate fragment object created in onCreateView and never attached. DownloadService sets
     * it as the click listener of the built cells, and its onClick reaches the screen only through
     * static fields such as mainActivity.
     */
    static FragmentHomeNewTheme         instance;

    /**
     * Together with monthYearFormat, used only inside the UI-thread block of DownloadService to
     * turn a product's year-month-day date string into a "MMM yyyy" label.
     */
    static SimpleDateFormat             expiryDateFormat              = new SimpleDateFormat(
            "yyy-MM-dd");
    static SimpleDateFormat             monthYearFormat               = new SimpleDateFormat(
            "MMM yyyy");
    static Date                         currentDate;
    static String                       formattedDate                 = "";

    /** UI Code **/
    View                                contentView                   = null;
    /**
     * Loader overlay that DownloadService hides once data is in hand. Swipe refresh also hides it
     * before reloading.
     */
    public static LinearLayout          mLinearLayoutLoader;
    public ImageView                    mImageViewCloseAd;
    /**
     * Product id read from the deeplink preference. When it is non-empty after a download,
     * DownloadService opens that product's details.
     */
    public static String                mStringDeeplink               = "";
    public static String                mStringZopimKey               = "";
    public static String                mStringZopimGuest               = "";
    /**
     * Read from SHARED_PREFRENCE_ZOPIM_STOP in onResumeData. The text "false" makes initializeView
     * stop FloatingViewService instead of configuring it.
     */
    public String                       mStringZopimStop      = "";
    /**
     * Controls swipe refresh in onCreateView. "0" disables it, any other non-empty value enables
     * it and attaches the refresh listener, and an empty value attaches no listener at all.
     */
    public static String                mStringPullToRefresh          = "";
    /**
     * Price display mode, read with a single space as the default. "1" and "4" show prices, "3"
     * shows them only when the user's is_active is not "2", and anything else, including the
     * default space, hides them. Any value other than "0", the space included, also starts the
     * wishlist fetch in DownloadService.
     */
    public static String                mStringWishlistPrice          = "";
    public static String                mStringReferralCode            = "";
    /**
     * Name-line switch for multiple_product cells. Exactly "1" leaves product names out, any other
     * non-empty value adds them, and an empty value adds neither.
     */
    public static String                mStringScaleSize = "";
    /**
     * SIM country ISO code captured by setCurrency when the SIM is ready. It is upper-cased before
     * being compared with each currency's iso2 code.
     */
    public static String                countryCode                       = "";
    Animation                           animation                     = null;
    static boolean                      downloadRequested;
    public static ProgressBar           progressBar;
    /**
     * Adapter of the last video_banner or product_vertical section built. The other section types
     * use local adapters that are not kept.
     */
    static HorizontalListAdapter        horizontalListAdapter;
    /**
     * Scratch holder for the month-year label of the product date being formatted. Every cell
     * overwrites it before using it.
     */
    static String                       cachedTimestamp               = "";
    /**
     * Receiver registered in onResume for the "verticalview" action and unregistered in onStop. It
     * is reset to null only when unregistering throws.
     */
    BroadcastVertical                   verticalReceiver;
    /**
     * Category id of the most recent section that has products. Each card copies it into the tag
     * of its view-all link as it is built.
     */
    public static String                mStringCategoryId             = "";
    /**
     * Supplier id from preferences, defaulting to Tags.SUPPLIER_ID. It forms the request params
     * and response ids of the category and home-data requests.
     */
    public static String                mStringSupplierId             = "";
    /**
     * Read from the arguments under the app-name string. When true, showRateAppDialog offers the
     * rating prompt once and then clears it.
     */
    public static boolean               isFromConfirm                 = false;
    static boolean                      downloadPending               = false;
    /**
     * When true, the next DownloadService run for a user with login data clears it and fetches
     * fresh home data with flag "1" instead of reading the saved file. Set from the arguments and
     * by swipe refresh.
     */
    static boolean                      isFromNewTheme                = false;

    /**
     * Value of the "fromhome" argument. "Yes" makes a DownloadService run with no cached JSON skip
     * the cart, wishlist and notification fetches before it requests home data.
     */
    public static String                fromhome                      = "";
    /**
     * Same value as the literal request code used for the overlay permission request in
     * onResumeData and checked in onActivityResult.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;

    /**
     * When "1", every multiple_product cell also shows a SKU line.
     */
    public static String                mStringSkuEnable                      = "";

    /**
     * Text placed before each SKU in multiple_product cells.
     */
    public static String                mStringSkuName              = "";

    /**
     * Image scale mode, read with a single-space default. "1" selects the crop mode in banners and
     * the fit mode in product cells. Any other non-empty value, the default space included,
     * selects the alternative.
     */
    public static String                mStringSize                          = "";

    /**
     * JSON text of the saved Homescreen file. When it is non-empty and no fresh fetch is forced,
     * DownloadService builds the list from it without a network request. refreshHomeData clears it
     * to force a request.
     */
    static String sdcardData = "";
    /**
     * Set true when DownloadService adds section cards. The pop-up timer in onCreateView waits for
     * it before calling GetWebPopUp.
     */
    public static boolean CheckWEbPopUp = false;

    /** Banner Images **/
    public static CirclePageIndicator   indicator;

    /**
     * Pager of the last medium_banner section built. onPause stops its auto-scroll and onResume
     * restarts it.
     */
    public static InfiniteViewPager viewpager_infinite;

    public static RelativeLayout        mRelativeLayoutAdv;


    /** Web Services ***/
    public static PostParseGet          mPostParseGet;

    /** Shared Preferences **/
    public static SharedPreferences     mSharedPreferences;
    public static SharedPreferences     mPreferencesImageSize;
    public static SharedPreferences     mPreferencesWishlistPrice;
    public static SharedPreferences     mPreferencesZopimStop;
    public static SharedPreferences     mSharedPreferencesPullToRefresh;
    public static SharedPreferences     mSharedPreferencesSupplier;
    public static SharedPreferences     mSharedPreferencesDeeplink;
    public static SharedPreferences     mSharedPreferencesZopimKey;
    public static SharedPreferences     mSharedPreferencesZopimGuest;
    public static SharedPreferences     mSharedPreferencesCurrencyValue;

    /**
     * Container that every DownloadService run empties and refills with one card per recognised
     * section.
     */
    public static LinearLayout          fragment_home_relative_top;
    public static ScrollView            fragment_home_scrlViewHome;

    public static DBService mDbService;
    public static DBService mDbServiceGetCurrency;

    public static ArrayList<GetPhoneCodeData.PhonecodeDetail> mGetPhonecodeDetails;
    /**
     * Currency list from the database. setCurrency fills it and StoreCurrency reads it by index.
     */
    public static ArrayList<GetCurrencyData.CurrencyDetail> mGetCurrencyDetails;
    public static ArrayList<String> mStringArrayList;
    public static ArrayList<String> mStringArrayListCurrency;
    private static CommonHelper mCommonHelper;
    public static String mStringCurrencySymbol = "";
    public static String mStringCurrencyName = "";
    /**
     * Translated strings. The empty object created in onCreate is replaced in onCreateView.
     */
    public static GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Login data reloaded in onCreateView, onResumeData and each DownloadService run. A null data
     * or user object sends the code down the guest paths.
     */
    public static GetLoginData mGetLoginData;
    public static ArrayList<UserDetailsVO> mArrayListUserDetailVO;
    public static GridView grd_MultipleBanner;
    /**
     * DownloadService stops this layout's refresh indicator once it has built the sections.
     */
    public static SwipeRefreshLayout mSwipeRefreshLayout;

    //Declair CountDownTimer
    CountDownTimer countDownTimer;
    /**
     * Set in onActivityResult when the overlay permission is still missing. onResumeData then
     * stops reopening the settings screen for as long as this fragment object lives.
     */
    boolean overlayPermissionDeclined;
    public static CustomAdapterInfinite mCustomAdapterInfinite;
    ArrayList<AddWebPopupinfoVo> webPopupInfos;
    /**
     * Written by GetWebPopUp.executeTask and read by the loader callback. It keeps its old value,
     * or null, if the fetch throws.
     */
    ServerResponseVO serverResponse;
    public StoreHomePageServiceRecentlyViewed mStoreHomePageServiceRecentlyViewed;

    /**
     * Number of multiple_banner cells in the top row: 2 when the section has at least two
     * products, otherwise 1.
     */
    static int                          bannerItemCount               = -1;
    /**
     * Conversion rate passed to every price format. It starts at 1 and is replaced from the
     * SHARED_PREFRENCE_CURRENCY_RATE preference when that preference holds text.
     */
    static double currencyRate = 1;
    Bundle                              arguments;
    Animation fragmentAnimation = null;
    /**
     * Value of webstore_popup_enabled read in onCreateView. An empty value keeps the timer from
     * fetching a pop-up, and the value is sent to the pop-up service as its parameter.
     */
    String lastAction = "";
	/**
	 * Group id re-read at the start of each DownloadService run and sent with the home-data
	 * request.
	 */
	static String groupId = "";
	static Date lastDate;

    /**
     * Starts or stops FloatingViewService based on the stored key, the stop flag, the guest flag
     * and the login state. A stop value of "false" or a cleared Tags.bln_ChatInHome_SideMenu stops
     * the service. Otherwise a logged-in user is required, and one of three "startzopim" modes is
     * sent along with the key. Without a user object nothing happens.
     */
    private void initializeView() {
        Log.v("log_tag", "Zopim "+mStringZopimKey);
        if(!mStringZopimKey.equalsIgnoreCase("")){
            if(mStringZopimStop.equalsIgnoreCase("false")) {
                mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
            }
            else {
                if (Tags.bln_ChatInHome_SideMenu) {
                    if(mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                        Utility.debugger("jvs service call");
                        // With guest flag "1", a user whose is_active is "2" gets mode "2" with
                        // only the key, and any other user gets mode "1" with name, email and
                        // phone. Any other guest flag gives mode "3".
                        if (mStringZopimGuest.equalsIgnoreCase("1")) {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                Intent intent = new Intent(mainActivity, FloatingViewService.class);
                                intent.putExtra("startzopim", "2");
                                intent.putExtra("startzopimkey", mStringZopimKey);
                                mainActivity.startService(intent);
                            } else {
                                Intent intent = new Intent(mainActivity, FloatingViewService.class);
                                intent.putExtra("startzopim", "1");
                                intent.putExtra("startzopimkey", mStringZopimKey);
                                intent.putExtra("startzopimname", mGetLoginData.getData().getUser().getApp_user_firstname() + 
                                        " " + mGetLoginData.getData().getUser().getApp_user_lastname());
                                intent.putExtra("startzopimemail", mGetLoginData.getData().getUser().getApp_user_email());
                                intent.putExtra("startzopimphone", mGetLoginData.getData().getUser().getApp_user_mobileno());
                                mainActivity.startService(intent);
                            }
                        } else {
                            Intent intent = new Intent(mainActivity, FloatingViewService.class);
                            intent.putExtra("startzopim", "3");
                            intent.putExtra("startzopimkey", mStringZopimKey);
                            mainActivity.startService(intent);
                        }
                    }
                } else {
                    mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
                }
            }
        }
    }
    /**
     * Sections of the home screen. Each DownloadService run clears and replaces it, the UI builder
     * sorts it in place, and FunnctionForOutOfStock reads it by index.
     */
    private static ArrayList<StoreCategoryVO>    categoryList;

    /**
     * When Tags.bln_OutOfStockDisplayToAllPage is set, adds a stock view to lay for product j of
     * section i, with c as its id. A stock attribute of "0" adds a red out-of-stock label, any
     * other non-null value adds an invisible view, and a null attribute adds nothing. Callers pass
     * the same number for j and c, so the view id matches the product index.
     */
    public static void FunnctionForOutOfStock(int i, int j, int c, LinearLayout lay){
        if(Tags.bln_OutOfStockDisplayToAllPage) {
            TextView view03 = new TextView(mainActivity);
            if (((StoreProduct) categoryList.get(i).getProductList().get(j)).getCustomAttributeStock() != null) {
                if (((StoreProduct) categoryList.get(i).getProductList().get(j)).getCustomAttributeStock().equalsIgnoreCase("0")) {
                    view03.setId(c);
                    view03.setTag(categoryList.get(i));
                    LinearLayout.LayoutParams txtTitle = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    txtTitle.setMargins(3, 5, 0, 0);
                    view03.setLayoutParams(txtTitle);
                    view03.setPadding(5, 0, 10, 0);
                    view03.setGravity(Gravity.LEFT);
                    view03.setSingleLine(true);
                    view03.setTextColor(Color.WHITE);
                    view03.setText(mGetLanguage.getOutofstock());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    // Radii come in pairs for the top-left, top-right, bottom-right and
                    // bottom-left corners, so only the two right corners are rounded, by 20.
                    gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gradientDrawable.setColor(Color.RED);
                    view03.setBackground(gradientDrawable);
                    lay.addView(view03);
                } else {
                    // Unlike GONE, INVISIBLE keeps the view's space in the cell, so in-stock cells
                    // reserve the same strip as cells that carry the label.
                    view03.setVisibility(View.INVISIBLE);
                    view03.setId(c);
                    view03.setTag(categoryList.get(i));
                    LinearLayout.LayoutParams txtTitle = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    txtTitle.setMargins(3, 0, 0, 0);
                    view03.setLayoutParams(txtTitle);
                    view03.setPadding(5, 0, 0, 0);
                    lay.addView(view03);
                }
            }
        }
    }

    /**
     * Copies the currency at symbolPostion into five preference files, each under the same blank
     * key, then parses the stored rate into currencyRate. Exceptions are swallowed. A bad index
     * throws before anything is written. A non-numeric rate throws after the commits, so the new
     * strings stay stored while currencyRate keeps its old value.
     */
    public static void StoreCurrency(int symbolPostion){
        try {
            SharedPreferences mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0);
            SharedPreferences mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", 0);
            SharedPreferences mSharedPreferencesCurrencyRate = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0);
            SharedPreferences mSharedPreferencesCurrencyBase = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE", 0);
            SharedPreferences mSharedPreferencesCurrencyName = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME", 0);

            SharedPreferences.Editor mEditorCurrency = mSharedPreferencesCurrency.edit();
            SharedPreferences.Editor mEditorCurrencyValue = mSharedPreferencesCurrencyValue.edit();
            SharedPreferences.Editor mEditorCurrencyRate = mSharedPreferencesCurrencyRate.edit();
            SharedPreferences.Editor mEditorCurrencyBase = mSharedPreferencesCurrencyBase.edit();
            String symbol = mGetCurrencyDetails.get(symbolPostion).getCurrency_symbol();
            SharedPreferences.Editor mEditorCurrencyName = mSharedPreferencesCurrencyName.edit();

            String currency = mGetCurrencyDetails.get(symbolPostion).getCurrency();
            String currency_rate = mGetCurrencyDetails.get(symbolPostion).getCurrency_rate();
            String base_currency = mGetCurrencyDetails.get(symbolPostion).getBase_currency();
            String base_currency_name = mGetCurrencyDetails.get(symbolPostion).getCurrency_name();
            Utility.debugger("jvs symbol currency..." + currency);
            Utility.debugger("jvs symbol..." + symbol);
            mEditorCurrency.putString("", symbol);
            mEditorCurrencyValue.putString("", currency);
            mEditorCurrencyRate.putString("", currency_rate);
            mEditorCurrencyBase.putString("", base_currency);
            mEditorCurrencyName.putString("", base_currency_name);
            mEditorCurrencyBase.commit();
            mEditorCurrency.commit();
            mEditorCurrencyValue.commit();
            mEditorCurrencyRate.commit();
            mEditorCurrencyName.commit();
            currencyRate = Double.parseDouble(mSharedPreferencesCurrencyRate.getString("", ""));
        }catch (Exception e){

        }
    }

    /**
     * Clears the cached JSON and starts DownloadService one second later, so the service requests
     * data from the network unless isFromNewTheme sends it down the forced path. The Handler binds
     * to the calling thread's looper. Here it is called from onResumeData, onActivityResult and
     * the service's UI-thread block.
     */
    public static void refreshHomeData(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                Utility.debugger("jvs on home dowork fromhome not yes...");
                sdcardData = "";
                Intent intent = new Intent(mainActivity, DownloadService.class);
                mainActivity.startService(intent);
            }
        }, 1000);
    }

    /**
     * Picks the display currency symbol and name from the SIM state and writes them to
     * Tags.LABEL_DOLLAR_SIGN and Tags.LABEL_DOLLAR_SIGN_NAME. Absent and unknown SIMs use the
     * database's base currency. Locked, PIN and PUK states change nothing. A ready SIM uses the
     * stored symbol if there is one; otherwise it matches the SIM country against the currency
     * list.
     */
    public static void setCurrency(){
        TelephonyManager telMgr = (TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                Utility.debugger("jvs SIM_STATE_ABSENT");
                Utility.debugger("jvs symbol..." + mStringCurrencySymbol);
                // The assignment inside the call keeps the raw symbol in mStringCurrencySymbol,
                // while Tags.LABEL_DOLLAR_SIGN receives the HTML-unescaped form.
                Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol = mDbServiceGetCurrency.getBaseCurrency(mainActivity));
                Tags.LABEL_DOLLAR_SIGN_NAME = mStringCurrencyName = mDbServiceGetCurrency.getBaseCurrencyName(mainActivity);

                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                Utility.debugger("jvs SIM_STATE_NETWORK_LOCKED");
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                Utility.debugger("jvs SIM_STATE_PIN_REQUIRED");
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                Utility.debugger("jvs SIM_STATE_PUK_REQUIRED");
                break;
            case TelephonyManager.SIM_STATE_READY:
                Utility.debugger("jvs SIM_STATE_READY");
                countryCode = telMgr.getSimCountryIso();
                Utility.debugger("jvs >>> country code..." + countryCode);
                Utility.debugger("jvs >>> mStringCurrencySymbol code..." + mStringCurrencySymbol);
                // An empty country ISO code falls through to the base currency branch below.
                if (!countryCode.equalsIgnoreCase("")) {
                    mStringCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0).getString("", "");
                    if (mStringCurrencySymbol.equalsIgnoreCase("")) {
                        mGetCurrencyDetails = mDbService.getCurrencies(mainActivity);
                        if (mGetCurrencyDetails != null && mGetCurrencyDetails.size() > 0) {
                            // Index 0 is stored first as the default. Every later currency whose
                            // iso2 code equals the upper-cased country overwrites it, so the last
                            // match wins. With country "in" and a match only at index 2,
                            // StoreCurrency runs for index 0 and then for index 2, and index 2
                            // remains.
                            for (int j = 0; j < mGetCurrencyDetails.size(); j++) {
                                if (j == 0) {
                                    StoreCurrency(0);
                                }
                                else {
                                    if (mGetCurrencyDetails.get(j).getIso2_code().equals(countryCode.toUpperCase())) {
                                        StoreCurrency(j);
                                    }
                                }
                            }
                            Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0).getString("", ""));
                            // The symbol comes from the stored preference, but the name still
                            // comes from the database's base currency, even when a SIM-matched
                            // currency was stored.
                            Tags.LABEL_DOLLAR_SIGN_NAME = mStringCurrencyName = mDbServiceGetCurrency.getBaseCurrencyName(mainActivity);
                        }
                    }
                    else {
                        Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0).getString("", ""));
                        Tags.LABEL_DOLLAR_SIGN_NAME = mStringCurrencyName = mDbServiceGetCurrency.getBaseCurrencyName(mainActivity);
                    }
                }
                else {
                    Utility.debugger("jvs mStringCurrencySymbol else ..." + mStringCurrencySymbol);
                    Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol = mDbServiceGetCurrency.getBaseCurrency(mainActivity));
                    Tags.LABEL_DOLLAR_SIGN_NAME = mStringCurrencyName = mDbServiceGetCurrency.getBaseCurrencyName(mainActivity);
                }
                Utility.debugger("jvs symbol tag else ..." + Tags.LABEL_DOLLAR_SIGN + ".." + Tags.LABEL_DOLLAR_SIGN_NAME);
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                Utility.debugger("jvs SIM_STATE_UNKNOWN");
                Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol = mDbServiceGetCurrency.getBaseCurrency(mainActivity));
                Tags.LABEL_DOLLAR_SIGN_NAME = mStringCurrencyName = mDbServiceGetCurrency.getBaseCurrencyName(mainActivity);

                break;
        }
    }

    /**
     * Receiver for the "verticalview" action. It reloads the saved Homescreen JSON into sdcardData
     * and restarts DownloadService, which rebuilds from that cache unless isFromNewTheme is set
     * for a user with login data. It does nothing once the fragment is detached.
     */
    public class BroadcastVertical extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utility.debugger("jvs on receive called.....");
            if(isAdded()) {
                downloadRequested = true;
                sdcardData = getdata_sdcard();
                Intent intent1 = new Intent(mainActivity, DownloadService.class);
                mainActivity.startService(intent1);
            }
        }
    }

    /**
     * Creates the service objects and lists that the static members and DownloadService use, then
     * reads the launch flags from the arguments. Because categoryList is replaced here, any list
     * built by an earlier instance is dropped. Clearing Tags.bln_RefreshHome_WithVideo keeps an
     * older video refresh request from being acted on by onResumeData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        categoryList = new ArrayList<>();
        mStoreHomePageServiceRecentlyViewed = new StoreHomePageServiceRecentlyViewed();
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mGetPhonecodeDetails = new ArrayList<>();
        mStringArrayList = new ArrayList<>();
        mGetCurrencyDetails = new ArrayList<>();
        mStringArrayListCurrency = new ArrayList<>();
        mDbService = new DBService();
        mDbServiceGetCurrency = new DBService();
        mArrayListUserDetailVO = new ArrayList<>();
        webPopupInfos = new ArrayList<>();

        arguments = getArguments();
        if (arguments != null) {
            // The boolean is keyed by the app-name string resource, so the sender must use that
            // same key.
            isFromConfirm = arguments.getBoolean(getString(R.string.app_name));
            isFromNewTheme = arguments.getBoolean("fromnewtheme");
            fromhome = arguments.getString("fromhome");
        }
        // fromhome is static, so without arguments it keeps the previous instance's value. A null
        // from getString becomes empty so that later equalsIgnoreCase calls work.
        if (fromhome == null) {
            fromhome = "";
        }
        Tags.bln_RefreshHome_WithVideo = false;
        Utility.debugger("jvs home from start...." + fromhome);
    }

    /**
     * Called when the fragment becomes active; refreshes the home data.
     */
    @Override
    public void doWork() {
        super.doWork();

        // onResumeData runs here as well as in onResume, so both paths redo the toolbar, cart,
        // category and chat setup.
        onResumeData();

        downloadPending = true;
        Utility.debugger("jvs on home dowork..." + fromhome);
        if (!fromhome.equalsIgnoreCase("Yes")) {
            // The delayed runnable only logs; doWork itself starts no download.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utility.debugger("jvs on home dowork fromhome not yes...");
                }
            }, 3000);
        }
    }

    /**
     * Reads the stored home screen data and returns it as JSON text, or an empty
     * string if it is missing or invalid.
     */
    public String getdata_sdcard() {
        // The path is the folder from Common_Data.Filedata, then Tags.FOLDERPATH, then the app
        // name, then the Homescreen file.
        File f_dep = new File(Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name)
                + "/Homescreen");
        String ret = "";
        StringBuilder text = new StringBuilder();
        if (f_dep.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(f_dep));
                String line;

                // Lines are joined with newlines. JSON ignores that whitespace, so the parse below
                // sees the same object as the file.
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } catch (IOException e) {
                // read errors are ignored; whatever was read is parsed below
            }

            try {
                // Parsing and re-serialising returns compact JSON. Invalid or empty text throws,
                // the trace is printed and an empty string is returned, which makes
                // DownloadService request data from the network.
                JSONObject jobj = new JSONObject(text.toString());
                ret = jobj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Loads the category list in the background.
     */
    public void loadCategoryData() {
        // Runs GetGategoryList on loader id 0, only while attached. The task's result is not read
        // here, and the callback destroys loader 0 when it finishes. loadRecentlyViewNewData uses
        // the same id, so whichever restarts last replaces the other's loader.
        if (isAdded()) {
            getLoaderManager().restartLoader(
                    0,
                    null,
                    new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                        @Override
                        public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                            GetGategoryList getGategoryList = new GetGategoryList(mainActivity, null);
                            return (new LoaderTaskWithoutProgressDialog<TaskExecutor>(mainActivity, getGategoryList));
                        }

                        @Override
                        public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                            if (!isAdded()) {
                                return;
                            }
                            getLoaderManager().destroyLoader(0);
                        }

                        @Override
                        public void onLoaderReset(Loader<TaskExecutor> loader) {
                        }
                    });
        }

    }

    /**
     * By this method we used to get category list.
     */
    public class GetGategoryList extends TaskExecutor {

        protected GetGategoryList(Context context, Bundle arguments) {
            super(context, arguments);
        }

        @Override
        protected Object executeTask() {

            // Requests all categories for the current supplier. Params are the supplier id, the
            // response id is "4" plus the supplier id, and the page id is "4", so supplier "12"
            // gives response id "412". Exceptions are printed and the task still returns null.
            GetCategoriesService mGetCategoriesService = new GetCategoriesService();
            ResponseVO mResponseVO = new ResponseVO();
            mResponseVO.setRequestParams(mStringSupplierId);
            mResponseVO.setResponseId("4" + mStringSupplierId);
            mResponseVO.setPageId("4");

            try {
                mGetCategoriesService.getAllCategories(mainActivity, mResponseVO,
                        AllURL.NEW_CRM1_URL + Tags.GetCategoryWebservice, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

    }

    /**
     * By this method we used to load data from web service.
     */
    public void loadData() {
        Utility.debugger("jvs call load Data .....");

        if (isAdded()) {

            // Only the service start depends on attachment; the cart check, the resume work and
            // the rate dialog below run either way.
            Intent mIntent = new Intent(getActivity(), DownloadService.class);
            getActivity().startService(mIntent);
        }

        checkCart();
        // onResumeData runs only when the back stack is empty or its top entry carries the home
        // tag, so a load that finishes while another fragment is on top does not redo the home
        // screen's resume work.
        int count = mainActivity.getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            if (mainActivity.getSupportFragmentManager().getBackStackEntryAt(count - 1).getName()
                    .equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                onResumeData();
            }
        } else {
            onResumeData();
        }

        mainActivity.setGuestData();
        showRateAppDialog();

    }

    /**
     * By this method we used to load data from web service.
     */
    public void loadRecentlyViewNewData() {
        Utility.debugger("jvs call loadRecentlyViewNewData.....");

        // Shares loader id 0 with loadCategoryData. loadHome takes this path for guests and for
        // users whose is_active is not "2", and loadData follows once the fetch finishes.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetRecentlyViewData getRecentlyViewData = new GetRecentlyViewData(mainActivity, null);
                return (new LoaderTaskWithoutProgressDialog<TaskExecutor>(mainActivity, getRecentlyViewData));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                try {
                    if (!isAdded()) {
                        return;
                    }
                    getLoaderManager().destroyLoader(0);

                    // Runs whether or not GetRecentlyViewData succeeded, because the task's
                    // outcome is never checked.
                    loadData();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("log_tag", "Error " + e.getMessage());
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Fetches web pop-up content on loader id 1. When mPostParseGet reports a network or other
     * error, a snackbar with the matching translated text is shown instead. When the response
     * status is "1", the entries' HTML is shown in a dialog holding a WebView. Any other status
     * shows nothing. The timer in onCreateView calls this once CheckWEbPopUp is true.
     */
    public void GetWebPopUp() {

        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetWebPopUp getRecentlyViewData = new GetWebPopUp(mainActivity, null);
                return (new LoaderTask<TaskExecutor>(mainActivity, getRecentlyViewData));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (!isAdded()) {
                    return;
                }
                getLoaderManager().destroyLoader(1);
                if (mPostParseGet.isNetError)
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                else if (mPostParseGet.isOtherError)
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                            .show(mainActivity);
                else if (serverResponse != null && serverResponse.getStatus() != null
                        && serverResponse.getStatus().equalsIgnoreCase("1")) {
                    serverResponse.getData();
                    webPopupInfos = serverResponse.getAddWebPopupinfoVos();

                    // Each entry overwrites lastMessage, so only the last entry's page content is
                    // displayed. An empty list keeps whatever lastMessage held before.
                    for (int x = 0; x < webPopupInfos.size(); x++) {
                        lastMessage = webPopupInfos.get(x).getPage_content();

                    }

                    final AlertDialog.Builder mBuilder = new AlertDialog.Builder(mainActivity,
                            R.style.CustomAlertDialog);
                    LayoutInflater inflater = getLayoutInflater();
                    View mdialogview = inflater.inflate(R.layout.webpopup, null);
                    mBuilder.setView(mdialogview);
                    final android.app.AlertDialog mdialog = mBuilder.create();
                    ImageView webpopup_delete = (ImageView) mdialogview.findViewById(R.id.webpopup_delete);
                    WebView webview_content = (WebView) mdialogview.findViewById(R.id.web_content);
                    webpopup_delete.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            mdialog.dismiss();
                        }
                    });
                    // JavaScript and extra windows are enabled for the pop-up HTML.
                    // AppWebViewClient keeps link navigation inside this same WebView.
                    webview_content.getSettings().setJavaScriptEnabled(true);
                    webview_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webview_content.getSettings().setSupportMultipleWindows(true);
                    webview_content.setHorizontalScrollBarEnabled(false);
                    webview_content.setWebViewClient(new AppWebViewClient());
                    // A fully transparent background lets the dialog's CustomAlertDialog style
                    // show behind the HTML.
                    webview_content.setBackgroundColor(0x00000000);
                    webview_content.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                    webview_content.getSettings().setLoadWithOverviewMode(true);
                    webview_content.getSettings().setUseWideViewPort(true);
                    webview_content.setHapticFeedbackEnabled(false);
                    webview_content.setLongClickable(false);

                    // Loads the HTML string directly as the page content, as UTF-8 text/html,
                    // rather than fetching a URL.
                    webview_content.loadData(lastMessage, "text/html", "UTF-8");

                    mdialog.show();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Background work behind the pop-up loader. It stores the service result in serverResponse for
     * the callback to read, and sends lastAction as the pop-up parameter.
     */
    public class GetWebPopUp extends TaskExecutor {

        protected GetWebPopUp(Context context, Bundle arguments) {
            super(context, arguments);
        }

        @Override
        protected Object executeTask() {

            FetchWebPopUpInfoService mFetchWebPopUpInfoService = new FetchWebPopUpInfoService();

            try {
                serverResponse = mFetchWebPopUpInfoService.fetchwebpopup(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetWebpopup, lastAction);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

    }

    /**
     * Returning true after loadUrl keeps every link opened in the pop-up inside the same WebView.
     * The other overrides only call through to the base class.
     */
    public class AppWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }

    /**
     * used to load recently view data
     */

    public class GetRecentlyViewData extends TaskExecutor {

        protected GetRecentlyViewData(Context context, Bundle arguments) {
            super(context, arguments);
        }

        @Override
        protected Object executeTask() {

            mStoreHomePageServiceRecentlyViewed = new StoreHomePageServiceRecentlyViewed();

            try {

                // Needs login data with a user. Without one, the getter chain throws, the
                // exception is printed and the task returns null, so the callback still goes on to
                // loadData. A new service object replaces the field on every run.
                mStoreHomePageServiceRecentlyViewed.getRecentlyViewData(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetHomeCountWebservice, mGetLoginData.getData().getUser()
                                .getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

    }

    /**
     * Loads the transition animation and calls loadHome when it ends. The enter flag is not
     * checked, so the end of an exit animation also triggers loadHome. If loading fails, the
     * exception is printed and the previous fragmentAnimation, null at first, is returned.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        try {
            fragmentAnimation = AnimationUtils.loadAnimation(mainActivity, nextAnim);
            fragmentAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    loadHome();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragmentAnimation;
    }

    /**
     * Loads the home data once the fragment is shown.
     */
    private void loadHome() {
        // Only a logged-in user with a non-empty user id and is_active "2" goes straight to
        // loadData. Every other case, missing login data included, first fetches recently viewed
        // data, and that fetch then calls loadData.
        if (mGetLoginData != null && mGetLoginData.getData() != null) {
            if (mGetLoginData.getData().getUser() != null) {
                if (mGetLoginData.getData().getUser().getQes_app_user_id() != null
                        && !mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")
                        && mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                    Utility.debugger("jvs on resume in if....");
                    loadData();
                } else {
                    Utility.debugger("jvs on resume in else....");
                    loadRecentlyViewNewData();
                }
            } else {
                Utility.debugger("jvs on resume in else 1....");
                loadRecentlyViewNewData();
            }
        } else {
            Utility.debugger("jvs on resume in else 2....");
            loadRecentlyViewNewData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles the overlay permission screen that onResumeData opens with this code. On API 23
        // and above, a still-missing permission sets overlayPermissionDeclined so the request is
        // not repeated, and a granted one runs initializeView and a delayed home refresh. Below
        // API 23 nothing happens.
        if (requestCode == 2084) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    overlayPermissionDeclined = true;
                } else {
                    initializeView();
                    refreshHomeData();
                }

            }
        }

    }

    /**
     * When click on any item we will call this method.
     */
    @Override
    public void onClick(View v) {

        // Every clickable built cell carries its StoreCategoryVO as the tag and its product index
        // as the id. For example, any view in the third cell of a multiple_product section has id
        // 2 and resolves to product 2.
        if (v.getTag() != null) {
            if (((StoreCategoryVO) v.getTag()).getView_type().equalsIgnoreCase("multiple_banner")) {
                Utility.debugger("jvs click 1111....");
                String id = "";
                String mStoreCategoryId;
                // without product and category, fall back to the brand if one is set
                if (((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId())).getProduct_id()
                        .equalsIgnoreCase("")
                        && ((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                        .getCategoryId().equalsIgnoreCase("")) {

                    if (((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId())).getBrandID() != null) {
                        id = ((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                                .getBrandID();
                        mStoreCategoryId = "Brand";
                    } else {
                        mStoreCategoryId = "";
                    }
                } else {
                    // When either the product id or the category id is present, the category id is
                    // passed. performClickActionCategory still prefers the product id whenever it
                    // is non-empty.
                    id = ((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                            .getCategoryId();
                    mStoreCategoryId = "";
                }
                performClickActionCategory(((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                        .getProduct_id(), id,
                        ((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId())).getSku(),
                        mStoreCategoryId);
            }

            // Cells of a multiple_product section open product details directly, using the product
            // id and SKU.
            if (((StoreCategoryVO) v.getTag()).getView_type().equalsIgnoreCase("multiple_product")) {
                Utility.debugger("jvs click 222....");
                performClickAction(((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                        .getProduct_id(), ((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                        .getSku());

            }
        }
    }

    /**
     * Inflates the layout, keeps the shared views in static fields and loads every display setting
     * from preferences; DownloadService reads these same statics later. It also reads the saved
     * Homescreen JSON, sets up swipe refresh and starts the web pop-up timer. Data loading itself
     * starts from loadHome, not from here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home_new_theme_copy1, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // This object becomes the click listener of the cells DownloadService builds.
        instance = new FragmentHomeNewTheme();

        // Reading the cache here lets the first DownloadService run build the sections from the
        // saved file without a network request.
        sdcardData = getdata_sdcard();

        fragment_home_scrlViewHome = (ScrollView) contentView.findViewById(R.id.fragment_home_scrlViewHome);
        fragment_home_relative_top = (LinearLayout) contentView.findViewById(R.id.fragment_home_new_theme_linear_top_main);
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.fragment_home_swipeToRefresh);
        progressBar = (ProgressBar) contentView.findViewById(R.id.indeterminate_progress_large_native);
        mLinearLayoutLoader = (LinearLayout) contentView.findViewById(R.id.fragment_home_new_theme_relative_loader);
        mImageViewCloseAd = (ImageView) contentView.findViewById(R.id.fragment_home_new_theme_imageview_close_ad);
        mRelativeLayoutAdv = (RelativeLayout) contentView.findViewById(R.id.fragment_home_new_theme_relative_advertise);
        grd_MultipleBanner = (GridView) contentView.findViewById(R.id.grid_multiplebanner);
        mCommonHelper.hideKeyboard(mainActivity);

        mSharedPreferences = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE);
        mStringScaleSize = mSharedPreferences.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");
        Utility.debugger("jvs home theme StringScaleSize..." + mStringScaleSize);

        mSharedPreferencesDeeplink = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE);
        mStringDeeplink = mSharedPreferencesDeeplink.getString("deeplink", "");
        mStringReferralCode = mSharedPreferencesDeeplink.getString("invitedby", "");

        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);


        mPreferencesImageSize = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        mStringSize = mPreferencesImageSize.getString(Tags.TAG_SHARED_IMAGE_SCALE, " ");

        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, " ");

        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        // The rate is parsed only when the preference holds text, so currencyRate keeps its
        // current value when the preference is missing.
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase(""))
            currencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mStringZopimKey = mSharedPreferencesZopimKey.getString(Tags.ZOPIMKEY, "");
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");

        // The pop-up switch is stored in the same preference file as the chat key, SKU name and
        // SKU switch.
        lastAction = mSharedPreferencesZopimKey.getString("webstore_popup_enabled", "");

        mSharedPreferencesZopimGuest = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_GUEST, Context.MODE_PRIVATE);
        mStringZopimGuest = mSharedPreferencesZopimGuest.getString(Tags.ZOPIMGUEST, "");

        mSharedPreferencesPullToRefresh = mainActivity.getSharedPreferences("pulltorefresh", Context.MODE_PRIVATE);
        mStringPullToRefresh = mSharedPreferencesPullToRefresh.getString("pulltorefreshkey", "");

        mPreferencesZopimStop = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ZOPIM_STOP", Context.MODE_PRIVATE);
        mStringZopimStop = mPreferencesZopimStop.getString("zopim", "");

        // Login data is loaded here so the refresh listener below can branch on it. onResumeData
        // reloads it on every resume.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color)
        );

        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        if (mStringPullToRefresh == null)
            mStringPullToRefresh = "";

        // With an empty setting both branches are skipped, so no refresh listener is attached.
        if (!mStringPullToRefresh.equalsIgnoreCase("")) {
            Utility.debugger("jvs isFromNewTheme 11...");
            if (mStringPullToRefresh.equalsIgnoreCase("0")) {
                mSwipeRefreshLayout.setEnabled(false);
            } else {
                mSwipeRefreshLayout.setEnabled(true);
                Utility.debugger("jvs isFromNewTheme 22...");
                mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Utility.debugger("jvs isFromNewTheme 33...");
                        // Clears the stored list data and forces the next DownloadService run onto
                        // the fresh-fetch path by setting isFromNewTheme and clearing fromhome.
                        mDbService.deleteDetails_ListData(mainActivity);
                        fromhome = "";
                        isFromNewTheme = true;
                        mCommonHelper.freeMemory();

                        mLinearLayoutLoader.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);

                        // Uses the same checks as loadHome: only an active user with a user id
                        // goes straight to loadData, and every other case fetches recently viewed
                        // data first.
                        if (mGetLoginData != null) {
                            if (mGetLoginData.getData() != null) {
                                if (mGetLoginData.getData().getUser() != null) {
                                    if (mGetLoginData.getData().getUser().getQes_app_user_id() != null) {
                                        if (!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")) {
                                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                                loadData();
                                            } else {
                                                loadRecentlyViewNewData();
                                            }
                                        } else {
                                            loadRecentlyViewNewData();
                                        }
                                    } else {
                                        loadRecentlyViewNewData();
                                    }
                                } else {
                                    loadRecentlyViewNewData();
                                }
                            } else {
                                loadRecentlyViewNewData();
                            }
                        } else {
                            loadRecentlyViewNewData();
                        }
                    }
                });
            }
        }

        Utility.debugger("jvs isFromNewTheme def..." + isFromNewTheme);

        mImageViewCloseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only hides the advertisement area of this view.
                mRelativeLayoutAdv.setVisibility(View.GONE);
            }
        });

        // Retries every 10 seconds until the web pop-up may be shown
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Tags.FirstTimeWebPopup is cleared before the other checks. A timer restarted
                // below therefore finds it false at its next finish and stops, unless the flag has
                // been set again in the meantime. GetWebPopUp thus runs at most once for each time
                // the flag is true.
                if (Tags.FirstTimeWebPopup) {
                    Tags.FirstTimeWebPopup = false;
                    // An empty lastAction means no pop-up is requested.
                    if (!lastAction.equalsIgnoreCase("")) {
                        if (lastAction != null) {
                            // CheckWEbPopUp becomes true only after DownloadService has added
                            // section cards. Until then the timer is restarted for another ten
                            // seconds.
                            if (CheckWEbPopUp) {
                                Utility.debugger("jvs isFromNewTheme def... In ");

                                GetWebPopUp();
                            } else {
                                countDownTimer.start();
                            }
                        }
                    }
                }
            }
        }.start();

        return contentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer keeps its onFinish from running after the view is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        mCommonHelper.freeMemory();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the pager of the last medium_banner section is tracked, so this stops that one
        // alone.
        if (viewpager_infinite != null)
            viewpager_infinite.stopAutoScroll();
    }


    @Override
    public void onResume() {
        super.onResume();
        Utility.debugger("jvs onresume call...");
        // Restarts the tracked banner pager with a five-second interval.
        if (viewpager_infinite != null) {
            viewpager_infinite.startAutoScroll();
            viewpager_infinite.setAutoScrollTime(5000l);
        }

        onResumeData();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is non-null here because onResume follows onCreateView, which always returns
        // the inflated view.
        imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);

        // MainActivity's receivers and a new BroadcastVertical are registered on every resume.
        // onStop unregisters BroadcastVertical.
        mainActivity.registerBroadcast();

        verticalReceiver = new BroadcastVertical();
        mainActivity.registerReceiver(verticalReceiver, (new IntentFilter("verticalview")));

        // no enter animation runs before the window is up (the home MainActivity.onCreate adds)
        if (!getView().isAttachedToWindow()) {
            // When the view is already attached, loading is left to the animation listener set in
            // onCreateAnimation.
            loadHome();
        }
    }

    /**
     * Shared by onResume, doWork and loadData. Reloads login data, shows the activity's toolbar,
     * options and search, starts the category loader, updates the cart count and runs at most one
     * pending home refresh. It then either asks for overlay permission or sets up the floating
     * view directly.
     */
    public void onResumeData() {
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);

        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);

        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);

        Utility.debugger("call again with video");
        loadCategoryData();

        mainActivity.checkCartCount();

        Utility.debugger("Near to bool value " + Tags.bln_RefreshHome_WithVideo);
        // Each flag triggers one refresh and is then cleared. If both are set, only the video flag
        // is acted on now, and the login flag stays set for the next call.
        if (Tags.bln_RefreshHome_WithVideo) {
            refreshHomeData();
            Tags.bln_RefreshHome_WithVideo = false;
        } else {
            // Tags.bln_HomePageRefreshWhenLogin is true when redirected from the login screen
            if (Tags.bln_HomePageRefreshWhenLogin) {
                refreshHomeData();
                Tags.bln_HomePageRefreshWhenLogin = false;
            }
        }

        mainActivity.ZopimChatFunction_HideShow(145);

        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity.mImageViewBack.setVisibility(View.GONE);
        checkCart();

        // Re-read on every resume, so a stop value saved elsewhere takes effect before
        // initializeView runs.
        mStringZopimStop = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ZOPIM_STOP", Context.MODE_PRIVATE).getString("zopim", "");

        // From API 23 (M), drawing over other apps needs permission. Without it, the settings
        // screen opens when a key exists, both Tags chat flags are true and the user has not
        // refused before. With either flag false, initializeView runs anyway. Below M, or with
        // permission granted, a non-empty key is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mainActivity)) {
                if (!mStringZopimKey.equalsIgnoreCase("")) {
                    if (Tags.bln_RemoveChatHomeOrSide) {
                        if (Tags.bln_ChatInHome_SideMenu) {
                            if (!overlayPermissionDeclined) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mainActivity.getPackageName()));
                                // Request code 2084 routes the result back to onActivityResult.
                                startActivityForResult(intent, 2084);
                            }
                        } else {
                            initializeView();
                        }
                    } else {
                        initializeView();
                    }
                }
            } else {
                if (!mStringZopimKey.equalsIgnoreCase("")) {
                    initializeView();
                }
            }
        } else {
            if (!mStringZopimKey.equalsIgnoreCase("")) {
                initializeView();
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the receiver from onResume. If that throws, for example because it is
        // already unregistered, the trace is printed and the field is cleared.
        try {
            if (verticalReceiver != null) {
                Utility.debugger("jvs broadcast unregister stop....");
                mainActivity.unregisterReceiver(verticalReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
            verticalReceiver = null;
        }
    }

    /**
     * Opens product details for the product id given in mStringType, with supID as the SKU; an
     * empty product id does nothing. isFromOrder is always passed as true and isForSearchHide as
     * false.
     */
    public void performClickAction(String mStringType, String supID) {

        if (mStringType.equalsIgnoreCase("")) {
            return;
        } else {
            if (!mStringType.equalsIgnoreCase("")) {
                Fragment frag_pd = new FragmentProductDetails();
                Bundle bundle_pd = new Bundle();
                bundle_pd.putString(Tags.Sku_id, supID);
                bundle_pd.putString(Tags.Product_id, mStringType);
                bundle_pd.putBoolean(Tags.isFromOrder, true);
                bundle_pd.putBoolean(Tags.isForSearchHide, false);
                frag_pd.setArguments(bundle_pd);
                mainActivity.addFragment(frag_pd, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
            }
        }
    }

    /**
     * Picks a target from the ids onClick passes. A non-empty product id opens product details.
     * Otherwise, mStringCategoryType "Brand" opens a listing with cattype "brands" for that id,
     * and anything else opens a category listing. Both ids empty does nothing, for example a
     * banner with empty product and category ids and a null brand id.
     */
    public void performClickActionCategory(String mStringType, String mStringid, String supID, String mStringCategoryType) {
        if (mStringType.equalsIgnoreCase("") && mStringid.equalsIgnoreCase("")) {
            return;
        } else {
            if (!mStringType.equalsIgnoreCase("")) {
                Fragment frag_pd = new FragmentProductDetails();
                Bundle bundle_pd = new Bundle();
                bundle_pd.putString(Tags.Sku_id, supID);
                bundle_pd.putString(Tags.Product_id, mStringType);
                bundle_pd.putBoolean(Tags.isFromOrder, true);
                bundle_pd.putBoolean(Tags.isForSearchHide, false);
                frag_pd.setArguments(bundle_pd);
                mainActivity.addFragment(frag_pd, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
            } else {
                if (mStringCategoryType.equalsIgnoreCase("Brand")) {
                    Utility.debugger("jvs mStringType...Brands ");

                    Fragment frag_pl = new FragmentProductListing();
                    Bundle bundle_pl = new Bundle();
                    bundle_pl.putBoolean("FROM_SEARCH", false);
                    // from brands
                    bundle_pl.putString("cattype", "brands");
                    bundle_pl.putString(Tags.CATEGORY_KEY, mStringid);
                    frag_pl.setArguments(bundle_pl);
                    mainActivity.addFragment(frag_pl, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                } else {
                    Fragment frag_pl = new FragmentProductListing();
                    Bundle bundle_pl = new Bundle();
                    bundle_pl.putString(Tags.PRODUCT_NAME, "");
                    bundle_pl.putString(Tags.PRODUCT_KEY, "");
                    bundle_pl.putString(Tags.CATEGORY_KEY, mStringid);
                    bundle_pl.putBoolean("FROM_SEARCH", false);
                    bundle_pl.putBoolean(Tags.isForSearchHide, false);
                    frag_pl.setArguments(bundle_pl);
                    mainActivity.addFragment(frag_pl, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN);
                }

            }
        }
    }

    @Override
    public void setDrawerStatus() {
        // The home screen keeps the navigation drawer enabled.
        mainActivity.enableDrawer();
    }

    public void showRateAppDialog() {
        // Passes four translated strings to RateUs.app_launched only after a confirm flow, then
        // clears isFromConfirm so a later loadData does not offer the prompt again.
        if (isFromConfirm) {
            RateUs.app_launched(mainActivity, mGetLanguage.getRateapp(), mGetLanguage.getEnjoyappgiverating(), mGetLanguage.getRatenow(), mGetLanguage.getLater());
            isFromConfirm = false;
        }
    }

	/**
	 * Worker-thread service that loads the home sections and then rebuilds the screen. Being
	 * static, it reaches the fragment only through static fields, so onCreate must already have
	 * run; a null mainActivity throws at the first preference read and the outer catch returns.
	 * Intents are handled one at a time on the single IntentService worker, which the UI build
	 * blocks until it finishes.
	 */
	public static class DownloadService extends IntentService {

        private static final String TAG = "DownloadService";

		public DownloadService() {
			super("DownloadService");
		}

		@Override
		protected void onHandleIntent(Intent intent) {
			Utility.debugger("jvs intent service called...");

			final Bundle bundle = intent.getExtras();
			// Intents from BroadcastVideoData carry the VideoData extra and set
			// Tags.bln_MuteUnmute_Value; intents without extras clear it.
			if (bundle == null) {
				Utility.debugger("Service null...");
				Tags.bln_MuteUnmute_Value = false;
			} else {
				Utility.debugger("Service Not null...");
				String data = (String) bundle.get("VideoData");
				Log.v("log_tag", "Data " + data);
				Tags.bln_MuteUnmute_Value = true;
			}
			try {
				// Group id and login data are re-read on every run, so changes made since the
				// fragment started are used.
				groupId = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, 0).getString(Tags.GROUP_ID, "");
				mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
				try {
					ResponseVO responseVo = new ResponseVO();
					// Request keys combine the supplier id with the user id when there is one:
					// supplier "12" and user "345" give params "12345" and response id "412345".
					// If login data exists but has no user, neither value is set.
					if (mGetLoginData != null && mGetLoginData.getData() != null) {
						if (mGetLoginData.getData().getUser() != null) {
							if (mGetLoginData.getData().getUser().getQes_app_user_id() != null && !mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")) {
								responseVo.setRequestParams("" + mStringSupplierId + mGetLoginData.getData().getUser().getQes_app_user_id());
								responseVo.setResponseId("4" + mStringSupplierId + mGetLoginData.getData().getUser().getQes_app_user_id());
							} else {
								responseVo.setRequestParams("" + mStringSupplierId);
								responseVo.setResponseId("4" + mStringSupplierId);
							}
						}
					} else {
						responseVo.setRequestParams("" + mStringSupplierId);
						responseVo.setResponseId("4" + mStringSupplierId);
					}
					responseVo.setPageId("4");
					Utility.debugger("isFromNewTheme1.." + isFromNewTheme);
					// Cleared before the fetch, so if the fetch fails the UI block below removes
					// the old sections and adds none.
					categoryList.clear();
					if (mGetLoginData != null && mGetLoginData.getData() != null) {
						Utility.debugger("jvs home download fromhome.." + fromhome);
						Utility.debugger("jvs home download isDoWorkCall.." + downloadPending);
						// Forced fresh path. Clears the flag, starts the cart fetch for price
						// modes "1" and "3" and the wishlist fetch for any mode except "0", then
						// requests home data and starts the notification fetch.
						if(isFromNewTheme){
							isFromNewTheme = false;
							if (mStringWishlistPrice.equalsIgnoreCase("1")) {
								final Intent cartFetchIntentService = new Intent(mainActivity, FetchCartDataIntentService.class);
								mainActivity.startService(cartFetchIntentService);
							}else if (mStringWishlistPrice.equalsIgnoreCase("3")){
								final Intent cartFetchIntentService = new Intent(mainActivity, FetchCartDataIntentService.class);
								mainActivity.startService(cartFetchIntentService);
							}
							if (!mStringWishlistPrice.equalsIgnoreCase("0")) {
								final Intent wishlistFetchIntentService = new Intent(mainActivity, FetchWishlistDataIntentService.class);
								mainActivity.startService(wishlistFetchIntentService);
							}
							Utility.debugger("isFromNewTheme3.." + isFromNewTheme);
							// Flag "1" is sent only on this forced path; the other network
							// requests send "0". The device's ANDROID_ID, the device type string
							// and Tags.mStringGCMID go with every request.
							categoryList = StoreHomePageServiceNewTheme_copy.getInstance().getStoreData(
									mainActivity, AllURL.NEW_CRM1_URL
											+ Tags.NewHomeScreenWebservice, mGetLoginData.getData().getUser()
											.getQes_app_user_id(), mGetLoginData.getData().getUser()
											.getApp_user_email(), "1", groupId, Settings.Secure
											.getString(mainActivity.getContentResolver(),
													Settings.Secure.ANDROID_ID), getString(R.string.device_type),
									Tags.mStringGCMID, responseVo, true);
							final Intent couponFetchIntentService = new Intent(mainActivity, FetchNotificationData.class);
							mainActivity.startService(couponFetchIntentService);
							
							mainActivity.updateWishListCountNavigation();
						}else{
							// No cached JSON. Unless fromhome is "Yes", the cart, wishlist and
							// notification fetches start first; mode "3" fetches the cart only for
							// users whose is_active is not "2". The home request then follows
							// either way.
							if (sdcardData.equalsIgnoreCase("")) {
									if (!fromhome.equalsIgnoreCase("Yes")) {
										if (mStringWishlistPrice.equalsIgnoreCase("1")) {
											final Intent cartFetchIntentService = new Intent(mainActivity, FetchCartDataIntentService.class);
											mainActivity.startService(cartFetchIntentService);
										}else if (mStringWishlistPrice.equalsIgnoreCase("3")){
											if(mGetLoginData != null && mGetLoginData.getData() != null)
												if(!mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
													final Intent cartFetchIntentService = new Intent(mainActivity, FetchCartDataIntentService.class);
													mainActivity.startService(cartFetchIntentService);
												}
										}
										if (!mStringWishlistPrice.equalsIgnoreCase("0")) {
											final Intent wishlistFetchIntentService = new Intent(mainActivity, FetchWishlistDataIntentService.class);
											mainActivity.startService(wishlistFetchIntentService);
										}
										final Intent couponFetchIntentService = new Intent(mainActivity, FetchNotificationData.class);
										mainActivity.startService(couponFetchIntentService);
										mainActivity.updateWishListCountNavigation();
									}
								Utility.debugger("isFromNewTheme12.." + isFromNewTheme);
									categoryList = StoreHomePageServiceNewTheme_copy.getInstance().getStoreData(
											mainActivity, AllURL.NEW_CRM1_URL
													+ Tags.NewHomeScreenWebservice, mGetLoginData.getData().getUser()
													.getQes_app_user_id(), mGetLoginData.getData().getUser()
													.getApp_user_email(), "0", groupId, Settings.Secure
													.getString(mainActivity.getContentResolver(),
															Settings.Secure.ANDROID_ID), getString(R.string.device_type),
											Tags.mStringGCMID, responseVo, true);
							} else {
								Utility.debugger("isFromNewTheme13.." + isFromNewTheme);
								Utility.debugger("jvs sdcard_responce " + sdcardData);
								// Cached path: sections are parsed from sdcardData with no network
								// request and no side fetches.
								categoryList = StoreHomePageServiceNewTheme_copy.getInstance().getStoreDataFromSavedJasonFromString(mainActivity, sdcardData);
							}
						}
					}else {
						// No login data. The same side fetches run, but the mode "3" cart check
						// needs login data, so it never starts the cart fetch. The request sends
						// an empty user id and email.
						if (sdcardData.equalsIgnoreCase("")) {
								if (mStringWishlistPrice.equalsIgnoreCase("1")) {
									final Intent cartFetchIntentService = new Intent(mainActivity, FetchCartDataIntentService.class);
									mainActivity.startService(cartFetchIntentService);
								} else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
									if (mGetLoginData != null && mGetLoginData.getData() != null)
										if (!mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
											final Intent cartFetchIntentService = new Intent(mainActivity, FetchCartDataIntentService.class);
											mainActivity.startService(cartFetchIntentService);
										}
								}
								if (!mStringWishlistPrice.equalsIgnoreCase("0")) {
									final Intent wishlistFetchIntentService = new Intent(mainActivity, FetchWishlistDataIntentService.class);
									mainActivity.startService(wishlistFetchIntentService);
								}
						categoryList = StoreHomePageServiceNewTheme_copy.getInstance().getStoreData(
								mainActivity, AllURL.NEW_CRM1_URL
										+ Tags.NewHomeScreenWebservice, "", "", "0", groupId,
								Settings.Secure.getString(mainActivity.getContentResolver(),
										Settings.Secure.ANDROID_ID), getString(R.string.device_type),
								Tags.mStringGCMID, responseVo, true);

						Intent i = new Intent(mainActivity, FetchNotificationData.class);
							mainActivity.startService(i);
							mainActivity.updateWishListCountNavigation();
					} else {
					Utility.debugger("jvs sdcard_responce2 " + sdcardData);
					categoryList = StoreHomePageServiceNewTheme_copy.getInstance().getStoreDataFromSavedJasonFromString(mainActivity, sdcardData);
					Utility.debugger("jvs sdcard_categoryList2 " + categoryList);
				}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			}catch(Exception e){
				e.printStackTrace();
				return;
			}

			// Re-reads the display settings the UI builder uses, so preference changes made since
			// onCreateView apply to this rebuild.
			try{
				mSharedPreferencesDeeplink = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, 0);
				mStringDeeplink = mSharedPreferencesDeeplink.getString("deeplink", "");
				mStringReferralCode = mSharedPreferencesDeeplink.getString("invitedby", "");

				mSharedPreferences = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", 0);
				mStringScaleSize = mSharedPreferences.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");
				Utility.debugger("jvs home theme StringScaleSize download..." + mStringScaleSize);

				mPreferencesImageSize = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", 0);
				mStringSize = mPreferencesImageSize.getString(Tags.TAG_SHARED_IMAGE_SCALE, " ");

				mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0);
				mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, " ");

				mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0);
				if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
					currencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
				}

				mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
				mStringZopimKey = mSharedPreferencesZopimKey.getString(Tags.ZOPIMKEY, "");
				Log.v("log_tag", "ZOP API Key " + mStringZopimKey);

				mSharedPreferencesZopimGuest = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_GUEST, 0);
				mStringZopimGuest = mSharedPreferencesZopimGuest.getString(Tags.ZOPIMGUEST, "");

				mSharedPreferencesPullToRefresh = mainActivity.getSharedPreferences("pulltorefresh", 0);
				mStringPullToRefresh = mSharedPreferencesPullToRefresh.getString("pulltorefreshkey", "");

				// The loader overlay is hidden as soon as the data is in hand, before the sections
				// are drawn.
				mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mLinearLayoutLoader.setVisibility(View.GONE);
					}
				});

				mStringCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0).getString("", "");

				Utility.debugger("jvs mStringCurrencySymbol in download service..." + mStringCurrencySymbol);
				// A stored symbol is used as it is; only when none is stored does setCurrency
				// choose one from the SIM and the database.
				if (!mStringCurrencySymbol.equalsIgnoreCase("")) {
					Utility.debugger("jvs mStringCurrencySymbol in download service in if...");
					Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);
				} else {
					Utility.debugger("jvs mStringCurrencySymbol in download service in else...");
					setCurrency();
				}

				Utility.debugger("jvs Deeplink get id..." + mStringDeeplink);
				// A non-empty deeplink sends message 1 to a new handler, which opens product
				// details with the deeplink as the product id and an empty SKU.
				if (mStringDeeplink != null && !mStringDeeplink.equalsIgnoreCase("")) {
					new Handler() {
						@Override
						public void handleMessage(Message msg) {
							if (msg.what == 1) {
								Utility.debugger("jvs get mStringDeeplink..." + mStringDeeplink);
								final FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
								final Bundle mBundle = new Bundle();
								mBundle.putString(Tags.Sku_id, "");
								mBundle.putString(Tags.Product_id, mStringDeeplink);
								mBundle.putBoolean(Tags.isFromOrder, true);
								mBundle.putBoolean(Tags.isForSearchHide, false);
								mFragmentProductDetails.setArguments(mBundle);
								mainActivity.addFragment(mFragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
							}
						}
					}.sendEmptyMessage(1);
				}

				
				// The worker waits on this latch until the UI-thread block has finished adding
				// views, so the run, and any queued intent after it, does not proceed while the
				// screen is still being built.
				final CountDownLatch uiBuilt = new CountDownLatch(1);
				mainActivity.runOnUiThread(new Runnable() {
					@SuppressLint("ResourceType")
					@Override
					public void run() {
						// Old sections are removed before rebuilding, so each run replaces the
						// screen rather than appending to it.
						if(fragment_home_relative_top.getChildAt(0) != null){
							fragment_home_relative_top.removeAllViews();
							Utility.debugger("jvs view removed...");
						}
						
						mainActivity.setSocialData();
						CommonClass commonClass = new CommonClass();

						int width = commonClass.DeviceWidth_DP(mainActivity);
						Log.v("log_tag", "Width in DP "+width);
						// Half the screen width in dp is sent as the image width query; for
						// example, 360 dp gives "?width=180".
						width = width/2;
						
						if (categoryList != null && categoryList.size() > 0) {
							Utility.debugger("jvs Category size..." + categoryList.size());

							// One inflated card per section. Each branch below configures it for
							// its view type and adds it to fragment_home_relative_top; sections
							// with an unrecognised view type are never added.
							for (int i = 0; i < categoryList.size(); i++) {
								LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								final View view = mInflater.inflate(R.layout.fragment_home_new_theme_copy_item, null);
								LinearLayout mLinearLayoutParent = (LinearLayout) view.findViewById(R.id.fragment_home_new_theme_linear_top);
								LinearLayout mLinearLayoutBig = (LinearLayout) view.findViewById(R.id.fragment_home_new_theme_linear_view);
								TextView mTextViewTitle = (TextView) view.findViewById(R.id.fragment_home_new_theme_textview_title);
								TextView mTextViewViewAll = (TextView) view.findViewById(R.id.fragment_home_new_theme_textview_viewall);
								mTextViewViewAll.setText(mGetLanguage.getViewall());

								RelativeLayout mRelativeLayoutViewPager = (RelativeLayout) view.findViewById(R.id.relative_viewpager);

								RelativeLayout mRelativeLayoutTitle = (RelativeLayout) view.findViewById(R.id.fragment_home_new_theme_relative_title);
								CenterLockHorizontalScrollview horizontalScrollView = (CenterLockHorizontalScrollview) view.findViewById(R.id.fragment_home_new_theme_horizontalscrollview);
								LinearLayout.LayoutParams textParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

								// Only the last card gets a bottom margin. With three sections,
								// the card at index 2 has 10 on all sides and the others have 0 at
								// the bottom, so cards are spaced by their top margins.
								if (i + 1 == categoryList.size()) {
									textParm.setMargins(10, 10, 10, 10);
								} else {
									textParm.setMargins(10, 10, 10, 0);
								}

								mLinearLayoutParent.setLayoutParams(textParm);
								mLinearLayoutParent.setBackground(getResources().getDrawable(R.drawable.shape_white_detail_new_theme));
								mLinearLayoutParent.requestLayout();

								mRelativeLayoutTitle.setPadding(20,0, 20, 0);
								view.setTag(i);

								// The list is sorted in place on every pass, before index i is
								// read, so cards follow the order of StoreCategoryVO.compareTo
								// from the first pass on. The tag set above is the loop index, not
								// a position in any earlier order.
								Collections.sort(categoryList, new Comparator<StoreCategoryVO>() {
									@Override
									public int compare(StoreCategoryVO lhs, StoreCategoryVO rhs) {
										return lhs.compareTo(rhs);
									}
								});

								int finalI = i;

								if (categoryList.size() > 0) {
									if (categoryList.get(finalI).getProductList() != null) {

										if (categoryList.get(finalI).getProductList().size() > 0) {
											if (categoryList.get(finalI).getCategory_id() != null) {
												// Only sections with products update the shared
												// category id, and the view-all tag below takes this
												// value.
												mStringCategoryId = categoryList.get(finalI).getCategory_id();
											}

											if (categoryList.get(finalI).getTitle().equalsIgnoreCase("")) {
												mTextViewTitle.setVisibility(View.INVISIBLE);
											} else {
												mTextViewTitle.setVisibility(View.VISIBLE);
												mTextViewTitle.setText(categoryList.get(finalI).getTitle());
											}

											if (mTextViewViewAll != null) {
												mTextViewViewAll.setTag(mStringCategoryId);


												if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {

													// A null, "0" or empty category id hides the
													// view-all link and leaves it without a listener.
													if (categoryList.get(finalI).getCategory_id() == null || categoryList.get(finalI).getCategory_id().equalsIgnoreCase("0")|| categoryList.get(finalI).getCategory_id().equalsIgnoreCase("")) {
														mTextViewViewAll.setVisibility(View.GONE);
													} else {
														mTextViewViewAll.setVisibility(View.VISIBLE);

														mTextViewViewAll.setOnClickListener(new View.OnClickListener() {
															@Override
															public void onClick(View view) {
																// Opens the category listing only when a connection
																// is available, using the category id stored in the
																// link's tag when the card was built.
																if (!mCommonHelper.check_Internet(getApplicationContext())) {
																	Snackbar.with(mainActivity).text(getString(R.string.error_internet)).show(mainActivity);
																} else {
																	final FragmentProductListing mFragmentProductListing = new FragmentProductListing();
																	final Bundle mBundle = new Bundle();
																	mBundle.putString(Tags.PRODUCT_KEY, "");
																	mBundle.putString(Tags.CATEGORY_KEY, (String) view.getTag());
																	mBundle.putBoolean("FROM_SEARCH", false);
																	mBundle.putBoolean(Tags.isForSearchHide, false);
																	mFragmentProductListing.setArguments(mBundle);
																	mainActivity.addFragment(mFragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN);
																}
															}
														});
													}

												}


											}

										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
									}


									// Overrides the visibility set above. For these four product
									// types the view-all link is always shown, even where the
									// category check hid it and attached no listener. Every other
									// type hides the link, and also hides an empty title.
									if (categoryList.get(finalI).getView_type().equalsIgnoreCase("single_product")
											|| categoryList.get(finalI).getView_type().equalsIgnoreCase("product_horizontal")
											|| categoryList.get(finalI).getView_type().equalsIgnoreCase("product_vertical")
											|| categoryList.get(finalI).getView_type().equalsIgnoreCase("multiple_product")) {
										mTextViewViewAll.setVisibility(View.VISIBLE);
									} else {
										mTextViewViewAll.setVisibility(View.GONE);
										if (categoryList.get(finalI).getTitle().equalsIgnoreCase("")){
											mTextViewTitle.setVisibility(View.GONE);
										}
									}


									// Width-filling, centered params shared by the section types
									// below that use them.
									final FrameLayout.LayoutParams mParm = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
									// single_product: a horizontal list of row_single_product
									// items in the card's scroll view, with the pager area hidden.
									if (categoryList.get(finalI).getView_type().equalsIgnoreCase("single_product")) {
										mLinearLayoutBig.setOrientation(LinearLayout.HORIZONTAL);
										mLinearLayoutBig.setLayoutParams(mParm);

										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);

											HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_single_product, categoryList.get(finalI).getProductList(), false, "singleproduct");
											horizontalScrollView.setAdapter(mainActivity, infoAdapter);
											view.setVisibility(View.VISIBLE);
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);
									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("multiple_banner")) {
										mRelativeLayoutViewPager.setVisibility(View.GONE);
										DisplayMetrics metrics = new DisplayMetrics();
										mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

										int width2 = metrics.widthPixels;
										// The cell width is the window width minus 30 pixels, so
										// 1080 gives 1050, and HeightMultipleBanner derives the
										// height from that width.
										width2 = width2 - 30;
										final int height2 = commonClass.HeightMultipleBanner(width2);
										mParm.setMargins(0, 0, 0, 0);
										mLinearLayoutBig.setLayoutParams(mParm);

										// The card height comes from the multibaner_main_height
										// integer resource, independent of the row heights
										// computed above.
										mLinearLayoutBig.getLayoutParams().height  = getResources().getInteger(R.integer.multibaner_main_height);
										mLinearLayoutBig.getLayoutParams().width   = FrameLayout.LayoutParams.MATCH_PARENT;
										mLinearLayoutBig.setOrientation(LinearLayout.VERTICAL);
										mLinearLayoutBig.setGravity(Gravity.CENTER_HORIZONTAL);
										mLinearLayoutBig.setWeightSum(1.0f);

										LinearLayout.LayoutParams mLinearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

										LinearLayout mLinearLayoutTop = new LinearLayout(mainActivity);

										LinearLayout.LayoutParams txtParm = new LinearLayout.LayoutParams(width2, height2, 0.5f);
										mLinearLayoutTop.setLayoutParams(txtParm);
										mLinearLayoutTop.setGravity(Gravity.CENTER);
										mLinearLayoutTop.setWeightSum(1.0f);
										mLinearLayoutTop.setOrientation(LinearLayout.HORIZONTAL);

										LinearLayout mLinearLayoutBottom = new LinearLayout(mainActivity);

										LinearLayout.LayoutParams textParm2 = new LinearLayout.LayoutParams(width2, height2, 0.5f);
										mLinearLayoutBottom.setLayoutParams(textParm2);
										mLinearLayoutBottom.setGravity(Gravity.CENTER);
										mLinearLayoutBottom.setWeightSum(1.0f);
										mLinearLayoutBottom.setOrientation(LinearLayout.HORIZONTAL);

										if(categoryList.get(finalI).getProductList().size() >= 2){
											bannerItemCount = 2;
										}else{
											bannerItemCount = 1;
										}

										for(int j = 0; j < bannerItemCount; j++){
											LinearLayout linearLayout1 = new LinearLayout(mainActivity);
											LinearLayout.LayoutParams imgTxtParm = new LinearLayout.LayoutParams(width2, height2, 0.5f);
											imgTxtParm.gravity = Gravity.CENTER;
											// Margins of 5 on the inner sides leave a 10-pixel gap
											// between the two top cells.
											if(j == 0){
												imgTxtParm.setMargins(0, 0, 5, 0);
											}else if(j == 1){
												imgTxtParm.setMargins(5, 0, 0, 0);
											}
											linearLayout1.setLayoutParams(imgTxtParm);
											linearLayout1.setGravity(Gravity.CENTER);

											ImageView imageView = new ImageView(mainActivity);
											imageView.setId(j);
											imageView.setAdjustViewBounds(true);
											imageView.setBackgroundColor(Color.WHITE);
											imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

											// The tag and the id set above let onClick find the
											// section and the banner's index.
											imageView.setTag(categoryList.get(finalI));

											try {
												Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(j).getImgUrl()+"?width="+width).placeholder(R.drawable.bg_placeholder).into(imageView);
											} catch (Exception e) {
												e.printStackTrace();
											}

											// Scale "1" crops to fill; any other non-empty value,
											// the single-space default included, fits the image
											// inside the cell. An empty value keeps the
											// CENTER_INSIDE mode set above.
											if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
												if (mStringSize.equalsIgnoreCase("1")) {
													imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
												} else {
													imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
												}
											}

											if(j == 0){
												imageView.setLayoutParams(mLinearLayoutParam);
											}else if(j == 1){
												imageView.setLayoutParams(mLinearLayoutParam);
											}

											imageView.setOnClickListener(instance);

											linearLayout1.addView(imageView);
											mLinearLayoutTop.addView(linearLayout1);
										}

										// Banners from index 2 onward all go into the bottom row.
										// Only indexes 2 and 3 get the inner gap margins, so a
										// fifth banner and beyond have none.
										for(int j = 2; j < categoryList.get(finalI).getProductList().size(); j++){
											LinearLayout linearLayout1 = new LinearLayout(mainActivity);
											LinearLayout.LayoutParams imgTxtParm = new LinearLayout.LayoutParams(width2, height2, 0.5f);
											imgTxtParm.gravity = Gravity.CENTER;
											if(j == 2){
												imgTxtParm.setMargins(0, 0, 5, 0);
											}else if(j == 3){
												imgTxtParm.setMargins(5, 0, 0, 0);
											}

											linearLayout1.setGravity(Gravity.CENTER);
											linearLayout1.setLayoutParams(imgTxtParm);

											ImageView imageView = new ImageView(mainActivity);
											imageView.setId(j);
											// Unlike the top row, these cells set no scale type of
											// their own, so an empty mStringSize leaves them with
											// the default.
											imageView.setBackgroundColor(Color.WHITE);
											imageView.setTag(categoryList.get(finalI));

											try {
												Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(j).getImgUrl()+"?width="+width).placeholder(R.drawable.bg_placeholder).into(imageView);
											} catch (Exception e) {
												e.printStackTrace();
											}

											if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
												if (mStringSize.equalsIgnoreCase("1")) {
													imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
												} else {
													imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
												}
											}

											if(j == 2){
												imageView.setLayoutParams(mLinearLayoutParam);
											}else if(j == 3){
												imageView.setLayoutParams(mLinearLayoutParam);
											}

											imageView.setOnClickListener(instance);

											linearLayout1.addView(imageView);
											mLinearLayoutBottom.addView(linearLayout1);
										}

										// With two banners or fewer, the bottom row is created but
										// hidden.
										if(categoryList.get(finalI).getProductList().size() <= 2){
											mLinearLayoutBig.addView(mLinearLayoutTop);
											mLinearLayoutBottom.setVisibility(View.GONE);
										}else{
											mLinearLayoutBig.addView(mLinearLayoutTop);
											mLinearLayoutBig.addView(mLinearLayoutBottom);
										}

										fragment_home_relative_top.addView(view);

									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("multiple_product")) {
										mRelativeLayoutViewPager.setVisibility(View.GONE);
										mLinearLayoutBig.setOrientation(LinearLayout.VERTICAL);
										mLinearLayoutBig.setLayoutParams(mParm);
										mLinearLayoutBig.setPadding(5, 0, 0, 0);

										// price rows, one per product cell
										LinearLayout mLinearLayoutTop = new LinearLayout(mainActivity);
										LinearLayout.LayoutParams mLinearLayoutParam = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
										mLinearLayoutTop.setOrientation(LinearLayout.HORIZONTAL);
										mLinearLayoutTop.setBackgroundColor(Color.WHITE);
										mLinearLayoutParam.setMargins(3, 0, 0, 3);
										mLinearLayoutTop.setLayoutParams(mLinearLayoutParam);

										LinearLayout mLinearLayoutTop2 = new LinearLayout(mainActivity);
										LinearLayout.LayoutParams mLinearLayoutParam2 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
										mLinearLayoutTop2.setOrientation(LinearLayout.HORIZONTAL);
										mLinearLayoutParam2.setMargins(3, 0, 0, 3);
										mLinearLayoutTop2.setBackgroundColor(Color.WHITE);
										mLinearLayoutTop2.setLayoutParams(mLinearLayoutParam2);

										LinearLayout mLinearLayoutTop3 = new LinearLayout(mainActivity);
										LinearLayout.LayoutParams mLinearLayoutParam3 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
										mLinearLayoutTop3.setOrientation(LinearLayout.HORIZONTAL);
										mLinearLayoutParam3.setMargins(3, 0, 0, 3);
										mLinearLayoutTop3.setBackgroundColor(Color.WHITE);
										mLinearLayoutTop3.setLayoutParams(mLinearLayoutParam3);

										LinearLayout mLinearLayoutTop4 = new LinearLayout(mainActivity);
										LinearLayout.LayoutParams mLinearLayoutParam4 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
										mLinearLayoutParam4.setMargins(3, 0, 0, 3);
										mLinearLayoutTop4.setOrientation(LinearLayout.HORIZONTAL);
										mLinearLayoutTop4.setBackgroundColor(Color.WHITE);
										mLinearLayoutTop4.setLayoutParams(mLinearLayoutParam4);

										// Params 5 and 6 alternate by column: the left cells use 5
										// and the right cells use 6, which adds a left margin of
										// 10.
										LinearLayout.LayoutParams mLinearLayoutParam5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
										LinearLayout mLinearLayoutInside1 = new LinearLayout(mainActivity);
										mLinearLayoutInside1.setPadding(7, 7, 7, 7);
										mLinearLayoutInside1.setOrientation(LinearLayout.VERTICAL);
										mLinearLayoutInside1.setLayoutParams(mLinearLayoutParam5);
										mLinearLayoutInside1.setBackground(getResources().getDrawable(R.drawable.shape_black));

										LinearLayout.LayoutParams mLinearLayoutParam6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
										mLinearLayoutParam6.setMargins(10, 0, 0, 0);
										LinearLayout mLinearLayoutInside2 = new LinearLayout(mainActivity);
										mLinearLayoutInside2.setPadding(7,7,7,7);
										mLinearLayoutInside2.setOrientation(LinearLayout.VERTICAL);
										mLinearLayoutInside2.setLayoutParams(mLinearLayoutParam6);
										mLinearLayoutInside2.setBackground(getResources().getDrawable(R.drawable.shape_black));

										LinearLayout mLinearLayoutInside3 = new LinearLayout(mainActivity);
										mLinearLayoutInside3.setPadding(7, 7, 7, 7);
										mLinearLayoutInside3.setOrientation(LinearLayout.VERTICAL);
										mLinearLayoutInside3.setLayoutParams(mLinearLayoutParam5);
										mLinearLayoutInside3.setBackground(getResources().getDrawable(R.drawable.shape_black));

										LinearLayout mLinearLayoutInside4 = new LinearLayout(mainActivity);
										mLinearLayoutInside4.setPadding(7, 7, 7, 7);
										mLinearLayoutInside4.setOrientation(LinearLayout.VERTICAL);
										mLinearLayoutInside4.setLayoutParams(mLinearLayoutParam6);
										mLinearLayoutInside4.setBackground(getResources().getDrawable(R.drawable.shape_black));

										// row containers for the product cells
										LinearLayout.LayoutParams mLinearLayoutParam7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
										LinearLayout mLinearLayout1 = new LinearLayout(mainActivity);
										mLinearLayout1.setPadding(10, 10, 10, 5);
										mLinearLayoutParam7.setMargins(3,3,3,3);
										LinearLayout mLinearLayout2 = new LinearLayout(mainActivity);
										LinearLayout.LayoutParams mLinearLayoutParam8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
										mLinearLayout2.setPadding(10, 10, 10, 5);
										mLinearLayout2.setGravity(Gravity.CENTER);
										mLinearLayoutParam8.setMargins(3,3,3,3);
										LinearLayout mLinearLayout3 = new LinearLayout(mainActivity);
										LinearLayout.LayoutParams mLinearLayoutParam9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
										mLinearLayout3.setPadding(10, 0, 10, 10);
										mLinearLayoutParam9.setMargins(3,3,0,0);
										LinearLayout mLinearLayout4 = new LinearLayout(mainActivity);
										LinearLayout.LayoutParams mLinearLayoutParam10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
										mLinearLayout4.setPadding(10, 0, 10, 10);
										mLinearLayoutParam10.setMargins(3,3,3,3);

										// Product images are requested at the same half-screen
										// width, for example "?width=180".
										String bottomHeight = String.valueOf(width);

										// 1st product
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											// The stock view is added before the image, so it sits
											// at the top of the cell.
											FunnctionForOutOfStock(finalI, 0, 0, mLinearLayoutInside1);
										}
										ImageView imageView = new ImageView(mainActivity);
										imageView.setId(0);
										imageView.setTag(categoryList.get(finalI));
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											if (categoryList.get(finalI).getProductList().get(0) != null) {

												// A missing or empty image URL loads the placeholder
												// drawable itself instead of a URL.
												if (categoryList.get(finalI).getProductList().get(0).getImgUrl() == null || categoryList.get(finalI).getProductList().get(0).getImgUrl().equalsIgnoreCase("")) {
													try {
														Glide.with(mainActivity).load(R.drawable.bg_placeholder).into(imageView);
													} catch (Exception e) {
														e.printStackTrace();
													}
												} else {
													try {
														Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(0).getImgUrl() + "?width=" + bottomHeight).placeholder(R.drawable.bg_placeholder).into(imageView);
													} catch (Exception e) {
														e.printStackTrace();
													}

												}

												// In product cells, scale "1" fits the image, and
												// any other non-empty value centers it without
												// enlarging it.
												if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
													if (mStringSize.equalsIgnoreCase("1")) {
														imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
													} else {
														imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
													}
												}

												imageView.setLayoutParams(mLinearLayoutParam7);

												imageView.setBackgroundColor(Color.WHITE);
												mLinearLayoutInside1.addView(imageView);
												imageView.setOnClickListener(instance);

												TextView textView = new TextView(mainActivity);
												textView.setId(0);
												textView.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParamsTest = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParamsTest.setMargins(3, -5, 0, 0);
												textView.setLayoutParams(linearLayoutParamsTest);
												textView.setTextColor(Color.BLACK);
												textView.setGravity(Gravity.RIGHT);
												textView.setBackgroundColor(Color.WHITE);
												textView.setTextSize(getResources().getDimension(R.dimen.category_textsize_small));

												// In stock ("1") shows the expiration month and year
												// in red; otherwise the restock month and year are
												// shown in the cart colour. A "0000-00-00" date, an
												// empty string or unparseable text leaves the label
												// blank.
												if (categoryList.get(finalI).getProductList().get(0).getStock_status().equalsIgnoreCase("1") && !categoryList.get(finalI).getProductList().get(0).getStock_status().equalsIgnoreCase("")) {
													if (categoryList.get(finalI).getProductList().get(0).getExpiration_date() != null && !categoryList.get(finalI).getProductList().get(0).getExpiration_date().equalsIgnoreCase("0000-00-00")  && !categoryList.get(finalI).getProductList().get(0).getExpiration_date().equalsIgnoreCase("")) {
														try {
															lastDate = expiryDateFormat.parse(categoryList.get(finalI).getProductList().get(0).getExpiration_date());
															cachedTimestamp = monthYearFormat.format(lastDate);
															textView.setText("Exp :-" + cachedTimestamp);
															textView.setTextColor(Color.RED);
														} catch (ParseException e) {
															e.printStackTrace();
														}
													}
												} else {
													if (categoryList.get(finalI).getProductList().get(0).getRestock_date() != null && !categoryList.get(finalI).getProductList().get(0).getRestock_date().equalsIgnoreCase("0000-00-00") && !categoryList.get(finalI).getProductList().get(0).getRestock_date().equalsIgnoreCase("")) {
														try {
															lastDate = expiryDateFormat.parse(categoryList.get(finalI).getProductList().get(0).getRestock_date());
															cachedTimestamp = monthYearFormat.format(lastDate);
															textView.setText("Res :-" + cachedTimestamp);

															textView.setTextColor(getResources().getColor(R.color.color_cart));
														} catch (ParseException e) {
															e.printStackTrace();
														}
													}
												}

												textView.setOnClickListener(instance);
												textView.setVisibility(View.VISIBLE);
												mLinearLayoutInside1.addView(textView);


												TextView textView2 = new TextView(mainActivity);
												textView2.setId(0);
												textView2.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParams.setMargins(3, 0, 0, 0);
												textView2.setLayoutParams(linearLayoutParams);
												textView2.setTextColor(Color.BLACK);
												textView2.setGravity(Gravity.LEFT);
												textView2.setLines(2);
												textView2.setEllipsize(TextUtils.TruncateAt.END);
												textView2.setBackgroundColor(Color.WHITE);
												textView2.setTextSize(getResources().getDimension(R.dimen.category_textsize));

												if (categoryList.get(finalI).getProductList().get(0).getName() != null) {
													textView2.setText(categoryList.get(finalI).getProductList().get(0).getName());
												}
												textView2.setOnClickListener(instance);

												TextView textSKUName = new TextView(mainActivity);
												textSKUName.setId(0);
												textSKUName.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParamsSKU = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParamsSKU.setMargins(3, 0, 0, 0);
												textSKUName.setLayoutParams(linearLayoutParamsSKU);
												textSKUName.setPadding(5, 0, 0, 0);
												textSKUName.setGravity(Gravity.LEFT);
												textSKUName.setSingleLine(true);
												textSKUName.setTextColor(Color.BLACK);
												textSKUName.setEllipsize(TextUtils.TruncateAt.END);
												textSKUName.setBackgroundColor(Color.WHITE);
												textSKUName.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												if (categoryList.get(finalI).getProductList().get(0).getSku() != null) {
													textSKUName.setText(mStringSkuName + categoryList.get(finalI).getProductList().get(0).getSku());
												}
												textSKUName.setOnClickListener(instance);

												TextView text2 = new TextView(mainActivity);
												text2.setId(0);
												text2.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams midTxtParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												midTxtParm.setMargins(10, 0, 20, 5);
												text2.setLayoutParams(midTxtParm);

												text2.setGravity(Gravity.LEFT);
												text2.setTextColor(Color.BLACK);
												text2.setSingleLine(true);
												text2.setEllipsize(TextUtils.TruncateAt.END);
												text2.setBackgroundColor(Color.WHITE);
												text2.setTypeface(null, Typeface.BOLD);
												text2.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												text2.setOnClickListener(instance);

												TextView text22 = new TextView(mainActivity);
												text22.setId(0);
												text22.setTag(categoryList.get(finalI));
												text22.setGravity(Gravity.LEFT);
												text22.setTextColor(Color.BLACK);
												text22.setSingleLine(true);
												text22.setEllipsize(TextUtils.TruncateAt.END);

												text22.setTextSize(getResources().getDimension(R.dimen.category_textsize_small));

												LinearLayout.LayoutParams parms2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												parms2.setMargins(10, 0, 20, 5);

												text22.setLayoutParams(parms2);
												// struck-through original price

												text22.setPaintFlags(text22.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
												text22.setOnClickListener(instance);

												TextView text23 = new TextView(mainActivity);

												text23.setId(0);
												text23.setTag(categoryList.get(finalI));
												text23.setGravity(Gravity.LEFT);
												text23.setSingleLine(true);
												text23.setTextSize(getResources().getDimension(R.dimen.category_textsize));


												LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParams3.setMargins(3, -15, 5, 5);
												text23.setPadding(5, 0, 5, 5);

												text23.setLayoutParams(linearLayoutParams3);
												text23.setEllipsize(TextUtils.TruncateAt.END);
												text23.setTextColor(Color.WHITE);
												text23.setOnClickListener(instance);

												// The price row always starts with the main price.
												// The struck-through original price joins it only
												// when a special price exists and
												// Tags.TAG_ONLY_PRICE is off, and it has text only
												// when Tags.ShowWSPMSPPrice is also off.
												mLinearLayoutTop.addView(text2);

												// A special price counts only when it is non-null,
												// non-empty and not "0".
												if (categoryList.get(finalI).getProductList().get(0).getSpecialprice() != null && !categoryList.get(finalI).getProductList().get(0).getSpecialprice().equalsIgnoreCase("") && !categoryList.get(finalI).getProductList().get(0).getSpecialprice().equalsIgnoreCase("0")) {

													if (Tags.TAG_ONLY_PRICE) {
														text23.setBackground(getResources().getDrawable(R.drawable.shape_white_rectangle));
														text2.setGravity(Gravity.LEFT);
														text2.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(0).getPrice(), currencyRate, "##,###,##0.##"));
													} else {
														if (categoryList.get(finalI).getProductList().get(0).getDiscount().equalsIgnoreCase("0.00") || categoryList.get(finalI).getProductList().get(0).getDiscount().equalsIgnoreCase("")) {
															text23.setVisibility(View.GONE);
														} else {
															text23.setVisibility(View.VISIBLE);
															// Cell 1 formats the discount with DecimalFormat
															// "##.##", so "12.50" becomes "12.5%" with OFF on a
															// second line. A discount of "0.00" or empty hides
															// the badge.
															text23.setText(new DecimalFormat("##.##").format(Double.parseDouble(categoryList.get(finalI).getProductList().get(0).getDiscount())) + "%\nOFF");
															text23.setBackground(getResources().getDrawable(R.drawable.shape_red_rectangle));
														}

														if (Tags.ShowWSPMSPPrice) {
															text2.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(0).getPrice(), currencyRate, "##,###,##0.##"));

														} else {
															// The special price becomes the bold main price, and
															// the original price moves to the struck-through
															// view.
															text2.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(categoryList.get(finalI).getProductList().get(0).getSpecialprice()), currencyRate, "##,###,##0.##"));
															text22.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(0).getPrice(), currencyRate, "##,###,##0.##"));
														}
														mLinearLayoutTop.addView(text22);
													}
												} else {
													text23.setBackground(getResources().getDrawable(R.drawable.shape_white_rectangle));
													text2.setGravity(Gravity.LEFT);
													if (Tags.ShowWSPMSPPrice) {
														text2.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(0).getPrice(), currencyRate, "##,###,##0.##"));
													} else {
														text2.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(0).getPrice(), currencyRate, "##,###,##0.##"));
													}
												}

												mLinearLayoutInside1.addView(text23);
												Utility.debugger("jvs scale...." + mStringScaleSize);
												// The name line is added only when the scale setting
												// is non-empty and not "1".
												if (mStringScaleSize != null && !mStringScaleSize.equalsIgnoreCase("")) {
													if (mStringScaleSize.equalsIgnoreCase("1")) {
														Utility.debugger("jvs scale in if....");
														textView2.setVisibility(View.GONE);
													} else {
														Utility.debugger("jvs scale in else....");
														mLinearLayoutInside1.addView(textView2);
													}
												}

												if (!mStringSkuEnable.equalsIgnoreCase("") && mStringSkuEnable.equalsIgnoreCase("1")) {
													mLinearLayoutInside1.addView(textSKUName);
												}

												mLinearLayoutInside1.addView(mLinearLayoutTop);

												mLinearLayoutInside1.setOnClickListener(instance);

												// Visibility by price mode. "1" and "4" show the
												// prices, plus the badge when
												// Tags.ShowRedDiscountPrice is set. "3" does the
												// same only when the login data's user is_active is
												// not "2". Any other mode hides all three. These
												// settings override the badge visibility chosen
												// above.
												if (mStringWishlistPrice.equalsIgnoreCase("1")) {
													text2.setVisibility(View.VISIBLE);
													text22.setVisibility(View.VISIBLE);
													if (Tags.ShowRedDiscountPrice) {
														text23.setVisibility(View.VISIBLE);
													} else {
														text23.setVisibility(View.GONE);
													}
												} else if(mStringWishlistPrice.equalsIgnoreCase("3")){
													if (mGetLoginData != null && mGetLoginData.getData() != null
															&& !mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
														text2.setVisibility(View.VISIBLE);
														text22.setVisibility(View.VISIBLE);
														if (Tags.ShowRedDiscountPrice) {
															text23.setVisibility(View.VISIBLE);
														} else {
															text23.setVisibility(View.GONE);
														}
													} else {
														text2.setVisibility(View.GONE);
														text22.setVisibility(View.GONE);
														text23.setVisibility(View.GONE);
													}
												}else if (mStringWishlistPrice.equalsIgnoreCase("4")){
													text2.setVisibility(View.VISIBLE);
													text22.setVisibility(View.VISIBLE);
													if (Tags.ShowRedDiscountPrice) {
														text23.setVisibility(View.VISIBLE);
													} else {
														text23.setVisibility(View.GONE);
													}
												}else {
													text2.setVisibility(View.GONE);
													text22.setVisibility(View.GONE);
													text23.setVisibility(View.GONE);
												}
											}

										// Second cell, built only for two or more products. The
										// third and fourth cells are nested inside this block, so
										// they are tried only when this one is.
										if (categoryList.get(finalI).getProductList().size() > 1) {
											FunnctionForOutOfStock(finalI, 1, 1, mLinearLayoutInside2);
											ImageView imageView2 = new ImageView(mainActivity);
											imageView2.setId(1);
											imageView2.setTag(categoryList.get(finalI));

											if (categoryList.get(finalI).getProductList().get(1) != null) {

												if (categoryList.get(finalI).getProductList().get(1).getImgUrl() == null || categoryList.get(finalI).getProductList().get(1).getImgUrl().equalsIgnoreCase("")) {
													try {
														Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(1).getImgUrl() + "?width=" + bottomHeight).into(imageView2);
													} catch (Exception e) {
														e.printStackTrace();
													}
												} else {
													try {
														Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(1).getImgUrl() + "?width=" + bottomHeight).placeholder(R.drawable.bg_placeholder).into(imageView2);
													} catch (Exception e) {
														e.printStackTrace();
													}

												}

												if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
													if (mStringSize.equalsIgnoreCase("1")) {
														imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
													} else {
														imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
													}
												}

												imageView2.setLayoutParams(mLinearLayoutParam8);
												imageView2.setBackgroundColor(Color.WHITE);
												imageView2.setOnClickListener(instance);

												mLinearLayoutInside2.addView(imageView2);

												TextView textView3 = new TextView(mainActivity);
												textView3.setId(1);
												textView3.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParams4.setMargins(3, -15, 5, 5);
												textView3.setPadding(5, 0, 5, 5);
												textView3.setLayoutParams(linearLayoutParams4);
												textView3.setTextColor(Color.BLACK);
												textView3.setGravity(Gravity.RIGHT);
												textView3.setBackgroundColor(Color.WHITE);
												textView3.setTextSize(getResources().getDimension(R.dimen.category_textsize_small));

												if (categoryList.get(finalI).getProductList().get(1).getStock_status().equalsIgnoreCase("1") && !categoryList.get(finalI).getProductList().get(1).getStock_status().equalsIgnoreCase("")) {
													if (categoryList.get(finalI).getProductList().get(1).getExpiration_date() != null && !categoryList.get(finalI).getProductList().get(1).getExpiration_date().equalsIgnoreCase("0000-00-00")  && !categoryList.get(finalI).getProductList().get(1).getExpiration_date().equalsIgnoreCase("")) {
														try {
															lastDate = expiryDateFormat.parse(categoryList.get(finalI).getProductList().get(1).getExpiration_date());
															cachedTimestamp = monthYearFormat.format(lastDate);
															textView3.setText("Exp :-" + cachedTimestamp);
															textView3.setTextColor(Color.RED);
														} catch (ParseException e) {
															e.printStackTrace();
														}
													}
												} else {
													if (categoryList.get(finalI).getProductList().get(1).getRestock_date() != null && !categoryList.get(finalI).getProductList().get(1).getRestock_date().equalsIgnoreCase("0000-00-00") && !categoryList.get(finalI).getProductList().get(1).getRestock_date().equalsIgnoreCase("")) {
														try {
															lastDate = expiryDateFormat.parse(categoryList.get(finalI).getProductList().get(1).getRestock_date());
															cachedTimestamp = monthYearFormat.format(lastDate);
															textView3.setText("Res :-" + cachedTimestamp);

															textView3.setTextColor(getResources().getColor(R.color.color_cart));
														} catch (ParseException e) {
															e.printStackTrace();
														}
													}
												}

												textView3.setOnClickListener(instance);
												textView3.setVisibility(View.VISIBLE);
												mLinearLayoutInside2.addView(textView3);

												TextView textSKUName2 = new TextView(mainActivity);
												textSKUName2.setId(1);
												textSKUName2.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParams5 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParams5.setMargins(3, 0, 0, 3);
												textSKUName2.setLayoutParams(linearLayoutParams5);
												textSKUName2.setGravity(Gravity.LEFT);
												textSKUName2.setPadding(5, 0, 5, 0);
												textSKUName2.setLines(2);
												textSKUName2.setEllipsize(TextUtils.TruncateAt.END);
												textSKUName2.setTextColor(Color.BLACK);
												textSKUName2.setBackgroundColor(Color.WHITE);
												textSKUName2.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												if (categoryList.get(finalI).getProductList().get(1).getName() != null) {
													textSKUName2.setText(categoryList.get(finalI).getProductList().get(1).getName());
												}
												textSKUName2.setOnClickListener(instance);

												TextView textSKU2 = new TextView(mainActivity);
												textSKU2.setId(1);
												textSKU2.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParamsSKU2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParamsSKU2.setMargins(3, 5, 0, 0);
												textSKU2.setLayoutParams(linearLayoutParamsSKU2);
												textSKU2.setPadding(5, 0, 5, 0);
												textSKU2.setGravity(Gravity.LEFT);
												textSKU2.setSingleLine(true);
												textSKU2.setTextColor(Color.BLACK);
												textSKU2.setEllipsize(TextUtils.TruncateAt.END);
												textSKU2.setBackgroundColor(Color.WHITE);
												textSKU2.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												if (categoryList.get(finalI).getProductList().get(1).getSku() != null) {
													textSKU2.setText(mStringSkuName + categoryList.get(finalI).getProductList().get(1).getSku());
												}
												textSKU2.setOnClickListener(instance);

												TextView text5 = new TextView(mainActivity);
												text5.setId(1);
												text5.setTag(categoryList.get(finalI));

												LinearLayout.LayoutParams dontmisLayoutParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												dontmisLayoutParm.setMargins(10, 0, 20, 5);
												text5.setLayoutParams(dontmisLayoutParm);
												text5.setGravity(Gravity.LEFT);
												text5.setSingleLine(true);
												text5.setEllipsize(TextUtils.TruncateAt.END);
												text5.setTextColor(Color.BLACK);
												text5.setBackgroundColor(Color.WHITE);
												text5.setTypeface(null, Typeface.BOLD);
												text5.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												text5.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(1).getPrice(), currencyRate, "##,###,##0.##"));
												text5.setOnClickListener(instance);

												TextView tvNew = new TextView(mainActivity);
												tvNew.setId(1);
												tvNew.setTag(categoryList.get(finalI));
												tvNew.setGravity(Gravity.LEFT);
												tvNew.setSingleLine(true);
												tvNew.setTextColor(Color.BLACK);
												tvNew.setEllipsize(TextUtils.TruncateAt.END);

												LinearLayout.LayoutParams newTxtParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												newTxtParm.setMargins(10, 0, 20, 5);

												tvNew.setLayoutParams(newTxtParm);
												tvNew.setTextSize(getResources().getDimension(R.dimen.category_textsize_small));
												// struck-through original price

												tvNew.setPaintFlags(tvNew.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
												tvNew.setOnClickListener(instance);

												TextView text55 = new TextView(mainActivity);
												text55.setId(1);
												text55.setTag(categoryList.get(finalI));
												text55.setGravity(Gravity.LEFT);
												text55.setSingleLine(true);
												text55.setTextSize(getResources().getDimension(R.dimen.category_textsize));

												LinearLayout.LayoutParams tv55LayoutParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												tv55LayoutParm.setMargins(3, -15, 5, 5);
												text55.setPadding(5, 0, 5, 5);

												text55.setLayoutParams(tv55LayoutParm);
												text55.setEllipsize(TextUtils.TruncateAt.END);
												text55.setTextColor(Color.WHITE);
												text55.setOnClickListener(instance);

												mLinearLayoutTop2.addView(text5);

												if (categoryList.get(finalI).getProductList().get(1).getSpecialprice() != null && !categoryList.get(finalI).getProductList().get(1).getSpecialprice().equalsIgnoreCase("") && !categoryList.get(finalI).getProductList().get(1).getSpecialprice().equalsIgnoreCase("0")) {
													if (Tags.TAG_ONLY_PRICE) {
														text55.setBackground(getResources().getDrawable(R.drawable.shape_white_rectangle));
														text5.setGravity(Gravity.LEFT);
														text5.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(1).getPrice(), currencyRate, "##,###,##0.##"));
													} else {
														if (categoryList.get(finalI).getProductList().get(1).getDiscount().equalsIgnoreCase("0.00") || categoryList.get(finalI).getProductList().get(1).getDiscount().equalsIgnoreCase("")) {
															text55.setVisibility(View.GONE);
														} else {
															text55.setVisibility(View.VISIBLE);
															// Cells 2 to 4 format the discount through
															// getDecimalFormateForCheckoutWithoutCurrency with
															// currencyRate and append "% OFF" on the same line.
															text55.setText(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.valueOf(categoryList.get(finalI).getProductList().get(1).getDiscount()), currencyRate, "##,###,##0.##") + "% OFF");
															text55.setBackground(getResources().getDrawable(R.drawable.shape_red_rectangle));
														}

														if (Tags.ShowWSPMSPPrice) {
															text5.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(1).getPrice(), currencyRate, "##,###,##0.##"));
														} else {
															text5.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(categoryList.get(finalI).getProductList().get(1).getSpecialprice()), currencyRate, "##,###,##0.##"));
															tvNew.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(1).getPrice(), currencyRate, "##,###,##0.##"));
														}
														mLinearLayoutTop2.addView(tvNew);
													}
												} else {
													text55.setBackground(getResources().getDrawable(R.drawable.shape_white_rectangle));

													text5.setGravity(Gravity.LEFT);
													if (Tags.ShowWSPMSPPrice) {
														text5.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(1).getPrice(), currencyRate, "##,###,##0.##"));
													} else {
														text5.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(1).getPrice(), currencyRate, "##,###,##0.##"));
													}
												}


												mLinearLayoutInside2.addView(text55);
												if (mStringScaleSize != null && !mStringScaleSize.equalsIgnoreCase("")) {
													if (mStringScaleSize.equalsIgnoreCase("1")) {
														textSKUName2.setVisibility(View.GONE);
													} else {
														mLinearLayoutInside2.addView(textSKUName2);
													}
												}
												if (!mStringSkuEnable.equalsIgnoreCase("") && mStringSkuEnable.equalsIgnoreCase("1")) {
													mLinearLayoutInside2.addView(textSKU2);
												}

												mLinearLayoutInside2.addView(mLinearLayoutTop2);
												mLinearLayoutInside2.setOnClickListener(instance);
												if (mStringWishlistPrice.equalsIgnoreCase("1")) {
													text5.setVisibility(View.VISIBLE);
													tvNew.setVisibility(View.VISIBLE);
													if (Tags.ShowRedDiscountPrice) {
														text55.setVisibility(View.VISIBLE);
													} else {
														text55.setVisibility(View.GONE);
													}
												} else if(mStringWishlistPrice.equalsIgnoreCase("3")){
													if (mGetLoginData != null && mGetLoginData.getData() != null
															&& !mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
														text5.setVisibility(View.VISIBLE);
														tvNew.setVisibility(View.VISIBLE);
														if (Tags.ShowRedDiscountPrice) {
															text55.setVisibility(View.VISIBLE);
														} else {
															text55.setVisibility(View.GONE);
														}
													}else{
														text5.setVisibility(View.GONE);
														tvNew.setVisibility(View.GONE);
														text55.setVisibility(View.GONE);
													}
												}else if (mStringWishlistPrice.equalsIgnoreCase("4")){
													text5.setVisibility(View.VISIBLE);
													tvNew.setVisibility(View.VISIBLE);
													if (Tags.ShowRedDiscountPrice) {
														text55.setVisibility(View.VISIBLE);
													} else {
														text55.setVisibility(View.GONE);
													}
												} else {
													text5.setVisibility(View.GONE);
													tvNew.setVisibility(View.GONE);
													text55.setVisibility(View.GONE);
												}

											}

										Utility.debugger("jvs product size..." + categoryList.get(finalI).getProductList().size());

										// Third cell, built only for three or more products.
										if (categoryList.get(finalI).getProductList().size() > 2) {
											FunnctionForOutOfStock(finalI, 2, 2, mLinearLayoutInside3);
											ImageView imageView3 = new ImageView(mainActivity);
											imageView3.setId(2);
											imageView3.setTag(categoryList.get(finalI));

											if (categoryList.get(finalI).getProductList().get(2) != null) {
												if (categoryList.get(finalI).getProductList().get(2).getImgUrl() == null || categoryList.get(finalI).getProductList().get(2).getImgUrl().equalsIgnoreCase("")) {
													try {
														Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(2).getImgUrl() + "?width=" + bottomHeight).placeholder(R.drawable.bg_placeholder).into(imageView3);
													} catch (Exception e) {
														e.printStackTrace();
													}
												} else {
													try {
														Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(2).getImgUrl() + "?width=" + bottomHeight).placeholder(R.drawable.bg_placeholder).into(imageView3);
													} catch (Exception e) {
														e.printStackTrace();
													}

												}

												if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
													if (mStringSize.equalsIgnoreCase("1")) {
														imageView3.setScaleType(ImageView.ScaleType.FIT_CENTER);
													} else {
														imageView3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
													}
												}

												imageView3.setLayoutParams(mLinearLayoutParam9);
												imageView3.setBackgroundColor(Color.WHITE);
												imageView3.setOnClickListener(instance);

												mLinearLayoutInside3.addView(imageView3);
												TextView textView4 = new TextView(mainActivity);
												textView4.setId(2);
												textView4.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParams6.setMargins(3, 0, 0, 0);
												textView4.setLayoutParams(linearLayoutParams6);
												textView4.setPadding(5, 0, 5, 0);
												textView4.setTextColor(Color.BLACK);
												textView4.setGravity(Gravity.RIGHT);
												textView4.setBackgroundColor(Color.WHITE);
												textView4.setTextSize(getResources().getDimension(R.dimen.category_textsize_small));

												if (categoryList.get(finalI).getProductList().get(2).getStock_status().equalsIgnoreCase("1") && !categoryList.get(finalI).getProductList().get(2).getStock_status().equalsIgnoreCase("")) {
													if (categoryList.get(finalI).getProductList().get(2).getExpiration_date() != null && !categoryList.get(finalI).getProductList().get(2).getExpiration_date().equalsIgnoreCase("0000-00-00")  && !categoryList.get(finalI).getProductList().get(2).getExpiration_date().equalsIgnoreCase("")) {
														try {
															lastDate = expiryDateFormat.parse(categoryList.get(finalI).getProductList().get(2).getExpiration_date());
															cachedTimestamp = monthYearFormat.format(lastDate);
															textView4.setText("Exp :-" + cachedTimestamp);
															textView4.setTextColor(Color.RED);
														} catch (ParseException e) {
															e.printStackTrace();
														}
													}
												} else {
													if (categoryList.get(finalI).getProductList().get(2).getRestock_date() != null && !categoryList.get(finalI).getProductList().get(2).getRestock_date().equalsIgnoreCase("0000-00-00") && !categoryList.get(finalI).getProductList().get(2).getRestock_date().equalsIgnoreCase("")) {
														try {
															lastDate = expiryDateFormat.parse(categoryList.get(finalI).getProductList().get(2).getRestock_date());
															cachedTimestamp = monthYearFormat.format(lastDate);
															textView4.setText("Res :-" + cachedTimestamp);

															textView4.setTextColor(getResources().getColor(R.color.color_cart));
														} catch (ParseException e) {
															e.printStackTrace();
														}
													}
												}

												textView4.setOnClickListener(instance);
												textView4.setVisibility(View.VISIBLE);
												mLinearLayoutInside3.addView(textView4);

												TextView textView5 = new TextView(mainActivity);
												textView5.setId(2);
												textView5.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParams7 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParams7.setMargins(3, 0, 0, 0);
												textView5.setLayoutParams(linearLayoutParams7);
												textView5.setPadding(5, 0, 5, 0);
												textView5.setGravity(Gravity.LEFT);
												textView5.setLines(2);
												textView5.setTextColor(Color.BLACK);
												textView5.setEllipsize(TextUtils.TruncateAt.END);
												textView5.setBackgroundColor(Color.WHITE);
												textView5.setTextSize(getResources().getDimension(R.dimen.category_textsize));

												if (categoryList.get(finalI).getProductList().get(2).getName() != null) {
													textView5.setText(categoryList.get(finalI).getProductList().get(2).getName());
												}
												textView5.setOnClickListener(instance);

												TextView textSKUName3 = new TextView(mainActivity);
												textSKUName3.setId(2);

												textSKUName3.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParamsSKU3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParamsSKU3.setMargins(3, 0, 0, 0);
												textSKUName3.setLayoutParams(linearLayoutParamsSKU3);
												textSKUName3.setPadding(5, 0, 5, 0);
												textSKUName3.setGravity(Gravity.LEFT);
												textSKUName3.setSingleLine(true);
												textSKUName3.setTextColor(Color.BLACK);
												textSKUName3.setEllipsize(TextUtils.TruncateAt.END);
												textSKUName3.setBackgroundColor(Color.WHITE);
												textSKUName3.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												if (categoryList.get(finalI).getProductList().get(2).getSku() != null) {
													textSKUName3.setText(mStringSkuName + categoryList.get(finalI).getProductList().get(2).getSku());
												}
												textSKUName3.setOnClickListener(instance);

												TextView text6 = new TextView(mainActivity);
												text6.setId(2);
												text6.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams dontmisLayoutParm2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												dontmisLayoutParm2.setMargins(10, 0, 20, 5);
												text6.setLayoutParams(dontmisLayoutParm2);
												text6.setLayoutParams(dontmisLayoutParm2);
												text6.setGravity(Gravity.LEFT);
												text6.setSingleLine(true);
												text6.setEllipsize(TextUtils.TruncateAt.END);
												text6.setTextColor(Color.BLACK);
												text6.setBackgroundColor(Color.WHITE);
												text6.setTypeface(null, Typeface.BOLD);
												text6.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												text6.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(2).getPrice(), currencyRate, "##,###,##0.##"));
												text6.setOnClickListener(instance);

												TextView tvNew2 = new TextView(mainActivity);
												tvNew2.setId(2);
												tvNew2.setTag(categoryList.get(finalI));
												tvNew2.setGravity(Gravity.LEFT);
												tvNew2.setSingleLine(true);
												tvNew2.setEllipsize(TextUtils.TruncateAt.END);
												tvNew2.setTextColor(Color.BLACK);

												tvNew2.setTextSize(getResources().getDimension(R.dimen.category_textsize_small));

												LinearLayout.LayoutParams newTxtParm2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												newTxtParm2.setMargins(10, 0, 20, 5);

												tvNew2.setLayoutParams(newTxtParm2);
												// struck-through original price

												tvNew2.setPaintFlags(tvNew2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
												tvNew2.setOnClickListener(instance);

												TextView text66 = new TextView(mainActivity);
												text66.setId(2);
												text66.setTag(categoryList.get(finalI));
												text66.setGravity(Gravity.LEFT);
												text66.setSingleLine(true);
												text66.setTextSize(getResources().getDimension(R.dimen.category_textsize));

												LinearLayout.LayoutParams tv66LayoutParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												tv66LayoutParm.setMargins(3, -15, 5, 5);
												text66.setPadding(5, 0, 5, 5);

												text66.setLayoutParams(tv66LayoutParm);
												text66.setEllipsize(TextUtils.TruncateAt.END);
												text66.setTextColor(Color.WHITE);
												text66.setOnClickListener(instance);

												mLinearLayoutTop3.addView(text6);
												if (categoryList.get(finalI).getProductList().get(2).getSpecialprice() != null && !categoryList.get(finalI).getProductList().get(2).getSpecialprice().equalsIgnoreCase("") && !categoryList.get(finalI).getProductList().get(2).getSpecialprice().equalsIgnoreCase("0")) {
													Log.v("log_tag", "Vale " + categoryList.get(finalI).getProductList().get(2).getDiscount());

													if (Tags.TAG_ONLY_PRICE) {
														text66.setBackground(getResources().getDrawable(R.drawable.shape_white_rectangle));
														text6.setGravity(Gravity.LEFT);
														text6.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(2).getPrice(), currencyRate, "##,###,##0.##"));
													} else {

														if (categoryList.get(finalI).getProductList().get(2).getDiscount().equalsIgnoreCase("0.00") || categoryList.get(finalI).getProductList().get(2).getDiscount().equalsIgnoreCase("")) {
															text66.setVisibility(View.GONE);
														} else {
															text66.setVisibility(View.VISIBLE);
															text66.setText(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.valueOf(categoryList.get(finalI).getProductList().get(2).getDiscount()), currencyRate, "##,###,##0.##") + "% OFF");
															text66.setBackground(getResources().getDrawable(R.drawable.shape_red_rectangle));
														}

														if (Tags.ShowWSPMSPPrice) {
															text6.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(2).getPrice(), currencyRate, "##,###,##0.##"));
														} else {
															text6.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(categoryList.get(finalI).getProductList().get(2).getSpecialprice()), currencyRate, "##,###,##0.##"));
															tvNew2.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(2).getPrice(), currencyRate, "##,###,##0.##"));
														}
														mLinearLayoutTop3.addView(tvNew2);
													}
												} else {
													text66.setBackground(getResources().getDrawable(R.drawable.shape_white_rectangle));
													text6.setGravity(Gravity.LEFT);
													if (Tags.ShowWSPMSPPrice) {
														text6.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(2).getPrice(), currencyRate, "##,###,##0.##"));
													} else {
														text6.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(2).getPrice(), currencyRate, "##,###,##0.##"));
													}
												}

												mLinearLayoutInside3.addView(text66);

												if (mStringScaleSize != null && !mStringScaleSize.equalsIgnoreCase("")) {
													if (mStringScaleSize.equalsIgnoreCase("1")) {
														textView5.setVisibility(View.GONE);
													} else {
														mLinearLayoutInside3.addView(textView5);
													}
												}

												if (!mStringSkuEnable.equalsIgnoreCase("") && mStringSkuEnable.equalsIgnoreCase("1")) {
													mLinearLayoutInside3.addView(textSKUName3);
												}

												mLinearLayoutInside3.addView(mLinearLayoutTop3);
												mLinearLayoutInside3.setOnClickListener(instance);
												if (mStringWishlistPrice.equalsIgnoreCase("1")) {
													text6.setVisibility(View.VISIBLE);
													tvNew2.setVisibility(View.VISIBLE);
													if (Tags.ShowRedDiscountPrice) {
														text66.setVisibility(View.VISIBLE);
													} else {
														text66.setVisibility(View.GONE);
													}
												} else if(mStringWishlistPrice.equalsIgnoreCase("3")){
													if (mGetLoginData != null && mGetLoginData.getData() != null
															&& !mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
														text6.setVisibility(View.VISIBLE);
														tvNew2.setVisibility(View.VISIBLE);
														if (Tags.ShowRedDiscountPrice) {
															text66.setVisibility(View.VISIBLE);
														} else {
															text66.setVisibility(View.GONE);
														}
													} else {
														text6.setVisibility(View.GONE);
														tvNew2.setVisibility(View.GONE);
														text66.setVisibility(View.GONE);
													}
												}else if (mStringWishlistPrice.equalsIgnoreCase("4")){
													text6.setVisibility(View.VISIBLE);
													tvNew2.setVisibility(View.VISIBLE);
													if (Tags.ShowRedDiscountPrice) {
														text66.setVisibility(View.VISIBLE);
													} else {
														text66.setVisibility(View.GONE);
													}
												} else {
													text6.setVisibility(View.GONE);
													tvNew2.setVisibility(View.GONE);
													text66.setVisibility(View.GONE);
												}
											}

										// Fourth cell. With exactly three products, the first
										// lookup of index 3 throws, and the catch skips the rest
										// of the cell, leaving a container that the count check
										// below hides.
										try {
											FunnctionForOutOfStock(finalI, 3, 3, mLinearLayoutInside4);
											ImageView imageView4 = new ImageView(mainActivity);
											imageView4.setId(3);
											imageView4.setTag(categoryList.get(finalI));

											Utility.debugger("jvs cat size  0000>>>>>>>" + categoryList.size());

											if (categoryList.get(finalI).getProductList().get(3) != null) {

												if (categoryList.get(finalI).getProductList().get(3).getImgUrl() == null || categoryList.get(finalI).getProductList().get(3).getImgUrl().equalsIgnoreCase("")) {
													try {
														Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(3).getImgUrl() + "?width=" + bottomHeight).placeholder(R.drawable.bg_placeholder).into(imageView4);
													} catch (Exception e) {
														e.printStackTrace();
													}
												} else {
													try {
														Glide.with(mainActivity).load(categoryList.get(finalI).getProductList().get(3).getImgUrl() + "?width=" + bottomHeight).placeholder(R.drawable.bg_placeholder).into(imageView4);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}

												if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
													if (mStringSize.equalsIgnoreCase("1")) {
														imageView4.setScaleType(ImageView.ScaleType.FIT_CENTER);
													} else {
														imageView4.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
													}
												}

												imageView4.setLayoutParams(mLinearLayoutParam10);
												imageView4.setBackgroundColor(Color.WHITE);
												imageView4.setOnClickListener(instance);

												mLinearLayoutInside4.addView(imageView4);
												TextView textView6 = new TextView(mainActivity);
												textView6.setId(3);
												textView6.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParams8 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParams8.setMargins(3, 0, 0, 0);
												textView6.setLayoutParams(linearLayoutParams8);
												textView6.setPadding(5, 0, 5, 0);
												textView6.setTextColor(Color.BLACK);
												textView6.setGravity(Gravity.RIGHT);
												textView6.setTextSize(getResources().getDimension(R.dimen.category_textsize_small));

												if (categoryList.get(finalI).getProductList().get(3).getStock_status().equalsIgnoreCase("1") && !categoryList.get(finalI).getProductList().get(3).getStock_status().equalsIgnoreCase("")) {
													if (categoryList.get(finalI).getProductList().get(3).getExpiration_date() != null && !categoryList.get(finalI).getProductList().get(3).getExpiration_date().equalsIgnoreCase("0000-00-00")  && !categoryList.get(finalI).getProductList().get(3).getExpiration_date().equalsIgnoreCase("")) {
														try {
															lastDate = expiryDateFormat.parse(categoryList.get(finalI).getProductList().get(3).getExpiration_date());
															cachedTimestamp = monthYearFormat.format(lastDate);
															textView6.setText("Exp :-" + cachedTimestamp);
															textView6.setTextColor(Color.RED);
														} catch (ParseException e) {
															e.printStackTrace();
														}
													}
												} else {
													if (categoryList.get(finalI).getProductList().get(3).getRestock_date() != null && !categoryList.get(finalI).getProductList().get(3).getRestock_date().equalsIgnoreCase("0000-00-00") && !categoryList.get(finalI).getProductList().get(3).getRestock_date().equalsIgnoreCase("")) {
														try {
															lastDate = expiryDateFormat.parse(categoryList.get(finalI).getProductList().get(3).getRestock_date());
															cachedTimestamp = monthYearFormat.format(lastDate);
															textView6.setText("Res :-" + cachedTimestamp);

															textView6.setTextColor(getResources().getColor(R.color.color_cart));
														} catch (ParseException e) {
															e.printStackTrace();
														}
													}
												}

												textView6.setOnClickListener(instance);
												textView6.setVisibility(View.VISIBLE);
												mLinearLayoutInside4.addView(textView6);

												TextView textView7 = new TextView(mainActivity);
												textView7.setId(3);
												textView7.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParams9 = new LinearLayout.LayoutParams(getResources().getInteger(R.integer.width_image_test), LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParams9.setMargins(3, 0, 0, 0);
												textView7.setPadding(5, 0, 5, 0);
												textView7.setLayoutParams(linearLayoutParams9);
												textView7.setGravity(Gravity.LEFT);
												textView7.setLines(2);
												textView7.setEllipsize(TextUtils.TruncateAt.END);
												textView7.setBackgroundColor(Color.WHITE);
												textView7.setTextColor(Color.BLACK);
												textView7.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												if (categoryList.get(finalI).getProductList().get(3).getName() != null) {
													textView7.setText(categoryList.get(finalI).getProductList().get(3).getName());
												}
												textView7.setOnClickListener(instance);


												TextView textSKUName4 = new TextView(mainActivity);
												textSKUName4.setId(3);

												textSKUName4.setTag(categoryList.get(finalI));
												LinearLayout.LayoutParams linearLayoutParamsSKU4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												linearLayoutParamsSKU4.setMargins(3, 0, 0, 0);
												textSKUName4.setLayoutParams(linearLayoutParamsSKU4);
												textSKUName4.setPadding(5, 0, 5, 0);
												textSKUName4.setGravity(Gravity.LEFT);
												textSKUName4.setSingleLine(true);
												textSKUName4.setTextColor(Color.BLACK);
												textSKUName4.setEllipsize(TextUtils.TruncateAt.END);
												textSKUName4.setBackgroundColor(Color.WHITE);
												textSKUName4.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												if (categoryList.get(finalI).getProductList().get(3).getSku() != null) {
													textSKUName4.setText(mStringSkuName + categoryList.get(finalI).getProductList().get(3).getSku());
												}
												textSKUName4.setOnClickListener(instance);

												TextView text11 = new TextView(mainActivity);
												text11.setId(3);
												text11.setTag(categoryList.get(finalI));

												LinearLayout.LayoutParams dontmisLayoutParm3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												dontmisLayoutParm3.setMargins(10, 0, 20, 5);
												text11.setLayoutParams(dontmisLayoutParm3);

												text11.setGravity(Gravity.LEFT);
												text11.setSingleLine(true);
												text11.setEllipsize(TextUtils.TruncateAt.END);
												text11.setBackgroundColor(Color.WHITE);
												text11.setTextColor(Color.BLACK);
												text11.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												text11.setTypeface(null, Typeface.BOLD);
												text11.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(3).getPrice(), currencyRate, "##,###,##0.##"));
												text11.setOnClickListener(instance);

												TextView tvNew3 = new TextView(mainActivity);
												tvNew3.setId(3);
												tvNew3.setTag(categoryList.get(finalI));
												tvNew3.setGravity(Gravity.LEFT);
												tvNew3.setSingleLine(true);
												tvNew3.setEllipsize(TextUtils.TruncateAt.END);
												tvNew3.setTextColor(Color.BLACK);

												tvNew3.setTextSize(getResources().getDimension(R.dimen.category_textsize_small));

												LinearLayout.LayoutParams newTxtParm3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												newTxtParm3.setMargins(10, 0, 20, 5);

												tvNew3.setLayoutParams(newTxtParm3);
												// struck-through original price

												tvNew3.setPaintFlags(tvNew3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
												tvNew3.setOnClickListener(instance);

												TextView text88 = new TextView(mainActivity);
												text88.setId(3);
												text88.setTag(categoryList.get(finalI));
												text88.setGravity(Gravity.LEFT);
												text88.setSingleLine(true);

												LinearLayout.LayoutParams tv88LayoutParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
												tv88LayoutParm.setMargins(3, -15, 5, 5);
												text88.setLayoutParams(tv88LayoutParm);
												text88.setPadding(5, 0, 5, 5);
												text88.setEllipsize(TextUtils.TruncateAt.END);
												text88.setTextColor(Color.WHITE);
												text88.setTextSize(getResources().getDimension(R.dimen.category_textsize));
												text88.setOnClickListener(instance);

												mLinearLayoutTop4.addView(text11);
												if (categoryList.get(finalI).getProductList().get(3).getSpecialprice() != null && !categoryList.get(finalI).getProductList().get(3).getSpecialprice().equalsIgnoreCase("") && !categoryList.get(finalI).getProductList().get(3).getSpecialprice().equalsIgnoreCase("0")) {
													if (Tags.TAG_ONLY_PRICE) {
														text88.setBackground(getResources().getDrawable(R.drawable.shape_white_rectangle));
														text11.setGravity(Gravity.LEFT);
														text11.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(3).getPrice(), currencyRate, "##,###,##0.##"));
													} else {
														if (categoryList.get(finalI).getProductList().get(3).getDiscount().equalsIgnoreCase("0.00") || categoryList.get(finalI).getProductList().get(3).getDiscount().equalsIgnoreCase("")) {
															text88.setVisibility(View.GONE);
														} else {
															text88.setVisibility(View.VISIBLE);
															text88.setText(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.valueOf(categoryList.get(finalI).getProductList().get(3).getDiscount()), currencyRate, "##,###,##0.##") + "% OFF");
															text88.setBackground(getResources().getDrawable(R.drawable.shape_red_rectangle));
														}
														if (Tags.ShowWSPMSPPrice) {
															text11.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(3).getPrice(), currencyRate, "##,###,##0.##"));

														} else {
															tvNew3.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(3).getPrice(), currencyRate, "##,###,##0.##"));
															text11.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(categoryList.get(finalI).getProductList().get(3).getSpecialprice()), currencyRate, "##,###,##0.##"));
														}
														mLinearLayoutTop4.addView(tvNew3);
													}
												} else {
													text88.setBackground(getResources().getDrawable(R.drawable.shape_white_rectangle));
													text11.setGravity(Gravity.LEFT);
													if (Tags.ShowWSPMSPPrice) {
														text11.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(3).getPrice(), currencyRate, "##,###,##0.##"));
													} else {
														text11.setText(Utility.getDecimalFormateForCheckout(mainActivity, categoryList.get(finalI).getProductList().get(3).getPrice(), currencyRate, "##,###,##0.##"));
													}
												}
												mLinearLayoutInside4.addView(text88);


												if (mStringScaleSize != null && !mStringScaleSize.equalsIgnoreCase("")) {
													if (mStringScaleSize.equalsIgnoreCase("1")) {
														textView7.setVisibility(View.GONE);
													} else {
														mLinearLayoutInside4.addView(textView7);
													}
												}
												if (!mStringSkuEnable.equalsIgnoreCase("") && mStringSkuEnable.equalsIgnoreCase("1")) {
													mLinearLayoutInside4.addView(textSKUName4);
												}
												mLinearLayoutInside4.addView(mLinearLayoutTop4);
												mLinearLayoutInside4.setOnClickListener(instance);
												if (mStringWishlistPrice.equalsIgnoreCase("1")) {
													text11.setVisibility(View.VISIBLE);
													tvNew3.setVisibility(View.VISIBLE);
													if (Tags.ShowRedDiscountPrice) {
														text88.setVisibility(View.VISIBLE);
													} else {
														text88.setVisibility(View.GONE);
													}
												} else if(mStringWishlistPrice.equalsIgnoreCase("3")){
													if (mGetLoginData != null && mGetLoginData.getData() != null
															&& !mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
														text11.setVisibility(View.VISIBLE);
														tvNew3.setVisibility(View.VISIBLE);
														if (Tags.ShowRedDiscountPrice) {
															text88.setVisibility(View.VISIBLE);
														} else {
															text88.setVisibility(View.GONE);
														}
													} else {
														text11.setVisibility(View.GONE);
														tvNew3.setVisibility(View.GONE);
														text88.setVisibility(View.GONE);
													}
												}else if (mStringWishlistPrice.equalsIgnoreCase("4")){
													text11.setVisibility(View.VISIBLE);
													tvNew3.setVisibility(View.VISIBLE);
													if (Tags.ShowRedDiscountPrice) {
														text88.setVisibility(View.VISIBLE);
													} else {
														text88.setVisibility(View.GONE);
													}
												} else {
													text11.setVisibility(View.GONE);
													tvNew3.setVisibility(View.GONE);
													text88.setVisibility(View.GONE);
												}
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										}
										}
										}

										// Places cells by count. One product uses only the first
										// row, and two fill it. Three add the third cell on a
										// second row. Four or more fill both rows, and products
										// past the fourth are not shown.
										if (categoryList.get(finalI).getProductList().size() == 1) {
											mLinearLayout1.addView(mLinearLayoutInside1);
											mLinearLayoutInside2.setVisibility(View.GONE);
											mLinearLayoutInside3.setVisibility(View.GONE);
											mLinearLayoutInside4.setVisibility(View.GONE);
											mLinearLayoutBig.addView(mLinearLayout1);
										} else if (categoryList.get(finalI).getProductList().size() <= 2) {
											mLinearLayout1.addView(mLinearLayoutInside1);
											mLinearLayout1.addView(mLinearLayoutInside2);
											mLinearLayoutInside3.setVisibility(View.GONE);
											mLinearLayoutInside4.setVisibility(View.GONE);
											mLinearLayoutBig.addView(mLinearLayout1);
										} else if (categoryList.get(finalI).getProductList().size() <= 3) {
											mLinearLayout1.addView(mLinearLayoutInside1);
											mLinearLayout1.addView(mLinearLayoutInside2);
											mLinearLayout2.addView(mLinearLayoutInside3);
											mLinearLayoutInside4.setVisibility(View.GONE);
											mLinearLayoutBig.addView(mLinearLayout1);
											mLinearLayoutBig.addView(mLinearLayout2);
										} else {
											mLinearLayout1.addView(mLinearLayoutInside1);
											mLinearLayout1.addView(mLinearLayoutInside2);
											mLinearLayout2.addView(mLinearLayoutInside3);
											mLinearLayout2.addView(mLinearLayoutInside4);
											mLinearLayoutBig.addView(mLinearLayout1);
											mLinearLayoutBig.addView(mLinearLayout2);
										}
										fragment_home_relative_top.addView(view);

									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("small_banner")) {
										final FrameLayout.LayoutParams mParm2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
										mLinearLayoutBig.setOrientation(LinearLayout.HORIZONTAL);
										mLinearLayoutBig.setLayoutParams(mParm2);
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);
											HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_small_banner, categoryList.get(finalI).getProductList(), false, "small");
											horizontalScrollView.setAdapter(mainActivity, infoAdapter);
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);

									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("large_banner")
											|| categoryList.get(finalI).getView_type().equalsIgnoreCase("extra_large_banner")
											|| categoryList.get(finalI).getView_type().equalsIgnoreCase("gif_banner")) {
										mLinearLayoutBig.setOrientation(LinearLayout.HORIZONTAL);
										mLinearLayoutBig.setLayoutParams(mParm);
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);
											if (categoryList.get(finalI).getView_type().equalsIgnoreCase("extra_large_banner")) {
												HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_large_banner, categoryList.get(finalI).getProductList(), false, "extra_large_banner");
												horizontalScrollView.setAdapter(mainActivity, infoAdapter);
											} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("gif_banner")){
												HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_large_banner, categoryList.get(finalI).getProductList(), false, "gif_banner");
												horizontalScrollView.setAdapter(mainActivity, infoAdapter);
											} else {
												HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_large_banner, categoryList.get(finalI).getProductList(), false, "large");
												horizontalScrollView.setAdapter(mainActivity, infoAdapter);
											}
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);
									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("video_banner")) {
										mLinearLayoutBig.setPadding(0, 0, 0, 0);
										mLinearLayoutBig.setOrientation(LinearLayout.VERTICAL);
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);
											horizontalListAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_video_banner, categoryList.get(finalI).getProductList(), false, "video_banner");
											horizontalScrollView.setAdapter(mainActivity, horizontalListAdapter);
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);
									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("medium_banner")) {

										// medium_banner: swaps the scroll view for an infinite
										// pager. A single banner is centered and several are
										// left-aligned.
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {

											if (categoryList.get(finalI).getProductList().size() == 1){
												mLinearLayoutBig.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
											}else {
												mLinearLayoutBig.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT));
											}

										}

										horizontalScrollView.setVisibility(View.GONE);
										mRelativeLayoutViewPager.setVisibility(View.VISIBLE);
										viewpager_infinite = (InfiniteViewPager) view.findViewById(R.id.viewpager_infinite);
										indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);


										// Only with more than one banner are the page indicator
										// and the five-second auto-scroll attached. The pager
										// assigned above becomes the one that onPause and onResume
										// control.
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											if (categoryList.get(finalI).getProductList().size() == 1) {
												mCustomAdapterInfinite = new CustomAdapterInfinite(mainActivity, categoryList.get(finalI).getProductList());
												viewpager_infinite.setAdapter(mCustomAdapterInfinite);
											} else {
												mCustomAdapterInfinite = new CustomAdapterInfinite(mainActivity, categoryList.get(finalI).getProductList());
												viewpager_infinite.setAdapter(mCustomAdapterInfinite);
												indicator.setViewPager(viewpager_infinite);

												if (viewpager_infinite != null) {
													viewpager_infinite.startAutoScroll();
													viewpager_infinite.setAutoScrollTime(5000);
												}

											}
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);

									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("medium_banner_small")) {

										// medium_banner_small: a left-aligned horizontal list with
										// both scroll bars turned off.
										final FrameLayout.LayoutParams mParm2 = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
										mLinearLayoutBig.setLayoutParams(mParm2);
										horizontalScrollView.setVerticalScrollBarEnabled(false);
										horizontalScrollView.setHorizontalScrollBarEnabled(false);
										mLinearLayoutBig.setOrientation(LinearLayout.HORIZONTAL);

										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);

											HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_medium_banner_small, categoryList.get(finalI).getProductList(), false, "medium_small");
											horizontalScrollView.setAdapter(mainActivity, infoAdapter);

										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);
									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("large_banner_horizontal_split")) {
										// large_banner_horizontal_split: a vertical card of
										// row_verticle_banner_split items in mode "vertical".
										mLinearLayoutBig.setOrientation(LinearLayout.VERTICAL);
										mLinearLayoutBig.setLayoutParams(mParm);
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);
											HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_verticle_banner_split, categoryList.get(finalI).getProductList(), false, "vertical");
											horizontalScrollView.setAdapter(mainActivity, infoAdapter);
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);
									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("large_banner_vertical_split")) {
										// large_banner_vertical_split: a horizontal card of
										// row_horizontal_banner_split items in mode "horizontal".
										mLinearLayoutBig.setOrientation(LinearLayout.HORIZONTAL);
										mLinearLayoutBig.setLayoutParams(mParm);
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);

											HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_horizontal_banner_split, categoryList.get(finalI).getProductList(), false, "horizontal");
											horizontalScrollView.setAdapter(mainActivity, infoAdapter);
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);
									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("product_horizontal")) {

										// product_horizontal: a padded horizontal product row with
										// its scroll bar shown.
										mLinearLayoutBig.setPadding(5,5,5,5);
										horizontalScrollView.setHorizontalScrollBarEnabled(true);
										mLinearLayoutBig.setOrientation(LinearLayout.HORIZONTAL);
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);

											HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_product, categoryList.get(finalI).getProductList(), false, "products_horizontal");
											horizontalScrollView.setAdapter(mainActivity, infoAdapter);
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);

									} else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("product_vertical")) {
										mLinearLayoutBig.setPadding(0,0,0,0);
										mLinearLayoutBig.setOrientation(LinearLayout.VERTICAL);
										if (categoryList.get(finalI).getProductList() != null && categoryList.get(finalI).getProductList().size() > 0) {
											mRelativeLayoutViewPager.setVisibility(View.GONE);
											horizontalListAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_product_vertical, categoryList.get(finalI).getProductList(), false, "products_vertical");
											horizontalScrollView.setAdapter(mainActivity, horizontalListAdapter);
										} else {
											mLinearLayoutParent.setBackgroundColor(Color.TRANSPARENT);
											view.setVisibility(View.GONE);
										}
										fragment_home_relative_top.addView(view);
									}else if (categoryList.get(finalI).getView_type().equalsIgnoreCase("recently_viewed")) {
										// recently_viewed: built without the empty-list check, so
										// this card is added even when it has no products.
										mLinearLayoutBig.setPadding(0,0,0,0);
										mLinearLayoutBig.setOrientation(LinearLayout.HORIZONTAL);
										mRelativeLayoutViewPager.setVisibility(View.GONE);
										HorizontalListAdapter infoAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_product, categoryList.get(finalI).getProductList(), false,"products_horizontal_recently");
										horizontalScrollView.setAdapter(mainActivity, infoAdapter);

										fragment_home_relative_top.addView(view);
									}
								}

								// These steps run once per section inside the loop. The first pass
								// ends any swipe refresh and clears Tags.APPOPEN after scheduling
								// one refresh, and every pass marks the pop-up as allowed. An
								// empty list skips them all.
								if (mSwipeRefreshLayout.isRefreshing()) {
									mSwipeRefreshLayout.setRefreshing(false);
								}

								// A non-empty Tags.APPOPEN schedules one more download a second
								// later, which rebuilds the screen from a network request.
								if(!Tags.APPOPEN.equalsIgnoreCase("")){
									refreshHomeData();
									Tags.APPOPEN = "";
								}

								Utility.debugger("jvs view added...");
								CheckWEbPopUp = true;
								progressBar.setVisibility(View.GONE);
							}
						}
						// Counted down even when the list was empty, which releases the worker
						// waiting below.
						uiBuilt.countDown();
					}
				});
				try {
					// An interruption ends the wait early, and the service goes on to hide the
					// keyboard.
					uiBuilt.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}


				// Runs on the worker thread after the UI-thread block has finished.
				mCommonHelper.hideKeyboard(mainActivity);
			}catch (Exception e){
				e.printStackTrace();
			}
		}

        @Override
        public void onCreate() {
            super.onCreate();
        }
	}

	/**
	 * Works like BroadcastVertical, but adds the VideoData extra to the intent so that
	 * DownloadService sets Tags.bln_MuteUnmute_Value.
	 */
	public class BroadcastVideoData extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Utility.debugger("jvs on receive Video.....");
			if(isAdded()){
			downloadRequested = true;
			sdcardData = getdata_sdcard();
			Intent i = new Intent(mainActivity, DownloadService.class);
			i.putExtra("VideoData", "Video_Update");
			mainActivity.startService(i);
		  }
		}

	}

}
