package com.fendano.OJASOnline.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCurrencyData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.StoreHomePageServiceRecentlyViewed;
import com.fendano.OJASOnline.comman.utils.CirclePageIndicator;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.CustomAdapterInfinite;
import com.fendano.OJASOnline.comman.utils.InfiniteViewPager;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.comman.utils.ui.HorizontalListAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddWebPopupinfoVo;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.StoreProduct;
import com.fendano.OJASOnline.vos.UserDetailsVO;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

@SuppressWarnings("deprecation")
public class FragmentHomeNewTheme extends NonCartFragment implements
        View.OnClickListener {

    public static final String          FRAGMENT_ID                   = "4";
    String lastMessage = "";
    String lastStatus = "";
    public static MainActivity          mainActivity;
    static FragmentHomeNewTheme         instance;

    static SimpleDateFormat             expiryDateFormat              = new SimpleDateFormat(
            "yyy-MM-dd");
    static SimpleDateFormat             monthYearFormat               = new SimpleDateFormat(
            "MMM yyyy");
    static Date                         currentDate;
    static String                       formattedDate                 = "";

    /** UI Code **/
    View                                contentView                   = null;
    public static LinearLayout          mLinearLayoutLoader;
    public ImageView                    mImageViewCloseAd;
    public static String                mStringDeeplink               = "";
    public static String                mStringZopimKey               = "";
    public static String                mStringZopimGuest               = "";
    public String                       mStringZopimStop      = "";
    public static String                mStringPullToRefresh          = "";
    public static String                mStringWishlistPrice          = "";
    public static String                mStringReferralCode            = "";
    public static String                mStringScaleSize = "";
    public static String                countryCode                       = "";
    Animation                           animation                     = null;
    static boolean                      downloadRequested;
    public static ProgressBar           progressBar;
    static HorizontalListAdapter        horizontalListAdapter;
    static String                       cachedTimestamp               = "";
    BroadcastVertical                   verticalReceiver;
    public static String                mStringCategoryId             = "";
    public static String                mStringSupplierId             = "";
    public static boolean               isFromConfirm                 = false;
    static boolean                      downloadPending               = false;
    static boolean                      isFromNewTheme                = false;

    public static String                fromhome                      = "";
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;

    public static String                mStringSkuEnable                      = "";

    public static String                mStringSkuName              = "";

    public static String                mStringSize                          = "";

    static String sdcardData = "";
    public static boolean CheckWEbPopUp = false;

    /** Banner Images **/
    public static CirclePageIndicator   indicator;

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

    public static LinearLayout          fragment_home_relative_top;
    public static ScrollView            fragment_home_scrlViewHome;

    public static DBService mDbService;
    public static DBService mDbServiceGetCurrency;

    public static ArrayList<GetPhoneCodeData.PhonecodeDetail> mGetPhonecodeDetails;
    public static ArrayList<GetCurrencyData.CurrencyDetail> mGetCurrencyDetails;
    public static ArrayList<String> mStringArrayList;
    public static ArrayList<String> mStringArrayListCurrency;
    private static CommonHelper mCommonHelper;
    public static String mStringCurrencySymbol = "";
    public static String mStringCurrencyName = "";
    public static GetLanguageData.GetLanguage mGetLanguage;
    public static GetLoginData mGetLoginData;
    public static ArrayList<UserDetailsVO> mArrayListUserDetailVO;
    public static GridView grd_MultipleBanner;
    public static SwipeRefreshLayout mSwipeRefreshLayout;

    //Declair CountDownTimer
    CountDownTimer countDownTimer;
    public static CustomAdapterInfinite mCustomAdapterInfinite;
    ArrayList<AddWebPopupinfoVo> webPopupInfos;
    ServerResponseVO serverResponse;
    public StoreHomePageServiceRecentlyViewed mStoreHomePageServiceRecentlyViewed;

    static int                          bannerItemCount               = -1;
    static double currencyRate = 1;
    Bundle                              arguments;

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
    private static ArrayList<StoreCategoryVO>    categoryList;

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
                    gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gradientDrawable.setColor(Color.RED);
                    view03.setBackground(gradientDrawable);
                    lay.addView(view03);
                } else {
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

    public static void setCurrency(){
        TelephonyManager telMgr = (TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                Utility.debugger("jvs SIM_STATE_ABSENT");
                Utility.debugger("jvs symbol..." + mStringCurrencySymbol);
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
                if (!countryCode.equalsIgnoreCase("")) {
                    mStringCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0).getString("", "");
                    if (mStringCurrencySymbol.equalsIgnoreCase("")) {
                        mGetCurrencyDetails = mDbService.getCurrencies(mainActivity);
                        if (mGetCurrencyDetails != null && mGetCurrencyDetails.size() > 0) {
                            for (int j = 0; j < mGetCurrencyDetails.size(); j++) {
                                if (mStringCurrencySymbol.equalsIgnoreCase("")) {
                                    StoreCurrency(0);
                                }
                                else {
                                    if (mGetCurrencyDetails.get(j).getIso2_code().equals(countryCode.toUpperCase())) {
                                        StoreCurrency(j);
                                    }
                                }
                            }
                            Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", 0).getString("", ""));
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

}
