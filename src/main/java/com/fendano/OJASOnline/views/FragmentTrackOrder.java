/*
 * Shows an order's progress as a list of status steps with check marks, built entirely from the
 * order detail reply passed in the arguments, without any request. onCreateView takes the first
 * order detail for the header, copies the store's ordered status names into mArrayListSteps, and
 * finds the order's own status among them. The indices it sets decide which rows MyBaseAdapter
 * draws as checked.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;

import java.util.ArrayList;

/*
 * The tracking of an order (FragmentMyOrderDetails, Track): the order detail reply in the arguments
 * (MYORDER_INTENT); its status among the store's order statuses (order_status, in their order), each status
 * up to the order's own one checked
 */
public class FragmentTrackOrder extends NonCartFragment {

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private CommonHelper mCommonHelper;
    /**
     * The order detail reply from the MYORDER_INTENT argument; null when the argument is missing,
     * which leaves the step list empty.
     */
    private GetOrderDetailsData mGetOrderData;
    private ArrayList<String> mArrayListSteps;
    // the checked steps: mIntFirstReachedStep..mIntReachedStep
    private int mIntFirstReachedStep = 0, mIntReachedStep = -1;
    TextView mTextViewTitle, mTextViewOrderLable, mTextViewOrderNumber, mTextViewStatusLable, mTextViewStatus, mTextViewDate;
    ListView mListView;
    Bundle arguments;

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mArrayListSteps = new ArrayList<>();
        arguments = getArguments();
        if (arguments != null) {
            mGetOrderData = arguments.getParcelable(Tags.MYORDER_INTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_track_order, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_title);
        mTextViewTitle.setText(mGetLanguage.getTrack());
        mTextViewOrderLable = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_order_lable);
        mTextViewOrderLable.setText(mGetLanguage.getOrderonly());
        mTextViewStatusLable = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_status_lable);
        mTextViewStatusLable.setText(mGetLanguage.getStatuonly());
        mTextViewOrderNumber = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_order_number);
        mTextViewStatus = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_status);
        mTextViewDate = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_date);
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_track_order_listview);

        // Without the reply, a details list, or at least one detail, the header keeps its layout
        // texts and the list stays empty.
        if (mGetOrderData != null && mGetOrderData.getData() != null
                && mGetOrderData.getData().getDetails() != null && mGetOrderData.getData().getDetails().size() > 0) {
            GetOrderDetailsData.OrderDetails order = mGetOrderData.getData().getDetails().get(0);
            mTextViewOrderNumber.setText("#" + order.getOrder_code());
            mTextViewStatus.setText(order.getStatus());
            mTextViewDate.setText(order.getUpdated_date());

            // The list and indices are reset because onCreateView can run again on the same
            // fragment, for example on return from the back stack; without the reset the steps
            // would be added twice.
            mArrayListSteps.clear();
            mIntFirstReachedStep = 0;
            mIntReachedStep = -1;
            if (mGetOrderData.getData().getOrder_status() != null) {
                mArrayListSteps.addAll(mGetOrderData.getData().getOrder_status());
            }
            // The loop does not stop at the first match, so when a name appears twice the later
            // one wins. For example, with steps [Pending, Processing, Shipped] and status
            // "shipped", mIntReachedStep is 2 and rows 0 to 2 are checked.
            for (int i = 0; i < mArrayListSteps.size(); i++) {
                if (mArrayListSteps.get(i).equalsIgnoreCase(order.getStatus())) {
                    mIntReachedStep = i;
                }
            }
            // a status the store does not list among its steps comes last, alone checked
            if (mIntReachedStep == -1) {
                mArrayListSteps.add(order.getStatus());
                mIntReachedStep = mArrayListSteps.size() - 1;
                // For example, with three listed steps and status "On hold", the status becomes
                // row 3, and both indices are 3, so only that row is checked.
                mIntFirstReachedStep = mIntReachedStep;
            }
        }
        // A new adapter is made on each view creation, but it always wraps the same
        // mArrayListSteps.
        mListView.setAdapter(new MyBaseAdapter(mainActivity, R.layout.row_track_order, mArrayListSteps));
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        // Sets the activity window's soft-input mode, so the setting stays in effect after this
        // screen is left.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        // Unlike the other two screens, this one also shows the search icon.
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder {
        ImageView statusImageView;
        TextView statusView;
    }

    public class MyBaseAdapter extends ArrayAdapter<String> {
        ArrayList<String> items;

        public MyBaseAdapter(Context context, int resource, ArrayList<String> objects) {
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
            if (view == null) {
                holder = new ViewHolder();
                view = mainActivity.getLayoutInflater().inflate(R.layout.row_track_order, parent, false);
                holder.statusImageView = (ImageView) view.findViewById(R.id.row_track_order_imageview_status);
                holder.statusView = (TextView) view.findViewById(R.id.row_track_order_textview_status);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.statusView.setText(items.get(position));
            // A row is checked when its position lies in the range from the first to the last
            // reached step. When mIntReachedStep stays -1, no position qualifies, but the list is
            // then empty anyway.
            holder.statusImageView.setImageResource(position >= mIntFirstReachedStep && position <= mIntReachedStep ? R.drawable.checked_radio_button : R.drawable.unchecked_radio_button);
            return view;
        }
    }
}
