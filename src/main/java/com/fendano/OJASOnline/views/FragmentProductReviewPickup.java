/*
 * Builds the order review screen for a store-pickup order. It reads the chosen pickup store from
 * the local database, uploads the cart to the server, and lists the returned products with a
 * trailing totals row, shipping choices and coupon entry. onFinishUpdateData restarts a loader
 * whose GetCartData task fetches the cart, builds the request through generatePaymentRequest and
 * posts it. onLoadFinished then copies the rows into the adapter list, appends the TaxChargeVO2
 * summary and builds the shipping radio buttons and totals. One shared paymentRequest object
 * collects user, store, coupon, shipping and totals across these steps, and the proceed button
 * passes it, serialized, to FragmentPaymentFinal.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.GetAllCartService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.UploadCart;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.CounponlistTypeVO;
import com.fendano.OJASOnline.vos.CoupanCode;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.PaymentRequestVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.ShippingTypeVO;
import com.fendano.OJASOnline.vos.StoreAddressVO;
import com.fendano.OJASOnline.vos.SubAttributeVO;
import com.fendano.OJASOnline.vos.TaxChargeVO;
import com.fendano.OJASOnline.vos.TaxChargeVO2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Pickup variant of the review screen; the adapter list ends with a TaxChargeVO2 summary row after
 * each successful load, and several methods read that last element as the order totals.
 */
public class FragmentProductReviewPickup extends CartFragments implements BundleInterface {
    public static final String PARAM_DATA = "data";
    public static final String PARAM_FIRST_NAME = "firstname";
    public static final String PARAM_LAST_NAME = "lastname";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_PRODUCT_ID = "product_id";
    /**
     * Package id given to the synthetic "Each" package built for products that have no package
     * list of their own.
     */
    public static final int DEFAULT_PACK_ID = -1111;
    public static final String FRAGMENT_ID = "24";
    private View fragmentView = null;
    private ViewGroup headerView = null;


    private PostParseGet mPostParseGet;
    private ListView mListViewReview;
    private MyBaseAdapter mBaseAdapter;
    private GetLoginData mGetLoginData;
    private MyBaseAdaptercode mBaseAdaptercode;
    private TextView mTextViewTotalPrice, mTextViewTotalItems, mTextViewProceedToPay;
    private TextView mTextViewTitle, mTextViewShippingTitle, mTextViewOrderTitle, mTextViewName, mTextViewAdd1, mTextViewAdd2, mTextViewCountry, mTextViewmoreCouponCode, mTextViewMobile, mTextViewAddAddress, mTextViewPromoCodeDetail, mTextViewApply;
    private RadioGroup mRadioGroup;
    ImageView editAddressImage;
    LinearLayout radioButtonLayout, shipmentMethodsLayout;
    RadioGroup.LayoutParams radioLayoutParams;
    /**
     * mProductDetailVOList backs the visible adapter; mProductDetailVOListTemp is filled on the
     * loader thread and copied into it with addAll, so the background task never touches the list
     * the adapter is reading.
     */
    private ArrayList<ProductDetailVO> mProductDetailVOList, mProductDetailVOListTemp;
    private MainActivity mainActivity;
    DecimalFormat priceFormat;
    /**
     * Raw cart response from the cart service; set to null when the call throws, and in that case
     * the temp list stays empty.
     */
    private ServerResponseVO mServerResponseVOCart;
    private SharedPreferences mSharedPreferencesLastSelectedAdd, mSharedPreferencesSelectedAddress,mSharedPreferencesSupplier, mSharedPreferencesCurrencyValue, mSharedPreferencesCurrency;
    private SharedPreferences.Editor mEditorSelectedAdd, mEditorSupplierId;
    public SharedPreferences.Editor mEditorZopimKey;
    public SharedPreferences mSharedPreferencesZopimKey;
    private String mStringSupplierId = "";
    EditText promoEditText;
    DBService dbService;
    /**
     * After onCreateView this holds only the store matching the saved pickup id; it gates the
     * proceed button and the reload in onResumeData, and is sent as both shipping and billing
     * address.
     */
    ArrayList<StoreAddressVO> storeAddresses;
    StoreAddressVO pickupAddress;
    /**
     * Amounts from the latest load or shipping selection; the discount, shipment, tax and subtotal
     * values are forwarded to the payment screen and reviewTotal is the figure shown as the grand
     * total.
     */
    double grandTotal = 0.00, grandTotalRounded = 0.00, reviewTotal = 0.00, shipmentAmount = 0.00, discountAmount = 0.00, taxAmount = 0.00, subTotalAmount = 0.00;

    RelativeLayout promoMainLayout;
    /**
     * mStringPromocode is the trimmed text the user applied; mStringPromocodeToApply is what was
     * sent to the server, which may be a hidden code from the local coupon table instead.
     */
    private String mStringPromocode = "", mStringPromocodeToApply = "", mStringSelectedShipping = "", mStringLat = "", mStringLong = "", versionMain = "";

    private GetLanguageData.GetLanguage mGetLanguage;
    CommonHelper commonHelper;

    CoupanCode coupanCodes;
    /**
     * Stays 0.0 when no currency rate is stored; every price on screen passes through the Utility
     * formatters together with this rate.
     */
    double currencyRate = 0.0;
    /**
     * Coupno_code ends up holding the code of the last coupon returned by the server, because the
     * loop in onLoadFinished overwrites it for each entry.
     */
    private String mPriceRoundOff = "", Coupno_code = "";
    String walletAmount = "";


    private ArrayList<ShippingTypeVO> mShippingTypeVOS;
    TaxChargeVO2 taxCharge;
    ArrayList<CounponlistTypeVO> couponList;
    Dialog couponDia;
    /**
     * Static, so its value outlives this fragment; it is set when a coupon is picked from the
     * dialog and written back into the promo field after the next load when restorePromoFlag is
     * "1".
     */
    public static String Coupnocode_value = "";


    /**
     * A stored value of "0" keeps the "view more coupons" link hidden; any other value lets
     * onLoadFinished show it whenever the server returns coupons.
     */
    String multipleCouponsFlag = "";

    ImageView deleteCodeImage;
    /**
     * Holds the result of the cart upload; starts as a fresh object and is replaced by each
     * GetCartData run, which may leave it null.
     */
    private ServerResponseVO serverResponseVOMain;
    JSONObject paymentRequestJson;
    DBService couponDbService;
    Bundle arguments;
    /**
     * Saved pickup store id, 0 when none has been stored; used to pick the single store shown and
     * sent with the order.
     */
    int pickupAddressId = 0;

    TextInputLayout promoInputLayout;
    private String mStringCurrency = "", currentDateTime ="";

    /**
     * Delivery type passed in the arguments; copied into the payment request and into the checkout
     * analytics event.
     */
    private String mStringDeliverytype = "";

    public static FragmentProductReviewPickup newInstance() {
        return new FragmentProductReviewPickup();
    }


    PaymentRequestVO paymentRequest;

    /**
     * Creates the helpers, value objects and lists, then reads delivery type, coordinates and
     * round-off setting from the arguments; when there are no arguments those strings keep their
     * empty defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();

        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        paymentRequest = new PaymentRequestVO(mainActivity);

        dbService = new DBService();
        commonHelper = new CommonHelper();
        ProductDetailVO productDetailVO = new ProductDetailVO();
        couponDbService = new DBService();
        TaxChargeVO taxesVo = new TaxChargeVO();
        taxCharge = new TaxChargeVO2();
        pickupAddress = new StoreAddressVO();

        serverResponseVOMain = new ServerResponseVO();

        mProductDetailVOList = new ArrayList();
        mProductDetailVOListTemp = new ArrayList();
        storeAddresses = new ArrayList<>();
        coupanCodes = new CoupanCode();
        mGetLanguage = new GetLanguageData.GetLanguage();
        couponList = new ArrayList<>();

        mShippingTypeVOS = new ArrayList<>();
        arguments = getArguments();
        if (null != arguments) {
            arguments.getDouble(Tags.CART_TOTAL);
            // Bundle.getString returns null for a missing key, so these fields can become null
            // rather than "" when the caller leaves a key out.
            mStringDeliverytype = arguments.getString(Tags.DELIVERY_TYPE);
            mStringLat = arguments.getString(Tags.latitude);
            mStringLong = arguments.getString(Tags.longitude);
            mPriceRoundOff = arguments.getString("roundoff");


        }


    }


    /**
     * Inflates the review layout, wires the header, coupon and proceed controls, loads saved
     * preferences and shows the selected pickup store; the first server load is started later by
     * doWork or onResumeData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_review, container, false);

        // The last grouping block "##0" sets a group size of three with at most two decimals, so
        // 1234567.891 is shown as "1,234,567.89" and 1234.5 as "1,234.5".
        priceFormat = new DecimalFormat("##,###,##0.##");

        Log.v("log_tag", "Product Review Pickup " );
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // initialize the components
        mListViewReview = (ListView) fragmentView.findViewById(R.id.fragment_review_listview);
        mTextViewTotalPrice = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_grand_total);
        mTextViewTotalItems = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_grand_total_items);
        mTextViewProceedToPay = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_proceed);
        mTextViewProceedToPay.setText(mGetLanguage.getProceedtopay());
        headerView = (ViewGroup) inflater.inflate(R.layout.fragment_payment, mListViewReview, false);
        // The payment header is added before the adapter is attached further down, which older
        // ListView versions require; the address, shipping and coupon sections therefore scroll
        // together with the product rows.
        mListViewReview.addHeaderView(headerView);
        editAddressImage = (ImageView) headerView.findViewById(R.id.fragment_review_textview__editaddress);
        // Pickup orders use a fixed store, so the edit and add-address controls from the shared
        // header layout are hidden here.
        editAddressImage.setVisibility(View.GONE);
        mTextViewmoreCouponCode = (TextView) headerView.findViewById(R.id.fragment_review_textview_viewmore_coupon);
        mTextViewAddAddress = (TextView) headerView.findViewById(R.id.fragment_review_textview_add_address);
        mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
        mTextViewAddAddress.setVisibility(View.GONE);
        mTextViewTitle = (TextView) headerView.findViewById(R.id.fragment_review_textview_add_address_title);
        mTextViewTitle.setText(mGetLanguage.getPickupaddress());
        mTextViewShippingTitle = (TextView) headerView.findViewById(R.id.fragment_review_textview_shipping_title);
        mTextViewShippingTitle.setText(mGetLanguage.getShippingmethods());
        mTextViewOrderTitle = (TextView) headerView.findViewById(R.id.fragment_review_textview_title);
        mTextViewOrderTitle.setText(mGetLanguage.getRevieworder());
        LinearLayout relativeLayouMiddleAddreess = (LinearLayout) headerView.findViewById(R.id.fragment_review_relative_address_middle);
        mTextViewName = (TextView) headerView.findViewById(R.id.fragment_review_textview_name);
        mTextViewMobile = (TextView) headerView.findViewById(R.id.fragment_review_textview_mobile);
        mTextViewAdd1 = (TextView) headerView.findViewById(R.id.fragment_review_textview_address_one);
        mTextViewAdd2 = (TextView) headerView.findViewById(R.id.fragment_review_textview_address_two);
        mTextViewAdd2.setVisibility(View.GONE);
        mTextViewCountry = (TextView) headerView.findViewById(R.id.fragment_review_textview_country);

        LinearLayout linearLayoutTwoAddreess = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_add_two);
        radioButtonLayout = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_radiobutton);
        shipmentMethodsLayout = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_shipment_mthods);
        LinearLayout promoLayout = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_promo);
        RelativeLayout promoEditTextLayout = (RelativeLayout) headerView.findViewById(R.id.fragment_review_relative_promo);
        promoMainLayout = (RelativeLayout) headerView.findViewById(R.id.fragment_review_relative_promo_main);
        mRadioGroup = (RadioGroup) headerView.findViewById(R.id.fragment_review_payment_radiogroup);
        ImageView imageViewPromo = (ImageView) headerView.findViewById(R.id.fragment_review_imageview_arrow);
        mTextViewPromoCodeDetail = (TextView) headerView.findViewById(R.id.fragment_review_textview_promocode_detail);

        mTextViewApply = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_apply);
        mTextViewApply.setText(mGetLanguage.getApply());

        promoInputLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_review_textinput);

        mTextViewShippingMessage = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_shipping_message);

        promoEditText = (EditText) fragmentView.findViewById(R.id.fragment_review_edittext_promocode);

        promoInputLayout.setHint(mGetLanguage.getEntercode());

        deleteCodeImage = (ImageView) fragmentView.findViewById(R.id.fragment_review_imageview_delete_code);


        // set the adapter to the listview
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_cart, mProductDetailVOList);
        // The adapter shares the same ArrayList instance as mProductDetailVOList, so clearing or
        // appending to that field changes what the list shows once the adapter is notified.
        mListViewReview.setAdapter(mBaseAdapter);

        //Shared pref to store the last selected add id globally
        mSharedPreferencesLastSelectedAdd = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, Context.MODE_PRIVATE);
        mEditorSelectedAdd = mSharedPreferencesLastSelectedAdd.edit();


        //Shared pref to store the sup id globally
        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        // Supplier id sent with the order; an empty string when the preference was never written.
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mEditorSupplierId = mSharedPreferencesSupplier.edit();
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();

        // Loaded once here, so a change to this preference only takes effect when the view is
        // recreated.
        multipleCouponsFlag = mSharedPreferencesZopimKey.getString("show_multiple_coupons", "");
        //pickup addres id from shared prefrences
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, Context.MODE_PRIVATE);
        // Same preference file as mSharedPreferencesLastSelectedAdd; the int key holds the store
        // id picked elsewhere, defaulting to 0.
        pickupAddressId = mSharedPreferencesSelectedAddress.getInt("pickupaddress", 0);


        //Shared pref to get currency
        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");
        // The stored rate is parsed only when it is non-empty, so currencyRate stays 0.0
        // otherwise; a stored value that is not a number would throw NumberFormatException here.
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase(""))
            currencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        // Shared pref to get stable version
        mSharedPreferencesZopimKey=mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // Sent as the app version in the payment request.
        versionMain=mSharedPreferencesZopimKey.getString("stable_version","");
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Only a year-month-day date is produced, with no time of day, and it is sent as the
        // order's current time.
        currentDateTime = simpleDateFormat.format(date);


        //get saved address mean pickup
        ArrayList<StoreAddressVO> addressArrayList = dbService.getStoreAddressData(mainActivity);
        storeAddresses = addressArrayList;

        if(storeAddresses != null && storeAddresses.size() > 0){

            pickupAddress.setPickup_id(storeAddresses.get(0).getPickup_id());
            pickupAddress.setStore_name(storeAddresses.get(0).getStore_name());
            pickupAddress.setStreet(storeAddresses.get(0).getStreet());
            pickupAddress.setCity(storeAddresses.get(0).getCity());
            pickupAddress.setRegion_id(storeAddresses.get(0).getRegion_id());
            pickupAddress.setCountry_name(storeAddresses.get(0).getCountry_name());
            pickupAddress.setCountry_id(storeAddresses.get(0).getCountry_name());
            pickupAddress.setRegion_name(storeAddresses.get(0).getRegion_name());
            pickupAddress.setTelephone(storeAddresses.get(0).getTelephone());
            pickupAddress.setPostcode(storeAddresses.get(0).getPostcode());
            pickupAddress.setEmail(storeAddresses.get(0).getEmail());

        }

        // Replaces storeAddresses with only the store whose id matches pickupAddressId, so an id
        // of 0 or one not in the table leaves this list empty and blocks ordering.
        ArrayList<StoreAddressVO> singleAddressArrayList = dbService.getStoreSingleAddressData(mainActivity,pickupAddressId);
        storeAddresses  = singleAddressArrayList;



        if(storeAddresses != null && storeAddresses.size() > 0){

            mTextViewName.setText(storeAddresses.get(0).getStore_name());
            mTextViewMobile.setVisibility(View.VISIBLE);
            mTextViewMobile.setText(storeAddresses.get(0).getTelephone());
            mTextViewAdd1.setVisibility(View.VISIBLE);
            mTextViewAdd1.setText(storeAddresses.get(0).getStreet());
            // Builds a one-line location as "city-postcode, region, country"; for city A, postcode
            // 100, region R and country C it reads "A-100, R, C".
            mTextViewCountry.setText(storeAddresses.get(0).getCity() + "-" + storeAddresses.get(0).getPostcode() + ", " + storeAddresses.get(0).getRegion_name() + ", " + storeAddresses.get(0).getCountry_name());
        }else {
            // no address found
            mTextViewName.setText("");
            mTextViewMobile.setText("");
            mTextViewMobile.setVisibility(View.INVISIBLE);
            mTextViewAdd1.setText("");
            mTextViewAdd1.setVisibility(View.INVISIBLE);
            mTextViewAdd2.setText("");
            mTextViewCountry.setText("");
        }


        // Clears an applied coupon: resets the field and the request's coupon, then reloads so the
        // server recomputes totals without it.
        deleteCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Tells the next onLoadFinished to blank the promo field after it has been
                // pre-filled with the first server coupon, so a removed code does not reappear.
                clearPromoOnLoad = "1";


                final InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);



                Utility.debugger("jvs mStringPromocodeToApply..." + mStringPromocodeToApply);
                // Nothing is reloaded when the field is already empty, but clearPromoOnLoad stays
                // "1" until the next load that returns a coupon list resets it.
                if (!promoEditText.getText().toString().trim().equalsIgnoreCase("")) {

                    promoEditText.setText("");
                    deleteCodeImage.setVisibility(View.INVISIBLE);
                    mTextViewPromoCodeDetail.setVisibility(View.GONE);
                    mStringPromocodeToApply = "";
                    paymentRequest.setCouponCode(mStringPromocodeToApply);
                    onFinishUpdateData();

                }
            }
        });

        mTextViewmoreCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dailogcouponcode();


            }
        });


        mTextViewApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyCode();
            }
        });


        // Only the delete icon's visibility follows the text; the code is not sent until Apply is
        // tapped or a coupon is picked.
        promoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    deleteCodeImage.setVisibility(View.VISIBLE);
                } else {
                    deleteCodeImage.setVisibility(View.INVISIBLE);
                }
            }
        });


        // Checks run in a fixed order: network, a selected pickup store, a shipping list from the
        // server, no blocking shipping message, a chosen shipping method, the summary row present,
        // no shipping-rule message, and a server status other than null or "0"; the first failing
        // check shows its Snackbar and stops.
        mTextViewProceedToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonHelper.hideKeyboard(mainActivity);
                if (commonHelper.check_Internet(getActivity())) {


                    if (storeAddresses == null || storeAddresses.size() == 0) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getAdddeliveryaddress())
                                .show(mainActivity);
                    } else {
                        // Before any load has finished this is the empty TaxChargeVO2 created in
                        // onCreate; afterwards it is the summary from the most recent successful
                        // response.
                        if (taxCharge.getSippingTypeVOs() == null) {
                            Snackbar.with(mainActivity)
                                    .text(mTextViewShippingMessage.getText().toString())
                                    .show(mainActivity);

                        } else {

                            // createShippingMethods fills this text only when the server offered
                            // no shipping options, so a non-empty message means there is nothing
                            // to choose and the order cannot go ahead.
                            if (mTextViewShippingMessage.getText().toString().length() != 0) {
                                Snackbar.with(mainActivity)
                                        .text(mTextViewShippingMessage.getText().toString())
                                        .show(mainActivity);
                            } else {

                                // mStringSelectedShipping is set by the radio listener, which
                                // fires when createShippingMethods checks the first option, so it
                                // is empty only when no options were built.
                                if (mStringSelectedShipping.equalsIgnoreCase("")) {
                                    if(!mTextViewShippingMessage.getText().toString().equalsIgnoreCase(""))
                                        Snackbar.with(mainActivity)
                                                .text(mTextViewShippingMessage.getText().toString())
                                                .show(mainActivity);
                                    else
                                    Snackbar.with(mainActivity)
                                            .text(mGetLanguage.getUnabletoplaceorder())
                                            .show(mainActivity);
                                } else {
                                    // The summary row is appended only by a successful load, so
                                    // its absence at the end of the list means the totals are
                                    // unknown and checkout is refused.
                                    if (mProductDetailVOList.isEmpty() || !(mProductDetailVOList.get(mProductDetailVOList.size() - 1) instanceof TaxChargeVO2)) {
                                        Snackbar.with(mainActivity)
                                                .text(mGetLanguage.getFailedtoplaceorder())
                                                .show(mainActivity);
                                        return;
                                    }
                                    TaxChargeVO2 taxCharge = (TaxChargeVO2) mProductDetailVOList.get(mProductDetailVOList.size() - 1);

                                    // A shipping-rule message with an amount blocks checkout; the
                                    // amount string is parsed and shown in the selected currency
                                    // after the message, separated by a comma.
                                    if (taxCharge.getShippingRuleMessage() != null && !taxCharge.getShippingRuleMessage().equalsIgnoreCase("") && !taxCharge.getShippingRuleMessageAmt().equalsIgnoreCase("")) {

                                        Snackbar.with(mainActivity)
                                                .text(taxCharge.getShippingRuleMessage() + ", " +
                                                        Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(taxCharge.getShippingRuleMessageAmt()), currencyRate, "##,###,##0.##"))
                                                .show(mainActivity);
                                    } else {

                                        // Status "0" from the upload means the server rejected the
                                        // cart, and its message is shown instead of continuing.
                                        if (serverResponseVOMain != null) {
                                            if (serverResponseVOMain.getStatus() == null) {
                                                Snackbar.with(mainActivity)
                                                        .text(mGetLanguage.getFailedtoplaceorder())
                                                        .show(mainActivity);
                                                return;
                                            } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("0")) {
                                                Snackbar.with(mainActivity)
                                                        .text(serverResponseVOMain.getMsg())
                                                        .show(mainActivity);
                                                return;
                                            }

                                        }


                                        // If no code was applied, any server pre-filled coupon is
                                        // dropped from both the request and the field so it is not
                                        // charged at checkout.
                                        if(mStringPromocode.equalsIgnoreCase("")){
                                            paymentRequest.setCouponCode("");
                                            promoEditText.setText("");

                                        }
                                        // The Handler is created on the UI thread and the
                                        // navigation runs from its message, so the fragment switch
                                        // happens on a later pass of the main looper rather than
                                        // inside the click callback.
                                        new android.os.Handler() {
                                            public void handleMessage(android.os.Message msg) {
                                                if (msg.what == 1) {
                                                    Tags.bln_PaymentWithMyOrderPage = false;
                                                    Fragment fragment = new FragmentPaymentFinal();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putDouble(Tags.REVIEW_TOTAL, reviewTotal);
                                                    bundle.putDouble("subtotalamt", subTotalAmount);
                                                    bundle.putDouble("shipamt", shipmentAmount);
                                                    bundle.putDouble("taxamt", taxAmount);
                                                    bundle.putDouble("discamt", discountAmount);
                                                    bundle.putString(Tags.FINAL_REQUEST_STRING, paymentRequest.generateFinalObject().toString());
                                                    // The count excludes the trailing summary row: three
                                                    // products plus the summary give a list size of 4
                                                    // and pass "3".
                                                    bundle.putString(Tags.FINAL_TOAL_PRODUCT, String.valueOf(mProductDetailVOList.size() - 1));
                                                    bundle.putString("wallet_amt", walletAmount);
                                                    // Shipping price read from the static field that
                                                    // onLoadFinished set to the price of the last
                                                    // shipping option returned.
                                                    bundle.putString("shipprice", FragmentProductReview.ShippingAmount);
                                                    fragment.setArguments(bundle);
                                                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENT_FINAL);
                                                }
                                            }

                                            ;
                                        }.sendEmptyMessage(1);

                                    }

                                }
                            }

                        }
                    }

                } else {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet())
                            .show(mainActivity);
                }
            }
        });
        // Click Guard
        ClickGuard.guard(mTextViewProceedToPay);
        ClickGuard.guard(mTextViewApply);

        return fragmentView;
    }

    /**
     * Entry point called when this screen becomes active: stops the floating view service, hides
     * the activity's options bar and reloads the screen.
     */
    @Override
    public void doWork() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        onResumeData();
    }

    /**
     * @param catalogList to generate final payment object
     */
    public JSONObject generatePaymentRequest(ArrayList<ProductDetailVO> catalogList) {
        // Expects login data that contains a user; the id and email identify the customer to the
        // server.
        paymentRequest.setUserId(mGetLoginData.getData().getUser().getQes_app_user_id());
        paymentRequest.seteMail(mGetLoginData.getData().getUser().getApp_user_email());
        paymentRequest.setCurrency(mStringCurrency);
        paymentRequest.setDeliveryType(mStringDeliverytype);
        paymentRequest.setLat(mStringLat);
        paymentRequest.setLong(mStringLong);
        // The platform's per-device ANDROID_ID is sent as the device id.
        paymentRequest.setDeviceId(Settings.Secure.getString(mainActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        paymentRequest.setDeviceType(getString(R.string.device_type));
        paymentRequest.setPriceRoundOff(mPriceRoundOff);
        paymentRequest.setAppVersion(versionMain);
        //Order Data
        paymentRequest.setProductDetailVOs(catalogList);

        // The same selected-store list is passed as both shipping and billing address, together
        // with the customer's first and last name.
        paymentRequest.setStoreShippingAddressVos(storeAddresses,mGetLoginData.getData().getUser().getApp_user_firstname(),mGetLoginData.getData().getUser().getApp_user_lastname());
        paymentRequest.setSuppilierId(mStringSupplierId);
        paymentRequest.setCurentTime(currentDateTime);
        paymentRequest.setStoreBillingAddressVos(storeAddresses,mGetLoginData.getData().getUser().getApp_user_firstname(),mGetLoginData.getData().getUser().getApp_user_lastname());


        return paymentRequest.generateFinalObject();
    }


    /**
     * Binds each entry of the shared product list: a TaxChargeVO2 entry becomes the totals panel,
     * any other entry a product row with image, quantity and line price.
     */
    public class MyBaseAdapter extends ArrayAdapter<ProductDetailVO> {

        ArrayList<ProductDetailVO> products;

        public MyBaseAdapter(Context context, int row_notify, ArrayList<ProductDetailVO> products) {
            super(context, row_notify, products);
            this.products = products;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A throwaway PackageVO used only as a search key for the selected package id.
            final PackageVO packageVO = new PackageVO();
            final ViewHolder holder;
            // Standard holder pattern: views are looked up once per inflated row and reused from
            // the tag when the list recycles convertView.
            if (convertView == null) {
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                convertView = layoutInflater.inflate(R.layout.row_review, parent, false);

                holder = new ViewHolder();

                holder.subTotalValue = (TextView) convertView.findViewById(R.id.row_review_textview_item_subtotal_total);
                holder.itemDiscount = (TextView) convertView.findViewById(R.id.row_review_textview_item_discount);
                holder.totalSaving = (TextView) convertView.findViewById(R.id.row_review_textview_item_totalsaving);
                holder.paymentLayout = (RelativeLayout) convertView.findViewById(R.id.row_review_linear_catalog_payment);
                holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.row_review_linear_catalog_top);
                holder.itemTotal = (TextView) convertView.findViewById(R.id.row_review_textview_item_total);
                holder.productName = (TextView) convertView.findViewById(R.id.row_review_textview_name);
                holder.productType = (TextView) convertView.findViewById(R.id.row_review_textview_product_type);
                holder.itemQty = (TextView) convertView.findViewById(R.id.row_review_textview_item_qty);
                holder.productImage = (ImageView) convertView.findViewById(R.id.row_review_imageview_main);
                holder.itemTax = (TextView) convertView.findViewById(R.id.row_review_textview_item_tax);
                holder.itemTaxTotal = (TextView) convertView.findViewById(R.id.row_review_textview_item_tax_total);
                TextView taxText = (TextView) convertView.findViewById(R.id.row_review_textview_tax);
                holder.shipmentTotal = (TextView) convertView.findViewById(R.id.row_review_textview_item_shipment_total);


                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The summary row hides the product layout and image and shows subtotal, discount,
            // tax, shipping and savings, each converted with currencyRate.
            if (products.get(position) instanceof TaxChargeVO2) {
                holder.topLayout.setVisibility(View.GONE);
                holder.paymentLayout.setVisibility(View.VISIBLE);
                holder.productImage.setVisibility(View.GONE);

                if (products.get(position) instanceof TaxChargeVO2) {
                    TaxChargeVO2 paymentTypeVO = (TaxChargeVO2) products.get(position);
                    holder.subTotalValue.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, paymentTypeVO.getSubTotal(), currencyRate, "##,###,##0.##"));
                    holder.itemDiscount.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, paymentTypeVO.getDiscount(), currencyRate, "##,###,##0.##"));
                    holder.itemTaxTotal.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, paymentTypeVO.getTaxAmount(), currencyRate, "##,###,##0.##"));
                    holder.shipmentTotal.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, paymentTypeVO.getShipmentAmount(), currencyRate, "##,###,##0.##"));
                    holder.totalSaving.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, paymentTypeVO.getYou_save(), currencyRate, "##,###,##0.##"));
                }

            } else {
                holder.productImage.setVisibility(View.VISIBLE);
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.paymentLayout.setVisibility(View.GONE);
                String custo = "";
                if (products.get(position).getPackageList() != null && products.get(position).getPackageList().size() > 0) {

                    Map<String, SubAttributeVO> attributeVOMap = products.get(position).getPackageList().get(0).getAttributeMap();


                    Set set = attributeVOMap.keySet();
                    Iterator i = set.iterator();
                    while (i.hasNext()) {

                        Object strKey = i.next();
                        SubAttributeVO subAttributeVO = products.get(position).getPackageList().get(0).getAttributeMap().get(strKey);
                        String strName = subAttributeVO.getTitle();

                        custo += strName + ", ";

                    }

                    custo = custo.substring(0, custo.length() - 2);
                }
            }

            // Runs for both row kinds because TaxChargeVO2 is read through the ProductDetailVO
            // list type.
            holder.productType.setText(products.get(position).getAttribute_string());

            holder.productName.setText(products.get(position).getProduct_name());
            Utility.debugger("jvs GST Rate..." + products.get(position).getTaxRate());

            // A global flag decides whether the tax rate is printed; when shown it reads like
            // "GST: 18%" for a rate of "18".
            if (Tags.bln_GSTINAllPages) {


                if (products.get(position).getTaxRate() != null && (!(products.get(position).getTaxRate().equalsIgnoreCase("")))) {
                    holder.itemTax.setText("GST: " + products.get(position).getTaxRate() + "%");
                }else{
                    holder.itemTax.setVisibility(View.GONE);
                }
            } else {
                holder.itemTax.setVisibility(View.GONE);
            }
            PackageVO packageVOSelected = null;
            // Products with packages always take the first package; products without one get a
            // synthetic "Each" package priced at the unit price with the product's minimum
            // quantity.
            if (products.get(position).getPackageList() != null && products.get(position).getPackageList().size() > 0) {

                packageVO.setPackageID(products.get(position).getSelectedPakageId());
                int index = products.get(position).getPackageList().indexOf(packageVO);
                packageVOSelected = products.get(position).getPackageList().get(0);

            } else {
                packageVOSelected = new PackageVO();
                packageVOSelected.setPackageName("Each");
                packageVOSelected.setPackageID(String.valueOf(DEFAULT_PACK_ID));
                packageVOSelected.setPackagePrice(products.get(position).getEachPrice());
                packageVOSelected.setMinimumQty(products.get(position).getMinimumQty());

            }
            int quantityCurrent = 0;
            quantityCurrent = products.get(position).getSelectedQuantity();

            // Loads the product image with Glide showing a placeholder while loading; products
            // without an image URL show the placeholder drawable itself.
            if (products.get(position).getImage() != null && !products.get(position).getImage().equalsIgnoreCase("")) {
                try {

                    Glide.with(mainActivity)
                            .load(products.get(position).getImage())
                            .placeholder(R.drawable.bg_placeholder)
                            .into(holder.productImage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.productImage);
            }


            double selectedPrice;
            Utility.debugger("jvs review custom...." + products.get(position).getCustonoptionPrice());
            Utility.debugger("jvs review special...." + products.get(position).getSpecialPrice());
            Utility.debugger("jvs review mIntQty...." + quantityCurrent);
            Utility.debugger("jvs review discount...." + products.get(position).getDiscount());
            // Unit price is the special price when a discount is set, else the each price, plus
            // any custom-option price: each 100, special 80, discount 20, option 10 and quantity 2
            // give 90 per unit and 180 for the line.
            if (products.get(position).getCustonoptionPrice() != 0.00) {
                if (products.get(position).getDiscount() != 0.00) {
                    selectedPrice = products.get(position).getSpecialPrice() + products.get(position).getCustonoptionPrice();
                } else {
                    selectedPrice = products.get(position).getEachPrice() + products.get(position).getCustonoptionPrice();
                }
            } else {
                if (products.get(position).getDiscount() != 0.00) {
                    selectedPrice = products.get(position).getSpecialPrice();
                } else {
                    selectedPrice = products.get(position).getEachPrice();

                }

            }
            Utility.debugger("jvs review selectedPrice...." + selectedPrice);
            double totalPrice = selectedPrice * quantityCurrent;
            // The localized quantity template has its "%1$s" placeholder replaced with the
            // formatted quantity.
            holder.itemQty.setText(mGetLanguage.getQtyvalue().replace("%1$s", getString(R.string.dynamic_val, Integer.toString(quantityCurrent))));

            Utility.debugger("jvs review total price...." + totalPrice);
            Utility.debugger("jvs review mADoubleCurrencyRate...." + currencyRate);
            holder.itemTotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, currencyRate, "##,###,##0.##"));


            // Logs an initiated-checkout analytics event each time a row is bound, so a row that
            // is rebound while scrolling logs again.
            commonHelper.logInitiatedCheckoutEvent(mainActivity, products.get(position).getSku(), products.get(position).getProduct_name(), quantityCurrent, mStringDeliverytype, mStringCurrency, totalPrice);

            return convertView;
        }

        @Override
        public int getCount() {
            // Counts the summary row as well, so the list shows one more row than there are
            // products once a load succeeds.
            return products.size();
        }
    }

    /*
     * Class Get Shopping Catalog items..
     */
    public class GetCartData extends TaskExecutor {
        protected GetCartData(Context context, Bundle args) {
            super(context, args);
        }

        @Override
        protected Object executeTask() {

            GetAllCartService getCartDataVO = new GetAllCartService();
            try {
                // Any exception from the cart service is printed and treated as a missing
                // response, so the upload below still runs, with an empty item list.
                mServerResponseVOCart = getCartDataVO.getAllCart(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
                mServerResponseVOCart = null;
            }
            // Safe to clear because the visible list received copies of the elements through
            // addAll in the previous onLoadFinished, not this list itself.
            mProductDetailVOListTemp.clear();

            if (mServerResponseVOCart != null && mGetLoginData != null && mGetLoginData.getData() != null) {
                // The temp field then refers to the response's own list, which the next run will
                // clear in turn.
                mProductDetailVOListTemp = (ArrayList<ProductDetailVO>) mServerResponseVOCart.getData();
            }

            paymentRequestJson = generatePaymentRequest(mProductDetailVOListTemp);

            System.out.println("jvs Review Reqest Object Pickp....." + paymentRequestJson);

            UploadCart uploadCart = new UploadCart();
            // Base URL comes from the cart URL preference with the method path appended; an unset
            // preference leaves only that path.
            String url=mainActivity.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE).getString("PREFRENCE_CART_URL","")+AllURL.GET_INFO_METHOD_VERSION;
            // Status and data of this response drive onLoadFinished and the proceed checks; the
            // cart's own totals come only from this call.
            serverResponseVOMain = uploadCart.uploadCartPhase1(mainActivity, paymentRequestJson, url);

            return null;
        }

    }

    /**
     * Reloads the cart and the order summary from the server.
     */
    public void onFinishUpdateData() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                // The summary row is stripped before fetching so that, until the new data arrives,
                // the list holds only product rows.
                for (int j = 0; j < mProductDetailVOList.size(); j++) {
                    if (mProductDetailVOList.get(j) instanceof TaxChargeVO2) {

                        mProductDetailVOList.remove(j);
                    }

                }
                return new LoaderTask<TaskExecutor>(mainActivity, new GetCartData(mainActivity, null));
            }

            @Override
            @SuppressLint("StringFormatMatches")
            public void onLoadFinished(Loader<TaskExecutor> taskExecutorLoader, TaskExecutor taskExecutor) {
                // Skipped when the fragment has been detached, since views and resources may no
                // longer be usable.
                if (isAdded()) {
                    // The loader is destroyed after each result so the next restartLoader call
                    // always creates and runs a fresh task.
                    getLoaderManager().destroyLoader(0);
                    // Error flags set by the shared PostParseGet during the request; on either
                    // error the list and totals are left as they were.
                    if (mPostParseGet.isNetError) {

                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getCheckinternet())
                                .show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {


                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);
                    } else {
                        commonHelper.hideKeyboard(mainActivity);
                        mProductDetailVOList.clear();
                        // The new product rows replace the old ones before any status check, so
                        // even status "7" or "5" leaves the fresh products in place.
                        mProductDetailVOList.addAll(mProductDetailVOListTemp);

                        if (serverResponseVOMain != null && serverResponseVOMain.getStatus() != null) {


                            // Status "7" shows the server message and leaves this screen about a
                            // second later by pressing back; the delay gives the Snackbar time to
                            // appear.
                            if (serverResponseVOMain.getStatus().equalsIgnoreCase("7")) {

                                Snackbar.with(mainActivity)
                                        .text(serverResponseVOMain.getMsg())
                                        .show(mainActivity);

                                new Handler() {
                                    public void handleMessage(Message msg) {
                                        if (msg.what == 1) {
                                            final Handler handler = new Handler();

                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    mainActivity.onBackPressed();

                                                }
                                            }, 1000);

                                        }

                                    }

                                    ;
                                }.sendEmptyMessage(1);
                                return;
                            } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("5")) {


                                SweetAlertDialogSingleButton dialogSingleButton = new SweetAlertDialogSingleButton(mainActivity).setContentText(serverResponseVOMain.getMsg()).
                                        setConfirmText(mGetLanguage.getOk()).
                                        setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
                                            }
                                        });
                                dialogSingleButton.setCancelable(false);
                                dialogSingleButton.show();
                                return;
                            } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("0")) {


                                Snackbar.with(mainActivity)
                                        .text(serverResponseVOMain.getMsg())
                                        .show(mainActivity);


                                radioButtonLayout.setVisibility(View.GONE);
                            } else {
                                promoMainLayout.setVisibility(View.VISIBLE);
                                mTextViewShippingTitle.setVisibility(View.VISIBLE);
                                mTextViewOrderTitle.setVisibility(View.VISIBLE);

                                shipmentMethodsLayout.setVisibility(View.VISIBLE);


                                // For any other status the summary is appended as the last list
                                // element, and createShippingMethods then checks the first option,
                                // whose listener reads that element.
                                if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                    taxCharge = (TaxChargeVO2) serverResponseVOMain.getData();
                                    if (taxCharge != null) {
                                        mProductDetailVOList.add(taxCharge);
                                        createShippingMethods(taxCharge.getSippingTypeVOs());
                                    }
                                }

                            }

                            if(serverResponseVOMain.getData() instanceof TaxChargeVO2){
                                taxCharge = (TaxChargeVO2) serverResponseVOMain.getData();
                                if (taxCharge != null) {


                                    // The coupon list comes with the summary; its first code
                                    // pre-fills the promo field unless the flag hides the coupon
                                    // link, in which case the field is not touched here.
                                    couponList = taxCharge.getCounponlistTypeVOS();


                                    if (couponList != null) {


                                        for (int i = 0; i < couponList.size(); i++) {
                                            Coupno_code = couponList.get(i).getCoupon_code();
                                            System.out.println("jvs coupn value ---->" + Coupno_code);

                                        }


                                        if (multipleCouponsFlag.equalsIgnoreCase("0")) {

                                            mTextViewmoreCouponCode.setVisibility(View.GONE);

                                        } else {

                                            mTextViewmoreCouponCode.setVisibility(View.VISIBLE);

                                            if (couponList.size() == 0) {

                                                promoEditText.setText("");
                                                mTextViewmoreCouponCode.setVisibility(View.GONE);
                                            } else {


                                                mTextViewmoreCouponCode.setVisibility(View.VISIBLE);
                                                promoEditText.setText(couponList.get(0).getCoupon_code());
                                            }
                                        }



                                        // The clear flag is checked before the restore flag, so
                                        // when both are "1" the restored dialog code is what
                                        // remains in the field.
                                        if(clearPromoOnLoad.equalsIgnoreCase("1")) {
                                            promoEditText.setText("");
                                            clearPromoOnLoad = "0";

                                        }

                                        // Writes back the code last picked in the dialog; after
                                        // ApplyCode on a typed code this is the earlier dialog
                                        // pick, or empty if none was ever made.
                                        if(restorePromoFlag.equalsIgnoreCase("1")) {
                                            promoEditText.setText(Coupnocode_value);
                                            restorePromoFlag = "0";

                                        }
                                    }
                                }


                            }


                            if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                taxCharge = (TaxChargeVO2) serverResponseVOMain.getData();
                                if (taxCharge != null) {


                                    mShippingTypeVOS = taxCharge.getSippingTypeVOs();

                                    if (mShippingTypeVOS != null) {
                                        // Each pass overwrites the static shipping amount, so it
                                        // ends as the price of the last option as text: prices 5.0
                                        // and 12.5 leave "12.5".
                                        for (int index = 0; index < mShippingTypeVOS.size(); index++) {
                                            FragmentProductReview.ShippingAmount = String.valueOf(mShippingTypeVOS.get(index).getShippingPrice());
                                            System.out.println("jvs ShippingAmount value ---->" + FragmentProductReview.ShippingAmount);


                                        }
                                    }
                                }


                            }


                            if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                taxCharge = (TaxChargeVO2) serverResponseVOMain.getData();
                                if (taxCharge != null) {


                                    walletAmount = taxCharge.getWallet_amt();
                                    System.out.println("jvs mStringWallet_amount ---------->" + walletAmount);
                                }


                            }

                        }

                        // Runs after createShippingMethods has already checked the first shipping
                        // option, so the tax, shipping and totals set here replace those the radio
                        // listener stored.
                        if (mProductDetailVOList != null && mProductDetailVOList.size() > 0) {
                            if (mProductDetailVOList.get(mProductDetailVOList.size() - 1) instanceof TaxChargeVO2) {
                                TaxChargeVO2 taxChargeVO = (TaxChargeVO2) mProductDetailVOList.get(mProductDetailVOList.size() - 1);

                                // Copies the summary's coupon and shipping messages into the
                                // request; the rule message and amount are copied only when
                                // present.
                                paymentRequest.setCouponMessage(taxChargeVO.getCouponMessage());
                                paymentRequest.setShippingMessage(taxChargeVO.getShippingMessage());
                                paymentRequest.setShippingMessageAmt(taxChargeVO.getShippingMessageAmt());

                                if (taxChargeVO.getShippingRuleMessage() != null) {
                                    paymentRequest.setShippingRuleMessage(taxChargeVO.getShippingRuleMessage());
                                }

                                if (taxChargeVO.getShippingRuleMessageAmt() != null) {
                                    paymentRequest.setShippingRuleMessageAmt(taxChargeVO.getShippingRuleMessageAmt());
                                }

                                paymentRequest.setDiscount(taxChargeVO.getDiscount());
                                paymentRequest.setTax(taxChargeVO.getTaxAmount());
                                paymentRequest.setShippingAmount(taxChargeVO.getShipmentAmount());
                                paymentRequest.setSubTotal(taxChargeVO.getSubTotal());


                                shipmentAmount=taxChargeVO.getShipmentAmount();
                                taxAmount=taxChargeVO.getTaxAmount();
                                subTotalAmount=taxChargeVO.getSubTotal();
                                discountAmount=taxChargeVO.getDiscount();

                                // The rule message is only raised as a Snackbar when there is no
                                // plain shipping message; its amount is parsed and formatted in
                                // the selected currency.
                                if (taxChargeVO.getShippingMessage().equalsIgnoreCase("")) {


                                    if (taxChargeVO.getShippingRuleMessage() != null && !taxChargeVO.getShippingRuleMessage().equalsIgnoreCase("") && !taxChargeVO.getShippingRuleMessageAmt().equalsIgnoreCase("")) {
                                        Snackbar.with(mainActivity)
                                                .text(taxChargeVO.getShippingRuleMessage()+ " " +
                                                        Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(taxChargeVO.getShippingRuleMessageAmt()), currencyRate, "##,###,##0.##"))
                                                .show(mainActivity);
                                    }
                                }

                                // Discount is subtracted separately after both parts are rounded
                                // to two decimals: if the helper yields 128 for subtotal 100 + tax
                                // 18 + shipping 10 and 20 for a discount of -20, reviewTotal is
                                // 108.
                                grandTotal = (taxChargeVO.getSubTotal() + taxChargeVO.getTaxAmount() + taxChargeVO.getShipmentAmount());
                                grandTotalRounded = Double.valueOf(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, grandTotal, currencyRate, "0.##"));
                                double discountValue=Math.abs(taxChargeVO.getDiscount());

                                String discountValueRound=Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, discountValue, currencyRate, "0.##");
                                Utility.debugger("jvs total grandTotaldisc..." + discountValueRound);
                                reviewTotal = grandTotalRounded - Double.parseDouble(discountValueRound);
                                // The item count excludes the summary row, mirroring the count
                                // passed to the payment screen.
                                mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, (mProductDetailVOList.size() - 1))));
                                Utility.debugger("jvs total grandTotal2..." + reviewTotal);
                                mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + priceFormat.format(reviewTotal));

                                // An empty coupon status means no coupon was evaluated, and the
                                // detail line stays hidden.
                                if (!taxChargeVO.getCouponStatus().equalsIgnoreCase("")) {
                                    mTextViewPromoCodeDetail.setVisibility(View.VISIBLE);

                                    // Messages containing "should be" end with a number that is
                                    // reformatted in the selected currency: "Minimum order should
                                    // be 500" keeps the text before the last space and appends 500
                                    // formatted.
                                    if (taxChargeVO.getCouponMessage().contains("should be")) {

                                        String taxMsg = taxChargeVO.getCouponMessage().substring(0, taxChargeVO.getCouponMessage().lastIndexOf(" "));
                                        String[] splitMessage = taxChargeVO.getCouponMessage().split(" ");
                                        double taxAmountMsg = Double.parseDouble(splitMessage[splitMessage.length - 1]);


                                        mTextViewPromoCodeDetail.setText(taxMsg + " " +
                                                Utility.getDecimalFormateForCheckout(mainActivity, taxAmountMsg, currencyRate, "##,###,##0.##"));
                                    } else {
                                        mTextViewPromoCodeDetail.setText(taxChargeVO.getCouponMessage());
                                    }
                                    // Status "1" marks an accepted coupon in green; status "0"
                                    // shows the message in red and clears the code from the
                                    // request and both fields, so it is not sent at checkout.
                                    if (taxChargeVO.getCouponStatus().equalsIgnoreCase("1")) {
                                        mTextViewPromoCodeDetail.setTextColor(getResources().getColor(R.color.dark_green));
                                    } else if (taxChargeVO.getCouponStatus().equalsIgnoreCase("0")) {
                                        mTextViewPromoCodeDetail.setTextColor(Color.RED);

                                        paymentRequest.setCouponCode("");
                                        mStringPromocode= "";
                                        mStringPromocodeToApply = "";

                                    }

                                }

                            } else {
                                // Without a summary row the previous reviewTotal is shown again
                                // and every list entry is counted as an item.
                                mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + priceFormat.format(reviewTotal));
                                mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, (mProductDetailVOList.size()))));
                            }


                            // The request's grand total is set here whether or not a summary row
                            // was present.
                            paymentRequest.setGrandTotal(reviewTotal);

                        }


                    }
                }

            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> taskExecutorLoader) {

            }
        });
    }

    /**
     * One-shot flags read by onLoadFinished: "1" asks the next load to clear or to restore the
     * promo field, and each is reset to "0" once used.
     */
    String clearPromoOnLoad="", restorePromoFlag="";


    /**
     * Rebuilds the shipping radio buttons from the server's options, or shows the server's
     * shipping message when there are none; both paths read the summary as the last list element.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void createShippingMethods(final ArrayList<ShippingTypeVO> shippingTypeVOS) {
        if (shippingTypeVOS != null && shippingTypeVOS.size() > 0) {
            radioButtonLayout.setVisibility(View.VISIBLE);
            mTextViewShippingMessage.setVisibility(View.GONE);
            mTextViewProceedToPay.setEnabled(true);
            // Clearing the group first lets each button's id equal both its child index and its
            // index in shippingTypeVOS, which the listener relies on.
            mRadioGroup.removeAllViews();
            mRadioGroup.removeAllViewsInLayout();
            // Captured once before any selection so every switch starts from the server's tax:
            // with base 18, picking an option taxed 1.8 gives 19.8, and switching to one taxed 0.9
            // gives 18.9 rather than 20.7.
            final double baseTaxAmount = taxCharge.getTaxAmount();
            for (int i = 0; i < shippingTypeVOS.size(); i++) {
                RadioButton rb = new RadioButton(mainActivity);
                rb.setText(shippingTypeVOS.get(i).getShippingTitle());

                rb.setTag(shippingTypeVOS.get(i));
                Drawable drawable = getResources().getDrawable(R.drawable.radio_button_selector);
                // The selector drawable sits to the right of the text at a square size taken from
                // an integer resource, while the standard radio button is replaced by a
                // transparent one.
                drawable.setBounds(0, 0, getResources().getInteger(R.integer.radiobutton), getResources().getInteger(R.integer.radiobutton));
                rb.setCompoundDrawables(null, null, drawable, null);

                rb.setId(i);
                rb.setButtonDrawable(android.R.color.transparent);
                rb.setBackgroundDrawable(null);
                rb.setTextSize(13f);
                rb.setTextColor(Color.BLACK);
                rb.setGravity(Gravity.LEFT);
                rb.setPadding(10, 12, 10, 12);

                // setBackground only exists from API 16, so older devices use the deprecated
                // setter for the divider background.
                if (android.os.Build.VERSION.SDK_INT < 16) {
                    rb.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                } else {
                    rb.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                }
                radioLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.MATCH_PARENT);
                mRadioGroup.addView(rb, radioLayoutParams);

            }

            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton selectedRdo = (RadioButton) mRadioGroup.getChildAt(checkedId);
                    selectedRdo.setChecked(true);

                    ShippingTypeVO shippingTypeVO = shippingTypeVOS.get(mRadioGroup.getCheckedRadioButtonId());

                    int radiobuttonId = mRadioGroup.getCheckedRadioButtonId();
                    // The checked id is the option's index, from which the shipping code sent with
                    // the order is taken.
                    mStringSelectedShipping = shippingTypeVOS.get(radiobuttonId).getShippingCode();

                    TaxChargeVO2 taxCharge = (TaxChargeVO2) mProductDetailVOList.get(mProductDetailVOList.size() - 1);
                    taxCharge.setTaxAmount(baseTaxAmount);
                    taxCharge.setShipmentAmount(shippingTypeVO.getShippingPrice());
                    // Tax here is still the base amount, since the option's shipping tax is added
                    // only afterwards, so the shown total excludes it; 100 + (-20) + 18 + 10 gives
                    // 108.
                    grandTotal = (taxCharge.getSubTotal() + taxCharge.getDiscount() + taxCharge.getTaxAmount() + taxCharge.getShipmentAmount());
                    Utility.debugger("jvs total grand..." + grandTotal);

                    mTextViewTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, grandTotal, currencyRate, "##,###,##0.##"));
                    reviewTotal = grandTotal;

                    shipmentAmount=taxCharge.getShipmentAmount();
                    taxAmount=taxCharge.getTaxAmount();
                    subTotalAmount=taxCharge.getSubTotal();
                    discountAmount=taxCharge.getDiscount();
                    // set the shipment method to add it in finalpaymentrequest Object

                    Utility.debugger("jvs ONCheckChanged  " + shippingTypeVO.getShippingTaxAmount());

                    // The summary object is the same instance held in the list, so the adapter
                    // refresh below shows the updated tax and shipping.
                    taxCharge.setTaxAmount(taxCharge.getTaxAmount() + shippingTypeVO.getShippingTaxAmount());
                    paymentRequest.setTax(taxCharge.getTaxAmount());

                    paymentRequest.setShippingAmount(taxCharge.getShipmentAmount());
                    paymentRequest.setShippingMethod(shippingTypeVO.getShippingCode());
                    paymentRequest.setSubTotal(taxCharge.getSubTotal());
                    paymentRequest.setGrandTotal(grandTotal);

                    mBaseAdapter.notifyDataSetChanged();

                }
            });

            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);

        }else {


            // With no options the shipping message is shown, with its amount formatted in the
            // selected currency when one is given; that visible text then blocks the proceed
            // button.
            TaxChargeVO2 taxCharge = (TaxChargeVO2) mProductDetailVOList.get(mProductDetailVOList.size() - 1);
            if (taxCharge.getShippingMessageAmt() != null) {
                if (!taxCharge.getShippingMessageAmt().equalsIgnoreCase("")) {
                    mTextViewShippingMessage.setText("* " + taxCharge.getShippingMessage() + " " +
                            Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(taxCharge.getShippingMessageAmt()), currencyRate, "##,###,##0.##"));
                }
            } else {
                if (!taxCharge.getShippingMessage().equalsIgnoreCase("")) {
                    mTextViewShippingMessage.setText("* " + taxCharge.getShippingMessage());
                }
            }
            mTextViewShippingMessage.setVisibility(View.VISIBLE);
            radioButtonLayout.setVisibility(View.GONE);


            if (taxCharge.getShippingMessageAmt() != null) {
                if (!taxCharge.getShippingMessageAmt().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity)
                            .text(taxCharge.getShippingMessage() + " " +
                                    Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(taxCharge.getShippingMessageAmt()), currencyRate, "##,###,##0.##"));
                }
            } else {
                if (!taxCharge.getShippingMessage().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity)
                            .text(taxCharge.getShippingMessage());
                }
            }

        }
    }

    private TextView mTextViewShippingMessage;


    /**
     * No reload happens here; this screen is refreshed through doWork and onResumeData instead.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Hides overlays and the coupon detail, then redraws the store from storeAddresses and reloads
     * only when a store is selected. The pickup id is re-read, but the store shown still comes
     * from the list loaded in onCreateView.
     */
    public void onResumeData() {


        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        commonHelper.hideKeyboard(mainActivity);
        mTextViewPromoCodeDetail.setVisibility(View.GONE);

        // The promo section stays hidden until a load returns a status other than "0", "5" or "7".
        promoMainLayout.setVisibility(View.GONE);
        mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, Context.MODE_PRIVATE);
        pickupAddressId = mSharedPreferencesSelectedAddress.getInt("pickupaddress", 0);

        if(storeAddresses != null && storeAddresses.size() > 0){

            mTextViewName.setText(storeAddresses.get(0).getStore_name());
            mTextViewMobile.setVisibility(View.VISIBLE);
            mTextViewMobile.setText(storeAddresses.get(0).getTelephone());
            mTextViewAdd1.setVisibility(View.VISIBLE);
            mTextViewAdd1.setText(storeAddresses.get(0).getStreet());
            mTextViewCountry.setText(storeAddresses.get(0).getCity() + "-" + storeAddresses.get(0).getPostcode() + ", " + storeAddresses.get(0).getRegion_name() + ", " + storeAddresses.get(0).getCountry_name());
        }else {
            // no address found
            mTextViewName.setText("");
            mTextViewMobile.setText("");
            mTextViewMobile.setVisibility(View.INVISIBLE);
            mTextViewAdd1.setText("");
            mTextViewAdd1.setVisibility(View.INVISIBLE);
            mTextViewAdd2.setText("");
            mTextViewCountry.setText("");
        }

        // reload the order only when a pickup address exists
        if (storeAddresses != null && storeAddresses.size() > 0)
        {
            onFinishUpdateData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        commonHelper.freeMemory();
    }

    /**
     * This screen builds no bundle for others, so it returns null.
     */
    @Override
    public Bundle getBundle(Object data) {
        return null;
    }


    /**
     * Applies the code in the promo field: the typed code, or a hidden code from the local coupon
     * table, is set on paymentRequest and the order is reloaded so the server re-prices it.
     */
    public void ApplyCode() {
        // Makes the next load write Coupnocode_value back into the field; a pick from the dialog
        // sets this code just before calling here.
        restorePromoFlag= "1";


        if (commonHelper.check_Internet(getActivity())) {

            //Hide key board
            commonHelper.hideKeyboard(mainActivity);
            mStringPromocode = promoEditText.getText().toString().trim();

            if (mStringPromocode.equalsIgnoreCase("")) {

                Snackbar.with(mainActivity)
                        .text(mGetLanguage.getEnterpromocode())
                        .show(mainActivity);
            } else {


                // Locally stored coupons for the supplier id in Tags are checked first, because a
                // stored entry can map the visible code to a hidden code.
                coupanCodes = couponDbService.getCoupanCodes(mainActivity, Tags.SUPPLIER_ID);
                try {
                    if (coupanCodes != null && coupanCodes.getPaymentTypeVOs().size() > 0) {
                        for (int i = 0; i < coupanCodes.getPaymentTypeVOs().size(); i++) {
                            Utility.debugger("jvs coup code 0...." + coupanCodes.getPaymentTypeVOs().get(i).getCoupon_code());
                            Utility.debugger("jvs coup code hid 1...." + coupanCodes.getPaymentTypeVOs().get(i).getHidden_coupon_code());
                            // Matching is a substring test on the upper-cased input, so typing
                            // "save" matches a stored "SAVE10"; the first match sends its hidden
                            // code when it has one, otherwise the typed code, reloads once and
                            // returns.
                            if (coupanCodes.getPaymentTypeVOs().get(i).getCoupon_code().contains(mStringPromocode.toUpperCase())) {
                                if (!coupanCodes.getPaymentTypeVOs().get(i).getHidden_coupon_code().equalsIgnoreCase("")) {
                                    mStringPromocodeToApply = coupanCodes.getPaymentTypeVOs().get(i).getHidden_coupon_code();
                                } else {
                                    mStringPromocodeToApply = mStringPromocode.toUpperCase();
                                }
                                Utility.debugger("jvs IF coup to pass...." + coupanCodes.getPaymentTypeVOs().get(i).getHidden_coupon_code());
                                if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                                    paymentRequest.setCouponCode(mStringPromocodeToApply);
                                    Utility.debugger("jvs in 11111.");
                                    onFinishUpdateData();
                                }
                                return;
                            } else {
                                // A non-matching entry sets the typed upper-case code on the
                                // request; if no entry matches, the single reload after the loop
                                // sends that code.
                                mStringPromocodeToApply = mStringPromocode.toUpperCase();

                                Utility.debugger("jvs ELSE coup to pass...." + mStringPromocode);

                                if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                                    paymentRequest.setCouponCode(mStringPromocodeToApply);
                                    Utility.debugger("jvs in 22222.");
                                }
                            }
                        }
                        onFinishUpdateData();
                    } else {
                        // With no stored coupons the typed code is sent as entered, upper-cased;
                        // it is non-empty here because empty input was handled above.
                        mStringPromocodeToApply = mStringPromocode.toUpperCase();
                        if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                            paymentRequest.setCouponCode(mStringPromocodeToApply);
                            Utility.debugger("jvs in 33333.");
                            onFinishUpdateData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Snackbar.with(mainActivity)
                    .text(mGetLanguage.getCheckinternet())
                    .show(mainActivity);
        }
    }

    /**
     * Opens a full-screen dialog listing the coupons from the latest summary; it is closed only by
     * picking a coupon or by the back button, since outside taps are ignored.
     */
    private void dailogcouponcode() {

        couponDia = new Dialog(mainActivity, android.R.style.Theme_Black_NoTitleBar);
        // A transparent background lets the dialog layout draw its own backdrop over the screen.
        couponDia.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        couponDia.setContentView(R.layout.fragment_coupon_code);

        couponDia.setCanceledOnTouchOutside(false);
        couponDia.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ListView listViewRate = (ListView) couponDia.findViewById(R.id.fragment_coupon_listview);
        couponList = taxCharge.getCounponlistTypeVOS();
        mBaseAdaptercode = new MyBaseAdaptercode(mainActivity, R.layout.row_coupon, couponList);
        listViewRate.setAdapter(mBaseAdaptercode);


        couponDia.show();

    }


    /**
     * Lists coupon code and description; a tap anywhere on the row, or on its description, picks
     * that coupon.
     */
    public class MyBaseAdaptercode extends ArrayAdapter<CounponlistTypeVO> {

        ArrayList<CounponlistTypeVO> coupons;

        public MyBaseAdaptercode(Context context, int row_notify, ArrayList<CounponlistTypeVO> coupons) {
            super(context, row_notify, coupons);
            this.coupons = coupons;
        }

        @Override
        public int getCount() {

            return coupons.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHoldercode holder;
            if (convertView == null) {
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                convertView = layoutInflater.inflate(R.layout.row_coupon, parent, false);

                holder = new ViewHoldercode();


                holder.couponNameText = (TextView) convertView.findViewById(R.id.row_coupon_textview_couponname);
                holder.couponDescriptionText = (TextView) convertView.findViewById(R.id.row_coupon_textview_description);


                convertView.setTag(holder);

            } else {
                holder = (ViewHoldercode) convertView.getTag();
            }

            holder.couponNameText.setText("Coupon Code :- " + coupons.get(position).getCoupon_code());
            holder.couponDescriptionText.setText(coupons.get(position).getCoupon_description());


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the picked code in the static field, fills the promo field, closes
                    // the dialog and applies it; ApplyCode sets restorePromoFlag back to "1" so
                    // the next load keeps this code in the field.
                    restorePromoFlag="0";
                    Coupnocode_value = coupons.get(position).getCoupon_code();
                    promoEditText.setText(coupons.get(position).getCoupon_code());
                    couponDia.dismiss();
                    ApplyCode();
                }
            });

            // The description text gets the same pick action as the row itself.
            holder.couponDescriptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restorePromoFlag="0";
                    Coupnocode_value = coupons.get(position).getCoupon_code();
                    promoEditText.setText(coupons.get(position).getCoupon_code());
                    couponDia.dismiss();
                    ApplyCode();
                }
            });

            return convertView;
        }


    }

    /**
     * Holder for a coupon row's two text views, kept in the row's tag.
     */
    static class ViewHoldercode {

        TextView couponNameText;
        TextView couponDescriptionText;

    }

    /**
     * Holder for a review row: the product views and the totals panel share one layout, and
     * getView shows one group or the other.
     */
    static class ViewHolder {
        RelativeLayout paymentLayout;
        RelativeLayout topLayout;
        TextView itemTotal;
        TextView subTotalValue;
        TextView itemDiscount;
        TextView totalSaving;
        TextView productName;
        TextView productType;
        ImageView productImage;
        TextView itemQty;
        TextView itemTax;
        TextView itemTaxTotal;
        TextView shipmentTotal;

    }


}
