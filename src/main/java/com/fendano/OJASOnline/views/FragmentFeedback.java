/*
 * Builds a feedback screen that fills in the user's name and email from stored login data. It then
 * fetches a form definition from the server and turns each entry into either a free-text field or
 * a row of tappable option images. A loader task writes the response into fragment fields, and the
 * loader callback reads them on the UI thread to build the views. Tapping an image highlights it
 * within its row and records its value under the field's key in selectedValues. Submitting
 * validates the fixed fields and runs an AsyncTask that posts them together with the dynamic field
 * keys, their edit texts and the selected option values.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.FeedbackFormService;
import com.fendano.OJASOnline.comman.services.webservice.FetchContactInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.ui.ActionEditText;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.FeedBackFormOptionsVO;
import com.fendano.OJASOnline.vos.FeedbackFormVO;
import com.fendano.OJASOnline.vos.ServerFeedbackResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentFeedback extends NonCartFragment 
{
	public View fragmentView=null;
	private LinearLayout lnr_RatingDynamic;
	public TextView mTextViewSubmit;
	PostParseGet postParser;
	ActionEditText suggestionEdit;
	CommonHelper commonHelper;
	EditText userNameEdit, emailEdit;
	ServerResponseVO serverResponse;
	TransparentProgressDialog progressDialog;
	TextInputLayout emailLayout, nameLayout, messageLayout;
	/**
	 * Trimmed copies of the three fixed inputs, captured by the submit click just before
	 * ContactUsProcess reads them on its background thread.
	 */
	String userName = "", userEmail = "", userMessage = "";
	MainActivity mActivity;
	public GetLanguageData.GetLanguage mGetLanguage;
	GetLoginData loginData;
	/**
	 * Written by FeedBackFormData on the loader's worker thread and read in onLoadFinished, where
	 * its status gates all view building.
	 */
	ServerFeedbackResponseVO feedbackFormResponse;
	ArrayList<FeedbackFormVO> feedbackFormItems;

	private LinearLayout lnr_Dynamic;
	/**
	 * Parallel to fieldKeys: the edit text at index i holds the answer for the key at index i,
	 * since both are appended in the same step for each text entry.
	 */
	List<EditText> dynamicEditTexts;
	List<String> fieldKeys;

	/**
	 * Id range [optionStartId, optionEndId) of the option images in the row last tapped,
	 * recomputed on every tap before DeselectButtons walks it.
	 */
	int optionStartId, optionEndId;

	/**
	 * Maps each option field's key to its chosen value; each key starts at "0" when its row is
	 * built and is overwritten on tap.
	 */
	HashMap<String, String> selectedValues = new HashMap<>();
	
	public static FragmentFeedback newInstance() 
	{
		return new FragmentFeedback();
	}
	
	@Override
	public void onCreate(Bundle paramBundle) 
	{
		super.onCreate(paramBundle);

		// mActivity is cast here and used by every later step, so this fragment must be hosted by
		// MainActivity.
		mActivity = (MainActivity) getActivity();
		postParser = new PostParseGet(mActivity);
		commonHelper = new CommonHelper();
		serverResponse = new ServerResponseVO();
		loginData = new GetLoginData();
		mGetLanguage = new GetLanguageData.GetLanguage();
		feedbackFormItems = new ArrayList<>();
		dynamicEditTexts = new ArrayList<>();
		fieldKeys = new ArrayList<>();
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutInflater,ViewGroup container, Bundle paramBundle) 
	{
		fragmentView = layoutInflater.inflate(R.layout.fragment_contact_us,container, false);

		// Language data must be loaded before the hints and button text below, which all read from
		// it.
		mGetLanguage = postParser.getLangDataObj(mActivity);

		RelativeLayout relativeLayoutTop=(RelativeLayout)fragmentView.findViewById(R.id.fragment_contact_us_relative_top);

		lnr_Dynamic =(LinearLayout) fragmentView.findViewById(R.id.edt_Dynamic);
		lnr_RatingDynamic =(LinearLayout) fragmentView.findViewById(R.id.lnr_Rating);
		
		emailLayout=(TextInputLayout)fragmentView.findViewById(R.id.fragment_contact_us_input_layout_email);
		emailLayout.setHint(mGetLanguage.getEmailmadatory());


		nameLayout=(TextInputLayout)fragmentView.findViewById(R.id.fragment_contact_us_input_layout_name);
		nameLayout.setHint(mGetLanguage.getNamemadatory());


		messageLayout=(TextInputLayout)fragmentView.findViewById(R.id.fragment_contact_us_input_layout_message);
		messageLayout.setHint(mGetLanguage.getWriteamessage());



		userNameEdit=(EditText) fragmentView.findViewById(R.id.fragment_contact_us_edittext_user_name);


		emailEdit=(EditText) fragmentView.findViewById(R.id.fragment_contact_us_edittext_user_email);


		suggestionEdit=(ActionEditText) fragmentView.findViewById(R.id.fragment_contact_us_edittext_suggestion);
		mTextViewSubmit=(TextView)fragmentView.findViewById(R.id.fragment_contact_us_textview_submit);

		mTextViewSubmit.setText(mGetLanguage.getSubmit());



		loginData = postParser.getUserDataObj(mActivity);		
		// Prefill happens only for an active user (is_active "1"); otherwise both fields are
		// cleared, and with no stored user they keep the layout's contents.
		if(loginData !=null && loginData.getData() !=null && loginData.getData().getUser()!=null)
		{
			if(loginData.getData().getUser().getIs_active().equalsIgnoreCase("1"))
			{
				userNameEdit.setText(loginData.getData().getUser().getApp_user_firstname()+" "+loginData.getData().getUser().getApp_user_lastname());
				emailEdit.setText(loginData.getData().getUser().getApp_user_email());
			}
			else
			{
				userNameEdit.setText("");
				emailEdit.setText("");
			}

		}
		mTextViewSubmit.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// Checks run in order and stop at the first failure: connectivity, empty name,
				// empty email, email format, empty message; the request starts only when all pass.
				if(!commonHelper.check_Internet(getActivity()))
				{
					Snackbar
							.with(mActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mActivity);

					return;
				}
				userEmail =emailEdit.getText().toString().trim();
				userMessage=suggestionEdit.getText().toString().trim();
				userName=userNameEdit.getText().toString().trim();

				if(userName.equalsIgnoreCase(""))
				{
					Snackbar
							.with(mActivity)
							.text(mGetLanguage.getEntername())
							.show(mActivity);
				}else if(userEmail.equalsIgnoreCase("")){

					Snackbar
							.with(mActivity)
							.text(mGetLanguage.getEnteremail())
							.show(mActivity);

				}else if(!validateEmail()){

					// validateEmail has already shown its own error on the email field, so no
					// snackbar is shown here.
					return;

				}else if(userMessage.equalsIgnoreCase("")){

					Snackbar
							.with(mActivity)
							.text(mGetLanguage.getPleaseentermessage())
							.show(mActivity);

				}else{
					new ContactUsProcess().execute();
				}
			}
		});
		ClickGuard.guard(mTextViewSubmit);

		// Starts the form fetch each time the view is created; restartLoader reuses loader id 0.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				getFeedBackFormData();

			}
		});


		return fragmentView;
	}


	/**
	 * Forces the soft keyboard visible only if the view actually took focus.
	 */
	private void requestFocus(View view) {
		if (view.requestFocus()) {
			mActivity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
	/**
	 * Returns false and marks the email layout with an error when the field is empty or fails
	 * commonHelper.isValidEmail; on success it disables the error state so an earlier message does
	 * not linger.
	 */
	private boolean validateEmail() {

		String email = emailEdit.getText().toString().trim();
		if (email.isEmpty() || !commonHelper.isValidEmail(email)) {
			emailLayout.setError(mGetLanguage.getEntervalidname());
			requestFocus(emailEdit);
			commonHelper.hideKeyboard(mActivity);

			return false;
		} else {
			emailLayout.setErrorEnabled(false);
		}

		return true;
	}
	@Override
	public void setDrawerStatus() 
	{
		mActivity.enableDrawer();
	}
	

	/**
	 * Sends the contact form: onPreExecute shows a progress dialog, doInBackground posts the fixed
	 * fields, the user id and all dynamic answers, and onPostExecute reports the server message.
	 */
	public class ContactUsProcess extends AsyncTask<Void, Void, Void> {
	

	@Override
	protected Void doInBackground(Void... params) {

		FetchContactInfoService service = new FetchContactInfoService();
		// Without a stored user the id is sent as an empty string.
		String userId = (loginData != null && loginData.getData() != null && loginData.getData().getUser() != null)
				? loginData.getData().getUser().getQes_app_user_id() : "";
		serverResponse =service.fetchContactUsInformation(mActivity,AllURL.NEW_CRM1_URL+ Tags.ContactUsWebservice,userName, userEmail, userMessage, userId,fieldKeys,dynamicEditTexts,selectedValues );
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		// Skips all UI work if the fragment was detached while the request ran.
		if (FragmentFeedback.this.isAdded()) {
            if(progressDialog!=null){
                progressDialog.dismiss();
            }

			// Connectivity is checked again after the request; if it is gone, the response is not
			// reported.
			if(!commonHelper.check_Internet(mActivity))
			{
				Snackbar
						.with(mActivity)
						.text(mGetLanguage.getCheckinternet())
						.show(mActivity);

				return;		
            }
            
            if (serverResponse!=null){
                Utility.debugger("jvs mServerResponseVO status...."+serverResponse.getStatus());
                Utility.debugger("jvs mServerResponseVO msgggg...." + serverResponse.getMsg());

                // Status "1" means success: the message is shown and the screen is popped back;
                // any other status only shows the message.
                if(serverResponse.getStatus().equalsIgnoreCase("1")){
                    Snackbar
                            .with(mActivity)
                            .text(serverResponse.getMsg())
                            .show(mActivity);

                    mActivity.onBackPressed();

                }else{
                    Snackbar
                            .with(mActivity)
                            .text(serverResponse.getMsg())
                            .show(mActivity);

                }
            }
		}
		
		super.onPostExecute(result);
	}
	
	@Override
	protected void onPreExecute() {

        progressDialog = new TransparentProgressDialog(mActivity, 0, false);
        progressDialog
                .show();

        super.onPreExecute();
    }
}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		onResumeData();
	}
	
	/**
	 * Makes the activity's options bar, search icon and toolbar visible, skipping any that are
	 * null.
	 */
	public void onResumeData()
	{	
		if(mActivity.mRelativeLayoutOptions!=null)
		{
				mActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}
		if(mActivity.mImageViewSearch!=null)
		{
				mActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		}
		if(mActivity.toolbar!=null)
			mActivity.toolbar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause() 
	{
		super.onPause();
	}

	@Override
	public void doWork() 
	{
		super.doWork();
		onResumeData();
	}

	/**
	 * Walks every id in the current row's range: the tapped id gets the bordered background and
	 * its value is stored under key, and all others get the transparent background. Example: for
	 * range 800..804, a tap on 802 highlights 802 and clears 800, 801, 803 and 804.
	 */
	public void DeselectButtons(int btntag, String key, String value) {
		for (int id = optionStartId; id < optionEndId; id++) {
			if (btntag == id) {
				getActivity().findViewById(id).setBackgroundResource(R.drawable.img_feedback_border);
				selectedValues.put(key, value);
			} else {
				getActivity().findViewById(id).setBackgroundResource(
						R.drawable.feedback_transperant);
			}
		}
	}

	/**
	 * Click handler for one option image, carrying its index in the row, its view id, the field
	 * key and the option value.
	 */
	class ImageClickLIstener implements View.OnClickListener {

		int position = 0, viewId = 0;
		String key = "";
		String value = "";

		ImageClickLIstener(int position, int viewId, String key, String value) {
			this.position = position;
			this.viewId = viewId;
			this.key = key;
			this.value = value;
		}

		@Override
		public void onClick(View view) {
			Log.v("log_tag", "Click " + position + " ID --> "+viewId+" Value Click ==>  "+ key);

			// Derive the id of the first image in this row from the clicked option's position
			if (position == 0) {
				optionStartId = viewId;
			} else if (position == 1) {
				optionStartId = viewId - 1;
			} else if (position == 2) {
				optionStartId = viewId - 2;
			} else if (position == 3) {
				optionStartId = viewId - 3;
			} else if (position == 4) {
				optionStartId = viewId - 4;
			}

			// The row ends after the last option image found inside the clicked image's row
			ViewGroup row = (ViewGroup) view.getParent();
			// Ids in a row are consecutive because tagId increments per image. For example, a tap
			// at position 2 with id 802 gives start 800, and the scan stops at 805, the first id
			// this row lacks. The next row's ids also continue from 805, but they are never
			// included because the search is limited to the tapped row.
			optionEndId = optionStartId;
			while (row.findViewById(optionEndId) != null) {
				optionEndId++;
			}

			DeselectButtons(viewId, key, value);

		}
	}

	public void getFeedBackFormData() {

		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor >() {

			@Override
			public Loader<TaskExecutor > onCreateLoader(int arg0, Bundle args) {
				FeedBackFormData FeedBackFormData = new FeedBackFormData(mActivity, null);

				return new LoaderTask<>(mActivity, FeedBackFormData);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor > arg0, TaskExecutor  arg1) {
				if (!isAdded()) 
				{
					return;
				}

				// The loader is destroyed as soon as its result arrives; the data lives in the
				// fragment fields, not in the returned TaskExecutor.
				getLoaderManager().destroyLoader(0);
				// Error flags are read from postParser, and the form is built only if neither is
				// set.
				if (postParser.isNetError) {
					Snackbar
							.with(mActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mActivity);
				} else if (postParser.isOtherError) {
					Snackbar
							.with(mActivity)
							.text(mGetLanguage.getNotabletocommunicatewithserver())
							.show(mActivity);
				} else {

					if (feedbackFormResponse != null && feedbackFormResponse.getStr_Status() != null
							&& feedbackFormResponse.getStr_Status().equalsIgnoreCase("1")) {

						// Option image ids start at 800 and keep counting across all option rows
						// of one load, so no two option images share an id.
						int tagId = 800;

						for (int a = 0; a < feedbackFormItems.size(); a++) {
							// A Text_Or_Options value of "0" means a free-text entry; any other
							// value builds an image row.
							if (feedbackFormItems.get(a).getStr_Text_Or_Options().equalsIgnoreCase("0")) {
								EditText dynamicEditText = new EditText(getActivity());
								TextInputLayout textInputLayout = new TextInputLayout(getActivity());
								textInputLayout.setLayoutParams(
										new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
								LinearLayout.LayoutParams layoutParams =
										new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								dynamicEditText.setLayoutParams(layoutParams);
								dynamicEditText.setTextSize(12);
								dynamicEditText.setTextColor(getResources().getColor(R.color.black));
								dynamicEditText.setHint(feedbackFormItems.get(a).getFieldName());
								dynamicEditText.setHintTextColor(getResources().getColor(R.color.blue_color));
								lnr_Dynamic.setPadding(13, 13, 13, 13);
								// The key and its edit text are appended in the same iteration,
								// keeping fieldKeys and dynamicEditTexts aligned by index.
								fieldKeys.add(feedbackFormItems.get(a).getKey());
								textInputLayout.addView(dynamicEditText, layoutParams);
								dynamicEditTexts.add(dynamicEditText);

								if (lnr_Dynamic != null) {
									lnr_Dynamic.addView(textInputLayout);
								}
							} else {
								LayoutInflater inflater = (LayoutInflater) getActivity()
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								View view = inflater.inflate(R.layout.custom_feedback_form, null);

								TextView txtTitle = (TextView) view.findViewById(R.id.txt_Title);
								LinearLayout lnrImageDisplay = (LinearLayout) view.findViewById(R.id.lnr_ImageDisplay);
								txtTitle.setText(feedbackFormItems.get(a).getFieldName());

								CommonClass commonClass=new CommonClass();
								int deviceWidth = commonClass.DeviceWidth(getActivity());
								// Square image size is the device width split evenly across the
								// options, minus 20; e.g. a width of 1080 with 5 options gives
								// 1080 / 5 - 20 = 196.
								int maxImageWidth = (deviceWidth / feedbackFormItems.get(a).getOptions().size()) - 20;
								// Each option field starts with the value "0", so it is sent even
								// if the user never taps an image.
								selectedValues.put(feedbackFormItems.get(a).getKey(), "0");
									for (int i = 0; i < feedbackFormItems.get(a).getOptions().size(); i++) {

									String img = ((FeedBackFormOptionsVO) feedbackFormItems.get(a).getOptions().get(i)).getImageURL();
									ImageView imageView = new ImageView(getActivity());
									imageView.setId(tagId++);

									LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxImageWidth,
											maxImageWidth);
									// A failed Glide request is only logged; the image view is
									// still added and keeps its click listener.
									try
									{
										Glide
												.with(getActivity())
												.load(img)
												.placeholder(R.drawable.bg_placeholder)
												.into(imageView);

									}catch (Exception e)
									{
										e.printStackTrace();
										Log.v("log_tag", "Error got "+e.getMessage());
									}

									// Position i is the image's index in its row, which
									// ImageClickLIstener subtracts from the id to find the row's
									// first id.
									imageView.setOnClickListener(new ImageClickLIstener(i, imageView.getId(),
											feedbackFormItems.get(a).getKey(),
											((FeedBackFormOptionsVO) feedbackFormItems.get(a).getOptions().get(i)).getValue()));

									imageView.setLayoutParams(layoutParams);

									lnrImageDisplay.addView(imageView);

								}

								lnr_RatingDynamic.addView(view);

							}

						}

					}

				}

			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor > arg0) {

			}
		});

	}

	/**
	 * Loader work that fetches the form and, on any status other than "0", replaces
	 * feedbackFormItems with the response data. It returns null, so its result reaches the
	 * callback only through the fragment fields.
	 */
	public class FeedBackFormData extends TaskExecutor {

		protected FeedBackFormData(Context context, Bundle args) {
			super(context, args);
		}

		@Override
		protected Object executeTask() {
			String methodName = Tags.GetFeedbackForm;

			FeedbackFormService feedbackService = new FeedbackFormService();

			try {

				feedbackFormResponse = feedbackService.FetchFeedbackForm(getActivity(), AllURL.NEW_CRM1_URL + methodName);
				if (feedbackFormResponse != null && feedbackFormResponse.getStr_Status() != null 
						&& !feedbackFormResponse.getStr_Status().equalsIgnoreCase("0")) {
					feedbackFormItems.clear();
					feedbackFormItems.addAll((ArrayList) feedbackFormResponse.getData()); 
				}
			} catch (Exception e) {

				// On an exception the assignment above never completes, so feedbackFormResponse
				// and the items keep their earlier values.
				e.printStackTrace();
			}

			return null;
		}
	}

}
