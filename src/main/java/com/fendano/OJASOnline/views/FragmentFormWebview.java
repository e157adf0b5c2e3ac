/*
 * Shows a web form in a WebView with JavaScript enabled, loading the URL passed in the fragment
 * arguments under the app-name string as key. When a page finishes loading, the progress bar is
 * hidden and the page shown. A finished URL containing "success=true" hides the page and pops the
 * fragment back. While this screen is shown, the activity's options bar and toolbar are hidden.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

@SuppressLint("DefaultLocale")
public class FragmentFormWebview extends CartFragments
{
	private View fragmentView=null;
	private MainActivity mainActivity;
	public static final String FRAGMENT_ID = "28";
	WebView webView;
	ProgressBar progressBar;
	Bundle arguments;
	String url = "";


	public static FragmentFormWebview newInstance() 
	{
		return new FragmentFormWebview();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		arguments = getArguments();

		if (arguments!=null) {
			url = arguments.getString(getString(R.string.app_name));
		}
	}

	/**
	 * Its callbacks use webView and progressBar, which onCreateView assigns before loadUrl starts
	 * any page.
	 */
	public WebViewClient webViewClient=new WebViewClient()  
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{

			progressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);

			Utility.debugger("jvs form url "+ url);
			// A finished URL containing success=true marks the form as submitted: the page is
			// hidden and the fragment is left.
			if (url.contains("success=true")){
				webView.setVisibility(View.INVISIBLE);
				mainActivity.onBackPressed();
			}

		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlLink)
		{
			// Returning false lets the WebView itself load every link, so navigation stays inside
			// this fragment.
			return false;
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
	{
		fragmentView = inflater.inflate(R.layout.fragment_payment_webview_old, container, false);

		webView=(WebView)fragmentView.findViewById(R.id.fragment_payment_webview_webview);
		progressBar=(ProgressBar)fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView. getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.loadUrl(url);


		return fragmentView;
	}
	@Override
	public void onResume()
	{
		super.onResume();
		onResumeData();
	}
	/**
	 * Runs on each resume and from doWork, so the options bar and toolbar stay hidden whenever
	 * this screen returns to the front.
	 */
	public void onResumeData()
	{
		mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
		mainActivity.toolbar.setVisibility(View.INVISIBLE);

	}
	@Override
	public void doWork()
	{
		onResumeData();
	}
}
