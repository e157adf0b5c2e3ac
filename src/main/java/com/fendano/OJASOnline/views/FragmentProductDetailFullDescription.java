/*
 * Shows an HTML text taken from the fragment arguments in a WebView, under an optional title, and
 * makes the activity's toolbar and options bar visible. The arguments are read once in onCreate
 * and the views are filled in onCreateView. Both onResume and doWork reapply the bar visibility,
 * so the bars come back whenever this screen is shown again.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;

/*
 * The full description of a product (FragmentProductDetails) or the content of an about page
 * (FragmentAboutNewPage, MainActivity drawer): an HTML text from the arguments, under the app name key
 */
public class FragmentProductDetailFullDescription extends NonCartFragment {

	private View fragmentView = null;
	private MainActivity mainActivity;
	Bundle arguments;
	private WebView mWebView;
	private TextView mTextViewTitle;
	private String mStringDescription = "";
	private String mStringTitle = "";

	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for onResumeData, which uses it without a null check, so onCreate must run before
		// onResume or doWork.
		mainActivity = (MainActivity) getActivity();
		arguments = getArguments();
		if (arguments != null) {
			// A missing key leaves the description empty, and the WebView then loads an empty
			// page.
			mStringDescription = arguments.getString(getString(R.string.app_name), "");
			// only the product details names a title (the product's name)
			mStringTitle = arguments.getString(Tags.TITLE_INTENT, "");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_product_detail_full_description, container, false);
		mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_product_detail_full_description_textview_title);
		mWebView = (WebView) fragmentView.findViewById(R.id.fragment_product_detail_full_description_webview);

		// An empty title hides the TextView with GONE, so it takes no room in the layout.
		if (mStringTitle.equalsIgnoreCase("")) {
			mTextViewTitle.setVisibility(View.GONE);
		} else {
			mTextViewTitle.setText(mStringTitle);
		}
		// The HTML is passed inline with a null base URL rather than loaded from an address, and
		// its MIME type and encoding are fixed here.
		mWebView.loadDataWithBaseURL(null, mStringDescription, "text/html", "UTF-8", null);
		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		onResumeData();
	}

	public void onResumeData() {
		if (mainActivity.mRelativeLayoutOptions != null) {
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}
		if (mainActivity.toolbar != null) {
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}
	}
}
