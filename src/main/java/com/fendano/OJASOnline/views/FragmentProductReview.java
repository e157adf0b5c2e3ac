/*
 * Drives the checkout review screen: it shows the delivery address, a list of cart rows followed
 * by one totals row, the shipping-method radio buttons and a coupon box, then passes the assembled
 * payment request to the final payment fragment. onCreate builds the shared state and reads the
 * launch arguments, and onCreateView wires the views and starts loading data. getAllAddresses runs
 * GetAddressList under loader id 0, stores the result in the local database and then calls
 * onFinishUpdateData. onFinishUpdateData runs GetCartData under the same loader id; that task
 * fetches the cart, fills paymentRequest through generatePaymentRequest and posts it. Its
 * onLoadFinished rebuilds mProductDetailVOListMain with the server's TaxChargeVO2 appended last
 * and builds the shipping radios. The task writes its results into fields (serverResponseVOMain,
 * serverResponseVOAddress, mProductDetailVOListTemp) that the finish callbacks then read, and
 * doWork reruns the whole load through onResumeData.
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
import com.fendano.OJASOnline.comman.services.webservice.GetAllAddressService;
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
import com.fendano.OJASOnline.vos.TaxChargeVO;
import com.fendano.OJASOnline.vos.TaxChargeVO2;
import com.fendano.OJASOnline.vos.UserDetailsVO;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * The review screen fragment, built on CartFragments; its BundleInterface part consists of doWork,
 * which reloads the address and cart, and getBundle, which returns null.
 */
public class FragmentProductReview extends CartFragments implements BundleInterface {

    public static final String FRAGMENT_ID = "24";

    public static final String PARAM_DATA = "data";
    public static final String PARAM_PRODUCT_ID = "product_id";
    public static final String PARAM_FIRST_NAME = "firstname";
    public static final String PARAM_LAST_NAME = "lastname";
    public static final String PARAM_SHIPPING_ADDRESS = "shipping_address";
    public static final String PARAM_TELEPHONE = "telephone";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_STREET = "street";
    public static final String PARAM_COUNTRY_ID = "country_id";
    public static final String PARAM_REGION_ID = "region_id";
    public static final String PARAM_LATITUDE = "latitude";
    public static final String PARAM_LONGITUDE = "longitude";
    public static final String PARAM_CITY = "city";
    public static final String PARAM_BILLING_ADDRESS = "billing_address";
    public static final String PARAM_POSTCODE = "postcode";
    public static final String PARAM_REGION = "region";
    public static final String PARAM_STORE_NAME = "store_name";
    public static final String PARAM_PICKUP_ID = "pickup_id";
    /**
     * Package id that a row with no package list would use, converted with String.valueOf to the
     * text "-1111".
     */
    public static final int DEFAULT_PACK_ID = -1111;
    /**
     * Static, so it is shared by every instance; after each cart load it holds the price of the
     * last shipping type the server sent, as text, and it reaches the payment fragment under the
     * key "shipprice".
     */
    public static String ShippingAmount = "";
    /**
     * These statics are reassigned by each new instance in onCreate and onCreateView, so the most
     * recently created fragment's helper, rate, language strings and activity are the ones used by
     * all instances.
     */
    static CommonHelper commonHelper;
    /**
     * Rate passed to every price-formatting call; it keeps its previous static value (0.0 at
     * first) whenever the stored rate text is empty.
     */
    static double currencyRate;
    private static GetLanguageData.GetLanguage mGetLanguage;
    private static String mStringCurrency = "";
    private static MainActivity mainActivity;
    private static String mStringDeliverytype = "";
    /**
     * Used only in ApplyCode, to read the coupon codes stored locally for Tags.SUPPLIER_ID.
     */
    DBService couponDbService;
    DecimalFormat priceFormat;
    /**
     * JSON built inside GetCartData from paymentRequest and posted as the cart upload body.
     */
    JSONObject paymentRequestJson;
    /**
     * Copy of the first entry of addressList, refreshed field by field whenever addresses load;
     * the edit icon passes this object to FragmentAddAddress.
     */
    UserDetailsVO selectedAddress;
    /**
     * The latest totals object from the server; ApplyCode's dialog reads its coupon list and the
     * Proceed handler reads its shipping list to decide whether checkout may continue.
     */
    TaxChargeVO2 taxCharge;
    Bundle arguments;
    DBService addressDbService;
    LinearLayout shippingMethodsLayout;
    ImageView editAddressIcon;
    Dialog couponDialog;
    RadioGroup.LayoutParams radioLayoutParams;
    public SharedPreferences mSharedPreferencesSets;
    public SharedPreferences mSharedPreferencesPiece;
    /**
     * Views
     */
    private View fragmentView = null;
    private ViewGroup headerView = null;
    private ListView mListViewReview;
    private TextView mTextViewTotalPrice, mTextViewAddressTitle, mTextViewAdd2, mTextViewName, mTextViewMobile,
            mTextViewAdd1, mTextViewCountry, mTextViewShippingTitle, mTextViewOrderTitle, mTextViewAddAddress, mTextViewShippingMessage,
            mTextViewPromoCodeDetail, mTextViewApply, mTextViewGiftCard, mTextViewTotalItems, mTextViewProceedToPay;
    private TextView mTextViewmoreCouponCode;
    private TextView txt_Fragment_Set;
    private TextView txt_Fragment_Piece;
    private LinearLayout lnr_Piece_Set_Data;
    TextInputLayout promoInputLayout;
    EditText promoCodeEdit;
    ImageView deletePromoIcon;
    LinearLayout addressMiddleLayout, addressTwoLayout, shippingRadioLayout;
    RelativeLayout promoMainLayout;

    /**
     * Objects
     */
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    /**
     * The Main list is the one the row adapter wraps, so it is cleared and refilled in place and
     * never reassigned; the Temp list is replaced by GetCartData with the cart products the server
     * returned.
     */
    private ArrayList<ProductDetailVO> mProductDetailVOListMain, mProductDetailVOListTemp;
    private ArrayList<CounponlistTypeVO> mCounponlistTypeVOS;
    private ArrayList<ShippingTypeVO> mShippingTypeVOS;
    PaymentRequestVO paymentRequest;
    /**
     * ServerResponseObject
     */
    private ServerResponseVO serverResponseVOMain, mServerResponseVOCart, serverResponseVOAddress;
    /**
     * The selected-address and last-selected preferences open the same file,
     * Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS.
     */
    private SharedPreferences mSharedPreferencesSelectedAddress, mSharedPreferencesCurrencyValue, mSharedPreferencesCurrency;
    public SharedPreferences mSharedPreferencesZopimKey;
    private SharedPreferences.Editor mEditorSelectedAdd;
    public SharedPreferences.Editor mEditorZopimKey;
    private SharedPreferences mSharedPreferencesLastSelectedAdd;
    private MyBaseAdapter mBaseAdapter;
    private MyBaseAdaptercode mBaseAdaptercode;
    private RadioGroup mRadioGroup;
    CoupanCode coupanCodes;
    /**
     * Variables
     */
    private String mFirst = "", mLast = "", mStringPromocode = "", mStringPromocodeToApply = "", mStringSelectedShipping = "",
            mStringLat = "", mStringLong = "", mPriceRoundOff = "";
    /**
     * walletAmount comes from the totals row and reaches the payment fragment as "wallet_amt";
     * when showMultipleCoupons holds "0" the view-more coupons link stays hidden.
     */
    String couponCodeArg = "", walletAmount = "", showMultipleCoupons = "";
    /**
     * Row id of the chosen address, read as an int under the key Tags.USER_FIRST_NAME in the
     * selected-address preferences, with 0 when absent.
     */
    int selectedAddressId = 0;
    ArrayList<UserDetailsVO> addressList;
    /**
     * Copies of the totals row's parts, refreshed on each cart load and radio change and passed to
     * the payment fragment as "shipamt", "discamt", "taxamt" and "subtotalamt".
     */
    double shipmentAmount = 0.0, discountAmount = 0.0, taxAmount = 0.0, subTotalAmount = 0.0;

    String couponCodeValue = "";
    /**
     * reviewTotal is the figure shown at the bottom and passed as Tags.REVIEW_TOTAL; grandTotal is
     * what goes into the request; roundedTotal is the formatted and re-parsed grand total used to
     * derive reviewTotal.
     */
    double grandTotal = 0, roundedTotal = 0, reviewTotal = 0;
    private String currentDateTime = "";
    private String versionMain = "";
    /**
     * String flags holding "1" or "0": promoClearedFlag makes the next reload empty the coupon
     * box, and applyFromDialogFlag makes it put Coupnocode_value back into the box.
     */
    String promoClearedFlag = "", applyFromDialogFlag = "";
    /**
     * Static holder for the code last tapped in the coupon dialog, written back into the coupon
     * box after the reload that ApplyCode starts.
     */
    public static String Coupnocode_value = "";

    public static FragmentProductReview newInstance() {
        return new FragmentProductReview();
    }

    /**
     * Builds a full-screen dialog listing coupons. Clearing FLAG_NOT_FOCUSABLE and
     * FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus and work with the soft keyboard.
     * taxCharge must not be null here; onCreate gives it an empty object, and later loads replace
     * it.
     */
    private void dailogcouponcode() {
        couponDialog = new Dialog(mainActivity, android.R.style.Theme_Black_NoTitleBar);
        couponDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        couponDialog.setContentView(R.layout.fragment_coupon_code);
        couponDialog.setCanceledOnTouchOutside(false);
        couponDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ListView mList_Coupon_code = couponDialog.findViewById(R.id.fragment_coupon_listview);
        // Prefers the coupon list from the latest totals row, falls back to the list already held,
        // and creates an empty list only when neither exists, so the adapter never receives null.
        if (taxCharge.getCounponlistTypeVOS() != null) {
            mCounponlistTypeVOS = taxCharge.getCounponlistTypeVOS();
        } else if (mCounponlistTypeVOS == null) {
            mCounponlistTypeVOS = new ArrayList<>();
        }
        mBaseAdaptercode = new MyBaseAdaptercode(mainActivity, R.layout.row_coupon, mCounponlistTypeVOS);
        mList_Coupon_code.setAdapter(mBaseAdaptercode);
        couponDialog.show();
    }

    /**
     * Sets the coupon code on paymentRequest and reloads totals through onFinishUpdateData, which
     * sends the code with the cart upload. The flag is set to "1" first, so after the reload the
     * coupon box is refilled with Coupnocode_value, the last code picked in the dialog.
     */
    public void ApplyCode() {
        applyFromDialogFlag = "1";
        if (!commonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
        } else {
            commonHelper.hideKeyboard(mainActivity);
            // Typed input is trimmed; an empty box only shows the enter-code message and sends
            // nothing.
            mStringPromocode = promoCodeEdit.getText().toString().trim();
            if (!mStringPromocode.equalsIgnoreCase("")) {
                coupanCodes = couponDbService.getCoupanCodes(mainActivity, Tags.SUPPLIER_ID);
                try {
                    if (coupanCodes != null) {
                        if (coupanCodes.getPaymentTypeVOs().size() > 0) {

                                // Each stored entry is compared by substring: the entry matches if
                                // its code contains the typed text in upper case, so typing "fest"
                                // matches a stored "FEST20". On the first match the stored hidden
                                // code is used if it is non-empty, otherwise the typed text; the
                                // totals reload and the method returns. Entries that do not match
                                // set the typed upper-case text, and if nothing matches, the
                                // reload after the loop sends that text.
                                for (int i = 0; i < coupanCodes.getPaymentTypeVOs().size(); i++) {
                                    Utility.debugger("jvs coup code 0...." + coupanCodes.getPaymentTypeVOs().get(i).getCoupon_code());
                                    Utility.debugger("jvs coup code hid 1...." + coupanCodes.getPaymentTypeVOs().get(i).getHidden_coupon_code());
                                    // The stored code is not upper-cased before the test, so a
                                    // stored code containing lower-case letters matches only when
                                    // those letters are left out of what is typed.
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
                            mStringPromocodeToApply = mStringPromocode.toUpperCase();
                            if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                                paymentRequest.setCouponCode(mStringPromocodeToApply);
                                Utility.debugger("jvs in 33333.");
                                onFinishUpdateData();
                            }
                        }
                    } else {
                        mStringPromocodeToApply = mStringPromocode.toUpperCase();
                        if (!mStringPromocodeToApply.equalsIgnoreCase("")) {
                            paymentRequest.setCouponCode(mStringPromocodeToApply);
                            Utility.debugger("jvs in 33333.");
                            onFinishUpdateData();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Snackbar.with(mainActivity).text(mGetLanguage.getEnterpromocode()).show(mainActivity);
            }
        }
    }

    /**
     * Given the shipping types from the totals row, this either builds one radio button per type,
     * whose selection recalculates the totals, or shows the server's shipping message and hides
     * the radio area. It reads the last element of mProductDetailVOListMain as TaxChargeVO2, so
     * that row must already have been appended, as onFinishUpdateData does just before calling
     * here.
     */
    @TargetApi(16)
    public void createShippingMethods(final ArrayList<ShippingTypeVO> shippingTypeVOList) {

        if (shippingTypeVOList != null && shippingTypeVOList.size() > 0) {
            shippingRadioLayout.setVisibility(View.VISIBLE);
            mTextViewShippingMessage.setText("");
            mTextViewShippingMessage.setVisibility(View.GONE);
            // A non-empty shipping list re-enables Proceed and clears any earlier shipping
            // message, which the Proceed handler would otherwise treat as a blocking message.
            mTextViewProceedToPay.setEnabled(true);
            // Old buttons are removed first, because this method runs again on every cart reload.
            mRadioGroup.removeAllViews();
            mRadioGroup.removeAllViewsInLayout();
            for (int i = 0; i < shippingTypeVOList.size(); i++) {
                RadioButton radioButton = new RadioButton(mainActivity);
                radioButton.setText(shippingTypeVOList.get(i).getShippingTitle());
                radioButton.setTag(shippingTypeVOList.get(i));

                // The selector drawable is drawn on the right with square bounds whose side comes
                // from the integer resource radiobutton; the platform button drawable is hidden.
                Drawable img = getResources().getDrawable(R.drawable.radio_button_selector);
                img.setBounds(0, 0, getResources().getInteger(R.integer.radiobutton), getResources().getInteger(R.integer.radiobutton));
                radioButton.setCompoundDrawables(null, null, img, null);

                // The button id equals its position, and the listener uses the checked id both as
                // a child index and as an index into shippingTypeVOList, so the ids and the list
                // order must stay aligned.
                radioButton.setId(i);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundDrawable(null);
                radioButton.setTextSize(13);
                radioButton.setTextColor(Color.BLACK);
                radioButton.setGravity(Gravity.LEFT);
                radioButton.setPadding(10, 12, 10, 12);

                if (Build.VERSION.SDK_INT < 16) {
                    radioButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                } else {
                    radioButton.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                }
                // A new params object is made for each button; the field keeps only the last one.
                radioLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
                mRadioGroup.addView(radioButton, radioLayoutParams);
            }
            // Recomputes totals on every selection as subtotal + discount + tax + shipment, with
            // the discount added as stored: subtotal 100, discount -10, tax 5 and shipment 20 give
            // 115. The total is shown, copied into reviewTotal and the amount fields, and written
            // to paymentRequest with the chosen shipping code.
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                    int selectedRadioButtonID = mRadioGroup.getCheckedRadioButtonId();
                    ShippingTypeVO shippingTypeVO = (ShippingTypeVO) shippingTypeVOList.get(mRadioGroup.getCheckedRadioButtonId());
                    int id = mRadioGroup.getCheckedRadioButtonId();
                    mStringSelectedShipping = shippingTypeVOList.get(id).getShippingCode();
                    // The totals row is the last list element, and its shipment amount is
                    // overwritten with the chosen method's price so the row adapter shows it after
                    // notifyDataSetChanged.
                    TaxChargeVO2 tempTaxCharge = (TaxChargeVO2) mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1);
                    tempTaxCharge.setShipmentAmount(shippingTypeVO.getShippingPrice());
                    grandTotal = tempTaxCharge.getSubTotal() + tempTaxCharge.getDiscount() + tempTaxCharge.getTaxAmount()
                            + tempTaxCharge.getShipmentAmount();
                    Utility.debugger("jvs total grand..." + grandTotal);
                    mTextViewTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, grandTotal, currencyRate, "##,###,##0.##"));
                    reviewTotal = grandTotal;

                    shipmentAmount = tempTaxCharge.getShipmentAmount();
                    taxAmount = tempTaxCharge.getTaxAmount();
                    subTotalAmount = tempTaxCharge.getSubTotal();
                    discountAmount = tempTaxCharge.getDiscount();

                    // The request's tax includes the chosen method's own shipping tax on top of
                    // the cart tax.
                    paymentRequest.setTax(tempTaxCharge.getTaxAmount() + shippingTypeVO.getShippingTaxAmount());
                    paymentRequest.setShippingAmount(tempTaxCharge.getShipmentAmount());
                    paymentRequest.setShippingMethod(shippingTypeVO.getShippingCode());
                    paymentRequest.setSubTotal(tempTaxCharge.getSubTotal());
                    paymentRequest.setGrandTotal(grandTotal);
                    mBaseAdapter.notifyDataSetChanged();
                }
            });
            ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        } else {
            // With no shipping types, the text is built from the totals row: "* " plus the
            // message, plus the amount formatted with the currency rate when an amount string is
            // present. The amount is parsed with Double.parseDouble, so non-numeric text throws.
            TaxChargeVO2 tempTax = (TaxChargeVO2) mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1);

            if (tempTax.getShippingMessageAmt() != null) {
                if (!tempTax.getShippingMessageAmt().equalsIgnoreCase("")) {
                    mTextViewShippingMessage
                            .setText("* " + tempTax.getShippingMessage() + " " +
                                    Utility.getDecimalFormateForCheckout(mainActivity,
                                            Double.parseDouble(tempTax.getShippingMessageAmt()), currencyRate, "##,###,##0.##"));
                } else {
                    if (!tempTax.getShippingMessage().equalsIgnoreCase("")) {
                        mTextViewShippingMessage.setText("* " + tempTax.getShippingMessage());
                    }
                }
            } else {
                Utility.debugger("jvs ship amt elseee..." + tempTax.getShippingMessage());
                if (!tempTax.getShippingMessage().equalsIgnoreCase("")) {
                    mTextViewShippingMessage.setText("* " + tempTax.getShippingMessage());
                }
            }

            // The message stays visible, and the Proceed handler shows this text and refuses to
            // continue while it is non-empty.
            mTextViewShippingMessage.setVisibility(View.VISIBLE);
            shippingRadioLayout.setVisibility(View.GONE);

            if (tempTax.getShippingMessageAmt() != null) {
                if (!tempTax.getShippingMessageAmt().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(tempTax.getShippingMessage() + " " + Utility.getDecimalFormateForCheckout(mainActivity,
                            Double.parseDouble(tempTax.getShippingMessageAmt()), currencyRate, "##,###,##0.##"));
                }
            } else {
                if (!tempTax.getShippingMessage().equalsIgnoreCase(""))
                    Snackbar.with(mainActivity).text(tempTax.getShippingMessage());
            }

        }
    }

    /**
     * Reloads everything through onResumeData: re-reads the chosen address, then loads either the
     * cart totals or the address list.
     */
    @Override
    public void doWork() {
        Utility.debugger("jvs on do work....");
        onResumeData();
    }

    /**
     * Fills the shared paymentRequest with the user's id and email, currency, delivery type,
     * device id, app version, round-off, products, address list with coordinates, supplier id and
     * date, then returns its final JSON. GetCartData calls it, so any coupon code set earlier by
     * ApplyCode or the radio listener goes into the same request.
     */
    public JSONObject generatePaymentRequest(final ArrayList<ProductDetailVO> productDetailVOList) {

        paymentRequest.setUserId(mGetLoginData.getData().getUser().getQes_app_user_id());
        paymentRequest.seteMail(mGetLoginData.getData().getUser().getApp_user_email());

        paymentRequest.setCurrency(mStringCurrency);
        paymentRequest.setDeliveryType(mStringDeliverytype);

        // The device identifier is Settings.Secure.ANDROID_ID from the activity's content
        // resolver.
        paymentRequest.setDeviceId(Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
        paymentRequest.setAppVersion(versionMain);
        paymentRequest.setPriceRoundOff(mPriceRoundOff);
        paymentRequest.setDeviceType(getString(R.string.device_type));

        // Products are replaced only when the list is non-empty; an empty or null cart leaves the
        // previously set products in the request.
        if (productDetailVOList != null && productDetailVOList.size() > 0) {
            paymentRequest.setProductDetailVOs(productDetailVOList);
        }
        // Sends whatever addressList holds at this moment, together with the latitude and
        // longitude taken from the arguments.
        paymentRequest.setShippingAddressVos(addressList, mStringLat, mStringLong);

        paymentRequest.setSuppilierId(Tags.SUPPLIER_ID);

        // currentDateTime is the day formatted as yyyy-MM-dd in onCreateView.
        paymentRequest.setCurentTime(currentDateTime);

        return paymentRequest.generateFinalObject();
    }

    /**
     * Fetches the user's addresses with loader id 0 and, on status "1" with data, saves them
     * locally, shows the first one and moves on to the cart totals. Any other status, or null
     * data, leaves the screen as it was.
     */
    public void getAllAddresses() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetAddressList request = new GetAddressList(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, request);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {

                // Results that arrive after the fragment is detached are dropped, because the code
                // below touches views and resources.
                if (isAdded()) {
                    // The loader is destroyed once its result is handled, so the next
                    // restartLoader with id 0, from here or from onFinishUpdateData, always starts
                    // a fresh task.
                    getLoaderManager().destroyLoader(0);
                    // Network and other errors are read from flags on the shared mPostParseGet and
                    // only produce a message.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {

                        if (serverResponseVOAddress != null && serverResponseVOAddress.getStatus() != null) {
                            if (serverResponseVOAddress.getStatus().equalsIgnoreCase("1")) {
                                if (serverResponseVOAddress.getData() != null) {
                                    addressList = (ArrayList<UserDetailsVO>) serverResponseVOAddress.getData();
                                    addressDbService.insertAllAddress(mainActivity, addressList);
                                    // After the insert, addressList is replaced by what the
                                    // database returns, so the screen shows stored rows rather
                                    // than the raw response.
                                    addressList = addressDbService.getAddressData(mainActivity);

                                    if (addressList != null && addressList.size() > 0) {
                                        mTextViewAddAddress.setText(mGetLanguage.getChange());
                                        mFirst = "";
                                        mLast = "";
                                        // Capitalises only the first letter, so "ravi" becomes
                                        // "Ravi"; the empty check prevents substring(0, 1) on an
                                        // empty name, which would throw.
                                        if (!addressList.get(0).getApp_user_firstname().equalsIgnoreCase("")) {
                                            mFirst = addressList.get(0).getApp_user_firstname().substring(0, 1).toUpperCase()
                                                    + addressList.get(0).getApp_user_firstname().substring(1);
                                        }

                                        if (!addressList.get(0).getApp_user_lastname().equalsIgnoreCase("")) {
                                            mLast = addressList.get(0).getApp_user_lastname().substring(0, 1).toUpperCase()
                                                    + addressList.get(0).getApp_user_lastname().substring(1);
                                        } else {
                                            mLast = "";
                                        }

                                        editAddressIcon.setVisibility(View.VISIBLE);
                                        mTextViewName.setText(mFirst + " " + mLast);
                                        mTextViewMobile.setVisibility(View.VISIBLE);
                                        mTextViewMobile.setText(addressList.get(0).getApp_user_mobileno());
                                        mTextViewAdd1.setVisibility(View.VISIBLE);
                                        mTextViewAdd1.setText(addressList.get(0).getApp_user_address1());
                                        if (!addressList.get(0).getApp_user_address2().equals("")) {
                                            addressTwoLayout.setVisibility(View.VISIBLE);
                                            mTextViewAdd2.setText(addressList.get(0).getApp_user_address2());
                                        } else {
                                            addressTwoLayout.setVisibility(View.GONE);
                                        }

                                        // The line reads city id, "-", zip, then state name and
                                        // country name, separated by ", ".
                                        mTextViewCountry.setText(addressList.get(0).getApp_user_city_id() + "-" +
                                                addressList.get(0).getApp_user_zip_id() + ", " +
                                                addressList.get(0).getApp_user_state_name() + ", " +
                                                addressList.get(0).getCountry_name());

                                        // Each field is copied into the existing selectedAddress
                                        // object, so the edit screen receives the address shown
                                        // here.
                                        selectedAddress.setQes_app_user_id(addressList.get(0).getQes_app_user_id());
                                        selectedAddress.setApp_user_firstname(addressList.get(0).getApp_user_firstname());

                                        selectedAddress.setApp_user_lastname(addressList.get(0).getApp_user_lastname());
                                        selectedAddress.setApp_user_company_name(addressList.get(0).getApp_user_company_name());
                                        selectedAddress.setApp_user_mobileno(addressList.get(0).getApp_user_mobileno());
                                        selectedAddress.setApp_user_contactno(addressList.get(0).getApp_user_contactno());
                                        selectedAddress.setApp_user_address1(addressList.get(0).getApp_user_address1());
                                        selectedAddress.setApp_user_address2(addressList.get(0).getApp_user_address2());
                                        selectedAddress.setCountry_name(addressList.get(0).getCountry_name());

                                        selectedAddress.setApp_user_state_name(addressList.get(0).getApp_user_state_name());
                                        selectedAddress.setApp_user_country_id(addressList.get(0).getApp_user_country_id());
                                        selectedAddress.setApp_user_city_id(addressList.get(0).getApp_user_city_id());
                                        selectedAddress.setApp_user_zip_id(addressList.get(0).getApp_user_zip_id());
                                        selectedAddress.setApp_user_state_id(addressList.get(0).getApp_user_state_id());
                                        selectedAddress.setIs_default(addressList.get(0).getIs_default());
                                        selectedAddress.setAddress_id(addressList.get(0).getAddress_id());
                                    } else {
                                        mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
                                        editAddressIcon.setVisibility(View.GONE);
                                        mTextViewName.setText("");
                                        mTextViewMobile.setText("");
                                        mTextViewMobile.setVisibility(View.INVISIBLE);
                                        mTextViewAdd1.setText("");
                                        mTextViewAdd1.setVisibility(View.INVISIBLE);
                                        mTextViewAdd2.setText("");
                                        mTextViewCountry.setText("");
                                    }

                                    // The totals are loaded only when an address exists; otherwise
                                    // the shipping and order sections are hidden and the user is
                                    // asked to add an address.
                                    if (addressList != null && addressList.size() > 0) {
                                        onFinishUpdateData();
                                    } else {
                                        Snackbar.with(mainActivity).text(mGetLanguage.getAdddeliveryaddress()).show(mainActivity);

                                        mTextViewShippingTitle.setVisibility(View.GONE);
                                        mTextViewOrderTitle.setVisibility(View.GONE);
                                        shippingMethodsLayout.setVisibility(View.GONE);
                                    }
                                }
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
     * Creates the helpers, empty collections and payment request that the later steps share, and
     * reads the launch arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a MainActivity; any other activity makes this cast throw.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        // One request object is kept for the whole screen and updated step by step by ApplyCode,
        // the radio listener, generatePaymentRequest and the cart load.
        paymentRequest = new PaymentRequestVO(mainActivity);

        addressDbService = new DBService();
        couponDbService = new DBService();
        commonHelper = new CommonHelper();

        new ProductDetailVO();
        new TaxChargeVO();

        taxCharge = new TaxChargeVO2();
        selectedAddress = new UserDetailsVO();
        serverResponseVOMain = new ServerResponseVO();
        serverResponseVOAddress = new ServerResponseVO();
        mProductDetailVOListMain = new ArrayList<>();
        mProductDetailVOListTemp = new ArrayList<>();
        addressList = new ArrayList<>();
        coupanCodes = new CoupanCode();
        // A placeholder language object; onCreateView replaces it with the loaded strings before
        // any label is set.
        mGetLanguage = new GetLanguageData.GetLanguage();
        mCounponlistTypeVOS = new ArrayList<>();
        mShippingTypeVOS = new ArrayList<>();

        arguments = getArguments();
        if (arguments != null) {
            arguments.getDouble(Tags.CART_TOTAL);
            // Reads delivery type, coordinates, round-off and coupon code from the arguments; a
            // missing key gives null.
            mStringDeliverytype = arguments.getString(Tags.DELIVERY_TYPE);
            mStringLat = arguments.getString(Tags.latitude);
            mStringLong = arguments.getString(Tags.longitude);
            mPriceRoundOff = arguments.getString("roundoff");
            couponCodeArg = arguments.getString("getCoupon_code");
            System.out.println("jvs get code----->" + couponCodeArg);
        }
    }

    /**
     * Inflates the screen, attaches a header holding the address, shipping and coupon areas,
     * restores the address from the local database, and hooks up every click handler. Loading
     * starts before the handlers are set: the cart totals when addresses are already held,
     * otherwise the address fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_review, container, false);

        // Language strings are loaded first because nearly every label below is set from them.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        priceFormat = new DecimalFormat("##,###,##0.##");

        mListViewReview = (ListView) fragmentView.findViewById(R.id.fragment_review_listview);

        mTextViewTotalPrice = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_grand_total);
        mTextViewTotalItems = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_grand_total_items);
        mTextViewProceedToPay = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_proceed);
        mTextViewProceedToPay.setText(mGetLanguage.getProceedtopay());

        // The header is inflated against the list without being attached and is added before the
        // adapter is set below, so it scrolls as the first list item.
        headerView = (ViewGroup) inflater.inflate(R.layout.fragment_payment, mListViewReview, false);

        mListViewReview.addHeaderView(headerView);

        editAddressIcon = (ImageView) headerView.findViewById(R.id.fragment_review_textview__editaddress);
        mTextViewAddressTitle = (TextView) headerView.findViewById(R.id
                .fragment_review_textview_add_address_title);
        mTextViewAddressTitle.setText(mGetLanguage.getDeliveryaddress());

        mTextViewGiftCard = (TextView) headerView.findViewById(R.id.fragment_review_textview_promocode_lable);
        mTextViewGiftCard.setText(mGetLanguage.getGiftcards());

        mTextViewAddAddress = (TextView) headerView.findViewById(R.id.fragment_review_textview_add_address);
        mTextViewAddAddress.setText(mGetLanguage.getAddaddress());

        mTextViewShippingTitle = (TextView) headerView.findViewById(R.id.fragment_review_textview_shipping_title);
        mTextViewShippingTitle.setText(mGetLanguage.getShippingmethods());

        mTextViewOrderTitle = (TextView) headerView.findViewById(R.id.fragment_review_textview_title);
        mTextViewOrderTitle.setText(mGetLanguage.getRevieworder());

        addressMiddleLayout = (LinearLayout) headerView.findViewById(R.id.fragment_review_relative_address_middle);
        mTextViewName = (TextView) headerView.findViewById(R.id.fragment_review_textview_name);
        mTextViewName.setHint(mGetLanguage.getAddaddress());

        mTextViewmoreCouponCode = headerView.findViewById(R.id.fragment_review_textview_viewmore_coupon);

        mTextViewMobile = (TextView) headerView.findViewById(R.id.fragment_review_textview_mobile);
        mTextViewAdd1 = (TextView) headerView.findViewById(R.id.fragment_review_textview_address_one);
        mTextViewAdd2 = (TextView) headerView.findViewById(R.id.fragment_review_textview_address_two);
        mTextViewCountry = (TextView) headerView.findViewById(R.id.fragment_review_textview_country);
        addressTwoLayout = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_add_two);
        shippingRadioLayout = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_radiobutton);
        shippingMethodsLayout = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_shipment_mthods);
        LinearLayout promoLayout = (LinearLayout) headerView.findViewById(R.id.fragment_review_linear_promo);
        RelativeLayout promoMiniLayout = (RelativeLayout) headerView.findViewById(R.id.fragment_review_relative_promo);
        promoMainLayout = (RelativeLayout) headerView.findViewById(R.id.fragment_review_relative_promo_main);
        mRadioGroup = (RadioGroup) headerView.findViewById(R.id.fragment_review_payment_radiogroup);
        ImageView arrow = (ImageView) headerView.findViewById(R.id.fragment_review_imageview_arrow);
        mTextViewPromoCodeDetail = (TextView) headerView.findViewById(R.id.fragment_review_textview_promocode_detail);

        // These views live in the fragment layout itself, outside the list header.
        mTextViewApply = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_apply);
        mTextViewApply.setText(mGetLanguage.getApply());
        promoInputLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_review_textinput);
        mTextViewShippingMessage = (TextView) fragmentView.findViewById(R.id.fragment_review_textview_shipping_message);
        promoCodeEdit = (EditText) fragmentView.findViewById(R.id.fragment_review_edittext_promocode);

        txt_Fragment_Set = fragmentView.findViewById(R.id.fragment_NoSet);
        txt_Fragment_Piece = fragmentView.findViewById(R.id.fragment_TotalPieceSet);
        lnr_Piece_Set_Data = fragmentView.findViewById(R.id.lnr_NO_Varient);

        promoInputLayout.setHint(mGetLanguage.getEntercode());
        deletePromoIcon = (ImageView) fragmentView.findViewById(R.id.fragment_review_imageview_delete_code);

        // The adapter wraps the same list object that onFinishUpdateData clears and refills, so
        // that field must never be given a new list.
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_review, mProductDetailVOListMain);
        mListViewReview.setAdapter(mBaseAdapter);

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();
        // A value of "0" hides the view-more coupons link after each load.
        showMultipleCoupons = mSharedPreferencesZopimKey.getString("show_multiple_coupons", "");

        mSharedPreferencesLastSelectedAdd = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
        mEditorSelectedAdd = mSharedPreferencesLastSelectedAdd.edit();

        mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
        selectedAddressId = mSharedPreferencesSelectedAddress.getInt(Tags.USER_FIRST_NAME, 0);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0);
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", 0);

        // The rate is parsed only when the stored text is non-empty, and text that is not a number
        // makes parseDouble throw.
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");

        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            currencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }

        // Piece and set counts from their own preference files are shown only when the flag is on
        // and at least one count is non-zero; for example, 2 sets and 12 pieces show both labels,
        // while 0 and 0 hide the panel.
        if (Tags.Listing_Varient_Product_DetailsPage) {
            mSharedPreferencesPiece = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, Context.MODE_PRIVATE);
            mSharedPreferencesSets = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, Context.MODE_PRIVATE);

            int PieceCalculation = mSharedPreferencesPiece.getInt(Tags.TAGS_NUMBER_PIECES, 0);
            int SetsCalculation = mSharedPreferencesSets.getInt(Tags.TAGS_NUMBER_SETS, 0);

            Log.v("log_tag", "Piece Calculations " + PieceCalculation);
            Log.v("log_tag", "Sets Calculations " + SetsCalculation);

            if (PieceCalculation == 0 && SetsCalculation == 0) {
                lnr_Piece_Set_Data.setVisibility(View.GONE);
            } else {
                lnr_Piece_Set_Data.setVisibility(View.VISIBLE);
                txt_Fragment_Set.setText(getString(R.string.NoSet) + " : " + SetsCalculation);
                txt_Fragment_Piece.setText(getString(R.string.NoPiece) + " : " + PieceCalculation);
            }

        }


        // The stable_version value becomes the app version in the payment request.
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        versionMain = mSharedPreferencesZopimKey.getString("stable_version", "");
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // Date only, in the form yyyy-MM-dd, sent as the request's current time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        currentDateTime = df.format(date);

        Utility.debugger("jvs address onAttach called....");

        // On first creation addressList is the empty list made in onCreate, so the address fetch
        // runs. When the view is rebuilt while this instance keeps its fields, a held list skips
        // straight to the cart totals.
        if (addressList != null && addressList.size() > 0) {
            Utility.debugger("jvs address onAttach in ifff....");
            onFinishUpdateData();
        } else {
            Utility.debugger("jvs address onAttach in elseee....");
            getAllAddresses();
        }

        // Runs at once, while the loader started above is still pending, so the header first shows
        // the address saved under selectedAddressId; a later address load can replace addressList
        // and the header again.
        addressList = addressDbService.getSingleAddressData(mainActivity, selectedAddressId, 1);

        mFirst = "";
        mLast = "";
        if (addressList != null && addressList.size() > 0) {
            // An address with an empty mobile number is treated like no address: the header is
            // blanked and offers Add.
            if (!addressList.get(0).getApp_user_mobileno().equalsIgnoreCase("")) {
                mTextViewAddAddress.setText(mGetLanguage.getChange());

                if (!addressList.get(0).getApp_user_firstname().equalsIgnoreCase("")) {
                    mFirst = addressList.get(0).getApp_user_firstname().substring(0, 1).toUpperCase()
                            + addressList.get(0).getApp_user_firstname().substring(1);
                }

                if (!addressList.get(0).getApp_user_lastname().equalsIgnoreCase("")) {
                    mLast = addressList.get(0).getApp_user_lastname().substring(0, 1).toUpperCase()
                            + addressList.get(0).getApp_user_lastname().substring(1);
                } else {
                    mLast = "";
                }

                editAddressIcon.setVisibility(View.VISIBLE);
                mTextViewName.setText(mFirst + " " + mLast);
                mTextViewMobile.setVisibility(View.VISIBLE);
                mTextViewMobile.setText(addressList.get(0).getApp_user_mobileno());
                mTextViewAdd1.setVisibility(View.VISIBLE);
                mTextViewAdd1.setText(addressList.get(0).getApp_user_address1());

                if (!addressList.get(0).getApp_user_address2().equals("")) {
                    addressTwoLayout.setVisibility(View.VISIBLE);
                    mTextViewAdd2.setText(addressList.get(0).getApp_user_address2());
                } else {
                    addressTwoLayout.setVisibility(View.GONE);
                }

                Utility.debugger("jvs state name....." + addressList.get(0).getApp_user_state_name());
                // Without a state name the line is city-zip,country with no space after the comma;
                // otherwise it is city-zip, state, country.
                if (addressList.get(0).getApp_user_state_name().equalsIgnoreCase("")) {
                    mTextViewCountry.setText(addressList.get(0).getApp_user_city_id() + "-" +
                            addressList.get(0).getApp_user_zip_id() + "," + addressList.get(0).getCountry_name());
                } else {
                    mTextViewCountry.setText(addressList.get(0).getApp_user_city_id() + "-" +
                            addressList.get(0).getApp_user_zip_id() + ", " +
                            addressList.get(0).getApp_user_state_name() + ", " +
                            addressList.get(0).getCountry_name());
                }
            } else {
                editAddressIcon.setVisibility(View.GONE);
                mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
                mTextViewName.setText("");
                mTextViewMobile.setText("");
                mTextViewMobile.setVisibility(View.INVISIBLE);
                mTextViewAdd1.setText("");
                mTextViewAdd1.setVisibility(View.INVISIBLE);
                mTextViewAdd2.setText("");
                mTextViewCountry.setText("");
            }
        } else {
            editAddressIcon.setVisibility(View.GONE);
            mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
            mTextViewName.setText("");
            mTextViewMobile.setText("");
            mTextViewMobile.setVisibility(View.INVISIBLE);
            mTextViewAdd1.setText("");
            mTextViewAdd1.setVisibility(View.INVISIBLE);
            mTextViewAdd2.setText("");
            mTextViewCountry.setText("");
        }


        // Clears the coupon only when the box holds text: it empties the box, sends an empty code
        // and reloads. promoClearedFlag makes the reload keep the box empty even if the server's
        // coupon list would prefill it.
        deletePromoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                promoClearedFlag = "1";
                Utility.debugger("jvs mStringPromocodeToApply..." + mStringPromocodeToApply);
                if (!promoCodeEdit.getText().toString().trim().equalsIgnoreCase("")) {
                    promoCodeEdit.setText("");
                    deletePromoIcon.setVisibility(View.INVISIBLE);
                    mTextViewPromoCodeDetail.setVisibility(View.GONE);
                    mStringPromocodeToApply = "";
                    paymentRequest.setCouponCode(mStringPromocodeToApply);
                    onFinishUpdateData();
                }
            }
        });

        mTextViewApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyCode();
            }
        });

        // The delete icon follows the box contents: visible when any text is present, hidden when
        // the box is empty.
        promoCodeEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    deletePromoIcon.setVisibility(View.VISIBLE);
                } else {
                    deletePromoIcon.setVisibility(View.INVISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        mTextViewmoreCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogcouponcode();
            }
        });

        // Opens the address form in edit mode with the current selectedAddress as a parcelable.
        editAddressIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    Fragment fragment = new FragmentAddAddress();
                    Bundle args = new Bundle();

                    args.putParcelable(Tags.KEY_ADDRESS_DATA, selectedAddress);
                    args.putBoolean(Tags.isFromEdit, true);
                    fragment.setArguments(args);
                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            FragmentAddAddress.class.getName());
                    Utility.debugger("jvs default pass ..." + selectedAddress.getIs_default());
                }
            }
        });

        // With at least one address the change-address screen opens; with none, the add form opens
        // in create mode.
        mTextViewAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (addressList != null && addressList.size() > 0) {
                        Fragment fragment = new FragmentChangeAddress();
                        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                FragmentChangeAddress.class.getName());
                    } else {
                        Fragment fragment = new FragmentAddAddress();
                        Bundle args = new Bundle();
                        args.putBoolean(Tags.isFromEdit, false);
                        fragment.setArguments(args);
                        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                FragmentAddAddress.class.getName());
                    }
                }
            }
        });

        // Taps on the address block open the add form only when no address exists, and otherwise
        // do nothing.
        addressMiddleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (addressList == null || addressList.size() <= 0) {
                        Fragment fragment = new FragmentAddAddress();
                        Bundle args = new Bundle();
                        args.putBoolean(Tags.isFromEdit, false);
                        fragment.setArguments(args);
                        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                FragmentAddAddress.class.getName());
                    }
                }
            }
        });

        // Checks run in order, and each failure shows a message and stops: connection, an address
        // present, a shipping list from the server, no shipping message showing, a shipping method
        // chosen, no shipping-rule message with an amount, a server status that is neither null
        // nor "0", and a state id and state name on the address. Only then is navigation to
        // payment posted.
        mTextViewProceedToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                commonHelper.hideKeyboard(mainActivity);

                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {

                    if (addressList != null && addressList.size() != 0) {
                        // A null shipping list from the server means checkout is refused, and the
                        // text of the shipping message view is shown instead.
                        if (taxCharge.getSippingTypeVOs() == null) {
                            Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                        } else {
                            if (mTextViewShippingMessage.getText().toString().length() == 0) {

                                Utility.debugger("jvs mStringSelectedShipping...." + mStringSelectedShipping);
                                if (mStringSelectedShipping.equalsIgnoreCase("")) {
                                    if (!mTextViewShippingMessage.getText().toString().equalsIgnoreCase("")) {
                                        Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(mGetLanguage.getUnabletoplaceorder()).show(mainActivity);
                                    }
                                } else {
                                    if (mProductDetailVOListMain != null && mProductDetailVOListMain.size() > 0) {
                                        TaxChargeVO2 taxCharge = (TaxChargeVO2) mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1);
                                        // A rule message with an amount blocks checkout and shows
                                        // that amount converted with currencyRate; the amount text
                                        // must parse as a double.
                                        if (taxCharge.getShippingRuleMessage() != null && !taxCharge.getShippingRuleMessage().equalsIgnoreCase("")
                                                && !taxCharge.getShippingRuleMessageAmt().equalsIgnoreCase("")) {

                                            Snackbar.with(mainActivity)
                                                    .text(taxCharge.getShippingRuleMessage() + " " + Utility.getDecimalFormateForCheckout(mainActivity,
                                                            Double.parseDouble(taxCharge.getShippingRuleMessageAmt()),
                                                            currencyRate, "##,###,##0.##"))
                                                    .show(mainActivity);
                                            return;
                                        }
                                    }

                                    if (serverResponseVOMain != null) {
                                        if (serverResponseVOMain.getStatus() == null) {
                                            Snackbar.with(mainActivity).text(mGetLanguage.getFailedtoplaceorder());
                                            return;
                                        }

                                        if (serverResponseVOMain.getStatus().equalsIgnoreCase("0")) {
                                            Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);
                                            return;
                                        }
                                    }

                                    if (addressList != null && addressList.size() > 0) {
                                        // Both the state id and the state name of the first
                                        // address must be non-empty; either one missing shows the
                                        // StateError string.
                                        if (addressList.get(0).getApp_user_state_id() == null || addressList.get(0).getApp_user_state_id().isEmpty()) {
                                            Snackbar.with(mainActivity).text(getString(R.string.StateError)).show(mainActivity);
                                            return;
                                        } else {
                                            if (addressList.get(0).getApp_user_state_name() == null || addressList.get(0).getApp_user_state_name().isEmpty()) {
                                                Snackbar.with(mainActivity).text(getString(R.string.StateError)).show(mainActivity);
                                                return;
                                            }
                                        }
                                    }

                                    // When nothing was typed, any coupon left on the request and
                                    // in the box is cleared before the request is serialised.
                                    if (mStringPromocode.equalsIgnoreCase("")) {
                                        paymentRequest.setCouponCode("");
                                        promoCodeEdit.setText("");
                                    }
                                    // The Handler is built on the main thread, so
                                    // sendEmptyMessage(1) runs the navigation on a later pass of
                                    // the message loop rather than inside the click. The request
                                    // JSON is generated again here, with the latest totals and
                                    // coupon.
                                    Handler handler = new Handler() {
                                        @Override
                                        public void handleMessage(final Message msg) {
                                            if (msg.what == 1) {
                                                Tags.bln_PaymentWithMyOrderPage = false;
                                                Fragment fragment = new FragmentPaymentFinal();
                                                Bundle args = new Bundle();
                                                args.putDouble(Tags.REVIEW_TOTAL, reviewTotal);
                                                args.putDouble("subtotalamt", subTotalAmount);
                                                args.putDouble("shipamt", shipmentAmount);
                                                args.putDouble("taxamt", taxAmount);
                                                args.putDouble("discamt", discountAmount);
                                                args.putString(Tags.FINAL_REQUEST_STRING, paymentRequest.generateFinalObject().toString());
                                                // The count leaves out the totals row at the end of
                                                // the list: three products plus the totals row give
                                                // "3".
                                                args.putString(Tags.FINAL_TOAL_PRODUCT, String.valueOf(mProductDetailVOListMain.size() - 1));
                                                args.putString("wallet_amt", walletAmount);
                                                args.putString("shipprice", ShippingAmount);
                                                fragment.setArguments(args);
                                                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                                        Tags.TAG_FRAGMENT_PAYMENT_FINAL);
                                            }
                                        }
                                    };
                                    handler.sendEmptyMessage(1);
                                }
                            } else {
                                Snackbar.with(mainActivity).text(mTextViewShippingMessage.getText().toString()).show(mainActivity);
                            }
                        }
                    } else {
                        Snackbar.with(mainActivity).text(mGetLanguage.getAdddeliveryaddress()).show(mainActivity);
                    }
                }
            }
        });

        ClickGuard.guard(mTextViewProceedToPay);
        ClickGuard.guard(mTextViewAddAddress);
        ClickGuard.guard(addressMiddleLayout);
        ClickGuard.guard(mTextViewApply);
        ClickGuard.guard(deletePromoIcon);

        return fragmentView;
    }

    /**
     * Cached child views for one row_review row; product rows and the totals row share this layout
     * and differ only in which parts are visible.
     */
    static class ViewHolder {
        TextView nameText, productTypeText, qtyText, itemTotalText, taxText, taxTotalText, shipmentTotalText, discountText,
                subTotalText, totalSavingText;
        ImageView productImage;
        RelativeLayout catalogTopLayout, catalogPaymentLayout;
    }

    /**
     * Adapter over mProductDetailVOListMain that draws a TaxChargeVO2 entry as the totals block
     * and every other entry as a product line with its image, quantity and line total.
     */
    public class MyBaseAdapter extends ArrayAdapter<ProductDetailVO> {

        ArrayList<ProductDetailVO> productDetailVOs;

        public MyBaseAdapter(Context context, int textViewResourceId,
                             ArrayList<ProductDetailVO> productDetailVOs) {
            super(context, textViewResourceId, productDetailVOs);
            this.productDetailVOs = productDetailVOs;
        }

        @Override
        public int getCount() {
            return productDetailVOs.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Views are looked up only when a row is first inflated; recycled rows take the holder
            // from the view's tag.
            ViewHolder viewHolder = null;
            PackageVO getPackageDetails = new PackageVO();

            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_review, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.itemTotalText = (TextView) convertView.findViewById(R.id.row_review_textview_item_total);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.row_review_textview_name);
                viewHolder.productTypeText = (TextView) convertView.findViewById(R.id.row_review_textview_product_type);
                viewHolder.qtyText = (TextView) convertView.findViewById(R.id.row_review_textview_item_qty);
                viewHolder.taxText = (TextView) convertView.findViewById(R.id.row_review_textview_item_tax);
                viewHolder.productImage = (ImageView) convertView.findViewById(R.id.row_review_imageview_main);
                TextView messageText = (TextView) convertView.findViewById(R.id.row_review_textview_msg);
                viewHolder.taxTotalText = (TextView) convertView.findViewById(R.id.row_review_textview_item_tax_total);
                TextView taxLabelText = (TextView) convertView.findViewById(R.id.row_review_textview_tax);

                viewHolder.shipmentTotalText = (TextView) convertView.findViewById(R.id.row_review_textview_item_shipment_total);
                viewHolder.subTotalText = (TextView) convertView.findViewById(R.id.row_review_textview_item_subtotal_total);
                viewHolder.discountText = (TextView) convertView.findViewById(R.id.row_review_textview_item_discount);

                viewHolder.totalSavingText = (TextView) convertView.findViewById(R.id.row_review_textview_item_totalsaving);

                viewHolder.catalogPaymentLayout = (RelativeLayout) convertView.findViewById(R.id.row_review_linear_catalog_payment);
                RelativeLayout catalogMiddleLayout = (RelativeLayout) convertView.findViewById(R.id.row_review_main_relative);
                viewHolder.catalogTopLayout = (RelativeLayout) convertView.findViewById(R.id.row_review_linear_catalog_top);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The totals row hides the product parts and shows subtotal, discount, tax, shipment
            // and savings, each converted with currencyRate.
            if (productDetailVOs.get(position) instanceof TaxChargeVO2) {
                viewHolder.catalogTopLayout.setVisibility(View.GONE);
                viewHolder.catalogPaymentLayout.setVisibility(View.VISIBLE);
                viewHolder.productImage.setVisibility(View.GONE);

                TaxChargeVO2 currentTaxCharge = (TaxChargeVO2) productDetailVOs.get(position);
                Utility.debugger("jvs tax..." + currentTaxCharge.getTaxAmount());
                Utility.debugger("jvs ship..." + currentTaxCharge.getShipmentAmount());
                Utility.debugger("jvs disc..." + currentTaxCharge.getDiscount());

                viewHolder.subTotalText.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, currentTaxCharge.getSubTotal(), currencyRate, "##,###,##0.##"));
                viewHolder.discountText.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, currentTaxCharge.getDiscount(), currencyRate, "##,###,##0.##"));
                viewHolder.taxTotalText.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, currentTaxCharge.getTaxAmount(), currencyRate, "##,###,##0.##"));
                viewHolder.shipmentTotalText.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, currentTaxCharge.getShipmentAmount(), currencyRate, "##,###,##0.##"));

                viewHolder.totalSavingText.setText("" + Utility.getDecimalFormateForCheckout(mainActivity, currentTaxCharge.getYou_save(), currencyRate, "##,###,##0.##"));
            } else {
                viewHolder.productImage.setVisibility(View.VISIBLE);
                viewHolder.catalogTopLayout.setVisibility(View.VISIBLE);
                viewHolder.catalogPaymentLayout.setVisibility(View.GONE);

                if (productDetailVOs.get(position).getPackageList() != null && productDetailVOs.get(position).getPackageList().size() > 0) {
                    String strAttr = "";
                    for (String key : productDetailVOs.get(position).getPackageList().get(0).getAttributeMap().keySet()) {
                        strAttr = strAttr + productDetailVOs.get(position).getPackageList().get(0).getAttributeMap().get(key).getTitle() + ", ";
                    }
                    strAttr = strAttr.substring(0, strAttr.length() - 2);

                }
            }

            // Runs for every row, the totals row included, since that row is itself a
            // ProductDetailVO in the same list.
            viewHolder.productTypeText.setText(productDetailVOs.get(position).getAttribute_string());
            viewHolder.nameText.setText(productDetailVOs.get(position).getProduct_name());

            Utility.debugger("jvs GST Rate..." + productDetailVOs.get(position).getTaxRate());
            // The GST label is shown only when the flag is on and a tax rate is present; a rate of
            // "18" shows "GST: 18%".
            if (Tags.bln_GSTINAllPages) {
                if (productDetailVOs.get(position).getTaxRate() != null &&
                        !productDetailVOs.get(position).getTaxRate().equalsIgnoreCase("")) {
                    viewHolder.taxText.setText("GST: " + productDetailVOs.get(position).getTaxRate() + "%");
                } else {
                    viewHolder.taxText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.taxText.setVisibility(View.GONE);
            }
            Utility.debugger("jvs cart status..." + productDetailVOs.get(position).getCart_status());
            Utility.debugger("jvs cart msg..." + productDetailVOs.get(position).getCart_msg());
            Utility.debugger("jvs cart name..." + productDetailVOs.get(position).getProduct_name());

            if (productDetailVOs.get(position).getPackageList() != null && productDetailVOs.get(position).getPackageList().size() > 0) {
                getPackageDetails.setPackageID(productDetailVOs.get(position).getSelectedPakageId());
                int index = productDetailVOs.get(position).getPackageList().indexOf(getPackageDetails);
                getPackageDetails = productDetailVOs.get(position).getPackageList().get(0);
            } else {
                getPackageDetails.setPackageName("Each");
                getPackageDetails.setPackageID(String.valueOf(FragmentProductReview.DEFAULT_PACK_ID));
                getPackageDetails.setPackagePrice(productDetailVOs.get(position).getEachPrice());
                getPackageDetails.setMinimumQty(productDetailVOs.get(position).getMinimumQty());
            }

            int qty = productDetailVOs.get(position).getSelectedQuantity();
            double selectedPrice = 0;
            Utility.debugger("jvs selected qty...." + productDetailVOs.get(position).getSelectedQuantity());
            try {
                Glide.with(mainActivity).
                        load(productDetailVOs.get(position).getImage())
                        .placeholder(R.drawable.bg_placeholder)
                        .into(viewHolder.productImage);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Chooses the unit price: with a custom-option price, a discounted item takes special
            // + option and an undiscounted one takes each + option, or the option price alone when
            // the price-only flag is on; without one, it takes the special price when discounted
            // and the each price otherwise. For example, each 50, special 40, option 5, a discount
            // and the flag off give 45, and 3 units give 135.
            if (productDetailVOs.get(position).getCustonoptionPrice() != 0) {
                if (productDetailVOs.get(position).getDiscount() != 0) {
                    if (Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE) {
                        selectedPrice = productDetailVOs.get(position).getCustonoptionPrice();
                    } else {
                        selectedPrice = productDetailVOs.get(position).getSpecialPrice() + productDetailVOs.get(position).getCustonoptionPrice();
                    }
                    Utility.debugger("jvs review in if selectedPrice...." + selectedPrice);
                } else {
                    if (Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE) {
                        selectedPrice = productDetailVOs.get(position).getCustonoptionPrice();
                    } else {
                        selectedPrice = productDetailVOs.get(position).getEachPrice() + productDetailVOs.get(position).getCustonoptionPrice();
                    }
                    Utility.debugger("jvs review in else selectedPrice...." + selectedPrice);
                }
            } else {
                if (productDetailVOs.get(position).getDiscount() != 0) {
                    selectedPrice = productDetailVOs.get(position).getSpecialPrice();
                    Utility.debugger("jvs review in else if discount...." + productDetailVOs.get(position).getDiscount());
                    Utility.debugger("jvs review in else if special Price...." + productDetailVOs.get(position).getSpecialPrice());
                    Utility.debugger("jvs review in else if selectedPrice...." + selectedPrice);
                    Utility.debugger("jvs review in else if each...." + productDetailVOs.get(position).getEachPrice());
                } else {
                    selectedPrice = productDetailVOs.get(position).getEachPrice();
                    Utility.debugger("jvs review in else else selectedPrice...." + selectedPrice);
                }
            }

            Utility.debugger("jvs review final selectedPrice...." + selectedPrice);
            double total = qty * selectedPrice;

            Utility.debugger("jvs mIntQty..." + Integer.toString(qty));
            // The "%1$s" placeholder in the language string is replaced by the quantity formatted
            // through the dynamic_val string resource.
            viewHolder.qtyText.setText(mGetLanguage.getQtyvalue().replace("%1$s", getString(R.string.dynamic_val, Integer.toString(qty))));
            Utility.debugger("jvs review total price...." + total);
            Utility.debugger("jvs review mADoubleCurrencyRate...." + currencyRate);
            viewHolder.itemTotalText.setText(Utility.getDecimalFormateForCheckout(mainActivity, total, currencyRate, "##,###,##0.##"));
            // The checkout event is logged each time a row is bound, so it is logged again
            // whenever the list redraws that row.
            commonHelper.logInitiatedCheckoutEvent(mainActivity, productDetailVOs.get(position).getSku(),
                    productDetailVOs.get(position).getProduct_name(), qty, mStringDeliverytype, mStringCurrency, total);
            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        commonHelper.freeMemory();
    }

    /**
     * Reloads the cart totals with loader id 0 and rebuilds the list as the cart products followed
     * by the server's totals row. It also handles the server's status, builds the shipping radios,
     * prefills the coupon box, copies the totals into paymentRequest and works out the displayed
     * total.
     */
    public void onFinishUpdateData() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                // Totals rows are taken out before the task starts, so the list briefly holds only
                // products; the task then overwrites mProductDetailVOListTemp, which is copied
                // back after it finishes.
                for (int i = 0; i < mProductDetailVOListMain.size(); i++) {
                    if (mProductDetailVOListMain.get(i) instanceof TaxChargeVO2) {
                        mProductDetailVOListMain.remove(i);
                    }
                }
                GetCartData request = new GetCartData(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, request);
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor taskExecuter) {

                if (isAdded()) {
                    // As in getAllAddresses, the finished loader is destroyed so that id 0 can be
                    // restarted cleanly, and results are skipped once the fragment is detached.
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        commonHelper.hideKeyboard(mainActivity);
                        // The list is refilled in place from the products that GetCartData stored,
                        // keeping the adapter's reference valid.
                        mProductDetailVOListMain.clear();
                        if (mProductDetailVOListTemp != null && mProductDetailVOListTemp.size() > 0) {
                            mProductDetailVOListMain.addAll(mProductDetailVOListTemp);
                        }
                        if (serverResponseVOMain != null && serverResponseVOMain.getStatus() != null) {
                            // Status "5" shows the server message in a dialog that cannot be
                            // cancelled and stops, leaving the list as products only.
                            if (serverResponseVOMain.getStatus().equalsIgnoreCase("5")) {
                                SweetAlertDialogSingleButton dialog = new SweetAlertDialogSingleButton(mainActivity)
                                        .setContentText(serverResponseVOMain.getMsg())
                                        .setConfirmText(mGetLanguage.getOk())
                                        .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialogSingleButton sDialog) {
                                                sDialog.dismiss();
                                            }
                                        });
                                dialog.setCancelable(false);
                                dialog.show();
                                return;
                            } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("7")) {
                                Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);
                                Handler handler = new Handler() {
                                    @Override
                                    public void handleMessage(final Message msg) {
                                        if (msg.what == 1) {
                                            final Handler handler = new Handler();
                                            final Runnable runnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    mainActivity.onBackPressed();
                                                }
                                            };
                                            handler.postDelayed(runnable, 1000);
                                        }
                                    }
                                };
                                handler.sendEmptyMessage(1);
                                return;
                            } else if (serverResponseVOMain.getStatus().equalsIgnoreCase("0")) {
                                Snackbar.with(mainActivity).text(serverResponseVOMain.getMsg()).show(mainActivity);
                                shippingRadioLayout.setVisibility(View.GONE);
                            } else {
                                promoMainLayout.setVisibility(View.VISIBLE);
                                mTextViewShippingTitle.setVisibility(View.VISIBLE);
                                mTextViewOrderTitle.setVisibility(View.VISIBLE);
                                shippingMethodsLayout.setVisibility(View.VISIBLE);
                                // Appending the totals object last is what the casts on size() - 1
                                // elsewhere rely on; createShippingMethods runs right after and,
                                // by checking the first radio, sets grandTotal and reviewTotal by
                                // its own formula.
                                if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                    taxCharge = (TaxChargeVO2) serverResponseVOMain.getData();
                                    if (taxCharge != null) {
                                        mProductDetailVOListMain.add(taxCharge);
                                        createShippingMethods(taxCharge.getSippingTypeVOs());
                                    }
                                }

                            }
                            if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                taxCharge = (TaxChargeVO2) serverResponseVOMain.getData();
                                if (taxCharge != null) {
                                    // After the loop couponCodeValue holds the last code in the
                                    // list.
                                    mCounponlistTypeVOS = taxCharge.getCounponlistTypeVOS();
                                    if (mCounponlistTypeVOS != null) {
                                        for (int i = 0; i < mCounponlistTypeVOS.size(); i++) {
                                            couponCodeValue = mCounponlistTypeVOS.get(i).getCoupon_code();
                                            System.out.println("jvs coupn value ---->" + couponCodeValue);
                                        }
                                        // Unless the setting is "0", the view-more link shows and
                                        // the box is prefilled with the first listed code; an
                                        // empty list blanks the box and hides the link.
                                        if (showMultipleCoupons.equalsIgnoreCase("0")) {
                                            mTextViewmoreCouponCode.setVisibility(View.GONE);
                                        } else {
                                            mTextViewmoreCouponCode.setVisibility(View.VISIBLE);
                                            if (mCounponlistTypeVOS.size() == 0) {
                                                promoCodeEdit.setText("");
                                                mTextViewmoreCouponCode.setVisibility(View.GONE);
                                            } else {
                                                mTextViewmoreCouponCode.setVisibility(View.VISIBLE);
                                                promoCodeEdit.setText(mCounponlistTypeVOS.get(0).getCoupon_code());
                                            }
                                        }
                                        // These two run after the prefill and in this order, so a
                                        // cleared coupon wins over the prefill and a dialog choice
                                        // wins over both.
                                        if (promoClearedFlag.equalsIgnoreCase("1")) {
                                            promoCodeEdit.setText("");
                                            promoClearedFlag = "0";
                                        }
                                        if (applyFromDialogFlag.equalsIgnoreCase("1")) {
                                            promoCodeEdit.setText(Coupnocode_value);
                                            applyFromDialogFlag = "0";
                                        }
                                    }
                                }
                            }

                            if (serverResponseVOMain.getData() instanceof TaxChargeVO2) {
                                taxCharge = (TaxChargeVO2) serverResponseVOMain.getData();
                                if (taxCharge != null) {
                                    // ShippingAmount ends as the price of the last shipping type;
                                    // prices 40.0 then 0.0 leave "0.0".
                                    mShippingTypeVOS = taxCharge.getSippingTypeVOs();
                                    if (mShippingTypeVOS != null) {
                                        for (int i = 0; i < mShippingTypeVOS.size(); i++) {
                                            ShippingAmount = String.valueOf(mShippingTypeVOS.get(i).getShippingPrice());
                                            System.out.println("jvs ShippingAmount value ---->" + ShippingAmount);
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

                        // Only when the list ends with a totals row are its messages, discount,
                        // tax, shipment and subtotal copied into the request and the amount
                        // fields.
                        if (mProductDetailVOListMain != null && mProductDetailVOListMain.size() > 0) {
                            if (mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1) instanceof TaxChargeVO2) {
                                taxCharge = (TaxChargeVO2) mProductDetailVOListMain.get(mProductDetailVOListMain.size() - 1);

                                paymentRequest.setCouponMessage(taxCharge.getCouponMessage());
                                paymentRequest.setShippingMessage(taxCharge.getShippingMessage());
                                paymentRequest.setShippingMessageAmt(taxCharge.getShippingMessageAmt());

                                if (taxCharge.getShippingRuleMessage() != null) {
                                    paymentRequest.setShippingRuleMessage(taxCharge.getShippingRuleMessage());
                                }
                                if (taxCharge.getShippingRuleMessageAmt() != null) {
                                    paymentRequest.setShippingRuleMessageAmt(taxCharge.getShippingRuleMessageAmt());
                                }

                                Utility.debugger("jvs discount...." + taxCharge.getDiscount());
                                paymentRequest.setDiscount(taxCharge.getDiscount());
                                paymentRequest.setTax(taxCharge.getTaxAmount());
                                paymentRequest.setShippingAmount(taxCharge.getShipmentAmount());
                                paymentRequest.setSubTotal(taxCharge.getSubTotal());

                                shipmentAmount = taxCharge.getShipmentAmount();
                                taxAmount = taxCharge.getTaxAmount();
                                subTotalAmount = taxCharge.getSubTotal();
                                discountAmount = taxCharge.getDiscount();

                                // The rule message with its amount appears as a notice only when
                                // there is no shipping message.
                                if (taxCharge.getShippingMessage().equalsIgnoreCase("") && taxCharge.getShippingRuleMessage() != null &&
                                        !taxCharge.getShippingRuleMessage().equalsIgnoreCase("") &&
                                        !taxCharge.getShippingRuleMessageAmt().equalsIgnoreCase("")) {
                                    Snackbar.with(mainActivity).text(taxCharge.getShippingRuleMessage() + ", " +
                                            Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(taxCharge.getShippingRuleMessageAmt()),
                                                    currencyRate, "##,###,##0.##")).show(mainActivity);
                                }

                                //RoundOff and Precision
                                grandTotal = taxCharge.getSubTotal() + taxCharge.getTaxAmount() + taxCharge.getShipmentAmount();

                                // The "0.##" pattern has no grouping separators, so the formatted
                                // text can be parsed back into a double.
                                roundedTotal = Double.valueOf(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, grandTotal, currencyRate, "0.##"));

                                double invertDisc = Math.abs(taxCharge.getDiscount());
                                String grandTotalDisc = Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, invertDisc, currencyRate, "0.##");
                                Utility.debugger("jvs total grandTotaldisc..." + grandTotalDisc);
                                reviewTotal = roundedTotal - Double.parseDouble(grandTotalDisc);
                                mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, (mProductDetailVOListMain.size() - 1))));
                                Utility.debugger("jvs total grandTotal2..." + reviewTotal);
                                Utility.debugger("jvs total grandTotal5..." + grandTotal);
                                // Shows Tags.LABEL_DOLLAR_SIGN followed by reviewTotal formatted
                                // with the "##,###,##0.##" pattern.
                                mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + priceFormat.format(reviewTotal));

                                // A non-empty coupon status shows the coupon message. A message
                                // containing "should be" has its last word parsed as an amount and
                                // reformatted with currencyRate, so "Minimum order should be 500"
                                // keeps its text and shows 500 converted. Status "1" colours it
                                // green; status "0" colours it red and clears the coupon from the
                                // request and both fields.
                                if (!taxCharge.getCouponStatus().equalsIgnoreCase("")) {
                                    mTextViewPromoCodeDetail.setVisibility(View.VISIBLE);
                                    if (taxCharge.getCouponMessage().contains("should be")) {
                                        String finalCouponMessage = taxCharge.getCouponMessage().substring(0, taxCharge.getCouponMessage().lastIndexOf(" "));
                                        String strArray[] = taxCharge.getCouponMessage().split(" ");
                                        double couponMessage = Double.parseDouble(strArray[strArray.length - 1]);
                                        mTextViewPromoCodeDetail.setText(finalCouponMessage + " " + Utility.getDecimalFormateForCheckout(mainActivity, couponMessage, currencyRate, "##,###,##0.##"));
                                    } else {
                                        mTextViewPromoCodeDetail.setText(taxCharge.getCouponMessage());
                                    }

                                    if (taxCharge.getCouponStatus().equalsIgnoreCase("1")) {
                                        mTextViewPromoCodeDetail.setTextColor(getResources().getColor(R.color.dark_green));
                                    } else if (taxCharge.getCouponStatus().equalsIgnoreCase("0")) {
                                        mTextViewPromoCodeDetail.setTextColor(Color.RED);
                                        paymentRequest.setCouponCode("");
                                        mStringPromocode = "";
                                        mStringPromocodeToApply = "";
                                    }
                                }
                            } else {
                                Utility.debugger("jvs total grand2..." + grandTotal);
                                mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + priceFormat.format(reviewTotal));
                                mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", getString(R.string.dynamic_val, (mProductDetailVOListMain.size()))));
                            }
                            // Whichever path ran, the request ends up with this callback's
                            // grandTotal; a later radio tap sets it again by the radio formula.
                            paymentRequest.setGrandTotal(grandTotal);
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
     * Only hides the floating view service and the activity's options and keeps the keyboard
     * hidden; data is reloaded through doWork and onResumeData, not here.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Utility.debugger("jvs on resume....");
    }

    /**
     * Re-reads the chosen address id, loads that saved address from the local database into
     * selectedAddress and the header, then loads the totals or, with no address, fetches the
     * address list.
     */
    public void onResumeData() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        commonHelper.hideKeyboard(mainActivity);
        // The coupon area stays hidden until a cart load reaches the success path, which makes it
        // visible again.
        mTextViewPromoCodeDetail.setVisibility(View.GONE);
        promoMainLayout.setVisibility(View.GONE);
        mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
        selectedAddressId = mSharedPreferencesSelectedAddress.getInt(Tags.USER_FIRST_NAME, 0);
        Utility.debugger("jvs address mIntRawId on dowork..." + selectedAddressId);

        // Any exception while reading or showing the address is only printed; the reload below
        // still runs with whatever addressList holds.
        try {
            DBService addressDbService = new DBService();
            addressList = addressDbService.getSavedSingleAddressData(mainActivity, selectedAddressId);
            if (addressList != null && addressList.size() > 0) {
                Utility.debugger("jvs address in ifff...");
                selectedAddress.setQes_app_user_id(addressList.get(0).getQes_app_user_id());
                selectedAddress.setApp_user_firstname(addressList.get(0).getApp_user_firstname());
                selectedAddress.setApp_user_lastname(addressList.get(0).getApp_user_lastname());
                selectedAddress.setApp_user_company_name(addressList.get(0).getApp_user_company_name());
                selectedAddress.setApp_user_mobileno(addressList.get(0).getApp_user_mobileno());
                selectedAddress.setApp_user_contactno(addressList.get(0).getApp_user_contactno());
                selectedAddress.setApp_user_address1(addressList.get(0).getApp_user_address1());
                selectedAddress.setApp_user_address2(addressList.get(0).getApp_user_address2());
                selectedAddress.setCountry_name(addressList.get(0).getCountry_name());
                selectedAddress.setApp_user_state_name(addressList.get(0).getApp_user_state_name());
                selectedAddress.setApp_user_country_id(addressList.get(0).getApp_user_country_id());
                selectedAddress.setApp_user_city_id(addressList.get(0).getApp_user_city_id());
                selectedAddress.setApp_user_zip_id(addressList.get(0).getApp_user_zip_id());
                selectedAddress.setApp_user_state_id(addressList.get(0).getApp_user_state_id());
                selectedAddress.setIs_default(addressList.get(0).getIs_default());
                selectedAddress.setAddress_id(addressList.get(0).getAddress_id());
                Utility.debugger("jvs default in resume..." + addressList.get(0).getIs_default());

                Utility.debugger("jvs get size in if..." + addressList.size());
                mTextViewAddAddress.setText(mGetLanguage.getChange());
                mFirst = "";
                mLast = "";
                if (addressList != null && addressList.size() > 0) {
                    if (!addressList.get(0).getApp_user_firstname().equalsIgnoreCase("")) {
                        mFirst = addressList.get(0).getApp_user_firstname().substring(0, 1).toUpperCase() + addressList.get(0).getApp_user_firstname().substring(1);

                    }

                    if (!addressList.get(0).getApp_user_lastname().equalsIgnoreCase("")) {
                        mLast = addressList.get(0).getApp_user_lastname().substring(0, 1).toUpperCase() + addressList.get(0).getApp_user_lastname().substring(1);
                    } else {
                        mLast = "";
                    }

                    editAddressIcon.setVisibility(View.VISIBLE);
                    mTextViewName.setText(mFirst + " " + mLast);
                    mTextViewMobile.setVisibility(View.VISIBLE);
                    mTextViewMobile.setText(addressList.get(0).getApp_user_mobileno());
                    mTextViewAdd1.setVisibility(View.VISIBLE);
                    mTextViewAdd1.setText(addressList.get(0).getApp_user_address1());
                    if (!addressList.get(0).getApp_user_address2().equals("")) {
                        addressTwoLayout.setVisibility(View.VISIBLE);
                        mTextViewAdd2.setText(addressList.get(0).getApp_user_address2());
                    } else {
                        addressTwoLayout.setVisibility(View.GONE);
                    }
                    // Without a state name the line is city-zip, country; otherwise the state sits
                    // between them.
                    if (addressList.get(0).getApp_user_state_name().equalsIgnoreCase("")) {
                        mTextViewCountry.setText(addressList.get(0).getApp_user_city_id() + "-" +
                                addressList.get(0).getApp_user_zip_id() + ", " +
                                addressList.get(0).getCountry_name());
                    } else {
                        mTextViewCountry.setText(addressList.get(0).getApp_user_city_id() + "-" +
                                addressList.get(0).getApp_user_zip_id() + ", " +
                                addressList.get(0).getApp_user_state_name() + ", " +
                                addressList.get(0).getCountry_name());
                    }
                } else {
                    mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
                    editAddressIcon.setVisibility(View.GONE);
                    mTextViewName.setText("");
                    mTextViewMobile.setText("");
                    mTextViewMobile.setVisibility(View.INVISIBLE);
                    mTextViewAdd1.setText("");
                    mTextViewAdd1.setVisibility(View.INVISIBLE);
                    mTextViewAdd2.setText("");
                    mTextViewCountry.setText("");
                }
            } else {
                Utility.debugger("jvs address in else...");
                mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
                editAddressIcon.setVisibility(View.GONE);
                mTextViewName.setText("");
                mTextViewMobile.setText("");
                mTextViewMobile.setVisibility(View.INVISIBLE);
                mTextViewAdd1.setText("");
                mTextViewAdd1.setVisibility(View.INVISIBLE);
                mTextViewAdd2.setText("");
                mTextViewCountry.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (addressList != null && addressList.size() > 0) {
            onFinishUpdateData();
        } else {
            getAllAddresses();
        }

    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * Cached name and description views for one row_coupon row.
     */
    static class ViewHoldercode {
        TextView couponNameText, couponDescriptionText;
    }

    /**
     * Lists the coupon codes from the totals row; tapping a row, or its description, puts that
     * code in the box and applies it.
     */
    public class MyBaseAdaptercode extends ArrayAdapter<CounponlistTypeVO> {

        ArrayList<CounponlistTypeVO> Ccode;

        public MyBaseAdaptercode(Context context, int textViewResourceId,
                                 ArrayList<CounponlistTypeVO> counponlistTypeVOs) {
            super(context, textViewResourceId, counponlistTypeVOs);
            this.Ccode = counponlistTypeVOs;
        }

        @Override
        public int getCount() {
            return Ccode.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHoldercode viewHolder = null;

            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_coupon, parent, false);
                viewHolder = new ViewHoldercode();

                viewHolder.couponNameText = (TextView) convertView.findViewById(R.id.row_coupon_textview_couponname);
                viewHolder.couponDescriptionText = (TextView) convertView.findViewById(R.id.row_coupon_textview_description);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHoldercode) convertView.getTag();
            }
            // Each row shows "Coupon Code :- " followed by the code, with the description below
            // it.
            String cpcode_detail = "Coupon Code :- ";
            viewHolder.couponNameText.setText(cpcode_detail + Ccode.get(position).getCoupon_code());
            viewHolder.couponDescriptionText.setText(Ccode.get(position).getCoupon_description());

            // The code goes into the box before ApplyCode runs, because ApplyCode reads the box.
            // The flag set to "0" here is set back to "1" by ApplyCode, and Coupnocode_value is
            // what the reload writes back into the box.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyFromDialogFlag = "0";
                    Coupnocode_value = Ccode.get(position).getCoupon_code();
                    promoCodeEdit.setText(Ccode.get(position).getCoupon_code());
                    couponDialog.dismiss();
                    ApplyCode();
                }
            });

            // The description gets the same action, because a view with its own click listener
            // takes the taps that land on it instead of passing them to the row.
            viewHolder.couponDescriptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyFromDialogFlag = "0";
                    Coupnocode_value = Ccode.get(position).getCoupon_code();
                    promoCodeEdit.setText(Ccode.get(position).getCoupon_code());
                    couponDialog.dismiss();
                    ApplyCode();
                }
            });
            return convertView;
        }
    }

    /**
     * Task that fetches all addresses for the logged-in user; the response is stored in
     * serverResponseVOAddress for getAllAddresses' finish callback, and null is returned.
     */
    public class GetAddressList extends TaskExecutor {
        protected GetAddressList(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {

            try {
                GetAllAddressService user = new GetAllAddressService();
                // The URL is NEW_CRM1_URL plus the address web-service path, queried with the
                // user's id and email; a failure only prints, leaving the previous response in the
                // field.
                serverResponseVOAddress = user.getAllAddress(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Task that fetches the cart, builds the payment request from it and posts that request; the
     * result is stored in serverResponseVOMain for onFinishUpdateData's finish callback.
     */
    public class GetCartData extends TaskExecutor {
        protected GetCartData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {


            GetAllCartService user = new GetAllCartService();
            try {

                mServerResponseVOCart = user.getAllCart(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email());

            } catch (Exception ex) {
                // If the cart fetch throws, the task returns without building or posting the
                // request, so serverResponseVOMain keeps its previous value.
                ex.printStackTrace();
                return null;
            }


            // The temporary list is replaced by the cart data only when login data is present; the
            // later addAll in onLoadFinished copies these products into the displayed list.
            mProductDetailVOListTemp = new ArrayList<ProductDetailVO>();
            if (mGetLoginData != null) {
                if (mGetLoginData.getData() != null) {
                    mProductDetailVOListTemp = (ArrayList<ProductDetailVO>) mServerResponseVOCart.getData();
                }
            }
            paymentRequestJson = generatePaymentRequest(mProductDetailVOListTemp);
            System.out.println("jvs Review Reqest Object " + paymentRequestJson);
            UploadCart cat = new UploadCart();

            SharedPreferences preferenceUrls = mainActivity.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE);
            // The cart URL is the stored PREFRENCE_CART_URL value from the "PREFRENCE_URLS"
            // preferences followed by AllURL.GET_INFO_METHOD_VERSION.
            String cartUrl = preferenceUrls.getString("PREFRENCE_CART_URL", "") + AllURL.GET_INFO_METHOD_VERSION;

            // The server's answer carries the status, messages and TaxChargeVO2 totals that
            // onLoadFinished acts on.
            serverResponseVOMain = cat.uploadCartPhase1(mainActivity, paymentRequestJson, cartUrl);

            return null;
        }
    }
}
