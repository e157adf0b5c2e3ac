/*
 * Drives the app's settings screen, which covers push notifications, chat display, password
 * change, currency choice and language choice. Nearly every setting is restored from its own
 * SharedPreferences file in onCreateView and written back from click or switch listeners. Those
 * listeners are attached only after the saved states are applied, so restoring a state never
 * triggers them. Password change and the currency download each run a TaskExecutor in a LoaderTask
 * under loader id 0. The executor fills a fragment field (serverResponseVO or currencyResponse)
 * that the matching onLoadFinished then reads on the UI thread. onCreate must run before
 * onCreateView, which relies on mainActivity and mPostParseGet.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCurrencyData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchChangePasswordService;
import com.fendano.OJASOnline.comman.services.webservice.FetchCurrencyService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the TextWatcher for the currency dialog's search box, so its
 * onTextChanged drives the adapter filter. BundleInterface contributes getBundle.
 */
@SuppressLint("DefaultLocale")
public class FragmentSettings extends NonCartFragment implements BundleInterface, TextWatcher {

    public static final String FRAGMENT_ID = "13";
    private View fragmentView = null;
    // For Push Notification SharedPreference
    private SharedPreferences mSharedPreferencesNotification, mSharedPreferencesChatInHomePage_SideMenu;
    /**
     * The editors are taken once in onCreateView and reused by the switch listeners. Each write
     * ends in commit(), which saves to disk synchronously before the listener returns.
     */
    private SharedPreferences.Editor mEditorNotification, mEditorChatInHomePage_SideMenu;
    /**
     * mStringLanguageFile holds the saved language file name and falls back to "en.json" when none
     * is stored. The language dialog compares it against the file a click would load.
     */
    private String mStringPushNotification = "", mStringChatInHomePage_SideMenu = "", mStringLanguageCode = "", mStringLanguageFile = "", mStringSavedLanguageName = "";

    // Class Objects
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    /**
     * Two separate DBService instances are kept: dbQuery for reading the currency table and
     * dbInsert for writing rows fetched from the web service.
     */
    DBService dbQuery, dbInsert;

    // Initializing Server Response Value Object To Get Response Data and status
    private ServerResponseVO serverResponseVO, currencyResponse;

    // Initializing GetLoginData Object To Get Login Data.
    private GetLoginData mGetLoginData;

    // Initializing Views
    private Switch mToggleButton, mToggleButtonChat, mToggleHideChatHome_LeftSide;
    /**
     * prefsLanguageName is the file that keeps the display name of the chosen language, such as
     * "English". It is read for the label in onCreateView and written in changeLang.
     */
    private SharedPreferences mSharedPreferencesZopimKey,  prefsLanguageName;
    /**
     * mStringPasswordLoginPref is the value stored under Tags.TAG_PASSWORD in the email
     * preferences. The Save handler checks the typed old password against it through
     * Utility.passwordMatches.
     */
    private String mStringZopimKey = "", mStringMultiLang = "", mStringPasswordLoginPref = "";
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private TextView mTextViewCurrency;
    /**
     * currencyNames collects "Name (CODE)" strings built from currencies. currencies is the list
     * the currency dialog's adapter shows.
     */
    ArrayList<String> currencyNames;
    ArrayList<GetCurrencyData.CurrencyDetail> currencies;
    TextInputLayout inputLayoutOldPassword, inputLayoutNewPassword, inputLayoutConfirmPassword;
    /**
     * These rows are shown or hidden by the multi-language flag in onCreateView and by the login
     * state and flags in getData.
     */
    private LinearLayout mLinearLayoutChangePassword, mLinearLayoutNotification, mLinearLayoutChangeCurrency, mLinearLayoutLanguage, mLinearLayoutChat,mLinearShowChatHome;
    private RelativeLayout mRelativeLayout;
    private EditText mEditTextOldPassword, mEditTextNewPassword, mEditTextConfirmPassword;
    private CheckBox mCheckBoxShowPassword;
    private ImageView mImageView;
    private TextView mTextViewSave, mTextViewCurrencySymbol, mTextViewChangePassword, mTextViewLanguage, mTextViewLanguageName, mTextViewEnableChat, mTextViewPushnotification;
    View chatView;
    private Animation animation1;
    /**
     * viewOpen records whether the password panel is expanded; openCloseView flips it after every
     * open or close.
     */
    boolean viewOpen = false;
    private String mStringOldPassword = "", mStringNewPassword = "", mStringConfirmPassword = "";
    /**
     * Each currency detail goes into its own preference file under the empty-string key, so every
     * file holds exactly one value.
     */
    private SharedPreferences prefsLanguage, prefsCurrencySymbol, prefsCurrency, prefsCurrencySelected, prefsCurrencyBase, prefsCurrencyRate, prefsCurrencyName;
    private SharedPreferences.Editor editorLanguage, editorLanguageName, editorCurrencySymbol, editorCurrency, editorCurrencySelected, editorCurrencyBase, editorCurrencyRate, editorCurrencyName;


    private SharedPreferences mPreferencesAppPlatform, mPreferencesZopimStop;
    private SharedPreferences.Editor mEditorZopimStop;

    private String mStringCurrency = "", mStringCurrencyName = "", mStringCurrencyRate = "", mStringCurrencySymbol = "", mStringCurrencyBase = "", mStringAppPlatform = "", mStringLanguageName = "", mStringLanguageID = "", mStringZopimStop = "";
    /**
     * closeView sets viewClosed; the password click handlers read it to reset viewOpen before the
     * next toggle.
     */
    boolean viewClosed;
    /**
     * Defaults to -1 when no currency was ever picked. A row click overwrites it with that row's
     * index within the list currently displayed, which is the filtered list while a search is
     * active.
     */
    int selectedCurrencyPosition = 0;


    /**
     * Stays null until the currency dialog is first built. onTextChanged checks for null because
     * the watcher is attached before the adapter is created.
     */
    MyBaseAdapter currencyAdapter;
    /**
     * Shared by the currency and language dialogs, so it always refers to the one built most
     * recently. The row-click handler and changeLang dismiss whatever dialog it holds.
     */
    Dialog dialog;
    Locale locale;

    TextView textViewSpanish, textViewFrench, textViewArabic;
    EditText editTextDialogSearch;
    ListView listViewDialog;
    TextView textViewDialogTitle;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Set in onCreate to "/" followed by the folder_name_lang string resource, and inserted into
     * the language file path in getresponse.
     */
    String langFolder = "";
    TextView textViewEnglish;
    /**
     * A value of "1" shows the change-password row in getData for users whose is_active is not
     * "2"; any other value hides it.
     */
    private String mStringPasswordAvailable = "";

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke sends the whole search text to the adapter's Filter. Filtering runs off
        // the UI thread and the result arrives later through publishResults.
        if (currencyAdapter != null) {
            currencyAdapter.getFilter().filter(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Returns null for any argument; this fragment provides no bundle through BundleInterface.
     */
    @Override
    public Bundle getBundle(Object o) {
        return null;
    }


    /**
     * Builds a new Dialog on every call and wires the search box to this fragment's TextWatcher.
     * It then gives the list a new adapter over the current currencies list. mGetLanguage must
     * already be loaded, which onCreateView does, because it supplies the title. Callers open it
     * only when more than one currency exists.
     */
    public void DialogCurrency() {
        dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_country);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editTextDialogSearch = (EditText) dialog.findViewById(R.id.dialog_country_autocomplettext);
        editTextDialogSearch.addTextChangedListener(this);
        listViewDialog = (ListView) dialog.findViewById(R.id.dialog_country_listview);
        textViewDialogTitle = (TextView) dialog.findViewById(R.id.dialog_country_title);
        textViewDialogTitle.setText(mGetLanguage.getChoosecurrency());

        // The adapter keeps a reference to the fragment's currencies list as its original data
        // set. A later reassignment of currencies therefore only shows up the next time this
        // dialog is built.
        currencyAdapter = new MyBaseAdapter(mainActivity, R.layout.row_title, currencies);
        listViewDialog.setAdapter(currencyAdapter);
        dialog.show();
    }

    /**
     * Builds a dialog with four fixed language labels and a localized title. The English and
     * Spanish labels load their JSON file through getresponse unless that file is already the
     * saved one. When it is, they show the localized "already selected" message instead.
     */
    public void DialogLanguageTest() {
        dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_country_test);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        textViewDialogTitle = (TextView) dialog.findViewById(R.id.dialog_country_title);
        textViewDialogTitle.setText(mGetLanguage.getChooselanguage());
        textViewEnglish = (TextView) dialog.findViewById(R.id.dialog_country_test_english);
        textViewFrench = (TextView) dialog.findViewById(R.id.dialog_country_test_french);
        textViewSpanish = (TextView) dialog.findViewById(R.id.dialog_country_test_spanish);
        textViewArabic = (TextView) dialog.findViewById(R.id.dialog_country_test_Arabic);

        textViewEnglish.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // An empty saved file name makes the click do nothing. Because the preference read
                // defaults to "en.json", that only happens when an empty name was stored.
                if (!mStringLanguageFile.equalsIgnoreCase("")) {
                    if (!mStringLanguageFile.equalsIgnoreCase("en.json")) {

                        // Loads the English strings from "en.json" and labels the choice
                        // "English", the same name onCreateView shows when no language name was
                        // saved.
                        getresponse("en.json", "English");

                    } else {
                        Snackbar.with(mainActivity).text(mGetLanguage.getThislanguageselected()).show(mainActivity);
                    }
                }
            }
        });
        textViewFrench.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        textViewSpanish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utility.debugger("jvs spanish called....");
                // Same rule as the English label, here checked against "sp.json" with the label
                // "Spanish".
                if (!mStringLanguageFile.equalsIgnoreCase("")) {

                    if (!mStringLanguageFile.equalsIgnoreCase("sp.json")) {
                        getresponse("sp.json", "Spanish");
                    } else {
                        Snackbar.with(mainActivity).text(mGetLanguage.getThislanguageselected()).show(mainActivity);
                    }
                }
            }
        });
        textViewArabic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }

        });

        dialog.show();

    }


    /**
     * Builds the path from Common_Data.Filedata, Tags.FOLDERPATH, the app_name string, langFolder
     * and the file name. For "sp.json" it ends in "<app name><langFolder>/sp.json". Each line is
     * trimmed and appended with no separator, so the file reaches saveLanguage as one string. On
     * an IOException the trace is printed and whatever text was read, possibly nothing, is still
     * passed on. saveLanguage then fails to parse it, and nothing is saved.
     */
    public void getresponse(String filalname, String Name) {

        String TextFileUrl1;

        TextFileUrl1 = Common_Data.Filedata(getActivity()) + Tags.FOLDERPATH + getString(R.string.app_name) + langFolder + "/" + filalname;

        File foldern = new File(TextFileUrl1);
        StringBuilder text = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(foldern));

            String line;

            // readLine strips the line breaks and trim() removes leading and trailing whitespace.
            // JSON tokens are therefore joined directly, which is harmless for standard JSON whose
            // strings do not span lines.
            while ((line = br.readLine()) != null) {
                text.append(line.trim());
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Utility.debugger("jvs text..." + text.toString());
        saveLanguage(filalname, text.toString(), Name);
    }

    /**
     * Expects a JSON object with a "data" object inside. That inner object is stored through
     * mPostParseGet.setLangDataObjs and then read back into mGetLanguage, so later messages in
     * this fragment use the new language. On a JSONException the trace is printed, nothing is
     * stored and the dialog stays open.
     */
    public void saveLanguage(String langName, String response, String Name) {
        Utility.debugger("jvs save lang..." + response);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject object1 = object.getJSONObject("data");
            mPostParseGet.setLangDataObjs(mainActivity, object1);
            mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
            changeLang(langName, "sp", Name);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the language code under the empty-string key and the file name under "langfile" in
     * the language preferences. The display name goes into the language-name preferences. It then
     * updates the label and dismisses the dialog, so it must only be called while dialog holds a
     * shown dialog. mStringLanguageFile is not changed here and keeps the value read in
     * onCreateView.
     */
    public void changeLang(String langName, String languageCode, String languageCodeName) {
        editorLanguage.putString("", languageCode);
        editorLanguage.putString("langfile", langName);
        editorLanguage.commit();
        editorLanguageName.putString("", languageCodeName);
        editorLanguageName.commit();
        mTextViewLanguageName.setText(languageCodeName);
        dialog.dismiss();
    }

    /**
     * Sets the JVM default locale to the given code and pushes it into the activity's resource
     * configuration so resources resolve in that language. It then saves the code and shows the
     * localized confirmation. Finally it calls onBackPressed, so the settings screen is left right
     * away.
     */
    public void changeLocale(String lang) {
        locale = new Locale(lang);
        saveLocale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        mainActivity.getResources().updateConfiguration(config, mainActivity.getResources().getDisplayMetrics());
        Snackbar.with(mainActivity).text(mGetLanguage.getLangchanged()).show(mainActivity);
        mainActivity.onBackPressed();
    }

    /**
     * Writes into the same empty-string slot of the language preferences that changeLang uses for
     * the language code, so whichever runs last wins.
     */
    public void saveLocale(String lang) {
        editorLanguage.putString("", lang);
        editorLanguage.commit();
    }

    /**
     * Runs inside the LoaderTask off the UI thread and reports through the currencyResponse field.
     * It returns null, so EmptyLoaderCurrency never reads the loader result. Any exception is
     * printed and swallowed, leaving currencyResponse unchanged. That includes missing login data,
     * which causes a failure when the user email is read.
     */
    public class CurrencyDataExecutor extends TaskExecutor {
        protected CurrencyDataExecutor(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchCurrencyService mFetchCurrencyService = new FetchCurrencyService();
                // The request goes to AllURL.NEW_CRM1_URL plus Tags.GetAllCurrenicesWebservice and
                // carries the logged-in user's email.
                currencyResponse = mFetchCurrencyService.fetchCurrencyInfo(mainActivity, (AllURL.NEW_CRM1_URL + Tags.GetAllCurrenicesWebservice), mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    /**
     * restartLoader with id 0 replaces any loader already registered under that id. The
     * password-change loader uses the same id, so starting one replaces the other if both are
     * pending.
     */
    public void currencyDataExecute() {
        Utility.debugger("jvs curency method call ....");
        getLoaderManager().restartLoader(0, null, new EmptyLoaderCurrency());
    }

    /**
     * After the parent class's work, re-applies the activity's toolbar visibility through
     * onResumeData.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * getActivity() is cast to MainActivity, so this fragment must be hosted by MainActivity or a
     * ClassCastException follows. The helpers created here are used from onCreateView onward.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        currencies = new ArrayList<>();
        mGetLoginData = new GetLoginData();
        mCommonHelper = new CommonHelper();

        mGetLoginData = new GetLoginData();
        dbQuery = new DBService();
        dbInsert = new DBService();

        currencyNames = new ArrayList<>();
        // An empty language object is a placeholder until onCreateView loads the saved language
        // data.
        mGetLanguage = new GetLanguageData.GetLanguage();
        langFolder = "/" + mainActivity.getString(R.string.folder_name_lang);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Reloaded each time the view is built, so labels follow the latest language stored by
        // saveLanguage.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mCheckBoxShowPassword = (CheckBox) fragmentView.findViewById(R.id.fragment_setting_checkbox_eye);
        mCheckBoxShowPassword.setText(mGetLanguage.getShowpassword());
        mToggleButton = (Switch) fragmentView.findViewById(R.id.fragment_setting_togglebutton_promotional);
        mToggleButtonChat = (Switch) fragmentView.findViewById(R.id.fragment_setting_togglebutton_zopimchat);
        mEditTextOldPassword = (EditText) fragmentView.findViewById(R.id.fragment_setting_edittext_old_password);
        // The three password fields start masked; the show-password checkbox swaps the masking
        // later.
        mEditTextOldPassword.setTransformationMethod(new PasswordTransformationMethod());
        mToggleHideChatHome_LeftSide = (Switch) fragmentView.findViewById(R.id.fragment_setting_togglebutton_chatHome);

        inputLayoutOldPassword = (TextInputLayout) fragmentView.findViewById(R.id.fragment_setting_inputlayout_old_password);
        inputLayoutOldPassword.setHint(mGetLanguage.getOldpassword());
        mEditTextNewPassword = (EditText) fragmentView.findViewById(R.id.fragment_setting_edittext_new_password);
        mEditTextNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        inputLayoutNewPassword = (TextInputLayout) fragmentView.findViewById(R.id.fragment_setting_inputlayout_new_password);
        inputLayoutNewPassword.setHint(mGetLanguage.getNewpassword());
        inputLayoutConfirmPassword = (TextInputLayout) fragmentView.findViewById(R.id.fragment_setting_inputlayout_confirm_password);
        inputLayoutConfirmPassword.setHint(mGetLanguage.getConfirmpassword());
        mEditTextConfirmPassword = (EditText) fragmentView.findViewById(R.id.fragment_setting_edittext_confirm_password);
        mEditTextConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        mTextViewLanguage = (TextView) fragmentView.findViewById(R.id.fragment_setting_textview_change_language);
        mTextViewLanguage.setText(mGetLanguage.getChangelanguage());
        mTextViewLanguageName = (TextView) fragmentView.findViewById(R.id.fragment_setting_textview_current_language);
        mTextViewCurrency = (TextView) fragmentView.findViewById(R.id.fragment_setting_textview_current_currency);
        mTextViewCurrencySymbol = (TextView) fragmentView.findViewById(R.id.fragment_setting_textview_change_currency);
        mTextViewCurrencySymbol.setText(mGetLanguage.getCurrency());
        fragmentView.findViewById(R.id.fragment_setting_view_change_currency);

        chatView = (View) fragmentView.findViewById(R.id.fragment_setting_chat_view);
        mTextViewSave = (TextView) fragmentView.findViewById(R.id.fragment_setting_textview_save);
        mTextViewSave.setText(mGetLanguage.getSave());
        mTextViewPushnotification = (TextView) fragmentView.findViewById(R.id.fragment_setting_textview_push_notification);
        mTextViewPushnotification.setText(mGetLanguage.getPushnotification());
        mTextViewEnableChat = (TextView) fragmentView.findViewById(R.id.fragment_setting_textview_zopimchat);
        mTextViewEnableChat.setText(mGetLanguage.getEnablechat());
        mTextViewChangePassword = (TextView) fragmentView.findViewById(R.id.fragment_setting_textview_change_password);
        mTextViewChangePassword.setText(mGetLanguage.getChangepassword());

        mRelativeLayout = (RelativeLayout) fragmentView.findViewById(R.id.fragment_setting_linear_password);
        mLinearLayoutChangePassword = (LinearLayout) fragmentView.findViewById(R.id.fragment_setting_linear_change_password);
        mLinearLayoutNotification = (LinearLayout) fragmentView.findViewById(R.id.fragment_setting_linear_push_notification);
        mLinearLayoutChangeCurrency = (LinearLayout) fragmentView.findViewById(R.id.fragment_setting_linear_change_currency);
        mLinearLayoutLanguage = (LinearLayout) fragmentView.findViewById(R.id.fragment_setting_linear_change_language);
        mLinearLayoutChat = (LinearLayout) fragmentView.findViewById(R.id.fragment_setting_linear_zopimchatenable);
        mImageView = (ImageView) fragmentView.findViewById(R.id.fragment_setting_imageview_arrow);
        mLinearShowChatHome = (LinearLayout) fragmentView.findViewById(R.id.fragment_setting_linear_show_chatHome);

        // Show the chat home option only when chat may be removed from home page or side menu
            if (Tags.bln_RemoveChatHomeOrSide) {
                mLinearShowChatHome.setVisibility(View.VISIBLE);
            } else {
                mLinearShowChatHome.setVisibility(View.GONE);
            }


        // Getting Values From Shared Preference For Push Notification.
        mSharedPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, Context.MODE_PRIVATE);
        // The value defaults to "Y" when missing and is written straight back. After the first
        // visit the preference therefore always holds an explicit "Y" or "N".
        mStringPushNotification = mSharedPreferencesNotification.getString(Tags.PUSH_NOTIFICATION_KEY, "Y");
        mEditorNotification = mSharedPreferencesNotification.edit();
        mEditorNotification.putString(Tags.PUSH_NOTIFICATION_KEY, mStringPushNotification);
        mEditorNotification.commit();

        mSharedPreferencesChatInHomePage_SideMenu = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_ZOPIMCHAT_HOME_OR_SIDEMENU, Context.MODE_PRIVATE);
        mEditorChatInHomePage_SideMenu = mSharedPreferencesChatInHomePage_SideMenu.edit();
        mStringChatInHomePage_SideMenu = mSharedPreferencesChatInHomePage_SideMenu.getString("ChatHomeOrLeftSettingPage", "");
        // A missing value and "true" both turn the switch on, so chat-in-home defaults to enabled.
        // Any other stored text turns it off. The listener is not attached yet, so this does not
        // start or stop the service.
        if (mStringChatInHomePage_SideMenu.equalsIgnoreCase("true") || mStringChatInHomePage_SideMenu.equalsIgnoreCase("")) {
            mToggleHideChatHome_LeftSide.setChecked(true);
        } else {
            mToggleHideChatHome_LeftSide.setChecked(false);
        }


        // Getting Currency Name
        prefsCurrencyName = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME", Context.MODE_PRIVATE);
        // The currency name is read only to decide further down whether the user ever picked a
        // currency.
        mStringCurrencyName = prefsCurrencyName.getString("", "");
        editorCurrencyName = prefsCurrencyName.edit();

        // Getting Selected Position of Currency.
        prefsCurrencySelected = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SLECTED", Context.MODE_PRIVATE);
        selectedCurrencyPosition = prefsCurrencySelected.getInt("", -1);
        editorCurrencySelected = prefsCurrencySelected.edit();

        // Getting Currency Symbol
        prefsCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE);
        editorCurrencySymbol = prefsCurrencySymbol.edit();

        // Zopim chat stop state
        mPreferencesZopimStop = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ZOPIM_STOP", Context.MODE_PRIVATE);
        mEditorZopimStop = mPreferencesZopimStop.edit();
        // Holds "true" or "false" as written by the chat switch; getData reads it to restore that
        // switch.
        mStringZopimStop = mPreferencesZopimStop.getString("zopim", "");

        prefsCurrencyBase = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE", Context.MODE_PRIVATE);
        editorCurrencyBase = prefsCurrencyBase.edit();

        prefsCurrencyRate = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        editorCurrencyRate = prefsCurrencyRate.edit();

        prefsCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        mStringCurrency = prefsCurrency.getString("", "");
        editorCurrency = prefsCurrency.edit();

        // Getting App Platform
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        // mStringAppPlatform is read here; nothing else in this class uses it.
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

        // Getting saved language file and language name.
        prefsLanguage = mainActivity.getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", Context.MODE_PRIVATE);
        editorLanguage = prefsLanguage.edit();
        // Defaults to "en.json" when no file was saved, which makes English the assumed current
        // language.
        mStringLanguageFile = prefsLanguage.getString("langfile", "en.json");

        prefsLanguageName = mainActivity.getSharedPreferences("SHARED_PREFRENCE_SELECTED_LANGUAGENAME", Context.MODE_PRIVATE);
        editorLanguageName = prefsLanguageName.edit();
        mStringSavedLanguageName = prefsLanguageName.getString("", "");


        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mStringZopimKey = mSharedPreferencesZopimKey.getString(Tags.ZOPIMKEY, "");
        // The multi-language flag and the password-available flag come from the same preference
        // file as the chat key.
        mStringMultiLang = mSharedPreferencesZopimKey.getString("multilang", "");
        mStringPasswordAvailable = mSharedPreferencesZopimKey.getString("passwordavailable", "");
        Utility.debugger("jvs lang file...." + mStringLanguageFile);
        Utility.debugger("jvs lang name...." + mStringSavedLanguageName);
        Utility.debugger("jvs flag shopify...." + mStringPasswordAvailable);

        // Check multi language flag....
        Utility.debugger("jvs flag mStringMultiLang...." + mStringMultiLang);
        // The language row is shown only when the flag is exactly "1", ignoring case. An empty
        // flag or any other value hides it.
        if (!mStringMultiLang.equalsIgnoreCase("")) {
            if (mStringMultiLang.equalsIgnoreCase("1")) {
                mLinearLayoutLanguage.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutLanguage.setVisibility(View.GONE);
            }
        } else {
            mLinearLayoutLanguage.setVisibility(View.GONE);
        }


        // Login data must be loaded before getData, which decides chat and password visibility
        // from it.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        getData();

        // The table's rows replace the list created in onCreate. With no rows stored, the web
        // download is started instead. The base-currency loop further down then finds nothing, and
        // the label waits for the loader to set it.
        currencies = dbQuery.getCurrencies(mainActivity);
        Utility.debugger("jvs mGetCurrencyDetails ...." + currencies.size());
        if (currencies != null && currencies.size() > 0) {
            for (int i = 0; i < currencies.size(); i++) {
                // Each entry reads like "Euro (EUR)": the currency name followed by its code in
                // parentheses.
                currencyNames.add(currencies.get(i).getCurrency_name() + " (" + currencies.get(i).getCurrency() + ")");
            }
        } else {
            // execute webservice currency
            currencyDataExecute();
        }


        mSharedPreferences = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        // The stored password value is loaded here because the Save handler validates against it.
        mStringPasswordLoginPref = mSharedPreferences.getString(Tags.TAG_PASSWORD, "");

        if (!mStringSavedLanguageName.equalsIgnoreCase("")) {
            mTextViewLanguageName.setText(mStringSavedLanguageName);
        } else {
            mTextViewLanguageName.setText("English");
        }
        // A saved currency name means the saved code is shown, such as "(USD)". Otherwise every
        // currency whose base_currency is "1" writes its code, so the last such row in list order
        // ends up on the label.
        if (!mStringCurrencyName.equalsIgnoreCase("")) {
            mTextViewCurrency.setText("(" + mStringCurrency + ")");
        } else {

            for (int t = 0; t < currencies.size(); t++) {
                if (currencies.get(t).getBase_currency().equalsIgnoreCase("1")) {
                    mTextViewCurrency.setText("(" + currencies.get(t).getCurrency() + ")");
                }
            }
        }

        // Switches all three password fields together between plain and masked text. setChecked
        // with the state the box already has does not notify listeners again. setSelection keeps
        // each cursor at the end of its text after the transformation changes.
        mCheckBoxShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCheckBoxShowPassword.setChecked(true);
                    mEditTextOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEditTextNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEditTextConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEditTextOldPassword.setSelection(mEditTextOldPassword.getText().length());
                    mEditTextNewPassword.setSelection(mEditTextNewPassword.getText().length());
                    mEditTextConfirmPassword.setSelection(mEditTextConfirmPassword.getText().length());
                } else {
                    mCheckBoxShowPassword.setChecked(false);
                    mEditTextOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEditTextNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEditTextConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEditTextOldPassword.setSelection(mEditTextOldPassword.getText().length());
                    mEditTextNewPassword.setSelection(mEditTextNewPassword.getText().length());
                    mEditTextConfirmPassword.setSelection(mEditTextConfirmPassword.getText().length());
                }
            }
        });

        Utility.debugger("jvs selectedPosition...." + selectedCurrencyPosition);


        mToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch maps to "Y" or "N", the same values getData turns back into the
                // checked state.
                if (mToggleButton.isChecked()) {
                    mStringPushNotification = "Y";
                    mEditorNotification.putString(Tags.PUSH_NOTIFICATION_KEY, mStringPushNotification);
                    mEditorNotification.commit();
                } else {
                    mStringPushNotification = "N";
                    mEditorNotification.putString(Tags.PUSH_NOTIFICATION_KEY, mStringPushNotification);
                    mEditorNotification.commit();
                }
            }
        });


        mToggleButtonChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning chat on starts FloatingViewService only when login data with a user
                // exists. A user whose is_active is "2" gets start mode "2" and the key only. Any
                // other user gets mode "1" plus full name, email and phone. The "true" flag is
                // stored either way, even when the service was not started.
                if (mToggleButtonChat.isChecked()) {
                    if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                        if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                            Intent intent = new Intent(mainActivity, FloatingViewService.class);
                            intent.putExtra("startzopim", "2");
                            intent.putExtra("startzopimkey", mStringZopimKey);
                            mainActivity.startService(intent);
                        } else {
                            Intent intent = new Intent(mainActivity, FloatingViewService.class);
                            intent.putExtra("startzopim", "1");
                            intent.putExtra("startzopimkey", mStringZopimKey);
                            intent.putExtra("startzopimname", mGetLoginData.getData().getUser().getApp_user_firstname() + " " + mGetLoginData.getData().getUser().getApp_user_lastname());
                            intent.putExtra("startzopimemail", mGetLoginData.getData().getUser().getApp_user_email());
                            intent.putExtra("startzopimphone", mGetLoginData.getData().getUser().getApp_user_mobileno());
                            mainActivity.startService(intent);
                        }
                    }
                    mEditorZopimStop.putString("zopim", "true");
                    mEditorZopimStop.commit();

                } else {
                    // Turning chat off stops the service and stores "false", which getData later
                    // uses to restore the unchecked state.
                    mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
                    mEditorZopimStop.putString("zopim", "false");
                    mEditorZopimStop.commit();
                }
            }
        });



        // Toggles showing chat in the home page or the side menu
        mToggleHideChatHome_LeftSide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Starts the service with the same extras as the chat switch. It also sets the
                // static Tags.bln_ChatInHome_SideMenu, which is readable outside this fragment,
                // and persists the choice under "ChatHomeOrLeftSettingPage" for onCreateView to
                // restore.
                if (mToggleHideChatHome_LeftSide.isChecked()) {
                    if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                        if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                            Intent intent = new Intent(mainActivity, FloatingViewService.class);
                            intent.putExtra("startzopim", "2");
                            intent.putExtra("startzopimkey", mStringZopimKey);
                            mainActivity.startService(intent);
                        } else {
                            Intent intent = new Intent(mainActivity, FloatingViewService.class);
                            intent.putExtra("startzopim", "1");
                            intent.putExtra("startzopimkey", mStringZopimKey);
                            intent.putExtra("startzopimname", mGetLoginData.getData().getUser().getApp_user_firstname() + " " + mGetLoginData.getData().getUser().getApp_user_lastname());
                            intent.putExtra("startzopimemail", mGetLoginData.getData().getUser().getApp_user_email());
                            intent.putExtra("startzopimphone", mGetLoginData.getData().getUser().getApp_user_mobileno());
                            mainActivity.startService(intent);

                        }
                    }

                    Tags.bln_ChatInHome_SideMenu = true;
                    mEditorChatInHomePage_SideMenu.putString("ChatHomeOrLeftSettingPage", "true");
                    mEditorChatInHomePage_SideMenu.commit();

                } else {
                    // Turning it off stops the service, clears the static flag and persists
                    // "false".
                    mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
                    Tags.bln_ChatInHome_SideMenu = false;
                    mEditorChatInHomePage_SideMenu.putString("ChatHomeOrLeftSettingPage", "false");
                    mEditorChatInHomePage_SideMenu.commit();

                }
            }
        });


        mTextViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, only the internet message is shown and no field is read.
                if (mCommonHelper.check_Internet(getActivity())) {
                    // The trimmed texts go into fields rather than locals because
                    // ChangePasswordExecutor reads them later on the loader thread.
                    mStringOldPassword = mEditTextOldPassword.getText().toString().trim();
                    mStringNewPassword = mEditTextNewPassword.getText().toString().trim();
                    mStringConfirmPassword = mEditTextConfirmPassword.getText().toString().trim();
                    // The checks run in order and stop at the first failure with its own message.
                    // Example: a correct old password with a 7-character new one stops at the
                    // 8-character rule.
                    if (mStringOldPassword.equalsIgnoreCase("")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnteroldpassword()).show(mainActivity);

                    } else if (!Utility.passwordMatches(mStringOldPassword, mStringPasswordLoginPref)) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getInvalidoldpassword()).show(mainActivity);
                    } else if (mStringNewPassword.equalsIgnoreCase("")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnternewpassword()).show(mainActivity);
                    } else if (mStringNewPassword.length() == 0 || mStringNewPassword.length() < 8) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnter8characters()).show(mainActivity);
                    } else if (mStringConfirmPassword.equalsIgnoreCase("")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnterretypepassword()).show(mainActivity);
                    } else if (!mStringConfirmPassword.equalsIgnoreCase(mStringNewPassword)) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getPasswordnotmatch()).show(mainActivity);
                    } else {
                        // Reached only when every check passes; the request itself runs in the
                        // loader.
                        changeUserPassword();
                    }
                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                }


            }

        });


        mLinearLayoutChangeCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.debugger("jvs curr size...." + currencies.size());
                // The currency dialog opens only when more than one currency is stored; with zero
                // or one the click does nothing. The same rule holds for the two labels below.
                if (currencies != null && currencies.size() > 1 ) {
                    DialogCurrency();
                }
            }
        });
        mTextViewCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.debugger("jvs curr size...." + currencies.size());
                if (currencies != null && currencies.size() > 1) {
                    DialogCurrency();
                }
            }
        });
        mTextViewCurrencySymbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.debugger("jvs curr size...." + currencies.size());
                if (currencies != null && currencies.size() > 1) {
                    DialogCurrency();
                }
            }
        });


        mTextViewChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding the password panel also requires a connection, so offline users never
                // see the fields.
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    // openCloseView flips viewOpen after closeView, which leaves it true once the
                    // panel has closed. Trace: the panel is open, a click calls closeView, which
                    // sets viewOpen to false and viewClosed to true, and then the flip makes
                    // viewOpen true. Resetting it to false here makes the next click open the
                    // panel instead of closing it again.
                    if (viewClosed) {
                        viewOpen = false;
                        viewClosed = false;
                    }
                    openCloseView();
                }
            }
        });

        mLinearLayoutChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    // Same reset as the label above, so clicking the row and clicking its label
                    // behave the same.
                    if (viewClosed) {
                        viewOpen = false;
                        viewClosed = false;
                    }
                    openCloseView();
                }
            }
        });



        mLinearLayoutLanguage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The row, its label and the current language name all open the same language
                // dialog.
                DialogLanguageTest();
            }
        });

        mTextViewLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogLanguageTest();
            }
        });

        mTextViewLanguageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogLanguageTest();
            }
        });


        return fragmentView;
    }

    /**
     * Empties the three password fields. It is called when the panel closes and on view or
     * fragment teardown, so typed passwords do not survive those events.
     */
    public void clearData() {
        mEditTextOldPassword.setText("");
        mEditTextNewPassword.setText("");
        mEditTextConfirmPassword.setText("");
    }

    /**
     * Starts the password request under loader id 0, the same id the currency download uses.
     */
    public void changeUserPassword() {
        getLoaderManager().restartLoader(0, null, new EmptyLoaderState());
    }

    public void getData() {

        // An empty value leaves the switch as the layout defines it; "Y" checks it and any other
        // value unchecks it.
        if (!mStringPushNotification.equalsIgnoreCase("")) {
            if (mStringPushNotification.equalsIgnoreCase("Y")) {
                mToggleButton.setChecked(true);
            } else {
                mToggleButton.setChecked(false);
            }
        }


        // This chat block runs only when login data is present. Without a chat key, the chat row,
        // its switch and the show-chat-home row are hidden.
        if (mGetLoginData != null && mGetLoginData.getData() != null) {
            if (mStringZopimKey.equalsIgnoreCase("")) {
                //not visible
                chatView.setVisibility(View.GONE);
                mLinearLayoutChat.setVisibility(View.GONE);
                mToggleButtonChat.setVisibility(View.GONE);
                mLinearShowChatHome.setVisibility(View.GONE);



            } else {
                Utility.debugger("jvs get mStringZopimStop...."+mStringZopimStop);

                // With a key and Tags.bln_RemoveChatHomeOrSide set, the chat row stays hidden but
                // its switch state is restored. A stored "false" unchecks it; any other value,
                // including none, checks it. The listener is not attached yet when getData runs
                // from onCreateView, so this does not start the service.
                if (Tags.bln_RemoveChatHomeOrSide){
                    if(mStringZopimStop.equalsIgnoreCase("false")){
                        chatView.setVisibility(View.GONE);
                        mLinearLayoutChat.setVisibility(View.GONE);
                        mToggleButtonChat.setVisibility(View.GONE);
                        mToggleButtonChat.setChecked(false);
                    }else{
                        chatView.setVisibility(View.GONE);
                        mLinearLayoutChat.setVisibility(View.GONE);
                        mToggleButtonChat.setVisibility(View.GONE);
                        mToggleButtonChat.setChecked(true);
                    }


                }else {
                    // not visible toggle button
                    chatView.setVisibility(View.GONE);
                    mLinearLayoutChat.setVisibility(View.GONE);
                    mToggleButtonChat.setVisibility(View.GONE);
                }



            }
        }


        // A user whose is_active is "2" loses the password and notification rows. Other users see
        // notifications and see the password row only when the password-available flag is "1". The
        // currency row is visible in both cases.
        if (mGetLoginData != null && mGetLoginData.getData() != null) {
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                mLinearLayoutChangePassword.setVisibility(View.GONE);
                mLinearLayoutNotification.setVisibility(View.GONE);
                mLinearLayoutChangeCurrency.setVisibility(View.VISIBLE);
            } else {

                if (mStringPasswordAvailable.equalsIgnoreCase("1")) {
                    mLinearLayoutChangePassword.setVisibility(View.VISIBLE);
                } else {
                    mLinearLayoutChangePassword.setVisibility(View.GONE);
                }
                mLinearLayoutNotification.setVisibility(View.VISIBLE);
                mLinearLayoutChangeCurrency.setVisibility(View.VISIBLE);
            }
        }


    }


    @Override
    public void onDestroy() {
        // onDestroyView has usually cleared the fields already; the view references are still held
        // here, so setText does not fail on null views.
        super.onDestroy();
        clearData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the activity's options bar, search icon and toolbar are
        // made visible again.
        onResumeData();

    }

    public void onResumeData() {


            // Each activity view is checked for null, so a layout without one of them is skipped
            // instead of failing.
            if (mainActivity.mRelativeLayoutOptions != null) {

                mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
            }
            if (mainActivity.mImageViewSearch != null) {

                mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
            }

            if (mainActivity.toolbar != null) {

                mainActivity.toolbar.setVisibility(View.VISIBLE);
            }


    }


    // Loader callbacks for changing the password
    private class EmptyLoaderState implements LoaderManager.LoaderCallbacks<TaskExecutor> {

        @Override
        public void onLoaderReset(Loader<TaskExecutor> arg0) {

        }

        @Override
        public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
            // No bundle is passed; the executor reads its inputs straight from the fragment's
            // fields.
            ChangePasswordExecutor mChangePasswordExecutor = new ChangePasswordExecutor(mainActivity, null);
            Loader<TaskExecutor> loader;
            loader = new LoaderTask<>(mainActivity, mChangePasswordExecutor);
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor task) {
            // Results are ignored once the fragment is detached, because the handling needs the
            // activity and its views.
            if (isAdded()) {
                // Destroying loader 0 right away stops this finished result from being delivered
                // again, for example when the fragment returns. The next request then starts a
                // fresh loader.
                getLoaderManager().destroyLoader(0);
                // The error flags on mPostParseGet are checked before the response; network
                // problems take precedence over server problems.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
                    // Status "1" closes and clears the panel and stores the new password through
                    // Utility.passwordHash, so later old-password checks compare against it. Any
                    // other status just shows the server's message.
                    if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {

                        closeView();
                        // Save the new password's hash in SharedPreferences
                        mEditor.putString(Tags.TAG_PASSWORD, Utility.passwordHash(mStringNewPassword));
                        mEditor.commit();

                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);

                    } else {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                    }
                } else if (serverResponseVO != null) {
                    Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                }
            }
        }

    }

    // Executor for the change password request
    public class ChangePasswordExecutor extends TaskExecutor {

        /**
         * Takes the context and an optional bundle; EmptyLoaderState passes null for the bundle.
         */
        protected ChangePasswordExecutor(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            // Posts to AllURL.NEW_CRM1_URL plus Tags.ChangePasswordWebservice with the user email
            // and the three strings captured by the Save handler. Exceptions are printed and
            // swallowed, and serverResponseVO is left unchanged.
            try {
                FetchChangePasswordService mFetchChangePasswordService = new FetchChangePasswordService();
                serverResponseVO = mFetchChangePasswordService.changePassword(mainActivity, (AllURL.NEW_CRM1_URL + Tags.ChangePasswordWebservice), mGetLoginData.getData().getUser().getApp_user_email(), mStringOldPassword, mStringNewPassword, mStringConfirmPassword);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public void openCloseView() {

        // Opening shows the panel, points the arrow down and slides it in. Closing goes through
        // closeView. Either way viewOpen is flipped afterwards.
        if (!viewOpen) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            mImageView.setImageResource(R.drawable.ic_down_arrow);
            animation1 = AnimationUtils.loadAnimation(mainActivity, R.anim.slide_bottom);
            mRelativeLayout.startAnimation(animation1);
        } else {
            closeView();
        }
        viewOpen = !viewOpen;
    }

    /**
     * Resets the arrow, clears the three fields and starts the slide-up animation. The layout is
     * set to GONE immediately after the animation starts. Both state flags are updated so the next
     * click reopens the panel.
     */
    public void closeView() {
        mImageView.setImageResource(R.drawable.ic_next);
        clearData();
        animation1 = AnimationUtils.loadAnimation(mainActivity, R.anim.slide_up);
        mRelativeLayout.startAnimation(animation1);
        mRelativeLayout.setVisibility(View.GONE);
        viewOpen = false;
        viewClosed = true;
    }

    // Currency Adapter
    public class MyBaseAdapter extends ArrayAdapter<GetCurrencyData.CurrencyDetail> {

        ArrayList<GetCurrencyData.CurrencyDetail> originalDataSet;
        ArrayList<GetCurrencyData.CurrencyDetail> searchDataSet;
        private Filter filter;

        public MyBaseAdapter(Context context, int textViewResourceId, ArrayList<GetCurrencyData.CurrencyDetail> object) {
            super(context, textViewResourceId, object);
            this.originalDataSet = object;
            this.searchDataSet = object;
        }

        /**
         * Copies the incoming list, so later changes to the filter's result list do not reach the
         * adapter, and then redraws the rows.
         */
        public void setSearchDataSet(ArrayList<GetCurrencyData.CurrencyDetail> dataSet) {
            searchDataSet = new ArrayList<GetCurrencyData.CurrencyDetail>(dataSet);
            notifyDataSetChanged();
        }

        public ArrayList<GetCurrencyData.CurrencyDetail> getOriginalDataSet() {
            return originalDataSet;
        }

        public ArrayList<GetCurrencyData.CurrencyDetail> getSearchDataSet() {
            return searchDataSet;
        }

        @Override
        public int getCount() {
            return searchDataSet.size();
        }

        @Override
        public Filter getFilter() {

            // One filter is created lazily per adapter and reused for every search.
            if (filter == null)
                filter = new CustomFilterState(this);
            return filter;
        }

        /**
         * A single holder field is reused and reassigned on each getView call; it is only
         * meaningful within that call.
         */
        ViewHolderState viewStudentHolder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // New rows get a holder stored as their tag; recycled rows take the holder back from
            // the tag instead of searching the layout again.
            if (convertView == null) {
                convertView = (View) mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
                viewStudentHolder = new ViewHolderState();
                viewStudentHolder.nameView = (TextView) convertView.findViewById(R.id.row_name_textview_name);

                convertView.setTag(viewStudentHolder);
            } else {
                viewStudentHolder = (ViewHolderState) convertView.getTag();
            }

            // The row text has the same "Name (CODE)" form as the currencyNames entries.
            viewStudentHolder.nameView.setText(searchDataSet.get(position).getCurrency_name() + " (" + searchDataSet.get(position).getCurrency() + ")");

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The listener captures position, so it reads the row's currency from
                    // searchDataSet as it stands at click time.
                    mStringCurrency = searchDataSet.get(position).getCurrency();
                    mStringCurrencyName = searchDataSet.get(position).getCurrency_name();
                    mStringCurrencyRate = searchDataSet.get(position).getCurrency_rate();
                    mStringCurrencySymbol = (searchDataSet.get(position).getCurrency_symbol());
                    mStringCurrencyBase = searchDataSet.get(position).getBase_currency();
                    // Five currency fields are each committed to their own preference file under
                    // the empty-string key, in the same files onCreateView reads.
                    editorCurrencyName.putString("", mStringCurrencyName);
                    editorCurrencyName.commit();
                    editorCurrency.putString("", mStringCurrency);
                    editorCurrency.commit();
                    editorCurrencySymbol.putString("", mStringCurrencySymbol);
                    editorCurrencySymbol.commit();
                    editorCurrencyRate.putString("", mStringCurrencyRate);
                    editorCurrencyRate.commit();
                    Utility.debugger("jvs put mStringCurrencyBase..." + mStringCurrencyBase);
                    editorCurrencyBase.putString("", mStringCurrencyBase);
                    editorCurrencyBase.commit();
                    // The saved index counts within the list shown when the row was clicked. While
                    // a search is active, it is an index into the filtered results.
                    selectedCurrencyPosition = position;
                    editorCurrencySelected.putInt("", selectedCurrencyPosition);
                    editorCurrencySelected.commit();
                    // Setting value to Label.
                    Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);

                    // The label uses the same "(CODE)" form as onCreateView. Hiding the keyboard
                    // closes the search input that was left open.
                    mTextViewCurrency.setText("(" + mStringCurrency + ")");
                    dialog.dismiss();
                    mCommonHelper.hideKeyboard(mainActivity);
                }
            });
            return convertView;
        }

        /**
         * Matches the search text against each currency's name and then its code, both lowercased
         * with the default locale. An item is added once even when both match. An empty text,
         * after trimming, restores a full copy of the original list. Example: "us" keeps "USD" by
         * its code and "Australian Dollar" by its name.
         */
        private class CustomFilterState extends Filter {
            MyBaseAdapter adapter;

            public CustomFilterState(MyBaseAdapter adapter) {
                super();
                this.adapter = adapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                String charText = constraint.toString().toLowerCase(Locale.getDefault()).trim();
                if (charText == null || charText.length() == 0) {
                    // The original list is copied because filtering runs on a worker thread while
                    // the UI may still read the list.
                    ArrayList<GetCurrencyData.CurrencyDetail> list = new ArrayList<GetCurrencyData.CurrencyDetail>(adapter.getOriginalDataSet());
                    results.values = list;
                    results.count = list.size();
                } else {

                    ArrayList<GetCurrencyData.CurrencyDetail> temporaryList = new ArrayList<GetCurrencyData.CurrencyDetail>(adapter.getOriginalDataSet());
                    ArrayList<GetCurrencyData.CurrencyDetail> filterList = new ArrayList<GetCurrencyData.CurrencyDetail>();
                    int count = temporaryList.size();

                    for (int i = 0; i < count; i++) {
                        String stateName = temporaryList.get(i).getCurrency_name().toLowerCase(Locale.getDefault());
                        String currencyCode = temporaryList.get(i).getCurrency().toLowerCase(Locale.getDefault());
                        if (stateName.contains(charText)) {
                            filterList.add(temporaryList.get(i));
                        } else if (currencyCode.contains(charText)) {
                            filterList.add(temporaryList.get(i));
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // publishResults runs on the UI thread, so the search set is replaced and redrawn
                // there.
                adapter.setSearchDataSet((ArrayList<GetCurrencyData.CurrencyDetail>) results.values);
            }
        }
    }

    /**
     * Holds the row's text view so recycled rows skip the findViewById lookup.
     */
    static class ViewHolderState {

        TextView nameView;
    }

    // Class For Fetching Currency.
    private class EmptyLoaderCurrency implements LoaderManager.LoaderCallbacks<TaskExecutor> {

        @Override
        public void onLoaderReset(Loader<TaskExecutor> arg0) {

        }

        @Override
        public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
            CurrencyDataExecutor mCurrencyDataExecutor = new CurrencyDataExecutor(mainActivity, null);
            Loader<TaskExecutor> loader;
            loader = new LoaderTask<>(mainActivity, mCurrencyDataExecutor);
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor task) {
            // Same lifecycle rule as the password loader: results are ignored when the fragment is
            // detached, and loader 0 is destroyed before they are handled.
            if (isAdded()) {
                getLoaderManager().destroyLoader(0);
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (currencyResponse != null && currencyResponse.getStatus() != null) {
                    // Only status "1" is handled. Any other status, or a response without one,
                    // ends here without a message.
                    if (currencyResponse.getStatus().equalsIgnoreCase("1")) {

                        try {
                            // The response data is turned back into text and parsed. It must
                            // contain a "data" object holding a "details" array.
                            JSONObject mJsonObject = new JSONObject(String.valueOf(currencyResponse.getData()));
                            JSONObject mJSONObject = mJsonObject.getJSONObject("data");
                            JSONArray mJsonArray = mJSONObject.getJSONArray("details");
                            ArrayList<HashMap<String, String>> addressArray = new ArrayList<HashMap<String, String>>();
                            for (int i = 0; i < mJsonArray.length(); i++) {
                                JSONObject mJsonObject1 = mJsonArray.getJSONObject(i);
                                // getString throws when any of the five keys is missing. The whole
                                // batch is then skipped by the catch below, because the insert
                                // runs only after the loop finishes.
                                String mCurrency = mJsonObject1.getString("currency");
                                String mCurrencyName = mJsonObject1.getString("currency_name");
                                String mCurrencyRate = mJsonObject1.getString("currency_rate");
                                String mCurrencySymbol = mJsonObject1.getString("currency_symbol");
                                String mBaseCurrency = mJsonObject1.getString("base_currency");

                                HashMap<String, String> map = new HashMap<String, String>();

                                map.put("currency", mCurrency);
                                map.put("currency_name", mCurrencyName);
                                map.put("currency_rate", mCurrencyRate);
                                map.put("currency_symbol", mCurrencySymbol);
                                map.put("base_currency", mBaseCurrency);
                                addressArray.add(map);
                            }
                            Utility.debugger("jvs list size..." + addressArray.size());
                            // The parsed rows are inserted and then read back through dbQuery, so
                            // currencies reflects the table rather than the raw response.
                            dbInsert.insertCurrencyNew(mainActivity,addressArray);
                            currencies= dbQuery.getCurrencies(mainActivity);
                            Utility.debugger("jvs mGetCurrencyDetails new...." + currencies.size());
                            if (currencies != null && currencies.size() > 0) {
                                for (int i = 0; i < currencies.size(); i++) {
                                    // Names are appended to currencyNames without clearing it
                                    // first.
                                    currencyNames.add(currencies.get(i).getCurrency_name() + " (" + currencies.get(i).getCurrency() + ")");
                                }
                            }
                            // mStringCurrency is the code saved in preferences, not a value from
                            // the downloaded list.
                            mTextViewCurrency.setText("(" + mStringCurrency + ")");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
