/*
 * The search's barcode scanner (FragmentSearchScreen opens it). A camera is a device that can't be had
 * here, so this is a plain fragment: the code on the barcode is typed into a text field instead of being
 * scanned. The search screen waits for nothing back; the code is handed on as the search hands on its
 * words (typed or spoken): the product listing searched by that code.
 */
package com.fendano.OJASOnline.controllers;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.fendano.OJASOnline.views.NonCartFragment;

public class BarcodeCaptureFragment extends NonCartFragment {

    private View fragmentView = null;
    private MainActivity mainActivity;
    private GetLanguageData.GetLanguage mGetLanguage;
    private EditText mEditTextCode;
    private String mStringCode = "";

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_barcode_capture, container, false);
        mGetLanguage = new PostParseGet(mainActivity).getLangDataObj(mainActivity);
        mEditTextCode = (EditText) fragmentView.findViewById(R.id.fragment_barcode_capture_edittext_code);
        mEditTextCode.setHint(mGetLanguage.getEntercode());

        mEditTextCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mStringCode = mEditTextCode.getText().toString().trim();
                    Utility.debugger("jvs barcode......" + mStringCode);
                    if (!mStringCode.equalsIgnoreCase("")) {
                        Fragment fragment = new FragmentProductListing();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FROM_SEARCH", false);
                        bundle.putString(Tags.CATEGORY_KEY, "");
                        bundle.putString(Tags.CATEGORY_SEARCH_WORD, mStringCode);
                        bundle.putBoolean(Tags.isForSearchHide, true);
                        fragment.setArguments(bundle);
                        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                    }
                }
                return false;
            }
        });
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    public void onResumeData() {
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }
}
