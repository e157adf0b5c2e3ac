package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.adapter.Horizontal_Adapter;
import com.fendano.OJASOnline.adapter.RecyclerItemClickListener;
import com.fendano.OJASOnline.adapter.Sub_HorizontalAdapter;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.services.webservice.FetchIntelligentSearchResult;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.ProductDetailServiceNew;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CircularProgressBar;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.SingleCatlogProductAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.CategoryModelProductVO;
import com.fendano.OJASOnline.vos.FilterSubTypeVO;
import com.fendano.OJASOnline.vos.FilterTypeVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.SearchParamVO;
import com.fendano.OJASOnline.vos.SearchVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.SortTypeVO;
import com.fendano.OJASOnline.vos.SubCategoryModelVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product listing screen that doubles as the search-results screen; every load path funnels
 * through GetProductList and a loader callback on the UI thread.
 */
@SuppressLint("DefaultLocale") 
public class FragmentProductListing extends NonCartFragment implements BundleInterface {

	/**
	 * Sent as the page id of each product request and used as the first part of its response id.
	 */
	public static final String FRAGMENT_ID = "22";
	public View fragmentView = null;
	/**
	 * Backing list shared by both the list adapter and the grid adapter; it is cleared and
	 * refilled in place, so adapters built on it see pages appended later by loadDataNew.
	 */
	public ArrayList<ProductDetailVO> arrayListProductDetails;
	/**
	 * The price strings are what the request sends; an empty string means no bound is sent.
	 */
	public String mStringCategoryId = "", mStringMinPrice = "",mStringMaxPrice = "", mStringTotalProduct = "";

	public LinearLayout mLinearLayoutFilter,mLinearLayoutType, mLinearLayoutProducts, mLinearLayoutFilterTab;
	public  RelativeLayout mRelativeEdittext;
	public LinearLayout mLinearLayoutSort;
	ViewFlipper productViewFlipper;
	public ListView mListView,mListViewSuggestion,mListViewSort,mListViewIntelligent;
	public GridView mGridView;
	public TextView  mTextViewNoData,mTextViewSort, mTextViewFilter, mTextViewTotalProducts;
	AutoCompleteTextView searchEditText;
	public ImageView mImageViewType, mImageViewClear;
	View sortDivider;
	public View mViewFooterView;
	Dialog sortDialog;
	CircularProgressBar progressBar,footerProgressBar;
	public MyBaseAdapter mBaseAdapter;
	public IntelligentSearchBaseAdapter mIntelligentSearchBaseAdapter;

	public ArrayList<SortTypeVO> sortTypeVOArrayList;
	Bundle arguments;
	public String mStringSearch = "";
	public String mStringCurrencySymbol = "";
	public MyBaseAdapterSort myBaseAdapterSort;
	/**
	 * isListShowing is true while the ListView is visible and is flipped by showListGrid;
	 * isForSearchHide is only read from the arguments and logged.
	 */
	boolean isListShowing, isForSearchHide;
	public MainActivity mainActivity;
	public String mStringType = "", mStringViewType = "";
	SingleCatlogProductAdapter listProductAdapter, gridProductAdapter;
	public GetLanguageData.GetLanguage mGetLanguage;
	public PostParseGet mPostParseGet;
	public DBService mDbService;
	DBService cachedDbService;
	public SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesViewType,mSharedPreferencesGroupID,mPreferencesNotification,mPreferencesWishlistPrice;
	public String mStringGroupID = "";
	public String mStringSupplierId = "";
	public String mStringSortType = "";
	/**
	 * Last page count reported by the server; the scroll listeners stop loading once mIntPageCount
	 * passes it.
	 */
	public int mIntTotalPages = 1;
	/**
	 * Number of the next page to request. It starts at 1 and each successful load adds 1, so with
	 * a page count of 3 it goes 2 after the first page, 3 after the second and 4 after the third,
	 * at which point 4 > 3 and scrolling loads nothing more.
	 */
	public int mIntPageCount = 1;
	CommonHelper commonHelper;
	boolean fromSearch = false;
	public GetLoginData mGetLoginData;
	public ProductDetailServiceNew mProductDetailService;
	public ArrayList<GetOrderData.ProductList> mProductLists;
	/**
	 * Written by whichever background task ran last (GetProductList or GetIntelligentProduct) and
	 * read by the matching loader callback, which casts its data to the type that task returns.
	 */
	public ServerResponseVO mServerResponseVO;
	ResponseVO responseVO;
	static int createCount = 0;
	/**
	 * Saved search entries read from the local database for the suggestion list.
	 */
	public ArrayList<SearchParamVO> stringArrayList;
	/**
	 * Preference value that decides whether sorting is shown and whether price bounds go to the
	 * filter screen; it defaults to a single space when absent, which matches none of the tested
	 * values.
	 */
	String wishlistPrice = "";

	/**
	 * minPrice and maxPrice hold the range from the last full load; the Final copies are what the
	 * filter screen receives and what GetProductList falls back on when the price strings are
	 * empty.
	 */
	double minPrice = 0, maxPrice = 0 , minPriceFinal = 0 , maxPriceFinal = 0;
	/**
	 * Last page result; loadSecondData stores the chosen filter price bounds on it for
	 * GetProductList to read.
	 */
	SearchVO searchResult;
	/**
	 * Filter state shared by reference with FragmentFilterCategory; it stays null until a load
	 * succeeds or a category is tapped.
	 */
	public FilterObject filterObject;

	private LinearLayout lnr_HorizontalMainCategory,lnr_HorizontalSubCategory;

	private RecyclerView MainCategory_Recycle,ChildCategory_Recycle;
	private Horizontal_Adapter mAdapter;
	private Sub_HorizontalAdapter mSecAdapter;

	/**
	 * Active top-level categories parsed from the cached category JSON, in server order; indexes
	 * match the positions of the main strip.
	 */
	private List<CategoryModelProductVO> lst_CategoryModel = new ArrayList<>();
	/**
	 * Children of the tapped main category; indexes match the positions of the child strip.
	 */
	private List<SubCategoryModelVO> lst_SubCategoryData = new ArrayList<>();

	/**
	 * When true the horizontal category strip is kept hidden after each load.
	 */
	private boolean bln_IsFromSearchPage = false;

	private SharedPreferences mCategoryResponse;
	private String AllCategoryData;
	/**
	 * When true, loadSecondData replaces the sort options and the FilterObject with the ones in
	 * the response; when false it keeps the user's current sort and filter selections.
	 */
	private boolean bln_FilterSelection = true;


	/**
	 * Expects an object whose data.details member is the category array; a JSONException is
	 * printed and no category is added.
	 */
	private void CategoryJSONDataHandle(String CategoryResponse) {
		try {
			JSONObject jsonObject = new JSONObject(CategoryResponse);
			JSONObject mDataObj = jsonObject.getJSONObject("data");
			JSONArray mDetailsArray = mDataObj.getJSONArray("details");
			Category_SubCategoryData(mDetailsArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Appends one CategoryModelProductVO per entry whose is_active equals "1" (case-insensitive),
	 * with its active children. Each field is read in its own try, so a missing name or level
	 * leaves that field unset but keeps the entry. The list is not cleared here; the caller does
	 * that.
	 */
	private void Category_SubCategoryData(JSONArray Data_Array) {
		try {

			for (int i = 0; i < Data_Array.length(); i++) {
				JSONObject jsonObject = Data_Array.getJSONObject(i);

				CategoryModelProductVO mainCategoryModelVO = new CategoryModelProductVO();

				// A missing is_active key throws into the outer catch, which ends the whole loop;
				// categories added before it remain.
				if (Data_Array.getJSONObject(i).getString("is_active").equalsIgnoreCase("1")) {

					try {
						mainCategoryModelVO.setStr_CategoryID(Data_Array.getJSONObject(i).getString("category_id"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						mainCategoryModelVO.setStr_IsActive(Data_Array.getJSONObject(i).getString("is_active"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						mainCategoryModelVO.setStr_CategoryName(Data_Array.getJSONObject(i).getString("name"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						mainCategoryModelVO.setStr_Level(Data_Array.getJSONObject(i).getString("level"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// type is optional and only set when the key exists.
						if (Data_Array.getJSONObject(i).has("type"))
							mainCategoryModelVO.setStr_Type(Data_Array.getJSONObject(i).getString("type"));
					} catch (Exception e) {
						e.printStackTrace();
					}

					// A missing children array also ends the loop through the outer catch, so a
					// category without this key and every category after it are dropped.
					JSONArray sub_category_json = jsonObject.getJSONArray("children");
					ArrayList<SubCategoryModelVO> lst_SubCategory = new ArrayList<>();

					for (int j = 0; j < sub_category_json.length(); j++) {
						SubCategoryModelVO subCategoryModelVO = new SubCategoryModelVO();
						// Inactive children are skipped, so a category may end up with an empty
						// child list.
						if (sub_category_json.getJSONObject(j).getString("is_active").equalsIgnoreCase("1")) {
							try {
								subCategoryModelVO.setStr_SubCategoryName(sub_category_json.getJSONObject(j).getString("name"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								subCategoryModelVO.setStr_SubCategoryID(sub_category_json.getJSONObject(j).getString("category_id"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								subCategoryModelVO.setStr_SubIsActive(sub_category_json.getJSONObject(j).getString("is_active"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							try {
								subCategoryModelVO.setStr_SubLevel(sub_category_json.getJSONObject(j).getString("level"));
							} catch (Exception e) {
								e.printStackTrace();
							}
							lst_SubCategory.add(subCategoryModelVO);
						}
					}
					mainCategoryModelVO.setSubCategory(lst_SubCategory);
					lst_CategoryModel.add(mainCategoryModelVO);
				}
			}
		} catch (Exception e) {
			// Any parse failure is only logged; the list keeps what was added so far.
			Log.v("log_tag", "Error " + e.getMessage());

		}
	}

	/**
	 * Builds the horizontal category strip from the category JSON cached in preferences and wires
	 * both strips. Tapping a main category either reveals its children in the second strip or
	 * loads its products at once; tapping a child loads that child's products.
	 */
	private void Category_SubCategoryData() {

		mCategoryResponse = getActivity().getSharedPreferences("SHARED_PREFRENCE_CATEGORY", Context.MODE_PRIVATE);
		AllCategoryData = mCategoryResponse.getString("Category", "");
		// Cleared first because this runs on each onCreateView and the parser only appends.
		lst_CategoryModel.clear();
		CategoryJSONDataHandle(AllCategoryData);

		// With no active categories no adapter is set, but the touch listeners below are still
		// attached.
		if (lst_CategoryModel.size() > 0) {
			mAdapter = new Horizontal_Adapter(getActivity(), lst_CategoryModel);
			LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
			horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
			MainCategory_Recycle.setLayoutManager(horizontalLayoutManagaer);
			MainCategory_Recycle.setItemAnimator(new DefaultItemAnimator());
			MainCategory_Recycle.setAdapter(mAdapter);
		}

		// Position comes from the touched row and indexes lst_CategoryModel, the same list given
		// to mAdapter.
		MainCategory_Recycle.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), MainCategory_Recycle, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, final int position) {
				CategoryModelProductVO objclick = lst_CategoryModel.get(position);
				mAdapter.setSelectedIndex(position);
				// A fresh list per tap, so the child strip shows only the tapped category's
				// children.
				lst_SubCategoryData = new ArrayList<>();
				if (objclick.getSubCategory().size() > 0) {
					// With the flag on, a parent that has children loads nothing itself; products
					// load only when a child is tapped. With the flag off, or when the parent has
					// no children, the parent id is loaded immediately.
					if (Tags.SUB_Category_Needed_OnProductListingPage) {
						// Copies each child field by field into a new VO rather than sharing the
						// parsed objects.
						for (int i = 0; i < objclick.getSubCategory().size(); i++) {
							SubCategoryModelVO subCategoryModelVO = new SubCategoryModelVO();

							subCategoryModelVO.setStr_SubType(objclick.getSubCategory().get(i).getStr_SubType());
							subCategoryModelVO.setStr_SubLevel(objclick.getSubCategory().get(i).getStr_SubLevel());
							subCategoryModelVO.setStr_SubIsActive(objclick.getSubCategory().get(i).getStr_SubIsActive());
							subCategoryModelVO.setStr_SubCategoryName(objclick.getSubCategory().get(i).getStr_SubCategoryName());
							subCategoryModelVO.setStr_SubCategoryID(objclick.getSubCategory().get(i).getStr_SubCategoryID());

							lst_SubCategoryData.add(subCategoryModelVO);
						}
					} else {
						Log.v("log_tag", "Subcategory " + objclick.getStr_CategoryID());
						ClickOnCategorySubCategory(objclick.getStr_CategoryID());
					}
				} else {
					Log.v("log_tag", "Value is 0");
					ClickOnCategorySubCategory(objclick.getStr_CategoryID());
				}

				// The child strip is shown only when children were copied; every other path hides
				// it.
				if (lst_SubCategoryData.size() > 0) {

					mSecAdapter = new Sub_HorizontalAdapter(getActivity(), lst_SubCategoryData);

					lnr_HorizontalSubCategory.setVisibility(View.VISIBLE);
					ChildCategory_Recycle.setVisibility(View.VISIBLE);

					LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity());
					horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
					ChildCategory_Recycle.setLayoutManager(horizontalLayoutManagaer);
					ChildCategory_Recycle.setItemAnimator(new DefaultItemAnimator());
					ChildCategory_Recycle.setAdapter(mSecAdapter);
				} else {
					ChildCategory_Recycle.setVisibility(View.GONE);
					lnr_HorizontalSubCategory.setVisibility(View.GONE);
				}
			}

			@Override
			public void onLongItemClick(View view, int position) {

			}
		}));

		ChildCategory_Recycle.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), ChildCategory_Recycle, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Position indexes lst_SubCategoryData, which is the list passed to the current
				// mSecAdapter.
				SubCategoryModelVO objclick = lst_SubCategoryData.get(position);

				Log.v("log_tag", "Category " + objclick.getStr_SubCategoryID());

				mSecAdapter.setSelectedIndex(position);
				Log.v("log_tag", "SubCategory ID " + objclick.getStr_SubCategoryID());

				ClickOnCategorySubCategory(objclick.getStr_SubCategoryID());
			}

			@Override
			public void onLongItemClick(View view, int position) {

			}
		}));
	}
	/**
	 * Switches the listing to another category: clears both the static and the local price bounds,
	 * restarts at page 1 and installs an empty FilterObject so no earlier filter is sent.
	 * bln_FilterSelection is set so the new response supplies fresh sort and filter options.
	 * mStringSearch and mStringSortType are left as they are and still go into the request.
	 */
	private void ClickOnCategorySubCategory(String mCategory_Id) {
		Tags.FILTER_MIN_PRICE = "";
		Tags.FILTER_MAX_PRICE = "";
		mStringMinPrice = "";
		mStringMaxPrice = "";
		minPrice = 0;
		maxPrice = 0;
		minPriceFinal = 0;
		maxPriceFinal = 0;

		mIntPageCount = 1;
		mStringCategoryId = mCategory_Id;
		bln_FilterSelection = true;
		filterObject = new FilterObject();
		loadSecondData();
	}

	/**
	 * After the inherited doWork, runs the same refresh that onResume runs.
	 */
	@Override
	public void doWork() {
		super.doWork();
		Utility.debugger("jvs isForSearchHide.." + isForSearchHide);

		onResumeData();
	}
	/**
	 * Opens the filter screen for the current category, handing it the same FilterObject instance
	 * so selections made there are visible here in onResumeData, plus the price range to offer.
	 */
	public void enterFilterPage() {
		FragmentFilterCategory fragmentFilterCategory = new FragmentFilterCategory();
		Bundle bundle = new Bundle();
		bundle.putString("filter_category_id", mStringCategoryId);
		fragmentFilterCategory.setArguments(bundle);
		// Reset is cleared before opening, so returning without pressing reset is not treated as a
		// reset.
		if (filterObject != null) {
			filterObject.setIsResetApplied(false);
		}
		fragmentFilterCategory.setFilterObject(filterObject);

		// Net effect of the two checks: both bounds are 0 when wishlistPrice is "0" or "2", or "3"
		// with a user whose is_active is "2"; otherwise the range from the last full load is sent.
		// For example, "1" with a loaded range of 50 to 900 passes 50.0 and 900.0.
		if (wishlistPrice.equalsIgnoreCase("3")) {
			if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")){
				minPriceFinal = 0;
				maxPriceFinal = 0;
				bundle.putDouble(getString(R.string.demo_min_label), minPriceFinal);
				bundle.putDouble(getString(R.string.demo_max_label), maxPriceFinal);
			}
			else{
				bundle.putDouble(getString(R.string.demo_min_label), minPriceFinal);
				bundle.putDouble(getString(R.string.demo_max_label), maxPriceFinal);
			}
		}
		// This second check runs after the first one; its else branch writes the current Final
		// values again, which for "3" are already 0 or the loaded range.
		if (wishlistPrice.equalsIgnoreCase("2") || wishlistPrice.equalsIgnoreCase("0")) {
			minPriceFinal = 0;
			maxPriceFinal = 0;
			bundle.putDouble(getString(R.string.demo_min_label), minPriceFinal);
			bundle.putDouble(getString(R.string.demo_max_label), maxPriceFinal);
		}
		else {
			bundle.putDouble(getString(R.string.demo_min_label), minPriceFinal);
			bundle.putDouble(getString(R.string.demo_max_label), maxPriceFinal);
		}
        Utility.debugger("jvs pass from new design mDoubleMinFinal..." + minPriceFinal);
        Utility.debugger("jvs pass from new design mADoubleMaxFinal..." + maxPriceFinal);
        // The already-chosen bounds are passed only when the filter screen stored them earlier;
        // loadData and category taps clear them to empty strings.
        if (!Tags.FILTER_MIN_PRICE.equalsIgnoreCase(""))
            bundle.putDouble(getString(R.string.demo_filtered_min_label), Double.parseDouble(Tags.FILTER_MIN_PRICE));
        if (!Tags.FILTER_MAX_PRICE.equalsIgnoreCase(""))
            bundle.putDouble(getString(R.string.demo_filtered_max_label), Double.parseDouble(Tags.FILTER_MAX_PRICE));
		mainActivity.addFragment(fragmentFilterCategory, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentFilterCategory.class.getName());
	}

	/**
	 * Shows the sort options from the last response in a dialog built on the country-picker layout
	 * with its search box hidden. With no options a toast appears and the dialog is not shown;
	 * choosing a row is handled by MyBaseAdapterSort.
	 */
	public void DialogSortBy() {
		sortDialog = new Dialog(mainActivity);
		sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		sortDialog.setContentView(R.layout.dialog_country);
		sortDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final EditText inputSearch = (EditText) sortDialog.findViewById(R.id.dialog_country_autocomplettext);
		inputSearch.setVisibility(View.GONE);
		TextView title = ( TextView) sortDialog.findViewById(R.id.dialog_country_title);
		title.setText(mGetLanguage.getSortby());
		mListViewSort = (ListView) sortDialog.findViewById(R.id.dialog_country_listview);
		Utility.debugger("jvs sorting size...." + sortTypeVOArrayList.size());
		if (sortTypeVOArrayList != null && sortTypeVOArrayList.size() > 0) {
			myBaseAdapterSort = new MyBaseAdapterSort(mainActivity, R.layout.row_title_image, sortTypeVOArrayList);
			mListViewSort.setAdapter(myBaseAdapterSort);
			sortDialog.show();
		} else {
            Toast.makeText(mainActivity, "No data", Toast.LENGTH_SHORT).show();
        }
	}


	/**
	 * Creates the helpers and copies the launch arguments into fields. A null search word becomes
	 * an empty string and a missing or empty cattype falls back to Tags.listingTypeCategory, so
	 * both are safe to concatenate later; the category id keeps whatever the arguments hold,
	 * including null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		commonHelper = new CommonHelper();
		mGetLoginData = new GetLoginData();
		mDbService = new DBService();

		FragmentSearchScreen fragmentSearchScreen = new FragmentSearchScreen();
		searchResult = new SearchVO();
		mProductDetailService = new ProductDetailServiceNew();
		mProductLists = new ArrayList<>();
		arrayListProductDetails = new ArrayList<>();
		sortTypeVOArrayList = new ArrayList<>();

		mServerResponseVO = new ServerResponseVO();

		arguments = getArguments();
		// Placeholder only; onCreateView replaces it with the stored language strings before any
		// label is set.
		mGetLanguage = new GetLanguageData.GetLanguage();

		if (arguments != null) {
			mStringCategoryId = arguments.getString(Tags.CATEGORY_KEY);
			mStringSearch = arguments.getString(Tags.CATEGORY_SEARCH_WORD);
			isForSearchHide = arguments.getBoolean(Tags.isForSearchHide);
			mStringType = arguments.getString("cattype");
			bln_IsFromSearchPage = arguments.getBoolean(Tags.isProductListingPageCategory);
			fromSearch = arguments.getBoolean("FROM_SEARCH");
			Utility.debugger("jvs get mStringSearch ......" + mStringSearch);
			Utility.debugger("jvs get category......" + mStringCategoryId);
			Utility.debugger("jvs mStringType..." + mStringType);
			if (mStringSearch == null) {
				mStringSearch = "";
			}
			if (mStringType == null || mStringType.equalsIgnoreCase("")) {
				mStringType = Tags.listingTypeCategory;
			}
			Utility.debugger("jvs mStringType >>..." + mStringType);
		}
	}

	/**
	 * Binds the views, applies stored preferences (supplier, view type, group, wishlist price,
	 * currency) to the layout, attaches the search and toolbar listeners, and starts the first
	 * load. The fromSearch argument decides between showing saved searches and loading products.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_product_list_new, container, false);

		// Loaded first because the hint and labels below read from it.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

		progressBar = (CircularProgressBar) fragmentView.findViewById(R.id.pgbProductList);
		footerProgressBar = (CircularProgressBar) fragmentView.findViewById(R.id.fragment_product_list_footer_progressbar);

		LayoutInflater layoutInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mViewFooterView = layoutInflater.inflate(R.layout.footer_progressdialog, null, false);
		mGridView = (GridView) fragmentView.findViewById(R.id.fragment_product_list_gridview);

		MainCategory_Recycle = (RecyclerView) fragmentView.findViewById(R.id.Main_Category_recycle);
		ChildCategory_Recycle = (RecyclerView) fragmentView.findViewById(R.id.Child_Category_recycle);

		lnr_HorizontalMainCategory = (LinearLayout) fragmentView.findViewById(R.id.hrz_Main_category);
		lnr_HorizontalSubCategory = (LinearLayout) fragmentView.findViewById(R.id.hrz_Child_category);

		mListViewSuggestion = (ListView) fragmentView.findViewById(R.id.fragment_product_list_listview_data);
		mListViewIntelligent = (ListView) fragmentView.findViewById(R.id.fragment_product_list_listview_data_intelligent);
		mListView = (ListView) fragmentView.findViewById(R.id.fragment_product_list_listview);
		mImageViewClear = (ImageView) fragmentView.findViewById(R.id.fragment_product_list_imageview_cancel);
		productViewFlipper = (ViewFlipper) fragmentView.findViewById(R.id.fragment__product_list_viewFlipper);
		searchEditText = (AutoCompleteTextView) fragmentView.findViewById(R.id.fragment_product_list_edittext_search);
		searchEditText.setHint(mGetLanguage.getSearchproducts());
		mImageViewType = (ImageView) fragmentView.findViewById(R.id.fragment_product_list_imageview_type);
		mLinearLayoutFilter = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_filter);
		mLinearLayoutFilter.setVisibility(View.GONE);
		mLinearLayoutFilterTab = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_filtertab);
		mRelativeEdittext = (RelativeLayout) fragmentView.findViewById(R.id.fragment_product_list_relative_main);
		sortDivider = fragmentView.findViewById(R.id.fragment_product_list_view_sort);
		mLinearLayoutSort = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_sort);
		mTextViewSort = (TextView) fragmentView.findViewById(R.id.fragment_product_list_textview_sort);
		mTextViewFilter = (TextView) fragmentView.findViewById(R.id.fragment_product_list_textview_filter);
		mLinearLayoutProducts = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_products);
		mLinearLayoutType = (LinearLayout) fragmentView.findViewById(R.id.fragment_product_list_linear_type);
		mTextViewTotalProducts = (TextView) fragmentView.findViewById(R.id.fragment_product_list_textview_total_products);

		mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_product_list_textview_no_data);
		mTextViewNoData.setText(mGetLanguage.getNodatafound());
		mTextViewSort.setText(mGetLanguage.getSort());
		mTextViewFilter.setText(mGetLanguage.getFilter());

		// Supplier id used for the cart and order lookups that mark each product; Tags.SUPPLIER_ID
		// is the default when none is stored.
		mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID,Tags.SUPPLIER_ID);

		mSharedPreferencesViewType = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW, Context.MODE_PRIVATE);
		// "List" selects the list view; any other value, including an empty one, selects the grid.
		mStringViewType = mSharedPreferencesViewType.getString(Tags.VIEWTYPE, "");
		Utility.debugger("jvs listing view type......" + mStringViewType);
		mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
		mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID,"");
		mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
		// Stored push-notification data is cleared on every view creation and again in
		// onResumeData.
		mPreferencesNotification.edit().clear().commit();

		mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
		wishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, " ");
		Utility.debugger("jvs listing mStringWishlistPrice...." + wishlistPrice);

		mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

		// When a symbol is stored it is HTML-unescaped into the global Tags.LABEL_DOLLAR_SIGN,
		// which other screens also read.
		mStringCurrencySymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE).getString("", "");
		Utility.debugger("jvs splash currency..." + mStringCurrencySymbol);
		if (!mStringCurrencySymbol.equalsIgnoreCase("")) {
			Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);
		}
		Utility.debugger("jvs splash currency symb..." + Tags.LABEL_DOLLAR_SIGN);

		createCount++;


		// Weights always add up to 100: without sort, products 60 + filter 25 + type 15; with
		// sort, sort 25 + products 35 + filter 25 + type 15.
		if (wishlistPrice.equalsIgnoreCase("0") || wishlistPrice.equalsIgnoreCase("2")) {
			Utility.debugger("jvs listing mStringWishlistPrice in if...." + wishlistPrice);
			mLinearLayoutSort.setVisibility(View.GONE);
			sortDivider.setVisibility(View.GONE);
			mLinearLayoutProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 60.0f));

			mLinearLayoutFilterTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0f));
			mLinearLayoutType.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15.0f));

		}
		else if (wishlistPrice.equalsIgnoreCase("3")) {
			Utility.debugger("jvs listing mStringWishlistPrice in else if...." + wishlistPrice);
			// For "3" the login data must already hold a user, as the chain is read without null
			// checks.
			if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")){
				mLinearLayoutSort.setVisibility(View.GONE);
				sortDivider.setVisibility(View.GONE);
				mLinearLayoutProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 60.0f));
				mLinearLayoutFilterTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0f));
				mLinearLayoutType.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15.0f));
			}
			else {
				Utility.debugger("jvs listing mStringWishlistPrice in else...." + wishlistPrice);
				mLinearLayoutSort.setVisibility(View.VISIBLE);
				sortDivider.setVisibility(View.VISIBLE);
				mLinearLayoutSort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0f));
				mLinearLayoutProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 35.0f));
				mLinearLayoutFilterTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0f));
				mLinearLayoutType.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15.0f));
			}
		}
		else {
			Utility.debugger("jvs listing mStringWishlistPrice in else else...." + wishlistPrice);
			mLinearLayoutSort.setVisibility(View.VISIBLE);
			sortDivider.setVisibility(View.VISIBLE);
			mLinearLayoutSort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0f));
			mLinearLayoutProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 35.0f));
			mLinearLayoutFilterTab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0f));
			mLinearLayoutType.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15.0f));
		}

		// isListShowing is set to match the visible view so the first tap of the type icon
		// switches to the other one.
		if (mStringViewType == null || mStringViewType.equalsIgnoreCase("")) {
			mListView.setVisibility(View.GONE);
			mGridView.setVisibility(View.VISIBLE);
			mImageViewType.setImageResource(R.drawable.ic_type_list);
			isListShowing = false;
		} else  if(mStringViewType.equalsIgnoreCase("List")){
			isListShowing = true;
			mListView.setVisibility(View.VISIBLE);
			mGridView.setVisibility(View.GONE);
			mImageViewType.setImageResource(R.drawable.ic_type_grid);
		}else {
			isListShowing = false;
			mListView.setVisibility(View.GONE);
			mGridView.setVisibility(View.VISIBLE);
			mImageViewType.setImageResource(R.drawable.ic_type_list);
		}

		productViewFlipper.setInAnimation(mainActivity, android.R.anim.fade_in);
		productViewFlipper.setOutAnimation(mainActivity, android.R.anim.fade_out);
		InputMethodManager imm =	(InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);

		// Clearing returns to suggestion mode: empty search, results and filter bar hidden, saved
		// searches reloaded from the database.
		mImageViewClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchEditText.setText("");
				mStringSearch = "";
				mListViewSuggestion.setVisibility(View.VISIBLE);
				mListViewIntelligent.setVisibility(View.GONE);
				productViewFlipper.setVisibility(View.GONE);
				mLinearLayoutFilter.setVisibility(View.GONE);
				mTextViewNoData.setVisibility(View.GONE);
				new GetSearchItemFromDB().execute();
			}
		});

		// Keeps the clear icon in step with the text and mirrors the trimmed text into
		// mStringSearch. From three characters on every change restarts the intelligent search,
		// for example typing "sho" fires a request while "sh" only shows the saved list. Any
		// setText elsewhere on this field runs these callbacks too.
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (s.length() == 0) {
					mImageViewClear.setVisibility(View.GONE);

				} else {
					mImageViewClear.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() == 0) {
					mImageViewClear.setVisibility(View.GONE);

				} else {
					mImageViewClear.setVisibility(View.VISIBLE);
				}
				mStringSearch = s.toString().trim();
				if (s.length() >= 3) {
					loadIntelligentData();
				} else {
					mListViewSuggestion.setVisibility(View.VISIBLE);
					mListViewIntelligent.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Any touch on the field switches back to saved searches; returning false lets the field
		// still take focus and place the cursor.
		searchEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				mListViewSuggestion.setVisibility(View.VISIBLE);
				mListViewIntelligent.setVisibility(View.GONE);
				productViewFlipper.setVisibility(View.GONE);
				mLinearLayoutFilter.setVisibility(View.GONE);
				mTextViewNoData.setVisibility(View.GONE);
				new GetSearchItemFromDB().execute();


				return false;
			}
		});

		// Only the IME search action with non-empty text starts a new search; returning false
		// keeps the keyboard's default handling.
		searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (!mStringSearch.equalsIgnoreCase("")) {
						loadData();
					}
				}
				return false;
			}
		});

		mLinearLayoutSort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogSortBy();
			}
		});

		// The filter screen opens only once at least one product is loaded.
		mLinearLayoutFilterTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (arrayListProductDetails != null && arrayListProductDetails.size() > 0) {
					enterFilterPage();
				}
			}
		});

		mImageViewType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showListGrid();
			}
		});
		// Opened from search: show the search bar and saved searches without loading products.
		// Otherwise load the category straight away.
		if (fromSearch) {
			mRelativeEdittext.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			new GetSearchItemFromDB().execute();
		} else {
			progressBar.setVisibility(View.VISIBLE);
			mRelativeEdittext.setVisibility(View.GONE);
			loadData();
		}


		ClickGuard.guard(mImageViewType);
		ClickGuard.guard(mLinearLayoutFilterTab);
		ClickGuard.guard(mLinearLayoutSort);


		// The category strip is built only when the global flag is on.
		if (Tags.CategoryNeeded_OnProductListingPage)
			Category_SubCategoryData();

		return fragmentView;
	}


	/**
	 * Fetches product-name suggestions for mStringSearch on loader id 0, the same id the product
	 * loads use, so starting one replaces a pending other. A status of "1" with a non-empty list
	 * shows the suggestion list; any other status shows the saved searches again.
	 */
	public void loadIntelligentData() {
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
				return new LoaderTaskWithoutProgressDialog<TaskExecutor>(
						mainActivity,
						new GetIntelligentProduct(mainActivity, null));
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
				if (isAdded()) {

					// The loader is destroyed after delivery so its result is not delivered again
					// when the fragment is restarted.
					getLoaderManager().destroyLoader(0);
					// The network and server error flags on mPostParseGet are checked before the
					// response is looked at.
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getCheckinternet()).show(
								mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getNotabletocommunicatewithserver()).show(
								mainActivity);
					} else {
						if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
							Utility.debugger("jvs status..."+mServerResponseVO.getStatus());
							if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
								if (mServerResponseVO.getData() != null) {
									mImageViewClear.setVisibility(View.VISIBLE);
									mTextViewNoData.setVisibility(View.GONE);
									// The old list is cleared and then replaced by the list from
									// the response.
									mProductLists
									.clear();

									mProductLists = (ArrayList<GetOrderData.ProductList>) mServerResponseVO
											.getData();
									// An empty suggestion list leaves the views as they were.
									if (mProductLists != null
											&& mProductLists.size() > 0) {
										mListViewIntelligent.setVisibility(View.VISIBLE);
										mIntelligentSearchBaseAdapter = new IntelligentSearchBaseAdapter(mainActivity, R.layout.row_suggestion, mProductLists);
										mListViewIntelligent.setAdapter(mIntelligentSearchBaseAdapter);
										mListViewSuggestion.setVisibility(View.GONE);
									}

								}
							} else {
								mListViewIntelligent.setVisibility(View.GONE);
								mListViewSuggestion.setVisibility(View.VISIBLE);
							}
						}
						// The category strip is shown after a load unless the screen was opened
						// from the search page.
						if (Tags.CategoryNeeded_OnProductListingPage) {
							if (bln_IsFromSearchPage)
								lnr_HorizontalMainCategory.setVisibility(View.GONE);
							else

								lnr_HorizontalMainCategory.setVisibility(View.VISIBLE);
						}
						progressBar.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}
		});
	}


	/**
	 * Starts a brand-new search or category load at page 1. All price bounds are cleared first, so
	 * the request carries no price range and the response's range becomes the new default. The
	 * callback replaces the product list, sort options and FilterObject, and rebuilds both
	 * adapters.
	 */
	public void loadData() {
		InputMethodManager imm =	(InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0); 


		Tags.FILTER_MIN_PRICE = "";
		Tags.FILTER_MAX_PRICE = "";
		mStringMinPrice = "";
		mStringMaxPrice = "";
		minPrice = 0;
		maxPrice = 0;
		minPriceFinal = 0;
		maxPriceFinal = 0;
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
				// Page is reset inside onCreateLoader, before the task that reads it is built.
				mIntPageCount = 1;
				// From search the task runs through LoaderTask; otherwise through
				// LoaderTaskWithoutProgressDialog.
				if(fromSearch) {
					return new LoaderTask<TaskExecutor>(
							mainActivity,
							new GetProductList(mainActivity, null));
				}
				else {
					return new LoaderTaskWithoutProgressDialog<TaskExecutor>(
							mainActivity,
							new GetProductList(mainActivity, null));
				}
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
				if (isAdded()) {

					getLoaderManager().destroyLoader(0);
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getCheckinternet()).show(
								mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getNotabletocommunicatewithserver()).show(
								mainActivity);
					} else {
						if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
							if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
								if (mServerResponseVO.getData() != null) {
									mImageViewClear.setVisibility(View.VISIBLE);
									mListViewSuggestion.setVisibility(View.GONE);
									mListViewIntelligent.setVisibility(View.GONE);

									// Page count and total count come back as values that are
									// parsed as integers here.
									mIntTotalPages = Integer.parseInt(((SearchVO) mServerResponseVO.getData()).getPageCount());
									Utility.debugger("jvs mIntTotalPages load......" + mIntTotalPages);
									// A total of exactly 1 picks the singular label, anything else
									// the plural, for example "1 Product" but "25 Products".
									if (Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) == 1) {
										mStringTotalProduct = mGetLanguage.getProduct();
									} else {
										mStringTotalProduct = mGetLanguage.getProducts();
									}
									mTextViewNoData.setVisibility(View.GONE);
									productViewFlipper.setVisibility(View.VISIBLE);
									// After page 1 arrives the counter becomes 2, the page the
									// scroll listeners will ask for next.
									mIntPageCount += 1;
									searchResult = (SearchVO) mServerResponseVO.getData();

									// Filled in place rather than reassigned, so the list identity
									// used by the adapters stays the same.
									arrayListProductDetails .clear();
									arrayListProductDetails .addAll(((SearchVO) mServerResponseVO.getData()).getProductDetailVOs());

									sortTypeVOArrayList.clear();
									sortTypeVOArrayList.addAll(((SearchVO) mServerResponseVO.getData()).getSortTypeVOS());

									// A new FilterObject drops any earlier filter; its flags start
									// false and it carries the filter types of this response when
									// there are any.
									filterObject = new FilterObject();
									if (searchResult.getFilterTypeVOs() != null && searchResult.getFilterTypeVOs().size() > 0) {

										filterObject.setFilterTypeVOs(searchResult.getFilterTypeVOs());
									}

									minPrice = searchResult.getMinPrice();
									maxPrice = searchResult.getMaxPrice();

									// These Final values become the default bounds for the filter
									// screen and for GetProductList.
									minPriceFinal = minPrice;
									maxPriceFinal = maxPrice;

									Utility.debugger("jvs mADoubleMinPrice...." + minPrice);
									Utility.debugger("jvs searchVO getMinPrice...." + searchResult.getMinPrice());
									Utility.debugger("jvs mADoubleMinPriceFinal...." +minPriceFinal );

									// Each product is marked by membership: isInOrderList when its
									// product id is among the supplier's ordered product ids,
									// isInCart when its SKU is among the cart SKUs.
									cachedDbService = new DBService();
									ArrayList<String> productId = cachedDbService
											.getAllOrderItemProductId(mainActivity,mStringSupplierId);

									ArrayList<String> cartItemId = cachedDbService
											.getAllCartProductSku(mainActivity,mStringSupplierId);

									for (int i = 0; i < arrayListProductDetails .size(); i++) {
										if (productId
												.contains(arrayListProductDetails .get(i)
														.getProductId())) {
											arrayListProductDetails .get(i)
											.setIsInOrderList(true);
										} else {
											arrayListProductDetails .get(i)
											.setIsInOrderList(false);
										}
										if (cartItemId
												.contains(arrayListProductDetails .get(i)
														.getSku())) {
											arrayListProductDetails .get(i)
											.setIsInCart(true);
										} else {
											arrayListProductDetails .get(i)
											.setIsInCart(false);
										}
									}

									// Both adapters wrap the same list; the last argument is false
									// for list rows and true for grid rows.
									listProductAdapter = new SingleCatlogProductAdapter(
											mainActivity,
											arrayListProductDetails ,
											R.layout.row_catlog_test,
											false);
									mListView.setAdapter(listProductAdapter);

									gridProductAdapter = new SingleCatlogProductAdapter(
											mainActivity,
											arrayListProductDetails ,
											R.layout.row_product_grid_new_test,
											true);
									mGridView.setAdapter(gridProductAdapter);

									// With a single page no listener is set here, and any listener
									// left from an earlier result finds the counter above the page
									// count and loads nothing.
									if (mIntTotalPages > 1) {
										mListView.setOnScrollListener(onScrollListener());
										mGridView.setOnScrollListener(onScrollListenerGrid());
									}

									mLinearLayoutFilter.setVisibility(View.VISIBLE);
									mTextViewTotalProducts
									.setText(""
											+ Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO .getData())
													.getTotalCount())) + " " + mStringTotalProduct);

								}
							} else {
								// A non-"1" status shows the server's message both in the empty
								// view and as a snackbar.
								mLinearLayoutFilter.setVisibility(View.VISIBLE);
								mTextViewNoData.setVisibility(View.VISIBLE);
								productViewFlipper.setVisibility(View.GONE);
								mListViewSuggestion.setVisibility(View.GONE);
								mListViewIntelligent.setVisibility(View.GONE);
								mTextViewTotalProducts.setText("");
								mTextViewNoData.setText(mServerResponseVO.getMsg());
								Snackbar.with(mainActivity)
										.text(mServerResponseVO.getMsg()).show(
										mainActivity);
							}
						} else {
							// A missing response or status is treated as no data.
							mLinearLayoutFilter.setVisibility(View.VISIBLE);
							mTextViewNoData.setVisibility(View.VISIBLE);
							productViewFlipper.setVisibility(View.GONE);
							mListViewSuggestion.setVisibility(View.GONE);
							mListViewIntelligent.setVisibility(View.GONE);
							mTextViewTotalProducts.setText("");
							mTextViewNoData.setText(mGetLanguage.getNodatafound());
							Snackbar.with(mainActivity)
									.text(mGetLanguage.getNodatafound()).show(
									mainActivity);
						}

						if (Tags.CategoryNeeded_OnProductListingPage) {
							if (bln_IsFromSearchPage)
								lnr_HorizontalMainCategory.setVisibility(View.GONE);
							else
								lnr_HorizontalMainCategory.setVisibility(View.VISIBLE);
						}
						// The main progress bar is hidden only on this path; on the error paths
						// above it keeps its state.
						progressBar.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}
		});
	}


	/**
	 * Appends the next page for infinite scrolling on loader id 1. Sort options and the
	 * FilterObject are left alone, and the in-order and in-cart flags are recomputed for every
	 * product, not only the new ones.
	 */
	public void loadDataNew() {//For pagination..
		getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
				return new LoaderTaskWithoutProgressDialog<TaskExecutor>(
						mainActivity,
						new GetProductList(mainActivity, null));
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
				if (isAdded()) {

					getLoaderManager().destroyLoader(0);
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getCheckinternet()).show(
								mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getNotabletocommunicatewithserver()).show(
								mainActivity);
					} else {
						// The footer spinner shown by the scroll listener is hidden once the page
						// answers.
						footerProgressBar.setVisibility(View.GONE);
						if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
							if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
								if (mServerResponseVO.getData() != null) {

									mIntTotalPages = Integer.parseInt(((SearchVO) mServerResponseVO.getData()).getPageCount());
									Utility.debugger("jvs total page count loadDataNew...." + mIntTotalPages);
									if (Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) == 1) {
										mStringTotalProduct = mGetLanguage.getProduct();
									} else {
										mStringTotalProduct = mGetLanguage.getProducts();
									}
									mTextViewNoData.setVisibility(View.GONE);
									productViewFlipper.setVisibility(View.VISIBLE);
									mIntPageCount += 1;
									searchResult = (SearchVO) mServerResponseVO.getData();


									// Appended, not replaced; the existing adapters are only
									// notified below.
									arrayListProductDetails .addAll(((SearchVO) mServerResponseVO.getData()).getProductDetailVOs());

									cachedDbService = new DBService();
									ArrayList<String> productId = cachedDbService
											.getAllOrderItemProductId(mainActivity,mStringSupplierId);
									ArrayList<String> cartItemId = cachedDbService
											.getAllCartProductSku(mainActivity,mStringSupplierId);

									for (int i = 0; i < arrayListProductDetails .size(); i++) {
										if (productId
												.contains(arrayListProductDetails .get(i)
														.getProductId())) {
											arrayListProductDetails .get(i)
											.setIsInOrderList(true);
										} else {
											arrayListProductDetails .get(i)
											.setIsInOrderList(false);
										}
										if (cartItemId
												.contains(arrayListProductDetails .get(i)
														.getSku())) {
											arrayListProductDetails .get(i)
											.setIsInCart(true);
										} else {
											arrayListProductDetails .get(i)
											.setIsInCart(false);
										}
									}


									// Notifying both keeps the hidden view current too, since both
									// adapters read the same list.
									listProductAdapter.notifyDataSetChanged();
									gridProductAdapter.notifyDataSetChanged();

									mLinearLayoutFilter.setVisibility(View.VISIBLE);
									// Listeners are reattached only while pages remain; with 3
									// pages they are reattached after page 2 (counter 3) but not
									// after page 3 (counter 4).
									if (mIntTotalPages > 1 && mIntPageCount <= mIntTotalPages) {
										mListView.setOnScrollListener(onScrollListener());
										mGridView.setOnScrollListener(onScrollListenerGrid());
									}


									mTextViewTotalProducts
									.setText(""
											+ Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO
													.getData()).getTotalCount()))
													+ " " + mStringTotalProduct);

								}
							} else {
								// A failed page hides the flipper, so the products already loaded
								// are hidden with it.
								mLinearLayoutFilter.setVisibility(View.VISIBLE);
								mTextViewNoData.setVisibility(View.VISIBLE);
								productViewFlipper.setVisibility(View.GONE);
								mTextViewTotalProducts.setText("");
								mTextViewNoData.setText(mServerResponseVO.getMsg());
								Snackbar.with(mainActivity)
										.text(mServerResponseVO.getMsg()).show(
										mainActivity);
							}
						} else {
							mLinearLayoutFilter.setVisibility(View.VISIBLE);
							mTextViewNoData.setVisibility(View.VISIBLE);
							productViewFlipper.setVisibility(View.GONE);
							mTextViewTotalProducts.setText("");
							mTextViewNoData.setText(mGetLanguage.getNodatafound());
							Snackbar.with(mainActivity)
									.text(mGetLanguage.getNodatafound()).show(
									mainActivity);
						}

						progressBar.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}
		});
	}


	/**
	 * Reloads page 1 after a category, sort or filter change while keeping mStringSearch and the
	 * current price strings. Every caller sets mIntPageCount to 1 first, as this method does not.
	 * minPrice, maxPrice and their Final copies are not updated here, so the filter screen keeps
	 * offering the range from the last full load.
	 */
	public void loadSecondData() {
		// The footer spinner is hidden because this load replaces the list instead of appending to
		// it.
		if (footerProgressBar != null) {
			footerProgressBar.setVisibility(View.GONE);
		}
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
				return new LoaderTask<TaskExecutor>(
						mainActivity,
						new GetProductList(mainActivity, null));
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) {
				if (isAdded()) {

					getLoaderManager().destroyLoader(0);
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getCheckinternet()).show(
								mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getNotabletocommunicatewithserver()).show(
								mainActivity);
					} else {
						if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
							if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
								if (mServerResponseVO.getData() != null) {

									mIntTotalPages = Integer.parseInt(((SearchVO) mServerResponseVO.getData()).getPageCount());
									Utility.debugger("jvs mIntTotalPages load...." + mIntTotalPages);
									if (Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO.getData()).getTotalCount())) == 1) {
										mStringTotalProduct = mGetLanguage.getProduct();
									} else {
										mStringTotalProduct = mGetLanguage.getProducts();
									}
									mTextViewNoData.setVisibility(View.GONE);
									productViewFlipper.setVisibility(View.VISIBLE);
									mIntPageCount += 1;
									searchResult = (SearchVO) mServerResponseVO.getData();

									arrayListProductDetails .clear();
									arrayListProductDetails .addAll(((SearchVO) mServerResponseVO.getData()).getProductDetailVOs());
									// Set by category taps and cleared by sort and applied-filter
									// reloads, so a filtered or sorted reload keeps the current
									// selections.
									if (bln_FilterSelection) {
										sortTypeVOArrayList.clear();
										sortTypeVOArrayList.addAll(((SearchVO) mServerResponseVO.getData()).getSortTypeVOS());

										filterObject = new FilterObject();
										if (searchResult.getFilterTypeVOs() != null && searchResult.getFilterTypeVOs().size() > 0) {
											filterObject.setFilterTypeVOs(searchResult.getFilterTypeVOs());
										}
									}


									Utility.debugger("jvs load second min..." + searchResult.getMinPrice());
									Utility.debugger("jvs load second max..." + searchResult.getMaxPrice());
									Utility.debugger("jvs load second Tags.FILTER_MIN_PRICE..." + Tags.FILTER_MIN_PRICE);
									Utility.debugger("jvs load second Tags.FILTER_MAX_PRICE..." +Tags.FILTER_MAX_PRICE);

									// The chosen bounds are stored on searchResult, where
									// GetProductList's filter branch looks them up in place of
									// "0.0" price strings.
									if (!Tags.FILTER_MIN_PRICE.equalsIgnoreCase("")) {
										searchResult.setFilterMinPrice(Double.parseDouble(Tags.FILTER_MIN_PRICE));
									}
									if (!Tags.FILTER_MAX_PRICE.equalsIgnoreCase("")) {
										searchResult.setFilterMaxPrice(Double.parseDouble(Tags.FILTER_MAX_PRICE));
									}



									cachedDbService = new DBService();
									ArrayList<String> productId = cachedDbService
											.getAllOrderItemProductId(mainActivity,mStringSupplierId);

									ArrayList<String> cartItemId = cachedDbService
											.getAllCartProductSku(mainActivity,mStringSupplierId);

									for (int i = 0; i < arrayListProductDetails .size(); i++) {
										if (productId
												.contains(arrayListProductDetails .get(i)
														.getProductId())) {
											arrayListProductDetails .get(i)
											.setIsInOrderList(true);
										} else {
											arrayListProductDetails .get(i)
											.setIsInOrderList(false);
										}
										if (cartItemId
												.contains(arrayListProductDetails .get(i)
														.getSku())) {
											arrayListProductDetails .get(i)
											.setIsInCart(true);
										} else {
											arrayListProductDetails .get(i)
											.setIsInCart(false);
										}
									}

									listProductAdapter = new SingleCatlogProductAdapter(
											mainActivity,
											arrayListProductDetails ,
											R.layout.row_catlog_test,
											false);
									mListView.setAdapter(listProductAdapter);

									gridProductAdapter = new SingleCatlogProductAdapter(
											mainActivity,
											arrayListProductDetails ,
											R.layout.row_product_grid_new_test,
											true);
									mGridView.setAdapter(gridProductAdapter);

									// Same rule as in loadData: scroll paging is wired only when
									// more than one page exists.
									if (mIntTotalPages > 1) {
										mListView.setOnScrollListener(onScrollListener());
										mGridView.setOnScrollListener(onScrollListenerGrid());
									}

									mLinearLayoutFilter.setVisibility(View.VISIBLE);
									mTextViewTotalProducts
									.setText(""
											+ Integer.parseInt(String.valueOf(((SearchVO) mServerResponseVO .getData())
													.getTotalCount())) + " " + mStringTotalProduct);

								}
							} else {
								mLinearLayoutFilter.setVisibility(View.VISIBLE);
								mTextViewNoData.setVisibility(View.VISIBLE);
								productViewFlipper.setVisibility(View.GONE);
								mTextViewTotalProducts.setText("");
								mTextViewNoData.setText(mServerResponseVO.getMsg());
								Snackbar.with(mainActivity)
										.text(mServerResponseVO.getMsg()).show(
										mainActivity);
							}
						} else {
							mLinearLayoutFilter.setVisibility(View.VISIBLE);
							mTextViewNoData.setVisibility(View.VISIBLE);
							productViewFlipper.setVisibility(View.GONE);
							mTextViewTotalProducts.setText("");
							mTextViewNoData.setText(mGetLanguage.getNodatafound());
							Snackbar.with(mainActivity)
									.text(mGetLanguage.getNodatafound()).show(
									mainActivity);
						}

						progressBar.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}
		});
	}

	/**
	 * Frees helper-held memory whenever the screen leaves the foreground.
	 */
	@Override
	public void onPause() {
		super.onPause();
		Utility.debugger("jvs listing pause...");
		commonHelper.freeMemory();
	}

	/**
	 * List-view paging: when scrolling comes to rest with the last row visible and pages remain,
	 * it shows the footer spinner and asks for the next page. With 20 rows the last index is 19,
	 * so coming to rest with row 19 visible triggers loadDataNew.
	 */
	private AbsListView.OnScrollListener onScrollListener() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int currentLastIndex = mListView.getCount() - 1;
				Utility.debugger("jvs mIntPageCount onScrollListener..."
						+ mIntPageCount);
				Utility.debugger("jvs mIntTotalPages onScrollListener..."
						+ mIntTotalPages);
				// Checked only when scrolling stops, not on every scroll frame.
				if (scrollState == SCROLL_STATE_IDLE) {
					Utility.debugger("jvs onScrollListener if...");
					if (mListView.getLastVisiblePosition() >= currentLastIndex) {
						if (mIntPageCount <= mIntTotalPages) {
							Utility.debugger("jvs loadDataNew from 1.....");
							footerProgressBar.setVisibility(View.VISIBLE);
							loadDataNew();
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		};
	}

	/**
	 * Grid-view twin of the list listener; same rule, measured on the grid's own count and last
	 * visible position.
	 */
	private AbsListView.OnScrollListener onScrollListenerGrid() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int currentLastIndex = mGridView.getCount() - 1;
				Utility.debugger("jvs mGridView mIntPageCount onScrollListener....."
						+ mIntPageCount);
				Utility.debugger("jvs mGridView mIntTotalPages onScrollListener...."
						+ mIntTotalPages);
				if (scrollState == SCROLL_STATE_IDLE) {
					Utility.debugger("jvs mGridView onScrollListener if...");
					if (mGridView.getLastVisiblePosition() >= currentLastIndex) {
						if (mIntPageCount <= mIntTotalPages) {
							Utility.debugger("jvs mGridView loadDataNew from 1...");
							footerProgressBar.setVisibility(View.VISIBLE);
							loadDataNew();
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		};
	}

	/**
	 * Sort options with a radio icon for the selected one. sortTypes is the very list held in
	 * sortTypeVOArrayList, so the selection flags stay on those objects and show again the next
	 * time the dialog opens.
	 */
	public class MyBaseAdapterSort extends ArrayAdapter<SortTypeVO> {

		ArrayList<SortTypeVO> sortTypes;

		public MyBaseAdapterSort(Context context, int textViewResourceId, ArrayList<SortTypeVO> objects) {
			super(context, textViewResourceId, objects);
			sortTypes = objects;
		}

		@Override
		public int getCount() {
			return sortTypes.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// View holders are reused through the row tag, so rows are inflated only when no
			// recycled view exists.
			ViewHolderNew mViewHolderCountry= null;


			if(convertView == null){
				LayoutInflater inflater = mainActivity.getLayoutInflater();
				convertView = inflater.inflate(R.layout.row_title_image, parent, false);

				mViewHolderCountry= new ViewHolderNew();
				mViewHolderCountry.titleText= (TextView) convertView.findViewById(R.id.row_titleimage_textview_name);
				mViewHolderCountry.icon= (ImageView) convertView.findViewById(R.id.row_titleimage_textview_image);

				convertView.setTag(mViewHolderCountry);
			}
			else{
				mViewHolderCountry= (ViewHolderNew) convertView.getTag();
			}

			mViewHolderCountry.titleText.setText(sortTypes.get(position).getType_name());
			if(sortTypes.get(position).isSelected()){
				mViewHolderCountry.icon.setImageResource(R.drawable.checked_radio_button);
			}else{
				mViewHolderCountry.icon.setImageResource(R.drawable.unchecked_radio_button);
			}

			// The click listener is set on every bind so it captures the current position of a
			// recycled row.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Exactly one option ends up selected: all are cleared, then the tapped one is
					// set.
					for(int i = 0; i < sortTypes.size(); i++){
						sortTypes.get(i).setSelected(false);
					}
					sortTypes.get(position).setSelected(true);
					sortDialog.dismiss();
					// Sort changes restart at page 1 and keep the current filter, since
					// bln_FilterSelection is cleared before reloading.
					mIntPageCount = 1;
					mStringSortType = sortTypes.get(position).getType_id();

					bln_FilterSelection = false;
					loadSecondData();
				}
			});

			return convertView; 

		}
	}

	/**
	 * Refreshes both adapters, then shows whichever view is hidden and flips isListShowing. The
	 * icon is ic_type_grid while the list shows and ic_type_list while the grid shows, matching
	 * the setup in onCreateView.
	 */
	public void showListGrid() {
		if (gridProductAdapter != null)
			gridProductAdapter.notifyDataSetChanged();
		if (listProductAdapter != null)
			listProductAdapter.notifyDataSetChanged();
		if (isListShowing) {
			Utility.debugger("jvs isListShowing in list..." + isListShowing);
			mGridView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
			mImageViewType.setImageResource(R.drawable.ic_type_list);
		} else {
			Utility.debugger("jvs isListShowing in else...." + isListShowing);
			mGridView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			mImageViewType.setImageResource(R.drawable.ic_type_grid);
		}
		isListShowing = !isListShowing;
	}

	/**
	 * Background product request used by all three loaders. It picks the price strings and filter
	 * parameters from filterObject's state, stores the answer in mServerResponseVO and returns
	 * null, so callbacks read the field rather than the loader result.
	 */
	public class GetProductList extends TaskExecutor {

		protected GetProductList(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {
			try {
				InputMethodManager imm =	(InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
				// A null filterObject means nothing has loaded yet; that path sends the price
				// strings unchanged.
				if (filterObject!=null) {

					Utility.debugger("jvs in if applied......");
					Utility.debugger("jvs filterObject.isResetApplied...."+filterObject.isResetApplied());
					Utility.debugger("jvs filterObject.isFilterApplied...."+filterObject.isFilterApplied());
					// First branch: neither flag set (a plain load) or both set (filter applied
					// then reset). The second branch below covers a filter applied without reset;
					// the two conditions never both hold.
					if ((!filterObject.isFilterApplied() && !filterObject.isResetApplied()) || (filterObject.isFilterApplied()
							&& filterObject.isResetApplied())) {
						// Price strings are normalised from the Final values: a Final of 0 sends
						// no bound; otherwise "0.0" becomes empty, an empty string takes the Final
						// value, and anything else is kept. For example, Final 120.0 with "" sends
						// "120.0", while Final 120.0 with "150" sends "150".
						if (minPriceFinal == 0)
							mStringMinPrice="";
						else
						{
							if (mStringMinPrice.equalsIgnoreCase("0.0"))
								mStringMinPrice = "";
							else if (mStringMinPrice.equalsIgnoreCase(""))
								mStringMinPrice = String.valueOf(minPriceFinal);
						}

						if (maxPriceFinal == 0)
							mStringMaxPrice="";
						else
						{
							if (mStringMaxPrice.equalsIgnoreCase("0.0"))
								mStringMaxPrice = "";
							else if (mStringMaxPrice.equalsIgnoreCase(""))
								mStringMaxPrice = String.valueOf(maxPriceFinal);
						}

						Utility.debugger("jvs mStringMinPrice....."+mStringMinPrice);
						Utility.debugger("jvs mStringMaxPrice....."+mStringMaxPrice);
						Utility.debugger("jvs mADoubleMinPrice....."+minPrice);
						Utility.debugger("jvs mADoubleMaxPrice....."+maxPrice);
						Utility.debugger("jvs mADoubleMinPriceFinal....."+String.valueOf(minPriceFinal));
						Utility.debugger("jvs mADoubleMaxPriceFinal....."+String.valueOf(maxPriceFinal));

						// A literal "0.00" is sent as "0".
						if (mStringMinPrice.equalsIgnoreCase("0.00")) {
							mStringMinPrice = "0";
						}
						if (mStringMaxPrice.equalsIgnoreCase("0.00")) {
							mStringMaxPrice = "0";
						}
						JSONObject jsonObject = new JSONObject();

						responseVO = new ResponseVO();
						responseVO.setPageId(FRAGMENT_ID);

						// Request key is the supplier id followed by the category id.
						responseVO.setRequestParams(Tags.SUPPLIER_ID + mStringCategoryId);

						// Built from every request input, so two requests that differ in category,
						// search, prices, page, sort or group get different ids.
						responseVO.setResponseId(FRAGMENT_ID + Tags.SUPPLIER_ID
								+ mStringCategoryId + mStringSearch
								+ mStringMinPrice + mStringMaxPrice
								+ String.valueOf(mIntPageCount)+mStringSortType + mStringGroupID);
						Utility.debugger("jvs mStringType pass1.." + mStringType);
						// Besides the listing inputs the request carries the user id and email,
						// the device's ANDROID_ID, the device type string and the stored push id;
						// filter parameters are empty on this path.
						mServerResponseVO = mProductDetailService
								.getCategoryProduct(
										responseVO,
										mainActivity,
										AllURL.NEW_CRM1_URL
										+ Tags.GetCategoryProductSearchWebservice,
										mStringCategoryId,
										mStringSearch,
										mStringMinPrice,
										mStringMaxPrice,
										"",//filterParams
										mGetLoginData.getData().getUser()
										.getQes_app_user_id(),
										mGetLoginData.getData().getUser()
										.getApp_user_email(),
										String.valueOf(mIntPageCount),
										mStringSortType,
										mStringGroupID,
										mStringType,
										Settings.Secure.getString(
												mainActivity.getContentResolver(),
												Settings.Secure.ANDROID_ID),
										getString(R.string.device_type),Tags.mStringGCMID, true, false);
					}
					// "0.0" price strings are replaced by the bounds loadSecondData stored on
					// searchResult, and the filter string from generateJSONObject is sent and also
					// appended to the response id.
					if (filterObject.isFilterApplied() && !filterObject.isResetApplied()) {//IF filter selected but reset not clicked..
						if (mStringMinPrice.equalsIgnoreCase("0.0"))
							mStringMinPrice = String.valueOf(searchResult.getFilterMinPrice());
						if (mStringMaxPrice.equalsIgnoreCase("0.0"))
							mStringMaxPrice = String.valueOf(searchResult.getFilterMaxPrice());
						responseVO = new ResponseVO();
						responseVO.setPageId(FRAGMENT_ID);

						responseVO.setRequestParams(Tags.SUPPLIER_ID + mStringCategoryId);

						responseVO.setResponseId(FRAGMENT_ID + Tags.SUPPLIER_ID
								+ mStringCategoryId + mStringSearch
								+ mStringMinPrice + mStringMaxPrice
								+ String.valueOf(mIntPageCount)+mStringSortType + mStringGroupID +filterObject.generateJSONObject());
						Utility.debugger("jvs mStringType pass2.." + mStringType);
						mServerResponseVO = mProductDetailService
								.getCategoryProduct(
										responseVO,
										mainActivity,
										AllURL.NEW_CRM1_URL
										+ Tags.GetCategoryProductSearchWebservice,
										mStringCategoryId,
										mStringSearch,
										mStringMinPrice,
										mStringMaxPrice,
										filterObject.generateJSONObject(),//filterParams
										mGetLoginData.getData().getUser()
										.getQes_app_user_id(),
										mGetLoginData.getData().getUser()
										.getApp_user_email(),
										String.valueOf(mIntPageCount),
										mStringSortType,
										mStringGroupID,
										mStringType,
										Settings.Secure.getString(
												mainActivity.getContentResolver(),
												Settings.Secure.ANDROID_ID),
										getString(R.string.device_type),Tags.mStringGCMID, true,false);
					}


				} else {
					// Same request as the plain branch, without any price normalisation.
					JSONObject jsonObject = new JSONObject();

					responseVO = new ResponseVO();
					responseVO.setPageId(FRAGMENT_ID);

					responseVO.setRequestParams(Tags.SUPPLIER_ID + mStringCategoryId);

					responseVO.setResponseId(FRAGMENT_ID + Tags.SUPPLIER_ID
							+ mStringCategoryId + mStringSearch
							+ mStringMinPrice + mStringMaxPrice
							+ String.valueOf(mIntPageCount)+mStringSortType + mStringGroupID);
					Utility.debugger("jvs mStringType pass3.." + mStringType);
					mServerResponseVO = mProductDetailService
							.getCategoryProduct(
									responseVO,
									mainActivity,
									AllURL.NEW_CRM1_URL
									+ Tags.GetCategoryProductSearchWebservice,
									mStringCategoryId,
									mStringSearch,
									mStringMinPrice,
									mStringMaxPrice,
									"",//filterParams
									mGetLoginData.getData().getUser()
									.getQes_app_user_id(),
									mGetLoginData.getData().getUser()
									.getApp_user_email(),
									String.valueOf(mIntPageCount),
									mStringSortType,
									mStringGroupID,
									mStringType,
									Settings.Secure.getString(
											mainActivity.getContentResolver(),
											Settings.Secure.ANDROID_ID),
									getString(R.string.device_type),Tags.mStringGCMID, true,false);
				}
			}
			catch (Exception e) {
				// On any exception the stack trace is printed and mServerResponseVO keeps the
				// value it had before the task started.
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Releases helper-held memory again when the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Utility.debugger("jvs list destroy...");
		commonHelper.freeMemory();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Utility.debugger("jvs list destroyview...");
	}

	/**
	 * Forces the keyboard hidden on return, then runs the shared refresh.
	 */
	@Override
	public void onResume() {
		super.onResume();
		commonHelper.hideKeyboard(mainActivity);
		mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		onResumeData();
	}

	/**
	 * Refresh run on resume and from doWork. It restores the activity's toolbar pieces, reacts to
	 * what the filter screen left in the shared FilterObject and the static price tags, then
	 * re-marks every loaded product against the current cart and order tables so changes made on
	 * other screens show up.
	 */
	public void onResumeData(){
		mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
		// Stored push-notification data is cleared each time the screen becomes active.
		mPreferencesNotification.edit().clear().commit();
		commonHelper.hideKeyboard(mainActivity);
		Utility.debugger("jvs is from searcch new design...." + fromSearch);
		Utility.debugger("jvs in ListingNewDesign..");
		if(mainActivity.mRelativeLayoutOptions!=null) {
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}
		if(mainActivity.mImageViewSearch!=null) {
			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		}
		if(mainActivity.toolbar!=null) {
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}
		mainActivity.setMsgObject(null);
		if (filterObject != null) {
			// With both flags set the price strings are cleared here and then, because
			// filterApplied is still true, overwritten with the static tags in the next block.
			if (filterObject.isFilterApplied() && filterObject.isResetApplied()) {
				Utility.debugger("jvs filter reset applied.....");
				LayoutInflater layoutInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mViewFooterView = layoutInflater.inflate(R.layout.footer_progressdialog, null, false);
				mListView = (ListView) fragmentView.findViewById(R.id.fragment_product_list_listview);
				mGridView = (GridView) fragmentView.findViewById(R.id.fragment_product_list_gridview);
				mIntTotalPages = 1;
				mStringMinPrice = "";
				mStringMaxPrice = "";
				Utility.debugger("jvs get min price on resume reset...."+ mStringMinPrice);
				Utility.debugger("jvs get max price on resume reset...."+ mStringMaxPrice);
			}
			Utility.debugger("jvs filter applied value....." + filterObject.isFilterApplied());
			// An applied filter reloads from page 1 with the bounds chosen on the filter screen;
			// bln_FilterSelection is cleared so the user's filter selections are not replaced by
			// the response.
			if (filterObject.isFilterApplied()) {
				mStringMinPrice = Tags.FILTER_MIN_PRICE;
				mStringMaxPrice = Tags.FILTER_MAX_PRICE;
				Utility.debugger("jvs get min price on resume filtered...."+ mStringMinPrice);
				Utility.debugger("jvs get max price on resume filtered...."+ mStringMaxPrice);
				mIntPageCount = 1;

				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						bln_FilterSelection = false;
						loadSecondData();
					}
				});
			}
			// Nothing applied or reset and opened from search: show saved searches again.
			if (!filterObject.isFilterApplied() && !filterObject.isResetApplied() && fromSearch) {
				mRelativeEdittext.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				new GetSearchItemFromDB().execute();
			}
		}
		else {
			Utility.debugger("jvs filter null...");
			if (fromSearch) {
				mRelativeEdittext.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				new GetSearchItemFromDB().execute();
			}
			// Without a FilterObject the static bounds are cleared so they cannot leak into the
			// next request.
			Tags.FILTER_MIN_PRICE = "";
			Tags.FILTER_MAX_PRICE = "";
		}

		// Same membership rule as after a load: product id against ordered ids and SKU against
		// cart SKUs.
		cachedDbService = new DBService();
		ArrayList<String> productId = cachedDbService.getAllOrderItemProductId(mainActivity,mStringSupplierId);
		ArrayList<String> cartItemId = cachedDbService.getAllCartProductSku(mainActivity,mStringSupplierId);
		for(int i=0;i<arrayListProductDetails.size();i++){
			if (productId.contains(arrayListProductDetails.get(i).getProductId())) {
				arrayListProductDetails.get(i).setIsInOrderList(true);
			} else {
				arrayListProductDetails.get(i).setIsInOrderList(false);
			}
			if (cartItemId.contains(arrayListProductDetails.get(i).getSku())) {
				arrayListProductDetails.get(i).setIsInCart(true);
			} else {
				arrayListProductDetails.get(i).setIsInCart(false);
			}
		}
		if (listProductAdapter != null) {
			listProductAdapter.notifyDataSetChanged();
		}
		if (gridProductAdapter != null) {
			gridProductAdapter.notifyDataSetChanged();
		}
		// checkCart is called once every other refresh step has run.
		checkCart();
	}

	/**
	 * Reads the saved search entries for the current supplier off the UI thread and, when there
	 * are any, shows them in the suggestion list with a new MyBaseAdapter. An empty result leaves
	 * the views unchanged.
	 */
	public class GetSearchItemFromDB extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(Void... params) {
			stringArrayList = mDbService.getSearchItemNames(mainActivity,mStringSupplierId);
			return null;
		}
		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Void result) {

			// isAdded guards the view updates when the fragment has been detached before the query
			// finished.
			if (isAdded()) {
				Utility.debugger("jvs stringArrayList size from db..."+stringArrayList.size());
				if (stringArrayList != null && stringArrayList.size() > 0) {

					mListViewSuggestion.setVisibility(View.VISIBLE);
					mListViewIntelligent.setVisibility(View.GONE);
					productViewFlipper.setVisibility(View.GONE);
					mLinearLayoutFilter.setVisibility(View.GONE);
					mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_suggestion, stringArrayList);
					mListViewSuggestion.setAdapter(mBaseAdapter);

					mainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (mBaseAdapter != null) {
								mBaseAdapter.notifyDataSetChanged();
							}
						}
					});

				}

			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Row holder shared by saved-search rows and intelligent-search rows.
	 */
	static class ViewHolder{
		TextView nameText;
		ImageView imageView;
	}

	/**
	 * Saved-search suggestions. originalDataSet and searchDataSet start as the same list;
	 * filtering swaps searchDataSet for a copy. The delete icon removes an entry from the
	 * database, and a row tap either runs a text search or opens a product.
	 */
	public class MyBaseAdapter extends ArrayAdapter<SearchParamVO> {

		ArrayList<SearchParamVO> originalDataSet;
		ArrayList<SearchParamVO> searchDataSet;
		private Filter filter;

		public MyBaseAdapter(Context context, int resource, ArrayList<SearchParamVO> objects) {
			super(context, resource, objects);
			originalDataSet = objects;
			searchDataSet = objects;

		}

		@Override
		public int getCount() {
			return searchDataSet.size();
		}

		public ArrayList<SearchParamVO> getOriginalDataSet(){
			return originalDataSet;
		}

		/**
		 * Copies the given list so later filtering never changes the filter's own result.
		 */
		public void setSearchDataSet(ArrayList<SearchParamVO> list) {
			searchDataSet = new ArrayList<SearchParamVO>(list);
			notifyDataSetChanged();
		}

		public ArrayList<SearchParamVO> getSearchDataSet(){
			return searchDataSet;
		}

		/**
		 * The filter is created once per adapter and reused.
		 */
		@Override
		public Filter getFilter() {
			if (filter == null) {
				filter = new CustomFilter(this);
			}
			return filter;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder mViewHolder = null;


			if(convertView == null){
				LayoutInflater inflater = mainActivity.getLayoutInflater();
				convertView = inflater.inflate(R.layout.row_suggestion, parent, false);

				mViewHolder = new ViewHolder();
				mViewHolder.nameText = (TextView) convertView
						.findViewById(R.id.row_suggestion_textview_name);
				mViewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.row_suggestion_imageview_main);
				convertView.setTag(mViewHolder);
			}
			else{
				mViewHolder = (ViewHolder) convertView.getTag();
			}

			mViewHolder.nameText.setText(searchDataSet.get(position)
					.getParam());

			// The phrase is kept in the icon's tag so the delete handler knows which database
			// entry to remove.
			mViewHolder.imageView.setTag(searchDataSet.get(position)
					.getParam());
			mViewHolder.imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String productName = (String)v.getTag();
					int i = mDbService.deleteSingleSearchItem(mainActivity, productName);
					// A row is removed from the display only when the database reports exactly one
					// deleted entry; while the two lists are still the same object the entry
					// leaves originalDataSet too.
					if (i == 1) {
						searchDataSet.remove(position);
						mBaseAdapter.notifyDataSetChanged();
					}

				}
			});

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// A null or empty product id marks a plain phrase, which starts a new search;
					// a non-empty id marks a product, which opens its details.
					if (searchDataSet.get(position)
							.getProductId() != null) {
						if (searchDataSet.get(position)
								.getProductId().equalsIgnoreCase("")) {
							// setText runs the TextWatcher, which copies the trimmed text into
							// mStringSearch before loadData reads it; for three or more characters
							// it also starts an intelligent search on loader 0, which loadData's
							// restartLoader then replaces.
							searchEditText
							.setText(searchDataSet.get(position)
									.getParam());
							commonHelper.hideKeyboard(mainActivity);
							mIntPageCount = 1;
							loadData();
						} else {
							searchEditText
							.setText(searchDataSet.get(position)
									.getParam());
							mStringSearch = searchEditText
									.getText().toString().trim();
							commonHelper.hideKeyboard(mainActivity);

							DBService dbService = new DBService();
							// Apostrophes are stripped from the phrase before it is stored with
							// the product id and SKU.
							dbService.insertSearchParams(mainActivity,
									mStringSearch.replaceAll("'", ""),
									Tags.SUPPLIER_ID,
									originalDataSet.get(position)
									.getProductId(),
									originalDataSet.get(position)
									.getSku());
							Fragment fragment = new FragmentProductDetails();
							Bundle bundle = new Bundle();
							bundle.putString(Tags.Sku_id,
									originalDataSet.get(position)
									.getSku());
							bundle.putString(Tags.Product_id,
									originalDataSet.get(position)
									.getProductId());
							bundle.putBoolean(Tags.isFromOrder, true);
							fragment.setArguments(bundle);

							mainActivity
							.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
						}
					} else {
						searchEditText
						.setText(searchDataSet.get(position)
								.getParam());
						commonHelper.hideKeyboard(mainActivity);
						mIntPageCount = 1;
						loadData();
					}
				}
			});

			return convertView;  

		}
	}

	/**
	 * Case-insensitive substring filter over the saved phrases in the adapter's original list.
	 * Filtering runs off the UI thread and publishResults hands the result to setSearchDataSet on
	 * the UI thread.
	 */
	private class CustomFilter extends Filter {
		MyBaseAdapter adapter;

		public CustomFilter(MyBaseAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			FilterResults results = new FilterResults();
			// Constraint is lower-cased with the default locale and trimmed, so " Shoe " matches
			// "Running Shoes".
			constraint = constraint.toString().toLowerCase(Locale.getDefault()).trim();
			// An empty constraint yields a copy of the whole original list.
			if (constraint == null || constraint.length() == 0) {
				List<SearchParamVO> dataSet = new ArrayList<SearchParamVO>(
						adapter.getOriginalDataSet());
				results.values = dataSet;
				results.count = dataSet.size();
			}
			else {
				List<SearchParamVO> dataSet = new ArrayList<SearchParamVO>(
						adapter.getOriginalDataSet());
				ArrayList<SearchParamVO> list = new ArrayList<SearchParamVO>();
				for(int i = 0, l = dataSet.size(); i < l; i++){
					String m = dataSet.get(i).getParam();
					m = m.toLowerCase(Locale.getDefault());
					if(m.contains(constraint))
						list.add(dataSet.get(i));
				}

				results.values = list;
				results.count = list.size();
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence arg0, FilterResults arg1) {
			adapter.setSearchDataSet((ArrayList<SearchParamVO>) arg1.values);

		}

	}

	/**
	 * Row holder for the sort dialog rows.
	 */
	static class ViewHolderNew{
		TextView titleText;
		ImageView icon;
	}
	/**
	 * Product-name suggestions from the intelligent search. The delete icon is hidden, and tapping
	 * a named row opens that product's details after saving the name to the search history.
	 */
	public class IntelligentSearchBaseAdapter extends ArrayAdapter<GetOrderData.ProductList> {

		ArrayList<GetOrderData.ProductList> productList;


		public IntelligentSearchBaseAdapter(Context context, int textViewResourceId, ArrayList<GetOrderData.ProductList> objects) {
			super(context, textViewResourceId, objects);
			productList = objects;
		}

		@Override
		public int getCount() {
			return productList.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder mViewHolderCountry= null;


			if(convertView == null){
				LayoutInflater inflater = mainActivity.getLayoutInflater();
				convertView = inflater.inflate(R.layout.row_suggestion, parent, false);

				mViewHolderCountry= new ViewHolder();
				mViewHolderCountry.nameText = (TextView) convertView
						.findViewById(R.id.row_suggestion_textview_name);
				mViewHolderCountry.imageView= (ImageView) convertView.findViewById(R.id.row_suggestion_imageview_main);

				mViewHolderCountry.imageView.setVisibility(View.GONE);
				convertView.setTag(mViewHolderCountry);
			}
			else{
				mViewHolderCountry= (ViewHolder) convertView.getTag();
			}
			Utility.debugger("jvs namesss...."+productList.get(position).getName());
			mViewHolderCountry.nameText.setText(productList.get(position).getName());

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Rows with an empty name ignore taps.
					if (!productList.get(position).getName().equalsIgnoreCase("")) {
						// Price bounds are cleared so a later listing load starts without the old
						// range.
						mStringMinPrice = "";
						mStringMaxPrice = "";
						minPrice = 0;
						maxPrice = 0;
						minPriceFinal = 0;
						maxPriceFinal = 0;
						// Setting the text runs the TextWatcher as well, which starts another
						// intelligent search for names of three or more characters.
						searchEditText.setText(productList.get(position)
								.getName());
						mStringSearch = searchEditText
								.getText().toString().trim();

						DBService dbService = new DBService();
						dbService.insertSearchParams(mainActivity,
								mStringSearch.replaceAll("'", ""),
								Tags.SUPPLIER_ID,
								productList.get(position)
								.getProduct_id(),
								productList.get(position)
								.getSku());
						commonHelper.hideKeyboard(mainActivity);
						Fragment fragment = new FragmentProductDetails();
						Bundle bundle = new Bundle();
						bundle.putString(Tags.Sku_id,
								productList.get(position)
								.getSku());
						bundle.putString(Tags.Product_id,
								productList.get(position)
								.getProduct_id());
						bundle.putBoolean(Tags.isFromOrder, true);
						fragment.setArguments(bundle);

						mainActivity
						.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
					}
				}
			});

			return convertView; 

		}
	}


	/**
	 * Background call for product-name suggestions matching mStringSearch, sent with the user id
	 * and email, group id, device id, device type and push id. Its answer lands in
	 * mServerResponseVO, the field GetProductList also writes.
	 */
	public class GetIntelligentProduct extends TaskExecutor {
		protected GetIntelligentProduct(Context context, Bundle bundle) {
			super(context, bundle);
		}
		@Override
		protected Object executeTask() {
			try {
				FetchIntelligentSearchResult fetchIntelligentSearchResult = new FetchIntelligentSearchResult();

				mServerResponseVO = fetchIntelligentSearchResult
						.fetchIntelligentSearch(mainActivity,AllURL.NEW_CRM1_URL + Tags.IntelligentSearchWebservice
								,mStringSearch, mGetLoginData.getData().getUser()
										.getQes_app_user_id(),mGetLoginData.getData().getUser()
										.getApp_user_email(),mStringGroupID,Settings.Secure.getString(
										mainActivity.getContentResolver(),
										Settings.Secure.ANDROID_ID),
								getString(R.string.device_type),Tags.mStringGCMID);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Filter state passed by reference between this screen and the filter screen: whether a filter
	 * was applied, whether reset was pressed, and the filter types whose options carry the
	 * selection flags.
	 */
	public static class FilterObject {
		boolean filterApplied = false;
		boolean resetApplied = false;
		ArrayList<FilterTypeVO> filterTypes;

		public boolean isFilterApplied() {
			return filterApplied;
		}

		public void setIsFilterApplied(boolean isFilterApplied) {
			this.filterApplied = isFilterApplied;
		}

		public boolean isResetApplied() {
			return resetApplied;
		}

		public void setIsResetApplied(boolean isResetApplied) {
			this.resetApplied = isResetApplied;
		}

		public ArrayList<FilterTypeVO> getFilterTypeVOs() {
			return filterTypes;
		}

		public void setFilterTypeVOs(ArrayList<FilterTypeVO> filterTypes) {
			this.filterTypes = filterTypes;
		}

		/**
		 * Builds the filter string "code=id,id&code=id" from the selected options of each filter
		 * type, in list order; types with no selected option are left out. For example, colour
		 * with options 4 and 7 selected and size with 2 selected gives "colour=4,7&size=2". It
		 * also sets filterApplied to true when any option is selected, but never sets it back to
		 * false.
		 */
		public String generateJSONObject() {
			ArrayList<String> stringJoiner = new ArrayList<String>();
			// The JSON object is filled alongside the string but only the string is returned.
			JSONObject jsonObject = new JSONObject();
			try {
				for (int i = 0; i < filterTypes.size(); i++) {
					ArrayList<FilterSubTypeVO> filterSubTypeVOs = filterTypes.get(i).getFilterSubTypeVOs();
					JSONArray jsonArray = new JSONArray();
					for (int j = 0; j < filterSubTypeVOs.size(); j++) {
						if (filterSubTypeVOs.get(j).isSelected()) {
							filterApplied = true;
							try {
								jsonArray.put(filterSubTypeVOs.get(j).getOptionID());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					// Only types with at least one selected option add a key=value part.
					if (jsonArray.length() > 0) {
						jsonObject.put(filterTypes.get(i).getCode(), jsonArray);
						ArrayList<String> list = new ArrayList<String>();
						for (int j = 0; j < jsonArray.length(); j++) {
							list.add(jsonArray.getString(j));
						}
						stringJoiner.add(filterTypes.get(i).getCode() + "=" + StringUtils.join(list, ','));
					}
					Log.v("log_tag", "equalTo " + StringUtils.join(stringJoiner, '&'));
				}
			} catch (Exception e) {
				// A null filterTypes or a JSON error ends the loop; the parts already collected
				// are still joined, which for none is an empty string.
				e.printStackTrace();
			}
			return StringUtils.join(stringJoiner, '&');
		}
	}

	/**
	 * Implements BundleInterface by returning null for any object.
	 */
	@Override
	public Bundle getBundle(Object object) {
		return null;
	}
}
