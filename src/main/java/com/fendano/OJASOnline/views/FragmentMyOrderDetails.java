/*
 * Loads one order from the server and shows its totals, status and line items, and lets the user
 * cancel, reorder or track it. onCreate takes the order id, return-reason data and policy text
 * from the arguments. onCreateView binds localized labels, reads preference flags and starts
 * GetOrderDetailProcess, whose onPostExecute appends the response to orderDetailsList and calls
 * fillOrderData to format the first entry and feed every entry's items to MyBaseAdapter.
 * Cancelling either opens dialogCancelOrder directly for password entry, or first runs
 * CancelOrderOTPProcess to store a server OTP; the dialog's submit then runs
 * UpdateOrderDataProcess. The four AsyncTasks share the progressDialog field and write their
 * results into fields that their onPostExecute reads on the main thread.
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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetReasonData;
import com.fendano.OJASOnline.comman.services.webservice.FetchCancelOrderService;
import com.fendano.OJASOnline.comman.services.webservice.FetchCartDataIntentService;
import com.fendano.OJASOnline.comman.services.webservice.FetchGetOrderDetailService;
import com.fendano.OJASOnline.comman.services.webservice.FetchReOrderService;
import com.fendano.OJASOnline.comman.services.webservice.FetchUserOTPOrderDetailService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

@SuppressLint("DefaultLocale")
public class FragmentMyOrderDetails extends NonCartFragment implements BundleInterface {

    /**
     * Public constant for code outside this class; nothing in this class reads it.
     */
    public static final String FRAGMENT_ID = "23";
    /**
     * Filled only by GetOrderDetailProcess. Entry 0 is treated as the order itself: its totals,
     * status, id and order code drive fillOrderData, the adapter's review button and the reorder
     * and cancel requests. Later entries only add items.
     */
    ArrayList<GetOrderDetailsData.OrderDetails> orderDetailsList;
    /**
     * Flattened items from every entry in orderDetailsList. The same list object is handed to
     * MyBaseAdapter, so the adapter reads whatever this list holds. fillOrderData appends to it
     * and nothing here clears it.
     */
    ArrayList<GetOrderDetailsData.ItemList> itemList;
    ListView listView;
    TextView orderNumberView, dateView, totalView, subTotalView, shippingView, statusView, taxView, discountView, cancelView, reorderView, trackView, walletAmountView, codPriceView, couponView;
    /**
     * Starts as an empty object, is replaced by the "reason_data" argument when arguments exist,
     * and is forwarded unchanged to FragmentAddReturnForm from each row's return label.
     */
    GetReasonData reasonData;
    private View fragmentView = null;
    TextView orderLabelView, totalLabelView, subTotalLabelView, shippingLabelView, statusLabelView, taxLabelView, discountLabelView, walletAmountLabelView;
    /**
     * Default Data members
     */
    Bundle arguments;
    /**
     * Data Members
     */
    ServerResponseVO serverResponse;
    /**
     * Shared by all four tasks. Each onPreExecute replaces it with a new dialog and each
     * onPostExecute dismisses whichever dialog the field holds at that moment.
     */
    TransparentProgressDialog progressDialog;
    private MainActivity mainActivity;
    private CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    /**
     * mGetOrderData holds the detail response and is also handed whole to FragmentTrackOrder.
     * mGetOrderDetailsData is written by both the reorder and the cancel task, and each reads it
     * back in its own onPostExecute.
     */
    private GetOrderDetailsData mGetOrderData, mGetOrderDetailsData;
    private MyBaseAdapter mBaseAdapter;
    private RelativeLayout mRelativeLayoutMain;
    private RelativeLayout mRelativeLayoutCODPrice;
    private RelativeLayout rlt_AllWallet;
    private String mStringSupplierId = "";
    private String mStringAppPlatform = "";
    /**
     * Set in fillOrderData from the order's currency symbol. When it is non-empty, amounts are
     * shown as this symbol plus getDecimalFormateForCheckoutWithoutCurrency. When it is empty,
     * getDecimalFormateForCheckout is used instead, both for the totals and in MyBaseAdapter.
     */
    private String mStringCurrencySymbolFinal = "";
    /**
     * Taken from the password field on each submit, in either dialog layout, and sent as-is to the
     * cancel service.
     */
    private String mStringPasswordDialog = "";
    private String mStringOTP = "";
    private String mStringOrderId = "";
    private String mComments;
    private String mStringPolicy = "";
    private String mStringWishlistPrice = "";
    /**
     * "1" (any case) sends a cancel click straight to dialogCancelOrder. Any other value,
     * including the "" default, fetches an OTP first.
     */
    private String mStringPasswordAvailable = "";
    /**
     * OTP returned by CancelOrderOTPProcess. The dialog's OTP path compares the typed code against
     * it case-insensitively.
     */
    private String mStringGETOTP = "";
    /**
     * Set together with the OTP. "0" makes the dialog label name only the email; any other value
     * also appends the phone code and mobile number.
     */
    private String mStringSmsCountry = "";
    /**
     * "1" makes each row's name show " #" plus the item's sku; any other value, or empty, shows
     * the name alone.
     */
    private String mStringSkuEnable = "";

    private GetLanguageData.GetLanguage mGetLanguage;
    public SharedPreferences mPreferencesAppPlatform, mSharedPreferencesSupplier, mPreferencesWishlistPrice, mSharedPreferencesZopimKey;
    /**
     * A fresh Dialog is built on every dialogCancelOrder call and stored here so the submit and
     * close listeners can dismiss it.
     */
    Dialog passwordDialog;

    /**
     * Returns a fragment with no arguments. Callers attach the Bundle that onCreate reads; without
     * it the order id stays "" and the detail request is sent with that value.
     */
    public static FragmentMyOrderDetails newInstance() {
        FragmentMyOrderDetails fragment = new FragmentMyOrderDetails();
        return fragment;
    }


    /**
     * Runs before onCreateView, so mainActivity, mPostParseGet and the empty data objects exist by
     * the time views are built. The cast needs the host activity to be a MainActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        reasonData = new GetReasonData();
        mGetOrderData = new GetOrderDetailsData();
        orderDetailsList = new ArrayList<>();
        itemList = new ArrayList<>();
        mGetOrderDetailsData = new GetOrderDetailsData();
        ProductDetailVO mProductDetailVO = new ProductDetailVO();
        DBService mDBService = new DBService();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // With no arguments the defaults stay: "" order id, "" policy and an empty GetReasonData.
        // If arguments exist but a key is missing, Bundle.getString returns null for it.
        arguments = getArguments();
        if (arguments != null) {
            mStringOrderId = arguments.getString(Tags.MYORDER_INTENT);
            reasonData = arguments.getParcelable("reason_data");
            mStringPolicy = arguments.getString("policy");
            Utility.debugger("jvs get mStringPolicy ..." + mStringPolicy);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_my_order_details_new, container, false);

        // Replaces the empty language object from onCreate with the stored one. Every label below
        // and every later message reads from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        listView = fragmentView.findViewById(R.id.fragment_my_order_details_listview);
        mRelativeLayoutMain = (RelativeLayout) fragmentView.findViewById(R.id.fragment_my_order_details_relative_main);
        // Hidden until fillOrderData finishes with at least one entry, so a failed or empty fetch
        // never shows the details block.
        mRelativeLayoutMain.setVisibility(View.GONE);

        mRelativeLayoutCODPrice = fragmentView.findViewById(R.id.fragment_my_order_details_relative_cod_lable);

        dateView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_date);
        orderNumberView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_order_number);
        orderLabelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_order_lable);
        orderLabelView.setText(mGetLanguage.getOrderonly());
        totalView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_total);

        totalLabelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_total_lable);
        totalLabelView.setText(mGetLanguage.getGranttotal());
        subTotalView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_sub_total);

        subTotalLabelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_sub_total_lable);
        subTotalLabelView.setText(mGetLanguage.getSubtotal());
        shippingView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_shipping_handling);

        shippingLabelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_shipping_lable);
        shippingLabelView.setText(mGetLanguage.getShippinghandling());
        codPriceView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_codprice);

        rlt_AllWallet = fragmentView.findViewById(R.id.rlt_Wallet);
        statusView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_status);
        statusLabelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_status_lable);
        statusLabelView.setText(mGetLanguage.getStatuonly());

        taxView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_tax);

        taxLabelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_tax_lable);
        taxLabelView.setText(mGetLanguage.getTax());
        discountView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_discount);

        discountLabelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_discount_lable);
        discountLabelView.setText(mGetLanguage.getDiscount());

        couponView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_discount_coupon);

        walletAmountView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_WalletAmount);

        walletAmountLabelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_WalletAmount_lable);
        walletAmountLabelView.setText(mGetLanguage.getWalletamount());

        cancelView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_cancel);
        cancelView.setText(mGetLanguage.getCancel());
        reorderView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_reorder);
        reorderView.setText(mGetLanguage.getReorder());
        trackView = fragmentView.findViewById(R.id.fragment_my_order_details_textview_track);
        trackView.setText(mGetLanguage.getTrack());
        // Preferences are re-read whenever the view is created. All of the flags are kept as
        // strings and compared as text later; none of them is parsed as a number.
        mSharedPreferencesSupplier = mainActivity
                .getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");

        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, "");
        Utility.debugger("jvs mStringWishlistPrice adapter...." + mStringWishlistPrice);

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(
                Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mStringPasswordAvailable = mSharedPreferencesZopimKey.getString("passwordavailable", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        Utility.debugger("jvs mStringPasswordAvailable...." + mStringPasswordAvailable);

        // Every task reads getData().getUser() from this object for the user id or email, so a
        // stored login is needed before any request is made.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        // Starts the detail fetch whenever the view is created. Its onPostExecute appends the
        // result to orderDetailsList and then calls fillOrderData.
        new GetOrderDetailProcess().execute();

        // Asks for confirmation first. Confirm dismisses the alert and then starts
        // ReOrderDataProcess; cancel only closes the alert.
        reorderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new SweetAlertDialog(mainActivity)
                        .setContentText(mGetLanguage.getWanttoreorder())
                        .setConfirmText(mGetLanguage.getYes())
                        .setCancelText(mGetLanguage.getNo()).showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                new ReOrderDataProcess().execute();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        }).show();
            }
        });

        // Connectivity is checked before anything opens. With the password flag "1" the dialog
        // opens at once. Otherwise CancelOrderOTPProcess runs, and the dialog appears only after a
        // successful response with a non-empty OTP.
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean internet = mCommonHelper.check_Internet(getActivity());
                if (!internet) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mStringPasswordAvailable.equalsIgnoreCase("1")) {
                        dialogCancelOrder();
                    } else {
                        new CancelOrderOTPProcess().execute();
                    }
                }
            }
        });

        // Passes the detail response fetched by GetOrderDetailProcess, or the empty object made in
        // onCreate if the fetch has not assigned it yet.
        trackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new FragmentTrackOrder();
                Bundle bundle = new Bundle();
                bundle.putParcelable(Tags.MYORDER_INTENT, mGetOrderData);
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                        FragmentTrackOrder.class.getName());

            }
        });

        ClickGuard.guard(reorderView);
        ClickGuard.guard(cancelView);
        ClickGuard.guard(trackView);

        return fragmentView;
    }

    public void dialogCancelOrder() {
        passwordDialog = new Dialog(mainActivity);
        passwordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires requestWindowFeature before setContentView, so the title removal has to
        // come first here.
        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordDialog.setContentView(R.layout.popup_order_password);
        passwordDialog.setCanceledOnTouchOutside(false);

        final TextView cancelOrder = (TextView) passwordDialog.findViewById(R.id.popup_order_password_textview_cancel_order);
        final TextView alertText = (TextView) passwordDialog.findViewById(R.id.popup_order_password_textview_alert);
        final TextView commentLabel = (TextView) passwordDialog.findViewById(R.id.popup_order_comment);
        final EditText emailEditText = (EditText) passwordDialog.findViewById(R.id.popup_order_password_edittext_email);
        final EditText passwordEditText = (EditText) passwordDialog.findViewById(R.id.popup_order_password_edittext_password);
        final ImageView alertImage = (ImageView) passwordDialog.findViewById(R.id.popup_order_password_imageview_close);
        TextView passwordLabel = (TextView) passwordDialog.findViewById(R.id.popup_order_password_textview_password_lable);
        final CheckBox eyeCheck = (CheckBox) passwordDialog.findViewById(R.id.popup_order_password_imageview_eye_login);
        final EditText otpEditText = (EditText) passwordDialog.findViewById(R.id.popup_order_password_edittext_otp);
        final EditText commnetEditText = (EditText) passwordDialog.findViewById(R.id.popup_order_password_edittext_comment);
        TextInputLayout emailLayout = (TextInputLayout) passwordDialog.findViewById(R.id.popup_order_password_input_layout_email);
        TextInputLayout otpLayout = (TextInputLayout) passwordDialog.findViewById(R.id.popup_order_password_input_layout_otp);
        TextInputLayout commentLayout = (TextInputLayout) passwordDialog.findViewById(R.id.popup_order_password_input_layout_comment);
        RelativeLayout otpRelative = (RelativeLayout) passwordDialog.findViewById(R.id.popup_order_password_relative_otp);
        RelativeLayout passwordRelative = (RelativeLayout) passwordDialog.findViewById(R.id.popup_order_password_relative_password);
        // The OTP layout appears only for the exact value "0" (any case). Any other value,
        // including "1", shows the email and password rows instead. Submit, however, branches on
        // whether the value equals "1".
        boolean passwordOtpAvialable = mStringPasswordAvailable.equalsIgnoreCase("0");
        if (passwordOtpAvialable) {
            emailLayout.setVisibility(View.GONE);
            otpRelative.setVisibility(View.VISIBLE);
            passwordRelative.setVisibility(View.GONE);
            // With a non-empty email, the %1$s in the send-OTP template is replaced by the email
            // wrapped in R.string.dynamic_val. When the sms flag is not "0", the phone is
            // appended: phone code 1 and mobile 5550100 add " " + the "and" word + " 1-5550100".
            // An empty email uses the plain verification-code text.
            if (!mGetLoginData.getData().getUser().getApp_user_email().equalsIgnoreCase("")) {
                if (mStringSmsCountry.equalsIgnoreCase("0")) {
                    passwordLabel.setText(mGetLanguage.getSendotpon().replace("%1$s", getString(R.string.dynamic_val, mGetLoginData.getData().getUser().getApp_user_email())));
                } else {
                    passwordLabel.setText(mGetLanguage.getSendotpon().replace("%1$s", getString(R.string.dynamic_val, mGetLoginData.getData().getUser().getApp_user_email())) +
                            " " + mGetLanguage.getAnd() + " " + mGetLoginData.getData().getUser().getPhone_code() + "-" + mGetLoginData.getData().getUser().getApp_user_mobileno());
                }
            } else {
                passwordLabel.setText(mGetLanguage.getSentverificationcodeonemailid());
            }
        } else {
            emailLayout.setVisibility(View.VISIBLE);
            otpRelative.setVisibility(View.GONE);
            passwordRelative.setVisibility(View.VISIBLE);
            passwordLabel.setText(mGetLanguage.getEnterpassword());
        }
        otpLayout.setHint(mGetLanguage.getOtpvalue());
        commentLayout.setHint(getResources().getString(R.string.Comment));
        cancelOrder.setText(mGetLanguage.getCancelorder());
        // The email is prefilled from the login data; it is visible only in the password layout.
        emailEditText.setText(mGetLoginData.getData().getUser().getApp_user_email());

        // Toggles the password between plain and masked text and swaps the eye icon. The cursor is
        // moved back to the end because changing the transformation method changes the selection.
        eyeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // setBackground needs API 16, which the TargetApi annotation on this method
                    // declares.
                    eyeCheck.setBackground(getResources().getDrawable(R.drawable.ic_password_eye_blue));
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEditText.setSelection(passwordEditText.getText().length());
                } else {
                    eyeCheck.setBackground(getResources().getDrawable(R.drawable.ic_password_eye));
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEditText.setSelection(passwordEditText.getText().length());
                }
            }
        });

        // All three fields are read again on every click into the fields that
        // UpdateOrderDataProcess sends, so the latest text wins. A failed check leaves the dialog
        // open for another try.
        cancelOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.debugger("jvs submit click mStringPasswordAvailable....." + mStringPasswordAvailable);
                mStringPasswordDialog = passwordEditText.getText().toString().trim();
                mStringOTP = otpEditText.getText().toString().trim();
                mComments = commnetEditText.getText().toString().trim();
                // Password path: an empty password shows an alert. Otherwise, when
                // Tags.bln_OrderCancelComment is true, an empty comment shows the comment label
                // and keeps the dialog open. With the flag false, or a comment given, the dialog
                // closes and the cancel request starts.
                if (mStringPasswordAvailable.equalsIgnoreCase("1")) {
                    if (mStringPasswordDialog.equalsIgnoreCase("")) {
                        alertText.setVisibility(View.VISIBLE);
                        alertText.setText(mGetLanguage.getPleaseenterpassword());
                        alertText.setTextColor(getResources().getColor(R.color.blue_color));
                    } else {
                        if (mComments.equalsIgnoreCase("")) {
                            if (Tags.bln_OrderCancelComment) {
                                commentLabel.setVisibility(View.VISIBLE);
                                commentLabel.setTextColor(getResources().getColor(R.color.blue_color));
                            } else {
                                commentLabel.setVisibility(View.GONE);
                                alertText.setVisibility(View.GONE);
                                passwordDialog.dismiss();
                                new UpdateOrderDataProcess().execute();
                            }
                        } else {
                            commentLabel.setVisibility(View.GONE);
                            alertText.setVisibility(View.GONE);
                            passwordDialog.dismiss();
                            new UpdateOrderDataProcess().execute();
                        }
                    }
                } else {
                    // OTP path: the comparison below runs even after the empty-OTP alert. Because
                    // this dialog opens only when the stored OTP is non-empty, an empty entry
                    // always fails the comparison, and the mismatch text replaces the empty-OTP
                    // text.
                    if (mStringOTP.equalsIgnoreCase("")) {
                        alertText.setVisibility(View.VISIBLE);
                        alertText.setText(mGetLanguage.getPleaseenterotp());
                        alertText.setTextColor(getResources().getColor(R.color.blue_color));
                    } else {
                        alertText.setVisibility(View.INVISIBLE);
                    }
                    Utility.debugger("jvs submit click mStringOTP.....");
                    Utility.debugger("jvs submit click mStringGETOTP.....");
                    if (!mStringOTP.equalsIgnoreCase(mStringGETOTP)) {
                        alertText.setVisibility(View.VISIBLE);
                        alertText.setText(mGetLanguage.getPasswordnotmatch());
                        alertText.setTextColor(getResources().getColor(R.color.blue_color));
                    } else {
                        // A matching OTP then follows the same comment rule as the password path
                        // before dismissing and starting UpdateOrderDataProcess.
                        if (mComments.equalsIgnoreCase("")) {
                            if (Tags.bln_OrderCancelComment) {
                                commentLabel.setVisibility(View.VISIBLE);
                                commentLabel.setTextColor(getResources().getColor(R.color.blue_color));
                            } else {
                                commentLabel.setVisibility(View.GONE);
                                alertText.setVisibility(View.GONE);
                                passwordDialog.dismiss();
                                new UpdateOrderDataProcess().execute();
                            }
                        } else {
                            commentLabel.setVisibility(View.GONE);
                            alertText.setVisibility(View.GONE);
                            passwordDialog.dismiss();
                            new UpdateOrderDataProcess().execute();
                        }
                    }
                }

            }
        });

        // Closes the dialog without sending anything. The typed values reach the fields only
        // through a submit click.
        alertImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordDialog.dismiss();

            }
        });
        passwordDialog.show();
        passwordEditText.requestFocus();
    }


    /**
     * Hides any open keyboard and sets the window to keep it hidden, so returning from the cancel
     * dialog or another screen does not bring it back. Then it restores the activity's toolbar
     * items.
     */
    @Override
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    /**
     * Each activity view is null-checked because the activity may not have created it. The check
     * makes this safe to call from both onResume and doWork.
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
     * Calls the parent hook first and then applies the same toolbar visibility as onResume.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Does nothing for an empty list, leaving the details block hidden. Every total and the status
     * come from entry 0 only.
     */
    public void fillOrderData() {
        if ((orderDetailsList != null && orderDetailsList.size() > 0)) {
            String dateCom = orderDetailsList.get(0).getUpdated_date();

            // Parses updated_date with the server pattern and rewrites it as weekday, month, day
            // and year. On ParseException the date view keeps its layout text and the rest of the
            // screen still fills.
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat myFormat1 = new SimpleDateFormat("EEE, MMM d, yyyy");

            Date date1 = null;
            String dateOne = "";

            try {
                date1 = myFormat.parse(dateCom);
                dateOne = myFormat1.format(date1);
                dateView.setText(dateOne);

            } catch (ParseException e) {
                e.printStackTrace();
            }


            //Get Currency Symbol
            mStringCurrencySymbolFinal = StringEscapeUtils.unescapeHtml(orderDetailsList.get(0).getCurrency_symbol());
            if (mStringCurrencySymbolFinal == null || mStringCurrencySymbolFinal.equalsIgnoreCase("") || mStringCurrencySymbolFinal.equalsIgnoreCase("null")) {
                mStringCurrencySymbolFinal = "";
            }
            if (!mStringCurrencySymbolFinal.equalsIgnoreCase("")) {
                // In this branch grand_total, shipping and subtotal go straight to
                // Double.parseDouble, so they must be numeric text. Only tax, wallet amount and
                // discount have an empty-string fallback here.
                totalView.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(orderDetailsList.get(0).getGrand_total()), 0, "##,###,##0.##"));
                shippingView.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(orderDetailsList.get(0).getShipping()), 0, "##,###,##0.##"));

                if (orderDetailsList.get(0).getCod_price() != null && !orderDetailsList.get(0).getCod_price().equalsIgnoreCase("")) {
                    mRelativeLayoutCODPrice.setVisibility(View.VISIBLE);
                    // Commas are removed before parsing, so "1,250.00" becomes 1250.0. A null or
                    // empty cod_price hides the whole COD row.
                    codPriceView.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(orderDetailsList.get(0).getCod_price().replaceAll(",", "")), 0, "##,###,##0.##"));
                } else {
                    mRelativeLayoutCODPrice.setVisibility(View.GONE);
                }
                subTotalView.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(orderDetailsList.get(0).getSubtotal()), 0, "##,###,##0.##"));

                // An empty tax is formatted as 0 rather than being parsed.
                if (!orderDetailsList.get(0).getTax().equalsIgnoreCase("")) {
                    taxView.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(orderDetailsList.get(0).getTax()), 0, "##,###,##0.##"));
                } else {
                    taxView.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble("0"), 0, "##,###,##0.##"));
                }
                // A non-empty wallet amount is shown with a leading "-". An empty one hides the
                // wallet row, unlike the branch without a symbol, which shows 0.
                if (!orderDetailsList.get(0).getWallet_amt().equalsIgnoreCase(""))
                    walletAmountView.setText("-" + mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(orderDetailsList.get(0).getWallet_amt()), 0, "##,###,##0.##"));
                else {
                    rlt_AllWallet.setVisibility(View.GONE);
                }
                Utility.debugger("jvs discount...." + orderDetailsList.get(0).getDiscount());

                // The strings "", "0" and "0.0" show a zero without a sign. Any other value is
                // shown as "-" + symbol + its absolute value, so both "5" and "-5" display as the
                // symbol with a minus before it and 5.
                if (orderDetailsList.get(0).getDiscount().equalsIgnoreCase("") || orderDetailsList.get(0).getDiscount().equalsIgnoreCase("0") || orderDetailsList.get(0).getDiscount().equalsIgnoreCase("0.0")) {
                    discountView.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, 0, 0, "##,###,##0.##"));
                } else {
                    discountView.setText("-" + mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Math.abs(Double.parseDouble(orderDetailsList.get(0).getDiscount())), 0, "##,###,##0.##"));
                }
                // A null coupon code leaves the coupon view as inflated, an empty code hides it,
                // and any other code fills the %1$s in the coupon template with the code followed
                // by ")".
                if (orderDetailsList.get(0).getCoupon_code() != null) {
                    if (orderDetailsList.get(0).getCoupon_code().equalsIgnoreCase("")) {
                        couponView.setVisibility(View.GONE);
                    } else {
                        couponView.setVisibility(View.VISIBLE);

                        if (orderDetailsList.get(0).getCoupon_code() != null && !orderDetailsList.get(0).getCoupon_code().equalsIgnoreCase("")) {
                            couponView.setText(mGetLanguage.getStrcouponvalue().replace("%1$s", orderDetailsList.get(0).getCoupon_code() + ")"));
                        } else {
                            couponView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Without a symbol, empty grand_total, shipping, tax, discount and wallet values
                // become 0, but subtotal must be numeric. Discount and wallet are shown as sent,
                // without the minus sign or the absolute value used above.
                if (!orderDetailsList.get(0).getGrand_total().equalsIgnoreCase(""))
                    totalView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(orderDetailsList.get(0).getGrand_total()), 0, "##,###,##0.##"));
                else
                    totalView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble("0"), 0, "##,###,##0.##"));

                if (!orderDetailsList.get(0).getShipping().equalsIgnoreCase(""))
                    shippingView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(orderDetailsList.get(0).getShipping()), 0, "##,###,##0.##"));
                else
                    shippingView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble("0"), 0, "##,###,##0.##"));

                if (orderDetailsList.get(0).getCod_price() != null && !orderDetailsList.get(0).getCod_price().equalsIgnoreCase("")) {
                    mRelativeLayoutCODPrice.setVisibility(View.VISIBLE);
                    codPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(orderDetailsList.get(0).getCod_price().replaceAll(",", "")), 0, "##,###,##0.##"));
                } else {
                    mRelativeLayoutCODPrice.setVisibility(View.GONE);
                }

                subTotalView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(orderDetailsList.get(0).getSubtotal()), 0, "##,###,##0.##"));
                taxView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(orderDetailsList.get(0).getTax().equalsIgnoreCase("") ? "0" : orderDetailsList.get(0).getTax()), 0, "##,###,##0.##"));
                discountView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(orderDetailsList.get(0).getDiscount().equalsIgnoreCase("") ? "0" : orderDetailsList.get(0).getDiscount()), 0, "##,###,##0.##"));

                walletAmountView.setText(Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(orderDetailsList.get(0).getWallet_amt().equalsIgnoreCase("") ? "0" : orderDetailsList.get(0).getWallet_amt()), 0, "##,###,##0.##"));

                if (orderDetailsList.get(0).getCoupon_code() != null) {
                    if (orderDetailsList.get(0).getCoupon_code().equalsIgnoreCase("")) {
                        couponView.setVisibility(View.GONE);
                    } else {
                        couponView.setVisibility(View.VISIBLE);
                        // The code is wrapped in brackets around the template: code SAVE10 gives
                        // "(" + the template with %1$s replaced by "SAVE10)".
                        couponView.setText("(" + mGetLanguage.getCouponcode().replace("%1$s", orderDetailsList.get(0).getCoupon_code() + ")"));
                    }
                }
            }

            orderNumberView.setText("#" + orderDetailsList.get(0).getOrder_code());
            statusView.setText(orderDetailsList.get(0).getStatus());
            // These fixed English statuses are matched in any case and hide the cancel button.
            // INVISIBLE keeps its space in the layout. Any other status, for example "Pending",
            // shows the button.
            if (orderDetailsList.get(0).getStatus().equalsIgnoreCase("Canceled")
                    || orderDetailsList.get(0).getStatus().equalsIgnoreCase("Cancelled")
                    || orderDetailsList.get(0).getStatus().equalsIgnoreCase("Complete")
                    || orderDetailsList.get(0).getStatus().equalsIgnoreCase("Completed")
                    || orderDetailsList.get(0).getStatus().equalsIgnoreCase("Closed")
                    || orderDetailsList.get(0).getStatus().equalsIgnoreCase("Processing")
                    || orderDetailsList.get(0).getStatus().equalsIgnoreCase("Processed")
                    || orderDetailsList.get(0).getStatus().equalsIgnoreCase("Shipped")) {
                cancelView.setText("");
                cancelView.setVisibility(View.INVISIBLE);
            } else {
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setText(mGetLanguage.getCancel());
            }
            Utility.debugger("jvs plast....." + mStringAppPlatform);
            // Only platform "Free" can show tracking or reorder. A cancelled order, matched
            // against the localized words, shows only reorder. Otherwise tracking shows, and
            // reorder shows unless the wishlist-price flag is "2" or "0"; the "" default shows it.
            // Any other platform hides both buttons.
            if (mStringAppPlatform.equalsIgnoreCase("Free")) {
                if (orderDetailsList.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCanceled()) || orderDetailsList.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCancelled())) {
                    trackView.setVisibility(View.INVISIBLE);
                    reorderView.setVisibility(View.VISIBLE);
                    Utility.debugger("jvs com0.....");
                } else {
                    if (!mStringWishlistPrice.equalsIgnoreCase("2") && !mStringWishlistPrice.equalsIgnoreCase("0")) {
                        reorderView.setVisibility(View.VISIBLE);
                    } else {
                        reorderView.setVisibility(View.GONE);
                    }
                    trackView.setVisibility(View.VISIBLE);
                    Utility.debugger("jvs com1.....");
                }
            } else {
                trackView.setVisibility(View.INVISIBLE);
                reorderView.setVisibility(View.INVISIBLE);
                Utility.debugger("jvs com2.....");
            }
            // Red for the localized pending word, dark green for complete or completed, and black
            // for everything else. The match is case-insensitive.
            if (orderDetailsList.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getPending())) {
                statusView.setTextColor(getResources().getColor(R.color.red_color));
            } else if (orderDetailsList.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getComplete())
                    || orderDetailsList.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCompleted())) {
                statusView.setTextColor(getResources().getColor(R.color.dark_green));
            } else {
                statusView.setTextColor(getResources().getColor(R.color.black_color));
            }
            // Items from every entry are merged into one list. Entries with a null or empty item
            // list add nothing.
            for (int i = 0; i < orderDetailsList.size(); i++) {
                if (orderDetailsList.get(i).getItem_list() != null && orderDetailsList.get(i).getItem_list().size() > 0)
                    itemList.addAll(orderDetailsList.get(i).getItem_list());
            }
            // The list is filled only after the adapter is attached and the block is made visible,
            // so the rows appear together with the totals.
            mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_my_order_details, itemList);
            listView.setAdapter(mBaseAdapter);
            mRelativeLayoutMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wipes the whole deeplink preference file when this fragment is destroyed. commit writes it
     * synchronously before onDestroy returns.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * BundleInterface method; this fragment returns no bundle.
     */
    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * Fetches the order with the stored supplier id, the logged-in user id and the argument order
     * id. A null response, or one without data, only dismisses the progress dialog. Status "1"
     * fills the screen; any other status shows the server message.
     */
    public class GetOrderDetailProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            FetchGetOrderDetailService getOrder = new FetchGetOrderDetailService();
            mGetOrderData = getOrder.fetchGetOrdersDetail(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id(), mStringOrderId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips all view work if the fragment is no longer attached, because the language
            // text, the resources and the views may not be usable then. In this task the dialog
            // dismissal is inside this check as well.
            if (isAdded()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Connectivity is checked only after the request has returned. When offline, the
                // snackbar is shown whatever the response held.
                boolean internet = mCommonHelper.check_Internet(mainActivity);
                if (!internet) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mGetOrderData != null && mGetOrderData.getData() != null) {
                        if (mGetOrderData.getData().getStatus().equalsIgnoreCase("1")) {

                            orderDetailsList.addAll(mGetOrderData.getData().getDetails());
                            if (orderDetailsList != null && orderDetailsList.size() > 0) {
                                fillOrderData();
                            }

                        } else {
                            Snackbar.with(mainActivity).text(mGetOrderData.getData().getMsg()).show(mainActivity);

                        }
                    }
                }
            }
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, replacing any dialog left in the
            // shared field.
            progressDialog = new TransparentProgressDialog(mainActivity, Color.TRANSPARENT, false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Sends entry 0's id, not its order code, together with the user id. This needs
     * orderDetailsList to hold an entry, which it does once a fetch has succeeded.
     */
    public class ReOrderDataProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            FetchReOrderService reOrderService = new FetchReOrderService();
            mGetOrderDetailsData = reOrderService.reOrders(mainActivity, orderDetailsList.get(0).getId(), mGetLoginData.getData().getUser().getQes_app_user_id());
            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void aVoid) {
            // The dialog is dismissed before the isAdded check, so it closes even if the fragment
            // has been detached.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (isAdded()) {
                boolean internet = mCommonHelper.check_Internet(mainActivity);
                if (!internet) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mGetOrderDetailsData != null && mGetOrderDetailsData.getData() != null) {
                        // On status "1" the server message is shown and FetchCartDataIntentService
                        // is started. Any other status shows only the message.
                        if (mGetOrderDetailsData.getData().getStatus().equalsIgnoreCase("1")) {
                            Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);

                            final Intent intent = new Intent(mainActivity, FetchCartDataIntentService.class);
                            mainActivity.startService(intent);
                        } else {
                            Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);
                        }
                    }
                }
            }
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new TransparentProgressDialog(mainActivity, Color.TRANSPARENT, false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Cancels by entry 0's order code, together with the user id, email, typed password and
     * comment taken at the dialog's submit. For the OTP path the password field is the hidden one,
     * and its text is sent as it stands.
     */
    public class UpdateOrderDataProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            FetchCancelOrderService mCancelOrderService = new FetchCancelOrderService();
            mGetOrderDetailsData = mCancelOrderService.cancelOrders(mainActivity, orderDetailsList.get(0).getOrder_code(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email(),
                    mStringPasswordDialog, mComments);
            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void aVoid) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (isAdded()) {
                boolean internet = mCommonHelper.check_Internet(mainActivity);
                if (!internet) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (mGetOrderDetailsData != null && mGetOrderDetailsData.getData() != null) {
                        if (mGetOrderDetailsData.getData().getStatus().equalsIgnoreCase("1")) {
                            // Success writes the status text locally instead of fetching again:
                            // "Cancelled" on platform "Free", "Canceled" otherwise. The same word
                            // goes into the activity's selected order. Both branches hide cancel
                            // and track and show reorder, whatever the wishlist-price flag.
                            if (mStringAppPlatform.equalsIgnoreCase("Free")) {
                                statusView.setText("Cancelled");
                                statusView.setTextColor(Color.BLACK);
                                cancelView.setVisibility(View.INVISIBLE);
                                reorderView.setVisibility(View.VISIBLE);
                                trackView.setVisibility(View.INVISIBLE);
                                mainActivity.getSelectedOrder().setStatus("Cancelled");
                                Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);
                            } else {
                                statusView.setText("Canceled");
                                statusView.setTextColor(Color.BLACK);
                                reorderView.setVisibility(View.VISIBLE);
                                trackView.setVisibility(View.INVISIBLE);
                                cancelView.setVisibility(View.INVISIBLE);
                                mainActivity.getSelectedOrder().setStatus("Canceled");
                                Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);

                            }
                        } else {
                            Snackbar.with(mainActivity).text(mGetOrderDetailsData.getData().getMsg()).show(mainActivity);

                        }
                    }
                }
            }
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new TransparentProgressDialog(mainActivity, Color.TRANSPARENT, false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Requests the OTP with the user's email, user id and the device-type string resource. On
     * status "1" it stores the OTP and the sms-country flag, which dialogCancelOrder reads for its
     * label, and opens the dialog only when the OTP is non-empty. Any other status shows the
     * server message.
     */
    public class CancelOrderOTPProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            FetchUserOTPOrderDetailService fetchUserOTP = new FetchUserOTPOrderDetailService();
            serverResponse = fetchUserOTP.verifyOTP(mainActivity,
                    AllURL.NEW_CRM1_URL + Tags.VerifyUserWebservice,
                    mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(),
                    getString(R.string.device_type));
            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void aVoid) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (isAdded()) {
                boolean internet = mCommonHelper.check_Internet(mainActivity);
                if (!internet) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    if (serverResponse != null && serverResponse.getStatus() != null) {
                        if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                            mStringGETOTP = serverResponse.getOtp();
                            mStringSmsCountry = serverResponse.getSmscountry();
                            if (!mStringGETOTP.equalsIgnoreCase("")) {
                                dialogCancelOrder();
                            }
                        } else {
                            Snackbar.with(mainActivity).text(serverResponse.getMsg()).show(mainActivity);
                        }
                    }
                }
            }
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new TransparentProgressDialog(mainActivity, Color.TRANSPARENT, false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * ViewHolder
     */
    public class ViewHolder {
        /**
         * Holds one row's views, looked up once per inflated row and kept as that row's tag, so
         * recycled rows skip findViewById.
         */
        ImageView imageView;
        TextView nameView, priceView, qtyView, skuView, writeReviewView, returnLabelView;
        TextView qtyLabelView;
    }

    /**
     * MyBaseAdapter Class
     */

    public class MyBaseAdapter extends ArrayAdapter<GetOrderDetailsData.ItemList> {

        /**
         * The same list passed to the ArrayAdapter constructor, which is the fragment's itemList,
         * so getCount and getView read the shared list.
         */
        ArrayList<GetOrderDetailsData.ItemList> items;

        public MyBaseAdapter(Context context, int resource, ArrayList<GetOrderDetailsData.ItemList> items) {
            super(context, resource, items);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }


        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            final View view;
            ViewHolder viewHolder;

            // Only a newly inflated row looks up its views and sets the fixed quantity and return
            // labels. A recycled row reuses its holder from the tag.
            if (v == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = mainActivity.getLayoutInflater();
                view = inflater.inflate(R.layout.row_my_order_details, parent, false);

                viewHolder.priceView = (TextView) view.findViewById(R.id.row_my_order_details_textview_price);
                viewHolder.qtyView = (TextView) view.findViewById(R.id.row_my_order_details_textview_qty);
                viewHolder.qtyLabelView = (TextView) view.findViewById(R.id.row_my_order_details_textview_qty_lable);
                viewHolder.qtyLabelView.setText(mGetLanguage.getQty());

                viewHolder.skuView = (TextView) view.findViewById(R.id.row_my_order_details_textview_sku);
                viewHolder.nameView = (TextView) view.findViewById(R.id.row_my_order_details_textview_name);
                viewHolder.writeReviewView = (TextView) view.findViewById(R.id.row_my_order_details_textview_write_review);
                viewHolder.returnLabelView = (TextView) view.findViewById(R.id.row_my_order_details_textview_return);
                viewHolder.returnLabelView.setText(mGetLanguage.getReturnlable());

                viewHolder.imageView = (ImageView) view.findViewById(R.id.row_my_order_details_imageview_main);

                view.setTag(viewHolder);
            } else {
                view = v;
                viewHolder = (ViewHolder) view.getTag();
            }


            // The review button depends on the order's status, not the item, so every row shows it
            // or none does. It shows for the localized complete or completed words.
            if (orderDetailsList.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getComplete()) ||
                    orderDetailsList.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCompleted())) {
                viewHolder.writeReviewView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.writeReviewView.setVisibility(View.GONE);
            }

            // Each button carries its row's item as a tag, so the click handler reads the item
            // from the clicked view rather than from a captured position.
            viewHolder.writeReviewView.setTag(items.get(position));
            viewHolder.returnLabelView.setTag(items.get(position));

            // A non-empty image URL loads with the placeholder shown until it arrives, and any
            // exception from Glide is caught here. A missing URL loads the placeholder drawable
            // itself.
            if (items.get(position).getImage() != null && !items.get(position).getImage().equalsIgnoreCase("")) {

                try {
                    Glide.with(getActivity())
                            .load(items.get(position).getImage()).placeholder(R.drawable.bg_placeholder)
                            .into(viewHolder.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Glide.with(getActivity())
                        .load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder)
                        .into(viewHolder.imageView);
            }

            // The row shows the line total, quantity times unit price: qty "2" and price "149.5"
            // give 299.0. Both fields must be numeric text. The first variable holds the quantity
            // despite its name.
            double priceOne = Double.parseDouble(items.get(position).getQty());
            double priceTwo = Double.parseDouble(items.get(position).getPrice());
            double priceTotal = priceOne * priceTwo;
            // Uses the same symbol check as fillOrderData, so the rows and the totals use the same
            // formatter.
            if (!mStringCurrencySymbolFinal.equalsIgnoreCase("")) {
                viewHolder.priceView.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, priceTotal, 0, "##,###,##0.##"));
                Utility.debugger("jvs in if price...." + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, priceTotal, 0, "##,###,##0.##"));

            } else {
                viewHolder.priceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, priceTotal, 0, "##,###,##0.##"));
                Utility.debugger("jvs in else price...." + Utility.getDecimalFormateForCheckout(mainActivity, priceTotal, 0, "##,###,##0.##"));
            }
            viewHolder.qtyView.setText(items.get(position).getQty());
            viewHolder.skuView.setText(items.get(position).getAttribute_string());
            // With the sku flag "1", name "Shirt" and sku "S-01" display as "Shirt #S-01".
            if (mStringSkuEnable != null && !mStringSkuEnable.equalsIgnoreCase("")) {
                if (mStringSkuEnable.equalsIgnoreCase("1")) {
                    viewHolder.nameView.setText(items.get(position).getName() + " #" + items.get(position).getSku());
                } else {
                    viewHolder.nameView.setText(items.get(position).getName());
                }
            } else {
                viewHolder.nameView.setText(items.get(position).getName());
            }

            // A product_return value of "1" shows the return label and any other value hides it.
            if (items.get(position).getProduct_return() != null) {
                if (items.get(position).getProduct_return().equalsIgnoreCase("1")) {
                    viewHolder.returnLabelView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.returnLabelView.setVisibility(View.GONE);
                }
            }

            // Listeners are set again on every bind, replacing the ones from the row's previous
            // item. The item itself is read from the tag.
            viewHolder.writeReviewView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GetOrderDetailsData.ItemList product = (GetOrderDetailsData.ItemList) view.getTag();
                    Fragment fragment = new FragmentRatingReviews();
                    Bundle bundle = new Bundle();
                    // The item is stored under the app_name string as its key, and the review
                    // screen is pushed onto the back stack.
                    bundle.putParcelable(getString(R.string.app_name), product);
                    fragment.setArguments(bundle);
                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            FragmentRatingReviews.class.getName());

                }
            });


            // Opens the return form with the item, this screen's order id under "orderid", and the
            // reason data and policy that came in this fragment's arguments.
            viewHolder.returnLabelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GetOrderDetailsData.ItemList product = (GetOrderDetailsData.ItemList) view.getTag();
                    Fragment fragment = new FragmentAddReturnForm();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(getString(R.string.app_name), product);
                    bundle.putString("orderid", mStringOrderId);
                    bundle.putParcelable("reason_data", reasonData);
                    bundle.putString("policy", mStringPolicy);
                    fragment.setArguments(bundle);
                    mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            FragmentAddReturnForm.class.getName());

                }
            });

            ClickGuard.guard(viewHolder.returnLabelView);
            ClickGuard.guard(viewHolder.writeReviewView);

            return view;
        }
    }

}
