/*
 * Shows a product's review screen: onCreateView builds the header from the fragment arguments and
 * stored preferences (name, optional SKU, average rating, customer count, prices and discount) and
 * then calls getAllReviews. getAllReviews restarts loader 0, whose GetReviewList task calls the
 * review web service and stores the reply in the shared serverResponse field. onLoadFinished then
 * checks the error flags on postParseGet and the reply status before binding the list through
 * MyBaseAdapter. Each row shows a coloured rating badge, title, author, reformatted date and a
 * description that collapses to three lines behind More and Less links. All labels come from the
 * language object that postParseGet returns.
 */
package com.fendano.OJASOnline.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.GetReviewsService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.GetReviewVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * This Fragment Class where get All Reviews
 */
public class FragmentRatingReviewsDetails extends NonCartFragment {

    MainActivity mainActivity5;
    CommonHelper commonHelper;
    PostParseGet postParseGet;
    Bundle arguments;

    /**
     * Written by GetReviewList.executeTask and read by onLoadFinished; the task returns null, so
     * this field is the only channel that carries the reply.
     */
    ServerResponseVO serverResponse;
    GetReviewsService reviewsService;
    MyBaseAdapter reviewAdapter;
    /**
     * Replaced by the reply's data list when the status is "1"; the adapter holds the same list.
     */
    ArrayList<GetReviewVO> reviews;


    private View fragmentView = null;
    String productId = "";
    String averageRatings = "";
    String totalCustomers = "";
    String productName = "";
    String totalPrice = "";
    String specialPrice = "";
    String discount = "";
    String skuEnabled = "";
    String productSku = "";
    /**
     * Multiplier passed to the price formatter; stays 1 unless a stored rate is found in the
     * currency preferences.
     */
    double currencyRate = 1;
    double averageRating = 0;



    private TextView mTextViewAverageRatings;
    private TextView mTextViewCustomers;
    private ListView mListView;
    private TextView mTextViewProductName;
    private TextView mTextViewTotalPrice;
    private TextView mTextViewSpecialPrice;
    private TextView mTextViewDiscount;
    private TextView mTextViewPriceLable;
    private LinearLayout mLinearLayout;
    private GetLanguageData.GetLanguage mGetLanguage;
    SharedPreferences currencyPrefs;


    SharedPreferences prefs;
    /**
     * Gates the global layout listener in getView so the three-line collapse runs only while it is
     * true; the listener clears it after the first run.
     */
    boolean firstLayoutPending;

    /**
     * @return A new instance of fragment FragmentRatingReviewsDetails.
     */
    public static FragmentRatingReviewsDetails newInstance() {
        // The fragment is returned without arguments; onCreate reads the product values only if a
        // Bundle has been attached to it.
        FragmentRatingReviewsDetails f = new FragmentRatingReviewsDetails();
        return f;
    }

    public FragmentRatingReviewsDetails() {
        // Required empty public constructor
    }

    @Override
    public void doWork() {
        super.doWork();
        // Repeats the resume-time refresh whenever the base fragment triggers its work.
        onResumeData();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast ties this fragment to MainActivity; its window, preferences and inflater are
        // used throughout.
        mainActivity5 = (MainActivity) getActivity();
        commonHelper = new CommonHelper();
        postParseGet = new PostParseGet(mainActivity5);
        new GetLoginData();
        reviewsService = new GetReviewsService();
        reviews = new ArrayList<GetReviewVO>();
        mGetLanguage = new GetLanguageData.GetLanguage();

        arguments = getArguments();


        // Without arguments every product string keeps its initial value.
        if (arguments != null) {
            productId = arguments.getString(getString(R.string.app_name));
            averageRatings = arguments.getString(Tags.AVERAGE_RATINGS);
            totalCustomers = arguments.getString(Tags.TOTAL_REVIEW_CUSTOMERS);
            productName = arguments.getString(Tags.PRODUCTDETAIL_NAME);
            discount = arguments.getString(Tags.PRODUCT_DISCOUNT);
            specialPrice = arguments.getString(Tags.PRODUCT_SPECIAL_PRICE);
            totalPrice = arguments.getString(Tags.PRODUCT_TOTAL_PRICE);
            productSku = arguments.getString("product_sku");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_rating_reviews_details, container, false);

        // Replaces the language object made in onCreate with the one from postParseGet, so every
        // label set below uses that data.
        mGetLanguage = postParseGet.getLangDataObj(mainActivity5);

        mTextViewAverageRatings = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_average_rating);

        mTextViewProductName = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_name);
        mTextViewTotalPrice = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_total_price);
        mTextViewSpecialPrice = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_special_price);
        mTextViewDiscount = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_discount);
        mTextViewCustomers = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_total_customers);
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_listview);
        mLinearLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_rating_reviews_details_linear_price_discount);
        mTextViewPriceLable = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_linear_price_lable);
        mTextViewPriceLable.setText(mGetLanguage.getPrice());

        prefs = mainActivity5.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        skuEnabled = prefs.getString("skuenabled", "");

        currencyPrefs = mainActivity5.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        // The stored rate is parsed only when a non-empty value exists; otherwise the default rate
        // of 1 is kept.
        if (!currencyPrefs.getString("", "").equalsIgnoreCase(""))
            currencyRate = Double.parseDouble(currencyPrefs.getString("", ""));
        if (!averageRatings.equalsIgnoreCase(""))
            averageRating = Double.parseDouble(averageRatings);

        // A rating of 0 leaves the layout's text untouched. "##.#" keeps at most one decimal and
        // drops a trailing zero, so 3.67 shows "3.7 / 5" and 4.0 shows "4 / 5".
        if (averageRating != 0) {
            DecimalFormat formater = new DecimalFormat("##.#");
            String formated = formater.format(averageRating);
            mTextViewAverageRatings.setText(formated + " / 5");
        }

        // With the flag "1" the title becomes "name # sku". Any other non-empty value shows only
        // the name, and an empty flag sets no title at all.
        if (skuEnabled != null) {
            if (!skuEnabled.equalsIgnoreCase("")) {

                if (skuEnabled.equalsIgnoreCase("1")) {
                    mTextViewProductName.setText(productName + " # " + productSku);
                } else {
                    mTextViewProductName.setText(productName);
                }
            }
        } else {
            mTextViewProductName.setText(productName);
        }


        // discount, specialPrice and totalPrice must hold numeric text here; Double.parseDouble
        // throws NumberFormatException on anything else.
        if (Double.parseDouble(discount) == 0) {
            // With no discount the discount row is hidden and the special-price field shows the
            // converted total price.
            mLinearLayout.setVisibility(View.GONE);
            mTextViewSpecialPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity5, Double.parseDouble(totalPrice), currencyRate, "##,###,##0.##"));
        } else {

            mLinearLayout.setVisibility(View.VISIBLE);
            // The discount is formatted with a rate of 0 and no currency, then "% OFF" is
            // appended; an argument of "15" gives a value followed by "% OFF".
            mTextViewDiscount.setText(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity5, Double.parseDouble(discount), 0, "##,###,##0.##") + "% OFF");
            mTextViewSpecialPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity5, Double.parseDouble(specialPrice), currencyRate, "##,###,##0.##"));
        }

        mTextViewTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity5, Double.parseDouble(totalPrice), currencyRate, "##,###,##0.##"));
        // The total price is always shown struck through, even when the discount is zero and the
        // same amount appears as the special price.
        mTextViewTotalPrice.setPaintFlags(mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // A count of exactly "1" takes the singular label and any other non-empty count takes the
        // plural; in both, "%1$s" is replaced by the count formatted through R.string.dynamic_val.
        if (!totalCustomers.equalsIgnoreCase("")) {
            if (totalCustomers.equalsIgnoreCase("1")) {
                mTextViewCustomers.setText(mGetLanguage.getFromcustomer().replace("%1$s", getString(R.string.dynamic_val, totalCustomers)));
            } else {
                mTextViewCustomers.setText(mGetLanguage.getFromcustomers().replace("%1$s", getString(R.string.dynamic_val, totalCustomers)));
            }
        }

        // The review request starts only after every header view is filled, so the list is bound
        // to views that already exist.
        getAllReviews();


        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the keyboard now and sets the window so it stays hidden while this screen is
        // shown.
        commonHelper.hideKeyboard(mainActivity5);
        mainActivity5.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();

    }

    public void onResumeData() {

    }


    /**
     * Loads the product reviews from the web service.
     */
    public class GetReviewList extends TaskExecutor {

        /**
         * The Bundle is passed on to TaskExecutor unchanged; getAllReviews supplies null.
         */
        protected GetReviewList(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Any exception is printed and swallowed, so serverResponse keeps its previous value,
            // which is null on the first load; onLoadFinished then hides the list.
            try {
                serverResponse = reviewsService.getRatingProduct(mainActivity5, AllURL.NEW_CRM1_URL
                        + Tags.GetReviewWebservice, productId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Runs the review web service and fills the list with the result.
     */
    public void getAllReviews() {

        // Loader id 0 is restarted, so each call discards an earlier request with that id and runs
        // a fresh GetReviewList.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle bundle) {
                return new LoaderTask<TaskExecutor>(mainActivity5, new GetReviewList(mainActivity5, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor executor) {

                // The result can arrive after the fragment has been detached; the loader manager
                // and views are touched only while it is still added.
                if (FragmentRatingReviewsDetails.this.isAdded()) {
                    // Destroying loader 0 once its result is handled keeps the same result from
                    // being delivered again.
                    getLoaderManager().destroyLoader(0);

                    // The network and server error flags on postParseGet take priority; when
                    // either is set, the reply is not read.
                    if (postParseGet.isNetError) {
                        Snackbar.with(mainActivity5).text(mGetLanguage.getCheckinternet()).show(mainActivity5);
                    } else if (postParseGet.isOtherError) {
                        Snackbar.with(mainActivity5).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity5);
                    } else {

                        if (serverResponse != null) {
                            if (serverResponse.getStatus() != null) {
                                // The list is bound only for status "1" with non-null data. Any
                                // other status, or missing data, shows the server's message and
                                // hides the list.
                                if (serverResponse.getStatus().equalsIgnoreCase("1")
                                        && serverResponse.getData() != null) {

                                    reviews = (ArrayList<GetReviewVO>) serverResponse.getData();

                                    // An empty or null list leaves the ListView as it was: it gets
                                    // no adapter and is not hidden.
                                    if (reviews != null && reviews.size() > 0) {
                                        reviewAdapter = new MyBaseAdapter(mainActivity5, R.layout.row_rating_review, reviews);
                                        mListView.setAdapter(reviewAdapter);
                                    }
                                } else {
                                    Snackbar.with(mainActivity5).text(serverResponse.getMsg()).show(mainActivity5);
                                    mListView.setVisibility(View.GONE);
                                }
                            } else {
                                Snackbar.with(mainActivity5).text(serverResponse.getMsg()).show(mainActivity5);
                                mListView.setVisibility(View.GONE);
                            }
                        } else {
                            mListView.setVisibility(View.GONE);
                        }


                    }
                }

            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });


    }

    /**
     * Binds GetReviewVO rows to row_rating_review, reusing recycled rows through ViewHolder tags.
     */
    public class MyBaseAdapter extends
            ArrayAdapter<GetReviewVO> {

        /**
         * The same list given to the ArrayAdapter parent; getView reads each row's data from it.
         */
        ArrayList<GetReviewVO> reviews;

        public MyBaseAdapter(Context context, int textViewResourceId, ArrayList<GetReviewVO> reviews) {
            super(context, textViewResourceId, reviews);
            this.reviews = reviews;
        }

        public ArrayList<GetReviewVO> getArrayList() {
            return reviews;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            // A new row is inflated and its child views are looked up once; recycled rows fetch
            // them from the tag.
            if (convertView == null) {

                LayoutInflater mInflater = mainActivity5.getLayoutInflater();

                convertView = mInflater.inflate(R.layout.row_rating_review,
                        parent, false);

                holder = new ViewHolder();
                holder.ratingText = (TextView) convertView.findViewById(R.id.row_rating_review_textview_start);
                holder.titleText = (TextView) convertView.findViewById(R.id.row_rating_review_textview_title);
                holder.dateText = (TextView) convertView.findViewById(R.id.row_rating_review_textview_date);
                holder.messageText = (TextView) convertView.findViewById(R.id.row_rating_review_textview_msg);
                holder.userNameText = (TextView) convertView.findViewById(R.id.row_rating_review_textview_user_name);
                holder.moreText = (TextView) convertView.findViewById(R.id.row_rating_review_textview_more);
                holder.lessText = (TextView) convertView.findViewById(R.id.row_rating_review_textview_less);
                holder.starLayout = (RelativeLayout) convertView.findViewById(R.id.row_rating_review_star);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.moreText.setText(mGetLanguage.getMore());
            holder.lessText.setText(mGetLanguage.getLess());

            // Each row's message, More and Less views are tagged with the current position,
            // refreshed every time the row is rebound.
            holder.messageText.setTag(position);
            holder.moreText.setTag(position);
            holder.lessText.setTag(position);

            // Rating "1" gives a red badge, "2" the cart colour, and 3 or more dark green.
            // Integer.valueOf throws NumberFormatException for non-numeric ratings, and a rating
            // below 1 leaves the previous background.
            if (reviews.get(position).getRating().equalsIgnoreCase("1")) {
                holder.starLayout.setBackgroundColor(mainActivity5.getResources().getColor(R.color.red_color));
            } else if (reviews.get(position).getRating().equalsIgnoreCase("2")) {
                holder.starLayout.setBackgroundColor(mainActivity5.getResources().getColor(R.color.color_cart));
            } else if (Integer.valueOf(reviews.get(position).getRating()) >= 3) {
                holder.starLayout.setBackgroundColor(mainActivity5.getResources().getColor(R.color.dark_green));
            }


            holder.ratingText.setText(reviews.get(position).getRating());
            holder.titleText.setText(reviews.get(position).getReview_title());

            holder.userNameText.setText(mGetLanguage.getBy().replace("%1$s", getString(R.string.dynamic_val, reviews.get(position).getName())));

            // The creation date is read in yyyy-MM-dd form, and only its leading date part is
            // used. It is shown as a short month name, day and year, like MMM dd, yyyy.
            SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd");
            Date dateOut;
            String dateStringOut;
            String dateStringIn = reviews.get(position).getCreated_at();

            try {
                dateOut = sdfIn.parse(dateStringIn);
                SimpleDateFormat sdfOut = new SimpleDateFormat("MMM dd, yyyy");
                dateStringOut = sdfOut.format(dateOut);
                holder.dateText.setText(dateStringOut);

                Utility.debugger("jvs date...." + dateStringOut);

            } catch (ParseException e) {
                e.printStackTrace();
            }


            holder.messageText.setText(reviews.get(position).getReview_description());

            // Posting defers the check until after layout; before layout getLineCount returns 0,
            // so More would never show.
            holder.messageText.post(new Runnable() {
                @Override
                public void run() {
                    // Past the maximum number of lines we want to display.
                    if (holder.messageText.getLineCount() >= 3) {
                        holder.moreText.setVisibility(View.VISIBLE);
                    } else {
                        holder.moreText.setVisibility(View.GONE);
                    }


                    // When Less is visible the row is expanded, so More is hidden even for long
                    // text.
                    if (holder.lessText.getVisibility() == View.VISIBLE) {
                        holder.moreText.setVisibility(View.GONE);
                    }

                }
            });

            holder.messageText
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {

                                    // maxLines 3 is set through an ObjectAnimator with zero
                                    // duration, so the collapse takes effect at once during the
                                    // layout pass.
                                    if (firstLayoutPending) {
                                        firstLayoutPending = false;
                                        if (holder.messageText.getLineCount() >= 3) {
                                            holder.moreText.setVisibility(View.VISIBLE);
                                            ObjectAnimator.ofInt(holder.messageText, "maxLines", 3)
                                                    .setDuration(0L)
                                                    .start();
                                        }
                                    }
                                }
                            });


            holder.moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.moreText.setVisibility(View.GONE);
                    holder.lessText.setVisibility(View.VISIBLE);
                    // Expanding removes the line limit and swaps More for Less; the Less handler
                    // below reverses both steps and restores the three-line limit.
                    holder.messageText.setMaxLines(Integer.MAX_VALUE);
                }
            });

            holder.lessText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.lessText.setVisibility(View.GONE);
                    holder.moreText.setVisibility(View.VISIBLE);
                    holder.messageText.setMaxLines(3);
                }
            });

            return convertView;

        }


    }

    /**
     * Caches a row's child views so that recycled rows skip repeated findViewById calls.
     */
    static class ViewHolder {
        RelativeLayout starLayout;
        TextView ratingText;
        TextView lessText;
        TextView moreText;
        TextView userNameText;
        TextView dateText;
        TextView messageText;
        TextView titleText;
    }

}
