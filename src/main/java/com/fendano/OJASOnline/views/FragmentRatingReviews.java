/*
 * Collects a star rating, a title and a message for one ordered product and sends them through
 * AddReviewService. onCreate takes the order item from the arguments, and onCreateView binds the
 * localized labels and wires the listeners. The submit button checks connectivity, then the
 * rating, then the title, then the message, and only then starts AddReviewProcess. The task shows
 * a progress dialog, posts the review on a background thread, and on success shows the server
 * message and navigates back. The rating, title and message fields are written on the UI thread
 * before the task starts, and the background step reads them.
 */
package com.fendano.OJASOnline.views;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.AddReviewService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.ActionEditText;
import com.fendano.OJASOnline.comman.utils.ui.KeyboardUtils;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

/**
 * FragmentRatingReviews rating and reviews to the products
 */

public class FragmentRatingReviews extends NonCartFragment {
    /**
     * Cast once in onCreate, so the host activity must be a MainActivity. It supplies the
     * services, the snackbars and the toolbar views toggled in onResumeData.
     */
    MainActivity mainActivity4;
    GetLoginData loginData;
    /**
     * Starts as an empty item and is replaced by the parcel from the arguments when a bundle is
     * present.
     */
    GetOrderDetailsData.ItemList orderItem;
    EditText reviewTitleEditText;
    ActionEditText reviewEditText;
    TextInputLayout titleInputLayout, messageInputLayout;
    RatingBar ratingBar;
    PostParseGet postParseGet;
    CommonHelper commonHelper;
    Bundle arguments;
    TransparentProgressDialog progressDialog;
    /**
     * Written by doInBackground and read by onPostExecute, which AsyncTask runs afterwards on the
     * UI thread. If it stays null, no result message is shown.
     */
    ServerResponseVO reviewResponse;
    //Data
    private GetLanguageData.GetLanguage mGetLanguage;
    //UI
    private TextView mTextViewProductName, mTextViewSubmit;
    private View fragmentView = null;
    /**
     * Holds String.valueOf of the bar's float, for example "4.0" or "3.5". It stays empty until a
     * touch-driven change is recorded.
     */
    String rating = "";
    String reviewMessage = "";
    String reviewTitle = "";
    /**
     * Set when a finger lifts from the bar and cleared once the next change is stored. Changes
     * reported while it is false leave the rating field unchanged.
     */
    boolean ratingTouched = false;


    /**
     * Made visible while the soft keyboard is open and hidden when it closes.
     */
    View keyboardSpacerView;

    //fragment newInstance method

    public static FragmentRatingReviews newInstance() {
        // Sets no arguments, so the caller must attach a bundle with the order item before the
        // fragment is added.
        return new FragmentRatingReviews();
    }

    /**
     * Re-applies the toolbar and options visibility after the base class work, the same as
     * onResume does.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mainActivity4 = (MainActivity) getActivity();
        commonHelper = new CommonHelper();
        postParseGet = new PostParseGet(mainActivity4);
        loginData = new GetLoginData();
        orderItem = new GetOrderDetailsData.ItemList();
        arguments = getArguments();
        mGetLanguage = new GetLanguageData.GetLanguage();
        if (arguments != null) {
            // The parcel is looked up under the app name string resource, so the sender must use
            // that same key.
            orderItem = arguments.getParcelable(getString(R.string.app_name));
            Utility.debugger("jvs product id...." + orderItem.getProduct_id());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //specify the fragment Layout
        fragmentView = inflater.inflate(R.layout.fragment_rating_reviews, container, false);
        //Data
        mGetLanguage = postParseGet.getLangDataObj(mainActivity4);
        //find all views by id
        reviewTitleEditText = (EditText) fragmentView.findViewById(R.id.fragment_rating_reviews_edittext_review_title);
        reviewEditText = (ActionEditText) fragmentView.findViewById(R.id.fragment_rating_reviews_edittext_review);

        titleInputLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_rating_reviews_input_layout_title);
        titleInputLayout.setHint(mGetLanguage.getTitle());
        messageInputLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_rating_reviews_input_layout_message);
        messageInputLayout.setHint(mGetLanguage.getWriteamessage());
        keyboardSpacerView = (View) fragmentView.findViewById(R.id.fragment_rating_reviews_viewlast);
        //TextView
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());

        //TextView
        mTextViewProductName = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_textview_how_you_rate);
        ratingBar = (RatingBar) fragmentView.findViewById(R.id.fragment_rating_reviews_ratingbar);
        // The stored user is read here; doInBackground later takes the user id, email, first name
        // and last name from it.
        loginData = postParseGet.getUserDataObj(mainActivity4);

        if (orderItem != null) {
            // Swaps the literal "%1$s" in the localized prompt for the product name, formatted
            // through the dynamic_val resource.
            mTextViewProductName.setText(mGetLanguage.getHowwouldyourate().replace("%1$s", getString(R.string.dynamic_val, orderItem.getName())));
        }
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the RatingBar still handle the event, so the stars keep
                // moving; the release only arms the flag.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ratingTouched = true;
                }
                return false;
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rat, boolean fromUser) {
                // Only a change that arrives while the flag is armed is stored, and the flag is
                // then disarmed.
                if (ratingTouched) {
                    rating = String.valueOf(rat);
                    ratingTouched = false;
                }
            }
        });
        mTextViewSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Connectivity is checked before any input is read, so an offline tap only shows
                // the internet message.
                if (!commonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity4)
                            .text(mGetLanguage.getCheckinternet())
                            .show(mainActivity4);
                    return;
                }

                reviewMessage = reviewEditText.getText().toString().trim();
                reviewTitle = reviewTitleEditText.getText().toString().trim();

                // "0.0" is what String.valueOf gives for zero stars, so clearing the bar also
                // counts as no rating. Only the first failing check shows a message.
                if (rating.equalsIgnoreCase("") || rating.equalsIgnoreCase("0.0")) {
                    Snackbar.with(mainActivity4)
                            .text(mGetLanguage.getPleasegiverating())
                            .show(mainActivity4);

                } else if (reviewTitle.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity4)
                            .text(mGetLanguage.getPleaseentertitle())
                            .show(mainActivity4);

                } else if (reviewMessage.equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity4)
                            .text(mGetLanguage.getPleaseentermessage())
                            .show(mainActivity4);

                } else {
                    // Each valid tap starts a new task instance, since an AsyncTask can execute
                    // only once.
                    new AddReviewProcess().execute();

                }
            }
        });
        //to handle the keyboard events
        KeyboardUtils.addKeyboardToggleListener(mainActivity4, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                // The spacer follows the keyboard state, taking up space only while the keyboard
                // is shown.
                if (isVisible) {
                    keyboardSpacerView.setVisibility(View.VISIBLE);
                } else {
                    keyboardSpacerView.setVisibility(View.GONE);
                }
            }
        });
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();

    }

    /**
     * <h>onResumeData</h>
     * <p>
     * Method to handle resume data
     * </p>
     *
     */
    public void onResumeData() {
        // Each activity view is null-checked on its own, so missing views are skipped rather than
        // failing.
        if (mainActivity4.mRelativeLayoutOptions != null)
            mainActivity4.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity4.mImageViewSearch != null)
            mainActivity4.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity4.toolbar != null)
            mainActivity4.toolbar.setVisibility(View.VISIBLE);
    }

    public class AddReviewProcess extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            AddReviewService addReviewService = new AddReviewService();
            // The regex "[.0]+$" strips trailing dots and zeros, so "4.0" is sent as "4" and "3.5"
            // is sent unchanged. The name is first name, one space, then last name.
            reviewResponse = addReviewService.addReview(mainActivity4, orderItem.getProduct_id(),
                    loginData.getData().getUser().getQes_app_user_id(), loginData.getData().getUser().getApp_user_email(),
                    loginData.getData().getUser().getApp_user_firstname() + " " + loginData.getData().getUser().getApp_user_lastname(),
                    rating.replaceAll("[.0]+$", ""), reviewTitle, reviewMessage, orderItem.getProduct_type());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // The fragment may have been removed while the request ran. In that case the dialog,
            // the snackbars and back navigation are all skipped.
            if (isAdded()) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                // Connectivity is checked again after the request; when offline, the internet
                // message replaces any server reply.
                if (!commonHelper.check_Internet(mainActivity4)) {
                    Snackbar.with(mainActivity4)
                            .text(mGetLanguage.getCheckinternet())
                            .show(mainActivity4);
                    return;
                }
                if (reviewResponse != null) {
                    Utility.debugger("jvs AddReviewProcess status...." + reviewResponse.getStatus());
                    Utility.debugger("jvs AddReviewProcess msgggg...." + reviewResponse.getMsg());
                    // A status of "1" means success: the server message is shown and the screen is
                    // popped. Any other status shows the message and keeps the form for another
                    // try.
                    if (reviewResponse.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity4)
                                .text(reviewResponse.getMsg())
                                .show(mainActivity4);
                        mainActivity4.onBackPressed();
                    } else {
                        Snackbar.with(mainActivity4)
                                .text(reviewResponse.getMsg())
                                .show(mainActivity4);
                    }
                }
            }
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            // The dialog is created on the UI thread before the background work starts. It is
            // dismissed in onPostExecute only while the fragment is still added.
            progressDialog = new TransparentProgressDialog(mainActivity4, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }
    }


}
