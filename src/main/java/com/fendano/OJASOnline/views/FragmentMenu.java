/*
 * Builds the account menu screen. It inflates a list of rows, labels each row with text from the
 * stored language data, and shows or hides rows according to the stored user's is_active value and
 * flags read from shared preferences. Each row click either pushes another fragment through
 * mainActivity.addFragment, opens a share chooser, or asks for confirmation before acting, and
 * many rows first check connectivity. Logout runs through a loader: LogoutExecutor calls the
 * sign-out service and stores the reply in the shared serverResponseVO field, and onLoadFinished
 * reads that field to clear local data. It then opens the login screen or, for a guest reply,
 * rewrites the stored user as a guest and goes home. onCreate must run before onCreateView,
 * because it sets mainActivity, mPostParseGet and the auto-logout flag that onCreateView reads.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.LinkBuilder;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.File;

import org.json.JSONObject;

/**
 * Menu fragment that also implements BundleInterface, though getBundle hands back null. Its public
 * view and preference fields are filled in onCreateView and are then read by the click listeners
 * and by the logout callback built there.
 */
@SuppressLint("DefaultLocale")
public class FragmentMenu extends NonCartFragment implements BundleInterface {
    public static final String FRAGMENT_ID = "6";
    /**
     * Reply of the most recent sign-out call. LogoutExecutor.executeTask writes it and
     * onLoadFinished reads it, so the loader's data argument is never used. It stays null (or
     * keeps an older reply) when the call throws. With a null reply, onLoadFinished clears
     * nothing.
     */
    public ServerResponseVO serverResponseVO;
    public SharedPreferences mPreferencesWishlistPrice;
    public SharedPreferences mPreferencesReturnSystem;
    /**
     * The preference file named by TAG_SHARED_PREFERENCE_ZOPIM_KEY also holds the
     * show_referral_code and wallet_feature flags. The group-id file's editor is written only on
     * the guest branch of logout.
     */
    public SharedPreferences mSharedPreferencesZopimKey, mSharedPreferencesGroupID;
    public SharedPreferences.Editor mEditorZopimKey, mEditorGroupID;
    /**
     * Stored login user. onCreateView reloads it from mPostParseGet, and onResumeData reloads it
     * again on each resume. Its data.user.is_active chooses which rows show, and its user id and
     * referral code feed the login and refer rows.
     */
    public GetLoginData mGetLoginData;
    /**
     * Cast from getActivity in onCreate, so the host activity must be a MainActivity or the cast
     * throws ClassCastException.
     */
    public MainActivity mainActivity;
    public TextView mTextViewMyOrders, mTextViewMyAddress, mTextViewReturns, mTextViewSettings, mTextViewLogout, mTextViewClearHistory,
            mTextViewProfile, mTextViewLogin, mTextViewRateApp, mTextViewShareApp, mTextViewRefer_earn, mTextViewWallet;
    public View fragmentView = null;
    /**
     * Filled in onCreateView. The wishlist price, return system and share app values default to a
     * single space when their key is absent. That space matches none of "0", "Yes" or "", so an
     * absent key always takes the non-matching branch of each check below.
     */
    public String mStringAndroidId = "", mStringWishlistPrice = "", mStringReturnSystem = "", mStringShareApp = "";
    /**
     * Gives access to the stored language and user objects. Logout also uses it to overwrite the
     * stored user with a guest.
     */
    public PostParseGet mPostParseGet;
    SharedPreferences shareAppPreferences;
    public LinearLayout mLinearLayoutMyOrders, mLinearLayoutMyAddress, mLinearLayoutReturns, mLinearLayoutProfile, mLinearLayoutLogin,
            mLinearLayoutRateApp, mLinearLayoutShareApp, mLinearLayoutSettings, mLinearLayoutLogout, mLinearLayoutClearHistory,
            mLinearLayoutRefer_earn, mLinearLayoutWallet;
    SharedPreferences favoriteListPreferences;
    SharedPreferences.Editor favoriteListEditor;
    CommonHelper commonHelper;
    /**
     * Both flags default to "", and either "" or "0" hides the matching row.
     */
    String showReferralCode = "";
    String walletFeature = "";
    Bundle arguments;
    /**
     * Starts as an empty instance in onCreate and is replaced in onCreateView by the stored
     * language data. Every row label, snackbar text and dialog text is read from it.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Never null once onCreate has run. A value of "Yes" in any case makes onCreateView start
     * logout without asking.
     */
    private String mStringAutoLogout;

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Restarts loader id 0, which replaces any earlier loader with that id and runs a fresh
     * sign-out call each time. The result comes back through serverResponseVO, not through the
     * loader's data.
     */
    public void logout() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {

                // The executor gets a null bundle, because everything it needs (mainActivity,
                // mStringAndroidId) is read from the outer fragment.
                TaskExecutor loader = new LogoutExecutor(mainActivity, null);
                return new LoaderTask(mainActivity, loader);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The callback can arrive after the fragment has been detached. In that case
                // nothing is cleared, since getString and getLoaderManager need an attached
                // fragment.
                if (FragmentMenu.this.isAdded()) {
                    // Destroying the finished loader keeps its result from being delivered again
                    // to callbacks registered later, which would otherwise repeat the whole
                    // cleanup.
                    getLoaderManager().destroyLoader(0);
                    // Only status "1" in any case counts as success. A null reply, a null status
                    // or any other status leaves local data untouched, and the user stays on the
                    // menu.
                    if (serverResponseVO != null && serverResponseVO.getStatus() != null && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        // Wipes stored addresses, cart and wishlist, refreshes the wishlist count
                        // in the navigation, and empties the stored favoritecount.
                        new DBService().deleteAllAdressCartAndWishlistItem(mainActivity);
                        mainActivity.updateWishListCountNavigation();
                        favoriteListEditor.putString("favoritecount", "");
                        favoriteListEditor.commit();
                        // Broadcasts notification_action with an empty string under the
                        // notification_count key. Any receiver registered for that action sees an
                        // empty count.
                        Intent broadcastIntent = new Intent();
                        broadcastIntent.putExtra(getString(R.string.notification_count), "");
                        broadcastIntent.setAction(getString(R.string.notification_action));
                        mainActivity.sendBroadcast(broadcastIntent);
                        // Clears the selected phone code, seller id, wishlist price and timestamp
                        // preference files. commit writes each one synchronously before the next
                        // step runs.
                        mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", Context.MODE_PRIVATE).edit().clear().commit();
                        mainActivity.getSharedPreferences("savesellerid", Context.MODE_PRIVATE).edit().clear().commit();
                        mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE).edit().clear().commit();
                        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_TIME_STAMP, Context.MODE_PRIVATE).edit().clear().commit();
                        // Ends the Google session through FragmentLoginScreen, then ends the
                        // Facebook login session and clears its current access token, so no social
                        // session survives the logout.
                        FragmentLoginScreen.gPlusSignOut();
                        LoginManager
                                .getInstance().logOut();
                        AccessToken.setCurrentAccessToken(null);
                        // Stops the floating view service started elsewhere in the app.
                        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
                        // A null guest_login leaves the cleanup above in place but navigates
                        // nowhere. A value of "0" does a full sign-out to the login screen, and
                        // any other value switches the app to a guest user.
                        if (serverResponseVO.getGuest_login() != null) {
                            if (serverResponseVO.getGuest_login().equalsIgnoreCase("0")) {
                                // A Handler built without a looper binds to the current thread's
                                // looper. Sending message 1 to it therefore runs this block on a
                                // later pass of that looper, after onLoadFinished has returned,
                                // not inline.
                                new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        // Message 1 is the only message ever sent to this handler.
                                        if (msg.what == 1) {
                                            // Clears the general tag data plus the stored email,
                                            // email id, password and wishlist price.
                                            mainActivity.clearTagsSharedPrefData();
                                            mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE).edit().clear().commit();
                                            mainActivity.getSharedPreferences(Tags.TAG_EMAIL_ID, Context.MODE_PRIVATE).edit().clear().commit();
                                            mainActivity.getSharedPreferences(Tags.TAG_PASSWORD, Context.MODE_PRIVATE).edit().clear().commit();
                                            mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE).edit().clear().commit();
                                            // Deletes the Recentlyview folder under the app's data
                                            // path. Any exception is only logged, so navigation
                                            // still happens.
                                            try {
                                                File file1 = Common_Data.Filedata(getActivity());
                                                File dir = new File(file1 + Tags.FOLDERPATH + mainActivity.getString(R.string.app_name) + "/Recentlyview");
                                                dir.delete();

                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Clearing the stored id has its own try block so that
                                            // a failure here cannot skip opening the login screen.
                                            try {
                                                mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, Context.MODE_PRIVATE).edit().clear().commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Opens the login screen with IS_FROM_MIDDLE set.
                                            // false is passed where the menu's own row clicks pass
                                            // true.
                                            Fragment fragment = new FragmentLoginScreen();
                                            final Bundle bundle = new Bundle();
                                            bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                                            fragment.setArguments(bundle);
                                            mainActivity.addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_LOGIN);

                                        }
                                    }
                                }.sendEmptyMessage(1);
                            } else {
                                // Builds {"data":{"user":{...}}} from the reply's user id, group
                                // id and is_active, with the guest name and an empty email. It is
                                // stored via setUserDataObj, so later getUserDataObj calls return
                                // this guest. A JSON error is only logged.
                                try {
                                    JSONObject mainObj = new JSONObject();
                                    JSONObject data1 = new JSONObject();
                                    JSONObject userObj = new JSONObject();
                                    userObj.put("qes_app_user_id", serverResponseVO.getQes_app_user_id());
                                    userObj.put("app_user_firstname", Tags.GUEST_USER_NAME);
                                    userObj.put("group_id", serverResponseVO.getGroup_id());
                                    userObj.put("app_user_email", "");
                                    userObj.put("is_active", serverResponseVO.getIs_active());
                                    data1.put("user", userObj);
                                    mainObj.put("data", data1);
                                    mPostParseGet.setUserDataObj(mainActivity, mainObj);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Saves the reply's group id under GROUP_ID, using the editor
                                // opened in onCreateView.
                                mEditorGroupID.putString(com.fendano.OJASOnline.comman.utils.Tags.GROUP_ID, serverResponseVO.getGroup_id());
                                mEditorGroupID.commit();
                                // Uses the same deferred-handler pattern as the full sign-out
                                // branch. This one also deletes the Homescreen folder next to
                                // Recentlyview.
                                new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        if (msg.what == 1) {
                                            mainActivity.clearTagsSharedPrefData();
                                            mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE).edit().clear().commit();
                                            mainActivity.getSharedPreferences(Tags.TAG_EMAIL_ID, Context.MODE_PRIVATE).edit().clear().commit();
                                            mainActivity.getSharedPreferences(Tags.TAG_PASSWORD, Context.MODE_PRIVATE).edit().clear().commit();
                                            mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE).edit().clear().commit();
                                            try {
                                                File file1 = Common_Data.Filedata(getActivity());
                                                File dir = new File(file1 + Tags.FOLDERPATH + mainActivity.getString(R.string.app_name) + "/Recentlyview");
                                                dir.delete();
                                                File dir2 = new File(file1 + Tags.FOLDERPATH + mainActivity.getString(R.string.app_name) + "/Homescreen");
                                                dir2.delete();
                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Navigates home only when Tags.AppTheme is non-empty.
                                            // With an empty AppTheme the guest branch clears data
                                            // but opens no screen.
                                            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                                Fragment fragment = new FragmentHomeNewTheme();
                                                final Bundle bundle = new Bundle();
                                                bundle.putBoolean(getString(R.string.app_name), false);
                                                fragment.setArguments(bundle);
                                                mainActivity.addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);

                                            }

                                        }
                                    }
                                }.sendEmptyMessage(1);
                            }
                        }

                    }

                }


            }

            // Nothing is held from the loader, so there is nothing to release on reset.
            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step relies on mainActivity and mPostParseGet being set here, before
        // onCreateView runs.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        new DBService();
        commonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();

        // The auto-logout value comes only from the "AutoLogout" fragment argument.
        arguments = getArguments();
        if (arguments != null) {
            mStringAutoLogout = arguments.getString("AutoLogout");
        }
        // Defaulting to "" lets onCreateView call equalsIgnoreCase without a null check. Example:
        // no arguments gives "", and "".equalsIgnoreCase("Yes") is false, so no logout.
        if (mStringAutoLogout == null) {
            mStringAutoLogout = "";
        }
        Log.v("log_tag", "Auto Logout " + mStringAutoLogout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every row and label id looked up below, or the setText and
        // setVisibility calls on the missing view throw NullPointerException.
        fragmentView = inflater.inflate(R.layout.fragment_menu, container, false);

        // Replaces the empty language object from onCreate before any label is set, so every label
        // and message uses the stored language.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mLinearLayoutMyOrders = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_my_orders);
        mLinearLayoutMyAddress = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_my_address);
        mLinearLayoutReturns = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_returns);
        mLinearLayoutProfile = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_profile);
        mLinearLayoutLogin = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_login);
        mLinearLayoutRateApp = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_rate_app);
        mLinearLayoutShareApp = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_share_app);
        mLinearLayoutSettings = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_settings);
        mLinearLayoutLogout = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_logout);
        mLinearLayoutClearHistory = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_clear_history);
        mLinearLayoutRefer_earn = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_refer_earn);
        mLinearLayoutWallet = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_wallet);

        // Each label is paired with its row and gets its text from the matching language getter.
        mTextViewMyOrders = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_my_orders);
        mTextViewMyOrders.setText(mGetLanguage.getMyorders());

        mTextViewMyAddress = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_my_address);
        mTextViewMyAddress.setText(mGetLanguage.getMyaddresses());

        mTextViewReturns = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_returns);
        mTextViewReturns.setText(mGetLanguage.getReturns());

        mTextViewProfile = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_profile);
        mTextViewProfile.setText(mGetLanguage.getProfile());

        mTextViewLogin = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_login);
        mTextViewLogin.setText(mGetLanguage.getLogin());

        mTextViewSettings = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_settings);
        mTextViewSettings.setText(mGetLanguage.getSettings());

        mTextViewRateApp = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_rate_app);
        mTextViewRateApp.setText(mGetLanguage.getRateapp());

        mTextViewShareApp = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_share_app);
        mTextViewShareApp.setText(mGetLanguage.getShareapp());

        mTextViewLogout = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_logout);
        mTextViewLogout.setText(mGetLanguage.getLogout());

        mTextViewClearHistory = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_clear_history);
        mTextViewClearHistory.setText(mGetLanguage.getClearhistory());

        mTextViewRefer_earn = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_refer_earn);
        mTextViewRefer_earn.setText(mGetLanguage.getRefer_earn());

        mTextViewWallet = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_wallet);
        mTextViewWallet.setText(mGetLanguage.getWallet());
        // The user is read again here because onCreate does not load it and the visibility rules
        // below need it.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        // This device id is the value LogoutExecutor sends with the sign-out request.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The favorites editor opened here is the one logout later uses to empty favoritecount.
        favoriteListPreferences = mainActivity.getSharedPreferences("favoritelist", Context.MODE_PRIVATE);
        favoriteListEditor = favoriteListPreferences.edit();
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(com.fendano.OJASOnline.comman.utils.Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();
        // Read once per view creation, so a change to these flags shows on the next onCreateView.
        showReferralCode = mSharedPreferencesZopimKey.getString("show_referral_code", "");
        walletFeature = mSharedPreferencesZopimKey.getString("wallet_feature", "");

        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(com.fendano.OJASOnline.comman.utils.Tags.TAG_WISHLIST_PRICE, " ");
        Utility.debugger("jvs mStringWishlistPrice adapter...." + mStringWishlistPrice);


        // The group-id editor must be opened here, since the guest branch of logout writes through
        // it.
        mSharedPreferencesGroupID = mainActivity.getSharedPreferences(com.fendano.OJASOnline.comman.utils.Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        mEditorGroupID = mSharedPreferencesGroupID.edit();

        shareAppPreferences = mainActivity.getSharedPreferences("SHARE_APP", Context.MODE_PRIVATE);
        // The store-URL fallback in the share row is used only when this value is exactly "". An
        // absent key gives " " and takes the stored-value branch.
        mStringShareApp = shareAppPreferences.getString("SHARE_APP_VALUE", " ");

        mPreferencesReturnSystem = mainActivity.getSharedPreferences("SHARED_PREFRENCE_RETURN_SYSTEM", Context.MODE_PRIVATE);
        mStringReturnSystem = mPreferencesReturnSystem.getString(com.fendano.OJASOnline.comman.utils.Tags.TAG_RETURN_SYSTEM, " ");
        Utility.debugger("jvs mStringReturnSystem..." + mStringReturnSystem);

        Utility.debugger("jvs mStringReturnSystem..." + mStringReturnSystem);
        // Null-safe debug trace of the user's is_active value.
        Utility.debugger("jvs user status ..." + (mGetLoginData != null && mGetLoginData.getData() != null ? mGetLoginData.getData().getUser().getIs_active() : null));

        // With no stored user, no visibility is changed and every row keeps the visibility set in
        // the layout.
        if (mGetLoginData != null && mGetLoginData.getData() != null) {


            // is_active "2" shows Login, Rate, Share and Settings, and hides the account rows,
            // Logout, Refer and Wallet.
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                // Clear History is hidden only for wishlist price "0". Example: an absent key
                // gives " ", which is not "0", so the row shows.
                if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                    mLinearLayoutClearHistory.setVisibility(View.GONE);
                } else {
                    mLinearLayoutClearHistory.setVisibility(View.VISIBLE);
                }
                mLinearLayoutLogin.setVisibility(View.VISIBLE);
                mLinearLayoutMyOrders.setVisibility(View.GONE);
                mLinearLayoutMyAddress.setVisibility(View.GONE);
                mLinearLayoutReturns.setVisibility(View.GONE);
                mLinearLayoutProfile.setVisibility(View.GONE);
                mLinearLayoutRateApp.setVisibility(View.VISIBLE);
                mLinearLayoutShareApp.setVisibility(View.VISIBLE);
                mLinearLayoutSettings.setVisibility(View.VISIBLE);
                mLinearLayoutLogout.setVisibility(View.GONE);
                mLinearLayoutRefer_earn.setVisibility(View.GONE);
                mLinearLayoutWallet.setVisibility(View.GONE);
            } else {
                // For any other is_active, My Orders always shows. Returns shows when wishlist
                // price is "0"; otherwise it shows only when the return system is "Yes". Example:
                // price " " and return "No" hides Returns.
                if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                    Utility.debugger("jvs in if.....");
                    mLinearLayoutMyOrders.setVisibility(View.VISIBLE);
                    mLinearLayoutReturns.setVisibility(View.VISIBLE);
                } else {
                    Utility.debugger("jvs in else....." + mStringReturnSystem);
                    mLinearLayoutMyOrders.setVisibility(View.VISIBLE);
                    if (mStringReturnSystem.equalsIgnoreCase("Yes")) {
                        mLinearLayoutReturns.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutReturns.setVisibility(View.GONE);
                    }
                }
                // Refer & Earn is hidden for "" or "0", and also whenever
                // Tags.bln_ISAutomationTool is set, whatever the flag says.
                if (showReferralCode.equalsIgnoreCase("") || showReferralCode.equalsIgnoreCase("0")) {
                    mLinearLayoutRefer_earn.setVisibility(View.GONE);
                } else {
                    if (Tags.bln_ISAutomationTool) {
                        mLinearLayoutRefer_earn.setVisibility(View.GONE);
                    } else {
                        mLinearLayoutRefer_earn.setVisibility(View.VISIBLE);
                    }
                }
                // Wallet follows the same rule as Refer & Earn, driven by wallet_feature instead.
                if (walletFeature.equalsIgnoreCase("") || walletFeature.equalsIgnoreCase("0")) {
                    mLinearLayoutWallet.setVisibility(View.GONE);
                } else {
                    if (Tags.bln_ISAutomationTool) {
                        mLinearLayoutWallet.setVisibility(View.GONE);
                    } else {
                        mLinearLayoutWallet.setVisibility(View.VISIBLE);
                    }
                }
                // Rows that take a fixed visibility for every is_active other than "2". Clear
                // History is always hidden here.
                mLinearLayoutLogin.setVisibility(View.GONE);
                mLinearLayoutMyAddress.setVisibility(View.VISIBLE);
                mLinearLayoutProfile.setVisibility(View.VISIBLE);
                mLinearLayoutRateApp.setVisibility(View.VISIBLE);
                mLinearLayoutShareApp.setVisibility(View.VISIBLE);
                mLinearLayoutSettings.setVisibility(View.VISIBLE);
                mLinearLayoutLogout.setVisibility(View.VISIBLE);
                mLinearLayoutClearHistory.setVisibility(View.GONE);


            }
        }

        // Opens the login screen with IS_FROM_MIDDLE and the current user id, stored under the
        // app_name key. The id comes from mGetLoginData as last reloaded.
        mLinearLayoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without connectivity only a snackbar appears and no fragment is added. The same
                // guard recurs on most rows below.
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    final Fragment fragment = new FragmentLoginScreen();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean(com.fendano.OJASOnline.comman.utils.Tags.IS_FROM_MIDDLE, true);
                    bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
                    fragment.setArguments(bundle);
                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
                }
            }
        });

        // Clear History has no connectivity check and acts only after the user confirms the
        // dialog.
        mLinearLayoutClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SweetAlertDialog(mainActivity)
                        .setContentText(mGetLanguage.getWanttoclearcartwishlistdata())
                        .setConfirmText(mGetLanguage.getYes())
                        .setCancelText(mGetLanguage.getNo())
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Switches to a guest user first, then wipes the stored addresses,
                                // cart and wishlist, and refreshes both counts. The broadcast
                                // carries the int 0 here, where logout sends an empty string.
                                mainActivity.loginAsGuestUser();
                                new DBService().deleteAllAdressCartAndWishlistItem(mainActivity);
                                mainActivity.checkCartCount();
                                mainActivity.updateWishListCountNavigation();
                                Intent broadcastIntent = new Intent();
                                broadcastIntent.putExtra(getString(R.string.notification_count), 0);
                                broadcastIntent.setAction(getString(R.string.notification_action));
                                mainActivity.sendBroadcast(broadcastIntent);
                                sweetAlertDialog.dismissWithAnimation();

                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();

            }
        });

        mLinearLayoutMyOrders.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens My Orders only when online.
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    FragmentMyOrders fragmentMyOrders = new FragmentMyOrders();
                    mainActivity.addFragment(fragmentMyOrders, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentMyOrders.class.getName());
                }
            }
        });
        mLinearLayoutMyAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    // Flags the address screen with fromMenu set to true, so it knows it was
                    // opened from this menu.
                    FragmentChangeAddress fragmentChangeAddress = new FragmentChangeAddress();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("fromMenu", true);
                    fragmentChangeAddress.setArguments(bundle);

                    mainActivity.addFragment(fragmentChangeAddress, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentChangeAddress.class.getName());
                }
            }
        });

        mLinearLayoutReturns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    // Opens the returns list only when online.
                    FragmentReturnsList fragmentReturnsList = new FragmentReturnsList();
                    mainActivity.addFragment(fragmentReturnsList, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentReturnsList.class.getName());
                }
            }
        });
        mLinearLayoutShareApp.setOnClickListener(new View.OnClickListener() {
            // Shares a text message with no connectivity check. The body is the recommendation
            // line followed by either the stored share text or the store listing URL built from
            // Tags.PACKAGENAME.
            public void onClick(View startBtn) {
                try {

                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The stored value wins whenever it is non-empty, and that includes the
                    // single-space default.
                    if (!mStringShareApp.equalsIgnoreCase("")) {

                        String shareBody = "\n" + mGetLanguage.getLetmerecommentapp() + "\n\n";
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + mStringShareApp);

                    } else {
                        String shareBody = "\n" + mGetLanguage.getLetmerecommentapp() + "\n\n";
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=" + Tags.PACKAGENAME);
                    }
                    startActivity(Intent.createChooser(intent, mGetLanguage.getSharevia()));


                } catch (Exception e) {
                    // Any exception is caught and its string discarded, so a failure here shows
                    // nothing to the user.
                    e.toString();
                }

            }
        });

        mLinearLayoutRefer_earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a long deep link from the referral URL prefix plus the user's referral
                // code, asks Firebase Dynamic Links to shorten it, and shares the short link. No
                // failure listener is added, so a failed shortening shares nothing.
                try {

                    String referalCode = getString(R.string.fragm_menu_url) + mGetLoginData.getData().getUser().getReferral_code();
                    System.out.println("jvs share link ------->" + referalCode);

                    LinkBuilder linkBuilder = new LinkBuilder();
                    // Sets the link, the deep-link domain, the title and description (both the app
                    // name), and the Android and iOS package identifiers, in that order.
                    linkBuilder.setLink(referalCode)
                            .setDomain(getString(R.string.deep_link_host))
                            .setSt(getString(R.string.app_name))
                            .setSd(getString(R.string.app_name))
                            .setApn(Tags.PACKAGENAME)
                            .setIbi("com.fendano.OJASOnline");
                    String migrdinamicUrl = linkBuilder.build();

                    // Shortening runs asynchronously. Passing mainActivity scopes the success
                    // listener to that activity, so it is removed when the activity stops.
                    FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLongLink(Uri.parse(migrdinamicUrl))
                            .buildShortDynamicLink()
                            .addOnSuccessListener(mainActivity, new OnSuccessListener<ShortDynamicLink>() {
                                @Override
                                public void onSuccess(ShortDynamicLink shortDynamicLink) {
                                    Uri shortLink = shortDynamicLink.getShortLink();
                                    String deepLink = shortLink.toString();
                                    System.out.println("jvs short link ---->" + shortLink);
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, deepLink);
                                    sendIntent.setType("text/plain");
                                    // The chooser title is the fixed text "Share Link", not a
                                    // language string.
                                    startActivity(Intent.createChooser(sendIntent, "Share Link"));
                                }
                            });
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        // Wallet opens its fragment directly, with no connectivity check.
        mLinearLayoutWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentMyWallet fragmentMyWallet = new FragmentMyWallet();
                mainActivity.addFragment(fragmentMyWallet, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentMyWallet.class.getName());
            }
        });


        mLinearLayoutProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens profile editing only when online.
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    FragmentUpdateProfile fragmentUpdateProfile = new FragmentUpdateProfile();
                    mainActivity.addFragment(fragmentUpdateProfile, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentUpdateProfile.class.getName());
                }
            }
        });


        mLinearLayoutRateApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the store page through CommonHelper only when online.
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    commonHelper.launchPlaystore(mainActivity);
                }
            }
        });

        mLinearLayoutSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens settings only when online.
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    FragmentSettings fragmentSettings = new FragmentSettings();
                    mainActivity.addFragment(fragmentSettings, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentSettings.class.getName());
                }
            }
        });



        mLinearLayoutLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logout needs connectivity before it even asks for confirmation.
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    new SweetAlertDialog(mainActivity)
                            .setContentText(mGetLanguage.getWanttologout())
                            .setConfirmText(mGetLanguage.getYes())
                            .setCancelText(mGetLanguage.getNo())
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The dialog is dismissed without animation before logout
                                    // starts the loader.
                                    sweetAlertDialog.dismiss();
                                    logout();

                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();

                }
            }
        });
        // Runs after every listener is wired, and skips the confirmation dialog. Example: an
        // "AutoLogout" argument of "YES" also matches.
        if (mStringAutoLogout.equalsIgnoreCase("Yes")) {
            logout();
        }
        return fragmentView;
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    @Override
    public void onResume() {
        // Hides the keyboard and sets the window to keep the soft input hidden on every resume,
        // then refreshes shared state.
        super.onResume();
        commonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        onResumeData();
    }

    /**
     * Reloads the stored user and makes the activity's options bar, search icon and toolbar
     * visible. Each view is null-checked because the activity may not have created it.
     */
    public void onResumeData() {
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Inner class so it can write the outer serverResponseVO and read mainActivity and
     * mStringAndroidId directly.
     */
    public class LogoutExecutor extends TaskExecutor {


        protected LogoutExecutor(Context mContext, Bundle bundle) {
            super(mContext, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                // Posts to NEW_CRM1_URL plus SignOutWebservice with the device id. An exception is
                // only logged and leaves the field unchanged.
                serverResponseVO = new FetchLogoutInfoService().fetchLogoutInformation(mainActivity,  (AllURL.NEW_CRM1_URL + Tags.SignOutWebservice), mStringAndroidId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null, since the reply travels through serverResponseVO instead.
            return null;
        }
    }
}
