/*
 * Runs the app's account entry screen: it checks the typed fields on each button tap, runs one
 * server request per action in a background loader, and routes the reply to an error message, a
 * verification screen, the OTP or forgot-password screen, or a stored sign-in followed by the home
 * screen. Google and Facebook sign-ins come back through onActivityResult and the Graph callback
 * and then join the same path as an ACTION_SOCIAL task. The typed values, the device id and the
 * chosen action live in instance fields that onClick or socialLogin fill and AccountExecutor reads
 * when the loader runs it. AccountExecutor's replies come back only through the fields
 * serverResponseVO and mSignupData, which onLoadFinished then inspects. The guest path instead
 * waits for MainActivity to write the guest user into preferences. saveSignedInUser and goHome are
 * static and take the activity, so they work without an instance of this fragment.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchForgotPasswordService;
import com.fendano.OJASOnline.comman.services.webservice.FetchLoginUserInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchSocialLoginInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchUserLoginWithOtp;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Sign in, register, forgot password, login with OTP, continue as guest and the social buttons.
 * Arguments: Tags.IS_FROM_MIDDLE (opened over another screen), R.string.app_name (the guest's user id,
 * sent with the sign-in), Tags.GUEST_INTENT (set by the cart's checkout: the cart opens again after sign-in).
 */
public class FragmentLoginScreen extends CartFragments implements View.OnClickListener {

    // Services whose endpoint has no Tags constant

    private static final int ACTION_LOGIN = 1, ACTION_SIGNUP = 2, ACTION_FORGOT = 3, ACTION_OTP = 4, ACTION_SOCIAL = 5;
    /**
     * Tags the Google sign-in intent so onActivityResult can tell its result apart from any other
     * result delivered to this fragment.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    // Facebook's result comes back through MainActivity.onActivityResult -> fbActivityResult
    private static CallbackManager mCallbackManager;
    // Google sign-in's client; gPlusSignOut signs it out
    private static GoogleSignInClient mGoogleSignInClient;

    /**
     * The root view inflated in onCreateView; the EditTexts and TextViews below are all looked up
     * from it.
     */
    private View fragmentView = null;
    private MainActivity mainActivity;
    private CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * The reply of every action except sign-up; AccountExecutor writes it and onLoadFinished,
     * onSuccess and openForgotPassword read it after the loader finishes.
     */
    private ServerResponseVO serverResponseVO;
    /**
     * Filled only by the ACTION_SIGNUP task, which parses its reply into GetLoginData through
     * PostParseGet instead of into serverResponseVO.
     */
    private GetLoginData mSignupData;

    private TextView mTextViewTitle, mTextViewSubmit, mTextViewForgotPassword, mTextViewSwitch, mTextViewLoginOtp,
            mTextViewGuest, mTextViewFacebook, mTextViewGoogle;
    private EditText mEditTextFirstName, mEditTextLastName, mEditTextEmail, mEditTextPassword, mEditTextConfirmPassword;
    private LinearLayout mLinearLayoutSocial;

    /**
     * mInnerFlag comes from the arguments and hides the guest button; mSignupMode is set only
     * through setMode and decides which checks the submit button runs.
     */
    private boolean mInnerFlag = false, mSignupMode = false;
    /**
     * mStringUserId is sent with the email sign-in. mStringGuestIntent only matters as empty or
     * not. androidId is the device's ANDROID_ID and is sent with every request except sign-up.
     */
    private String mStringUserId = "", mStringGuestIntent = "", androidId = "";
    /**
     * Set in onClick from the trimmed fields, or by socialLogin for a provider's profile, and read
     * by AccountExecutor when the task runs.
     */
    private String mStringFirstName = "", mStringLastName = "", mStringEmail = "", mStringPassword = "";
    private String mStringSocialId = "", mStringSocialType = "", mStringSocialImage = "";
    /**
     * Read once in onCreate. The switch and guest buttons show unless their flag is exactly "0",
     * so an empty or missing flag shows them. The OTP and social buttons show only for "1".
     */
    private String guestLoginFlag = "", loginWithOtpFlag = "", socialMediaFlag = "", signupFlag = "";
    /**
     * Also holds a strong reference to the listener, since SharedPreferences does not keep one
     * itself; it is null whenever no guest sign-in is pending.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mGuestListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the helpers, the Google client and the flags before the view exists, because
        // onCreateView reads the flags to choose which buttons to show.
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();

        // Sent as the device id in the sign-in, forgot-password, OTP and social requests.
        androidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // Held in a static field so the static gPlusSignOut can reach it; each new instance of
        // this fragment replaces it.
        mGoogleSignInClient = GoogleSignIn.getClient(mainActivity, googleSignInOptions);

        if (getArguments() != null) {
            mInnerFlag = getArguments().getBoolean(Tags.IS_FROM_MIDDLE, false);
            // The bundle key is the text of the app_name string resource, the same key this
            // fragment uses for the email in the bundles it builds for the verification screens.
            mStringUserId = getArguments().getString(getString(R.string.app_name), "");
            mStringGuestIntent = getArguments().getString(Tags.GUEST_INTENT, "");
        }

        // flags of the version reply (VersionCall, FetchVersionInfoService)
        guestLoginFlag = mainActivity.getSharedPreferences("SHARED_PREFRENCE_GUESST_LOGIN", Context.MODE_PRIVATE).getString(Tags.TAG_GUEST_LOGIN, "");
        // The OTP, social and sign-up flags live in the preferences file named by
        // TAG_SHARED_PREFERENCE_ZOPIM_KEY, with keys written as literals.
        SharedPreferences zopimPreferences = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        loginWithOtpFlag = zopimPreferences.getString("login_with_otp", "");
        socialMediaFlag = zopimPreferences.getString("enable_social_media", "");
        signupFlag = zopimPreferences.getString("signupflag", "");
        Utility.debugger("jvs login flags guest..." + guestLoginFlag + " otp..." + loginWithOtpFlag + " social..." + socialMediaFlag + " signup..." + signupFlag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_login_screen, container, false);

        // Reloads the language texts here, since the hints below and setMode take their labels
        // from this object.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewTitle = fragmentView.findViewById(R.id.fragment_login_textview_title);
        mEditTextFirstName = fragmentView.findViewById(R.id.fragment_login_edittext_first_name);
        mEditTextLastName = fragmentView.findViewById(R.id.fragment_login_edittext_last_name);
        mEditTextEmail = fragmentView.findViewById(R.id.fragment_login_edittext_email);
        mEditTextPassword = fragmentView.findViewById(R.id.fragment_login_edittext_password);
        mEditTextConfirmPassword = fragmentView.findViewById(R.id.fragment_login_edittext_confirm_password);
        mTextViewSubmit = fragmentView.findViewById(R.id.fragment_login_textview_submit);
        mTextViewForgotPassword = fragmentView.findViewById(R.id.fragment_login_textview_forgot_password);
        mTextViewSwitch = fragmentView.findViewById(R.id.fragment_login_textview_switch);
        mTextViewLoginOtp = fragmentView.findViewById(R.id.fragment_login_textview_login_otp);
        mTextViewGuest = fragmentView.findViewById(R.id.fragment_login_textview_guest);
        mLinearLayoutSocial = fragmentView.findViewById(R.id.fragment_login_linear_social);
        mTextViewFacebook = fragmentView.findViewById(R.id.fragment_login_textview_facebook);
        mTextViewGoogle = fragmentView.findViewById(R.id.fragment_login_textview_google);

        mEditTextFirstName.setHint(mGetLanguage.getFirstnamemandatory());
        mEditTextLastName.setHint(mGetLanguage.getLastnamemandatory());
        mEditTextEmail.setHint(mGetLanguage.getEmail());
        mEditTextPassword.setHint(mGetLanguage.getEnterpassword());
        mEditTextConfirmPassword.setHint(mGetLanguage.getConfirmpassword());
        mTextViewForgotPassword.setText(getString(R.string.account_forgot_password));
        mTextViewLoginOtp.setText(getString(R.string.account_login_with_otp));
        mTextViewGuest.setText(getString(R.string.account_continue_as_guest));
        mTextViewFacebook.setText(getString(R.string.account_facebook));
        mTextViewGoogle.setText(getString(R.string.account_google));

        // For example, signupFlag "0" gives GONE, while "" or "1" gives VISIBLE.
        mTextViewSwitch.setVisibility(signupFlag.equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
        mTextViewLoginOtp.setVisibility(loginWithOtpFlag.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        mLinearLayoutSocial.setVisibility(socialMediaFlag.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        // Shown only when the flag is not "0" and the screen was not opened over another screen,
        // so a mid-flow sign-in never offers the guest path.
        mTextViewGuest.setVisibility(!guestLoginFlag.equalsIgnoreCase("0") && !mInnerFlag ? View.VISIBLE : View.GONE);

        // Each new view starts in login mode, even if mSignupMode was true before the view was
        // recreated.
        setMode(false);

        mTextViewSubmit.setOnClickListener(this);
        mTextViewForgotPassword.setOnClickListener(this);
        mTextViewSwitch.setOnClickListener(this);
        mTextViewLoginOtp.setOnClickListener(this);
        mTextViewGuest.setOnClickListener(this);
        mTextViewFacebook.setOnClickListener(this);
        mTextViewGoogle.setOnClickListener(this);

        ClickGuard.guard(mTextViewSubmit);
        ClickGuard.guard(mTextViewForgotPassword);
        ClickGuard.guard(mTextViewLoginOtp);
        ClickGuard.guard(mTextViewGuest);
        return fragmentView;
    }

    // login and sign-up share the email and password fields
    private void setMode(boolean signupMode) {
        // onClick reads this field to choose the sign-up checks or the login checks for the same
        // submit button.
        mSignupMode = signupMode;
        int signupVisibility = signupMode ? View.VISIBLE : View.GONE;
        mEditTextFirstName.setVisibility(signupVisibility);
        mEditTextLastName.setVisibility(signupVisibility);
        mEditTextConfirmPassword.setVisibility(signupVisibility);
        mTextViewForgotPassword.setVisibility(signupMode ? View.GONE : View.VISIBLE);
        // Some labels come from the server language data and some from string resources, so a
        // change of label may have to go to either source.
        mTextViewTitle.setText(signupMode ? getString(R.string.account_signup) : mGetLanguage.getLogin());
        mTextViewSubmit.setText(signupMode ? mGetLanguage.getSubmit() : mGetLanguage.getLogin());
        mTextViewSwitch.setText(signupMode ? mGetLanguage.getLogin() : getString(R.string.account_signup));
    }

    /**
     * Tells callers whether this screen was opened over another screen, as given by the
     * Tags.IS_FROM_MIDDLE argument.
     */
    public boolean getInnerFlag() {
        return mInnerFlag;
    }

    /**
     * Does nothing until some instance of this fragment has run onCreate and created the client.
     */
    public static void gPlusSignOut() {
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
        }
    }

    /**
     * The activity calls this with its results; they reach Facebook's login only after
     * facebookLogin has created the callback manager, and are dropped before that.
     */
    public static void fbActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Google's sign-in screen hands back the account
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first; only the Google request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when the user cancels or the sign-in fails; that
                // case is only logged and the screen stays as it is.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // A missing photo becomes "", so the social request always receives a string for
                // the image.
                socialLogin(account.getEmail(), account.getGivenName(), account.getFamilyName(), account.getId(), "google",
                        account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "");
            } catch (ApiException e) {
                Utility.debugger("jvs google sign-in failed......" + e.getStatusCode());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Runs for every tap, before any check, so the keyboard is gone before a message or a new
        // screen appears.
        mCommonHelper.hideKeyboard(mainActivity);

        // The mode switch is handled before the connection check, so it works offline and leaves
        // the typed email and password unread.
        if (v.getId() == R.id.fragment_login_textview_switch) {
            setMode(!mSignupMode);
            return;
        }
        if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }

        // Read for every action after the connection check, including guest and social taps.
        // socialLogin later replaces the email with the provider's.
        mStringEmail = mEditTextEmail.getText().toString().trim();
        mStringPassword = mEditTextPassword.getText().toString().trim();

        switch (v.getId()) {
            case R.id.fragment_login_textview_submit:
                // Sign-up checks run in order and stop at the first failure: first name, last
                // name, email format, empty password, length, confirmation. For example, a
                // seven-character password such as "abc1234" stops at the 8-character message.
                if (mSignupMode) {
                    mStringFirstName = mEditTextFirstName.getText().toString().trim();
                    mStringLastName = mEditTextLastName.getText().toString().trim();
                    if (mStringFirstName.equalsIgnoreCase("")) {
                        showMessage(mGetLanguage.getEnterfirstname());
                    } else if (mStringLastName.equalsIgnoreCase("")) {
                        showMessage(mGetLanguage.getEnterlastname());
                    } else if (!mCommonHelper.isValidEmail(mStringEmail)) {
                        showMessage(mGetLanguage.getEnteremail());
                    } else if (mStringPassword.equalsIgnoreCase("")) {
                        showMessage(mGetLanguage.getPleaseenterpassword());
                    } else if (mStringPassword.length() < 8) {
                        showMessage(mGetLanguage.getEnter8characters());
                    } else if (!mStringPassword.equals(mEditTextConfirmPassword.getText().toString().trim())) {
                        showMessage(mGetLanguage.getPasswordnotmatch());
                    } else {
                        startTask(ACTION_SIGNUP);
                    }
                } else {
                    // Login needs only a valid email and a non-empty password; the 8-character
                    // rule applies to sign-up only.
                    if (!mCommonHelper.isValidEmail(mStringEmail)) {
                        showMessage(mGetLanguage.getEnteremail());
                    } else if (mStringPassword.equalsIgnoreCase("")) {
                        showMessage(mGetLanguage.getPleaseenterpassword());
                    } else {
                        startTask(ACTION_LOGIN);
                    }
                }
                break;
            // Forgot password and OTP sign-in need only a valid email, because the server sends
            // the code for that account.
            case R.id.fragment_login_textview_forgot_password:
                if (!mCommonHelper.isValidEmail(mStringEmail)) {
                    showMessage(mGetLanguage.getEnteremail());
                } else {
                    startTask(ACTION_FORGOT);
                }
                break;
            case R.id.fragment_login_textview_login_otp:
                if (!mCommonHelper.isValidEmail(mStringEmail)) {
                    showMessage(mGetLanguage.getEnteremail());
                } else {
                    startTask(ACTION_OTP);
                }
                break;
            case R.id.fragment_login_textview_guest:
                continueAsGuest();
                break;
            case R.id.fragment_login_textview_facebook:
                facebookLogin();
                break;
            case R.id.fragment_login_textview_google:
                // The result returns through this fragment's onActivityResult under
                // RC_GOOGLE_SIGN_IN.
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN);
                break;
            default:
                break;
        }
    }

    private void showMessage(String message) {
        Snackbar.with(mainActivity).text(message).show(mainActivity);
    }

    // MainActivity stores the guest user when its call returns; the app is entered once it is stored
    private void continueAsGuest() {
        // Removes a listener left from an earlier tap first, so two taps never leave two listeners
        // that would both call goHome.
        stopGuestListener();
        mGuestListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // The listener sees every key written to that preferences file; only the guest
                // user object's key completes the guest sign-in.
                if (Tags.INTENT_TAG_MYID_OBJECT.equals(key)) {
                    stopGuestListener();
                    // Posts goHome to run after the change notification has returned, instead of
                    // changing fragments inside the preferences callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been removed between the post and the run, and
                            // goHome would then act on a screen that is gone.
                            if (isAdded()) {
                                goHome(mainActivity);
                            }
                        }
                    });
                }
            }
        };
        // Registered before loginAsGuestUser is called, so the stored guest user cannot be written
        // before anything is listening for it.
        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0).registerOnSharedPreferenceChangeListener(mGuestListener);
        mainActivity.loginAsGuestUser();
    }

    /**
     * Called from startTask, onDestroy and the listener itself; a second call does nothing because
     * the field is then null.
     */
    private void stopGuestListener() {
        if (mGuestListener != null) {
            mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0).unregisterOnSharedPreferenceChangeListener(mGuestListener);
            mGuestListener = null;
        }
    }

    private void facebookLogin() {
        // Creates a new manager on each tap and registers it with the LoginManager singleton; the
        // static field is what fbActivityResult forwards results to.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token alone carries no profile, so a Graph "me" request fetches the
                // id, names and email named in the fields parameter.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // object is null when the Graph request failed; the isAdded check drops a
                        // reply that arrives after the fragment is gone.
                        if (object != null && isAdded()) {
                            String id = object.optString("id");
                            // optString gives "" for a missing field, so an account that shares no
                            // email reaches the social request with an empty email.
                            socialLogin(object.optString("email"), object.optString("first_name"), object.optString("last_name"),
                                    id, "facebook", "https://graph.facebook.com/" + id + "/picture?type=large");
                        }
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,first_name,last_name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancelling leaves the screen as it is, with no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                if (isAdded()) {
                    showMessage(error.getMessage());
                }
            }
        });
        // Opens Facebook's login, and its result comes back through the activity to
        // fbActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(mainActivity, Arrays.asList("public_profile", "email"));
    }

    // the app's own sign-in after a social sign-in: the profile goes to FetchSocialLoginInfoService
    private void socialLogin(String email, String firstName, String lastName, String socialId, String loginType, String imageUrl) {
        // Overwrites the fields that onClick read, so the ACTION_SOCIAL task sends the provider's
        // profile and not the typed email.
        mStringEmail = email;
        mStringFirstName = firstName;
        mStringLastName = lastName;
        mStringSocialId = socialId;
        mStringSocialType = loginType;
        mStringSocialImage = imageUrl;
        startTask(ACTION_SOCIAL);
    }

    private void startTask(final int action) {
        // Any pending guest sign-in is dropped, so a guest user stored later no longer sends the
        // screen home while this task runs.
        stopGuestListener();
        // the flags belong to the last PostParseGet call (the sign-up); each task starts without them
        mPostParseGet.isNetError = false;
        mPostParseGet.isOtherError = false;
        // Loader id 0 is restarted each time, which discards any earlier task's loader and runs a
        // new executor for this action.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle arg1) {
                // The action is captured here, so onLoadFinished and the executor work on the same
                // action even if another tap changes the fields.
                return new LoaderTask<TaskExecutor>(mainActivity, new AccountExecutor(mainActivity, null, action));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
                if (isAdded()) {
                    // Destroying the loader stops the finished result from being delivered again,
                    // for example when the fragment restarts.
                    getLoaderManager().destroyLoader(0);

                    // Connection errors come first, then other errors, then the sign-up reply,
                    // which is kept in mSignupData; every other action uses status "1" in
                    // serverResponseVO.
                    if (mPostParseGet.isNetError) {
                        showMessage(mGetLanguage.getCheckinternet());
                    } else if (mPostParseGet.isOtherError) {
                        showMessage(mGetLanguage.getNotabletocommunicatewithserver());
                    } else if (action == ACTION_SIGNUP) {
                        onSignupResult();
                    } else if (null != serverResponseVO && serverResponseVO.getStatus() != null) {
                        if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            onSuccess(action);
                        } else {
                            showMessage(serverResponseVO.getMsg());
                        }
                    } else {
                        // Reached when the task left no reply or a reply without a status, for
                        // example when the service call threw inside the executor.
                        showMessage(mGetLanguage.getNotabletocommunicatewithserver());
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        });
    }

    /**
     * A status of "1" opens verification with the new user's id, or "" when the reply has no user.
     * Any other parsed reply shows the server's message.
     */
    private void onSignupResult() {
        if (mSignupData != null && mSignupData.getData() != null && mSignupData.getData().getStatus().equalsIgnoreCase("1")) {
            String userId = mSignupData.getData().getUser() != null ? mSignupData.getData().getUser().getQes_app_user_id() : "";
            openVerification(userId);
        } else if (mSignupData != null && mSignupData.getData() != null) {
            showMessage(mSignupData.getData().getMsg());
        } else {
            showMessage(mGetLanguage.getNotabletocommunicatewithserver());
        }
    }

    /**
     * Called only after serverResponseVO's status was "1", and only for the login, social,
     * forgot-password and OTP actions.
     */
    private void onSuccess(int action) {
        switch (action) {
            case ACTION_LOGIN:
            case ACTION_SOCIAL:
                // For email and social sign-in the reply's data is a JSONObject in the
                // GetLoginData shape, parsed once here to read is_active and stored as-is later.
                JSONObject response = (JSONObject) serverResponseVO.getData();
                GetLoginData loginData = new Gson().fromJson(response.toString(), GetLoginData.class);
                // An is_active of "0" sends the user to code verification and stores nothing, so
                // the app is not entered with that account.
                if (loginData.getData() != null && loginData.getData().getUser() != null
                        && loginData.getData().getUser().getIs_active().equalsIgnoreCase("0")) {
                    // the account is not verified yet: its code is asked for
                    openVerification(loginData.getData().getUser().getQes_app_user_id());
                    return;
                }
                // Only an email sign-in passes the typed password. A social sign-in passes "",
                // which Utility.passwordHash turns into "", so no password hash is kept.
                saveSignedInUser(mainActivity, response, mStringEmail, action == ACTION_LOGIN ? mStringPassword : "");
                // The fragment changes are posted to run after this callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        goHome(mainActivity);
                        // A non-empty guest intent means the sign-in started from the cart's
                        // checkout, so the cart opens on top of home.
                        if (!mStringGuestIntent.equalsIgnoreCase("")) {
                            mainActivity.openCartScreen();
                        }
                    }
                });
                break;
            case ACTION_FORGOT:
                openForgotPassword();
                break;
            case ACTION_OTP:
                final Bundle otpBundle = new Bundle();
                // The reply's email is preferred; a null or empty one falls back to the typed
                // email.
                otpBundle.putString(getString(R.string.app_name),
                        serverResponseVO.getEmail() != null && !serverResponseVO.getEmail().equalsIgnoreCase("") ? serverResponseVO.getEmail() : mStringEmail);
                // The reply's mobile number goes under the PHONE_CODE key, and a missing one
                // becomes "".
                otpBundle.putString(Tags.PHONE_CODE, serverResponseVO.getMobile() != null ? serverResponseVO.getMobile() : "");
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Fragment fragment = new FragmentVerificationWithOtp();
                        fragment.setArguments(otpBundle);
                        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentVerificationWithOtp.class.getName());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The typed email and password go along with the user id. After a social sign-in, the password
     * is whatever was in the password field at the time of the tap.
     */
    private void openVerification(String userId) {
        final Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.app_name), mStringEmail);
        bundle.putString(Tags.TAG_USER_ID, userId);
        bundle.putString(Tags.TAG_PASSWORD, mStringPassword);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = new FragmentVerification();
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentVerification.class.getName());
            }
        });
    }

    // The code was sent. FragmentVerificationForgotPassword shows where it went from the stored user's mobile
    // and phone code, so the account of the reply is stored, not active, until it signs in again.
    private void openForgotPassword() {
        // Reads the stored user before it is replaced below, so the earlier is_active can be
        // passed on as GUEST_ACTIVE.
        GetLoginData storedUser = mPostParseGet.getUserDataObj(mainActivity);
        String guestActive = storedUser.getData() != null && storedUser.getData().getUser() != null ? storedUser.getData().getUser().getIs_active() : "";
        String mobile = "";
        try {
            // A reply without the data.user path throws here. The catch then leaves mobile as ""
            // and the stored user unchanged, and the screen still opens.
            JSONObject replyUser = ((JSONObject) serverResponseVO.getData()).getJSONObject("data").getJSONObject("user");
            mobile = replyUser.optString("app_user_mobileno");
            JSONObject userObject = new JSONObject();
            userObject.put("qes_app_user_id", replyUser.optString("qes_app_user_id"));
            userObject.put("app_user_email", mStringEmail);
            userObject.put("app_user_mobileno", mobile);
            userObject.put("phone_code", replyUser.optString("phone_code"));
            // The stored account is marked not active, so the app treats it as not signed in until
            // a later sign-in stores the full reply.
            userObject.put("is_active", "0");
            JSONObject dataObject = new JSONObject();
            dataObject.put("user", userObject);
            JSONObject userDataObject = new JSONObject();
            userDataObject.put("data", dataObject);
            mPostParseGet.setUserDataObj(mainActivity, userDataObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.app_name), mStringEmail);
        bundle.putString(Tags.PHONE_CODE, mobile);
        // The SMS-country and password-available values are passed on as received, or as "" when
        // the reply lacks them.
        bundle.putString("smscountryflag", serverResponseVO.getSmscountry() != null ? serverResponseVO.getSmscountry() : "");
        bundle.putString("pwdavailable", serverResponseVO.getPasswordavailable() != null ? serverResponseVO.getPasswordavailable() : "");
        bundle.putString(Tags.GUEST_ACTIVE, guestActive);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = new FragmentVerificationForgotPassword();
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentVerificationForgotPassword.class.getName());
            }
        });
    }

    // Stores a signed-in user as the app reads it: the reply (GetLoginData shape), email and password hash, session, group
    static void saveSignedInUser(MainActivity mainActivity, JSONObject response, String email, String password) {
        // Uses its own PostParseGet, so the error flags of the fragment's instance are not
        // touched.
        PostParseGet postParseGet = new PostParseGet(mainActivity);
        // Stores the whole reply; getUserDataObj below reads the same object back as GetLoginData.
        postParseGet.setUserDataObj(mainActivity, response);
        // whether the account has a password: cancelling an order (FragmentMyOrderDetails) and Settings read it
        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE).edit()
                .putString("passwordavailable", response.optJSONObject("data").optString("password_available")).commit();

        // Utility.passwordHash uses a fresh random salt, so signing in twice with the same
        // password stores two different values.
        SharedPreferences.Editor emailEditor = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE).edit();
        emailEditor.putString(Tags.TAG_EMAIL_ID, email);
        emailEditor.putString(Tags.TAG_PASSWORD, Utility.passwordHash(password));
        emailEditor.commit();

        // Marks in MyPrefsFile that a user has signed in.
        mainActivity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("hasLoggedIn", true).commit();

        // The group id is written only when the stored user has a non-empty one; otherwise the
        // group id stored earlier stays.
        GetLoginData loginData = postParseGet.getUserDataObj(mainActivity);
        if (loginData.getData() != null && loginData.getData().getUser() != null
                && loginData.getData().getUser().getGroup_id() != null && !loginData.getData().getUser().getGroup_id().equalsIgnoreCase("")) {
            mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE).edit()
                    .putString(Tags.GROUP_ID, loginData.getData().getUser().getGroup_id()).commit();
        }
    }

    // Leaves the account screens for the app: MainActivity.enterApplication clears the back stack and opens home
    static void goHome(MainActivity mainActivity) {
        // The login fragment is looked up by its tag, and nothing is removed when it is not on
        // screen.
        Fragment loginFragment = mainActivity.getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_LOGIN);
        if (loginFragment != null) {
            mainActivity.removeFragment(loginFragment, Tags.TAG_FRAGMENT_LOGIN);
        }
        // Makes the home screen reload its data for the signed-in user.
        Tags.bln_HomePageRefreshWhenLogin = true;
        mainActivity.enterApplication();
    }

    @Override
    public void onDestroy() {
        // Removes the guest listener, so the preferences file no longer holds a listener of a
        // destroyed fragment.
        super.onDestroy();
        stopGuestListener();
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onResume() {
        // The account screens have no toolbar, so it is hidden on every resume.
        super.onResume();
        onResumeData();
    }

    /**
     * The CartFragments hook does the same as onResume.
     */
    @Override
    public void doWork() {
        onResumeData();
    }

    public void onResumeData() {
        mainActivity.toolbar.setVisibility(View.GONE);
    }

    /**
     * An inner class, so it reads the fragment's fields directly, and it writes its reply to
     * serverResponseVO or mSignupData instead of returning it.
     */
    public class AccountExecutor extends TaskExecutor {
        private final int action;

        protected AccountExecutor(Context context, Bundle data, int action) {
            super(context, data);
            this.action = action;
        }

        @Override
        protected Object executeTask() {
            // Exceptions are printed and swallowed, and null is always returned; onLoadFinished
            // decides from the PostParseGet flags and the fields alone.
            try {
                switch (action) {
                    case ACTION_LOGIN:
                        // Sends the email, the guest user id from the arguments, the password, the
                        // device id, the push token and the device type.
                        serverResponseVO = new FetchLoginUserInfoService().fetchLoginUserInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.SigninWebservice,
                                mStringEmail, mStringUserId, mStringPassword, androidId, Tags.mStringGCMID, getString(R.string.device_type), "");
                        break;
                    case ACTION_SIGNUP:
                        // Goes through the fragment's PostParseGet, so a failure shows as
                        // isNetError or isOtherError, which startTask cleared before the task
                        // started.
                        mSignupData = (GetLoginData) mPostParseGet.GetSignupData(new GetLoginData(), mStringFirstName, mStringLastName,
                                mStringEmail, mStringPassword, Tags.mStringGCMID);
                        break;
                    case ACTION_FORGOT:
                        serverResponseVO = new FetchForgotPasswordService().forgotPassword(mainActivity, AllURL.NEW_CRM1_URL + Tags.SendCodePasswordWebservice,
                                mStringEmail, androidId, Tags.mStringGCMID, getString(R.string.device_type), "");
                        break;
                    case ACTION_OTP:
                        serverResponseVO = new FetchUserLoginWithOtp().UesrLoginOtp(mainActivity, AllURL.NEW_CRM1_URL + Tags.LoginWithOtpWebservice,
                                mStringEmail, androidId, getString(R.string.device_type), Tags.mStringGCMID);
                        break;
                    case ACTION_SOCIAL:
                        // The names, provider id, provider type and image were set by socialLogin;
                        // the empty strings fill parameters this screen has no values for.
                        serverResponseVO = new FetchSocialLoginInfoService().fetchSocialLoginInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.SocialLoginWebservice,
                                androidId, Tags.mStringGCMID, mStringEmail, "", mStringFirstName, mStringLastName, mStringSocialId,
                                mStringSocialType, mStringSocialImage, "", "", "", Tags.mStringGCMID);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
