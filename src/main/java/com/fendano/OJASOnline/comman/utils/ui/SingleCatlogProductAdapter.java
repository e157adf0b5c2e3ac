/*
 * Renders catalogue products as list or grid rows, and offers the cart and wishlist calls that the
 * row buttons use. Each getView call reads the display settings from SharedPreferences and fills
 * the row's name, SKU, expiry or restock date, tag and out-of-stock badges, rating, prices, image
 * and variant controls. The price rules depend on the price-mode setting and on the user's active
 * flag. Icon clicks go to separate listener classes that get this adapter and the row position,
 * and row clicks open the detail fragment. The inner TaskExecutor subclasses call the cart and
 * wishlist services and store the replies in adapter fields.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.adapter.spinner_adapter;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.AddCartService;
import com.fendano.OJASOnline.comman.services.webservice.AddWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.DeleteWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.views.FragmentProductDetails;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductTagVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleCatlogProductAdapter extends ArrayAdapter<ProductDetailVO> {

    /**
     * Static, so every adapter instance shares these formatters. The three-letter year still
     * parses a full year, so "2024-05-17" becomes 17 May 2024, and monthYearFormat turns that into
     * "May 2024".
     */
    static SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyy-MM-dd");
    static SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy");
    /**
     * Scratch values, also static, that each expiry or restock branch overwrites before use. No
     * value carries over between rows.
     */
    static Date expiryDate;
    static String expiryText = "";
    final Activity activity;
    int rowLayoutId;
    /**
     * The same list that was passed to the ArrayAdapter superclass, so getCount and getView see
     * the same items, and getView indexes it directly by row position.
     */
    ArrayList<ProductDetailVO> productList;
    MainActivity mainActivity;
    CommonHelper commonHelper;
    GetLoginData loginData;
    PostParseGet webService;
    /**
     * Sent by AddWishlistData. This adapter only creates the list and never fills it.
     */
    ArrayList<ProductVO> wishlistProducts;
    /**
     * Starts empty and is sent in full by AddCartData. Whatever fills it must do so before the
     * task runs.
     */
    ArrayList<ProductDetailVO> cartList;
    ArrayList<PackageVO> packageList;
    /**
     * Holds the tag list of the row most recently bound in getView. ProductAllTags reads it by tag
     * index, so it must be reassigned for the current row before ProductAllTags is called.
     */
    ArrayList<ProductTagVO> productTags;
    GetLanguageData.GetLanguage mGetLanguage;
    int defaultPosition = 0;
    SharedPreferences skuPrefs, imageSizePrefs, imageScalePrefs, platformPrefs, wishlistPricePrefs, currencyPrefs, currencyRatePrefs, callForPricePrefs, addButtonPrefs;
    private long mLastClickTime = 0;
    String userId = "";
    String imageSize = "";
    String imageScale = "";
    String priceMode = "";
    String platform = "";
    String skuPrefix = "";
    String skuEnabled = "";
    String currency = "";
    /**
     * Exchange rate passed to every price-formatting call. It stays 0 until a stored rate is found
     * and parsed in getView.
     */
    double currencyRate = 0d;
    DecimalFormat price_format = new DecimalFormat("0.00");
    /**
     * Written by the inner executors and left for other code to read. A failed delete leaves
     * deleteResponse holding the previous reply.
     */
    ServerResponseVO wishlistResponse, deleteResponse, cartResponse;
    /**
     * Index of the package most recently chosen in any row's variant spinner. It is shared by all
     * rows, not kept per row.
     */
    int pos;
    private spinner_adapter mAttributeAdapter;
    boolean isGridView;

    /**
     * @param rowLayoutId The layoutId to display inside a row
     * @param products    Products that must be rendered in the rowLayoutId
     */
    public SingleCatlogProductAdapter(Activity activity, ArrayList<ProductDetailVO> products, int rowLayoutId, boolean isGridView) {
        // The activity must be a MainActivity, because the cast below throws ClassCastException
        // for any other Activity. The same object supplies the layout inflater, preferences,
        // resources and fragment navigation.
        super(activity, rowLayoutId, products);
        this.activity = activity;
        this.rowLayoutId = rowLayoutId;
        this.isGridView = isGridView;
        this.productList = products;
        cartList = new ArrayList<ProductDetailVO>();
        mainActivity = (MainActivity) activity;
        commonHelper = new CommonHelper();
        new DBService();
        new DBService();
        webService = new PostParseGet(mainActivity);
        wishlistProducts = new ArrayList<ProductVO>();
        productTags = new ArrayList<ProductTagVO>();
        // Stored login data must already hold a user. The getData().getUser() chain is called here
        // and again in getView and the executors, and a null link throws NullPointerException
        // during construction.
        loginData = webService.getUserDataObj(mainActivity);
        userId = loginData.getData().getUser().getQes_app_user_id();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // Replaces the empty GetLanguage made on the line before. Every localized label in the
        // rows (out of stock, discount suffix, no-internet message) comes from this object.
        mGetLanguage = webService.getLangDataObj(mainActivity);
    }

    /**
     * Caches each row's child views so that a recycled row skips the findViewById lookups. tagView
     * and tagView2 hold the first two product tags, and outOfStockView is a third badge slot for
     * when both are taken.
     */
    static class ViewHolder {
        TextView nameView;
        TextView priceView;
        TextView mainPriceView;
        TextView eachPriceView;
        TextView eachCancelView;
        ImageView imageView;
        ImageView favoriteView;
        ImageView cartView;
        View bottomLayout;
        View rightLayout;
        RelativeLayout starLayout;
        RelativeLayout starBackgroundLayout;
        TextView ratingView;
        TextView totalRatingView;
        TextView tagView, tagView2;
        TextView expiryView;
        TextView variantView;
        TextView outOfStockView;
        private Spinner spn_Attribute;
    }

    /**
     * Shows the tag at the given index of productTags in the given view. The index is a position
     * in the current row's tag list, not a list-row position.
     */
    private void ProductAllTags(TextView tageView, int position) {
        tageView.setVisibility(View.VISIBLE);
        tageView.setText(productTags.get(position).getTitle());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // name without a leading '#'. Only null or empty codes fall back to gray.
        if (productTags.get(position).getColor_code() != null && !productTags.get(position).getColor_code().equalsIgnoreCase("")) {
            final GradientDrawable drawable7 = new GradientDrawable();
            drawable7.setColor(Color.parseColor(productTags.get(position).getColor_code()));
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. This rounds only the right-hand corners by 20 px, giving the badge a
            // flag shape.
            drawable7.setCornerRadii(new float[]{0F, 0F, 20F, 20F, 20F, 20F, 0F, 0F});
            tageView.setBackground(drawable7);
        } else {
            final GradientDrawable drawable7 = new GradientDrawable();
            drawable7.setShape(GradientDrawable.RECTANGLE);
            drawable7.setCornerRadii(new float[]{0F, 0F, 20F, 20F, 20F, 20F, 0F, 0F});
            drawable7.setColor(Color.GRAY);
            tageView.setBackground(drawable7);
        }
    }

    /**
     * Writes the "title" of the array's first object into the view. An empty array skips the loop
     * and sets empty text, and a JSON error is only printed.
     */
    private void SetAttributeVarientText(TextView attribute, JSONArray data) {
        String title = "";
        for (int i = data.length() - 1; i >= 0; --i) {
            JSONObject data1 = null;
            try {
                data1 = data.getJSONObject(0);
                title = data1.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        attribute.setText(title);
    }

    /**
     * Opens FragmentProductDetails for one row through MainActivity. Rows whose SKU is null or
     * empty are ignored, so clicking them does nothing.
     */
    public void detailPageClick(int position) {
        if (productList != null && productList.get(position).getSku() != null && !productList.get(position).getSku().equalsIgnoreCase("")) {
            Fragment detail = new FragmentProductDetails();
            Bundle b = new Bundle();
            b.putString(Tags.Sku_id, productList.get(position).getSku());
            b.putString(Tags.Product_id, productList.get(position).getProductId());
            // The detail screen gets the SKU and product id, isFromOrder set to true, an empty
            // product JSON and isForSearchHide set to false, so it must load the product from
            // these ids.
            b.putBoolean(Tags.isFromOrder, true);
            b.putString(Tags.Product_json, "");
            b.putBoolean(Tags.isForSearchHide, false);
            detail.setArguments(b);
            mainActivity.addFragment(detail, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                    FragmentProductDetails.class.getName());
        }
    }

    /**
     * Builds or recycles one row. Every visibility and text that any row can change has to be set
     * again here, or a recycled view shows the previous product's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parentView) {

        ViewHolder holder;

        // A null convertView means no recyclable row exists. The layout is inflated without
        // attaching, since the ListView or GridView attaches it.
        if (convertView == null) {
            convertView = mainActivity.getLayoutInflater().inflate(rowLayoutId, parentView, false);
            holder = new ViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.row_catlog_textview_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.row_catlog_textview_price);
            holder.eachPriceView = (TextView) convertView.findViewById(R.id.row_catlog_textview_item_each);
            holder.mainPriceView = (TextView) convertView.findViewById(R.id.row_catlog_textview_item_price_main);
            holder.eachCancelView = (TextView) convertView.findViewById(R.id.row_catlog_textview_item_each_cancel);
            holder.imageView = (ImageView) convertView.findViewById(R.id.row_catlog_imageview_main);
            holder.favoriteView = (ImageView) convertView.findViewById(R.id.row_catlog_imageview_favorite);
            holder.cartView = (ImageView) convertView.findViewById(R.id.row_catlog_imageview_cart);
            holder.bottomLayout = (View) convertView.findViewById(R.id.row_product_grid_relative_bottom);
            holder.rightLayout = (View) convertView.findViewById(R.id.row_product_grid_relative_right);
            RelativeLayout topLayout = (RelativeLayout) convertView.findViewById(R.id.row_product_grid_relative_top);
            holder.starLayout = (RelativeLayout) convertView.findViewById(R.id.row_catlog_relative_star);
            holder.starBackgroundLayout = (RelativeLayout) convertView.findViewById(R.id.row_catlog_star);
            holder.ratingView = (TextView) convertView.findViewById(R.id.row_catlog_textview_start);
            holder.totalRatingView = (TextView) convertView.findViewById(R.id.row_catlog_textview_total_rating);
            holder.tagView = (TextView) convertView.findViewById(R.id.row_product_grid_textview_tag);
            holder.tagView2 = (TextView) convertView.findViewById(R.id.row_product_grid_textview_tag2);
            holder.expiryView = (TextView) convertView.findViewById(R.id.row_product_grid_textview_expiry_date);
            holder.variantView = (TextView) convertView.findViewById(R.id.row_catlog_textview_item_varient_name);
            holder.outOfStockView = (TextView) convertView.findViewById(R.id.row_product_grid_textview_outofstock);
            holder.spn_Attribute = (Spinner) convertView.findViewById(R.id.spn_attribute);

            // Storing the holder in the view's tag lets the else branch below reuse it.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The settings are reread on every bind, so changes saved to these preference files show
        // up in rows drawn afterwards without rebuilding the adapter.
        currencyRatePrefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0);
        imageSizePrefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", 0);
        imageSize = imageSizePrefs.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");

        skuPrefs = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        skuPrefix = skuPrefs.getString("skuname", "");
        skuEnabled = skuPrefs.getString("skuenabled", "");

        imageScalePrefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", 0);
        imageScale = imageScalePrefs.getString(Tags.TAG_SHARED_IMAGE_SCALE, "");

        platformPrefs = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, 0);
        platform = platformPrefs.getString(Tags.PLATFORMKEY, "");

        addButtonPrefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", 0);
        String add_butt = addButtonPrefs.getString(Tags.TAG_SHARED_ADD_BUTTON, "");

        wishlistPricePrefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0);
        // A missing price-mode value defaults to a single space. That matches none of the "0" to
        // "4" checks below, so the icons and price views keep the visibility they already had.
        priceMode = wishlistPricePrefs.getString(Tags.TAG_WISHLIST_PRICE, " ");

        callForPricePrefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", 0);
        String cfp = callForPricePrefs.getString(Tags.TAG_CALL_FOR_PRICE, "");

        currencyPrefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", 0);
        currency = currencyPrefs.getString("", "");

        // The name is hidden only when the image-size setting is "1" and the adapter is in grid
        // mode. Every other combination, including an empty setting, shows it.
        if (imageSize != null && !imageSize.equalsIgnoreCase("")) {
            if (imageSize.equalsIgnoreCase("1")) {
                if (isGridView == true) {
                    holder.nameView.setVisibility(View.GONE);
                } else {
                    holder.nameView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
        }

        if (!currencyRatePrefs.getString("", "").equalsIgnoreCase("")) {
            currencyRate = Double.parseDouble(currencyRatePrefs.getString("", ""));
        }
        if (productList.size() >= 3) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.VISIBLE);
        }

        holder.favoriteView.setTag(productList.get(position));
        holder.cartView.setTag(productList.get(position));
        holder.nameView.setText(productList.get(position).getProduct_name());

        // Cleared first because a recycled row could still carry the previous product's date, and
        // several branches below set no text.
        holder.expiryView.setText("");
        if (productList != null) {
            // Stock status "1" shows the expiration date and any other status shows the restock
            // date. A date is skipped when it is "0000-00-00" or empty.
            if (productList.get(position).getStockStatus() != null && productList.get(position).getStockStatus().equalsIgnoreCase("1") && !productList.get(position).getStockStatus().equalsIgnoreCase("")) {
                if (productList.get(position).getExpiration_date() != null && !productList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00") && productList.get(position).getExpiration_date().length() != 0) {
                    if (isGridView == true) {
                        try {
                            // A ParseException is only printed and leaves the text cleared above.
                            // For example, "2025-03-09" shows as "Exp :-Mar 2025" in red.
                            expiryDate = apiDateFormat.parse(productList.get(position).getExpiration_date());
                            expiryText = monthYearFormat.format(expiryDate);
                            holder.expiryView.setText("Exp :-" + expiryText);
                            holder.expiryView.setTextColor(Color.RED);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            expiryDate = apiDateFormat.parse(productList.get(position).getExpiration_date());
                            expiryText = monthYearFormat.format(expiryDate);
                            holder.expiryView.setText("Exp :-" + expiryText);
                            holder.expiryView.setTextColor(Color.RED);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // For out-of-stock items the restock date is shown in the cart colour, for example
                // "Res :-Jun 2024".
                if (!productList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00") && productList.get(position).getRestock_date().length() != 0) {
                    if (isGridView == true) {
                        try {
                            expiryDate = apiDateFormat.parse(productList.get(position).getRestock_date());
                            expiryText = monthYearFormat.format(expiryDate);
                            holder.expiryView.setText("Res :-" + expiryText);
                            holder.expiryView.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            expiryDate = apiDateFormat.parse(productList.get(position).getRestock_date());
                            expiryText = monthYearFormat.format(expiryDate);
                            holder.expiryView.setText("Res :-" + expiryText);
                            holder.expiryView.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Makes the shared productTags field point at this row's tags, both for the slot counting
        // here and for ProductAllTags further down.
        productTags = productList.get(position).getProductTagVOS();
        // The out-of-stock badge goes in the first slot that the real tags will not use. With no
        // tags it goes in tagView, with one tag in tagView2, and with two or more in
        // outOfStockView. A null status fails the "0" check and goes to the else branch.
        if ("0".equalsIgnoreCase(productList.get(position).getStockStatus())) {

            // A null tag list counts like an empty one, so the badge goes in tagView.
            if (productTags != null) {
                if (productTags.size() == 0) {
                    holder.tagView.setText(mGetLanguage.getOutofstock());
                    final GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    drawable.setColor(Color.RED);
                    holder.tagView.setBackground(drawable);
                    holder.tagView.setVisibility(View.VISIBLE);
                } else if (productTags.size() == 1) {
                    holder.tagView2.setText(mGetLanguage.getOutofstock());
                    final GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    drawable.setColor(Color.RED);
                    holder.tagView2.setBackground(drawable);
                    holder.tagView2.setVisibility(View.VISIBLE);
                } else {
                    holder.outOfStockView.setText(mGetLanguage.getOutofstock());
                    final GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    drawable.setColor(Color.RED);
                    holder.outOfStockView.setBackground(drawable);
                    holder.outOfStockView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tagView.setText(mGetLanguage.getOutofstock());
                final GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                drawable.setColor(Color.RED);
                holder.tagView.setBackground(drawable);
                holder.tagView.setVisibility(View.VISIBLE);
            }
        } else {
            // In-stock rows hide all three badge slots. The tag loop below then makes tagView and
            // tagView2 visible again for the tags they hold.
            holder.tagView.setVisibility(View.GONE);
            holder.tagView2.setVisibility(View.GONE);
            holder.outOfStockView.setVisibility(View.GONE);
        }

        // The global switch adds a second out-of-stock check based on getPrd_OutofStock, and that
        // check drives only outOfStockView. A null value leaves that view as the stock-status
        // logic above set it.
        if (Tags.bln_OutOfStockDisplayToAllPage == true) {
            if (productList.get(position).getPrd_OutofStock() != null) {

                Log.v("log_tag", "Product SKU   " + productList.get(position).getSku());
                Log.v("log_tag", "Product Stock   " + productList.get(position).getPrd_OutofStock());

                if (productList.get(position).getPrd_OutofStock().equalsIgnoreCase("0")) {
                    holder.outOfStockView.setText(mGetLanguage.getOutofstock());
                    final GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    drawable.setColor(Color.RED);
                    holder.outOfStockView.setBackground(drawable);
                    holder.outOfStockView.setVisibility(View.VISIBLE);
                } else {
                    holder.outOfStockView.setVisibility(View.GONE);
                }
            }
        }

        // Re-reads the same tag list so that productTags matches this row when ProductAllTags
        // runs.
        productTags = productList.get(position).getProductTagVOS();
        if (productTags != null) {
            for (int k = 0; k < productTags.size(); k++) {
                // Only lists with exactly one or two tags are drawn, and larger lists draw none.
                // For example, an out-of-stock product with one tag shows the tag in tagView and
                // the red badge in tagView2.
                if (productTags.size() == 2) {
                    if (k == 0)
                        ProductAllTags(holder.tagView, k);
                    if (k == 1)
                        ProductAllTags(holder.tagView2, k);

                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.tagView2.setVisibility(View.VISIBLE);
                } else if (productTags.size() == 1) {
                    if (k == 0)
                        ProductAllTags(holder.tagView, k);
                    holder.tagView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Despite its name, priceView shows the SKU with the configured prefix, for example prefix
        // "SKU-" and SKU "A12" give "SKU-A12".
        holder.priceView.setText(skuPrefix + productList.get(position).getSku());
        // The SKU is visible only when the setting is "1" and the SKU is neither empty nor the
        // literal text "null". An empty setting leaves the view's visibility untouched.
        if (skuEnabled != null) {
            if (!skuEnabled.equalsIgnoreCase("")) {
                if (skuEnabled.equalsIgnoreCase("1")) {
                    if (productList.get(position).getSku() != null) {

                        if (!productList.get(position).getSku().equalsIgnoreCase("") && !productList.get(position).getSku().equalsIgnoreCase("null")) {
                            holder.priceView.setVisibility(View.VISIBLE);
                            holder.priceView.setText(skuPrefix + productList.get(position).getSku());
                        } else {
                            holder.priceView.setVisibility(View.GONE);
                        }

                    } else {
                        holder.priceView.setVisibility(View.GONE);
                    }
                } else {
                    holder.priceView.setVisibility(View.GONE);
                }
            }
        } else {
            holder.priceView.setVisibility(View.GONE);
        }

        /********************************* STAR ****************************/
        if (platform.equalsIgnoreCase("Free")) {
            // Ratings appear only on the "Free" platform and only in list mode. In grid mode, and
            // on any other platform, starLayout is always gone.
            if (isGridView) {
                holder.starLayout.setVisibility(View.GONE);
            } else {
                if (productList.get(position).getAvg_rating() != null) {
                    if (!productList.get(position).getAvg_rating().equalsIgnoreCase("")) {

                        if (!productList.get(position).getAvg_rating().equalsIgnoreCase("0.00")) {
                            holder.starLayout.setVisibility(View.VISIBLE);

                            // Double.parseDouble throws NumberFormatException for text that is not
                            // a number. Only null, empty and "0.00" are screened out above.
                            Double rating = Double.parseDouble(productList.get(position).getAvg_rating());
                            // The badge colour is red at exactly 1, the cart colour above 1 and
                            // below 3, and dark green at 3 or more. A rating between 0 and 1, such
                            // as 0.5, matches none of these and keeps the background it already
                            // had.
                            if (rating == 1) {
                                holder.starBackgroundLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
                            } else if (rating > 1 && rating < 3) {
                                holder.starBackgroundLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));
                            } else if (rating >= 3) {
                                holder.starBackgroundLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
                            }

                            if (rating != 0) {
                                holder.ratingView.setVisibility(View.VISIBLE);
                                holder.starBackgroundLayout.setVisibility(View.VISIBLE);
                                // With "##.#" the rating shows at most one decimal and no trailing
                                // zero, so 3.67 shows as "3.7" and 4.0 as "4".
                                DecimalFormat df = new DecimalFormat("##.#");

                                holder.ratingView.setText(String.valueOf(df.format(rating)));
                            } else {
                                holder.ratingView.setVisibility(View.GONE);
                                holder.starBackgroundLayout.setVisibility(View.GONE);
                            }

                            // The total count is shown in brackets, for example "12" becomes
                            // "(12)".
                            if (!productList.get(position).getTotal_rating().equalsIgnoreCase("")) {
                                holder.totalRatingView.setVisibility(View.VISIBLE);
                                holder.totalRatingView.setText("(" + productList.get(position).getTotal_rating() + ")");
                            } else {
                                holder.totalRatingView.setVisibility(View.GONE);
                            }
                        } else {
                            holder.starLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.starLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.starLayout.setVisibility(View.GONE);
                }
            }
        } else {
            holder.starLayout.setVisibility(View.GONE);
        }

        // The price mode sets the icons as follows. "0" hides both, "1" shows both and "2" shows
        // only the wishlist icon. "3" and "4" show both only when the user's active flag is "1".
        // INVISIBLE keeps the icons' space in the layout.
        if (priceMode.equalsIgnoreCase("0")) {
            holder.favoriteView.setVisibility(View.INVISIBLE);
            holder.cartView.setVisibility(View.INVISIBLE);
        } else if (priceMode.equalsIgnoreCase("1")) {
            holder.favoriteView.setVisibility(View.VISIBLE);
            holder.cartView.setVisibility(View.VISIBLE);
        } else if (priceMode.equalsIgnoreCase("2")) {
            holder.favoriteView.setVisibility(View.VISIBLE);
            holder.cartView.setVisibility(View.INVISIBLE);
        } else if (priceMode.equalsIgnoreCase("3")) {
            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                holder.favoriteView.setVisibility(View.VISIBLE);
                holder.cartView.setVisibility(View.VISIBLE);
            } else {
                holder.favoriteView.setVisibility(View.INVISIBLE);
                holder.cartView.setVisibility(View.INVISIBLE);
            }
        } else if (priceMode.equalsIgnoreCase("4")) {
            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                holder.favoriteView.setVisibility(View.VISIBLE);
                holder.cartView.setVisibility(View.VISIBLE);
            } else {
                holder.favoriteView.setVisibility(View.INVISIBLE);
                holder.cartView.setVisibility(View.INVISIBLE);
            }
        }

        // This second pass on the same mode fills the three price views. eachPriceView holds the
        // price paid, mainPriceView the struck-through original, and eachCancelView the discount
        // label.
        if (priceMode.equalsIgnoreCase("1")) {

            // With no discount only the unit price is shown, and it gets the Tags.PRICE_MRP prefix
            // when ShowWSPMSPPrice is on.
            if (productList.get(position).getDiscount() == 0) {
                if (Tags.ShowWSPMSPPrice == true) {
                    holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                } else {
                    holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                }

                holder.eachCancelView.setVisibility(View.GONE);
                holder.eachPriceView.setVisibility(View.VISIBLE);
                holder.mainPriceView.setVisibility(View.GONE);
            } else if (productList.get(position).getSpecialPrice() == 0 || String.valueOf(productList.get(position).getSpecialPrice()).equalsIgnoreCase("")) {
                holder.eachPriceView.setVisibility(View.VISIBLE);
                holder.eachCancelView.setVisibility(View.GONE);
                holder.mainPriceView.setVisibility(View.GONE);
                if (Tags.ShowWSPMSPPrice) {
                    holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                } else {
                    holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                }
            } else if (Tags.TAG_ONLY_PRICE == true) {
                holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                holder.eachCancelView.setVisibility(View.GONE);
                holder.eachPriceView.setVisibility(View.VISIBLE);
                holder.mainPriceView.setVisibility(View.GONE);
            } else {
                // The full discount layout, for example discount 15, special price 85 and price
                // 100. Here 85 goes in eachPriceView, a struck-through 100 goes in mainPriceView
                // and "15.00" plus the localized off-text goes in eachCancelView. With
                // ShowWSPMSPPrice on, only the prefixed unit price is set.
                holder.eachPriceView.setVisibility(View.VISIBLE);
                if (Tags.ShowRedDiscountPrice) {
                    holder.eachCancelView.setVisibility(View.VISIBLE);
                } else {
                    holder.eachCancelView.setVisibility(View.GONE);
                }

                holder.mainPriceView.setVisibility(View.VISIBLE);
                DecimalFormat format = new DecimalFormat("0.00");
                holder.eachCancelView.setText(format.format((productList.get(position).getDiscount())) + mGetLanguage.getStroff());
                if (Tags.ShowWSPMSPPrice == true) {
                    holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                } else {
                    holder.mainPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                    holder.mainPriceView.setPaintFlags(holder.mainPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getSpecialPrice(), currencyRate, "##,###,##0.##"));
                }
            }
        } else if (priceMode.equalsIgnoreCase("3")) {
            // In mode "3" a user whose active flag is "2" sees no prices. Any other flag value
            // shows prices through the same discount rules as mode "1".
            if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                holder.eachPriceView.setVisibility(View.GONE);
                holder.eachCancelView.setVisibility(View.GONE);
                holder.mainPriceView.setVisibility(View.GONE);
            } else {
                holder.eachPriceView.setVisibility(View.VISIBLE);
                if (Tags.ShowRedDiscountPrice) {
                    holder.eachCancelView.setVisibility(View.VISIBLE);
                } else {
                    holder.eachCancelView.setVisibility(View.GONE);
                }

                holder.mainPriceView.setVisibility(View.VISIBLE);

                // The cancel view was just made visible by ShowRedDiscountPrice, so each
                // no-discount branch hides it again.
                if (productList.get(position).getDiscount() == 0) {
                    if (Tags.ShowWSPMSPPrice) {
                        holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                        holder.eachCancelView.setVisibility(View.GONE);
                    } else {
                        holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                        holder.eachCancelView.setVisibility(View.GONE);
                    }
                } else {
                    // In this branch a zero special price still leaves eachCancelView visible when
                    // ShowRedDiscountPrice is on, with whatever text it held before.
                    if (productList.get(position).getSpecialPrice() == 0) {
                        if (Tags.ShowWSPMSPPrice) {
                            holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                        } else {
                            holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                        }
                    } else {
                        if (Tags.TAG_ONLY_PRICE == true) {
                            holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                            holder.eachCancelView.setVisibility(View.GONE);
                        } else {

                            if (Tags.ShowWSPMSPPrice) {
                                holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                            } else {

                                holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getSpecialPrice(), currencyRate, "##,###,##0.##"));
                                holder.mainPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
                                holder.mainPriceView.setPaintFlags(holder.mainPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }

                            holder.eachCancelView.setText(price_format.format((productList.get(position).getDiscount())) + mGetLanguage.getStroff());

                            if (Tags.ShowRedDiscountPrice) {
                                holder.eachCancelView.setVisibility(View.VISIBLE);
                            } else {
                                holder.eachCancelView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } else if (priceMode.equalsIgnoreCase("4")) {
            // Mode "4" sets the discount label only when a discount exists, and mainPriceView
            // always shows the unit price. eachPriceView is made visible but given no text here.
            if (productList.get(position).getDiscount() != 0) {
                if (Tags.ShowRedDiscountPrice) {
                    holder.eachCancelView.setVisibility(View.VISIBLE);
                } else {
                    holder.eachCancelView.setVisibility(View.GONE);
                }
                holder.eachCancelView.setText(price_format.format((productList.get(position).getDiscount())) + mGetLanguage.getStroff());
            }
            holder.eachPriceView.setVisibility(View.VISIBLE);
            holder.mainPriceView.setVisibility(View.VISIBLE);
            if (Tags.ShowWSPMSPPrice == true) {
                holder.mainPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
            } else {
                holder.mainPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, productList.get(position).getEachPrice(), currencyRate, "##,###,##0.##"));
            }

        } else if (priceMode.equalsIgnoreCase("0")) {
            // Mode "0" hides the prices. The cancel view is INVISIBLE rather than GONE, so its
            // space is still reserved.
            holder.eachPriceView.setVisibility(View.GONE);
            holder.eachCancelView.setVisibility(View.INVISIBLE);
            holder.mainPriceView.setVisibility(View.GONE);
        }

        /********************************* Set IMAGE ****************************/
        CommonClass commonClassID = new CommonClass();
        commonClassID.DeviceWidth(activity);
        // The width comes back from CommonClass and is appended to the image URL, for example
        // "…/p.jpg" becomes "…/p.jpg?width=360" when it returns 360.
        int deviceWidth = commonClassID.DeviceWidth_DP(activity);
        if (productList.get(position).getImageMain() != null && !productList.get(position).getImageMain().equalsIgnoreCase("")) {
            // Glide shows bg_placeholder while loading. Rows with no image URL load the
            // placeholder itself, so a recycled ImageView never keeps another product's picture.
            Glide.with(mainActivity).load(productList.get(position).getImageMain() + "?width=" + deviceWidth).placeholder(R.drawable.bg_placeholder).into(holder.imageView);
        } else {
            Glide.with(mainActivity).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.imageView);
        }

        // An image-scale setting of "0" fits the whole image. Any other value, including an empty
        // one, crops to fill.
        if (imageScale.equalsIgnoreCase("0")) {
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The image box size comes from dimension resources chosen by image-size mode, grid or
        // list, and Gridview_ImageSize_Increase. Grid boxes get a 10 px top margin and are centred
        // horizontally, and list boxes are centred vertically.
        if (imageSize.equalsIgnoreCase("1")) {
            if (isGridView == true) {
                int w, h;
                if (Tags.Gridview_ImageSize_Increase) {
                     w = (int) mainActivity.getResources().getDimension(R.dimen.padding_250);
                     h = (int) mainActivity.getResources().getDimension(R.dimen.padding_400);
                } else {
                     w = (int) mainActivity.getResources().getDimension(R.dimen.padding_200);
                     h = (int) mainActivity.getResources().getDimension(R.dimen.padding_220);
                }

                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
                layoutParams.setMargins(0, 10, 0, 0);
                holder.imageView.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                int w = (int) mainActivity.getResources().getDimension(R.dimen.padding_110);
                int h = (int) mainActivity.getResources().getDimension(R.dimen.padding_130);
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
                holder.imageView.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        } else {
            if (isGridView == true) {
                int w, h;
                if (Tags.Gridview_ImageSize_Increase) {
                     w = (int) mainActivity.getResources().getDimension(R.dimen.padding_250);
                     h = (int) mainActivity.getResources().getDimension(R.dimen.padding_400);
                } else {
                     w = (int) mainActivity.getResources().getDimension(R.dimen.padding_175);
                     h = (int) mainActivity.getResources().getDimension(R.dimen.padding_230);
                }

                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
                layoutParams.setMargins(0, 10, 0, 0);
                holder.imageView.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                int w = (int) mainActivity.getResources().getDimension(R.dimen.padding_105);
                int h = (int) mainActivity.getResources().getDimension(R.dimen.padding_140);
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
                holder.imageView.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        }

        // isInOrderList drives the wishlist icon, red when set and grey otherwise.
        if (productList.get(position).isInOrderList()) {
            holder.favoriteView.setImageResource(R.drawable.ic_wish_list_red);
        } else {
            holder.favoriteView.setImageResource(R.drawable.ic_wish_list_grey);
        }
        // A new listener is built on every bind with the current position and holder. A recycled
        // view therefore acts on the product it now shows, not the one it was created for.
        holder.favoriteView.setOnClickListener(new SingleCatlogProductAdapterWishlistClickListener(this, position, holder));

        if (productList.get(position).isInCart()) {
            holder.cartView.setImageResource(R.drawable.ic_blue);
        } else {
            holder.cartView.setImageResource(R.drawable.ic_cart);
        }
        // Cart icon clicks go to a listener that gets this adapter and the row position. The blue
        // icon above marks products already in the cart.
        holder.cartView.setOnClickListener(new SingleCatlogProductAdapterAddCartClickListener(this, position));

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The detail screen opens only when commonHelper reports a connection. Otherwise a
                // localized snackbar is shown and nothing else happens.
                if (!commonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    detailPageClick(position);
                }
            }
        });

        ClickGuard.guard(convertView);
        ClickGuard.guard(holder.cartView);

        holder.cartView.setTag(productList.get(position));
        // The row's packages feed both the variant label and the spinner below.
        packageList = productList.get(position).getPackageList();

        // Two or more labels hide both the variant text and the spinner. Fewer labels show them
        // only when packages exist. When the package list is null, neither view's visibility is
        // changed.
        int sizetwo = productList.get(position).getLabelArray().length();
        if (Tags.ShowWarient_Options) {
            if (sizetwo >= 2) {
                holder.variantView.setVisibility(View.INVISIBLE);
            } else {
                if (packageList != null) {
                    if (packageList.size() > 0) {
                        holder.variantView.setVisibility(View.VISIBLE);
                        Log.v("log_tag", "Json " + productList.get(position).getLabelArray());

                        SetAttributeVarientText(holder.variantView, productList.get(position).getLabelArray());
                    } else {
                        holder.variantView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // The spinner gets a new spinner_adapter over this row's packages on every bind, and its
        // selection listener is replaced each time as well.
        if (Tags.Spinner_Needed_ProductListingPage_EachRow) {
            if (sizetwo >= 2) {
                holder.spn_Attribute.setVisibility(View.INVISIBLE);
            } else {
                if (packageList != null) {
                    if (packageList.size() > 0) {
                        holder.spn_Attribute.setVisibility(View.VISIBLE);
                        mAttributeAdapter = new spinner_adapter(activity, packageList);
                        mAttributeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        holder.spn_Attribute.setAdapter(mAttributeAdapter);
                    } else {
                        holder.spn_Attribute.setVisibility(View.INVISIBLE);
                    }
                }
            }

            /****************** SPINNER VARIENT SELECTED COMES HERE *************************/
            holder.spn_Attribute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position_lastone, long id) {
                    PackageVO vo = (PackageVO) parentView.getItemAtPosition(position_lastone);
                    // Records the chosen package index in the adapter-wide pos, then redraws this
                    // row's prices from the chosen package's price, special price and discount.
                    // The mode rules match those in the main binding, but package values replace
                    // the product's.
                    pos = position_lastone;
                    Log.v("log_tag", "Value " + vo.getSku());
                    Log.v("log_tag", "price " + vo.getPrice());
                    Log.v("log_tag", "special price " + vo.getDiscount());

                    // Mode "1" uses the same order of checks as the main price block, without the
                    // TAG_ONLY_PRICE case. So a discounted package with a special price always
                    // shows the struck-through layout.
                    if (priceMode.equalsIgnoreCase("1")) {

                        if (vo.getDiscount() == 0) {
                            if (Tags.ShowWSPMSPPrice == true) {
                                holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                            } else {
                                holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                            }

                            holder.eachCancelView.setVisibility(View.GONE);
                            holder.eachPriceView.setVisibility(View.VISIBLE);
                            holder.mainPriceView.setVisibility(View.GONE);
                        } else if (vo.getSpecialPrice() == 0 || String.valueOf(vo.getSpecialPrice()).equalsIgnoreCase("")) {
                            holder.eachPriceView.setVisibility(View.VISIBLE);
                            holder.eachCancelView.setVisibility(View.GONE);
                            holder.mainPriceView.setVisibility(View.GONE);
                            if (Tags.ShowWSPMSPPrice) {
                                holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                            } else {
                                holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                            }
                        } else {
                            holder.eachPriceView.setVisibility(View.VISIBLE);
                            if (Tags.ShowRedDiscountPrice) {
                                holder.eachCancelView.setVisibility(View.VISIBLE);
                            } else {
                                holder.eachCancelView.setVisibility(View.GONE);
                            }

                            holder.mainPriceView.setVisibility(View.VISIBLE);

                            if (Tags.ShowWSPMSPPrice == true) {
                                holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                            } else {
                                holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getSpecialPrice(), currencyRate, "##,###,##0.##"));
                                holder.mainPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                                holder.mainPriceView.setPaintFlags(holder.mainPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            DecimalFormat price_format1 = new DecimalFormat("0.00");
                            holder.eachCancelView.setText(price_format1.format(vo.getDiscount()) + mGetLanguage.getStroff());
                        }
                    } else if (priceMode.equalsIgnoreCase("3")) {

                        // Mode "3" hides all prices for an active flag of "2", as in the main
                        // binding.
                        if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                            holder.eachPriceView.setVisibility(View.GONE);
                            holder.eachCancelView.setVisibility(View.GONE);
                            holder.mainPriceView.setVisibility(View.GONE);
                        } else {
                            holder.eachPriceView.setVisibility(View.VISIBLE);
                            if (Tags.ShowRedDiscountPrice) {
                                holder.eachCancelView.setVisibility(View.VISIBLE);
                            } else {
                                holder.eachCancelView.setVisibility(View.GONE);
                            }

                            holder.mainPriceView.setVisibility(View.VISIBLE);
                            if (vo.getDiscount() == 0) {
                                if (Tags.ShowWSPMSPPrice) {
                                    holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                                    holder.eachCancelView.setVisibility(View.GONE);
                                } else {
                                    holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                                    holder.eachCancelView.setVisibility(View.GONE);
                                }
                            } else {
                                if (vo.getSpecialPrice() == 0) {
                                    if (Tags.ShowWSPMSPPrice) {
                                        holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                                    } else {
                                        holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                                    }
                                } else {

                                    if (Tags.ShowWSPMSPPrice) {
                                        holder.eachPriceView.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                                    } else {

                                        holder.eachPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getSpecialPrice(), currencyRate, "##,###,##0.##"));
                                        holder.mainPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                                        holder.mainPriceView.setPaintFlags(holder.mainPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    }

                                    holder.eachCancelView.setText(price_format.format(vo.getDiscount()) + mGetLanguage.getStroff());
                                    if (Tags.ShowRedDiscountPrice) {
                                        holder.eachCancelView.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.eachCancelView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else if (priceMode.equalsIgnoreCase("4")) {
                        // Unlike the main binding, mode "4" here always shows the package price in
                        // mainPriceView without the MRP prefix.
                        if (vo.getDiscount() != 0) {
                            if (Tags.ShowRedDiscountPrice) {
                                holder.eachCancelView.setVisibility(View.VISIBLE);
                            } else {
                                holder.eachCancelView.setVisibility(View.GONE);
                            }
                            holder.eachCancelView.setText(price_format.format(vo.getDiscount()) + mGetLanguage.getStroff());
                        }
                        holder.eachPriceView.setVisibility(View.VISIBLE);
                        holder.mainPriceView.setVisibility(View.VISIBLE);
                        holder.mainPriceView.setText(Utility.getDecimalFormateForCheckout(mainActivity, vo.getPrice(), currencyRate, "##,###,##0.##"));
                    } else if (priceMode.equalsIgnoreCase("0")) {
                        holder.eachPriceView.setVisibility(View.GONE);
                        holder.eachCancelView.setVisibility(View.INVISIBLE);
                        holder.mainPriceView.setVisibility(View.GONE);
                    }
                }

                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });
        }
        // The same view is returned whether it was inflated or recycled, now fully rebound for
        // this position.
        return convertView;
    }

    public void preventContinuousClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Sends the whole cartList with the user's email and id and the fixed supplier id. The reply
     * is stored in cartResponse, and the task result is always null.
     */
    public class AddCartData extends TaskExecutor {

        protected AddCartData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            AddCartService adReponse = new AddCartService();
            cartResponse = adReponse.addCart(mainActivity, cartList, loginData.getData().getUser().getApp_user_email(),
                    loginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /**
     * Sends wishlistProducts for the logged-in user and supplier and keeps the reply in
     * wishlistResponse. The method returns null, so callers read the field instead.
     */
    public class AddWishlistData extends TaskExecutor {

        protected AddWishlistData(Context context, Bundle data) {
            super(context, data);
        }

        @Override
        protected Object executeTask() {
            AddWishlistService adReponse = new AddWishlistService();
            wishlistResponse = adReponse.addWishlist(mainActivity, wishlistProducts, loginData.getData().getUser().getApp_user_email(),
                    loginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /**
     * Deletes one wishlist item by id through the CRM delete endpoint, built from
     * AllURL.NEW_CRM1_URL and Tags.DeleteWishlistWebservice.
     */
    public class DeleteWishlistExecutor extends TaskExecutor {

        String itemId;

        protected DeleteWishlistExecutor(Context context, Bundle data) {
            super(context, data);
            // The item id is read from the bundle under a key equal to the app_name string
            // resource. Callers must store it under that same key, or itemId is null.
            itemId = data.getString(context.getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {

            // Any exception from the service is printed and swallowed, so a failed call leaves
            // deleteResponse as it was and still returns null.
            try {
                DeleteWishlistService aResponse = new DeleteWishlistService();
                deleteResponse = aResponse.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice, loginData.getData().getUser().getApp_user_email(),
                        loginData.getData().getUser().getQes_app_user_id(), itemId);
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
