package com.fendano.OJASOnline.views;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.adapter.Horizontal_Share_Image_Adapter;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.CustomViewPager;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.comman.utils.ui.CenterLockHorizontalScrollviewAttribute;
import com.fendano.OJASOnline.comman.utils.ui.HorizontalListAdapterAttribute;
import com.fendano.OJASOnline.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.OJASOnline.comman.utils.ui.ZeroChildException;
import com.fendano.OJASOnline.vos.CustomOptionVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ShareImageVO;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang.StringEscapeUtils;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,
		AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

	static ArrayList<String> bannerImageUrls;
	ArrayList<ShareImageVO> shareImageList;
	ArrayList<ProductDetailVO> productDetailList;
	public LinearLayout getmLinearLayoutWishlistPrice;
	EditText editTextInput;
	public Horizontal_Share_Image_Adapter horizontal_Adapter;
	public LinearLayout linearLayoutRelatedContainer;
	public LinearLayout lnrAttributeContainer;
	private LinearLayout lnr_PieceSelection;
	public ProductDetailBannerAdapter mAdapter;
	public CommonHelper mCommonHelper;
	public ArrayList<EditText> mEditTextArrayList;
	public EditText mEditTextPriceDrop;
	public EditText mEditTextTotalQty;
	public SharedPreferences.Editor mEditorSupplierId;
	public EditText mEdittextCustomTitle;
	private GetLanguageData.GetLanguage mGetLanguage;
	public GetLoginData mGetLoginData;
	public ImageView mImageViewAddToCart;
	public ImageView mImageViewArrow;
	public ImageView mImageViewCOD;
	public ImageView mImageViewCatVal;
	public ImageView mImageViewFavorite;
	public ImageView mImageViewFavoriteCall;
	public ImageView mImageViewPlaceholder;
	public ImageView mImageViewShare;
	public ImageView mImageViewSubCatVal;
	public ImageView mImageViewVideo;
	public LinearLayout mLinearLayoutAddToCart;
	public LinearLayout mLinearLayoutAttributeMain;
	public LinearLayout mLinearLayoutBottomButtons;
	public LinearLayout mLinearLayoutCOD;
	public LinearLayout mLinearLayoutCall;
	public LinearLayout mLinearLayoutCartWishlist;
	public LinearLayout mLinearLayoutDiscount;
	public LinearLayout mLinearLayoutForm;
	public LinearLayout mLinearLayoutMainCustom;
	public LinearLayout mLinearLayoutMainCustomMain;
	public LinearLayout mLinearLayoutMainCustomViews;
	public LinearLayout mLinearLayoutPincode;
	public LinearLayout mLinearLayoutPriceDrop;
	public LinearLayout mLinearLayoutPriceSection;
	public LinearLayout mLinearLayoutPriceWishlist;
	public LinearLayout mLinearLayoutRatingReviews;
	public LinearLayout mLinearLayoutSpecialPrice;
	public LinearLayout mLinearLayoutUpdateQty;
	public LinearLayout mLinearLayoutWishlist;
	public LinearLayout mLinearLayoutWishlistNew;
	public LinearLayout mLinearMultipleMain;
	public LinearLayout mLinearSpecification;
	public PostParseGet mPostParseGet;
	public SharedPreferences mPreferencesAppPlatform;
	public SharedPreferences mPreferencesAppType;
	public SharedPreferences mPreferencesNotification;
	public SharedPreferences mPreferencesNumber;
	public SharedPreferences mPreferencesWishlistPrice;
	public ProductDetailVO mProductDetailVO;
	public ProgressBar mProgressBarMain;
	public ProgressBar mProgressBarRelated;
	public RadioGroup mRadioGroup;
	public RelativeLayout mRelativeLayoutData;
	public RelativeLayout mRelativeLayoutDetail;
	public RelativeLayout mRelativeLayoutLink;
	public RelativeLayout mRelativeLayoutMultipleMain;
	public RelativeLayout mRelativeLayoutRadio;
	public RelativeLayout mRelativeLayoutRating;
	public LinearLayout mRelativeLayoutReturn;
	public RelativeLayout mRelativeLayoutShortDesc;
	public RelativeLayout mRelativeLayoutSize;
	public SharedPreferences mSharedPreferencesAndroidLink;
	public SharedPreferences mSharedPreferencesCurrency;
	public SharedPreferences mSharedPreferencesCurrencyBase;
	public SharedPreferences mSharedPreferencesCurrencyValue;
	public SharedPreferences mSharedPreferencesGroupID;
	public SharedPreferences mSharedPreferencesInquiryForm;
	public SharedPreferences mSharedPreferencesShare;
	public SharedPreferences mSharedPreferencesSupplier;
	public SharedPreferences mSharedPreferencesZopimKey;
	public SharedPreferences mSharedPreferencesiOSLink;
	public StickyScrollView mStickyScrollView;
	public TextView mTextViewAddToCart;
	public TextView mTextViewAttributeLable;
	public TextView mTextViewAttributeTitle;
	public TextView mTextViewAvgRating;
	public TextView mTextViewCODAvailibity;
	public TextView mTextViewCODButton;
	public TextView mTextViewCaseCubeLable;
	public TextView mTextViewCaseCubeVal;
	public TextView mTextViewCaseDimenLable;
	public TextView mTextViewCaseDimenVal;
	public TextView mTextViewCaseQtyLable;
	public TextView mTextViewCaseQtyVal;
	public TextView mTextViewCaseWeightLable;
	public TextView mTextViewCaseWeightVal;
	public TextView mTextViewCategoryLable;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_product_details_new_design, container, false);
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
				return new LoaderTaskWithoutProgressDialog<>(mainActivity, new GetProductDetails(mainActivity));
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
										ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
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

										ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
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
										mEdittextCustomTitle.setFocusableInTouchMode(false);
										mEdittextCustomTitle.setClickable(true);
										mEdittextCustomTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, buttonDrawable, null);
										mEdittextCustomTitle.setTextSize(getResources().getDimension(R.dimen.text_7));
										mEdittextCustomTitle.setSingleLine(true);
										mEdittextCustomTitle.setEllipsize(TextUtils.TruncateAt.END);
										mEdittextCustomTitle.setHintTextColor(getResources().getColor(R.color.blue_color));

										final int index = i;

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
								mLinearLayoutCOD.setVisibility(View.VISIBLE);
							} else {
								mLinearLayoutCOD.setVisibility(View.GONE);
							}

							//Product tags
							if (mProductDetailVO.getProductTagVOS() != null
									&& mProductDetailVO.getProductTagVOS().size() > 0) {
								for (int i = 0; i < mProductDetailVO.getProductTagVOS().size(); i++) {
									if (i == 0) {
										mTextViewTag1.setText(mProductDetailVO.getProductTagVOS().get(i).getTitle());
										if (mProductDetailVO.getProductTagVOS().get(i).getColor_code() != null
												&& !(mProductDetailVO.getProductTagVOS().get(i).getColor_code().equalsIgnoreCase(""))) {
											GradientDrawable drawable = new GradientDrawable();
											drawable.setColor(Color.parseColor(mProductDetailVO.getProductTagVOS().get(i).getColor_code()));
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
								if (!mProductDetailVO.getTotal_rating().equalsIgnoreCase("") && !mProductDetailVO.getTotal_rating().equalsIgnoreCase("0")) {
									mLinearLayoutRatingReviews.setVisibility(View.VISIBLE);
									Double mDoubleRating = Double.valueOf(mProductDetailVO.getAvg_rating());
									Utility.debugger("jvs mDoubleRating..." + mDoubleRating);
									DecimalFormat df = new DecimalFormat("##.#");

									mTextViewAvgRating.setText(df.format(mDoubleRating));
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
										attributeVOs.addAll(mProductDetailVO.getAttributeList());
									}

									if (mProductDetailVO.getSubAttributeVOHashMap() != null) {
										stringSubAttributeVOHashMap.putAll(mProductDetailVO.getSubAttributeVOHashMap());
									}

									//Map packages by unique ID
									if (mProductDetailVO.getPackageList() != null) {
										for (PackageVO mPackageVO : mProductDetailVO.getPackageList()) {
											stringPackageVOHashMap.put(mPackageVO.getUniqueID(), mPackageVO);
										}
									}

									//Manager
									manager = new AttributeSelectionManagerTemp(FragmentProductDetails.this, mProductDetailVO.getPackageList(),
											mProductDetailVO.getAttributeList(), mProductDetailVO);

									//Traverse through the Attributes and the Horizontal menus and create Adapter
									for (int i = 0; i < attributeVOs.size(); i++) {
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
										manager.addAdapter(adapter);


										try {
											horizontalListView.fillViewWithAdapter(adapter);
										} catch (ZeroChildException e) {
											e.printStackTrace();
										}


									}

									//If only one package is present then preselect it
									if (mProductDetailVO.getPackageList().size() == 1) {
										manager.setInitialPackage(mProductDetailVO.getPackageList().get(0).getAttributeMap());
									}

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

										Collections.sort(mProductDetailVO.getPackageList());
									}

								}
							}

							mProgressBarMain.setVisibility(View.GONE);
							mLinearLayoutBottomButtons.setVisibility(View.VISIBLE);

							//Non-configurable product uses its own ID as selected package
							if (!mProductDetailVO.isConfigurable()) {
								mProductDetailVO.setSelectedPakageId(mProductDetailVO.getProductId());
							}

							//update cart
							updateCartUI();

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

							CommonClass.SaveShareData(priceCheck.isChecked(), imageCheck.isChecked(),
									descCheck.isChecked(), linkCheck.isChecked(), mainActivity);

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
						mIntincrQty = mIntQty + Integer.valueOf(mProductDetailVO.getQtyIncrement());
						mIntQty = Integer.valueOf(mEditTextTotalQty.getText().toString().trim());

						//Increment quantiy check
						mIntTotalQtyIncrmnt = Integer.valueOf(mProductDetailVO.getQtyIncrement());
					}

					Utility.debugger("jvs current qty in min......." + mIntQty);
					Utility.debugger("jvs minimum qty in min......." + mProductDetailVO.getMinimumQty());
					Utility.debugger("jvs maximum qty in min....." + mIntMaxQty);
					Utility.debugger("jvs increment qty in min....." + mProductDetailVO.getQtyIncrement());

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
					mIntincrQty = mIntQty + Integer.valueOf(mProductDetailVO.getQtyIncrement());
					mIntQty = Integer.valueOf(mEditTextTotalQty.getText().toString().trim());

					//Increment quantiy check
					mIntTotalQtyIncrmnt = Integer.valueOf(mProductDetailVO.getQtyIncrement());
					Utility.debugger("jvs current qty in plus......." + mIntQty);
					Utility.debugger("jvs minimum qty in plus......." + mProductDetailVO.getMinimumQty());
					Utility.debugger("jvs maximum qty in plus....." + mIntMaxQty);
					Utility.debugger("jvs increment qty in plus....." + mIntTotalQtyIncrmnt);
					Utility.debugger("jvs cur incr qty in plus....." + mIntincrQty);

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

					if (intEditQty < mIntMinQty) {
						intEditQty = mIntMinQty;
					}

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
				return false;

			}
		});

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
				editTextInput.requestFocus();
			}
		});

		//Email Price Drop
		mTextViewSubmitPriceDrop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//Get email
				mStringPriceDropEmail = mEditTextPriceDrop.getText().toString().trim();
				if (!validateEmail(mEditTextPriceDrop)) {
					mCommonHelper.hideKeyboard(mainActivity);
					Snackbar.with(mainActivity).text(mGetLanguage.getEnteremail()).show(mainActivity);
					return;
				}

				mCommonHelper.hideKeyboard(mainActivity);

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

}
