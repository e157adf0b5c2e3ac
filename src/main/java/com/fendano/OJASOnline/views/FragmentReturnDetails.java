/*
 * Loads one return request from a web service and shows its header fields, product rows, attached
 * images and action buttons. onCreate reads the return, order and product ids from the arguments
 * and creates the shared lists. onCreateView binds localized labels and wires the buttons. doWork
 * calls onResumeData, which calls getReturnDetailData; that loader runs GetReturnDetail in the
 * background, which writes mGetOrderData. onLoadFinished then copies the detail into returnDetails
 * and calls fillOrderData to populate views, itemList and imageList. The cancel button confirms
 * through a dialog and runs CancelReturnDataProcess, while the send-message buttons open
 * FragmentReturnsMessageList with the loaded detail and the consignment text.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.FetchCancelReturnService;
import com.fendano.OJASOnline.comman.services.webservice.FetchReturnDetailService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.CenterLockHorizontalScrollviewImage;
import com.fendano.OJASOnline.comman.utils.ui.HorizontalImageAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

/*
 * 
 * this class shows the details of a return request: its status, products, images and the cancel / message actions
 * 
 * */

@SuppressLint("DefaultLocale")
public class FragmentReturnDetails extends NonCartFragment implements BundleInterface {

    public static final String FRAGMENT_ID = "23";
    private View fragmentView = null;
    private MainActivity mainActivity;
    ListView listViewItems;
    /**
     * Holds at most one entry after a successful load, because onLoadFinished clears it and adds
     * the single detail. Every view and click handler reads index 0.
     */
    ArrayList<GetReturnDetailsData.ReturnDetail> returnDetails;
    /**
     * Backing list for MyBaseAdapter. It is created once in onCreate and refilled in place by
     * fillOrderData, so the same instance is reused across loads.
     */
    ArrayList<GetReturnDetailsData.ItemList> itemList;
    /**
     * Backing list for the horizontal image strip. It is created in onCreate and never reassigned,
     * so it is non-null from then on.
     */
    ArrayList<GetReturnDetailsData.Image> imageList;
    private GetLanguageData.GetLanguage mGetLanguage;
    private CommonHelper mCommonHelper;
    private RelativeLayout mRelativeLayoutMain;
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private LinearLayout mLinearLayoutConsignmentNo, mLinearLayoutSendMessage, mLinearLayoutCancel, mLinearLayoutSendMessageOne, mLinearLayoutBoth, mLinearLayoutImageMain;
    /**
     * Return, order and product ids come from the fragment arguments, and both requests send them.
     * They keep their empty defaults only when no arguments were set.
     */
    private String mStringConsignment = "", mStringReturnId = "", mStringProductId = "", mStringOrderId = "";
    private String mStringCurrencyBase = "", mStringCurrencySymbolFinal = "";
    private SharedPreferences mSharedPreferencesCurrencyBase;
    private SharedPreferences mSharedPreferencesCurrencyValue;
    private MyBaseAdapter mBaseAdapter;
    TextView orderNumberView;
    TextView statusView;
    TextView packageConditionView;
    TextView resolutionTypeView;
    TextView createdOnView;
    TextView adminConsignmentView;
    TextView additionalInfoView;
    TextView orderLabel;
    TextView statusLabel;
    TextView packageLabel;
    TextView resolutionLabel;
    TextView createdLabel;
    TextView additionalInfoLabel;
    TextView adminConsignmentLabel;
    TextView productsLabel;
    TextView imagesLabel;
    TextView sendMessageOneView;
    TextView cancelView;
    EditText reasonEditText;
    TextInputLayout reasonInputLayout;
    TransparentProgressDialog progressDialog;
    Bundle arguments;
    /**
     * Written by GetReturnDetail on the loader's background thread and read on the main thread in
     * onLoadFinished and the send-message handlers. onCreate gives it an empty object, so before
     * the first load it is non-null but getData may still be null.
     */
    private GetReturnDetailsData mGetOrderData;

    /**
     * Set in CancelReturnDataProcess.doInBackground and read back in its onPostExecute.
     */
    ServerResponseVO cancelResponse;

    /**
     * Satisfies BundleInterface by handing back null for any object.
     */
    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    public static FragmentReturnDetails newInstance() {
        return new FragmentReturnDetails();
    }


    /**
     * Fixes the list's height to the summed height of all rows plus the dividers between them, so
     * every row is laid out at once. For example, 3 rows measuring 120 px each with a 2 px divider
     * give 360 + 2 × (3 − 1) = 364 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        // Width spec built from the list's current width in UNSPECIFIED mode. The same value is
        // passed as the width spec for each row measured below.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);

        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing the previous row back as the convert view lets the adapter rebind one view
            // for each position instead of inflating a new one every time.
            view = listAdapter.getView(i, view, listView);
            // Layout params are set only on the first row. Later passes reuse that same view, so
            // they keep those params.
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Divider space is counted once between each pair of rows, which is why one is subtracted
        // from the row count.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Shows a yes/no confirmation. Only the confirm button starts the cancel request; the other
     * button only dismisses the dialog.
     */
    public void dialogCancelReturn() {
        new SweetAlertDialog(getActivity())
                .setContentText(mGetLanguage.getWanttocancelreturn())
                .setConfirmText(mGetLanguage.getYes())
                .setCancelText(mGetLanguage.getNo())
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // A new task instance is created on each confirmation, since an AsyncTask
                        // instance can be executed only once.
                        new CancelReturnDataProcess().execute();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Refresh hook from NonCartFragment. It runs the parent's work first and then reloads the
     * return detail.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Caches a row's subviews. It is stored as the row view's tag so recycled rows skip the
     * findViewById lookups.
     */
    public class ViewHolder {
        ImageView productImageView;
        TextView nameView;
        TextView priceView;
        TextView qtyView;
        TextView reasonView;
        TextView priceLabel;
        TextView skuLabel;
        TextView qtyLabel;
    }

    /**
     * Binds each ItemList entry to a product row. It keeps its own reference to the list it was
     * given, and getCount reads that list's current size.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetReturnDetailsData.ItemList> {
        ArrayList<GetReturnDetailsData.ItemList> items;

        public MyBaseAdapter(Context context, int resource, ArrayList<GetReturnDetailsData.ItemList> objects) {
            super(context, resource, objects);
            items = objects;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is supplied; otherwise its holder is
            // taken from the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = mainActivity.getLayoutInflater().inflate(R.layout.row_return_product, parent, false);
                holder.priceView = (TextView) view.findViewById(R.id.row_return_products_textview_price);
                holder.qtyView = (TextView) view.findViewById(R.id.row_return_products_textview_qty);
                holder.reasonView = (TextView) view.findViewById(R.id.row_return_products_textview_reason);
                holder.nameView = (TextView) view.findViewById(R.id.row_return_products_textview_name);
                holder.priceLabel = (TextView) view.findViewById(R.id.row_return_products_textview_price_lable);
                holder.skuLabel = (TextView) view.findViewById(R.id.row_return_products_textview_sku_lable);
                holder.qtyLabel = (TextView) view.findViewById(R.id.row_return_products_textview_qty_lable);
                holder.productImageView = (ImageView) view.findViewById(R.id.row_return_products_imageview_main);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Captions are reapplied on every bind from mGetLanguage. The view named skuLabel
            // receives the reason caption.
            holder.priceLabel.setText(mGetLanguage.getPricevalue());
            holder.skuLabel.setText(mGetLanguage.getReason());
            holder.qtyLabel.setText(mGetLanguage.getQty());

            // Image loading is wrapped so a failure here is only logged and the rest of the row is
            // still filled. The placeholder drawable shows until the image arrives.
            try {
                (Glide.with(getActivity())
                        .load(items.get(position).getProduct_image())
                        .placeholder(R.drawable.bg_placeholder))
                        .into(holder.productImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // product_price must be numeric text; parseDouble throws on anything else and on null.
            double pPrice = Double.parseDouble(items.get(position).getProduct_price());
            // the list holds a single return detail; its currency applies to every product row
            mStringCurrencySymbolFinal = StringEscapeUtils.unescapeHtml(returnDetails.get(0).getCurrency_symbol());
            // A missing, empty or literal "null" symbol becomes empty, so the price is shown with
            // no prefix instead of the word null.
            if (mStringCurrencySymbolFinal == null || mStringCurrencySymbolFinal.equalsIgnoreCase("") || mStringCurrencySymbolFinal.equalsIgnoreCase("null")) {
                mStringCurrencySymbolFinal = "";
            }
            holder.priceView.setText(
                    mStringCurrencySymbolFinal + "" + Utility.getDecimalFormateForCheckoutWithoutCurrency(
                            mainActivity,
                            pPrice,
                            0.0,
                            "##,###,##0.##"));
            holder.qtyView.setText(items.get(position).getProduct_qty());
            holder.reasonView.setText(items.get(position).getReason_name());
            // Product name and SKU joined by " #", for example a name Shirt and SKU S1 show as
            // "Shirt #S1".
            holder.nameView.setText(items.get(position).getProduct_name() + " #" + items.get(position).getProduct_sku());
            return view;
        }
    }

    /**
     * Does nothing when no detail is loaded. Header fields come from returnDetails index 0, and
     * product and image lists are rebuilt from the loaded detail.
     */
    public void fillOrderData() {
        if (returnDetails != null && returnDetails.size() > 0) {
            // Order id and return id joined as a heading; order 100 with return 7 shows "#100 -
            // 7".
            orderNumberView.setText("#" + returnDetails.get(0).getOrder_id() + " - " + returnDetails.get(0).getReturn_id());
            statusView.setText(returnDetails.get(0).getStatus());
            Utility.debugger("jvs statussss..." + returnDetails.get(0).getStatus());
            // The server status is compared, ignoring case, with the localized solved and
            // cancelled texts. When it matches either one, the cancel/send pair is hidden and only
            // the single send-message button remains. A successful cancel in
            // CancelReturnDataProcess produces the same layout.
            if (returnDetails.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getSolved()) || returnDetails.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCancelled())) {
                mLinearLayoutBoth.setVisibility(View.GONE);
                mLinearLayoutSendMessageOne.setVisibility(View.VISIBLE);
            } else {
                mLinearLayoutBoth.setVisibility(View.VISIBLE);
                mLinearLayoutSendMessageOne.setVisibility(View.GONE);
            }
            packageConditionView.setText(returnDetails.get(0).getPackage_condition());
            resolutionTypeView.setText(returnDetails.get(0).getResolution_type());
            String dtStart = returnDetails.get(0).getRequest_date();
            // request_date is parsed with the first pattern and reformatted with the second. If
            // parsing fails, the exception is only logged and createdOnView keeps its earlier
            // text.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat format2 = new SimpleDateFormat("EEE, MMM, d, yyyy  hh:mm:ss");
            try {
                Date date = format.parse(dtStart);
                String datee = format2.format(date);
                createdOnView.setText(datee);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String strAdditionalInfo = returnDetails.get(0).getAdditional_info();
            additionalInfoView.setText(strAdditionalInfo);

            // An empty admin consignment number is shown as "-". The getter must return non-null
            // here.
            if (!returnDetails.get(0).getAdmin_consignment_number().equalsIgnoreCase("")) {
                adminConsignmentView.setText(returnDetails.get(0).getAdmin_consignment_number());
            } else {
                adminConsignmentView.setText("-");
            }
            if (!returnDetails.get(0).getDelivery_status().equalsIgnoreCase("")) {
                if (returnDetails.get(0).getDelivery_status().equalsIgnoreCase("0")) {
                    mLinearLayoutConsignmentNo.setVisibility(View.VISIBLE);
                } else {
                    mLinearLayoutConsignmentNo.setVisibility(View.VISIBLE);
                }
            } else {
                mLinearLayoutConsignmentNo.setVisibility(View.VISIBLE);
            }
            // Pre-fills the field with the customer's consignment number. Both send-message
            // handlers read this field back when opening the message list.
            reasonEditText.setText(returnDetails.get(0).getCustomer_consignment_number());
            // Entries without products are skipped. When several entries have products, the last
            // one wins. Clearing and then adding keeps the same list objects, and getImages must
            // be non-null whenever products are present.
            for (int i = 0; i < returnDetails.size(); i++) {
                if (returnDetails.get(i).getProducts() != null && returnDetails.get(i).getProducts().size() > 0) {
                    itemList.clear();
                    itemList.addAll(returnDetails.get(i).getProducts());
                    imageList.clear();
                    imageList.addAll(returnDetails.get(i).getImages());
                }
            }
            Utility.debugger("jvs item size..." + itemList);
            // A new adapter is built on each fill. The height is fixed only after setAdapter,
            // because the measuring helper reads rows through the list's adapter.
            mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_return_product, itemList);
            listViewItems.setAdapter(mBaseAdapter);
            setListViewHeightBasedOnChildren(listViewItems);

            // The images section is shown only when at least one image was loaded; otherwise it is
            // hidden.
            if (imageList != null && imageList.size() > 0) {
                mLinearLayoutImageMain.setVisibility(View.VISIBLE);
                // The horizontal scroller is looked up by its view tag rather than by id.
                CenterLockHorizontalScrollviewImage horizontalView = (CenterLockHorizontalScrollviewImage) fragmentView.findViewWithTag("horizontalViewScrlView");
                HorizontalImageAdapter horizontalImageAdapter = new HorizontalImageAdapter(mainActivity, R.layout.row_gridview, imageList);
                horizontalView.setAdapter(mainActivity, horizontalImageAdapter);
                horizontalImageAdapter.notifyDataSetChanged();
            } else {
                mLinearLayoutImageMain.setVisibility(View.GONE);
            }
            // The main container becomes visible only after a detail has been filled, so nothing
            // shows while loading or after a failed request.
            mRelativeLayoutMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * restartLoader with id 0 discards any previous loader under that id, so each call starts a
     * fresh fetch.
     */
    public void getReturnDetailData() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetReturnDetail tasks = new GetReturnDetail(mainActivity, null);
                Loader<TaskExecutor> loader = new LoaderTask(mainActivity, tasks);
                return loader;
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Results that arrive after the fragment is detached are ignored, so views are not
                // touched once it is gone.
                if (isAdded()) {
                    // The loader is destroyed once its result is handled, so this callback does
                    // not receive the same result again.
                    getLoaderManager().destroyLoader(0);
                    // Network and other-error flags on mPostParseGet are checked before the
                    // result, and each shows its own localized message.
                    if (mPostParseGet.isNetError == true) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError == true) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        if (isAdded()) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            if (mGetOrderData != null && mGetOrderData.getData() != null) {
                                // Status "1" marks success; any other status shows the server's
                                // message.
                                if (mGetOrderData.getData().getStatus().equalsIgnoreCase("1")) {
                                    returnDetails.clear();
                                    // The loaded detail replaces whatever was shown before.
                                    returnDetails.add(mGetOrderData.getData().getDetail());
                                    if (returnDetails != null && returnDetails.size() > 0) {
                                        fillOrderData();
                                    }

                                } else {
                                    Snackbar.with(mainActivity).text(mGetOrderData.getData().getMsg()).show(mainActivity);
                                }
                            }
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
     * Loader task that performs the detail request. It stores the result in mGetOrderData instead
     * of returning it. Any exception is only logged, leaving mGetOrderData as it was.
     */
    public class GetReturnDetail extends TaskExecutor {
        protected GetReturnDetail(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {

                FetchReturnDetailService service = new FetchReturnDetailService();
                // The user email comes from login data that onCreateView loads, so this must run
                // after onCreateView.
                mGetOrderData = service.fetchReturnData(mainActivity, mGetLoginData.getData().getUser().getApp_user_email(), mStringOrderId, mStringReturnId, mStringProductId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Creates the shared objects that later code relies on being non-null, and reads the request
     * ids from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetOrderData = new GetReturnDetailsData();
        returnDetails = new ArrayList<>();
        itemList = new ArrayList<>();
        imageList = new ArrayList<>();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // Ids are read under the keys "returnid", "orderid" and "productid"; a missing key yields
        // null.
        arguments = getArguments();
        if (arguments != null) {
            mStringReturnId = arguments.getString("returnid");
            mStringOrderId = arguments.getString("orderid");
            mStringProductId = arguments.getString("productid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_return_detail, container, false);
        // Replaces the placeholder from onCreate with the language data from PostParseGet. The
        // adapter, dialogs and messages all read this field.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        orderLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_order_lable);
        orderLabel.setText(mGetLanguage.getOrderonly());

        statusLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_status_lable);
        statusLabel.setText(mGetLanguage.getStatuonly());

        packageLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_package_lable);
        packageLabel.setText(mGetLanguage.getPakagecondition());

        resolutionLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_resolution_lable);
        resolutionLabel.setText(mGetLanguage.getResolutiontype());
        additionalInfoLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_info_lable);
        additionalInfoLabel.setText(mGetLanguage.getAddadditionalinfo());

        adminConsignmentLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_admin_consignment_no_lable);
        adminConsignmentLabel.setText(mGetLanguage.getAdminconsignment());

        productsLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_products);
        productsLabel.setText(mGetLanguage.getItemsrequestedrma());

        imagesLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_images);
        imagesLabel.setText(mGetLanguage.getAdditionalimages());

        sendMessageOneView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_sendmessage_one);
        sendMessageOneView.setText(mGetLanguage.getSendmessage());


        cancelView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_cancel);
        cancelView.setText(mGetLanguage.getReturncancel());
        createdLabel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_created_lable);
        createdLabel.setText(mGetLanguage.getCreatedon());
        reasonInputLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_reason);
        reasonInputLayout.setHint(mGetLanguage.getConsignmentmandatory());
        reasonEditText = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_reason);

        listViewItems = (ListView) fragmentView.findViewById(R.id.fragment_return_detail_listview);
        mRelativeLayoutMain = (RelativeLayout) fragmentView.findViewById(R.id.fragment_return_detail_relative_top);
        orderNumberView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_order_number);
        statusView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_status);
        packageConditionView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_package_condition);
        resolutionTypeView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_resolution_type);
        createdOnView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_createdon);
        additionalInfoView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_additional_info);
        adminConsignmentView = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_admin_consignment_no);
        mLinearLayoutConsignmentNo = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_consignment_no);
        mLinearLayoutSendMessage = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_sendmessage);
        mLinearLayoutCancel = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_cancel);
        mLinearLayoutSendMessageOne = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_sendmessageone);
        mLinearLayoutBoth = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_both_buttons);
        mLinearLayoutImageMain = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_images);
        // Login data supplies the user email that both the detail request and the cancel request
        // send.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mSharedPreferencesCurrencyBase = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE", Context.MODE_PRIVATE);
        mStringCurrencyBase = mSharedPreferencesCurrencyBase.getString("", "");
        if (mStringCurrencyBase.equalsIgnoreCase("")) {

        }

        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        String mStringCurrencyValue = mSharedPreferencesCurrencyValue.getString("", "");
        if (mStringCurrencyValue.equalsIgnoreCase("")) {

        } else {
            Double mDoubleConvertCurrencyValue = Double.parseDouble(mStringCurrencyValue);
        }
        // Tapping cancel only opens the confirmation dialog.
        mLinearLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCancelReturn();
            }
        });
        // First checks connectivity. When delivery_status is "1", a consignment number is required
        // before the message list opens; otherwise it opens even with a blank value. It reads
        // returnDetails index 0, so it depends on a detail having been loaded.
        mLinearLayoutSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonHelper.check_Internet(getActivity())) {

                    mStringConsignment = reasonEditText.getText().toString().trim();
                    if (returnDetails.get(0).getDelivery_status().equalsIgnoreCase("1")) {
                        if (mStringConsignment.equalsIgnoreCase("")) {

                            Snackbar.with(mainActivity).text(mGetLanguage.getEnterconsignmentmandatory()).show(mainActivity);

                        } else {
                            Fragment mFragment = new FragmentReturnsMessageList();
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable("returndata", mGetOrderData.getData().getDetail());
                            mBundle.putString("consignment", mStringConsignment);
                            mFragment.setArguments(mBundle);
                            mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentReturnsMessageList.class.getName());
                        }
                    } else {

                        Fragment mFragment = new FragmentReturnsMessageList();
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("returndata", mGetOrderData.getData().getDetail());
                        mBundle.putString("consignment", mStringConsignment);
                        mFragment.setArguments(mBundle);
                        mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentReturnsMessageList.class.getName());
                    }

                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                }
            }
        });

        // Same rules as the paired send button. putString after setArguments still reaches the new
        // fragment, because setArguments keeps a reference to this same Bundle.
        mLinearLayoutSendMessageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonHelper.check_Internet(getActivity())) {
                    mStringConsignment = reasonEditText.getText().toString().trim();
                    if (returnDetails.get(0).getDelivery_status().equalsIgnoreCase("1")) {
                        if (mStringConsignment.equalsIgnoreCase("")) {

                            Snackbar.with(mainActivity).text(mGetLanguage.getEnterconsignmentmandatory()).show(mainActivity);

                        } else {
                            Fragment mFragment = new FragmentReturnsMessageList();
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable("returndata", mGetOrderData.getData().getDetail());
                            mFragment.setArguments(mBundle);
                            mBundle.putString("consignment", mStringConsignment);
                            mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentReturnsMessageList.class.getName());

                        }
                    } else {
                        Fragment mFragment = new FragmentReturnsMessageList();
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("returndata", mGetOrderData.getData().getDetail());
                        mFragment.setArguments(mBundle);
                        mBundle.putString("consignment", mStringConsignment);
                        mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentReturnsMessageList.class.getName());

                    }

                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                }


            }
        });

        // Returning false leaves normal list touch handling in place. Clearing the disallow flag
        // lets the parent keep intercepting gestures.
        listViewItems.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        ClickGuard.guard(mLinearLayoutCancel);
        ClickGuard.guard(mLinearLayoutSendMessage);
        ClickGuard.guard(mLinearLayoutSendMessageOne);
        return fragmentView;
    }

    /**
     * Shows the activity's options bar, search icon and toolbar again, and keeps the soft keyboard
     * hidden while this screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Starts the detail load, then shows the same activity chrome that onResume shows.
     */
    public void onResumeData() {
        getReturnDetailData();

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


    /*
     * task that cancels the return request on the server
     * */
    public class CancelReturnDataProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread. The endpoint is the base URL with the cancel-return path
            // appended, and the result is kept in cancelResponse.
            FetchCancelReturnService mFetchCancelReturnService = new FetchCancelReturnService();
            cancelResponse = mFetchCancelReturnService.fetchCancelReturnInfo(mainActivity, AllURL.NEW_CRM1_URL + Tags.CancelReturnWebservice,
                    mStringReturnId, mGetLoginData.getData().getUser().getApp_user_email());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed before the isAdded check, so it closes even when the
            // fragment is detached.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (isAdded()) {
                // Connectivity is checked after the request. If the device is offline by then, the
                // check-internet message is shown instead of the result.
                if (mCommonHelper.check_Internet(mainActivity)) {

                    if (cancelResponse != null) {
                        // On status "1", the status text switches to the localized cancelled text
                        // and the buttons change to the single send-message layout without a
                        // reload. Any other status shows only the server message.
                        if (cancelResponse.getStatus().equalsIgnoreCase("1")) {
                            Snackbar.with(mainActivity).text(cancelResponse.getMsg()).show(mainActivity);
                            statusView.setText(mGetLanguage.getCancelled());
                            mLinearLayoutBoth.setVisibility(View.GONE);
                            mLinearLayoutSendMessageOne.setVisibility(View.VISIBLE);
                        } else {
                            Snackbar.with(mainActivity).text(cancelResponse.getMsg()).show(mainActivity);
                        }
                    }
                } else {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                }

            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the progress dialog is visible for
            // the whole request.
            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }


    }
}
