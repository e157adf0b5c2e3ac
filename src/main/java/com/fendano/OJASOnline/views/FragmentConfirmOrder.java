/*
 * Reads the order outcome from its arguments in onCreate, then onCreateView fills the translated
 * labels. It hides the message and order rows when their strings are empty, formats the total and
 * refreshes the cart badge from the local database count for the logged-in user. Continue shopping
 * calls the activity's two back-stack methods before adding a new home fragment that carries a
 * true flag. onResume and doWork both run onResumeData, which hides the keyboard and the options
 * bar and keeps the toolbar shown.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;

import java.text.DecimalFormat;

/*
 * The placed order's confirmation (FragmentPaymentFinal after a cash order, FragmentPaymentWebview after the
 * gateway): the outcome's title and message, the order number, its item count and total, from the arguments.
 * Leaving it goes home: back through MainActivity.onBackPressed, which clears the checkout; "continue shopping"
 * the same way, as coming from the confirmation.
 */
public class FragmentConfirmOrder extends CartFragments {

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private CommonHelper mCommonHelper;
    private TextView mTextViewTitle, mTextViewMessage, mTextViewOrderLable, mTextViewOrderNumber, mTextViewTotalItems, mTextViewTotalLable, mTextViewTotalPrice, mTextViewContinue;
    private LinearLayout mLinearLayoutOrder;
    Bundle arguments;
    private String mStringOrderNumber = "", mStringTitle = "", mStringMessage = "", mStringTotalProducts = "";
    private double mDoubleTotalPrice = 0d;

    @Override
    public void doWork() {
        onResumeData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        // Empty placeholder until onCreateView loads the stored language data.
        mGetLanguage = new GetLanguageData.GetLanguage();
        arguments = getArguments();
        if (arguments != null) {
            // The empty default hides the whole order-number row further down, so no bare "#" is
            // shown.
            mStringOrderNumber = arguments.getString(Tags.FINAL_ORDER_ID, "");
            // This flag picks which keys supply the title; on the success path the message stays
            // empty, so its view is gone.
            if (arguments.getBoolean("codthankyou", false)) {
                // order placed (cash on delivery, or paid through the gateway)
                mStringTitle = arguments.getString("codsuccess", "");
            } else {
                // the gateway's answer when the payment did not go through
                mStringTitle = arguments.getString("final_order_status_title", "");
                mStringMessage = arguments.getString("final_order_status_msg", "");
            }
            mStringTotalProducts = arguments.getString("totalproducts", "");
            // With no total passed, the price line shows the dollar label followed by "0".
            mDoubleTotalPrice = arguments.getDouble("totalprice", 0d);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_title);
        mTextViewMessage = (TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_message);
        mLinearLayoutOrder = (LinearLayout) fragmentView.findViewById(R.id.fragment_confirm_order_linear_order);
        mTextViewOrderLable = (TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_order_lable);
        mTextViewOrderNumber = (TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_order_number);
        mTextViewTotalItems = (TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_total_items);
        mTextViewTotalLable = (TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_total_lable);
        mTextViewTotalPrice = (TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_total_price);
        mTextViewContinue = (TextView) fragmentView.findViewById(R.id.fragment_confirm_order_textview_continue);

        mTextViewTitle.setText(mStringTitle);
        mTextViewMessage.setText(mStringMessage);
        // GONE rather than INVISIBLE, so an empty message takes no space in the layout.
        mTextViewMessage.setVisibility(mStringMessage.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);

        mTextViewOrderLable.setText(mGetLanguage.getOrderonly());
        mTextViewOrderNumber.setText("#" + mStringOrderNumber);
        // Hidden only when the order id is empty; the "#" prefix above is added regardless.
        mLinearLayoutOrder.setVisibility(mStringOrderNumber.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);

        // Replaces the literal %1$s placeholder in the translated text with the item count; for
        // example, a text "Total %1$s items" with the count "3" gives "Total 3 items".
        mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s", mStringTotalProducts));
        // The price below uses the pattern ##,###,##0.##, which groups by threes and keeps at most
        // two decimals without trailing zeros, in the default locale's separators. For example,
        // 1234567.891 gives 1,234,567.89 and 12.0 gives 12.
        mTextViewTotalLable.setText(mGetLanguage.getGranttotal());
        // the amount as FragmentPaymentFinal showed it
        mTextViewTotalPrice.setText(Tags.LABEL_DOLLAR_SIGN + new DecimalFormat("##,###,##0.##").format(mDoubleTotalPrice));

        mTextViewContinue.setText(mGetLanguage.getContinueshopping());
        mTextViewContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // home as opened from the confirmation (it offers to rate the app)
                mainActivity.removeAllBackFragments();
                // Both activity calls run before the home fragment is added; home is added with
                // false as its second argument, where the other screens here pass true.
                mainActivity.clearBackStackZero();
                Fragment fragment = new FragmentHomeNewTheme();
                Bundle bundle = new Bundle();
                // The key is the text of the app_name string resource, and the value is true.
                bundle.putBoolean(getString(R.string.app_name), true);
                fragment.setArguments(bundle);
                mainActivity.addFragment(fragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
            }
        });
        ClickGuard.guard(mTextViewContinue);

        // the placed order emptied the cart
        GetLoginData loginData = mPostParseGet.getUserDataObj(mainActivity);
        // Reads the saved login data without a null check, so a user must be logged in. The count
        // is taken for Tags.SUPPLIER_ID and that user's id, then shown on the cart badge.
        mainActivity.updateCartCount(new DBService().getTotalCartCount(mainActivity, Tags.SUPPLIER_ID, loginData.getData().getUser().getQes_app_user_id()));
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    public void onResumeData() {
        // Hides the soft keyboard, then makes the options bar INVISIBLE, which keeps its space in
        // the layout, while the toolbar stays visible.
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }
}
