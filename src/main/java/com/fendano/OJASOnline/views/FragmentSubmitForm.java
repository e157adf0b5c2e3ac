/*
 * Shows a product inquiry form and sends it to a web service. On creation the fragment reads
 * product id, SKU and name from its arguments and prefills the contact inputs from the login data
 * that the parser returns when the user's is_active value is "1". A tap on submit copies the
 * trimmed inputs into fields, checks them in a fixed order and starts SubmitFormProcess. That task
 * posts the fields on a background thread, stores the reply in serverResponse, and on the main
 * thread shows the server message, going back on status "1". Both onResume and doWork make the
 * host activity's options bar, search icon and toolbar visible.
 */
package com.fendano.OJASOnline.views;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FetchSubmitFormService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.ActionEditText;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

public class FragmentSubmitForm extends NonCartFragment {
  private View fragmentView = null;
   MainActivity mainActivity6;
   GetLoginData loginData;
    /**
     * The submit listener fills these form values right before it starts the task, and
     * doInBackground reads them from here rather than from the views.
     */
    String firstName = "";
    String lastName = "";
    String phone = "";
    String email = "";
    String city = "";
    String message = "";

    /**
     * These stay "" when the fragment has no arguments; a Bundle key that is missing returns null,
     * which replaces the "" default.
     */
    String productId = "";
    String productSku = "";
    String productName = "";
    PostParseGet parser;
    /*------ language support------*/
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * doInBackground writes this on a worker thread and onPostExecute reads it afterwards, so each
     * submit replaces the previous reply.
     */
    ServerResponseVO serverResponse;
    CommonHelper commonHelper;
    Bundle fragmentArgs;
    /**
     * A new dialog is created on every submit; onPostExecute only dismisses it while the fragment
     * is still added.
     */
    TransparentProgressDialog progressDialog;
    TextInputLayout firstNameLayout, lastNameLayout, phoneLayout, cityLayout, messageLayout, emailLayout;
    EditText firstNameInput, lastNameInput, phoneInput, cityInput, emailInput;
    ActionEditText suggestionInput;
    private TextView mTextViewSubmit;

    /**
     * No arguments are set here, so a caller that wants product details sent must call
     * setArguments before the fragment is created.
     */
    public static FragmentSubmitForm newInstance() {
        FragmentSubmitForm fragmenthome = new FragmentSubmitForm();
        return fragmenthome;
    }

    /**
     * The soft keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mainActivity6.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * On the submit path an empty email is caught earlier, so here only a value that
     * commonHelper.isValidEmail rejects sets the error, moves focus to the input and returns
     * false; a valid address clears the error state.
     */
    private boolean validateEmail() {
        String sEmail = emailInput.getText().toString().trim();

        if (sEmail.isEmpty() || !commonHelper.isValidEmail(sEmail)) {
            emailLayout.setError(mGetLanguage.getEntervalidname());
            requestFocus(emailInput);
            commonHelper.hideKeyboard(mainActivity6);
            return false;
        } else {
            emailLayout.setErrorEnabled(false);
        }

        return true;
    }
    @Override
    public void doWork() {
        // Runs the parent's work, then reapplies the same toolbar visibility that onResume sets.
        super.doWork();
        onResumedata();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a MainActivity; later code reads its toolbar views and
        // window through this reference.
        mainActivity6 = (MainActivity) getActivity();
        parser=new PostParseGet(mainActivity6);
        commonHelper=new CommonHelper();
        serverResponse=new ServerResponseVO();
        loginData=new GetLoginData();
        fragmentArgs = getArguments();
        // Placeholder language object that onCreateView replaces with the parser's data before any
        // hint or message uses it.
        mGetLanguage = new GetLanguageData.GetLanguage();
        // Arguments are read only when present; otherwise the product fields keep their ""
        // defaults.
        if (fragmentArgs != null) {
            productId = getArguments().getString("product_id");
            productSku = getArguments().getString("product_sku");
            productName = getArguments().getString("product_name");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_submit_form, container, false);
        // Every hint, label and Snackbar text in this fragment is read from this object.
        mGetLanguage=parser.getLangDataObj(mainActivity6);

        /*setting hints*/

        emailLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_submit_form_input_layout_email);
        emailLayout.setHint(mGetLanguage.getEmailmadatory());

        firstNameLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_submit_form_input_layout_first_name);
        firstNameLayout.setHint(mGetLanguage.getFirstnamemandatory());

        lastNameLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_submit_form_input_layout_last_name);
        lastNameLayout.setHint(mGetLanguage.getLastnamemandatory());

        phoneLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_submit_form_input_layout_phone);
        phoneLayout.setHint(mGetLanguage.getMobilenumbermandatory());

        cityLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_submit_form_input_layout_city);
        cityLayout.setHint(mGetLanguage.getCity());

        messageLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_submit_form_input_layout_message);
        messageLayout.setHint(mGetLanguage.getWriteamessage());

        firstNameInput = (EditText) fragmentView.findViewById(R.id.fragment_submit_form_edittext_user_first_name);
        lastNameInput = (EditText) fragmentView.findViewById(R.id.fragment_submit_form_edittext_user_last_name);
        cityInput = (EditText) fragmentView.findViewById(R.id.fragment_submit_form_edittext_city);
        phoneInput = (EditText) fragmentView.findViewById(R.id.fragment_submit_form_edittext_phone);
        emailInput = (EditText) fragmentView.findViewById(R.id.fragment_submit_form_edittext_email);
        suggestionInput = (ActionEditText) fragmentView.findViewById(R.id.fragment_submit_form_edittext_suggestion);

        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_submit_form_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());

        // The login data also decides, in doInBackground, whether the user id is sent with the
        // form.
        loginData=parser.getUserDataObj(mainActivity6);
        if(loginData!=null){
            if(loginData.getData()!=null){
                if(loginData.getData().getUser()!=null){
                    // For an active user the profile name, email, mobile number and city fill the
                    // inputs; the user can still edit them before submitting.
                    if(loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")){
                        firstNameInput.setText(loginData.getData().getUser().getApp_user_firstname());
                        lastNameInput.setText(loginData.getData().getUser().getApp_user_lastname());
                        emailInput.setText(loginData.getData().getUser().getApp_user_email());
                        phoneInput.setText(loginData.getData().getUser().getApp_user_mobileno());
                        cityInput.setText(loginData.getData().getUser().getCity_name());
                    }else{
                        firstNameInput.setText("");
                        lastNameInput.setText("");
                        emailInput.setText("");
                        phoneInput.setText("");
                        cityInput.setText("");
                    }
                }else{
                    // Without a user object the inputs are cleared; when getData() returns null no
                    // branch runs and the inputs keep their layout contents.
                    firstNameInput.setText("");
                    lastNameInput.setText("");
                    emailInput.setText("");
                    phoneInput.setText("");
                    cityInput.setText("");
                }
            }
        }

        mTextViewSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*check internet connection*/
                if (!commonHelper.check_Internet(getActivity())) {
                    // Offline taps stop here, before any input is read or checked.
                    Snackbar.with(mainActivity6).text(mGetLanguage.getCheckinternet()).show(mainActivity6);
                    return;
                }
                /*for submitting*/
                lastName=lastNameInput.getText().toString().trim();
                city =cityInput.getText().toString().trim();
                phone =phoneInput.getText().toString().trim();
                email =emailInput.getText().toString().trim();
                message =suggestionInput.getText().toString().trim();
                firstName=firstNameInput.getText().toString().trim();
                // The first failing check shows its message and stops, so the order is first name,
                // last name, email presence, email format, phone presence, phone format, phone
                // length, city, message.
                if(firstName.equalsIgnoreCase("")){
                    Snackbar.with(mainActivity6).text(mGetLanguage.getEnterfirstname()).show(mainActivity6);
                }else if(lastName.equalsIgnoreCase("")){
                    Snackbar.with(mainActivity6).text(mGetLanguage.getEnterlastname()).show(mainActivity6);
                }else if(email.equalsIgnoreCase("")){
                    Snackbar.with(mainActivity6).text(mGetLanguage.getEnteremail()).show(mainActivity6);
                }else if (!validateEmail()) {
                    return;
                }else if(phone.equalsIgnoreCase("")){
                    Snackbar.with(mainActivity6).text(mGetLanguage.getEnterphoneno()).show(mainActivity6);
                }else if(!commonHelper.checkPhoneNumber(phone)){
                    Snackbar.with(mainActivity6).text(mGetLanguage.getEntervalidmobilenumber()).show(mainActivity6);
                }else if(phone.length()<10){
                    Snackbar.with(mainActivity6).text(mGetLanguage.getEntervalidmobilenumber()).show(mainActivity6);
                }else if(city.equalsIgnoreCase("")){
                    Snackbar.with(mainActivity6).text(mGetLanguage.getEntercityname()).show(mainActivity6);
                }else if(message.equalsIgnoreCase("")){
                    Snackbar.with(mainActivity6).text(mGetLanguage.getPleaseentermessage()).show(mainActivity6);
                }else{
                    // Starts the task only after every check passed, so the fields hold validated
                    // values.
                    new SubmitFormProcess().execute();
                }
            }
        });
        return fragmentView;
    }
    /*--------submitting form query-------*/
    public class SubmitFormProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // The dialog is shown before the network call so it covers the whole request.
            progressDialog = new TransparentProgressDialog(mainActivity6, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            FetchSubmitFormService fetchSubmitForm=new FetchSubmitFormService();
            // All three calls hit the same URL with the same form and product fields; they differ
            // only in the user id argument.
            if(loginData!=null && loginData.getData()!=null && loginData.getData().getUser()!=null){
                // Only an active user's id is sent; an inactive user and a missing login are both
                // sent as "".
                if(loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")){
                    serverResponse=fetchSubmitForm.fetchSubmitForm(mainActivity6,AllURL.NEW_CRM1_URL+ Tags.SubmitFormInquiryWebservice,
                            firstName,lastName,email,city,phone,message,
                            loginData.getData().getUser().getQes_app_user_id(),productId,productSku,productName
                    );
                }else{
                    serverResponse=fetchSubmitForm.fetchSubmitForm(mainActivity6,AllURL.NEW_CRM1_URL+ Tags.SubmitFormInquiryWebservice,
                            firstName,lastName,email,city,phone,message,"",
                            productId,productSku,productName
                    );
                }
            }else{
                serverResponse=fetchSubmitForm.fetchSubmitForm(mainActivity6,AllURL.NEW_CRM1_URL+ Tags.SubmitFormInquiryWebservice,
                        firstName,lastName,email,city,phone,message,"",
                        productId,productSku,productName
                );
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // When the fragment has been detached during the request, the dialog, messages and
            // back navigation are all skipped.
            if(isAdded()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();

                }
                /*check internet connection*/
                if (!commonHelper.check_Internet(mainActivity6)) {
                    // Connectivity is checked again after the call; when offline, the connection
                    // message is shown instead of the server's message.
                    Snackbar.with(mainActivity6).text(mGetLanguage.getCheckinternet()).show(mainActivity6);
                    return;
                }

                // A null reply shows nothing; the dialog has already been dismissed above.
                if (serverResponse != null) {
                    Utility.debugger("jvs mServerResponseVO status...." + serverResponse.getStatus());
                    Utility.debugger("jvs mServerResponseVO msgggg...." + serverResponse.getMsg());
                    // Status "1" counts as success; any other status shows the server's message
                    // and keeps the form open with its inputs.
                    if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity6).text(serverResponse.getMsg()).show(mainActivity6);
                        // Going back closes this form after a successful submission.
                        mainActivity6.onBackPressed();
                    } else {
                        Snackbar.with(mainActivity6).text(serverResponse.getMsg()).show(mainActivity6);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so returning to this form brings back the activity's toolbar
        // views.
        onResumedata();
    }
    public void onResumedata(){
        // Each activity view is null-checked on its own, so any one of them may be missing without
        // stopping the others from being shown.
        if(mainActivity6.mRelativeLayoutOptions!=null){
            mainActivity6.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if(mainActivity6.mImageViewSearch!=null){
            mainActivity6.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if(mainActivity6.toolbar!=null){
            mainActivity6.toolbar.setVisibility(View.VISIBLE);
        }
    }
}
