/*
 * Runs the final checkout step. It lists the seller's payment types from the local database as
 * radio buttons, shows a grand total that includes any extra price for the chosen type and any
 * wallet share, and sends the order. Pressing the place-order button starts a customer status
 * check. Depending on the selected type's otp flag, the check then either requests a one-time
 * code, collects it in a dialog and verifies it with the server, or goes straight to placeOrder.
 * placeOrder posts the order through a loader, then opens a web payment screen or a confirmation
 * screen. Click handlers, AsyncTasks and loader callbacks share state through fields such as
 * finalAmount, walletRemainder, codPrice, selectedPaymentIndex and paymentResponse. A status of 5
 * from the customer check leads to a server logout that turns the user back into a guest and
 * clears local data.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchCODOTPService;
import com.fendano.OJASOnline.comman.services.webservice.FetchCustomerCheckService;
import com.fendano.OJASOnline.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchUserOTPService;
import com.fendano.OJASOnline.comman.services.webservice.FetchWalletAmountInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.UploadCart;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.PaymentRequestVO;
import com.fendano.OJASOnline.vos.PaymentVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class FragmentPaymentFinal extends CartFragments {
    public static final String FRAGMENT_ID = "26";
    public View fragmentView = null;
    /**
     * String state shared across the handlers. mStringCODPrice is the selected type's extra price,
     * formatted without currency and with commas removed, or empty when the type has no price.
     * mStringGETOTP is the code the server returned; mStringOTP is what the user typed.
     * mStringGetWalletDiscount is the wallet share returned by the wallet lookup and sent with the
     * order; it stays empty until a lookup succeeds.
     */
    public String mStringAdditionalNotes = "", mStringSupplierId = "", mStringTotalProducts = "", mStringFinalRequest = "", mStringAndroidId = "",
            mStringCODPrice = "", mStringAppPlatform = "", mStringSellerCountry = "", mStringGETOTP = "", mStringOTP = "",
            mStringWalletAmount = "", mStringShippingPrice = "", mStringWallet = "", mStringGetWalletDiscount = "";
    /**
     * paymentResponse is written by two tasks: GetWalletAmount stores the wallet lookup in it and
     * PlaceOrderOnServer stores the order result. Each loader callback reads it right after its
     * own task finishes, so whichever task ran last decides its content.
     */
    public ServerResponseVO paymentResponse, logoutResponse, customerCheckResponse, otpResponse, verifyOtpResponse;
    public PostParseGet mPostParseGet;
    public GetLoginData mGetLoginData;
    public RadioGroup mRadioGroup;
    public GetLanguageData.GetLanguage mGetLanguage;
    public MainActivity mainActivity;
    /**
     * Each AsyncTask below creates a new dialog in onPreExecute and overwrites this reference, so
     * only the latest one can be dismissed through it.
     */
    TransparentProgressDialog progressDialog;
    LinearLayout bottomLayout;
    ScrollView scrollView;
    TextView noDataText, orderNoText, orderStatusText, orderEmailText, orderNameText, paymentStatusText, paymentModeText, orderDateText, walletUseAmountText;
    TextView placeOrderButton, grandTotalText, grandTotalItemsText, selectPaymentLabel;
    EditText noteEditText;
    TextInputLayout noteInputLayout;
    Dialog otpDialog;
    RelativeLayout walletValueLayout, myOrderDetailsLayout;
    CheckBox walletCheckBox;
    /**
     * Details of an existing order, read from the arguments. They are shown and used only when
     * Tags.bln_PaymentWithMyOrderPage is true, where the order is paid again rather than created.
     */
    private String MyOrderNo = "", MyOrderStatus = "", MyOrderCustomerEmail = "", MyOrderCustomerName = "", MyOrderPaymentStatus = "", MyOrderPaymentMode = "", MyOrderDate = "";
    /**
     * Set to true once a wallet lookup returns status 1 and cleared when the checkbox is
     * unchecked. While true, the payment-type listener displays walletRemainder instead of
     * recomputing the total.
     */
    boolean walletUsed = false;
    DecimalFormat priceFormat;
    /**
     * Stays 0 unless the currency-rate preference holds a value; it is passed to the Utility price
     * formatters for amounts that need conversion.
     */
    double currencyRate = 0d;
    /**
     * finalAmount is reviewTotal plus the selected type's extra price. codPrice is that extra
     * price as parsed from the payment type. walletRemainder is finalAmount minus the wallet
     * share, floored at 0.
     */
    float finalAmount = 0f, codPrice = 0f, walletRemainder = 0f;
    CommonHelper commonHelper;
    PaymentVO paymentVO;
    DBService dbService;
    /**
     * Equals the checked radio button's id, which is also the index into the payment type list
     * because each button's id is set to its position.
     */
    int selectedPaymentIndex = 0;
    private SharedPreferences mSharedPreferencesZopimKey;
    private SharedPreferences.Editor mEditorZopimKey;
    SharedPreferences supplierPrefs, groupIdPrefs, currencyRatePrefs, appPlatformPrefs;
    SharedPreferences.Editor supplierPrefsEditor, groupIdPrefsEditor;
    Bundle argumentBundle;
    /**
     * Money values taken from the arguments; getDouble yields 0.0 for any missing key.
     * itemDiscount is filled later from the "discount" field of the request's data items.
     */
    double reviewTotal, subTotal, shippingAmount, taxAmount, discountAmount, itemDiscount;

    RadioGroup.LayoutParams radioParams;
    /**
     * True when a code is re-requested from the open dialog, so the response updates mStringGETOTP
     * without opening a second dialog.
     */
    boolean fromResend = false;
    private RelativeLayout rlt_PaymentCommentBox;

    /**
     * Routes a successfully placed order. If the server response has a non-empty URL, a web
     * payment screen opens with the order id, order number, method, product count, total and a
     * rebuilt request. Otherwise the confirmation screen opens with the translated confirmation
     * text.
     */
    final void AllPaymentProceed(String methodName) {
        if (paymentResponse.getUrl() != null && !paymentResponse.getUrl().equalsIgnoreCase("")) {
            Fragment r1 = new FragmentPaymentWebview();
            Bundle args1 = new Bundle();
            // The response data must be a String here, because the cast fails for any other type.
            args1.putString(Tags.FINAL_ORDER_ID, (String) paymentResponse.getData());
            args1.putString(Tags.FINAL_ORDER_NUMBER, paymentResponse.getOrder_id());
            args1.putString(Tags.PAYMENT_METHOD, methodName);
            args1.putString("totalproducts", mStringTotalProducts);
            args1.putDouble("totalprice", finalAmount);
            // For this one method value the screen receives the server's after-login URL; every
            // other method receives the plain payment URL.
            if (methodName.equalsIgnoreCase("paywithamazon")) {
                args1.putString("amazon_after_loggedin_url", paymentResponse.getAmazon_after_loggedin_url());
            } else {
                args1.putString("url", paymentResponse.getUrl());
            }
            // Rebuilds the request from the original request string with the chosen method set. If
            // that fails, the error is only printed and the request argument is left out of the
            // bundle.
            try {
                PaymentRequestVO pr = new PaymentRequestVO(mStringFinalRequest, mainActivity);
                pr.setPaymentMethod(methodName);
                args1.putString(Tags.FINAL_REQUEST_STRING, pr.generateFinalObject().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            r1.setArguments(args1);
            mainActivity.addFragment(r1, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENTWEBVIEW);
        } else {
            // No payment URL means no further payment step is needed, so the confirmation screen
            // gets flags marking a successful order.
            Fragment r1 = new FragmentConfirmOrder();
            Bundle args = new Bundle();
            args.putString(Tags.FINAL_ORDER_ID, paymentResponse.getOrder_id());
            args.putString("codsuccess", mGetLanguage.getOrderconfirm());
            args.putString("totalproducts", mStringTotalProducts);
            args.putDouble("totalprice", finalAmount);
            args.putBoolean("codthankyou", true);
            args.putBoolean("final_order_status_code", true);
            r1.setArguments(args);
            mainActivity.addFragment(r1, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENT_FINAL);
        }
    }

    /**
     * Copies the stored "stable_version" value, or an empty string when it is absent, into the
     * static Tags field so other code reading that field sees the current stored value.
     */
    private void Stableversion() {
        SharedPreferences mZopimSharedPreference = getActivity().getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        String stableversion = mZopimSharedPreference.getString("stable_version", "");
        Log.v("log_tag", "Stable Version " + stableversion);
        Tags.str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = stableversion;
    }

    /**
     * Forces the soft keyboard visible only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mainActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

    }

    /**
     * Looks up how much wallet money the order may use and updates the total. It uses loader id 0,
     * the same id used by logoutUser and placeOrder, so restartLoader replaces any loader already
     * running under that id.
     */
    public void GetWalletAmount() {

        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                GetWalletAmount runner = new GetWalletAmount(mainActivity, null);
                return new LoaderTask(mainActivity, runner);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {

                if (isAdded()) {
                    // Destroying the loader once its result arrives stops the same result from
                    // being delivered to this callback again.
                    getLoaderManager().destroyLoader(0);
                    // These error flags are read from the shared mPostParseGet after the service
                    // call; a network error takes priority over any other error.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        if (paymentResponse != null && paymentResponse.getStatus() != null) {
                            if (paymentResponse.getStatus().equalsIgnoreCase("1")) {

                                paymentResponse.getData();

                                walletUseAmountText.setVisibility(View.VISIBLE);
                                mStringGetWalletDiscount = paymentResponse.getWallet_amt_use();
                                // The label uses the raw parsed float rather than priceFormat, so
                                // a share of 30 shows as "30.0". A value that is not numeric
                                // throws NumberFormatException inside this callback.
                                walletUseAmountText.setText(Tags.LABEL_DOLLAR_SIGN + Float.parseFloat(paymentResponse.getWallet_amt_use()) + " Wallet Cash Will be used For this order");
                                System.out.println("jvs come in 0 finalVal------->" + finalAmount);
                                System.out.println("jvs come in 0 wallet amy------->" + mStringWalletAmount);
                                // The remainder never drops below zero. With finalAmount 50 and a
                                // wallet share of 80, walletRemainder becomes 0. With finalAmount
                                // 120 and a share of 30, it becomes 90. Both branches mark the
                                // wallet as used.
                                if (finalAmount < Float.parseFloat(paymentResponse.getWallet_amt_use())) {
                                    System.out.println("jvs come in 1------->");
                                    walletUsed = true;
                                    walletRemainder = 0;
                                } else {
                                    walletRemainder = finalAmount - Float.parseFloat(paymentResponse.getWallet_amt_use());
                                    walletUsed = true;
                                    System.out.println("jvs come in 2------->");
                                }

                                System.out.println("jvs wallet final value ------->" + walletRemainder);
                                // From here on, the shown total is the amount left after the
                                // wallet share, not finalAmount.
                                grandTotalText.setText(Tags.LABEL_DOLLAR_SIGN + priceFormat.format(walletRemainder));
                                walletCheckBox.setChecked(true);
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
     * Builds and shows the code-entry dialog. Submit first compares the typed code,
     * case-insensitively, with the code the server returned. Only on a match does it close the
     * dialog and start VerifyOTPProcess, which confirms the code with the server before the order
     * is placed.
     */
    public void dialogOTP() {
        otpDialog = new Dialog(mainActivity);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setContentView(R.layout.popup_order_password);
        otpDialog.setCanceledOnTouchOutside(false);
        // Clearing these two window flags lets the dialog's edit text take focus and receive the
        // soft keyboard.
        otpDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView cancelOrderTextView = (TextView) otpDialog.findViewById(R.id.popup_order_password_textview_cancel_order);
        TextView alertTextView = (TextView) otpDialog.findViewById(R.id.popup_order_password_textview_alert);
        TextView passwordLabelTextView = (TextView) otpDialog.findViewById(R.id.popup_order_password_textview_password_lable);
        TextInputLayout emailInputLayout = (TextInputLayout) otpDialog.findViewById(R.id.popup_order_password_input_layout_email);
        EditText otpEditText = (EditText) otpDialog.findViewById(R.id.popup_order_password_edittext_otp);
        TextInputLayout otpInputLayout = (TextInputLayout) otpDialog.findViewById(R.id.popup_order_password_input_layout_otp);
        RelativeLayout otpLayout = (RelativeLayout) otpDialog.findViewById(R.id.popup_order_password_relative_otp);
        RelativeLayout passwordLayout = (RelativeLayout) otpDialog.findViewById(R.id.popup_order_password_relative_password);
        TextView resendTextView = (TextView) otpDialog.findViewById(R.id.popup_order_password_textview_resend);
        resendTextView.setVisibility(View.VISIBLE);
        otpEditText.requestFocus();

        emailInputLayout.setVisibility(View.GONE);
        otpLayout.setVisibility(View.VISIBLE);
        passwordLayout.setVisibility(View.GONE);

        // The stored phone code may or may not already start with "+". For example, code "44" with
        // number "7000" is shown as "+447000", and code "+44" is used as it is. The result fills
        // the "%1$s" slot of the translated text.
        if (mGetLoginData.getData().getUser().getPhone_code().contains("+")) {
            passwordLabelTextView.setText(mGetLanguage.getSendotpon().replace("%1$s",getString(R.string.dynamic_val,mGetLoginData.getData().getUser().getPhone_code() + mGetLoginData.getData().getUser().getApp_user_mobileno())));
        } else {
            passwordLabelTextView.setText(mGetLanguage.getSendotpon().replace("%1$s",getString(R.string.dynamic_val,"+" + mGetLoginData.getData().getUser().getPhone_code() + mGetLoginData.getData().getUser().getApp_user_mobileno())));
        }

        otpInputLayout.setHint(mGetLanguage.getOtpvalue());
        cancelOrderTextView.setText(mGetLanguage.getSubmit());
        alertTextView.setText(mGetLanguage.getPleaseenterotp());
        alertTextView.setTextColor(mainActivity.getResources().getColor(R.color.red_color));
        // Cancelling the dialog, for example with Back, re-enables the place-order button, which
        // was disabled when the order flow started.
        otpDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                arg0.dismiss();
                placeOrderButton.setEnabled(true);
            }
        });

        otpEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    otpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        // SHOW_FORCED opens the keyboard at once so the user can type the code without tapping the
        // field.
        InputMethodManager mgr = (InputMethodManager) mainActivity.getSystemService(mainActivity.INPUT_METHOD_SERVICE);
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        resendTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // A new code is requested only when a connection is available. fromResend makes
                // the response replace mStringGETOTP without reopening this dialog.
                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    fromResend = true;
                    new PlaceOrderOTPProcess().execute();
                }

            }
        });

        cancelOrderTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                // An empty entry only reveals the alert with its initial "please enter" text and
                // keeps the dialog open.
                mStringOTP = otpEditText.getText().toString().trim();
                if (mStringOTP.equalsIgnoreCase("")) {
                    alertTextView.setVisibility(View.VISIBLE);
                    return;
                }

                // A mismatch swaps the alert text for the wrong-code message and keeps the dialog
                // open for another try.
                if (!mStringOTP.equalsIgnoreCase(mStringGETOTP)) {
                    alertTextView.setVisibility(View.VISIBLE);
                    alertTextView.setText(mGetLanguage.getOtpalert());
                    Snackbar.with(mainActivity).text(mGetLanguage.getOtpalert()).show(mainActivity);
                    return;
                }

                // The keyboard is hidden and the dialog dismissed before server verification. If
                // verification then fails, the user sees only a snackbar and must start again from
                // the place-order button.
                if (mStringOTP.equalsIgnoreCase(mStringGETOTP)) {
                    alertTextView.setVisibility(View.GONE);
                    InputMethodManager inputManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    otpDialog.dismiss();
                    new VerifyOTPProcess().execute();
                }

            }
        });

        otpDialog.show();

    }

    @Override
    public void doWork() {
        onResumeData();
        Utility.debugger("jvs do work called...");
        if (placeOrderButton != null)
            placeOrderButton.setEnabled(true);
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
    }

    public void logoutUser() {
        // Asks the server to log this device out. On status 1 it resets local state to a guest
        // user and opens the home screen.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                LogoutExecutor runner = new LogoutExecutor(mainActivity, null);
                return new LoaderTask(mainActivity, runner);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {

                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (logoutResponse != null && logoutResponse.getStatus() != null) {
                        if (logoutResponse.getStatus().equalsIgnoreCase("1")) {

                            // Broadcasts an empty notification count on the app's notification
                            // action so receivers can clear their badge.
                            Intent intent = new Intent();
                            intent.putExtra(getString(R.string.notification_count), "");
                            intent.setAction(getString(R.string.notification_action));
                            mainActivity.sendBroadcast(intent);

                            // Resets the selected supplier to the default supplier id and the
                            // app's name.
                            supplierPrefsEditor.putString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
                            supplierPrefsEditor.putString(Tags.TAG_SUP_NAME, getString(R.string.app_name));
                            supplierPrefsEditor.commit();

                            SharedPreferences mCountryCodePreferences = mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", 0);
                            SharedPreferences.Editor mCountryCodeEditor = mCountryCodePreferences.edit();
                            mCountryCodeEditor.clear().commit();

                            // Signs the user out of the social login providers and clears the
                            // Facebook access token.
                            FragmentLoginScreen.gPlusSignOut();
                            LoginManager.getInstance().logOut();
                            AccessToken.setCurrentAccessToken(null);

                            // Stores a guest user shaped as {"data":{"user":{...}}}, taking the
                            // user id, group id and active flag from the logout response. If
                            // building it fails, the error is only printed and the stored user is
                            // left unchanged.
                            try {
                                JSONObject root = new JSONObject();
                                JSONObject dataObj = new JSONObject();
                                JSONObject userObj = new JSONObject();
                                userObj.put("qes_app_user_id", logoutResponse.getQes_app_user_id());
                                userObj.put("app_user_firstname", Tags.GUEST_USER_NAME);
                                userObj.put("group_id", logoutResponse.getGroup_id());
                                userObj.put("app_user_email", "");
                                userObj.put("is_active", logoutResponse.getIs_active());
                                dataObj.put("user", userObj);
                                root.put("data", dataObj);
                                mPostParseGet.setUserDataObj(mainActivity, root);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            groupIdPrefsEditor.putString(Tags.GROUP_ID, logoutResponse.getGroup_id());
                            groupIdPrefsEditor.commit();
                            // The message is handled on a later pass of the main thread's message
                            // loop, after this callback returns. Only then are the shared
                            // preferences, addresses, cart and wishlist cleared.
                            new Handler() {
                                public void handleMessage(android.os.Message msg) {
                                    switch (msg.what) {
                                        case 1:
                                            mainActivity.clearTagsSharedPrefData();
                                            dbService.deleteAllAdressCartAndWishlistItem(mainActivity);
                                            // When Tags.AppTheme is empty, local data is still
                                            // cleared but no screen is opened.
                                            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                                Fragment fragment = new FragmentHomeNewTheme();
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean(getString(R.string.app_name), false);
                                                fragment.setArguments(bundle);
                                                mainActivity.addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                                            }
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            }.sendEmptyMessage(1);
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // Groups thousands and keeps at most two decimals, so 1234.5 is shown as "1,234.5" and
        // 1234 as "1,234".
        priceFormat = new DecimalFormat("##,###,##0.##");
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        commonHelper = new CommonHelper();
        paymentVO = new PaymentVO();
        dbService = new DBService();
        // This empty language object is replaced with the stored one in onCreateView.
        mGetLanguage = new GetLanguageData.GetLanguage();
        argumentBundle = getArguments();
        if (argumentBundle != null) {
            reviewTotal = argumentBundle.getDouble(Tags.REVIEW_TOTAL);
            subTotal = argumentBundle.getDouble("subtotalamt");
            shippingAmount = argumentBundle.getDouble("shipamt");
            taxAmount = argumentBundle.getDouble("taxamt");
            discountAmount = argumentBundle.getDouble("discamt");
            mStringTotalProducts = argumentBundle.getString(Tags.FINAL_TOAL_PRODUCT);
            mStringFinalRequest = argumentBundle.getString(Tags.FINAL_REQUEST_STRING);
            mStringWalletAmount = argumentBundle.getString("wallet_amt");
            mStringShippingPrice = argumentBundle.getString("shipprice");
            MyOrderNo = argumentBundle.getString("OrderNo");
            MyOrderStatus = argumentBundle.getString("OrderStatus");
            MyOrderCustomerEmail = argumentBundle.getString("Email");
            MyOrderCustomerName = argumentBundle.getString("Name");
            MyOrderPaymentStatus = argumentBundle.getString("PaymentStatus");
            MyOrderPaymentMode = argumentBundle.getString("PaymentMode");
            MyOrderDate = argumentBundle.getString("updateDate");

            Utility.debugger("jvs final mADoubleDisc....." + discountAmount);
            Utility.debugger("jvs final req before payment....." + mStringFinalRequest);
            Utility.debugger("jvs final mADoubleGrandTotal..." + reviewTotal);
            Utility.debugger("jvs final mStringWalletAmount..." + mStringWalletAmount);
            Utility.debugger("jvs final mStringShippingPrice..." + mStringShippingPrice);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the screen, binds views, reads preferences, sets up the wallet checkbox, builds
        // one radio button per payment type and reads the item discount from the request.
        fragmentView = inflater.inflate(R.layout.fragment_payment_final, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        scrollView = (ScrollView) fragmentView.findViewById(R.id.fragment_payment_final_scrollview);
        noDataText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_no_data);
        noDataText.setText(mGetLanguage.getPaymentmethodnotavailable());

        rlt_PaymentCommentBox = (RelativeLayout) fragmentView.findViewById(R.id.fragment_review_relative_additional_notes);
        // The note box is shown when this flag is true and hidden otherwise; repay mode hides it
        // again further down.
        if (Tags.bln_HidePaymentCommentBox) {
            rlt_PaymentCommentBox.setVisibility(View.VISIBLE);
        } else {
            rlt_PaymentCommentBox.setVisibility(View.GONE);
        }

        bottomLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_payment_final_linear_bottom);
        mRadioGroup = (RadioGroup) fragmentView.findViewById(R.id.fragment_payment_final_radiogroup);
        noteInputLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_review_textinput_note);
        noteInputLayout.setHint(mGetLanguage.getComment());
        noteEditText = (EditText) fragmentView.findViewById(R.id.fragment_review_edittext_note);
        selectPaymentLabel = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_lable);
        selectPaymentLabel.setText(mGetLanguage.getSelectpaymentmethod());
        grandTotalText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_grand_total);
        grandTotalItemsText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_grand_total_items);
        placeOrderButton = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_place_order);
        placeOrderButton.setText(mGetLanguage.getPlaceorder());

        TextView itemTaxTotalText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_tax_total);
        TextView taxText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_tax);
        TextView itemShipmentTotalText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_shipment_total);
        TextView itemSubtotalTotalText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_subtotal_total);
        TextView itemDiscountText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_discount);

        myOrderDetailsLayout = (RelativeLayout) fragmentView.findViewById(R.id.fragment_payment_final_myorder_details);
        orderNoText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_OrderNo);
        orderStatusText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_OrderStatus);
        orderEmailText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_Email);
        orderNameText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_Name);
        paymentStatusText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_PaymentStatus);
        paymentModeText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_PaymentMode);
        orderDateText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_item_Date);


        walletValueLayout = (RelativeLayout) fragmentView.findViewById(R.id.fragment_review_relative_wallet_value);
        walletCheckBox = (CheckBox) fragmentView.findViewById(R.id.fragment_review_relative_wallet_checkBox);
        walletUseAmountText = (TextView) fragmentView.findViewById(R.id.fragment_payment_final_textview_WalletUse_amount);

        // The device's ANDROID_ID is later sent with the logout request.
        mStringAndroidId = Secure.getString(mainActivity.getContentResolver(), Secure.ANDROID_ID);
        supplierPrefs = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);
        mStringSupplierId = supplierPrefs.getString(Tags.TAG_SUP_ID, "");

        supplierPrefsEditor = supplierPrefs.edit();
        mStringSellerCountry = supplierPrefs.getString("sellercountrycode", "");

        appPlatformPrefs = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, 0);
        mStringAppPlatform = appPlatformPrefs.getString(Tags.PLATFORMKEY, "");

        groupIdPrefs = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, 0);
        groupIdPrefsEditor = groupIdPrefs.edit();
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();
        mStringWallet = mSharedPreferencesZopimKey.getString("wallet_feature", "");


        // The rate is read under an empty key and parsed only when non-empty, so currencyRate
        // stays 0 when nothing is stored. A non-numeric stored value throws NumberFormatException.
        currencyRatePrefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0);
        String rate = currencyRatePrefs.getString("", "");

        if (!rate.equalsIgnoreCase("")) {
            currencyRate = Double.parseDouble(currencyRatePrefs.getString("", ""));
        }

        // In repay mode, the note box and wallet are hidden and the existing order's details are
        // shown. PlaceOrderOnServer then sends only the seller, user, order number and method.
        if (Tags.bln_PaymentWithMyOrderPage) {
            rlt_PaymentCommentBox.setVisibility(View.GONE);
            walletValueLayout.setVisibility(View.GONE);
            myOrderDetailsLayout.setVisibility(View.VISIBLE);
            orderNoText.setText("#" + MyOrderNo);
            orderStatusText.setText(MyOrderStatus);
            orderEmailText.setText(MyOrderCustomerEmail);
            orderNameText.setText(MyOrderCustomerName);
            paymentStatusText.setText(MyOrderPaymentStatus);
            paymentModeText.setText(MyOrderPaymentMode);
            orderDateText.setText(MyOrderDate);

        } else {
            if (Tags.bln_ISAutomationTool) {
                walletValueLayout.setVisibility(View.GONE);
            }
        }

        // The rest of the view setup and all later requests read the user's id, email, mobile
        // number and phone code from this object.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        Utility.debugger("jvs SellerCountryCode..." + mStringSellerCountry);
        Utility.debugger("jvs SellerPhoneCode..." + mGetLoginData.getData().getUser().getPhone_code());

        // Fills the "%1$s" slot of the translated total label with the product count.
        grandTotalItemsText.setText(mGetLanguage.getStrtotal().replace("%1$s",  getString(R.string.dynamic_val, mStringTotalProducts)));

        // The wallet option exists only when the "wallet_feature" preference is "1" and the wallet
        // amount is not exactly "0". A string such as "0.00" does not equal "0", so it keeps the
        // checkbox.
        if (mStringWallet.equalsIgnoreCase("1")) {
            if (mStringWalletAmount.equals("0")) {
                walletValueLayout.setVisibility(View.GONE);
            } else {
                // Under the automation-tool flag the whole wallet layout is hidden, even though
                // the checkbox inside it is made visible.
                if (Tags.bln_ISAutomationTool) {
                    walletValueLayout.setVisibility(View.GONE);
                }
                walletCheckBox.setVisibility(View.VISIBLE);
                walletCheckBox.setText("Your Wallet Balance:- " + Tags.LABEL_DOLLAR_SIGN + mStringWalletAmount);

                walletCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Checking the box asks the server for the usable wallet share. Unchecking
                        // rebuilds the total without the wallet: with reviewTotal 100 and extra
                        // price "5", finalAmount becomes 105.
                        if (walletCheckBox.isChecked()) {
                            GetWalletAmount();

                        } else {
                            walletUsed = false;
                            if (!mStringCODPrice.equalsIgnoreCase("")) {
                                finalAmount = (float) (reviewTotal + Float.parseFloat(mStringCODPrice));
                            } else {
                                finalAmount = (float) reviewTotal;
                            }

                            Utility.debugger("jvs finalVal..." + finalAmount);

                            walletUseAmountText.setVisibility(View.GONE);

                            grandTotalText.setText(Tags.LABEL_DOLLAR_SIGN + priceFormat.format(finalAmount));

                        }
                    }
                });
            }
        } else {
            walletCheckBox.setVisibility(View.GONE);
        }


        // The button is disabled before the customer check so repeated taps cannot start the flow
        // twice. Error paths and doWork re-enable it.
        placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                placeOrderButton.setEnabled(false);
                mStringAdditionalNotes = noteEditText.getText().toString().trim();
                new CheckUserActiveProcess().execute();

            }
        });

        // The payment types come from the local database for the supplier id stored in
        // preferences.
        paymentVO = dbService.getPaymentTypes(mainActivity, mStringSupplierId);

        // A null result, a null list or an empty list all hide the bottom bar and the scroll area
        // and show the no-payment text instead.
        if (paymentVO != null) {
            if (paymentVO.getPaymentTypeVOs() != null) {
                if (paymentVO.getPaymentTypeVOs().size() == 0) {
                    bottomLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                }
            } else {
                bottomLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }

        // Any exception while building the buttons, such as a price that does not parse, disables
        // the place-order button and dims it to half opacity.
        try {
            if (paymentVO != null) {
                if (paymentVO.getPaymentTypeVOs().size() > 0) {
                    placeOrderButton.setEnabled(true);
                    placeOrderButton.setClickable(true);
                    placeOrderButton.setAlpha(1.0f);
                    for (int i = 0; i < paymentVO.getPaymentTypeVOs().size(); i++) {
                        RadioButton rdbtn = new RadioButton(mainActivity);
                        // A type with an empty price shows only its label. Otherwise the price,
                        // converted with currencyRate, is appended as "(+ price)".
                        if (paymentVO.getPaymentTypeVOs().get(i).getPrice().equalsIgnoreCase("")) {
                            rdbtn.setText(paymentVO.getPaymentTypeVOs().get(i).getPaymentLbl());
                        } else {
                            Utility.debugger("jvs extra price...." + Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(paymentVO.getPaymentTypeVOs().get(i).getPrice()), currencyRate, "##,###,##0.##"));
                            rdbtn.setText(paymentVO.getPaymentTypeVOs().get(i).getPaymentLbl() + " " + "(+ " + Utility.getDecimalFormateForCheckout(mainActivity, Double.parseDouble(paymentVO.getPaymentTypeVOs().get(i).getPrice()), currencyRate, "##,###,##0.##") + ")");
                        }

                        Drawable img = getResources().getDrawable(R.drawable.radio_button_selector);
                        img.setBounds(0, 0, getResources().getInteger(R.integer.radiobutton), getResources().getInteger(R.integer.radiobutton));
                        rdbtn.setCompoundDrawables(null, null, img, null);
                        // The id equals the list index. placeOrder and PlaceOrderOnServer use
                        // getCheckedRadioButtonId as an index into the payment types, and the
                        // listener uses it with getChildAt, so buttons must keep being added in
                        // list order starting from 0.
                        rdbtn.setId(i);
                        rdbtn.setButtonDrawable(android.R.color.transparent);
                        rdbtn.setBackgroundDrawable(null);
                        rdbtn.setTextSize(13f);
                        rdbtn.setTextColor(Color.BLACK);
                        rdbtn.setGravity(Gravity.LEFT);
                        rdbtn.setPadding(10, 12, 10, 12);

                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            rdbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                        } else {
                            rdbtn.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                        }
                        radioParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
                        mRadioGroup.addView(rdbtn, radioParams);
                    }
                    // Recomputes the total whenever a payment type is picked. It records the
                    // index, resets the totals and takes the picked type's extra price, or an
                    // empty price when it has none.
                    mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            RadioButton radioButton = (RadioButton) mRadioGroup
                                    .getChildAt(checkedId);
                            radioButton.setChecked(true);
                            selectedPaymentIndex = checkedId;

                            finalAmount = 0;
                            codPrice = 0;
                            for (int i = 0; i < paymentVO.getPaymentTypeVOs().size(); i++) {
                                if (!paymentVO.getPaymentTypeVOs().get(checkedId).getPrice().equalsIgnoreCase("")) {
                                    codPrice = Float.parseFloat(paymentVO.getPaymentTypeVOs().get(checkedId).getPrice());
                                    mStringCODPrice = Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Float.parseFloat(paymentVO.getPaymentTypeVOs().get(checkedId).getPrice()), currencyRate, "##,###,##0.##");
                                } else {
                                    mStringCODPrice = "";
                                }
                            }
                            // Removes grouping commas so Float.parseFloat can read the price, for
                            // example "1,250" becomes "1250".
                            mStringCODPrice = mStringCODPrice.replaceAll(",", "");
                            Utility.debugger("jvs wallet isWalletUsed..." + walletUsed);
                            // Without the wallet, finalAmount is reviewTotal plus the extra price,
                            // or reviewTotal alone. For example, 100 plus "5" gives 105.
                            if (!walletUsed) {
                                if (!mStringCODPrice.equalsIgnoreCase("")) {
                                    finalAmount = (float) (reviewTotal + Float.parseFloat(mStringCODPrice));
                                } else {
                                    finalAmount = (float) reviewTotal;
                                }

                                Utility.debugger("jvs finalVal..." + finalAmount);

                                grandTotalText.setText(Tags.LABEL_DOLLAR_SIGN + priceFormat.format(finalAmount));

                            } else {

                                // With the wallet in use, the display keeps the remainder from the
                                // last wallet lookup, which was computed from the finalAmount at
                                // that time.
                                grandTotalText.setText(Tags.LABEL_DOLLAR_SIGN + priceFormat.format(walletRemainder));

                            }

                        }
                    });

                    // Checking the first button fires the listener above, so the first payment
                    // type is preselected and its total shown as soon as the view is built.
                    RadioButton radioButton = (RadioButton) mRadioGroup
                            .getChildAt(0);
                    radioButton.setChecked(true);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            placeOrderButton.setEnabled(false);
            placeOrderButton.setClickable(false);
            placeOrderButton.setAlpha(0.5f);

        }

        // The loop overwrites itemDiscount on each item, so the last item's "discount" is the one
        // kept. An empty array leaves 0, and a missing key stops the loop with the value read so
        // far.
        try {
            JSONObject root = new JSONObject(mStringFinalRequest);
            JSONArray jsonArray = root.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                itemDiscount = Double.valueOf(jsonObject.getDouble("discount"));
                Utility.debugger("jvs final disc...." + itemDiscount);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ClickGuard.guard(placeOrderButton);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
        //hide keyboard
        commonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * The check is true after onCreate, because mGetLoginData is created there. The reload picks
     * up profile changes, such as a mobile number added on the update-profile screen.
     */
    public void onResumeData() {

        Utility.debugger("jvs on resume called...");
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        commonHelper.hideKeyboard(mainActivity);
        if (mGetLoginData != null) {
            mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

            Utility.debugger("jvs SellerPhoneCode onresume..." + mGetLoginData.getData().getUser().getApp_user_mobileno());
        }
    }

    /**
     * Asks the server to send a one-time code to the user's mobile number. The request carries
     * email, user id, device type, ANDROID_ID, mobile number and phone code.
     */
    public class PlaceOrderOTPProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            FetchUserOTPService userService = new FetchUserOTPService();
            otpResponse = userService.verifyOTP(mainActivity, AllURL.NEW_CRM1_URL + Tags.VerifyUserOTPWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), getString(R.string.device_type), Secure.getString(mainActivity.getContentResolver(), Secure.ANDROID_ID), mGetLoginData.getData().getUser().getApp_user_mobileno(), mGetLoginData.getData().getUser().getPhone_code());

            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void result) {
            // Skips all work if the fragment is no longer attached; getString and view updates
            // need an attached fragment.
            if (isAdded()) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // The connection is checked again after the request, and the button is re-enabled
                // so the user can retry.
                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    placeOrderButton.setEnabled(true);
                    return;
                }

                if (otpResponse != null && otpResponse.getStatus() != null) {
                    if (otpResponse.getStatus().equalsIgnoreCase("1")) {
                        mStringGETOTP = otpResponse.getOtp();
                        Utility.debugger("jvs get otp received...");
                        Utility.debugger("jvs isFromResend..." + fromResend);
                        // The dialog opens only on the first request and only if the server sent a
                        // non-empty code. A resend just replaces the stored code.
                        if (!fromResend && !mStringGETOTP.equalsIgnoreCase("")) {
                            dialogOTP();
                        }

                    } else {
                        // A non-1 status shows the server's message and re-enables the button.
                        Snackbar.with(mainActivity).text(otpResponse.getMsg()).show(mainActivity);
                        placeOrderButton.setEnabled(true);
                    }
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Sends the typed code to the server; status 1 places the order, and any other status shows
     * the server's message.
     */
    public class VerifyOTPProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            FetchCODOTPService userService = new FetchCODOTPService();
            verifyOtpResponse = userService.verifyCODOTP(mainActivity, AllURL.NEW_CRM1_URL + Tags.VerifyOTPWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_mobileno(), mStringOTP, getString(R.string.device_type),
                    Secure.getString(mainActivity.getContentResolver(), Secure.ANDROID_ID));

            return null;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {

                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Only a confirmed code leads to placeOrder; the dialog was already closed before
                // this task started.
                if (verifyOtpResponse != null && verifyOtpResponse.getStatus() != null) {
                    if (verifyOtpResponse.getStatus().equalsIgnoreCase("1")) {
                        placeOrder();
                    } else {
                        Snackbar.with(mainActivity).text(verifyOtpResponse.getMsg()).show(mainActivity);

                    }
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Checks the customer's status with the server before any order is placed, then picks the next
     * step.
     */
    public class CheckUserActiveProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {

            FetchCustomerCheckService customerService = new FetchCustomerCheckService();
            customerCheckResponse = customerService.fetchCustomerCheckInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.CheckCustomerStatusWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Without a connection the flow stops here and the button is re-enabled.
                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    placeOrderButton.setEnabled(true);
                    return;
                }
                commonHelper.hideKeyboard(mainActivity);

                if (customerCheckResponse != null && customerCheckResponse.getStatus() != null) {

                    // Status "5" shows the server's message in a dialog that cannot be cancelled;
                    // pressing OK logs the user out.
                    if (customerCheckResponse.getStatus().equalsIgnoreCase("5")) {
                        placeOrderButton.setEnabled(true);
                        SweetAlertDialogSingleButton oDialog = new SweetAlertDialogSingleButton(mainActivity).setContentText(customerCheckResponse.getMsg()).setConfirmText(mGetLanguage.getOk()).setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialogSingleButton oDialog) {
                                oDialog.dismiss();
                                logoutUser();
                            }
                        });

                        oDialog.setCancelable(false);
                        oDialog.show();

                    } else {
                        // Any status other than "5" continues. The selected type's otp flag
                        // decides whether a code is needed first.
                        placeOrderButton.setEnabled(false);
                        if (paymentVO != null && paymentVO.getPaymentTypeVOs() != null) {
                            if (paymentVO.getPaymentTypeVOs().size() > 0) {
                                // A null or empty otp flag skips code entry and places the order
                                // at once.
                                if (paymentVO.getPaymentTypeVOs().get(selectedPaymentIndex).getOtp() != null && !paymentVO.getPaymentTypeVOs().get(selectedPaymentIndex).getOtp().equalsIgnoreCase("")) {
                                    Utility.debugger("jvs place order in if...");
                                    // Flag "1" needs a mobile number, but sends a code only when
                                    // the seller's country code equals the user's phone code,
                                    // compared case-insensitively. For example, "91" and "91" send
                                    // a code, while "+91" and "91" do not match and the order is
                                    // placed directly.
                                    if (paymentVO.getPaymentTypeVOs().get(selectedPaymentIndex).getOtp().equalsIgnoreCase("1")) {
                                        if (!mGetLoginData.getData().getUser().getApp_user_mobileno().equalsIgnoreCase("")) {
                                            if (mStringSellerCountry.equalsIgnoreCase(mGetLoginData.getData().getUser().getPhone_code())) {
                                                Utility.debugger("jvs place order in if 0000...");
                                                fromResend = false;
                                                new PlaceOrderOTPProcess().execute();
                                            } else {

                                                Utility.debugger("jvs place order in if 11111...");
                                                placeOrder();
                                            }
                                        } else {
                                            // With no mobile number, the message is shown and the
                                            // profile update screen opens about 800 ms later,
                                            // flagged as coming from payment.
                                            Snackbar.with(mainActivity).text(mGetLanguage.getFillalluservalue()).show(mainActivity);
                                            new Handler() {
                                                public void handleMessage(android.os.Message msg) {
                                                    switch (msg.what) {
                                                        case 1:

                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Fragment myInfo = new FragmentUpdateProfile();
                                                                    Bundle args = new Bundle();
                                                                    args.putBoolean("frompayment", true);
                                                                    myInfo.setArguments(args);
                                                                    mainActivity.addFragment(myInfo, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentUpdateProfile.class.getName());
                                                                }
                                                            }, 800);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }.sendEmptyMessage(1);
                                        }
                                    } else if (paymentVO.getPaymentTypeVOs().get(selectedPaymentIndex).getOtp().equalsIgnoreCase("2")) {
                                        // Flag "2" sends a code whenever a mobile number exists,
                                        // whatever the country.
                                        if (!mGetLoginData.getData().getUser().getApp_user_mobileno().equalsIgnoreCase("")) {
                                            fromResend = false;
                                            new PlaceOrderOTPProcess().execute();
                                        } else {
                                            Snackbar.with(mainActivity).text(mGetLanguage.getFillalluservalue()).show(mainActivity);
                                            new Handler() {
                                                public void handleMessage(android.os.Message msg) {
                                                    switch (msg.what) {
                                                        case 1:

                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Fragment myInfo = new FragmentUpdateProfile();
                                                                    Bundle args = new Bundle();
                                                                    args.putBoolean("frompayment", true);
                                                                    myInfo.setArguments(args);
                                                                    mainActivity.addFragment(myInfo, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentUpdateProfile.class.getName());
                                                                }
                                                            }, 800);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }.sendEmptyMessage(1);
                                            return;

                                        }
                                    } else {
                                        // Any other non-empty flag places the order without a
                                        // code.
                                        placeOrder();
                                    }
                                } else {
                                    Utility.debugger("jvs place order in else...");
                                    placeOrder();
                                }
                            }
                        }

                    }
                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }
    }

    /**
     * Sends the order for the checked payment type through loader id 0. On success it clears the
     * local cart and delivery slot, then either shows the server's order status or moves on to
     * payment or confirmation.
     */
    public void placeOrder() {

        // getCheckedRadioButtonId returns -1 when nothing is checked, which would make the list
        // lookup fail, so a button must be checked. onCreateView checks the first one.
        int i = mRadioGroup.getCheckedRadioButtonId();

        String paymentName = paymentVO.getPaymentTypeVOs().get(i).getPaymentValue();
        // Copied into a final local so the loader callback below can pass it to AllPaymentProceed.
        final String Payment = paymentName;
        String PaymentPopup = paymentVO.getPaymentTypeVOs().get(i).getPopup();
        Log.v("log_tag", "Payment " + Payment);
        Log.v("log_tag", "Popup " + PaymentPopup);

        // Refreshes the static stable-version value before the order request is built.
        Stableversion();

        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                PlaceOrderOnServer runner = new PlaceOrderOnServer(mainActivity, null);
                return new LoaderTask(mainActivity, runner);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {

                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        placeOrderButton.setEnabled(true);
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        placeOrderButton.setEnabled(true);
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        if (paymentResponse != null && paymentResponse.getStatus() != null) {
                            if (paymentResponse.getStatus().equalsIgnoreCase("1")) {

                                // The cart and delivery slot are removed as soon as the status is
                                // 1, before the order status code is examined.
                                dbService.deleteAllCartItem(mainActivity);
                                dbService.deleteDeliverySlot();

                                // Order status code "0" keeps the user here and shows the server's
                                // order status text. Any other code proceeds to payment or
                                // confirmation.
                                if (paymentResponse.getOrder_status_code().equalsIgnoreCase("0")) {
                                    placeOrderButton.setVisibility(View.VISIBLE);
                                    Dialog oDialog = new SweetAlertDialogSingleButton(mainActivity)
                                            .setContentText(paymentResponse.getOrder_status())
                                            .setConfirmText(mGetLanguage.getOk())
                                            .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialogSingleButton oDialog) {
                                                    oDialog.dismiss();
                                                }
                                            });
                                    oDialog.setCancelable(false);
                                    oDialog.show();

                                } else {
                                    AllPaymentProceed(Payment);
                                }
                            } else {
                                // Failures re-enable the button so the order can be retried. A
                                // null response, such as when the request threw, is reported as a
                                // server communication error.
                                placeOrderButton.setEnabled(true);
                                Snackbar.with(mainActivity).text(paymentResponse.getMsg()).show(mainActivity);
                            }
                        } else {
                            placeOrderButton.setEnabled(true);
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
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
     * Pops the back stack down to and including the entry at entryIndex. With 5 entries and index
     * 2, entries 2, 3 and 4 are removed. It does nothing when the index is not below the entry
     * count.
     */
    public void popBackStackTillEntry(int entryIndex) {
        if (getActivity().getSupportFragmentManager() == null) {
            return;
        }

        if (getActivity().getSupportFragmentManager()
                .getBackStackEntryCount() <= entryIndex) {
            return;
        }

        FragmentManager.BackStackEntry entry = getActivity()
                .getSupportFragmentManager().getBackStackEntryAt(entryIndex);
        if (entry != null) {
            getActivity().getSupportFragmentManager().popBackStackImmediate(
                    entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Builds the order request and posts it, storing the server's reply in paymentResponse for
     * placeOrder's callback.
     */
    public class PlaceOrderOnServer extends TaskExecutor {

        protected PlaceOrderOnServer(Context context, Bundle bundle) {
            super(context, bundle);
        }


        @Override
        protected Object executeTask() {

            // Clearing the shared field first means that a failed post leaves null, rather than an
            // earlier wallet lookup result, for the callback to see.
            paymentResponse = null;
            int i = mRadioGroup.getCheckedRadioButtonId();

            String paymentMethod = paymentVO.getPaymentTypeVOs().get(i).getPaymentValue();
            try {
                Utility.debugger("jvs  paymentMethod " + paymentMethod);
                // Repay mode posts only the seller id, user id, order number and chosen method to
                // the repay endpoint.
                if (Tags.bln_PaymentWithMyOrderPage) {
                    JSONObject dataObject = new JSONObject();
                    JSONObject jsonRoot = new JSONObject();
                    try {
                        dataObject.put("seller_id", Tags.SUPPLIER_ID);
                        dataObject.put("userid", mGetLoginData.getData().getUser().getQes_app_user_id());
                        dataObject.put("orderid", MyOrderNo);
                        dataObject.put("payment_method", paymentMethod);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonRoot.put("data", dataObject);
                    UploadCart uploadCart = new UploadCart();
                    String uri = AllURL.NEW_CRM1_URL + Tags.RepayOrder;
                    Utility.debugger("jvs  URL  " + uri);
                    Utility.debugger("jvs  Request  " + jsonRoot);

                    paymentResponse = uploadCart.uploadCartNewPaymentMethod(mainActivity, jsonRoot, uri);

                } else {
                    // The normal order starts from the request string passed in, with the chosen
                    // method set, then has its verification, totals, note and wallet fields filled
                    // in.
                    PaymentRequestVO paymentRequestVO = new PaymentRequestVO(mStringFinalRequest, mainActivity);
                    paymentRequestVO.setPaymentMethod(paymentMethod);
                    // The verified-mobile fields mirror the customer check. Flag "1" with a
                    // matching country, and flag "2" always, send the full number with a leading
                    // "+" and COD marked "1". Flag "1" without a match, and any other flag, send
                    // empty strings. A null flag sets neither.
                    if (paymentVO.getPaymentTypeVOs().get(selectedPaymentIndex).getOtp() != null) {
                        if (paymentVO.getPaymentTypeVOs().get(selectedPaymentIndex).getOtp().equalsIgnoreCase("1")) {
                            if (mStringSellerCountry.equalsIgnoreCase(mGetLoginData.getData().getUser().getPhone_code())) {
                                if (mGetLoginData.getData().getUser().getPhone_code().contains("+")) {
                                    try {
                                        paymentRequestVO.setVerifiedMobileNo(mGetLoginData.getData().getUser().getPhone_code() + mGetLoginData.getData().getUser().getApp_user_mobileno());
                                        paymentRequestVO.setVerifiedCOD("1");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    try {
                                        paymentRequestVO.setVerifiedMobileNo("+" + mGetLoginData.getData().getUser().getPhone_code() + mGetLoginData.getData().getUser().getApp_user_mobileno());
                                        paymentRequestVO.setVerifiedCOD("1");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    paymentRequestVO.setVerifiedMobileNo("");
                                    paymentRequestVO.setVerifiedCOD("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (paymentVO.getPaymentTypeVOs().get(selectedPaymentIndex).getOtp().equalsIgnoreCase("2")) {

                            if (mGetLoginData.getData().getUser().getPhone_code().contains("+")) {
                                try {
                                    paymentRequestVO.setVerifiedMobileNo(mGetLoginData.getData().getUser().getPhone_code() + mGetLoginData.getData().getUser().getApp_user_mobileno());
                                    paymentRequestVO.setVerifiedCOD("1");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {

                                try {
                                    paymentRequestVO.setVerifiedMobileNo("+" + mGetLoginData.getData().getUser().getPhone_code() + mGetLoginData.getData().getUser().getApp_user_mobileno());
                                    paymentRequestVO.setVerifiedCOD("1");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                paymentRequestVO.setVerifiedMobileNo("");
                                paymentRequestVO.setVerifiedCOD("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    Utility.debugger("jvs  float price" + Float.toString(codPrice).replace(",", ""));


                    // The extra price is converted with currencyRate and formatted without
                    // currency, for example codPrice 5.0 is first turned into the string "5.0".
                    paymentRequestVO.setCODPrice(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.parseDouble(Float.toString(codPrice).replace(",", "")), currencyRate, "##,###,##0.##"));
                    Utility.debugger("jvs mStringAppPlatform..." + mStringAppPlatform);
                    // Grand total rules. A checked wallet always sends walletRemainder. Otherwise,
                    // a non-"Free" platform sends reviewTotal without the extra price, and a
                    // "Free" platform sends finalAmount when there is an extra price. With
                    // reviewTotal 100 and price 5, that gives 100 and 105 respectively. A rate of
                    // 1.0 keeps the amount unconverted, and the "0.##" pattern avoids commas so
                    // parseDouble succeeds.
                    if (!mStringAppPlatform.equalsIgnoreCase("Free")) {
                        Utility.debugger("jvs in if platform.." + reviewTotal);
                        if (walletCheckBox.isChecked()) {
                            paymentRequestVO.setGrandTotal(walletRemainder);
                        } else {
                            paymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, reviewTotal, 1.0, "0.##")));
                        }

                    } else {
                        if (codPrice != 0) {
                            if (walletCheckBox.isChecked()) {
                                paymentRequestVO.setGrandTotal(walletRemainder);
                            } else {
                                Utility.debugger("jvs in else platform free1.." + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, finalAmount, 1.0, "##,###,##0.##"));
                                paymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, finalAmount, 1.0, "0.##")));
                            }
                        } else {
                            if (walletCheckBox.isChecked()) {
                                paymentRequestVO.setGrandTotal(walletRemainder);
                            } else {
                                Utility.debugger("jvs in else platform free2.." + reviewTotal);
                                paymentRequestVO.setGrandTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, reviewTotal, 1.0, "0.##")));
                            }
                        }
                    }

                    // Unlike the grand total, subtotal, shipping and tax are converted with
                    // currencyRate before being sent.
                    paymentRequestVO.setSubTotal(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, subTotal, currencyRate, "0.##")));
                    paymentRequestVO.setShippingAmount(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, shippingAmount, currencyRate, "0.##")));
                    paymentRequestVO.setTax(Double.parseDouble(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, taxAmount, currencyRate, "0.##")));
                    // The discount is the value read from the last request item in onCreateView,
                    // not the discamt argument.
                    paymentRequestVO.setDiscount(itemDiscount);

                    // Stays empty unless a wallet lookup succeeded.
                    paymentRequestVO.setWallet_amt_use(mStringGetWalletDiscount);

                    System.out.println("jvs mStringGetWalletDiscount ---------->" + mStringGetWalletDiscount);

                    // The trimmed note is sent as it is; no note sends an empty string.
                    if (!mStringAdditionalNotes.equalsIgnoreCase("")) {
                        paymentRequestVO.setOrderNote(mStringAdditionalNotes);
                    } else {
                        paymentRequestVO.setOrderNote("");
                    }
                    JSONObject jsonRoot = paymentRequestVO.generateFinalObject();
                    UploadCart uploadCart = new UploadCart();
                    String uri = AllURL.NEW_CRM1_URL + AllURL.PAYMENT_METHOD_URL;
                    paymentResponse = uploadCart.uploadCartNewPaymentMethod(mainActivity, jsonRoot, uri);
                }
            } catch (Exception e1) {
                // Any failure is only printed, which leaves paymentResponse null so the callback
                // reports a server communication error.
                e1.printStackTrace();
            }

            return null;
        }

    }

    /**
     * Requests the usable wallet share for this order. It sends the user id, finalAmount as a
     * string (105.0 becomes "105.0"), the shipping price string and the wallet balance.
     */
    public class GetWalletAmount extends TaskExecutor {

        protected GetWalletAmount(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {

                FetchWalletAmountInfoService fetchWalletAmountInfoService = new FetchWalletAmountInfoService();
                // The reply goes into the shared paymentResponse field that GetWalletAmount's
                // callback reads.
                paymentResponse = fetchWalletAmountInfoService.fetwalletdata(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetWalletAmount, mGetLoginData.getData().getUser().getQes_app_user_id(), String.valueOf(finalAmount), mStringShippingPrice, mStringWalletAmount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Sends the logout request for this device's ANDROID_ID and stores the reply for logoutUser's
     * callback.
     */
    public class LogoutExecutor extends TaskExecutor {

        protected LogoutExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchLogoutInfoService fetchLogoutInfoService = new FetchLogoutInfoService();
                // Any exception is only printed, which leaves logoutResponse unchanged, so the
                // callback then skips the reset.
                logoutResponse = fetchLogoutInfoService.fetchLogoutInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }

}
