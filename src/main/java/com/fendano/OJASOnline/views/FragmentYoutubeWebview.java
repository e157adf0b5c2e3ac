/*
 * Loads the URL stored under the app-name string key into a WebView with JavaScript and DOM
 * storage on, and keeps every link inside that same WebView. A WebChromeClient is set, and the
 * WebView is paused and resumed along with the fragment. The URL is read in onCreate, before
 * onCreateView loads it. Both doWork and onResume end in onResumeData, which shows the toolbar.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

/*
 * A web page inside the app: the store's social links and YouTube (MainActivity drawer) and the about
 * pages that are external links (FragmentAboutNewPage); the URL comes under the app name key
 */
public class FragmentYoutubeWebview extends NonCartFragment {

	private View fragmentView = null;
	private MainActivity mainActivity;
	Bundle arguments;
	WebView webView;
	ProgressBar progressBar;
	String url = "";

	@Override
	public void doWork() {
		// NonCartFragment's doWork also makes the options bar visible.
		super.doWork();
		onResumeData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		arguments = getArguments();
		if (arguments != null) {
			// The key is the app_name resource string, so a sender must put the URL under that
			// same string. A missing key gives an empty string.
			url = arguments.getString(getString(R.string.app_name), "");
			Utility.debugger("jvs youtube webview url......" + url);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_youtube_webview, container, false);
		progressBar = (ProgressBar) fragmentView.findViewById(R.id.fragment_youtube_webview_progressbar);
		webView = (WebView) fragmentView.findViewById(R.id.fragment_youtube_webview_webview);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		// The field initializer below runs when the fragment is constructed, so webViewClient is
		// already set at this point.
		webView.setWebViewClient(webViewClient);
		webView.loadUrl(url);
		return fragmentView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// stops a playing video when the page is left
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
		onResumeData();
	}

	public void onResumeData() {
		if (mainActivity.toolbar != null) {
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}
	}

	public WebViewClient webViewClient = new WebViewClient() {

		@Override
		public void onPageFinished(WebView view, String url) {
			// This runs after every finished page load, not only the first one.
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps the navigation in this WebView instead
			// of handing it to another app.
			view.loadUrl(url);
			return true;
		}
	};
}
