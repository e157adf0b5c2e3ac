/*
 * Shows the server-side shopping cart, lets the user change quantities, and routes checkout to the
 * next screen. getCartData runs GetCartData on loader id 0, which fills cartResponse in the
 * background. onLoadFinished then adopts the response's item list into mProductDetailVOList and
 * binds it to MyBaseAdapter. Each row's CustomeClickListener changes the shared ProductDetailVO
 * objects in place, marks them isUpdate, sets cartChanged and calls updateTotal. Pending changes
 * leave through CheckoutExecutor when checkout is tapped, or through UpdatecartIntentService from
 * sendAndUpdateCart when a row is tapped or the fragment is destroyed. The checkout path then
 * picks login, review, store-address or a dialog from pickup codes, platform and delivery type.
 * Piece and set counters are kept in two SharedPreferences files, shared between the incremental
 * and the full-recount methods.
 */
package com.fendano.OJASOnline.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData.GetLanguage;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.AddWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.DeleteCartService;
import com.fendano.OJASOnline.comman.services.webservice.FetchCountryData;
import com.fendano.OJASOnline.comman.services.webservice.GetAllCartService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.services.webservice.UpdateCartService;
import com.fendano.OJASOnline.comman.services.webservice.UpdatecartIntentService;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.UpdateCartVO;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.comman.utils.ui.FloatingViewService;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.PaymentRequestVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is also an OnClickListener and an OnItemSelectedListener, but rows bound in this
 * class attach CustomeClickListener to their minus and plus views instead. doWork, from
 * BundleInterface, is the entry that reloads the cart through onResumeData.
 */
@SuppressLint("DefaultLocale")
public class FragmentCart extends ParentFragment implements BundleInterface, OnItemSelectedListener, OnClickListener {

	/**
	 * Package ID given, as the string "-1111", to the synthetic "Each" package that getView builds
	 * for a product with no package list.
	 */
	public static final int DEFAULT_PACK_ID = -1111;
	public static final String FRAGMENT_ID = "1";
	/**
	 * Cart rows. Each fetch replaces this list with the response's data list, and the current
	 * adapter holds the same list. Quantity listeners mutate its elements in place, and
	 * CheckoutExecutor and sendAndUpdateCart iterate it to find rows with isUpdate set.
	 */
	ArrayList<ProductDetailVO> mProductDetailVOList;
	/**
	 * Scratch list of the rows' pickup codes, cleared and refilled on each checkout to derive
	 * pickupStatus.
	 */
	private ArrayList<String> mProductDetailVOListStrings;
	ArrayList<ProductVO> productVOList;
	MainActivity mainActivity;
	GetLoginData loginData;
	CommonHelper mCommonHelper;
	MyBaseAdapter mBaseAdapter;
	/**
	 * Latest cart response. GetCartData and, under Tags.ShowAnoraFashionMultiple, CheckoutExecutor
	 * write it on the loader's background thread, and the UI thread reads it afterwards. It stays
	 * null until the first fetch completes, so the checkout button and getView both depend on a
	 * fetch having finished first.
	 */
	ServerResponseVO cartResponse;
	/**
	 * Filled by DeleteCartExecutor with the delete call's response, or left as it was if that call
	 * throws.
	 */
	ServerResponseVO deleteCartResponse;
	PostParseGet mPostParseGet;
	public View fragmentView = null;
	/**
	 * Starts true so that the first onItemSelected callback, which a spinner fires when it is
	 * bound, is swallowed instead of being treated as a user choice.
	 */
	private boolean hasDataSetChanged = true;
	public TextView mTextViewGrandTotal;
	public TextView mTextViewTotalItems;
	public TextView mTextViewCartEmptyShopping;
	public TextView mTextViewCheckout;
	LinearLayout emptyCartLayout;
	public TextView mTextViewCartTotSaving;
	public TextView mTextViewCartTotSavingLable;
	LinearLayout savingLayout;
	RelativeLayout mRelativeLayoutTop;
	LinearLayout bottomLayout;
	private LinearLayout lnr_SetPiece_Data;
	private TextView txt_SetDisplay;
	private TextView txt_PieceDisplay;
	public SharedPreferences.Editor mEditorPiece;
	public SharedPreferences.Editor mEditorSets;
	public SharedPreferences mSharedPreferencesPiece;
	public SharedPreferences mSharedPreferencesSets;
	/**
	 * Running totals that PieceSetDisplay rebuilds from the whole list before each recount; they
	 * are doubles because a row's piece count comes from a parsed string.
	 */
	private double FinalPieceValue;
	private double FinalSetsValue;
	/**
	 * Read once in onCreateView. On platforms other than "Free", checkout routes on its value "",
	 * "0", "1" or "2", and any other value leads nowhere.
	 */
	String deliveryType = "";
	private Criteria criteria;
	private String provider;
	/**
	 * Coordinates as strings, set only in onCreateView from a last known location. They stay empty
	 * when no fix exists, and each route that opens FragmentProductReview passes them on.
	 */
	String longitude = "";
	String latitude = "";
	public SharedPreferences mSharedPreferencesZopimKey;
	public SharedPreferences mSharedPreferencesZopimGuest;
	String zopimKey = "";
	String zopimStop = "";
	String zopimGuest = "";
	public SharedPreferences mPreferencesZopimStop;
	private LocationManager locationManager;
	private Location location;
	private MyLocationListener mylistener;
	public SharedPreferences mSharedPreferencesDeliveryType;
	/**
	 * Result of the pickup-code mapping at checkout. Being a field, it keeps the value from an
	 * earlier checkout when no current row carries a pickup code.
	 */
	String pickupStatus = "";
	String platform = "";
	public SharedPreferences mPreferencesAppPlatform;
	Dialog cartDialog;
	public SharedPreferences mSharedPreferencesSupplier;
	public SharedPreferences.Editor supplierEditor;
	public SharedPreferences mSharedPreferencesCurrencyValue;
	GetLanguage mGetLanguage;
	/**
	 * Copied from the cart response whenever status is "1", and passed on to the next screens as
	 * the "roundoff" argument.
	 */
	String priceRoundoff = "";
	double cartTotal = 0.00;
	/**
	 * Rate passed to every Utility.getDecimalFormateForCheckout call in this class. It stays 0.00
	 * unless onCreateView finds a non-empty string in the currency-rate preferences and parses it
	 * with Double.parseDouble.
	 */
	double currencyRate=0.00;
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * Both location permissions, requested together by verifyStoragePermissions with request code
	 * REQUEST_EXTERNAL_STORAGE.
	 */
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION
	};

	/**
	 * Adjusts the stored piece and set counters by one click's delta instead of recounting the
	 * whole cart. A stored zero counts as unset and is replaced by the delta regardless of
	 * Operation. Example: stored pieces 12, sets 2, call (6, "Minus", "Piece") gives pieces 6 and
	 * sets 1. With UpdateBy "Sets" the set counter moves by the same delta as pieces instead of by
	 * one.
	 */
	private void PieceAndSetCalculation (double ProductPiece, String Operation, String UpdateBy)
	{

		// The fractional part is dropped, so 6.7 pieces counts as 6.
		int ProInt = (int) ProductPiece;
		// Editors are fetched on each call. apply() updates the in-memory preferences at once and
		// writes to disk later, so the getInt reads that follow already see new values.
		mEditorPiece = (mSharedPreferencesPiece = getActivity().getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, Context.MODE_PRIVATE)).edit();
		mEditorSets= (mSharedPreferencesSets = getActivity().getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, Context.MODE_PRIVATE)).edit();

		int TotalPiece = 0;
		int TotalSett=0;
		TotalPiece = mSharedPreferencesPiece.getInt(Tags.TAGS_NUMBER_PIECES, 0);
		Log.v("log_tag", "Piece " +TotalPiece );
		// Zero means no count has been stored yet, and also any count that dropped to zero, so the
		// next click starts again from ProInt.
		if (TotalPiece==0)
		{
			TotalPiece=ProInt;
			mEditorPiece.putInt(Tags.TAGS_NUMBER_PIECES, TotalPiece);
			mEditorPiece.apply();

		}
		else
			{
			// Any Operation other than "Plus", case-insensitive, subtracts.
			if (Operation.equalsIgnoreCase("Plus"))
			{
				TotalPiece=TotalPiece + ProInt;
			}
			else
			{
				TotalPiece=TotalPiece - ProInt;
				}
			mEditorPiece.putInt(Tags.TAGS_NUMBER_PIECES, TotalPiece);
			mEditorPiece.apply();

			}
		Log.v("log_tag", "Piece " +TotalPiece );
		TotalSett=mSharedPreferencesSets.getInt(Tags.TAGS_NUMBER_SETS, 0);
		Log.v("log_tag", "Sets " +TotalSett );
		// Only "Sets" uses ProInt as the set delta. Every other UpdateBy value moves sets by one,
		// or sets them to 1 when they were zero.
		if (UpdateBy.equalsIgnoreCase("Sets"))
		{
			if (TotalSett==0)
			{
				TotalSett= ProInt;
				mEditorSets.putInt(Tags.TAGS_NUMBER_SETS, TotalSett);
				mEditorSets.apply();

			}
			else
				{
				if (Operation.equalsIgnoreCase("Plus"))
				{
					TotalSett=TotalSett + ProInt;
				}
				else
				{
					TotalSett=TotalSett - ProInt;
					}
				mEditorSets.putInt(Tags.TAGS_NUMBER_SETS, TotalSett);
				mEditorSets.apply();

				}
		}
		else
			{

				if (TotalSett==0)
				{
					TotalSett=1;
					mEditorSets.putInt(Tags.TAGS_NUMBER_SETS, TotalSett);
					mEditorSets.apply();

				}
				else
					{
					if (Operation.equalsIgnoreCase("Plus"))
					{
						TotalSett=TotalSett + 1;
					}
					else
					{
						TotalSett=TotalSett - 1;
						}
					mEditorSets.putInt(Tags.TAGS_NUMBER_SETS, TotalSett);
					mEditorSets.apply();

					}
			}

		Log.v("log_tag", "Sets  " +TotalSett );
		// These labels are written directly, while the visibility of their container is left as it
		// was.
		txt_SetDisplay.setText(getString(R.string.NoSet)+" : "+TotalSett);
		txt_PieceDisplay.setText(getString(R.string.NoPiece)+" : "+TotalPiece);

	}
	/**
	 * Returns fallback for null, an empty string or the literal text "null", case-insensitive.
	 * Example: null with fallback 1 gives 1.0, and "6" gives 6.0. Any other non-numeric text makes
	 * Double.valueOf throw NumberFormatException, which callers do not catch.
	 */
	private double parsePieceValue(String value, double fallback)
	{
		if (value == null || value.equalsIgnoreCase("") || value.equalsIgnoreCase("null"))
		{
			return fallback;
		}
		return Double.valueOf(value);
	}
	/*Display Modification*/
	final void PieceSetDisplay (ArrayList<ProductDetailVO> list)
	{
		// Recounts from scratch: pieces are the sum of quantity times the row's set-piece value,
		// or plain quantity when that value is blank or "null", and sets are the sum of
		// quantities. Example: qty 2 with "6" plus qty 3 with "" gives pieces 15 and sets 5. The
		// stored counters are overwritten, which resyncs any drift from PieceAndSetCalculation.
		// getSetPieceCalculation must not return null.
		FinalPieceValue=0.00;
		FinalSetsValue=0.00;
		for (int i=0;i<list.size();i++)
		{
			double Val=0.00;
			// A non-blank value must parse as a number, otherwise Double.valueOf throws.
			if (list.get(i).getSetPieceCalculation().equalsIgnoreCase("") || list.get(i).getSetPieceCalculation().equalsIgnoreCase("null") )
			{
				Val=list.get(i).getSelectedQuantity();
			}
			else
				{
				Val=Double.valueOf(list.get(i).getSetPieceCalculation());
				Val=Val * list.get(i).getSelectedQuantity();
				}

			FinalPieceValue=FinalPieceValue + Val;
			Val=0.00;
			Val=list.get(i).getSelectedQuantity();
			// Sets count one per unit of selected quantity, independent of pieces.
			FinalSetsValue=FinalSetsValue + Val;
		}

		/*Piece and Set Calculation*/
		Log.v("log_tag", "Final Piece Value "+FinalPieceValue);
		Log.v("log_tag", "Final Set Value "+FinalSetsValue);
		// Truncation happens after summing, so fractional piece values are added up before they
		// are cut.
		int PieceTemp=(int) FinalPieceValue;
		int SetsTemp = (int) FinalSetsValue;

		// With both totals zero the panel hides and the stored counters are left unchanged instead
		// of being reset.
		if (PieceTemp==0 && SetsTemp==0)
		{
			lnr_SetPiece_Data.setVisibility(View.GONE);
		}
		else
			{
			lnr_SetPiece_Data.setVisibility(View.VISIBLE);
			txt_SetDisplay.setText(getString(R.string.NoSet)+" : "+SetsTemp);
			txt_PieceDisplay.setText(getString(R.string.NoPiece)+" : "+PieceTemp);
			// Persisting here keeps the incremental adjustments that follow consistent with the
			// full recount.
			mEditorPiece = (mSharedPreferencesPiece = getActivity().getSharedPreferences(
					Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION,Context. MODE_PRIVATE)).edit();
			mEditorSets= (mSharedPreferencesSets = getActivity().getSharedPreferences(
					Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, Context.MODE_PRIVATE)).edit();
			mEditorPiece.putInt(Tags.TAGS_NUMBER_PIECES, PieceTemp);
			mEditorPiece.apply();
			mEditorSets.putInt(Tags.TAGS_NUMBER_SETS, SetsTemp);
			mEditorSets.apply();
			}
	}

	/**
	 * The host must be a MainActivity, since the cast would fail otherwise. Every collaborator is
	 * created here, before onCreateView reads language and user data through mPostParseGet.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		mPostParseGet=new PostParseGet(mainActivity);
		mCommonHelper = new CommonHelper();
		mProductDetailVOList = new ArrayList<>();
		mProductDetailVOListStrings=new ArrayList<String>();
		mDbService = new DBService();
		loginData = new GetLoginData();
		productVOList = new ArrayList<>();
		mGetLanguage=new GetLanguage();
		getArguments();
	}

	/**
	 * Builds the view, localizes labels, loads preference-driven routing values, seeds the
	 * location and wires the two buttons. It does not fetch the cart: that happens in getCartData,
	 * reached through onResumeData and doWork, so the list and cartResponse are empty until then.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_cart, container, false);
		// Labels come from the stored language object, not from string resources, so they follow
		// the server-provided language.
		mGetLanguage=mPostParseGet.getLangDataObj(mainActivity);
		mTextViewCheckout = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_save);
		mTextViewCheckout.setText(mGetLanguage.getCheckout());
		mTextViewGrandTotal = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_grand_total);
		mTextViewCartTotSavingLable = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_saving_lable);
		mTextViewCartTotSaving = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_saving);
		savingLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_cart_linear_saving_vertical);
		txt_SetDisplay = (TextView) fragmentView.findViewById(R.id.fragment_NoSet);
		txt_PieceDisplay = (TextView) fragmentView.findViewById(R.id.fragment_TotalPieceSet);
		lnr_SetPiece_Data = (LinearLayout) fragmentView.findViewById(R.id.lnr_NO_Varient);
		mTextViewCartTotSavingLable.setText(mGetLanguage.getTotalsavings());
		mTextViewTotalItems = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_grand_total_items);
		emptyCartLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_cart_relative_empty);
		mTextViewCartEmptyShopping = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_cart_shopping);
		mTextViewCartEmptyShopping.setText(mGetLanguage.getContinueshopping());
		mRelativeLayoutTop = (RelativeLayout) fragmentView.findViewById(R.id.fragment_cart_relative_top);
		bottomLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_cart_linear_bottom);
		// Stays hidden until a fetch returns status "1", so totals and checkout are not shown for
		// an unloaded or empty cart.
		bottomLayout.setVisibility(View.GONE);
		mListViewCart = (ListView) fragmentView.findViewById(R.id.fragment_cart_listview);
		mPreferencesAppPlatform = (mainActivity).getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
		platform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");
		mSharedPreferencesSupplier=(mainActivity).getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
		supplierEditor=mSharedPreferencesSupplier.edit();
		mSharedPreferencesCurrencyValue=(mainActivity).getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
		mSharedPreferencesDeliveryType=(mainActivity).getSharedPreferences
				("SHARED_PREFRENCE_DELIVERY_TYPE", Context.MODE_PRIVATE);
				deliveryType=mSharedPreferencesDeliveryType.getString(Tags.TAG_SHARED_DELIVERY_TYPE, "");
		mSharedPreferencesZopimKey=(mainActivity).getSharedPreferences
				(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
				zopimKey=mSharedPreferencesZopimKey.getString(Tags.ZOPIMKEY, "");
				mPreferencesZopimStop=(mainActivity).getSharedPreferences
				("SHARED_PREFRENCE_ZOPIM_STOP", Context.MODE_PRIVATE);
				zopimStop=mPreferencesZopimStop.getString("zopim", "");
				mSharedPreferencesZopimGuest=(mainActivity).getSharedPreferences
				(Tags.TAG_SHARED_PREFERENCE_ZOPIM_GUEST, Context.MODE_PRIVATE);
				zopimGuest=mSharedPreferencesZopimGuest.getString(Tags.ZOPIMGUEST, "");

		mSharedPreferencesPiece=(mainActivity).getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, Context.MODE_PRIVATE);
		mSharedPreferencesSets=(mainActivity).getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, Context.MODE_PRIVATE);

		// These stored counts are read only for logging; the visible counters are written by
		// PieceSetDisplay and PieceAndSetCalculation.
		int PieceTmp=0,SetsTmp=0;
		PieceTmp=mSharedPreferencesPiece.getInt(Tags.TAGS_NUMBER_PIECES, 0);
		SetsTmp=mSharedPreferencesSets.getInt(Tags.TAGS_NUMBER_SETS, 0);
		Log.v("log_tag", "Piece Calculations " +PieceTmp);
		Log.v("log_tag", "Sets Calculations " +SetsTmp);
		// Criteria used only to choose a provider through getBestProvider below.
		criteria = new Criteria(); //criteria to select location provider
		criteria.setAccuracy(Criteria.ACCURACY_COARSE); //approximate
		criteria.setCostAllowed(false); //no monitory cost

		// A non-numeric stored value would make parseDouble throw here and abort view creation.
		if(!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase(""))
		{
			currencyRate=Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
		}
		locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
		// Passing false lets getBestProvider return a provider that is currently disabled, so
		// provider can be non-null without any fix being available.
		provider = locationManager.getBestProvider(criteria, false);
		if (provider != null)
		{
			// The request is made only when both permissions are missing. If either one is
			// granted, the last known location is read instead.
			if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				verifyStoragePermissions(mainActivity);
			}
			else
			{
			// MyLocationListener's callbacks are empty, so the registered updates never change
			// latitude or longitude. Those take their values only from the fix read here, and
			// onDestroyView unregisters the listener.
			location=locationManager.getLastKnownLocation(provider);
			mylistener=new MyLocationListener();
			if (location != null)
			{
				Utility.debugger("dbg location not null..");
				mylistener.onLocationChanged(location);
				// Minimum interval 10 ms and minimum distance 1 m.
				locationManager.requestLocationUpdates(provider,10,1,mylistener );
				latitude=String.valueOf(location.getLatitude());
				longitude=String.valueOf(location.getLongitude());

			}
			else
			{
				// Falls back to the most accurate fix from any enabled provider, which may be
				// null. The empty listener tolerates null, and the try block catches the
				// dereference so the coordinates stay empty.
				location = getLastKnownLocation();
				mylistener.onLocationChanged(location);
				locationManager.requestLocationUpdates(provider,10,1,mylistener );
				try
				{
					latitude=String.valueOf(location.getLatitude());
					longitude=String.valueOf(location.getLongitude());
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				Utility.debugger("dbg location null..");
			}
			}
		}
		// Starts FetchCountryData only when no country data is present.
		if(CommonClass.SizeCountry(mainActivity)==0){
			Intent mIntent=new Intent(mainActivity, FetchCountryData.class);
			mainActivity.startService(mIntent);
		}
		
		// Reloads the logged-in user. Later code dereferences loginData.getData().getUser()
		// without checks, so those paths require stored user data.
		loginData = mPostParseGet.getUserDataObj(mainActivity);
		// Continue-shopping goes to the home screen with the app_name argument set to false.
		mTextViewCartEmptyShopping.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Fragment fragmentHome;
				fragmentHome = new FragmentHomeNewTheme();
				Bundle args = new Bundle();
				args.putBoolean(getString(R.string.app_name), false);
				fragmentHome.setArguments(args);
				mainActivity.addFragment(fragmentHome, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);

			}
		});

		// Checkout gates run in this order: connectivity, pending approval, any unavailable row,
		// location permission, and only then the loader. cartResponse must already hold a fetched
		// response, because it is dereferenced without a null check.
		mTextViewCheckout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!mCommonHelper.check_Internet(getActivity())) 
				{
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
				} 
				else 
				{
					// "1" means the cart awaits approval; the server's message is shown and
					// nothing is sent.
					if(cartResponse.getIs_pending_for_approval().equalsIgnoreCase("1"))
					{
						Snackbar.with(mainActivity).text(cartResponse.getPending_for_approval_msg()).show(mainActivity);
					}
					else
					{
						// The first row with cart_status "0", the state getView greys out, blocks
						// checkout and shows that row's message.
						for(int i=0;i<mProductDetailVOList.size();i++)
						{
							if(mProductDetailVOList.get(i).getCart_status().equalsIgnoreCase("0"))
							{
								Snackbar.with(mainActivity).text(mProductDetailVOList.get(i).getCart_msg()).show(mainActivity);
								return;
							}
						}
						
						// With both location permissions missing, the click only triggers the
						// permission request, and the user must tap checkout again.
						if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
		    					&& ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				    	{
				    		verifyStoragePermissions(mainActivity);
				    		
				    	}
				    	else
				    	{
				    		// Uses loader id 0, the same id as getCartData, so starting checkout
				    		// replaces any cart fetch still in flight.
				    		getLoaderManager().restartLoader(0, null, new LoaderCallbacks<TaskExecutor>() {
								@Override
								public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
									// CheckoutExecutor runs on the loader's background thread and
									// pushes edited rows before onLoadFinished decides where to
									// go.
									CheckoutExecutor bundle = new CheckoutExecutor(mainActivity, null);
									return new LoaderTask(mainActivity, bundle);
								}

								@Override
								public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor taskExecutor) {
									final PaymentRequestVO paymentRequestVO = new PaymentRequestVO(mainActivity);
									paymentRequestVO.setProductDetailVOs(mProductDetailVOList);

									// A Handler created without a Looper binds to the current
									// thread. onLoadFinished runs on the main thread, so the
									// routing runs there too, as a separate message after this
									// callback returns.
									new Handler() {
										@Override
										public void handleMessage(Message msg) {
											if (msg.what == 1) {
												// Under this flag CheckoutExecutor has just replaced
												// cartResponse with the server's view of the updated
												// cart. The block re-renders the cart the same way
												// getCartData does, then stops checkout if the
												// server reported quantity errors. Unlike
												// getCartData, it calls PieceSetDisplay without
												// checking Tags.Listing_Varient_Product_DetailsPage.
												if(Tags.ShowAnoraFashionMultiple)
												{
													if (cartResponse != null && cartResponse.getStatus()!=null)
													{
													if (cartResponse.getStatus().equalsIgnoreCase("1"))
													{
														bottomLayout.setVisibility(View.VISIBLE);
														supplierEditor.putString("sellercountrycode",cartResponse.getSellercountrycode());
														supplierEditor.commit();
														priceRoundoff=cartResponse.getPriceRoundoff();
														if(cartResponse.getData()!=null)
														{
															if(mProductDetailVOList != null)
															{
																mProductDetailVOList.clear();
															}
															// The old list is cleared before the response's list
															// is adopted; the new adapter created below is what
															// rebinds the rows.
															mProductDetailVOList = (ArrayList<ProductDetailVO>)cartResponse.getData();
															if (mProductDetailVOList != null && mProductDetailVOList.size() > 0) 
															{
																emptyCartLayout.setVisibility(View.GONE);
											                	mTextViewCartEmptyShopping.setVisibility(View.GONE);
												        		mRelativeLayoutTop.setVisibility(View.VISIBLE);
												        		mBaseAdapter = new MyBaseAdapter(mainActivity,
														                R.layout.row_cart, mProductDetailVOList);
												        		mListViewCart.setAdapter(mBaseAdapter);
												        		// Recounts pieces and sets from the fresh list, so
												        		// earlier incremental counts are replaced.
												        		PieceSetDisplay(mProductDetailVOList);
											                }
											                else
											                {
											                	emptyCartLayout.setVisibility(View.VISIBLE);
											                	mTextViewCartEmptyShopping.setVisibility(View.GONE);
												                mRelativeLayoutTop.setVisibility(View.GONE);
												                
											                }
											                // Totals and the badge count, which comes from the
											                // local database and not from the server list, are
											                // refreshed once the response has data.
											                updateTotal();
											                DBService dbService = new DBService();
												            mainActivity.updateCartCount(dbService.getTotalCartCount(mainActivity,Tags.SUPPLIER_ID,loginData.getData().getUser().getQes_app_user_id()));
														}
														
													}
													else
													{
														// A status other than "1" also deletes the user's
														// local cart rows for Tags.SUPPLIER_ID, so the local
														// badge count drops to match the server.
														bottomLayout.setVisibility(View.GONE);
														emptyCartLayout.setVisibility(View.VISIBLE);
														mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
														mRelativeLayoutTop.setVisibility(View.GONE);
														DBService dbService = new DBService();
														dbService.deleteAllCartItem(mainActivity, loginData.getData().getUser().getQes_app_user_id(),Tags.SUPPLIER_ID);
														mainActivity.updateCartCount(dbService.getTotalCartCount(mainActivity,Tags.SUPPLIER_ID,loginData.getData().getUser().getQes_app_user_id()));
													}
													}
													else
													{
														bottomLayout.setVisibility(View.GONE);
														emptyCartLayout.setVisibility(View.VISIBLE);
														mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
														mRelativeLayoutTop.setVisibility(View.GONE);
													}
													// Any non-"0" item error count or general error
													// count shows the min/max message and ends checkout.
													// getErrorCount and getGeneralErrorCount must not
													// return null.
													if(cartResponse != null && !cartResponse.getErrorCount().equalsIgnoreCase("0"))
													{
														Snackbar.with(mainActivity).text(mGetLanguage.getCartminmaxglobalerror()).show(mainActivity);
														return;
													}
													if(cartResponse != null && !cartResponse.getGeneralErrorCount().equalsIgnoreCase("0"))
													{
														Snackbar.with(mainActivity).text(mGetLanguage.getCartminmaxglobalerror()).show(mainActivity);
														return;
													}
												}
												// An is_active of "2" or "0" sends the user to the
												// login screen. The serialized payment request goes
												// along as the guest payload, and IS_FROM_MIDDLE
												// marks that login was entered mid-checkout.
												if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("2") ||
														loginData.getData().getUser().getIs_active().equalsIgnoreCase("0")) 
												{
													Fragment fragment;
													fragment = new FragmentLoginScreen();
													Bundle args = new Bundle();
													// generateFinalObject serializes the rows set on
													// paymentRequestVO before the list was replaced
													// above.
													args.putString(Tags.GUEST_INTENT, paymentRequestVO.generateFinalObject().toString());
													args.putBoolean(Tags.IS_FROM_MIDDLE, true);
													args.putString(getString(R.string.app_name), loginData.getData().getUser().getQes_app_user_id());
													fragment.setArguments(args);
													
													mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentLoginScreen.class.getName());
												} 
												else 
												{
													// Collects every non-null pickup code and maps the
													// set to one pickupStatus. In getView, code "0"
													// shows both the delivery and pickup icons, "1" only
													// delivery, "2" only pickup, and "3" or "4" neither.
													// The status then picks the screen.
													if (mProductDetailVOList != null && mProductDetailVOList.size() > 0) 
													{
														mProductDetailVOListStrings.clear();
														for (int i = 0; i < mProductDetailVOList.size(); i++)
						
														{
															if(mProductDetailVOList.get(i).getPickupCod()!=null)
															{
																mProductDetailVOListStrings.add(mProductDetailVOList.get(i).getPickupCod());
															
															}
														}
														
														// Checks run in order and the first match wins, so
														// "4" anywhere overrides everything. Example: codes
														// {"1","1"} give "0" and open the review screen;
														// {"0","2"} give "1" and open the store address
														// screen; {"0"} alone gives "2", which asks the
														// user. Combinations of "1" with "2", or of three or
														// more codes, give "3".
														if(mProductDetailVOListStrings != null && mProductDetailVOListStrings.size() > 0)
														{
															if(mProductDetailVOListStrings.contains("4"))
															{
																pickupStatus="4";
															}
															else if(mProductDetailVOListStrings.contains("0") && mProductDetailVOListStrings.contains("1") &&
																		mProductDetailVOListStrings.contains("2") && mProductDetailVOListStrings.contains("3"))
															{
																pickupStatus="3";
															}
															else if(mProductDetailVOListStrings.contains("0") && mProductDetailVOListStrings.contains("1") &&
																		mProductDetailVOListStrings.contains("2"))
															{
																pickupStatus="3";
															}
															else if(mProductDetailVOListStrings.contains("0") && mProductDetailVOListStrings.contains("1") &&
																		mProductDetailVOListStrings.contains("3"))
															{
																pickupStatus="2";
															}
															else if(mProductDetailVOListStrings.contains("0") && mProductDetailVOListStrings.contains("2") &&
																		mProductDetailVOListStrings.contains("3"))
															{
																pickupStatus="3";
															}
															else if(mProductDetailVOListStrings.contains("1") && mProductDetailVOListStrings.contains("2") &&
																		mProductDetailVOListStrings.contains("3"))
															{
																pickupStatus="3";
															}
															else if(mProductDetailVOListStrings.contains("0") && mProductDetailVOListStrings.contains("1"))
															{
																pickupStatus="0";
															}
															else if(mProductDetailVOListStrings.contains("0") && mProductDetailVOListStrings.contains("2"))
															{
																pickupStatus="1";
															}
															else if(mProductDetailVOListStrings.contains("0") && mProductDetailVOListStrings.contains("3"))
															{
																pickupStatus="2";
															}
															else if(mProductDetailVOListStrings.contains("1") && mProductDetailVOListStrings.contains("2"))
															{
																pickupStatus="3";
															}
															else if(mProductDetailVOListStrings.contains("1") && mProductDetailVOListStrings.contains("3"))
															{
																pickupStatus="0";
															}
															else if(mProductDetailVOListStrings.contains("2") && mProductDetailVOListStrings.contains("3"))
															{
																pickupStatus="3";
															}
															else if (mProductDetailVOListStrings.contains("0"))
															{
																pickupStatus="2";
															}
															else if (mProductDetailVOListStrings.contains("1"))
															{
																pickupStatus="0";
															}
															else if (mProductDetailVOListStrings.contains("2"))
															{
																pickupStatus="1";
															}
															else if (mProductDetailVOListStrings.contains("3"))
															{
																pickupStatus="0";
															}
														}
														
													}
													Utility.debugger("dbg pickup status final..."+pickupStatus);
													
													// On the "Free" platform the route follows
													// pickupStatus. On any other platform it follows the
													// deliveryType preference and the pickup codes are
													// only logged.
													if(platform.equalsIgnoreCase("Free"))
													{
														// Status "0" goes straight to the review screen with
														// delivery type, coordinates, total and round-off.
														if(pickupStatus.equalsIgnoreCase("0"))
														{
												    		Fragment fragment = new FragmentProductReview();
															Bundle args = new Bundle(); 
															args.putDouble(Tags.CART_TOTAL, cartTotal);
															args.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_delivery));
															args.putString(Tags.latitude, latitude);
															args.putString(Tags.longitude, longitude);
															args.putString("roundoff", priceRoundoff);
															fragment.setArguments(args);
															mainActivity.addFragment(fragment, true,
																	FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductReview.class.getName());
														}
														else if(pickupStatus.equalsIgnoreCase("1"))
														{
												    		// Status "1" goes to the store address screen, which
												    		// receives only the total and round-off, not
												    		// coordinates.
												    		Fragment fragment = new FragmentStoreAddress();
															Bundle args = new Bundle(); 
															args.putDouble(Tags.CART_TOTAL, cartTotal);
															args.putString("roundoff", priceRoundoff);
															fragment.setArguments(args);
															mainActivity.addFragment(fragment, true,
																	FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentStoreAddress.class.getName());
														}
														else if(pickupStatus.equalsIgnoreCase("3"))
														{
												    		// Status "3" shows the server's
												    		// pickuponly_status_msg in a dialog whose only
												    		// button closes it, so checkout does not proceed.
												    		cartDialog = new Dialog(mainActivity);
															cartDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
															// no title
															cartDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
															// set content
															cartDialog.setContentView(R.layout.cart_dialog);
															// set cancelable
															cartDialog.setCanceledOnTouchOutside(false);
															mCommonHelper.hideKeyboard(mainActivity);
															TextView mTextViewSubmit = (TextView)cartDialog.findViewById(R.id.cart_dialog_textview_submit);
															TextView mTextViewMsg = (TextView)cartDialog.findViewById(R.id.cart_dialog_textview_cart_msg);
															// cartResponse is the one set by the latest fetch or
															// checkout push.
															mTextViewMsg.setText(cartResponse.getPickuponly_status_msg());
															mTextViewSubmit.setOnClickListener(new android.view.View.OnClickListener() 
															{
													            @Override
													            public void onClick(View v)
													            {
													            	cartDialog.dismiss();
													            }
															});
															cartDialog.show();
														}
														
														else if(pickupStatus.equalsIgnoreCase("4"))
														{
															// Status "4" shows the server's no-payment message
															// and does not navigate.
															Dialog mMsgDialog = new SweetAlertDialogSingleButton(mainActivity)
															.setContentText(cartResponse.getNo_payment_msg())
															.setConfirmText(mGetLanguage.getOk())
															.setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() 
															{
														        @Override
														        public void onClick(SweetAlertDialogSingleButton sDialog)
														        {
														        	sDialog.dismiss();
														        }
															});
															mMsgDialog.setCancelable(true);
															mMsgDialog.show();
															
														}
														else if(pickupStatus.equalsIgnoreCase("2") || pickupStatus.equalsIgnoreCase(""))
														{
															// Status "2", or an empty status when no row had a
															// pickup code, lets the user choose: the confirm
															// button leads to the store address screen for
															// pickup, and the cancel button to the review screen
															// for home delivery.
															Dialog dialog = new SweetAlertDialog(mainActivity)
															.setContentText(mGetLanguage.getSelectdeliveryoption())
															.setConfirmText(mGetLanguage.getPickup())
															.setCancelText(mGetLanguage.getHomedelivery())
															.showCancelButton(true)
															.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() 
															{
														        @Override
														        public void onClick(SweetAlertDialog sDialog)
														        {
														        	sDialog.dismissWithAnimation();
														        	Fragment fragment = new FragmentStoreAddress();
																	Bundle args = new Bundle(); 
																	args.putDouble(Tags.CART_TOTAL, cartTotal);
																	args.putString("roundoff", priceRoundoff);
																	fragment.setArguments(args);
																	mainActivity.addFragment(fragment, true,
																			FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentStoreAddress.class.getName());
														        }
														    })
														    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() 
														    {
														        @Override
														        public void onClick(SweetAlertDialog sDialog)
														        {
														        	sDialog.dismissWithAnimation();
														        	Fragment fragment = new FragmentProductReview();
																	Bundle args = new Bundle(); 
																	args.putDouble(Tags.CART_TOTAL, cartTotal);
																	args.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_delivery));
																	args.putString(Tags.latitude, latitude);
																	args.putString(Tags.longitude, longitude);
																	args.putString("roundoff", priceRoundoff);
																	fragment.setArguments(args);
																	mainActivity.addFragment(fragment, true,
																			FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductReview.class.getName());
														        }
														    });
															// Cancelable and dismissable by an outside touch, in
															// which case nothing navigates.
															dialog.setCancelable(true);
														    dialog.setCanceledOnTouchOutside(true);
														    dialog.show();
														
														}
													}
													else
													{
														// Empty and "0" both lead to the review screen with
														// the delivery key; "1" leads to the store address
														// screen; "2" shows the choice dialog.
														if(deliveryType.equalsIgnoreCase(""))
														{
															//add fragment for review page with delivery type
															Fragment fragment = new FragmentProductReview();
															Bundle args = new Bundle(); 
															args.putDouble(Tags.CART_TOTAL, cartTotal);
															args.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_delivery));
															args.putString(Tags.latitude, latitude);
															args.putString(Tags.longitude, longitude);
															args.putString("roundoff", priceRoundoff);
															fragment.setArguments(args);
															mainActivity.addFragment(fragment, true,
																	FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductReview.class.getName());
														}
														else if(deliveryType.equalsIgnoreCase("0"))
														{
															Fragment fragment = new FragmentProductReview();
															Bundle args = new Bundle(); 
															args.putDouble(Tags.CART_TOTAL, cartTotal);
															args.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_delivery));
															args.putString(Tags.latitude, latitude);
															args.putString(Tags.longitude, longitude);
															args.putString("roundoff", priceRoundoff);
															fragment.setArguments(args);
															mainActivity.addFragment(fragment, true,
																	FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductReview.class.getName());
														}
														else if(deliveryType.equalsIgnoreCase("1"))
														{
															Fragment fragment = new FragmentStoreAddress();
															Bundle args = new Bundle(); 
															args.putDouble(Tags.CART_TOTAL, cartTotal);
															args.putString("roundoff", priceRoundoff);
															fragment.setArguments(args);
															mainActivity.addFragment(fragment, true,
																	FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentStoreAddress.class.getName());
														}
														else if(deliveryType.equalsIgnoreCase("2"))
														{
															// The permission request is only started; the choice
															// dialog below opens whether or not it is granted.
															if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
											    					&& ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
															{
																verifyStoragePermissions(mainActivity);
																
															}
															Dialog dialog = new SweetAlertDialog(mainActivity)
															.setContentText(mGetLanguage.getSelectdeliveryoption())
															.setConfirmText(mGetLanguage.getPickup())
															.setCancelText(mGetLanguage.getHomedelivery())
															.showCancelButton(true)
															.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() 
															{
														        @Override
														        public void onClick(SweetAlertDialog sDialog)
														        {
														        	sDialog.dismissWithAnimation();
														        	Fragment fragment = new FragmentStoreAddress();
																	Bundle args = new Bundle(); 
																	args.putDouble(Tags.CART_TOTAL, cartTotal);
																	args.putString("roundoff", priceRoundoff);
																	fragment.setArguments(args);
																	mainActivity.addFragment(fragment, true,
																			FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentStoreAddress.class.getName());
														        }
														    })
														    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() 
														    {
														        @Override
														        public void onClick(SweetAlertDialog sDialog)
														        {
														        	sDialog.dismissWithAnimation();
														        	Fragment fragment = new FragmentProductReview();
																	Bundle args = new Bundle(); 
																	args.putDouble(Tags.CART_TOTAL, cartTotal);
																	args.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_delivery));
																	args.putString(Tags.latitude, latitude);
																	args.putString(Tags.longitude, longitude);
																	args.putString("roundoff", priceRoundoff);
																	fragment.setArguments(args);
																	mainActivity.addFragment(fragment, true,
																			FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductReview.class.getName());
														        }
														    });
															dialog.setCancelable(true);
														    dialog.setCanceledOnTouchOutside(true);
														    dialog.show();
														}
													}
												}
											}
										}
									}.sendEmptyMessage(1);
								}

								@Override
								public void onLoaderReset(Loader<TaskExecutor> arg0) {

								}
							});
				    	}
					}
				}
			}
		});
		
		ClickGuard.guard(mTextViewCheckout);
		ClickGuard.guard(mTextViewCartEmptyShopping);
		return fragmentView;
	}
	
	/**
	 * Scans every enabled provider's last known fix and keeps the one with the smallest accuracy
	 * radius. Example: fixes with radii 30 m and 12 m give the 12 m fix. It returns null when no
	 * provider has a fix.
	 */
	private Location getLastKnownLocation() {
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
        	if (ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
			}
            
        	// getLastKnownLocation returns null for a provider without a cached fix, and such
        	// providers are skipped.
        	Location l = locationManager.getLastKnownLocation(provider);

        	if (l == null) {
        		continue;
        	}
        	if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
        		bestLocation = l;
        	}
        }
        if (bestLocation == null) {
        	return null;
        }
        return bestLocation;
    }
	/**
	 * Every callback is empty. It exists so that requestLocationUpdates has a listener to register
	 * and onDestroyView has one to remove.
	 */
	private  class MyLocationListener implements LocationListener
	{

		@Override
		public void onLocationChanged(Location location) {
			
		}
		@Override
		public void onProviderDisabled(String provider) 
		{
		}
		@Override
		public void onProviderEnabled(String provider) 
		{
		}
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}
	}

	/**
	 * Starts or stops FloatingViewService from stored preferences and the user record. Nothing
	 * happens when zopimKey is empty. A zopimStop of "false" stops the service. Otherwise a user
	 * record is required, and the "startzopim" extra picks the mode.
	 */
	private void initializeView()
	{
		if(!zopimKey.equalsIgnoreCase(""))
		{
			if(zopimStop.equalsIgnoreCase("false"))
			{
				mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
			}
			else
			{
				if(loginData!=null)
				{
					if (loginData.getData() != null && loginData.getData().getUser()!=null)
					{
						Utility.debugger("dbg service call");
						// With zopimGuest "1", an is_active of "2" starts mode "2" with the key
						// only; any other state starts mode "1" with the user's name, email and
						// phone. Without the guest flag, mode "3" starts with the key only.
						if(zopimGuest.equalsIgnoreCase("1"))
						{
							if(loginData.getData().getUser().getIs_active().equalsIgnoreCase("2"))
							{
								Intent i=new Intent(mainActivity, FloatingViewService.class);
								i.putExtra("startzopim", "2");
								i.putExtra("startzopimkey", zopimKey);
								mainActivity.startService(i);
		
							}
							else
							{
								Intent i=new Intent(mainActivity, FloatingViewService.class);
								i.putExtra("startzopim", "1");
								i.putExtra("startzopimkey", zopimKey);
								i.putExtra("startzopimname", loginData.getData().getUser().getApp_user_firstname()
										+" "+ loginData.getData().getUser().getApp_user_lastname());
								i.putExtra("startzopimemail", loginData.getData().getUser().getApp_user_email());
								i.putExtra("startzopimphone", loginData.getData().getUser().getApp_user_mobileno());
								mainActivity.startService(i);
		
							}
						}
						else
						{
							Intent i=new Intent(mainActivity, FloatingViewService.class);
							i.putExtra("startzopim", "3");
							i.putExtra("startzopimkey", zopimKey);
							mainActivity.startService(i);
						}
					}
				}
			}
		}

	}

	/**
	 * Static so that any Activity can call it; the outcome goes to that activity's
	 * onRequestPermissionsResult with request code 1.
	 */
	public static void verifyStoragePermissions(Activity activity) {
		Utility.debugger("dbg verifyStoragePermissions comeee...");
		int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
		int permission2 = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Requests both location permissions when either is missing, so a user who granted only
        // one is asked again.
        if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions( activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE );
        }
    }
	
	/**
	 * Wraps the rows and identifiers in an UpdateCartVO, passes it through RequestFactory, and
	 * returns the JSON text. Every call site in this class passes Tags.SUPPLIER_ID as the last
	 * argument.
	 */
	public String generateRequestJSON(ArrayList<ProductDetailVO> requestList, String emailId, String userId, String devicedId) 
	{
		return new RequestFactory().getFinalRequestObject(
				new UpdateCartVO(requestList, emailId, userId, devicedId)).toString();
	}

	/**
	 * Fetches the cart on loader id 0. GetCartData sets cartResponse in the background, and
	 * onLoadFinished renders it on the main thread. The fetch restarts on every call, replacing
	 * any checkout load in flight.
	 */
	public void getCartData() {
		getLoaderManager().restartLoader(0, null, new LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
				GetCartData getFilterData = new GetCartData(mainActivity, null);
				return new LoaderTask(mainActivity, getFilterData);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor arg1) 
			{
				// Results arriving after the fragment is detached are dropped, since the views and
				// getString need an attached fragment.
				if (isAdded()) 
				{
					// Destroying the finished loader means a restart always runs a fresh task and
					// the old result is not delivered again.
					getLoaderManager().destroyLoader(0);
					// The network-error flag is checked before the other-error flag. Both are read
					// from mPostParseGet rather than from the response.
					if (mPostParseGet.isNetError) 
					{
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					}
					else if(mPostParseGet.isOtherError) 
					{
						Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
					} 
					else 
					{
						if (cartResponse != null && cartResponse.getStatus()!=null) 
						{
							// Status "1" shows the bottom bar and saves the seller country code
							// with commit(), which writes synchronously. It then stores
							// priceRoundoff and, when data is present, rebinds the list and
							// recomputes totals.
							if (cartResponse.getStatus().equalsIgnoreCase("1")) 
							{
								bottomLayout.setVisibility(View.VISIBLE);
								supplierEditor.putString("sellercountrycode",cartResponse.getSellercountrycode());
								supplierEditor.commit();
								priceRoundoff=cartResponse.getPriceRoundoff();
								if(cartResponse.getData()!=null)
								{
									// Clears the previous list before adopting the response's
									// list; the new adapter created below then rebinds the rows.
									if(mProductDetailVOList != null)
									{
										mProductDetailVOList.clear();
									}
									mProductDetailVOList = (ArrayList<ProductDetailVO>)cartResponse.getData();
									if (mProductDetailVOList != null && mProductDetailVOList.size() > 0) 
									{
										emptyCartLayout.setVisibility(View.GONE);
					                	mTextViewCartEmptyShopping.setVisibility(View.GONE);
						        		mRelativeLayoutTop.setVisibility(View.VISIBLE);
						        		mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_cart, mProductDetailVOList);
						        		mListViewCart.setAdapter(mBaseAdapter);
						        		// The piece and set panel is recounted only when this flag
						        		// is on; otherwise it keeps its earlier state.
						        		if(Tags.Listing_Varient_Product_DetailsPage)
						        		{
						        			PieceSetDisplay(mProductDetailVOList);
						        		}
						        		
					                }
					                else
					                {
					                	emptyCartLayout.setVisibility(View.VISIBLE);
					                	mTextViewCartEmptyShopping.setVisibility(View.GONE);
						                mRelativeLayoutTop.setVisibility(View.GONE);
						                
					                }
					                // Totals reflect the server's quantities, and the badge count
					                // comes from the local database.
					                updateTotal();
					                DBService dbService = new DBService();
						            mainActivity.updateCartCount(dbService.getTotalCartCount(mainActivity,Tags.SUPPLIER_ID,loginData.getData().getUser().getQes_app_user_id()));
								}
								
							}
							else
							{
								// A status other than "1" means an empty cart. The local cart rows
								// for this user and supplier are deleted so the badge count
								// follows the server.
								bottomLayout.setVisibility(View.GONE);
								emptyCartLayout.setVisibility(View.VISIBLE);
								mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
								mRelativeLayoutTop.setVisibility(View.GONE);
								DBService dbService = new DBService();
								dbService.deleteAllCartItem(mainActivity, loginData.getData().getUser().getQes_app_user_id(),Tags.SUPPLIER_ID);
								mainActivity.updateCartCount(dbService.getTotalCartCount(mainActivity,Tags.SUPPLIER_ID,loginData.getData().getUser().getQes_app_user_id()));
							}
							}
						else
						{
							// A null response or status leaves the local database untouched and
							// only shows the empty state.
							bottomLayout.setVisibility(View.GONE);
							emptyCartLayout.setVisibility(View.VISIBLE);
							mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
							mRelativeLayoutTop.setVisibility(View.GONE);
						}
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {

			}
		});

	}

	private ListView mListViewCart;

	/**
	 * Adapter over the same list object as mProductDetailVOList. individualList and productList
	 * both reference it, so changes made by the listeners appear on the next bind.
	 */
	public class MyBaseAdapter extends ArrayAdapter<ProductDetailVO> 
	{
		ArrayList<ProductDetailVO> individualList;
		// the adapter's list and fragment as the click listeners and loader callbacks read them
		ArrayList<ProductDetailVO> productList;
		/**
		 * Outer fragment reference, kept for the click listeners and loader callbacks that read
		 * it.
		 */
		FragmentCart fragment = FragmentCart.this;

		public MyBaseAdapter(Context context, int resource, ArrayList<ProductDetailVO> objects)
		{
			super(context, resource, objects);
			individualList = objects;
			productList = objects;
		}

		@Override
		public int getCount() 
		{
			// The row count comes from the adapter's own list reference, so replacing
			// mProductDetailVOList without a new adapter would not change it.
			return individualList.size();
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int pos, View convertView, ViewGroup arg2)
		{
			// Binds one cart row: availability icons, an unavailable state, tax, quantity errors,
			// the discount and price labels, the image and quantity, and the listeners. Prices and
			// totals use currencyRate as captured when the view was created.
			View mViewMain;
			ViewHolder mViewHolder;
			PackageVO mTmpPack;
			PackageVO tmpPackageVO = new PackageVO();
			// New rows are inflated and their views cached in a ViewHolder on the row tag;
			// recycled rows reuse the cached holder.
			if (convertView == null) 
			{
				mViewMain = mainActivity.getLayoutInflater().inflate(R.layout.row_cart, arg2, false);
				mViewHolder = new ViewHolder();
				mViewHolder.nameText = (TextView) mViewMain.findViewById(R.id.row_cart_textview_name);
				mViewHolder.availableForText = (TextView) mViewMain.findViewById(R.id.tvAvailableFor);
				mViewHolder.itemTotalText=(TextView) mViewMain.findViewById(R.id.row_cart_textview_item_total);
				mViewHolder.mainPriceText=(TextView) mViewMain.findViewById(R.id.row_cart_textview_item_price_main);
				mViewHolder.discountText=(TextView) mViewMain.findViewById(R.id.row_cart_textview_item_discount);
				mViewHolder.priceText = (TextView) mViewMain.findViewById(R.id.row_cart_textview_item_price);
				mViewHolder.qtyMinusView = (TextView) mViewMain.findViewById(R.id.row_cart_textview_qty_minus);
				mViewHolder.qtyPlusView = (TextView) mViewMain.findViewById(R.id.row_cart_textview_qty_plus);
				mViewHolder.productTypeText = (TextView) mViewMain.findViewById(R.id.row_cart_textview_product_type_name);
				mViewHolder.qtyEdit = (EditText) mViewMain.findViewById(R.id.row_cart_textview_total_qty);
				mViewHolder.mainImage = (ImageView) mViewMain.findViewById(R.id.row_cart_imageview_main);
				mViewHolder.deleteImage = (ImageView) mViewMain.findViewById(R.id.row_cart_imageview_delete);
				mViewHolder.messageText=(TextView) mViewMain.findViewById(R.id.row_cart_textview_msg);
				mViewHolder.mainRelative=(RelativeLayout) mViewMain.findViewById(R.id.row_cart_main_relative);
				mViewHolder.bottomRelative = (LinearLayout) mViewMain.findViewById(R.id.relative_bottom);
				mViewHolder.deliveryIcon = (ImageView) mViewMain.findViewById(R.id.row_cart_delivery);
				mViewHolder.pickupIcon = (ImageView) mViewMain.findViewById(R.id.row_cart_pickupstore);
				// These tags are set only when a row is inflated, so a recycled row keeps the
				// product of its first binding. CustomeClickListener ignores the tags, because it
				// captures its product directly.
				mViewHolder.qtyMinusView.setTag(individualList.get(pos));
				mViewHolder.qtyPlusView.setTag(individualList.get(pos));
				mViewHolder.gstText=(TextView) mViewMain.findViewById(R.id.row_cart_textview_item_GST);
				mViewHolder.errorLayout=(LinearLayout) mViewMain.findViewById(R.id.lnr_ErrorMsg);
				mViewHolder.errorText=(TextView) mViewMain.findViewById(R.id.txt_ErrorMsg);
				mViewMain.setTag(mViewHolder);
			} 
			else 
			{
				mViewMain = convertView;
				mViewHolder = (ViewHolder) mViewMain.getTag();
			}
			// Every bind resets this label to the localized text.
			mViewHolder.availableForText.setText(mGetLanguage.getAvailablefor());
			// Pickup code "0" shows both icons, "1" only delivery, "2" only pickup, and "3" or "4"
			// hide the whole bar, as does a null code.
			if(individualList.get(pos).getPickupCod()!=null)
			{
				mViewHolder.bottomRelative.setVisibility(View.VISIBLE);
				if(individualList.get(pos).getPickupCod().equalsIgnoreCase("0"))
				{
					mViewHolder.deliveryIcon.setVisibility(View.VISIBLE);
					mViewHolder.pickupIcon.setVisibility(View.VISIBLE);
				}
				else if(individualList.get(pos).getPickupCod().equalsIgnoreCase("1"))
				{
					mViewHolder.deliveryIcon.setVisibility(View.VISIBLE);
					mViewHolder.pickupIcon.setVisibility(View.GONE);
				}
				else if(individualList.get(pos).getPickupCod().equalsIgnoreCase("2"))
				{
					mViewHolder.deliveryIcon.setVisibility(View.GONE);
					mViewHolder.pickupIcon.setVisibility(View.VISIBLE);
				}
				else if(individualList.get(pos).getPickupCod().equalsIgnoreCase("3"))
				{
					mViewHolder.deliveryIcon.setVisibility(View.GONE);
					mViewHolder.pickupIcon.setVisibility(View.GONE);
					mViewHolder.bottomRelative.setVisibility(View.GONE);
				}
				else if(individualList.get(pos).getPickupCod().equalsIgnoreCase("4"))
				{
					mViewHolder.bottomRelative.setVisibility(View.GONE);
				}
			}
			else
			{
				mViewHolder.bottomRelative.setVisibility(View.GONE);
			}
			// The delete icon's tag is reset on every bind so that it matches the current row.
			mViewHolder.deleteImage.setTag(individualList.get(pos));
			
			// A cart_status of "0" marks the row unavailable: its message shows, the row and the
			// quantity buttons are disabled, and the image is dimmed to half opacity. Checkout
			// also refuses while such a row exists.
			if(individualList.get(pos).getCart_status().equalsIgnoreCase("0"))
			{
				mViewHolder.mainRelative.setVisibility(View.VISIBLE);
				mViewHolder.messageText.setVisibility(View.VISIBLE);
				mViewHolder.messageText.setText(individualList.get(pos).getCart_msg());
				mViewMain.setClickable(false);
				mViewMain.setEnabled(false);
				mViewHolder.qtyMinusView.setClickable(false);
				mViewHolder.qtyPlusView.setClickable(false);
				mViewHolder.qtyMinusView.setEnabled(false);
				mViewHolder.qtyPlusView.setEnabled(false);
				mViewHolder.mainImage.setAlpha(0.5f);
			}
			else
			{
				mViewHolder.mainRelative.setVisibility(View.GONE);
				mViewHolder.messageText.setVisibility(View.GONE);
				mViewHolder.messageText.setText("");
				mViewMain.setClickable(true);
				mViewMain.setEnabled(true);
				mViewHolder.qtyMinusView.setClickable(true);
				mViewHolder.qtyPlusView.setClickable(true);
				mViewHolder.qtyMinusView.setEnabled(true);
				mViewHolder.qtyPlusView.setEnabled(true);
				mViewHolder.mainImage.setAlpha(1f);
			}
			
			// GST text appears only when the flag is on and the tax rate is non-empty, for example
			// "GST: 18%".
			if(Tags.bln_GSTINAllPages)
			{
				if(individualList.get(pos).getTaxRate()!=null)
				{
					if(individualList.get(pos).getTaxRate().equalsIgnoreCase(""))
					{
						mViewHolder.gstText.setVisibility(View.GONE);
					}
					else
					{
						mViewHolder.gstText.setText("GST: "+individualList.get(pos).getTaxRate()+"%");
					}
				}
			}
			else
			{
				mViewHolder.gstText.setVisibility(View.GONE);
			}
			mViewHolder.nameText.setText(individualList.get(pos).getProduct_name());
			// With this flag, cartResponse must not be null. An error count of "0" hides the row's
			// error area; otherwise it shows whichever of the max or min quantity errors is
			// non-empty.
			if(Tags.ShowAnoraFashionMultiple)
			{
				if(cartResponse.getErrorCount().equalsIgnoreCase("0"))
				{
					mViewHolder.errorLayout.setVisibility(View.GONE);
				}
				else 
				{
					mViewHolder.errorLayout.setVisibility(View.VISIBLE);
					
					if(individualList.get(pos).getStr_MaxQtyError().equalsIgnoreCase("") && individualList.get(pos).getStr_MinQtyError().equalsIgnoreCase(""))
					{
						mViewHolder.errorLayout.setVisibility(View.GONE);
					}
					else if(individualList.get(pos).getStr_MaxQtyError().equalsIgnoreCase("") && !individualList.get(pos).getStr_MinQtyError().equalsIgnoreCase(""))
					{
						mViewHolder.errorLayout.setVisibility(View.VISIBLE);
						mViewHolder.errorText.setText(individualList.get(pos).getStr_MinQtyError());
					}
					else if(!individualList.get(pos).getStr_MaxQtyError().equalsIgnoreCase("") && individualList.get(pos).getStr_MinQtyError().equalsIgnoreCase(""))
					{
						mViewHolder.errorLayout.setVisibility(View.VISIBLE);
						mViewHolder.errorText.setText(individualList.get(pos).getStr_MaxQtyError());
					}
				}
			}
			
			Utility.debugger("dbg home type..."+individualList.get(pos).getCustomAttributeStock());
			Utility.debugger("dbg home type..."+individualList.get(pos).getProductHomeType());
			// The discount badge and the original price appear only for "simple" and
			// "configurable" home types with a discount other than "0.0"; every other type hides
			// both.
			if(individualList.get(pos).getProductHomeType()!=null)
			{
				if(individualList.get(pos).getProductHomeType().equalsIgnoreCase("simple") || 
						individualList.get(pos).getProductHomeType().equalsIgnoreCase("configurable"))
				{
					// The percentage is formatted with a rate of 0 and gets the "% OFF" suffix.
					if(String.valueOf(individualList.get(pos).getDiscount())!=null &&! String.valueOf(individualList.get(pos).getDiscount()).equalsIgnoreCase("") &&! String.valueOf(individualList.get(pos).getDiscount()).equalsIgnoreCase("0.0"))
					{
						mViewHolder.discountText.setText(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, Double.valueOf(individualList.get(pos).getDiscount()), 0, "##,###,##0.##")+"% OFF");
						
						Utility.debugger("dbg main price..."+individualList.get(pos).getEachPrice());
						Utility.debugger("dbg main currenccy rate..."+currencyRate);
						// Under Tags.ShowWSPMSPPrice the original price gets the PRICE_MRP prefix;
						// otherwise it is drawn struck through.
						if(Tags.ShowWSPMSPPrice)
						{
							mViewHolder.mainPriceText.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getEachPrice(), currencyRate, "##,###,##0.##"));
						}
						else
						{
							mViewHolder.mainPriceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getEachPrice(), currencyRate, "##,###,##0.##"));
							mViewHolder.mainPriceText.setPaintFlags(mViewHolder.mainPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						}
						if(Tags.ShowRedDiscountPrice)
						{
							mViewHolder.discountText.setVisibility(View.VISIBLE);
						}
						else
						{
							mViewHolder.discountText.setVisibility(View.GONE);
						}
						
						mViewHolder.mainPriceText.setVisibility(View.VISIBLE);
					}
					else
					{
						mViewHolder.discountText.setVisibility(View.GONE);
						mViewHolder.mainPriceText.setVisibility(View.GONE);
					}
				}
				else
				{
					mViewHolder.discountText.setVisibility(View.GONE);
					mViewHolder.mainPriceText.setVisibility(View.GONE);
				}
			}
			else
			{
				mViewHolder.discountText.setVisibility(View.GONE);
				mViewHolder.mainPriceText.setVisibility(View.GONE);
			}
			
			// mTmpPack is the product's first package, or a synthetic "Each" package built from
			// the product's each price, minimum quantity and DEFAULT_PACK_ID.
			if (individualList.get(pos).getPackageList() != null &&
					individualList.get(pos).getPackageList().size() > 0)
			{
				tmpPackageVO.setPackageID(individualList.get(pos).getSelectedPakageId());
				individualList.get(pos).getPackageList().indexOf(tmpPackageVO);
				mTmpPack = individualList.get(pos).getPackageList().get(0);
			}
			else 
			{
				mTmpPack = new PackageVO();
				mTmpPack.setPackageName("Each");
				mTmpPack.setPackageID(String.valueOf(DEFAULT_PACK_ID));
				mTmpPack.setPackagePrice(individualList.get(pos).getEachPrice());
				mTmpPack.setMinimumQty(individualList.get(pos).getMinimumQty());
			}
			mViewHolder.productTypeText.setText(individualList.get(pos).getAttribute_string());
			int prodQty = individualList.get(pos).getSelectedQuantity();
			double prodPrice = 0;
			// The unit price is the special price when non-zero, else the each price, plus the
			// custom option price. Under TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE, a non-zero custom
			// option price is used on its own. Example: each 500, special 450, option 50 gives
			// 500, or 50 under the flag.
			if(individualList.get(pos).getCustonoptionPrice()!=0.00)
			{
				if(individualList.get(pos).getSpecialPrice()!=0.00)
				{
					// This flag only decides whether the custom option price replaces the base
					// price or is added to it.
					if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE)
					{
						mViewHolder.priceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getCustonoptionPrice(), currencyRate, "##,###,##0.##"));
						prodPrice=individualList.get(pos).getCustonoptionPrice();
					}
					else
					{
						// Under ShowWSPMSPPrice the label gets the PRICE_WSP prefix when a special
						// price applies and PRICE_MRP when the each price does. It is hidden when
						// bln_Show_WSP_Price is off, while prodPrice is still computed for the row
						// total.
						if(Tags.ShowWSPMSPPrice)
						{
							if(Tags.bln_Show_WSP_Price)
							{
								mViewHolder.priceText.setText(Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getCustonoptionPrice()+individualList.get(pos).getSpecialPrice(), currencyRate, "##,###,##0.##"));
							}
							else
							{
								mViewHolder.priceText.setVisibility(View.GONE);
							}
							prodPrice=individualList.get(pos).getSpecialPrice()+individualList.get(pos).getCustonoptionPrice();
						}
						else
						{
							mViewHolder.priceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getSpecialPrice()+individualList.get(pos).getCustonoptionPrice(), currencyRate, "##,###,##0.##"));
							prodPrice=individualList.get(pos).getSpecialPrice()+individualList.get(pos).getCustonoptionPrice();
						}
					}
				}
				else
				{
					if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE)
					{
						mViewHolder.priceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getCustonoptionPrice(), currencyRate, "##,###,##0.##"));
						prodPrice=individualList.get(pos).getCustonoptionPrice();
					}
					else
					{
						if(Tags.ShowWSPMSPPrice)
						{
							if(Tags.bln_Show_WSP_Price)
							{
								mViewHolder.priceText.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getCustonoptionPrice()+individualList.get(pos).getEachPrice(), currencyRate, "##,###,##0.##"));
							}
							else
							{
								mViewHolder.priceText.setVisibility(View.GONE);
							}
							prodPrice=individualList.get(pos).getEachPrice()+individualList.get(pos).getCustonoptionPrice();
						}
						else
						{
							mViewHolder.priceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getEachPrice()+individualList.get(pos).getCustonoptionPrice(), currencyRate, "##,###,##0.##"));
							prodPrice=individualList.get(pos).getEachPrice()+individualList.get(pos).getCustonoptionPrice();
						}
					}
				}
			}
			else
			{
				if(individualList.get(pos).getSpecialPrice()!=0.00)
				{
					if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE)
					{
						mViewHolder.priceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getSpecialPrice(), currencyRate, "##,###,##0.##"));
						prodPrice=individualList.get(pos).getSpecialPrice();
					}
					else
					{
						if(Tags.ShowWSPMSPPrice)
						{
							if(Tags.bln_Show_WSP_Price)
							{
								mViewHolder.priceText.setText(Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getCustonoptionPrice()+individualList.get(pos).getSpecialPrice(), currencyRate, "##,###,##0.##"));
							}
							else
							{
								mViewHolder.priceText.setVisibility(View.GONE);
							}
							prodPrice=individualList.get(pos).getSpecialPrice()+individualList.get(pos).getCustonoptionPrice();
						}
						else
						{
							mViewHolder.priceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getSpecialPrice()+individualList.get(pos).getCustonoptionPrice(), currencyRate, "##,###,##0.##"));
							prodPrice=individualList.get(pos).getSpecialPrice()+individualList.get(pos).getCustonoptionPrice();
						}
					}
				}
				else
				{
					if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE)
					{
						mViewHolder.priceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getEachPrice(), currencyRate, "##,###,##0.##"));
						prodPrice=individualList.get(pos).getEachPrice();
					}
					else
					{
						if(Tags.ShowWSPMSPPrice)
						{
							if(Tags.bln_Show_WSP_Price)
							{
								mViewHolder.priceText.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getCustonoptionPrice()+individualList.get(pos).getEachPrice(), currencyRate, "##,###,##0.##"));
							}
							else
							{
								mViewHolder.priceText.setVisibility(View.GONE);
							}
							prodPrice=individualList.get(pos).getEachPrice()+individualList.get(pos).getCustonoptionPrice();
						}
						else
						{
							mViewHolder.priceText.setText(Utility.getDecimalFormateForCheckout(mainActivity, individualList.get(pos).getEachPrice()+individualList.get(pos).getCustonoptionPrice(), currencyRate, "##,###,##0.##"));
							prodPrice=individualList.get(pos).getEachPrice()+individualList.get(pos).getCustonoptionPrice();
						}
					}
				}
			}
			
			// Row total is unit price times selected quantity. Example: a unit price of 500 and
			// quantity 3 give 1500.
			double prodTotal = prodPrice * prodQty;
			// The image is requested at half the device width in dp, for example 360 dp gives
			// ?width=180.
			int Width_Value=CommonClass.DeviceWidth_DP(mainActivity);
			Log.v("log_tag", "Width in DP "+Width_Value);
			Width_Value=Width_Value/2;
			
			if (individualList.get(pos).getImage() != null && !individualList.get(pos).getImage().equalsIgnoreCase("")) 
			{
				// Glide shows the placeholder while loading and also binds it when there is no
				// image URL, so a recycled row never keeps an old picture.
				Glide.with(mainActivity).load(individualList.get(pos).getImage()+"?width="+Width_Value).
				placeholder(R.drawable.bg_placeholder).into(mViewHolder.mainImage);
			} 
			else 
			{
				Glide.with(mainActivity).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).
				into(mViewHolder.mainImage);
			}

			// The quantity field is display-only; quantities change only through the minus and
			// plus views.
			mViewHolder.qtyEdit.setText(Integer.toString(prodQty));
			mViewHolder.qtyEdit.setEnabled(false);
			
			mViewHolder.itemTotalText.setText(Utility.getDecimalFormateForCheckout(mainActivity, prodTotal,  currencyRate, "##,###,##0.##"));

			// Tapping a row first marks the cart changed and sends the edited rows through
			// sendAndUpdateCart, then opens the product details screen for that SKU with
			// isFromOrder set.
			mViewMain.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) 
				{
					cartChanged=true;
					// Because cartChanged was just set, this always starts the update service,
					// even when no quantity was edited.
					sendAndUpdateCart();
					Fragment fragment = new FragmentProductDetails();
					Bundle args = new Bundle();
					args.putString(Tags.Sku_id, individualList.get(pos).getSku());
					args.putString(Tags.Product_id, individualList.get(pos).getProductId());
					args.putBoolean(Tags.isFromOrder, true);
					args.putBoolean(Tags.isForSearchHide, false);
					fragment.setArguments(args);
					mainActivity.addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
				}
			});

			// Deletion is handled by FragmentCartDeleteClickListener, which receives this adapter
			// and the row position.
			mViewHolder.deleteImage.setOnClickListener(new FragmentCartDeleteClickListener(this, pos));

			// A new listener is created on every bind, so it captures the product and the quantity
			// at bind time and writes to this row's views.
			CustomeClickListener customClick = new CustomeClickListener(individualList.get(pos), mTmpPack,
					mViewHolder.qtyEdit, mViewHolder.itemTotalText);
			mViewHolder.qtyMinusView.setOnClickListener(customClick);
			mViewHolder.qtyPlusView.setOnClickListener(customClick);

			ClickGuard.guard(mViewMain);
			ClickGuard.guard(mViewHolder.deleteImage);
			return mViewMain;
		}
	}

	/**
	 * Row view cache stored on each row view's tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder 
	{
		TextView nameText;
		TextView availableForText;

		TextView productTypeText;
		TextView priceText;
		TextView itemTotalText;
		TextView mainPriceText;
		TextView discountText;
		
		TextView qtyMinusView;
		TextView qtyPlusView;
		EditText qtyEdit;
		ImageView mainImage;
		ImageView deleteImage;
		TextView messageText;
		RelativeLayout mainRelative;
		ImageView deliveryIcon;
		ImageView pickupIcon;
		TextView gstText;
		LinearLayout errorLayout;
		TextView errorText;
		LinearLayout bottomRelative;
	}

	/**
	 * Quantity stepper for one row. It keeps its own running quantity, starting from the product's
	 * selected quantity at bind time, and writes each result back to the product.
	 */
	public class CustomeClickListener implements OnClickListener 
	{
		TextView totalField;
		ProductDetailVO product;
		EditText quantityField;
		/**
		 * Running quantity. Each click starts from this value, not from the product, so it matters
		 * that getView creates a fresh listener.
		 */
		int initialQuantity;
		int increment;
		int nextQuantity;
		int minQuantity;
		

		/**
		 * The pack argument is accepted here, but only the product, the quantity field and the
		 * total field are kept.
		 */
		CustomeClickListener(ProductDetailVO product, PackageVO pack, EditText quantity, TextView total) 
		{
			this.product = product;
			quantityField = quantity;
			totalField = total;

			// Taken once, at construction time.
			initialQuantity = product.getSelectedQuantity();
			// Falls back to 1 when the minimum quantity is null, blank or not an integer, since
			// Integer.parseInt throws in those cases.
			try {
				minQuantity = Integer.parseInt(product.getMinimumQty());
			} catch (Exception e) {
				minQuantity = 1;
				e.printStackTrace();
			}
		}

		@Override
		public void onClick(View view) 
		{
			// The row is flagged for the next update push before the connectivity check, so even a
			// click rejected for being offline flags it.
			product.setIsUpdate(true);
			switch (view.getId()) 
			{
			case R.id.row_cart_textview_qty_minus:
			{
				// Offline clicks return early, skipping the quantity change, cartChanged and
				// updateTotal.
				if (!mCommonHelper.check_Internet(getActivity())) {
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				} 
				else {
					cartChanged=true;
					// The step size is the product's quantity increment, or 1 when blank; a
					// non-numeric increment makes Integer.valueOf throw.
					increment=(product.getQtyIncrement()!= null && ! product.getQtyIncrement().equalsIgnoreCase("")) ? Integer.valueOf(product.getQtyIncrement()) : 1;
					nextQuantity = initialQuantity+increment;
					Log.v("log_tag", "Min Quantity "+ minQuantity);


					// Counters are adjusted before the quantity drops, using the same
					// above-minimum test as the decrement below, so nothing changes once the
					// minimum is reached.
					if (Tags.Listing_Varient_Product_DetailsPage) 
					{
						parsePieceValue(product.getCartSRPPrice(), 0);
						double ProductPiece= parsePieceValue(product.getSetPieceCalculation(), 1);
						// A piece value at or above the minimum subtracts that many pieces and one
						// set. A smaller one subtracts the minimum from both pieces and sets.
						// Example: minimum 6 and piece value 1 subtract 6 from each.
						if (initialQuantity>minQuantity)
						{
							if (minQuantity==ProductPiece)
							{
								PieceAndSetCalculation(ProductPiece, "Minus", "Piece");
							}
							else if (ProductPiece>minQuantity)
							{
								PieceAndSetCalculation(ProductPiece, "Minus", "Piece");
							}
							else
								{
								PieceAndSetCalculation(minQuantity, "Minus", "Sets");
								}


						}
						else
							{
							Log.v("log_tag", "No Remove");
							}

					}
					// Above the minimum, the quantity drops by one step; at or below it, it is set
					// to the minimum. Example: quantity 10, step 4, minimum 2 gives 6, and at 2 it
					// stays 2.
					if (initialQuantity>minQuantity)
					{
						if (product.getQtyIncrement()!= null && ! product.getQtyIncrement().equalsIgnoreCase(""))
						{
							initialQuantity=initialQuantity-increment;
						}
						else
						{
							initialQuantity--;
						}

					}
					else
					{
						initialQuantity=minQuantity;
					}

					product.setSelectedQuantity(initialQuantity);
					quantityField.setText(String.valueOf(initialQuantity));
					// Row total is quantity times the special price when non-zero, else the each
					// price, plus quantity times the custom option price. Under
					// TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE, a non-zero custom option price is used
					// alone. Example: qty 3, special 450, option 50 gives 1500.
					double total=0;
					if(product.getCustonoptionPrice()!=0.00){
			            if(product.getSpecialPrice()!=0.00){
			            	if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE)
			            	{
			            		total=product.getSelectedQuantity() * product.getCustonoptionPrice();
			            	}
			            	else
			            	{
			            		total=(product.getSelectedQuantity() * product.getCustonoptionPrice())+(product.getSelectedQuantity()*product.getSpecialPrice());
			            	}
			            }
			            else{
			            	if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE)
			            	{
			            		total=product.getSelectedQuantity() * product.getCustonoptionPrice();
			            	}
			            	else
			            	{
			            		total=(product.getSelectedQuantity() * product.getCustonoptionPrice())+(product.getSelectedQuantity()*product.getEachPrice());
			            	}
			                
			            }
			        }else{
			            if(product.getSpecialPrice()!=0.00){
			                total=product.getSelectedQuantity()*product.getSpecialPrice();
			            }else{
			                total=product.getSelectedQuantity()*product.getEachPrice();
			            }
			        }

					totalField.setText(Utility.getDecimalFormateForCheckout(mainActivity, total,  currencyRate, "##,###,##0.##"));
					break;
				}
			
			}
			// The same online check as the minus view applies before incrementing.
			case R.id.row_cart_textview_qty_plus: 
			{
				if (!mCommonHelper.check_Internet(getActivity())) 
				{
					Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					return;
				} 
				else 
				{
					cartChanged=true;
					// nextQuantity is the quantity one step ahead and is compared against the cap
					// before the running quantity changes.
					increment=(product.getQtyIncrement()!= null && ! product.getQtyIncrement().equalsIgnoreCase("")) ? Integer.valueOf(product.getQtyIncrement()) : 1;
					nextQuantity = initialQuantity+increment;
					
					// The cap is the stock attribute when bln_InStockQtyDisplay is on, otherwise
					// the maximum quantity. Both must parse as integers. Example: cap 10, quantity
					// 8, step 2 gives 10; a further click leaves it at 10.
					if(Tags.bln_InStockQtyDisplay)
					{
						if (nextQuantity<=Integer.parseInt(product.getCustomAttributeStock())) 
						{
							Utility.debugger("dbg cart in if1..");
							if (product.getQtyIncrement()!= null && ! product.getQtyIncrement().equalsIgnoreCase("")) 
							{
								initialQuantity=initialQuantity+increment;
								Utility.debugger("dbg cart in if2..");
							}
							else
							{
								initialQuantity++;
								Utility.debugger("dbg cart in else..");
							}
						}
					}
					else
					{
						if (nextQuantity<=Integer.parseInt(product.getMaximumQty())) 
						{
							Utility.debugger("dbg cart in if1..");
							if (product.getQtyIncrement()!= null && ! product.getQtyIncrement().equalsIgnoreCase("")) 
							{
								initialQuantity=initialQuantity+increment;
								Utility.debugger("dbg cart in if2..");
							}
							else
							{
								initialQuantity++;
								Utility.debugger("dbg cart in else..");
							}
						}
					}
					// Written back even when the cap refused the step, so the row is still flagged
					// for update.
					product.setSelectedQuantity(initialQuantity);
					// Like the minus total, except that with a non-zero custom option price and no
					// special price, the each price is always added, whatever the only-price flag
					// says.
					double total=0;
					if(product.getCustonoptionPrice()!=0.00)
			        {
			            if(product.getSpecialPrice()!=0.00)
			            {
			            	if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE)
			            	{
			            		total=product.getSelectedQuantity() * product.getCustonoptionPrice();
			            	}
			            	else
			            	{
			            		total=(product.getSelectedQuantity() * product.getCustonoptionPrice())+(product.getSelectedQuantity()*product.getSpecialPrice());
			            	}
			            }
			            else
			            {
			            	total=(product.getSelectedQuantity() * product.getCustonoptionPrice())+(product.getSelectedQuantity()*product.getEachPrice());
			            }
			        }
					else
			        {
			            if(product.getSpecialPrice()!=0.00)
			            {
			            	total=product.getSelectedQuantity()*product.getSpecialPrice();
			            }
			            else
			            {
			            	total=product.getSelectedQuantity()*product.getEachPrice();
			            }
			        }

					quantityField.setText(String.valueOf(initialQuantity));

					totalField.setText(Utility.getDecimalFormateForCheckout(mainActivity, total, currencyRate, "##,###,##0.##"));
					// Counters are adjusted after the quantity changes. Reaching the maximum
					// quantity triggers a full recount of the list instead of an incremental step.
					if (Tags.Listing_Varient_Product_DetailsPage)
					{
						parsePieceValue(product.getCartSRPPrice(), 0);
						double ProductPiece= parsePieceValue(product.getSetPieceCalculation(), 1);
						Log.v("log_tag", "Product Quantity "+ minQuantity);
						Log.v("log_tag", "Product Piece "+ ProductPiece);

						// The maximum quantity must parse as an integer. The branches mirror the
						// minus view: a piece value at or above the minimum adds that many pieces
						// and one set; a smaller one adds the minimum to both.
						if (initialQuantity==Integer.parseInt(product.getMaximumQty()))
						{
							PieceSetDisplay(mProductDetailVOList);
						}
						else if (minQuantity==ProductPiece)
						{
							PieceAndSetCalculation(ProductPiece, "Plus", "Piece");
						}
						else if (minQuantity>ProductPiece)
						{
							Log.v("log_tag", "Int "+ minQuantity);
							PieceAndSetCalculation( minQuantity, "Plus", "Sets");
						}
						else
						{
							Log.v("log_tag", "Pieces MIni " + ProductPiece);
							PieceAndSetCalculation(ProductPiece, "Plus", "Piece");
						}

					}
					break;
				}
			
			}

			default:
				break;
			}
			// Reached after either button unless an early return happened, so the grand total
			// follows every successful click.
			updateTotal();
		}
	}

	// Calculate Price
	@SuppressLint("StringFormatMatches")
	public void updateTotal() {
		// Recomputes the grand total, the total saving and the item count from the list. Simple
		// and configurable rows total quantity times the special price, or the each price, and
		// save quantity times their difference. Other home types, including a null type, add
		// quantity times the custom option price and save nothing. Example: simple, each 500,
		// special 400, qty 2 gives a total of 800 and a saving of 200.
		double mDoubleTotal = 0.0;
		double mDoubleTotalFinal = 0.00;
		double mDoubleTotalSaving = 0.00;
		double mDoubleTotalSavingFinal = 0.00;
		for (int i = 0; i < mProductDetailVOList.size(); i++) 
		{
			double prodPrice=0.00;
			double prodTotal = 0.00;
			// Comparing in this order tolerates a null home type: "configurable" and "simple"
			// never match null, so such rows fall into the custom-option branch.
			if("configurable".equalsIgnoreCase(mProductDetailVOList.get(i).getProductHomeType()))
			{
				if(mProductDetailVOList.get(i).getSpecialPrice() == 0.00)
				{
					
					prodTotal= mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getEachPrice();
					prodPrice = 0;
				}
				else
				{
					prodTotal= mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getSpecialPrice();
					prodPrice = mProductDetailVOList.get(i).getSelectedQuantity()*(mProductDetailVOList.get(i).getEachPrice()-mProductDetailVOList.get(i).getSpecialPrice());
				}
			}
			else if (!"simple".equalsIgnoreCase(mProductDetailVOList.get(i).getProductHomeType()))
			{
				// Under TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE with a special price, only the custom
				// option price counts toward the total.
				if(mProductDetailVOList.get(i).getSpecialPrice() != 0.00)
				{
					Utility.debugger("dbg g2 innn 33....");
					if(Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE)
					{
						prodTotal= mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getCustonoptionPrice();
					}
					else
					{
						prodTotal= (mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getSpecialPrice())+(mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getCustonoptionPrice());
					}
				}
				else
					{
					Utility.debugger("dbg g2 innn 44....");
					prodTotal= (mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getEachPrice())+(mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getCustonoptionPrice());
					}
				prodPrice = 0;
				Utility.debugger("dbg g innn...."+mProductDetailVOList.get(i).getSelectedQuantity());
				Utility.debugger("dbg g innn00...."+mProductDetailVOList.get(i).getEachPrice());
				Utility.debugger("dbg g innn11...."+mProductDetailVOList.get(i).getSpecialPrice());
				Utility.debugger("dbg g innn22...."+mProductDetailVOList.get(i).getCustonoptionPrice());
			}
			else
			{
				if(mProductDetailVOList.get(i).getSpecialPrice() == 0.00)
				{
					
					prodTotal= mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getEachPrice();
					prodPrice = 0;
				}
				else
				{
					prodTotal= mProductDetailVOList.get(i).getSelectedQuantity()*mProductDetailVOList.get(i).getSpecialPrice();
					prodPrice = mProductDetailVOList.get(i).getSelectedQuantity()*(mProductDetailVOList.get(i).getEachPrice()-mProductDetailVOList.get(i).getSpecialPrice());
				}
			}
			// Both sums stay in the base price, and currencyRate is applied only when formatting.
			mDoubleTotalSaving=mDoubleTotalSaving+prodPrice;
			mDoubleTotal=mDoubleTotal+prodTotal;
		}
		mDoubleTotalSavingFinal=mDoubleTotalSaving;
		Utility.debugger("dbg g mDoubleTotalSavingFinal...."+mDoubleTotalSavingFinal);
		// The saving row shows only for a positive saving with bln_TotalSaving on; otherwise it is
		// hidden.
		if(mDoubleTotalSavingFinal>0.00)
		{
			if(Tags.bln_TotalSaving)
			{
				savingLayout.setVisibility(View.VISIBLE);
				mTextViewCartTotSaving.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleTotalSavingFinal, currencyRate,"##,###,##0.##"));	
			}
			else
			{
				savingLayout.setVisibility(View.GONE);
			}
			
		}
		else
		{
			savingLayout.setVisibility(View.GONE);
		}
		mDoubleTotalFinal=mDoubleTotal;
		Utility.debugger("dbg g mDoubleFinalPrice...."+mDoubleTotalFinal);
		mTextViewGrandTotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleTotalFinal, currencyRate,"##,###,##0.##"));
		Utility.debugger("dbg mGetLanguage.getStrtotal()..."+mGetLanguage.getStrtotal());
		Utility.debugger("dbg mProductDetailVOList size..."+mProductDetailVOList.size());
		// The count is the number of rows, not the summed quantity. It replaces "%1$s" in the
		// localized total string.
		mTextViewTotalItems.setText(mGetLanguage.getStrtotal().replace("%1$s",getString(R.string.dynamic_val,mProductDetailVOList.size())));
		
	}

	/**
	 * Background task that calls the delete-cart service for one item and stores the reply in
	 * deleteCartResponse.
	 */
	public class DeleteCartExecutor extends TaskExecutor 
	{
		String productId;
		String itemId;

		protected DeleteCartExecutor(Context context, Bundle argsBundle,	ProductDetailVO productDetailVO) 
		{
			super(context, argsBundle);
			// argsBundle must not be null and should carry "productid" and "itemid"; the
			// ProductDetailVO argument is not kept.
			productId = argsBundle.getString("productid");
			itemId = argsBundle.getString("itemid");
		}

		@Override
		protected Object executeTask() 
		{
			try 
			{
				DeleteCartService deleteCartService = new DeleteCartService();
				
				// Errors are printed and swallowed, so the result is always null and callers must
				// inspect deleteCartResponse.
				deleteCartResponse= deleteCartService.deleteCart(mainActivity,AllURL.NEW_CRM1_URL+ Tags.DeleteCartWebservice,
						loginData.getData().getUser().getApp_user_email(), loginData.getData().getUser().getQes_app_user_id(),
						productId,itemId);
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Background fetch of the whole cart for the logged-in user into cartResponse.
	 */
	public class GetCartData extends TaskExecutor 
	{
		protected GetCartData(Context context, Bundle argsBundle) 
		{
			super(context, argsBundle);
		}

		@Override
		protected Object executeTask() 
		{

			GetAllCartService getAllCartService = new GetAllCartService();

			try 
			{
				// If the call throws, cartResponse keeps its earlier value, and onLoadFinished
				// re-renders that earlier response.
				cartResponse = getAllCartService.getAllCart(mainActivity, AllURL.NEW_CRM1_URL+Tags.GetAllCartWebservice,
						loginData.getData().getUser().getQes_app_user_id(),loginData.getData().getUser().getApp_user_email());
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * No entity maps to a bundle for this fragment, so null is returned.
	 */
	@Override
	public Bundle getBundle(Object entity) {
		return null;
	}

	/**
	 * Runs the same reload as onResumeData: it clears cartChanged, refetches the cart and updates
	 * the floating view.
	 */
	@Override
	public void doWork() 
	{
		onResumeData();
	}

	/**
	 * Fragment-level quantity handler that reads its product from the clicked view's tag and,
	 * after a short background delay, refreshes the list on the UI thread.
	 */
	@Override
	public void onClick(View view)
	{
		ProductDetailVO product = (ProductDetailVO) view.getTag();
		int selectedQuantity = product.getSelectedQuantity();
		switch (view.getId())
		{
		case R.id.row_cart_textview_qty_minus:
		{
			// The minimum comes from the package whose ID matches the selected one, found with
			// indexOf on a probe PackageVO. A missing match gives index -1, and get(-1) throws.
			PackageVO tmpPackageVO = new PackageVO();
			tmpPackageVO.setPackageID(product.getSelectedPakageId());
			int minQuantity = Integer.parseInt(product.getPackageList()
					.get(product.getPackageList().indexOf(tmpPackageVO)).getMinimumQty());
			if (selectedQuantity == minQuantity)
			{
				product.setSelectedQuantity(minQuantity);
				break;
			}
			selectedQuantity--;
			product.setSelectedQuantity(selectedQuantity);
			break;
		}
		case R.id.row_cart_textview_qty_plus:
			// Increments by one, capped at available stock. Example: quantity 5 with stock 5 stays
			// 5.
			product.setSelectedQuantity(selectedQuantity >= product.getAvailableStock() ? product.getAvailableStock()
					: selectedQuantity + 1);
			break;
		default:
			break;
		}

		// refresh the list shortly afterwards on the UI thread
		new Thread(new Runnable() {
			@Override
			public void run() {
				try 
				{
					Thread.sleep(50);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mBaseAdapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	/**
	 * Applies a package chosen in a spinner whose tag is the row's product.
	 */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) 
	{
		// Skips one callback after each refresh: the refresh sets this flag back to true, so the
		// selection event fired by rebinding does not count as a user choice.
		if (hasDataSetChanged) {
			hasDataSetChanged = false;
			return;
		}

		// The package is picked by the spinner position, so the spinner entries must follow the
		// order of getPackageList.
		final ProductDetailVO product = (ProductDetailVO) adapterView.getTag();
		product.setSelectedPakageId(product.getPackageList().get(position).getPackageID());
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				try 
				{
					Thread.sleep(50);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				mainActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Set before notifyDataSetChanged so that the selection events triggered
						// by the rebind are ignored.
						hasDataSetChanged = true;
						mBaseAdapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Prepares the activity chrome, rereads the stop preference so changes made since view
	 * creation apply, then reloads the cart and the floating view.
	 */
	public void onResumeData() {
		if (mainActivity.mRelativeLayoutOptions != null) 
		{
			mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
		}
		
		if(mainActivity.toolbar!=null)
		{
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}

		mCommonHelper.hideKeyboard(mainActivity);
		// Reread here because onCreateView reads it only once, and initializeView depends on it.
		mPreferencesZopimStop=(mainActivity).getSharedPreferences
				("SHARED_PREFRENCE_ZOPIM_STOP", Context.MODE_PRIVATE);
				zopimStop=mPreferencesZopimStop.getString("zopim", "");
		// Reset before the fetch, so edits not yet sent are no longer pushed by checkout unless
		// Tags.ShowAnoraFashionMultiple is on, and not by sendAndUpdateCart at all.
		cartChanged=false;
		// The fetch is asynchronous: initializeView runs before the cart has loaded.
		getCartData();
		initializeView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Writes quantities into the local cart database, once per row, passing the whole list with
	 * that row's attribute string, and only when a user record exists.
	 */
	public void updateCartQuantity() 
	{
		DBService mDbService = new DBService();
		if (mProductDetailVOList != null && mProductDetailVOList.size() > 0) 
		{
			if (loginData != null && loginData.getData() != null
					&& loginData.getData().getUser() != null) {

				for (int i = 0; i < mProductDetailVOList.size(); i++)
				{
					mDbService.updateCartQuantity(mainActivity,mProductDetailVOList,
							loginData.getData().getUser().getQes_app_user_id(), mProductDetailVOList.get(i).getAttribute_string(),
							Tags.SUPPLIER_ID);
				}
			}
		}
		super.onPause();
	}
	  @Override
	    public void onResume() {
	        super.onResume();
	    }

	/**
	 * Reply of the most recent wishlist call made by AddWishlistData.
	 */
	ServerResponseVO wishlistResponse;

	/**
	 * Background task that sends productVOList to the wishlist service for the current user and
	 * Tags.SUPPLIER_ID.
	 */
	public class AddWishlistData extends TaskExecutor {
		protected AddWishlistData(Context context, Bundle argsBundle) {
			super(context, argsBundle);
		}

		@Override
		protected Object executeTask() {
			AddWishlistService addWishlistService = new AddWishlistService();
			wishlistResponse = addWishlistService.addWishlist(mainActivity,
					productVOList, loginData.getData().getUser().getApp_user_email(), loginData.getData().getUser().getQes_app_user_id(), 
					Tags.SUPPLIER_ID);
			return null;
		}
	}
	private DBService mDbService;
	/**
	 * Set by quantity clicks and row taps, cleared by onResumeData. When
	 * Tags.ShowAnoraFashionMultiple is off, it decides whether checkout pushes updates, and it
	 * always decides whether sendAndUpdateCart starts the service.
	 */
	boolean cartChanged=false;
	 @Override
	    public void onStop() 
	 {
		 super.onStop();
		 // Destroying loader 0 stops delivery of any fetch or checkout result after the fragment
		 // stops, so the checkout routing does not run.
		 getLoaderManager().destroyLoader(0);
		 Utility.debugger("dbg on stop call...");
	 }
	 @Override
	   public void onDetach() {
		 super.onDetach();
		 
	   }
	 
	  /**
	   * On destroy, pending edits are sent through the update service before helper memory is
	   * released.
	   */
	  @Override
		public void onDestroy() 
		{
			super.onDestroy();
			Utility.debugger("dbg on destroy call...");
			// The service is started from the activity, so the push does not depend on this
			// fragment's view.
			sendAndUpdateCart();
			mCommonHelper.freeMemory();
		}
	  /**
	   * Removes the location updates registered in onCreateView; the listener is null when no
	   * location was requested.
	   */
	  @Override
		public void onDestroyView() 
		{
			super.onDestroyView();
			Utility.debugger("dbg on destroyview call...");
			if (mylistener != null)
			{
				locationManager.removeUpdates(mylistener);
			}
		}
	  
	  /**
	   * Pushes rows flagged isUpdate to the update-cart service on the loader thread. The list
	   * sent may be empty when nothing was edited.
	   */
	  public class CheckoutExecutor extends TaskExecutor {

			protected CheckoutExecutor(Context context, Bundle argsBundle) {
				super(context, argsBundle);

			}
			@Override
			protected Object executeTask() {
				// With cartChanged set, it pushes and keeps the reply in cartResponse only under
				// Tags.ShowAnoraFashionMultiple; otherwise the reply is discarded.
				if(cartChanged)
				{
					ArrayList<ProductDetailVO> requestList = new ArrayList<ProductDetailVO>(0);
					for (ProductDetailVO productDetailvo : mProductDetailVOList) {
						if (productDetailvo.isUpdate()) {
							requestList.add(productDetailvo);
						}
					}
		
					UpdateCartService updateCartService = new UpdateCartService();
					// Storing the reply lets onLoadFinished re-render the server's validated cart
					// and its quantity errors before routing.
					if(Tags.ShowAnoraFashionMultiple)
					{
						cartResponse = updateCartService.updateCart(mainActivity, generateRequestJSON(requestList,
											loginData.getData().getUser().getApp_user_email(),
											loginData.getData().getUser().getQes_app_user_id(), 
											Tags.SUPPLIER_ID));
					}
					else
					{
						updateCartService.updateCart(mainActivity, generateRequestJSON(requestList,loginData.getData().getUser().getApp_user_email(),
											loginData.getData().getUser().getQes_app_user_id(),
											Tags.SUPPLIER_ID));
					}
				}
				else if(Tags.ShowAnoraFashionMultiple)
				{
					// Under Tags.ShowAnoraFashionMultiple it pushes even without changes, so
					// checkout always gets a fresh server response.
					ArrayList<ProductDetailVO> requestList = new ArrayList<ProductDetailVO>(0);
					for (ProductDetailVO productDetailvo : mProductDetailVOList) {
						if (productDetailvo.isUpdate()) {
							requestList.add(productDetailvo);
						}
					}
		
					UpdateCartService updateCartService = new UpdateCartService();
					if(Tags.ShowAnoraFashionMultiple)
					{
						cartResponse = updateCartService.updateCart(mainActivity, generateRequestJSON(requestList,
											loginData.getData().getUser().getApp_user_email(),
											loginData.getData().getUser().getQes_app_user_id(), 
											Tags.SUPPLIER_ID));
					}
					else
					{
						updateCartService.updateCart(mainActivity, generateRequestJSON(requestList,loginData.getData().getUser().getApp_user_email(),
											loginData.getData().getUser().getQes_app_user_id(),
											Tags.SUPPLIER_ID));
					}
				}
					return null;
			}

		}
	  
	  /**
	   * Fire-and-forget push of flagged rows through UpdatecartIntentService, sent as the
	   * request_string extra. It does nothing unless cartChanged is set. The isUpdate flags and
	   * cartChanged stay set, so a later call includes the same rows again.
	   */
	  public void sendAndUpdateCart() 
	    {
	    	if(cartChanged)
			{
	    		ArrayList<ProductDetailVO> requestList = new ArrayList<ProductDetailVO>(0);
				for (ProductDetailVO productDetailvo : mProductDetailVOList) {
					if (productDetailvo.isUpdate()) {
						requestList.add(productDetailvo);
					}
				}
				
				Intent updatecartIntent = new Intent(mainActivity, UpdatecartIntentService.class);
				updatecartIntent.putExtra("request_string",generateRequestJSON(requestList,
								loginData.getData().getUser().getApp_user_email(),
								loginData.getData().getUser().getQes_app_user_id(), 
								Tags.SUPPLIER_ID));
				mainActivity.startService(updatecartIntent);
				// Clearing this flag means the next spinner selection is handled instead of being
				// skipped.
				hasDataSetChanged = false;
			}
		}

}
