package com.fendano.OJASOnline.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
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
import com.fendano.OJASOnline.comman.services.webservice.GetCategoriesService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.StoreHomePageServiceRecentlyViewed;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.FetchWebPopUpInfoService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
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
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment Home which shows Default Home Screen
 */
public class FragmentHomeNewTheme extends NonCartFragment implements View.OnClickListener {
    public static MainActivity mainActivity;
    public static PostParseGet mPostParseGet;
    public static DBService mDbService, mDbServiceGetCurrency;
    public static String fromhome = "";
    public static GetLoginData mGetLoginData;
    public static GetLanguageData.GetLanguage mGetLanguage;
    public static ArrayList<UserDetailsVO> mArrayListUserDetailVO;
    public static boolean isFromConfirm;
    public static ArrayList<String> mStringArrayList, mStringArrayListCurrency;
    public StoreHomePageServiceRecentlyViewed mStoreHomePageServiceRecentlyViewed;
    public static ArrayList<GetPhoneCodeData.PhonecodeDetail> mGetPhonecodeDetails;
    public static ArrayList<GetCurrencyData.CurrencyDetail> mGetCurrencyDetails;
    static boolean isFromNewTheme;
    private static ArrayList<StoreCategoryVO> categoryList;
    static boolean downloadPending;
    private static CommonHelper mCommonHelper;
    ServerResponseVO serverResponse;
    Animation fragmentAnimation = null;
    ArrayList<AddWebPopupinfoVo> webPopupInfos;
    Bundle arguments;
    String lastMessage = "";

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
            isFromConfirm = arguments.getBoolean(getString(R.string.app_name));
            isFromNewTheme = arguments.getBoolean("fromnewtheme");
            fromhome = arguments.getString("fromhome");
        }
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

        onResumeData();

        downloadPending = true;
        Utility.debugger("jvs on home dowork..." + fromhome);
        if (!fromhome.equalsIgnoreCase("Yes")) {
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
        File f_dep = new File(Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name)
                + "/Homescreen");
        String ret = "";
        StringBuilder text = new StringBuilder();
        if (f_dep.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(f_dep));
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } catch (IOException e) {
                // read errors are ignored; whatever was read is parsed below
            }

            try {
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
        protected Object runInBackground() {

            GetCategoriesService mGetCategoriesService = new GetCategoriesService();
            ResponseVO mResponseVO = new ResponseVO();
            mResponseVO.setRequestParams(mStringSupplierId);
            mResponseVO.setResponseId("4" + mStringSupplierId);
            mResponseVO.setPageId("4");

            try {
                serverResponse = mGetCategoriesService.getAllCategories(mainActivity, mResponseVO,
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

            Intent mIntent = new Intent(getActivity(), DownloadService.class);
            getActivity().startService(mIntent);
        }

        checkCart();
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

    public void GetWebPopUp() {

        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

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
                getLoaderManager().destroyLoader(0);
                if (mPostParseGet.isNetError)
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                else if (mPostParseGet.isOtherError)
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                            .show(mainActivity);
                else if (serverResponse != null && serverResponse.getStatus() != null
                        && serverResponse.getStatus().equalsIgnoreCase("1")) {
                    serverResponse.getData();
                    webPopupInfos = serverResponse.getAddWebPopupinfoVos();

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
                    webview_content.getSettings().setJavaScriptEnabled(true);
                    webview_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webview_content.getSettings().setSupportMultipleWindows(true);
                    webview_content.setHorizontalScrollBarEnabled(false);
                    webview_content.setWebViewClient(new AppWebViewClient());
                    webview_content.setBackgroundColor(0x00000000);
                    webview_content.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                    webview_content.getSettings().setLoadWithOverviewMode(true);
                    webview_content.getSettings().setUseWideViewPort(true);
                    webview_content.setHapticFeedbackEnabled(false);
                    webview_content.setLongClickable(false);

                    webview_content.loadData(lastMessage, "text/html", "UTF-8");

                    mdialog.show();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    public class GetWebPopUp extends TaskExecutor {

        protected GetWebPopUp(Context context, Bundle arguments) {
            super(context, arguments);
        }

        @Override
        protected Object runInBackground() {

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
        protected Object runInBackground() {

            mStoreHomePageServiceRecentlyViewed = new StoreHomePageServiceRecentlyViewed();

            try {

                mStoreHomePageServiceRecentlyViewed.getRecentlyViewData(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetHomeCountWebservice, mGetLoginData.getData().getUser()
                                .getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

    }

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
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragmentAnimation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 2084) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(getActivity())) {
                    startActivityForResult(
                            new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                    Uri.parse("package:" + mainActivity.getPackageName())), 2084);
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
                    id = ((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                            .getCategoryId();
                    mStoreCategoryId = "";
                }
                performClickActionCategory(((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                        .getProduct_id(), id,
                        ((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId())).getSku(),
                        mStoreCategoryId);
            }

            if (((StoreCategoryVO) v.getTag()).getView_type().equalsIgnoreCase("multiple_product")) {
                Utility.debugger("jvs click 222....");
                performClickAction(((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                        .getProduct_id(), ((StoreProduct) ((StoreCategoryVO) v.getTag()).getProductList().get(v.getId()))
                        .getSku());

            }
        }
    }

}
