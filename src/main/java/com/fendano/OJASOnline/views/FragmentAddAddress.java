/*
 * Collects an address in a form, checks it, sends it to the address service and then stores it
 * locally. onCreateView fills the form from the edited address or, failing that, from the map
 * result, and fetches the states of any known country; picking a country clears the state and
 * fetches again. States come through StateExecutor in loader 1 and the save through
 * SaveAddressExecutor in loader 0. Each executor writes a field, mStateData or serverResponseVO,
 * that its onLoadFinished reads afterwards. On status "1", onAddressSaved writes the address to
 * the local table, records it as selected unless the screen was opened from the menu, and pops
 * this screen.
 */
package com.fendano.OJASOnline.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetCountryData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetStateData;
import com.fendano.OJASOnline.comman.services.webservice.AddSingleAddressService;
import com.fendano.OJASOnline.comman.services.webservice.EditSingleAddressService;
import com.fendano.OJASOnline.comman.services.webservice.FetchStateService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds or edits one address of the signed-in customer. Opened by FragmentChangeAddress and FragmentProductReview:
 * Tags.isFromEdit with Tags.KEY_ADDRESS_DATA (the address to edit), "fromMenu", "fromGoogleMap" with the
 * LocationDisplay result (CountryID, CountryName, StateID, StateName, Address, PostalCode, CityName).
 * The saved address goes into the local address table and, for checkout, becomes the selected one;
 * then the screen closes and the caller reads it back.
 */
public class FragmentAddAddress extends CartFragments implements View.OnClickListener {

    private View fragmentView = null;
    private MainActivity mainActivity;
    private CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    /**
     * Reply of the last save, written by SaveAddressExecutor and read in onLoadFinished and
     * onAddressSaved.
     */
    private ServerResponseVO serverResponseVO;
    private FetchStateService mFetchStateService;
    /**
     * Reply of the last state fetch, written by StateExecutor and read when that loader finishes.
     */
    private GetStateData mStateData;

    private EditText mEditTextFirstName, mEditTextLastName, mEditTextMobile, mEditTextAddressOne, mEditTextAddressTwo,
            mEditTextCity, mEditTextZipcode, mEditTextState;
    private TextView mTextViewCountry, mTextViewSave;

    private boolean isFromEdit = false, fromMenu = false, fromGoogleMap = false;
    /**
     * The address being edited. It may be null even in edit mode, so every edit path also checks
     * it.
     */
    private UserDetailsVO mAddress;
    private ArrayList<GetCountryData.CountryDetail> countryList;
    /**
     * Starts empty, so the state is typed by hand until a fetch returns states; its size decides
     * whether the state is picked or typed.
     */
    private List<GetStateData.StateDetail> stateList = new ArrayList<GetStateData.StateDetail>();
    /**
     * A country id is required to save; a state id is needed only when the country has states.
     */
    private String mStringCountryId = "", mStringCountryName = "", mStringStateId = "", mStringStateName = "";
    /**
     * Trimmed form values taken in saveAddress and then read by SaveAddressExecutor and
     * onAddressSaved; androidId goes to the edit service.
     */
    private String mStringFirstName = "", mStringLastName = "", mStringMobile = "", mStringAddressOne = "", mStringAddressTwo = "",
            mStringCity = "", mStringZipcode = "", androidId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        // Placeholder until onCreateView loads the stored language data.
        mGetLanguage = new GetLanguageData.GetLanguage();
        mFetchStateService = new FetchStateService();
        androidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Without arguments every flag stays false and mAddress stays null, so the screen adds a
        // new address.
        if (getArguments() != null) {
            isFromEdit = getArguments().getBoolean(Tags.isFromEdit, false);
            fromMenu = getArguments().getBoolean("fromMenu", false);
            fromGoogleMap = getArguments().getBoolean("fromGoogleMap", false);
            mAddress = getArguments().getParcelable(Tags.KEY_ADDRESS_DATA);
        }
        Utility.debugger("jvs add address edit..." + isFromEdit + " menu..." + fromMenu + " map..." + fromGoogleMap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_add_address, container, false);

        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // The list for the country picker; it may be null or empty, which chooseCountry handles.
        countryList = CommonClass.GetCountryAllData(mainActivity);

        TextView titleTextView = fragmentView.findViewById(R.id.fragment_add_address_textview_title);
        titleTextView.setText(isFromEdit ? mGetLanguage.getUpdate() : mGetLanguage.getAddaddress());

        mEditTextFirstName = fragmentView.findViewById(R.id.fragment_add_address_edittext_first_name);
        mEditTextLastName = fragmentView.findViewById(R.id.fragment_add_address_edittext_last_name);
        mEditTextMobile = fragmentView.findViewById(R.id.fragment_add_address_edittext_mobile);
        mEditTextAddressOne = fragmentView.findViewById(R.id.fragment_add_address_edittext_address_line_one);
        mEditTextAddressTwo = fragmentView.findViewById(R.id.fragment_add_address_edittext_address_line_two);
        mEditTextCity = fragmentView.findViewById(R.id.fragment_add_address_edittext_city);
        mEditTextZipcode = fragmentView.findViewById(R.id.fragment_add_address_edittext_zipcode);
        mTextViewCountry = fragmentView.findViewById(R.id.fragment_add_address_textview_country);
        mEditTextState = fragmentView.findViewById(R.id.fragment_add_address_edittext_state);
        mTextViewSave = fragmentView.findViewById(R.id.fragment_add_address_textview_save);

        mEditTextFirstName.setHint(mGetLanguage.getFirstnamemandatory());
        mEditTextLastName.setHint(mGetLanguage.getLastnamemandatory());
        mEditTextMobile.setHint(mGetLanguage.getMobilenumbermandatory());
        mEditTextAddressOne.setHint(getString(R.string.account_address_line_one));
        mEditTextAddressTwo.setHint(getString(R.string.account_address_line_two));
        mEditTextCity.setHint(mGetLanguage.getCity());
        mEditTextZipcode.setHint(mGetLanguage.getEnterzipcode());
        mTextViewCountry.setHint(mGetLanguage.getCountry());
        mEditTextState.setHint(getString(R.string.account_state));
        mTextViewSave.setText(mGetLanguage.getSave());

        // An edited address wins over a map result; with neither, the form starts empty.
        if (isFromEdit && mAddress != null) {
            mEditTextFirstName.setText(mAddress.getApp_user_firstname());
            mEditTextLastName.setText(mAddress.getApp_user_lastname());
            mEditTextMobile.setText(mAddress.getApp_user_mobileno());
            mEditTextAddressOne.setText(mAddress.getApp_user_address1());
            mEditTextAddressTwo.setText(mAddress.getApp_user_address2());
            // The city is kept as text in the city id field, and onAddressSaved writes it back the
            // same way.
            mEditTextCity.setText(mAddress.getApp_user_city_id());
            mEditTextZipcode.setText(mAddress.getApp_user_zip_id());
            mStringCountryId = mAddress.getApp_user_country_id();
            mStringCountryName = mAddress.getCountry_name();
            mStringStateId = mAddress.getApp_user_state_id();
            mStringStateName = mAddress.getApp_user_state_name();
        } else if (fromGoogleMap) {
            // getArguments is not null here, since fromGoogleMap can only be true when arguments
            // were given.
            mEditTextAddressOne.setText(getArguments().getString("Address", ""));
            mEditTextCity.setText(getArguments().getString("CityName", ""));
            mEditTextZipcode.setText(getArguments().getString("PostalCode", ""));
            mStringCountryId = getArguments().getString("CountryID", "");
            mStringCountryName = getArguments().getString("CountryName", "");
            mStringStateId = getArguments().getString("StateID", "");
            mStringStateName = getArguments().getString("StateName", "");
        }
        // Set even in add mode, where both values are empty strings.
        mTextViewCountry.setText(mStringCountryName);
        mEditTextState.setText(mStringStateName);

        // States are fetched only once a country id is known, either from the prefill here or
        // later from the picker.
        if (!mStringCountryId.equalsIgnoreCase("")) {
            fetchStates();
        }

        mTextViewCountry.setOnClickListener(this);
        mEditTextState.setOnClickListener(this);
        mTextViewSave.setOnClickListener(this);
        ClickGuard.guard(mTextViewCountry);
        ClickGuard.guard(mTextViewSave);
        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_add_address_textview_country:
                chooseCountry();
                break;
            case R.id.fragment_add_address_edittext_state:
                // With no states the field is focusable and typed in, so the picker is not shown.
                if (stateList.size() > 0) {
                    chooseState();
                }
                break;
            case R.id.fragment_add_address_textview_save:
                saveAddress();
                break;
            default:
                break;
        }
    }

    private void chooseCountry() {
        // Shows a no-data message instead of an empty dialog.
        if (countryList == null || countryList.size() == 0) {
            Snackbar.with(mainActivity).text(mGetLanguage.getNodataavailable()).show(mainActivity);
            return;
        }
        CharSequence[] names = new CharSequence[countryList.size()];
        for (int i = 0; i < countryList.size(); i++) {
            names[i] = countryList.get(i).getName();
        }
        new AlertDialog.Builder(mainActivity).setTitle(mGetLanguage.getChoosecountry())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, the same index in names and in countryList.
                        mStringCountryId = countryList.get(which).getCountry_id();
                        mStringCountryName = countryList.get(which).getName();
                        mTextViewCountry.setText(mStringCountryName);
                        // a new country: its states are fetched, the old state no longer holds
                        mStringStateId = "";
                        mStringStateName = "";
                        mEditTextState.setText("");
                        fetchStates();
                    }
                }).show();
    }

    private void chooseState() {
        CharSequence[] names = new CharSequence[stateList.size()];
        for (int i = 0; i < stateList.size(); i++) {
            names[i] = stateList.get(i).getName();
        }
        new AlertDialog.Builder(mainActivity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sets both the id and the name; saveAddress needs the id when the country has
                // states.
                mStringStateId = stateList.get(which).getRegion_id();
                mStringStateName = stateList.get(which).getName();
                mEditTextState.setText(mStringStateName);
            }
        }).show();
    }

    // the states of the chosen country; a country without states takes a typed state
    private void fetchStates() {
        // Loader id 1 keeps state fetches apart from the save on loader 0, and restarting it means
        // a quick second country pick starts a fresh fetch.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle arg1) {
                return new LoaderTask<TaskExecutor>(mainActivity, new StateExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                // The fragment may be gone when the reply comes; the views and the loader manager
                // are then left alone.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(1);

                    // The error flags live on the shared service object and describe its latest
                    // call.
                    if (mFetchStateService.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mFetchStateService.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    }
                    // Rebuilt on each reply, so a failed or empty fetch leaves no states and the
                    // field becomes typeable.
                    stateList = new ArrayList<GetStateData.StateDetail>();
                    if (mStateData != null && mStateData.getData() != null && mStateData.getData().getDetail() != null) {
                        stateList = mStateData.getData().getDetail();
                    }
                    // a state given by name only (LocationDisplay) takes the id of the state of that name
                    for (GetStateData.StateDetail state : stateList) {
                        // Fills the id only while it is empty, so the first case-insensitive name
                        // match wins. For example, a map StateName in lower case with no id takes
                        // the id of the first listed state with that name. An id from an edited
                        // address is kept.
                        if (mStringStateId.equalsIgnoreCase("") && state.getName().equalsIgnoreCase(mStringStateName)) {
                            mStringStateId = state.getRegion_id();
                        }
                    }
                    // Focusable only when there are no states, so the state is typed; otherwise a
                    // tap goes to onClick and opens the picker.
                    mEditTextState.setFocusable(stateList.size() == 0);
                    mEditTextState.setFocusableInTouchMode(stateList.size() == 0);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        });
    }

    private void saveAddress() {
        mStringFirstName = mEditTextFirstName.getText().toString().trim();
        mStringLastName = mEditTextLastName.getText().toString().trim();
        mStringMobile = mEditTextMobile.getText().toString().trim();
        mStringAddressOne = mEditTextAddressOne.getText().toString().trim();
        mStringAddressTwo = mEditTextAddressTwo.getText().toString().trim();
        mStringCity = mEditTextCity.getText().toString().trim();
        mStringZipcode = mEditTextZipcode.getText().toString().trim();
        // Only a typed state is read from the field; with a state list, the name set by the picker
        // or the prefill is kept.
        if (stateList.size() == 0) {
            mStringStateName = mEditTextState.getText().toString().trim();
        }

        // Checks run in order, and the first empty field shows its message and stops the save;
        // address line two is optional.
        if (mStringFirstName.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getEnterfirstname()).show(mainActivity);
        } else if (mStringLastName.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getEnterlastname()).show(mainActivity);
        } else if (mStringMobile.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getEnterphoneno()).show(mainActivity);
        } else if (mStringAddressOne.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
        } else if (mStringCity.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getEntercityname()).show(mainActivity);
        } else if (mStringZipcode.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getEnterzipcode()).show(mainActivity);
        } else if (mStringCountryId.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getChoosecountry()).show(mainActivity);
        } else if (stateList.size() > 0 && mStringStateId.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
        } else if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
        } else {
            mCommonHelper.hideKeyboard(mainActivity);
            // Loader 0 runs SaveAddressExecutor, which reads the fields captured above.
            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle arg1) {
                    return new LoaderTask<TaskExecutor>(mainActivity, new SaveAddressExecutor(mainActivity, null));
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);

                        // The server's message is shown whatever the status; only status "1"
                        // stores the address and closes the screen.
                        if (null != serverResponseVO && serverResponseVO.getStatus() != null) {
                            Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                            if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                onAddressSaved();
                            }
                        } else {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> arg0) {
                }
            });
        }
    }

    private void onAddressSaved() {
        // A new address takes the id the server returns; an edit falls back on the edited
        // address's id when the reply carries none.
        String addressId = serverResponseVO.getAddress_id() != null ? serverResponseVO.getAddress_id() : mAddress.getAddress_id();

        UserDetailsVO address = new UserDetailsVO();
        address.setQes_app_user_id(mGetLoginData.getData().getUser().getQes_app_user_id());
        address.setApp_user_firstname(mStringFirstName);
        address.setApp_user_lastname(mStringLastName);
        address.setApp_user_mobileno(mStringMobile);
        // The form has no company field, so an edit keeps the stored company and a new address
        // gets an empty one.
        address.setApp_user_company_name(isFromEdit && mAddress != null ? mAddress.getApp_user_company_name() : "");
        address.setApp_user_address1(mStringAddressOne);
        address.setApp_user_address2(mStringAddressTwo);
        address.setApp_user_city_id(mStringCity);
        address.setApp_user_zip_id(mStringZipcode);
        address.setCountry_name(mStringCountryName);
        address.setApp_user_country_id(mStringCountryId);
        address.setCountry_id(mStringCountryId);
        address.setApp_user_state_name(mStringStateName);
        address.setApp_user_state_id(mStringStateId);
        address.setAddress_id(addressId);
        // An edit keeps the default flag; a new address is stored as "0", the same value sent to
        // the add service.
        address.setIs_default(isFromEdit && mAddress != null ? mAddress.getIs_default() : "0");
        new DBService().insertAddress(mainActivity, address, addressId);

        // When opened from the menu, the address is only stored; otherwise it also becomes the
        // selected address.
        if (!fromMenu) {
            // checkout reads the selected address back from the local table
            SharedPreferences.Editor selectedAddressEditor = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, Context.MODE_PRIVATE).edit();
            // The id is stored as an int under the Tags.USER_FIRST_NAME key of the
            // selected-address preference.
            selectedAddressEditor.putInt(Tags.USER_FIRST_NAME, Integer.parseInt(addressId));
            selectedAddressEditor.commit();
        }

        // Posting runs the pop after onLoadFinished has returned, not inside the loader callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mainActivity.getSupportFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any keyboard the form left open once the screen is gone.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    /**
     * Applies the same toolbar setup as onResume when the host calls doWork.
     */
    @Override
    public void doWork() {
        onResumeData();
    }

    public void onResumeData() {
        // Hides the options bar and shows the toolbar while this form is on screen.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs inside loader 1. It fetches the states of mStringCountryId, as that field stands when
     * the task runs, into mStateData.
     */
    public class StateExecutor extends TaskExecutor {

        protected StateExecutor(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            try {
                // A failure is only logged; the outcome shows through the service's error flags
                // and the state data.
                mStateData = mFetchStateService.fetchStateData(mainActivity, mStringCountryId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Runs inside loader 0. It sends the form to the edit or add service and leaves the reply in
     * serverResponseVO.
     */
    public class SaveAddressExecutor extends TaskExecutor {

        protected SaveAddressExecutor(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            try {
                String userId = mGetLoginData.getData().getUser().getQes_app_user_id();
                // Edit mode needs both the flag and an address; otherwise a new address is added.
                if (isFromEdit && mAddress != null) {
                    // The edit call sends the edited address's id and the state name but no state
                    // id, with two empty values at the end.
                    serverResponseVO = new EditSingleAddressService().editSingleAddress(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddAddressWebservice,
                            userId, androidId, Tags.mStringGCMID, mAddress.getAddress_id(), mStringFirstName, mStringLastName,
                            mStringAddressOne, mStringAddressTwo, mStringCity, mStringStateName, mStringZipcode, mStringCountryId,
                            mStringMobile, "", "");
                } else {
                    // AddAddressInfo(email, userId, regionName, city, street, street2, company, zip, first, last, telephone, countryId, regionId, isDefault)
                    serverResponseVO = new AddSingleAddressService().addSingleAddress(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddAddressWebservice,
                            mGetLoginData.getData().getUser().getApp_user_email(), userId, mStringStateName, mStringCity, mStringAddressOne,
                            mStringAddressTwo, "", mStringZipcode, mStringFirstName, mStringLastName, mStringMobile, mStringCountryId,
                            mStringStateId, "0");
                }
            } catch (Exception e) {
                // A failure leaves serverResponseVO unchanged; onLoadFinished reports a null reply
                // as a server error.
                e.printStackTrace();
            }
            return null;
        }
    }
}
