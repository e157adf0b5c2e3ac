package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.services.webservice.FetchDeleteNotificationService;
import com.fendano.OJASOnline.comman.services.webservice.FetchNotificationListService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.UpdateNotificationStatus;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * FragmentNotification class shows the list of notifications and allows to delete any of them .
 */
@SuppressLint("DefaultLocale")
public class FragmentNotification extends NonCartFragment implements BundleInterface {

    public static final String FRAGMENT_ID = "8";
    /**
     * SwipeRefreshLayout reference variable.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    private View fragmentView = null;
    private MainActivity mainActivity;
    private ListView mListViewNotification;
    private TextView mTextViewNoData;
    /**
     * PostParseGet reference variable.
     */
    private PostParseGet mPostParseGet;
    /**
     * Dialog reference variable.
     */
    private TransparentProgressDialog mProgressDialog;
    /**
     * GetLoginData reference variable.
     */
    private GetLoginData mGetLoginData;
    /**
     * DBService reference variable.
     */
    DBService dbService;
    /**
     * GetLanguage reference variable.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * GetNotificationData reference variable.
     */
    private GetNotificationData mGetNotificationData;
    /**
     * Notification list shown in the list view.
     */
    private ArrayList<GetNotificationData.NotificationDetail> mArrayListNotification;
    /**
     * MyBaseAdapter reference variable.
     */
    private MyBaseAdapter mBaseAdapter;
    /**
     * Intent reference variable.
     */
    private Intent mIntent1;
    /**
     * MyBroadcastReceiver reference variable, used to receive the updated notification list broadcast and refresh
     * the shown list.
     */
    private MyBroadcastReceiver receiver = new MyBroadcastReceiver();
    /**
     * IntentFilter reference variable.
     */
    private IntentFilter intentFilter = new IntentFilter("com.action.updatelist");
    /**
     * Dialog reference variable.
     */
    Dialog popupDialog;

    /**
     * Number of unread notifications, meaning entries whose is_read is "0". A refresh recounts it,
     * a successful delete of an unread entry lowers it, and it never goes below zero.
     */
    private int count = 0;

    /**
     * True from a refresh task's onPreExecute until its onPostExecute. onResume reads it to decide
     * whether to dismiss the progress dialog.
     */
    private boolean mRefreshRunning = false;


    /**
     * Public constructor .
     */
    public FragmentNotification() {
    }

    /**
     * This instance of the Fragment. Make sure the constructor is called with no arguments.
     *
     * @return A new instance of fragment FragmentNotification.
     */
    public static FragmentNotification newInstance() {
        FragmentNotification fragment = new FragmentNotification();
        return fragment;
    }

    /**
     * Calls the base work, then shows the main activity's options, search icon and toolbar again.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        dbService = new DBService();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mGetNotificationData = new GetNotificationData();
        mArrayListNotification = new ArrayList<>();
        mIntent1 = new Intent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_notifications_listview, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        swipeRefreshLayout = (SwipeRefreshLayout) fragmentView.findViewById(R.id.fragment_notifications_swipeToRefresh);
        mListViewNotification = (ListView) fragmentView.findViewById(R.id.fragment_notifications_listview_list);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_notifications_textview_nodata);
        mTextViewNoData.setText(mGetLanguage.getNonotificationyet());
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // The list is cleared and a server refresh starts every time the view is created, not only
        // on the first creation.
        if (mArrayListNotification != null)
            mArrayListNotification.clear();
        RefreshNotificationData refreshNotificationData = new RefreshNotificationData();
        refreshNotificationData.execute();
        // Set colors to be used for the loading/progress
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color),
                getResources().getColor(R.color.blue_color));
        swipeRefreshLayout.setDistanceToTriggerSync(100);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RefreshNotificationData refreshNotificationData = new RefreshNotificationData();
                refreshNotificationData.execute();
            }
        });

        mListViewNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Navigation and read-status handling are done by the row's own click listener set
                // in getView. This only redraws the rows.
                mBaseAdapter.notifyDataSetChanged();
            }
        });

        return fragmentView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not currently registered throws
        // IllegalArgumentException, so the call is wrapped in a try block.
        if (receiver != null)
            try {
                mainActivity.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * This is called when fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
        // Registered here and unregistered in onPause, so list updates only arrive while the
        // fragment is in the foreground. RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent
        // from within this app.
        mainActivity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        if (mArrayListNotification != null)
            mArrayListNotification.clear();
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
        mProgressDialog.show();
        mGetLoginData = new PostParseGet(mainActivity).getUserDataObj(mainActivity);
        if (mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null)
            try {
                // The list field is replaced with the stored rows, not filled in place. The
                // adapter created below is therefore bound to this new list object.
                mArrayListNotification = dbService.getNotificationData(mainActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        if (mArrayListNotification != null && mArrayListNotification.size() > 0) {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            mTextViewNoData.setVisibility(View.GONE);
            mListViewNotification.setVisibility(View.VISIBLE);
        } else {
            // While a RefreshNotificationData task is running, the progress dialog stays up. That
            // task's onPostExecute dismisses it once the server list arrives.
            if (!mRefreshRunning)
                mProgressDialog.dismiss();
            mTextViewNoData.setVisibility(View.VISIBLE);
            mListViewNotification.setVisibility(View.GONE);
        }
        // A fresh adapter is needed because mArrayListNotification may now be a different object
        // than the one the old adapter holds.
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_notification, mArrayListNotification);
        mListViewNotification.setAdapter(mBaseAdapter);
    }

    /**
     * This function shows the options layout, the search icon and the toolbar of the main activity .
     */
    public void onResumeData() {
        // Each main activity view is null-checked, because the method only changes the views that
        // exist.
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * This is a view holder class used to hold the reference of View , thus helps in scrolling and
     * reuse single layout multiple time for adding values in list view.
     */
    public class ViewHolder {
        TextView textViewName, textViewDetails, textViewDateTime;
        ImageView imageViewMain, imageViewDelete, imageViewInfo;
    }

    /**
     * This is a custom adapter class extends ArrayAdapter used to handle custom layout and set value to list view.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetNotificationData.NotificationDetail> {
        /**
         * This is a object of CommonHelper class, used here to check the internet connection.
         */
        CommonHelper commonHelper;
        ArrayList<GetNotificationData.NotificationDetail> notificationList;
        String categoryId = "", categoryName = "", productId = "", sku = "";

        public MyBaseAdapter(Context context, int resource, ArrayList<GetNotificationData.NotificationDetail> objects) {
            super(context, resource, objects);
            this.notificationList = objects;
            commonHelper = new CommonHelper();
        }

        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            // If holder not exist then locate all view from UI file.
            final ViewHolder viewHolder;
            if (view == null) {
                // inflate UI from XML file
                view = mainActivity.getLayoutInflater().inflate(R.layout.row_notification, parent, false);
                // get all UI view
                viewHolder = new ViewHolder();
                viewHolder.textViewName = (TextView) view.findViewById(R.id.row_notification_textview_name);
                viewHolder.textViewDetails = (TextView) view.findViewById(R.id.row_notification_textview_details);
                viewHolder.textViewDateTime = (TextView) view.findViewById(R.id.row_notification_textview_date_time);
                viewHolder.imageViewMain = (ImageView) view.findViewById(R.id.row_notification_imageview_main);
                viewHolder.imageViewDelete = (ImageView) view.findViewById(R.id.row_notification_imageview_delete);
                viewHolder.imageViewInfo = (ImageView) view.findViewById(R.id.row_notification_imageview_info);
                // set tag for holder
                view.setTag(viewHolder);
            } else {
                // if holder created then get tag from view
                viewHolder = (ViewHolder) view.getTag();
            }
            // is_read "0" means unread and is drawn bold in black. Both branches set every style
            // attribute because rows are recycled and would otherwise keep the previous row's
            // look.
            if (notificationList.get(position).getIs_read().equalsIgnoreCase("0")) {
                viewHolder.textViewDateTime.setTypeface(null, Typeface.BOLD);
                viewHolder.textViewName.setTypeface(null, Typeface.BOLD);
                viewHolder.textViewDetails.setTypeface(null, Typeface.BOLD);
                viewHolder.textViewDateTime.setTextColor(getResources().getColor(R.color.black_color));
                viewHolder.textViewName.setTextColor(getResources().getColor(R.color.black_color));
                viewHolder.textViewDetails.setTextColor(getResources().getColor(R.color.black_color));
                viewHolder.imageViewMain.setImageResource(R.drawable.ic_notification_hover);
            } else {
                viewHolder.textViewDateTime.setTypeface(null, Typeface.NORMAL);
                viewHolder.textViewName.setTypeface(null, Typeface.NORMAL);
                viewHolder.textViewDetails.setTypeface(null, Typeface.NORMAL);
                viewHolder.textViewDateTime.setTextColor(getResources().getColor(R.color.dark_grey));
                viewHolder.textViewName.setTextColor(getResources().getColor(R.color.dark_grey));
                viewHolder.textViewDetails.setTextColor(getResources().getColor(R.color.dark_grey));
                viewHolder.imageViewMain.setImageResource(R.drawable.ic_notification_hover);
            }
            // The notification id is stored on the delete and info icons. The delete click reads
            // it back as a String to know which entry to remove.
            viewHolder.imageViewDelete.setTag(notificationList.get(position).getNotification_id());
            viewHolder.imageViewInfo.setTag(notificationList.get(position).getNotification_id());
            // The server date must match "yyyy-MM-dd HH:mm:ss". If parsing fails, the date text is
            // not set, so a recycled row shows whatever it held before.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String datein = notificationList.get(position).getCreated_date();
            SimpleDateFormat dt2;
            try {
                Date dtd = df.parse(datein);
                // Display format, for example a weekday, a month name, a day, then a 12-hour time
                // with an AM/PM marker.
                dt2 = new SimpleDateFormat("EEE MMM dd,yyyy hh:mm a");
                String datedisplay = dt2.format(dtd);
                viewHolder.textViewDateTime.setText(datedisplay);
                Utility.debugger("jvs date...." + datedisplay);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            viewHolder.textViewName.setText(notificationList.get(position).getTitle());
            viewHolder.textViewDetails.setText(notificationList.get(position).getMessage());
            viewHolder.imageViewInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popup
                    popupDialog = new Dialog(mainActivity);
                    popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    popupDialog.setContentView(R.layout.popup_notification);
                    popupDialog.setCanceledOnTouchOutside(false);

                    TextView textViewSubmit = (TextView) popupDialog.findViewById(R.id.popup_notification_textview_submit);
                    TextView textViewTitle = (TextView) popupDialog.findViewById(R.id.popup_notification_textview_title);
                    TextView textViewMessage = (TextView) popupDialog.findViewById(R.id.popup_notification_textview_message);
                    textViewTitle.setText(notificationList.get(position).getTitle());
                    textViewMessage.setText(notificationList.get(position).getMessage());

                    textViewSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupDialog.dismiss();
                        }
                    });

                    popupDialog.show();
                }
            });
            viewHolder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No delete request is sent without a connection. Only a snackbar is shown.
                    if (commonHelper.check_Internet(getOuterFragment().getActivity()) == false) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else {
                        DeleteNotificationData mCheckoutAuthTokenBackGround = new DeleteNotificationData((String) v.getTag());
                        mCheckoutAuthTokenBackGround.execute();
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    /**
                     * check network connection if internet is not connected than return and
                     * display message
                     */
                    if (commonHelper.check_Internet(getOuterFragment().getActivity()) == false) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else {
                        // These adapter fields are overwritten on every row click, so they always
                        // reflect the last clicked row.
                        categoryId = notificationList.get(position).getCategory_id();
                        categoryName = notificationList.get(position).getCategory_name();
                        productId = notificationList.get(position).getProductid();
                        sku = notificationList.get(position).getSku();
                        // Only an unread entry is marked read locally, redrawn and reported
                        // through a lowered badge count. For example, an activity count of 3 is
                        // broadcast as 2.
                        if (!notificationList.get(position).getIs_read().equalsIgnoreCase("1")) {
                            notificationList.get(position).setIs_read("1");
                            notifyDataSetChanged();
                            Intent intent = new Intent(mainActivity, UpdateNotificationStatus.class);
                            intent.putExtra("notification_id",notificationList.get(position).getNotification_id());
                            mainActivity.startService(intent);
                            int count = mainActivity.getNotificationCount();
                            Utility.debugger("jvs count in list before...." + count);
                            Intent intent1 = new Intent();
                            intent1.putExtra(getString(R.string.notification_count), count - 1);
                            intent1.setAction(getString(R.string.notification_action));
                            Utility.debugger("jvs count in list after...." + count);
                            mainActivity.sendBroadcast(intent1);
                        }else {
                            Intent intent = new Intent(mainActivity, UpdateNotificationStatus.class);
                            intent.putExtra("notification_id",notificationList.get(position).getNotification_id());
                            mainActivity.startService(intent);
                        }
                        // Navigation precedence. With no category and no product, the back stack
                        // is cleared to the home screen. A product with an SKU opens product
                        // details. Otherwise a category opens its listing. Anything else falls
                        // back to the home theme screen, and only when Tags.AppTheme is non-empty.
                        if (categoryId.equalsIgnoreCase("") && productId.equalsIgnoreCase("")) {
                            mainActivity.clearBackStackZero();
                            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
                                Bundle args = new Bundle();
                                args.putBoolean(getString(R.string.app_name), false);
                                fragmentHomeNewTheme.setArguments(args);
                                mainActivity.addFragment(fragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                            }
                        } else if (productId.equalsIgnoreCase("") == false && sku.equalsIgnoreCase("") == false) {
                            FragmentProductDetails fragmentProductdetails = new FragmentProductDetails();
                            Bundle args = new Bundle();
                            args.putString(Tags.Sku_id, sku);
                            args.putString(Tags.Product_id, productId);
                            args.putBoolean(Tags.isFromOrder, true);
                            args.putBoolean(Tags.isForSearchHide, false);
                            fragmentProductdetails.setArguments(args);
                            mainActivity.addFragment(fragmentProductdetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
                        } else if (categoryId.equalsIgnoreCase("") == false) {
                            FragmentProductListing fragmentProductListing = new FragmentProductListing();
                            Bundle args = new Bundle();
                            args.putString(Tags.PRODUCT_KEY, "");
                            args.putString(Tags.PRODUCT_NAME, categoryName);
                            args.putString(Tags.CATEGORY_KEY, categoryId);
                            fragmentProductListing.setArguments(args);
                            mainActivity.addFragment(fragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                        } else if (!Tags.AppTheme.equalsIgnoreCase("")) {
                            FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
                            Bundle args = new Bundle();
                            args.putBoolean(getString(R.string.app_name), false);
                            fragmentHomeNewTheme.setArguments(args);
                            mainActivity.addFragment(fragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                        }
                    }
                }
            });
            ClickGuard.guard(view);
            ClickGuard.guard(viewHolder.imageViewInfo);
            ClickGuard.guard(viewHolder.imageViewDelete);
            return view;
        }

        /**
         * This function returns outer class's instance .
         *
         * @return Outer Fragment Class object .
         */
        final FragmentNotification getOuterFragment() {
            return FragmentNotification.this;
        }
    }

    /**
     * This is an asynchronous task class used to delete notification .
     */
    public class DeleteNotificationData extends AsyncTask<Void, Void, Void> {
        /**
         * notificationId reference variable.
         */
        String notificationId = "";

        /**
         * The id is sent to the server and is later matched against list entries with
         * equalsIgnoreCase.
         */
        public DeleteNotificationData(String notificationId) {
            this.notificationId = notificationId;
        }

        /**
         * This function receive response from server at background thread .
         * Takes Void return Void.
         */
        @Override
        protected Void doInBackground(Void... params) {
            FetchDeleteNotificationService fetchDeleteNotificationService = new FetchDeleteNotificationService();
            // This needs login data with a user, because the user id is read without a null check.
            // The result goes into the shared mGetNotificationData field, which onPostExecute
            // reads on the UI thread.
            mGetNotificationData = fetchDeleteNotificationService.deleteNotification(mainActivity, mGetLoginData.getData().getUser().getQes_app_user_id(), notificationId);
            return null;
        }

        /**
         * Called when doInBackground method finished .
         * Takes Void return Void.
         */
        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed before the isAdded check, so it closes even if the fragment
            // was detached during the request.
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            if (isAdded()) {
                // Checks run in this order: network error, other server error, missing data, then
                // status. Only status "1" changes the list.
                if (mPostParseGet.isNetError)
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                else if (mPostParseGet.isOtherError)
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                else if (mGetNotificationData == null || mGetNotificationData.getData() == null)
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                else if (mGetNotificationData.getData().getStatus().equalsIgnoreCase("1")) {
                    if (mBaseAdapter != null) {
                        // Only the first entry with a matching id is removed. The unread count
                        // drops only if that entry was unread, and it stays at zero or above. For
                        // example, a count of 2 becomes 1 after deleting an unread entry.
                        for (int i = 0; i < mArrayListNotification.size(); i++) {
                            if (mArrayListNotification.get(i).getNotification_id().equalsIgnoreCase(notificationId)) {
                                if (mArrayListNotification.get(i).getIs_read().equalsIgnoreCase("0")) {
                                    if (count > 0)
                                        count -= 1;
                                    else
                                        count = 0;

                                }
                                mArrayListNotification.remove(i);
                                break;
                            }
                        }
                        mBaseAdapter.notifyDataSetChanged();
                    }
                    // mIntent1 is reused across broadcasts, and putExtra overwrites the previous
                    // count under the same key.
                    mIntent1.putExtra(getString(R.string.notification_count), count);
                    mIntent1.setAction(getString(R.string.notification_action));
                    mainActivity.sendBroadcast(mIntent1);

                    if (mArrayListNotification != null && mArrayListNotification.size() > 0) {
                        mTextViewNoData.setVisibility(View.GONE);
                        mListViewNotification.setVisibility(View.VISIBLE);
                    } else {
                        // The server message is shown only when the delete leaves the list empty.
                        Snackbar.with(mainActivity).text(mGetNotificationData.getData().getMsg()).show(mainActivity);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        mListViewNotification.setVisibility(View.GONE);
                    }
                } else
                    Snackbar.with(mainActivity).text(mGetNotificationData.getData().getMsg()).show(mainActivity);
            }
            super.onPostExecute(result);
        }

        /**
         * Called before doInBackground method start .
         * Takes Nothing return nothing variable.
         */
        @Override
        protected void onPreExecute() {
            // Each delete replaces mProgressDialog with a new dialog that a touch outside it
            // cannot cancel.
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
            super.onPreExecute();
        }
    }

    @Override
    public Bundle getBundle(Object mBundleData) {
        return null;
    }

    /**
     * This is an asynchronous task class used to refresh notification list.
     */
    public class RefreshNotificationData extends AsyncTask<Void, Void, Void> {
        /**
         * This function receive response from server at background thread .
         * Takes Void return Void.
         */
        @Override
        protected Void doInBackground(Void... params) {
            FetchNotificationListService fetchNotificationListService = new FetchNotificationListService();
            mGetNotificationData = fetchNotificationListService.listNotification(mainActivity, mGetLoginData.getData().getUser().getQes_app_user_id());
            return null;
        }

        /**
         * Called when doInBackground method finished .
         * Takes Void return Void.
         */
        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void result) {
            // The flag is cleared before the isAdded check so that a detached fragment never
            // leaves it stuck at true.
            mRefreshRunning = false;
            if (isAdded()) {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();

                // stop the pull-to-refresh indicator
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (mPostParseGet.isNetError)
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                else if (mPostParseGet.isOtherError)
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                else if (mGetNotificationData != null && mGetNotificationData.getData() != null) {
                    if (mGetNotificationData.getData().getStatus().equalsIgnoreCase("1")) {
                        mTextViewNoData.setVisibility(View.GONE);
                        mListViewNotification.setVisibility(View.VISIBLE);
                        if (mGetNotificationData != null && mGetNotificationData.getData() != null) {
                            // The list is refilled in place, and the unread count is recomputed
                            // from scratch. For example, 5 entries with 2 of them is_read "0"
                            // broadcast a count of 2.
                            if (mGetNotificationData.getData().getDetails() != null && mGetNotificationData.getData().getDetails().size() > 0) {
                                mArrayListNotification.clear();
                                mArrayListNotification.addAll(mGetNotificationData.getData().getDetails());
                                count = 0;
                                for (int i = 0; i < mArrayListNotification.size(); i++) {
                                    if (mArrayListNotification.get(i).getIs_read().equalsIgnoreCase("0"))
                                        count++;
                                }
                                Utility.debugger("jvs notification count in fragment...." + count);
                                mIntent1.putExtra(getString(R.string.notification_count), count);
                                mIntent1.setAction(getString(R.string.notification_action));
                                mainActivity.sendBroadcast(mIntent1);
                            } else {
                                mArrayListNotification.clear();
                                mTextViewNoData.setVisibility(View.VISIBLE);
                                mListViewNotification.setVisibility(View.GONE);
                                mIntent1.putExtra(getString(R.string.notification_count), "");
                                mIntent1.setAction(getString(R.string.notification_action));
                                mainActivity.sendBroadcast(mIntent1);
                            }
                        }
                        // The adapter is rebuilt so the list view is bound to the refreshed list.
                        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_notification, mArrayListNotification);
                        mListViewNotification.setAdapter(mBaseAdapter);
                    } else {
                        mIntent1.putExtra(getString(R.string.notification_count), count);
                        mIntent1.setAction(getString(R.string.notification_action));
                        mainActivity.sendBroadcast(mIntent1);
                        Snackbar.with(mainActivity).text(mGetNotificationData.getData().getMsg()).show(mainActivity);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        mListViewNotification.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(result);
        }

        /**
         * Called before doInBackground method start .
         * Takes Nothing return nothing variable.
         */
        @Override
        protected void onPreExecute() {
            mRefreshRunning = true;
            // The flag must be set before doInBackground starts so that an onResume during the
            // request keeps the dialog visible.
            super.onPreExecute();
        }
    }

    /**
     * public class to get the broadcast carrying an updated notification list and
     * update the existing list with new one.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is replaced only when the broadcast carries a non-empty details list. A
            // missing or empty payload leaves the shown entries unchanged.
            mGetNotificationData = intent.getParcelableExtra("com.action.updatelistdata");
            if (mGetNotificationData != null && mGetNotificationData.getData() != null && mGetNotificationData.getData().getDetails() != null && mGetNotificationData.getData().getDetails().size() > 0) {
                mArrayListNotification.clear();
                mArrayListNotification.addAll(mGetNotificationData.getData().getDetails());
                if (mBaseAdapter != null)
                    mBaseAdapter.notifyDataSetChanged();
            }
        }
    }
}
