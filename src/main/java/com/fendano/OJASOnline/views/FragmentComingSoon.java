/*
 * Inflates test_layout and defines two web helpers. The first is a JavaScript bridge that logs the
 * HTML a page passes to it. The second is a WebViewClient that, when a page finishes loading,
 * writes the device id, Tags.AppDeviceType and Tags.mStringGCMID into form fields of that page.
 * The device id is the ANDROID_ID read in onCreateView, so the view must be created before a page
 * finishes loading.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

public class FragmentComingSoon extends NonCartFragment {

	private View fragmentView = null;

	MainActivity mainActivity3;
	private String mStringAndroidId = "";

	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Receiving MainActivity Context
		mainActivity3 = ((MainActivity) getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		fragmentView = inflater.inflate(R.layout.test_layout, container, false);
		// Kept in a field so that onPageFinished can write it into the page.
		mStringAndroidId = Settings.Secure.getString(mainActivity3.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return fragmentView;

	}

	@Override
	public void onResume() {

		super.onResume();
	}

	public void onResumeData() {

	}

	public class WebAppInterface {

		@JavascriptInterface
		public void processHTML(String html) {

			Utility.debugger("jvs get toast..." + html);
		}

	}

	public WebViewClient webViewClient = new WebViewClient() {

		@Override
		public void onPageFinished(WebView view, String url) {
			// The script sets the value of the elements with ids api_device_id, api_device_type
			// and api_device_token on the loaded page.
			Utility.debugger("jvs url " + url);

			// Fill the device fields of the loaded page
			view.loadUrl("javascript:document.getElementById('api_device_id').value='"
					+ mStringAndroidId
					+ "';document.getElementById('api_device_type').value='"
					+ Tags.AppDeviceType
					+ "';document.getElementById('api_device_token').value='"
					+ Tags.mStringGCMID + "'");
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			Utility.debugger("jvs shouldOverrideUrlLoading");
			// Each link is loaded into this same WebView before false is returned.
			view.loadUrl(url);
			return false;
		}

	};

}
