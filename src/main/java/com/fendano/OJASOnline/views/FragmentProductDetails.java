package com.fendano.OJASOnline.views;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.adapter.Horizontal_Share_Image_Adapter;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.RelatedProductDetailService;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.TransparentProgressDialog;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.comman.utils.ui.CenterLockHorizontalScrollview;
import com.fendano.OJASOnline.comman.utils.ui.HorizontalListAdapter;
import com.fendano.OJASOnline.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddCartMuTiVarient;
import com.fendano.OJASOnline.vos.AttributeVO;
import com.fendano.OJASOnline.vos.CustomOptionVO;
import com.fendano.OJASOnline.vos.OptionVO;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.ShareImageVO;
import com.fendano.OJASOnline.vos.SubAttributeVO;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;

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

	public int mIntQty = 1;
	public int mIntAvailableQty = 1;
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
	public HashMap<CustomOptionVO, ArrayList<OptionVO>> optionHashMap = new HashMap<>(0);
	public ArrayList<AttributeVO> attributeVOs = new ArrayList<>(0);
	public ArrayList<PackageVO> packageVOS = new ArrayList<>();
	public PackageVO tempPackageVO;
	
	DecimalFormat decimalFormat;
	public ImageView[] dots;
	public int dotsCount;
	ArrayList<ProductVO> productList;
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

	static String firstCustomOptionId = "";
	static String secondCustomOptionId = "";

	static JSONArray customOptionArray;

	static boolean customOptionDisabled;

	static String firstAttributeValue = "";
	static String secondAttributeValue = "";

	public double totalPrice = 0.0;
	public double selectedPrice = 0.0;
	public double discountPrice = 0.0;
	public double discountTotalPrice = 0.0;

	ArrayList<Integer> firstOptionPrices = new ArrayList<>();
	ArrayList<Integer> secondOptionPrices = new ArrayList<>();

	AddCartMuTiVarient addCartMultiVariant;

	public Horizontal_Share_Image_Adapter horizontal_Adapter;
	ArrayList<ShareImageVO> shareImageList;

	ArrayList<StoreCategoryVO> storeCategoryList;
	private GetLanguageData.GetLanguage mGetLanguage;
	ArrayList<ProductDetailVO> productDetailList;


	/**
	 * Default constructor of the FragmentProductDetails
	 */
	public FragmentProductDetails() {
		new ArrayList<>();
		addCartMultiVariant = new AddCartMuTiVarient();
		isCartUpdated = false;
		isPriceUpdated = false;
	}


	/**
	 * Collects the URIs of the images selected in the share adapter
	 */
	private ArrayList<Uri> AllImageList()
	{
		ArrayList<Uri> myList = new ArrayList<>();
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
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {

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


}
