/*
 * Shows a filter screen with a price range slider and a two-pane list of filter groups and their
 * options. onCreate reads the full and previously chosen price bounds from the fragment arguments,
 * and onCreateView wires the buttons and slider and then starts a loader. When the loader
 * finishes, the lists are built from the FilterObject passed in through setFilterObject, and the
 * screen decides whether the price panel is shown. The chosen range is kept in searchVO and copied
 * into the static Tags.FILTER_MIN_PRICE and Tags.FILTER_MAX_PRICE on apply or reset, where other
 * screens can read it; apply then leaves through onBackPressed.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.RangeSeekBar;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.FilterSubTypeAdapter;
import com.fendano.OJASOnline.comman.utils.ui.FilterTypeAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.FilterSubTypeVO;
import com.fendano.OJASOnline.vos.FilterTypeVO;
import com.fendano.OJASOnline.vos.SearchVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentFilterCategory extends CartFragments {

    public static final String FILTER_CATEGORY_ID = "filter_category_id";
    public static final String FRAGMENT_ID = "31";

    boolean priceChanged;
    private View fragmentView = null;

    private ListView lstFilterTitles, lstFilterSubTypes;
    private RelativeLayout mRelativeLayoutMain;
    private TextView mTextViewApply, mTextViewReset, mTextViewMinPrice, mTextViewMaxPrice, mTextViewNoData, mTextViewPriceLable;
    private RangeSeekBar mRangeSeekBar;
    private LinearLayout mLinearLayoutRange;
    private GetLanguageData.GetLanguage mGetLanguage;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private SearchVO searchVO;
    private MainActivity mainActivity;

    private FilterTypeAdapter filterTypeAdapter;
    private FilterSubTypeAdapter filterSubTypeAdapter;
    /**
     * Supplied by setFilterObject. It is read to build the lists and written to flag that a filter
     * was applied. The slider listener and applyFilter call it without a null check, so it must be
     * set before the view is shown.
     */
    FragmentProductListing.FilterObject filterObject;
    /**
     * Empty until loading finishes, then replaced by the FilterObject's own list. If applyFilter
     * runs before that, its loop does nothing.
     */
    private ArrayList<FilterTypeVO> filterTypeVOs = new ArrayList<>(0);
    /**
     * Flat list of every option across all groups. resetAllFilter uses it to clear each selection
     * in one pass, whichever group is on screen.
     */
    private ArrayList<FilterSubTypeVO> allSubTypes = new ArrayList<>(0);
    private SharedPreferences mSharedPreferencesCurrencyValue;
    /**
     * Stays 0.0 unless a stored rate string is found. It is passed to every price-formatting call.
     */
    double currencyRate = 0.0;
    /**
     * minPrice and maxPrice are the full bounds, and the filtered pair is the range chosen
     * earlier. A value of 0.0 means the argument was absent, because Bundle.getDouble returns 0.0
     * for a missing key.
     */
    double minPrice = 0.00d, maxPrice = 0.00d, filteredMinPrice = 0.00d, filteredMaxPrice = 0.00d;
    private Bundle mBundle;
    /**
     * True while the right pane shows the price slider, false while it shows a group's option
     * list.
     */
    boolean priceRangeShown = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set activity to object
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        searchVO = new SearchVO();
        mBundle = getArguments();
        mGetLanguage = new GetLanguageData.GetLanguage();

        // Without arguments, all four prices stay 0.0. onLoadFinished then hides the price panel
        // and takes the slider bounds from searchVO.
        if(mBundle != null) {
            // The keys are string resources, so the fragment that builds the arguments must use
            // the same resources.
            minPrice = mBundle.getDouble(getString(R.string.demo_min_label));
            maxPrice = mBundle.getDouble(getString(R.string.demo_max_label));
            filteredMinPrice = mBundle.getDouble(getString(R.string.demo_filtered_min_label));
            filteredMaxPrice = mBundle.getDouble(getString(R.string.demo_filtered_max_label));

            Utility.debugger("jvs 0 get mADoubleMinPrice....." + minPrice);
            Utility.debugger("jvs 0 get mADoubleMaxPrice....." + maxPrice);
            Utility.debugger("jvs 0 get mADoubleFilteredMinPrice....." + filteredMinPrice);
            Utility.debugger("jvs 0 get mADoubleFilteredMaxPrice....." + filteredMaxPrice);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_filter_new_category, container, false);

        // Replaces the empty language object with the loaded one. This must happen before any of
        // the setText calls below read labels from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        lstFilterTitles = (ListView) fragmentView.findViewById(R.id.lstFilterTitles_category);
        lstFilterSubTypes = (ListView) fragmentView.findViewById(R.id.lstFilterSubTypes_category);

        mTextViewApply = (TextView) fragmentView.findViewById(R.id.fragment_filter_new_category_imageview_done);
        mTextViewApply.setText(mGetLanguage.getApply());

        mTextViewReset = (TextView) fragmentView.findViewById(R.id.fragment_filter_new_category_textview_reset);
        mTextViewReset.setText(mGetLanguage.getReset());

        mRangeSeekBar = (RangeSeekBar) fragmentView.findViewById(R.id.fragment_filter_new_category_seekbar_price);
        mTextViewMaxPrice = (TextView) fragmentView.findViewById(R.id.fragment_filter_new_category_edittext_heigh_price);
        mTextViewMinPrice = (TextView) fragmentView.findViewById(R.id.fragment_filter_new_category_edittext_low_price);
        mTextViewPriceLable = (TextView) fragmentView.findViewById(R.id.row_filter_title_category_textview_name);
        mTextViewPriceLable.setText(mGetLanguage.getPrice());

        mLinearLayoutRange = (LinearLayout) fragmentView.findViewById(R.id.fragment_filter_new_category_linear_range);
        mRelativeLayoutMain = (RelativeLayout) fragmentView.findViewById(R.id.fragment_filter_new_category_relative_price);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_filter_new_category_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNodataavailable());

        // Mode 0 is Context.MODE_PRIVATE.
        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE",
                0);

        // The rate is parsed only when the stored string is non-empty. Text that is not a number
        // would make Double.parseDouble throw NumberFormatException here.
        if (!mSharedPreferencesCurrencyValue.getString("", "")
                .equalsIgnoreCase("")) {
            currencyRate = Double
                    .parseDouble(mSharedPreferencesCurrencyValue.getString("",
                            ""));
        }

        // Tapping the price label switches the right pane to the slider and highlights the label.
        // Passing -1 to setSelectedPosition clears the group highlight.
        mTextViewPriceLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceRangeShown = true;
                if (filterTypeAdapter != null) {
                    filterTypeAdapter.setSelectedPosition(-1);
                }
                lstFilterSubTypes.setVisibility(View.GONE);
                mLinearLayoutRange.setVisibility(View.VISIBLE);
                mTextViewPriceLable.setBackgroundColor(getResources().getColor(R.color.blue_color));
                mTextViewPriceLable.setTextColor(getResources().getColor(R.color.white_color));
            }
        });

        mTextViewReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset is offered only when the device is online; otherwise a snackbar explains
                // why.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(
                            mGetLanguage.getCheckinternet()).show(
                            mainActivity);
                } else {
                    SweetAlertDialog resetAlertDialog = new SweetAlertDialog(
                            getActivity());
                    resetAlertDialog
                            .setContentText(mGetLanguage.getYouliketoresetfilters())
                            .setConfirmText(mGetLanguage.getReset())
                            .setCancelText(mGetLanguage.getCancel())
                            .showCancelButton(true)
                            .setConfirmClickListener(
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(
                                                SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog
                                                    .dismissWithAnimation();
                                            // The dialog is dismissed first, then the option
                                            // flags, slider and shared Tags prices are put back to
                                            // their defaults.
                                            resetAllFilter();
                                        }
                                    })
                            .setCancelClickListener(
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(
                                                SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog
                                                    .dismissWithAnimation();

                                        }
                                    }).show();
                }
            }
        });

        mTextViewApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Apply is blocked while offline, just as reset is.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(
                            mGetLanguage.getCheckinternet()).show(
                            mainActivity);
                } else {

                    Utility.debugger("jvs pass from new design min price..." + searchVO.getFilterMinPrice());
                    Utility.debugger("jvs pass from new design max price..." + searchVO.getFilterMaxPrice());
                    // Zero is written as "0" rather than String.valueOf's "0.0". Any other value
                    // keeps Java's double text, so 12.5 becomes "12.5" and 100.0 becomes "100.0".
                    if (searchVO.getFilterMinPrice() == 0.0)
                        Tags.FILTER_MIN_PRICE = "0";
                    else
                        Tags.FILTER_MIN_PRICE = String.valueOf(searchVO.getFilterMinPrice());

                    if (searchVO.getFilterMaxPrice() == 0.0)
                        Tags.FILTER_MAX_PRICE = "0";
                    else
                        Tags.FILTER_MAX_PRICE = String.valueOf(searchVO.getFilterMaxPrice());


                    Utility.debugger("jvs pass Tags.FILTER_MIN_PRICE......" + Tags.FILTER_MIN_PRICE);
                    Utility.debugger("jvs pass Tags.FILTER_MAX_PRICE......" + Tags.FILTER_MAX_PRICE);

                    // The Tags prices must be written before applyFilter, because applyFilter
                    // closes this screen.
                    applyFilter();
                }

            }
        });

        // Every drag writes both ends into searchVO, so apply reads the latest range without
        // asking the slider again. The labels here use the formatter that leaves out the currency,
        // with LABEL_DOLLAR_SIGN in front.
        mRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Double>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Double minValue, Double maxValue) {
                searchVO.setFilterMaxPrice(maxValue);
                searchVO.setFilterMinPrice(minValue);
                mTextViewMinPrice.setText(Tags.LABEL_DOLLAR_SIGN + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, minValue.doubleValue(), currencyRate, "##,###,##0.##"));
                mTextViewMaxPrice.setText(Tags.LABEL_DOLLAR_SIGN + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, maxValue.doubleValue(), currencyRate, "##,###,##0.##"));
                priceChanged = true;
                // Moving the slider alone counts as applying a filter. filterObject must already
                // be set at this point.
                filterObject.setIsFilterApplied(true);
            }
        });

        getFilterFromServer();

        return fragmentView;
    }

    /**
     * Scans every option of every group and marks the FilterObject as applied if any option is
     * selected. Nothing in this method clears the flag, so a flag set earlier by the slider stays
     * set.
     */
    public void applyFilter() {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray;
            for (int i = 0; i < filterTypeVOs.size(); i++) {
                ArrayList<FilterSubTypeVO> filterSubTypeVOList = filterTypeVOs
                        .get(i).getFilterSubTypeVOs();
                jsonArray = new JSONArray();
                for (int j = 0; j < filterSubTypeVOList.size(); j++) {
                    if (filterSubTypeVOList.get(j).isSelected()) {
                        filterObject.setIsFilterApplied(true);
                    }
                }

                if (jsonArray.length() > 0) {
                    jsonObject.put(filterTypeVOs.get(i).getCode(), jsonArray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Leaves the screen. The caller picks up the result from the FilterObject and from the
        // Tags prices.
        mainActivity.onBackPressed();
    }

    /**
     * Called from outside the fragment. It repeats the per-resume layout tweak.
     */
    @Override
    public void doWork() {
        onResumeData();
    }

    public void getFilterFromServer() {
        // Loader id 0; restartLoader drops any earlier loader with that id before creating a new
        // one.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetFilterData getFilterData = new GetFilterData(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, getFilterData);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Destroying the loader stops LoaderManager from delivering the same result again
                // when the fragment restarts, which would rebuild the lists.
                getLoaderManager().destroyLoader(0);

                mTextViewPriceLable.setBackgroundColor(getResources().getColor(R.color.blue_color));
                mTextViewPriceLable.setTextColor(getResources().getColor(R.color.white_color));
                // Picks the starting pane. For example, min 10 and max 10 gives a single price, so
                // the slider is hidden and the option list is shown. Min 5 and max 50 shows the
                // slider and hides the list. maxPrice of 0.0 is treated as no price data.
                if(maxPrice == 0.00) {
                    Utility.debugger("jvs in if....");
                    priceRangeShown = false;
                    mLinearLayoutRange.setVisibility(View.GONE);
                    lstFilterSubTypes.setVisibility(View.VISIBLE);
                    mTextViewPriceLable.setVisibility(View.GONE);
                } else if (minPrice == maxPrice) {
                    Utility.debugger("jvs in else if....");
                    priceRangeShown = false;
                    mLinearLayoutRange.setVisibility(View.GONE);
                    lstFilterSubTypes.setVisibility(View.VISIBLE);
                    mTextViewPriceLable.setVisibility(View.GONE);
                } else {
                    Utility.debugger("jvs in else else....");
                    priceRangeShown = true;
                    mLinearLayoutRange.setVisibility(View.VISIBLE);
                    lstFilterSubTypes.setVisibility(View.GONE);
                }

                // Without a max price from the arguments, the slider bounds come from searchVO's
                // defaults.
                if(maxPrice == 0.00)
                    mRangeSeekBar.setRangeValues(searchVO.getMinPrice(), searchVO.getMaxPrice());
                else
                    mRangeSeekBar.setRangeValues(minPrice, maxPrice);

                // A zero chosen bound falls back to the full bound. For example, min 5, max 50,
                // filtered min 0 and filtered max 30 place the thumbs at 5 and 30, and searchVO
                // starts with that range.
                if(filteredMinPrice == 0.00) {
                    mTextViewMinPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, minPrice, currencyRate, "##,###,##0.##"));
                    mRangeSeekBar.setSelectedMinValue(minPrice);
                    searchVO.setFilterMinPrice(minPrice);
                } else {
                    mTextViewMinPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, filteredMinPrice, currencyRate, "##,###,##0.##"));
                    mRangeSeekBar.setSelectedMinValue(filteredMinPrice);
                    searchVO.setFilterMinPrice(filteredMinPrice);
                }

                if(filteredMaxPrice == 0.00) {
                    mTextViewMaxPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, maxPrice, currencyRate, "##,###,##0.##"));
                    mRangeSeekBar.setSelectedMaxValue(maxPrice);
                    searchVO.setFilterMaxPrice(maxPrice);
                } else {
                    mTextViewMaxPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, filteredMaxPrice, currencyRate, "##,###,##0.##"));
                    mRangeSeekBar.setSelectedMaxValue(filteredMaxPrice);
                    searchVO.setFilterMaxPrice(filteredMaxPrice);
                }

                // With no filter groups, the screen depends only on price. Equal bounds leave
                // nothing to filter, so the no-data text replaces the whole panel.
                if (filterObject == null
                        || filterObject.getFilterTypeVOs() == null
                        || filterObject.getFilterTypeVOs().size() <= 0) {
                    if(minPrice == maxPrice) {
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        mRelativeLayoutMain.setVisibility(View.GONE);
                    } else {
                        mTextViewNoData.setVisibility(View.GONE);
                        mRelativeLayoutMain.setVisibility(View.VISIBLE);
                    }

                    mTextViewPriceLable.setBackgroundColor(getResources().getColor(R.color.blue_color));
                    mTextViewPriceLable.setTextColor(getResources().getColor(R.color.white_color));
                } else {
                    mTextViewNoData.setVisibility(View.GONE);
                    mRelativeLayoutMain.setVisibility(View.VISIBLE);
                    // Takes the FilterObject's list by reference, so selection flags the adapters
                    // set are made on the caller's objects. get(0) is reached only when the size
                    // check above found at least one group.
                    filterTypeVOs = filterObject.getFilterTypeVOs();
                    filterTypeAdapter = new FilterTypeAdapter(mainActivity, R.layout.row_filter_title, filterTypeVOs);
                    lstFilterTitles.setAdapter(filterTypeAdapter);
                    if (filterTypeVOs.get(0).getFilterSubTypeVOs() != null) {
                        filterSubTypeAdapter = new FilterSubTypeAdapter(mainActivity,
                                R.layout.row_filter_sub_category, filterTypeVOs.get(0).getFilterSubTypeVOs());
                        lstFilterSubTypes.setAdapter(filterSubTypeAdapter);
                    }

                    // When the slider is showing, no group is highlighted; -1 means none.
                    if(priceRangeShown) {
                        filterTypeAdapter.setSelectedPosition(-1);
                    }

                    // Each pass appends to allSubTypes. Groups with a null option list are
                    // skipped.
                    if (filterTypeVOs != null) {
                        for (int i = 0; i < filterTypeVOs.size(); i++) {
                            if (filterTypeVOs.get(i).getFilterSubTypeVOs() != null)
                                allSubTypes.addAll(filterTypeVOs.get(i).getFilterSubTypeVOs());
                        }
                    }

                    // Tapping a group switches the right pane to that group's options and dims the
                    // price label. A group with no option list leaves the pane hidden.
                    lstFilterTitles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            priceRangeShown = false;
                            lstFilterSubTypes.setVisibility(View.VISIBLE);
                            mLinearLayoutRange.setVisibility(View.GONE);
                            mTextViewPriceLable.setBackgroundColor(getResources().getColor(R.color.seperator_color_light));
                            mTextViewPriceLable.setTextColor(getResources().getColor(R.color.blue_color));
                            if (filterTypeVOs.get(position).getFilterSubTypeVOs() != null) {

                                lstFilterSubTypes
                                        .setAdapter(new FilterSubTypeAdapter(
                                                mainActivity,
                                                R.layout.row_filter_sub_category,
                                                filterTypeVOs.get(position).getFilterSubTypeVOs()));
                            } else {
                                lstFilterSubTypes.setVisibility(View.GONE);
                            }
                            // Highlights the tapped group after its options are bound.
                            filterTypeAdapter.setSelectedPosition(position);
                        }
                    });
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * The task the loader runs. It is built with a null bundle.
     */
    public class GetFilterData extends TaskExecutor {
        protected GetFilterData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard now, and sets the soft input mode so that it stays hidden while this
        // screen is showing.
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    public void onResumeData() {
        // INVISIBLE hides the activity's options bar but keeps its space in the layout.
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears every option flag and puts the slider, labels, searchVO and the Tags prices back to
     * the full range. It does this without leaving the screen, so the reset is visible to others
     * through Tags even if apply is never pressed.
     */
    public void resetAllFilter() {

        if (allSubTypes != null && allSubTypes.size() > 0) {
            for (int i = 0; i < allSubTypes.size(); i++) {
                allSubTypes.get(i).setIsSelected(false);
            }
            // Only the adapter on screen is refreshed. Adapters for other groups are created fresh
            // on the next tap and read the cleared flags.
            ArrayAdapter adapterSubTypes = (ArrayAdapter) lstFilterSubTypes
                    .getAdapter();
            adapterSubTypes.notifyDataSetChanged();
        }

        // The full range comes from the arguments, or from searchVO's own bounds when minPrice is
        // 0.0. For example, min 5 and max 50 set the filter range back to 5 to 50.
        if(minPrice == 0.00) {
            searchVO.setFilterMaxPrice(searchVO.getMaxPrice());
            searchVO.setFilterMinPrice(searchVO.getMinPrice());
        } else {
            searchVO.setFilterMaxPrice(maxPrice);
            searchVO.setFilterMinPrice(minPrice);
        }

        // The thumbs move to match the reset range. The range listener's label format is not used
        // here; the labels are set directly below.
        mRangeSeekBar.setSelectedMinValue(searchVO.getFilterMinPrice());
        mRangeSeekBar.setSelectedMaxValue(searchVO.getFilterMaxPrice());

        if (minPrice == 0.00) {
            mTextViewMinPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, searchVO.getMinPrice(), currencyRate, "##,###,##0.##"));
            mTextViewMaxPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, searchVO.getMaxPrice(), currencyRate, "##,###,##0.##"));
        } else {
            mTextViewMinPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, minPrice, currencyRate, "##,###,##0.##"));
            mTextViewMaxPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, maxPrice, currencyRate, "##,###,##0.##"));
        }

        // Uses the same zero-to-"0" conversion as apply, so both paths write Tags in the same
        // form.
        if (searchVO.getFilterMinPrice() == 0.0)
            Tags.FILTER_MIN_PRICE = "0";
        else
            Tags.FILTER_MIN_PRICE = String.valueOf(searchVO.getFilterMinPrice());

        if (searchVO.getFilterMaxPrice() == 0.0)
            Tags.FILTER_MAX_PRICE = "0";
        else
            Tags.FILTER_MAX_PRICE = String.valueOf(searchVO.getFilterMaxPrice());
    }

    /**
     * Must be called before the view is created, since the loader callback and listeners read
     * filterObject.
     */
    public void setFilterObject(FragmentProductListing.FilterObject object) {
        this.filterObject = object;
    }
}
