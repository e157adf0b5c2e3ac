/*
 * Signs an account in with a one-time password: the user types the OTP sent to their mobile or
 * e-mail, or asks for it to be sent again. A tap passes the connectivity and empty-input checks,
 * then restarts loader 0 with an OtpExecutor. The executor calls the verify or resend service off
 * the main thread and stores the reply in the shared serverResponseVO field. onLoadFinished then
 * saves the user and goes home on a verify reply with status "1", and otherwise shows the server's
 * message or a cannot-reach-server notice.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.FetchResendVerificationLoginWithotpService;
import com.fendano.OJASOnline.comman.services.webservice.FetchVerificationLoginWithOtp;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Login with OTP: FragmentLoginScreen has had the OTP sent (FetchUserLoginWithOtp); the OTP entered here
 * signs the account in. Arguments: R.string.app_name (email), Tags.PHONE_CODE (the mobile it went to).
 */
public class FragmentVerificationWithOtp extends CartFragments implements View.OnClickListener {

    // Services whose endpoint has no Tags constant

    private View fragmentView = null;
    private MainActivity mainActivity;
    private CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private ServerResponseVO serverResponseVO;
    private EditText mEditTextOtp;
    private TextView mTextViewSubmit, mTextViewLabel, mTextViewResendCode;
    /**
     * Defaults of "" let a missing argument fall through to the checks below; mStringOtp is
     * written in onClick and read later by the executor's background thread.
     */
    private String mStringEmail = "", mStringMobile = "", mStringOtp = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();

        if (getArguments() != null) {
            mStringEmail = getArguments().getString(getString(R.string.app_name), "");
            // The mobile may be absent; it is then "" and the label falls back to the e-mail.
            mStringMobile = getArguments().getString(Tags.PHONE_CODE, "");
            Utility.debugger("jvs login otp email....." + mStringEmail + " mobile..." + mStringMobile);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_verification_with_otp, container, false);

        // Swaps the empty GetLanguage from onCreate for the loaded texts that the label, hint and
        // later messages use.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewLabel = fragmentView.findViewById(R.id.fragment_verification_otp_textview_label);
        mTextViewLabel.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s", mStringMobile.equalsIgnoreCase("") ? mStringEmail : mStringMobile));

        mEditTextOtp = fragmentView.findViewById(R.id.fragment_verification_otp_edittext_otp);
        mEditTextOtp.setHint(mGetLanguage.getOtpvalue());

        mTextViewSubmit = fragmentView.findViewById(R.id.fragment_verification_otp_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());

        mTextViewResendCode = fragmentView.findViewById(R.id.fragment_verification_otp_textview_resend);
        mTextViewResendCode.setText(mGetLanguage.getResendverificationcode());

        mTextViewSubmit.setOnClickListener(this);
        mTextViewResendCode.setOnClickListener(this);

        ClickGuard.guard(mTextViewResendCode);
        ClickGuard.guard(mTextViewSubmit);
        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        // Checked before the switch, so offline neither submit nor resend sends anything.
        if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        switch (v.getId()) {
            case R.id.fragment_verification_otp_textview_resend:
                startTask(false);
                break;
            case R.id.fragment_verification_otp_textview_submit:
                mStringOtp = mEditTextOtp.getText().toString().trim();
                // Trimmed input of only spaces is empty, so the user is asked for the OTP and no
                // request starts.
                if (mStringOtp.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getPleaseenterotp()).show(mainActivity);
                    return;
                }
                mCommonHelper.hideKeyboard(mainActivity);
                startTask(true);
                break;
            default:
                break;
        }
    }

    private void startTask(final boolean verify) {
        // Loader id 0 is shared by both buttons, so restarting it abandons a request still running
        // and the newest tap wins.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle arg1) {
                return new LoaderTask<TaskExecutor>(mainActivity, new OtpExecutor(mainActivity, null, verify));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                // Skips everything if the fragment was removed while the request ran, since the
                // calls below need it attached.
                if (isAdded()) {
                    // Destroyed so the same finished result is not delivered to this callback
                    // again, repeating the sign-in or message.
                    getLoaderManager().destroyLoader(0);

                    // arg1 is always null, because executeTask returns null, so the reply comes
                    // from the field; null there means the request failed with an exception.
                    if (null != serverResponseVO && serverResponseVO.getStatus() != null) {
                        // A resend reply never signs in, even with status "1"; its msg is shown
                        // instead.
                        if (verify && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            // signed in without a password
                            FragmentLoginScreen.saveSignedInUser(mainActivity, (JSONObject) serverResponseVO.getData(), mStringEmail, "");
                            // Defers the move home until this loader callback has finished.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentLoginScreen.goHome(mainActivity);
                                }
                            });
                        } else {
                            Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        }
                    } else {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any keyboard the OTP field left open.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void doWork() {
        // Called by MainActivity when this page is back on top of the back stack; it hides the
        // toolbar as onResume does.
        onResumeData();
    }

    public void onResumeData() {
        mainActivity.toolbar.setVisibility(View.GONE);
    }

    // verify: the OTP signs the account in; else the OTP is sent again
    public class OtpExecutor extends TaskExecutor {
        private final boolean verify;

        protected OtpExecutor(Context context, Bundle data, boolean verify) {
            super(context, data);
            this.verify = verify;
        }

        @Override
        protected Object executeTask() {
            // Reset first so a thrown exception leaves null rather than a previous reply.
            serverResponseVO = null;
            try {
                if (verify) {
                    // The inner class reads the fragment's e-mail and OTP directly; only these two
                    // are sent.
                    serverResponseVO = new FetchVerificationLoginWithOtp().fetchVerificationCode(mainActivity,
                            AllURL.NEW_CRM1_URL + Tags.VerifyLoginWithOtpWebservice, mStringEmail, mStringOtp);
                } else {
                    // Resending needs only the e-mail.
                    serverResponseVO = new FetchResendVerificationLoginWithotpService().forgotPassword(mainActivity,
                            AllURL.NEW_CRM1_URL + Tags.ResendLoginWithOtpWebservice, mStringEmail);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
