/*
 * Shows a list of orders handed in through the fragment arguments, filtered by a status string,
 * and lets the user open an order or pay again for one. onCreate reads the arguments, and
 * onCreateView filters them into filteredOrders, which MyBaseAdapter binds row by row. When a
 * row's pay button is tapped, the click stores the order code in the shared orderCode field and
 * calls AllDataSet. It then starts GetPendingOrderDetails, whose doInBackground fetches the order
 * into mGetOrderDetailsData. onPostExecute turns that result into a PaymentRequestVO and a Bundle
 * for FragmentPaymentFinal, so AllDataSet must run first for the app version and date to be
 * filled.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReasonData;
import com.fendano.OJASOnline.comman.services.webservice.FetchPendingOrderService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.PaymentRequestVO;
import com.fendano.OJASOnline.vos.PendingOrderVOS;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects its arguments to be set before onCreate; getBundle returns null, so this fragment
 * supplies no bundle through BundleInterface.
 */
@SuppressLint("DefaultLocale")
public class FragmentMyOrderList extends NonCartFragment implements
        BundleInterface {

    public static final String FRAGMENT_ID = "33";
    // variables
    ListView listView;
    TextView noDataTextView;
    Bundle arguments;
    /**
     * Holds every order from the "order_list" argument; it becomes null if the arguments lack that
     * key, and onCreateView checks for this.
     */
    ArrayList<GetOrderDetailsData.OrderDetails> orderDetailsList;
    private View fragmentView = null;
    private GetLanguageData.GetLanguage mGetLanguage;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private MyBaseAdapter mBaseAdapter;
    private GetLoginData mGetLoginData;
    private PendingOrderVOS mGetOrderDetailsData;
    /**
     * Filter value for onCreateView, where "All" keeps every order; it must be present whenever
     * order_list is non-empty, since equalsIgnoreCase is called on it there.
     */
    String orderStatus = "", policy = "";
    GetReasonData reasonData;
    /**
     * The filtered rows; MyBaseAdapter keeps this same list object as its data, so changing it
     * changes what the adapter shows.
     */
    ArrayList<GetOrderDetailsData.OrderDetails> filteredOrders = new ArrayList<>(0);
    public SharedPreferences mSharedPreferencesZopimKey;
    private String versionMain = "";
    PaymentRequestVO paymentRequest;
    /**
     * Set by AllDataSet to today's date as four-digit year, month and day joined by hyphens, then
     * copied into the payment request.
     */
    private String currentDateTime = "";
    public ArrayList<UserDetailsVO> mArrayListUserDetailVO;
    public ArrayList<ProductDetailVO> productDetailsVOS;
    /**
     * Written by the pay button click and read later on the background thread by
     * GetPendingOrderDetails.doInBackground.
     */
    String orderCode = "";
    SharedPreferences supplierPreferences;

    /**
     * Loads "stable_version" from private preferences, an empty string when absent, and formats
     * today's date; both results are read only in onPostExecute, so this runs before each fetch.
     */
    private void AllDataSet() {
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);

        // App Versionm
        versionMain = mSharedPreferencesZopimKey.getString("stable_version", "");
        // todays date
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        currentDateTime = formatter.format(c);
    }

    /**
     * A fragment from this factory has no arguments, so orderDetailsList stays empty and
     * onCreateView skips filtering, leaving the list and no-data views in their layout state.
     */
    public static FragmentMyOrderList newInstance() {
        FragmentMyOrderList fragment = new FragmentMyOrderList();
        return fragment;
    }

    public FragmentMyOrderList() {
    }

    /**
     * After the base work, shows the activity's options bar, search icon and toolbar again.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Copies the pending order's shipping fields into one UserDetailsVO and returns a one-element
     * list; the city and zip strings go into the id setters as they are.
     */
    public ArrayList<UserDetailsVO> getShipAddress(PendingOrderVOS getReorderData) {

        ArrayList<UserDetailsVO> arrayListUserDetailVO = new ArrayList<>();

        UserDetailsVO userDetailsVO = new UserDetailsVO();
        userDetailsVO.setApp_user_firstname(getReorderData.getStr_ShipFullName());
        userDetailsVO.setApp_user_address1(getReorderData.getStr_ShipAddress());
        userDetailsVO.setCountry_name(getReorderData.getStr_ShipCountry());
        userDetailsVO.setApp_user_state_name(getReorderData.getStr_ShipState());
        userDetailsVO.setApp_user_city_id(getReorderData.getStr_ShipCity());
        userDetailsVO.setApp_user_zip_id(getReorderData.getStr_ShipZipcode());
        userDetailsVO.setApp_user_mobileno(getReorderData.getStr_ShipPhone());
        arrayListUserDetailVO.add(userDetailsVO);
        return arrayListUserDetailVO;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, or this cast throws ClassCastException; every later
        // call uses this reference.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLoginData = new GetLoginData();
        reasonData = new GetReasonData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        paymentRequest = new PaymentRequestVO(mainActivity);
        orderDetailsList = new ArrayList<>();
        mArrayListUserDetailVO = new ArrayList<>();
        productDetailsVOS = new ArrayList<>();
        // Defaults above stay in place only when there are no arguments; with arguments, each
        // value is replaced, and missing keys give null.
        arguments = getArguments();
        if (arguments != null) {
            orderDetailsList = arguments.getParcelableArrayList("order_list");
            orderStatus = arguments.getString("order_status");
            reasonData = arguments.getParcelable("reason_data");
            policy = arguments.getString("policy");
            Utility.debugger("jvs get title...." + orderStatus);
        }
    }

    /*
     * OnCreateView()
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_order_list, container,
                false);
        // The language object fills the no-data text here and is later used by the adapter's
        // labels and by the no-internet message.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        listView = (ListView) fragmentView.findViewById(R.id.fragment_test_notifications_listview_list);

        noDataTextView = (TextView) fragmentView.findViewById(R.id.fragment_test_notifications_textview_nodata);
        noDataTextView.setText(mGetLanguage.getNoorderstodisplay());

        supplierPreferences = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);


        String str_SupplierID = supplierPreferences.getString(Tags.TAG_SUP_ID, "");

        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        // With a null or empty order list, neither view's visibility is changed.
        if (orderDetailsList != null && orderDetailsList.size() > 0) {
            // onCreateView can run again on this same instance when it returns from the back
            // stack, so the field is cleared to avoid duplicate rows.
            filteredOrders.clear();


            // Matching ignores case: a filter of "pending" keeps an order whose status is
            // "Pending".
            if (orderStatus.equalsIgnoreCase("All")) {
                for (int i = 0; i < orderDetailsList.size(); i++) {
                    filteredOrders.add(orderDetailsList.get(i));
                }
            } else {

                for (int i = 0; i < orderDetailsList.size(); i++) {
                    if (orderStatus.equalsIgnoreCase(orderDetailsList.get(i).getStatus())) {
                        filteredOrders.add(orderDetailsList.get(i));
                    }
                }
            }

            // An empty result after filtering hides the list and shows the localized no-data text.
            if (filteredOrders != null && filteredOrders.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noDataTextView.setVisibility(View.GONE);
                mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_my_order, filteredOrders);
                listView.setAdapter(mBaseAdapter);
            } else {
                listView.setVisibility(View.GONE);
                noDataTextView.setVisibility(View.VISIBLE);

            }

        }


        return fragmentView;
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * Binds each order to a row_my_order view and wires the row tap to the detail screen and the
     * pay button to a new payment fetch.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetOrderDetailsData.OrderDetails> {

        ArrayList<GetOrderDetailsData.OrderDetails> orders;

        public MyBaseAdapter(Context context, int resource, ArrayList<GetOrderDetailsData.OrderDetails> objects) {
            super(context, resource, objects);
            orders = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            View rowView;

            // Views are looked up and the fixed labels set once per inflated row; recycled rows
            // reuse the holder stored in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                rowView = mainActivity.getLayoutInflater().inflate(R.layout.row_my_order, parent, false);
                viewHolder.mainLayout = (RelativeLayout) rowView.findViewById(R.id.row_my_order_relative_main);
                viewHolder.totalValue = (TextView) rowView.findViewById(R.id.row_my_order_textview_total);
                viewHolder.statusValue = (TextView) rowView.findViewById(R.id.row_my_order_textview_status_value);
                viewHolder.orderValue = (TextView) rowView.findViewById(R.id.row_my_order_textview_order_value);
                viewHolder.paymentStatusValue = (TextView) rowView.findViewById(R.id.row_my_order_textview_payment_status_value);
                viewHolder.dateValue = (TextView) rowView.findViewById(R.id.row_my_order_textview_date);

                ImageView bt = (ImageView) rowView.findViewById(R.id.row_my_order_imageview_main);

                viewHolder.orderLabel = (TextView) rowView.findViewById(R.id.row_my_order_textview_order);
                viewHolder.orderLabel.setText(mGetLanguage.getOrderonly());

                viewHolder.totalLabel = (TextView) rowView.findViewById(R.id.row_my_order_textview_total_lable);
                viewHolder.totalLabel.setText(getString(R.string.grand_total_new));

                viewHolder.statusLabel = (TextView) rowView.findViewById(R.id.row_my_order_textview_status);
                viewHolder.statusLabel.setText(getString(R.string.orders_status));

                viewHolder.paymentStatusLabel = (TextView) rowView.findViewById(R.id.row_my_order_textview_payment_status);
                viewHolder.paymentStatusLabel.setText(getString(R.string.payment_status));

                viewHolder.payButton = (Button) rowView.findViewById(R.id.fragment_cart_textview_pay);
                rowView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                rowView = convertView;
            }

            // A non-empty currency symbol is HTML-unescaped and put before the formatted total;
            // otherwise the formatter that adds the currency itself is used, and a grand total
            // that is not a number throws NumberFormatException.
            if (orders.get(position).getCurrency_symbol() != null && !orders.get(position).getCurrency_symbol().equalsIgnoreCase("")) {
                viewHolder.totalValue.setText(StringEscapeUtils.unescapeHtml(orders.get(position).getCurrency_symbol()) + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(orders.get(position).getGrand_total()), 0, "##,###,##0.##"));

            } else {
                viewHolder.totalValue.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(orders.get(position).getGrand_total()), 0, "##,###,##0.##"));

            }
            viewHolder.statusValue.setText(orders.get(position).getStatus());
            viewHolder.orderValue.setText("#" + orders.get(position).getOrder_code());
            viewHolder.paymentStatusValue
                    .setText(orders.get(position).getPayment_status());


            // The order status text is colored by payment status: red when it is "Pending" in any
            // case, black otherwise, and both branches are needed because rows are recycled.
            if (orders.get(position).getPayment_status().equalsIgnoreCase("Pending")) {
                viewHolder.statusValue.setTextColor(Color.RED);
            } else {
                viewHolder.statusValue.setTextColor(Color.BLACK);
            }


            // The pay button appears only when payment_repay is "1"; null or any other value hides
            // it, and every branch sets visibility because the view may be reused.
            if (orders.get(position).getPayment_repay() != null) {
                if (orders.get(position).getPayment_repay().equalsIgnoreCase("1")) {
                    viewHolder.payButton.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.payButton.setVisibility(View.GONE);
                }
            } else {
                viewHolder.payButton.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so that it captures this row's current position
            // instead of the one the recycled view first had.
            viewHolder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.v("log_tag", "Order " + mGetLoginData.getData().getUser().getQes_app_user_id());
                    Log.v("log_tag", "Order ID " + orders.get(position).getOrder_code());

                    // Kept in a field because the AsyncTask reads it later; a second tap before
                    // the fetch starts replaces the code.
                    orderCode = orders.get(position).getOrder_code();

                    // Must come before execute so that versionMain and currentDateTime are ready
                    // when onPostExecute builds the request.
                    AllDataSet();
                    new GetPendingOrderDetails().execute();

                }
            });
            String str_SelectedDate = orders.get(position).getUpdated_date();
            // Parses updated_date with the first pattern and shows it as abbreviated weekday,
            // abbreviated month, day of month and year, separated by commas; if parsing fails the
            // exception is printed and the date text is not set.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat format1 = new SimpleDateFormat("EEE, MMM, d, yyyy");

            try {
                Date str_FormattedNew = format.parse(str_SelectedDate);
                String str_FormattedNewOne = format1.format(str_FormattedNew);
                viewHolder.dateValue.setText(str_FormattedNewOne);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Tapping a row opens FragmentMyOrderDetails on the back stack with this order's code,
            // the reason data and the policy, then passes the order to the activity.
            viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Fragment fragment = new FragmentMyOrderDetails();
                    Bundle b = new Bundle();
                    b.putString(Tags.MYORDER_INTENT, orders.get(position).getOrder_code());
                    b.putParcelable("reason_data", reasonData);
                    b.putString("policy",
                            policy);
                    fragment.setArguments(b);
                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            FragmentMyOrderDetails.class.getName());

                    mainActivity.changeOrderStatus(orders.get(position));
                }
            });
            return rowView;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    /**
     * Each view is checked for null because the activity's views may not exist yet when this runs
     * from doWork or onResume.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Caches one row's views in the row's tag so that getView avoids repeated findViewById calls.
     */
    public class ViewHolder {
        RelativeLayout mainLayout;
        TextView orderValue, totalValue, dateValue, statusValue,
                paymentStatusValue, orderLabel, totalLabel, statusLabel,
                paymentStatusLabel;
        Button payButton;
    }

    /*
  Class used to get perform network activity
   */
    public class GetPendingOrderDetails extends AsyncTask<Void, Void, Void> {

        /**
         * Created and shown in onPreExecute and dismissed in onPostExecute when the fragment is
         * still added.
         */
        TransparentProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.v("log_tag", "Order Execute ID " + orderCode);
            // Runs the service call on the worker thread and stores the result in the fragment
            // field; it needs mGetLoginData to hold a user, read in onCreateView.
            mGetOrderDetailsData = new FetchPendingOrderService().PendingOrder(mainActivity, orderCode, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());
            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void result) {
            // All result handling is skipped once the fragment is detached, since getString and
            // the activity transaction need an attached fragment.
            if (isAdded()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Connectivity is checked only after the request returns; without it, the
                // localized no-internet message is shown instead of using the result.
                if (mCommonHelper.check_Internet(mainActivity)) {

                    // When Data Will Successfully Retrieved
                    if (mGetOrderDetailsData != null && mGetOrderDetailsData.getResponse() != null) {
                        // A status of "1" means the order was fetched; any other status shows the
                        // server's message in a snackbar.
                        if (mGetOrderDetailsData.getStatus().equalsIgnoreCase("1")) {

                            mArrayListUserDetailVO = getShipAddress(mGetOrderDetailsData);
                            // Only JSONException is caught: if the third item is malformed, the
                            // first two products stay in the list and the request is still built.
                            try {
                                JSONArray jsonArray = mGetOrderDetailsData.getJsonItemList();
                                ProductDetailVO productDetailVO;
                                // A fresh list on every run keeps items from an earlier fetch out
                                // of this payment.
                                productDetailsVOS = new ArrayList<>();
                                for (int j = 0; j < jsonArray.length(); j++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    productDetailVO = new ProductDetailVO();
                                    Log.v("log_tag", "Data " + jsonObject.getString(FetchPendingOrderService.PARAM_PRODUCTID));

                                    productDetailVO.setProductId(jsonObject.getString(FetchPendingOrderService.PARAM_PRODUCTID));
                                    productDetailVO.setTypeId(jsonObject.getString(FetchPendingOrderService.PARAM_PRODUCTTYPE));
                                    productDetailVO.setAttribute_string(jsonObject.getString(FetchPendingOrderService.PARAM_PRODUCTASTRING));
                                    // Quantity and price arrive as strings and are converted here;
                                    // a value that is not a number throws NumberFormatException,
                                    // which the catch above does not handle.
                                    productDetailVO.setSelectedQuantity(Integer.valueOf(jsonObject.getString(FetchPendingOrderService.PARAM_PRODUCTQTY)));
                                    productDetailVO.setSelectedPackagePrice(Double.valueOf(jsonObject.getString(FetchPendingOrderService.PARAM_PRODUCTPRICE)));
                                    productDetailsVOS.add(productDetailVO);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.v("log_tag", "Error " + e.getMessage());
                            }
                            Log.v("log_tag", "Status " + productDetailsVOS.size());

                            paymentRequest.setGrandTotal(mGetOrderDetailsData.getMyOrderGrandTotal());
                            paymentRequest.setShippingMethod(mGetOrderDetailsData.getStr_ShippingMethod());
                            paymentRequest.setShippingAmount(mGetOrderDetailsData.getMyOrderShippingAmount());
                            paymentRequest.setSubTotal(mGetOrderDetailsData.getMyOrderSubTotal());
                            paymentRequest.setCurrency(mGetOrderDetailsData.getStr_Currency());
                            paymentRequest.setDeliveryType(mGetOrderDetailsData.getStr_DeliveryType());
                            paymentRequest.seteMail(mGetOrderDetailsData.getCustomerEmail());
                            paymentRequest.setUserId(mGetLoginData.getData().getUser().getQes_app_user_id());
                            // Runs after the customer email is set, so the request holds the
                            // logged-in user's email.
                            paymentRequest.seteMail(mGetLoginData.getData().getUser().getApp_user_email());

                            paymentRequest.setCurrency(mGetOrderDetailsData.getStr_Currency());
                            paymentRequest.setDeliveryType(mGetOrderDetailsData.getStr_DeliveryType());
                            paymentRequest.setDeviceId(Settings.Secure.getString(mainActivity.getContentResolver(),
                                    Settings.Secure.ANDROID_ID));
                            paymentRequest.setAppVersion(versionMain);
                            paymentRequest.setDeviceType(getString(R.string.device_type));

                            // attach the products only when there are any
                            if (productDetailsVOS != null && productDetailsVOS.size() > 0) {
                                paymentRequest.setProductDetailVOs(productDetailsVOS);
                            }

                            paymentRequest.setShippingAddressVos(mArrayListUserDetailVO, "", "");
                            // The supplier id comes from the Tags constant, not from
                            // supplierPreferences.
                            paymentRequest.setSuppilierId(Tags.SUPPLIER_ID);


                            //setting current date
                            paymentRequest.setCurentTime(currentDateTime);


                            // A static flag set before the payment screen opens; nothing in this
                            // fragment clears it again.
                            Tags.bln_PaymentWithMyOrderPage = true;

                            FragmentPaymentFinal mFragmentPaymentFinal = new FragmentPaymentFinal();
                            Bundle bundle = new Bundle();
                            bundle.putDouble(Tags.REVIEW_TOTAL, mGetOrderDetailsData.getMyOrderGrandTotal());
                            bundle.putDouble("subtotalamt", mGetOrderDetailsData.getMyOrderSubTotal());
                            bundle.putDouble("shipamt", mGetOrderDetailsData.getMyOrderShippingAmount());
                            bundle.putDouble("taxamt", mGetOrderDetailsData.getMyOrderTax());
                            bundle.putDouble("discamt", mGetOrderDetailsData.getMyOrderDiscount());

                            // The request is turned into a JSON string through generateFinalObject
                            // and passed along with the product count, as a string, and the
                            // order's amounts.
                            bundle.putString(Tags.FINAL_REQUEST_STRING, paymentRequest.generateFinalObject().toString());
                            bundle.putString(Tags.FINAL_TOAL_PRODUCT, String.valueOf(productDetailsVOS.size()));
                            bundle.putString("wallet_amt", mGetOrderDetailsData.getMyOrderWalletAmount());
                            bundle.putString("shipprice", String.valueOf(mGetOrderDetailsData.getMyOrderShippingAmount()));
                            bundle.putString("OrderNo", mGetOrderDetailsData.getOrderNo());

                            bundle.putString("Email", mGetOrderDetailsData.getCustomerEmail());
                            bundle.putString("updateDate", mGetOrderDetailsData.getDate());
                            bundle.putString("OrderStatus", mGetOrderDetailsData.getOrderStatus());

                            bundle.putString("Name", mGetOrderDetailsData.getName());
                            bundle.putString("PaymentMode", mGetOrderDetailsData.getPaymentMode());
                            bundle.putString("PaymentStatus", mGetOrderDetailsData.getPaymentStatus());

                            mFragmentPaymentFinal.setArguments(bundle);
                            // Opens the payment screen on the back stack, so going back returns to
                            // this list.
                            mainActivity.addFragment(mFragmentPaymentFinal, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENT_FINAL);
                        } else {
                            Snackbar.with(mainActivity).text(mGetOrderDetailsData.getMsg()).show(mainActivity);
                        }
                    } else {
                        // When Server Will Not Responding Properly Or Any
                        // Other Error
                        Log.v("log_tag", "Order ");
                    }
                } else {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }// Check Internet Connection
            }
            super.onPostExecute(result);
        }
    }

}
