/*
 * Shows a web page whose address arrives in the arguments under Tags.URL_GENERAL, in a WebView
 * with JavaScript, app cache and DOM storage turned on. While the page shows, the activity's
 * options bar and toolbar are made invisible, on every resume and on doWork. The page's client
 * hides the progress bar when a page finishes loading. It also sends "tel:" links to the phone
 * dialer and loads every other link inside the same WebView.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

@SuppressLint("DefaultLocale")
public class FragmentWebviewGeneral extends CartFragments {


    public static final String FRAGMENT_ID = "28";

    private View fragmentView = null;
    private MainActivity mainActivity;
    Bundle arguments;
    WebView webView;
    ProgressBar progressBar;
    String url = "";

    /**
     * Sets no arguments, so url stays "" and an empty address is loaded unless the caller adds a
     * bundle with the URL key.
     */
    public static FragmentWebviewGeneral newInstance() {
        FragmentWebviewGeneral fragment = new FragmentWebviewGeneral();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString(Tags.URL_GENERAL);
            Utility.debugger("jvs mStringFinalRequest......" + url);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_payment_webview_old, container, false);
        progressBar = (ProgressBar) fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);
        webView = (WebView) fragmentView.findViewById(R.id.fragment_payment_webview_webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The webViewClient field is set when the fragment is constructed, so it already exists
        // when onCreateView runs.
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);

        return fragmentView;
    }

    @Override
    public void doWork() {

        onResumeData();

    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();

    }

    public void onResumeData() {
        // INVISIBLE hides both bars but keeps the space they take in the layout, unlike GONE.
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mainActivity.toolbar.setVisibility(View.INVISIBLE);
    }

    public WebViewClient webViewClient = new WebViewClient() {



        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each page finishes, including pages reached by links; it uses the webView
            // field rather than the view argument.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link such as "tel:123" opens the dialer with that number filled in, and the
            // WebView itself stays on the current page.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView not to load the link itself; non-tel links are
            // loaded by the explicit call above.
            return true;
        }
    };
}
