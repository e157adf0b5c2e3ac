/*
 * Loads the signed-in user's profile from a web service, shows it in an editable form, and sends
 * the edited values back to update the profile. onCreateView builds the form, reads feature flags
 * from shared preferences and starts a background fetch; when that fetch returns, displayUserData
 * fills the fields and shows or hides the optional sections. Tapping country or phone code opens a
 * searchable list dialog; the row click handlers write the chosen values into the fragment's
 * string fields. Saving copies the form into the same fields, validates them and runs a second
 * loader whose executor posts them. Both executors store their reply in the shared
 * serverResponseVO field, which the loader callbacks then read.
 */
package com.fendano.OJASOnline.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCountryData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetStateData;
import com.fendano.OJASOnline.comman.services.webservice.FetchUpdateUserProfileService;
import com.fendano.OJASOnline.comman.services.webservice.FetchViewProfileService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.ui.KeyboardUtils;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the click listener for the save button and as the TextWatcher for the search box in both
 * picker dialogs, so one callback set serves several views.
 */
public class FragmentUpdateProfile extends NonCartFragment implements
        OnClickListener ,TextWatcher
{
    private View fragmentView = null;
    private MainActivity mainActivity;

    public static final String FRAGMENT_ID = "15";
    /**
     * Returns the MIME type guessed from the URL's file extension, or null when no extension or
     * mapping is found.
     */
    public static String getFileType(String url){
        String type = null;
        // For a URL ending in "cert.pdf" the extension is "pdf", which the singleton map turns
        // into "application/pdf"; a URL with no extension yields null and skips the lookup.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    extension);
        }

        return type;
    }
    /**
     * mTextViewCountry and mEditTextPhoneCode are EditTexts, but they open picker dialogs on tap
     * rather than taking typed input.
     */
    private EditText mEditTextPhoneCode,mEditTextEmail,mEditTextFirstName,mEditTextLastName,mEditTextCompanyName,mEditTextAddressOne,mEditTextAddressTwo,mEditTextZipcode,
            mEditTextMobile,mEditTextContact,mTextViewCountry,mEditTextState,mEditTextStateEditable,mEditTextCity,mEditTextResaleID,mEditTextSalesRep,mEditTextHelpUS;
    TextView saveTextView;
    View viewLast;

    /**
     * Snapshot of the form taken in onClick just before saving, plus the country and state ids and
     * codes set by the pickers and the SIM fallback; the update executor and the success handler
     * read these fields instead of the views.
     */
    private String mStringPhoneCode = "",mStringFirstName="",mStringLastName="",mStringCompanyName="",mStringAddressOne="",mStringAddressTwo="",
            mStringZipcode="",mStringMobile="",mStringContact="",mStringCountry = "",mStringCountryID="", mStringCountryCode2 ="",mStringCountryStatus="",mStringCountryCode3="",
            mStringState = "",mStringStateID = "",mStringCity="";

    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;

    private MyBaseAdapter mBaseAdapter;
    private PhoneCodeAdapter mPhoneCodeAdapter;
    private DBService dbService;
    private ServerResponseVO serverResponseVO;
    /**
     * Feature flags read from shared preferences in onCreateView; an empty string or "0" hides the
     * matching section in displayUserData, and any other value shows it.
     */
    private String mStringEnableCompanyName="";
    private String mStringEnableresaleID="";
    private String mStringEnableResaleCerti="";
    private String mStringEnableSalesRep="";
    private String mStringEnableHelpUS="";

    /**
     * countryList and phoneCodeList feed the picker adapters, and countryNames and phoneCodeNames
     * hold their names in the same order.
     */
    ArrayList<GetCountryData.CountryDetail> countryList;
    ArrayList<String> countryNames;
    ArrayList<GetStateData.StateDetail> stateList;

    ArrayList<GetPhoneCodeData.PhonecodeDetail> phoneCodeList;
    ArrayList<String> stateNames,phoneCodeNames;

    TextInputLayout firstNameLayout,lastNameLayout,emailLayout,companyNameLayout,phoneNumberLayout,resaleIdLayout,salesRepLayout,
    helpUsLayout,addressOneLayout,addressTwoLayout,countryLayout,phoneCodeLayout;
    TextView certificateTextView;
    ListView countryListView;
    Dialog dialog;
    TextView dialogTitleTextView;
    EditText countrySearchEditText;
    /**
     * Prefix placed before a PDF certificate URL so the PDF opens through a web document viewer.
     */
    String docsViewerUrl ="https://docs.google.com/viewer?url=";
    LinearLayout certificateLayout;
    RelativeLayout topLayout;
    SharedPreferences phoneCodePrefs;
    /**
     * Signup flags that decide whether the two address-line inputs are shown, using the same
     * empty-or-"0" rule as the other flags.
     */
    String signupAddress1="",signupAddress2="";
    public SharedPreferences mSharedPreferencesZopimKey;
    /**
     * Position last picked in the phone-code dialog; it is saved to phoneCodePrefs and read back
     * with -1 as the default when nothing has been stored.
     */
    int selectedPhoneCodeIndex = 0;

    private SharedPreferences.Editor mEditorSlecetedItem;
    /**
     * ISO country code from the SIM, filled only when the profile has no phone code and the SIM is
     * ready.
     */
    String simCountryIso ="";


    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Opens the user's resale certificate in a new fragment: a PDF goes through the document
     * viewer, and any other file type is loaded directly in a form web view. Without internet
     * access only a snackbar is shown.
     */
    public void getResaleCertificateClick()
    {
        if (!mCommonHelper.check_Internet(getActivity())) {

            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                    .show(mainActivity);
            return;
        }
        Utility.debugger("jvs in clickkk....");

        // An empty certificate URL means there is nothing to open, so only the debug log in the
        // else branch runs.
        if(!mGetLoginData.getData().getUser().getResale_certificate().equalsIgnoreCase(""))
        {
            Utility.debugger("jvs in if....");

            String fileType = getFileType(mGetLoginData.getData().getUser().getResale_certificate());
            // The null check is needed because getFileType returns null for URLs without a known
            // extension; those fall through to the web view branch.
            if(fileType != null && fileType.equalsIgnoreCase("application/pdf"))
            {
                FragmentWebviewPDF fragmentWebviewPDF = new FragmentWebviewPDF();
                Bundle bundleMe = new Bundle();
                bundleMe.putString(Tags.URL_GENERAL, docsViewerUrl + mGetLoginData.getData().getUser().getResale_certificate());
                fragmentWebviewPDF.setArguments(bundleMe);
                mainActivity.addFragment(fragmentWebviewPDF, true, 4097, FragmentWebviewPDF.class.getName());
            }else
            {
                // The certificate URL is passed under the app-name string used as the bundle key,
                // which is the key this code hands to FragmentFormWebview.
                FragmentFormWebview fragment = new FragmentFormWebview();
                    Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getResale_certificate());
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, 4097,
                        FragmentFormWebview.class.getName());
            }
        }else
        {
            Utility.debugger("jvs in else....");
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated first, then mGetLanguage is replaced with the cached language data
        // so that every hint below uses the translated strings.
        fragmentView = inflater.inflate(R.layout.fragment_add_address_temp_profile,
                container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        topLayout = (RelativeLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_linear_top);
        mEditTextStateEditable = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_state_editable);
        mEditTextEmail = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_email_id);
        emailLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_email);
        emailLayout.setHint(mGetLanguage.getEmail());

        TextInputLayout stateLayout = (TextInputLayout)fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_state);

        firstNameLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_first_name);
        firstNameLayout.setHint(mGetLanguage.getFirstnamemandatory());

        lastNameLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_last_name);
        lastNameLayout.setHint(mGetLanguage.getLastnamemandatory());

        phoneCodeLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_textinput_phone_code);
        phoneCodeLayout.setHint(mGetLanguage.getCode());
        phoneNumberLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_signup_input_phone_number);
        phoneNumberLayout.setHint(mGetLanguage.getContactnumbermandatory());

        companyNameLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_company_name);
        companyNameLayout.setHint(mGetLanguage.getCompanyname());

        countryLayout= (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_country);
        countryLayout.setHint(mGetLanguage.getCountry());

        TextInputLayout cityLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_state_editable);
        resaleIdLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_resaleid);
        resaleIdLayout.setHint(mGetLanguage.getResaleid());

        salesRepLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_sales_representative);
        salesRepLayout.setHint(mGetLanguage.getSalesrepresentative());

        helpUsLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_helptoserve);
        helpUsLayout.setHint(mGetLanguage.getHelpusserveyoubest());

        addressOneLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_address_line_one);
        addressTwoLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_input_layout_address_line_two);
        certificateTextView = (TextView) fragmentView.findViewById(R.id.fragment_add_address_profile_textview_certificate);
        // Wraps the translated label in <u> so Html.fromHtml shows it underlined, like a link.
        String title="<u>"+mGetLanguage.getViewresalecertificate()+"</u>";
        certificateTextView.setText(Html.fromHtml(title));




        mEditTextFirstName = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_first_name);
        mEditTextLastName = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_last_name);
        mEditTextCompanyName = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_company_name);
        mEditTextAddressOne = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_address_line_one);
        mEditTextAddressTwo = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_address_line_two);
        mEditTextZipcode = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_zipcode);
        mEditTextMobile = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_mobile);
        mEditTextContact = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_contact);
        mTextViewCountry = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_textview_country);
        mEditTextState = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_state);
        mEditTextCity = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_city);
        mEditTextResaleID = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_resaleid);
        mEditTextSalesRep = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_sales_representative);
        mEditTextHelpUS = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_helptoserve);
        certificateLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_add_address_profile_linear_certificate);
        TextView certificateTextViewValue = (TextView) fragmentView.findViewById(R.id.fragment_add_address_profile_textview_certificate_value);


        saveTextView = (TextView) fragmentView.findViewById(R.id.fragment_add_address_profile_textview_save);
        mEditTextPhoneCode = (EditText) fragmentView.findViewById(R.id.fragment_add_address_profile_edittext_phone_code);
        viewLast = fragmentView.findViewById(R.id.fragment_add_address_profile_viewlast);

        saveTextView.setHint(mGetLanguage.getUpdate());
        saveTextView.setOnClickListener(this);
        // The optional-field flags and the address-line flags come from this preference file and
        // are applied later, when displayUserData runs.
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        mStringEnableCompanyName = mSharedPreferencesZopimKey.getString("enable_companyname", "");
        mStringEnableSalesRep = mSharedPreferencesZopimKey.getString("enable_salesrepresentative", "");
        mStringEnableHelpUS = mSharedPreferencesZopimKey.getString("enable_helpus", "");
        mStringEnableresaleID = mSharedPreferencesZopimKey.getString("enable_resaleid", "");
        mStringEnableResaleCerti = mSharedPreferencesZopimKey.getString("enable_resaleidcertificate", "");
        signupAddress1 =mSharedPreferencesZopimKey.getString("signup_address1","");
        signupAddress2 =mSharedPreferencesZopimKey.getString("signup_address2","");
        Log.v("log_tag","Data "+signupAddress1);

        // Cached login data is loaded first because loadUserProfileData needs the user id from it
        // to build its request.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        countryList = CommonClass.GetCountryAllData(mainActivity);

        // Starts the asynchronous profile fetch; the fields are filled later in that loader's
        // onLoadFinished, not here.
        setUserData();
        phoneCodePrefs = mainActivity.getSharedPreferences(
                "SHARED_PREFRENCE_PHONE_CODE_SLECTED", 0);
        // -1 is returned when no phone-code choice has been saved yet.
        selectedPhoneCodeIndex = phoneCodePrefs.getInt("", -1);
        mEditorSlecetedItem = phoneCodePrefs.edit();
        phoneCodeList = dbService.getPhonecodes(mainActivity);
        // Names are appended to the lists created in onCreate, so calling this again on a
        // recreated view adds the names again.
        if(phoneCodeList!=null && phoneCodeList.size()>0)
        {
            for(int i=0;i<phoneCodeList.size();i++)
            {

                phoneCodeNames.add(phoneCodeList.get(i).getName());
            }
        }

        // countryList was replaced just above by the shared country data, so these names follow
        // that list's order.
        if(countryList!=null && countryList.size()>0)
        {
            for (int i=0;i<countryList.size();i++)
            {
                countryNames.add(countryList.get(i).getName());
            }
        }

        // The underlined label and the layout around it both open the certificate, which gives the
        // user a larger tap area.
        certificateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getResaleCertificateClick();
            }
        });
        certificateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getResaleCertificateClick();
            }
        });
        // The country picker needs internet access; without it a snackbar is shown and the dialog
        // is not opened.
        mTextViewCountry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {

                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                    return;
                }

                DialogCountry();
            }
        });
        mEditTextPhoneCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {

                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                    return;
                }
                DialogPhoneCode();
            }
        });
        // viewLast is shown only while the soft keyboard is visible and is removed (GONE) when the
        // keyboard hides.
        KeyboardUtils.addKeyboardToggleListener(mainActivity, new KeyboardUtils.SoftKeyboardToggleListener()
        {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible)
            {
                if(isVisible)
                {
                    viewLast.setVisibility(View.VISIBLE);
                }else
                {
                    viewLast.setVisibility(View.GONE);
                }
            }
        });
        ClickGuard.guard(mTextViewCountry);
        ClickGuard.guard(mEditTextPhoneCode);
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to MainActivity, so this fragment can only be attached to that
        // activity; its views and addFragment are used throughout.
        mainActivity = (MainActivity) getActivity();

        // These helpers are created here, before onCreateView, because onCreateView uses
        // mPostParseGet and dbService right away.
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLoginData = new GetLoginData();
        dbService = new DBService();
        new GetStateData();
        // Empty lists are created so that the name loops and the adapters never get null;
        // countryList and phoneCodeList are replaced later with loaded data.
        stateList = new ArrayList<GetStateData.StateDetail>();
        stateNames = new ArrayList<>();
        countryList = new ArrayList<>();
        countryNames = new ArrayList<>();
        phoneCodeNames = new ArrayList<>();


        phoneCodeList = new ArrayList<>();

        // Empty language object used until onCreateView loads the cached translations.
        mGetLanguage = new GetLanguageData.GetLanguage();
    }
    /**
     * Builds a new untitled dialog with a search box and a list of all phone codes; picking a row
     * fills the phone-code field and closes the dialog.
     */
    public void DialogPhoneCode() {
        dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_country);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        countrySearchEditText = (EditText) dialog.findViewById(R.id.dialog_country_autocomplettext);
        // The fragment itself watches the search box; onTextChanged passes each edit to the
        // adapter filters.
        countrySearchEditText.addTextChangedListener(this);
        countryListView = (ListView) dialog.findViewById(R.id.dialog_country_listview);

        dialogTitleTextView = (TextView) dialog.findViewById(R.id.dialog_country_title);
        dialogTitleTextView.setText(mGetLanguage.getChoosecountry());
        // The adapter wraps phoneCodeList directly, so every search starts from the full list
        // loaded in onCreateView.
        mPhoneCodeAdapter = new PhoneCodeAdapter(mainActivity, R.layout.row_title, phoneCodeList);
        countryListView.setAdapter(mPhoneCodeAdapter);

        dialog.show();
    }
    /**
     * Same dialog layout as the phone-code picker, but over countryList; picking a row sets the
     * country name, id and ISO codes.
     */
    public void DialogCountry() {
        dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_country);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

         countrySearchEditText = (EditText) dialog.findViewById(R.id.dialog_country_autocomplettext);
        countrySearchEditText.addTextChangedListener(this);
         dialogTitleTextView = (TextView) dialog.findViewById(R.id.dialog_country_title);
        dialogTitleTextView.setText(mGetLanguage.getChoosecountry());
        countryListView = (ListView) dialog.findViewById(R.id.dialog_country_listview);

        // A new adapter is made each time the dialog opens, so an earlier search does not carry
        // over into the next one.
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_title, countryList);
        countryListView.setAdapter(mBaseAdapter);

        dialog.show();
    }

    /**
     * Shows a single-choice dialog of state names; the tapped index is used to read the same
     * position from stateList, so stateNames and stateList must hold the same states in the same
     * order.
     */
    public void DialogState() {

        CharSequence charSequenceItems[] = stateNames.toArray(new CharSequence[stateNames.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        // -1 means no item is checked when the dialog opens.
        builder.setSingleChoiceItems(charSequenceItems, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The picked state's name and region id are both kept, because the update
                        // request sends the id as well as the name.
                        mStringState = stateList.get(which).getName();
                        mStringStateID = stateList.get(which).getRegion_id();

                        mEditTextState.setText(mStringState);

                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Runs onResumeData each time the fragment resumes so the activity's toolbar controls are
     * visible on this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }
    /**
     * Makes the activity's options bar, search icon and toolbar visible, skipping any that are
     * still null.
     */
    public void onResumeData()
    {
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
    /**
     * Fills the form from mGetLoginData after a successful profile fetch and shows or hides the
     * optional sections based on the preference flags. It also picks a phone code and country from
     * the SIM when the profile has no phone code.
     */
    public void displayUserData()
    {
        // The top layout is made visible here, once there is profile data to show.
        topLayout.setVisibility(View.VISIBLE);

        //Company Layout
        if(mStringEnableCompanyName.equalsIgnoreCase("") || mStringEnableCompanyName.equalsIgnoreCase("0")){

            // Example: enable_companyname "1" shows the company field, while "" or "0" hides it;
            // each section below follows the same rule.
            companyNameLayout.setVisibility(View.GONE);
        }else
        {
            companyNameLayout.setVisibility(View.VISIBLE);
        }
        //Resale id
        if(mStringEnableresaleID.equalsIgnoreCase("") || mStringEnableresaleID.equalsIgnoreCase("0")){

            resaleIdLayout.setVisibility(View.GONE);
        }else
        {
            resaleIdLayout.setVisibility(View.VISIBLE);
        }
        //Resale Certificate
        if(mStringEnableResaleCerti.equalsIgnoreCase("") || mStringEnableResaleCerti.equalsIgnoreCase("0")){

            certificateLayout.setVisibility(View.GONE);
        }else
        {
            // The certificate row needs both the flag and a non-empty certificate URL, because
            // getResaleCertificateClick has nothing to open otherwise.
            if(!mGetLoginData.getData().getUser().getResale_certificate().equalsIgnoreCase(""))
            {
                certificateLayout.setVisibility(View.VISIBLE);
            }else
            {
                certificateLayout.setVisibility(View.GONE);
            }

        }
        //Help Us
        if(mStringEnableHelpUS.equalsIgnoreCase("") || mStringEnableHelpUS.equalsIgnoreCase("0")){

            helpUsLayout.setVisibility(View.GONE);
        }else
        {
            helpUsLayout.setVisibility(View.VISIBLE);
        }
        //Sales Rep
        if(mStringEnableSalesRep.equalsIgnoreCase("") || mStringEnableSalesRep.equalsIgnoreCase("0")){

            salesRepLayout.setVisibility(View.GONE);
        }else
        {
            salesRepLayout.setVisibility(View.VISIBLE);
        }

        //Address one
        if(signupAddress1.equalsIgnoreCase("") || signupAddress1.equalsIgnoreCase("0")){

            addressOneLayout.setVisibility(View.GONE);
        }else
        {
            addressOneLayout.setVisibility(View.VISIBLE);
        }
        //Address two
        if(signupAddress2.equalsIgnoreCase("") || signupAddress2.equalsIgnoreCase("0")){

            addressTwoLayout.setVisibility(View.GONE);
        }else
        {
            addressTwoLayout.setVisibility(View.VISIBLE);
        }


        // Every text field is filled from the user record; the state name goes into both the
        // picker field and the editable state field.
        mEditTextFirstName.setText(mGetLoginData.getData().getUser().getApp_user_firstname());
        mEditTextLastName.setText(mGetLoginData.getData().getUser().getApp_user_lastname());
        mEditTextEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
        mEditTextAddressOne.setText(mGetLoginData.getData().getUser().getApp_user_address1());
        mEditTextAddressTwo.setText(mGetLoginData.getData().getUser().getApp_user_address2());
        mEditTextZipcode.setText(mGetLoginData.getData().getUser().getApp_user_zip_id());
        mEditTextMobile.setText(mGetLoginData.getData().getUser().getApp_user_mobileno());
        mEditTextContact.setText(mGetLoginData.getData().getUser().getApp_user_contactno());
        mEditTextCompanyName.setText(mGetLoginData.getData().getUser().getApp_user_company_name());
        mEditTextState.setText(mGetLoginData.getData().getUser().getApp_user_state_name());
        mEditTextStateEditable.setText(mGetLoginData.getData().getUser().getApp_user_state_name());
        mEditTextCity.setText(mGetLoginData.getData().getUser().getApp_user_city_id());
        mEditTextResaleID.setText(mGetLoginData.getData().getUser().getResale_id());
        mEditTextSalesRep.setText(mGetLoginData.getData().getUser().getSales_representative_title());
        mEditTextHelpUS.setText(mGetLoginData.getData().getUser().getHelp_us_title());
        mTextViewCountry.setText(mGetLoginData.getData().getUser().getCountry_name());
        // A stored code is always shown with a leading "+": "+44" is shown as it is, and "44"
        // becomes "+44".
        if(!mGetLoginData.getData().getUser().getPhone_code().equalsIgnoreCase("")) {
            if (mGetLoginData.getData().getUser().getPhone_code().startsWith("+"))
            {
                mEditTextPhoneCode.setText(mGetLoginData.getData().getUser().getPhone_code());
            } else {
                String phoneCode = "+"+mGetLoginData.getData().getUser().getPhone_code();
                mEditTextPhoneCode.setText(phoneCode);
            }
        }else
        {
            // No stored phone code: fall back to the SIM's country
            TelephonyManager telephonyManager = ((TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE));
            // With no stored phone code, the SIM state decides the fallback; only SIM_STATE_READY
            // changes any field, and every other state just logs.
            int simState = telephonyManager.getSimState();

            switch (simState)
            {
                case TelephonyManager.SIM_STATE_ABSENT:
                    Utility.debugger("jvs SIM_STATE_ABSENT");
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
                    // getSimCountryIso gives a two-letter code, which is compared without regard
                    // to case against each phone-code entry and each country's ISO-2 code.
                    simCountryIso = ((TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
                    Utility.debugger("jvs >>> country code..." + simCountryIso);
                    if(!simCountryIso.equalsIgnoreCase(""))
                    {
                        // The loop does not stop on a match, so if several entries share the code,
                        // the last match sets the field.
                        for(int i=0;i<phoneCodeList.size();i++)
                        {
                            if(phoneCodeList.get(i).getCode().equalsIgnoreCase(simCountryIso))
                            {
                                mEditTextPhoneCode.setText("+"+phoneCodeList.get(i).getPhone_code());
                            }
                        }
                    }

                    // The country is filled from the SIM only when the profile has no country
                    // name, so a country the user saved is never overwritten.
                    for (int i=0;i<countryList.size();i++)
                    {
                        if(mGetLoginData.getData().getUser().getCountry_name().equalsIgnoreCase("")
                                && !simCountryIso.equalsIgnoreCase("")
                                && simCountryIso.equalsIgnoreCase(countryList.get(i).getIso2_code())) {
                            mTextViewCountry.setText(countryList.get(i).getName());
                            mStringCountryID = countryList.get(i).getCountry_id();
                            mStringCountry = countryList.get(i).getName();
                            mStringCountryCode2 = countryList.get(i).getIso2_code();
                            mStringCountryCode3 = countryList.get(i).getIso3_code();
                        }
                    }


                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    Utility.debugger("jvs SIM_STATE_UNKNOWN");
                    break;
            }
        }
        // A non-empty country id from the profile replaces any id set by the SIM match above.
        if (!"".equals(mGetLoginData.getData().getUser().getApp_user_country_id())) {
            mStringCountryID = mGetLoginData.getData().getUser().getApp_user_country_id();
        }
        // The state id is always taken from the profile, so a save without picking a state sends
        // the stored id again.
        mStringStateID = mGetLoginData.getData().getUser().getApp_user_state_id();
        emailLayout.setVisibility(View.VISIBLE);

    }
    /**
     * Also restores the activity's toolbar controls when this hook runs.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * The internet check comes first, so any click sent to this listener while offline only shows
     * the snackbar.
     */
    @Override
    public void onClick(View v) {
        if (!mCommonHelper.check_Internet(mainActivity)) {

            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                    .show(mainActivity);
            return;
        }
        // Trimmed values are copied into the fields before validation, because the update executor
        // reads these fields rather than the views.
        if (v.getId() == R.id.fragment_add_address_profile_textview_save) {

            mStringFirstName= mEditTextFirstName.getText().toString().trim();
            mStringLastName= mEditTextLastName.getText().toString().trim();
            mStringCompanyName= mEditTextCompanyName.getText().toString().trim();
            mStringAddressOne= mEditTextAddressOne.getText().toString().trim();
            mStringAddressTwo= mEditTextAddressTwo.getText().toString().trim();
            mStringZipcode= mEditTextZipcode.getText().toString().trim();
            mStringMobile= mEditTextMobile.getText().toString().trim();
            mStringCountry= mTextViewCountry.getText().toString().trim();
            mStringPhoneCode= mEditTextPhoneCode.getText().toString().trim();
            mStringCity= mEditTextCity.getText().toString().trim();
            mStringContact= mEditTextContact.getText().toString().trim();
            mStringState= mEditTextState.getText().toString().trim();

            // Checks run in order: first name, last name, mobile present, mobile length, country.
            // The first one that fails shows its message and stops the save; the other fields are
            // not required.
            if (mStringFirstName.isEmpty()) {
                Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields())
                        .show(mainActivity);
                return;
            } else if (mStringLastName.isEmpty()) {
                Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields())
                        .show(mainActivity);
                return;

            }else if (mStringMobile.isEmpty()) {
                Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields())
                        .show(mainActivity);
                return;

            }else if (mStringMobile.length()<10) {
                // A mobile number with fewer than 10 characters after trimming is rejected, for
                // example "98765" (5 characters).
                Snackbar.with(mainActivity).text(mGetLanguage.getValidmobilenumber())
                        .show(mainActivity);
                return;

            }else if (mStringCountry.isEmpty()) {
                Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields())
                        .show(mainActivity);
                return;

            }
            // Runs only when every check above has passed.
            updateUserProfile();

        }
    }
    /**
     * Posts the edited profile through a loader. On success it updates and saves the cached login
     * data, updates the title, shows the server message and closes the screen.
     */
    public void updateUserProfile() {

        // Uses loader id 0, the same id as the profile fetch; restartLoader drops any earlier
        // loader with that id and creates a new one from onCreateLoader.
        getLoaderManager().restartLoader(
                0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                        UpdateUserProfileExecutor profileExecutor = new UpdateUserProfileExecutor(
                                mainActivity, null);

                        return new LoaderTask<TaskExecutor>(mainActivity,
                                profileExecutor);
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> arg0) {

                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader,
                                               TaskExecutor executor) {
                        // Results that arrive after the fragment has been detached are ignored, so
                        // no views or activity calls are touched in that case.
                        if (FragmentUpdateProfile.this.isAdded()) {
                            // The finished loader is destroyed so that the next save creates a new
                            // request instead of reusing this result.
                            getLoaderManager().destroyLoader(0);
                            // The network and other-error flags on mPostParseGet are checked
                            // before the response, so a failed call shows a connection message
                            // even if serverResponseVO holds a value.
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                                        .show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {

                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                                        .show(mainActivity);
                            } else {
                                if (serverResponseVO != null) {

                                    if (serverResponseVO.getStatus() != null) {

                                        // Status "1" means success; any other non-null status
                                        // shows the server's message, and a null response or
                                        // status shows nothing.
                                        if (serverResponseVO.getStatus()
                                                .equalsIgnoreCase("1")) {
                                            // A Handler made with no arguments is tied to the
                                            // current thread's looper, so the cache update runs in
                                            // a later message on this thread rather than inside
                                            // the loader callback.
                                            final Handler handler = new Handler() {
                                                @Override
                                                public void handleMessage(Message msg) {

                                                    if (msg.what == 1) {

                                                        // Copies the values that were sent into the cached
                                                        // user record so other screens read the updated
                                                        // profile without a new fetch.
                                                        mGetLoginData.getData().getUser().setApp_user_firstname(mStringFirstName);
                                                        mGetLoginData.getData().getUser().setApp_user_lastname(mStringLastName);
                                                        mGetLoginData.getData().getUser().setApp_user_address1(mStringAddressOne);
                                                        mGetLoginData.getData().getUser().setApp_user_address2(mStringAddressTwo);
                                                        mGetLoginData.getData().getUser().setApp_user_zip_id(mStringZipcode);
                                                        mGetLoginData.getData().getUser().setApp_user_mobileno(mStringMobile);
                                                        mGetLoginData.getData().getUser().setApp_user_contactno(mStringContact);
                                                        mGetLoginData.getData().getUser().setApp_user_company_name(mStringCompanyName);
                                                        mGetLoginData.getData().getUser().setCountry_name(mStringCountry);
                                                        mGetLoginData.getData().getUser().setApp_user_state_name(mStringState);
                                                        mGetLoginData.getData().getUser().setApp_user_city_id(mStringCity);
                                                        mGetLoginData.getData().getUser().setApp_user_country_id(mStringCountryID);
                                                        mGetLoginData.getData().getUser().setCountry_code_iso_2(mStringCountryCode2);
                                                        mGetLoginData.getData().getUser().setCountry_code_iso_3(mStringCountryCode3);
                                                        mGetLoginData.getData().getUser().setCountry_status(mStringCountryStatus);
                                                        mGetLoginData.getData().getUser().setApp_user_state_id(mStringStateID);
                                                        mGetLoginData.getData().getUser().setPhone_code(mStringPhoneCode);
                                                        // Saves the changed login object and then shows the
                                                        // new first name in the activity title.
                                                        mPostParseGet.setUserDataObj(mainActivity, mGetLoginData);
                                                        mainActivity.mTextViewTitleName.setText(mGetLoginData.getData().getUser().getApp_user_firstname());

                                                        // A second posted message shows the server's message
                                                        // and goes back, so this happens only after the
                                                        // cache update above has finished.
                                                        new Handler() {
                                                            @Override
                                                            public void handleMessage(Message msg) {

                                                                if (msg.what == 1) {

                                                                    Snackbar.with(mainActivity).text(serverResponseVO.getMsg())
                                                                            .show(mainActivity);
                                                                    mainActivity.onBackPressed();

                                                                }
                                                            }
                                                        }.sendEmptyMessage(1);

                                                    }
                                                }
                                            };
                                            handler.sendEmptyMessage(1);

                                        } else {

                                            // A non-success status shows the server's own message,
                                            // and the form stays open for editing.
                                            Snackbar.with(mainActivity).text(serverResponseVO.getMsg())
                                                    .show(mainActivity);
                                        }
                                    }
                                }

                            }
                        }

                    }
                });
    }
    /**
     * Entry point used by onCreateView; it only starts the profile fetch.
     */
    public void setUserData()
    {

        loadUserProfileData();
    }
    /**
     * Fetches the profile for the cached user id. On status "1" it saves the returned data,
     * reloads mGetLoginData from the cache and fills the form; on errors it shows a snackbar.
     */
    public void loadUserProfileData() {

        getLoaderManager().restartLoader(
                0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                        ViewUserProfileExecutor profileExecutor = new ViewUserProfileExecutor(
                                mainActivity, null);

                        return new LoaderTask<TaskExecutor>(mainActivity,
                                profileExecutor);
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> arg0) {

                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader,
                                               TaskExecutor executor) {
                        if (FragmentUpdateProfile.this.isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet())
                                        .show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {

                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver())
                                        .show(mainActivity);
                            } else {
                                if (serverResponseVO != null) {

                                    if (serverResponseVO.getStatus() != null) {

                                        if (serverResponseVO.getStatus()
                                                .equalsIgnoreCase("1")) {
                                            // The reply is saved first and then read back through
                                            // getUserDataObj, so the form shows the data in the
                                            // same form other screens read from the cache.
                                            mPostParseGet.setUserDataObjs(mainActivity, serverResponseVO.getData());
                                            mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
                                            displayUserData();

                                        } else {

                                            Snackbar.with(mainActivity).text(serverResponseVO.getMsg())
                                                    .show(mainActivity);
                                        }
                                    }
                                }

                            }
                        }

                    }
                });
    }

    /**
     * Background task for saving; it does not return a result but stores the server reply in
     * serverResponseVO, which onLoadFinished reads.
     */
    public class UpdateUserProfileExecutor extends TaskExecutor {

        protected UpdateUserProfileExecutor(Context cntx, Bundle bndl) {
            super(cntx, bndl);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchUpdateUserProfileService updateUserProfileService = new FetchUpdateUserProfileService();
                // Sends the user id from the cached login data together with the name, address,
                // mobile, country and id, state and id, city, zip, company, contact and phone code
                // captured in onClick.
                serverResponseVO = updateUserProfileService.fetchUpdateUserProfileInfo(mainActivity,
                        AllURL.NEW_CRM1_URL+Tags.UpdateUserProfileWebserviceNew,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mStringFirstName,
                        mStringLastName,
                        mStringAddressOne,
                        mStringAddressTwo,
                        mStringMobile,
                        mStringCountry,
                        mStringCountryID,
                        mStringState,
                        mStringStateID,
                        mStringCity,
                        mStringZipcode,
                        mStringCompanyName,
                        mStringContact,
                        mStringPhoneCode);
            } catch (Exception e) {
                // If the call throws, the response is cleared, so onLoadFinished shows no message
                // unless an error flag was set.
                serverResponseVO = null;
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Background task for the profile fetch; like the update task, it stores its reply in
     * serverResponseVO and returns null.
     */
    public class ViewUserProfileExecutor extends TaskExecutor {

        protected ViewUserProfileExecutor(Context cntx, Bundle bndl) {
            super(cntx, bndl);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchViewProfileService viewUserProfileService = new FetchViewProfileService();
                serverResponseVO = viewUserProfileService.fetchViewProfileInfo(mainActivity,
                        AllURL.NEW_CRM1_URL+Tags.ViewUserProfileWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id());
            } catch (Exception e) {
                // If this call throws, serverResponseVO keeps whatever value it had before.
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each change to the search box is sent to whichever picker adapters exist; once both dialogs
     * have been opened, both adapters receive the text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (mBaseAdapter != null) {
            mBaseAdapter.getFilter().filter(s.toString());
        }
        if(mPhoneCodeAdapter!=null)
        {
            mPhoneCodeAdapter.getFilter().filter(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    /**
     * Filters phone-code entries by name for PhoneCodeAdapter; results are built from a copy of
     * the full list, so narrowing and widening a search both work.
     */
    private class CustomFilterPhone extends Filter {

        PhoneCodeAdapter adapter;

        public CustomFilterPhone(PhoneCodeAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Utility.debugger(" filter called ");
            FilterResults results = new FilterResults();
            // The search text is lower-cased with the default locale and trimmed; an empty result
            // returns a copy of the whole list.
            String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            if (prefix == null || prefix.length() == 0) {
                ArrayList<GetPhoneCodeData.PhonecodeDetail> list = new ArrayList<>(adapter.getOriginalDataSet());
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<GetPhoneCodeData.PhonecodeDetail> list = new ArrayList<>(adapter.getOriginalDataSet());
                ArrayList<GetPhoneCodeData.PhonecodeDetail> nlist = new ArrayList<>();

                int count = list.size();
                for (int i = 0; i < count; i++) {
                    GetPhoneCodeData.PhonecodeDetail familyMember = list.get(i);
                    String value = familyMember.getName().toLowerCase(Locale.getDefault());
                    Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
                    // Matches anywhere in the name, not only at the start: the search text " IND "
                    // becomes "ind" and matches both "India" and "Indonesia", so count is 2.
                    if (value.contains(prefix)) {
                        nlist.add(familyMember);
                    }
                }
                results.values = nlist;
                results.count = nlist.size();

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Passes the matches to the adapter, which copies them into searchDataSet and
            // refreshes the list.
            adapter.setSearchDataSet(((ArrayList<GetPhoneCodeData.PhonecodeDetail>) results.values));
        }
    }

    /**
     * Phone-code list adapter with two lists: originalDataSet keeps every entry, and searchDataSet
     * holds what is currently shown. getCount and getView both read searchDataSet.
     */
    public class PhoneCodeAdapter extends ArrayAdapter<GetPhoneCodeData.PhonecodeDetail> {
        ArrayList<GetPhoneCodeData.PhonecodeDetail> originalDataSet;
        ArrayList<GetPhoneCodeData.PhonecodeDetail> searchDataSet;
        private Filter filter;

        public ArrayList<GetPhoneCodeData.PhonecodeDetail> getSearchDataSet() {
            return searchDataSet;
        }

        /**
         * Copies the filtered list so the adapter's shown list is separate from the filter's
         * results object.
         */
        public void setSearchDataSet(ArrayList<GetPhoneCodeData.PhonecodeDetail> familyMembers) {
            this.searchDataSet = new ArrayList<>(familyMembers);
            notifyDataSetChanged();
        }

        public ArrayList<GetPhoneCodeData.PhonecodeDetail> getOriginalDataSet() {
            return originalDataSet;
        }

        /**
         * Both lists start as the same list passed in; only setSearchDataSet gives searchDataSet a
         * separate copy.
         */
        public PhoneCodeAdapter(Context context, int layoutId, ArrayList<GetPhoneCodeData.PhonecodeDetail> familyMembers) {
            super(context, layoutId, familyMembers);
            this.originalDataSet = familyMembers;
            this.searchDataSet = familyMembers;
        }

        @Override
        public int getCount() {
            // Uses searchDataSet so the row count follows the current filter rather than the full
            // list given to the superclass.
            return searchDataSet.size();
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new CustomFilterPhone(this);
            }
            return filter;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
                holder = new ViewHolder();

                holder.nameTextView = (TextView) convertView.findViewById(R.id.row_name_textview_name);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameTextView.setText(searchDataSet.get(position).getName());
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position refers to searchDataSet, so after a search it points to the
                    // filtered entry shown in that row; the code is stored without "+" and shown
                    // with it.
                    mStringPhoneCode = searchDataSet.get(position).getPhone_code();
                    mEditTextPhoneCode.setText("+"+mStringPhoneCode);
                    selectedPhoneCodeIndex = position;
                    // The index is saved with commit, which writes right away; this is the value
                    // read back in onCreateView with -1 as the default.
                    mEditorSlecetedItem.putInt("", selectedPhoneCodeIndex);
                    mEditorSlecetedItem.commit();
                    dialog.dismiss();
                    mCommonHelper.hideKeyboard(mainActivity);
                }
            });
            return convertView;
        }
    }


    /**
     * Country list adapter built like PhoneCodeAdapter: originalDataSet keeps every country,
     * searchDataSet holds the shown subset, and a row tap records the country.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetCountryData.CountryDetail> {
        ArrayList<GetCountryData.CountryDetail> originalDataSet;
        ArrayList<GetCountryData.CountryDetail> searchDataSet;
        private Filter filter;

        public ArrayList<GetCountryData.CountryDetail> getSearchDataSet() {
            return searchDataSet;
        }

        public void setSearchDataSet(ArrayList<GetCountryData.CountryDetail> familyMembers) {
            this.searchDataSet = new ArrayList<>(familyMembers);
            notifyDataSetChanged();
        }

        public ArrayList<GetCountryData.CountryDetail> getOriginalDataSet() {
            return originalDataSet;
        }

        public MyBaseAdapter(Context context, int layoutId, ArrayList<GetCountryData.CountryDetail> familyMembers) {
            super(context, layoutId, familyMembers);
            this.originalDataSet = familyMembers;
            this.searchDataSet = familyMembers;
        }

        @Override
        public int getCount() {
            return searchDataSet.size();
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new CustomFilter(this);
            }
            return filter;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
                holder = new ViewHolder();

                holder.nameTextView = (TextView) convertView.findViewById(R.id.row_name_textview_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameTextView.setText(searchDataSet.get(position).getName());
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id and both ISO codes are saved along with the name, because the update
                    // request sends the id and the success handler writes the codes into the
                    // cache.
                    mStringCountryID = searchDataSet.get(position).getCountry_id();
                    mStringCountry = searchDataSet.get(position).getName();
                    mStringCountryCode2 = searchDataSet.get(position).getIso2_code();
                    mStringCountryCode3 = searchDataSet.get(position).getIso3_code();

                    mTextViewCountry.setText(mStringCountry);

                    dialog.dismiss();

                    mCommonHelper.hideKeyboard(mainActivity);

                }
            });
            return convertView;
        }
    }
    /**
     * Name filter for MyBaseAdapter with the same rules as the phone-code filter: a lower-cased,
     * trimmed "contains" match over a copy of the full country list.
     */
    private class CustomFilter extends Filter {

        MyBaseAdapter adapter;

        public CustomFilter(MyBaseAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Utility.debugger(" filter called ");
            FilterResults results = new FilterResults();
            // An empty or all-space search returns every country, which restores the full list
            // after the user clears the box.
            String prefix = constraint.toString().toLowerCase(Locale.getDefault()).trim();
            if (prefix == null || prefix.length() == 0) {
                ArrayList<GetCountryData.CountryDetail> list = new ArrayList<>(adapter.getOriginalDataSet());
                results.values = list;
                results.count = list.size();
            } else {
                ArrayList<GetCountryData.CountryDetail> list = new ArrayList<>(adapter.getOriginalDataSet());
                ArrayList<GetCountryData.CountryDetail> nlist = new ArrayList<>();

                int count = list.size();
                for (int i = 0; i < count; i++) {
                    GetCountryData.CountryDetail familyMember = list.get(i);
                    String value = familyMember.getName().toLowerCase(Locale.getDefault());
                    Utility.debugger("value: " + value + " prefix: " + prefix + " compare: " + value.contains(prefix));
                    if (value.contains(prefix)) {
                        nlist.add(familyMember);
                    }
                }
                results.values = nlist;
                results.count = nlist.size();

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Passes the matches to MyBaseAdapter, which copies them and refreshes the dialog's
            // list.
            adapter.setSearchDataSet(((ArrayList<GetCountryData.CountryDetail>) results.values));
        }
    }

    /**
     * Holds a row's name TextView so that recycled rows skip the lookup; both adapters use it.
     */
    static class ViewHolder {
        TextView nameTextView;
    }

}
