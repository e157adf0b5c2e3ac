/*
 * Shows the page at the URL passed in the fragment arguments inside a WebView with JavaScript on,
 * and hides the progress bar when a page finishes loading. The URL is read in onCreate, so it is
 * set before onCreateView starts the load. Both onResume and doWork end in onResumeData, which
 * hides the options bar and shows the toolbar.
 */
package com.fendano.OJASOnline.views;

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

/**
 * Shows a PDF (the resale certificate of FragmentUpdateProfile) through the viewer URL given as Tags.URL_GENERAL.
 */
public class FragmentWebviewPDF extends CartFragments {

    private View fragmentView = null;
    private MainActivity mainActivity;
    WebView webView;
    ProgressBar progressBar;
    String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity, and onResumeData relies on this field
        // being set here.
        mainActivity = (MainActivity) getActivity();
        if (getArguments() != null) {
            // A missing key gives an empty string rather than null.
            url = getArguments().getString(Tags.URL_GENERAL, "");
            Utility.debugger("jvs pdf url......" + url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_webview_pdf, container, false);
        progressBar = fragmentView.findViewById(R.id.fragment_webview_pdf_progressbar);
        webView = fragmentView.findViewById(R.id.fragment_webview_pdf_webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Only onPageFinished is overridden, so link clicks keep the default WebViewClient
        // handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);

        return fragmentView;
    }

    @Override
    public void doWork() {
        // doWork runs when this fragment comes back on top of the back stack, so it reapplies the
        // same toolbar state as onResume.
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    public void onResumeData() {
        // Each view is null-checked, so this runs even when MainActivity has no such view.
        // INVISIBLE, unlike GONE, keeps the space the options bar takes up.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }
}
