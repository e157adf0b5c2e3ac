/*
 * Runs the password-recovery verification step: the user types the code that was sent to them, can
 * ask for it to be resent, and on success moves on to FragmentResetPassword. onCreate reads the
 * email, phone, SMS-country flag, password flag and guest flag from the arguments, and
 * onCreateView adds the stored login data and language strings to build the labels. Both buttons
 * run a background executor through loader id 0. Each executor writes its reply into the shared
 * serverResponseVO field, which onLoadFinished reads only after checking the error flags on
 * mPostParseGet. Submit checks the code length first; a status of "1" posts a Handler message that
 * opens the reset screen with the same email and guest flag.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchForgotPasswordService;
import com.fendano.OJASOnline.comman.services.webservice.FetchVerificationCodeForgotService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

public class FragmentVerificationForgotPassword extends CartFragments implements View.OnClickListener,BundleInterface {

    public static final String FRAGMENT_ID = "16";
    Bundle arguments;
    private View fragmentView = null;
    private MainActivity mainActivity;
    private CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;
    private GetLoginData mGetLoginData;
    private TextInputLayout mTextInputLayoutVerification;
    private EditText mEditTextVerification;
    private TextView mTextViewSubmit, mTextViewEmailId, mTextViewResendCode;
    /**
     * Shared between the two executors and the loader callbacks: executeTask writes it on the
     * loader's worker and onLoadFinished reads it afterwards, so it always holds the reply of the
     * last request that set it.
     */
    private ServerResponseVO serverResponseVO;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * mStringVerificationCode is filled in onClick before the loader starts, because
     * VerificationCodeExecutor reads it from this field rather than from the view.
     */
    private String mStringVerificationCode = "", mStringEmail = "", mStringPhone = "",
            mStringSmsCountry = "", mStringPhoneCode = "";

    /**
     * androidId is read once in onCreate and is sent only with the resend request; pwdAvailable is
     * forwarded unchanged to that same request.
     */
    String pwdAvailable = "", androidId = "",guestActive = "";
    /**
     * These masked parts are built in setUserData and used only to compose the label text.
     */
    String maskedMobilePrefix = "", maskedMobileSuffix = "", maskedMobile = "";
    String maskedEmailPrefix = "", maskedEmailSuffix = "", maskedEmail = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MainActivity; any other activity makes this cast throw.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        arguments = getArguments();
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();

        androidId = Settings.Secure.getString(mainActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (arguments != null) {

            // The email travels under a key equal to the app_name string resource, and the submit
            // path passes it on to FragmentResetPassword under the same key.
            mStringEmail = arguments.getString(getString(R.string.app_name));
            mStringPhone = arguments.getString(Tags.PHONE_CODE);
            mStringSmsCountry = arguments.getString("smscountryflag");
            pwdAvailable = arguments.getString("pwdavailable");
            // getArguments() returns the same bundle held in arguments, so this reads the guest
            // flag from the bundle already checked for null.
            guestActive = getArguments().getString(Tags.GUEST_ACTIVE);

            Utility.debugger("jvs forgot vrfctn phone....." + mStringPhone);
            Utility.debugger("jvs forgot vrfctn mStringPwdAvailable....." + pwdAvailable);
            Utility.debugger("jvs forgot vrfctn smscountry....." + mStringSmsCountry);


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_verification, container, false);

        // Replaces the empty language object made in onCreate; every hint, button label, error and
        // snackbar text below comes from this object.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextInputLayoutVerification = fragmentView.findViewById(R.id.input_layout_verification);
        mTextInputLayoutVerification.setHint(mGetLanguage.getVerificationcode());

        mEditTextVerification = fragmentView.findViewById(R.id.fragment_verification_edittext_verification_code);

        mTextViewSubmit = fragmentView.findViewById(R.id.fragment_verification_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());

        mTextViewEmailId = fragmentView.findViewById(R.id.fragment_verification_textview_verification_lable);

        mTextViewResendCode = fragmentView.findViewById(R.id.fragment_verification_textview_resend_code);
        mTextViewResendCode.setText(mGetLanguage.getResendverificationcode());


        mTextViewSubmit.setOnClickListener(this);

        mTextViewResendCode.setOnClickListener(this);

        // The phone code is taken only when the stored login data, its data and its user are all
        // present; otherwise it stays "".
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
            mStringPhoneCode = mGetLoginData.getData().getUser().getPhone_code();
        }

        // Every branch turns the error display off, so any typing (whether 1, 4 or 0 characters
        // remain) clears an error left by an earlier submit.
        mEditTextVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (s.length() == 4) {
                        mTextInputLayoutVerification.setErrorEnabled(false);

                    } else {
                        mTextInputLayoutVerification.setErrorEnabled(false);
                    }
                } else {
                    mTextInputLayoutVerification.setErrorEnabled(false);

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With a stored user, setUserData builds a masked email/phone label; without one, a
        // generic "sent to your email" message is shown.
        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
            setUserData();

        }else{
            mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeonemailid());
        }






        ClickGuard.guard(mTextViewResendCode);
        ClickGuard.guard(mTextViewSubmit);
        return fragmentView;
    }

    @Override
    public Bundle getBundle(Object data) {
        return null;
    }

    @Override
    public void onClick(View v) {

        // Both actions stop here without a connection, so no loader starts and the field values
        // stay unchanged.
        if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        switch (v.getId()) {
            // resend the verification code sent to registered email id
            case R.id.fragment_verification_textview_resend_code:
                // Both actions use loader id 0, so starting one restarts whatever loader is still
                // running under that id, with these callbacks.
                getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle arg1) {
                        return new LoaderTask<TaskExecutor>(mainActivity, new ResendVerificationCodeExecutor(mainActivity, null));
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                        if (isAdded()) {
                            // Destroying loader 0 here stops the same finished result from being
                            // delivered to these callbacks again.
                            getLoaderManager().destroyLoader(0);

                            // The transport flags on mPostParseGet take priority: a network error
                            // is reported first, then any other error, and only then is the server
                            // reply read.
                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                            } else {
                                // A missing reply or status shows nothing; either status shows the
                                // server's own message, so success and failure look alike here.
                                if (null != serverResponseVO && serverResponseVO.getStatus() != null) {
                                    if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                                    } else {
                                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> arg0) {


                    }

                });
                break;
            // submit the verification code taken from the registered email id
            case R.id.fragment_verification_textview_submit:

                // The input is trimmed before it is checked, e.g. " 12 " becomes "12", which is
                // length 2 and gets the four-digit error.
                mStringVerificationCode = mEditTextVerification.getText().toString().trim();
                mTextInputLayoutVerification.setErrorEnabled(false);

                // Only empty input or input shorter than 4 characters is rejected here; "12345"
                // passes and is sent as typed.
                if (mStringVerificationCode.equalsIgnoreCase("")) {
                    mTextInputLayoutVerification.setError(mGetLanguage.getEntervalidcode());
                    return;
                } else if (mStringVerificationCode.length() < 4) {
                    mTextInputLayoutVerification.setError(mGetLanguage.getEnter4digitcode());
                    return;
                }

                getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle arg1) {
                        return new LoaderTask<TaskExecutor>(mainActivity, new VerificationCodeExecutor(mainActivity, null));
                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);

                            if (mPostParseGet.isNetError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                            } else {
                                if (null != serverResponseVO && serverResponseVO.getStatus() != null) {
                                    if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {

                                        // open the reset password screen from the main thread's message queue
                                        new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {
                                                if (msg.what == 1) {
                                                    Fragment mFragment = new FragmentResetPassword();

                                                    Bundle bundle = new Bundle();
                                                    // Passes the email under the same app_name key it
                                                    // was read from, together with the guest flag
                                                    // received in onCreate.
                                                    bundle.putString(getString(R.string.app_name), mStringEmail);
                                                    bundle.putString(Tags.GUEST_ACTIVE, guestActive);
                                                    mFragment.setArguments(bundle);

                                                    mainActivity.addFragment(mFragment, true,
                                                            FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentResetPassword.class.getName());
                                                }
                                            }
                                        }.sendEmptyMessage(1);

                                    } else {
                                        // A rejected code shows the server's message twice: once
                                        // in a snackbar and once as the field's error text.
                                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                                        mTextInputLayoutVerification.setError(serverResponseVO.getMsg());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> arg0) {

                    }

                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard when the screen is destroyed, so it does not stay open over the
        // next screen.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and doWork both go through onResumeData, so the toolbar is hidden whenever this
        // screen comes back into view.
        onResumeData();
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    public void onResumeData() {
        mainActivity.toolbar.setVisibility(View.GONE);

    }

    public void setUserData() {
        Utility.debugger("jvs email...." + mStringEmail);
        Utility.debugger("jvs mStringMobile...." + mStringPhone);
        Utility.debugger("jvs mStringPhoneCode...." + mStringPhoneCode);

        if (!mStringEmail.equalsIgnoreCase("")) {

            maskedMobilePrefix = mGetLoginData.getData().getUser().getApp_user_mobileno().substring(0, 3);
            maskedMobileSuffix = mGetLoginData.getData().getUser().getApp_user_mobileno().substring(mGetLoginData.getData().getUser().getApp_user_mobileno().length() - 2);
            maskedMobile = maskedMobilePrefix + " xxx xx " + maskedMobileSuffix;
            System.out.println("jvs mobile no ------>" + maskedMobile);

            maskedEmailPrefix = mStringEmail.substring(0, 3);
            maskedEmailSuffix = mStringEmail.substring(mStringEmail.length() - 4);
            maskedEmail = maskedEmailPrefix + " xxxx@xx" + maskedEmailSuffix;
            System.out.println("jvs Email id ------>" + maskedEmail);

            // Only an SMS-country flag of "1" adds the phone part. A stored phone code that
            // already contains "+" is used as is; otherwise "+" is added, e.g. "91" gives "
            // +91-987 xxx xx 10".
            if (mStringSmsCountry.equalsIgnoreCase("1")) {
                if (!mStringPhoneCode.equalsIgnoreCase("")) {
                    if (mStringPhoneCode.contains("+")) {
                        mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s", getString(R.string.dynamic_val, maskedEmail)) + " " + mGetLanguage.getAnd() + " " + mStringPhoneCode + "-" + maskedMobile);
                    } else {
                        mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s", getString(R.string.dynamic_val, maskedEmail)) + " " + mGetLanguage.getAnd() + " +" + mStringPhoneCode + "-" + maskedMobile);
                    }
                } else {
                    // Without a stored phone code, the phone argument only decides whether the
                    // masked mobile from the login data is appended.
                    if (!mStringPhone.equalsIgnoreCase("")) {

                        mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s", getString(R.string.dynamic_val, maskedEmail)) + " " + mGetLanguage.getAnd() + " " + maskedMobile);

                    } else {
                        mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s", getString(R.string.dynamic_val, maskedEmail)));
                    }
                }
            } else {
                // For any flag value other than "1", the label names only the masked email.
                mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s", getString(R.string.dynamic_val, maskedEmail)));
            }
        } else {
            // An empty email argument falls back to the generic message, even when a stored user
            // exists.
            mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeonemailid());
        }

    }


    // Verification code is resend to user's existing email
    public class ResendVerificationCodeExecutor extends TaskExecutor {

        protected ResendVerificationCodeExecutor(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchForgotPasswordService mFetchFetchResendCodeService = new FetchForgotPasswordService();
                serverResponseVO = mFetchFetchResendCodeService.forgotPassword(mainActivity, AllURL.NEW_CRM1_URL + Tags.SendCodePasswordWebservice, mStringEmail, androidId, Tags.mStringGCMID, getString(R.string.device_type), pwdAvailable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reply reaches onLoadFinished only through serverResponseVO, so the returned
            // value carries nothing.
            return null;
        }
    }

    //verify the code provided in the input field with server side code
    public class VerificationCodeExecutor extends TaskExecutor {

        protected VerificationCodeExecutor(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            // The field is cleared first, so if the call throws, onLoadFinished finds null and
            // shows nothing unless an error flag is set.
            serverResponseVO = null;
            try {
                FetchVerificationCodeForgotService mFetchVerificationCodeService = new FetchVerificationCodeForgotService();
                serverResponseVO = mFetchVerificationCodeService.fetchVerificationCodeForgot(mainActivity, AllURL.NEW_CRM1_URL + Tags.VerifyCodeWebservice, mStringEmail, mStringVerificationCode, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }
}
