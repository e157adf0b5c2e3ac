package com.fendano.OJASOnline.views;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.GetCategoriesService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.FetchWebPopUpInfoService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.InfiniteViewPager;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.RateUs;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

public class FragmentHomeNewTheme extends NonCartFragment implements View.OnClickListener {

    public static GridView grd_MultipleBanner;
    public static String fromhome = "";
    public static boolean isFromConfirm = false;
    public static DBService mDbService;
    public static PostParseGet mPostParseGet;
    public static MainActivity mainActivity;
    public static SwipeRefreshLayout mSwipeRefreshLayout;
    public static LinearLayout mLinearLayoutLoader;
    public static LinearLayout fragment_home_relative_top;
    public static ProgressBar progressBar;
    public static GetLanguageData.GetLanguage mGetLanguage;
    public static GetLoginData mGetLoginData;
    public static RelativeLayout mRelativeLayoutAdv;
    public static ScrollView fragment_home_scrlViewHome;
    public static SharedPreferences mSharedPreferencesDeeplink, mSharedPreferencesSupplier;
    public static SharedPreferences mPreferencesImageSize;
    public static SharedPreferences mPreferencesWishlistPrice;
    public static SharedPreferences mSharedPreferencesCurrencyValue, mSharedPreferencesZopimKey;
    public static String mStringDeeplink = "";
    public static String mStringSize = "";
    public static String mStringScaleSize = "";
    public static String mStringWishlistPrice = "";
    public static String mStringZopimKey = "", mStringSkuName = "", mStringSkuEnable = "";
    public static String mStringZopimGuest = "";
    public static String mStringReferralCode = "";
    public static String mStringSupplierId = "";
    public static String mStringPullToRefresh = "";
    static String sdcardData = "";
    static boolean isFromNewTheme = false;
    static double currencyRate = 1.0;
    private static CommonHelper mCommonHelper;
    static FragmentHomeNewTheme instance;
    public static SharedPreferences mSharedPreferencesZopimGuest;
    public static SharedPreferences mSharedPreferences, mSharedPreferencesPullToRefresh, mPreferencesZopimStop;
    BroadcastVertical verticalReceiver;
    ServerResponseVO serverResponse;
    public ImageView mImageViewCloseAd;
    View contentView = null;
    CountDownTimer countDownTimer;

    public static InfiniteViewPager viewpager_infinite;
    public static boolean CheckWEbPopUp = false;
    public String mStringZopimStop = "";
    String lastAction = "";


    public static class DownloadService extends IntentService {

        private static final String TAG = "DownloadService";

        public DownloadService() {
            super("DownloadService");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
        }

        @Override
        public void onCreate() {
            super.onCreate();
        }
    }

    public class BroadcastVertical extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Utility.debugger("jvs on receive called.....");
            if (isAdded()) {
                downloadRequested = true;
                sdcardData = getdata_sdcard();
                Intent msgIntent = new Intent(mainActivity, DownloadService.class);
                mainActivity.startService(msgIntent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home_new_theme_copy1, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        instance = new FragmentHomeNewTheme();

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
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase(""))
            currencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mStringZopimKey = mSharedPreferencesZopimKey.getString(Tags.ZOPIMKEY, "");
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");

        lastAction = mSharedPreferencesZopimKey.getString("webstore_popup_enabled", "");

        mSharedPreferencesZopimGuest = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_GUEST, Context.MODE_PRIVATE);
        mStringZopimGuest = mSharedPreferencesZopimGuest.getString(Tags.ZOPIMGUEST, "");

        mSharedPreferencesPullToRefresh = mainActivity.getSharedPreferences("pulltorefresh", Context.MODE_PRIVATE);
        mStringPullToRefresh = mSharedPreferencesPullToRefresh.getString("pulltorefreshkey", "");

        mPreferencesZopimStop = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ZOPIM_STOP", Context.MODE_PRIVATE);
        mStringZopimStop = mPreferencesZopimStop.getString("zopim", "");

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
                        mDbService.deleteDetails_ListData(mainActivity);
                        fromhome = "";
                        isFromNewTheme = true;
                        mCommonHelper.freeMemory();

                        mLinearLayoutLoader.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);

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
                if (Tags.FirstTimeWebPopup) {
                    Tags.FirstTimeWebPopup = false;
                    if (!lastAction.equalsIgnoreCase("")) {
                        if (lastAction != null) {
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
        mCommonHelper.freeMemory();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (viewpager_infinite != null)
            viewpager_infinite.stopAutoScroll();
    }


    @Override
    public void onResume() {
        super.onResume();
        Utility.debugger("jvs onresume call...");
        if (viewpager_infinite != null) {
            viewpager_infinite.startAutoScroll();
            viewpager_infinite.setAutoScrollTime(5000l);
        }

        onResumeData();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);

        mainActivity.registerBroadcast();

        verticalReceiver = new BroadcastVertical();
        mainActivity.registerReceiver(verticalReceiver, (new IntentFilter("verticalview")));
    }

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

        mStringZopimStop = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ZOPIM_STOP", Context.MODE_PRIVATE).getString("zopim", "");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mainActivity)) {
                if (!mStringZopimKey.equalsIgnoreCase("")) {
                    if (Tags.bln_RemoveChatHomeOrSide) {
                        if (Tags.bln_ChatInHome_SideMenu) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mainActivity.getPackageName()));
                            startActivityForResult(intent, 2084);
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
        mainActivity.enableDrawer();
    }

    public void showRateAppDialog() {
        if (isFromConfirm) {
            RateUs.app_launched(mainActivity, mGetLanguage.getRateapp(), mGetLanguage.getEnjoyappgiverating(), mGetLanguage.getRatenow(), mGetLanguage.getLater());
            isFromConfirm = false;
        }
    }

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

    public class GetGategoryList extends TaskExecutor {
        protected GetGategoryList(Context mContext, Bundle mSavedInstanceState) {
            super(mContext, mSavedInstanceState);
        }

        @Override
        protected Object executeTask() {

            GetCategoriesService caro = new GetCategoriesService();
            ResponseVO responseVO = new ResponseVO();

            responseVO.setRequestParams(mStringSupplierId);
            responseVO.setResponseId("4" + mStringSupplierId);
            responseVO.setPageId("4");

            try {
                serverResponse = caro.getAllCategories(mainActivity, responseVO, AllURL.NEW_CRM1_URL + Tags.GetCategoryWebservice, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public class GetWebPopUp extends TaskExecutor {

        protected GetWebPopUp(Context mContext, Bundle mSavedInstanceState) {
            super(mContext, mSavedInstanceState);
        }

        @Override
        protected Object executeTask() {

            FetchWebPopUpInfoService caro = new FetchWebPopUpInfoService();

            try {
                serverResponse = caro.fetchwebpopup(mainActivity,AllURL.NEW_CRM1_URL+Tags.GetWebpopup,lastAction);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


}
