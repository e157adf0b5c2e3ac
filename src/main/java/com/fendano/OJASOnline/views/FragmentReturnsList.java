/*
 * Lists the signed-in customer's return requests from the server and opens a request's details
 * when a row is tapped. doWork shows the activity's bars and starts loader 0, whose GetReturnList
 * task calls the service on a background thread with the user's email and stores the reply in
 * mServerResponseVO. onLoadFinished copies the rows into mReturnListVOs, which is the same list
 * MyBaseAdapter renders, and refreshes the adapter. Within this file the list is requested only
 * from doWork, not from onCreateView or onResume.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.GetReturnListService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ReturnListVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;

/*
 * The customer's return requests (FragmentMenu, Returns); a request opens FragmentReturnDetails
 */
public class FragmentReturnsList extends NonCartFragment {

    // return list endpoint on NEW_CRM1_URL (no Tags constant names one)

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    private CommonHelper mCommonHelper;
    private ListView mListView;
    private TextView mTextViewTitle, mTextViewNoData;
    private MyBaseAdapter mBaseAdapter;
    /**
     * Created once in onCreate and handed to the adapter, so its contents are changed in place
     * with clear and addAll; a new list object would no longer reach the ListView.
     */
    private ArrayList<ReturnListVO> mReturnListVOs;
    /**
     * Written by GetReturnList on the loader's thread and read in onLoadFinished.
     */
    private ServerResponseVO mServerResponseVO;

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
        getReturnListData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mCommonHelper = new CommonHelper();
        mReturnListVOs = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_returns_list, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // Read here so that GetReturnList can take the user's email from it.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_returns_list_textview_title);
        mTextViewTitle.setText(mGetLanguage.getReturns());
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_returns_list_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_returns_list_listview);
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_returns_list, mReturnListVOs);
        mListView.setAdapter(mBaseAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a connection the details screen is not opened at all; only the internet
                // message is shown.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    Fragment mFragment = new FragmentReturnDetails();
                    Bundle mBundle = new Bundle();
                    // FragmentReturnDetails receives the row's three ids as strings under these
                    // literal keys, so it must read them with the same names.
                    mBundle.putString("returnid", mReturnListVOs.get(position).getReturn_id());
                    mBundle.putString("orderid", mReturnListVOs.get(position).getOrder_id());
                    mBundle.putString("productid", mReturnListVOs.get(position).getProduct_id());
                    mFragment.setArguments(mBundle);
                    mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentReturnDetails.class.getName());
                }
            }
        });
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        // Besides hiding the keyboard now, the window is told to keep it hidden when this screen
        // regains focus.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    public void onResumeData() {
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

    public void getReturnListData() {
        // Restarting id 0 drops any earlier run, so each doWork fetches the list again.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetReturnList task = new GetReturnList(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, task);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Results that arrive after the fragment is detached are ignored.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // The error flags of mPostParseGet take precedence over any reply, and the
                    // network error is checked before other errors.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
                        // The list is cleared only once a reply with a status arrives, so on
                        // errors the rows already shown stay on screen.
                        mReturnListVOs.clear();
                        // Only status "1" with data fills the list; for example, status "0" with a
                        // message leaves the list empty, shows that message and reveals the
                        // no-data text.
                        if (mServerResponseVO.getStatus().equalsIgnoreCase("1") && mServerResponseVO.getData() != null) {
                            // The cast requires the reply's data to be a list of ReturnListVO.
                            mReturnListVOs.addAll((ArrayList<ReturnListVO>) mServerResponseVO.getData());
                        } else if (mServerResponseVO.getMsg() != null) {
                            Snackbar.with(mainActivity).text(mServerResponseVO.getMsg()).show(mainActivity);
                        }
                        mBaseAdapter.notifyDataSetChanged();
                        // The no-data text is visible exactly when the list is empty after this
                        // update.
                        mTextViewNoData.setVisibility(mReturnListVOs.size() > 0 ? View.GONE : View.VISIBLE);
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

    public class GetReturnList extends TaskExecutor {

        protected GetReturnList(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                GetReturnListService service = new GetReturnListService();
                // The request is keyed by the user's email only; if the login data lacks a user,
                // this line throws inside the try and no new reply is stored.
                mServerResponseVO = service.getAllReturnData(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetReturnListWebservice,
                        mGetLoginData.getData().getUser().getApp_user_email());
                // If the service returns null, this line throws and the catch prints it, leaving
                // mServerResponseVO null.
                Utility.debugger("jvs return list status..." + mServerResponseVO.getStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always null, because the reply reaches onLoadFinished through mServerResponseVO and
            // not through the loader result.
            return null;
        }
    }

    /**
     * Holds a row's six TextViews so that a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        TextView orderLabel;
        TextView orderNumberView;
        TextView statusLabel;
        TextView statusView;
        TextView createdLabel;
        TextView createdView;
    }

    public class MyBaseAdapter extends ArrayAdapter<ReturnListVO> {
        ArrayList<ReturnListVO> items;

        public MyBaseAdapter(Context context, int resource, ArrayList<ReturnListVO> objects) {
            super(context, resource, objects);
            // items is the fragment's own mReturnListVOs, so the adapter shows every change made
            // to that list once notifyDataSetChanged is called.
            items = objects;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A null view means there is no row to recycle, so a new one is inflated and its
            // holder is stored as the tag; a recycled row returns that tag instead.
            if (view == null) {
                holder = new ViewHolder();
                view = mainActivity.getLayoutInflater().inflate(R.layout.row_returns_list, parent, false);
                holder.orderLabel = (TextView) view.findViewById(R.id.row_returns_list_textview_order_lable);
                holder.orderNumberView = (TextView) view.findViewById(R.id.row_returns_list_textview_order_number);
                holder.statusLabel = (TextView) view.findViewById(R.id.row_returns_list_textview_status_lable);
                holder.statusView = (TextView) view.findViewById(R.id.row_returns_list_textview_status);
                holder.createdLabel = (TextView) view.findViewById(R.id.row_returns_list_textview_created_lable);
                holder.createdView = (TextView) view.findViewById(R.id.row_returns_list_textview_created);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The labels are set again on every bind from the language data, recycled rows
            // included; the number line below shows, for example, "#1052 - 7" for order 1052 and
            // return 7.
            holder.orderLabel.setText(mGetLanguage.getOrderonly());
            holder.statusLabel.setText(mGetLanguage.getStatuonly());
            holder.createdLabel.setText(mGetLanguage.getCreatedon());
            // as FragmentReturnDetails shows it: #order - return
            holder.orderNumberView.setText("#" + items.get(position).getOrder_id() + " - " + items.get(position).getReturn_id());
            holder.statusView.setText(items.get(position).getStatus());
            holder.createdView.setText(items.get(position).getRequest_date());
            return view;
        }
    }
}
