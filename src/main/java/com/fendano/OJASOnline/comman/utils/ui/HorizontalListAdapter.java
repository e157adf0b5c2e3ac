/*
 * Binds a list of StoreProduct records to the cells of a horizontal strip or banner row. The cell
 * style comes from the bannerType string given at construction, unless the bottom-banner flag is
 * set, which takes precedence. The constructor reads display metrics and several SharedPreferences
 * settings once, and getView reads those fields on every bind to size views, pick scale types,
 * show or hide SKU and price text, and load media through Glide, Fresco or ExoPlayer. Cell taps go
 * through performClick, which pushes a web view, product details or product listing fragment onto
 * the MainActivity. The products_vertical style can also add to the cart: a loader runs
 * AddCartData, which passes the server reply back through the serverResponse field.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroid;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.AddCartServiceNew;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.controllers.VideoPlayer;
import com.fendano.OJASOnline.views.FragmentCart;
import com.fendano.OJASOnline.views.FragmentProductDetails;
import com.fendano.OJASOnline.views.FragmentProductListing;
import com.fendano.OJASOnline.views.FragmentWebviewGeneral;
import com.fendano.OJASOnline.vos.ProductTagVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.StoreProduct;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holders are cached in each row's tag, so a recycled row skips the view lookups. The holder
 * fields below always point at the holder bound most recently in that style. getView never calls
 * the ArrayAdapter implementation, so every row comes from layoutResId. bannerType and
 * bottomBannerMode are fixed for the adapter's life, so a recycled row always carries the holder
 * type its own branch created, and the casts from getTag hold.
 */
public class HorizontalListAdapter extends ArrayAdapter<StoreProduct> {

    /**
     * Shared by every instance and used to parse expiry and restock dates such as '2025-03-01'.
     * When parsing, a year field with other than two pattern letters is read as a literal number,
     * so this three-letter pattern reads that string as 1 March 2025 and does not shift the
     * century.
     */
    static SimpleDateFormat dateParser = new SimpleDateFormat("yyy-MM-dd");
    /**
     * Scratch value overwritten on every date bind. It holds only the last parsed date and carries
     * nothing from one row to the next.
     */
    static Date lastParsedDate;
    /**
     * Turns a parsed date into short month and year. For example, 1 March 2025 becomes 'Mar 2025'
     * in an English locale, which the date lines then prefix with 'Exp :-' or 'Res :-'.
     */
    static SimpleDateFormat monthYearFormatter = new SimpleDateFormat("MMM yyyy");
    /**
     * Formatted month-year text of the last parsed date. It is rewritten before each use, so its
     * value between binds has no meaning.
     */
    static String expiryText = "";
    /**
     * cartCount receives the supplier's total from the local cart table after a successful add.
     * layoutResId is the row layout that every branch of getView inflates.
     */
    int cartCount = 0, layoutResId;
    /**
     * Returned by getCurrentPosition. The shared section of getView reads it but does not change
     * it.
     */
    public int currPosition = 0;
    /**
     * Read once in the constructor and never reloaded, so a changed preference only takes effect
     * in a new adapter. An empty imageScale leaves the layout's scale type alone. An empty
     * addButtonSetting hides the add button. An empty wishlistPriceSetting matches none of the
     * codes '1', '3' or '4', so the product tiles hide their prices.
     */
    String imageSize = "", bannerType = "", addButtonSetting = "", imageScale = "", wishlistPriceSetting = "";
    /**
     * skuName is the prefix shown before the SKU, and skuEnabled '1' turns the SKU line on.
     * currency is passed to the added-to-cart event log and is not used for formatting here.
     */
    String skuName = "", skuEnabled = "", currency = "";
    /**
     * Multiplier passed to every price formatter call. It stays 1.0 unless the constructor finds a
     * non-empty stored string.
     */
    double currencyRate = 1.0;
    /**
     * Holds the player of the video row bound most recently. openVideoPlayer pauses and rewinds
     * whichever player this field holds when the surface is tapped.
     */
    SimpleExoPlayer player;
    /**
     * Each holder field refers to the holder of the row bound last in that style. The holder that
     * belongs to a particular row lives in that row's tag.
     */
    Holder holder;
    HolderBanner holderBanner;
    HolderBannerlarge holderBannerLarge;
    HolderVideoPlay holderVideoPlay;
    HolderSplit holderSplit;
    HolderSplitVertical holderSplitVertical;
    HolderBottom holderBottom;
    HolderVertical holderVertical;
    /**
     * Marker the click handlers put into tempBrandsCat when a cell resolves to a brand.
     * performClick compares against it to choose a brand listing over a category listing.
     */
    private String mBrands = "Brand";
    Context context;
    /**
     * When true, getView ignores bannerType and binds every cell as a Fresco bottom banner.
     */
    boolean bottomBannerMode;
    /**
     * The same list that is handed to ArrayAdapter, so getCount and the base class see one list.
     * getView indexes it by the position it is asked to bind, which must be below its size.
     */
    private ArrayList<StoreProduct> storeProductList;
    /**
     * Payload for AddCartData. Each add-to-cart tap clears it and puts in exactly one product. The
     * video mute tap also clears it and refills it with the video product.
     */
    ArrayList<StoreProduct> cartProducts;
    /**
     * Written by AddCartData.executeTask and read in onLoadFinished. Because the task returns
     * null, this field is the only way the add-to-cart reply reaches the UI.
     */
    ServerResponseVO serverResponse;
    /**
     * The constructor's Activity cast to MainActivity. Fragment pushes, loaders, broadcasts, Glide
     * requests and the cart badge all go through it.
     */
    MainActivity activity;
    PostParseGet postParse;
    DBService dbService;
    /**
     * Cached user data. It supplies the is_active value for price rule '3' and the user id and
     * email sent with each cart add.
     */
    GetLoginData loginData;
    CommonHelper commonHelper;
    /**
     * Localised strings for the out-of-stock badge, the discount suffix, and the network and
     * server error messages.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Reassigned to the current product's tag list on each product bind. It holds the tags of the
     * row bound last, not a list the adapter owns.
     */
    ArrayList<ProductTagVO> productTags;
    DisplayMetrics displayMetrics;
    /**
     * densityPixels is the screen density in dpi, truncated to an int. For example, density 2.75
     * gives 440 and 3.0 gives 480, and only those exact values change layout sizes below.
     * screenWidth is the display width in pixels, and it sets the width of every full-width
     * banner.
     */
    int densityPixels, screenWidth;
    SharedPreferences addButtonPrefs;
    SharedPreferences imageScalePrefs;
    SharedPreferences imageSizePrefs;
    SharedPreferences currencyRatePrefs;
    SharedPreferences wishlistPricePrefs;
    SharedPreferences zopimPrefs;
    SharedPreferences currencyPrefs;
    /**
     * Read from the isTablet boolean resource. The products_* sizing rules test it, but both sides
     * of each test choose the same dimensions.
     */
    boolean isTablet;
    /**
     * DeviceWidth comes from CommonClass.DeviceWidth_DP. HalfWidth and Divide4Width are its
     * integer half and quarter; for example, 411 gives 205 and 102. DeviceWidth or HalfWidth is
     * appended to image URLs as a width query.
     */
    private int DeviceWidth, Divide4Width, HalfWidth;

    /**
     * The Activity must be a MainActivity, or the cast below throws ClassCastException. Layout is
     * the row resource that getView inflates, products becomes the adapter's list without copying,
     * and bannerType picks the cell style for the adapter's whole life.
     */
    public HorizontalListAdapter(Activity context, int Layout, ArrayList<StoreProduct> products, boolean bottomBanner, String bannerType) {
        // The stock list item layout only satisfies the ArrayAdapter constructor. Rows are
        // inflated from layoutResId instead.
        super(context, android.R.layout.simple_list_item_1, products);
        this.context = context;
        this.storeProductList = products;
        this.bottomBannerMode = bottomBanner;
        this.bannerType = bannerType;
        cartProducts = new ArrayList<StoreProduct>();

        this.layoutResId = Layout;
        this.activity = (MainActivity) this.context;
        this.postParse = new PostParseGet(activity);
        this.dbService = new DBService();
        // User data read from postParse's cache. The is_active check and the user id and email
        // lookups all chain through getData().getUser() on this object.
        this.loginData = postParse.getUserDataObj(activity);
        this.commonHelper = new CommonHelper();
        StoreProduct product = new StoreProduct();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // The empty GetLanguage built on the line above is replaced at once by the cached language
        // data from postParse, so only the cached object is ever used.
        mGetLanguage = postParse.getLangDataObj(activity);
        productTags = new ArrayList<>();
        displayMetrics = activity.getResources().getDisplayMetrics();
        // Android's density is a scale factor relative to 160 dpi, so multiplying by 160 recovers
        // the dpi. The int cast truncates; for example, 2.625 × 160 = 420.
        densityPixels = (int) (displayMetrics.density * 160);
        Utility.debugger("jvs densiity...." + densityPixels);
        final DisplayMetrics metrics = new DisplayMetrics();
        // Reads the display metrics through the window manager into a fresh object. screenWidth
        // then holds the width of the default display in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        addButtonPrefs = activity.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
        imageScalePrefs = activity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        imageSizePrefs = activity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE);
        currencyRatePrefs = activity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        // currencyRate keeps its default of 1.0 unless the stored string is non-empty. A stored
        // string that is not a number makes Double.parseDouble throw NumberFormatException here,
        // and the constructor fails.
        if (!currencyRatePrefs.getString("", "").equalsIgnoreCase("")) {
            currencyRate = Double.parseDouble(currencyRatePrefs.getString("", ""));
        }
        imageScale = imageScalePrefs.getString(Tags.TAG_SHARED_IMAGE_SCALE, "");
        addButtonSetting = addButtonPrefs.getString(Tags.TAG_SHARED_ADD_BUTTON, "");

        wishlistPricePrefs = activity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        wishlistPriceSetting = wishlistPricePrefs.getString(Tags.TAG_WISHLIST_PRICE, "");

        zopimPrefs = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);

        // The same preference file supplies both the SKU prefix text and the SKU on/off flag, read
        // as strings with an empty default.
        skuName = zopimPrefs.getString("skuname", "");
        skuEnabled = zopimPrefs.getString("skuenabled", "");
        Utility.debugger("jvs mStringSkuName...." + skuName);
        Utility.debugger("jvs mStringSkuEnable...." + skuEnabled);
        currencyPrefs = activity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        currency = currencyPrefs.getString("", "");
        imageSize = imageSizePrefs.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");
        // isTablet, the device width and its fractions are all fixed at construction. A rotation
        // or resize only affects a new adapter.
        isTablet = activity.getResources().getBoolean(R.bool.isTablet);
        CommonClass commonClass = new CommonClass();
        DeviceWidth = commonClass.DeviceWidth_DP(activity);
        HalfWidth = DeviceWidth / 2;
        Divide4Width = DeviceWidth / 4;
    }

    /**
     * Shows or hides a red out-of-stock badge from a stock string: '0' shows it with the localised
     * text, and any other value hides it. It does nothing when Tags.bln_OutOfStockDisplayToAllPage
     * is false or the string is null. In that case the badge keeps whatever visibility the
     * recycled row last had.
     */
    private void FunctionOutOfStock(TextView stockTxt, String Array_list_OutofStock) {
        int stock;
        if (Tags.bln_OutOfStockDisplayToAllPage) {
            if (Array_list_OutofStock != null) {
                Log.v("log_tag", "Out Of Stock " + Array_list_OutofStock);

                if (Array_list_OutofStock.equalsIgnoreCase("0")) {

                    stockTxt.setVisibility(View.VISIBLE);
                    stockTxt.setText(mGetLanguage.getOutofstock());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    // GradientDrawable takes radii as x,y pairs for the top-left, top-right,
                    // bottom-right and bottom-left corners. So {0,0,20,20,20,20,0,0} rounds only
                    // the two right-hand corners by 20 pixels. Every badge in this class uses the
                    // same array.
                    shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    shape.setColor(Color.RED);
                    stockTxt.setBackground(shape);

                } else {
                    stockTxt.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Wraps a URI in an ExoPlayer ProgressiveMediaSource backed by a DefaultDataSourceFactory for
     * this context, with the given user-agent string. A progressive source reads one media file
     * straight through, with no adaptive-streaming manifest.
     */
    private MediaSource buildMediaSource(Uri uri) {
        int type = Util.inferContentType(uri);
        DefaultDataSourceFactory mDataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "yourApplicationName"));
        return new ProgressiveMediaSource.Factory(mDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Counts the adapter's own list. Products added to storeProductList appear after the next
     * notifyDataSetChanged, because getView indexes the same list.
     */
    @Override
    public int getCount() {
        return storeProductList.size();
    }

    public int getCurrentPosition() {
        return currPosition;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View v, final ViewGroup parent) {
        View row = v;
        if (bottomBannerMode) {
            row = v;
            if (row == null) {
                // View.inflate with no parent gives the root view no parent layout params, so any
                // layout_ sizes on the bottom-banner layout's root are not applied.
                row = View.inflate(context, layoutResId, null);
                holderBottom = new HolderBottom();
                holderBottom.image = (SimpleDraweeView) row.findViewById(R.id.row_product_bottom_banner_imageview_main);
                row.setTag(holderBottom);
            } else {
                holderBottom = (HolderBottom) row.getTag();
            }
            try {
                // Fresco loads the image with progressive rendering, so a progressive JPEG can
                // draw coarse passes before it is complete. Passing the old controller lets Fresco
                // reuse it when a row is recycled. A null URL makes Uri.parse throw, and the catch
                // only prints it, so the cell keeps its previous image.
                Uri uri = Uri.parse(storeProductList.get(position).getImgUrl());
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build();

                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                        .setOldController(holderBottom.image.getController()).build();

                holderBottom.image.setController(controller);
            } catch (Exception e) {
                e.printStackTrace();
            }


            return row;

        } else if (bannerType.equalsIgnoreCase("small")) {

            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflating against the parent without attaching gives the row the parent's kind
                // of layout params from its XML. The list attaches the returned row itself.
                row = inflater.inflate(layoutResId, parent, false);
                holderBanner = new HolderBanner();
                holderBanner.image = (ImageView) row.findViewById(R.id.row_banner_imageview_main);
                holderBanner.container = (RelativeLayout) row.findViewById(R.id.row_banner_main);
                row.setTag(holderBanner);
            } else {
                holderBanner = (HolderBanner) row.getTag();
            }

            CommonClass commonClass = new CommonClass();
            // Banner height comes from CommonClass.HeightSmallBanner given the pixel screen width.
            // The container is then given fresh params of full screen width and content height,
            // and the image takes that height.
            int heightSmallBanner = commonClass.HeightSmallBanner(screenWidth);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            holderBanner.container.setLayoutParams(layoutParams);
            holderBanner.container.requestLayout();

            holderBanner.image.getLayoutParams().height = heightSmallBanner;
            holderBanner.image.requestLayout();

            // imageScale '0' scales the image to fit inside the view. Any other non-empty value
            // crops it to fill the view. Empty leaves whatever scale type the layout or a previous
            // bind set.
            if (imageScale != null) {
                if (!imageScale.equalsIgnoreCase("")) {
                    if (imageScale.equalsIgnoreCase("0")) {
                        holderBanner.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holderBanner.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }

            // A non-empty URL gets a width query. For example, '…/a.jpg' with DeviceWidth 411
            // becomes '…/a.jpg?width=411', and the placeholder shows while it loads. An empty URL
            // shows only the placeholder. A null URL makes equalsIgnoreCase throw before either
            // path.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+DeviceWidth).placeholder(R.drawable.bg_placeholder).into(holderBanner.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holderBanner.image);
            }

            // Decides what the banner links to, then calls performClick. If either the product id
            // or the category id is non-empty, the category id is passed. Otherwise a non-empty
            // brand id is passed with the mBrands marker. For example, product '', category '' and
            // brand '77' give tempCategory '77' and tempBrandsCat 'Brand', which performClick
            // opens as a brand listing. A null brand id here makes equalsIgnoreCase throw.
            row.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tempBrandsCat = "";
                    String tempCategory = "";
                    // Check Category Id Or Product Id
                    if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")
                            || !storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        tempCategory = storeProductList.get(position).getCategoryId();
                    } else {
                        // Check It is Brands
                        if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                            tempCategory = storeProductList.get(position).getBrandID();
                            tempBrandsCat = mBrands;
                        } else {
                            tempCategory = storeProductList.get(position).getCategoryId();
                        }
                    }
                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                            tempCategory, storeProductList.get(position).getSku(), tempBrandsCat);
                }
            });
            ClickGuard.guard(row);
            return row;
        } else if (bannerType.equalsIgnoreCase("video_banner")) {

            row = v;
            // A new video row sets its PlayerView to _170sdp high and the screen width once, at
            // inflation. Recycled rows keep that size.
            if (row == null) {

                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holderVideoPlay = new HolderVideoPlay();

                holderVideoPlay.playerView = (PlayerView) row.findViewById(R.id.player_view);
                holderVideoPlay.container = (RelativeLayout) row.findViewById(R.id.row_banner_main);
                holderVideoPlay.muteButton = (ImageView) row.findViewById(R.id.row_video_mute);
                row.setTag(holderVideoPlay);

                Log.v("log_tag", "Size " + storeProductList.size());
                holderVideoPlay.playerView.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen._170sdp);
                holderVideoPlay.playerView.getLayoutParams().width = screenWidth;
                holderVideoPlay.playerView.requestLayout();
            } else {
                holderVideoPlay = (HolderVideoPlay) row.getTag();
            }

                // A PlayerView that already has a player keeps it, so a recycled row re-prepares
                // the same player instead of building a second one. Only a view with no player
                // gets a new SimpleExoPlayer, plus a detach listener that releases that player
                // when the view leaves the window.
                player = (SimpleExoPlayer) holderVideoPlay.playerView.getPlayer();
                if (player == null) {
                    player = new SimpleExoPlayer.Builder(context).build();
                    // Copied into a final local so the detach listener releases this row's own
                    // player, not whatever the shared player field holds later.
                    final SimpleExoPlayer rowPlayer = player;
                    holderVideoPlay.playerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            // rows are never reused: a row taken off the screen releases its player
                            rowPlayer.release();
                        }
                    });
                }
                // videoData stays empty when the product has no URL. The player is then left
                // unprepared, and the surface tap passes that empty string on to VideoPlayer.
                String videoData = "";
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {

                    try {
                        videoData = storeProductList.get(position).getImgUrl();
                        // The mute button carries the list's own StoreProduct as its tag, and the
                        // mute tap reads it back. It is set only when the URL is non-empty.
                        holderVideoPlay.muteButton.setTag(storeProductList.get(position));

                        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                                context,
                                Util.getUserAgent(context, "simpleExoPlayer"));

                        // Each bind prepares a new progressive source, so a recycled player drops
                        // what it was playing and loads this row's video.
                        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoData)));
                        // Playback starts as soon as the media is ready, muted and repeating the
                        // single item. A mute value of '0' repeats the mute and shows the mute
                        // icon; any other value leaves the icon as the layout or a previous bind
                        // left it.
                        player.prepare(mediaSource);
                        player.setPlayWhenReady(true);
                        player.setVolume(0f);
                        player.setRepeatMode(Player.REPEAT_MODE_ONE);
                        holderVideoPlay.playerView.setPlayer(player);

                        Log.v("log_tag", "Video Data " + videoData);
                        if (storeProductList.get(position).getMute_CheckValue().equalsIgnoreCase("0")) {
                            Log.v("log_tag", "Video Data Mute");
                            player.setVolume(0f);
                            holderVideoPlay.muteButton.setBackgroundResource(R.drawable.mute);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Transport controls are turned off, so a tap on the surface reaches the click
                // listener below instead of showing controls.
                holderVideoPlay.playerView.setControllerAutoShow(false);
                holderVideoPlay.playerView.setUseController(false);
                // Tags.str_Click_VideoURL holds the URL whose mute button was tapped last. A row
                // showing that URL is rebound with the unmute icon and its volume raised,
                // overriding the muted start above.
                if (Tags.str_Click_VideoURL.equalsIgnoreCase(storeProductList.get(position).getImgUrl())) {
                    holderVideoPlay.muteButton.setBackgroundResource(R.drawable.unmute);
                    player.setVolume(10f);
                }

                String finalVideoData = videoData;
                // getVideoSurfaceView returns the surface the PlayerView created for this row. A
                // tap on it calls openVideoPlayer with this row's URL, captured in a final local
                // for the lambda.
                holderVideoPlay.playerView.getVideoSurfaceView().setOnClickListener(view -> {
                    openVideoPlayer(position, finalVideoData, view);
                });

                // Flips the product's mute value: '0' becomes '1' with the unmute icon, and
                // anything else becomes '0' with the mute icon. The tag is the list's own object,
                // so the new value stays in storeProductList. The tap then records this URL as the
                // last tapped video and sends a 'VideoView' broadcast, so a receiver elsewhere can
                // rebuild the strip with the new state.
                holderVideoPlay.muteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.v("log_tag", "Video Click " + storeProductList.get(position).getImgUrl());
                        StoreProduct muteProductTemp = (StoreProduct) v.getTag();
                        if (storeProductList.get(position).getMute_CheckValue().equalsIgnoreCase("0")) {
                            muteProductTemp.setMute_CheckValue("1");
                            holderVideoPlay.muteButton.setBackgroundResource(R.drawable.unmute);
                        } else {
                            muteProductTemp.setMute_CheckValue("0");
                            holderVideoPlay.muteButton.setBackgroundResource(R.drawable.mute);
                        }
                        muteProductTemp.setImgUrl(storeProductList.get(position).getImgUrl());
                        // cartProducts is also the add-to-cart payload. This tap replaces its
                        // contents with the video product.
                        cartProducts.clear();
                        cartProducts.add(muteProductTemp);
                        Log.v("log_tag", "Video Mute " + storeProductList.get(position).getMute_CheckValue());
                        Tags.str_Click_VideoURL = storeProductList.get(position).getImgUrl();
                        final Intent i = new Intent();
                        i.setAction("VideoView");
                        activity.sendBroadcast(i);
                    }
                });
                ClickGuard.guard(holderVideoPlay.muteButton);
            return row;
        } else if (bannerType.equalsIgnoreCase("large") || bannerType.equalsIgnoreCase("extra_large_banner") || bannerType.equalsIgnoreCase("gif_banner")) {

            row = v;
            // Large, extra-large and GIF banners share one holder type and one inflation path.
            // They differ only in height and in whether a width query is added.
            if (row == null) {

                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holderBannerLarge = new HolderBannerlarge();

                holderBannerLarge.image = (ImageView) row.findViewById(R.id.row_banner_imageview_main);
                holderBannerLarge.container = (RelativeLayout) row.findViewById(R.id.row_banner_main);
                row.setTag(holderBannerLarge);

            } else {
                holderBannerLarge = (HolderBannerlarge) row.getTag();
            }


            CommonClass commonClass = new CommonClass();
            int heightExtraLargeBanner;
            // extra_large_banner takes its height from HeightExtraLargeBanner, while large and
            // gif_banner share HeightLargeBanner. All three set the image and container to the
            // screen width.
            if (bannerType.equalsIgnoreCase("extra_large_banner")) {
                heightExtraLargeBanner = commonClass.HeightExtraLargeBanner(screenWidth);
            } else {
                heightExtraLargeBanner = commonClass.HeightLargeBanner(screenWidth);
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            holderBannerLarge.container.setLayoutParams(layoutParams);
            holderBannerLarge.container.requestLayout();

            holderBannerLarge.image.getLayoutParams().height = heightExtraLargeBanner;
            holderBannerLarge.image.getLayoutParams().width = screenWidth;
            holderBannerLarge.image.requestLayout();

            Utility.debugger("jvs mStringScaleType in adapter..." + imageScale);
            if (imageScale != null) {
                if (!imageScale.equalsIgnoreCase("")) {
                    if (imageScale.equalsIgnoreCase("0")) {
                        holderBannerLarge.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holderBannerLarge.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }

            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    // gif_banner loads the URL unchanged, with no width query. large and
                    // extra_large_banner append ?width= and DeviceWidth, so with 411 the request
                    // ends in '?width=411'.
                    if (bannerType.equalsIgnoreCase("extra_large_banner")) {
                        Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+DeviceWidth).placeholder(R.drawable.bg_placeholder).into(holderBannerLarge.image);
                    }else if(bannerType.equalsIgnoreCase("gif_banner")) {
                        Glide.with(activity).load(storeProductList.get(position).getImgUrl()).placeholder(R.drawable.bg_placeholder).into(holderBannerLarge.image);
                    }
                    else{
                        Log.v("log_tag", "Large Banner " +storeProductList.get(position).getImgUrl()+"?width="+DeviceWidth);
                        Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+DeviceWidth).placeholder(R.drawable.bg_placeholder).into(holderBannerLarge.image);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holderBannerLarge.image);
            }

            // Same link resolution as the small banner: product or category id first, then a
            // non-empty brand id with the mBrands marker, then the category id.
            row.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tempBrandsCat = "";
                    String tempCategory = "";
                    // Check Category Id Or Product Id
                    if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")
                            || !storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        tempCategory = storeProductList.get(position).getCategoryId();
                    } else {
                        // Check It is Brands
                        if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                            tempCategory = storeProductList.get(position).getBrandID();
                            tempBrandsCat = mBrands;
                        } else {
                            tempCategory = storeProductList.get(position).getCategoryId();
                        }
                    }
                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                            tempCategory, storeProductList.get(position).getSku(), tempBrandsCat);
                }
            });
            ClickGuard.guard(row);
            return row;
        } else if (bannerType.equalsIgnoreCase("medium")) {
            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holderBanner = new HolderBanner();

                holderBanner.image = (ImageView) row.findViewById(R.id.row_banner_imageview_main);
                row.setTag(holderBanner);

            } else {
                holderBanner = (HolderBanner) row.getTag();
            }


            // The image gets fixed padding_160 by padding_370 sizes only at exactly 440 dpi. At
            // every other density it keeps the size it already has.
            if (densityPixels == 440) {
                int _160sdp = (int) context.getResources().getDimension(R.dimen.padding_160);
                int _370sdp = (int) context.getResources().getDimension(R.dimen.padding_370);
                holderBanner.image.getLayoutParams().height = (int) _160sdp;
                holderBanner.image.getLayoutParams().width = (int) _370sdp;
                holderBanner.image.requestLayout();
            }

            if (imageScale != null) {
                if (!imageScale.equalsIgnoreCase("")) {
                    if (imageScale.equalsIgnoreCase("0")) {
                        holderBanner.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holderBanner.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }

            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    // Medium banners load the URL as given, with no width query and no placeholder
                    // while the image arrives. The placeholder is shown only when the URL is
                    // empty.
                    Glide.with(activity).load(storeProductList.get(position).getImgUrl()).into(holderBanner.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holderBanner.image);
            }

            // Same link resolution as the other banners, passed to performClick with the product's
            // external URL and SKU.
            row.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tempBrandsCat = "";
                    String tempCategory = "";
                    // Check Category Id Or Product Id
                    if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")
                            || !storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        tempCategory = storeProductList.get(position).getCategoryId();
                    } else {
                        // Check It is Brands
                        if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                            tempCategory = storeProductList.get(position).getBrandID();
                            tempBrandsCat = mBrands;
                        } else {
                            tempCategory = storeProductList.get(position).getCategoryId();
                        }
                    }
                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                            tempCategory, storeProductList.get(position).getSku(), tempBrandsCat);
                }
            });
            ClickGuard.guard(row);
            return row;
        } else if (bannerType.equalsIgnoreCase("medium_small")) {
            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holderBanner = new HolderBanner();

                holderBanner.image = (ImageView) row.findViewById(R.id.row_banner_imageview_main);
                row.setTag(holderBanner);

            } else {
                holderBanner = (HolderBanner) row.getTag();
            }

            if (imageScale != null) {
                if (!imageScale.equalsIgnoreCase("")) {
                    if (imageScale.equalsIgnoreCase("0")) {
                        holderBanner.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holderBanner.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }

            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    // Medium-small banners ask for half the device width; for example, DeviceWidth
                    // 411 gives '?width=205'.
                    Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+HalfWidth).placeholder(R.drawable.bg_placeholder).into(holderBanner.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holderBanner.image);
            }
            // The image gets freshly built padding_140 by padding_85 params, centred horizontally.
            // Because the params are new, any rules or margins the layout gave the image are
            // dropped on every bind.
            int _140sdpX = (int) context.getResources().getDimension(R.dimen.padding_140);
            int _85sdpY = (int) context.getResources().getDimension(R.dimen.padding_85);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(_140sdpX, _85sdpY);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holderBanner.image.setLayoutParams(layoutParams);


            // Same link resolution as the other banners.
            row.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tempBrandsCat = "";
                    String tempCategory = "";
                    // Check Category Id Or Product Id
                    if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")
                            || !storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        tempCategory = storeProductList.get(position).getCategoryId();
                    } else {
                        // Check It is Brands
                        if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                            tempCategory = storeProductList.get(position).getBrandID();
                            tempBrandsCat = mBrands;
                        } else {
                            tempCategory = storeProductList.get(position).getCategoryId();
                        }
                    }
                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                            tempCategory, storeProductList.get(position).getSku(), tempBrandsCat);
                }
            });
            ClickGuard.guard(row);
            return row;
        } else if (bannerType.equalsIgnoreCase("horizontal")) {
            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holderSplit = new HolderSplit();

                holderSplit.image = (ImageView) row.findViewById(R.id.row_banner_imageview_one);
                holderSplit.tag1 = row.findViewById(R.id.row_product_grid_textview_tag1);
                holderSplit.tag2 = row.findViewById(R.id.row_product_grid_textview_tag2);
                row.setTag(holderSplit);

            } else {
                holderSplit = (HolderSplit) row.getTag();
            }


            // Split banners use CENTER_INSIDE for '0' and FIT_CENTER for any other non-empty
            // value. Neither of these crops the image.
            if (imageScale != null) {
                if (!imageScale.equalsIgnoreCase("")) {
                    if (imageScale.equalsIgnoreCase("0")) {
                        holderSplit.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        holderSplit.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }

            // Only the first two tags are drawn, into tag1 and tag2; later entries are looped over
            // but not shown. A colour code must be a form Color.parseColor accepts, such as
            // '#FF8800', or it throws IllegalArgumentException out of getView. A null or empty
            // code falls back to grey. A null list leaves both badges as they were.
            productTags = storeProductList.get(position).getProductTagVOS();
            if (productTags != null) {

                for (int i = 0; i < productTags.size(); i++) {

                    if (i == 0) {
                        holderSplit.tag1.setText(productTags.get(i).getTitle());

                        if (productTags.get(i).getColor_code() != null && !productTags.get(i).getColor_code().equalsIgnoreCase("")) {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holderSplit.tag1.setBackground(shape);
                        } else {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setShape(GradientDrawable.RECTANGLE);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            shape.setColor(Color.GRAY);
                            holderSplit.tag1.setBackground(shape);
                        }
                    }
                    if (i == 1) {
                        holderSplit.tag2.setText(productTags.get(i).getTitle());

                        if (productTags.get(i).getColor_code() != null && !productTags.get(i).getColor_code().equalsIgnoreCase("")) {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holderSplit.tag2.setBackground(shape);
                        } else {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.GRAY);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holderSplit.tag2.setBackground(shape);
                        }
                    }
                }
            }
            // Split banners load at half the device width and use the placeholder both while
            // loading and for an empty URL.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+HalfWidth).placeholder(R.drawable.bg_placeholder).into(holderSplit.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holderSplit.image);
            }

            // Same link resolution as the other banners.
            row.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tempBrandsCat = "";
                    String tempCategory = "";
                    // Check Category Id Or Product Id
                    if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")
                            || !storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        tempCategory = storeProductList.get(position).getCategoryId();
                    } else {
                        // Check It is Brands
                        if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                            tempCategory = storeProductList.get(position).getBrandID();
                            tempBrandsCat = mBrands;
                        } else {
                            tempCategory = storeProductList.get(position).getCategoryId();
                        }
                    }
                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                            tempCategory, storeProductList.get(position).getSku(), tempBrandsCat);
                }
            });
            ClickGuard.guard(row);
            return row;
        } else if (bannerType.equalsIgnoreCase("vertical")) {
            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holderSplitVertical = new HolderSplitVertical();

                holderSplitVertical.image = (ImageView) row.findViewById(R.id.row_vertical_banner_imageview_one);
                holderSplitVertical.container = (RelativeLayout) row.findViewById(R.id.row_banner_main);
                row.setTag(holderSplitVertical);

            } else {
                holderSplitVertical = (HolderSplitVertical) row.getTag();
            }

            // The vertical split banner's container and image are both forced to the screen width.
            // The image height is left to the layout and the loaded image.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            holderSplitVertical.container.setLayoutParams(layoutParams);
            holderSplitVertical.container.requestLayout();

            holderSplitVertical.image.getLayoutParams().width = screenWidth;
            holderSplitVertical.image.requestLayout();

            // Same scale rule as the horizontal split: CENTER_INSIDE for '0', FIT_CENTER
            // otherwise, and nothing when the value is empty.
            if (imageScale != null) {
                if (!imageScale.equalsIgnoreCase("")) {
                    if (imageScale.equalsIgnoreCase("0")) {
                        holderSplitVertical.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        holderSplitVertical.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }

            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+DeviceWidth).placeholder(R.drawable.bg_placeholder).into(holderSplitVertical.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holderSplitVertical.image);
            }


            // Same link resolution as the other banners.
            row.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tempBrandsCat = "";
                    String tempCategory = "";
                    // Check Category Id Or Product Id
                    if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")
                            || !storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        tempCategory = storeProductList.get(position).getCategoryId();
                    } else {
                        // Check It is Brands
                        if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                            tempCategory = storeProductList.get(position).getBrandID();
                            tempBrandsCat = mBrands;
                        } else {
                            tempCategory = storeProductList.get(position).getCategoryId();
                        }
                    }
                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                            tempCategory, storeProductList.get(position).getSku(), tempBrandsCat);
                }
            });
            ClickGuard.guard(row);
            return row;
        } else if (bannerType.equalsIgnoreCase("singleproduct")) {
            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holderVertical = new HolderVertical();
                holderVertical.image = (ImageView) row.findViewById(R.id.row_product_imageview_main);
                holderVertical.sku = (TextView) row.findViewById(R.id.row_product_textview_sku);
                holderVertical.name = (TextView) row.findViewById(R.id.row_product_textview_name);
                holderVertical.itemPrice = (TextView) row.findViewById(R.id.row_product_textview_item_price);
                holderVertical.itemPriceMain = (TextView) row.findViewById(R.id.row_product_textview_item_price_main);
                holderVertical.itemMain = (TextView) row.findViewById(R.id.row_product_textview_item_main);
                holderVertical.outOfStock = (TextView) row.findViewById(R.id.row_product_grid_textview_outofstock);

                row.setTag(holderVertical);

            } else {
                holderVertical = (HolderVertical) row.getTag();
            }


            // singleproduct uses the banner scale rule, FIT_CENTER for '0' and CENTER_CROP
            // otherwise, not the CENTER rule the products_* tiles use.
            if (imageScale != null) {
                if (!imageScale.equalsIgnoreCase("")) {
                    if (imageScale.equalsIgnoreCase("0")) {
                        holderVertical.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holderVertical.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }
            // imageSize '1' hides the product name. Any other value, or none, shows it.
            if (imageSize != null && !imageSize.equalsIgnoreCase("")) {
                if (imageSize.equalsIgnoreCase("1")) {
                    holderVertical.name.setVisibility(View.GONE);
                } else {
                    holderVertical.name.setVisibility(View.VISIBLE);
                }
            } else {
                holderVertical.name.setVisibility(View.VISIBLE);
            }

            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+DeviceWidth).placeholder(R.drawable.bg_placeholder).into(holderVertical.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holderVertical.image);
            }

            holderVertical.name.setText(storeProductList.get(position).getName());
            // The stock badge follows the product's custom stock attribute, '0' meaning out of
            // stock, through FunctionOutOfStock's rules.
            FunctionOutOfStock(holderVertical.outOfStock, storeProductList.get(position).getCustomAttributeStock());

            // The SKU line shows skuName followed by the SKU only when skuEnabled is '1' and the
            // SKU is neither null, empty nor the text 'null'. For example, prefix 'SKU: ' and SKU
            // 'AB12' show 'SKU: AB12'. When skuEnabled is empty, the line's visibility is left
            // unchanged.
            if (skuEnabled != null) {
                if (!skuEnabled.equalsIgnoreCase("")) {
                    if (skuEnabled.equalsIgnoreCase("1")) {
                        if (storeProductList.get(position).getSku() != null) {
                            if (!storeProductList.get(position).getSku().equalsIgnoreCase("") && !storeProductList.get(position).getSku().equalsIgnoreCase("null")) {
                                holderVertical.sku.setVisibility(View.VISIBLE);
                                holderVertical.sku.setText(skuName + storeProductList.get(position).getSku());
                            } else {
                                holderVertical.sku.setVisibility(View.GONE);
                            }
                        } else {
                            holderVertical.sku.setVisibility(View.GONE);
                        }
                    } else {
                        holderVertical.sku.setVisibility(View.GONE);
                    }
                }
            } else {
                holderVertical.sku.setVisibility(View.GONE);
            }

            // wishlistPriceSetting selects the price policy. '1' shows prices. '3' shows them
            // unless the user's is_active is '2'. '4' shows the regular price with optional
            // discount text. Any other value hides all three price views. Under '1' and '3', a
            // null discount leaves the price views unchanged.
            if (wishlistPriceSetting.equalsIgnoreCase("1")) {
                if (storeProductList.get(position).getDiscount() != null) {

                    // A discount that is empty or exactly '0' means no sale, and only the main
                    // price shows. '0.00' does not equal '0', so it goes on to the special-price
                    // test.
                    if (storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0")) {
                        // Tags.ShowWSPMSPPrice puts the Tags.PRICE_MRP prefix before the regular
                        // price. Without it the formatted price is shown alone.
                        if (Tags.ShowWSPMSPPrice) {
                            holderVertical.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                    "##,###,##0.##"));
                            holderVertical.itemPrice.setVisibility(View.GONE);
                            holderVertical.itemMain.setVisibility(View.GONE);
                        } else {
                            holderVertical.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                    "##,###,##0.##"));
                            holderVertical.itemPrice.setVisibility(View.GONE);
                            holderVertical.itemMain.setVisibility(View.GONE);
                        }
                    } else if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {

                        // On sale, the discount label's visibility follows
                        // Tags.ShowRedDiscountPrice alone, and itemMain is made visible for the
                        // struck-through regular price.
                        if (Tags.ShowRedDiscountPrice) {
                            holderVertical.itemPrice.setVisibility(View.VISIBLE);
                        } else {
                            holderVertical.itemPrice.setVisibility(View.GONE);
                        }
                        holderVertical.itemMain.setVisibility(View.VISIBLE);

                        // Double.valueOf prints the discount in Java's double form before the
                        // localised suffix; for example, '10' shows '10.0' and '12.50' shows
                        // '12.5'. A non-numeric discount throws NumberFormatException out of
                        // getView.
                        holderVertical.itemPrice.setText(Double.valueOf(storeProductList.get(position).getDiscount()) + mGetLanguage.getStroff());

                        if (Tags.ShowWSPMSPPrice) {
                            holderVertical.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));

                        } else {
                            // Without the MRP prefix, the special price becomes the main figure
                            // and the regular price is struck through in itemMain. The special
                            // price must parse as a double.
                            holderVertical.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), currencyRate, "##,###,##0.##"));
                            holderVertical.itemMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                            holderVertical.itemMain.setPaintFlags(holderVertical.itemMain.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                    } else {
                        holderVertical.itemPrice.setVisibility(View.GONE);
                        holderVertical.itemMain.setVisibility(View.GONE);

                        if (Tags.ShowWSPMSPPrice) {
                            holderVertical.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));

                        } else {
                            holderVertical.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                        }
                    }
                }
            } else {
                // Setting '3' hides the discount label, main price and itemMain for a user whose
                // is_active is '2'. Other users get the same layout as setting '1'.
                if (wishlistPriceSetting.equalsIgnoreCase("3")) {
                    if (this.loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                        holderVertical.itemPrice.setVisibility(View.GONE);
                        holderVertical.itemPriceMain.setVisibility(View.GONE);
                        holderVertical.itemMain.setVisibility(View.GONE);
                    } else {
                        if (storeProductList.get(position).getDiscount() != null) {

                            if (storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0")) {
                                if (Tags.ShowWSPMSPPrice) {
                                    holderVertical.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                            "##,###,##0.##"));
                                    holderVertical.itemPrice.setVisibility(View.GONE);
                                    holderVertical.itemMain.setVisibility(View.GONE);
                                } else {
                                    holderVertical.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                            "##,###,##0.##"));
                                    holderVertical.itemPrice.setVisibility(View.GONE);
                                    holderVertical.itemMain.setVisibility(View.GONE);
                                }
                            } else if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {

                                if (Tags.ShowRedDiscountPrice) {
                                    holderVertical.itemPrice.setVisibility(View.VISIBLE);
                                } else {
                                    holderVertical.itemPrice.setVisibility(View.GONE);
                                }
                                holderVertical.itemMain.setVisibility(View.VISIBLE);

                                holderVertical.itemPrice.setText(Double.valueOf(storeProductList.get(position).getDiscount()) + mGetLanguage.getStroff());

                                if (Tags.ShowWSPMSPPrice) {
                                    holderVertical.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                                } else {
                                    holderVertical.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), currencyRate, "##,###,##0.##"));
                                    holderVertical.itemMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                                    holderVertical.itemMain.setPaintFlags(holderVertical.itemMain.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                                // These two lines run after both sides of the MRP test, so under
                                // setting '3' itemMain always ends up showing the struck-through
                                // regular price, even when ShowWSPMSPPrice is on.
                                holderVertical.itemMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                                holderVertical.itemMain.setPaintFlags(holderVertical.itemMain.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                holderVertical.itemPrice.setVisibility(View.GONE);
                                holderVertical.itemMain.setVisibility(View.GONE);

                                if (Tags.ShowWSPMSPPrice) {
                                    holderVertical.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                                } else {
                                    holderVertical.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                                }
                            }
                        }
                    }
                } else {
                    // Setting '4' always shows the main price and itemMain. The discount label's
                    // visibility and text are set only when a discount string exists.
                    if (wishlistPriceSetting.equalsIgnoreCase("4")) {
                        if (storeProductList.get(position).getDiscount() != null && !storeProductList.get(position).getDiscount().equalsIgnoreCase("")) {
                            if (Tags.ShowRedDiscountPrice) {
                                holderVertical.itemPrice.setVisibility(View.VISIBLE);
                            } else {
                                holderVertical.itemPrice.setVisibility(View.GONE);
                            }
                            // DecimalFormat '##.##' keeps at most two decimals and drops trailing
                            // zeros; for example, '12.50' shows '12.5' and '15.00' shows '15',
                            // followed by the localised suffix.
                            DecimalFormat df = new DecimalFormat("##.##");
                            holderVertical.itemPrice.setText(df.format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                        }
                        if (Tags.ShowWSPMSPPrice) {
                            holderVertical.itemPriceMain.setVisibility(View.VISIBLE);
                            holderVertical.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                            holderVertical.itemMain.setVisibility(View.VISIBLE);
                        } else {
                            holderVertical.itemPriceMain.setVisibility(View.VISIBLE);
                            holderVertical.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                            holderVertical.itemMain.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any setting other than '1', '3' or '4', including empty, hides all three
                        // price views.
                        holderVertical.itemPrice.setVisibility(View.GONE);
                        holderVertical.itemPriceMain.setVisibility(View.GONE);
                        holderVertical.itemMain.setVisibility(View.GONE);
                    }
                }
            }
            // Same link resolution as the banners; the singleproduct row returns here and does not
            // reach the shared section.
            row.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tempBrandsCat = "";
                    String tempCategory = "";
                    // Check Category Id Or Product Id
                    if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")
                            || !storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        tempCategory = storeProductList.get(position).getCategoryId();
                    } else {
                        // Check It is Brands
                        if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                            tempCategory = storeProductList.get(position).getBrandID();
                            tempBrandsCat = mBrands;
                        } else {
                            tempCategory = storeProductList.get(position).getCategoryId();
                        }
                    }
                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                            tempCategory, storeProductList.get(position).getSku(), tempBrandsCat);
                }
            });
            ClickGuard.guard(row);
            return row;

        } else if (bannerType.equalsIgnoreCase("products_horizontal_recently")) {
            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holder = new Holder();
                holder.image = (ImageView) row.findViewById(R.id.row_product_imageview_main);
                holder.title = (TextView) row.findViewById(R.id.row_product_textview_name);
                holder.sku = (TextView) row.findViewById(R.id.row_product_textview_sku);
                holder.itemPrice = (TextView) row.findViewById(R.id.row_product_textview_item_price);
                holder.itemPriceMain = (TextView) row.findViewById(R.id.row_product_textview_item_price_main);
                holder.itemMain = (TextView) row.findViewById(R.id.row_product_textview_item_main);
                holder.mainContainer = (RelativeLayout) row.findViewById(R.id.row_product_relative_main);
                holder.discountContainer = (RelativeLayout) row.findViewById(R.id.row_product_linear_discount);

                holder.expiryDate = (TextView) row.findViewById(R.id.row_product_expiry_date);
                holder.tag1 = row.findViewById(R.id.row_product_grid_textview_tag1);
                holder.tag2 = row.findViewById(R.id.row_product_grid_textview_tag2);
                holder.outOfStock = row.findViewById(R.id.row_product_grid_textview_outofstock);

                row.setTag(holder);
            } else {
                holder = (Holder) row.getTag();
            }

            // Every combination of imageSize and isTablet picks the same _140sdp by _180sdp image
            // inside a _150sdp-wide container. Only imageSize '1' differs, by hiding the title.
            int itemWidth;
            int itemHeight;
            int containerWidth;
            if (imageSize != null && !imageSize.equalsIgnoreCase("")) {
                if (imageSize.equalsIgnoreCase("1")) {
                    if (!isTablet) {
                        holder.title.setVisibility(View.GONE);
                        itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                        itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                        containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                    } else {
                        holder.title.setVisibility(View.GONE);
                        itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                        itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                        containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                    }
                } else {
                    if (!isTablet) {
                        holder.title.setVisibility(View.VISIBLE);
                        itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                        itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                        containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                    } else {
                        holder.title.setVisibility(View.VISIBLE);
                        itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                        itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                        containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                    }
                }
            } else {
                if (!isTablet) {
                    holder.title.setVisibility(View.VISIBLE);
                    itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                    itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                    containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                } else {
                    holder.title.setVisibility(View.VISIBLE);
                    itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                    itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                    containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                }
            }


            // Same two-badge tag rule as the split banner, with grey for a null or empty colour
            // and IllegalArgumentException for a colour Color.parseColor rejects.
            productTags = storeProductList.get(position).getProductTagVOS();
            System.out.println("jvs array vslaue ------->" + productTags);
            if (productTags != null) {

                for (int i = 0; i < productTags.size(); i++) {

                    if (i == 0) {
                        holder.tag1.setText(productTags.get(i).getTitle());

                        if (productTags.get(i).getColor_code() != null && !productTags.get(i).getColor_code().equalsIgnoreCase("")) {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.tag1.setBackground(shape);
                        } else {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setShape(GradientDrawable.RECTANGLE);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            shape.setColor(Color.GRAY);
                            holder.tag1.setBackground(shape);
                        }
                    }
                    if (i == 1) {
                        holder.tag2.setText(productTags.get(i).getTitle());

                        if (productTags.get(i).getColor_code() != null && !productTags.get(i).getColor_code().equalsIgnoreCase("")) {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.tag2.setBackground(shape);
                        } else {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.GRAY);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.tag2.setBackground(shape);
                        }
                    }
                }

            }


            // A stock status of '0' puts the out-of-stock text in the first free badge slot. That
            // is tag1 when there are no tags or the list is null, tag2 after one tag, and the
            // separate outOfStock view when both tag slots are taken. For example, the two tags
            // 'New' and 'Sale' leave both badges alone and write outOfStock.
            if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {
                if (productTags != null) {

                    if (productTags.size() == 0) {
                        holder.tag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        shape.setColor(Color.RED);
                        holder.tag1.setBackground(shape);

                    } else if (productTags.size() == 1) {

                        holder.tag2.setText(mGetLanguage.getOutofstock());
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        shape.setColor(Color.RED);
                        holder.tag2.setBackground(shape);

                    } else {

                        holder.outOfStock.setText(mGetLanguage.getOutofstock());
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        shape.setColor(Color.RED);
                        holder.outOfStock.setBackground(shape);

                    }
                } else {
                    holder.tag1.setText(mGetLanguage.getOutofstock());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    shape.setColor(Color.RED);
                    holder.tag1.setBackground(shape);
                }


            }
            // In this branch the image is requested only when imageScale is non-empty. '0' centres
            // it without scaling, and other values load it with Glide's centerCrop while the view
            // itself is FIT_CENTER. The shared section below requests the same URL into
            // holder.image again, and Glide's newer request on a view replaces the earlier one.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {

                if (imageScale != null) {
                    if (!imageScale.equalsIgnoreCase("")) {
                        if (imageScale.equalsIgnoreCase("0")) {
                            holder.image.setScaleType(ImageView.ScaleType.CENTER);

                            try {
                                Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+HalfWidth).placeholder(R.drawable.bg_placeholder).into(holder.image);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            try {
                                Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+HalfWidth).placeholder(R.drawable.bg_placeholder).
                                        centerCrop().into(holder.image);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holder.image);
            }

            // The image gets fresh params of itemWidth by itemHeight, and the container a fixed
            // width. The centring rule is added after setLayoutParams but to the same object the
            // view now holds, so it takes effect at the next layout pass.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            holder.mainContainer.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
            holder.image.setLayoutParams(layoutParams);
            // No return here: control continues into the shared section, which binds the title,
            // SKU, prices and tap handler for this row.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (bannerType.equalsIgnoreCase("products_horizontal")) {
            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holder = new Holder();
                holder.image = (ImageView) row.findViewById(R.id.row_product_imageview_main);
                holder.title = (TextView) row.findViewById(R.id.row_product_textview_name);
                holder.sku = (TextView) row.findViewById(R.id.row_product_textview_sku);
                holder.itemPrice = (TextView) row.findViewById(R.id.row_product_textview_item_price);
                holder.itemPriceMain = (TextView) row.findViewById(R.id.row_product_textview_item_price_main);
                holder.itemMain = (TextView) row.findViewById(R.id.row_product_textview_item_main);
                holder.mainContainer = (RelativeLayout) row.findViewById(R.id.row_product_relative_main);
                holder.discountContainer = (RelativeLayout) row.findViewById(R.id.row_product_linear_discount);

                holder.expiryDate = (TextView) row.findViewById(R.id.row_product_expiry_date);
                holder.tag1 = row.findViewById(R.id.row_product_grid_textview_tag1);
                holder.tag2 = row.findViewById(R.id.row_product_grid_textview_tag2);
                holder.outOfStock = row.findViewById(R.id.row_product_grid_textview_outofstock);

                row.setTag(holder);
            } else {
                holder = (Holder) row.getTag();
            }
            // For the date line, status '1' shows 'Exp :-' and the expiration month and year in
            // red. Any other non-empty status shows 'Res :-' and the restock date in the cart
            // colour. Dates that are null, empty or '0000-00-00' are skipped. For example,
            // '2025-03-01' shows 'Exp :-Mar 2025'. A date that fails to parse is printed, and the
            // line keeps its previous text.
            if (storeProductList != null && !storeProductList.equals(" ")) {
                if (!storeProductList.get(position).getStock_status().equalsIgnoreCase("")) {
                    if (storeProductList.get(position).getStock_status().equalsIgnoreCase("1")) {
                        if (storeProductList.get(position).getExpiration_date() != null && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00") &&
                                !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("")) {

                            try {
                                lastParsedDate = dateParser.parse(storeProductList.get(position).getExpiration_date());
                                expiryText = monthYearFormatter.format(lastParsedDate);
                                holder.expiryDate.setText("Exp :-" + expiryText);
                                holder.expiryDate.setTextColor(Color.parseColor("#ff0000"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }

                    } else {

                        // The restock path applies to every non-empty status other than '1', not
                        // only '0'.
                        if (storeProductList.get(position).getRestock_date() != null && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00") &&
                                !storeProductList.get(position).getRestock_date().equalsIgnoreCase("")) {
                            try {
                                lastParsedDate = dateParser.parse(storeProductList.get(position).getRestock_date());
                                expiryText = monthYearFormatter.format(lastParsedDate);
                                holder.expiryDate.setText("Res :-" + expiryText);
                                holder.expiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Product tiles use CENTER for '0', which shows the image at its own size without
            // scaling, and FIT_CENTER otherwise.
            if (imageScale != null) {
                if (!imageScale.equalsIgnoreCase("")) {
                    if (imageScale.equalsIgnoreCase("0")) {
                        holder.image.setScaleType(ImageView.ScaleType.CENTER);
                    } else {
                        holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }

            productTags = storeProductList.get(position).getProductTagVOS();
            System.out.println("jvs array vslaue ------->" + productTags);
            if (productTags != null) {

                for (int i = 0; i < productTags.size(); i++) {

                    if (i == 0) {
                        holder.tag1.setText(productTags.get(i).getTitle());

                        if (productTags.get(i).getColor_code() != null && !productTags.get(i).getColor_code().equalsIgnoreCase("")) {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.tag1.setBackground(shape);
                        } else {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setShape(GradientDrawable.RECTANGLE);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            shape.setColor(Color.GRAY);
                            holder.tag1.setBackground(shape);
                        }
                    }
                    if (i == 1) {
                        holder.tag2.setText(productTags.get(i).getTitle());

                        if (productTags.get(i).getColor_code() != null && !productTags.get(i).getColor_code().equalsIgnoreCase("")) {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.tag2.setBackground(shape);
                        } else {
                            GradientDrawable shape = new GradientDrawable();
                            shape.setColor(Color.GRAY);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            holder.tag2.setBackground(shape);
                        }
                    }
                }

            }


            // Same out-of-stock slot rule as the recently viewed branch: tag1, then tag2, then the
            // separate outOfStock view, depending on how many tags are present.
            if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {
                if (productTags != null) {

                    if (productTags.size() == 0) {
                        holder.tag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        shape.setColor(Color.RED);
                        holder.tag1.setBackground(shape);

                    } else if (productTags.size() == 1) {

                        holder.tag2.setText(mGetLanguage.getOutofstock());
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        shape.setColor(Color.RED);
                        holder.tag2.setBackground(shape);

                    } else {

                        holder.outOfStock.setText(mGetLanguage.getOutofstock());
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        shape.setColor(Color.RED);
                        holder.outOfStock.setBackground(shape);

                    }
                } else {
                    holder.tag1.setText(mGetLanguage.getOutofstock());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    shape.setColor(Color.RED);
                    holder.tag1.setBackground(shape);
                }


            }
            // FunctionOutOfStock runs after the tag badges and may write the outOfStock view
            // again, this time from the custom stock attribute rather than stock_status.
            FunctionOutOfStock(holder.outOfStock, storeProductList.get(position).getCustomAttributeStock());

            int itemWidth;
            int itemHeight;
            int containerWidth;
            if (imageSize != null && !imageSize.equalsIgnoreCase("")) {
                if (imageSize.equalsIgnoreCase("1")) {
                    if (!isTablet) {
                        holder.title.setVisibility(View.GONE);
                        itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                        itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                        containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                    } else {
                        holder.title.setVisibility(View.GONE);
                        itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                        itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                        containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                    }
                } else {
                    if (!isTablet) {
                        holder.title.setVisibility(View.VISIBLE);
                        itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                        itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                        containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                    } else {
                        holder.title.setVisibility(View.VISIBLE);
                        itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                        itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                        containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                    }
                }
            } else {
                if (!isTablet) {
                    holder.title.setVisibility(View.VISIBLE);
                    itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                    itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                    containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                } else {
                    holder.title.setVisibility(View.VISIBLE);
                    itemWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
                    itemHeight = (int) context.getResources().getDimension(R.dimen._180sdp);
                    containerWidth = (int) context.getResources().getDimension(R.dimen._150sdp);
                }
            }
            // Loaded at half the device width; the shared section repeats this same request into
            // the same view.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+HalfWidth).placeholder(R.drawable.bg_placeholder).into(holder.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(activity).load(R.drawable.bg_placeholder).into(holder.image);
            }

            // Same sizing as the recently viewed branch: fixed image params, then a centre rule
            // added to that same params object, then fall-through to the shared section.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            holder.mainContainer.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
            holder.image.setLayoutParams(layoutParams);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (bannerType.equalsIgnoreCase("products_vertical")) {
            row = v;
            if (row == null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holder = new Holder();
                holder.image = (ImageView) row.findViewById(R.id.row_product_imageview_main);
                holder.title = (TextView) row.findViewById(R.id.row_product_textview_name);
                holder.sku = (TextView) row.findViewById(R.id.row_product_textview_sku);
                holder.itemPrice = (TextView) row.findViewById(R.id.row_product_textview_item_price);
                holder.itemPriceMain = (TextView) row.findViewById(R.id.row_product_textview_item_price_main);
                holder.itemMain = (TextView) row.findViewById(R.id.row_product_textview_item_main);
                holder.addToCartButton = (TextView) row.findViewById(R.id.row_product_textview_add_cart);
                holder.mainContainer = (RelativeLayout) row.findViewById(R.id.row_product_relative_main_vertical);
                holder.discountContainer = (RelativeLayout) row.findViewById(R.id.row_product_linear_discount);
                holder.topContainer = (RelativeLayout) row.findViewById(R.id.row_product_relative_top);
                holder.expiryDate = (TextView) row.findViewById(R.id.row_product_textview_expiry_date);
                holder.tag1 = row.findViewById(R.id.row_product_grid_textview_tag1);
                holder.tag2 = row.findViewById(R.id.row_product_grid_textview_tag2);
                holder.outOfStock = row.findViewById(R.id.row_product_grid_textview_outofstock);
                row.setTag(holder);
            } else {
                holder = (Holder) row.getTag();
            }
                // The add button carries this row's StoreProduct as its tag. The click handler
                // reads it back and uses that object as the cart payload.
                holder.addToCartButton.setTag(storeProductList.get(position));
                RelativeLayout.LayoutParams layoutParams;
                // The top container gets a fixed width only at exactly 480 dpi (padding_350) or
                // 440 dpi (new_theme_width_vertical_view). Other densities keep the width it
                // already has.
                if (densityPixels == 480) {
                    int newthemeWidthVerticalView = (int) context.getResources().getDimension(R.dimen.padding_350);
                    layoutParams = new RelativeLayout.LayoutParams(newthemeWidthVerticalView, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    holder.topContainer.setLayoutParams(layoutParams);
                } else if (densityPixels == 440) {

                    int newthemeWidthVerticalView = (int) context.getResources().getDimension(R.dimen.new_theme_width_vertical_view);
                    layoutParams = new RelativeLayout.LayoutParams(newthemeWidthVerticalView, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    holder.topContainer.setLayoutParams(layoutParams);

                }

                // addButtonSetting '1' shows the add button, and any other value or none hides it.
                // The price policy further down may hide it again.
                if (!addButtonSetting.equalsIgnoreCase("")) {
                    if (addButtonSetting.equalsIgnoreCase("1")) {
                        holder.addToCartButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.addToCartButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.addToCartButton.setVisibility(View.GONE);
                }
                // Same date rule as products_horizontal, except that every status other than '1',
                // including empty, takes the restock path.
                if (storeProductList.get(position).getStock_status().equalsIgnoreCase("1") && !storeProductList.get(position).getStock_status().equalsIgnoreCase("")) {
                    if (storeProductList.get(position).getExpiration_date() != null && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00") && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("")) {
                        try {
                            lastParsedDate = dateParser.parse(storeProductList.get(position).getExpiration_date());
                            expiryText = monthYearFormatter.format(lastParsedDate);
                            holder.expiryDate.setText("Exp :-" + expiryText);
                            holder.expiryDate.setTextColor(Color.parseColor("#ff0000"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (storeProductList.get(position).getRestock_date() != null && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00") && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("")) {
                        try {
                            lastParsedDate = dateParser.parse(storeProductList.get(position).getRestock_date());
                            expiryText = monthYearFormatter.format(lastParsedDate);
                            holder.expiryDate.setText("Res :-" + expiryText);
                            holder.expiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Stock badge from the custom attribute first; the tag badges and stock_status
                // slot rule that follow may then write the outOfStock view again.
                FunctionOutOfStock(holder.outOfStock, storeProductList.get(position).getCustomAttributeStock());
                productTags = storeProductList.get(position).getProductTagVOS();
                System.out.println("jvs array vslaue ------->" + productTags);
                if (productTags != null) {

                    for (int i = 0; i < productTags.size(); i++) {

                        if (i == 0) {
                            holder.tag1.setText(productTags.get(i).getTitle());

                            if (productTags.get(i).getColor_code() != null && !productTags.get(i).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable shape = new GradientDrawable();
                                shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                                shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                holder.tag1.setBackground(shape);
                            } else {
                                GradientDrawable shape = new GradientDrawable();
                                shape.setShape(GradientDrawable.RECTANGLE);
                                shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                shape.setColor(Color.GRAY);
                                holder.tag1.setBackground(shape);
                            }
                        }
                        if (i == 1) {
                            holder.tag2.setText(productTags.get(i).getTitle());

                            if (productTags.get(i).getColor_code() != null && !productTags.get(i).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable shape = new GradientDrawable();
                                shape.setColor(Color.parseColor(productTags.get(i).getColor_code()));
                                shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                holder.tag2.setBackground(shape);
                            } else {
                                GradientDrawable shape = new GradientDrawable();
                                shape.setColor(Color.GRAY);
                                shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                                holder.tag2.setBackground(shape);
                            }
                        }
                    }

                }


                // Same out-of-stock slot rule as the other product tiles.
                if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {
                    if (productTags != null) {

                        if (productTags.size() == 0) {
                            holder.tag1.setText(mGetLanguage.getOutofstock());
                            GradientDrawable shape = new GradientDrawable();
                            shape.setShape(GradientDrawable.RECTANGLE);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            shape.setColor(Color.RED);
                            holder.tag1.setBackground(shape);

                        } else if (productTags.size() == 1) {

                            holder.tag2.setText(mGetLanguage.getOutofstock());
                            GradientDrawable shape = new GradientDrawable();
                            shape.setShape(GradientDrawable.RECTANGLE);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            shape.setColor(Color.RED);
                            holder.tag2.setBackground(shape);

                        } else {

                            holder.outOfStock.setText(mGetLanguage.getOutofstock());
                            GradientDrawable shape = new GradientDrawable();
                            shape.setShape(GradientDrawable.RECTANGLE);
                            shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                            shape.setColor(Color.RED);
                            holder.outOfStock.setBackground(shape);

                        }
                    } else {
                        holder.tag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                        shape.setColor(Color.RED);
                        holder.tag1.setBackground(shape);
                    }


                }
                // Price policy for this style, applied before the shared section. '0' and '2' hide
                // all price views and the add button. '3' hides them for users whose is_active is
                // '2', checking each level of loginData for null first. '1' reapplies the
                // add-button setting. '4' hides the discount label and the add button. The shared
                // section then sets the price text and may change these visibilities again.
                if (!wishlistPriceSetting.equalsIgnoreCase("0") && !wishlistPriceSetting.equalsIgnoreCase("2")) {
                    if (wishlistPriceSetting.equalsIgnoreCase("3")) {
                        if (loginData != null) {
                            if (loginData.getData() != null) {
                                if (loginData.getData().getUser() != null) {
                                    if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                        holder.itemPrice.setVisibility(View.GONE);
                                        holder.itemPriceMain.setVisibility(View.GONE);
                                        holder.itemMain.setVisibility(View.GONE);
                                        holder.addToCartButton.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else {
                        if (wishlistPriceSetting.equalsIgnoreCase("1")) {
                            if (!addButtonSetting.equalsIgnoreCase("")) {
                                if (addButtonSetting.equalsIgnoreCase("1")) {
                                    holder.addToCartButton.setVisibility(View.VISIBLE);
                                } else {
                                    holder.addToCartButton.setVisibility(View.GONE);
                                }
                            } else {
                                holder.addToCartButton.setVisibility(View.GONE);
                            }
                        } else {
                            if (wishlistPriceSetting.equalsIgnoreCase("4")) {
                                holder.itemPrice.setVisibility(View.GONE);
                                holder.itemPriceMain.setVisibility(View.VISIBLE);
                                holder.itemMain.setVisibility(View.VISIBLE);
                                holder.addToCartButton.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    holder.itemPrice.setVisibility(View.GONE);
                    holder.itemPriceMain.setVisibility(View.GONE);
                    holder.itemMain.setVisibility(View.GONE);
                    holder.addToCartButton.setVisibility(View.GONE);
                }

                // Same CENTER or FIT_CENTER rule as the other product tiles, applied before the
                // shared section loads the image.
                if (imageScale != null) {
                    if (!imageScale.equalsIgnoreCase("")) {
                        if (imageScale.equalsIgnoreCase("0")) {
                            holder.image.setScaleType(ImageView.ScaleType.CENTER);
                        } else {
                            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                    }
                }

                // Cart membership is recomputed for every product in the list on each bind, from
                // the SKUs stored in the local cart table for Tags.SUPPLIER_ID. A product counts
                // as in the cart when its SKU is in that list; for example, SKUs ['A1','B2'] mark
                // 'B2' in and 'C3' out.
                ArrayList<String> allCartProductSku = dbService.getAllCartProductSku(activity, Tags.SUPPLIER_ID);
                for (int i = 0; i < storeProductList.size(); i++) {
                    if (allCartProductSku.contains(storeProductList.get(i).getSku())) {
                        storeProductList.get(i).setInCart(true);
                    } else {
                        storeProductList.get(i).setInCart(false);
                    }
                }

                // Products in the cart show a filled blue button with white text. Others show a
                // transparent button with blue text.
                if (storeProductList.get(position).isInCart()) {
                    holder.addToCartButton.setTextColor(Color.WHITE);
                    holder.addToCartButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_blue_filled));
                } else {
                    holder.addToCartButton.setTextColor(activity.getResources().getColor(R.color.blue_color));
                    holder.addToCartButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_blue_transparent));
                }

                // When tapped, the add button first checks for a connection and shows a snackbar
                // if there is none. A product whose home type is not 'simple' opens product
                // details instead of being added. A simple product already in the cart opens the
                // cart fragment. Any other simple product is sent to the server through a loader.
                holder.addToCartButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!commonHelper.check_Internet(activity)) {
                            Snackbar.with(activity).text(mGetLanguage.getCheckinternet()).show(activity);
                        } else {
                            if (!storeProductList.get(position).getHomeType().equalsIgnoreCase("simple")) {
                                Fragment fragment = new FragmentProductDetails();
                                Bundle b = new Bundle();
                                b.putString(Tags.Sku_id, storeProductList.get(position).getSku());
                                b.putString(Tags.Product_id,storeProductList.get(position).getProduct_id());
                                b.putBoolean(Tags.isFromOrder, true);
                                b.putBoolean(Tags.isForSearchHide, false);
                                fragment.setArguments(b);
                                activity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                            } else {
                                if (storeProductList.get(position).isInCart()) {
                                    FragmentCart fragment = new FragmentCart();
                                    activity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentCart.class.getName());
                                } else {
                                    // v's tag is the StoreProduct set on the button during bind,
                                    // so inCart is set on that object before the request is sent.
                                    // The fields copied onto it next come from the list entry at
                                    // this position.
                                    StoreProduct tempIntentObject = (StoreProduct) v.getTag();
                                    ((StoreProduct) v.getTag()).setInCart(true);
                                    tempIntentObject.setImgUrl(storeProductList.get(position).getImgUrl());
                                    tempIntentObject.setAvailable_stock(storeProductList.get(position).getAvailable_stock());

                                    tempIntentObject.setProductDetailType(storeProductList.get(position).getProductDetailType());
                                    tempIntentObject.setStringPickupOnly(storeProductList.get(position).getStringPickupOnly());
                                    tempIntentObject.setMinimum_qty(storeProductList.get(position).getMinimum_qty());
                                    tempIntentObject.setMaximum_qty(storeProductList.get(position).getMaximum_qty());
                                    tempIntentObject.setQty_increment(storeProductList.get(position).getQty_increment());
                                    tempIntentObject.setSpecialprice(storeProductList.get(position).getSpecialprice());
                                    tempIntentObject.setSku(storeProductList.get(position).getSku());
                                    tempIntentObject.setStringPickup_COD(storeProductList.get(position).getStringPickup_COD());
                                    tempIntentObject.setProduct_id(storeProductList.get(position).getProduct_id());
                                    tempIntentObject.setProductHomeType(storeProductList.get(position).getProductHomeType());

                                    tempIntentObject.setName(storeProductList.get(position).getName());
                                    tempIntentObject.setMagentoId(storeProductList.get(position).getProduct_id());

                                    tempIntentObject.setTypeId(storeProductList.get(position).getTypeId());
                                    tempIntentObject.setInCart(true);

                                    // The payload carries the user id from loginData. cartProducts
                                    // is cleared first, so AddCartData sends exactly this one
                                    // product.
                                    tempIntentObject.setUniqueId(loginData.getData().getUser().getQes_app_user_id());
                                    cartProducts.clear();
                                    cartProducts.add(tempIntentObject);

                                    // restartLoader with id 0 discards any earlier loader with
                                    // that id and starts a new one. The arguments bundle is null,
                                    // so AddCartData receives none. The framework delivers
                                    // onLoadFinished on the main thread, where the views below are
                                    // touched.
                                    activity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                                        @Override
                                        public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {

                                            // The task is wrapped in a LoaderTaskAndroid so
                                            // LoaderManager can run it. Its executeTask fills
                                            // serverResponse before onLoadFinished is called.
                                            TaskExecutor loader = new AddCartData(activity, arg1);
                                            return new LoaderTaskAndroid<>(activity, loader);
                                        }

                                        @Override
                                        public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor data) {
                                            try {
                                                // The loader is destroyed first, so this finished
                                                // result is not delivered again, for example after a
                                                // configuration change.
                                                activity.getLoaderManager().destroyLoader(0);
                                                // postParse's error flags are checked before the
                                                // reply. A network error or another communication
                                                // error shows its message, and serverResponse is not
                                                // read.
                                                if (postParse.isNetError) {
                                                    Snackbar.with(activity).text(mGetLanguage.getCheckinternet()).show(activity);
                                                } else if (postParse.isOtherError) {
                                                    Snackbar.with(activity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(activity);
                                                } else {
                                                    // Only status '1' counts as success. A null reply or
                                                    // a null status shows nothing at all.
                                                    if (serverResponse != null && serverResponse.getStatus() != null) {
                                                        if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                                                            // The added-to-cart event records the SKU, the type
                                                            // 'Product', the stored currency and the unconverted
                                                            // price.
                                                            commonHelper.logAddedToCartEvent(activity, storeProductList.get(position).getSku(), "Product", currency, storeProductList.get(position).getPrice());

                                                            DBService dbService = new DBService();
                                                            // On success the product is written to the local
                                                            // cart under the user id, the toolbar badge is
                                                            // refreshed from the table's total for this supplier
                                                            // and user, the server message is shown, and a
                                                            // 'verticalview' broadcast is sent.
                                                            dbService.addOrUpdateSingleItemToCartHomeScreen(activity, tempIntentObject, loginData.getData().getUser().getQes_app_user_id());
                                                            cartCount = dbService.getTotalCartCount(activity, Tags.SUPPLIER_ID, loginData.getData().getUser().getQes_app_user_id());
                                                            activity.updateCartCount(cartCount);
                                                            Snackbar.with(activity).text(serverResponse.getMsg()).show(activity);
                                                            final Intent i = new Intent();
                                                            i.setAction("verticalview");
                                                            activity.sendBroadcast(i);
                                                        } else {
                                                            Snackbar.with(activity).text(serverResponse.getMsg()).show(activity);
                                                        }
                                                    }

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onLoaderReset(Loader<TaskExecutor> arg0) {
                                        }

                                    });
                                }
                                // Runs right after the loader starts, not when it finishes, so the
                                // list redraws before the server answers.
                                HorizontalListAdapter.this.notifyDataSetChanged();
                            }
                        }
                    }

                });

                ClickGuard.guard(holder.addToCartButton);
        }

        //==============General for All========================================================================


        int posi = getCurrentPosition();
        // Shared section for rows that did not return above. holder is the Holder just bound in
        // the products_* branch. The image is requested again at half the device width, and Glide
        // replaces the branch's own request on the same view.
        if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
            try {
                Glide.with(activity).load(storeProductList.get(position).getImgUrl()+"?width="+HalfWidth).placeholder(R.drawable.bg_placeholder).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Glide.with(activity).load(R.drawable.bg_placeholder).into(holder.image);
        }

        // A null, empty or literal 'null' name hides the title. A valid name sets the text but
        // does not make the title visible again, so a title hidden by the imageSize rule stays
        // hidden.
        if (storeProductList.get(position).getName() != null) {
            if (!storeProductList.get(position).getName().equalsIgnoreCase("") && !storeProductList.get(position).getName().equalsIgnoreCase("null")) {
                holder.title.setText(storeProductList.get(position).getName());
            } else {
                holder.title.setVisibility(View.GONE);
            }
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // Same SKU rule as singleproduct, applied to holder.sku: shown only when skuEnabled is '1'
        // and the SKU is usable, and left alone when skuEnabled is empty.
        if (skuEnabled != null) {
            if (!skuEnabled.equalsIgnoreCase("")) {
                if (skuEnabled.equalsIgnoreCase("1")) {
                    if (storeProductList.get(position).getSku() != null) {
                        if (!storeProductList.get(position).getSku().equalsIgnoreCase("") && !storeProductList.get(position).getSku().equalsIgnoreCase("null")) {
                            holder.sku.setVisibility(View.VISIBLE);
                            holder.sku.setText(skuName + storeProductList.get(position).getSku());
                        } else {
                            holder.sku.setVisibility(View.GONE);
                        }
                    } else {
                        holder.sku.setVisibility(View.GONE);
                    }
                } else {
                    holder.sku.setVisibility(View.GONE);
                }
            }
        } else {
            holder.sku.setVisibility(View.GONE);
        }

        // Price policy '1' for product tiles. With no sale, the discount box becomes INVISIBLE,
        // which keeps its space, and the main price is centred vertically by a CENTER_VERTICAL
        // rule added to its existing params.
        if (wishlistPriceSetting.equalsIgnoreCase("1")) {
            if (storeProductList.get(position).getDiscount() != null) {

                if (storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0")) {
                    holder.discountContainer.setVisibility(View.INVISIBLE);
                    if (Tags.ShowWSPMSPPrice) {
                        holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                "##,###,##0.##"));
                    } else {
                        holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                "##,###,##0.##"));
                    }
                    // The rule is added to the params the view already holds, so once set it stays
                    // on this recycled row for later binds.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    holder.itemPriceMain.setLayoutParams(params);
                } else if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {

                    // Tags.TAG_ONLY_PRICE shows only the regular price, centred, with the discount
                    // box hidden even when a special price exists.
                    if (Tags.TAG_ONLY_PRICE) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        holder.itemPriceMain.setLayoutParams(params);
                        holder.discountContainer.setVisibility(View.INVISIBLE);
                        holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                    } else {
                        // With a sale, the discount box is shown. The '0.00' test sets the label's
                        // visibility, but the ShowRedDiscountPrice test right after sets it again,
                        // so that flag alone decides.
                        holder.discountContainer.setVisibility(View.VISIBLE);
                        if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                            holder.itemPrice.setVisibility(View.GONE);
                        } else {
                            holder.itemPrice.setVisibility(View.VISIBLE);
                        }

                        if (Tags.ShowRedDiscountPrice) {
                            holder.itemPrice.setVisibility(View.VISIBLE);
                        } else {
                            holder.itemPrice.setVisibility(View.GONE);
                        }

                        // The label text is the discount passed through DecimalFormat '##.##'; for
                        // example, '15.00' becomes '15' and '7.5' stays '7.5', followed by the
                        // localised suffix.
                        DecimalFormat df = new DecimalFormat("##.##");
                        holder.itemPrice.setText(df.format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                        // With the MRP flag, the main price shows the regular price with the MRP
                        // prefix. Without it, the special price is the main figure and itemMain
                        // shows the regular price struck through. The special price must parse as
                        // a double.
                        if (Tags.ShowWSPMSPPrice) {
                            params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                            holder.itemPriceMain.setLayoutParams(params);
                            holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                    "##,###,##0.##"));
                        } else {
                            holder.itemPriceMain.setLayoutParams(params);
                            holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, Double.parseDouble(storeProductList.get(position).getSpecialprice()), currencyRate,
                                    "##,###,##0.##"));
                            holder.itemMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                            holder.itemMain.setPaintFlags(holder.itemMain.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                } else {
                    // A discount without a special price shows the regular price, centred, with
                    // the discount box hidden.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    holder.itemPriceMain.setLayoutParams(params);
                    holder.discountContainer.setVisibility(View.INVISIBLE);
                    if (Tags.ShowWSPMSPPrice) {
                        holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                "##,###,##0.##"));
                    } else {
                        holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                "##,###,##0.##"));
                    }
                }
            } else {
                // A null discount is treated as no sale: regular price, centred, discount box
                // hidden.
                holder.discountContainer.setVisibility(View.INVISIBLE);
                if (Tags.ShowWSPMSPPrice) {
                    holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                            "##,###,##0.##"));
                } else {
                    holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                            "##,###,##0.##"));
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                holder.itemPriceMain.setLayoutParams(params);
            }
        } else {
            // Price policy '3' follows '1' for active users but hides all three price views when
            // is_active is '2'. Under this setting the label text below uses Java's double form;
            // for example, '15' shows '15.0'.
            if (wishlistPriceSetting.equalsIgnoreCase("3")) {
                if (this.loginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                    holder.itemPrice.setVisibility(View.GONE);
                    holder.itemPriceMain.setVisibility(View.GONE);
                    holder.itemMain.setVisibility(View.GONE);
                } else {
                    if (storeProductList.get(position).getDiscount() != null) {

                        if (storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0")) {
                            holder.discountContainer.setVisibility(View.INVISIBLE);
                            if (Tags.ShowWSPMSPPrice) {
                                holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                        "##,###,##0.##"));
                            } else {
                                holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                        "##,###,##0.##"));
                            }
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                            holder.itemPriceMain.setLayoutParams(params);
                        } else if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {

                            if (Tags.TAG_ONLY_PRICE) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                holder.itemPriceMain.setLayoutParams(params);
                                holder.discountContainer.setVisibility(View.INVISIBLE);
                                holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                        "##,###,##0.##"));
                            } else {
                                holder.discountContainer.setVisibility(View.VISIBLE);
                                if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                                    holder.itemPrice.setVisibility(View.GONE);
                                } else {
                                    holder.itemPrice.setVisibility(View.VISIBLE);
                                }

                                if (Tags.ShowRedDiscountPrice) {
                                    holder.itemPrice.setVisibility(View.VISIBLE);
                                } else {
                                    holder.itemPrice.setVisibility(View.GONE);
                                }
                                if (Tags.ShowWSPMSPPrice) {
                                    holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                            "##,###,##0.##"));
                                } else {
                                    holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, Double.parseDouble(storeProductList.get(position).getSpecialprice()),
                                            currencyRate, "##,###,##0.##"));
                                    holder.itemMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                            "##,###,##0.##"));
                                    holder.itemMain.setPaintFlags(holder.itemMain.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                                // Set after the MRP branches, so the label shows the raw double
                                // form of the discount plus the suffix, whichever branch ran.
                                holder.itemPrice.setText(Double.valueOf(storeProductList.get(position).getDiscount()) + mGetLanguage.getStroff());
                            }
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                            holder.itemPriceMain.setLayoutParams(params);
                            holder.discountContainer.setVisibility(View.INVISIBLE);
                            if (Tags.ShowWSPMSPPrice) {
                                holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                        "##,###,##0.##"));
                            } else {
                                holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                        "##,###,##0.##"));
                            }
                        }
                    } else {
                        holder.discountContainer.setVisibility(View.INVISIBLE);
                        if (Tags.ShowWSPMSPPrice) {
                            holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                    "##,###,##0.##"));
                        } else {
                            holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                    "##,###,##0.##"));
                        }
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemPriceMain.getLayoutParams();
                        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        holder.itemPriceMain.setLayoutParams(params);
                    }
                }
            } else {
                // Price policy '4'. The discount label is touched only when a discount string
                // exists and TAG_ONLY_PRICE is off. The main price and itemMain are always made
                // visible, and itemMain keeps whatever text it already had.
                if (wishlistPriceSetting.equalsIgnoreCase("4")) {
                    if (storeProductList.get(position).getDiscount() != null && !storeProductList.get(position).getDiscount().equalsIgnoreCase("")) {

                        if (Tags.TAG_ONLY_PRICE) {
                            holder.itemPriceMain.setVisibility(View.VISIBLE);
                            holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate, "##,###,##0.##"));
                            holder.itemMain.setVisibility(View.VISIBLE);
                        } else {
                            holder.discountContainer.setVisibility(View.VISIBLE);
                            if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                                holder.itemPrice.setVisibility(View.GONE);
                            } else {
                                holder.itemPrice.setVisibility(View.VISIBLE);
                            }

                            if (Tags.ShowRedDiscountPrice) {
                                holder.itemPrice.setVisibility(View.VISIBLE);
                            } else {
                                holder.itemPrice.setVisibility(View.GONE);
                            }
                            DecimalFormat df = new DecimalFormat("##.##");
                            holder.itemPrice.setText(df.format(Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());

                        }
                    }

                    // The main price shows the regular price, with the MRP prefix when
                    // ShowWSPMSPPrice is on. It is converted by currencyRate like every other
                    // price here.
                    if (Tags.ShowWSPMSPPrice) {
                        holder.itemPriceMain.setVisibility(View.VISIBLE);
                        holder.itemPriceMain.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                "##,###,##0.##"));
                        holder.itemMain.setVisibility(View.VISIBLE);
                    } else {
                        holder.itemPriceMain.setVisibility(View.VISIBLE);
                        holder.itemPriceMain.setText(Utility.getDecimalFormateForCheckout(activity, storeProductList.get(position).getPrice(), currencyRate,
                                "##,###,##0.##"));
                        holder.itemMain.setVisibility(View.VISIBLE);
                    }
                    holder.itemMain.setVisibility(View.VISIBLE);
                } else {
                    // Any other setting, including '0', '2' and empty, hides the discount box, the
                    // main price and itemMain.
                    holder.discountContainer.setVisibility(View.GONE);
                    holder.itemPriceMain.setVisibility(View.GONE);
                    holder.itemMain.setVisibility(View.GONE);
                }
            }
        }

        // Same link resolution as the banners, with an extra null check on the brand id: a null
        // brand falls back to the category id.
        row.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String tempBrandsCat = "";
                String tempCategory = "";
                // Check Category Id Or Product Id
                if (!storeProductList.get(position).getProduct_id().equalsIgnoreCase("")
                        || !storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                    tempCategory = storeProductList.get(position).getCategoryId();
                } else {
                    // Check It is Brands
                    if (storeProductList.get(position).getBrandID() != null) {
                        if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                            tempCategory = storeProductList.get(position).getBrandID();
                            tempBrandsCat = mBrands;
                        } else {
                            tempCategory = storeProductList.get(position).getCategoryId();
                        }
                    } else {
                        tempCategory = storeProductList.get(position).getCategoryId();
                    }
                }
                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                        tempCategory, storeProductList.get(position).getSku(), tempBrandsCat);
            }
        });
        ClickGuard.guard(row);
        return row;
    }

    /**
     * Pauses, stops and rewinds the player in the player field, then starts the VideoPlayer
     * activity with the URL as the 'VideoURL' extra. position is used only for the log line.
     */
    private void openVideoPlayer(int position, String finalVideoData, View view) {

        Log.v("log_tag","Click "+storeProductList.get(position).getImgUrl());

        // The field is null until a video row has been bound, so the null check lets the activity
        // start even before any player exists.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.seekTo(0);
        }

        Intent in = new Intent(activity, VideoPlayer.class);
        in.putExtra("VideoURL", finalVideoData);
        activity.startActivity(in);
    }

    /**
     * Opens the screen for a tapped cell. Nothing happens when both product_id and tempCategory
     * are empty. Otherwise a non-empty externalURL wins and opens in FragmentWebviewGeneral. Next,
     * a non-empty product_id opens FragmentProductDetails. Then tempBrandsCat equal to mBrands
     * opens a brand listing, and anything else opens a category listing. For example, id '15',
     * category '3' and URL '' open product 15's details. product_id, tempCategory and
     * tempBrandsCat must not be null.
     */
    public void performClick(int position, String externalURL, String product_id, String tempCategory, String sku, String tempBrandsCat) {
        if (!product_id.equalsIgnoreCase("") || !tempCategory.equalsIgnoreCase("")) {

            // A null URL goes through the same product, brand and category checks as an empty one,
            // in the else branch below.
            if (externalURL != null) {
                if (!externalURL.equalsIgnoreCase("")) {
                    Fragment fragment = new FragmentWebviewGeneral();
                    Bundle bundle = new Bundle();
                    bundle.putString(Tags.URL_GENERAL, externalURL);
                    fragment.setArguments(bundle);
                    activity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentWebviewGeneral.class.getName());
                } else
                // Check It is Product
                {
                    if (!product_id.equalsIgnoreCase("")) {
                        Fragment fragment = new FragmentProductDetails();
                        Bundle b = new Bundle();
                        b.putString(Tags.Sku_id, sku);
                        b.putString(Tags.Product_id,product_id);
                        // Every product-details push from this adapter, including the one from the
                        // add button, sets isFromOrder to true and isForSearchHide to false.
                        b.putBoolean(Tags.isFromOrder, true);
                        b.putBoolean(Tags.isForSearchHide, false);
                        fragment.setArguments(b);
                        activity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                    }
                    // Check It is Category or Brand
                    else {
                        // Brand listings pass cattype 'brands' and the brand id under
                        // CATEGORY_KEY. Category listings instead pass an empty product name and
                        // key with the category id.
                        if (tempBrandsCat.equalsIgnoreCase(mBrands)) {
                            Fragment fragmentProductListing = new FragmentProductListing();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("FROM_SEARCH", false);
                            bundle.putString("cattype", "brands");
                            bundle.putString(Tags.CATEGORY_KEY, tempCategory);
                            fragmentProductListing.setArguments(bundle);
                            activity.addFragment(fragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                        } else {
                            Fragment fragment = new FragmentProductListing();
                            Bundle bundle = new Bundle();
                            bundle.putString(Tags.PRODUCT_NAME, "");
                            bundle.putString(Tags.PRODUCT_KEY, "");
                            bundle.putString(Tags.CATEGORY_KEY, tempCategory);
                            bundle.putBoolean("FROM_SEARCH", false);
                            bundle.putBoolean(Tags.isForSearchHide, false);

                            fragment.setArguments(bundle);
                            activity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                        }
                    }

                }
            } else
            // Check It is Product
            {
                // Same product, brand and category order as above, for a null external URL.
                if (!product_id.equalsIgnoreCase("")) {
                    Fragment fragment = new FragmentProductDetails();
                    Bundle b = new Bundle();
                    b.putString(Tags.Sku_id, sku);
                    b.putString(Tags.Product_id,product_id);
                    b.putBoolean(Tags.isFromOrder, true);
                    b.putBoolean(Tags.isForSearchHide, false);
                    fragment.setArguments(b);
                    activity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                }
                // Check It is Category or Brand
                else {
                    if (tempBrandsCat.equalsIgnoreCase(mBrands)) {
                        Fragment fragmentProductListing = new FragmentProductListing();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("FROM_SEARCH", false);
                        bundle.putString("cattype", "brands");
                        bundle.putString(Tags.CATEGORY_KEY, tempCategory);
                        fragmentProductListing.setArguments(bundle);
                        activity.addFragment(fragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                    } else {
                        Fragment fragment = new FragmentProductListing();
                        Bundle bundle = new Bundle();
                        bundle.putString(Tags.PRODUCT_NAME, "");
                        bundle.putString(Tags.PRODUCT_KEY, "");
                        bundle.putString(Tags.CATEGORY_KEY, tempCategory);
                        bundle.putBoolean("FROM_SEARCH", false);
                        bundle.putBoolean(Tags.isForSearchHide, false);
                        fragment.setArguments(bundle);
                        activity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductListing.class.getName());
                    }
                }

            }
        }
    }

    private class HolderBannerMultiple {

    }

    private class HolderVideoThumb {

    }

    /**
     * View cache for the vertical split banner: the image, plus the container whose width getView
     * forces to the screen width.
     */
    private class HolderSplitVertical {
        ImageView image;
        RelativeLayout container;

    }

    /**
     * View cache for the horizontal split banner, with two badges for the product's first two
     * tags.
     */
    private class HolderSplit {
        ImageView image;
        TextView tag1, tag2;

    }

    /**
     * View cache shared by large, extra_large_banner and gif_banner rows.
     */
    private class HolderBannerlarge {
        ImageView image;
        RelativeLayout container;
    }

    /**
     * View cache for video rows. The PlayerView keeps its player across rebinds, and the mute
     * button holds the product as its tag.
     */
    private class HolderVideoPlay {
        PlayerView playerView;
        RelativeLayout container;
        ImageView muteButton;
    }

    /**
     * View cache for small, medium and medium_small banners. container is looked up only by the
     * small style and stays null for the other two.
     */
    private class HolderBanner {
        ImageView image;
        RelativeLayout container;
    }

    /**
     * View cache for bottom-banner rows, whose image is loaded by Fresco rather than Glide.
     */
    private class HolderBottom {
        SimpleDraweeView image;
    }

    /**
     * View cache for singleproduct rows: name, SKU, the three price views, the image and the
     * out-of-stock badge.
     */
    private class HolderVertical {
        TextView name;
        TextView itemPrice;
        TextView itemPriceMain;
        TextView itemMain;
        TextView sku;
        ImageView image;
        TextView outOfStock;
    }

    /**
     * View cache shared by the products_* styles and read by the shared section of getView.
     * addToCartButton and topContainer are looked up only in products_vertical and stay null in
     * the other styles.
     */
    private class Holder {
        TextView title;
        TextView sku;
        TextView itemPrice;
        TextView itemPriceMain;
        TextView itemMain;
        TextView addToCartButton;
        ImageView image;
        TextView expiryDate;
        RelativeLayout topContainer;
        RelativeLayout discountContainer;
        RelativeLayout mainContainer;

        TextView tag1;
        TextView tag2;
        TextView outOfStock;
    }

    /**
     * Loader task for the add button. It sends cartProducts through AddCartServiceNew with the
     * user's email and id and Tags.SUPPLIER_ID, and stores the reply in the adapter's
     * serverResponse field.
     */
    public class AddCartData extends TaskExecutor {
        protected AddCartData(Context context, Bundle extrasBundle) {
            super(context, extrasBundle);
        }

        @Override
        protected Object executeTask() {
            AddCartServiceNew addCartService = new AddCartServiceNew();
            // The reply goes into the enclosing adapter's field rather than the return value.
            // onLoadFinished reads it after this method returns null.
            serverResponse = addCartService.addCart(activity, cartProducts, loginData.getData().getUser().getApp_user_email(), loginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }
}
