/*
 * Shows a grid of product brands fetched from a web service for the category and brand type given
 * in the fragment arguments. onCreate reads those arguments and builds the helpers. onCreateView
 * inflates the views and starts a loader whose background task, GetBrandData, stores the server
 * reply in a shared field. The loader callback on the main thread then checks the PostParseGet
 * error flags and either binds the brands to a BrandAdapter or shows a no-data message. A reply
 * whose status is not "1" also sends the user back after a short delay.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.webservice.BrandResultNew;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.ui.BrandAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.BrandVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * Class is responsible for all products brands occurring in application.
 */
@SuppressLint("DefaultLocale")
public class FragmentBrand extends NonCartFragment implements BundleInterface {

	public final static String FRAGMENT_ID = "30";
	private MainActivity mainActivity;
	public View fragmentView = null;
	private RelativeLayout mRelativeLayoutGrid;

	/**
	 * Brand type sent to the service, taken from the BRAND_TYPE argument when arguments exist;
	 * unlike the category id it is not reset to empty when that key is absent.
	 */
	private String mStringType = "";

	private ArrayList<BrandVO> arrayListBrandDetails;
	/**
	 * Written by the background task and read in onLoadFinished, so the reply travels through this
	 * field rather than the loader result.
	 */
	private ServerResponseVO mServerResponseVO;
	private PostParseGet mPostParseGet;
	private GetLanguageData.GetLanguage mGetLanguage;
	CommonHelper commonHelper;

	private GridView mGridViewMain;

	private BrandAdapter mGridViewAdapter;
	Bundle arguments;
	TextView textViewNoData;
	private String mStringCategoryId = "";
	private String mStringCategoryType = "";

	public static FragmentBrand newInstance() {
		return new FragmentBrand();
	}


	/**
	 * Runs the parent's work, then shows the activity's toolbar, search icon and options bar
	 * again.
	 */
	@Override
	public void doWork() {
		super.doWork();
		this.onResumeData();
	}

	/**
	 * Async loader responsible to call web-service in backend to fetch brand
	 * data of application.
	 */
	public class GetBrandData extends TaskExecutor {

		protected GetBrandData(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object executeTask() {
			// Always returns null, because the reply is kept in mServerResponseVO. An exception is
			// only printed, so the field keeps the object set in onCreate or the reply from an
			// earlier load.
			try {
				BrandResultNew brn       = new BrandResultNew();
				// The request carries the base URL plus the brands endpoint, the category id, the
				// brand type, the device's ANDROID_ID, the device type string and
				// Tags.mStringGCMID.
				mServerResponseVO = brn.fetchBrandResult(mainActivity,
						AllURL.NEW_CRM1_URL + Tags.GetBrandsWebservice,
						mStringCategoryId, mStringType, Settings.Secure.getString(
						mainActivity.getContentResolver(), "android_id"), getString(R.string.device_type), Tags.mStringGCMID);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Loader call and its result is to bind with views
	 */
	public void getBrandData() {
		LoaderManager lm = getLoaderManager();
		// Restarting loader id 0 drops any earlier load with that id, so each created view
		// triggers a fresh request.
		lm.restartLoader(0, null,
				new LoaderManager.LoaderCallbacks<TaskExecutor>() {

					@Override
					public Loader<TaskExecutor> onCreateLoader(int arg0,
							Bundle arg1) {
						GetBrandData GetProductData = new GetBrandData(
								mainActivity, null);
						return new LoaderTask<TaskExecutor>(mainActivity,
								GetProductData);
					}

					@Override
					public void onLoadFinished(Loader<TaskExecutor> arg0,
							TaskExecutor obj) {
						// Skips all view work once the fragment is detached, since the views and
						// the activity may be gone.
						if (isAdded()) {
							// Destroys the loader so the same result is not delivered again, for
							// example when the view is recreated.
							getLoaderManager().destroyLoader(0);
							// Basic check for server data issues
							if (mPostParseGet.isNetError) {
								Snackbar.with(mainActivity)
										.text(mGetLanguage.getCheckinternet())
										.show(mainActivity);
							} else if (mPostParseGet.isOtherError) {
								Snackbar.with(mainActivity)
										.text(mGetLanguage
												.getNotabletocommunicatewithserver())
										.show(mainActivity);
							} else if (mServerResponseVO != null
									&& mServerResponseVO.getStatus() != null) {
								// Status "1", compared case-insensitively, means success. Any
								// other non-null status takes the failure branch below.
								if (mServerResponseVO.getStatus()
										.equalsIgnoreCase("1")) {
									mRelativeLayoutGrid.setVisibility(View.VISIBLE);
									arrayListBrandDetails.clear();

									// The cast assumes getData() holds an ArrayList of BrandVO;
									// any other list type fails here with a ClassCastException.
									arrayListBrandDetails = (ArrayList<BrandVO>) mServerResponseVO.getData();

									if (arrayListBrandDetails != null
											&& arrayListBrandDetails.size() > 0) {
										// The adapter receives the row layout, a true flag and the
										// category type read from the "cattype" argument.
										mGridViewAdapter = new BrandAdapter(
												mainActivity,
												arrayListBrandDetails,
												R.layout.row_product_brand,
												true, mStringCategoryType);
										mGridViewMain
												.setAdapter(mGridViewAdapter);
									} else {
										// A successful reply with no brands hides the grid and
										// shows the server's message instead.
										mRelativeLayoutGrid.setVisibility(View.GONE);
										textViewNoData
												.setText(mServerResponseVO.getMsg());
										textViewNoData.setVisibility(View.VISIBLE);
										Snackbar.with(mainActivity)
												.text(mGetLanguage
														.getNodatafound())
												.show(mainActivity);
									}

								}else {
									// Failure path: hides the keyboard and shows the server
									// message, then leaves the screen.
									commonHelper.hideKeyboard(mainActivity);
									mRelativeLayoutGrid.setVisibility(View.GONE);
									textViewNoData.setText(mServerResponseVO.getMsg());
									textViewNoData.setVisibility(View.VISIBLE);
									Snackbar.with(mainActivity)
											.text(mGetLanguage.getNodatafound())
											.show(mainActivity);

									// Go back shortly after the failure message is shown
									@SuppressLint("HandlerLeak") Handler handlerCountDown1 = new Handler() {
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
									// Message 1 makes the handler post a back press 800 ms later,
									// so the snackbar is visible briefly before the fragment
									// closes.
									handlerCountDown1.sendEmptyMessage(1);
								}
							}
						}
					}

					@Override
					public void onLoaderReset(Loader<TaskExecutor> arg0) {
					}
				});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a MainActivity, or this cast throws.
		mainActivity = (MainActivity) getActivity();
		mPostParseGet = new PostParseGet(mainActivity);
		mGetLanguage = new GetLanguageData.GetLanguage();
		commonHelper = new CommonHelper(mainActivity);
		mServerResponseVO = new ServerResponseVO();
		
		arguments = getArguments();
		arrayListBrandDetails = new ArrayList<BrandVO>();

		if (arguments != null) {
			mStringType = arguments.getString(Tags.BRAND_TYPE);
			mStringCategoryId = arguments.getString(Tags.CATEGORY_KEY);
			mStringCategoryType = arguments.getString("cattype");

		}

		// Normalised to an empty string so the request never sends a null category id.
		if (mStringCategoryId == null) {
			mStringCategoryId = "";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_brand, container,
				false);

		// Replaces the empty GetLanguage made in onCreate with loaded language data; the texts
		// used below and in the loader callback come from it.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		mGridViewMain = (GridView) fragmentView
				.findViewById(R.id.fragment_brand_gridview);
		mRelativeLayoutGrid = (RelativeLayout) fragmentView
				.findViewById(R.id.fragment_brand_viewFlipper);
		textViewNoData = (TextView) fragmentView
				.findViewById(R.id.fragment_brand_textview_no_data);
		textViewNoData.setText(mGetLanguage.getNodataavailable());

		// Starts a fetch every time the view is created.
		getBrandData();
		return fragmentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Keeps the soft keyboard hidden while this screen is shown.
		mainActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		onResumeData();
	}

	public void onResumeData() {
		// Each activity view is null-checked because the activity may not have created it.
		if (mainActivity.mRelativeLayoutOptions != null) {
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}
		if (mainActivity.mImageViewSearch != null)
			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		if (mainActivity.toolbar != null)
			mainActivity.toolbar.setVisibility(View.VISIBLE);
	}

	@Override
	public Bundle getBundle(Object bundleForFragmentProduct) {
		// Always returns null; this fragment passes no bundle onward.
		return null;
	}


}
