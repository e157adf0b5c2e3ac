/*
 * Lets a user set a new password for the account whose email arrives in the arguments, checking
 * the two fields locally before sending them to the reset endpoint. onClick checks the connection
 * and the fields, then resetPassword restarts loader 0 with a ResetPasswordExecutor. The executor
 * calls the service on a background thread and stores the reply in serverResponseVO.
 * onLoadFinished reads that shared field, shows the server's message and, on status "1", pops the
 * back stack. Field texts come from language data loaded in onCreateView, and the toolbar is
 * hidden while the screen is shown.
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

import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.FetchResetPasswordService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

/**
 * The new password after the forgot-password code was verified (FragmentVerificationForgotPassword, which
 * passes the account's email as R.string.app_name). On success it returns to the login screen.
 */
public class FragmentResetPassword extends CartFragments implements View.OnClickListener {

    // Service whose endpoint has no Tags constant

    private View fragmentView = null;
    private MainActivity mainActivity;
    private CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;
    /**
     * Replaced in onCreateView by the result of getLangDataObj; until then it is an empty
     * instance.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Written by ResetPasswordExecutor on the loader's thread and read in onLoadFinished; it stays
     * null if the service call throws before any reply is stored.
     */
    private ServerResponseVO serverResponseVO;
    private EditText mEditTextNewPassword, mEditTextConfirmPassword;
    private TextView mTextViewSubmit;
    private String mStringEmail = "", mStringNewPassword = "", mStringConfirmPassword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();

        if (getArguments() != null) {
            mStringEmail = getArguments().getString(getString(R.string.app_name), "");
            Utility.debugger("jvs reset password email....." + mStringEmail);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_reset_password, container, false);

        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        TextView titleTextView = fragmentView.findViewById(R.id.fragment_reset_password_textview_title);
        titleTextView.setText(mGetLanguage.getNewpassword());

        mEditTextNewPassword = fragmentView.findViewById(R.id.fragment_reset_password_edittext_new_password);
        mEditTextNewPassword.setHint(mGetLanguage.getNewpassword());

        mEditTextConfirmPassword = fragmentView.findViewById(R.id.fragment_reset_password_edittext_confirm_password);
        mEditTextConfirmPassword.setHint(mGetLanguage.getConfirmpassword());

        mTextViewSubmit = fragmentView.findViewById(R.id.fragment_reset_password_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getReset());
        mTextViewSubmit.setOnClickListener(this);

        ClickGuard.guard(mTextViewSubmit);
        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        // The connection is checked before the fields are read, so a tap while offline shows only
        // the internet message and no validation text.
        if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        // Both values are trimmed, so spaces around a password are neither counted nor sent.
        mStringNewPassword = mEditTextNewPassword.getText().toString().trim();
        mStringConfirmPassword = mEditTextConfirmPassword.getText().toString().trim();

        // The checks run in order and only the first failure is shown: for a new password of "abc"
        // the length rule fires (3 < 8) even if the confirmation is empty, while "  abcdefgh  "
        // trims to 8 characters and passes.
        if (mStringNewPassword.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getEnternewpassword()).show(mainActivity);
        } else if (mStringNewPassword.length() < 8) {
            Snackbar.with(mainActivity).text(mGetLanguage.getEnter8characters()).show(mainActivity);
        } else if (mStringConfirmPassword.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getEnterretypepassword()).show(mainActivity);
        } else if (!mStringConfirmPassword.equals(mStringNewPassword)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getPasswordnotmatch()).show(mainActivity);
        } else {
            mCommonHelper.hideKeyboard(mainActivity);
            resetPassword();
        }
    }

    private void resetPassword() {
        // Loader id 0 is restarted, so any earlier run is replaced by a new ResetPasswordExecutor.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle arg1) {
                return new LoaderTask<TaskExecutor>(mainActivity, new ResetPasswordExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                // The result can arrive after the fragment was removed; in that case nothing is
                // shown and the loader is left alone.
                if (isAdded()) {
                    // The loader is destroyed once its result is handled, so the finished result
                    // is not delivered again.
                    getLoaderManager().destroyLoader(0);

                    // A reply that has a status shows the server's message whatever that status
                    // is; a null reply or a null status falls to the generic server-error message.
                    if (null != serverResponseVO && serverResponseVO.getStatus() != null) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        // On status "1" the pop is posted to this thread's message queue instead
                        // of running inside the loader callback, where fragment transactions can
                        // be rejected.
                        if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            // back to the login screen, under the forgot-password code screen
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The inclusive flag also removes the back-stack entry named
                                    // after the verification screen, not only the entries above
                                    // it.
                                    mainActivity.getSupportFragmentManager().popBackStack(FragmentVerificationForgotPassword.class.getName(),
                                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                            });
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
        // Hides the keyboard when the fragment goes away, since one of the password fields may
        // still hold focus.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    public void onResumeData() {
        mainActivity.toolbar.setVisibility(View.GONE);
    }

    public class ResetPasswordExecutor extends TaskExecutor {

        protected ResetPasswordExecutor(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            // The service receives the confirmation, then the new password, then the email; if the
            // call throws, the stack trace is printed and serverResponseVO keeps its earlier
            // value.
            try {
                // the account is known here by its email only
                serverResponseVO = new FetchResetPasswordService().resetPassword(mainActivity, AllURL.NEW_CRM1_URL + Tags.ResetPasswordWebservice,
                        mStringConfirmPassword, mStringNewPassword, mStringEmail);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always null, because the reply reaches onLoadFinished through serverResponseVO and
            // not through the loader result.
            return null;
        }
    }
}
