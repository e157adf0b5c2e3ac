/*
 * Shows the signed-in user's saved addresses in a list and lets the user pick one, edit one, add a
 * new one or start an address from a map screen. Addresses come from a web service, either through
 * the GetAddressListProcess AsyncTask or through a loader running GetAddressList. Both write the
 * reply into the shared field addressResponse on a background thread, and the main thread then
 * reads it back. A status of "1" with non-null data fills the list, caches the rows through
 * DBService and shows the count. Picking a row stores its address id in a SharedPreferences file
 * and pops the back stack, while add and edit open FragmentAddAddress with a Bundle.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.DeleteAddressService;
import com.fendano.OJASOnline.comman.services.webservice.GetAllAddressService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.comman.utils.ui.LocationDisplay;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class FragmentChangeAddress extends CartFragments implements BundleInterface {

    /**
     * Public identifier for this fragment; nothing in this class reads it.
     */
    public static final String FRAGMENT_ID = "27";
    CommonHelper commonHelper;
    MainActivity mainActivity;
    ListView addressListView;
    TextView addAddressButton;
    TextView noAddressText;
    TextView totalAddressText;
    /**
     * Starts empty in onCreate, then is replaced by the list object the server reply holds, so the
     * adapter and this field point at the same list.
     */
    ArrayList<UserDetailsVO> addresses;
    GetAllAddressService getAllAddressService;
    /**
     * Written by the background task or loader and read on the main thread once it finishes; if
     * the service call throws, it keeps the value from the previous run.
     */
    ServerResponseVO addressResponse;
    ServerResponseVO deleteResponse;
    /**
     * Also supplies the isNetError and isOtherError flags that both result handlers check before
     * they look at addressResponse.
     */
    PostParseGet mPostParseGet;
    TextView googleAddressView;
    GetLanguageData.GetLanguage mGetLanguage;
    DBService dbService;
    MyBaseAdapter mBaseAdapter;
    TransparentProgressDialog progressDialog;
    Bundle arguments;
    private View fragmentView = null;
    private GetLoginData mGetLoginData;
    /**
     * Holds the singular or plural suffix that follows the address count, chosen again on each
     * load.
     */
    String savedAddressLabel = "";
    int selectedAddressId = 0;
    /**
     * Read from the "fromMenu" argument; it decides whether tapping a row selects the address, and
     * which flags the add and edit screens receive.
     */
    boolean fromMenu = false;
    /**
     * Request code for the LocationDisplay activity; onActivityResult only acts on a result
     * carrying this same code.
     */
    int locationRequestCode = 1;
    /**
     * Preferences file that keeps the chosen address id. The editor below is created once in
     * onCreateView and reused by every row click.
     */
    SharedPreferences selectedAddressPrefs;
    SharedPreferences.Editor selectedAddressPrefsEditor;

    // Creates a new instance of this fragment
    public static FragmentChangeAddress newInstance() {
        FragmentChangeAddress fragment = new FragmentChangeAddress();
        return fragment;
    }

    /**
     * Starts the AsyncTask load, which needs onCreate and onCreateView to have run first, because
     * it uses mGetLoginData and the views. It also hides the activity's options bar and shows the
     * toolbar.
     */
    @Override
    public void doWork() {
        new GetAddressListProcess().execute();

        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads addresses through loader id 0, with GetAddressList doing the network call off the main
     * thread. restartLoader discards any earlier loader under that id, so each call fetches again.
     */
    public void getAllAddresses() {
        // initialise loader
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                        GetAddressList mGetAddressList = new GetAddressList(mainActivity, null);
                        return new LoaderTask<>(mainActivity, mGetAddressList);
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                        // The result is ignored once the fragment is detached. The loader is
                        // destroyed right away so a later restartLoader starts fresh.
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);

                            // The network error flag is checked before the general error flag, so
                            // a connection problem shows only the internet message.
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                            } else {
                                // Only status "1" with data counts as success; any other status
                                // leaves the list and the empty-state text unchanged, with no
                                // message.
                                if (addressResponse != null && addressResponse.getStatus() != null && addressResponse.getStatus().equalsIgnoreCase("1") && addressResponse.getData() != null) {
                                    addresses = (ArrayList<UserDetailsVO>) addressResponse.getData();
                                    if (addresses != null && addresses.size() > 0) {
                                        noAddressText.setVisibility(View.GONE);
                                        addressListView.setVisibility(View.VISIBLE);
                                        dbService.insertAllAddress(mainActivity,addresses);
                                        // The count picks the label, for example 1 gives "1 " plus
                                        // getSavedaddress() and 3 gives "3 " plus
                                        // getSavedaddresses().
                                        savedAddressLabel = addresses.size() == 1 ? mGetLanguage.getSavedaddress() : mGetLanguage.getSavedaddresses();
                                        totalAddressText.setText(addresses.size() + " " + savedAddressLabel);
                                        mBaseAdapter = new MyBaseAdapter(
                                                mainActivity,
                                                R.layout.row_change_address, addresses);
                                        addressListView.setAdapter(mBaseAdapter);
                                    } else {
                                        noAddressText.setVisibility(View.VISIBLE);
                                        addressListView.setVisibility(View.GONE);

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> arg0) {

                    }
                });
    }

    /**
     * Handles the reply from LocationDisplay. Both the request code and RESULT_OK must match, and
     * with RESULT_OK the intent is expected to be non-null because its extras are read directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == locationRequestCode) && (resultCode == Activity.RESULT_OK)) {
            Utility.debugger("jvs Location Click....");
            String Country_Id = data.getStringExtra("CountryID");
            String Country_Name = data.getStringExtra("CountryName");
            String State_Id = data.getStringExtra("StateID");
            String address = data.getStringExtra("Address");
            String State_Name = data.getStringExtra("StateName");
            String Postal_Code = data.getStringExtra("PostalCode");
            String City_Name = data.getStringExtra("CityName");
            // Passes the seven location values under the same keys they arrived with, marked as a
            // new address from the map; fromMenu is always false here, whatever this fragment's
            // own flag is.
            Fragment mFragment = new FragmentAddAddress();
            Bundle mBundle = new Bundle();
            mBundle.putBoolean(Tags.isFromEdit, false);
            mBundle.putBoolean("fromMenu", false);
            mBundle.putBoolean("fromGoogleMap", true);
            mBundle.putString("CountryID", Country_Id);
            mBundle.putString("CountryName", Country_Name);
            mBundle.putString("StateID", State_Id);
            mBundle.putString("Address", address);
            mBundle.putString("StateName", State_Name);
            mBundle.putString("PostalCode", Postal_Code);
            mBundle.putString("CityName", City_Name);
            mFragment.setArguments(mBundle);
            mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentAddAddress.class.getName());

        }
    }


    /**
     * Runs before onCreateView, so the activity, helpers, login holder and an empty language
     * object exist by the time views are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        commonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        getAllAddressService = new GetAllAddressService();
        addresses = new ArrayList<UserDetailsVO>();
        dbService = new DBService();
        // Missing arguments leave fromMenu false, which makes rows selectable.
        arguments = getArguments();
        mGetLanguage = new GetLanguageData.GetLanguage();
        if (arguments != null) {
            fromMenu = getArguments().getBoolean("fromMenu");
        }
    }

    /**
     * Builds the view and fills in the translated labels. It also loads the stored selection,
     * wires the add and map buttons and clears any old address list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_change_address, container, false);

        // Replaces the empty language object from onCreate with the stored language data, which
        // every label and snackbar text below then uses.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        addressListView = (ListView) fragmentView.findViewById(R.id.fragment_change_address_listview);
        addAddressButton = (TextView) fragmentView.findViewById(R.id.fragment_change_address_textview_add_address);
        addAddressButton.setText(mGetLanguage.getAddaddress());
        totalAddressText = (TextView) fragmentView.findViewById(R.id.fragment_change_address_textview_total_address);
        noAddressText = (TextView) fragmentView.findViewById(R.id.fragment_change_address_textview_no_address);
        noAddressText.setText(mGetLanguage.getNoaddressfound());
        RelativeLayout relativemain = (RelativeLayout) fragmentView.findViewById(R.id.fragment_change_address_relative_main);

        // The selected address id is stored under the USER_FIRST_NAME key
        selectedAddressPrefs = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, Context.MODE_PRIVATE);
        // Defaults to 0 when no address has been chosen yet.
        selectedAddressId = selectedAddressPrefs.getInt(Tags.USER_FIRST_NAME, 0);
        selectedAddressPrefsEditor = selectedAddressPrefs.edit();

        googleAddressView = (TextView) fragmentView.findViewById(R.id.fragment_Add_Google_Address);

        // When the automation-tool flag is set, the map-based add option is hidden.
        if (Tags.bln_ISAutomationTool) {
            googleAddressView.setVisibility(View.GONE);
        }

        addAddressButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Every add, edit and select action first checks connectivity and shows the
                // internet snackbar instead when it is offline.
                if (commonHelper.check_Internet(getActivity())) {
                    // Both branches open a blank FragmentAddAddress (isFromEdit and fromGoogleMap
                    // false) and differ only in the fromMenu flag they pass on.
                    if (fromMenu) {
                        Utility.debugger("jvs Add Address");
                        Fragment mFragment = new FragmentAddAddress();
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean(Tags.isFromEdit, false);
                        mBundle.putBoolean("fromMenu", true);
                        mBundle.putBoolean("fromGoogleMap", false);
                        mFragment.setArguments(mBundle);
                        mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentAddAddress.class.getName());
                    } else {
                        Utility.debugger("jvs Add Address Data");
                        Fragment mFragment = new FragmentAddAddress();
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean(Tags.isFromEdit, false);
                        mBundle.putBoolean("fromMenu", false);
                        mBundle.putBoolean("fromGoogleMap", false);
                        mFragment.setArguments(mBundle);
                        mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentAddAddress.class.getName());
                    }
                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                }
            }
        });

        googleAddressView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Started for a result so that onActivityResult receives the picked location under
                // locationRequestCode.
                Intent intent = new Intent(getActivity(), LocationDisplay.class);
                startActivityForResult(intent, locationRequestCode);
            }
        });

        // Loads the stored login data whose user id and email the address and delete requests
        // send.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);


        // Clears the list when the view is rebuilt, so old rows do not stay before the next load
        // fills it again.
        if(addresses!=null) {
            addresses.clear();
        }


        return fragmentView;
    }

    /**
     * Stops the floating view service, hides the options bar and keeps the soft keyboard hidden
     * each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));

        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard from opening when this screen gains
        // focus.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onResume();

        Log.v("log_tag", "On Resume Data Change Address ");
    }

    /**
     * Repeats the service stop and options-bar hiding from onResume without the keyboard setting,
     * and also shows the toolbar.
     */
    public void onResumeData() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));

        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }

        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns no Bundle for any input object.
     */
    @Override
    public Bundle getBundle(Object dataObject) {
        return null;
    }

    /**
     * Holds the row's child views. It is stored as the row view's tag, so a recycled row skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        ImageView deleteImage;
        ImageView editImage;
        TextView nameView;
        TextView mobileView;
        TextView addressLineOneView;
        TextView addressLineTwoView;
        TextView countryCityView;
        LinearLayout addressLineTwoLayout;
    }

    /**
     * Binds each UserDetailsVO to a row_change_address row and attaches row, edit and delete
     * handlers.
     */
    public class MyBaseAdapter extends ArrayAdapter<UserDetailsVO> {

        /**
         * Same list object as the one passed to the constructor, which is also the list the
         * fragment field points at after a load.
         */
        ArrayList<UserDetailsVO> addresses;
        // the fragment as FragmentChangeAddressDeleteClickListener reads it
        FragmentChangeAddress fragment = FragmentChangeAddress.this;

        public MyBaseAdapter(Context context, int textViewResourceId,
                             ArrayList<UserDetailsVO> objects) {
            super(context, textViewResourceId, objects);
            this.addresses = objects;
        }

        /**
         * Row views are reused while scrolling, so every text, visibility flag and listener is set
         * again on each call; otherwise a recycled row would keep another address's values.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new holder is built only when the row is inflated; reused rows get their holder
            // back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mainActivity.getLayoutInflater().inflate(
                        R.layout.row_change_address, parent, false);
                holder.nameView = (TextView) convertView.findViewById(R.id.row_change_address_textview_name);
                holder.mobileView = (TextView) convertView.findViewById(R.id.row_change_address_textview_mobile);
                holder.addressLineOneView = (TextView) convertView.findViewById(R.id.row_change_address_textview_address_line_one);
                holder.addressLineTwoView = (TextView) convertView.findViewById(R.id.row_change_address_textview_address_line_two);
                holder.countryCityView = (TextView) convertView.findViewById(R.id.row_change_address_textview_country_city);
                holder.deleteImage = (ImageView) convertView.findViewById(R.id.row_change_address_imageview_delete);
                holder.editImage = (ImageView) convertView.findViewById(R.id.row_change_address_imageview_edit);
                holder.addressLineTwoLayout = (LinearLayout) convertView.findViewById(R.id.row_change_address_linear_add_two);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The edit and delete icons carry the row's address object as their tag, so the edit
            // handler reads the address from the view rather than from the position.
            holder.deleteImage.setTag(addresses.get(position));
            holder.editImage.setTag(addresses.get(position));

            String fName="";
            String lName="";


            // Upper-cases only the first letter of each non-empty name, for example "abc" becomes
            // "Abc"; an empty name adds nothing, leaving just the space between the two parts.
            if(!addresses.get(position).getApp_user_firstname().equalsIgnoreCase(""))
            {
                fName=addresses.get(position).getApp_user_firstname().substring(0,1).toUpperCase() + addresses.get(position).getApp_user_firstname().substring(1);
            }

            if(!addresses.get(position).getApp_user_lastname().equalsIgnoreCase(""))
            {
                lName=addresses.get(position).getApp_user_lastname().substring(0,1).toUpperCase() + addresses.get(position).getApp_user_lastname().substring(1);
            }


            holder.nameView.setText(fName + " " + lName);


            // Empty mobile and first address line values show the not_available string instead.
            if(!addresses.get(position).getApp_user_mobileno().equalsIgnoreCase(""))
            {
                holder.mobileView.setText(addresses.get(position).getApp_user_mobileno());
            }
            else
            {
                holder.mobileView.setText(getString(R.string.not_available));
            }

            if(!addresses.get(position).getApp_user_address1().equalsIgnoreCase(""))
            {
                holder.addressLineOneView.setText(addresses.get(position).getApp_user_address1());
            }
            else
            {
                holder.addressLineOneView.setText(getString(R.string.not_available));
            }

            // An empty second line hides its whole layout; the placeholder text is still set, but
            // it is not visible.
            if(!addresses.get(position).getApp_user_address2().equalsIgnoreCase(""))
            {
                holder.addressLineTwoLayout.setVisibility(View.VISIBLE);
                holder.addressLineTwoView.setText(addresses.get(position).getApp_user_address2());
            }
            else
            {
                holder.addressLineTwoLayout.setVisibility(View.GONE);
                holder.addressLineTwoView.setText(getString(R.string.not_available));
            }

            // The line shows city, zip, state and country, for example city "X", zip "123", state
            // "S" and country "C" give "X - 123, S, C"; with no state name it gives "X - 123, C".
            if(!addresses.get(position).getApp_user_state_name().equalsIgnoreCase(""))
            {
                holder.countryCityView.setText(addresses.get(position).getApp_user_city_id() + " - " + addresses.get(position).getApp_user_zip_id() + ", " + addresses.get(position).getApp_user_state_name()+", "+addresses.get(position).getCountry_name());
            }
            else
            {
                holder.countryCityView.setText(addresses.get(position).getApp_user_city_id() + " - " + addresses.get(position).getApp_user_zip_id() + ", " + addresses.get(position).getCountry_name());
            }

            // Tapping a row acts only when fromMenu is false; when fromMenu is true an online tap
            // does nothing.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (commonHelper.check_Internet(getActivity())) {
                        if (!fromMenu) {
                            Utility.debugger("jvs Address..." + addresses.get(position).getApp_user_state_id());
                            // Selection needs both a state id and a state name; if either is
                            // missing the StateError snackbar is shown and nothing is stored.
                            if (addresses.get(position).getApp_user_state_id() != null && !addresses.get(position).getApp_user_state_id().isEmpty()) {
                                if (addresses.get(position).getApp_user_state_name().isEmpty() || addresses.get(position).getApp_user_state_name() == null) {
                                    Snackbar.with(mainActivity).text(getString(R.string.StateError)).show(mainActivity);
                                } else {
                                    // The address id string is parsed to an int and committed at
                                    // once. The fragment is then popped, handing control back to
                                    // the screen underneath, which can read the preference.
                                    selectedAddressPrefsEditor.putInt(Tags.USER_FIRST_NAME, Integer.parseInt(addresses.get(position).getAddress_id()));
                                    selectedAddressPrefsEditor.commit();
                                    mainActivity.getSupportFragmentManager().popBackStack();
                                }
                            } else {
                                Snackbar.with(mainActivity).text(getString(R.string.StateError)).show(mainActivity);
                            }
                        }
                    } else {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    }
                }
            });

            // Opens FragmentAddAddress in edit mode with the tagged address as a Parcelable; the
            // menu branch also passes fromMenu true, and the other branch does not set that key.
            holder.editImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (commonHelper.check_Internet(getActivity())) {
                        UserDetailsVO selectedAddress = (UserDetailsVO) v.getTag();
                        if (fromMenu) {
                            Fragment mFragment = new FragmentAddAddress();
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable(Tags.KEY_ADDRESS_DATA,selectedAddress);
                            mBundle.putBoolean(Tags.isFromEdit, true);
                            mBundle.putBoolean("fromMenu", true);
                            mBundle.putBoolean("fromGoogleMap", false);
                            mFragment.setArguments(mBundle);
                            mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentAddAddress.class.getName());
                        } else {
                            Fragment mFragment = new FragmentAddAddress();
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable(Tags.KEY_ADDRESS_DATA, selectedAddress);
                            mBundle.putBoolean(Tags.isFromEdit, true);
                            mBundle.putBoolean("fromGoogleMap", false);
                            mFragment.setArguments(mBundle);
                            mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentAddAddress.class.getName());
                        }
                    } else {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    }
                }
            });

            // A new delete listener is bound for each call with this adapter and the current
            // position, and both icons are passed to ClickGuard.guard.
            holder.deleteImage.setOnClickListener(new FragmentChangeAddressDeleteClickListener(this, position));
            ClickGuard.guard(holder.deleteImage);
            ClickGuard.guard(holder.editImage);
            return convertView;
        }

        // Gives the delete click handler access to the enclosing fragment
        final FragmentChangeAddress getOuterFragment() {
            return FragmentChangeAddress.this;
        }
    }

    /**
     * Foreground load. It shows a progress dialog, fetches addresses on a background thread into
     * addressResponse and then updates the list on the main thread.
     */
    public class GetAddressListProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // The dialog is stored in a fragment field so onPostExecute can dismiss it.
            progressDialog = new TransparentProgressDialog(mainActivity,
                    0, false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Any exception, including one from missing login data, is printed and swallowed, so
            // onPostExecute still runs on whatever addressResponse holds.
            try {
                addressResponse = getAllAddressService.getAllAddress(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(),mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Views are touched only while the fragment is attached; onPostExecute can run after
            // the user has left.
            if (isAdded()) {
                // Connectivity is checked again after the request, and the dialog is dismissed on
                // both the online and offline paths.
                if (commonHelper.check_Internet(mainActivity)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        // Same success test as the loader path. Here the adapter is set before the
                        // rows are written to DBService, the reverse of the order in the loader
                        // callback.
                        if (addressResponse != null && addressResponse.getStatus() != null && addressResponse.getStatus().equalsIgnoreCase("1") && addressResponse.getData() != null) {
                            addresses = (ArrayList<UserDetailsVO>) addressResponse.getData();
                            if (addresses != null && addresses.size() > 0) {
                                noAddressText.setVisibility(View.GONE);
                                addressListView.setVisibility(View.VISIBLE);
                                mBaseAdapter = new MyBaseAdapter(
                                        mainActivity,
                                        R.layout.row_change_address, addresses);
                                addressListView.setAdapter(mBaseAdapter);
                                dbService.insertAllAddress(mainActivity,addresses);
                                // Example: 2 addresses show "2 " followed by getSavedaddresses().
                                savedAddressLabel = addresses.size() == 1 ? mGetLanguage.getSavedaddress() : mGetLanguage.getSavedaddresses();
                                totalAddressText.setText(addresses.size() + " " + savedAddressLabel);
                            } else {
                                noAddressText.setVisibility(View.VISIBLE);
                                addressListView.setVisibility(View.GONE);

                            }
                        }
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                }
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Loader task that sends a delete request with the user's email and id plus the value read
     * from the Bundle, and stores the reply in deleteResponse.
     */
    public class DeleteAddressExecutor extends TaskExecutor {
        String appName;

        protected DeleteAddressExecutor(Context context, Bundle b) {
            super(context, b);
            // The Bundle must be non-null. Its key is the app_name string resource, which
            // getString resolves through the fragment, so the fragment has to be attached at
            // construction.
            appName = b.getString(getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {

            try {
                DeleteAddressService deletAddressService = new DeleteAddressService();
                // Exceptions are printed and swallowed; executeTask returns null, so callers read
                // the outcome from deleteResponse instead.
                deleteResponse = deletAddressService.deleteAddress(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddAddressWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), appName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Loader task behind getAllAddresses; it does the same service call as GetAddressListProcess,
     * without the progress dialog.
     */
    public class GetAddressList extends TaskExecutor {

        protected GetAddressList(Context context, Bundle b) {
            super(context, b);

        }

        @Override
        protected Object executeTask() {

            try {
                // Writes the shared addressResponse field that onLoadFinished reads; any exception
                // is printed and leaves the earlier value in place.
                addressResponse = getAllAddressService.getAllAddress(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(),mGetLoginData.getData().getUser().getApp_user_email());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

}
