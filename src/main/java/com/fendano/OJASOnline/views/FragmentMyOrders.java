/*
 * Shows the orders of the user in the stored login data as a tabbed pager, with one tab for each
 * order status the server returns. Creating the view reads the supplier id and platform from
 * shared preferences, then fetches reason data through a loader. When that loader finishes with
 * neither error flag set, an AsyncTask fetches the orders and fills two shared lists. A pager
 * adapter then builds one FragmentMyOrderList per status from those lists and from the reason data
 * and policy. Resuming rebuilds the adapter once one exists and shows the host activity's toolbar
 * controls.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReasonData;
import com.fendano.OJASOnline.comman.services.webservice.FetchMyOrderService;
import com.fendano.OJASOnline.comman.services.webservice.FetchReasonDetailService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.PagerSlidingTabStrip;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

import java.util.ArrayList;

public class FragmentMyOrders extends NonCartFragment implements
        ViewPager.OnPageChangeListener, BundleInterface {

    /**
     * Bundle keys that getItem uses to pass each page its status and the order list.
     */
    public static final String ORDER_STATUS = "order_status";
    public static final String FRAGMENT_ID = "32";
    public static final String TITLE_ORDER_STATUS_ALL = "All";
    public static final String ORDER_STATUS_PENDING = "Pending";
    public static final String ORDER_STATUS_CANCELED = "Canceled";
    public static final String ORDER_STATUS_COMPLETED = "Complete";
    public static final String FREE_ORDER_STATUS_CANCELLED = "Cancelled";
    public static final String ORDER_LIST = "order_list";
    public static final String ORDER_STATUS_ID = "order_status_id";
    private View fragmentView = null;
    private TextView mTextViewNoData;
    private SharedPreferences mSharedPreferencesSupplier, mPreferencesAppPlatform;
    /**
     * Both stay empty strings when the preference has no stored value.
     */
    private String mStringSupplierId = "", mStringAppPlatform = "";
    private FragmentManager mFragmentManager;
    private MyPagerAdapter adapter;
    private PagerSlidingTabStrip mPagerTabStrip;
    private ViewPager mViewPager;
    private TransparentProgressDialog mProgressDialog;
    /**
     * Cleared and refilled on each successful order load; every page receives this same full list.
     */
    private ArrayList<GetOrderDetailsData.OrderDetails> mArrayListMyOrders;
    private GetOrderDetailsData mGetOrderData;
    /**
     * One entry per tab; its size is the page count and each string is used as a tab title.
     */
    private ArrayList<String> mArrayListStatus;
    private RelativeLayout mRelativeLayout;
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Replaced on the loader's background thread by GetReasonDataProcess. It keeps its previous
     * value, at first the empty instance from onCreate, if that fetch throws.
     */
    GetReasonData reasonData;
    private FragmentMyOrderList mFragmentNotificationsType;
    private CommonHelper mCommonHelper;
    /**
     * Stays empty unless a reason response with status "1" supplies a policy.
     */
    String policy = "";
    private MainActivity mainActivity;


    /**
     * Runs the base work, then refreshes the pager and the activity's toolbar views through
     * onResumeData.
     */
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Loader id 0 is restarted rather than initialised, so each call runs a fresh fetch instead of
     * reusing an earlier result.
     */
    public void getReason(){
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                TaskExecutor downloadTextAsyncTo = new GetReasonDataProcess(mainActivity, null);
                return new LoaderTask<>(mainActivity, downloadTextAsyncTo);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The callback can arrive after the fragment is detached, so nothing touches the
                // activity or views unless it is still added.
                if (isAdded()) {
                    // The loader is destroyed once its single result has been handled.
                    getLoaderManager().destroyLoader(0);
                    // If either error flag is set, a message is shown and the order fetch is not
                    // started at all.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        // The policy is still read before any page uses it. The task's
                        // onPostExecute is posted to the main thread and only runs after this
                        // callback has returned.
                        new GetMyOrderDataProcess().execute();
                        if (reasonData != null && reasonData.getData() != null && reasonData.getData().getStatus().equalsIgnoreCase("1")) {
                            policy = reasonData.getData().getPolicy();
                            Utility.debugger("jvs policy..." + policy);
                            Utility.debugger("jvs reason size..." + reasonData.getData().getReason().size());
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * The cast means this fragment requires a MainActivity host; any other host throws
     * ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mCommonHelper = new CommonHelper();
        reasonData = new GetReasonData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mArrayListMyOrders = new ArrayList<GetOrderDetailsData.OrderDetails>();
        mArrayListStatus = new ArrayList<String>();
        mGetOrderData = new GetOrderDetailsData();
        // The child manager is used because the pager's pages are nested inside this fragment.
        mFragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_myorder, container,
                false);

        // Replaces the placeholder language object from onCreate with the stored one before any
        // text is set from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mPagerTabStrip = (PagerSlidingTabStrip) fragmentView
                .findViewById(R.id.fragment_notifications_tab_strip);
        mViewPager = (ViewPager) fragmentView
                .findViewById(R.id.fragment_notifications_pager);
        mTextViewNoData = (TextView) fragmentView
                .findViewById(R.id.fragment_notifications_textview_no_data);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());
        mRelativeLayout = (RelativeLayout) fragmentView
                .findViewById(R.id.fragment_notifications_relativelayout_top);
        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID,
                mainActivity.MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(
                Tags.TAG_SUP_ID, "");
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM,
                mainActivity.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY,
                "");
        // Both fetches read the user from this object, so stored login data with a user must exist
        // before the view is created.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        getReason();

        return fragmentView;
    }

    /**
     * The worker thread assigns mGetOrderData, which onPostExecute then reads on the main thread.
     */
    public class GetMyOrderDataProcess extends
            AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            FetchMyOrderService obj = new FetchMyOrderService();

            mGetOrderData = obj.fetchMyOrders(mainActivity,

                    mStringSupplierId,
                    mGetLoginData.getData().getUser().getQes_app_user_id());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (isAdded()) {
                // Connectivity is checked after the fetch. When offline, only a message is shown
                // and the existing tabs are left unchanged.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // If the response or its data is null, the dialog is dismissed and nothing
                    // else changes.
                    if (mGetOrderData != null && mGetOrderData.getData() != null) {
                        if (mGetOrderData.getData().getStatus().equalsIgnoreCase("1")) {
                            mRelativeLayout.setVisibility(View.VISIBLE);
                            mTextViewNoData.setVisibility(View.GONE);
                            // Clearing before adding keeps repeated loads from duplicating orders
                            // or tabs.
                            mArrayListMyOrders.clear();
                            mArrayListStatus.clear();
                            mArrayListMyOrders.addAll(mGetOrderData.getData().getDetails());
                            mArrayListStatus
                                    .addAll(mGetOrderData.getData().getOrder_status());

                            // A new adapter is created so the pager rebuilds its pages from the
                            // refreshed lists.
                            adapter = new MyPagerAdapter(mFragmentManager);
                            mViewPager.setAdapter(adapter);
                            // Converts 4 dp to pixels. For example, a density of 2.0 gives 8 px.
                            final int pageMargin = (int) TypedValue
                                    .applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 4,
                                            getResources()
                                                    .getDisplayMetrics());
                            mViewPager.setPageMargin(pageMargin);
                            // Bind the tabs to the ViewPager
                            mPagerTabStrip.setViewPager(mViewPager);

                        } else {
                            // Any status other than "1" hides the tabs, shows the no-data text and
                            // displays the server's message.
                            mRelativeLayout.setVisibility(View.GONE);
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            Snackbar.with(mainActivity).text(mGetOrderData.getData().getMsg()).show(mainActivity);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the background fetch, and dismissed in onPostExecute
            // only while the fragment is added.
            mProgressDialog = new TransparentProgressDialog(
                    mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {

            // The field is overwritten on every call, so it holds only the most recently created
            // page.
            mFragmentNotificationsType = new FragmentMyOrderList();
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("reason_data", reasonData);
            mBundle.putString("policy", policy);

            // Each pass writes the same keys with values taken from index rather than i, so the
            // bundle ends the same as after one pass. With an empty status list getCount is zero,
            // so this method is not called.
            for (int i = 0; i < mArrayListStatus.size(); i++) {
                // The status and the status id receive the same string, and the full order list
                // goes to every page.
                mBundle.putString(ORDER_STATUS, mArrayListStatus.get(index));
                mBundle.putParcelableArrayList(ORDER_LIST, mArrayListMyOrders);
                mBundle.putString(ORDER_STATUS_ID, mArrayListStatus.get(index));

                mFragmentNotificationsType.setArguments(mBundle);
            }

            return mFragmentNotificationsType;
        }

        @Override
        public int getCount() {

            // Zero until the first successful load, so the pager shows no pages before then.
            return mArrayListStatus.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is the raw status string from the server.
            return (CharSequence) mArrayListStatus.get(position);
        }
    }

    /**
     * Any scroll state change or scroll movement hides the keyboard.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onResume() {

        super.onResume();
        // Along with hiding the keyboard now, the window's soft input mode is set so the keyboard
        // starts hidden.
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity
                .getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    /**
     * The adapter is rebuilt only after a successful order load has created one; before that, the
     * loader and task chain sets it up. Each activity view is null-checked before being made
     * visible.
     */
    public void onResumeData() {
        if (adapter != null) {
            adapter = new MyPagerAdapter(mFragmentManager);
            mViewPager.setAdapter(adapter);
        }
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
     * Runs inside the LoaderTask started by getReason. Its result is stored in reasonData rather
     * than returned, and the finish callback reads that field.
     */
    public class GetReasonDataProcess extends TaskExecutor {

        protected GetReasonDataProcess(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            FetchReasonDetailService objCategory = new FetchReasonDetailService();
            try {
                // Exceptions from the fetch are caught and printed, which leaves reasonData at its
                // previous value.
                reasonData = objCategory.fetchReasonDetail(mainActivity, mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public Bundle getBundle(Object id) {
        return null;
    }

}
