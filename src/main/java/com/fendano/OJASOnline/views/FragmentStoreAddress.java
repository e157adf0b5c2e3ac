/*
 * Lists pickup stores for a cart, lets the user narrow them by city, and opens the pickup review
 * when a store is chosen. onCreate keeps the cart total and round-off from the arguments, and
 * onCreateView builds the list and a hidden city spinner and reads the device's last known
 * location. doWork and each city change call getStoreAddressData, which restarts loader 0; its
 * GetStoreAddressExecutor sends the coordinates, city and email and leaves the reply in
 * mServerResponseVO. onLoadFinished fills the store list, passes it to DBService and rebuilds the
 * cities from the first store. A tap saves the store's pickup id in preferences and opens
 * FragmentProductReviewPickup with the cart total, round-off and the store's coordinates.
 */
package com.fendano.OJASOnline.views;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.fendano.OJASOnline.comman.services.webservice.GetAllStoredAddressService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.StoreAddressVO;

import java.util.ArrayList;

/*
 * The pickup stores (FragmentCart, pickup delivery): the stores near the device, filtered by city; the chosen
 * store is saved (DB storeaddress_mst + pref "pickupaddress") and FragmentProductReviewPickup reviews the order
 */
public class FragmentStoreAddress extends CartFragments {

    // pickup store endpoint on NEW_CRM1_URL (no Tags constant names one)

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    private CommonHelper mCommonHelper;
    /**
     * Receives every successful store list through insertAllStoreAddress.
     */
    private DBService mDBService;
    private ListView mListView;
    private Spinner mSpinnerCity;
    private TextView mTextViewTitle, mTextViewNoData;
    private MyBaseAdapter mBaseAdapter;
    private ArrayAdapter<String> mCityAdapter;
    /**
     * Shared with MyBaseAdapter and refilled in place; the list has no header row, so a click
     * position indexes it directly.
     */
    private ArrayList<StoreAddressVO> mStoreAddressVOs;
    /**
     * The cities without the leading "every city" label, so spinner position p maps to index p - 1
     * here.
     */
    private ArrayList<String> mArrayListCity;
    private ServerResponseVO mServerResponseVO;
    Bundle arguments;
    /**
     * Not used here except to pass it on to the review screen unchanged.
     */
    private double mDoubleCartTotal = 0d;
    /**
     * Latitude and longitude stay "" when no location could be read and are sent that way.
     * mStringCity "" stands for the "every city" entry.
     */
    private String mPriceRoundOff = "", mStringLatitude = "", mStringLongitude = "", mStringCity = "";

    @Override
    public void doWork() {
        onResumeData();
        getStoreAddressData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mCommonHelper = new CommonHelper();
        mDBService = new DBService();
        mStoreAddressVOs = new ArrayList<>();
        mArrayListCity = new ArrayList<>();
        arguments = getArguments();
        if (arguments != null) {
            // getDouble gives 0 when the key is missing, and getString gives null for a missing
            // "roundoff"; both are passed on as they are.
            mDoubleCartTotal = arguments.getDouble(Tags.CART_TOTAL);
            mPriceRoundOff = arguments.getString("roundoff");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_store_address, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_store_address_textview_title);
        mTextViewTitle.setText(mGetLanguage.getPickupaddress());
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_store_address_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNoaddressfound());
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_store_address_listview);
        mSpinnerCity = (Spinner) fragmentView.findViewById(R.id.fragment_store_address_spinner_city);

        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_store_address, mStoreAddressVOs);
        mListView.setAdapter(mBaseAdapter);

        // first entry: every city
        mCityAdapter = new ArrayAdapter<String>(mainActivity, android.R.layout.simple_spinner_item, new ArrayList<String>());
        mCityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Position 0 is always this label, which keeps city positions one ahead of mArrayListCity.
        mCityAdapter.add(mGetLanguage.getCity());
        mSpinnerCity.setAdapter(mCityAdapter);
        // The spinner stays hidden until fillCities receives at least one city.
        mSpinnerCity.setVisibility(View.GONE);

        // The location is read only when the view is built, so a permission granted later is used
        // only after the view is created again.
        readDeviceLocation();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap commits the choice immediately; there is no separate confirm step.
                openReviewPickup(mStoreAddressVOs.get(position));
            }
        });

        mSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, with cities [A, B], position 2 gives "B" and position 0 gives "",
                // meaning every city.
                String city = position == 0 ? "" : mArrayListCity.get(position - 1);
                // A request starts only when the city actually changes. The spinner also reports
                // its initial position 0, which gives "" and equals the starting mStringCity, so
                // that report fetches nothing.
                if (!city.equalsIgnoreCase(mStringCity)) {
                    mStringCity = city;
                    getStoreAddressData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    /**
     * Hides the keyboard, keeps the options bar invisible but still taking up its space, and shows
     * the toolbar.
     */
    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /*
     * the device's last known location, sent so that the store can tell each store's distance
     */
    private void readDeviceLocation() {
        // The method gives up only when both fine and coarse location are denied; either one is
        // enough to go on.
        if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
            // Goes through the enabled providers in the order returned and keeps the first one
            // with a cached fix. When no provider has a fix, the coordinates stay "" and no new
            // fix is requested.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    mStringLatitude = String.valueOf(location.getLatitude());
                    mStringLongitude = String.valueOf(location.getLongitude());
                    break;
                }
            }
        } catch (SecurityException e) {
            // A permission withdrawn between the check and the call lands here, and the
            // coordinates keep whatever they held.
            e.printStackTrace();
        }
    }

    /*
     * saves the chosen store as the pickup address and reviews the order with it
     */
    public void openReviewPickup(StoreAddressVO storeAddressVO) {
        SharedPreferences mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, Context.MODE_PRIVATE);
        // Integer.parseInt throws on a pickup_id that is not a number, and then no review screen
        // opens. commit writes the value synchronously before the next screen is added.
        mSharedPreferencesSelectedAddress.edit().putInt("pickupaddress", Integer.parseInt(storeAddressVO.getPickup_id())).commit();

        Fragment fragment = new FragmentProductReviewPickup();
        Bundle args = new Bundle();
        args.putDouble(Tags.CART_TOTAL, mDoubleCartTotal);
        // Marks the order as a pickup using the key_pickup string resource, so the review screen
        // gets the same key the rest of the app uses.
        args.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_pickup));
        // the order's pickup_lat / pickup_long: where the chosen store is
        args.putString(Tags.latitude, storeAddressVO.getLattitude());
        args.putString(Tags.longitude, storeAddressVO.getLongitude());
        args.putString("roundoff", mPriceRoundOff);
        fragment.setArguments(args);
        // The review screen is added under its class name as tag, so it can be found again by that
        // name.
        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductReviewPickup.class.getName());
    }

    public void getStoreAddressData() {
        // restartLoader replaces any store request still running under id 0, so only the latest
        // city's reply is handled by these callbacks.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetStoreAddressExecutor task = new GetStoreAddressExecutor(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, task);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    // Removes the finished loader so its result is not delivered again and the
                    // next call starts a fresh one.
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
                        // The list is cleared for any reply that has a status, so a failed status
                        // leaves the list empty, with the no-data text and the server's message
                        // showing.
                        mStoreAddressVOs.clear();
                        if (mServerResponseVO.getStatus().equalsIgnoreCase("1") && mServerResponseVO.getData() != null) {
                            mStoreAddressVOs.addAll((ArrayList<StoreAddressVO>) mServerResponseVO.getData());
                            mDBService.insertAllStoreAddress(mainActivity, mStoreAddressVOs);
                            if (mStoreAddressVOs.size() > 0) {
                                // The city choices come only from the first store's city list. An
                                // empty store list leaves the spinner as it was.
                                fillCities(mStoreAddressVOs.get(0).getmStringArrayListCity());
                            }
                        } else {
                            Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
                        }
                        mBaseAdapter.notifyDataSetChanged();
                        // Shows the no-data text when no stores came back, and hides it otherwise.
                        mTextViewNoData.setVisibility(mStoreAddressVOs.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /*
     * the cities the store answers with, after the "every city" entry; the selected city stays selected
     */
    private void fillCities(ArrayList<String> cities) {
        // A null list, or one equal element by element to the current cities, leaves the spinner
        // untouched, so a reply for the same cities does not reset the user's choice.
        if (cities == null || cities.equals(mArrayListCity)) {
            return;
        }
        mArrayListCity.clear();
        mArrayListCity.addAll(cities);
        mCityAdapter.clear();
        mCityAdapter.add(mGetLanguage.getCity());
        mCityAdapter.addAll(mArrayListCity);
        mCityAdapter.notifyDataSetChanged();
        // For example, with cities [A, B] and B selected, indexOf gives 1 and position 2 stays
        // selected. A city no longer listed gives -1 + 1 = 0, the "every city" entry. Passing
        // false means the change is not animated.
        mSpinnerCity.setSelection(mArrayListCity.indexOf(mStringCity) + 1, false);
        mSpinnerCity.setVisibility(mArrayListCity.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public class GetStoreAddressExecutor extends TaskExecutor {

        protected GetStoreAddressExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                GetAllStoredAddressService service = new GetAllStoredAddressService();
                // getAllStoreAddress hands its five values on, in their order, to
                // PickupAddressService(latitude, longitude, city, distance, email): they are passed in that order
                mServerResponseVO = service.getAllStoreAddress(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetPickupAddressWebservice,
                        mStringLatitude, mStringLongitude, mStringCity, "",
                        mGetLoginData.getData().getUser().getApp_user_email());
                // A null reply makes this line throw into the catch below.
                Utility.debugger("jvs pickup stores status..." + mServerResponseVO.getStatus());
            } catch (Exception e) {
                // On an exception mServerResponseVO keeps whatever it held before, so
                // onLoadFinished works from the previous reply, or from null on a first failure.
                e.printStackTrace();
            }
            return null;
        }
    }

    public class ViewHolder {
        TextView nameView;
        TextView streetView;
        TextView cityView;
        TextView mobileView;
        TextView distanceView;
    }

    /**
     * Row adapter over mStoreAddressVOs; getCount follows that shared list.
     */
    public class MyBaseAdapter extends ArrayAdapter<StoreAddressVO> {
        ArrayList<StoreAddressVO> items;

        public MyBaseAdapter(Context context, int resource, ArrayList<StoreAddressVO> objects) {
            super(context, resource, objects);
            items = objects;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A new row view gets its five text views looked up once and kept in its tag; recycled
            // rows reuse them.
            if (view == null) {
                holder = new ViewHolder();
                view = mainActivity.getLayoutInflater().inflate(R.layout.row_store_address, parent, false);
                holder.nameView = (TextView) view.findViewById(R.id.row_store_address_textview_name);
                holder.streetView = (TextView) view.findViewById(R.id.row_store_address_textview_street);
                holder.cityView = (TextView) view.findViewById(R.id.row_store_address_textview_city);
                holder.mobileView = (TextView) view.findViewById(R.id.row_store_address_textview_mobile);
                holder.distanceView = (TextView) view.findViewById(R.id.row_store_address_textview_distance);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            StoreAddressVO storeAddressVO = items.get(position);
            holder.nameView.setText(storeAddressVO.getStore_name());
            holder.streetView.setText(storeAddressVO.getStreet());
            // Shows the address as "City-Postcode, Region, Country", for example
            // "Springfield-12345, North, Land".
            holder.cityView.setText(storeAddressVO.getCity() + "-" + storeAddressVO.getPostcode() + ", " + storeAddressVO.getRegion_name() + ", " + storeAddressVO.getCountry_name());
            holder.mobileView.setText(storeAddressVO.getTelephone());
            holder.distanceView.setText(storeAddressVO.getDistance());
            // An empty distance hides the distance view instead of leaving a blank line in the
            // row.
            holder.distanceView.setVisibility(storeAddressVO.getDistance().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
