package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.adapter.Horizontal_Share_Image_Adapter;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.AddCartService;
import com.fendano.OJASOnline.comman.services.webservice.AddWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.DeleteWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.FetchCODInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.OJASOnline.comman.services.webservice.FetchPriceDropService;
import com.fendano.OJASOnline.comman.services.webservice.FetchProductDetailIntentService;
import com.fendano.OJASOnline.comman.services.webservice.MultiAttributeProductService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.RelatedProductDetailService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.CustomViewPager;
import com.fendano.OJASOnline.comman.utils.LinkBuilder;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.comman.utils.ui.CenterLockHorizontalScrollview;
import com.fendano.OJASOnline.comman.utils.ui.CenterLockHorizontalScrollviewAttribute;
import com.fendano.OJASOnline.comman.utils.ui.HorizontalListAdapter;
import com.fendano.OJASOnline.comman.utils.ui.HorizontalListAdapterAttribute;
import com.fendano.OJASOnline.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.OJASOnline.comman.utils.ui.ZeroChildException;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddCartMuTiVarient;
import com.fendano.OJASOnline.vos.AttributeVO;
import com.fendano.OJASOnline.vos.CustomOptionVO;
import com.fendano.OJASOnline.vos.OptionVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.ShareImageVO;
import com.fendano.OJASOnline.vos.StoreProduct;
import com.fendano.OJASOnline.vos.SubAttributeVO;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * To display Product details
 */
public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,
		AttributeSelectionManagerTemp.OnAttributeChangeListener,
		View.OnClickListener {
	
	/*----------Stash Id----------*/
	public static final String FRAGMENT_ID = "12";
	
	/*--------Product types-------*/
	public static final String PARAM_PRODUCT_TYPE_SIMPLE = "simple";
	public static final String PARAM_PRODUCT_TYPE_CONFIGURABLE = "configurable";
	
	/*------------------------Define Controls id------------------------*/

	public CenterLockHorizontalScrollview horizontalSrollViewOtherItems;
	public HorizontalListAdapter scrollAdapter;
	private LinearLayout lnr_PieceSelection;
	private RecyclerView rcl_ListingData;
	private listing_adapter_product_details rcl_adapter;

	public View fragmentView = null;
	public ViewPager mViewPagerTop;
	public LinearLayout pager_indicator;
	public PostParseGet mPostParseGet;
	public ProductDetailBannerAdapter mAdapter;
	public ServerResponseVO serverResponseVO;

	public CommonHelper mCommonHelper;

	public ProductDetailVO mProductDetailVO;

	public RelativeLayout mRelativeLayoutMultipleMain;

	public RelativeLayout mRelativeLayoutSize;

	public Bundle mBundle;
	TransparentProgressDialog progressDialog;

	public DBService mDbService;

	public MainActivity mainActivity;
	public AttributeSelectionManagerTemp manager;

	public TextView mTextViewTotalReviews;

	public LinearLayout mTextViewMainDesc;

	boolean isFavorite = false;
	public TextView mTextViewMinimumQtyB2C;
	public TextView mTextViewMinimumQty;
	private TextView txt_PieceSet;
	public TextView txtBottomItemTitle;
	private TextView txt_TotalPiece;
	public View mViewLines;

	public TextView mTextViewMaxnimumQty;
	public TextView mTextViewPriceDroplable;
	public TextView mTextViewInnerQtyVal;
	public TextView mTextViewInnerQtyLable;
	public TextView mTextViewCaseWeightVal;
	public TextView mTextViewCaseWeightLable;
	public TextView mTextViewCaseQtyVal;
	public TextView mTextViewCaseQtyLable;
	public TextView mTextViewCaseDimenVal;
	public TextView mTextViewCaseDimenLable;
	public TextView mTextViewCaseCubeVal;
	public TextView mTextViewCaseCubeLable;
	public TextView mTextViewUPCCodeVal;
	public TextView mTextViewUPCCodeLable;
	public TextView mTextViewPerPCWeightVal;
	public TextView mTextViewPerPCWeightLable;
	public LinearLayout mLinearSpecification;

	public ImageView mImageViewShare;
	public ImageView mImageViewSubCatVal;
	public ImageView mImageViewCatVal;
	public ImageView mImageViewAddToCart;
	public ImageView mImageViewPlaceholder;
	public TextView mTextViewProductName;
	public TextView mTextViewMainPrice;
	public TextView mTextViewMainGST;
	public TextView mTextViewProductType;
	public TextView mTextViewQtyPlus;
	public TextView mTextViewQtyMinus;
	public EditText mEditTextTotalQty;
	public TextView mTextViewQtylable;
	public TextView mTextViewAlert;
	public TextView mTextViewAvgRating;
	public TextView mTextViewTotalRating;
	public TextView mTextViewSubCategoryVal;
	public TextView mTextViewCategoryVal;
	public TextView mTextViewCategoryLable;
	public TextView mTextViewSubCategoryLable;
	public RadioGroup mRadioGroup;
	public RadioGroup.LayoutParams mRadioGroupLayoutParams;
	public RelativeLayout mRelativeLayoutRadio;
	public TextView mTextViewRequestPrice;
	public LinearLayout mLinearLayoutSpecialPrice;
	public TextView mTextViewDiscountPrice;
	public TextView mTextViewDiscountPercentage;
	public LinearLayout mLinearLayoutDiscount;
	public TextView mTextViewSkuNumber;
	public TextView mTextViewDialogOK;
	public TextView mTextViewDialogCancel;
	public EditText mEditTextPriceDrop;
	public TextView mTextViewSubmitPriceDrop;
	public LinearLayout mLinearLayoutPriceDrop;
	public ProgressBar mProgressBarMain;

	public ProgressBar mProgressBarRelated;
	EditText mEditTextInput;

	public TextView mTextViewWishlist;
	public TextView mTextViewWishlistNew;
	public TextView mTextViewAddToCart;
	public TextView mTextViewInStock;
	public TextView mTextViewTag1;
	public TextView mTextViewTag2;

	public LinearLayout mLinearLayoutCartWishlist;
	public LinearLayout mLinearLayoutPriceSection;
	public LinearLayout mLinearLayoutPincode;
	public LinearLayout mLinearLayoutAttributeMain;
	public LinearLayout mLinearLayoutWishlist;
	public LinearLayout mLinearLayoutWishlistNew;
	public LinearLayout mLinearLayoutAddToCart;
	public LinearLayout mLinearLayoutRatingReviews;
	public TextView mTextViewCODAvailibity;
	public LinearLayout mLinearLayoutUpdateQty;
	public LinearLayout mLinearLayoutPriceWishlist;
	public LinearLayout getmLinearLayoutWishlistPrice;
	public LinearLayout linearLayoutRelatedContainer;
	public LinearLayout lnrAttributeContainer;

	public RelativeLayout mRelativeLayoutDetail;
	public TextView mTextViewOptionsTitle;
	public TextView mTextViewOptionsTitleSingle;

	public ImageView mImageViewFavoriteCall;
	public ImageView mImageViewFavorite;
	public ImageView mImageViewCOD;
	public ImageView mImageViewVideo;
	public Dialog popupViewSingleSelection;

	public TextView mTextViewFormSize;
	public TextView mTextViewFormLink;
	public RelativeLayout mRelativeLayoutLink;

	public LinearLayout mLinearLayoutCOD;

	public TextView mTextViewViewPrice;

	public TextView mTextViewCODButton;

	public TextView mTextViewProductDetailLable;
	public RelativeLayout mRelativeLayoutData;

	public RelativeLayout mRelativeLayoutShortDesc;
	WebView webViewShortDesc;

	public LinearLayout mRelativeLayoutReturn;
	public TextView mTextViewReturnDetail;
	public TextView mTextViewReturnLable;

	public RelativeLayout.LayoutParams mReLayoutParams;
	public LinearLayout mLinearMultipleMain;
	public ImageView mImageViewArrow;
	public TextView mTextViewAttributeLable;
	public TextView mTextViewAttributeTitle;
	public TextView mTextViewCustomeOptLable;
	public LinearLayout mLinearLayoutMainCustom;
	public LinearLayout mLinearLayoutMainCustomMain;
	public RelativeLayout mRelativeLayoutRating;
	public LinearLayout mLinearLayoutMainCustomViews;
	public LinearLayout mLinearLayoutForm;
	public LinearLayout mLinearLayoutCall;
	public LinearLayout mLinearLayoutBottomButtons;

	public EditText mEdittextCustomTitle;

	public SharedPreferences mPreferencesAppPlatform;
	public SharedPreferences mPreferencesAppType;
	public SharedPreferences mPreferencesWishlistPrice;
	public SharedPreferences mPreferencesNumber;
	public SharedPreferences mPreferencesNotification;
	public SharedPreferences mSharedPreferencesCurrency;
	public SharedPreferences mSharedPreferencesCurrencyValue;
	public SharedPreferences mSharedPreferencesSize;
	public SharedPreferences mSharedPreferencesShare;
	public SharedPreferences mSharedPreferencesSupplier;
	public SharedPreferences.Editor mEditorSupplierId;
	public SharedPreferences mSharedPreferencesGroupID;

	public SharedPreferences mSharedPreferencesZopimKey;

	public SharedPreferences mSharedPreferencesAndroidLink;
	public SharedPreferences mSharedPreferencesCurrencyBase;
	public SharedPreferences mSharedPreferencesiOSLink;
	public SharedPreferences mSharedPreferencesInquiryForm;

	/**
	 * The quantity in the stepper. It starts at 1 and is reset to the product or package minimum
	 * on load, on attribute change and on resume.
	 */
	public int mIntQty = 1;
	public int mIntAvailableQty = 1;
	/**
	 * Stays 0 until a maximum is parsed. The plus buttons only step while qty + increment is
	 * within it.
	 */
	public int mIntMaxQty = 0;
	public int mIntTotalQtyIncrmnt = 1;
	public int mIntincrQty = 1;

	public String mStringDesc = "";
	public String mStringShortDesc = "";
	public String mStringSkuName = "";
	public String mStringSkuEnable = "";
	public String mStringSku = "";
	public String mStringJson = "";
	public String mStringZipcode = "";
	public String mStringAppPlatform = "";
	public String mStringCurrencySymbol = "";
	public String mStringSupplierId = "";
	public String mStringProductId = "";
	public String mStringAppType = "";
	public String mStringAndroidId = "";
	/**
	 * Empty until a variant is chosen, and used as the key into stringPackageVOHashMap. Empty or
	 * null blocks cart, quantity and price-drop actions for configurable products.
	 */
	public String selectedPackageID = "";
	public String mStringCustomOptonID = "";
	public String mStringCurrencyBase = "";
	public String mStringAndroidLink = "";
	public String mStringiOSLink = "";
	public String optionString = "";
	public String newStringOption = "";
	public String mStringWishlistPrice = "";
	public String mStringCallNumber = "";
	public String mStringInquiryForm = "";
	public String mStringSingleName = "";
	public String mStringSingleID = "";
	public String mStringFinalName = "";
	public String mStringFinalID = "";
	public String mStringMultipleNameFirst = "";
	public String mStringMultipleNameSecond = "";
	public String mStringMultipleNameFirstID = "";
	public String mStringMultipleNameSecondID = "";
	
	public String mStringGroupID = "";
	
	public String mStringShareApp = "";

	public String mStringCurrency = "";
	public String mStringPriceDropEmail = "";


	public String mStringshow_product_specification = "";
	public String mStringshow_nofity_price_drop = "";


	public Dialog mDialogZipcode;

	public StickyScrollView mStickyScrollView;

	public GetLoginData mGetLoginData;

	public String mStringpStock = "";


	public ArrayList<OptionVO> optionVOArrayListSingleMain;
	public ArrayList<EditText> mEditTextArrayList;


	public RelatedProductDetailService mRelatedProductDetailService;

	public ServerResponseVO mServerResponseVOCOD;
	public ServerResponseVO mServerResponseVOPriceDrop;
	public ServerResponseVO mServerResponseVODelete;
	public ServerResponseVO serverResponseVOLogout;
	public ServerResponseVO serverResponseVOCart;
	public ServerResponseVO serverResponseVOWishlist;
	List<String> optionPriceStrings;

	public HashMap<String, PackageVO> stringPackageVOHashMap = new HashMap<>(0);
	public HashMap<String, ArrayList<SubAttributeVO>> stringSubAttributeVOHashMap = new HashMap<>(0);
	public ArrayList<SubAttributeVO> subAttributeVOS = new ArrayList<>(0);
	/**
	 * Maps each custom option to its chosen options. Clearing any dropdown empties the whole map.
	 */
	public HashMap<CustomOptionVO, ArrayList<OptionVO>> optionHashMap = new HashMap<>(0);
	public ArrayList<AttributeVO> attributeVOs = new ArrayList<>(0);
	public ArrayList<PackageVO> packageVOS = new ArrayList<>();
	public PackageVO tempPackageVO;
	
	DecimalFormat decimalFormat;
	public ImageView[] dots;
	public int dotsCount;
	ArrayList<ProductVO> productList;
	/**
	 * Static list read by packageFirstImage(). onCreate swaps in a new list, and the variant and
	 * package handlers clear and refill it in place.
	 */
	static ArrayList<String> bannerImageUrls;

	SharedPreferences.Editor loginPrefsEditor;
	
	int cartCount = 0;

	boolean isFirstLoad;
	boolean isDataLoaded = false;
	boolean isOptionSelected = false;
	boolean isConfigurable;
	boolean isAddedToCart = false;
	boolean isCartUpdated;
	boolean isPriceUpdated;

	/**
	 * The rate passed to every formatted price. It is set in onCreateView.
	 */
	double basePrice = 0.0;
	double finalPrice = 0.0;
	double singleOptionPrice = 0.0;
	double discountRate = 0.0;
	double firstOptionPrice = 0.0;
	double secondOptionPrice = 0.0;
	double firstCustomOptionPrice = 0.0;
	double grandTotalPrice = 0.0;
	double optionPrice = 0.0;
	double discountAmount;
	double lastOptionPrice;

	/**
	 * Static option slots. The option whose edit text has id 10 fills the "first" pair and id 11
	 * fills the "second" pair. An empty id means the slot is skipped when
	 * createCustomOptionJsonSingleNew builds the array. Being static, the values outlive this
	 * fragment instance.
	 */
	static String firstCustomOptionId = "";
	static String secondCustomOptionId = "";

	/**
	 * Static array shared by every instance. onCreate, a successful add and the status-"5" dialog
	 * reset it to empty.
	 */
	static JSONArray customOptionArray;

	/**
	 * Not assigned anywhere in this class. With its default of false, the builder includes both
	 * option slots.
	 */
	static boolean customOptionDisabled;

	static String firstAttributeValue = "";
	static String secondAttributeValue = "";

	public double totalPrice = 0.0;
	public double selectedPrice = 0.0;
	public double discountPrice = 0.0;
	public double discountTotalPrice = 0.0;

	ArrayList<Integer> firstOptionPrices = new ArrayList<>();
	ArrayList<Integer> secondOptionPrices = new ArrayList<>();

	public Horizontal_Share_Image_Adapter horizontal_Adapter;
	ArrayList<ShareImageVO> shareImageList;

	ArrayList<StoreCategoryVO> storeCategoryList;
	private GetLanguageData.GetLanguage mGetLanguage;
	ArrayList<ProductDetailVO> productDetailList;

	boolean isOutOfStock;
	boolean isInCart,isFieldFilled=false;
	AddCartMuTiVarient multiVariantCart;
	/**
	 * True once a configurable product loads, then updated per package by onAttributeChanged. The
	 * cart path copies package data only while it is true.
	 */
	boolean inStock = false;
	boolean hasRelatedItems;
    boolean flagI = false,flagLSecond = false;
    double mDoublePriceFormatValue = 0.0,mDoubleFinalPrice = 0.0,mDoublePriceSngleOption = 0.0,mDoubleFinal = 0.0, mDoubleFirstOptionWise = 0.0,
            mDoubleSecondOptionWise = 0.0,mTotalMultipleOneMultiple = 0.0, mTotalMultipleTwoMultiple = 0.0;
    /**
     * Int-cast prices of the options chosen in the first and second multiple-select options. They
     * are cleared on every OK.
     */
    ArrayList<Integer> mTotalPriceMultipleOne = new ArrayList<>();
    ArrayList<Integer> mTotalPriceMultipleTwo = new ArrayList<>();
    boolean isFromOrder;
	EditText editTextInput;
    // when set, updateCartUI does not reload the related items
    boolean mSkipRelatedItems;
	/**
	 * Set per option while the custom views are built and changed by the text watchers.
	 */
	boolean customOptionValid;


	/**
	 * Default constructor of the FragmentProductDetails
	 */
	public FragmentProductDetails() {
		new ArrayList<>();
		// Created once and shared by the variant list adapter and cartClick("2").
		multiVariantCart = new AddCartMuTiVarient();
		isCartUpdated = false;
		isPriceUpdated = false;
	}


	/**
	 * Collects the URIs of the images selected in the share adapter
	 */
	private ArrayList<Uri> AllImageList()
	{
		ArrayList<Uri> myList = new ArrayList<>();
		// horizontal_Adapter exists only after the share dialog found product images, so this
		// needs that path to have run first.
		if (horizontal_Adapter.getSelected().size() > 0)
		{
			for (int i = 0; i < horizontal_Adapter.getSelected().size(); i++)
			{
				myList.add(horizontal_Adapter.getSelected().get(i).getImageSelectionURI());
				Log.v("log_tag", "URL " + horizontal_Adapter.getSelected().get(i).getImageURL());

			}
			Log.v("log_tag", "Size " + myList.size());
		}
		return myList;
	}


    /**
     * Greys out and disables the radio button of an option that is out of stock
     */
    private void ColorGreyInRadioButton(ArrayList<OptionVO> optionVOArrayListSingleMain, RadioButton radioButton1, int position) {
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {

            // Only with bln_InStockQtyDisplay are options with stock "0" greyed and disabled.
            // Otherwise every option gets the normal divider.
            if (Tags.bln_InStockQtyDisplay) {
                if (optionVOArrayListSingleMain.get(position).getpStock().equalsIgnoreCase("0")) {
                    radioButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider_gray));
                    radioButton1.setClickable(false);
                    radioButton1.setEnabled(false);


                } else {
                    radioButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                }

            } else {
                radioButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
            }


        } else {


            if (Tags.bln_InStockQtyDisplay) {
                if (optionVOArrayListSingleMain.get(position).getpStock().equalsIgnoreCase("0")) {
                    radioButton1.setBackground(getResources().getDrawable(R.drawable.custom_divider_gray));
                    radioButton1.setClickable(false);
                    radioButton1.setEnabled(false);


                } else {
                    radioButton1.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                }

            } else {
                radioButton1.setBackground(getResources().getDrawable(R.drawable.custom_divider));
            }
        }
    }

	private void ShareAllText(final boolean bln_ShareAll_Price, final boolean bln_ShareAll_des, final boolean bln_ShareAll_Link, final boolean bln_ShareAll_Images) {
		if(isAdded()) {
			// Builds the long deep link from the product id and home type, and passes the product
			// name, app name and two app identifiers to LinkBuilder. Firebase shortens it below.
			LinkBuilder linkBuilder = new LinkBuilder();
			String link = getString(R.string.deep_linkmainurl, mProductDetailVO.getProductId(), mProductDetailVO.getProductHomeType());
			Uri deepLinkUri = Uri.parse(linkBuilder
					.setDomain(getString(R.string.deep_link_host))
					.setLink(link)
					.setSd(mProductDetailVO.getProduct_name())
					.setSt(getString(R.string.app_name))
					.setApn(Tags.PACKAGENAME)
					.setIbi("com.fendano.OJASOnline")
					.build()
					.toString());


			String price = "", gst = "";
			// Price text by mode. Variant listing shows the MRP and an optional discount and WSP
			// line. Mode "1" shows the price, mode "3" shows it only for users whose is_active is
			// not "2", and modes "0" and "2" share no price.
			if(bln_ShareAll_Price) {
				if(Tags.bln_GSTINAllPages && mProductDetailVO.getTaxRate() != null && !mProductDetailVO.getTaxRate().equalsIgnoreCase("") && !mProductDetailVO.getTaxRate().equalsIgnoreCase("null")) {
					gst = "GST: "+mProductDetailVO.getTaxRate()+"%";
				}
				if (Tags.Listing_Varient_Product_DetailsPage) {
					String MRP = Tags.PRICE_MRP;
					double eachPrice = mProductDetailVO.getEachPrice();
					MRP += Utility.getDecimalFormateForCheckout(mainActivity, eachPrice, basePrice, "##,###,##0.##") + "\n";
					if (Tags.bln_Share_Price_Discount) {
						price = MRP + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP
								+ Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
					} else {
						price = MRP + gst;
					}
				} else if(mStringWishlistPrice.equalsIgnoreCase("1")) {
					if (mProductDetailVO.getDiscount() != 0) {
						if (Tags.bln_Share_Price_Discount) {
							price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" +
									getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" +
									getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
						} else {
							price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
						}
					} else {
						price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
					}
				} else if(mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
					// no price is shared in these modes
				} else if(mStringWishlistPrice.equalsIgnoreCase("3")) {
					if(mGetLoginData != null && (mGetLoginData.getData() != null) && mGetLoginData.getData().getUser() != null && !mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
						if (mProductDetailVO.getDiscount() != 0) {
							if (Tags.bln_Share_Price_Discount) {
								price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" +
										getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" +
										getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
							} else {
								price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
							}
						} else {
							price = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##") + "\n" + gst;
						}
					}
				}
			}

			String sku = "";
			// The sku is appended as " #AB12" only with bln_Share_With_Other_Options.
			if(Tags.bln_Share_With_Other_Options) {
				sku = " #"+mProductDetailVO.getSku();
			}


			String product_desc = "";
			if(bln_ShareAll_des) {
				if(!mProductDetailVO.getDescription().equalsIgnoreCase("")) {
					product_desc = getString(R.string.product_description) + " : " + mProductDetailVO.getDescription();
				}
			}

			Utility.debugger("jvs Price...." + price);
			String finalPrice = price, finalSku = sku, finalDesc = product_desc;
			// Sharing happens in the success callback. A failure only logs, and these
			// activity-bound listeners are removed when mainActivity stops.
			FirebaseDynamicLinks.getInstance().createDynamicLink()
					.setLongLink(deepLinkUri)
					.buildShortDynamicLink()
					.addOnSuccessListener(mainActivity, new OnSuccessListener<ShortDynamicLink>() {
						@Override
						public void onSuccess(ShortDynamicLink shortDynamicLink) {
							Utility.debugger("jvs linksss...." + shortDynamicLink.getShortLink());
							Intent sharingIntent = new Intent(Intent.ACTION_SEND);
							sharingIntent.setType("*/*");
							Uri shortLink = Uri.parse("");
							// The short link is only used when the link was chosen.
							if (bln_ShareAll_Link) {
								shortLink = shortDynamicLink.getShortLink();
							}
							String detailVO = "";
							if (Tags.Listing_Varient_Product_DetailsPage) {
								detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
										"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
										finalPrice + "\n" + finalDesc +
										"\n" + shortLink;
								Log.v("log_tag", "All Details " + detailVO);
							}else {
								if (mStringWishlistPrice.equalsIgnoreCase("1")) {
									if (mProductDetailVO.getDiscount() != 0) {
										detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
												"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
												finalPrice + "\n" + finalDesc +
												"\n\n" + shortLink;
									} else {
										detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
												"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
												finalPrice + "\n" + finalDesc +
												"\n\n" + shortLink;
									}
								} else if(mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
										detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
												"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
												finalDesc +
												"\n\n" + shortLink;
								} else if(mStringWishlistPrice.equalsIgnoreCase("3")) {
									if(mGetLoginData != null && (mGetLoginData.getData() != null) && mGetLoginData.getData().getUser() != null) {
										if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
											detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
													"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
													finalDesc +
													"\n\n" + shortLink;
										} else {
											if (mProductDetailVO.getDiscount() != 0) {
												detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
														"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
														finalPrice + "\n" + finalDesc +
														"\n\n" + shortLink;
											} else {
												detailVO = getString(R.string.lookFound) + " " + getString(R.string.app_name) +
														"\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + finalSku + "\n" +
														finalPrice + "\n" + finalDesc +
														"\n\n" + shortLink;
											}
										}
									}
								}

								Log.v("log_tag", "All Details " + detailVO);
							}
							// Chosen images go through shareMultipleImages. With none selected the
							// main product image is attached through ShareNormalText.
							if (bln_ShareAll_Images) {
								ArrayList<Uri> AllImages = AllImageList();
								Log.v("log_tag", "Size Images " + AllImages.size());
								if (AllImages.size() == 0) {
									ShareNormalText(sharingIntent, detailVO);
								} else {
									shareMultipleImages(AllImages, mainActivity, detailVO, bln_ShareAll_Price, bln_ShareAll_des, bln_ShareAll_Link);
								}
							}else {
								ShareNormalText(sharingIntent, detailVO);
							}
						}
					}).addOnFailureListener(mainActivity, new OnFailureListener() {
				@Override
				public void onFailure(@NonNull Exception e) {
					e.printStackTrace();
					Utility.debugger("jvs linksss...." + e.getMessage());
				}
			});
		}
	}

	/**
	 * Builds one share entry per image URL. Only the first is pre-checked and downloaded
	 * synchronously. An IOException leaves its URI null.
	 */
	private void ShareImageURL_Add(Context context, ArrayList<String> images) {
		shareImageList = new ArrayList<>();
		for(int i=0; i<images.size(); i++) {
			ShareImageVO shareImageVO = new ShareImageVO();
			shareImageVO.setImageURL(images.get(i));
			if (i == 0) {
				shareImageVO.setChecked(true);
				Uri bmpUri = null;
                try {
                    URL url = new URL(images.get(0));
                    Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
					bmpUri = Horizontal_Share_Image_Adapter.saveImage(context, bmp);
					shareImageVO.setImageSelectionURI(bmpUri);
                } catch (IOException e) {
                    System.out.println(e);
                } 

			}
			shareImageList.add(shareImageVO);
		}
	}

	/**
	 * The grant flags let the receiving app open the content URI from saveImage.
	 */
	private void ShareNormalText(Intent sharingIntent, String detailVO) {
		sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, detailVO);
		try {
			// Downloads the main image synchronously on the calling thread.
			URL url = new URL(mProductDetailVO.getImage());
			Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
			Bitmap bp = BitmapFactory.decodeResource(getResources(),
					R.mipmap.ic_launcher);
			// An image that cannot be decoded is replaced by the launcher icon.
			if (bitmap != null) {
				Utility.debugger("jvs task in if.....");

				Uri uri = Horizontal_Share_Image_Adapter.saveImage(mainActivity, bitmap);
				// When the downloaded image cannot be saved, the chooser is not shown.
				if(uri != null) {
					sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(
							sharingIntent, mGetLanguage.getSharevia()));
				}
			} else {
				sharingIntent.putExtra(Intent.EXTRA_STREAM, Horizontal_Share_Image_Adapter.saveImage(mainActivity, bp));
				Utility.debugger("jvs task in else.....");
				startActivity(Intent.createChooser(
						sharingIntent, mGetLanguage.getSharevia()));
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * A quantity of "0" shows out of stock and sets isOutOfStock, which the add-to-cart buttons
	 * check. Any other value shows the in-stock label with "(5 Qty.)".
	 */
	private void StockCheckSelection(String quantity) {
		if(quantity.equalsIgnoreCase("0")) {
			isOutOfStock = true;
			mTextViewInStock.setText(mGetLanguage.getOutofstock());
			mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
			mTextViewMinimumQty.setVisibility(View.GONE);
			mTextViewMinimumQtyB2C.setVisibility(View.GONE);
		}else {
			isOutOfStock = false;
			mTextViewInStock.setText(mGetLanguage.getInstock()+" ("+quantity+" Qty.)");
			mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
			mTextViewMinimumQty.setVisibility(View.VISIBLE);
			mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
		}
	}

	private Task<ShortDynamicLink> buildDeepLink(String link) {
		final String domain = getString(R.string.deep_link_host);
		DynamicLink.NavigationInfoParameters navInfo = new DynamicLink.NavigationInfoParameters.Builder().build();
		DynamicLink.AndroidParameters androidParams = new DynamicLink.AndroidParameters.Builder().setMinimumVersion(22).build();
		return FirebaseDynamicLinks.getInstance().createDynamicLink()
				.setLink(Uri.parse(link))
				.setDomainUriPrefix(domain)
				.setNavigationInfoParameters(navInfo)
				.setAndroidParameters(androidParams)
				.buildShortDynamicLink();

	}

	/**
	 * Rebuilds customOptionArray from the two static slots and returns it. For example, first id
	 * "5" with value "7,8" and an empty second id gives [{"attribute_id":"5","value":"7,8"}].
	 */
	public static JSONArray createCustomOptionJsonSingleNew() {
		// This wrapper object is filled but never returned. Callers only see customOptionArray.
		JSONObject jsonObject = new JSONObject();
		if (!customOptionDisabled) {
			try {
				JSONObject object = new JSONObject();
				customOptionArray = new JSONArray();
				// Each slot is added only when its id is non-empty, so the array holds zero, one
				// or two entries.
				if (!firstCustomOptionId.equalsIgnoreCase("")) {
					Utility.debugger("jvs newValue_newValue111...");
					object.put("attribute_id", firstCustomOptionId);
					object.put("value", firstAttributeValue);
					customOptionArray.put(object);
				}
				JSONObject object1 = new JSONObject();

				if (!secondCustomOptionId.equalsIgnoreCase("")) {
					Utility.debugger("jvs newValue_newValue222...");
					object1.put("attribute_id", secondCustomOptionId);
					object1.put("value", secondAttributeValue);
					customOptionArray.put(object1);
				}

				Utility.debugger("jvs newValue_newValue..." + customOptionArray);

			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				jsonObject.put("custom_option", customOptionArray);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			try {
				customOptionArray = new JSONArray();
				jsonObject.put("custom_option", customOptionArray);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		Utility.debugger("jvs 11 single array.." + customOptionArray);
		return customOptionArray;
	}

	/**
	 * Returns the current array without rebuilding it. A new empty array is created only when the
	 * field is null, so call createCustomOptionJsonSingleNew first if the slots may have changed.
	 */
	public static JSONArray customOptionSingleSelection() {
		JSONObject jsonObject = new JSONObject();
		try {
			if (customOptionArray == null) {
				customOptionArray = new JSONArray();
				jsonObject.put("custom_option", customOptionArray);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		Utility.debugger("jvs finallll.." + customOptionArray);
		return customOptionArray;
	}

	/**
	 * Returns the first banner URL, or "" when the list is null or empty.
	 */
	public static String packageFirstImage() {
		if(bannerImageUrls != null && bannerImageUrls.size() > 0) {
			return bannerImageUrls.get(0);
		}else {
			return "";
		}
	}

	private void requestFocus(View view) {
		// The keyboard is forced open only when the view actually takes focus.
		if (view.requestFocus()) {
			mainActivity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		}

	}

	/**
	 * Rebuilds the page dots, one per adapter page, and marks the first as selected. With zero
	 * pages it adds none and leaves the previous dots array in place.
	 */
	private void setUiPageViewController() {
		
		pager_indicator.removeAllViews();
		dotsCount=mAdapter.getCount();
		Utility.debugger("jvs dotsCount...."+dotsCount);
		if (dotsCount > 0) {
			dots = new ImageView[dotsCount];
			for (int i = 0; i < dotsCount; i++) {
				dots[i] = new ImageView(mainActivity);
				dots[i].setImageDrawable(getResources().getDrawable(
						R.drawable.nonselection));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Margins are in pixels, 3 on each side.
				params.setMargins(3, 0, 3, 0);
				pager_indicator.addView(dots[i], params);
			}
			dots[0].setImageDrawable(getResources().getDrawable(
					R.drawable.selection));

		}
	}

	//method are use for the validate email id
	private boolean validateEmail(EditText emailEdittxt) {
    	// Trims before checking. An empty or invalid email focuses the field and returns false.
    	String email=emailEdittxt.getText().toString().trim();
		if (email.isEmpty() || !mCommonHelper.isValidEmail(email)) {
			requestFocus(emailEdittxt);
			return false;
		} else 
		{
			return true;
		}
	}

	/**
	 * @param isFromRemoveToCart
	 * Description:This method is use to final submit to the Cart here error list will be FULL OR NOT
	 */
	public void cartClick(String isFromRemoveToCart)
	{
		if (mCommonHelper.check_Internet(getActivity()))
		{
			//wishlist login condition
			if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2") && mStringWishlistPrice.equalsIgnoreCase("3"))
			{
				// Sends users whose is_active is "2" to the login screen when the price mode is
				// "3". The user id travels under the app_name string key.
				Fragment fragmentLogin=new FragmentLoginScreen();
				Bundle bundle=new Bundle();
				bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
				bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
				fragmentLogin.setArguments(bundle);
				mainActivity.addFragment(fragmentLogin, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragmentLoginScreen.class.getName());
			} else 
			{
				if (!isFromRemoveToCart.equalsIgnoreCase("2")) 
				{
					if (mProductDetailVO!=null) 
					{
						if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable"))
						{
							Utility.debugger("jvs selectedPackageID cart click..."+selectedPackageID);
							// A configurable product with no variant chosen gets a message, a 200
							// ms vibration and a shake of the attribute container, and nothing is
							// added.
							if (selectedPackageID==null || selectedPackageID.equalsIgnoreCase("")) {
								Snackbar.with(mainActivity).text(mGetLanguage.getSelectproductoption()).show(mainActivity);
								Vibrator v = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
								v.vibrate(200);
								//Shake animation implementation
								Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
								lnrAttributeContainer.startAnimation(shake);
								return;
							}
						}
						
						
						Utility.debugger("jvs price get2......."+mProductDetailVO.getEachPrice());
						// An each-price of exactly 0 blocks the purchase with a message.
						if (mProductDetailVO.getEachPrice()==0)
						{
							//Notify Message to the user for the Review
							Snackbar.with(mainActivity).text(mGetLanguage.getYoucannotpurchaseproduct()).show(mainActivity);
							return;
						}
					}
					
					//This condition for the check Validation  Fail or Not for the Edit Text Field here we check for Required Option Edittxt.Getxt.tostring.trim is Empty or Not
                    if (mProductDetailVO.getCustomOptionList()!=null && mProductDetailVO.getCustomOptionList().size()>0)
                    {
						// Indexes mEditTextArrayList by the position in the custom option list.
						// This relies on both lists lining up one-to-one. A required option whose
						// text is blank stops the add with the mandatory-fields message.
						for (int z = 0; z < mProductDetailVO.getCustomOptionList().size(); z++)
						{
							if (mProductDetailVO.getCustomOptionList().get(z).getIs_required().equalsIgnoreCase("1"))
							{
								isFieldFilled = !mEditTextArrayList.get(z).getText().toString().trim().equalsIgnoreCase("");

								if (!isFieldFilled) { Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity); return; }
							}
						}
					}
				}

				//method for the this method are use for the get a Data For the Check Products is already in Cart Table and All the Data are Checked here and Data are matched here
				isInCart=mDbService.isProductAvailableInCart(mainActivity, mProductDetailVO.getMagentoId(),mProductDetailVO.getSku(), mStringSupplierId,mStringFinalName, mGetLoginData.getData().getUser().getQes_app_user_id(),mProductDetailVO.getProductHomeType());
				// Rebuilds the static customOptionArray from the two option slots right before the
				// request, so it reflects the latest dropdown choices rather than any earlier
				// build.
				createCustomOptionJsonSingleNew();
				
				// This is the option surcharge stored on simple products, for example 0 + 0 + 30 =
				// 30 when only a single-select option costing 30 is chosen. It is computed on
				// every call but only written to the VO in the simple-product branch.
				optionPrice=firstCustomOptionPrice+grandTotalPrice+singleOptionPrice;
				
				Utility.debugger("jvs final name.."+mStringFinalName);
				Utility.debugger("jvs final ID.."+mStringFinalID);
				Utility.debugger("jvs final finalPriceCart.."+optionPrice);
				if (isFromRemoveToCart.equalsIgnoreCase("2")) 
				{
					mProductDetailVO.setSelectedQuantity(Integer.valueOf(multiVariantCart.getStr_Quantity()));
					
					mProductDetailVO.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
					mProductDetailVO.setSupplierId(mStringSupplierId);
					
					Utility.debugger("jvs selectedPackageID cart...."+selectedPackageID);
					if (!mProductDetailVO.getTypeId().equalsIgnoreCase("simple")) 
					{
						// On the variant-row path, a stock status of "0" copied from the row stops
						// the add before any package fields are overwritten.
						if (mProductDetailVO.getPackageList()!=null && Integer.valueOf(multiVariantCart.getStockStatus())==0) 
						{
							//Notify Message to the user for the Review
							Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
							return;
						}
						mProductDetailVO.setQtyIncrement(String.valueOf(multiVariantCart.getQtIncrement()));
						mProductDetailVO.setMinimumQty(String.valueOf(multiVariantCart.getMinQty()));
						mProductDetailVO.setMaximumQty(String.valueOf(multiVariantCart.getMaxQty()));
						mProductDetailVO.setAvailableStock(Integer.valueOf(multiVariantCart.getAvailableStock()));
						mProductDetailVO.setPackageDetails(multiVariantCart.getPackageDetails());
						// Values stored as strings in AddCartMuTiVarient are parsed back to
						// numbers here. Parsing throws if the adapter ever stored a non-numeric
						// string.
						mProductDetailVO.setEachPrice(Double.parseDouble(String.valueOf(multiVariantCart.getEachPrice())));
						mProductDetailVO.setSpecialPrice(Double.parseDouble(String.valueOf(multiVariantCart.getSpecialPrice())));
						mProductDetailVO.setOilMRP(String.valueOf(multiVariantCart.getOil_MRP()));
						mProductDetailVO.setOilWSP(String.valueOf(multiVariantCart.getOil_WSP()));
						mProductDetailVO.setSetPieces(String.valueOf(multiVariantCart.getPiece()));
						mProductDetailVO.setDiscount(Double.valueOf(String.valueOf(multiVariantCart.getDiscount())));
						mProductDetailVO.setMagentoId(multiVariantCart.getMagnetoID());
						mProductDetailVO.setChildID(multiVariantCart.getChildID());
						mProductDetailVO.setAttribute_string(multiVariantCart.getAttributeString());
						mProductDetailVO.setVarient_Direct("1");
						mProductDetailVO.setJSONCOlor(multiVariantCart.getJSONRequestColor());
						mProductDetailVO.setJSONSize(multiVariantCart.getJsonResquestSize());
						mProductDetailVO.setSetPackageImageURL(multiVariantCart.getImageURL());
						mProductDetailVO.setProductDetails_MainUnitPrice(multiVariantCart.getUnitPrice());
						// AddCartData sends productDetailList, so it must hold exactly this one VO
						// before the loader starts.
						productDetailList.clear();
						productDetailList.add(mProductDetailVO);
					}
					
				} else {
					// When the current product and option string are already in the local cart
					// table, the click opens FragmentCart and sends no request. This matches the
					// "go to cart" label that updateCartUI sets.
					if (isInCart)
					{
						FragmentCart fragmentCart=new FragmentCart();
						mainActivity.addFragment(fragmentCart, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragmentCart.class.getName());
						return;

					} else
					{
						mProductDetailVO.setSelectedQuantity(mIntQty);
						
						mProductDetailVO.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
						mProductDetailVO.setSupplierId(mStringSupplierId);
						mProductDetailVO.setVarient_Direct("0");
						
						Utility.debugger("jvs selectedPackageID Else cart...."+selectedPackageID);
						if (!mProductDetailVO.getTypeId().equalsIgnoreCase("simple")) 
						{
							// A package flagged out of stock stops the add. A selectedPackageID
							// with no entry in the map passes this test and falls through to the
							// inStock check.
							if (stringPackageVOHashMap.get(selectedPackageID)!=null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus()==0) 
							{
								//Notify Message to the user for the Review
								Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
								return;
							}
							// Package data is copied only while inStock is true. When it is false
							// nothing is copied, productDetailList keeps what it held before, and
							// the request is still sent.
							if (inStock)
							{
								mProductDetailVO.setQtyIncrement(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity()));
								mProductDetailVO.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
								mProductDetailVO.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity()));
								mProductDetailVO.setAvailableStock(stringPackageVOHashMap.get(selectedPackageID).getAvailableStock());
								mProductDetailVO.setPackageDetails(stringPackageVOHashMap.get(selectedPackageID).getPackageDetialJSON());
								mProductDetailVO.setEachPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice())));
								mProductDetailVO.setSpecialPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice())));
								// The unit price is the special price when it is non-zero,
								// otherwise the package price. For example, a package at 500 with
								// a special of 450 stores "450.0".
								if (stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()==0) 
								{
									mProductDetailVO.setProductDetails_MainUnitPrice(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice()));
								} else {
									mProductDetailVO.setProductDetails_MainUnitPrice(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()));
								}
								mProductDetailVO.setDiscount(stringPackageVOHashMap.get(selectedPackageID).getDiscount());
								mProductDetailVO.setSelectedPakageId(selectedPackageID);
								mProductDetailVO.setMagentoId(stringPackageVOHashMap.get(selectedPackageID).getSubProductId());
								productDetailList.clear();
								productDetailList.add(mProductDetailVO);
							}
						} else 
						{
							if (mProductDetailVO.getStockStatus().equalsIgnoreCase("0")) 
							{
								//Notify Message to the user for the Review
								Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
								return;
							}
							try {
								// A simple product uses its own product id both as the selected
								// package id and as the magento id. Its option names, option ids
								// and surcharge are attached here.
								mProductDetailVO.setSelectedPakageId(mProductDetailVO.getProductId());
								mProductDetailVO.setMagentoId(mProductDetailVO.getProductId());
								mProductDetailVO.setOptionstring(mStringFinalName);
								mProductDetailVO.setAttribute_string(mStringFinalName);
								mProductDetailVO.setOptionStringID(mStringFinalID);
								mProductDetailVO.setCustonoptionPrice(Double.parseDouble(String.valueOf(optionPrice)));
								
								productDetailList.clear();
								productDetailList.add(mProductDetailVO);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				// Every loader in this fragment uses id 0. Restarting id 0 here replaces a
				// related-items, wishlist or logout loader that is still running under that id,
				// and updateCartUI starts one of those on almost every state change.
				getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>()
				{
					@Override
					public Loader<TaskExecutor> onCreateLoader(int id, Bundle args)
					{
						return new LoaderTask<TaskExecutor>(mainActivity, new AddCartData(mainActivity, null));
					}

					@Override
					public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data)
					{
						if (isAdded()) {
							// The loader is destroyed as soon as its result arrives, so
							// LoaderManager does not deliver the same cart response again when the
							// fragment is recreated.
							getLoaderManager().destroyLoader(0);
							if (mPostParseGet.isNetError)
								Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
							else if (mPostParseGet.isOtherError)
								Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
							else {
								// A missing response or a missing status ends silently, with no
								// message to the user.
								if (serverResponseVOCart==null ||serverResponseVOCart.getStatus()==null) {
									return;
								}
								// Status "5" shows a dialog that cannot be cancelled. Pressing OK
								// clears the custom options and runs logoutUser, and nothing is
								// written to the local cart.
								if (serverResponseVOCart.getStatus().equalsIgnoreCase("5")) 
								{
									Dialog dialog=new SweetAlertDialogSingleButton(mainActivity).setContentText(serverResponseVOCart.getMsg())
											.setConfirmText(mGetLanguage.getOk())
											.setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() 
									{
										@Override
										public void onClick(SweetAlertDialogSingleButton sDialog)
										{
											sDialog.dismiss();
											customOptionArray=new JSONArray();
											logoutUser();
										}
									});
									dialog.setCancelable(false);
									dialog.show();
									return;
								}
								// Only status "1" writes to the local cart table, refreshes the
								// badge count and flips the button label through updateCartUI. Any
								// other status only shows the server message.
								if (serverResponseVOCart.getStatus().equalsIgnoreCase("1"))
								{
									mCommonHelper.logAddedToCartEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency,mProductDetailVO.getEachPrice());
									mDbService.isProductAvailableInCart(mainActivity, mProductDetailVO.getMagentoId(),mProductDetailVO.getSku(), mStringSupplierId,mProductDetailVO.getOptionstring(), mGetLoginData.getData().getUser().getQes_app_user_id(),mProductDetailVO.getProductHomeType());
									mDbService.addOrUpdateSingleItemToCartDetail(mainActivity, mProductDetailVO,mProductDetailVO.getOptionstring());
									cartCount = mDbService.getTotalCartCount(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());
									mainActivity.updateCartCount(cartCount);

									Utility.debugger("jvs cart count after...."+cartCount);
									updateCartUI();
									
									customOptionArray = new JSONArray();//clear for the other product

									Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
								}
								else
								{
									Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
								}
							}
						}
					}

					@Override
					public void onLoaderReset(Loader<TaskExecutor> loader)
					{

					}
				});

			}
		}else{
			Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
		}
	}

	/**
	 * Builds share text by price mode and attaches the downloaded product image. Any exception,
	 * including a network failure, stops the share and is only logged.
	 */
	public void deepLinkShare(){
	    try{
	        String TextToShare =  "";
	        if (mStringWishlistPrice.equalsIgnoreCase("1")){
	            if (mProductDetailVO.getDiscount() != 0.0) {
					TextToShare =    mGetLanguage.getHeylookwhatifoundvaluesimple()+" " +  getString(R.string.app_name)  +
							"\n" + "\n" +
							mGetLanguage.getProductname() + " " +  mProductDetailVO.getProduct_name() +  "\n"
				     		+ mGetLanguage.getPrice() + " : " +
								Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
								 + "\n"
					 		+ mGetLanguage.getDiscount() + " : " +
								decimalFormat.format(mProductDetailVO.getDiscount()) + "%"+ "\n"
							+ mGetLanguage.getSpecialprice()+" : "+
								Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##")
					 		+ "\n" +  "\n" + mStringShareApp;
				}else {
					TextToShare = mGetLanguage.getHeylookwhatifoundvaluesimple()+" " + getString(R.string.app_name) +
							"\n" + "\n" +
							mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + " : " +
							Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
							+ "\n" + "\n" + mStringShareApp;
				}
			}else if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")){
	            TextToShare = mGetLanguage.getHeylookwhatifoundvaluesimple()+" " + getString(R.string.app_name)  +
						"\n" + "\n" +
						mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() +
						"\n" + "\n" + mStringShareApp;
			}else if (mStringWishlistPrice.equalsIgnoreCase("3")){
				if(mGetLoginData != null && mGetLoginData.getData() != null &&
						mGetLoginData.getData().getUser() != null) {
					if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
						TextToShare = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) +
								"\n" + "\n" +
								mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() +
								 "\n" + "\n" + mStringShareApp;
					} else {
						if (mProductDetailVO.getDiscount() != 0.0) {
							TextToShare =   mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) +
									"\n" + "\n" +
									mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() + "\n"
									+ mGetLanguage.getPrice() + " : " +
									Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
									+ "\n"
									+ mGetLanguage.getDiscount() + " : " +
									decimalFormat.format(mProductDetailVO.getDiscount()) + "%" + "\n"
									+ mGetLanguage.getSpecialprice() + " : " +
									Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##")
									+ "\n" + "\n" + mStringShareApp;
						} else {
							TextToShare =   mGetLanguage.getHeylookwhatifoundvaluesimple()  + " " + getString(R.string.app_name)  +
									"\n" + "\n" +
									mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() + "\n"
									+ mGetLanguage.getPrice() + " : " +
									Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
									+ "\n" + "\n" + mStringShareApp;
						}
					}
				}
			}

            // The image is downloaded on the calling thread.
            Uri uri = getLocalBitmapUri(BitmapFactory.decodeStream(new URL(mProductDetailVO.getImage()).openConnection().getInputStream()));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);

			shareIntent.setType("*/*");
			shareIntent.putExtra(Intent.EXTRA_TEXT,TextToShare);
			if (uri !=null) {
				shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
			}


			startActivity(Intent.createChooser(shareIntent, mGetLanguage.getSharevia()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both heart icons follow isFavorite.
     */
    public void displayFavorite() {
		if (isFavorite) {
			mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
			mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
		} else {
			mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
			mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);
		}

	}

	@Override
	public void doWork() {
		// Runs the parent's work, then refreshes this screen's data.
		super.doWork();

		onResumeData();

	}

	// Saves the bitmap as a PNG in the app's pictures folder and returns its file URI, or null on failure
	public Uri getLocalBitmapUri(Bitmap bmp) {
		Uri bmpUri = null;
		try {
			// Saved in the app's external pictures folder. The timestamp keeps file names unique
			// per millisecond, and PNG ignores the quality value 90.
			File file = new File(mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
			bmpUri = Uri.fromFile(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmpUri;
	}

	/*================================================================================
	 * ASYNCTASK RELATED
	 * ================================================================================
	 */
	public void loadRelatedItems() {
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle arg) {
				TaskExecutor executor = new GetRelatedProduct(mainActivity, null);
				return new LoaderTaskWithoutProgressDialog<TaskExecutor>(mainActivity, executor);
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> loaderCategory, TaskExecutor category) {
				if (isAdded()) {
					getLoaderManager().destroyLoader(0);

					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
					} else {
						if (mProductDetailVO != null) {

							if (	storeCategoryList !=null
					     			&&storeCategoryList.size()>0
							 		){
								hasRelatedItems = true;

								for (int i = 0; i < storeCategoryList.size(); i++) {
									Log.v("log_tag","Value in Related Item");
									View view = mainActivity.getLayoutInflater().inflate(R.layout.product_detail_related_item, linearLayoutRelatedContainer, false);
									horizontalSrollViewOtherItems = (CenterLockHorizontalScrollview) view.findViewById(R.id.horizontalSrollViewOtherItems);
									txtBottomItemTitle = (TextView) view.findViewById(R.id.txtBottomItemTitle);
									TextView txtviewAll = (TextView) view.findViewWithTag("horizontalViewTxtviewAll");

									// The "view all" tag is the product id, and it is passed on as
									// CATEGORY_KEY.
									txtviewAll.setTag(mStringProductId);




									// A category id of "0" hides "view all".
									if (	!storeCategoryList.get(i).getCategory_id().equalsIgnoreCase("0")
									){
										txtviewAll.setVisibility(View.VISIBLE);
									}else{
										txtviewAll.setVisibility(View.GONE);
									}


									txtviewAll.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {

											if (!mCommonHelper.check_Internet(getActivity())) {
												Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
											}else {
												Fragment frag = new FragmentProductListing();
												Bundle bundle = new Bundle();
												bundle.putString(Tags.PRODUCT_NAME, "");
												bundle.putString(Tags.PRODUCT_KEY, "");
												bundle.putString(Tags.CATEGORY_KEY, (String) v.getTag());
												bundle.putBoolean("FROM_SEARCH", false);
												frag.setArguments(bundle);
												// 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN
												// (0x1001).
												mainActivity.addFragment(frag ,true, 4097, FragmentProductListing.class.getName());
											}
										}
									});
									txtBottomItemTitle.setText(storeCategoryList.get(i).getTitle());
									txtBottomItemTitle.setVisibility(View.VISIBLE);


									scrollAdapter = new HorizontalListAdapter(
											mainActivity,
											R.layout.row_product ,
											storeCategoryList.get(i).getProductList() , false ,"products_horizontal");


									horizontalSrollViewOtherItems.setAdapter(mainActivity, scrollAdapter);
									horizontalSrollViewOtherItems.setVisibility(View.VISIBLE);
									mProgressBarRelated.setVisibility(View.GONE);
									linearLayoutRelatedContainer.setVisibility(View.VISIBLE);
									linearLayoutRelatedContainer.addView(view);
								}
							}
							else {
								// With no related categories the section and its progress bar are
								// hidden.
								linearLayoutRelatedContainer.setVisibility(View.GONE);
								mProgressBarRelated.setVisibility(View.GONE);
							}

						}else{
							Log.v("log_tag","Value else Related Item");
						}
					}

				}else{
					Log.v("log_tag","Value Not Aded Related Item");
				}
			}
		});
	}

	/**
	 * Signs out this device by its android id. An exception leaves the response null, and
	 * onLoadFinished then does nothing.
	 */
	public class LogoutExecutor extends TaskExecutor {

		protected LogoutExecutor(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {
			try {
				FetchLogoutInfoService fetchLogoutInfoService = new FetchLogoutInfoService();
				serverResponseVOLogout = fetchLogoutInfoService.fetchLogoutInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}


	}

	/**
	 * Logs the user out through the service. Only status "1" resets the local session.
	 */
	public void logoutUser() {

		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
				TaskExecutor loginExecutor = new LogoutExecutor(mainActivity, null);
				return new LoaderTask<TaskExecutor>(mainActivity, loginExecutor);
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
				if (isAdded()) {
					getLoaderManager().destroyLoader(0);
					if (serverResponseVOLogout != null &&
							serverResponseVOLogout.getStatus() != null &&
							serverResponseVOLogout.getStatus().equalsIgnoreCase("1")) {

						Intent intentCartNotification = new Intent();
						intentCartNotification.putExtra(getString(R.string.notification_count), "");
						intentCartNotification.setAction(getString(R.string.notification_action));
						mainActivity.sendBroadcast(intentCartNotification);
						// Resets the supplier to the default id and the app name.
						mEditorSupplierId.putString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
						mEditorSupplierId.putString(Tags.TAG_SUP_NAME, getString(R.string.app_name));
						mEditorSupplierId.commit();
						SharedPreferences phoneNoCodeSlectedPreferences = mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", Context.MODE_PRIVATE);
						phoneNoCodeSlectedPreferences.edit().clear().commit();
                        FragmentLoginScreen.gPlusSignOut();
						LoginManager.getInstance().logOut();
						AccessToken.setCurrentAccessToken(null);

						// Stores user data with the server's new id, group and is_active, and the
						// guest name.
						try {
							JSONObject jsonObjRespnse = new JSONObject();
							JSONObject jsonObjData = new JSONObject();
							JSONObject jsonObjUser = new JSONObject();
							jsonObjUser.put("qes_app_user_id", serverResponseVOLogout.getQes_app_user_id());
							jsonObjUser.put("group_id", serverResponseVOLogout.getGroup_id());
							jsonObjUser.put("app_user_firstname", Tags.GUEST_USER_NAME);
							jsonObjUser.put("app_user_email", "");
							jsonObjUser.put("is_active", serverResponseVOLogout.getIs_active());
							jsonObjData.put("user", jsonObjUser);
							jsonObjRespnse.put("data", jsonObjData);

							mPostParseGet.setUserDataObj(mainActivity, jsonObjRespnse);
						} catch (Exception e) {
							e.printStackTrace();
						}

						loginPrefsEditor.putString(Tags.GROUP_ID, serverResponseVOLogout.getGroup_id());
						loginPrefsEditor.commit();

						// The handler binds to the main looper, so message 1 runs after this
						// callback returns. It clears local data and opens home only when AppTheme
						// is non-empty.
						Handler mHandlerOtpMissed = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								switch (msg.what) {
									case 1:

										mainActivity.clearTagsSharedPrefData();
										mDbService.deleteAllAdressCartAndWishlistItem(mainActivity);

										if (!Tags.AppTheme.equalsIgnoreCase("")) {
											Fragment frag = new FragmentHomeNewTheme();
											Bundle bundle = new Bundle();
											bundle.putBoolean(getString(R.string.app_name), false);
											frag.setArguments(bundle);
											mainActivity.addFragment(frag ,false, 4097, Tags.TAG_FRAGMENT_HOME);
										}

										break;

									default:
										break;
								}
							}
						};
						mHandlerOtpMissed.sendEmptyMessage(1);
					}
				}
			}
		});
	}

    /**
     * Builds or clears the checkbox list for a multiple-select custom option. With isToClear it
     * empties the slot of the given edit text and recomputes the names and prices. Otherwise it
     * fills the shared dialog and installs an OK handler.
     */
    @SuppressLint("ResourceType")
    public void multipleOptionsView(final CustomOptionVO customOption, final ArrayList<OptionVO> options, final EditText editText, final boolean isToClear) {

        Utility.debugger("jvs edit id..." + editText.getId());
        mLinearMultipleMain.removeAllViews();

        Utility.debugger("jvs isToClear in multi..." + isToClear);

        // The clear path runs when the trailing delete icon on the option field is tapped, as
        // wired in the touch listener in onCreateView.
        if (isToClear) {
            flagLSecond = false;

            optionHashMap.clear();

            optionString = "";

            // id 10 is the first multiple-option field, id 11 the second
            if (editText.getId() == 10)
                mStringMultipleNameFirst = "";
            if (editText.getId() == 11)
                mStringMultipleNameSecond = "";


            // Combines the two slot names. If only one slot is set its name is used alone,
            // otherwise the result is "Red - L", and the ids are joined with " , " on this path.
            if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                mStringFinalName = mStringMultipleNameFirst;
                mStringFinalID = mStringMultipleNameFirstID;
            } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                mStringFinalName = mStringMultipleNameSecond;
                mStringFinalID = mStringMultipleNameSecondID;
            } else {
                mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                mStringFinalID = mStringMultipleNameFirstID + " , " + mStringMultipleNameSecondID;
            }


            // Unchecks every option, so reopening the dialog starts empty.
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++)
                    options.get(i).setSelected(false);
            }

            editText.setText("");

            if (editText.getId() == 10) {
                firstCustomOptionId = "";
                firstAttributeValue = "";
                mDoubleSecondOptionWise = 0.0;
                mTotalMultipleOneMultiple = 0.0;
            }
            if (editText.getId() == 11) {
                secondCustomOptionId = "";
                secondAttributeValue = "";
                mDoubleFirstOptionWise = 0.0;
                mTotalMultipleTwoMultiple = 0.0;
            }

            if ((editText.getText().toString().length() == 0)) {

                Utility.debugger("jvs single view length 0...");

                Drawable draw5;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    draw5 = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                } else {
                    draw5 = getResources().getDrawable(R.drawable.ic_blank);
                }
                int height = draw5.getIntrinsicHeight();
                int width = draw5.getIntrinsicWidth();
                Utility.debugger("jvs height..." + height);
                Utility.debugger("jvs width..." + width);
                draw5.setBounds(0, 0, (int) (draw5.getIntrinsicWidth() * .4), (int) (draw5.getIntrinsicHeight() * .4));
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, draw5, null);
            } else
                Utility.debugger("single view length 111...");


            Utility.debugger("jvs come in if mStringFinalName..." + mStringFinalName);
            Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);
            Utility.debugger("jvs mTotalMultipleOneMultiple..." + mTotalMultipleOneMultiple);
            Utility.debugger("jvs mTotalMultipleTwoMultiple..." + mTotalMultipleTwoMultiple);


            mProductDetailVO.setOptionstring(mStringFinalName);
            mProductDetailVO.setOptionStringID(mStringFinalID);


            // After a clear, the main price becomes the base price plus the remaining option
            // totals. The base is the special price when it is non-zero and the each-price
            // otherwise.
            if ((mProductDetailVO.getSpecialPrice() != 0.0)) {
                mDoubleFinal = mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption;
                if (Tags.ShowWSPMSPPrice) {
                    if (Tags.bln_Show_WSP_Price) {
                        mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
                    } else {
                        mTextViewMainPrice.setVisibility(View.GONE);
                    }
                } else {
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));

                }
            } else {
                mDoubleFinal = mProductDetailVO.getEachPrice() + mDoublePriceSngleOption;
                if (Tags.ShowWSPMSPPrice) {
                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
                } else {
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
                }
            }

            if (Tags.ShowWSPMSPPrice) {
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
            } else {
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mDoublePriceFormatValue, "##,###,##0.##"));
            }

            updateCartUI();


        } else {
            // A required option starts with flagI false and an optional one with true. OK sets it
            // to true once pressed for a required option.
            if (customOption.getIs_required().equalsIgnoreCase("1")) {
                flagI = false;
            } else {
                flagI = true;
            }

            if ((customOption.getName() != null) && (!customOption.getName().equalsIgnoreCase("")))
                mTextViewOptionsTitle.setText(customOption.getName());
            try {
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        CheckBox checkBox = new CheckBox(mainActivity);
                        // A free option shows its name only. A priced option adds its formatted
                        // price, except for users whose is_active is "2" in price modes "0" and
                        // "3".
                        if (options.get(i).getPrice() == 0.0)
                            checkBox.setText(options.get(i).getName());
                        else {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if ((mStringWishlistPrice.equalsIgnoreCase("0")) || (mStringWishlistPrice.equalsIgnoreCase("3"))) {
                                    checkBox.setText(options.get(i).getName());
                                } else {
                                    checkBox.setText(options.get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, options.get(i).getPrice(), mDoublePriceFormatValue, "##,###,##0.##"));
                                }
                            } else {
                                checkBox.setText(options.get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, options.get(i).getPrice(), mDoublePriceFormatValue, "##,###,##0.##"));
                            }
                        }
                        // The checkbox id is the option's list index, which the listener uses to
                        // mark the matching OptionVO.
                        checkBox.setId(i);
                        checkBox.setTag(options.get(i));
                        if (options.get(i).isSelected())
                            checkBox.setChecked(true);
                        else
                            checkBox.setChecked(false);

                        // Writes the checked state straight into the shared OptionVO list and
                        // records that list in optionHashMap for this option.
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                int pos = ((CheckBox) compoundButton).getId();
                                options.get(pos).setSelected(b);
                                optionHashMap.put(customOption, options);
                            }
                        });

                        mReLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mLinearMultipleMain.addView(checkBox, mReLayoutParams);
                    }
                    // The OK handler is replaced on every opening, so it always acts on the option
                    // and edit text of the latest click.
                    mTextViewDialogOK.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("ResourceType")
                        @Override
                        public void onClick(View view) {
                            flagLSecond = false;
                            popupViewSingleSelection.dismiss();
                            // The per-slot price lists are cleared so the loop below sums only the
                            // current selection.
                            mTotalPriceMultipleOne.clear();
                            mTotalPriceMultipleTwo.clear();

                            optionString = "";

                            if (customOption.getIs_required().equalsIgnoreCase("1"))
                                flagI = true;

                            if (options != null && options.size() > 0) {
                                String strValue = "",mCustomResponseNameArray = "",mCustomResponsePriceArray = "",mStringMultipleName = "",
                                        strID = "",strFinalID = "",strFinalValue = "",strDisplayPrice = "";
                                String flag = "0";
                                double priceMulti1 = 0.0,priceMulti2 = 0.0;

                                for (int i = 0; i < options.size(); i++) {
                                    if ((options.get(i).isSelected())) {
                                        flagLSecond = true;
                                        // optionHashMap must already hold this option. It is put
                                        // there only by the checkbox listener, so pressing OK
                                        // without toggling any box reads a null list.
                                        optionString = optionString + optionHashMap.get(customOption).get(i).getName() + ",";

                                        if ( optionHashMap.get(customOption).get(i).getPrice() == 0.0) {
                                            mCustomResponsePriceArray = mCustomResponsePriceArray + optionHashMap.get(customOption).get(i).getName() + ", ";
                                            mCustomResponseNameArray = mCustomResponseNameArray + optionHashMap.get(customOption).get(i).getName() + ", ";
                                        } else {
                                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                                if ((mStringWishlistPrice.equalsIgnoreCase("0")) || (mStringWishlistPrice.equalsIgnoreCase("3"))) {
                                                    mCustomResponsePriceArray = mCustomResponsePriceArray + optionHashMap.get(customOption).get(i).getName() + ", ";
                                                } else {
                                                    mCustomResponsePriceArray = mCustomResponsePriceArray + optionHashMap.get(customOption).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOption).get(i).getPrice(), mDoublePriceFormatValue, "##,###,##0.##") + ", ";
                                                }
                                            } else {
                                                mCustomResponsePriceArray = mCustomResponsePriceArray + optionHashMap.get(customOption).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOption).get(i).getPrice(), mDoublePriceFormatValue, "##,###,##0.##") + ", ";
                                            }
                                            mCustomResponseNameArray = mCustomResponseNameArray + optionHashMap.get(customOption).get(i).getName() + ", ";

                                        }

                                        strID = strID + optionHashMap.get(customOption).get(i).getValue() + ",";

                                        strValue = strValue + optionHashMap.get(customOption).get(i).getValue() + ",";

                                        // The following steps trim the trailing separator from
                                        // each accumulated string. For example, "3,4," becomes
                                        // "3,4" and "Red 10, Blue, " becomes "Red 10, Blue".
                                        int value = mCustomResponsePriceArray.lastIndexOf(",");
                                        int value1 = strID.lastIndexOf(",");
                                        int index = mCustomResponseNameArray.trim().lastIndexOf(",");

                                        if (index != -1) {
                                            // For display the names are joined with dashes, for
                                            // example "Red, Blue, " becomes "Red - Blue".
                                            mStringMultipleName = mCustomResponseNameArray.substring(0, index).replace(",", " -");
                                        }

                                        if (value != -1)  // Don't substring if , is not there
                                        {
                                            strDisplayPrice = mCustomResponsePriceArray.substring(0, value);
                                        }

                                        if (value1 != -1)  // Don't substring if , is not there
                                        {
                                            strFinalID = strID.substring(0, value1);
                                        }

                                        final int index1 = optionString.lastIndexOf(",");

                                        if (index1 != -1)  // Don't substring if , is not there
                                        {
                                            newStringOption = optionString.substring(0, index1);
                                        }




                                        if (editText.getId() == 10) {
                                            mStringMultipleNameFirst = mStringMultipleName;
                                            mStringMultipleNameFirstID = strFinalID;
                                        } else {
                                            if (editText.getId() == 11) {
                                                mStringMultipleNameSecond = mStringMultipleName;
                                                mStringMultipleNameSecondID = strFinalID;
                                            }
                                        }


                                        if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                                            mStringFinalName = mStringMultipleNameFirst;
                                            mStringFinalID = mStringMultipleNameFirstID;
                                        } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                                            mStringFinalName = mStringMultipleNameSecond;
                                            mStringFinalID = mStringMultipleNameSecondID;
                                        } else {
                                            // With both slots set the names join as "Red - L" and
                                            // the ids as "3,4,9", using a plain comma on this
                                            // path.
                                            mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                            mStringFinalID = mStringMultipleNameFirstID + "," + mStringMultipleNameSecondID;

                                        }


                                        mProductDetailVO.setOptionstring(mStringFinalName);
                                        editText.setTextColor(getResources().getColor(R.color.blue_color));

                                        editText.setText(strDisplayPrice);

                                        if ((editText.getText().toString().length() == 0)) {
                                            Utility.debugger("jvs length 0000......");
                                        } else {

                                            Utility.debugger("jvs length in else 11111......");

                                            Drawable draw5 = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                draw5 = getResources().getDrawable(R.drawable.ic_delete, mainActivity.getTheme());
                                            } else {
                                                draw5 = getResources().getDrawable(R.drawable.ic_delete);
                                            }
                                            int height = draw5.getIntrinsicHeight();
                                            int width = draw5.getIntrinsicWidth();
                                            Utility.debugger("jvs height..." + height);
                                            Utility.debugger("jvs width..." + width);
                                            draw5.setBounds(0, 0, (int) (draw5.getIntrinsicWidth() * .4), (int) (draw5.getIntrinsicHeight() * .4));
                                            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, draw5, null);

                                        }

                                        int value2 = strValue.lastIndexOf(",");

                                        if (value2 != -1) {
                                            strFinalValue = strValue.substring(0, value2);
                                        }

                                        Utility.debugger("jvs strValue...." + strValue);

                                        flag = "1";

                                        mProductDetailVO.setOptionStringID(mStringFinalID);

                                        mStringCustomOptonID = customOption.getId();

                                        if (editText.getId() == 10) {

                                            // Prices are cast to int before summing, so options
                                            // priced 2.5 and 3.0 give 2 + 3 = 5.
                                            mTotalPriceMultipleOne.add((int) optionHashMap.get(customOption).get(i).getPrice());
                                            priceMulti1 = 0.0;
                                            for (int k = 0; k < mTotalPriceMultipleOne.size(); k++) {
                                                priceMulti1 = priceMulti1 + mTotalPriceMultipleOne.get(k);
                                            }

                                        } else if (editText.getId() == 11) {
                                            mTotalPriceMultipleTwo.add((int) optionHashMap.get(customOption).get(i).getPrice());
                                            priceMulti2 = 0.0;
                                            for (int k = 0; k < mTotalPriceMultipleTwo.size(); k++) {
                                                priceMulti2 = priceMulti2 + mTotalPriceMultipleTwo.get(k);
                                            }
                                        }

                                        // A sum of 0 leaves the earlier slot total in place rather
                                        // than resetting it.
                                        if (priceMulti1 != 0.0) {
                                            mTotalMultipleOneMultiple = priceMulti1;
                                        }

                                        if (priceMulti2 != 0.0) {

                                            mTotalMultipleTwoMultiple = priceMulti2;
                                        }

                                        // For example, an each-price of 200 with a 10 percent
                                        // discount gives 20.
                                        discountAmount = (double) (mProductDetailVO.getEachPrice() * mProductDetailVO.getDiscount() / 100);

                                        // When both the discount and the special price are
                                        // non-zero the base is the special price, otherwise the
                                        // each-price. The option totals and the single-option
                                        // surcharge are added on top.
                                        if (mProductDetailVO.getDiscount() != 0.0 && (mProductDetailVO.getSpecialPrice() != 0.0)) {
                                            mDoubleFinalPrice = mProductDetailVO.getSpecialPrice();
                                            mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;

                                            if (Tags.ShowWSPMSPPrice) {
                                                if (Tags.bln_Show_WSP_Price) {
                                                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                } else {
                                                    mTextViewMainPrice.setVisibility(View.GONE);
                                                }
                                            } else {
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                            }
                                        } else {
                                            mDoubleFinalPrice = mProductDetailVO.getEachPrice();
                                            mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
                                            if (Tags.ShowWSPMSPPrice) {
                                                mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                            } else {
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                            }
                                        }
                                        Utility.debugger("jvs 2 mDoubleFinalPrice ..." + mDoubleFinalPrice);
                                        Utility.debugger("jvs 2 mTotalMultipleOneMultiple..." + mTotalMultipleOneMultiple);
                                        Utility.debugger("jvs 2 mTotalMultipleTwoMultiple..." + mTotalMultipleTwoMultiple);
                                        Utility.debugger("jvs 2 mDoublePriceSngleOption..." + mDoublePriceSngleOption);
                                        Utility.debugger("jvs 2 mDoubleFinal..." + mDoubleFinal);

                                        updateCartUI();

                                        // A configurable product strikes through totalPrice, which
                                        // is the selected package price, while a simple product
                                        // strikes through its each-price.
                                        if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {

                                            if (Tags.ShowWSPMSPPrice) {
                                                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mDoublePriceFormatValue, "##,###,##0.##"));
                                            } else {
                                                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mDoublePriceFormatValue, "##,###,##0.##"));
                                            }
                                        } else {
                                            if (Tags.ShowWSPMSPPrice) {
                                                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mDoublePriceFormatValue, "##,###,##0.##"));
                                            } else {
                                                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mDoublePriceFormatValue, "##,###,##0.##"));
                                            }

                                        }


                                    } else {
                                        // Unchecked entries matter only while nothing earlier in
                                        // this pass was selected. They then clear the slot name
                                        // and redraw the prices without the multiple-option totals
                                        // of this slot.
                                        if (!flagLSecond) {
                                            if ((editText.getId() == 10)) {
                                                mStringMultipleNameFirst = mStringMultipleName;
                                            } else {
                                                if ((editText.getId() == 11)) {
                                                    mStringMultipleNameSecond = mStringMultipleName;
                                                }
                                            }
                                            if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                                                mStringFinalName = mStringMultipleNameFirst;
                                            } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                                                mStringFinalName = mStringMultipleNameSecond;
                                            } else {
                                                mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                            }

                                            editText.setText("");
                                            mProductDetailVO.setOptionstring(mStringFinalName);
                                            mProductDetailVO.setOptionstring(strValue);

                                            if (mProductDetailVO.getDiscount() != 0.0 && (mProductDetailVO.getSpecialPrice() != 0.0)) {
                                                mDoubleFinalPrice = mProductDetailVO.getSpecialPrice();
                                                mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;

                                                if (Tags.ShowWSPMSPPrice) {
                                                    if (Tags.bln_Show_WSP_Price) {
                                                        mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                    } else {
                                                        mTextViewMainPrice.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                }
                                            } else {

                                                mDoubleFinalPrice = mProductDetailVO.getEachPrice();
                                                mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;

                                                if (Tags.ShowWSPMSPPrice) {
                                                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                } else {
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mDoublePriceFormatValue, "##,###,##0.##"));
                                                }
                                            }

                                            if (!mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                                                if (Tags.ShowWSPMSPPrice) {
                                                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mDoublePriceFormatValue, "##,###,##0.##"));
                                                } else {
                                                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mDoublePriceFormatValue, "##,###,##0.##"));
                                                }
                                            } else {
                                                if (Tags.ShowWSPMSPPrice) {
                                                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, mDoublePriceFormatValue, "##,###,##0.##"));
                                                } else {
                                                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, mDoublePriceFormatValue, "##,###,##0.##"));
                                                }
                                            }
                                            updateCartUI();
                                        }
                                    }
                                }

                                // Any edit text other than id 10 is stored in the second slot.
                                if ((editText.getId() == 10)) {
                                    firstCustomOptionId = mStringCustomOptonID;
                                    firstAttributeValue = strFinalValue;
                                } else {
                                    secondCustomOptionId = mStringCustomOptonID;
                                    secondAttributeValue = strFinalValue;
                                }

                                // When no option was selected the slot ids and values are emptied,
                                // so the custom option array drops this option.
                                if (flag.equalsIgnoreCase("0")) {
                                    if ((editText.getId() == 10)) {
                                        firstCustomOptionId = "";
                                        firstAttributeValue = "";
                                    } else {
                                        secondCustomOptionId = "";
                                        secondAttributeValue = "";
                                    }
                                }
                            }

                        }
                    });

                    mTextViewDialogCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupViewSingleSelection.dismiss();
                        }
                    });



                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttributeChanged(String selectedPackageId)
    {
        Utility.debugger("jvs onAttributeChanged called id..."+selectedPackageId);
        if(stringPackageVOHashMap.get(selectedPackageId)!=null)
        {
            Utility.debugger("jvs config stock status..." + stringPackageVOHashMap.get(selectedPackageId).getStockStatus());
            Utility.debugger("jvs config size..." + stringPackageVOHashMap.get(selectedPackageId).getSize());
            if (stringPackageVOHashMap.get(selectedPackageId).getStockStatus() == 1)
            {
                inStock = true;
                mTextViewInStock.setText(mGetLanguage.getInstock());
                mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
                if(Tags.MinSTOCKOrder)
                {
                    mTextViewInStock.setVisibility(View.VISIBLE);mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);mViewLines.setVisibility(View.VISIBLE);
                    if(Tags.MinSTOCKOrder)
                    mTextViewMinimumQty.setVisibility(View.VISIBLE);
                }
                else
                {
                    mTextViewInStock.setVisibility(View.GONE);mTextViewMinimumQtyB2C.setVisibility(View.GONE);mViewLines.setVisibility(View.GONE);mTextViewMinimumQty.setVisibility(View.GONE);
                }
            }
            else
            {
                // The null assigned here is replaced by selectedPackageId a few lines below. For
                // an out-of-stock package the false inStock flag carries the state instead.
                inStock = false;selectedPackageID = null;
                mTextViewInStock.setText(mGetLanguage.getOutofstock());
                mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));mTextViewMinimumQty.setVisibility(View.GONE);mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                if(Tags.MinSTOCKOrder)
                {
                    mTextViewInStock.setVisibility(View.VISIBLE);mViewLines.setVisibility(View.VISIBLE);
                }
                else
                {
                    mTextViewInStock.setVisibility(View.GONE);mViewLines.setVisibility(View.GONE);
                }
            }
    //---------------------------------------------------------------set selected attributes here -------------------------------------

            selectedPackageID = selectedPackageId;
            Utility.debugger("jvs selectedPackageID..." + selectedPackageID);
            // The cart request later identifies the variant by this sub product id and the
            // selected package id.
            mProductDetailVO.setMagentoId(stringPackageVOHashMap.get(selectedPackageId).getSubProductId());
            mProductDetailVO.setSelectedPakageId(selectedPackageID);
    //----------------------------------------------------------------------------------------------------------------------------------
            mStringShortDesc=stringPackageVOHashMap.get(selectedPackageID).getDescription();
            Utility.debugger("jvs package description..." + mStringShortDesc);
            if(mStringShortDesc!=null&&!mStringShortDesc.equalsIgnoreCase(""))
            {
                mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
                mTextViewMainDesc.setVisibility(View.VISIBLE);
                // Long clicks are consumed, so no text selection or context menu appears.
                webViewShortDesc.getSettings().setJavaScriptEnabled(true);
                webViewShortDesc.getSettings().setAppCacheEnabled(false);
                webViewShortDesc.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                // This client is replaced a few lines below by the one that opens web links
                // externally.
                webViewShortDesc.setWebViewClient(new AppWebViewClient());
                webViewShortDesc.setLongClickable(false);
                webViewShortDesc.setHapticFeedbackEnabled(false);
                webViewShortDesc.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v)
                    {
                        return true;
                    }
                });
                webViewShortDesc.loadData(mStringShortDesc, "text/html", "UTF-8");
            }
            else {
                mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
            }
            if(mProductDetailVO.getDescription()!=null) {
                if(!mProductDetailVO.getDescription().equalsIgnoreCase("")){
                    mImageViewArrow.setVisibility(View.VISIBLE);
                    mRelativeLayoutDetail.setClickable(true);mRelativeLayoutDetail.setEnabled(true);
                }else{
                    mImageViewArrow.setVisibility(View.GONE);
                    mRelativeLayoutDetail.setClickable(false);mRelativeLayoutDetail.setEnabled(false);
                }
            }
            // web links in the description open in an external browser
            webViewShortDesc.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // Schemes other than http and https are left to the WebView itself.
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://")))
                    {

                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // The price-drop label reads "notify price drop" for an in-stock package and "notify
            // back in stock" otherwise.
            if (stringPackageVOHashMap.get(selectedPackageID).getStockStatus()==1) {
                mTextViewPriceDroplable.setText(mGetLanguage.getNotifydropprice());
            } else {
                mTextViewPriceDroplable.setText(mGetLanguage.getNotifybackstock());
            }

            if (stringPackageVOHashMap.get(selectedPackageID).getDescription() != null && !stringPackageVOHashMap.get(selectedPackageID).getDescription().equalsIgnoreCase("")) {
                webViewShortDesc.loadData(stringPackageVOHashMap.get(selectedPackageID).getDescription(), "text/html", "UTF-8");
            }
            mProductDetailVO.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
            mProductDetailVO.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity()));
            // Every attribute change resets the quantity box to the new package's minimum
            // quantity.
            mEditTextTotalQty.setText(Integer.toString(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
            // Replaces the plus and minus listeners installed in onCreateView. After the first
            // attribute change, quantity steps come from the selected package's increment and
            // maximum.
            mTextViewQtyPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }
                    if(mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")&&stringPackageVOHashMap.get(selectedPackageID)!=null&&stringPackageVOHashMap.get(selectedPackageID).getStockStatus()==0)
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                        return;
                    }
                    mEditTextTotalQty.clearFocus();
                    // Integer.valueOf throws NumberFormatException when the quantity box is empty
                    // or not numeric.
                    mIntQty=Integer.valueOf(mEditTextTotalQty.getText().toString().trim());
                    mIntincrQty=mIntQty+Integer.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                    mIntMaxQty=stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                    mIntTotalQtyIncrmnt=stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();

                    Utility.debugger("jvs current qty in plus attr......."+ mIntQty);
                    Utility.debugger("jvs minimum qty in plus attr......."+ mProductDetailVO.getMinimumQty());
                    Utility.debugger("jvs maximum qty in plus attr....."+ mIntMaxQty);
                    Utility.debugger("jvs increment qty in plus attr....."+ mIntTotalQtyIncrmnt);
                    Utility.debugger("jvs cur incr qty in plus attr....."+ mIntincrQty);


                    // The quantity only steps up while qty + increment stays within the package
                    // maximum. With qty 4, increment 2 and maximum 6 the box goes to 6, and from 6
                    // it stays at 6 because 8 exceeds 6.
                    if(mIntincrQty<=mIntMaxQty)
                    {
                            if(mProductDetailVO.getQtyIncrement()!=null) {
                                mIntQty = mIntQty + mIntTotalQtyIncrmnt;
                            }else {
                                mIntQty = mIntQty + 1;
                            }
                    }

                    Utility.debugger("jvs selectedPrice plus attr..."+ selectedPrice);
                    Utility.debugger("jvs discountPrice plus attr..."+ discountPrice);
                    totalPrice = selectedPrice;
                    discountTotalPrice=discountPrice;
                    mEditTextTotalQty.setText(Integer.toString(mIntQty));
                }
            });
            mTextViewQtyMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    if (!mCommonHelper.check_Internet(getActivity()))
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }
                    if(mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")&&stringPackageVOHashMap.get(selectedPackageID)!=null&&stringPackageVOHashMap.get(selectedPackageID).getStockStatus()==0)
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                        return;
                    }

                    mEditTextTotalQty.clearFocus();
                    mIntQty=Integer.valueOf(mEditTextTotalQty.getText().toString().trim());
                    mIntincrQty=mIntQty+Integer.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                    mIntMaxQty=stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                    mIntTotalQtyIncrmnt=stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();

                    Utility.debugger("jvs current qty in minus attr......."+ mIntQty);
                    Utility.debugger("jvs minimum qty in minus attr......."+ mProductDetailVO.getMinimumQty());
                    Utility.debugger("jvs maximum qty in minus attr....."+ mIntMaxQty);
                    Utility.debugger("jvs increment qty in minus attr....."+ mProductDetailVO.getQtyIncrement());

                    // Above the minimum the increment is subtracted, for example 6 - 2 = 4. At or
                    // below the minimum the box is set to the minimum.
                    if(mIntQty>Integer.valueOf(mProductDetailVO.getMinimumQty())) {
                        if(mProductDetailVO.getQtyIncrement()!=null) {
                            mIntQty = mIntQty - mIntTotalQtyIncrmnt;
                        }else {
                            mIntQty = mIntQty - 1;
                        }
                    }
                    else
                    {
                        mIntQty=Integer.valueOf(mProductDetailVO.getMinimumQty());
                    }

                    Utility.debugger("jvs selectedPrice minus attr..."+ selectedPrice);
                    Utility.debugger("jvs discountPrice minus attr..."+ discountPrice);
                    totalPrice = selectedPrice;
                    discountTotalPrice=discountPrice;
                    mEditTextTotalQty.setText(Integer.toString(mIntQty));
                }
            });

            // The package's own images replace the banner, then the product images are used. With
            // neither, the placeholder is shown.
            if(stringPackageVOHashMap.get(selectedPackageID).getImageUrls()!=null &&stringPackageVOHashMap.get(selectedPackageID).getImageUrls().size()>0) {
                bannerImageUrls.clear();
                bannerImageUrls.addAll(stringPackageVOHashMap.get(selectedPackageID).getImageUrls());
                mAdapter = new ProductDetailBannerAdapter(mainActivity, bannerImageUrls, productDetailList);
                mViewPagerTop.setAdapter(mAdapter);
                dotsCount =0;
                mAdapter.notifyDataSetChanged();
                mViewPagerTop.setOnPageChangeListener(this);
                setUiPageViewController();
                mViewPagerTop.setCurrentItem(0);
                mImageViewPlaceholder.setVisibility(View.GONE);
            } else if(mProductDetailVO.getImageUrls()!=null &&mProductDetailVO.getImageUrls().size()>0) {
                bannerImageUrls.clear();
                bannerImageUrls.addAll(mProductDetailVO.getImageUrls());
                mAdapter = new ProductDetailBannerAdapter(mainActivity, bannerImageUrls, productDetailList);
                mViewPagerTop.setAdapter(mAdapter);
                dotsCount =0;
                mAdapter.notifyDataSetChanged();
                mViewPagerTop.setOnPageChangeListener(this);
                setUiPageViewController();
                mViewPagerTop.setCurrentItem(0);
                mImageViewPlaceholder.setVisibility(View.GONE);
            } else{
                mImageViewPlaceholder.setVisibility(View.VISIBLE);
                mViewPagerTop.setVisibility(View.GONE);
                // no images
            }
            // ---------- setting selected price

            selectedPrice = stringPackageVOHashMap.get(selectedPackageID).getPackagePrice();
            Utility.debugger("jvs selectedPrice..."+ selectedPrice);
            discountPrice= stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice();
            totalPrice = selectedPrice;
            discountTotalPrice=discountPrice;
            Utility.debugger("jvs totalPrice..."+ totalPrice);

            if (!Tags.ShowWSPMSPPrice) {
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, basePrice,"##,###,##0.##"));
            }else{
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, basePrice,"##,###,##0.##"));
            }
            // A non-zero special price becomes the main price. With WSP/MSP labels on, a special
            // equal to the package price gets the MRP label and a lower one gets the WSP label, or
            // the main price is hidden when WSP display is off.
            if(discountPrice!=0) {
                if (!Tags.ShowWSPMSPPrice) {
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,  discountPrice, basePrice,"##,###,##0.##"));
                } else {
                    if (Double.compare(discountPrice,totalPrice)==0) {
                        mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity,  discountPrice, basePrice,"##,###,##0.##"));
                    } else if(Tags.bln_Show_WSP_Price){
                        mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity,  discountPrice, basePrice,"##,###,##0.##"));
                    }
                    else
                        mTextViewMainPrice.setVisibility(View.GONE);
                }
            }else{
                if (!Tags.ShowWSPMSPPrice) {
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,  selectedPrice, basePrice,"##,###,##0.##"));
                } else {
                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity,  selectedPrice, basePrice,"##,###,##0.##"));
                }
            }
        }
        else
        {
            // An id that has no package in the map marks the selection as not in stock and leaves
            // the displayed prices unchanged.
            inStock=false;
            Utility.debugger("jvs on attributechange in else...");
        }
        // Runs for known and unknown ids alike, so the cart button label always follows the latest
        // selection.
        updateCartUI();
    }

    /**
     * Loads every link inside the WebView. onAttributeChanged and the load callback replace it
     * right after setting it.
     */
    public class AppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // The pattern groups by thousands and keeps up to two decimals. For example, 12.5 gives
        // "12.5" and 1234567.891 gives "1,234,567.89".
        decimalFormat = new DecimalFormat("##,###,##0.##");
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mRelatedProductDetailService = new RelatedProductDetailService();

        productList = new ArrayList<>();
        productDetailList = new ArrayList<>();
        storeCategoryList = new ArrayList<>();
        mEditTextArrayList = new ArrayList<>();
        optionVOArrayListSingleMain=new ArrayList<>();
        mGetLoginData = new GetLoginData();
        mBundle=getArguments();
        mDbService = new DBService();
        customOptionArray=new JSONArray();
        optionPriceStrings = new ArrayList<String>();
        mGetLanguage = new GetLanguageData.GetLanguage();
        bannerImageUrls = new ArrayList<>();
         // Arguments are optional. When absent, sku and product id stay as they are, and a null
         // sku becomes "" just below.
         if (mBundle != null) {
        mStringSku = getArguments().getString(Tags.Sku_id);
            mStringProductId = getArguments().getString(Tags.Product_id);
            mStringJson = getArguments().getString(Tags.Product_json);
            // isFromOrder only selects between two request branches in GetProductDetails, and both
            // branches send the same call.
            isFromOrder= getArguments().getBoolean(Tags.isFromOrder);
            getArguments().getBoolean(Tags.isForSearchHide);
      }

        if(mStringSku == null)
            mStringSku = "";

        // Allows network access on the main thread. The share helpers download images
        // synchronously inside click handlers and would otherwise be stopped by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    @Override
    public void onClick(View v) {

        // Only the dropdown custom option fields register this listener, so the tag is always a
        // CustomOptionVO.
        CustomOptionVO customOption = (CustomOptionVO) v.getTag();


        if (customOption.getType().equalsIgnoreCase(Tags.CUSTOM_SINGLESELECTION_VIEW))
        {
            mRelativeLayoutRadio.setVisibility(View.VISIBLE);
            mRelativeLayoutMultipleMain.setVisibility(View.GONE);

            singleOptionsView(customOption, customOption.getmOptionVOs(), (EditText) v, false);

            WindowManager.LayoutParams layoutParams;
            Window window = popupViewSingleSelection.getWindow();
            layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // The dialog height is a fixed 850 pixels, whatever the screen density.
            layoutParams.height = 850;
            window.setAttributes(layoutParams);
            popupViewSingleSelection.show();

        } else if (customOption.getType().equalsIgnoreCase(Tags.CUSTOM_MULTIPLESELECTION_VIEW))
        {
            mRelativeLayoutRadio.setVisibility(View.GONE);
            mRelativeLayoutMultipleMain.setVisibility(View.VISIBLE);

            multipleOptionsView(customOption, customOption.getmOptionVOs(), (EditText) v, false);

            WindowManager.LayoutParams layoutParams;
            Window window = popupViewSingleSelection.getWindow();
            layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            layoutParams.height = 850;
            window.setAttributes(layoutParams);
            popupViewSingleSelection.show();

        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_product_details_new_design, container, false);
		// The language object must be loaded before the label texts below are set.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

		//Find View By ID for all objects
		mTextViewProductType = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_product_type);
		mTextViewProductType.setText(mGetLanguage.getUpdateqty());

		mTextViewQtylable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_qty_lable);
		mTextViewQtylable.setText(mGetLanguage.getQty());

		mTextViewAttributeLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_text_attributes_lable);
		mTextViewAttributeLable.setText(mGetLanguage.getAttribute());

		mTextViewCustomeOptLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_custom_options_title);
		mTextViewCustomeOptLable.setText(mGetLanguage.getCustomizeproduct());

		mTextViewReturnLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_return_lable);
		mTextViewReturnLable.setText(mGetLanguage.getReturnpolicy());

		mTextViewProductDetailLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_product_detail_lable);
		mTextViewProductDetailLable.setText(mGetLanguage.getProductdescription());

		mTextViewWishlist = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_wishlist);
		mTextViewWishlist.setText(mGetLanguage.getWishlist());

		mTextViewWishlistNew = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_wishlist_new);
		mTextViewWishlistNew.setText(mGetLanguage.getWishlist());

		mStickyScrollView = (StickyScrollView) fragmentView.findViewById(R.id.fragment_product_details_new_design_new_scrollview);
		mViewPagerTop = (CustomViewPager) fragmentView.findViewById(R.id.fragment_product_details_new_design_viewpager_top);

		pager_indicator = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_indicator);
		linearLayoutRelatedContainer = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_related_container);
		mImageViewShare = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_share);
		mImageViewArrow = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_right_arrow);
		mImageViewCOD = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_cod_availibility);
		mTextViewProductName = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_product_name);
		mTextViewAttributeTitle = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_attribute_title);
		mTextViewMainPrice = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_main_price);
		mTextViewMainGST = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_main_GST);
		mTextViewAvgRating = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_star);

		mTextViewTotalRating = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_total_ratings);
		mTextViewTotalReviews = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_total_reviews);

		mTextViewCODAvailibity = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_cod_availibility);
		mTextViewCODAvailibity.setText(mGetLanguage.getCheckcodavailability());

		mTextViewCODButton = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_check_cod);
		mTextViewCODButton.setText(mGetLanguage.getCheck());

		mTextViewTag1 = (TextView) fragmentView.findViewById(R.id.item_image_detail_textview_tag1);
		mTextViewTag2 = (TextView) fragmentView.findViewById(R.id.item_image_detail_textview_tag2);

		mViewLines = (View) fragmentView.findViewById(R.id.view_line);
		mTextViewMainDesc = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_package_detail);
		mLinearLayoutDiscount = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_discount);
		mLinearLayoutSpecialPrice = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_special_price);
		mTextViewDiscountPrice = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_discount_price);
		mTextViewDiscountPercentage = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_discount_value);
		webViewShortDesc = (WebView) fragmentView.findViewById(R.id.fragment_full_description_webview);

		mTextViewSkuNumber = (TextView) fragmentView
				.findViewById(R.id.fragment_product_details_new_design_textview_sku_code);
		mTextViewInStock = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_stock);
		mImageViewAddToCart = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_cart);
		mTextViewAddToCart = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_cart);
		mTextViewAddToCart.setText(mGetLanguage.getAddtocart());

		mImageViewCatVal = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_category_value);
		mImageViewSubCatVal = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_subcategory_value);
		mImageViewFavorite = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_wishlist);
		mImageViewFavoriteCall = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_wishlist_new);

		mImageViewPlaceholder = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_placeholder);
		mImageViewVideo = (ImageView) fragmentView.findViewById(R.id.fragment_product_details_new_design_imageview_video);
		mProgressBarMain = (ProgressBar) fragmentView.findViewById(R.id.fragment_product_details_new_design_progressbar);
		mProgressBarRelated = (ProgressBar) fragmentView.findViewById(R.id.fragment_product_details_new_design_pgbProductDetailsRelated);
		mRelativeLayoutData = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_data);
		mRelativeLayoutDetail = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_product_detail_lable);
		mRelativeLayoutShortDesc = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_product_detail_short);
		mRelativeLayoutRating = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_star);

		mRelativeLayoutReturn = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_return);
		mLinearLayoutAddToCart = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_add_to_cart);
		mLinearLayoutPriceWishlist = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_price_wishlist);
		mLinearLayoutWishlist = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_add_to_wishlist);
		mLinearLayoutWishlistNew = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_add_to_wishlist_new);
		mLinearLayoutUpdateQty = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_qty);
		mLinearLayoutPincode = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_cod_check);
		mLinearLayoutBottomButtons = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_bottom_menu);
		lnrAttributeContainer = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_main_attributes);

		mLinearLayoutAttributeMain = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_main_attributes_main);
		mLinearLayoutCOD = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_zipcode_check);

		mLinearLayoutCall = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_linear_buttons_call);
		mTextViewRequestPrice = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_call);
		mTextViewRequestPrice.setText(mGetLanguage.getRequestforprice());

		//piece set
		lnr_PieceSelection = (LinearLayout) fragmentView.findViewById(R.id.lnr_NO_Varient);
		txt_PieceSet = (TextView) fragmentView.findViewById(R.id.fragment_NoSet);
		txt_TotalPiece = (TextView) fragmentView.findViewById(R.id.fragment_TotalPieceSet);
		rcl_ListingData = (RecyclerView) fragmentView.findViewById(R.id.prd_listing);
		mLinearLayoutCartWishlist = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_linear_buttons);
		getmLinearLayoutWishlistPrice = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_linear_buttons_wishlist_price);
		mTextViewViewPrice = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_price_wishlist);
		mTextViewViewPrice.setText(mGetLanguage.getRequestforprice());
		mLinearLayoutPriceSection = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_price_section);
		mLinearLayoutPriceDrop = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_pricedrop);
		mLinearLayoutRatingReviews = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_rating_review);

		mEditTextTotalQty = (EditText) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_total_qty);
		mEditTextPriceDrop = (EditText) fragmentView.findViewById(R.id.fragment_product_details_new_design_edittext_emailpricedrop);
		mTextViewSubmitPriceDrop = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_emailpricedrop);
		mTextViewQtyMinus = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_qty_minus);
		mTextViewQtyPlus = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_qty_plus);

		//For Minimum and Maximum
		mTextViewMaxnimumQty = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_maximum_qty);
		mTextViewMinimumQty = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_minimum_qty);
		mTextViewMinimumQtyB2C = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_minimum_qty_b2c);

		mLinearLayoutForm = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_form_link);

		//Custom Options
		mLinearLayoutMainCustomViews = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_custom_view);
		mLinearLayoutMainCustom = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_custom_view_main);
		mLinearLayoutMainCustomMain = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_custom_main);

		mTextViewReturnDetail = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_return_detail);
		mTextViewPriceDroplable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_price_drop);
		mLinearSpecification = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_details_new_design_relative_product_detail_specification);

		//Product Specification
		mTextViewCaseQtyLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_caseqty_lable);
		mTextViewCaseQtyVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_caseqty_value);
		mTextViewInnerQtyLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_innerqty_lable);
		mTextViewInnerQtyVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_innerqty_value);
		mTextViewUPCCodeLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_upccode_lable);
		mTextViewUPCCodeVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_upccode_value);
		mTextViewCaseDimenLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_casepackdimen_lable);
		mTextViewCaseDimenVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_casepackdimen_value);
		mTextViewCaseWeightLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_caseweight_lable);
		mTextViewCaseWeightVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_caseweight_value);
		mTextViewCaseCubeLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_casecube_lable);
		mTextViewCaseCubeVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_casecube_value);
		mTextViewPerPCWeightLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_perpcweight_lable);
		mTextViewPerPCWeightVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_perpcweight_value);

		mTextViewCategoryLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_category_lable);
		mTextViewCategoryVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_category_value);
		mTextViewSubCategoryLable = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_subcategory_lable);
		mTextViewSubCategoryVal = (TextView) fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_subcategory_value);

		//set lable name
		mTextViewCaseQtyLable.setText(mGetLanguage.getCasepackqty());
		mTextViewInnerQtyLable.setText(mGetLanguage.getInnerpackqty());
		mTextViewUPCCodeLable.setText(mGetLanguage.getUpccode());
		mTextViewCaseDimenLable.setText(mGetLanguage.getCasepackdimen());
		mTextViewCaseWeightLable.setText(mGetLanguage.getCaseweight());
		mTextViewCaseCubeLable.setText(mGetLanguage.getCasecube());
		mTextViewPerPCWeightLable.setText(mGetLanguage.getPerpcweight());
		mTextViewCategoryLable.setText(mGetLanguage.getCategory());
		mTextViewSubCategoryLable.setText(mGetLanguage.getSubcategory());

		mTextViewSubmitPriceDrop.setText(mGetLanguage.getSubmit());
		mEditTextPriceDrop.setHint(mGetLanguage.getEnteremail());

		//Display Parameters
		DisplayMetrics mDisplayMetrics = mainActivity.getResources().getDisplayMetrics();
		int mIntScreenWidth = mDisplayMetrics.widthPixels;
		int mIntScreenHeight = mDisplayMetrics.heightPixels;

		// One dialog serves both single and multiple selection. onClick shows the radio layout or
		// the checkbox layout as needed.
		popupViewSingleSelection = new Dialog(mainActivity);
		popupViewSingleSelection.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupViewSingleSelection.setContentView(R.layout.dialog_singleselection);
		popupViewSingleSelection.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mRadioGroup = (RadioGroup) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_radiogroup);
		mRelativeLayoutMultipleMain = (RelativeLayout) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_relative_multiple);
		mRelativeLayoutRadio = (RelativeLayout) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_relative_singleselection);
		mLinearMultipleMain = (LinearLayout) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_linear_multiple);
		mTextViewDialogOK = (TextView) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_textview_ok);
		mTextViewDialogCancel = (TextView) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_textview_cancel);
		mTextViewOptionsTitle = (TextView) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_textview_title);
		mTextViewOptionsTitleSingle = (TextView) popupViewSingleSelection.findViewById(R.id.dialog_singleselection_textview_title_single);

		mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// Sizes the multiple-select area in pixels. A 1080 × 1920 screen gives 930 × 1420.
		RelativeLayout.LayoutParams mRelativeParams = new RelativeLayout.LayoutParams(mIntScreenWidth - 150, mIntScreenHeight - 500);
		mRelativeLayoutMultipleMain.setLayoutParams(mRelativeParams);

		//Get login data
		mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

		//Currency Symbol
		SharedPreferences mSharedPreferencesCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL",
				Context.MODE_PRIVATE);
		mStringCurrencySymbol = mSharedPreferencesCurrencySymbol.getString("", "");
		Utility.debugger("jvs splash currency..." + mStringCurrencySymbol);
		if (!mStringCurrencySymbol.equalsIgnoreCase("")) {
			// HTML entities in the stored symbol are unescaped, for example "&euro;" becomes "€".
			Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);
		}

		mAdapter = new ProductDetailBannerAdapter(mainActivity, bannerImageUrls, productDetailList);
		mViewPagerTop.setAdapter(mAdapter);
		mViewPagerTop.setOnPageChangeListener(this);

		mViewPagerTop.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return false;
			}
		});

		//Group id
		mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID,
				Context.MODE_PRIVATE);
		mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
		Log.v("log_tag", "Group ID " + mStringGroupID);

		mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY,
				Context.MODE_PRIVATE);
		mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
		mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
		mStringshow_product_specification = mSharedPreferencesZopimKey.getString("show_product_specification", "");
		mStringshow_nofity_price_drop = mSharedPreferencesZopimKey.getString("show_nofity_price_drop", "");

		mSharedPreferencesCurrencyBase = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE",
				Context.MODE_PRIVATE);
		mStringCurrencyBase = mSharedPreferencesCurrencyBase.getString("", "");

		mSharedPreferencesInquiryForm = mainActivity.getSharedPreferences("SHARED_PREFRENCE_INQUIRY_FORM", Context.MODE_PRIVATE);
		mStringInquiryForm = mSharedPreferencesInquiryForm.getString(Tags.TAG_INQUIRY_FORM, "");
		Utility.debugger("jvs mStringInquiryForm value...." + mStringInquiryForm);

		//Currency Value
		mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE",
				Context.MODE_PRIVATE);

		mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE",
				Context.MODE_PRIVATE);
		mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, "");
		Utility.debugger("jvs mStringWishlistPrice detail...." + mStringWishlistPrice);

		mSharedPreferencesShare = mainActivity.getSharedPreferences("SHARE_APP",
				Context.MODE_PRIVATE);
		mStringShareApp = mSharedPreferencesShare.getString("SHARE_APP_VALUE", " ");

		mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY",
				Context.MODE_PRIVATE);
		mStringCurrency = mSharedPreferencesCurrency.getString("", "");
		Utility.debugger("jvs mStringCurrency detail...." + mStringCurrency);

		mPreferencesNumber = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", Context.MODE_PRIVATE);
		mStringCallNumber = mPreferencesNumber.getString(Tags.TAG_CALL_FOR_PRICE, " ");
		Utility.debugger("jvs mStringCallNumber detail...." + mStringCallNumber);

		//Wishlist price
		if (mStringWishlistPrice.equalsIgnoreCase("0")) {
			if (mStringInquiryForm.equalsIgnoreCase("1")) {
				mTextViewRequestPrice.setText(mGetLanguage.getRequestforprice());
			} else {
				mTextViewRequestPrice.setText(mGetLanguage.getGetprice());
			}
			getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
			mLinearLayoutCartWishlist.setVisibility(View.GONE);
			mLinearLayoutCall.setVisibility(View.VISIBLE);
			mLinearLayoutPriceSection.setVisibility(View.GONE);
			mLinearLayoutPriceDrop.setVisibility(View.GONE);
		} else if (mStringWishlistPrice.equalsIgnoreCase("1")) {

			getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
			mLinearLayoutCartWishlist.setVisibility(View.VISIBLE);
			mLinearLayoutCall.setVisibility(View.GONE);
			mLinearLayoutPriceSection.setVisibility(View.VISIBLE);
			mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);

		} else if (mStringWishlistPrice.equalsIgnoreCase("2")) {

			//change label
			mTextViewViewPrice.setText(mGetLanguage.getGetprice());
			if (mStringInquiryForm.equalsIgnoreCase("1")) {
				mTextViewViewPrice.setText(mGetLanguage.getRequestforprice());
			} else {
				mTextViewViewPrice.setText(mGetLanguage.getGetprice());
			}
			getmLinearLayoutWishlistPrice.setVisibility(View.VISIBLE);
			mLinearLayoutCartWishlist.setVisibility(View.GONE);
			mLinearLayoutCall.setVisibility(View.GONE);
			mLinearLayoutPriceSection.setVisibility(View.GONE);
			mLinearLayoutPriceDrop.setVisibility(View.GONE);

		} else if (mStringWishlistPrice.equalsIgnoreCase("3")) {

			mTextViewViewPrice.setText(mGetLanguage.getViewprice());
			if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
				getmLinearLayoutWishlistPrice.setVisibility(View.VISIBLE);
				mLinearLayoutCartWishlist.setVisibility(View.GONE);
				mLinearLayoutCall.setVisibility(View.GONE);
				mLinearLayoutPriceSection.setVisibility(View.GONE);
				mLinearLayoutPriceDrop.setVisibility(View.GONE);
			} else {
				getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
				mLinearLayoutCartWishlist.setVisibility(View.VISIBLE);
				mLinearLayoutCall.setVisibility(View.GONE);
				mLinearLayoutPriceSection.setVisibility(View.VISIBLE);
				mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
			}


		} else if (mStringWishlistPrice.equalsIgnoreCase("4")) {

			if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
				getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
				mLinearLayoutCartWishlist.setVisibility(View.VISIBLE);
				mLinearLayoutCall.setVisibility(View.GONE);
				mLinearLayoutPriceSection.setVisibility(View.VISIBLE);
				mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
			} else {
				getmLinearLayoutWishlistPrice.setVisibility(View.GONE);
				mLinearLayoutCartWishlist.setVisibility(View.GONE);
				mLinearLayoutCall.setVisibility(View.GONE);
				mLinearLayoutPriceSection.setVisibility(View.VISIBLE);
				mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
			}

		}


		// basePrice starts at 1 when no currency base is stored, and a stored rate replaces it.
		// Double.parseDouble throws on a rate that is not numeric. With a currency base but no
		// rate, basePrice keeps its initial 0.0.
		if (mStringCurrencyBase.equalsIgnoreCase("")) {
			basePrice = 1;
		}
		if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
			basePrice = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
		}

		//Android & iOS LInk
		mSharedPreferencesAndroidLink = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ANDROID_APP",
				Context.MODE_PRIVATE);

		mStringAndroidLink = mSharedPreferencesAndroidLink.getString(Tags.TAG_ANDROID_APP, "");

		mSharedPreferencesiOSLink = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IOS_APP",
				Context.MODE_PRIVATE);
		mStringiOSLink = mSharedPreferencesiOSLink.getString(Tags.TAG_IOS_APP, "");

		//AppType
		mPreferencesAppType = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_TYPE,
				Context.MODE_PRIVATE);
		mStringAppType = mPreferencesAppType.getString(Tags.APPKEY, "");

		//Clear Shared
		mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
		// Pending push-notification data is cleared whenever this screen is built or resumed.
		mPreferencesNotification.edit().clear().commit();

		mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
		mEditorSupplierId = mSharedPreferencesSupplier.edit();

		mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
		mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

		//For B2C
		if (mStringAppType.equalsIgnoreCase("B2C")) {
			mLinearLayoutUpdateQty.setVisibility(View.GONE);
		} else {
			mLinearLayoutUpdateQty.setVisibility(View.VISIBLE);
		}

		//API to featch data
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
				return new LoaderTaskWithoutProgressDialog<>(mainActivity, new GetProductDetails(mainActivity, null));
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
				getLoaderManager().destroyLoader(0);
				mProgressBarMain.setVisibility(View.VISIBLE);
				if (mPostParseGet.isNetError) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				} else if (mPostParseGet.isOtherError) {
					Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);

				} else if (serverResponseVO != null) {

					//For Clear Shared Preference
					mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).edit().clear().commit();
					// Clears the stored deep-link state once a response arrives, whether or not it
					// reports success.
					FragmentHomeNewTheme.mStringDeeplink = "";
					FragmentHomeNewTheme.fromhome = "";

					//Check for success
					if (serverResponseVO.getStatus() != null &&
							serverResponseVO.getStatus().equalsIgnoreCase("1")) {

						//Create VO from response
						mProductDetailVO = (ProductDetailVO) serverResponseVO.getData();

						//Check Values in VO and update displays
						if (mProductDetailVO != null) {

							//Analytics content view event
							mCommonHelper.logViewedContentEvent(mainActivity, "Product",
									mProductDetailVO.getSku(), mStringCurrency, mProductDetailVO.getEachPrice());

							//Checking Field Favorite or not
							DBService mDBService = new DBService();
							// The heart icon starts filled when the sku is in the local order list
							// table.
							ProductVO mProductVO = mDBService.getProductFromOrderList(mainActivity, mProductDetailVO.getSku());
							isFavorite = !(mProductVO == null);

							//Check Product Type
							if (mProductDetailVO.getProductdetailtype() != null) {
								//Form Link Labels Set
								if (mProductDetailVO.getFormURLList() != null) {
									Utility.debugger("jvs form..." + mProductDetailVO.getFormURLList().size());
									if (mProductDetailVO.getFormURLList() != null &&
											mProductDetailVO.getFormURLList().size() > 0) {
										mLinearLayoutForm.setVisibility(View.VISIBLE);

										//Looping through Array List and Inflate Controls
										final View mViewAttribute = mainActivity.getLayoutInflater().inflate(R.layout.form_link, null);
										mTextViewFormLink = (TextView) mViewAttribute.findViewById(R.id.form_link_textview_measurement);
										mTextViewFormSize = (TextView) mViewAttribute.findViewById(R.id.form_link_textview_size);
										mRelativeLayoutLink = (RelativeLayout) mViewAttribute.findViewById(R.id.form_link_relative_measurement);
										mRelativeLayoutSize = (RelativeLayout) mViewAttribute.findViewById(R.id.form_link_relative_size);

										// Only one or two form links are shown. The first label
										// opens index 0 and the second opens index 1.
										for (int i = 0; i < mProductDetailVO.getFormURLList().size(); i++) {
											if (mProductDetailVO.getFormURLList().size() == 1) {
												mRelativeLayoutLink.setVisibility(View.VISIBLE);
												mTextViewFormLink.setText(mProductDetailVO.getFormURLList().get(0).getName());
											} else if (mProductDetailVO.getFormURLList().size() == 2) {
												mRelativeLayoutLink.setVisibility(View.VISIBLE);
												mRelativeLayoutSize.setVisibility(View.VISIBLE);
												mTextViewFormLink.setText(mProductDetailVO.getFormURLList().get(0).getName());
												mTextViewFormSize.setText(mProductDetailVO.getFormURLList().get(1).getName());
											}
										}

										mTextViewFormLink.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												openYouTubeWebview(mProductDetailVO.getFormURLList().get(0).getUrl());
											}
										});

										mTextViewFormSize.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												openYouTubeWebview(mProductDetailVO.getFormURLList().get(1).getUrl());
											}
										});

										mLinearLayoutForm.addView(mViewAttribute);
									} else {
										mLinearLayoutForm.setVisibility(View.GONE);
									}
								} else {
									mLinearLayoutForm.setVisibility(View.GONE);
								}
								//For Custom Options

								if (!mProductDetailVO.getProductdetailtype().equalsIgnoreCase(Tags.SIMPLE_CUSTOM_TYPE)) {
									mLinearLayoutMainCustomMain.setVisibility(View.GONE);
									mLinearLayoutMainCustom.setVisibility(View.GONE);
								}
							}

							//For Custom Title and Custom Views

							if (mProductDetailVO.getCustomOptionList() != null &&
									mProductDetailVO.getCustomOptionList().size() > 0) {
								mLinearLayoutMainCustomMain.setVisibility(View.VISIBLE);
								mLinearLayoutMainCustom.setVisibility(View.VISIBLE);
								for (int i = 0; i < mProductDetailVO.getCustomOptionList().size(); i++) {
									if (mProductDetailVO.getCustomOptionList().get(i).getType().equalsIgnoreCase(Tags.CUSTOM_TEXT_FIELD)) {

										//EDit Text
										ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(
												ViewGroup.LayoutParams.MATCH_PARENT,
												ViewGroup.LayoutParams.WRAP_CONTENT
										);

										TextInputLayout textInputLayout = new TextInputLayout(mainActivity);

										EditText text = new EditText(mainActivity);
										text.setLayoutParams(mParams);
										text.setId(i);

										text.setClickable(true);
										text.setTextSize(getResources().getDimension(R.dimen.text_7));
										text.setPadding(20, 0, 20, 0);
										text.setSingleLine(true);
										text.setLines(1);
										text.setMaxLines(1);
										text.setGravity(Gravity.TOP | Gravity.LEFT);

										int mPaddFive = getResources().getDimensionPixelOffset(R.dimen.padding_5);
										textInputLayout.setPadding(mPaddFive, mPaddFive, mPaddFive, mPaddFive);

										text.setHint(mProductDetailVO.getCustomOptionList().get(i).getName());
										// Overwritten for each option while the views are built,
										// so after the loop it holds the last option's state until
										// a watcher changes it.
										customOptionValid = !(mProductDetailVO.getCustomOptionList().get(i).getIs_required().equalsIgnoreCase("1"));

										final int index = i;
										text.addTextChangedListener(new TextWatcher() {

											@Override
											public void onTextChanged(CharSequence s, int start, int before, int count) {
											}

											@Override
											public void beforeTextChanged(CharSequence s, int start, int count, int after) {
											}

											@Override
											public void afterTextChanged(Editable s) {
												// Shows the option price plus the discounted
												// each-price. For example, 20 + 200 - 200 × 10 / 100
												// = 200.
												if (s.length() > 0) {
													if (mProductDetailVO.getCustomOptionList().
															get(index).getIs_required().equalsIgnoreCase("1")) {
														//mandatory
														customOptionValid = true;
													}

													//price calculation
													double singleTotal = (double) mProductDetailVO.getCustomOptionList().
															get(index).getPrice()
															+ mProductDetailVO.getEachPrice()
															- mProductDetailVO.getEachPrice() * mProductDetailVO.getDiscount() / 100.0;

													if (Tags.ShowWSPMSPPrice) {
														mTextViewMainPrice.setText(Tags.PRICE_MRP +
																Utility.getDecimalFormateForCheckout(mainActivity, singleTotal, basePrice, "##,###,##0.##"));
													} else {
														mTextViewMainPrice.setText(
																Utility.getDecimalFormateForCheckout(mainActivity, singleTotal, basePrice, "##,###,##0.##")
														);
													}

													createCustomOptionJsonSingleNew();

												} else {

													if (mProductDetailVO.getCustomOptionList().get(index)
															.getIs_required().equalsIgnoreCase("1")) {
														//mandatory
														customOptionValid = false;
													}

													//discount amount
													double singleTotal = mProductDetailVO.getEachPrice()
															* mProductDetailVO.getDiscount() / 100.0;

													if (Tags.ShowWSPMSPPrice) {
														mTextViewMainPrice.setText(Tags.PRICE_MRP +
																Utility.getDecimalFormateForCheckout(mainActivity,
																		mProductDetailVO.getEachPrice() - singleTotal, basePrice, "##,###,##0.##")
														);
													} else {
														mTextViewMainPrice.setText(
																Utility.getDecimalFormateForCheckout(mainActivity,
																		mProductDetailVO.getEachPrice() - singleTotal, basePrice, "##,###,##0.##")
														);
													}

													createCustomOptionJsonSingleNew();
												}

											}

										});
										textInputLayout.addView(text);
										mLinearLayoutMainCustomViews.addView(textInputLayout);

									} else if (mProductDetailVO.getCustomOptionList().get(i).getType().equalsIgnoreCase(Tags.CUSTOM_TEXT_AREA)) {

										ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(
												ViewGroup.LayoutParams.MATCH_PARENT,
												ViewGroup.LayoutParams.WRAP_CONTENT
										);

										TextInputLayout textInputLayout = new TextInputLayout(mainActivity);

										EditText textarea = new EditText(mainActivity);
										textarea.setLayoutParams(mParams);
										textarea.setId(i);
										textarea.setClickable(true);
										textarea.setTextSize(getResources().getDimension(R.dimen.text_7));
										textarea.setPadding(20, 0, 20, 0);

										textarea.setSingleLine(false);
										textarea.setLines(5);
										textarea.setMaxLines(5);
										textarea.setGravity(Gravity.TOP | Gravity.LEFT);

										int mPaddFive = getResources().getDimensionPixelOffset(R.dimen.padding_5);
										textInputLayout.setPadding(mPaddFive, mPaddFive, mPaddFive, mPaddFive);

										textarea.setHint(mProductDetailVO.getCustomOptionList().get(i).getName());

										customOptionValid = !(mProductDetailVO.getCustomOptionList().get(i).getIs_required().equalsIgnoreCase("1"));

										final int index = i;

										textarea.addTextChangedListener(new TextWatcher() {

											@Override
											public void onTextChanged(CharSequence s, int start, int before, int count) {
											}

											@Override
											public void beforeTextChanged(CharSequence s, int start, int count, int after) {
											}

											@Override
											public void afterTextChanged(Editable s) {

												if (s.length() > 0) {
													if (mProductDetailVO.getCustomOptionList()
															.get(index).getIs_required().equalsIgnoreCase("1")) {
														//mandatory
														customOptionValid = true;
													}

													//price calculation
													double singleTotal = (double) mProductDetailVO.getCustomOptionList().
															get(index).getPrice()
															+ mProductDetailVO.getEachPrice()
															- mProductDetailVO.getEachPrice() * mProductDetailVO.getDiscount() / 100.0;

													if (Tags.ShowWSPMSPPrice) {
														mTextViewMainPrice.setText(Tags.PRICE_MRP +
																Utility.getDecimalFormateForCheckout(mainActivity, singleTotal, basePrice, "##,###,##0.##")
														);
													} else {
														mTextViewMainPrice.setText(
																Utility.getDecimalFormateForCheckout(mainActivity, singleTotal, basePrice, "##,###,##0.##")
														);
													}

													createCustomOptionJsonSingleNew();

												} else {

													if (mProductDetailVO.getCustomOptionList().get(index).
															getIs_required().equalsIgnoreCase("1")) {
														//mandatory
														customOptionValid = false;
													}

													// An emptied text area shows the undiscounted
													// each-price, for example 200.
													if (Tags.ShowWSPMSPPrice) {
														mTextViewMainPrice.setText(Tags.PRICE_MRP +
																Utility.getDecimalFormateForCheckout(mainActivity,
																		mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
														);
													} else {
														mTextViewMainPrice.setText(
																Utility.getDecimalFormateForCheckout(mainActivity,
																		mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
														);
													}

													createCustomOptionJsonSingleNew();

												}

											}


										});

										textInputLayout.addView(textarea);
										mLinearLayoutMainCustomViews.addView(textInputLayout);

									} else {

										LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT,
												LinearLayout.LayoutParams.WRAP_CONTENT);


										LinearLayout mLinearCustom = new LinearLayout(mainActivity);
										mLinearCustom.setLayoutParams(mParams);
										mLinearCustom.setOrientation(LinearLayout.HORIZONTAL);
										mLinearCustom.setGravity(Gravity.CENTER_VERTICAL);
										// Dropdown ids are the list index plus 10. Options at
										// positions 0 and 1 therefore get ids 10 and 11, the two
										// slots used by the option views.
										mLinearCustom.setId(i + 10);

										LinearLayout.LayoutParams mParams1 = new LinearLayout.LayoutParams(
												getResources().getInteger(R.integer.width_custom_option_detail),
												LinearLayout.LayoutParams.WRAP_CONTENT);

										TextInputLayout wrapper = new TextInputLayout(mainActivity);
										wrapper.setHintAnimationEnabled(true);

										Drawable buttonDrawable;
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
											buttonDrawable = getResources().getDrawable(R.drawable.ic_blank,
													mainActivity.getTheme());
										} else {
											buttonDrawable = getResources().getDrawable(R.drawable.ic_blank);
										}

										int ht = buttonDrawable.getIntrinsicHeight();
										int wd = buttonDrawable.getIntrinsicWidth();

										Utility.debugger("jvs height..." + ht);
										Utility.debugger("jvs width..." + wd);

										buttonDrawable.setBounds(0, 0, (int) (buttonDrawable.getIntrinsicWidth() * 0.40),
												(int) (buttonDrawable.getIntrinsicHeight() * 0.40));

										mEdittextCustomTitle = new EditText(mainActivity);
										mEdittextCustomTitle.setLayoutParams(mParams1);
										mEdittextCustomTitle.setId(i + 10);
										// Not focusable in touch mode, so a tap fires onClick and
										// opens the dialog instead of bringing up the keyboard.
										mEdittextCustomTitle.setFocusableInTouchMode(false);
										mEdittextCustomTitle.setClickable(true);
										mEdittextCustomTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, buttonDrawable, null);
										mEdittextCustomTitle.setTextSize(getResources().getDimension(R.dimen.text_7));
										mEdittextCustomTitle.setSingleLine(true);
										mEdittextCustomTitle.setEllipsize(TextUtils.TruncateAt.END);
										mEdittextCustomTitle.setHintTextColor(getResources().getColor(R.color.blue_color));

										final int index = i;

										// A release over the trailing icon clears the selection.
										// Returning true consumes the touch, so onClick does not
										// also open the dialog.
										mEdittextCustomTitle.setOnTouchListener(new View.OnTouchListener() {
											@Override
											public boolean onTouch(View v, MotionEvent event) {
												if (event.getAction() == MotionEvent.ACTION_UP) {
													if (event.getRawX() >= (mEdittextCustomTitle.getRight() -
															mEdittextCustomTitle.getCompoundDrawables()[2].getBounds().width())) {

														if (mProductDetailVO.getCustomOptionList()
																.get(index).getType().equalsIgnoreCase(Tags.CUSTOM_SINGLESELECTION_VIEW)) {
															final CustomOptionVO mCustomOptionVO = (CustomOptionVO) v.getTag();
															singleOptionsView(mCustomOptionVO, mCustomOptionVO.getmOptionVOs(), (EditText) v, true);
														} else {
															final CustomOptionVO mCustomOptionVO = (CustomOptionVO) v.getTag();
															multipleOptionsView(mCustomOptionVO, mCustomOptionVO.getmOptionVOs(), (EditText) v, true);
														}
														return true;
													}
												}
												return false;
											}
										});

										mEdittextCustomTitle.setOnLongClickListener(new View.OnLongClickListener() {
											@Override
											public boolean onLongClick(View v) {
												return false;
											}
										});

										mEdittextCustomTitle.setLongClickable(false);

										int mPaddFive = getResources().getDimensionPixelOffset(R.dimen.padding_5);
										wrapper.setPadding(mPaddFive, mPaddFive, mPaddFive, mPaddFive);

										mEdittextCustomTitle.setTag(mProductDetailVO.getCustomOptionList().get(i));
										// Only dropdown fields go into mEditTextArrayList. The
										// single-select listener uses these tags to collect option
										// prices.
										mEditTextArrayList.add(mEdittextCustomTitle);

										if (mProductDetailVO.getCustomOptionList().get(i).getIs_required().equalsIgnoreCase("1")) {
											mEdittextCustomTitle.setHint(mProductDetailVO.getCustomOptionList().get(i).getName() + " "
													+ Html.fromHtml("<sup>*</sup>"));
										} else {
											mEdittextCustomTitle.setHint(mProductDetailVO.getCustomOptionList().get(i).getName());
										}

										customOptionValid = !(mProductDetailVO.getCustomOptionList().get(i).getIs_required().equalsIgnoreCase("1"));

										mEdittextCustomTitle.addTextChangedListener(new TextWatcher() {

											@Override
											public void onTextChanged(CharSequence s, int start, int before, int count) {
											}

											@Override
											public void beforeTextChanged(CharSequence s, int start, int count, int after) {
												mEdittextCustomTitle.setHintTextColor(getResources().getColor(R.color.blue_color));
											}

											@Override
											public void afterTextChanged(Editable s) {

												if (s.toString().length() <= 0) {
													mEdittextCustomTitle.setHintTextColor(getResources().getColor(R.color.blue_color));
												}
											}

										});

										// A tap opens the selection dialog through onClick.
										mEdittextCustomTitle.setOnClickListener(FragmentProductDetails.this);
										wrapper.addView(mEdittextCustomTitle);
										mLinearCustom.addView(wrapper);
										mLinearLayoutMainCustomViews.addView(mLinearCustom);

									}
								}
							} else {
								mLinearLayoutMainCustomMain.setVisibility(View.GONE);
								mLinearLayoutMainCustom.setVisibility(View.GONE);
							}

							//Set Favorite
							displayFavorite();

							//App Platform
							Utility.debugger("jvs detail platform..." + mStringAppPlatform);
							// Outside the "Free" platform the cash-on-delivery code sets the row.
							// On "Free" the pickup code is used instead.
							if (!mStringAppPlatform.equalsIgnoreCase("Free")) {
								if (mProductDetailVO.getCashondelivery() != null) {
									if (mProductDetailVO.getCashondelivery().equalsIgnoreCase("0")) {
										mTextViewCODAvailibity.setText(mGetLanguage.getCashondeliverynotavailalbe());
										mTextViewCODButton.setVisibility(View.GONE);
										mImageViewCOD.setImageResource(R.drawable.ic_sign_up_delete);
										mLinearLayoutCOD.setVisibility(View.VISIBLE);
									} else if (mProductDetailVO.getCashondelivery().equalsIgnoreCase("1")) {
										mTextViewCODAvailibity.setText(mGetLanguage.getCashondeliveryavialable());
										mTextViewCODButton.setVisibility(View.VISIBLE);
										mImageViewCOD.setImageResource(R.drawable.ic_delivery);
										mLinearLayoutCOD.setVisibility(View.VISIBLE);
									} else if (mProductDetailVO.getCashondelivery().equalsIgnoreCase("2")) {
										mTextViewCODAvailibity.setText(mGetLanguage.getCashondeliveryavialable());
										mTextViewCODButton.setVisibility(View.GONE);
										mLinearLayoutCOD.setVisibility(View.VISIBLE);
										mImageViewCOD.setImageResource(R.drawable.ic_delivery);
									} else if (mProductDetailVO.getCashondelivery().equalsIgnoreCase("3")) {
										mLinearLayoutCOD.setVisibility(View.GONE);
									}
								}
							} else {
								if (mProductDetailVO.getPickupCod() != null) {
									if (mProductDetailVO.getPickupCod().equalsIgnoreCase("0")) {

										mTextViewCODAvailibity.setText(mGetLanguage.getPickupcodavailable());
										mTextViewCODButton.setVisibility(View.VISIBLE);
										mImageViewCOD.setImageResource(R.drawable.ic_pickupstore);
										mLinearLayoutCOD.setVisibility(View.VISIBLE);
									} else if (mProductDetailVO.getPickupCod().equalsIgnoreCase("1")) {
										mTextViewCODAvailibity.setText(mGetLanguage.getCashondeliveryavialable());
										mTextViewCODButton.setVisibility(View.VISIBLE);
										mImageViewCOD.setImageResource(R.drawable.ic_delivery);
										mLinearLayoutCOD.setVisibility(View.VISIBLE);
									} else if (mProductDetailVO.getPickupCod().equalsIgnoreCase("2")) {
										mTextViewCODAvailibity.setText(mGetLanguage.getPickupvailable());
										mTextViewCODButton.setVisibility(View.GONE);
										mImageViewCOD.setImageResource(R.drawable.ic_pickupstore);
										mLinearLayoutCOD.setVisibility(View.VISIBLE);
									} else if (mProductDetailVO.getPickupCod().equalsIgnoreCase("3")) {
										mTextViewCODAvailibity.setText(mGetLanguage.getPickupcodnotavailable());
										mTextViewCODButton.setVisibility(View.GONE);
										mImageViewCOD.setImageResource(R.drawable.ic_sign_up_delete);
										mLinearLayoutCOD.setVisibility(View.VISIBLE);
									} else if (mProductDetailVO.getPickupCod().equalsIgnoreCase("4")) {

										mTextViewCODButton.setVisibility(View.GONE);
										mImageViewCOD.setImageResource(R.drawable.ic_sign_up_delete);
										mLinearLayoutCOD.setVisibility(View.GONE);
									}
								}

							}


							//Zip code check on product details page
							if (Tags.bln_ZipcodeProductDetails) {
								// Overrides the cash-on-delivery visibility chosen above, so this
								// flag alone decides whether the row shows.
								mLinearLayoutCOD.setVisibility(View.VISIBLE);
							} else {
								mLinearLayoutCOD.setVisibility(View.GONE);
							}

							//Product tags
							if (mProductDetailVO.getProductTagVOS() != null
									&& mProductDetailVO.getProductTagVOS().size() > 0) {
								// Only the first two tags are shown. Color.parseColor throws
								// IllegalArgumentException on a malformed color code.
								for (int i = 0; i < mProductDetailVO.getProductTagVOS().size(); i++) {
									if (i == 0) {
										mTextViewTag1.setText(mProductDetailVO.getProductTagVOS().get(i).getTitle());
										if (mProductDetailVO.getProductTagVOS().get(i).getColor_code() != null
												&& !(mProductDetailVO.getProductTagVOS().get(i).getColor_code().equalsIgnoreCase(""))) {
											GradientDrawable drawable = new GradientDrawable();
											drawable.setColor(Color.parseColor(mProductDetailVO.getProductTagVOS().get(i).getColor_code()));
											// The radii are x/y pairs for the top-left, top-right,
											// bottom-right and bottom-left corners, so only the
											// right-hand corners are rounded by 20.
											drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
											mTextViewTag1.setBackground(drawable);
										} else {
											GradientDrawable drawable = new GradientDrawable();
											drawable.setShape(GradientDrawable.RECTANGLE);
											drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
											drawable.setColor(Color.GRAY);
											mTextViewTag1.setBackground(drawable);

										}

									}
									if (i == 1) {
										mTextViewTag2.setText(mProductDetailVO.getProductTagVOS().get(i).getTitle());
										if (mProductDetailVO.getProductTagVOS().get(i).getColor_code() != null
												&& !(mProductDetailVO.getProductTagVOS().get(i).getColor_code().equalsIgnoreCase(""))) {
											GradientDrawable drawable = new GradientDrawable();
											drawable.setColor(Color.parseColor(mProductDetailVO.getProductTagVOS().get(i).getColor_code()));
											drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
											mTextViewTag2.setBackground(drawable);
										} else {
											GradientDrawable drawable = new GradientDrawable();
											drawable.setColor(Color.GRAY);
											drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
											mTextViewTag2.setBackground(drawable);
										}

									}
								}
							}

							//Set Image
							if (mProductDetailVO.getImageUrls() != null && mProductDetailVO.getImageUrls().size() > 0) {

								// Appends to the banner list without clearing it first.
								bannerImageUrls.addAll(mProductDetailVO.getImageUrls());
								mAdapter.notifyDataSetChanged();

								System.out.println("jvs image array ----->" + mProductDetailVO.getImageUrls());
								setUiPageViewController();
								mViewPagerTop.setCurrentItem(0);
								mViewPagerTop.setOnPageChangeListener(FragmentProductDetails.this);
								mImageViewPlaceholder.setVisibility(View.GONE);

							} else {
								mViewPagerTop.setVisibility(View.GONE);
								mImageViewPlaceholder.setVisibility(View.VISIBLE);
							}

							//Hide Description
							if (mProductDetailVO.getDescription().equalsIgnoreCase("") &&
									mProductDetailVO.getShortdescription().equalsIgnoreCase("")) {
								mTextViewMainDesc.setVisibility(View.GONE);
							} else {
								mTextViewMainDesc.setVisibility(View.VISIBLE);
							}

							// A null short description passes the empty check below and leaves the
							// WebView blank.
							mStringShortDesc = mProductDetailVO.getShortdescription();

							//Html Description
							if (mStringShortDesc != null && !mStringShortDesc.equalsIgnoreCase("")) {
								mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);

								webViewShortDesc.getSettings().setJavaScriptEnabled(true);
								webViewShortDesc.getSettings().setAppCacheEnabled(false);
								webViewShortDesc.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

								webViewShortDesc.setWebViewClient(new AppWebViewClient());

								webViewShortDesc.setLongClickable(false);
								webViewShortDesc.setHapticFeedbackEnabled(false);
								webViewShortDesc.setOnLongClickListener(new View.OnLongClickListener() {
									@Override
									public boolean onLongClick(View v) {
										return true;
									}
								});
								webViewShortDesc.loadData(mStringShortDesc, "text/html", "UTF-8");

							} else {
								mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
							}


							// Replaces the AppWebViewClient set just above. From here on, http and
							// https links open in an external browser.
							webViewShortDesc.setWebViewClient(new WebViewClient() {
								@Override
								public boolean shouldOverrideUrlLoading(WebView view, String url) {
									if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
										view.getContext().startActivity(
												new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
										return true;
									} else {
										return false;
									}
								}
							});

							mStringDesc = mProductDetailVO.getDescription();
							//Set Description
							if (mProductDetailVO.getDescription() != null) {
								if (mProductDetailVO.getDescription().equalsIgnoreCase("")) {
									mImageViewArrow.setVisibility(View.GONE);
									mRelativeLayoutDetail.setClickable(false);
									mRelativeLayoutDetail.setEnabled(false);
								} else {
									mImageViewArrow.setVisibility(View.VISIBLE);
									mRelativeLayoutDetail.setClickable(true);
									mRelativeLayoutDetail.setEnabled(true);
								}
							}

							//Return Policy
							if (Tags.bln_OrderReturnPolicy_ProductDetails) {
								if (mProductDetailVO.getReturn_days() != null) {
									if (!mProductDetailVO.getReturn_days().equalsIgnoreCase("")) {
										mTextViewReturnDetail.setText(mProductDetailVO.getReturn_days());
										mRelativeLayoutReturn.setVisibility(View.VISIBLE);
									} else {
										mRelativeLayoutReturn.setVisibility(View.GONE);
									}
								} else {
									mRelativeLayoutReturn.setVisibility(View.GONE);
								}
							} else {
								mRelativeLayoutReturn.setVisibility(View.GONE);
							}

							//Set Name SKU

							if (mStringSkuEnable != null) {
								// A flag of "1" shows the name as "Shirt #AB12". Any other
								// non-empty value shows the name alone, and an empty flag leaves
								// the name unset.
								if (!mStringSkuEnable.equalsIgnoreCase("")) {
									if (mStringSkuEnable.equalsIgnoreCase("1")) {
										mTextViewProductName.setText(mProductDetailVO.getProduct_name() + " #" + mProductDetailVO.getSku());
									} else {
										mTextViewProductName.setText(mProductDetailVO.getProduct_name());
									}
								}
							} else {
								mTextViewProductName.setText(mProductDetailVO.getProduct_name());
							}

							//GST
							if (Tags.bln_GSTINAllPages) {
								if (mProductDetailVO.getTaxRate() != null) {
									if (!mProductDetailVO.getTaxRate().equalsIgnoreCase("") && !mProductDetailVO.getTaxRate().equalsIgnoreCase("null")) {
										mTextViewMainGST.setText("GST: " + mProductDetailVO.getTaxRate() + "%");
									} else {
										mTextViewMainGST.setVisibility(View.GONE);
									}
								}
							} else {
								mTextViewMainGST.setVisibility(View.GONE);
							}

							//Set Category Name
							//For multiple category

							StringBuilder mBuilder = new StringBuilder();
							// Joins the names with commas, for example "Men, Shirts".
							if (mProductDetailVO.getVariantCategoryVOS() != null
									&& mProductDetailVO.getVariantCategoryVOS().size() > 0) {

								for (int i = 0; i < mProductDetailVO.getVariantCategoryVOS().size(); i++) {
									mBuilder.append(mProductDetailVO.getVariantCategoryVOS().get(i).getName());
									if (i != mProductDetailVO.getVariantCategoryVOS().size() - 1) {
										mBuilder.append(", ");
									}
								}

								mTextViewCategoryVal.setText(mBuilder.toString());
							} else {
								mTextViewCategoryVal.setText("-");
								mImageViewCatVal.setVisibility(View.INVISIBLE);
							}

							// For multiple subcategory
							StringBuilder mBuilderSubVariant = new StringBuilder();

							if (mProductDetailVO.getSubvariantCategoryVOS() != null
									&& mProductDetailVO.getSubvariantCategoryVOS().size() > 0) {

								// This first name is replaced by the joined list a few lines
								// below.
								mTextViewSubCategoryVal.setText(mProductDetailVO.getSubvariantCategoryVOS().get(0).getName());

								for (int i = 0; i < mProductDetailVO.getSubvariantCategoryVOS().size(); i++) {
									mBuilderSubVariant.append(mProductDetailVO.getSubvariantCategoryVOS().get(i).getName());
									if (i != mProductDetailVO.getSubvariantCategoryVOS().size() - 1) {
										mBuilderSubVariant.append(", ");
									}
								}

								mTextViewSubCategoryVal.setText(mBuilderSubVariant.toString());

							} else {
								mTextViewSubCategoryVal.setText("-");
								mImageViewSubCatVal.setVisibility(View.INVISIBLE);
							}

							//Set UPC Code

							if (!mProductDetailVO.getUpcNumber().equalsIgnoreCase("")) {
								mTextViewUPCCodeVal.setText(mProductDetailVO.getUpcNumber());
							} else {
								mTextViewUPCCodeVal.setText("-");
							}


							if (mProductDetailVO.getWeight() != null) {
								if (!mProductDetailVO.getWeight().equalsIgnoreCase("")) {
									mTextViewPerPCWeightVal.setText(mProductDetailVO.getWeight());
								} else {
									mTextViewPerPCWeightVal.setText("-");
								}
							}

							//Set Atrribute title
							mTextViewAttributeTitle.setText(mProductDetailVO.getMain_title());

							//Featch Rating Reviews
							if (mProductDetailVO.getTotal_rating() != null) {
								// A missing, empty or "0" rating count hides the rating row.
								if (!mProductDetailVO.getTotal_rating().equalsIgnoreCase("") && !mProductDetailVO.getTotal_rating().equalsIgnoreCase("0")) {
									mLinearLayoutRatingReviews.setVisibility(View.VISIBLE);
									Double mDoubleRating = Double.valueOf(mProductDetailVO.getAvg_rating());
									Utility.debugger("jvs mDoubleRating..." + mDoubleRating);
									DecimalFormat df = new DecimalFormat("##.#");

									mTextViewAvgRating.setText(df.format(mDoubleRating));
									// Exactly 1 gets the red color, values between 1 and 3 the
									// cart color, and 3 or more dark green. Below 1 keeps the
									// default, and "##.#" shows 3.75 as "3.8".
									if (mDoubleRating == 1) {
										mTextViewAvgRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
										mRelativeLayoutRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
									} else if (mDoubleRating > 1 && mDoubleRating < 3) {
										mTextViewAvgRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));
										mRelativeLayoutRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));

									} else if (mDoubleRating >= 3) {
										mTextViewAvgRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
										mRelativeLayoutRating.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
									}
									mTextViewTotalRating.setText(mProductDetailVO.getTotal_rating() + " " + mGetLanguage.getRatingsonly());
									mTextViewTotalReviews.setText(mProductDetailVO.getTotal_reviews() + " " + mGetLanguage.getReviewsonly());
								} else {
									mLinearLayoutRatingReviews.setVisibility(View.GONE);
								}

							} else {
								mLinearLayoutRatingReviews.setVisibility(View.GONE);
							}

							//Set Data
							mRelativeLayoutData.setVisibility(View.VISIBLE);
							mStickyScrollView.setVisibility(View.VISIBLE);
							// For loading Relted items
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									loadRelatedItems();
								}
							});

							//This code for Attribute and Package

							Utility.debugger("jvs type..." + mProductDetailVO.getTypeId());
							Utility.debugger("jvs type size..." + mProductDetailVO.getPackageList().size());

							//For product specification
							if (mStringshow_product_specification.equalsIgnoreCase("") ||
									mStringshow_product_specification.equalsIgnoreCase("0")) {
								mLinearSpecification.setVisibility(View.GONE);
							} else {
								mLinearSpecification.setVisibility(View.VISIBLE);
							}

							//For price drop
							if (mStringshow_nofity_price_drop.equalsIgnoreCase("") ||
									mStringshow_nofity_price_drop.equalsIgnoreCase("0")) {
								mLinearLayoutPriceDrop.setVisibility(View.GONE);
							} else {
								mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
							}

							if (mProductDetailVO.getTypeId() != null) {

								// Branches on getProductHomeType, while cartClick and the quantity
								// watcher test getTypeId.
								if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {

									//For Display View

									mLinearLayoutAttributeMain.setVisibility(View.VISIBLE);

									//Set Quantity
									if (mProductDetailVO.getPackageList().get(0).getMinimumQuantity() != 0)
										mIntQty = mProductDetailVO.getPackageList().get(0).getMinimumQuantity();

									//Available Qty
									mIntAvailableQty = mProductDetailVO.getPackageList().get(0).getAvailableStock();

									//Maximum QTY
									if (mProductDetailVO.getPackageList().get(0).getMaximumQuantity() != 0)
										mIntMaxQty = mProductDetailVO.getPackageList().get(0).getMaximumQuantity();

									//Get Selected Price
									selectedPrice = mProductDetailVO.getPackageList().get(0).getPackagePrice();

									//Get Discount Price
									discountPrice = mProductDetailVO.getPackageList().get(0).getSpecialPrice();

									//Set Minimum Quantity
									mEditTextTotalQty.setText(Integer.toString(mIntQty));

									//Case Quantity

									if (mProductDetailVO.getPackageList() != null
											&& mProductDetailVO.getPackageList().size() > 0) {
										// Case quantity shows the first package's minimum
										// quantity, and inner quantity shows the second package's
										// when there is one.
										mTextViewCaseQtyVal.setText(String.valueOf(mProductDetailVO.getPackageList().get(0).
												getMinimumQuantity()));
									} else {
										mTextViewCaseQtyVal.setText("-");
									}

									//Inner Quantity

									if (mProductDetailVO.getPackageList().size() >= 2) {
										mTextViewInnerQtyVal.setText(String.valueOf(mProductDetailVO.getPackageList().get(1).
												getMinimumQuantity()));
									} else {
										mTextViewInnerQtyVal.setText("-");
									}

									// Case Wight
									if (mProductDetailVO.getPackageList().get(0).getWeight() != null
											&& !mProductDetailVO.getPackageList().get(0).getWeight().equalsIgnoreCase("")) {
										mTextViewCaseWeightVal.setText(mProductDetailVO.getPackageList().get(0).getWeight());
									} else {
										mTextViewCaseWeightVal.setText("-");
									}

									//Case Dimension
									if (mProductDetailVO.getPackageList().get(0).getDimensions() != null
											&& !mProductDetailVO.getPackageList().get(0).getDimensions().equalsIgnoreCase("")) {
										mTextViewCaseDimenVal.setText(mProductDetailVO.getPackageList().get(0).getDimensions());
									} else {
										mTextViewCaseDimenVal.setText("-");
									}

									//Case Cube
									if (mProductDetailVO.getPackageList().get(0).getCube() != null
											&& !mProductDetailVO.getPackageList().get(0).getCube().equalsIgnoreCase("")) {
										mTextViewCaseCubeVal.setText(mProductDetailVO.getPackageList().get(0).getCube());
									} else {
										mTextViewCaseCubeVal.setText("-");
									}

									mTextViewMinimumQtyB2C.setText(mGetLanguage.getStrminimumordervalue().replace("%1$s",
											getString(R.string.dynamic_val, mProductDetailVO.getMinimumQty())));

									//Stock Availability
									if (mProductDetailVO.getStockStatus() != null &&
											mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {

										// With bln_OutOfStockDisplayToAllPage, a custom attribute
										// stock of "0" shows out of stock. When it is null nothing
										// is changed.
										if (Tags.bln_OutOfStockDisplayToAllPage) {
											if (mProductDetailVO.getCustomAttStock() != null) {
												if (mProductDetailVO.getCustomAttStock().equalsIgnoreCase("0")) {
													mTextViewInStock.setText(mGetLanguage.getOutofstock());
													mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
													mTextViewInStock.setVisibility(View.VISIBLE);
													mTextViewMinimumQty.setVisibility(View.GONE);
													mTextViewMinimumQtyB2C.setVisibility(View.GONE);
												} else {
													mTextViewInStock.setText(mGetLanguage.getInstock());
													mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
													mTextViewInStock.setVisibility(View.GONE);
													mTextViewMinimumQty.setVisibility(View.GONE);
													mTextViewMinimumQtyB2C.setVisibility(View.GONE);
												}
											}
										} else {
											mTextViewInStock.setText(mGetLanguage.getInstock());
											mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
											mTextViewInStock.setVisibility(View.GONE);
											mTextViewMinimumQty.setVisibility(View.GONE);
											mTextViewMinimumQtyB2C.setVisibility(View.GONE);
										}


									} else {
										mTextViewInStock.setText(mGetLanguage.getOutofstock());
										mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));

										if (Tags.MinSTOCKOrder) {
											mTextViewInStock.setVisibility(View.VISIBLE);
											mViewLines.setVisibility(View.VISIBLE);
										} else {
											mTextViewInStock.setVisibility(View.GONE);
											mViewLines.setVisibility(View.GONE);
										}

										mTextViewMinimumQty.setVisibility(View.GONE);
										mTextViewMinimumQtyB2C.setVisibility(View.GONE);
									}

									//maximum quantity
									if (mProductDetailVO.getPackageList().get(0).getMaximumQty() != null) {
										if (!mProductDetailVO.getPackageList().get(0).getMaximumQty().equalsIgnoreCase("")) {
											// The maximum-quantity text is filled but the view
											// stays hidden in both branches.
											mTextViewMaxnimumQty.setVisibility(View.GONE);
											mTextViewMaxnimumQty.setText(mGetLanguage.getStrmaximumorder().replace("%1$s",
													getString(R.string.dynamic_val, mProductDetailVO.getPackageList().get(0).getMaximumQty())));
										} else {
											mTextViewMaxnimumQty.setVisibility(View.GONE);
										}
									} else {
										mTextViewMaxnimumQty.setVisibility(View.GONE);
									}

									//discount percentage
									if (mProductDetailVO.getPackageList().get(0).getDiscount() % 1 == 0) {
										// A whole-number discount shows without decimals, for
										// example "10%". Otherwise "##.##" is used, for example
										// "12.5%".
										mTextViewDiscountPercentage.setText(String.valueOf((int) mProductDetailVO.getDiscount()) + "%\n" + mGetLanguage.getOff());
									} else {
										DecimalFormat df = new DecimalFormat("##.##");
										mTextViewDiscountPercentage.setText(df.format(mProductDetailVO.getDiscount()) + "%\n" + mGetLanguage.getOff());
									}

									//Check Price
									if (Tags.ShowWSPMSPPrice) {
										mTextViewDiscountPrice.setText(Tags.PRICE_MRP +
												Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
										);
									} else {
										mTextViewDiscountPrice.setText(
												Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
										);
										// The strike-through is applied only when WSP/MSP labels
										// are off.
										mTextViewDiscountPrice.setPaintFlags(mTextViewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
									}


									//Strike Price

									if ((int) mProductDetailVO.getSpecialPrice() != 0 && (int) mProductDetailVO.getDiscount() != 0) {

										if ((int) mProductDetailVO.getSpecialPrice() == 0) {
											mTextViewDiscountPrice.setVisibility(View.GONE);
											mTextViewDiscountPercentage.setVisibility(View.GONE);
											mLinearLayoutDiscount.setVisibility(View.GONE);
											mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
													LinearLayout.LayoutParams.WRAP_CONTENT, 100));
											if (Tags.ShowWSPMSPPrice) {
												if (Tags.bln_Show_WSP_Price) {
													mTextViewMainPrice.setText(Tags.PRICE_WSP +
															Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(),
																	basePrice, "##,###,##0.##")
													);
												} else {
													mTextViewMainPrice.setVisibility(View.GONE);
												}
											} else {
												mTextViewMainPrice.setText(
														Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(),
																basePrice, "##,###,##0.##")
												);
											}
										} else {

											//when show red price
											if (Tags.ShowRedDiscountPrice) {
												mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
											} else {
												mTextViewDiscountPercentage.setVisibility(View.GONE);
											}

											mTextViewDiscountPrice.setVisibility(View.VISIBLE);
											mLinearLayoutDiscount.setVisibility(View.VISIBLE);
											if (Tags.ShowWSPMSPPrice) {
												if (Tags.bln_Show_WSP_Price) {
													mTextViewMainPrice.setText(Tags.PRICE_WSP +
															Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(),
																	basePrice, "##,###,##0.##")
													);
												} else {
													mTextViewMainPrice.setVisibility(View.GONE);
												}
											} else {
												mTextViewMainPrice.setText(
														Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(),
																basePrice, "##,###,##0.##")
												);
											}
										}

									} else {
										mTextViewDiscountPrice.setVisibility(View.GONE);
										mTextViewDiscountPercentage.setVisibility(View.GONE);
										mLinearLayoutDiscount.setVisibility(View.GONE);
										mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT, 100));
										if (Tags.ShowWSPMSPPrice) {
											mTextViewMainPrice.setText(Tags.PRICE_MRP +
													Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
											);
										} else {
											mTextViewMainPrice.setText(
													Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
											);
										}

									}

									if (mProductDetailVO.getAttributeList() != null) {
										// The attribute list and the package map are filled from
										// this response and back onAttributeChanged and the cart
										// path.
										attributeVOs.addAll(mProductDetailVO.getAttributeList());
									}

									if (mProductDetailVO.getSubAttributeVOHashMap() != null) {
										stringSubAttributeVOHashMap.putAll(mProductDetailVO.getSubAttributeVOHashMap());
									}

									//Map packages by unique ID
									if (mProductDetailVO.getPackageList() != null) {
										for (PackageVO mPackageVO : mProductDetailVO.getPackageList()) {
											// Packages are keyed by unique id, which is the id
											// that onAttributeChanged receives.
											stringPackageVOHashMap.put(mPackageVO.getUniqueID(), mPackageVO);
										}
									}

									//Manager
									manager = new AttributeSelectionManagerTemp(FragmentProductDetails.this, mProductDetailVO.getPackageList(),
											mProductDetailVO.getAttributeList(), mProductDetailVO);

									//Traverse through the Attributes and the Horizontal menus and create Adapter
									for (int i = 0; i < attributeVOs.size(); i++) {
										// The layout must already contain one child container per
										// attribute. The attribute index picks the child, and a
										// missing child throws.
										LinearLayout containerView = (LinearLayout) lnrAttributeContainer.getChildAt(i);
										containerView.setVisibility(View.VISIBLE);

										CenterLockHorizontalScrollviewAttribute horizontalListView = (CenterLockHorizontalScrollviewAttribute) containerView
												.findViewWithTag("horizontalViewScrlView");
										HorizontalListAdapterAttribute adapter = new HorizontalListAdapterAttribute(mainActivity,
												R.layout.row_product_detail_attribute,
												stringSubAttributeVOHashMap.get(attributeVOs.get(i).getKey()), attributeVOs.get(i).getKey(),
												manager, horizontalListView, mProductDetailVO.getPackageList(),
												mProductDetailVO.getAttributeList());
										TextView textView = (TextView) containerView.getChildAt(0);
										textView.setText("" + attributeVOs.get(i).getTitle());

										horizontalListView.setAdapter(mainActivity, adapter);
										// The manager keeps every attribute adapter so that one
										// selection can update the others.
										manager.addAdapter(adapter);


										try {
											horizontalListView.fillViewWithAdapter(adapter);
										} catch (ZeroChildException e) {
											e.printStackTrace();
										}


									}

									//If only one package is present then preselect it
									if (mProductDetailVO.getPackageList().size() == 1) {
										// A single package is selected at once, so the user has
										// nothing to pick.
										manager.setInitialPackage(mProductDetailVO.getPackageList().get(0).getAttributeMap());
									}

									// Configurable products start as in stock. onAttributeChanged
									// updates the flag per package.
									inStock = true;

								} else {
									//Tyes Is Simple
									mTextViewCaseQtyVal.setText("-");
									mTextViewInnerQtyVal.setText("-");
									mTextViewCaseWeightVal.setText("-");
									mTextViewCaseDimenVal.setText("-");
									mTextViewCaseCubeVal.setText("-");

									if (mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
										mTextViewPriceDroplable.setText(mGetLanguage.getNotifydropprice());
									} else {
										mTextViewPriceDroplable.setText(mGetLanguage.getNotifybackstock());
									}

									mLinearLayoutAttributeMain.setVisibility(View.GONE);

									//Available Qty
									mIntAvailableQty = mProductDetailVO.getAvailableStock();

									//Maximum QTY
									if (mProductDetailVO.getMaximumQty() != null
											&& !mProductDetailVO.getMaximumQty().equalsIgnoreCase("")) {
										// Integer.parseInt throws on a non-numeric maximum.
										mIntMaxQty = Integer.parseInt(mProductDetailVO.getMaximumQty());
									}

									//Check Price
									if (Tags.ShowWSPMSPPrice) {
										mTextViewDiscountPrice.setText(Tags.PRICE_MRP +
												Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
										);
									} else {
										mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##"));
										mTextViewDiscountPrice.setPaintFlags(mTextViewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
									}

									//Manage Strike
									if (mProductDetailVO.getSpecialPrice() == 0) {
										mTextViewDiscountPrice.setVisibility(View.GONE);
										mTextViewDiscountPercentage.setVisibility(View.GONE);
										mLinearLayoutDiscount.setVisibility(View.GONE);
										mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT, 100));

										if (Tags.ShowWSPMSPPrice) {
											mTextViewMainPrice.setText(Tags.PRICE_MRP +
													Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
											);
										} else {
											mTextViewMainPrice.setText(
													Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")
											);
										}

									} else if (String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("") &&
											String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0")) {
										mTextViewDiscountPrice.setVisibility(View.GONE);
										mTextViewDiscountPercentage.setVisibility(View.GONE);
										mLinearLayoutDiscount.setVisibility(View.GONE);
										mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT, 100));

										if (Tags.ShowWSPMSPPrice) {
											if (Tags.bln_Show_WSP_Price) {
												mTextViewMainPrice.setText(Tags.PRICE_WSP +
														Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(),
																basePrice, "##,###,##0.##")
												);
											} else {
												mTextViewMainPrice.setVisibility(View.GONE);
											}
										} else {
											mTextViewMainPrice.setText(
													Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(),
															basePrice, "##,###,##0.##")
											);
										}

									} else {

										//when show red price
										if (Tags.ShowRedDiscountPrice) {
											mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
										} else {
											mTextViewDiscountPercentage.setVisibility(View.GONE);
										}

										if (Tags.ShowWSPMSPPrice) {
											if (Tags.bln_Show_WSP_Price) {
												mTextViewMainPrice.setText(Tags.PRICE_WSP +
														Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(),
																basePrice, "##,###,##0.##")
												);
											} else {
												mTextViewMainPrice.setVisibility(View.GONE);
											}
										} else {
											if (Tags.TAG_ONLY_PRICE) {
												mTextViewDiscountPrice.setVisibility(View.GONE);
												mLinearLayoutDiscount.setVisibility(View.GONE);
												mTextViewMainPrice.setText(
														Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(),
																basePrice, "##,###,##0.##")
												);
											} else {
												mTextViewDiscountPrice.setVisibility(View.VISIBLE);
												mLinearLayoutDiscount.setVisibility(View.VISIBLE);
												mTextViewMainPrice.setText(
														Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(),
																basePrice, "##,###,##0.##")
												);
											}
										}
									}

									//discount percentage
									if (mProductDetailVO.getDiscount() % 1 == 0) {
										mTextViewDiscountPercentage.setText(String.valueOf((int) mProductDetailVO.getDiscount()) + "%\n" + mGetLanguage.getOff());
									} else {
										DecimalFormat df = new DecimalFormat("##.##");
										mTextViewDiscountPercentage.setText(df.format(mProductDetailVO.getDiscount()) + "%\n" + mGetLanguage.getOff());
									}

									mTextViewMinimumQtyB2C.setText(mGetLanguage.getStrminimumordervalue().replace("%1$s",
											getString(R.string.dynamic_val, mProductDetailVO.getMinimumQty())));


									//Stock Availability
									if (mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
										if (Tags.bln_OutOfStockDisplayToAllPage) {
											if (mProductDetailVO.getCustomAttStock() != null) {
												if (mProductDetailVO.getCustomAttStock().equalsIgnoreCase("0")) {
													mTextViewInStock.setText(mGetLanguage.getOutofstock());
													mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
													mTextViewMinimumQty.setVisibility(View.GONE);
													mTextViewMinimumQtyB2C.setVisibility(View.GONE);
												} else {
													mTextViewInStock.setText(mGetLanguage.getInstock());
													mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
													mTextViewMinimumQty.setVisibility(View.VISIBLE);
													mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
												}
											}
										} else {
											mTextViewInStock.setText(mGetLanguage.getInstock());
											mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));

											if (Tags.MinSTOCKOrder) {
												mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
												mViewLines.setVisibility(View.VISIBLE);
												mTextViewMinimumQty.setVisibility(View.VISIBLE);
											} else {
												mTextViewMinimumQtyB2C.setVisibility(View.GONE);
												mViewLines.setVisibility(View.GONE);
												mTextViewMinimumQty.setVisibility(View.GONE);
											}

										}

									} else {
										mTextViewInStock.setText(mGetLanguage.getOutofstock());
										mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
										mTextViewMinimumQty.setVisibility(View.GONE);
										mTextViewMinimumQtyB2C.setVisibility(View.GONE);
									}

									//maximum quantity
									if (mProductDetailVO.getMaximumQty() != null) {
										if (!mProductDetailVO.getMaximumQty().equalsIgnoreCase("")) {
											mTextViewMaxnimumQty.setVisibility(View.GONE);
											mTextViewMaxnimumQty.setText(mGetLanguage.getStrmaximumorder().replace("%1$s",
													getString(R.string.dynamic_val, mProductDetailVO.getMaximumQty())));
										} else {
											mTextViewMaxnimumQty.setVisibility(View.GONE);
										}
									} else {
										mTextViewMaxnimumQty.setVisibility(View.GONE);
									}

									// For simple products the strike and special prices come
									// straight from the VO.
									selectedPrice = mProductDetailVO.getEachPrice();
									discountPrice = mProductDetailVO.getSpecialPrice();

									totalPrice = selectedPrice;
									discountTotalPrice = discountPrice;


									if (mProductDetailVO.getMinimumQty() != null && !mProductDetailVO.getMinimumQty().equalsIgnoreCase("")) {
										mIntQty = Integer.parseInt(mProductDetailVO.getMinimumQty());
									}

									Utility.debugger("jvs min set qty...." + mIntQty);

									//Available Qty
									mIntAvailableQty = mProductDetailVO.getAvailableStock();

									//Maximum QTY
									if (mProductDetailVO.getMaximumQty() != null
											&& !mProductDetailVO.getMaximumQty().equalsIgnoreCase("")) {
										mIntMaxQty = Integer.parseInt(mProductDetailVO.getMaximumQty());
									}

									mEditTextTotalQty.setText(Integer.toString(mIntQty));

								}
							}

							//List view for VArient

							if (Tags.Listing_Varient_Product_DetailsPage) {
								// Variant listing mode applies only when the product has at least
								// two attributes. It replaces the stepper, the attribute picker
								// and the add button with the package list.
								if (mProductDetailVO.getAttributeList().size() >= 2) {

									if (mProductDetailVO.getStockStatus() != null &&
											mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
										mTextViewInStock.setText(mGetLanguage.getInstock());
										mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));

										if (Tags.MinSTOCKOrder) {
											mTextViewInStock.setVisibility(View.VISIBLE);
											mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
											mViewLines.setVisibility(View.VISIBLE);
											mTextViewMinimumQty.setVisibility(View.VISIBLE);
										} else {
											mTextViewInStock.setVisibility(View.GONE);
											mTextViewMinimumQtyB2C.setVisibility(View.GONE);
											mViewLines.setVisibility(View.GONE);
											mTextViewMinimumQty.setVisibility(View.GONE);
										}

									} else {
										mTextViewInStock.setText(mGetLanguage.getOutofstock());
										mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));

										if (Tags.MinSTOCKOrder) {
											mTextViewInStock.setVisibility(View.VISIBLE);
											mViewLines.setVisibility(View.VISIBLE);
										} else {
											mTextViewInStock.setVisibility(View.GONE);
											mViewLines.setVisibility(View.GONE);
										}

										mTextViewMinimumQty.setVisibility(View.GONE);
										mTextViewMinimumQtyB2C.setVisibility(View.GONE);
									}

									mLinearLayoutUpdateQty.setVisibility(View.GONE);
									rcl_ListingData.setVisibility(View.VISIBLE);
									mLinearLayoutAttributeMain.setVisibility(View.GONE);
									mLinearLayoutAddToCart.setVisibility(View.GONE);
									lnr_PieceSelection.setVisibility(View.VISIBLE);

									boolean showMultiple = Tags.ShowAnoraFashionMultiple;

									txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : 0");
									txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : 0");

									//Stretch wishlist button
									LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
											ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
									// The wishlist button is stretched to fill the bar left by the
									// hidden add-to-cart button.
									mLinearLayoutWishlist.setLayoutParams(linearParams);

									if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
										rcl_adapter = new listing_adapter_product_details(getActivity(), mProductDetailVO.getPackageList(),
												mProductDetailVO, multiVariantCart);
										rcl_ListingData.addItemDecoration(new DividerItemDecoration(getContext(),
												DividerItemDecoration.VERTICAL));
										rcl_ListingData.setHasFixedSize(true);
										rcl_ListingData.setNestedScrollingEnabled(false);
										rcl_ListingData.setLayoutManager(new LinearLayoutManager(getActivity()));
										rcl_ListingData.setAdapter(rcl_adapter);

										// Sorted in place after the adapter is attached. The
										// adapter holds this same list, so rows follow the sorted
										// order once rebound.
										Collections.sort(mProductDetailVO.getPackageList());
									}

								}
							}

							mProgressBarMain.setVisibility(View.GONE);
							mLinearLayoutBottomButtons.setVisibility(View.VISIBLE);

							//Non-configurable product uses its own ID as selected package
							if (!mProductDetailVO.isConfigurable()) {
								// Non-configurable products use their own id as the selected
								// package.
								mProductDetailVO.setSelectedPakageId(mProductDetailVO.getProductId());
							}

							//update cart
							updateCartUI();

						} else {
							Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
							mProgressBarMain.setVisibility(View.GONE);
							mStickyScrollView.setVisibility(View.GONE);

							// On failure the screen goes back 800 ms after the message is posted.
							final Handler mBackPressedHandler = new Handler() {
								@Override
								public void handleMessage(Message msg) {
									if (msg.what == 1) {

										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												mainActivity.onBackPressed();
											}
										}, 800);
									}
								}
							};

							mBackPressedHandler.sendEmptyMessage(1);

						}

					} else {
						Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
						mProgressBarMain.setVisibility(View.GONE);
						mStickyScrollView.setVisibility(View.GONE);

						final Handler mBackPressedHandler = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								if (msg.what == 1) {

									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											mainActivity.onBackPressed();
										}
									}, 800);
								}
							}
						};

						mBackPressedHandler.sendEmptyMessage(1);
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {
			}
		});

		// Opens reviews with the product id under the app_name key and the prices as strings.
		mLinearLayoutRatingReviews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				FragmentRatingReviewsDetails fragmentRatingReviewsDetails = new FragmentRatingReviewsDetails();
				Bundle bundle = new Bundle();
				bundle.putString(getString(R.string.app_name), mProductDetailVO.getProductId());
				bundle.putString(Tags.PRODUCTDETAIL_NAME, mProductDetailVO.getProduct_name());
				bundle.putString("product_sku", mProductDetailVO.getSku());
				bundle.putString(Tags.PRODUCT_TOTAL_PRICE, String.valueOf(mProductDetailVO.getEachPrice()));
				bundle.putString(Tags.PRODUCT_SPECIAL_PRICE, String.valueOf(mProductDetailVO.getSpecialPrice()));
				bundle.putString(Tags.AVERAGE_RATINGS, mProductDetailVO.getAvg_rating());
				bundle.putString(Tags.PRODUCT_DISCOUNT, String.valueOf(mProductDetailVO.getDiscount()));
				bundle.putString(Tags.TOTAL_REVIEW_CUSTOMERS, mProductDetailVO.getTotal_reviews());
				fragmentRatingReviewsDetails.setArguments(bundle);
				mainActivity.addFragment(fragmentRatingReviewsDetails, true,
						FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
						FragmentRatingReviewsDetails.class.getName());

			}
		});


		//Call For Price
		mLinearLayoutCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestForPrice();
			}
		});

		mTextViewRequestPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestForPrice();
			}
		});


		Utility.debugger("jvs mStringWishlistPrice...." + mStringWishlistPrice);
		Utility.debugger("jvs mString user status...." + mGetLoginData.getData().getUser().getIs_active());

		// In price mode "3", users whose is_active is "2" go to login. Everyone else gets
		// requestForPrice.
		mTextViewViewPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
					if (mStringWishlistPrice.equalsIgnoreCase("3")) {
						FragmentLoginScreen fragmentLoginScreen = new FragmentLoginScreen();
						Bundle bundle = new Bundle();
						bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
						bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
						fragmentLoginScreen.setArguments(bundle);
						mainActivity.addFragment(fragmentLoginScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN
								, FragmentLoginScreen.class.getName());
					} else {
						requestForPrice();
					}
				} else {
					requestForPrice();
				}
			}
		});

		mLinearLayoutPriceWishlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
					if (mStringWishlistPrice.equalsIgnoreCase("3")) {
						FragmentLoginScreen fragmentLoginScreen = new FragmentLoginScreen();
						Bundle bundle = new Bundle();
						bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
						bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
						fragmentLoginScreen.setArguments(bundle);
						mainActivity.addFragment(fragmentLoginScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN
								, FragmentLoginScreen.class.getName());
					} else {
						requestForPrice();
					}
				} else {
					requestForPrice();
				}
			}
		});


		// With bln_Share_With_Other_Options a dialog lets the user pick the parts to share.
		// Otherwise the automation flag selects shareIntentProduct or a price, description and
		// link share.
		mImageViewShare.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				if (Tags.bln_Share_With_Other_Options) {
					final AlertDialog.Builder ab = new AlertDialog.Builder(mainActivity);
					ab.setTitle("Select information to share");
					ab.setCancelable(false);
					final View viewsa = getLayoutInflater().
							inflate(R.layout.custom_share_dialog, null);

					final CheckBox imageCheck = viewsa.findViewById(R.id.image_share);
					final CheckBox priceCheck = viewsa.findViewById(R.id.price_share);
					final CheckBox descCheck = viewsa.findViewById(R.id.description_share);
					final CheckBox linkCheck = viewsa.findViewById(R.id.link_share);
					final RecyclerView imageListView = viewsa.findViewById(R.id.img_listing);

					//shared pref data
					boolean isPrice = CommonClass.getSharedData("Price", mainActivity);
					boolean isImage = CommonClass.getSharedData("Image", mainActivity);
					boolean isDesc = CommonClass.getSharedData("Desc", mainActivity);
					boolean isLink = CommonClass.getSharedData("Link", mainActivity);

					if (isPrice) {
						priceCheck.setChecked(true);
					} else {
						priceCheck.setChecked(false);
					}

					if (isImage) {
						imageCheck.setChecked(true);
						imageListView.setVisibility(View.VISIBLE);
					} else {
						imageCheck.setChecked(false);
						imageListView.setVisibility(View.GONE);
					}

					if (isDesc) {
						descCheck.setChecked(true);
					} else {
						descCheck.setChecked(false);
					}

					if (isLink) {
						linkCheck.setChecked(true);
					} else {
						linkCheck.setChecked(false);
					}

					if (mProductDetailVO.getImageUrls() != null &&
							mProductDetailVO.getImageUrls().size() > 0) {
						ShareImageURL_Add(mainActivity, mProductDetailVO.getImageUrls());

						horizontal_Adapter = new Horizontal_Share_Image_Adapter(getActivity(), shareImageList);
						LinearLayoutManager horizontalLayoutManagaer
								= new LinearLayoutManager(getActivity());
						horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);

						imageListView.setLayoutManager(horizontalLayoutManagaer);
						imageListView.setItemAnimator(new DefaultItemAnimator());
						imageListView.setAdapter(horizontal_Adapter);

					}

					ab.setView(viewsa);

					imageCheck.setOnCheckedChangeListener
							(new CompoundButton.OnCheckedChangeListener() {
								@Override
								public void onCheckedChanged(CompoundButton buttonView,
															 boolean isChecked) {
									if (isChecked) {
										Log.v("log_tag", "Checkbox Click");
										imageListView.setVisibility(View.VISIBLE);
									} else {
										Log.v("log_tag", "Checkbox Untick");
										imageListView.setVisibility(View.GONE);
									}
								}
							});

					// Placeholder listeners. The real positive and negative handlers are attached
					// through getButton after show().
					ab.setPositiveButton("Share Now", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {

						}
					});

					//negative button
					ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					final AlertDialog dialog1 = ab.create();
					dialog1.show();

					//positive button
					Button positiveButton = dialog1.getButton(AlertDialog.BUTTON_POSITIVE);
					positiveButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog1.dismiss();

							// The current choices are saved for the next time the dialog opens.
							CommonClass.SaveShareData(priceCheck.isChecked(), imageCheck.isChecked(),
									descCheck.isChecked(), linkCheck.isChecked(), mainActivity);

							// Each branch passes the checkboxes as (price, description, link,
							// image). With nothing checked, an error toast is shown instead.
							if ((priceCheck.isChecked() && descCheck.isChecked() && linkCheck.isChecked() && imageCheck.isChecked())) {
								ShareAllText(true, true, true, true);

							} else if ((priceCheck.isChecked() && descCheck.isChecked() && imageCheck.isChecked())) {
								ShareAllText(true, true, false, true);

							} else if ((linkCheck.isChecked() && descCheck.isChecked() && imageCheck.isChecked())) {
								ShareAllText(false, true, true, true);

							} else if ((linkCheck.isChecked() && priceCheck.isChecked() && imageCheck.isChecked())) {
								ShareAllText(true, false, true, true);

							} else if ((priceCheck.isChecked() && descCheck.isChecked() && linkCheck.isChecked())) {
								ShareAllText(true, true, true, false);

							} else if ((imageCheck.isChecked() && descCheck.isChecked())) {
								ShareAllText(false, true, false, true);

							} else if ((imageCheck.isChecked() && priceCheck.isChecked())) {
								ShareAllText(true, false, false, true);

							} else if ((imageCheck.isChecked() && linkCheck.isChecked())) {
								ShareAllText(false, false, true, true);

							} else if ((descCheck.isChecked() && priceCheck.isChecked())) {
								ShareAllText(true, true, false, false);

							} else if ((descCheck.isChecked() && linkCheck.isChecked())) {
								ShareAllText(false, true, true, false);

							} else if ((priceCheck.isChecked() && linkCheck.isChecked())) {
								ShareAllText(true, false, true, false);

							} else if ((priceCheck.isChecked())) {
								ShareAllText(true, false, false, false);

							} else if ((descCheck.isChecked())) {
								ShareAllText(false, true, false, false);

							} else if ((linkCheck.isChecked())) {
								ShareAllText(false, false, true, false);

							} else if ((imageCheck.isChecked())) {
								ShareAllText(false, false, false, true);

							} else {

								Toast.makeText(mainActivity, getString(R.string.share_error), Toast.LENGTH_LONG).show();
							}


						}
					});

					//negative button
					Button negativeButton = dialog1.getButton(AlertDialog.BUTTON_NEGATIVE);
					negativeButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog1.dismiss();
						}
					});

				} else {
					if (Tags.bln_ISAutomationTool) {
						if (isAdded()) {
							shareIntentProduct();
						}
					} else {
						// The default share includes price, description and link but no images.
						ShareAllText(true, true, true, false);
					}
				}
			}
		});


		//Full Detail DescripTION
		mRelativeLayoutDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mCommonHelper.check_Internet(getActivity())) {
					FragmentProductDetailFullDescription frag = new FragmentProductDetailFullDescription();
					Bundle bundle = new Bundle();
					bundle.putString(getString(R.string.app_name), mStringDesc);
					bundle.putString(Tags.TITLE_INTENT, mProductDetailVO.getProduct_name());
					bundle.putBoolean("fromabout", false);
					frag.setArguments(bundle);
					mainActivity.addFragment(frag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
							FragmentProductDetailFullDescription.class.getName());
				} else {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				}

			}
		});


		//For Minus Qty
		mTextViewQtyMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// For configurable products this handler only checks that a variant is chosen. The
				// actual decrement happens in the handler that onAttributeChanged installs.
				if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
					//Validate if user select varient or not
					if (selectedPackageID == null || selectedPackageID.equalsIgnoreCase("")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getSelectproductoption()).show(mainActivity);
						Vibrator vibe = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
						vibe.vibrate(200);
						Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
						lnrAttributeContainer.startAnimation(shake);
						return;
					}

				}

				// Handles simple products. It checks connectivity and the stock flag, then steps
				// the quantity by the product's increment.
				if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {

					if (!mCommonHelper.check_Internet(getActivity())) {
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
						return;
					}

					//Validate selected variant
					if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
						Utility.debugger("jvs selectedPackageID cart click..." + selectedPackageID);
						if (selectedPackageID == null || selectedPackageID.equalsIgnoreCase("")) {
							Snackbar.with(mainActivity).text(mGetLanguage.getSelectproductoption()).show(mainActivity);
							Vibrator vibe = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
							vibe.vibrate(200);
							Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
							lnrAttributeContainer.startAnimation(shake);
							return;
						}
					}

					//Out Of Stock Check
					if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {

						if ((stringPackageVOHashMap.get(selectedPackageID) != null &&
								stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0)) {
							Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
							return;
						}
					}

					//Out Of Stock Check
					if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") &&
							mProductDetailVO.getStockStatus().equalsIgnoreCase("0")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
						return;
					}

					mEditTextTotalQty.clearFocus();
					mIntQty = Integer.valueOf(mEditTextTotalQty.getText().toString().trim());

					if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
						// mIntincrQty is computed here but not used by the decrement below.
						// Integer.valueOf throws when the increment string is null or not numeric.
						mIntincrQty = mIntQty + Integer.valueOf(mProductDetailVO.getQtyIncrement());
						mIntQty = Integer.valueOf(mEditTextTotalQty.getText().toString().trim());

						//Increment quantiy check
						mIntTotalQtyIncrmnt = Integer.valueOf(mProductDetailVO.getQtyIncrement());
					}

					Utility.debugger("jvs current qty in min......." + mIntQty);
					Utility.debugger("jvs minimum qty in min......." + mProductDetailVO.getMinimumQty());
					Utility.debugger("jvs maximum qty in min....." + mIntMaxQty);
					Utility.debugger("jvs increment qty in min....." + mProductDetailVO.getQtyIncrement());

					// Above the minimum the increment is subtracted. At or below the minimum the
					// box is set to the minimum.
					if (mIntQty > Integer.valueOf(mProductDetailVO.getMinimumQty())) {
						if (mProductDetailVO.getQtyIncrement() != null) {
							mIntQty = mIntQty - mIntTotalQtyIncrmnt;
						} else {
							mIntQty = (mIntQty - 1);
						}


					} else {
						mIntQty = Integer.valueOf(mProductDetailVO.getMinimumQty());
					}

					Utility.debugger("jvs selectedPrice plus..." + selectedPrice);
					Utility.debugger("jvs discountPrice plus..." + discountPrice);

					totalPrice = selectedPrice;
					discountTotalPrice = discountPrice;

					mEditTextTotalQty.setText(Integer.toString(mIntQty));


				}

			}
		});

		mTextViewQtyPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {
					//Validate if user select varient or not
					if (selectedPackageID == null || selectedPackageID.equalsIgnoreCase("")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getSelectproductoption()).show(mainActivity);
						Vibrator vibe = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
						vibe.vibrate(200);
						Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
						lnrAttributeContainer.startAnimation(shake);
						return;
					}

				}

				if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {

					if (!mCommonHelper.check_Internet(getActivity())) {
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
						return;
					}

					//Out Of Stock Check
					if (mProductDetailVO.getStockStatus().equalsIgnoreCase("0")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
						return;
					}


					mEditTextTotalQty.clearFocus();
					// The step test uses the previous mIntQty field, before the next line re-reads
					// the box. For example, with field 4, increment 2 and maximum 6, the test sees
					// 6, which is within the maximum.
					mIntincrQty = mIntQty + Integer.valueOf(mProductDetailVO.getQtyIncrement());
					mIntQty = Integer.valueOf(mEditTextTotalQty.getText().toString().trim());

					//Increment quantiy check
					mIntTotalQtyIncrmnt = Integer.valueOf(mProductDetailVO.getQtyIncrement());
					Utility.debugger("jvs current qty in plus......." + mIntQty);
					Utility.debugger("jvs minimum qty in plus......." + mProductDetailVO.getMinimumQty());
					Utility.debugger("jvs maximum qty in plus....." + mIntMaxQty);
					Utility.debugger("jvs increment qty in plus....." + mIntTotalQtyIncrmnt);
					Utility.debugger("jvs cur incr qty in plus....." + mIntincrQty);

					// A mIntMaxQty still at 0, meaning no maximum was parsed, makes this test fail
					// whenever the quantity is positive, so the plus button then has no effect.
					if (mIntincrQty <= mIntMaxQty) {
						Utility.debugger("jvs available00..");
						if (mProductDetailVO.getQtyIncrement() != null) {
							mIntQty = mIntQty + mIntTotalQtyIncrmnt;
						} else {
							mIntQty = mIntQty + 1;
						}
					}

					Utility.debugger("jvs selectedPrice plus..." + selectedPrice);
					Utility.debugger("jvs discountPrice plus..." + discountPrice);

					totalPrice = selectedPrice;
					discountTotalPrice = discountPrice;

					mEditTextTotalQty.setText(Integer.toString(mIntQty));

				}

			}
		});

		// Clamps a typed quantity when the keyboard's Done is pressed. Unparsable text becomes 1,
		// and an unparsable product minimum becomes 1.
		mEditTextTotalQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

				int intEditQty;
				int mIntMinQty = 1;
				int mIntProductMinQty = 1;
				int mIntProductMaxQty = 0;

				if (actionId == EditorInfo.IME_ACTION_DONE) {

					String strEditQty = mEditTextTotalQty.getText().toString().trim();

					try {
						intEditQty = Integer.parseInt(strEditQty);
					} catch (Exception e) {
						e.printStackTrace();
						intEditQty = 1;
					}

					try {
						mIntProductMinQty = Integer.parseInt(mProductDetailVO.getMinimumQty());
					} catch (Exception e) {
						e.printStackTrace();
						mIntProductMinQty = 1;
					}

					//Minimum applies only when the maximum parses
					try {
						mIntProductMaxQty = Integer.parseInt(mProductDetailVO.getMaximumQty());
						mIntMinQty = mIntProductMinQty;
					} catch (Exception e) {
						e.printStackTrace();
						mIntProductMaxQty = 0;
					}

					// Raises the entry to the lower bound. With a parsed maximum and a minimum of
					// 2, a typed 1 becomes 2.
					if (intEditQty < mIntMinQty) {
						intEditQty = mIntMinQty;
					}

					// Only an entry above available stock is reduced. With stock 10 and maximum
					// 20, a typed 15 becomes 10. With maximum 5 and stock 10, a typed 15 becomes
					// 5. When the maximum did not parse it is 0, and the entry becomes 0.
					if (intEditQty > mIntAvailableQty) {

						if (mIntProductMaxQty > mIntAvailableQty) {
							mIntProductMaxQty = mIntAvailableQty;
						} else if (mIntProductMaxQty >= mIntAvailableQty) {
							mIntProductMaxQty = intEditQty;
						}

						intEditQty = mIntProductMaxQty;
					}


					totalPrice = selectedPrice;
					discountTotalPrice = discountPrice;

					mEditTextTotalQty.setText(String.valueOf(intEditQty));

				}
				// Returning false leaves the Done action unconsumed, so the keyboard's default
				// handling still runs.
				return false;

			}
		});

		// Re-reads the selected package's prices on every edit, for configurable products only.
		// Exceptions are caught, which covers a null selectedPackageID and an empty quantity box.
		mEditTextTotalQty.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (mProductDetailVO != null) {
					try {
						if (mStringAppType.equalsIgnoreCase("B2C")) {
							if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
								//Set qty
								mIntQty = Integer.valueOf(mEditTextTotalQty.getText().toString().trim());
								//Get Selected Price
								selectedPrice = stringPackageVOHashMap.get(selectedPackageID).getPackagePrice();
								if (!String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getDiscount())
										.equalsIgnoreCase("")) {
									discountPrice = stringPackageVOHashMap.get(selectedPackageID).getDiscount();
								}
							}
						} else {
							if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
								//Set qty
								mIntQty = Integer.valueOf(mEditTextTotalQty.getText().toString().trim());
								//Get Selected Price
								selectedPrice = stringPackageVOHashMap.get(selectedPackageID).getPackagePrice();
								if (!String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getDiscount())
										.equalsIgnoreCase("")) {
									// Outside B2C, discountPrice becomes a money amount, for
									// example a 10 percent discount on 500 gives 50. In B2C it
									// keeps the raw discount percentage, and totalPrice is not
									// updated.
									discountPrice = stringPackageVOHashMap.get(selectedPackageID).getDiscount()
											* selectedPrice / 100.0;
								}
							}
							totalPrice = selectedPrice;
							discountTotalPrice = discountPrice;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		//Add to cart
		mImageViewAddToCart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isOutOfStock is set only by StockCheckSelection, so the other stock displays do
				// not block this button.
				if (isOutOfStock) {
					Snackbar.with(mainActivity)
							.text(getActivity().getResources().getString(R.string.OutofStock))
							.show(mainActivity);
				} else {
					cartClick("1");
				}
			}
		});

		//Add to cart
		mTextViewAddToCart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isOutOfStock) {
					Snackbar.with(mainActivity)
							.text(getActivity().getResources().getString(R.string.OutofStock))
							.show(mainActivity);
				} else {
					cartClick("1");
				}
			}
		});

		mLinearLayoutAddToCart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isOutOfStock) {
					Snackbar.with(mainActivity)
							.text(getActivity().getResources().getString(R.string.OutofStock))
							.show(mainActivity);
				} else {
					cartClick("1");
				}
			}
		});

		//Add to wishlist
		mLinearLayoutWishlist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!mCommonHelper.check_Internet(getActivity())) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				}

				resetFavorite();
			}
		});

		mLinearLayoutWishlistNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!mCommonHelper.check_Internet(getActivity())) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				}

				resetFavoriteWishlistCall();
			}
		});

		mTextViewCODButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				zipcodeDialog();
				// zipcodeDialog creates editTextInput, so it must run before this focus request.
				editTextInput.requestFocus();
			}
		});

		//Email Price Drop
		mTextViewSubmitPriceDrop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//Get email
				mStringPriceDropEmail = mEditTextPriceDrop.getText().toString().trim();
				// The email is validated before the variant check.
				if (!validateEmail(mEditTextPriceDrop)) {
					mCommonHelper.hideKeyboard(mainActivity);
					Snackbar.with(mainActivity).text(mGetLanguage.getEnteremail()).show(mainActivity);
					return;
				}

				mCommonHelper.hideKeyboard(mainActivity);

				// Configurable products need a chosen package, because PriceDropProcess reads the
				// selected package's sku and price.
				if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
					//Validate if user select varient or not
					if (selectedPackageID == null || selectedPackageID.equalsIgnoreCase("")) {
						Snackbar.with(mainActivity).text(mGetLanguage.getSelectproductoption()).show(mainActivity);
						Vibrator vibe = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
						vibe.vibrate(200);
						Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
						lnrAttributeContainer.startAnimation(shake);
						return;
					}

				}
				//Submit price drop request
				new PriceDropProcess().execute();
			}
		});

		//Buttons
		ClickGuard.guard(mImageViewAddToCart);
		ClickGuard.guard(mTextViewAddToCart);
		ClickGuard.guard(mLinearLayoutAddToCart);
		ClickGuard.guard(mImageViewShare);
		ClickGuard.guard(mLinearLayoutWishlist);
		ClickGuard.guard(mTextViewCODButton);
		ClickGuard.guard(mLinearLayoutCall);
		ClickGuard.guard(mTextViewRequestPrice);
		ClickGuard.guard(mTextViewSubmitPriceDrop);
		return fragmentView;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utility.debugger("jvs detail destroy...");
        mCommonHelper.freeMemory();
    }

    @Override
    public void onDestroyView() {

        Utility.debugger("jvs detail destroyview...");
        super.onDestroyView();

    }

    @SuppressLint("StringFormatMatches")
    public void onItemSelected(String selectedValue) {
        Utility.debugger("jvs onItemSelected...");
        if (stringPackageVOHashMap.get(selectedValue) != null) {
            tempPackageVO = stringPackageVOHashMap.get(selectedValue);
            mIntQty = tempPackageVO.getMinimumQuantity();
            mIntAvailableQty = tempPackageVO.getAvailableStock();
            selectedPrice = tempPackageVO.getPackagePrice();
            discountPrice = tempPackageVO.getSpecialPrice();

            mEditTextTotalQty.setText(Integer.toString(mIntQty));
            // The minimum-order text uses the package minimum.
            mTextViewMinimumQtyB2C.setText(mGetLanguage.getStrminimumordervalue().replace("%1$s", getString(R.string.dynamic_val, tempPackageVO.getMinimumQuantity())));

            if (tempPackageVO.getDiscount() % 1 == 0)
                mTextViewDiscountPercentage.setText((int) tempPackageVO.getDiscount() + "%" + "\n" + mGetLanguage.getOff());
            else
                mTextViewDiscountPercentage.setText(new DecimalFormat("##.##").format(tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());

            // The discount is truncated before this test, so 0.5 counts as no discount and the
            // discount views are hidden.
            if ((int) tempPackageVO.getDiscount() == 0) {
                Utility.debugger("jvs discount in if config....");
                Utility.debugger("jvs discount in else config....");
                Utility.debugger("jvs package spe price0...." + tempPackageVO.getSpecialPrice());
                Utility.debugger("jvs package pack price0...." + tempPackageVO.getPackagePrice());
                Utility.debugger("jvs package disc 0...." + tempPackageVO.getDiscount());
                mTextViewDiscountPercentage.setVisibility(View.GONE);
                mTextViewDiscountPrice.setVisibility(View.GONE);
                mLinearLayoutDiscount.setVisibility(View.GONE);
                mTextViewDiscountPrice.setVisibility(View.GONE);
                mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100));
            } else {
                Utility.debugger("jvs discount in else config....");
                Utility.debugger("jvs package price1...." + tempPackageVO.getSpecialPrice());
                Utility.debugger("jvs package price2...." + tempPackageVO.getPackagePrice());
                if (Tags.ShowRedDiscountPrice) {
                    mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
                } else {
                    mTextViewDiscountPercentage.setVisibility(View.GONE);
                }
                mTextViewDiscountPrice.setVisibility(View.VISIBLE);
                mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                mTextViewDiscountPrice.setVisibility(View.VISIBLE);

                if (Tags.ShowWSPMSPPrice) {
                    mTextViewDiscountPrice.setText((Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), basePrice, "##,###,##0.##")));
                } else {
                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), basePrice, "##,###,##0.##"));
                }

                if (mProductDetailVO.getPackageList().get(0).getDiscount() % 1 == 0)
                    mTextViewDiscountPercentage.setText((int) tempPackageVO.getDiscount() + "%" + "\n" + mGetLanguage.getOff());
                else
                    mTextViewDiscountPercentage.setText(new DecimalFormat("##.##").format(tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());

                mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 50));
                mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 50));
            }


            if (Tags.ShowWSPMSPPrice) {
                mTextViewDiscountPrice.setText((Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), basePrice, "##,###,##0.##")));
            } else {
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), basePrice, "##,###,##0.##"));
                // Show the original price struck through
                mTextViewDiscountPrice.setPaintFlags(mTextViewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            tempPackageVO.getPackagePrice();
            tempPackageVO.getDiscount();

            if (Tags.ShowWSPMSPPrice) {
                // A special price equal to the package price is labelled as MRP.
                if (Double.compare(tempPackageVO.getSpecialPrice(), tempPackageVO.getPackagePrice()) == 0) {
                    mTextViewMainPrice.setText((Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), basePrice, "##,###,##0.##")));
                } else {
                    if ((Tags.bln_Show_WSP_Price)) {
                        mTextViewMainPrice.setText((Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), basePrice, "##,###,##0.##")));
                    } else {
                        mTextViewMainPrice.setVisibility(View.GONE);
                    }
                }
            } else {
                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), basePrice, "##,###,##0.##"));
            }
        }
    }

    /**
     * Needs a dots array sized to dotsCount and position within it. setUiPageViewController keeps
     * both in step with the adapter.
     */
    @Override
    public void onPageSelected(int position) {

        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselection));
        }

        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selection));
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.debugger("jvs detail pause...");
        mCommonHelper.freeMemory();

        // Pending deep-link data is cleared whenever the screen pauses.
        SharedPreferences sp = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
        FragmentHomeNewTheme.mStringDeeplink = "";
        FragmentHomeNewTheme.fromhome = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the screen when it comes back, through doWork. It resets the variant counts, the
     * cart badge, the favorite state and the quantity, and reapplies the current price display.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        mCommonHelper.hideKeyboard(mainActivity);

        mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
        mPreferencesNotification.edit().clear().commit();

        // UI operations
        if (mProductDetailVO != null) {
            updateCartUI();
            isFavorite = new DBService().getProductFromOrderList(mainActivity, mProductDetailVO.getSku()) != null;
        }
        if (Tags.Listing_Varient_Product_DetailsPage) {
            if(mProductDetailVO!=null && mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                // Returning to the screen resets every variant row's set and piece counts to 0.
                for(int i = 0 ; i < mProductDetailVO.getPackageList().size(); i++){
                    mProductDetailVO.getPackageList().get(i).setPlusMinus(0);
                    mProductDetailVO.getPackageList().get(i).setPieceCalculation(0);
                }
                txt_PieceSet.setText(getResources().getString(R.string.NoSet)+" : 0");
                txt_TotalPiece.setText(getResources().getString(R.string.NoPiece)+" : 0");
                  // rcl_adapter exists only when variant listing mode built it in the load
                  // callback.
                  if (Tags.Listing_Varient_Product_DetailsPage && (mProductDetailVO.getAttributeList().size() >= 2)) {
            rcl_adapter.notifyDataSetChanged();
        }
            }
        }
        cartCount = mDbService.getTotalCartCount(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());
        mainActivity.updateCartCount(cartCount);
        displayFavorite();


        checkCart();
        Utility.debugger("jvs finalPriceCart..." + optionPrice);
        Utility.debugger("jvs mDoublePriceSngleOption..." + singleOptionPrice);
        if (mProductDetailVO != null) {
            if (mProductDetailVO.getPackageDetails() != null) {
                if(mProductDetailVO.getPackageList()!=null) {
                    // The quantity box returns to the minimum quantity. Integer.parseInt throws if
                    // the product minimum is null or not numeric.
                    if (mProductDetailVO.getPackageList().size() == 1) {
                        mIntQty = mProductDetailVO.getPackageList().get(0).getMinimumQuantity();
                    } else {
                        mIntQty = Integer.parseInt(mProductDetailVO.getMinimumQty());
                    }
                }
            } else {
                mIntQty = Integer.parseInt(mProductDetailVO.getMinimumQty());
            }
            Utility.debugger("jvs mIntQty on resume..." + mIntQty);
            mEditTextTotalQty.setText(Integer.toString(mIntQty));

            if (mProductDetailVO.getTypeId() != null) {
                if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                    Utility.debugger("jvs selectedPackageID..." + selectedPackageID);
                    // Re-runs the variant change for the current selection so the stock, quantity
                    // and price views are rebuilt.
                    if (selectedPackageID != null && !selectedPackageID.equalsIgnoreCase(""))
                        onAttributeChanged(selectedPackageID);
                } else {
                    Utility.debugger("jvs discount..." + String.valueOf(mProductDetailVO.getDiscount()));
                    // Passes for any discount other than 0.0, since String.valueOf of a double
                    // such as 0.0 gives "0.0".
                    if (!String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("") && !String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0") && !String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0.0")) {
                        if (Tags.ShowRedDiscountPrice) {
                            mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
                        } else {
                            mTextViewDiscountPercentage.setVisibility(View.GONE);
                        }
                        mTextViewDiscountPrice.setVisibility(View.VISIBLE);
                        mLinearLayoutDiscount.setVisibility(View.VISIBLE);

                        // The option surcharge from the last cart attempt is added on top of the
                        // special price.
                        if (optionPrice != 0) {
                            Utility.debugger("jvs option_total if..." + optionPrice + " special...." + mProductDetailVO.getSpecialPrice());
                            if (Tags.ShowWSPMSPPrice) {
                                if ((Tags.bln_Show_WSP_Price)) {
                                    mTextViewMainPrice.setText((Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, optionPrice + mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##")));
                                } else {
                                    mTextViewMainPrice.setVisibility(View.GONE);
                                }
                            } else {
                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, optionPrice + mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##"));
                            }
                        } else {
                            Utility.debugger("jvs option_total else..." + optionPrice);

                            if (Tags.ShowWSPMSPPrice) {
                                if ((Tags.bln_Show_WSP_Price)) {
                                    mTextViewMainPrice.setText((Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##")));
                                } else {
                                    mTextViewMainPrice.setVisibility(View.GONE);
                                }
                            } else {
                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), basePrice, "##,###,##0.##"));
                            }

                        }

                    } else {
                        Utility.debugger("jvs option_total in if...");
                        mTextViewDiscountPrice.setVisibility(View.GONE);
                        mTextViewDiscountPercentage.setVisibility(View.GONE);
                        mLinearLayoutDiscount.setVisibility(View.GONE);
                        mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100));
                        if (Tags.ShowWSPMSPPrice) {
                            mTextViewMainPrice.setText((Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, optionPrice + mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##")));
                        } else {
                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, optionPrice + mProductDetailVO.getEachPrice(), basePrice, "##,###,##0.##"));
                        }

                    }
                }
            }
        }
    }

    /**
     * With the inquiry form enabled this opens the submit form. Otherwise it dials the stored
     * number or shows a message when none is set.
     */
    public void requestForPrice() {
        Utility.debugger("jvs mStringInquiryForm click..." + mStringInquiryForm);
        if (mStringInquiryForm.equalsIgnoreCase("1")) {
            Fragment fragment = new FragmentSubmitForm();
            Bundle bundle = new Bundle();
            bundle.putString("product_id", mProductDetailVO.getProductId());
            bundle.putString("product_name", mProductDetailVO.getProduct_name());
            bundle.putString("product_sku", mProductDetailVO.getSku());
            fragment.setArguments(bundle);
            mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentSubmitForm.class.getName());
        } else {
            if (mStringCallNumber.equalsIgnoreCase("")) {
                Snackbar.with(mainActivity).text(mGetLanguage.getNumberofsellernotavailble()).show(mainActivity);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mStringCallNumber));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens the URL in the full-image fragment with "?width=1000" appended. The device width only
     * appears in the log.
     */
    public void openYouTubeWebview(String url) {

        CommonClass commonClass = new CommonClass();

        Log.v("log_tag", "Image URL " + url + "?width=" + commonClass.DeviceWidth_DP(getActivity()));

        ArrayList<String> ar = new ArrayList();
        ar.add(0, url + "?width=1000");

        Fragment fragment = new FragmentProductDetailFullImage();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(Tags.IMAGES_INTENT, ar);
        bundle.putInt(Tags.IMAGES_POSITION, 0);
        fragment.setArguments(bundle);
        mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetailFullImage.class.getName());
    }

    /**
     * Toggles the wishlist state on the server and updates the local table and icons on success.
     */
    public void resetFavorite() {
        Utility.debugger("dbg mStringSku..." + mProductDetailVO.getSku());

        if (isFavorite) {

            final Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.app_name), mProductDetailVO.getProductId());
            getLoaderManager().restartLoader(0, bundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    return new LoaderTask<>(mainActivity, new DeleteWishlistExecutor(mainActivity, bundle));
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (mServerResponseVODelete != null && mServerResponseVODelete.getStatus() != null) {
                                if (mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {
                                    DBService dbService = new DBService();
                                    ProductVO productVO = new ProductVO();
                                    productVO.setSku(mProductDetailVO.getSku());
                                    productVO.setProduct_id(mProductDetailVO.getProductId());
                                    productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
                                    productVO.setIsAvailable(false);// for inactive it's false
                                    StoreProduct storeProduct = new StoreProduct();
                                    storeProduct.setInOrderList(false);
                                    dbService.deleteSingleItem(mainActivity, new GetOrderData.ProductList(productVO));

                                    mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
                                    mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);
                                    mainActivity.updateWishListCountNavigation();
                                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                } else {
                                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                }
                            } else if (mServerResponseVODelete != null) {
                                Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });

        } else {

            final ProductVO productVO = new ProductVO();
            productVO.setSku(mProductDetailVO.getSku());
            productVO.setName(mProductDetailVO.getProduct_name());
            productVO.setImage(mProductDetailVO.getSmallImageUrl());

            productVO.setSupplier_id(mStringSupplierId);
            productVO.setProduct_id(mStringProductId);
            productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());

            productVO.setIsAvailable(true);
            StoreProduct storeProduct = new StoreProduct();
            storeProduct.setInOrderList(true);
            productList.clear();
            productList.add(productVO);
            // loader call
            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    return new LoaderTask<>(mainActivity, new AddWishlistData(mainActivity, null));
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (serverResponseVOWishlist != null && serverResponseVOWishlist.getStatus() != null) {
                                if (serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                    mCommonHelper.logAddedToWishlistEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency, mProductDetailVO.getEachPrice());//log event

                                    DBService dbService = new DBService();
                                    dbService.insertSingleOrderItem(mainActivity, productVO, mGetLoginData.getData().getUser().getQes_app_user_id());

                                    mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
                                    mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
                                    mainActivity.updateWishListCountNavigation();
                                    Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                } else {
                                    Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                }

                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });
        }
        // isFavorite flips as soon as the request starts, not when it succeeds.
        isFavorite = !isFavorite;
    }

    /**
     * Same toggle as resetFavorite, wired to the second wishlist button.
     */
    public void resetFavoriteWishlistCall() {
        if (isFavorite) {
            final Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.app_name), mProductDetailVO.getProductId());
            getLoaderManager().restartLoader(0, bundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    return new LoaderTask<>(mainActivity, new DeleteWishlistExecutor(mainActivity, bundle));
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (mServerResponseVODelete != null && mServerResponseVODelete.getStatus() != null) {
                                if (mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {


                                    DBService dbService = new DBService();
                                    ProductVO productVO = new ProductVO();
                                    productVO.setSku(mProductDetailVO.getSku());
                                    productVO.setProduct_id(mProductDetailVO.getProductId());
                                    productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());
                                    productVO.setIsAvailable(false);// for inactive it's false
                                    StoreProduct storeProduct = new StoreProduct();
                                    storeProduct.setInOrderList(false);
                                    dbService.deleteSingleItem(mainActivity, new GetOrderData.ProductList(productVO));

                                    mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
                                    mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);
                                    mainActivity.updateWishListCountNavigation();
                                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                } else {
                                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                }
                            } else if (mServerResponseVODelete != null) {
                                Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });

        } else {

            final ProductVO productVO = new ProductVO();
            productVO.setSku(mProductDetailVO.getSku());
            productVO.setName(mProductDetailVO.getProduct_name());
            productVO.setImage(mProductDetailVO.getSmallImageUrl());
            productVO.setSupplier_id(mStringSupplierId);
            productVO.setProduct_id(mStringProductId);
            productVO.setProductdetailtype(mProductDetailVO.getProductdetailtype());

            productVO.setIsAvailable(true);

            StoreProduct storeProduct = new StoreProduct();
            storeProduct.setInOrderList(true);
            productList.clear();
            productList.add(productVO);

            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    return new LoaderTask<>(mainActivity, new AddWishlistData(mainActivity, null));
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (serverResponseVOWishlist != null && serverResponseVOWishlist.getStatus() != null) {
                                if (serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                    mCommonHelper.logAddedToWishlistEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency, mProductDetailVO.getEachPrice());//log event

                                    DBService dbService = new DBService();
                                    dbService.insertSingleOrderItem(mainActivity, productVO, mGetLoginData.getData().getUser().getQes_app_user_id());

                                    mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
                                    mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
                                    mainActivity.updateWishListCountNavigation();
                                    Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                } else {
                                    Snackbar.with(mainActivity).text(serverResponseVOWishlist.getMsg()).show(mainActivity);
                                }

                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });

        }

        isFavorite = !isFavorite;
    }

    /**
     * On the "Free" platform it shares text with the downloaded product image. Otherwise it shares
     * only the product URL, and only when one is set.
     */
    public void shareIntentProduct() {
        final int SDK_INT = Build.VERSION.SDK_INT;

        if (mStringAppPlatform.equalsIgnoreCase("Free")) {
            try {
                String description;
                if (mProductDetailVO.getDiscount() != 0.0d) {
                    description = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n\n" + mGetLanguage.getProductname() + mProductDetailVO.getProduct_name() + "\n" + mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getSpecialPrice(),basePrice, "##,###,##0.##")
                            + "\n" + mGetLanguage.getDiscount()
                            + " : " +(int)mProductDetailVO.getDiscount() + "%" + "\n" + mGetLanguage.getSpecialprice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getSpecialPrice(),basePrice, "##,###,##0.##") + "\n\n" + mStringShareApp;
                } else {
                    description = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n\n" + mGetLanguage.getProductname() + mProductDetailVO.getProduct_name() + "\n" + mGetLanguage.getPrice() + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getEachPrice(),basePrice, "##,###,##0.##") + "\n\n" + mStringShareApp;
                }


                Bitmap bitmap = BitmapFactory.decodeStream(new URL(mProductDetailVO.getImage()).openConnection().getInputStream());
                Uri bmpUri = getLocalBitmapUri(bitmap);

                if (bmpUri != null) {
                    // Share the text together with the product image
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, description);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                    // From API 19 the chooser starts with request code 1.
                    if(SDK_INT >= 19)
                        startActivityForResult(Intent.createChooser(shareIntent, mGetLanguage.getSharevia()), 1);
                    else
                        getActivity().startActivity(Intent.createChooser(shareIntent, mGetLanguage.getSharevia()));


                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, description);

                    if(SDK_INT >= 19)
                        startActivityForResult(Intent.createChooser(shareIntent,mGetLanguage.getSharevia()), 1);
                    else
                        getActivity().startActivity(Intent.createChooser(shareIntent,mGetLanguage.getSharevia()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mProductDetailVO.getUrl() != null && !mProductDetailVO.getUrl().equalsIgnoreCase("")) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mGetLanguage.getHeycheckthisout());
                intent.putExtra(Intent.EXTRA_TEXT, mProductDetailVO.getUrl());
                startActivity(Intent.createChooser(intent, mGetLanguage.getSharevia()));
            }
        }
    }

    /**
     * The three flags arrive as the price, description and link choices from ShareAllText. The
     * text is attached when any of them is set.
     */
    public void shareMultipleImages(ArrayList<Uri> imageUris, Activity activity,String shareText, boolean isShareName,
                                    boolean isShareProdDesc, boolean isShareMetaDesc) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("text/plain");
        // Only the last setType applies, so the intent is typed image/png.
        shareIntent.setType("image/png");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Product Images");
        if (isShareName || isShareProdDesc || isShareMetaDesc) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Images"));

    }

    // The option edit texts use id 10 for the first option and 11 for the second one.
    @SuppressLint("ResourceType")
    @TargetApi(16)
    public void singleOptionsView(final CustomOptionVO customOptionVO, final ArrayList<OptionVO> optionVOList,
                                  final EditText currentView, boolean isToClear) {
        // Builds or clears the radio list for a single-select custom option. With isToClear it
        // empties the slot of the given edit text and redraws the prices. Otherwise it fills the
        // shared dialog with one radio per option.
        int Build_VERSION = Build.VERSION.SDK_INT;

        mRadioGroup.removeAllViews();
        Utility.debugger("jvs isToClear..." + isToClear);
        // The clear path empties the edit text and resets singleOptionPrice before the
        // slot-specific fields.
        if (isToClear) {

            singleOptionPrice=0;

            // Clearing removes every option's entry from optionHashMap, not just this one.
            optionHashMap.clear();
            currentView.setText("");

            new ArrayList<OptionVO>();
            mStringFinalID = "";
            mProductDetailVO.setOptionStringID("");

            if (currentView.getText().toString().length() == 0) {
                Utility.debugger("jvs single view length 0...");
                Drawable img ;
                if (Build_VERSION >= Build.VERSION_CODES.LOLLIPOP) {
                    img = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                } else {
                    img = getResources().getDrawable(R.drawable.ic_blank);
                }
                img.setBounds(0, 0, (int) (img.getIntrinsicWidth() * 0.4), (int) (img.getIntrinsicHeight() * 0.4));

                currentView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            } else {
                Utility.debugger("single view length 111...");
            }

            // Id 10 resets the first slot's price and name. Any other id resets the second slot
            // together with grandTotalPrice.
            if (currentView.getId() == 10) {
                firstCustomOptionId = "";
                firstAttributeValue = "";
                Utility.debugger("jvs edit 10..." + currentView.getText().toString());
                firstOptionPrice=0;
                firstCustomOptionPrice=0;
                mStringMultipleNameFirst="";
            } else {
                Utility.debugger("jvs edit 11..." + currentView.getText().toString());
                secondCustomOptionId = "";
                secondAttributeValue = "";
                secondOptionPrice=0;
                grandTotalPrice=0;
                mStringMultipleNameSecond="";
            }

            Utility.debugger("jvs after add 1st..." + firstOptionPrice);
            Utility.debugger("jvs after add 2nd..." + secondOptionPrice);
            // After a clear, the main price is the special or each-price plus every remaining
            // option price.
            if (mProductDetailVO.getSpecialPrice() != 0) {

                if(Tags.ShowWSPMSPPrice){
                    mTextViewMainPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity,
                            mProductDetailVO.getSpecialPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice, basePrice,
                            "##,###,##0.##"));
                }	else{
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
                            mProductDetailVO.getSpecialPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice, basePrice,
                            "##,###,##0.##"));
                }

            } else {
                if(Tags.ShowWSPMSPPrice){
                    if(Tags.bln_Show_WSP_Price){
                        mTextViewMainPrice.setText(Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity,
                                mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice, basePrice,
                                "##,###,##0.##"));
                    }	else
                        mTextViewMainPrice.setVisibility(View.GONE);

                } else{
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
                            mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice, basePrice,
                            "##,###,##0.##"));
                }

            }			Utility.debugger("jvs special price..." + mProductDetailVO.getSpecialPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice);
            Utility.debugger("jvs each price..." + mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice);

            if(Tags.ShowWSPMSPPrice){
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP+
                        Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice,
                                basePrice, "##,###,##0.##"));
            }else{
                mTextViewDiscountPrice.setText(
                        Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice()+firstCustomOptionPrice+grandTotalPrice+firstOptionPrice+secondOptionPrice,
                                basePrice, "##,###,##0.##"));
            }
            mProductDetailVO.setOptionstring("");

            updateCartUI();
        } else {
            if (customOptionVO.getName() != null && !customOptionVO.getName().equalsIgnoreCase("")) {
                mTextViewOptionsTitleSingle.setText(customOptionVO.getName());
            }
            try {
                if (optionVOList != null && optionVOList.size() > 0) {
                    Utility.debugger("jvs optionVOList in if...");
                    for (int i = 0; i < optionVOList.size(); i++) {

                        final RadioButton mRadioButton = new RadioButton(mainActivity);

                       if (optionVOList.get(i).getPrice() == 0) {

                            mRadioButton.setText(optionVOList.get(i).getName());

                        } else {

                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {

                                    mRadioButton.setText(optionVOList.get(i).getName());

                                } else {

                                    if (Tags.bln_Spinner_NameOnly)
                                        mRadioButton.setText(optionVOList.get(i).getName());
                                    else
                                        mRadioButton
                                                .setText(optionVOList.get(i).getName()
                                                        + " "
                                                        + Utility.getDecimalFormateForCheckout(mainActivity,
                                                        optionVOList.get(i).getPrice(),
                                                        basePrice, "##,###,##0.##"));

                                }

                            } else {

                                if (Tags.bln_Spinner_NameOnly)
                                    mRadioButton.setText(optionVOList.get(i).getName());
                                else
                                    mRadioButton.setText(optionVOList.get(i)
                                            .getName()
                                            + " "
                                            + Utility.getDecimalFormateForCheckout(mainActivity,
                                            optionVOList.get(i).getPrice(), basePrice,
                                            "##,###,##0.##"));
                            }

                        }

                        Drawable drawable = getResources()
                                .getDrawable(R.drawable.radio_button_selector);
                        drawable.setBounds(0, 0,

                                getResources().getInteger(
                                        R.integer.radiobutton
                                ),

                                getResources().getInteger(
                                        R.integer.radiobutton
                                )
                        );
                        mRadioButton.setCompoundDrawables(null, null, null,
                                null);

                        // The radio id is the option's index in optionVOList.
                        mRadioButton.setId(i);
                        // Hides the radio circle, so the row's text and background show the
                        // choice.
                        mRadioButton.setButtonDrawable(android.R.color.transparent);
                        mRadioButton.setBackgroundDrawable(null);
                        mRadioButton.setTextSize(13);

                        mRadioButton.setTag(optionVOList.get(i));

                        mRadioButton.setTextColor(Color.BLACK);
                        mRadioButton.setGravity(Gravity.LEFT);
                        mRadioButton.setPadding(10, 12, 10, 12);

                        // With bln_Spinner_WithColor, out-of-stock options are greyed and disabled
                        // through ColorGreyInRadioButton. Otherwise they get the plain divider
                        // background further down.
                        if (Tags.bln_Spinner_WithColor) {
                            ColorGreyInRadioButton(optionVOList, mRadioButton, i);
                        }
                       // Fires once a radio is checked. It records the option for this custom
                       // option, closes the dialog and recomputes names and prices.
                       mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            @SuppressLint("ResourceType")
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {
                                ArrayList<Integer> price_list = new ArrayList<Integer>();
                                // Fresh lists are made on every selection, so only the new choice
                                // is recorded for this option.
                                optionPriceStrings = new ArrayList<String>();
                                optionVOArrayListSingleMain = new ArrayList<OptionVO>(0);

                                optionVOArrayListSingleMain.add((OptionVO) buttonView.getTag());

                                optionHashMap.put(customOptionVO, optionVOArrayListSingleMain);
                                // The dialog closes on the first tap. There is no separate OK step
                                // for single selection.
                                popupViewSingleSelection.dismiss();

                                for (int i = 0; i < optionVOArrayListSingleMain.size(); i++) {
                                    mStringCustomOptonID = customOptionVO.getId();
                                    currentView.setTextColor(getResources().getColor(R.color.blue_color));
                                    Log.v("log_tag", "pSTock " + optionHashMap.get(customOptionVO).get(i).getpStock());
                                    mStringpStock = optionHashMap.get(customOptionVO).get(i)
                                            .getpStock();

                                    if (optionHashMap.get(customOptionVO).get(i).getPrice() == 0) {
                                        currentView.setText(optionHashMap.get(customOptionVO).get(i)
                                                .getName());

                                        mStringSingleName = optionHashMap.get(customOptionVO).get(i).getName();
                                        mStringSingleID = optionHashMap.get(customOptionVO).get(i).getValue();


                                    } else {

                                        if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                            if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {

                                                currentView.setText(optionHashMap.get(customOptionVO).get(i).getName());

                                            } else {

                                                if (Tags.bln_Spinner_NameOnly)
                                                    currentView.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                                else
                                                    currentView.setText(optionHashMap.get(customOptionVO).get(i).getName() + " "
                                                            + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionVO).get(i).getPrice(), basePrice, "##,###,##0.##"));

                                            }

                                        } else {
                                            if (Tags.bln_Spinner_NameOnly)
                                                currentView.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                            else
                                                currentView.setText(optionHashMap.get(customOptionVO).get(i).getName() + " "
                                                        + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionVO).get(i).getPrice(), basePrice, "##,###,##0.##"));
                                        }

                                        mStringSingleName = optionHashMap.get(customOptionVO).get(i).getName();
                                        mStringSingleID = optionHashMap.get(customOptionVO).get(i).getValue();

                                    }
                                    // Id 10 fills the first slot and every other id fills the
                                    // second.
                                    if (currentView.getId() == 10) {

                                        firstCustomOptionId = customOptionVO.getId();
                                        firstAttributeValue = optionHashMap.get(customOptionVO).get(i).getValue();

                                    } else {

                                        secondCustomOptionId = customOptionVO.getId();
                                        secondAttributeValue = optionHashMap.get(customOptionVO).get(i).getValue();
                                    }

                                }

                                if (currentView.getText().toString().length() == 0) {
                                    Utility.debugger("jvs length 0000......");

                                } else {
                                    Utility.debugger("jvs length in else 11111......");

                                    Drawable img ;
                                    int Build_VERSION = Build.VERSION.SDK_INT;
                                    if (Build_VERSION >= Build.VERSION_CODES.LOLLIPOP) {
                                        img = getResources().getDrawable(R.drawable.ic_delete, mainActivity.getTheme());
                                    } else {
                                        img = getResources().getDrawable(R.drawable.ic_delete);
                                    }
                                    int h = img.getIntrinsicHeight();
                                    int w = img.getIntrinsicWidth();
                                    Utility.debugger("jvs height..." + h);
                                    Utility.debugger("jvs width..." + w);
                                    img.setBounds(0, 0, (int) (img.getIntrinsicWidth() * 0.4), (int) (img.getIntrinsicHeight() * 0.4));

                                    currentView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

                                }

                                if (currentView.getId() == 10) {
                                    mStringMultipleNameFirst = mStringSingleName;
                                    mStringMultipleNameFirstID = mStringSingleID;

                                    // The stock text is updated only for the first slot and only
                                    // when bln_InStockQtyDisplay is set.
                                    if (Tags.bln_InStockQtyDisplay) {
                                        Utility.debugger("jvs In Stock...");

                                        StockCheckSelection(mStringpStock);
                                    }

                                } else {

                                    if (currentView.getId() == 11) {
                                        mStringMultipleNameSecond = mStringSingleName;
                                        mStringMultipleNameSecondID = mStringSingleID;
                                    }

                                }

                                // Collects prices from every dropdown that has a recorded single
                                // selection.
                                for (int i = 0; i < mEditTextArrayList.size(); i++) {
                                    CustomOptionVO temp = (CustomOptionVO) mEditTextArrayList.get(i).getTag();
                                    ArrayList<OptionVO> optionVOList = optionHashMap.get(temp);
                                    if (optionVOList != null && optionVOList.size() > 0) {
                                        if (temp.getType().equalsIgnoreCase(
                                                Tags.CUSTOM_SINGLESELECTION_VIEW)) {
                                            for (int j = 0; j < optionVOList.size(); j++) {

                                                // The option price is scaled by basePrice, for
                                                // example 50 × 1 = 50.
                                                double lastOptionPriceInInteger = optionVOList.get(j)
                                                        .getPrice() * basePrice;

                                                optionPriceStrings.add(String
                                                        .valueOf(lastOptionPriceInInteger));

                                                lastOptionPrice = Double
                                                        .valueOf(optionPriceStrings.get(j));

                                                price_list.add((int) optionHashMap.get(
                                                        customOptionVO).get(j).getPrice());

                                            }
                                        }
                                    }
                                }
                                // Takes the last collected price of the selected option
                                double totalprice = 0.0;
                                for (int i = 0; i < price_list.size(); i++) {
                                    totalprice = price_list.get(i);
                                }
                                if (mStringMultipleNameSecond.equalsIgnoreCase("")) {

                                    mStringFinalName = mStringMultipleNameFirst;
                                    mStringFinalID = mStringMultipleNameFirstID;
                                } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {

                                    mStringFinalName = mStringMultipleNameSecond;
                                    mStringFinalID = mStringMultipleNameSecondID;

                                } else {
                                    mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                    mStringFinalID = mStringMultipleNameFirstID + "," + mStringMultipleNameSecondID;
                                }

                                mProductDetailVO.setOptionstring(mStringFinalName);
                                mProductDetailVO.setOptionStringID(mStringFinalID);
                                /** Update cart UI **/
                                updateCartUI();
                                // For example, an each-price of 200 with basePrice 1 and a 10
                                // percent discount gives 20.
                                discountAmount = mProductDetailVO.getEachPrice() * basePrice * mProductDetailVO.getDiscount() / 100;

                                // In this mode the main price shows only the option total and the
                                // strike-through price is hidden. For example, a first option of
                                // 30 and a second of 20 display 50.
                                if (Tags.bln_SpinnerSelection_PriceComeToMain) {

                                    double mDoubleFinalPriceSingle = 0.0;


                                    if (mProductDetailVO.getDiscount() != 0
                                            && mProductDetailVO.getSpecialPrice() != 0) {
                                        mDoubleFinalPriceSingle = mProductDetailVO
                                                .getSpecialPrice();
                                    } else {
                                        mDoubleFinalPriceSingle = mProductDetailVO
                                                .getEachPrice();
                                    }

                                    if (currentView.getId() == 10) {

                                        firstOptionPrice = totalprice;


                                    } else if (currentView.getId() == 11) {

                                        secondOptionPrice = totalprice;
                                    }

                                    Utility.debugger("jvs mDoubleFinalPriceSingle..." + mDoubleFinalPriceSingle);


                                    singleOptionPrice = firstOptionPrice + secondOptionPrice;

                                    Utility.debugger("jvs mDoublePriceSngleOption..." + singleOptionPrice);

                                    Utility.debugger("jvs mDoubleCustomPriceSingle..." + (mDoubleFinalPriceSingle + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice));


                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, singleOptionPrice, basePrice,
                                            "##,###,##0.##"));


                                    Utility.debugger("jvs m in else..." + mProductDetailVO.getSpecialPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice);
                                    mTextViewDiscountPrice.setVisibility(View.GONE);
                                    mTextViewDiscountPrice.setText(
                                            Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice, basePrice, "##,###,##0.##"));

                                } else {

                                    double mDoubleFinalPriceSingle = 0.0;

                                    if (currentView.getId() == 10) {

                                        firstOptionPrice = totalprice;


                                    } else if (currentView.getId() == 11) {

                                        secondOptionPrice = totalprice;
                                    }

                                    Utility.debugger("jvs mDoubleFinalPriceSingle..." + mDoubleFinalPriceSingle);


                                    singleOptionPrice = firstOptionPrice + secondOptionPrice;

                                    Utility.debugger("jvs mDoublePriceSngleOption..." + singleOptionPrice);


                                    // Otherwise the main price is the base price plus all option
                                    // prices. For example, a special price of 180 plus a 50
                                    // surcharge gives 230.
                                    if (mProductDetailVO.getDiscount() != 0
                                            && mProductDetailVO.getSpecialPrice() != 0) {

                                        double mDoubleCustomPriceSingle = (mProductDetailVO.getSpecialPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice);
                                        ;
                                        Utility.debugger("jvs mDoubleCustomPriceSingle..." + mDoubleCustomPriceSingle);


                                        if (Tags.ShowWSPMSPPrice) {
                                            if (Tags.bln_Show_WSP_Price) {
                                                mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle,
                                                        basePrice, "##,###,##0.##"));
                                            } else {
                                                mTextViewMainPrice.setVisibility(View.GONE);
                                            }
                                        } else {
                                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle,
                                                    basePrice, "##,###,##0.##"));
                                        }

                                    } else {


                                        double mDoubleCustomPriceSingle = (mProductDetailVO.getEachPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice);
                                        ;
                                        Utility.debugger("jvs mDoubleCustomPriceSingle..." + mDoubleCustomPriceSingle);

                                        if (Tags.ShowWSPMSPPrice) {
                                            mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle,
                                                    basePrice, "##,###,##0.##"));
                                        } else {
                                            mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle,
                                                    basePrice, "##,###,##0.##"));
                                        }

                                    }


                                    Utility.debugger("jvs m in else..." + mProductDetailVO.getSpecialPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice);

                                    if (Tags.ShowWSPMSPPrice) {

                                        mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice, basePrice, "##,###,##0.##"));
                                    } else {
                                        mTextViewDiscountPrice.setText(
                                                Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + singleOptionPrice + firstCustomOptionPrice + grandTotalPrice, basePrice, "##,###,##0.##"));
                                    }

                                }
                            }
                        });

                        // Without bln_Spinner_WithColor every radio gets the divider background.
                        // setBackground exists only from API 16, so older versions use
                        // setBackgroundDrawable.
                        if (!Tags.bln_Spinner_WithColor) {
                            if (Build.VERSION.SDK_INT < 16) {
                                mRadioButton.setBackgroundDrawable(getResources().getDrawable(
                                        R.drawable.custom_divider));
                            } else {
                                mRadioButton.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                            }
                        }
                        mRadioGroupLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        mRadioGroup.addView(mRadioButton, mRadioGroupLayoutParams);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * add/update to cart status change
     * and show the related product
     */
    public void updateCartUI() {
        // The button label follows whether the current options are in the local cart. The same
        // call also triggers a related-items reload.
        boolean flag = mDbService.isProductAvailableInCart(mainActivity,
                mProductDetailVO.getMagentoId(),
                mProductDetailVO.getSku(),
                mStringSupplierId,
                mProductDetailVO.getOptionstring(),
				mGetLoginData.getData().getUser().getQes_app_user_id(),
                mProductDetailVO.getProductHomeType());
        Utility.debugger("jvs update cart flag..." + flag);
        if (flag) {
            mImageViewAddToCart.setImageResource(R.drawable.ic_cart_add_white);
            mTextViewAddToCart.setText(mGetLanguage.getGotocart());
        } else {
            mImageViewAddToCart.setImageResource(R.drawable.ic_cart_added_small_white);
            mTextViewAddToCart.setText(mGetLanguage.getAddtocart());
    	}
        // Unless mSkipRelatedItems is set, every call reloads related items under loader id 0.
        if(!mSkipRelatedItems)
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
            	loadRelatedItems();
            }
        });
    }

    //***************Zipcode Dialog Start
    public void zipcodeDialog() {
        // Builds a fresh zip code dialog on every click.
        mDialogZipcode = new Dialog(mainActivity);
        mDialogZipcode.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        mDialogZipcode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogZipcode.setContentView(R.layout.popup_zipcode);
        mDialogZipcode.setCanceledOnTouchOutside(true);
        TextView postalcodeLbl = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_password_lable);
        postalcodeLbl.setText(R.string.EnterZipCode);
        final TextView submit = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_submit);
        submit.setText(R.string.submitcapital);
        mTextViewAlert = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_error_password);
        editTextInput = (EditText) mDialogZipcode.findViewById(R.id.popup_zipcode_edittext_password);
        TextInputLayout layoutInput = (TextInputLayout) mDialogZipcode.findViewById(R.id.popup_zipcode_input_layout_password);
        layoutInput.setHint(getResources().getString(R.string.zipcode));
        editTextInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    submit.setTextColor(getResources().getColor(R.color.text_grey_disable));
                    submit.setEnabled(false);
                    submit.setClickable(false);
                    mTextViewAlert.setVisibility(View.INVISIBLE);
                } else if (s.length() >= 3) {
                    submit.setTextColor(getResources().getColor(R.color.blue_color));
                    submit.setEnabled(true);
                    submit.setClickable(true);
                } else {
                    submit.setTextColor(getResources().getColor(R.color.text_grey_disable));
                    submit.setEnabled(false);
                    submit.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the old text, so this disables submit when typing starts
                // from empty.
                if (s.length() == 0) {
                    submit.setTextColor(getResources().getColor(R.color.text_grey_disable));
                    submit.setEnabled(false);
                    submit.setClickable(false);
                    mTextViewAlert.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                mCommonHelper.hideKeyboard(mainActivity);
                mStringZipcode = editTextInput.getText().toString().trim();
                editTextInput.clearFocus();

                // Submitting empty text shows the prompt inline instead of calling the service.
                if (mStringZipcode.equalsIgnoreCase("")) {
                    mTextViewAlert.setVisibility(View.VISIBLE);
                    mTextViewAlert.setText(mGetLanguage.getEnterzipcode());
                    mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
                } 
                else {
                	new ZipCodeCheckProcess().execute();
                }
            }
        });
        mDialogZipcode.show();

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Lists every package as a row with add, plus and minus controls. The chosen row's data is
     * copied into the shared AddCartMuTiVarient before cartClick("2").
     */
    class listing_adapter_product_details extends RecyclerView.Adapter<listing_adapter_product_details.ViewHolder> {

        private Context mContext;
        private ArrayList<PackageVO> pck_Data;
        private ProductDetailVO mProductDetailVO;
        private AddCartMuTiVarient AddCart;
        private String LABELID = "id";
        private String LABELKEY = "key";
        private String LABELTITLE = "title";
        private String OPTIONID = "id";
        private String OPTIONTITLE = "title";
        private String ATTRIBUTE_ID = "attribute_id";
        private String VALUE = "value";

        /**
         * Also reassigns the fragment's mCommonHelper and mGetLanguage to new instances.
         */
        public listing_adapter_product_details(Context mContext, ArrayList<PackageVO> pck_Data, ProductDetailVO mProductDetailVO, AddCartMuTiVarient AddCart) {
            this.mContext = mContext;
            this.pck_Data = pck_Data;
            this.mProductDetailVO = mProductDetailVO;
            this.AddCart = AddCart;
            mCommonHelper = new CommonHelper();
            mGetLanguage = new GetLanguageData.GetLanguage();
        }

        /**
         * Without a stored piece count, pieces = package price divided by the main unit price,
         * truncated. For example, 600 / 50 = 12, or with specials 550 / 50 = 11. A main price of 0
         * gives an infinite ratio, which (int) turns into Integer.MAX_VALUE.
         */
        private int DisplayPieceCalculation(int pos) {
            int mStringToPiece;
            if (pck_Data.get(pos).getDisplayPieceCalculation().equalsIgnoreCase("")) {
                double mValueToPiece = 0.0;
                if ((int) pck_Data.get(pos).getSpecialPrice() == 0) {
                    if ((int) mProductDetailVO.getMainSpecialPrice() == 0) {
                        mValueToPiece = pck_Data.get(pos).getPackagePrice() / mProductDetailVO.getMainEachprice();
                        Log.v("log_tag", "Each Piece " + mValueToPiece);
                    } else {
                        mValueToPiece = pck_Data.get(pos).getPackagePrice() / mProductDetailVO.getMainSpecialPrice();
                        Log.v("log_tag", "Special Piece " + mValueToPiece);
                    }
                } else {
                    if ((int) mProductDetailVO.getMainSpecialPrice() == 0) {
                        mValueToPiece = pck_Data.get(pos).getSpecialPrice() / mProductDetailVO.getMainEachprice();
                        Log.v("log_tag", "Else Each Piece " + mValueToPiece);
                    } else {
                        mValueToPiece = pck_Data.get(pos).getSpecialPrice() / mProductDetailVO.getMainSpecialPrice();
                        Log.v("log_tag", "Else Special Piece " + mValueToPiece);
                    }

                }
                mStringToPiece = (int) mValueToPiece;


            } else {
                mStringToPiece = Integer.valueOf(pck_Data.get(pos).getDisplayPieceCalculation());
            }

            return mStringToPiece;
        }

        /**
         * Row total = sets × unit price, using the special price when it is non-zero. For example,
         * 3 × 250 = 750.0.
         */
        private double PriceCalculation(int pos, PackageVO obj) {
            double mPrice = 0.0;
            if ((int) pck_Data.get(pos).getSpecialPrice() == 0) {
                mPrice = obj.getPlusMinus() * obj.getPackagePrice();

            } else {
                mPrice = obj.getPlusMinus() * obj.getSpecialPrice();
            }

            return mPrice;

        }

        /**
         * Matches each label id against the package's two config attributes and writes the color
         * and size titles. The size line adds the piece count in parentheses on a new line.
         */
        private void LabelAll(PackageVO objAdapterItem, TextView mTextViewColor, TextView mTextViewSize, int pos) {
            objAdapterItem.setNormalPiece(DisplayPieceCalculation(pos));
            Log.v("log_tag", "Value Label " + objAdapterItem.getJSONLabel());
            try {
                JSONArray jArrayLable = new JSONArray(objAdapterItem.getJSONLabel());

                for (int i = 0; i < jArrayLable.length(); i++) {

                    JSONObject mJsonObjectLable = jArrayLable.getJSONObject(i);
                    if (objAdapterItem.getConfigAttribute1().equalsIgnoreCase(mJsonObjectLable.optString(LABELID))) {
                        Log.v("log_tag", "Value Options " + objAdapterItem.getJSONOptions());
                        JSONObject mJsonObjectOptions = new JSONObject(objAdapterItem.getJSONOptions());
                        JSONArray jArrayOptions = mJsonObjectOptions.getJSONArray(mJsonObjectLable.optString(LABELKEY));
                        for (int j = 0; j < jArrayOptions.length(); j++) {
                            if (objAdapterItem.getColorCode().equalsIgnoreCase(
                                    jArrayOptions.getJSONObject(j).getString(OPTIONID))) {
                                mTextViewColor.setText(mJsonObjectLable.optString(LABELTITLE)
                                        + " : "
                                        + jArrayOptions.getJSONObject(j).getString(OPTIONTITLE));
                            } else if (objAdapterItem.getSizeCode().equalsIgnoreCase(
                                    jArrayOptions.getJSONObject(j).getString(OPTIONID))) {
                                mTextViewSize.setText(mJsonObjectLable.optString(LABELTITLE)
                                        + " : "
                                        + jArrayOptions.getJSONObject(j).getString(
                                        OPTIONTITLE) + "\n(" + DisplayPieceCalculation(pos) + " " + getResources().getString(R.string.Piece) + ")");
                            }
                        }
                    }
                    if (objAdapterItem.getConfigAttribute2().equalsIgnoreCase(mJsonObjectLable.optString(LABELID))) {
                        JSONObject mJsonObjectOptions = new JSONObject(objAdapterItem.getJSONOptions());
                        JSONArray jArrayOptions = mJsonObjectOptions.getJSONArray(mJsonObjectLable.optString(LABELKEY));
                        for (int j = 0; j < jArrayOptions.length(); j++) {

                            if (objAdapterItem.getSizeCode().equalsIgnoreCase(
                                    jArrayOptions.getJSONObject(j).getString(OPTIONID))) {
                                mTextViewSize.setText(mJsonObjectLable.optString(LABELTITLE)
                                        + " : "
                                        + jArrayOptions.getJSONObject(j).getString(
                                        OPTIONTITLE) + "\n(" + DisplayPieceCalculation(pos) + " " + getResources().getString(R.string.Piece) + ")");

                            } else if (objAdapterItem.getColorCode().equalsIgnoreCase(
                                    jArrayOptions.getJSONObject(j).getString(OPTIONID))) {

                                mTextViewColor.setText(mJsonObjectLable.optString(LABELTITLE)
                                        + " : "
                                        + jArrayOptions.getJSONObject(j).getString(OPTIONTITLE));
                            }
                        }
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds the two request objects, for example {"attribute_id":"92","value":"15"}, and
         * stores them as strings on AddCart.
         */
        private void JsonDataRequest(String color_Id, String size_Id, String color_Value, String size_Valu) {
            JSONObject mColorJsonObject = new JSONObject();
            try {
                mColorJsonObject.put(ATTRIBUTE_ID, color_Id);
                mColorJsonObject.put(VALUE, color_Value);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            JSONObject mSizeJsonObject = new JSONObject();
            try {
                mSizeJsonObject.put(ATTRIBUTE_ID, size_Id);
                mSizeJsonObject.put(VALUE, size_Valu);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            AddCart.setJSONRequestColor(mColorJsonObject.toString());
            AddCart.setJsonResquestSize(mSizeJsonObject.toString());
        }


        @Override
        public int getItemCount() {
            return pck_Data.size();
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final PackageVO packageVo=pck_Data.get(position);
            // The unit price is shown with the currency symbol, special when non-zero.
            if((int)pck_Data.get(position).getSpecialPrice() == 0)
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+String.valueOf(packageVo.getPackagePrice()));
            else
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+String.valueOf(packageVo.getSpecialPrice()));


            holder.txt_Quantity.setText(String.valueOf(packageVo.getPlusMinus()));

            holder.imgAdd.setTag(pck_Data.get(position));


            LabelAll(packageVo,holder.txt_Color, holder.txt_Size,position);

            Log.v("log_tag", "Update Value of In Adapter ");
            // A row tap swaps the banner images, GST and prices to that package.
            holder.rlt_RowClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {
                        Log.v("log_tag", "Image URL " + pck_Data.get(position).getImageUrls());
                        bannerImageUrls.clear();
                        bannerImageUrls.addAll(pck_Data.get(position).getImageUrls());
                        mAdapter = new ProductDetailBannerAdapter(mainActivity, bannerImageUrls, productDetailList);
                        mViewPagerTop.setAdapter(mAdapter);
                        dotsCount = 0 ;
                        mAdapter.notifyDataSetChanged();

                        // Set a listener to receive callbacks when a page has been selected.
                        mViewPagerTop.setOnPageChangeListener(FragmentProductDetails.this);

                        setUiPageViewController();
                        mViewPagerTop.setCurrentItem(0);
                        mImageViewPlaceholder.setVisibility(View.GONE);
                    } else{
                        mViewPagerTop.setVisibility(View.GONE);
                        mImageViewPlaceholder.setVisibility(View.VISIBLE);
                        mImageViewPlaceholder.setBackground(getResources().getDrawable(R.drawable.bg_placeholder));
                    }
                    if (Tags.bln_GSTINAllPages) {
                        // The package tax rate is used when non-empty, otherwise the product's.
                        if (!pck_Data.get(position).getTaxRate().equalsIgnoreCase("") && !mProductDetailVO.getTaxRate().equalsIgnoreCase("null")) {
                            Log.v("log_tag", "GST For Normal ");
                            mTextViewMainGST.setText("GST: " + pck_Data.get(position).getTaxRate() + "%");
                        } else {
                            Log.v("log_tag", "GST For Top ");
                            mTextViewMainGST.setText("GST: " + mProductDetailVO.getTaxRate() + "%");
                        }
                    } else {
                        mTextViewMainGST.setVisibility(View.GONE);
                    }
                    if(pck_Data.get(position).getTwoWSPPrice().equalsIgnoreCase("")){
                        if(Tags.bln_Show_WSP_Price) {
                            mTextViewMainPrice.setText(Tags.PRICE_WSP + pck_Data.get(position).getTwoWSPPrice());

                        }else
                            mTextViewMainPrice.setVisibility(View.GONE);

                    }else{
                        if(Tags.bln_Show_WSP_Price)
                           mTextViewMainPrice.setText(Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getTwoWSPPrice()), basePrice, "##,###,##0.##"));
                        else
                           mTextViewMainPrice.setVisibility(View.GONE);

                    }
                    if(pck_Data.get(position).getTwoWSPPrice().equalsIgnoreCase("")){
                       mTextViewDiscountPrice.setText(Tags.PRICE_MRP+pck_Data.get(position).getOneMRPPrice());
                    }else{
                       mTextViewDiscountPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getOneMRPPrice()), basePrice, "##,###,##0.##"));
                    }
                }
            });
            // A row with zero sets shows a message. Otherwise the row's package data is copied to
            // AddCart and the add runs through cartClick("2").
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(packageVo.getPlusMinus() == 0){
                        Snackbar.with(mainActivity).text(mContext.getResources().getString(R.string.IncreaseQuantity)).show(mainActivity);
                    }else {
                        AddCart.setAvailableStock(String.valueOf(pck_Data.get(position).getAvailableStock()));
                        AddCart.setStr_Quantity(String.valueOf(packageVo.getPlusMinus()));
                        AddCart.setQtIncrement(String.valueOf(pck_Data.get(position).getIncrementQuantity()));
                        AddCart.setStockStatus(String.valueOf(pck_Data.get(position).getStockStatus()));
                        AddCart.setMinQty(String.valueOf(pck_Data.get(position).getMinimumQuantity()));
                        AddCart.setMaxQty(String.valueOf(pck_Data.get(position).getMaximumQuantity()));
                        AddCart.setPackageDetails(String.valueOf(pck_Data.get(position).getPackageDetialJSON()));
                        AddCart.setEachPrice(String.valueOf(pck_Data.get(position).getPackagePrice()));
                        AddCart.setSpecialPrice(String.valueOf(pck_Data.get(position).getSpecialPrice()));
                        AddCart.setDiscount(String.valueOf(pck_Data.get(position).getDiscount()));
                        AddCart.setMagnetoID(String.valueOf(pck_Data.get(position).getSubProductId()));
                        AddCart.setChildID(String.valueOf(pck_Data.get(position).getStr_ChildID()));
                        AddCart.setAttributeString(pck_Data.get(position).getConfigCombiNation());
                        if(pck_Data.get(position).getImageUrls().size() > 0)
                            AddCart.setImageURL(pck_Data.get(position).getImageUrls().get(0));
                        // The piece count comes from the stored value when present, otherwise from
                        // the computed normal piece.
                        if(pck_Data.get(position).getDisplayPieceCalculation().equalsIgnoreCase(""))
                            AddCart.setPiece(packageVo.getNormalPiece());
                        else
                            AddCart.setPiece(Integer.valueOf(pck_Data.get(position).getDisplayPieceCalculation()));
                        AddCart.setSets(packageVo.getPlusMinus());
                        AddCart.setOil_MRP(pck_Data.get(position).getOneMRPPrice());
                        AddCart.setOil_WSP(pck_Data.get(position).getTwoWSPPrice());
                        // The unit price is the product's main special price when its special
                        // price is non-zero, otherwise the main each-price.
                        if (mProductDetailVO.getSpecialPrice() == 0.0)
                            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainEachprice()));
                        else
                            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainSpecialPrice()));
                        JsonDataRequest(pck_Data.get(position).getConfigAttribute1(), pck_Data.get(position).getConfigAttribute2(), pck_Data.get(position).getColorCode(), pck_Data.get(position).getSizeCode());
                        cartClick("2");
                    }
                }
            });
            holder.btn_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Out-of-stock rows never increase.
                    if(Integer.valueOf(pck_Data.get(position).getStockStatus())==0){
                        Snackbar.with(mainActivity).text(mContext.getResources().getString(R.string.product_out_of_stock_msg)).show(mainActivity);
                    }
                    else {
                        int qty = packageVo.getPlusMinus();

                        // Sets rise by one until they equal the package maximum. With a maximum of
                        // 3 the steps are 0, 1, 2, 3. A maximum of 0 blocks any increase.
                        if (pck_Data.get(position).getMaximumQuantity() != qty) {
                            qty = qty + 1;
                            packageVo.setPlusMinus(qty);
                            holder.txt_Quantity.setText(String.valueOf(packageVo.getPlusMinus()));
                            int pice = packageVo.getPieceCalculation();
                            pice = pice + DisplayPieceCalculation(position);
                            packageVo.setPieceCalculation(pice);
                            int totalSetCal = 0;
                            int totalPieceCalculation = 0;
                            for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                                totalSetCal = totalSetCal + mProductDetailVO.getPackageList().get(i).getPlusMinus();
                                totalPieceCalculation = totalPieceCalculation + mProductDetailVO.getPackageList().get(i).getPieceCalculation();
                            }
                            txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + totalSetCal);
                            txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + totalPieceCalculation);
                            double amt=PriceCalculation(position, packageVo);
                            if (amt == 0.0) {
                                if ((int) packageVo.getSpecialPrice() == 0)
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN +String.valueOf(packageVo.getPackagePrice()));
                                else
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+String.valueOf(packageVo.getSpecialPrice()));
                            } else
                                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+PriceCalculation(position, packageVo));
                        }
                    }
                }
            });
            holder.btn_Minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets never drop below 0, and the piece count resets to 0 when the sets reach
                    // 0.
                    int qty = packageVo.getPlusMinus();
                    qty = qty - 1;
                    if (qty <= 0) {
                        qty = 0;
                    }
                    packageVo.setPlusMinus(qty);
                    holder.txt_Quantity.setText(String.valueOf(packageVo.getPlusMinus()));
                    int pice = packageVo.getPieceCalculation();
                    Log.v("log_tag", "Value " + pice);
                    if (pice <= 0)
                        pice = 0;

                    if (qty <= 0) {
                        packageVo.setPieceCalculation(0);
                    } else
                        packageVo.setPieceCalculation((pice - DisplayPieceCalculation(position)));

                    int totalSetCal = 0;
                    int totalPieceCalculation = 0;
                    for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                        totalSetCal = totalSetCal + mProductDetailVO.getPackageList().get(i).getPlusMinus();
                        totalPieceCalculation = totalPieceCalculation + mProductDetailVO.getPackageList().get(i).getPieceCalculation();
                    }
                    txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + totalSetCal);
                    txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + totalPieceCalculation);
                    double amt = PriceCalculation(position, packageVo);
                    if (amt == 0.0) {
                        if ((int) packageVo.getSpecialPrice() == 0)
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+String.valueOf(packageVo.getPackagePrice()));
                        else
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN +String.valueOf(packageVo.getSpecialPrice()));
                    } else
                        holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN+ PriceCalculation(position, packageVo));
                }
            });


            // Shows the first package image, or the placeholder when there is none.
            if(pck_Data.get(position).getImageUrls() !=null && pck_Data.get(position).getImageUrls().size() > 0){
                Glide.with(mContext).load(pck_Data.get(position).getImageUrls().get(0)).placeholder(R.drawable.bg_placeholder).into(holder.productImage);

            }else{
                Glide.with(mainActivity).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.productImage);
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_listing_selection, parent, false);
            return new ViewHolder(itemView);
        }

		public class ViewHolder extends RecyclerView.ViewHolder {

			public ImageView productImage, imgAdd;
			public Button btn_Plus, btn_Minus;
			public TextView txt_Color, txt_Size, txt_Amount, txt_Quantity;
			public RelativeLayout rlt_RowClick;

			public ViewHolder(View itemView) {
				super(itemView);
				productImage = (ImageView) itemView
						.findViewById(R.id.img_Product);
				txt_Color = (TextView) itemView.findViewById(R.id.txt_Color);
				txt_Size = (TextView) itemView.findViewById(R.id.txt_Size);
				txt_Amount = (TextView) itemView.findViewById(R.id.txt_Amount);
				txt_Quantity = (TextView) itemView
						.findViewById(R.id.txt_Quantity);
				imgAdd = (ImageView) itemView.findViewById(R.id.fragment_ADD);
				btn_Plus = (Button) itemView.findViewById(R.id.btn_plus);
				btn_Minus = (Button) itemView.findViewById(R.id.btn_minus);
				rlt_RowClick = (RelativeLayout) itemView
						.findViewById(R.id.relativeLayout);

			}
		}

    }

	/**
	 * Fetches related categories in the background. storeCategoryList is only replaced when the
	 * status is present and not "0".
	 */
	class GetRelatedProduct extends TaskExecutor {

		protected GetRelatedProduct(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object executeTask() {
			try {
				// PARSING PROCESS===========================
				ServerResponseVO serverResponseVO = mRelatedProductDetailService
						.getCategoryProduct(
								mainActivity,
								AllURL.NEW_CRM1_URL
										+ Tags.RelatedItemsWebservice,
								mStringProductId, mGetLoginData.getData()
										.getUser().getQes_app_user_id(),
								mGetLoginData.getData().getUser()
										.getApp_user_email(), mStringGroupID);

				// SET DATA================================
				if (serverResponseVO != null) {
					if (serverResponseVO.getStatus() != null
							&& !serverResponseVO.getStatus()
									.equalsIgnoreCase("0")) {

						storeCategoryList.clear();
						storeCategoryList.addAll((ArrayList<StoreCategoryVO>) serverResponseVO
								.getData());

					}
				}

			} catch (Exception e) {
				// LOG=========================
				e.printStackTrace();
			}

			// RETURN=======================
			return null;
		}
	}

	// ======================================================
	// ADD WISHLIST DATA
	// ======================================================
	public class AddWishlistData extends TaskExecutor {

		protected AddWishlistData(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object executeTask() {

			// PARSING VIA WEBSERVICE==============================
			AddWishlistService service = new AddWishlistService();
			serverResponseVOWishlist = service.addWishlist(mainActivity,
					productList, mGetLoginData.getData().getUser()
							.getApp_user_email(), mGetLoginData.getData()
							.getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);

			// RETURN WHEN FINISHED PARSING====================
			return null;
		}
	}

	// ======================================================
	// DELETE WISHLIST DATA
	// ======================================================
	public class DeleteWishlistExecutor extends TaskExecutor {

		String productId;

		protected DeleteWishlistExecutor(Context mContext,
				Bundle mBundleWishListPid) {
			super(mContext, mBundleWishListPid);
			productId = mBundleWishListPid.getString(getString(R.string.app_name));
		}

		@Override
		protected Object executeTask() {

			try {
				// PARSING PROCESS========================================
				DeleteWishlistService deleteWishlistService = new DeleteWishlistService();
				mServerResponseVODelete = deleteWishlistService.deleteWishlist(
						mainActivity, AllURL.NEW_CRM1_URL
								+ Tags.DeleteWishlistWebservice,
						mGetLoginData.getData().getUser().getApp_user_email(),
						mGetLoginData.getData().getUser().getQes_app_user_id(),
						productId);

			} catch (Exception e) {
				// LOG=============
				e.printStackTrace();
			}

			// RETURN METHOD============================
			return null;
		}
	}

	// ======================================================
	// ADD CART DATA
	// ======================================================
	public class AddCartData extends TaskExecutor {

		protected AddCartData(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object executeTask() {

			// PARSING VIA WEBSERVICE==========================================
			AddCartService service = new AddCartService();
			serverResponseVOCart = service.addCart(mainActivity,
					productDetailList, mGetLoginData.getData().getUser()
							.getApp_user_email(), mGetLoginData.getData()
							.getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);

			// RETURN WHEN FINISHED PARSING====================================
			return null;
		}

	}

	/**
	 * Supplies serverResponseVO for the load callback. Status "1" means a product VO is present.
	 */
	public class GetProductDetails extends TaskExecutor {

		protected GetProductDetails(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object executeTask() {

			ResponseVO responseVO;

			// ====================================================
			// GET JSON FROM BUNDLE
			// ====================================================
			String productDetailString = getArguments().getString(Tags.Product_json, null);
			Utility.debugger("jvs mStringProductId..." + mStringProductId);
			Utility.debugger("jvs mStringGroupID in detail page..." + mStringGroupID);

			// ====================================================
			// FROM PRODUCT LIST PAGE
			// ====================================================
			if (productDetailString != null && !productDetailString.equalsIgnoreCase("")) {
				// JSON passed in from a listing is parsed locally, with no web request.
				Utility.debugger("jvs productDetailString in if...");
				JSONObject productDetailJson = null;

				// CONVERT STRING TO JSON
				try {
					productDetailJson = new JSONObject(productDetailString);
				} catch (Exception e) {
					// LOG==============================================
					e.printStackTrace();
				}

				// PARSING PROCESS===================================================
				ProductDetailVO productDetailVO = new MultiAttributeProductService()
						.parseDirectJSONObject(mainActivity, productDetailJson);

				// SET PRODUCT DETAIL VO=====================================
				if (productDetailVO != null) {
					// A parsed VO is wrapped as status "1", and a failed parse as status "0" with
					// no data.
					serverResponseVO = new ServerResponseVO();
					serverResponseVO.setStatus("1");
					serverResponseVO.setData(productDetailVO);
				} else {
					serverResponseVO = new ServerResponseVO();
					serverResponseVO.setStatus("0");
					serverResponseVO.setData(null);
				}

			}
			// ====================================================
			// FROM ORDERlIST PAGE
			// ====================================================
			else {
				Utility.debugger("jvs productDetailString in else isFromOrder..." + isFromOrder);

				// DATA===========================================
				try {

					// Both branches build the same request.
					if (isFromOrder) {
						responseVO = new ResponseVO();
						responseVO.setPageId("12");
						responseVO
								.setRequestParams(Tags.SUPPLIER_ID
										+ mStringSku
										+ mGetLoginData.getData().getUser()
												.getQes_app_user_id());
						// The response id joins "12", the supplier id, sku and product id. For
						// example, supplier "7", sku "AB" and id "99" give "127AB99".
						responseVO.setResponseId("12" + Tags.SUPPLIER_ID
								+ mStringSku + mStringProductId);

						// CALL METHOD=======================================================
						serverResponseVO = new MultiAttributeProductService()
								.getProductDetailVONamePare(
										mainActivity,
										responseVO,
										mStringProductId,
										mGetLoginData.getData().getUser()
												.getQes_app_user_id(),
										mGetLoginData.getData().getUser()
												.getApp_user_email(),
										mStringGroupID, Settings.Secure
												.getString(mainActivity
														.getContentResolver(),
														Settings.Secure.ANDROID_ID),
										getString(R.string.device_type),
										Tags.mStringGCMID, false);

					} else {
						responseVO = new ResponseVO();
						responseVO.setPageId("12");
						responseVO
								.setRequestParams(Tags.SUPPLIER_ID
										+ mStringSku
										+ mGetLoginData.getData().getUser()
												.getQes_app_user_id());
						responseVO.setResponseId("12" + Tags.SUPPLIER_ID
								+ mStringSku + mStringProductId);

						// CALL METHOD=======================================================
						serverResponseVO = new MultiAttributeProductService()
								.getProductDetailVONamePare(
										mainActivity,
										responseVO,
										mStringProductId,
										mGetLoginData.getData().getUser()
												.getQes_app_user_id(),
										mGetLoginData.getData().getUser()
												.getApp_user_email(),
										mStringGroupID, Settings.Secure
												.getString(mainActivity
														.getContentResolver(),
														Settings.Secure.ANDROID_ID),
										getString(R.string.device_type),
										Tags.mStringGCMID, false);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// FETCH PRODUCT DETAIL INTENT SERVICE===================
			Intent mIntent = new Intent(mainActivity, FetchProductDetailIntentService.class);
			// The product detail intent service starts after either path, including local JSON
			// parsing.
			mIntent.putExtra(Tags.INTENT_PARAM_SKU, mStringSku);
			mIntent.putExtra(Tags.INTENT_PARAM_PRODUCT_ID, mStringProductId);
			mainActivity.startService(mIntent);

			// RETURN METHOD======================
			return null;
		}

	}

    /**
     * Registers a price-drop or back-in-stock alert for the email in mEditTextPriceDrop.
     */
    public class PriceDropProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            FetchPriceDropService fetchPriceDropService = new FetchPriceDropService();
            // The alert type is "1" for an in-stock product and "2" for an out-of-stock one. The
            // price sent is the special price when non-zero, otherwise the each or package price.
            if (mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
                if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") == false) {
                    if (mProductDetailVO.getSpecialPrice() == 0) {

                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "1", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), mProductDetailVO.getSku(), mProductDetailVO.getMaximumQty(), String.valueOf(mProductDetailVO.getEachPrice()), "2");
                    } else {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "1", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), mProductDetailVO.getSku(), mProductDetailVO.getMaximumQty(), String.valueOf(mProductDetailVO.getSpecialPrice()), "2");
                    }
                } else {
                    // Configurable products send the selected package's sku, maximum and price, so
                    // selectedPackageID must map to a package.
                    if (stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice() == 0) {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "1", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), stringPackageVOHashMap.get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID).getMaximumQty(), String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice()), "2");
                    } else {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "1", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), stringPackageVOHashMap.get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID).getMaximumQty(), String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()), "2");
                    }
                }
            } else {
                if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") == false) {
                    if (mProductDetailVO.getSpecialPrice() == 0) {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "2", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), mProductDetailVO.getSku(), mProductDetailVO.getMaximumQty(), String.valueOf(mProductDetailVO.getEachPrice()), "2");
                    } else {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "2", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), mProductDetailVO.getSku(), mProductDetailVO.getMaximumQty(), String.valueOf(mProductDetailVO.getSpecialPrice()), "2");
                    }
                } else {
                    if (stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice() == 0) {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "2", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), stringPackageVOHashMap.get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID).getMaximumQty(), String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice()), "2");
                    } else {
                        mServerResponseVOPriceDrop = fetchPriceDropService.fetchPriceDrop(mainActivity, AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail,
                                "2", mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType(), stringPackageVOHashMap.get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID).getMaximumQty(), String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()), "2");
                    }
                }

            }



            return null;
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog is created on the UI thread before the request starts.
            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Results are ignored once the fragment has been detached.
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.hide();
                }

                if (mServerResponseVOPriceDrop != null) {

                    mEditTextPriceDrop.setText("");
                    mStringPriceDropEmail = "";
                    if (mServerResponseVOPriceDrop.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(mServerResponseVOPriceDrop.getMsg()).show(mainActivity);
                    } else {
                        Snackbar.with(mainActivity).text(mServerResponseVOPriceDrop.getMsg()).show(mainActivity);
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Checks cash-on-delivery for mStringZipcode.
     */
    public class ZipCodeCheckProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            FetchCODInfoService fetchCODInfoService = new FetchCODInfoService();
            mServerResponseVOCOD = fetchCODInfoService.fetchCODInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.PincodeCheckerWebservice, mStringZipcode);

            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            if (isAdded()) {
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.hide();
                }
                mCommonHelper.hideKeyboard(mainActivity);
                if (mServerResponseVOCOD != null) {
                    // Status "1" shows the message and closes the dialog. Any other status shows
                    // it inline in the dialog.
                    if (mServerResponseVOCOD.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(mServerResponseVOCOD.getMsg()).show(mainActivity);
                        if (mDialogZipcode != null) {
                            mDialogZipcode.dismiss();
                        }
                    } else {
                        mTextViewAlert.setVisibility(View.VISIBLE);
                        mTextViewAlert.setText(mServerResponseVOCOD.getMsg());
                    }
                }
            }
            super.onPostExecute(result);
        }
    }
}
