/*
 * Reads a description string from its arguments in onCreate and shows it, rendered as HTML, under
 * a translated heading set in onCreateView. onResume and doWork both run onResumeData, so the
 * options bar and the toolbar are shown again whenever the screen returns or is given work.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.controllers.MainActivity;

/*
 * The return policy (FragmentAddReturnForm): the store's policy text (it may hold HTML) from the
 * arguments, under the app name key
 */
public class FragmentCommonDescription extends NonCartFragment {

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private TextView mTextViewTitle, mTextViewDescription;
    Bundle arguments;
    private String mStringDescription = "";

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        // Empty placeholder; the stored language data replaces it in onCreateView, so headings can
        // only be read once the view is built.
        mGetLanguage = new GetLanguageData.GetLanguage();
        arguments = getArguments();
        if (arguments != null) {
            // The key is the text of the app_name string resource, so the sender must use that
            // same resource; a missing key leaves the description empty.
            mStringDescription = arguments.getString(getString(R.string.app_name), "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_common_description, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_common_description_textview_title);
        mTextViewTitle.setText(mGetLanguage.getReturnpolicy());
        mTextViewDescription = (TextView) fragmentView.findViewById(R.id.fragment_common_description_textview_description);
        // fromHtml turns tags such as bold or line breaks into styled text; plain text passes
        // through unchanged.
        mTextViewDescription.setText(Html.fromHtml(mStringDescription == null ? "" : mStringDescription));
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    public void onResumeData() {
        // Both bars are made visible on every return, undoing screens that hide them, such as the
        // order confirmation, which makes the options bar invisible.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }
}
