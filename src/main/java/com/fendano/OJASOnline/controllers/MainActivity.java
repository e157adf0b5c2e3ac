/*
 * Runs a single-activity shop: screens are fragments added into activity_main_container, while the
 * activity owns the toolbar, drawer header, badges and shared session state. onCreate copies
 * preference flags into fields and static Tags switches, wires the drawer and action bar, then
 * enterApplication picks the first fragment from the stored user and pending push data.
 * addFragment records currentFragment; the back-stack listener and onBackPressed re-read the
 * visible fragment to set the toolbar, refresh home or offer exit. Guest-login, logout, social and
 * newsletter requests run as TaskExecutors behind loader id 0, returning results through fields
 * read in onLoadFinished.
 */
package com.fendano.OJASOnline.controllers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroid;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.FetchGuestUserInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchLeftAboutPageService;
import com.fendano.OJASOnline.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchNewsletterInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchVersionInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.StoreHomePageService;
import com.fendano.OJASOnline.comman.services.webservice.UpdateNotificationStatus;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.CommonUtilities;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.views.FragmentAboutNewPage;
import com.fendano.OJASOnline.views.FragmentBrand;
import com.fendano.OJASOnline.views.FragmentCart;
import com.fendano.OJASOnline.views.FragmentCategoryList;
import com.fendano.OJASOnline.views.FragmentFeedback;
import com.fendano.OJASOnline.views.FragmentHomeNewTheme;
import com.fendano.OJASOnline.views.FragmentLoginScreen;
import com.fendano.OJASOnline.views.FragmentMenu;
import com.fendano.OJASOnline.views.FragmentMyOrders;
import com.fendano.OJASOnline.views.FragmentNotification;
import com.fendano.OJASOnline.views.FragmentPaymentWebview;
import com.fendano.OJASOnline.views.FragmentProductDetailFullDescription;
import com.fendano.OJASOnline.views.FragmentProductDetails;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.fendano.OJASOnline.views.FragmentResetPassword;
import com.fendano.OJASOnline.views.FragmentSearchScreen;
import com.fendano.OJASOnline.views.FragmentUpdateProfile;
import com.fendano.OJASOnline.views.FragmentVerification;
import com.fendano.OJASOnline.views.FragmentVerificationForgotPassword;
import com.fendano.OJASOnline.views.FragmentVerificationWithOtp;
import com.fendano.OJASOnline.views.FragmentWishList;
import com.fendano.OJASOnline.views.FragmentYoutubeWebview;
import com.fendano.OJASOnline.views.ParentFragment;
import com.fendano.OJASOnline.vos.AboutPageVO;
import com.fendano.OJASOnline.vos.HomeCategoryVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements ProviderInstaller.ProviderInstallListener so the asynchronous security-provider
 * install started in onCreate, and retried from onPostResume, reports through onProviderInstalled
 * or onProviderInstallFailed. Implements LogOutTimerUtil.LogOutListener so the idle timer started
 * in onStart and restarted in onUserInteraction ends in doLogout. The toolbar and drawer views are
 * public fields, so code holding this activity can change them directly.
 */
public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener,
        LogOutTimerUtil.LogOutListener {
    /**
     * Action-bar views, looked up inside actionBarView near the end of onCreate; they stay null
     * until then, so code that runs earlier in onCreate must not touch them.
     */
    public ImageView mImageViewBack;
    public TextView mTextViewBadgeNotification;
    public ImageView mImageViewNotification;
    public TextView mTextViewBadgeCart;
    public RelativeLayout mImageViewCart;
    public ImageView mImageViewHome;
    public ImageView mImageViewSearch;
    public RelativeLayout mRelativeLayoutMore;
    /**
     * Localized strings loaded from postParser in onCreate; nearly every label, hint and snackbar
     * message below comes from its getters, so it must be loaded before the drawer and action bar
     * are built.
     */
    public GetLanguageData.GetLanguage mGetLanguage;
    public RelativeLayout mRelativeLayoutOptions;
    /**
     * Drawer header container that ZopimChatFunction_HideShow empties and refills with one
     * generated chat TextView each time it runs.
     */
    public LinearLayout mLinearLayoutZopim;
    /**
     * Home, wishlist and account rows of the More popup; they are looked up again each time the
     * popup is built, so they are null until the first tap on mRelativeLayoutMore and afterwards
     * point at the newest popup.
     */
    public LinearLayout mLinearLayoutHome;
    public LinearLayout mLinearLayoutWishList;
    public LinearLayout mLinearLayoutAccount;
    public LinearLayout mLinearLayoutMyOrders;
    public RelativeLayout mLinearLayoutWishListLeftMenu;
    /**
     * Drawer container that setSocialData clears and fills with one icon-and-label row per home
     * category read from the database.
     */
    public LinearLayout mLinearLayoutDynamic;
    public LinearLayout mLinearLayoutBrands;
    public LinearLayout mLinearLayoutCategories;
    public LinearLayout mLinearLayoutHomeDrawer;
    public LinearLayout mLinearLayoutAboutApp;
    /**
     * Drawer container for server-provided about pages, rebuilt from mAboutPageVOArrayList when
     * the social loader finishes.
     */
    public LinearLayout mLinearLayoutAboutDynamic;
    public LinearLayout mLinearLayoutFeedback;
    public RelativeLayout mRelativeLayoutMain;
    public LinearLayout mLinearLayoutManufacture;
    public LinearLayout mLinearLayoutNews;
    public LinearLayout mLinearLayourWatsappChat;
    public LinearLayout mLinearLayourStoreSelec;
    /**
     * Wishlist count inside the More popup, shown as "(n)" by updateWishListCount;
     * mTextViewWishlistBadgeNavigation is the plain-number badge in the drawer header.
     */
    public TextView mTextViewWishlistBadge;
    public TextView mTextViewTitleName;
    public TextView mTextViewTitleEmail;
    public TextView mTextViewVersion;
    public TextView mTextViewWishlist;
    public TextView mTextViewOrder;
    /**
     * Outer drawer sections that wrap an icon and one generated text button; setSocialData and
     * ZopimChatFunction_HideShow switch these whole sections on or off, while the inner containers
     * only receive the button.
     */
    public LinearLayout mLinearLayoutBrandsWithImages;
    public LinearLayout mLinearLayoutManufactureWithImages;
    public LinearLayout mLinearLayoutAboutUSWithImages;
    public LinearLayout mLinearLayoutChatWithImages;
    public LinearLayout mLinearLayoutWatsappChatWithImages;
    public LinearLayout mLinearLayoutStoreWithImages;
    public RelativeLayout mRelativeLayoutTop;
    /**
     * Icons of the drawer rows; commonUtilities.TextviewData receives each generated TextView
     * together with its icon, and several icons are reset to bg_placeholder first.
     */
    private ImageView img_Chat;
    private ImageView img_Watsapp;
    private ImageView img_StoreChange;
    private ImageView img_Brand;
    private ImageView img_ManuFacture;
    private ImageView img_Category;
    public TextView mTextViewLogin;
    /**
     * Social-link icons in the drawer; each click opens the URL that setSocialData last read for
     * it, and setSocialData hides each icon whose URL is empty.
     */
    private ImageView mImageViewYoutube;
    private ImageView mImageViewFacebook;
    private ImageView mImageViewGoogle;
    private ImageView mImageViewTwitter;
    private ImageView mImageViewInstagram;
    private ImageView mImageViewLinkedin;
    private ImageView mImageViewPinterest;
    public TextView mTextViewWishlistBadgeNavigation;
    public TextView mTextViewPowerBy;
    public RelativeLayout mRelativeLayoutHomeMain;
    /**
     * Header views shown or hidden together with the orders and wishlist entries, according to
     * wishlistPriceSetting.
     */
    View ordersView, wishlistView;

    private ImageView img_Home, img_FeedbackApp, img_Newsapp, img_AboutApp;

    public TextView tvAccount, tvHome, tvWishlist;
    LinearLayout wishlistMainLayout;

    /**
     * actionBarView is the custom toolbar layout passed to setCustomView; headerView is the drawer
     * header, inflated without attaching and added to navigationViewOld only after its children
     * are wired.
     */
    View actionBarView, headerView;
    private View popupView;
    /**
     * Locale code read from the language preferences in onCreate; an empty result falls back to
     * Tags.LANGUAGE_CODE before setLanguage() applies it.
     */
    String languageCode = "";

    /**
     * Session flag hasLoggedIn from MyPrefsFile; enterApplication routes to a first screen and
     * handles pending notifications only when it is true.
     */
    boolean loggedIn;
    SharedPreferences sessionPreferences, pushPreferences;

    public Toolbar toolbar;
    SharedPreferences loginPreferences, socialUrlPreferences;
    SharedPreferences defaultPreferences;
    /**
     * mDBService serves cart and wishlist counts and updates; mDBServiceCategory reads home
     * categories in setSocialData. updateWishListCount and updateWishListCountNavigation create
     * mDBService again if it is null.
     */
    public DBService mDBService, mDBServiceCategory;
    /**
     * Reads and writes the persisted user and language objects and carries isNetError and
     * isOtherError, which the loader callbacks check before using a response field.
     */
    PostParseGet postParser;
    SharedPreferences languagePreferences;
    SharedPreferences.Editor languageEditor;
    SharedPreferences supplierPreferences, guestLoginPreferences;
    /**
     * Cached copy of the stored user, re-read from postParser in onCreate, enterApplication,
     * enterLoginFromGuest, showCart, setHomePageData and several click handlers, because
     * loginAsGuestUser can replace the stored user while this activity lives. is_active "1" is
     * treated as a signed-in account and "2" as a guest.
     */
    GetLoginData loginData;
    CommonHelper commonHelper;

    /**
     * wishlistPriceSetting is a mode string read in onCreate: "0" hides cart and wishlist entries,
     * "2" hides the cart, and "3" or "4" hide the cart only for guests. currentFragment is the
     * class name of the fragment last added or found in the container, compared with Tags
     * constants to skip reopening the screen already shown.
     */
    String signupFlag = "", wishlistPriceSetting = "", currentFragment = "", supplierId = "";
    boolean isTablet;

    /**
     * Pending push-notification payload, copied from the push-data preferences in onCreate and
     * again in enterApplication, which opens the cart, the wishlist, a product or a category
     * listing from it and clears the stored copy.
     */
    String notificationId = "", notificationCategoryId = "", notificationCategoryName = "", notificationProductId = "",
            notificationSku = "", notificationWishlist = "", notificationCart = "";

    /**
     * Empty until enterApplication first runs; that call reads the stored push setting, defaulting
     * to "Y", and writes it back so the key exists afterwards.
     */
    String pushNotificationSetting = "";
    /**
     * Guest-login setting; "0" makes enterApplication show the login screen to a stored guest
     * instead of the home page.
     */
    String guestLoginFlag = "";
    /**
     * androidId is the secure Android ID sent with the guest-login and logout requests; deviceId
     * comes from the email preferences.
     */
    String androidId = "", deviceId = "";
    String currentDate = "";
    String versionNumber = "";
    String screenResolution = "";
    String osVersion = "";
    /**
     * Social profile URLs filled from SHARED_PREFRENCE_SOCIAL_URL_DATA when the loader in
     * setSocialData finishes; the first four start as null and the other three as empty strings.
     */
    String facebookUrl, googleUrl, twitterUrl, youtubeUrl;
    String linkedinUrl = "", instagramUrl = "", pinterestUrl = "";
    /**
     * Theme key copied into the static Tags.AppTheme; the drawer and toolbar home handlers open
     * FragmentHomeNewTheme only when that key is non-empty.
     */
    String appTheme = "";
    String aboutPageContent = "";

    /**
     * Results written by the executors on the loader's worker thread and read in the matching
     * onLoadFinished; accountResponse is shared by GuestUserExecutor and LogoutExecutor.
     */
    ServerResponseVO newsletterResponse, accountResponse, versionResponse, socialDataResponse;
    /**
     * Kept as a field so the newsletter loader's callback can dismiss the dialog after the server
     * answers.
     */
    Dialog newsDialog;
    /**
     * Trimmed address captured when Subscribe is tapped and read by SubscribeNewsExecutor on the
     * worker thread.
     */
    String subscribeEmail = "";
    /**
     * About-page entries from the social response; setSocialData clears the old list, then
     * replaces the reference with the response's list before building rows.
     */
    private ArrayList<AboutPageVO> mAboutPageVOArrayList;
    HomeCategoryVO homeCategory;
    SharedPreferences emailPreferences;
    SharedPreferences.Editor pushEditor;
    SharedPreferences pushDataPreferences;
    public NavigationView navigationViewOld;
    private PopupWindow popupWindow;
    private LayoutInflater layoutInflater;
    SharedPreferences zopimPreferences;
    SharedPreferences groupIdPreferences;
    SharedPreferences.Editor groupIdEditor;
    private DrawerLayout mDrawer;
    public ActionBarDrawerToggle drawerToggle;
    String zopimKey = "";
    String zopimLoginExtra = "";
    String poweredByFlag = "";
    String brandsEnabledFlag = "";
    String manufacturersEnabledFlag = "";
    /**
     * Request code of the Play services recovery dialog shown by onProviderInstallFailed; when a
     * result with this code reaches onActivityResult, the install is retried in onPostResume.
     */
    private static final int ERROR_DIALOG_REQUEST_CODE = 1;
    /**
     * Set in onActivityResult for ERROR_DIALOG_REQUEST_CODE and reset in onPostResume after one
     * retry.
     */
    private boolean mRetryProviderInstall;
    /**
     * Created in registerBroadcast and unregistered in onStop; the fields keep their instances
     * after unregistering.
     */
    BroadcastReceiver notificationReceiver;
    BroadcastReceiver cartReceiver;
    /**
     * Last count delivered to MyBroadcastReceiver; getNotificationCount returns it, and it stays 0
     * until the first broadcast.
     */
    int notificationCount = 0;
    SharedPreferences platformPreferences;
    /**
     * Idle-logout length in minutes as stored text; empty turns the logout timer off.
     */
    String autoLogoutMinutes = "";
    SharedPreferences autoLogoutPreferences;
    SharedPreferences redOfferPreferences;
    String redOfferHideFlag = "";
    SharedPreferences hidePricePreferences;
    String hidePriceFlag = "";
    SharedPreferences paymentCommentPreferences;
    String paymentCommentFlag = "";
    SharedPreferences themePreferences;
    SharedPreferences wishlistPricePreferences;
    /**
     * Registered only when zopimKey is "1", in onCreate and again in onStart when onStop has
     * nulled it, so at most one instance is registered at a time.
     */
    BroadcastZopim zopimReceiver;
    SharedPreferences chatBoxPreferences, categoryImagePreferences;
    String chatHomeFlag = "";
    String chatLocationSetting = "";
    SharedPreferences chatLocationPreferences;
    String categoryImageFlag = "";

    boolean resumed = false;
    /**
     * Builds the styled drawer rows: TextviewData for the fixed entries and TextViewDynamic for
     * category and about-page rows, each given the TextView and its icon.
     */
    CommonUtilities commonUtilities = new CommonUtilities();

    /**
     * Probes overlay permission by really adding a view to the WindowManager and removing it
     * again. A null WindowManager or any exception from the probe yields false; reaching the
     * removal yields true.
     */
    public static boolean canDrawOverlays(Context context) {
        try {
            WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (null == mgr) return false; //getSystemService might return null
            View viewToAdd = new View(context);
            // The window type follows the platform: TYPE_APPLICATION_OVERLAY from Android O
            // onwards, TYPE_SYSTEM_ALERT before. A zero-size, unfocusable, untouchable,
            // transparent view keeps the probe invisible and out of input handling.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);
            // Adding and at once removing the view is the test; without overlay permission addView
            // throws, the catch prints it and false is returned.
            mgr.addView(viewToAdd, params);
            mgr.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Rebuilds the chat entry in the drawer and decides whether its section shows; onResume calls
     * it with id 125 each time the activity resumes.
     */
    public void ZopimChatFunction_HideShow(int id) {

        TextView btn = new TextView(MainActivity.this);
        btn.setText(mGetLanguage.getZopimchat());
        btn.setId(id);


        img_Chat.setImageResource(R.drawable.bg_placeholder);


        commonUtilities.TextviewData(MainActivity.this, btn, img_Chat);

        // Clearing first keeps exactly one chat button in the container although this runs on
        // every resume.
        mLinearLayoutZopim.removeAllViews();
        mLinearLayoutZopim.addView(btn);


        // Tapping starts chat through CommonClass with the stored zopimKey; the rules below hide
        // the section whenever that key is empty.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonClass cc = new CommonClass();
                cc.ZopimChatStart(MainActivity.this, zopimKey);
            }
        });


        // When bln_RemoveChatHomeOrSide and bln_ChatInHome_SideMenu are both true the section is
        // hidden whatever the key; in every other case it shows only for a non-empty zopimKey.
        // Example: remove flag true, in-home flag false, key "abc" gives VISIBLE.
        if (Tags.bln_RemoveChatHomeOrSide) {
            if (Tags.bln_ChatInHome_SideMenu) {
                mLinearLayoutChatWithImages.setVisibility(View.GONE);
            } else {
                if (zopimKey.equalsIgnoreCase("")) {
                    mLinearLayoutChatWithImages.setVisibility(View.GONE);
                } else {
                    mLinearLayoutChatWithImages.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (zopimKey.equalsIgnoreCase("")) {
                mLinearLayoutChatWithImages.setVisibility(View.GONE);
            } else {
                mLinearLayoutChatWithImages.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Runs after each back-stack change, including pops from the back button and from
     * clearBackStackZero. It refreshes currentFragment, lets the screen now on top reset the
     * drawer and reload through ParentFragment.setDrawerStatus and doWork, hides the keyboard when
     * entries remain, and sets the toolbar's visibility for that screen.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {

        @Override
        public void onBackStackChanged() {
            // count is the number of entries after the change; the fragment in the container is
            // read separately because fragments added without the back stack, such as the home
            // pages, have no entry of their own.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
            if (f != null) {
                // Refreshing currentFragment here keeps the duplicate-screen checks correct after
                // a pop, since addFragment last set it to the fragment it added.
                currentFragment = f.getClass().getName();
            }
            actionBarView = getLayoutInflater().inflate(R.layout.actionbar_title, null);
            Utility.debugger("trace on back press name......" + currentFragment + " page count..." + count);
            // Non-empty stack: the top entry's name is the class name given to addToBackStack, but
            // it is looked up as a tag, so the refresh below reaches only fragments added with
            // their class name as tag; for others the null check skips it.
            if (count != 0) {
                String name = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
                commonHelper.hideKeyboard(MainActivity.this);

                Utility.debugger("trace name..." + name);

                // The cast assumes the found fragment extends ParentFragment; setDrawerStatus runs
                // before doWork.
                if (getSupportFragmentManager().findFragmentByTag(name) != null) {
                    ((ParentFragment) getSupportFragmentManager().findFragmentByTag(name))
                            .setDrawerStatus();
                    ((ParentFragment) getSupportFragmentManager().findFragmentByTag(name))
                            .doWork();
                }
                // The password-reset, login and verification screens run without the toolbar; any
                // other screen on top gets it back.
                if (getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentVerificationForgotPassword
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentLoginScreen
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentResetPassword
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentVerification || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentVerificationWithOtp) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            } else {
                if (count == 1) {
                    String name = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
                    commonHelper.hideKeyboard(MainActivity.this);
                    ((ParentFragment) getSupportFragmentManager().findFragmentByTag(name))
                            .setDrawerStatus();
                    ((ParentFragment) getSupportFragmentManager().findFragmentByTag(name))
                            .doWork();
                    if (getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentLoginScreen) {
                        toolbar.setVisibility(View.GONE);
                    }
                } else {
                    // Empty stack: the fragment left in the container is refreshed directly, and
                    // the catch absorbs the ClassCastException when it does not extend
                    // ParentFragment.
                    if (f != null) {
                        try {
                            ((ParentFragment) f).doWork();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Back on either home page, setHomePageData restores the toolbar, drawer, cart
                    // badge and portrait orientation.
                    if (currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME)) {
                        setHomePageData();
                    } else if (currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                        setHomePageData();
                    }
                }
            }
        }
    };


    /*
     * function for initialize the view
     */

    private void initializeView() {

        // Starts FloatingViewService with extra startzopim "2" for a guest, or "1" plus the user's
        // full name, email and mobile number for anyone else; with no stored user nothing is
        // started.
        if (loginData != null) {
            if (loginData.getData() != null) {
                if (loginData.getData().getUser() != null) {
                    if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                        Intent intent = new Intent(MainActivity.this, FloatingViewService.class);
                        intent.putExtra("startzopim", "2");
                        startService(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, FloatingViewService.class);
                        intent.putExtra("startzopim", "1");
                        intent.putExtra("startzopimname", loginData.getData().getUser().getApp_user_firstname() + " " + loginData.getData().getUser().getApp_user_lastname());
                        intent.putExtra("startzopimemail", loginData.getData().getUser().getApp_user_email());
                        intent.putExtra("startzopimphone", loginData.getData().getUser().getApp_user_mobileno());
                        startService(intent);
                    }
                }
            }
        }
    }

    /*
     * Request focus and show the soft keyboard
     */

    private void requestFocus(View view) {
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE is set only when the view really took focus, so a field
        // that cannot take focus does not raise the keyboard.
        if (view.requestFocus()) {
            getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Needs mDrawer and toolbar assigned first, as onCreate does right after finding both; the two
     * string resources describe the open and close actions for accessibility. onPostCreate and
     * onConfigurationChanged keep the toggle in sync.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    /**
     * Surrounding spaces are trimmed before the check. An empty or invalid address moves focus to
     * the field and returns false without putting an error on the layout, leaving the caller to
     * show its own alert; a valid one clears any error shown on inputLayoutEmail.
     */
    private boolean validateEmail(EditText editTextEmail, TextInputLayout inputLayoutEmail) {
        String email = editTextEmail.getText().toString().trim();
        if (email.isEmpty() || !commonHelper.isValidEmail(email)) {
            requestFocus(editTextEmail);
            return false;
        } else {
            inputLayoutEmail.setErrorEnabled(false);
            return true;
        }
    }


    /*
     * Remove All Fragment on the Stack
     */

    public void RemoveAllFragment() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is queued and
        // happens when the fragment manager next runs its pending transactions.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    /**
     * Adds a fragment on top in the container rather than replacing, so earlier fragments stay
     * attached underneath. The back-stack entry, when requested, is named with the class name
     * while tag serves findFragmentByTag, so the two can differ: openCartScreen adds with tag
     * Tags.TAG_FRAGMENT_CART but entry name FragmentCart's class name.
     */
    @Override
    public void addFragment(Fragment fragment, boolean addToBackStack, int transition,
                            String tag) {
        // checkMemoryHeap runs before each add, remove or replace made through these helpers.
        commonHelper.checkMemoryHeap();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The same slide-in animation serves as both enter and exit animation.
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_left_fragment, R.anim.anim_slide_in_left_fragment);
        fragmentTransaction.add(R.id.activity_main_container, fragment, tag);
        // currentFragment changes at once although the commit runs later, so handlers that need
        // the real top screen read findFragmentById instead.
        currentFragment = fragment.getClass().getName();
        fragmentTransaction.setTransition(transition);
        // Home screens and the first screen from enterApplication pass false, so no back-stack pop
        // removes them and onBackPressed decides what back does there.
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }


    /**
     * Same as addFragment but without the custom slide animation; the transition style still
     * applies.
     */
    @Override
    public void addFragmentWithoutAnimation(Fragment fragment, boolean addToBackStack, int transition,
                                            String tag) {
        commonHelper.checkMemoryHeap();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.activity_main_container, fragment, tag);
        currentFragment = fragment.getClass().getName();
        fragmentTransaction.setTransition(transition);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        fragmentTransaction.commit();
    }


    /*
     * Exit From the Application
     */
    public void callExitAppSweetAlertDialog() {
        // Shows a localized yes/no dialog. Yes stops FloatingViewService, finishes the activity
        // and clears the deep-link preferences; No only dismisses. onBackPressed calls it on the
        // home pages, on an empty back stack and from the login screen.
        new SweetAlertDialog(MainActivity.this)
                .setContentText(mGetLanguage.getWanttoexist())
                .setConfirmText(mGetLanguage.getYes())
                .setCancelText(mGetLanguage.getNo())
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        try {
                            stopService(new Intent(MainActivity.this, FloatingViewService.class));
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // finish() only schedules the end of the activity, so this clearing still
                        // runs after it, whether or not stopService threw.
                        getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).edit().clear().commit();

                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                }).show();

    }

    /*
     * Restart Activity Method
     */
    public void changeConfig() {
        // Restarts the activity with its own intent and no animation; setLanguage(String) uses it
        // so the new locale applies to freshly inflated layouts. Both calls only schedule work, so
        // finishing before starting does not cut the restart short.
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        MainActivity.this.finish();
        startActivity(intent);
    }

    /**
     * Order stored by changeOrderStatus and returned by getSelectedOrder; it lives only in this
     * field and is gone when the activity is recreated.
     */
    private GetOrderDetailsData.OrderDetails selectedOrder;

    public void changeOrderStatus(
            GetOrderDetailsData.OrderDetails selectedOrder) {
        this.selectedOrder = selectedOrder;
    }

    public GetOrderDetailsData.OrderDetails getSelectedOrder() {
        return selectedOrder;
    }

    /*
     * Check Cart Count Method
     */
    public void checkCartCount() {
        // Recounts the cart for the stored supplier, falling back to Tags.SUPPLIER_ID, and passes
        // the total to updateCartCount. It needs loginData itself to be non-null; an empty
        // supplier id or a missing user leaves the badge untouched.
        supplierPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        supplierId = supplierPreferences.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
        supplierPreferences.edit();
        if (!supplierId.equalsIgnoreCase("")) {
            if (loginData.getData() != null) {
                if (loginData.getData().getUser() != null) {
                    updateCartCount(mDBService.getTotalCartCount(MainActivity.this, supplierId, loginData.getData().getUser().getQes_app_user_id()));
                }
            }
        }
    }

    /**
     * Setup order matters: preference values go into fields and static Tags flags first, the
     * drawer header is built and wired next, the action bar follows, and enterApplication runs
     * last so the first fragment finds the views in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the asynchronous security-provider update before any network call; the outcome
        // arrives in onProviderInstalled or onProviderInstallFailed.
        ProviderInstaller.installIfNeededAsync(this, this);
        setContentView(R.layout.activity_main);


        // The LogoutStoreSelection extra is honoured only in two-store mode; it sets
        // bln_LogoutOrGuest, which enterApplication passes to the login screen.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (Tags.bln_TwoStoreNeeded)
                bln_LogoutOrGuest = bundle.getBoolean("LogoutStoreSelection");
        }

        // Registered before enterApplication adds the first fragment, so the listener sees each
        // back-stack change from the start.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);


        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // isTablet picks the popup offsets used by the More menu.
        isTablet = getResources().getBoolean(R.bool.isTablet);

        osVersion = android.os.Build.VERSION.RELEASE;
        screenResolution = CommonHelper.getScreenResolution(getApplicationContext());

        // These helpers are needed by everything below; the default user and language objects
        // created here are replaced at once by the stored copies read from postParser.
        postParser = new PostParseGet(MainActivity.this);
        mDBService = new DBService();
        mDBServiceCategory = new DBService();
        new StoreHomePageService();
        loginData = new GetLoginData();
        homeCategory = new HomeCategoryVO();
        commonHelper = new CommonHelper();
        new FragmentLoginScreen();
        mAboutPageVOArrayList = new ArrayList<AboutPageVO>();
        mGetLanguage = new GetLanguageData.GetLanguage();

        loginData = postParser.getUserDataObj(MainActivity.this);
        mGetLanguage = postParser.getLangDataObj(MainActivity.this);

        loginPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, Context.MODE_PRIVATE);
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        groupIdPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, MODE_PRIVATE);
        groupIdEditor = groupIdPreferences.edit();

        // The guest flag decides in enterApplication whether a stored guest sees the login screen
        // ("0") or the home page.
        guestLoginPreferences = getSharedPreferences("SHARED_PREFRENCE_GUESST_LOGIN", Context.MODE_PRIVATE);
        guestLoginFlag = guestLoginPreferences.getString(Tags.TAG_GUEST_LOGIN, "");
        // The theme key becomes Tags.AppTheme right after setLanguage(); an empty theme stops the
        // home handlers from opening a home fragment.
        themePreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_THEME, Context.MODE_PRIVATE);
        if (themePreferences != null) {
            appTheme = themePreferences.getString(Tags.THEME, "");
        }

//        Get product price on Wishlist Screen.
        wishlistPricePreferences = getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        if (wishlistPricePreferences != null) {
            // The missing-key default is a single space, which matches none of "0" to "4", so an
            // unset preference takes the last else branches below: ordersView and wishlistView
            // visible and the cart icon shown.
            wishlistPriceSetting = wishlistPricePreferences.getString(Tags.TAG_WISHLIST_PRICE, " ");
        }
        // The saved locale is read back here; setLanguage(String) writes it under the same key.
        languagePreferences = getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", Context.MODE_PRIVATE);
        languageEditor = languagePreferences.edit();
        if (languagePreferences != null) {
            languageCode = languagePreferences.getString("", "");
        }

        if (languageCode.equalsIgnoreCase("")) {
            languageCode = Tags.LANGUAGE_CODE;
        }

        // Applies languageCode to the resources and publishes it in Tags.LANGUAGE_CODE; it must
        // run after the fallback above.
        setLanguage();
        Tags.AppTheme = appTheme;

        // Pending push data is loaded here for the fields and loaded again in enterApplication,
        // which acts on it.
        pushDataPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE);

        pushDataPreferences.edit();

        notificationId = pushDataPreferences.getString("notification_id", "");
        notificationCategoryId = pushDataPreferences.getString("notification_cat_id", "");
        notificationCategoryName = pushDataPreferences.getString("notification_cat_name", "");
        notificationProductId = pushDataPreferences.getString("notification_prod_id", "");
        notificationSku = pushDataPreferences.getString("notification_sku", "");
        notificationWishlist = pushDataPreferences.getString("notification_wishlist", "");
        notificationCart = pushDataPreferences.getString("notification_cart", "");

        getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_NOTIFICATION, Context.MODE_PRIVATE);
        supplierPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        supplierId = supplierPreferences.getString(Tags.TAG_SUP_ID, "");
        supplierPreferences.edit();

        // This preference file holds several unrelated settings: the chat key, the powered-by
        // flag, the signup flag, and the left-menu switches for brands and manufacturers.
        zopimPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, MODE_PRIVATE);
        zopimKey = zopimPreferences.getString(Tags.ZOPIMKEY, "");
        poweredByFlag = zopimPreferences.getString("powerby", "");
        signupFlag = zopimPreferences.getString("signupflag", "");
        brandsEnabledFlag = zopimPreferences.getString("enable_leftmenu_brands", "");
        manufacturersEnabledFlag = zopimPreferences.getString("enable_leftmenu_manufacturer", "");

        emailPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE);
        deviceId = emailPreferences.getString(Tags.TAG_DEVICE_ID_PREF, "");

        // With chat key "1" the chat receiver listens on a custom intent action; onStart
        // re-registers it only when it is null, so this registration is not repeated on the first
        // start.
        if (zopimKey.equalsIgnoreCase("1")) {
            zopimReceiver = new BroadcastZopim();
            registerReceiver(zopimReceiver, new IntentFilter(
                    "com.tutorialspoint.CUSTOM_INTENT"));
        }

        // A stored registration id is copied into Tags.mStringGCMID, which the guest-login request
        // sends.
        if (!defaultPreferences.getString(Tags.REG_ID, "").equalsIgnoreCase("")) {
            Tags.mStringGCMID = defaultPreferences.getString(Tags.REG_ID, "");
        }

        loginPreferences.getString(Tags.TAG_USER_ID, "");
        sessionPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        loggedIn = sessionPreferences.getBoolean("hasLoggedIn", false);

        platformPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        platformPreferences.getString(Tags.PLATFORMKEY, "");

        // A stored value enables the idle logout. Example: "5" gives 5 × 60 × 1000 = 300000 ms.
        // Text that is not a whole number makes Integer.valueOf throw, and values above 35791
        // minutes overflow int.
        autoLogoutPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT, MODE_PRIVATE);
        autoLogoutMinutes = autoLogoutPreferences.getString("AutoLogout", "");

        if (autoLogoutMinutes.equalsIgnoreCase("")) {
            Tags.LogoutFeatureDoNot = false;
        } else {
            Tags.LogoutFeatureDoNot = true;
            Tags.LOGOUT_TIMING = Integer.valueOf(autoLogoutMinutes) * 60 * 1000;
        }

        redOfferPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER, MODE_PRIVATE);
        redOfferHideFlag = redOfferPreferences.getString("HideRedOffer", "");

        // HideRedOffer empty or "0" shows the red discount price; any other value hides it.
        if (redOfferHideFlag.equalsIgnoreCase("") || redOfferHideFlag.equalsIgnoreCase("0")) {
            Tags.ShowRedDiscountPrice = true;
        } else {
            Tags.ShowRedDiscountPrice = false;
        }

        hidePricePreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PRICE, MODE_PRIVATE);
        hidePriceFlag = hidePricePreferences.getString("HidePrice", "");

        // HidePrice empty or "0" turns ShowWSPMSPPrice off; any other value turns it on.
        if (hidePriceFlag.equalsIgnoreCase("") || hidePriceFlag.equalsIgnoreCase("0")) {
            Tags.ShowWSPMSPPrice = false;
        } else {
            Tags.ShowWSPMSPPrice = true;
        }

        paymentCommentPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT, MODE_PRIVATE);
        paymentCommentFlag = paymentCommentPreferences.getString("HidePaymentComment", "");

        // HidePaymentComment empty or "0" sets bln_HidePaymentCommentBox to true; any other value
        // sets it to false.
        if (paymentCommentFlag.equalsIgnoreCase("") || paymentCommentFlag.equalsIgnoreCase("0")) {
            Tags.bln_HidePaymentCommentBox = true;
        } else {
            Tags.bln_HidePaymentCommentBox = false;
        }

        chatBoxPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_CHATBOX, MODE_PRIVATE);

        chatHomeFlag = chatBoxPreferences.getString("HideChatHomePage", "");


        /*
        If Chat Box Visivle from Home Page or Setting Page (Store Selection)
         */

        chatLocationPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_ZOPIMCHAT_HOME_OR_SIDEMENU, MODE_PRIVATE);
        chatLocationSetting = chatLocationPreferences.getString("ChatHomeOrLeftSettingPage", "");

        Log.v("log_tag", "Chat Home Page Left Side or " + chatLocationSetting);

        // HideChatHomePage "0" sets bln_RemoveChatHomeOrSide, and the location setting then
        // chooses bln_ChatInHome_SideMenu: empty or "true" gives true, anything else false. Any
        // other HideChatHomePage value clears the remove flag and leaves bln_ChatInHome_SideMenu
        // at whatever it already held.
        if (chatHomeFlag.equalsIgnoreCase("0")) {
            Tags.bln_RemoveChatHomeOrSide = true;
            if (chatLocationSetting.equalsIgnoreCase("")) {
                Tags.bln_ChatInHome_SideMenu = true;
            } else {
                if (chatLocationSetting.equalsIgnoreCase("true")) {
                    Tags.bln_ChatInHome_SideMenu = true;
                } else {
                    Tags.bln_ChatInHome_SideMenu = false;
                }
            }


        } else {
            Tags.bln_RemoveChatHomeOrSide = false;
        }


//        Category Images Setting

        categoryImagePreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE, MODE_PRIVATE);

        categoryImageFlag = categoryImagePreferences.getString("ShowCategoryImage", "");

        // ShowCategoryImage empty or "0" turns category images off; any other value turns them on.
        if (categoryImageFlag.equalsIgnoreCase("") || categoryImageFlag.equalsIgnoreCase("0")) {
            Tags.CategoryWithImages = false;
        } else {
            Tags.CategoryWithImages = true;
        }

        // The toolbar becomes the support action bar before the drawer toggle is created, because
        // setupDrawerToggle binds to it.
        toolbar = (Toolbar) findViewById(R.id.activity_main_toolbar);
        setSupportActionBar(toolbar);


        // From Lollipop the window pans instead of resizing when the keyboard opens.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // A translucent status bar lets content draw under it; the toolbar then gets equal start
        // and end padding from padding_7 while its top and bottom padding stay as laid out.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int padding = (int) getResources().getDimension(R.dimen.padding_7);
            toolbar.setPadding(padding, toolbar.getPaddingTop(), padding,
                    toolbar.getPaddingBottom());
        }

        navigationViewOld = (NavigationView) findViewById(R.id.activity_main_navigation_view);

        mDrawer = (DrawerLayout) findViewById(R.id.activity_main_drawer_layout);
        drawerToggle = setupDrawerToggle();

        // Inflated with attachToRoot false so its children can be wired first; addHeaderView
        // attaches it later in onCreate.
        headerView = getLayoutInflater().inflate(R.layout.nav_header_new, navigationViewOld, false);

        Log.v("log_tag", "Value " + bln_LogoutOrGuest);

        mTextViewTitleName = headerView.findViewById(R.id.nav_header_test_textview_title);
        mTextViewVersion = headerView.findViewById(R.id.nav_header_new_textview_version);
        mTextViewPowerBy = headerView.findViewById(R.id.nav_header_new_textview_poweredby);
        mTextViewTitleEmail = headerView.findViewById(R.id.nav_header_test_textview_title_email);
        mTextViewWishlist = headerView.findViewById(R.id.nav_header_test_textview_wishlist);
        mTextViewOrder = headerView.findViewById(R.id.nav_header_test_textview_myorder);
        mTextViewWishlistBadgeNavigation = headerView.findViewById(R.id.nav_header_test_textview_wishlist_count);
        mLinearLayoutMyOrders = headerView.findViewById(R.id.nav_header_test_linear_myorder);
        mLinearLayoutWishListLeftMenu = headerView.findViewById(R.id.nav_header_test_linear_wishlist);
        mLinearLayoutDynamic = headerView.findViewById(R.id.nav_header_test_linear_dynamic);
        mLinearLayoutHomeDrawer = headerView.findViewById(R.id.nav_header_test_linear_home);
        mLinearLayoutCategories = headerView.findViewById(R.id.nav_header_test_linear_categories);
        mLinearLayoutBrands = headerView.findViewById(R.id.nav_header_test_linear_brands);
        mLinearLayoutManufacture = headerView.findViewById(R.id.nav_header_test_linear_manufactures);
        mLinearLayoutAboutApp = headerView.findViewById(R.id.nav_header_test_linear_about_app);
        mLinearLayoutAboutDynamic = headerView.findViewById(R.id.nav_header_test_linear_about);
        mLinearLayoutFeedback = headerView.findViewById(R.id.nav_header_test_linear_about_feedback);
        mLinearLayoutNews = headerView.findViewById(R.id.nav_header_test_linear_news);
        mLinearLayoutZopim = headerView.findViewById(R.id.nav_header_test_linear_zopimchat);
        mLinearLayourWatsappChat = headerView.findViewById(R.id.nav_header_test_linear_watsapp);
        mLinearLayourStoreSelec = headerView.findViewById(R.id.nav_header_test_linear_store_sel);
        wishlistMainLayout = headerView.findViewById(R.id.nav_header_test_linear_wishlist_main);
        mRelativeLayoutHomeMain = headerView.findViewById(R.id.nav_header_test_relative_home);
        // The home section is forced visible whatever the layout sets.
        mRelativeLayoutHomeMain.setVisibility(View.VISIBLE);
        mLinearLayoutBrandsWithImages = headerView.findViewById(R.id.nav_header_test_linear_brand_section);
        mLinearLayoutManufactureWithImages = headerView.findViewById(R.id.nav_header_test_linear_ManuFactures_section);
        mLinearLayoutAboutUSWithImages = headerView.findViewById(R.id.nav_header_test_linear_about_app_section);
        mLinearLayoutChatWithImages = headerView.findViewById(R.id.nav_header_test_linear_zopimchat_app_section);
        mLinearLayoutWatsappChatWithImages = headerView.findViewById(R.id.nav_header_test_linear_watsapp_app_section);
        mLinearLayoutStoreWithImages = headerView.findViewById(R.id.nav_header_test_linear_store_sel_app_section);
        mRelativeLayoutTop = headerView.findViewById(R.id.nav_header_test_linear_top);
        mTextViewLogin = headerView.findViewById(R.id.nav_header_test_login);
        ordersView = headerView.findViewById(R.id.nav_header_test_view_orders);
        wishlistView = headerView.findViewById(R.id.nav_header_test_view_wishlist);
        mImageViewYoutube = headerView.findViewById(R.id.nav_header_test_imageview_youtube);
        mImageViewFacebook = headerView.findViewById(R.id.nav_header_test_imageview_facebook);
        mImageViewGoogle = headerView.findViewById(R.id.nav_header_test_imageview_google);
        mImageViewTwitter = headerView.findViewById(R.id.nav_header_test_imageview_twitter);
        mImageViewInstagram = headerView.findViewById(R.id.nav_header_test_imageview_instagram);
        mImageViewLinkedin = headerView.findViewById(R.id.nav_header_test_imageview_linkedin);
        mImageViewPinterest = headerView.findViewById(R.id.nav_header_test_imageview_pinterest);
        img_Home = headerView.findViewById(R.id.img_Home);
        img_Category = headerView.findViewById(R.id.img_category);
        img_Brand = headerView.findViewById(R.id.img_brand);
        img_ManuFacture = headerView.findViewById(R.id.img_ManuFactures);
        img_AboutApp = headerView.findViewById(R.id.img_about_app);
        img_FeedbackApp = headerView.findViewById(R.id.img_feedback_app);
        img_Newsapp = headerView.findViewById(R.id.img_news_app);
        img_Chat = headerView.findViewById(R.id.img_zopim_app);
        img_Watsapp = headerView.findViewById(R.id.img_watsapp_app);
        img_StoreChange = headerView.findViewById(R.id.img_store_sel_app);

        // Re-read so the header reflects the stored user at this point.
        loginData = postParser.getUserDataObj(MainActivity.this);

        mTextViewWishlist.setText(mGetLanguage.getWishlist());
        mTextViewOrder.setText(mGetLanguage.getOrders());

        // Signup flag "0" shows a plain login label; any other value shows the login-or-signup
        // label.
        if (signupFlag.equalsIgnoreCase("0")) {
            mTextViewLogin.setText(mGetLanguage.getLogin());
        } else {
            mTextViewLogin.setText(mGetLanguage.getLoginorsignup());
        }


        // Fills the header title and email from the stored user before the rest of the header is
        // set up.
        setGuestData();


        mTextViewPowerBy.setText(mGetLanguage.getPowerbyqes());
        // The powered-by line shows only for flag "1"; tapping it opens a fixed web page in the
        // browser.
        if (poweredByFlag.equalsIgnoreCase("1")) {
            mTextViewPowerBy.setVisibility(View.VISIBLE);
        } else {
            mTextViewPowerBy.setVisibility(View.GONE);
        }

        mTextViewPowerBy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.poweredby.example/"));
                startActivity(i);

            }
        });

        // Initial drawer wishlist badge; the database is asked only when a user is stored, and any
        // database error leaves the count at 0, which hides the badge.
        DBService mObjDBService = new DBService();
        int wishlistCount = 0;
        if (loginData.getData() != null) {
            if (loginData.getData().getUser() != null) {
                try {
                    wishlistCount = mObjDBService.getWishListCount(MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (wishlistCount > 0) {
            mTextViewWishlistBadgeNavigation.setText(String.valueOf(wishlistCount));
            mTextViewWishlistBadgeNavigation.setVisibility(View.VISIBLE);
        } else {
            mTextViewWishlistBadgeNavigation.setText("");
            mTextViewWishlistBadgeNavigation.setVisibility(View.GONE);
        }

        // Version label: the localized version word plus the app version from Common_Data.
        mTextViewVersion.setText(mGetLanguage.getVersion() + " " + Common_Data.GetVersionInfo(MainActivity.this));


        // Mode "0" hides the wishlist section and both views; a stored user with is_active "1" or
        // "2" brings the section back with the wishlist entry hidden and My Orders stretched by
        // weight 100. Modes "1" and "2" show My Orders and both views; any other value shows the
        // two views only.
        if (wishlistPriceSetting.equalsIgnoreCase("0")) {
            wishlistMainLayout.setVisibility(View.GONE);
            ordersView.setVisibility(View.GONE);
            wishlistView.setVisibility(View.GONE);
            if (loginData != null) {
                if (loginData.getData() != null) {
                    if (loginData.getData().getUser() != null) {
                        if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2") || loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                            wishlistMainLayout.setVisibility(View.VISIBLE);
                            mLinearLayoutWishListLeftMenu.setVisibility(View.GONE);
                            mLinearLayoutMyOrders.setVisibility(View.VISIBLE);

                            // Weight 100 with match_parent width lets My Orders take the row the
                            // hidden wishlist entry leaves empty.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    100.0f
                            );
                            wishlistView.setVisibility(View.VISIBLE);
                            mLinearLayoutMyOrders.setLayoutParams(lp);
                        }
                    }
                }
            }
        } else {
            if (wishlistPriceSetting.equalsIgnoreCase("1")) {
                mLinearLayoutMyOrders.setVisibility(View.VISIBLE);
                ordersView.setVisibility(View.VISIBLE);
                wishlistView.setVisibility(View.VISIBLE);
            } else {
                if (wishlistPriceSetting.equalsIgnoreCase("2")) {
                    mLinearLayoutMyOrders.setVisibility(View.VISIBLE);
                    ordersView.setVisibility(View.VISIBLE);
                    wishlistView.setVisibility(View.VISIBLE);
                } else {
                    ordersView.setVisibility(View.VISIBLE);
                    wishlistView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Each social icon checks connectivity first and otherwise shows the localized no-internet
        // snackbar; the URL is read at click time, so it is whatever setSocialData stored last.
        mImageViewYoutube.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (commonHelper.check_Internet(MainActivity.this)) {
                    openYoutubeWebview(youtubeUrl);
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                }

            }
        });

        mImageViewGoogle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (commonHelper.check_Internet(MainActivity.this)) {
                    openYoutubeWebview(googleUrl);
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                }

            }
        });

        mImageViewFacebook.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (commonHelper.check_Internet(MainActivity.this)) {
                    openYoutubeWebview(facebookUrl);
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                }

            }
        });


        mImageViewTwitter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (commonHelper.check_Internet(MainActivity.this)) {
                    openYoutubeWebview(twitterUrl);
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                }

            }
        });

        mImageViewPinterest.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (commonHelper.check_Internet(MainActivity.this)) {
                    openYoutubeWebview(pinterestUrl);
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                }

            }
        });


        mImageViewInstagram.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (commonHelper.check_Internet(MainActivity.this)) {
                    openYoutubeWebview(instagramUrl);
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                }

            }
        });

        mImageViewLinkedin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (commonHelper.check_Internet(MainActivity.this)) {
                    openYoutubeWebview(linkedinUrl);
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                }

            }
        });

        // Generated Home entry with id 999; TextviewData styles it next to img_Home before it goes
        // into the home container.
        TextView btn = new TextView(MainActivity.this);
        btn.setText(mGetLanguage.getHome());
        btn.setId(999);


        commonUtilities.TextviewData(MainActivity.this, btn, img_Home);

        btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Home opens FragmentHomeNewTheme only when a theme is set and it is not already
                // on top; it is added without a back-stack entry, and fromhome is "Yes" here.
                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                        Fragment fragment = new FragmentHomeNewTheme();
                        Bundle bundle = new Bundle();
                        // The app_name string serves as an argument key; false is stored under it.
                        bundle.putBoolean(getString(R.string.app_name), false);
                        bundle.putString("fromhome", "Yes");
                        fragment.setArguments(bundle);
                        addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                    }
                }

                mDrawer.closeDrawers();


            }
        });
        mLinearLayoutHomeDrawer.addView(btn);

        // Categories entry, id 888; opens the category list unless it is already current.
        TextView btn1 = new TextView(MainActivity.this);
        btn1.setText(mGetLanguage.getCategories());
        btn1.setId(888);

        commonUtilities.TextviewData(MainActivity.this, btn1, img_Category);

        btn1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CATEGORY_LIST)) {
                    openVategoryListScreen();
                }
                mDrawer.closeDrawers();

            }
        });
        mLinearLayoutCategories.addView(btn1);

        // Feedback entry, id 225; only a stored user with is_active "1" may open it, others get a
        // login prompt and the drawer closes.
        TextView btn226 = new TextView(MainActivity.this);
        btn226.setText(mGetLanguage.getFeedback());
        btn226.setId(225);


        img_FeedbackApp.setImageResource(R.drawable.bg_placeholder);
        commonUtilities.TextviewData(MainActivity.this, btn226, img_FeedbackApp);

        btn226.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null && loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_FEEDBACK)) {
                        openFeedbackScreen();
                    }
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getPleaselogintogivefeedback()).show(MainActivity.this);
                    mDrawer.closeDrawers();
                    return;
                }

                mDrawer.closeDrawers();

            }
        });
        mLinearLayoutFeedback.addView(btn226);

        // Newsletter entry, id 223; it closes the drawer before opening the subscribe dialog.
        TextView btn224 = new TextView(MainActivity.this);
        btn224.setText(mGetLanguage.getSubscribefornews());
        btn224.setId(223);

        img_Newsapp.setImageResource(R.drawable.bg_placeholder);
        commonUtilities.TextviewData(MainActivity.this, btn224, img_Newsapp);

        btn224.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                dialogSubscribeNews();

            }
        });
        mLinearLayoutNews.addView(btn224);


        /*
        Click on Home Drawer
         */

        mLinearLayoutHomeDrawer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The container listeners repeat the inner buttons' actions, so taps on a row
                // outside its text do the same thing.
                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                        Fragment fragment = new FragmentHomeNewTheme();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(getString(R.string.app_name), false);
                        bundle.putString("fromhome", "Yes");
                        fragment.setArguments(bundle);
                        addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                    }
                }

                mDrawer.closeDrawers();
            }
        });

        mLinearLayoutCategories.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CATEGORY_LIST)) {
                    openVategoryListScreen();
                }
                mDrawer.closeDrawers();
            }
        });

        // Opens the About page unless it is current; the About row's text button is created later
        // in setSocialData.
        mLinearLayoutAboutApp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_ABOUTNEWPAGE)) {
                    openAbountPageScreen();
                }
                mDrawer.closeDrawers();
            }
        });
        // Brands and manufacturers both open FragmentBrand, told apart by BRAND_TYPE "1" or "2";
        // both guard on TAG_FRAGMENT_BRAND, so while either list is current neither can be opened.
        mLinearLayoutBrands.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                    Fragment fragment = new FragmentBrand();
                    Bundle bundle = new Bundle();
                    bundle.putString(Tags.BRAND_TYPE, "1");
                    bundle.putString(Tags.CATEGORY_KEY, "");
                    fragment.setArguments(bundle);
                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentBrand.class.getName());
                }
                mDrawer.closeDrawers();
            }
        });
        mLinearLayoutManufacture.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                    Fragment fragment = new FragmentBrand();
                    Bundle bundle = new Bundle();
                    bundle.putString(Tags.BRAND_TYPE, "2");
                    bundle.putString(Tags.CATEGORY_KEY, "");
                    fragment.setArguments(bundle);
                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentBrand.class.getName());
                }
                mDrawer.closeDrawers();
            }
        });

        mLinearLayoutFeedback.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null && loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_FEEDBACK)) {
                        openFeedbackScreen();
                    }
                } else {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getPleaselogintogivefeedback()).show(MainActivity.this);
                    mDrawer.closeDrawers();
                    return;
                }

                mDrawer.closeDrawers();
            }
        });

        mLinearLayoutNews.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mDrawer.closeDrawers();
                dialogSubscribeNews();
            }
        });

        // The email line opens profile editing, and only when online.
        mTextViewTitleEmail.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!commonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    mDrawer.closeDrawers();
                    FragmentUpdateProfile fragment = new FragmentUpdateProfile();
                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentUpdateProfile.class.getName());
                }
            }
        });

        // Opens the login screen over the current one with IS_FROM_MIDDLE and the stored user's
        // id; it reads that id without null checks, so it expects a stored user, as in the guest
        // state where setGuestData shows this view.
        mTextViewLogin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!commonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    mDrawer.closeDrawers();
                    FragmentLoginScreen fragment = new FragmentLoginScreen();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                    bundle.putString(getString(R.string.app_name), loginData.getData().getUser().getQes_app_user_id());
                    fragment.setArguments(bundle);
                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                }

            }
        });

        // My Orders: offline shows the snackbar; a user with is_active "1" gets the back stack
        // cleared and the orders list unless already current; anyone else gets the login screen,
        // with the stored user's id or an empty string.
        mLinearLayoutMyOrders.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!commonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {

                    if (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null && loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                        // findFragmentById must return a fragment here; these handlers assume a
                        // screen is already in the container.
                        Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                        currentFragment = f.getClass().getName();

                        clearBackStackZero();

                        if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_MYORDER)) {

                            clearBackStackZero();

                            FragmentMyOrders fragment = new FragmentMyOrders();
                            addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentMyOrders.class.getName());
                        }

                    } else {
                        FragmentLoginScreen fragment = new FragmentLoginScreen();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                        bundle.putString(getString(R.string.app_name), (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null) ? loginData.getData().getUser().getQes_app_user_id() : "");
                        fragment.setArguments(bundle);
                        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                    }

                    mDrawer.closeDrawers();

                }
            }
        });

        // Opens the wishlist when online and not already current; unlike the other drawer rows it
        // leaves the drawer open.
        mLinearLayoutWishListLeftMenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!commonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                    currentFragment = f.getClass().getName();

                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_WISHLIST)) {
                        openWishlistScreen();
                    }
                }
            }
        });

        // Attached only now, after the header children have their text and listeners.
        navigationViewOld.addHeaderView(headerView);


        // DISPLAY_SHOW_CUSTOM alone means the toolbar shows only the custom view set below,
        // without the default title.
        getSupportActionBar().setDisplayOptions(
                ActionBar.DISPLAY_SHOW_CUSTOM);


        actionBarView = getLayoutInflater().inflate(R.layout.actionbar_title, null);
        mImageViewBack = actionBarView.findViewById(R.id.actionbar_title_image_back);

        mImageViewCart = actionBarView.findViewById(R.id.actionbar_title_relative_cart);
        mImageViewHome = actionBarView.findViewById(R.id.actionbar_title_image_home);
        mImageViewSearch = actionBarView.findViewById(R.id.actionbar_title_image_search);
        mImageViewNotification = actionBarView.findViewById(R.id.actionbar_title_image_notification);
        mTextViewBadgeCart = actionBarView.findViewById(R.id.actionbar_title_textview_badge_cart);
        mTextViewBadgeNotification = actionBarView.findViewById(R.id.actionbar_title_textview_badge_notification);


        mRelativeLayoutMore = actionBarView.findViewById(R.id.actionbar_title_relative_menu);
        mRelativeLayoutOptions = actionBarView.findViewById(R.id.actionbar_title_relative_options);
        mRelativeLayoutMain = actionBarView.findViewById(R.id.actionbar_title_relative_main);

        // The automation-tool build hides the notification icon and its badge.
        if (Tags.bln_ISAutomationTool) {
            mImageViewNotification.setVisibility(View.GONE);
            mTextViewBadgeNotification.setVisibility(View.GONE);
        }

        // Cart icon: modes "0" and "2" hide it with its badge; "3" and "4" hide both for a guest
        // and show the icon for other stored users, leaving the layout default when no user is
        // stored; any other mode shows it. Example: mode "3" with is_active "1" shows the icon.
        if (wishlistPriceSetting.equalsIgnoreCase("0") || wishlistPriceSetting.equalsIgnoreCase("2")) {
            mImageViewCart.setVisibility(View.GONE);
            mTextViewBadgeCart.setVisibility(View.GONE);
        } else {
            if (wishlistPriceSetting.equalsIgnoreCase("3") || wishlistPriceSetting.equalsIgnoreCase("4")) {
                if (loginData != null) {
                    if (loginData.getData() != null) {
                        if (loginData.getData().getUser() != null) {
                            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                mImageViewCart.setVisibility(View.GONE);
                                mTextViewBadgeCart.setVisibility(View.GONE);
                            } else {
                                mImageViewCart.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                mImageViewCart.setVisibility(View.VISIBLE);
            }
        }

        // The toolbar back arrow goes through onBackPressed, so it follows the same per-screen
        // rules as the system back button.
        mImageViewBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Builds a new popup on each tap while online, fills its labels, wires its three rows and
        // shows it below the menu icon, with delayed showAtLocation calls after 100 ms using
        // offsets from integer resources chosen by isTablet.
        mRelativeLayoutMore.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!commonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    getResources().getDisplayMetrics();
                    layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    popupView = layoutInflater.inflate(R.layout.popup_menu, null);

                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Outside-touchable and focusable with a background drawable, so a tap outside
                    // closes the popup.
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.darkest_white)));

                    if (isTablet) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.showAtLocation(popupView, Gravity.TOP, getResources().getInteger(R.integer.popup_xtab), getResources().getInteger(R.integer.popup_ytab));
                            }
                        }, 100);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupWindow.showAtLocation(popupView, Gravity.TOP, getResources().getInteger(R.integer.popup_x), getResources().getInteger(R.integer.popup_y));
                            }
                        }, 100);
                    }

                    // These fields are reassigned for each new popup; updateWishListCount, called
                    // next, depends on them being set.
                    mLinearLayoutHome = popupView.findViewById(R.id.popup_menu_linear_home);
                    mLinearLayoutWishList = popupView.findViewById(R.id.popup_menu_linear_wishlist);
                    mLinearLayoutAccount = popupView.findViewById(R.id.popup_menu_linear_account);
                    mTextViewWishlistBadge = popupView.findViewById(R.id.popup_menu_textview_wishlist_count);
                    tvAccount = popupView.findViewById(R.id.tvAccount);
                    tvWishlist = popupView.findViewById(R.id.tvWishlist);
                    tvHome = popupView.findViewById(R.id.tvHome);

                    tvHome.setText(mGetLanguage.getHome());
                    tvWishlist.setText(mGetLanguage.getWishlist());
                    tvAccount.setText(mGetLanguage.getAccount());

                    updateWishListCount();

                    loginData = postParser.getUserDataObj(MainActivity.this);


                    mLinearLayoutHome.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                            currentFragment = f.getClass().getName();


                            // Home row: pops the back stack and opens the home page unless it was
                            // on top; the popup is dismissed either way. It does not check the
                            // theme, unlike the drawer Home entry.
                            clearBackStackZero();

                            clearBackStackZero();
                            if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                                Fragment fragment = new FragmentHomeNewTheme();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(getString(R.string.app_name), false);
                                bundle.putString("fromhome", "Yes");
                                fragment.setArguments(bundle);
                                addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                            }


                            popupWindow.dismiss();

                        }
                    });

                    mLinearLayoutWishList.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!commonHelper.check_Internet(getApplicationContext())) {
                                Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                            } else {
                                Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                                currentFragment = f.getClass().getName();

                                // Mode "0" turns the wishlist row into a plain dismiss.
                                if (wishlistPriceSetting.equalsIgnoreCase("0")) {
                                    popupWindow.dismiss();
                                } else {
                                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_WISHLIST)) {
                                        openWishlistScreen();
                                    }
                                    popupWindow.dismiss();
                                }

                            }
                        }
                    });

                    // Account opens FragmentMenu unless it is current, then dismisses.
                    mLinearLayoutAccount.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!commonHelper.check_Internet(getApplicationContext())) {
                                Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                            } else {
                                Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                                currentFragment = f.getClass().getName();
                                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_MENU)) {
                                    FragmentMenu fragment = new FragmentMenu();
                                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentMenu.class.getName());
                                }
                                popupWindow.dismiss();
                            }
                        }
                    });

                    popupWindow.showAsDropDown(mRelativeLayoutMore);
                }
            }
        });

        // Search opens without a connectivity check and marks the screen as coming from search
        // with isForSearchHide true.
        mImageViewSearch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                currentFragment = f.getClass().getName();

                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_SEARCH_SCREEN)) {
                    Fragment fragment = new FragmentSearchScreen();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("FROM_SEARCH", true);
                    bundle.putString(Tags.CATEGORY_KEY, "");
                    bundle.putBoolean(Tags.isForSearchHide, true);
                    fragment.setArguments(bundle);
                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_SEARCH_SCREEN);
                }
            }
        });

        // Notifications open the list when online and it is not current.
        mImageViewNotification.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!commonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                    currentFragment = f.getClass().getName();

                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_NOTIFICATIONALL)) {
                        FragmentNotification fragment = new FragmentNotification();
                        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentNotification.class.getName());
                    }
                }
            }
        });

        // Home icon: re-reads the stored user, pops the back stack, and opens the themed home page
        // when a theme is set and it was not on top; there is no connectivity check.
        mImageViewHome.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                loginData = postParser.getUserDataObj(MainActivity.this);

                Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                currentFragment = f.getClass().getName();
                clearBackStackZero();

                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                        Fragment fragment = new FragmentHomeNewTheme();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(getString(R.string.app_name), false);
                        bundle.putString("fromhome", "Yes");
                        fragment.setArguments(bundle);
                        addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                    }
                }


            }
        });
        // The cart badge and the cart icon share the same action, so a tap on either opens the
        // cart when online and it is not already current.
        mTextViewBadgeCart.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!commonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                    currentFragment = f.getClass().getName();

                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CART)) {
                        openCartScreen();
                    }
                }
            }
        });

        mImageViewCart.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!commonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                    currentFragment = f.getClass().getName();
                    if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CART)) {
                        openCartScreen();
                    }
                }
            }
        });

        // The custom view is set only after its children are found and wired.
        getSupportActionBar().setCustomView(actionBarView);


        // Runs last so the first fragment and the header updates find the views built.
        enterApplication();


    }


    /*
     * Clear Whole BackStack
     */

    public void clearBackStack() {
        // Clear Back Stack
        FragmentManager fm = getSupportFragmentManager();
        // Pops only when entries exist and a theme is set: theme "1" pops up to and including the
        // entry named Tags.TAG_FRAGMENT_HOME, any other theme pops everything. If no entry carries
        // that name the pop removes nothing; with no theme the stack is left as it is.
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                if (Tags.AppTheme.equalsIgnoreCase("1")) {
                    String name = Tags.TAG_FRAGMENT_HOME;

                    fm.popBackStack(name,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    fm.popBackStack(null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
    }

    /*
    * clear Stack
    */

    public void clearBackStackZero() {
        // Clear Back Stack
        FragmentManager fm = getSupportFragmentManager();
        // getBackStackEntryCount does not drop while pops are only queued, so the loop queues one
        // pop per entry: with three entries it queues three pops and the stack ends empty once
        // they run.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
    }

    /*
     * Click function for Cart
     */

    public void openCartScreen() {
        // The Tags.TAG_FRAGMENT_CART tag is what onBackPressed uses to find the cart and send its
        // changes.
        Fragment fragment = new FragmentCart();
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_CART);
    }

    /*
    Open Wishlist Screen
     */

    public void openWishlistScreen() {
        Fragment fragment = new FragmentWishList();
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentWishList.class.getName());
    }

    /*
    Open Category Listing Screen
     */

    public void openVategoryListScreen() {
        Fragment fragment = new FragmentCategoryList();
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentCategoryList.class.getName());
    }

//    Feedback Screen

    public void openFeedbackScreen() {
        Fragment fragment = new FragmentFeedback();
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentFeedback.class.getName());
    }

    /*
    Open  About Page Screen
    */

    public void openAbountPageScreen() {
        Fragment fragment = new FragmentAboutNewPage();
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentAboutNewPage.class.getName());
    }

    /*
    Open Youtube Webview
     */

    public void openYoutubeWebview(String url) {
        // The URL travels under the app_name key; the drawer is closed since the social icons and
        // external about pages that call this sit in it.
        Fragment fragment = new FragmentYoutubeWebview();
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.app_name), url);
        fragment.setArguments(bundle);
        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentYoutubeWebview.class.getName());
        mDrawer.closeDrawers();
    }

    /*
     * Action on Back press
     */
    @Override
    public void onBackPressed() {
        // Back handling in priority order: close an open drawer; on a home page, pop everything
        // and ask to exit; on the login screen, decide by user state; after order confirmation,
        // clear and go home; on the cart, product detail, listing and payment screens, do their
        // cleanup first; otherwise exit on an empty stack or remove the top fragment and pop.
        FragmentManager fm = getSupportFragmentManager();

        // The class name of the visible fragment drives the branches below, so it is read fresh
        // instead of trusting the last addFragment call.
        Fragment mFragmentToBeRemoved = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        if (mFragmentToBeRemoved != null) {
            currentFragment = mFragmentToBeRemoved.getClass().getName();
        }

        Utility.debugger("trace on back mCurrentFragment..." + currentFragment);

        // An open drawer consumes the back press and nothing else happens.
        if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
            mDrawer.closeDrawer(Gravity.LEFT);
            return;
        }

        // clearBackStackZero runs before the dialog, so entries are popped even if the user then
        // answers No.
        if (currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME)
                || currentFragment
                .equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
            clearBackStackZero();
            callExitAppSweetAlertDialog();
        } else if (currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_LOGIN)) {

            // Guests ("2") pop normally. Other stored users depend on the login fragment's inner
            // flag: false asks to exit, true pops. No stored user also asks to exit. The fragment
            // is looked up by Tags.TAG_FRAGMENT_LOGIN, so a login screen under that tag must exist
            // for the cast.
            if (loginData != null) {
                if (loginData.getData() != null) {
                    if (loginData.getData().getUser() != null) {
                        if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                            super.onBackPressed();
                        } else {
                            if (!((FragmentLoginScreen) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_LOGIN)).getInnerFlag()) {
                                callExitAppSweetAlertDialog();
                            } else {
                                if (((FragmentLoginScreen) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_LOGIN)).getInnerFlag()) {
                                    super.onBackPressed();
                                }
                            }
                        }
                    } else {
                        callExitAppSweetAlertDialog();
                    }
                } else {
                    callExitAppSweetAlertDialog();
                }
            } else {
                callExitAppSweetAlertDialog();
            }

        } else if (currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CONFIRMORDER)) {
            // After an order is confirmed the stack and container are cleared and a home page is
            // added when a theme is set, so back does not return to the screens before the
            // confirmation.
            removeAllBackFragments();
            clearBackStackZero();

            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                Fragment fragment = new FragmentHomeNewTheme();
                Bundle bundle = new Bundle();
                bundle.putBoolean(getString(R.string.app_name), false);
                fragment.setArguments(bundle);
                addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
            }

        } else if (currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CART)) {
            ((FragmentCart) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_CART)).sendAndUpdateCart();
            // The cart found under Tags.TAG_FRAGMENT_CART has already sent its changes when this
            // pop runs.
            super.onBackPressed();
        } else if (currentFragment
                .equalsIgnoreCase(Tags.TAG_FRAGMENT_PRODUCT_DETAIL)) {
            // Leaving product detail frees memory, clears the deep-link preferences and refreshes
            // the drawer wishlist badge before popping.
            commonHelper.freeMemory();

            getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).edit().clear().commit();
            updateWishListCountNavigation();
            super.onBackPressed();
        } else if (currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN)) {
            commonHelper.freeMemory();
            updateWishListCountNavigation();
            super.onBackPressed();
        } else if (currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PAYMENTWEBVIEW)) {
            // The payment screen is not popped here: with an order number the payment fragment
            // cancels the order, otherwise a localized aborted-transaction snackbar shows and the
            // screen stays.
            if (!Tags.FINAL_ORDER_NUMBER.equalsIgnoreCase("")) {
                ((FragmentPaymentWebview) getSupportFragmentManager().
                        findFragmentByTag(Tags.TAG_FRAGMENT_PAYMENTWEBVIEW)).cancelOrder();
            } else {
                Snackbar.with(MainActivity.this).text(mGetLanguage.getTransactionabort()).show(MainActivity.this);
            }
        } else {
            // Any other screen: with no entries left the exit dialog appears; otherwise the
            // fragment is removed explicitly and the top entry popped.
            if (fm.getBackStackEntryCount() == 0) {
                callExitAppSweetAlertDialog();
            } else {
                // mFragmentToBeRemoved must be non-null on this path, since its class is read.
                removeFragment(mFragmentToBeRemoved, mFragmentToBeRemoved.getClass()
                        .getName());
                super.onBackPressed();
            }
        }
    }


    /*
     * Remove and Replace Fragment (Basic Fragment Function)
     */

    @Override
    public void removeFragment(Fragment fragment, String tag) {
        // Removes the given fragment with the slide-out animation; tag is not used.
        // currentFragment is set to the removed fragment's class name, and the back-stack listener
        // replaces it with the screen now shown once a pop has run.
        commonHelper.checkMemoryHeap();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_out_right_fragment, R.anim.anim_slide_out_right_fragment);


        fragmentTransaction.remove(fragment);
        currentFragment = fragment.getClass().getName();
        fragmentTransaction.commit();
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack, int transition, String tag) {
        // Like addFragment but replaces whatever the container holds, so the earlier fragments are
        // removed rather than left underneath.
        commonHelper.checkMemoryHeap();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_left_fragment, R.anim.anim_slide_in_left_fragment);


        fragmentTransaction.replace(R.id.activity_main_container, fragment, tag);
        currentFragment = fragment.getClass().getName();
        fragmentTransaction.setTransition(transition);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }

        fragmentTransaction.commit();
    }

    /**
     * Pops back to and including the first entry, by its id, which empties the stack, then removes
     * whatever sits in the container, such as a home page added without an entry.
     */
    public void removeAllBackFragments() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
            int id = first.getId();

            fm.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // removeCurrentFragment finds the container's fragment immediately, before the queued
            // pop has run, and queues its removal after the pop.
            removeCurrentFragment();
        }
    }

    /**
     * Removes the fragment in the container, if any, and commits even when there is none. The
     * local variable shadows the currentFragment field, so the field is left as it was.
     */
    public void removeCurrentFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        String currentFragmentTAG = "";
        if (currentFragment != null) {
            currentFragmentTAG = currentFragment.getClass().getSimpleName();
        }
        if (currentFragment != null) {
            fragmentTransaction.remove(currentFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Finalization and garbage collection are requested before the superclass teardown;
     * FloatingViewService is stopped afterwards, and a failure there is only printed.
     */
    @Override
    protected void onDestroy() {

        System.runFinalization();
        Runtime.getRuntime().gc();

        super.onDestroy();

        try {
            stopService(new Intent(MainActivity.this, FloatingViewService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the activity paused, trims fragments when the payment screen is on top, and stops
     * FloatingViewService on each pause.
     */
    @Override
    protected void onPause() {
        super.onPause();


        resumed = false;

        Utility.debugger("trace on pause...");

        Log.v("log_tag", "On Pause Data ");


        Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        if (f != null) {
            if (f.getClass().getName() != null) {
                currentFragment = f.getClass().getName();
                // With the payment screen on top, each fragment whose tag differs from the top
                // fragment's class name is removed in its own transaction; the payment fragment
                // itself stays only if its tag equals its class name.
                if (Tags.TAG_FRAGMENT_PAYMENTWEBVIEW.equalsIgnoreCase(currentFragment)) {
                    if (getSupportFragmentManager().getFragments() != null) {
                        if (getSupportFragmentManager().getFragments().size() > 0) {

                            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {


                                Fragment fragmentToBeRemoved = getSupportFragmentManager().getFragments().get(i);
                                if (fragmentToBeRemoved != null) {

                                    if (!currentFragment.equalsIgnoreCase(getSupportFragmentManager().getFragments().get(i).getTag())) {
                                        getSupportFragmentManager().beginTransaction().remove(fragmentToBeRemoved).commit();
                                    }

                                    Log.v("log_tag", "In Data ");
                                }
                            }
                        }
                    }
                }
            }
        }

        try {
            stopService(new Intent(MainActivity.this, FloatingViewService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Unlocks the drawer, shows the hamburger and hides the back arrow; disableDrawer does the
     * reverse. Both do nothing before mDrawer exists.
     */
    public void enableDrawer() {
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.setDrawerIndicatorEnabled(true);
            mImageViewBack.setVisibility(View.GONE);

        }
    }


    /*
     * Broadcast Receiver Function
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the count from the broadcast, defaulting to 0; a String extra, as logout
            // sends, is the wrong type for getIntExtra and also yields 0. The badge shows only for
            // a user with is_active "1" and a positive count; the automation build keeps it
            // hidden. loginData must hold a user, since it is read unchecked.
            notificationCount = intent.getIntExtra(getString(R.string.notification_count), 0);

            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                if (notificationCount != 0 && notificationCount > 0) {
                    if (Tags.bln_ISAutomationTool) {
                        mImageViewNotification.setVisibility(View.GONE);
                        mTextViewBadgeNotification.setVisibility(View.GONE);
                    } else {
                        mTextViewBadgeNotification.setText(String.valueOf(notificationCount));
                        mTextViewBadgeNotification.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (Tags.bln_ISAutomationTool) {
                        mTextViewBadgeNotification.setVisibility(View.GONE);
                    } else {
                        mTextViewBadgeNotification.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (Tags.bln_ISAutomationTool) {
                    mTextViewBadgeNotification.setVisibility(View.GONE);
                } else {
                    mTextViewBadgeNotification.setText("");
                    mTextViewBadgeNotification.setVisibility(View.INVISIBLE);
                }
            }
            setResultCode(Activity.RESULT_OK);
        }
    }

    /**
     * A cart-count broadcast triggers a fresh count from the database through checkCartCount; the
     * intent's contents are not read.
     */
    public class MyBroadcastReceiverCart extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkCartCount();
        }
    }


    /*
     * Enter View
     */
    public void enterApplication() {

        // Decides the first screen from the stored user and the session flag, then handles pending
        // push data; the stored user, login preferences and push data are re-read first.
        loginData = postParser.getUserDataObj(MainActivity.this);
        loginPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, MODE_PRIVATE);

        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        loginPreferences.getString(Tags.TAG_USER_ID, "");
        pushPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, Context.MODE_PRIVATE);


        // Only the first call reads the push setting; its default "Y" is written back so the key
        // exists from then on.
        if (pushNotificationSetting.equalsIgnoreCase("")) {
            pushNotificationSetting = pushPreferences.getString(Tags.PUSH_NOTIFICATION_KEY, "Y");
            pushEditor = pushPreferences.edit();
            pushEditor.putString(Tags.PUSH_NOTIFICATION_KEY, pushNotificationSetting);
            System.out.println("trace mStringPushNotification --->" + pushNotificationSetting);
            pushEditor.commit();
        }
        sessionPreferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        loggedIn = sessionPreferences.getBoolean("hasLoggedIn", false);

        // Push data is reloaded here because the routing below acts on it.
        pushDataPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE);
        pushDataPreferences.edit();

        notificationId = pushDataPreferences.getString("notification_id", "");
        notificationCategoryId = pushDataPreferences.getString("notification_cat_id", "");
        notificationCategoryName = pushDataPreferences.getString("notification_cat_name", "");
        notificationProductId = pushDataPreferences.getString("notification_prod_id", "");
        notificationSku = pushDataPreferences.getString("notification_sku", "");
        notificationWishlist = pushDataPreferences.getString("notification_wishlist", "");
        notificationCart = pushDataPreferences.getString("notification_cart", "");

        // The drawer wishlist badge is refreshed before any screen is chosen, whatever the login
        // state.
        updateWishListCountNavigation();
        // Everything below runs only when hasLoggedIn is true; otherwise no fragment is added
        // here.
        if (loggedIn) {
            if (loginData != null && loginData.getData() != null) {
                if (loginData.getData().getUser() != null) {
                    // A user with a non-empty id, is_active "1" and a non-empty email goes home
                    // after the stack is cleared. Both branches of the theme check add the same
                    // home fragment, so the theme does not matter here.
                    if (!loginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("") && (loginData.getData().getUser().getIs_active().equalsIgnoreCase("1") && !loginData.getData().getUser().getApp_user_email().equalsIgnoreCase(""))) {

                        clearBackStackZero();
                        clearBackStack();

                        if (!Tags.AppTheme.equalsIgnoreCase("")) {

                            Fragment fragment = new FragmentHomeNewTheme();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(getString(R.string.app_name), false);
                            fragment.setArguments(bundle);
                            addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);

                        } else {
                            Fragment fragment = new FragmentHomeNewTheme();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(getString(R.string.app_name), false);
                            fragment.setArguments(bundle);
                            addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                        }

                    } else if (!loginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("") && (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2"))) {
                        // A guest ("2") with an id sees the login screen when the guest flag is
                        // "0", or the home page when a theme is set.
                        clearBackStackZero();
                        clearBackStack();

                        /*
                        Check Get Guest Data Parameter
                         */
                        if (guestLoginFlag.equalsIgnoreCase("0")) {
                            Bundle bundle = new Bundle();
                            Fragment fragment = new FragmentLoginScreen();
                            bundle.putString(getString(R.string.app_name), "");
                            fragment.setArguments(bundle);
                            addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                        } else {
                            if (!Tags.AppTheme.equalsIgnoreCase("")) {

                                Fragment fragment = new FragmentHomeNewTheme();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(getString(R.string.app_name), false);
                                fragment.setArguments(bundle);
                                addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);

                            }
                        }
                    } else if (!loginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("") && (loginData.getData().getUser().getIs_active().equalsIgnoreCase("0"))) {
                        // An inactive user ("0") and any other combination get the same treatment:
                        // everything is popped and removed, the MYID preferences are cleared and
                        // the login screen is added without a back-stack entry.
                        clearBackStackZero();
                        clearBackStack();


                        removeAllBackFragments();

                        try {
                            getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, Context.MODE_PRIVATE).edit().clear().commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Bundle bundle = new Bundle();
                        Fragment fragment = new FragmentLoginScreen();
                        bundle.putString(getString(R.string.app_name), "");
                        fragment.setArguments(bundle);
                        addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                    } else {
                        clearBackStackZero();
                        clearBackStack();
                        removeAllBackFragments();
                        try {
                            getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, Context.MODE_PRIVATE).edit().clear().commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Bundle bundle = new Bundle();
                        Fragment fragment = new FragmentLoginScreen();
                        bundle.putString(getString(R.string.app_name), "");
                        fragment.setArguments(bundle);
                        addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                    }
                }
            } else {
                // No stored user data at all: the same clearing, then the login screen; in
                // two-store mode it also receives bln_LogoutOrGuest under IS_FROM_TWO_STORE, and
                // both inner branches build it the same way.
                clearBackStackZero();
                clearBackStack();
                removeAllBackFragments();

                try {
                    getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, Context.MODE_PRIVATE).edit().clear().commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Bundle bundle = new Bundle();
                if (Tags.bln_TwoStoreNeeded) {
                    if (bln_LogoutOrGuest) {
                        Fragment fragment = new FragmentLoginScreen();
                        bundle.putString(getString(R.string.app_name), "");
                        bundle.putBoolean(Tags.IS_FROM_TWO_STORE, bln_LogoutOrGuest);
                        fragment.setArguments(bundle);
                        addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                    } else {
                        Fragment fragment = new FragmentLoginScreen();
                        bundle.putString(getString(R.string.app_name), "");
                        bundle.putBoolean(Tags.IS_FROM_TWO_STORE, bln_LogoutOrGuest);
                        fragment.setArguments(bundle);
                        addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                    }
                } else {
                    Fragment fragment = new FragmentLoginScreen();
                    bundle.putString(getString(R.string.app_name), "");
                    fragment.setArguments(bundle);
                    addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                }

            }

            // Runs on each logged-in path: with no user object it pushes a login screen, otherwise
            // it fills the header and cart icon for a guest or a full user.
            enterLoginFromGuest();

            // Notification routing in priority order: cart, then wishlist, each clearing the
            // stored payload and returning at once; then category-plus-product, which puts a base
            // screen in place and clears the stored payload but keeps the copied fields for the
            // step below.
            if (!notificationCart.equalsIgnoreCase("") && notificationCart.equalsIgnoreCase("1")) {

                openCartScreen();

                getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit().clear().commit();
                return;
            } else if (!notificationWishlist.equalsIgnoreCase("") && notificationWishlist.equalsIgnoreCase("1")) {

                openWishlistScreen();

                getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit().clear().commit();
                return;
            } else if (!notificationCategoryId.equalsIgnoreCase("") && !notificationProductId.equalsIgnoreCase("")) {
                if (loginData != null) {
                    if (loginData.getData() != null) {
                        if (loginData.getData().getUser() != null) {
                            if (!loginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("") && loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                    Fragment fragment = new FragmentHomeNewTheme();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean(getString(R.string.app_name), false);
                                    fragment.setArguments(bundle);
                                    addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                                }
                            } else {
                                Fragment fragment = new FragmentLoginScreen();
                                Bundle bundle = new Bundle();
                                bundle.putString("notificationkey", "action");
                                bundle.putString(getString(R.string.app_name), "");
                                fragment.setArguments(bundle);
                                addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            Fragment fragment = new FragmentLoginScreen();
                            bundle.putString(getString(R.string.app_name), "");
                            fragment.setArguments(bundle);
                            addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        Fragment fragment = new FragmentLoginScreen();
                        bundle.putString(getString(R.string.app_name), "");
                        fragment.setArguments(bundle);
                        addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                    }
                } else {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new FragmentLoginScreen();
                    bundle.putString(getString(R.string.app_name), "");
                    fragment.setArguments(bundle);
                    addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                }

                // The preference file is cleared, but the notification fields already copied keep
                // their values for the product or listing step.
                pushDataPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
                pushDataPreferences.edit().clear().commit();
            }


            // Product id and sku open the product details on the back stack; a category id alone
            // opens its product listing. Both report the notification id to
            // UpdateNotificationStatus. Example: category "12", product "34", sku "A1" first get a
            // base screen above, then product details on top.
            if (!notificationProductId.equalsIgnoreCase("") && !notificationSku.equalsIgnoreCase("")) {
                Fragment fragment = new FragmentProductDetails();
                Bundle bundle = new Bundle();
                bundle.putString(Tags.Sku_id, notificationSku);
                bundle.putString(Tags.Product_id, notificationProductId);
                bundle.putBoolean(Tags.isFromOrder, true);
                bundle.putBoolean(Tags.isForSearchHide, false);
                fragment.setArguments(bundle);
                addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
                Intent intent = new Intent(MainActivity.this, UpdateNotificationStatus.class);
                intent.putExtra("notification_id", notificationId);
                startService(intent);

            } else if (!notificationCategoryId.equalsIgnoreCase("")) {
                Fragment fragment = new FragmentProductListing();
                Bundle bundle = new Bundle();
                bundle.putString(Tags.PRODUCT_KEY, "");
                bundle.putString(Tags.PRODUCT_NAME, notificationCategoryName);
                bundle.putString(Tags.CATEGORY_KEY, notificationCategoryId);
                bundle.putBoolean("FROM_SEARCH", false);
                fragment.setArguments(bundle);
                addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN);
                Intent intent = new Intent(MainActivity.this, UpdateNotificationStatus.class);
                intent.putExtra("notification_id", notificationId);
                startService(intent);
            } else {
                // With nothing to open, BACK_FLAG_NEW is set in the session preferences.
                sessionPreferences.edit().putBoolean(Tags.BACK_FLAG_NEW, true).commit();
            }
        }
    }

    /*
     * Update Navigation Drawer
     */
    public void updateWishListCount() {
        // Updates the More popup's wishlist row and badge and the drawer badge. It needs the popup
        // to have been built, because mTextViewWishlistBadge is used without a null check; only
        // the row itself is null-checked.
        if (mDBService == null) {
            mDBService = new DBService();
        }

        int wishlistCount = 0;
        if (loginData.getData() != null) {
            if (loginData.getData().getUser() != null) {
                try {
                    wishlistCount = mDBService.getWishListCount(MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: three items in mode "1" show the popup row with "(3)" and the drawer badge "3";
        // in mode "0" the popup row and its badge stay hidden while the drawer badge still shows
        // "3".
        if (wishlistCount > 0) {
            if (wishlistPriceSetting.equalsIgnoreCase("0")) {
                mLinearLayoutWishList.setVisibility(View.GONE);
                mTextViewWishlistBadge.setVisibility(View.GONE);
            } else {
                mLinearLayoutWishList.setVisibility(View.VISIBLE);
                mTextViewWishlistBadge.setVisibility(View.VISIBLE);
            }

            mTextViewWishlistBadge.setText("(" + String.valueOf(wishlistCount) + ")");
            mTextViewWishlistBadgeNavigation.setVisibility(View.VISIBLE);
            mTextViewWishlistBadgeNavigation.setText(String.valueOf(wishlistCount));
        } else {
            if (wishlistPriceSetting.equalsIgnoreCase("0")) {
                if (mLinearLayoutWishList != null) {
                    mLinearLayoutWishList.setVisibility(View.GONE);
                }
            } else {
                if (mLinearLayoutWishList != null) {
                    mLinearLayoutWishList.setVisibility(View.VISIBLE);
                }
            }

            mTextViewWishlistBadge.setText("");
            mTextViewWishlistBadgeNavigation.setText("");
            mTextViewWishlistBadgeNavigation.setVisibility(View.GONE);
            mTextViewWishlistBadge.setVisibility(View.GONE);
        }
    }

    /*
     * Update Wishlist Count
     */

    public void updateWishListCountNavigation() {
        // Posts to the UI thread, so it can be called from loader callbacks or other threads.
        // Unlike onCreate's first count, it asks the database without checking for a stored user;
        // a database error leaves 0 and hides the badge.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (mDBService == null) {
                    mDBService = new DBService();
                }

                int wishlistCount = 0;

                try {
                    wishlistCount = mDBService.getWishListCount(MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (wishlistCount > 0) {

                    mTextViewWishlistBadgeNavigation.setVisibility(View.VISIBLE);
                    mTextViewWishlistBadgeNavigation.setText(String.valueOf(wishlistCount));

                } else {
                    mTextViewWishlistBadgeNavigation.setText("");
                    mTextViewWishlistBadgeNavigation.setVisibility(View.GONE);
                }
            }
        });
    }

    /*
     * Enter Guest Data
     */

    public void enterLoginFromGuest() {

        // Fills the header and cart icon for the current stored user. With user data but no user
        // object it pushes the login screen onto the back stack; with no user data at all it does
        // nothing.
        loginData = postParser.getUserDataObj(MainActivity.this);

        if (loginData != null) {
            if (loginData.getData() != null) {

                if (loginData.getData().getUser() == null) {
                    FragmentLoginScreen fragment = new FragmentLoginScreen();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                    fragment.setArguments(bundle);
                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                } else {
                    // Guest: the cart is hidden in modes "3" and "4", the header greets a guest,
                    // the login link shows and the header top stops reacting to taps.
                    if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                        if (wishlistPriceSetting.equalsIgnoreCase("3") || wishlistPriceSetting.equalsIgnoreCase("4")) {
                            mImageViewCart.setVisibility(View.GONE);
                            mTextViewBadgeCart.setVisibility(View.GONE);
                        }

                        mTextViewTitleName.setText(mGetLanguage.getHiguest());
                        mTextViewTitleEmail.setVisibility(View.GONE);
                        mTextViewLogin.setVisibility(View.VISIBLE);

                        mRelativeLayoutTop.setClickable(false);
                        mRelativeLayoutTop.setEnabled(false);
                    } else {


                        // Full user: modes "3" and "4" show the cart icon again,
                        // replaceCartAndWishlistItem gets the user's id, and the header shows the
                        // name and email, or a welcome text when the first name is empty.
                        if (wishlistPriceSetting.equalsIgnoreCase("3") || wishlistPriceSetting.equalsIgnoreCase("4")) {
                            mImageViewCart.setVisibility(View.VISIBLE);
                        }

                        mDBService.replaceCartAndWishlistItem(MainActivity.this, loginData.getData().getUser().getQes_app_user_id());
                        if (loginData.getData().getUser() != null) {
                            if (!loginData.getData().getUser().getApp_user_firstname().equalsIgnoreCase("")) {
                                mTextViewTitleName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                                mTextViewTitleName.setText(loginData.getData().getUser().getApp_user_firstname() + " " + loginData.getData().getUser().getApp_user_lastname());
                                mTextViewTitleEmail.setVisibility(View.VISIBLE);
                                mTextViewTitleEmail.setText(loginData.getData().getUser().getApp_user_email());
                            } else {
                                mTextViewTitleName.setText(mGetLanguage.getWelcome());
                                mTextViewTitleEmail.setText(loginData.getData().getUser().getApp_user_email());
                            }
                        } else {
                            mTextViewTitleName.setText(mGetLanguage.getWelcome());
                            mTextViewTitleEmail.setText(loginData.getData().getUser().getApp_user_email());
                        }

                        mTextViewLogin.setVisibility(View.GONE);
                        mRelativeLayoutTop.setClickable(true);
                        mRelativeLayoutTop.setEnabled(true);
                    }
                }
            }
        }
    }

    /*
     * Update Cart Items
     */

    public void updateCartCount(int count) {

        // Zero or a negative count clears and hides the badge; a positive one shows it. showCart
        // then re-applies the mode and guest rules and may hide it again. Example: count 5 in mode
        // "2" sets "5", then showCart hides it.
        if (count <= 0) {
            mTextViewBadgeCart.setText("");
            mTextViewBadgeCart.setVisibility(View.GONE);

        } else {

            mTextViewBadgeCart.setText(String.valueOf(count));

            mTextViewBadgeCart.setVisibility(View.VISIBLE);

        }

        showCart();
    }

    /*
     * Show Cart
     */

    public void showCart() {
        // Sets only the cart badge's visibility, never its text. Modes "0", "2" and the empty
        // string hide it. Otherwise it counts the cart for Tags.SUPPLIER_ID and the stored user:
        // guests in modes "3" and "4" stay hidden, anyone else shows the badge for a positive
        // count. Any exception leaves the badge as it was.
        loginData = postParser.getUserDataObj(MainActivity.this);

        if (wishlistPriceSetting.equalsIgnoreCase("0") || wishlistPriceSetting.equalsIgnoreCase("2") || wishlistPriceSetting.equalsIgnoreCase("")) {
            mTextViewBadgeCart.setVisibility(View.GONE);
        } else {
            try {
                if (loginData != null) {
                    if (loginData.getData() != null) {
                        if (loginData.getData().getUser() != null) {
                            int count = mDBService.getTotalCartCount(MainActivity.this, Tags.SUPPLIER_ID, loginData.getData().getUser().getQes_app_user_id());

                            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if (wishlistPriceSetting.equalsIgnoreCase("3") || wishlistPriceSetting.equalsIgnoreCase("4")) {
                                    mTextViewBadgeCart.setVisibility(View.GONE);
                                } else {
                                    if (count <= 0) {
                                        mTextViewBadgeCart.setVisibility(View.GONE);
                                    } else {
                                        mTextViewBadgeCart.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (count <= 0) {
                                    mTextViewBadgeCart.setVisibility(View.GONE);
                                } else {
                                    mTextViewBadgeCart.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /*
     * Set Guest Data
     */

    public void setGuestData() {
        // Sets the header for the stored user without touching the cart or database: a guest gets
        // the guest greeting, the login link and a header top that ignores taps; anyone else gets
        // name and email, or a welcome text when the first name is empty. Missing user data
        // changes nothing.
        if (loginData != null) {
            if (loginData.getData() != null) {
                if (loginData.getData().getUser() != null) {
                    if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                        mTextViewTitleName.setText(mGetLanguage.getHiguest());
                        mTextViewTitleEmail.setVisibility(View.GONE);
                        mTextViewLogin.setVisibility(View.VISIBLE);

                        mRelativeLayoutTop.setClickable(false);
                        mRelativeLayoutTop.setEnabled(false);
                    } else {

                        if (loginData.getData().getUser() != null) {
                            if (!loginData.getData().getUser().getApp_user_firstname().equalsIgnoreCase("")) {
                                mTextViewTitleName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                                mTextViewTitleName.setText(loginData.getData().getUser().getApp_user_firstname() + " " + loginData.getData().getUser().getApp_user_lastname());
                                mTextViewTitleEmail.setVisibility(View.VISIBLE);
                                mTextViewTitleEmail.setText(loginData.getData().getUser().getApp_user_email());
                            } else {
                                mTextViewTitleName.setText(mGetLanguage.getWelcome());
                                mTextViewTitleEmail.setText(loginData.getData().getUser().getApp_user_email());
                            }
                        } else {
                            mTextViewTitleName.setText(mGetLanguage.getWelcome());
                            mTextViewTitleEmail.setText(loginData.getData().getUser().getApp_user_email());
                        }

                        mTextViewLogin.setVisibility(View.GONE);
                        mRelativeLayoutTop.setClickable(true);
                        mRelativeLayoutTop.setEnabled(true);
                    }
                }
            }
        }
    }

    /*
     * onActivity Result
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Updates currentFragment, forwards non-zero request codes to the login screen's static
        // fbActivityResult, flags the provider retry for ERROR_DIALOG_REQUEST_CODE, and may finish
        // the activity when the chat key is "1".
        super.onActivityResult(requestCode, resultCode, data);

        Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        if (f != null) {
            if (f.getClass().getName() != null) {
                currentFragment = f.getClass().getName();
            }
        }


        // Request code 0 is not forwarded; any other code, including ERROR_DIALOG_REQUEST_CODE,
        // reaches FragmentLoginScreen.fbActivityResult.
        if (requestCode == 0) {
            FragmentLoginScreen fragment = (FragmentLoginScreen) getSupportFragmentManager().findFragmentById(R.id.fragment_login_temp_relative_container);

        } else {
            FragmentLoginScreen fragment = (FragmentLoginScreen) getSupportFragmentManager().findFragmentById(R.id.fragment_login_temp_relative_container);
            FragmentLoginScreen.fbActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            // Retry the provider install once the activity has resumed.
            mRetryProviderInstall = true;
        }

        // With chat key "1" on Android O or later, the activity finishes as soon as overlays are
        // allowed.
        if (zopimKey.equalsIgnoreCase("1")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                if (canDrawOverlays(MainActivity.this)) {

                    finish();
                }

            }
        }
    }

    /*
     * Reset toolbar and drawer for the home page
     */

    public void setHomePageData() {
        // Restores the home-page chrome: toolbar shown, drawer enabled, back stack popped, cart
        // recounted, portrait locked, keyboard hidden, options area shown and the stored user
        // re-read.
        toolbar.setVisibility(View.VISIBLE);
        enableDrawer();
        clearBackStackZero();
        checkCartCount();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        commonHelper.hideKeyboard(MainActivity.this);

        if (mRelativeLayoutOptions != null) {
            mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }

        loginData = postParser.getUserDataObj(MainActivity.this);
    }

    /**
     * Switches the app language: builds a Configuration with the new Locale, applies it to the
     * resources, saves the code and restarts the activity. Example: "de" gives new Locale("de").
     */
    public void setLanguage(String language) {

        Configuration config = new Configuration();
        Locale locale = new Locale(language);
        config.locale = locale;
        getResources()
                .updateConfiguration(config, null);

        // The code is saved before changeConfig so the restarted activity reads it back in
        // onCreate.
        languageEditor.putString("", language);
        languageEditor.commit();
        changeConfig();

    }

    /**
     * Applies languageCode without saving it or restarting; Tags.LANGUAGE_CODE takes the code, or
     * "en" when it is empty.
     */
    public void setLanguage() {

        Configuration config = new Configuration();
        Locale locale = new Locale(languageCode);
        config.locale = locale;
        getResources()
                .updateConfiguration(config, null);

        if (!languageCode.equalsIgnoreCase("")) {
            Tags.LANGUAGE_CODE = languageCode;
        } else {
            Tags.LANGUAGE_CODE = "en";
        }
    }

    /*
     * Social Executor
     */
    public class SocialExecutor extends TaskExecutor {

        /**
         * Runs the social and about-page request on the loader's worker thread and leaves the
         * result in socialDataResponse; an exception is printed and leaves the previous value. It
         * returns null, so callers read the field, not the result.
         */
        protected SocialExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            FetchLeftAboutPageService SocialDataInfo = new FetchLeftAboutPageService();


            try {
                socialDataResponse = SocialDataInfo.fetchAdminDynamicData(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /*
     * Guest Executor
     */
    public class GuestUserExecutor extends TaskExecutor {

        /**
         * Requests a guest account with the Android ID, Tags.mStringGCMID and the device type,
         * storing the answer in accountResponse; the returned object is null in every case.
         */
        protected GuestUserExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchGuestUserInfoService GuestInfoInfo = new FetchGuestUserInfoService();

                if (deviceId.equalsIgnoreCase("")) {
                    accountResponse = GuestInfoInfo.fetchGuestUserInformation(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.GuestUserWebservice, androidId, Tags.mStringGCMID, getString(R.string.device_type));
                } else {
                    accountResponse = GuestInfoInfo.fetchGuestUserInformation(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.GuestUserWebservice, androidId, Tags.mStringGCMID, getString(R.string.device_type));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    private void onProviderInstallerNotAvailable() {
    }

    /**
     * Recoverable errors show the Play services dialog under ERROR_DIALOG_REQUEST_CODE, so its
     * result comes back through onActivityResult and triggers a retry; cancelling it and
     * unrecoverable errors both end in onProviderInstallerNotAvailable.
     */
    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
            // Recoverable error. Show a dialog prompting the user to
            // install/update/enable Google Play services.
            GooglePlayServicesUtil.showErrorDialogFragment(
                    errorCode,
                    this,
                    ERROR_DIALOG_REQUEST_CODE,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // The user chose not to take the recovery action
                            onProviderInstallerNotAvailable();
                        }
                    });
        } else {
            onProviderInstallerNotAvailable();
        }
    }

    @Override
    public void onProviderInstalled() {
    }

    /**
     * Returns the last count from MyBroadcastReceiver, 0 before any broadcast.
     */
    public int getNotificationCount() {
        try {
            return notificationCount;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Holds one object between setMsgObject and getMsgObject; a new value simply replaces the old
     * one.
     */
    private Object msgObject;

    public Object getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(Object msgObject) {
        this.msgObject = null;
        this.msgObject = msgObject;
    }

    /*
     * Get Version Info
     */
    public class GetVersionInfoProcess extends AsyncTask<Void, Void, Void> {
        /**
         * Reports app, device and date details on a background thread; onResume starts it only
         * when Tags.FLAG is "1". The answer stays in versionResponse, and onPostExecute adds
         * nothing to the default.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Today is formatted as year-month-day and kept in currentDate before the request.
            Date currentTime = Calendar.getInstance().getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            currentDate = sdf.format(currentTime);


            // The stored user's email is sent when a user exists, otherwise an empty email; the
            // rest of the request is the same.
            if (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null) {
                try {
                    FetchVersionInfoService VersionInfo = new FetchVersionInfoService();
                    versionResponse = VersionInfo.fetchVersionInformation(MainActivity.this, AllURL.GET_VERSION_URL, Tags.ANDROID_ID, currentDate, versionNumber, getString(R.string.device_type), loginData.getData().getUser().getApp_user_email(), Tags.ANDROID_DEVICE_NAME, osVersion, screenResolution);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    FetchVersionInfoService VersionInfo = new FetchVersionInfoService();
                    versionResponse = VersionInfo.fetchVersionInformation(MainActivity.this, AllURL.GET_VERSION_URL, Tags.ANDROID_ID, currentDate, versionNumber, getString(R.string.device_type), "", Tags.ANDROID_DEVICE_NAME, osVersion, screenResolution);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Shows the newsletter dialog: localized labels, email pre-filled from the stored user, Cancel
     * dismisses, and Subscribe validates the address before starting the request. Touches outside
     * do not close it.
     */
    public void dialogSubscribeNews() {
        newsDialog = new Dialog(this);
        newsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        // The title feature is removed before setContentView, which Dialog requires.
        newsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        newsDialog.setContentView(R.layout.popup_news);
        newsDialog.setCanceledOnTouchOutside(false);

        TextView btnSubscribe = newsDialog.findViewById(R.id.popup_news_textview_subscribe);
        TextView btnCancel = newsDialog.findViewById(R.id.popup_news_textview_cancel_order);
        final TextView txtAlert = newsDialog.findViewById(R.id.popup_news_textview_alert);
        final EditText edtEmail = newsDialog.findViewById(R.id.popup_news_edittext_email);
        TextView txtHeader = newsDialog
                .findViewById(R.id.popup_news_textview_password_lable);
        final TextInputLayout inputLayoutEmail = newsDialog.findViewById(R.id.popup_news_input_layout_email);


        txtHeader.setText(mGetLanguage.getSubscribefornews());
        inputLayoutEmail.setHint(mGetLanguage.getEnteremail());
        btnSubscribe.setText(mGetLanguage.getSubscribe());
        btnCancel.setText(mGetLanguage.getCancel());

        if (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null) {
            edtEmail.setText(loginData.getData().getUser().getApp_user_email());
        }

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                newsDialog.dismiss();
            }
        });

        btnSubscribe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed address is stored in subscribeEmail before validation, because
                // SubscribeNewsExecutor reads that field rather than the text box.
                subscribeEmail = edtEmail.getText().toString()
                        .trim();

                // An invalid address shows the alert line with the enter-email text and stops; a
                // valid one starts subscribeForNewsletter.
                if (!validateEmail(edtEmail, inputLayoutEmail)) {
                    txtAlert.setVisibility(View.VISIBLE);
                    txtAlert.setText(mGetLanguage.getEnteremail());
                    txtAlert.setTextColor(getResources().getColor(
                            R.color.blue_color));
                    return;
                } else {
                    subscribeForNewsletter();
                }

            }
        });

        newsDialog.show();
        // Focus goes to the email field once the dialog is visible.
        edtEmail.requestFocus();
    }

    /**
     * Locks the drawer closed, hides the hamburger and shows the back arrow; it does nothing
     * before mDrawer exists.
     */
    public void disableDrawer() {
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
            mImageViewBack.setVisibility(View.VISIBLE);
        }
    }


    /*
     * Set Dynamic Data
     */

    public void setSocialData() {
        // Two parts: first builds one drawer row per home category for supplierId; then starts the
        // social loader, whose callback reads the social URLs and rebuilds the About, Brands,
        // Manufacturers, WhatsApp, store-change and about-page entries. Exceptions in the first
        // part are printed and the loader still starts.
        homeCategory = mDBServiceCategory.getHomeCategories(MainActivity.this, supplierId);
        if (homeCategory != null) {
            try {
                if (homeCategory.getHomeCategoryTypeVOs().size() > 0) {


                    // Clearing is handed to the UI thread before any row is, so the clear runs
                    // first and old rows do not survive.
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLinearLayoutDynamic != null) {
                                if (mLinearLayoutDynamic.getChildAt(0) != null) {
                                    mLinearLayoutDynamic.removeAllViews();
                                }
                            }
                        }
                    });

                    for (int i = 0; i < homeCategory.getHomeCategoryTypeVOs().size(); i++) {


                        Log.v("log_tag", "Name of Category " + homeCategory.getHomeCategoryTypeVOs().get(i).getCategoryName());

                        // Icon size comes from the _31sdp dimension and the top padding from
                        // _9sdp; the left padding is 5 dp in pixels, for example 10 px at density
                        // 2.0.
                        int size = Math.round(getResources().getDimension(R.dimen._31sdp));


                        final LinearLayout linearLayoutSocial = new LinearLayout(MainActivity.this);
                        linearLayoutSocial.setOrientation(LinearLayout.HORIZONTAL);

                        LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(size, size);

                        ImageView itemImage = new ImageView(MainActivity.this);
                        itemImage.setImageResource(R.drawable.bg_placeholder);


                        itemImage.setLayoutParams(LLParams);
                        int padding = Math.round(getResources().getDimension(R.dimen._9sdp));
                        itemImage.setPadding((int) (5 * getResources().getDisplayMetrics().density), padding, 0, 0);


                        // Glide loads the category icon into the row, showing bg_placeholder until
                        // it arrives.
                        Glide.with(MainActivity.this).load(homeCategory.getHomeCategoryTypeVOs().get(i).getCategoryIcon()).placeholder(R.drawable.bg_placeholder)
                                .into(itemImage);

                        System.out.println("trace Page Name 1 ---->" + homeCategory.getHomeCategoryTypeVOs().get(i).getCategoryName());


                        // The copied index fixes which category a row opens; the row's TextView id
                        // is that index.
                        final int finalI = i;
                        TextView btn = new TextView(MainActivity.this);
                        btn.setText(homeCategory.getHomeCategoryTypeVOs().get(i).getCategoryName());
                        btn.setId(finalI);


                        commonUtilities.TextViewDynamic(MainActivity.this, btn, itemImage);


                        btn.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // A category row opens its product listing unless a listing is
                                // already on top.
                                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN)) {
                                    Fragment fragment = new FragmentProductListing();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(Tags.PRODUCT_KEY, "");
                                    bundle.putString(Tags.CATEGORY_KEY, homeCategory.getHomeCategoryTypeVOs().get(finalI).getCategoryId());
                                    bundle.putBoolean("FROM_SEARCH", false);
                                    fragment.setArguments(bundle);
                                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN);
                                }

                            }
                        });
                        // The drawer is closed once per category while rows are being built.
                        mDrawer.closeDrawers();
                        // Rows are attached on the UI thread, and only when the container exists.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mLinearLayoutDynamic != null) {
                                    linearLayoutSocial.addView(itemImage);
                                    linearLayoutSocial.addView(btn);
                                    mLinearLayoutDynamic.addView(linearLayoutSocial);
                                }
                            }
                        });

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Loader id 0 is shared with the guest-login, logout and newsletter requests; restarting
        // it replaces whatever request was running under that id.
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(
                            int id,
                            Bundle args) {
                        // Uses LoaderTaskAndroidWithoutProgressDialog, as the guest-login and
                        // logout requests do.
                        TaskExecutor taskExecutor = new SocialExecutor(
                                MainActivity.this,
                                null);
                        return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(
                                MainActivity.this, taskExecutor);
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    public void onLoadFinished(
                            Loader<TaskExecutor> loader,
                            TaskExecutor taskExecutor) {


                        // Destroying loader 0 first keeps the finished result from being delivered
                        // again.
                        getLoaderManager().destroyLoader(0);

                        // The error flags on postParser take priority over the response: a network
                        // error or another error shows a snackbar and nothing is rebuilt.
                        if (postParser.isNetError) {
                            Snackbar.with(MainActivity.this)
                                    .text(mGetLanguage.getCheckinternet())
                                    .show(MainActivity.this);
                        } else if (postParser.isOtherError) {
                            Snackbar.with(MainActivity.this)
                                    .text(mGetLanguage
                                            .getNotabletocommunicatewithserver())
                                    .show(MainActivity.this);
                        } else {

                            // Once the response has a status, the social URLs are read from
                            // preferences rather than from the response object; each icon shows
                            // only when its URL is non-empty.
                            if (socialDataResponse != null) {
                                if (socialDataResponse.getStatus() != null) {

                                    socialUrlPreferences = getSharedPreferences("SHARED_PREFRENCE_SOCIAL_URL_DATA", Context.MODE_PRIVATE);

                                    facebookUrl = socialUrlPreferences.getString(Tags.FACEBOOK_URL, "");
                                    googleUrl = socialUrlPreferences.getString(Tags.GOOGLE_URL, "");
                                    twitterUrl = socialUrlPreferences.getString(Tags.TWITTER_URL, "");
                                    youtubeUrl = socialUrlPreferences.getString(Tags.YOUTUBE_URL, "");
                                    pinterestUrl = socialUrlPreferences.getString(Tags.PINTEREST_URL, "");
                                    linkedinUrl = socialUrlPreferences.getString(Tags.LINKEDIN_URL, "");
                                    instagramUrl = socialUrlPreferences.getString(Tags.INSTAGRAM_URL, "");

                                    if (facebookUrl.equalsIgnoreCase("")) {
                                        mImageViewFacebook.setVisibility(View.GONE);
                                    } else {
                                        mImageViewFacebook.setVisibility(View.VISIBLE);
                                    }


                                    if (youtubeUrl.equalsIgnoreCase("")) {
                                        mImageViewYoutube.setVisibility(View.GONE);
                                    } else {
                                        mImageViewYoutube.setVisibility(View.VISIBLE);
                                    }


                                    if (twitterUrl.equalsIgnoreCase("")) {
                                        mImageViewTwitter.setVisibility(View.GONE);
                                    } else {
                                        mImageViewTwitter.setVisibility(View.VISIBLE);
                                    }


                                    if (googleUrl.equalsIgnoreCase("")) {
                                        mImageViewGoogle.setVisibility(View.GONE);
                                    } else {
                                        mImageViewGoogle.setVisibility(View.VISIBLE);
                                    }

                                    if (instagramUrl.equalsIgnoreCase("")) {
                                        mImageViewInstagram.setVisibility(View.GONE);
                                    } else {
                                        mImageViewInstagram.setVisibility(View.VISIBLE);
                                    }


                                    if (pinterestUrl.equalsIgnoreCase("")) {
                                        mImageViewPinterest.setVisibility(View.GONE);
                                    } else {
                                        mImageViewPinterest.setVisibility(View.VISIBLE);
                                    }


                                    if (linkedinUrl.equalsIgnoreCase("")) {
                                        mImageViewLinkedin.setVisibility(View.GONE);
                                    } else {
                                        mImageViewLinkedin.setVisibility(View.VISIBLE);
                                    }


                                    // About, Brands, Manufacturers, WhatsApp, store-change and
                                    // about-page entries are rebuilt only when the response
                                    // carries data; each container is emptied before its new
                                    // button goes in, so repeated runs do not duplicate entries.
                                    if (socialDataResponse.getData() != null) {
                                        mAboutPageVOArrayList.clear();
                                        // The reference is replaced by the response's list through
                                        // an unchecked cast; the rows below read this list,
                                        // including in their click handlers.
                                        mAboutPageVOArrayList = (ArrayList<AboutPageVO>) socialDataResponse.getData();
                                        aboutPageContent = socialDataResponse.getAbout_page();


                                        // About entry, id 666, labelled with the localized about
                                        // text and the app name.
                                        TextView btn226 = new TextView(MainActivity.this);
                                        btn226.setText(mGetLanguage.getAbout() + " " + getString(R.string.app_name));
                                        btn226.setId(666);


                                        commonUtilities.TextviewData(MainActivity.this, btn226, img_AboutApp);


                                        btn226.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_ABOUTNEWPAGE)) {
                                                    openAbountPageScreen();
                                                }

                                                mDrawer.closeDrawers();
                                            }
                                        });

                                        mLinearLayoutAboutApp.removeAllViews();

                                        mLinearLayoutAboutApp.addView(btn226);

                                        // An about-page setting of empty or "0" hides the About
                                        // row.
                                        if (aboutPageContent.equalsIgnoreCase("") || aboutPageContent.equalsIgnoreCase("0")) {
                                            mLinearLayoutAboutApp.setVisibility(View.GONE);
                                        } else {
                                            mLinearLayoutAboutApp.setVisibility(View.VISIBLE);
                                        }


                                        // Brands entry, id 150; its click also passes cattype
                                        // Tags.listingTypeBrands, which the drawer container
                                        // listener does not pass.
                                        TextView btn501 = new TextView(MainActivity.this);
                                        btn501.setText(mGetLanguage.getBrands());
                                        btn501.setId(150);


                                        commonUtilities.TextviewData(MainActivity.this, btn501, img_Brand);


                                        btn501.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {

                                                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                                                    Fragment fragment = new FragmentBrand();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString(Tags.BRAND_TYPE, "1");
                                                    bundle.putString(Tags.CATEGORY_KEY, "");
                                                    bundle.putString("cattype", Tags.listingTypeBrands);
                                                    fragment.setArguments(bundle);
                                                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentBrand.class.getName());
                                                }
                                                mDrawer.closeDrawers();
                                            }
                                        });

                                        mLinearLayoutBrands.removeAllViews();

                                        mLinearLayoutBrands.addView(btn501);


                                        // The left-menu brands flag of "0" or empty hides the
                                        // entry and its outer section; any other value shows both.
                                        if (brandsEnabledFlag.equalsIgnoreCase("0") || brandsEnabledFlag.equalsIgnoreCase("")) {
                                            mLinearLayoutBrands.setVisibility(View.GONE);
                                            mLinearLayoutBrandsWithImages.setVisibility(View.GONE);
                                        } else {
                                            mLinearLayoutBrands.setVisibility(View.VISIBLE);
                                            mLinearLayoutBrandsWithImages.setVisibility(View.VISIBLE);
                                        }


                                        // Manufacturers entry with BRAND_TYPE "2" and cattype
                                        // Tags.listingTypeManufactures; its visibility follows the
                                        // manufacturer flag the same way.
                                        TextView btn5012 = new TextView(MainActivity.this);
                                        btn5012.setText(mGetLanguage.getManufactures());
                                        btn5012.setId(150);


                                        commonUtilities.TextviewData(MainActivity.this, btn5012, img_ManuFacture);


                                        btn5012.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                                                    Fragment fragment = new FragmentBrand();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString(Tags.BRAND_TYPE, "2");
                                                    bundle.putString(Tags.CATEGORY_KEY, "");
                                                    bundle.putString("cattype", Tags.listingTypeManufactures);
                                                    fragment.setArguments(bundle);
                                                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentBrand.class.getName());
                                                }
                                                mDrawer.closeDrawers();
                                            }
                                        });

                                        mLinearLayoutManufacture.removeAllViews();

                                        mLinearLayoutManufacture.addView(btn5012);

                                        if (manufacturersEnabledFlag.equalsIgnoreCase("0") || manufacturersEnabledFlag.equalsIgnoreCase("")) {
                                            mLinearLayoutManufacture.setVisibility(View.GONE);
                                            mLinearLayoutManufactureWithImages.setVisibility(View.GONE);
                                        } else {
                                            mLinearLayoutManufacture.setVisibility(View.VISIBLE);
                                            mLinearLayoutManufactureWithImages.setVisibility(View.VISIBLE);
                                        }


                                        // WhatsApp entry, id 125, labelled from a string resource.
                                        TextView btnChat = new TextView(MainActivity.this);
                                        btnChat.setText(getResources().getString(R.string.WhatsappName));
                                        btnChat.setId(125);


                                        img_Watsapp.setImageResource(R.drawable.bg_placeholder);
                                        commonUtilities.TextviewData(MainActivity.this, btnChat, img_Watsapp);

                                        mLinearLayourWatsappChat.removeAllViews();
                                        mLinearLayourWatsappChat.addView(btnChat);


                                        btnChat.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                PackageManager packageManager = getPackageManager();
                                                Intent i = new Intent(Intent.ACTION_VIEW);

                                                Log.v("log_tag", "No " + Tags.str_WatsappChatNo);

                                                try {
                                                    // The send URL joins the +91 prefix,
                                                    // Tags.str_WatsappChatNo and the URL-encoded
                                                    // greeting "Hi". The intent is bound to the
                                                    // com.whatsapp package and started only if some
                                                    // activity resolves it; otherwise the tap does
                                                    // nothing. Encoding errors are printed and logged.
                                                    String url = "https://api.whatsapp.com/send?phone=" + "+91" + Tags.str_WatsappChatNo + "&text=" + URLEncoder.encode("Hi", "UTF-8");
                                                    i.setPackage("com.whatsapp");
                                                    i.setData(Uri.parse(url));
                                                    if (i.resolveActivity(packageManager) != null) {
                                                        startActivity(i);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Log.v("log_tag", "Error " + e.getMessage());
                                                }
                                            }
                                        });


                                        // The WhatsApp section shows only when
                                        // Tags.bln_WatsappChat is set and the build is not the
                                        // automation tool.
                                        if (Tags.bln_WatsappChat) {
                                            if (Tags.bln_ISAutomationTool) {
                                                mLinearLayoutWatsappChatWithImages.setVisibility(View.GONE);
                                            } else {
                                                mLinearLayoutWatsappChatWithImages.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            mLinearLayoutWatsappChatWithImages.setVisibility(View.GONE);
                                        }


                                        // Store-change entry, id 263: its click clears the
                                        // currency, currency-symbol, currency-name and one
                                        // payment-data preference file, then logs out on the UI
                                        // thread.
                                        TextView btnStore = new TextView(MainActivity.this);
                                        btnStore.setText(getResources().getString(R.string.ChangeStore));
                                        btnStore.setId(263);


                                        img_StoreChange.setImageResource(R.drawable.bg_placeholder);
                                        commonUtilities.TextviewData(MainActivity.this, btnStore, img_StoreChange);

                                        mLinearLayourStoreSelec.removeAllViews();
                                        mLinearLayourStoreSelec.addView(btnStore);


                                        btnStore.setOnClickListener(new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {

                                                SharedPreferences curencyPrefs = getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
                                                curencyPrefs.edit().clear().commit();

                                                SharedPreferences currencySymbolPrefs = getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE);
                                                currencySymbolPrefs.edit().clear().commit();


                                                SharedPreferences ccavenuePrefs = getSharedPreferences("SHARED_PREFRENCE_CCAVENUE_DATA", Context.MODE_PRIVATE);
                                                ccavenuePrefs.edit().clear().commit();


                                                SharedPreferences currencyNamePrefs = getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME", Context.MODE_PRIVATE);
                                                currencyNamePrefs.edit().clear().commit();

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        logout();

                                                    }
                                                });
                                            }
                                        });

                                        // The store-change section shows only in two-store mode.
                                        if (Tags.bln_TwoStoreNeeded) {
                                            mLinearLayoutStoreWithImages.setVisibility(View.VISIBLE);
                                        } else {
                                            mLinearLayoutStoreWithImages.setVisibility(View.GONE);
                                        }


                                        // One row per about page: a placeholder icon and the page
                                        // name. A page with an external URL opens it in the web
                                        // view; otherwise non-empty page content opens in
                                        // FragmentProductDetailFullDescription with the fromabout
                                        // and frommain flags; a page with neither does nothing on
                                        // tap.
                                        if (mAboutPageVOArrayList != null) {
                                            if (mAboutPageVOArrayList.size() > 0) {
                                                MainActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (mLinearLayoutAboutDynamic != null) {
                                                            if (mLinearLayoutAboutDynamic.getChildAt(0) != null) {
                                                                mLinearLayoutAboutDynamic.removeAllViews();
                                                            }
                                                        }
                                                    }
                                                });

                                                // These rows are added directly, and the clear above
                                                // runs at once, because onLoadFinished already runs
                                                // on the main thread.
                                                for (int abc = 0; abc < mAboutPageVOArrayList.size(); abc++) {
                                                    int size = Math.round(getResources().getDimension(R.dimen._31sdp));

                                                    LinearLayout linearLayoutSocialNew = new LinearLayout(MainActivity.this);
                                                    linearLayoutSocialNew.setOrientation(LinearLayout.HORIZONTAL);

                                                    // Icons are square at _31sdp, centred vertically
                                                    // with a 5 px left margin and 5 dp of top and left
                                                    // padding.
                                                    LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
                                                            size, size);
                                                    LLParams.gravity = Gravity.CENTER_VERTICAL;
                                                    LLParams.setMargins(5, 0, 0, 0);


                                                    ImageView itemImage = new ImageView(MainActivity.this);
                                                    Glide.with(MainActivity.this).load("").placeholder(R.drawable.bg_placeholder).into(itemImage);

                                                    itemImage.setLayoutParams(LLParams);
                                                    int padding = (int) (5 * getResources().getDisplayMetrics().density);
                                                    itemImage.setPadding(padding, padding, 0, 0);

                                                    System.out.println("trace Page Name 2 ---->" + mAboutPageVOArrayList.get(abc).getPage_name());


                                                    TextView btn1 = new TextView(MainActivity.this);
                                                    btn1.setText(mAboutPageVOArrayList.get(abc).getPage_name());
                                                    btn1.setId(abc);

                                                    commonUtilities.TextViewDynamic(MainActivity.this, btn1, itemImage);

                                                    // The captured index picks the page from
                                                    // mAboutPageVOArrayList at click time.
                                                    final int finalabc = abc;
                                                    btn1.setOnClickListener(new OnClickListener() {

                                                        @Override
                                                        public void onClick(View v) {
                                                            if (!mAboutPageVOArrayList.get(finalabc).getExternal_url().equalsIgnoreCase("")) {
                                                                openYoutubeWebview(mAboutPageVOArrayList.get(finalabc).getExternal_url());
                                                            } else {
                                                                if (!mAboutPageVOArrayList.get(finalabc).getPage_content().equalsIgnoreCase("")) {
                                                                    Fragment fragment = new FragmentProductDetailFullDescription();
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putString(getString(R.string.app_name), mAboutPageVOArrayList.get(finalabc).getPage_content());
                                                                    bundle.putBoolean("fromabout", true);
                                                                    bundle.putBoolean("frommain", true);
                                                                    fragment.setArguments(bundle);
                                                                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                                                            FragmentProductDetailFullDescription.class.getName());

                                                                    mDrawer.closeDrawers();
                                                                }
                                                            }
                                                        }
                                                    });
                                                    linearLayoutSocialNew.addView(itemImage);
                                                    linearLayoutSocialNew.addView(btn1);

                                                    mLinearLayoutAboutDynamic.addView(linearLayoutSocialNew);

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(
                            Loader<TaskExecutor> loader) {

                    }

                });
    }

    /**
     * Marks the activity stopped, requests garbage collection and unregisters the notification,
     * cart and chat receivers; unregistering a receiver that is not registered throws, which the
     * try blocks absorb.
     */
    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        System.runFinalization();
        Runtime.getRuntime().gc();
        if (notificationReceiver != null) {
            try {
                unregisterReceiver(notificationReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (cartReceiver != null) {
            try {
                unregisterReceiver(cartReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the chat receiver is nulled, which lets onStart register it again.
        if (zopimKey.equalsIgnoreCase("1")) {
            if (zopimReceiver != null) {
                try {
                    unregisterReceiver(zopimReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                zopimReceiver = null;
            }
        }


    }

    /*
     * Logout Executor
     */
    public class LogoutExecutor extends TaskExecutor {

        /**
         * Sends the sign-out request with the Android ID and stores the answer in accountResponse;
         * exceptions are printed and the returned object is null.
         */
        protected LogoutExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchLogoutInfoService logoutinfo = new FetchLogoutInfoService();
                accountResponse = logoutinfo.fetchLogoutInformation(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, androidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /*
     * Clear Tags Shared Preference
     */

    public void clearTagsSharedPrefData() {
        // Empties the user fields in Tags and the stored push-notification data; the logout
        // cleanup calls it.
        Tags.User_Id = "";
        Tags.User_name = "";
        Tags.Email_Id = "";
        pushDataPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE);
        pushDataPreferences.edit().clear().commit();
    }

    /*
     * Register notification and cart receivers
     */

    public void registerBroadcast() {
        // Creates new notification and cart receivers for the notification_action and cart_count
        // actions; onStop unregisters the instances held in these fields.
        notificationReceiver = new MyBroadcastReceiver();
        registerReceiver(notificationReceiver, new IntentFilter(getString(R.string.notification_action)));
        cartReceiver = new MyBroadcastReceiverCart();
        registerReceiver(cartReceiver, new IntentFilter(getString(R.string.cart_count)));
    }

    /*
     * Login as Guest User
     */

    public void loginAsGuestUser() {
        // Requests a guest account on loader 0. On status "1" it stores a user object built from
        // the response, with the guest name, an empty email and is_active 2, and saves the group
        // id; any other status shows the server message. Error flags on postParser are checked
        // first.
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(
                            int id,
                            Bundle args) {
                        TaskExecutor taskExecutor = new GuestUserExecutor(
                                MainActivity.this,
                                null);
                        return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(
                                MainActivity.this, taskExecutor);
                    }

                    @Override
                    public void onLoadFinished(
                            Loader<TaskExecutor> loader,
                            TaskExecutor taskExecutor) {

                        getLoaderManager().destroyLoader(0);

                        if (postParser.isNetError) {
                            Snackbar.with(MainActivity.this)
                                    .text(mGetLanguage.getCheckinternet())
                                    .show(MainActivity.this);
                        } else if (postParser.isOtherError) {
                            Snackbar.with(MainActivity.this)
                                    .text(mGetLanguage
                                            .getNotabletocommunicatewithserver())
                                    .show(MainActivity.this);
                        } else {
                            if (accountResponse != null) {
                                if (accountResponse.getStatus() != null) {
                                    if (accountResponse.getStatus().equalsIgnoreCase("1")) {
                                        try {
                                            // Builds the nested data and user objects handed to
                                            // postParser.setUserDataObj, which later
                                            // getUserDataObj calls read back.
                                            JSONObject userDataObject = new JSONObject();
                                            JSONObject dataObject = new JSONObject();
                                            JSONObject userObject = new JSONObject();
                                            userObject.put("qes_app_user_id", accountResponse.getQes_app_user_id());
                                            userObject.put("app_user_firstname", Tags.GUEST_USER_NAME);
                                            userObject.put("group_id", accountResponse.getGroup_id());
                                            userObject.put("app_user_email", "");
                                            // is_active 2 is the guest value the checks here
                                            // compare with.
                                            userObject.put("is_active", 2);
                                            dataObject.put("user", userObject);
                                            userDataObject.put("data", dataObject);
                                            postParser.setUserDataObj(MainActivity.this, userDataObject);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The group id is saved even if building the JSON failed,
                                        // since the catch only prints.
                                        groupIdEditor.putString(Tags.GROUP_ID, accountResponse.getGroup_id());
                                        groupIdEditor.commit();
                                    } else {
                                        Snackbar.with(MainActivity.this).text(accountResponse.getMsg()).show(MainActivity.this);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(
                            Loader<TaskExecutor> loader) {

                    }

                });
    }

    /*
     * Logout from App
     */

    public void logout() {
        // Signs out on loader 0 and, on status "1", clears local user data, without consulting the
        // postParser error flags; a null response or any other status leaves everything as it was.
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(
                            int id,
                            Bundle args) {
                        TaskExecutor taskExecutor = new LogoutExecutor(
                                MainActivity.this,
                                null);
                        return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(
                                MainActivity.this, taskExecutor);
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    public void onLoadFinished(
                            Loader<TaskExecutor> loader,
                            TaskExecutor taskExecutor) {


                        getLoaderManager().destroyLoader(0);


                        if (accountResponse != null) {
                            if (accountResponse.getStatus() != null) {


                                // On success the database's addresses, cart and wishlist are
                                // deleted, the drawer badge refreshed, a notification-count
                                // broadcast sent, three preference files cleared, the social
                                // sign-outs run and FloatingViewService stopped.
                                if (accountResponse.getStatus().equalsIgnoreCase("1")) {
                                    DBService dbService = new DBService();
                                    dbService.deleteAllAdressCartAndWishlistItem(MainActivity.this);
                                    updateWishListCountNavigation();
                                    Intent intent = new Intent();
                                    // The count is put as an empty String, so
                                    // MyBroadcastReceiver's getIntExtra gets the wrong type and
                                    // falls back to 0.
                                    intent.putExtra(getString(R.string.notification_count), "");
                                    intent.setAction(getString(R.string.notification_action));
                                    sendBroadcast(intent);

                                    getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", Context.MODE_PRIVATE).edit().clear().commit();
                                    getSharedPreferences("savesellerid", Context.MODE_PRIVATE).edit().clear().commit();

                                    getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE).edit().clear().commit();


                                    // Signs out through FragmentLoginScreen.gPlusSignOut and the
                                    // Facebook SDK's LoginManager, and drops the current Facebook
                                    // access token.
                                    FragmentLoginScreen.gPlusSignOut();
                                    LoginManager.getInstance().logOut();
                                    AccessToken.setCurrentAccessToken(null);

                                    stopService(new Intent(MainActivity.this, FloatingViewService.class));

                                    // The remaining cleanup and the jump to StoreSelection run
                                    // only when the response carries a guest_login value.
                                    if (accountResponse.getGuest_login() != null) {

                                        // A Handler on the main looper receives message 1 after
                                        // this callback returns, then clears the user tags, the
                                        // email, email-id, password, wishlist-price and MYID
                                        // preferences, deletes the Recentlyview file, opens
                                        // StoreSelection with LogoutStoreSelection true and
                                        // finishes.
                                        new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {
                                                if (msg.what == 1) {
                                                    clearTagsSharedPrefData();
                                                    getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE).edit().clear().commit();
                                                    getSharedPreferences(Tags.TAG_EMAIL_ID, Context.MODE_PRIVATE).edit().clear().commit();
                                                    getSharedPreferences(Tags.TAG_PASSWORD, Context.MODE_PRIVATE).edit().clear().commit();
                                                    getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE).edit().clear().commit();
                                                    try {
                                                        // File.delete reports a missing file by returning
                                                        // false rather than throwing.
                                                        File mFile = new File(Common_Data.Filedata(MainActivity.this) + Tags.FOLDERPATH + getString(R.string.app_name) + "/Recentlyview");
                                                        mFile.delete();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, Context.MODE_PRIVATE).edit().clear().commit();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    Intent intent = new Intent(MainActivity.this, StoreSelection.class);
                                                    intent.putExtra("LogoutStoreSelection", true);
                                                    startActivity(intent);
                                                    finish();
                                                }

                                            }

                                            ;
                                        }.sendEmptyMessage(1);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(
                            Loader<TaskExecutor> loader) {

                    }

                });
    }

    /*
     * Subscribe for Newsletter
     */

    public class SubscribeNewsExecutor extends TaskExecutor {

        /**
         * Posts subscribeEmail, read at run time, to the newsletter endpoint and keeps the answer
         * in newsletterResponse; exceptions are printed.
         */
        protected SubscribeNewsExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchNewsletterInfoService newsinfo = new FetchNewsletterInfoService();
                newsletterResponse = newsinfo.fetchNewsletter(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.subscribeForNewsWebservice, subscribeEmail);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /*
     * Subscribe for News
     */
    public void subscribeForNewsletter() {
        // Starts the newsletter request on loader 0, using LoaderTaskAndroid rather than the
        // LoaderTaskAndroidWithoutProgressDialog wrapper the other requests use.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                TaskExecutor taskExecutor = new SubscribeNewsExecutor(
                        MainActivity.this,
                        null);
                return new LoaderTaskAndroid<TaskExecutor>(MainActivity.this,
                        taskExecutor);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader,
                                       TaskExecutor taskExecutor) {
                getLoaderManager().destroyLoader(0);
                // Network and other errors show a snackbar and leave the dialog open, so the user
                // can try again.
                if (postParser.isNetError) {
                    Snackbar.with(MainActivity.this)
                            .text(mGetLanguage.getCheckinternet())
                            .show(MainActivity.this);
                } else if (postParser.isOtherError) {
                    Snackbar.with(MainActivity.this)
                            .text(mGetLanguage
                                    .getNotabletocommunicatewithserver())
                            .show(MainActivity.this);
                } else {
                    if (newsletterResponse != null) {
                        if (newsletterResponse.getStatus() != null) {
                            // Success and failure are handled alike: keyboard hidden, the server's
                            // message shown and the dialog dismissed, provided the response has a
                            // status.
                            if (newsletterResponse.getStatus()
                                    .equalsIgnoreCase("1")) {
                                commonHelper.hideKeyboard(MainActivity.this);
                                Snackbar.with(MainActivity.this).text(newsletterResponse.getMsg()).show(MainActivity.this);

                            } else {
                                commonHelper.hideKeyboard(MainActivity.this);
                                Snackbar.with(MainActivity.this).text(newsletterResponse.getMsg()).show(MainActivity.this);

                            }
                            newsDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // The menu resource is inflated into the options menu, and true keeps it shown.
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Forwarding to the drawer toggle keeps its indicator consistent after a configuration
        // change.
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState after the activity's state is restored puts the hamburger in line with the
        // drawer's open or closed state.
        drawerToggle.syncState();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The retry happens here, once the activity is fully resumed, so any new Play services
        // dialog appears on a visible activity; the flag is reset either way.
        if (mRetryProviderInstall) {
            ProviderInstaller.installIfNeededAsync(this, this);
        }
        mRetryProviderInstall = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sends the version report when Tags.FLAG is "1" and rebuilds the chat entry
        // with id 125.
        resumed = true;
        if (Tags.FLAG.equalsIgnoreCase("1")) {
            new GetVersionInfoProcess().execute();
        }
        ZopimChatFunction_HideShow(125);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registers the chat receiver that onStop removed, and starts the idle-logout timer
        // when a logout length was stored.
        if (zopimKey.equalsIgnoreCase("1") && zopimReceiver == null) {
            zopimReceiver = new BroadcastZopim();
            registerReceiver(zopimReceiver, new IntentFilter(
                    "com.tutorialspoint.CUSTOM_INTENT"));
        }
        if (Tags.LogoutFeatureDoNot) {
            LogOutTimerUtil.startLogoutTimer(this, this);
        }
    }

    @Override
    public void doLogout() {

        // Called when the idle timer expires. With neither email nor password stored it does
        // nothing; otherwise it opens FragmentMenu with AutoLogout "Yes", unless the menu is
        // already on top.
        emailPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, MODE_PRIVATE);

        String Email = emailPreferences.getString(Tags.TAG_EMAIL_ID, "");
        String Password = emailPreferences.getString(Tags.TAG_PASSWORD, "");

        Log.v("log_tag", "check Email " + Email);
        // The password is logged only as a mask, not in plain text.
        Log.v("log_tag", "check Password " + (Password.isEmpty() ? "" : "****"));

        if (Email.equalsIgnoreCase("") && Password.equalsIgnoreCase("")) {

        } else {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
            // The container must hold a fragment here, since its class is read.
            currentFragment = f.getClass().getName();

            if (!currentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_MENU)) {
                FragmentMenu fragment = new FragmentMenu();
                Bundle bundle = new Bundle();
                bundle.putString("AutoLogout", "Yes");
                fragment.setArguments(bundle);
                addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentMenu.class.getName());
            }

        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key event restarts the countdown, so doLogout runs only after
        // LOGOUT_TIMING ms without interaction; 5 stored minutes mean 300000 ms.
        if (Tags.LogoutFeatureDoNot) {
            // Reset the timer on user interaction...
            LogOutTimerUtil.startLogoutTimer(this, this);
        }
    }

    /**
     * Set in onCreate from the LogoutStoreSelection extra in two-store mode and passed to the
     * login screen under IS_FROM_TWO_STORE.
     */
    private boolean bln_LogoutOrGuest = false;

    /**
     * Handles the chat broadcast: with a non-empty zopimlogin extra, a guest is sent to the login
     * screen and any other stored user starts chat with zopimKey. A missing extra returns at once;
     * with no stored user nothing happens.
     */
    public class BroadcastZopim extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The extra is kept in zopimLoginExtra even when it turns out empty.
            zopimLoginExtra = intent.getStringExtra("zopimlogin");
            if (zopimLoginExtra == null) {
                return;
            }

            if (zopimLoginExtra != null) {
                if (!zopimLoginExtra.equalsIgnoreCase("")) {
                    if (loginData != null) {
                        if (loginData.getData() != null) {
                            if (loginData.getData().getUser() != null) {
                                if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                    Bundle bundle = new Bundle();
                                    Fragment fragment = new FragmentLoginScreen();
                                    bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                                    bundle.putString(getString(R.string.app_name), "");
                                    fragment.setArguments(bundle);
                                    addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                                } else {
                                    CommonClass cc = new CommonClass();
                                    cc.ZopimChatStart(MainActivity.this, zopimKey);
                                }
                            }
                        }
                    }

                }
            }
        }
    }


}
