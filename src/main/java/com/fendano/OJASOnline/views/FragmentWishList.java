/*
 * Shows the signed-in user's wishlist, lets the user remove items and opens a product's details on
 * tap. doWork restarts loader 0 with GetWishlistList, whose executeTask returns null and leaves
 * the server reply in the wishlistResponse field; onLoadFinished then checks mPostParseGet's error
 * flags before reading that field. It then replaces mProductLists, stores the items through
 * DBService and rebuilds the adapter. Deleting a row restarts the same loader id 0 with
 * DeleteWishlistExecutor, which works the same way through deleteResponse. Both tasks read
 * loginData, which is only assigned in onCreateView, so loads must start after the view exists.
 */
package com.fendano.OJASOnline.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.services.webservice.DeleteWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.OJASOnline.comman.services.webservice.GetAllWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.ClickGuard;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 * Displays the user's wishlist
 *
 */
@SuppressLint("NewApi")
public class FragmentWishList extends NonCartFragment implements BundleInterface {


	ListView mListView;
	/**
	 * Shown in place of mListView when there is nothing to list; every branch that changes the
	 * list sets the two views to opposite visibility.
	 */
	LinearLayout emptyLayout;
	private TextView mTextViewNoData,mTextViewContinueShopping;
	/**
	 * Starts as an empty object from onCreate and is replaced in onCreateView; every user-facing
	 * message and button label in this class is read from it.
	 */
	GetLanguageData.GetLanguage mGetLanguage;

	private CommonHelper mCommonHelper;

	/**
	 * Written by GetWishlistList.executeTask and read by the fetch loader's onLoadFinished; the
	 * task hands its result over through this field, not through its return value.
	 */
	ServerResponseVO wishlistResponse;

	/**
	 * Cleared at the start of each DeleteWishlistExecutor run, so a call that throws leaves it
	 * null and the delete callback falls through to its last branch.
	 */
	ServerResponseVO deleteResponse;

	DBService mDBService;
	MyBaseAdapter mBaseAdapter;

	/**
	 * After a successful fetch this is the very list object the adapter holds, so rows removed
	 * through the adapter also shrink it, and setBadge counts the shrunken list.
	 */
	private ArrayList<GetOrderData.ProductList> mProductLists;

	/**
	 * Its isNetError and isOtherError flags are checked first in both loader callbacks, and either
	 * one wins over any response that was stored.
	 */
	PostParseGet mPostParseGet;
	MainActivity mainActivity;
	private View fragmentView=null;
	GetLoginData loginData;
	SharedPreferences sharedPreferences;
	/**
	 * Both values are read from shared preferences in onCreateView and default to empty; the
	 * prefix is put in front of every SKU shown in a row.
	 */
	String skuNamePrefix="";
	String skuEnabled="";

	public final static String FRAGMENT_ID = "11";

	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
		// Loader id 0 is shared with the delete flow, so restarting it here drops any loader
		// already running under that id.
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

			@Override
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

				GetWishlistList mTask = new GetWishlistList(mainActivity, null);
				return new LoaderTask<TaskExecutor>(mainActivity, mTask);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor task) {
				// The callback can arrive after the fragment has left its activity; views and
				// getString are only touched while it is still added.
				if (FragmentWishList.this.isAdded()) {
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
					} else if (wishlistResponse != null && wishlistResponse.getStatus() != null) {
						if (wishlistResponse.getStatus().equalsIgnoreCase("1")) {
							// A success status with null data changes nothing: the old list,
							// adapter and database rows stay as they were.
							if (wishlistResponse.getData() != null) {
								// Empties the previous list object, which the old adapter still
								// holds, before the field is pointed at the server's list.
								mProductLists.clear();
								mProductLists = (ArrayList<GetOrderData.ProductList>) wishlistResponse.getData();

								if (mProductLists != null && mProductLists.size() > 0) {
									emptyLayout.setVisibility(View.GONE);
									mListView.setVisibility(View.VISIBLE);
									// Saves the fetched items locally under the user's id; the
									// empty branch below does not touch the database.
									mDBService.insertAllWishlist(mainActivity, mProductLists, loginData.getData().getUser().getQes_app_user_id());
								} else {
									emptyLayout.setVisibility(View.VISIBLE);
									mListView.setVisibility(View.GONE);
									mProductLists = new ArrayList<>(0);
								}

								mainActivity.updateWishListCountNavigation();
								// A new adapter is built on every fetch. Its getView inflates
								// row_wishlist itself, so the layout id passed here is not used
								// for the rows.
								mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_order_list, mProductLists);
								mListView.setAdapter(mBaseAdapter);
							}
						} else {
							// Any status other than "1" is taken to mean no wishlist: the server's
							// message is shown and every locally stored wishlist item is deleted.
							Snackbar.with(mainActivity).text(wishlistResponse.getMsg()).show(mainActivity);
							emptyLayout.setVisibility(View.VISIBLE);
							mListView.setVisibility(View.GONE);
							mProductLists = new ArrayList<>(0);
							mDBService.deleteAllWishlistItem(mainActivity);
							mainActivity.updateWishListCountNavigation();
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
	 * Asks the host's package manager whether the device reports a camera; getActivity() is null
	 * once the fragment is detached.
	 */
	public boolean isCameraAvailable() {
		return getActivity().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Casts the host, so this fragment can only be attached to MainActivity; every later call
		// on mainActivity relies on that.
		this.mainActivity = (MainActivity) getActivity();
		this.mPostParseGet = new PostParseGet(mainActivity);
		this.mCommonHelper = new CommonHelper();
		this.mDBService = new DBService();
		this.mProductLists = new ArrayList<>();
		this.mGetLanguage = new GetLanguageData.GetLanguage();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup containerViewGroup, Bundle savedInstanceState) {

		fragmentView = (View) inflater.inflate(R.layout.fragment_wishlist, containerViewGroup, false);

		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		mListView = fragmentView.findViewById(R.id.fragment_order_listview);
		mTextViewNoData = fragmentView.findViewById(R.id.fragment_order_textview_nodata);
		mTextViewNoData.setText(mGetLanguage.getNoproductinwishlist());
		emptyLayout = fragmentView.findViewById(R.id.fragment_order_linear_empty);

		mTextViewContinueShopping = fragmentView.findViewById(R.id.fragment_order_textview_cart_shopping);
		mTextViewContinueShopping.setText(mGetLanguage.getContinueshopping());
		// The SKU settings come from the preferences file named by
		// Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, not from the login data.
		sharedPreferences = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
		skuNamePrefix =sharedPreferences.getString("skuname","");
		skuEnabled =sharedPreferences.getString("skuenabled","");
		loginData = mPostParseGet.getUserDataObj(mainActivity);

		mTextViewContinueShopping.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Continue shopping opens the home fragment with a false flag stored under the
				// app_name string as its key.
				Fragment mFragment = new FragmentHomeNewTheme();
				Bundle mBundle = new Bundle();

				mBundle.putBoolean(getString(R.string.app_name), false);
				mFragment.setArguments(mBundle);
				mainActivity.addFragment(mFragment, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
			}
		});
		ClickGuard.guard(mTextViewContinueShopping);
		return fragmentView;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Every time the view is torn down, the whole push-notification preferences file is wiped;
		// commit writes it before returning.
		mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit().clear().commit();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.mCommonHelper.hideKeyboard(mainActivity);
		// Keeps the soft keyboard hidden for as long as this screen is showing, on top of the
		// hideKeyboard call just before.
		mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		onResumeData();
	}

	/**
	 * Shows the activity's options bar, search icon and toolbar again. Each is null-checked
	 * because the activity may not have created it; doWork also calls this before loading.
	 */
	public void onResumeData() {
		mCommonHelper.hideKeyboard(mainActivity);

		if (mainActivity.mRelativeLayoutOptions != null) {
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}
		if (mainActivity.mImageViewSearch != null) {
			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		}

		if (mainActivity.toolbar != null) {
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public Bundle getBundle(Object object) {
		// Supplies no bundle to callers of BundleInterface.
		return null;
	}

	/**
	 * Mirrors the list size on the activity badge. For example, three items make it visible with
	 * "3"; an empty list hides it and resets the text to "0".
	 */
	public void setBadge() {
		if (mProductLists.size() == 0) {
			mainActivity.mTextViewWishlistBadge.setVisibility(View.GONE);
			mainActivity.mTextViewWishlistBadge.setText("0");
		} else {
			mainActivity.mTextViewWishlistBadge.setVisibility(View.VISIBLE);
			mainActivity.mTextViewWishlistBadge.setText(String.valueOf(mProductLists.size()));
		}
	}

	/**
	 * Sorts the given list in place by SKU text. String.valueOf turns a null SKU into "null", so
	 * compare never throws. The order is lexicographic, so "10" sorts before "9".
	 */
	public void sortByOrderName(List<GetOrderData.ProductList> mProductList) {
		if(mProductList!=null){
			Collections.sort(mProductList, new Comparator<GetOrderData.ProductList>() {
				@Override
				public int compare(GetOrderData.ProductList mProductList1, GetOrderData.ProductList mProductList2) {
					return String.valueOf(mProductList1.getSku()).compareTo(String.valueOf(mProductList2.getSku()));
				}
			});
		}
	}


	/* view holder for a wishlist row */
	static class ViewHolder {
		TextView nameText;
		TextView itemNumberText;
		ImageView mainImage,deleteImage;
	}

	public class MyBaseAdapter extends ArrayAdapter<GetOrderData.ProductList> {
		/**
		 * Same list reference the ArrayAdapter was built on, so removing from it here also changes
		 * what the adapter shows.
		 */
		ArrayList<GetOrderData.ProductList> productLists;

		public MyBaseAdapter(Context context, int resourceId, ArrayList<GetOrderData.ProductList> productLists) {
			super(context, resourceId, productLists);
			this.productLists = productLists;
		}

		/**
		 * Returns the live backing list, not a copy; updateListView clears and refills it
		 * directly.
		 */
		public ArrayList<GetOrderData.ProductList> getArrayList() {
			return productLists;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// Recycled rows reuse the holder stored in the tag and only inflate when no view is
			// given.
			if (convertView == null) {

				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_wishlist, parent, false);
				holder = new ViewHolder();
				holder.nameText = convertView.findViewById(R.id.row_order_list_textview_name);
				holder.itemNumberText = convertView.findViewById(R.id.row_order_list_textview_item_number);
				holder.mainImage = convertView.findViewById(R.id.row_order_list_imageview_main);
				holder.deleteImage = convertView.findViewById(R.id.row_order_list_imageview_delete);
				convertView.setTag(holder);
			}

			else
				holder = (ViewHolder) convertView.getTag();

			if(this.productLists.get(position).getImage()!=null&&!this.productLists.get(position).getImage().equalsIgnoreCase("")){
				Glide
						.with(mainActivity)
						.load(this.productLists.get(position).getImage())
						.placeholder(R.drawable.bg_placeholder)
						.into(holder.mainImage);
			}else{
				// Loading the placeholder explicitly when there is no image replaces whatever
				// image the recycled row showed before.
				Glide
						.with(mainActivity)
						.load(R.drawable.bg_placeholder)
						.placeholder(R.drawable.bg_placeholder)
						.into(holder.mainImage);
			}

			holder.nameText.setText(this.productLists.get(position).getName());

			holder.itemNumberText.setText(skuNamePrefix+this.productLists.get(position).getSku());
			// "1" shows the SKU and any other non-empty value hides it. An empty value leaves the
			// visibility as it was, so a recycled row keeps its earlier state.
			if(skuEnabled!=null){
				if(!skuEnabled.equalsIgnoreCase("")){
					if(skuEnabled.equalsIgnoreCase("1")){
						holder.itemNumberText.setVisibility(View.VISIBLE);
					}else{
						holder.itemNumberText.setVisibility(View.GONE);
					}
				}
			}
			else{
				holder.itemNumberText.setVisibility(View.GONE);
			}


			// The listener is set again on every bind so it captures this row's position,
			// replacing the one from the row's previous use.
			holder.deleteImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SweetAlertDialog alertDialog = new SweetAlertDialog(mainActivity);
					String mRemoveMessage = mGetLanguage.getRemovefromwishlist();
					// Puts the product name, formatted through the dynamic_val string, in place of
					// the "%1$s" token in the localized confirmation text.
					alertDialog.setContentText(mRemoveMessage.replace("%1$s", getString(R.string.dynamic_val, productLists.get(position).getName())))
							.setConfirmText(mGetLanguage.getYes())
							.setCancelText(mGetLanguage.getNo())
							.showCancelButton(true)
							.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

								@Override
								public void onClick(SweetAlertDialog sDialog) {
									sDialog.dismiss();
									final Bundle bundle = new Bundle();
									// The product id travels under the app_name string as key;
									// DeleteWishlistExecutor reads it back with the same key.
									bundle.putString(getString(R.string.app_name), productLists.get(position).getProductid());
									// Reusing id 0 replaces any fetch loader still running, so its
									// result is not delivered.
									getLoaderManager().restartLoader(0, bundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

										@Override
										public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
											DeleteWishlistExecutor mTask = new DeleteWishlistExecutor(mainActivity, bundle);
											return new LoaderTask<TaskExecutor>(mainActivity, mTask);
										}

										@Override
										public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor task) {
											if (FragmentWishList.this.isAdded()) {
												// Destroying the loader once its result is handled
												// means this delete result won't be delivered a
												// second time later.
												getLoaderManager().destroyLoader(0);
												if (mPostParseGet.isNetError) {
													Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
												} else if (mPostParseGet.isOtherError) {
													Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
												} else if (deleteResponse != null && deleteResponse.getStatus() != null) {
													if (deleteResponse.getStatus().equalsIgnoreCase("1")) {

														// Uses the position captured when the row was bound,
														// so the item must still sit at that index when the
														// delete finishes.
														mDBService.deleteSingleItem(mainActivity, productLists.get(position));
														productLists.remove(productLists.get(position));

														mainActivity.updateWishListCountNavigation();
														mBaseAdapter.notifyDataSetChanged();

														// After a successful delete the home screen data
														// service is started to fetch its data again.
														Intent intent = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
														mainActivity.startService(intent);


														if (productLists != null && productLists.size() > 0) {
															emptyLayout.setVisibility(View.GONE);
															mListView.setVisibility(View.VISIBLE);
														} else {
															emptyLayout.setVisibility(View.VISIBLE);
															mListView.setVisibility(View.GONE);
														}

														Snackbar.with(mainActivity).text(deleteResponse.getMsg()).show(mainActivity);
													}


													else
													{
														emptyLayout.setVisibility(View.VISIBLE);
														mListView.setVisibility(View.GONE);
														Snackbar.with(mainActivity).text(deleteResponse.getMsg()).show(mainActivity);
													}
												} else {
													// Reached when deleteResponse or its status is null,
													// for example when the delete call threw; shows the
													// generic server message unless a reply with a
													// message exists.
													Snackbar.with(mainActivity).text(deleteResponse != null ? deleteResponse.getMsg() : mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
												}
											}
										}

										@Override
										public void onLoaderReset(Loader<TaskExecutor> loader) {
										}
									});

								}
							}).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismissWithAnimation();
						}
					}).show();
				}
			});

			// Opens product details with the row's SKU and product id, flagged as coming from an
			// order and with search not hidden.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Fragment mFragment = new FragmentProductDetails();
					Bundle mBundle = new Bundle();
					mBundle.putString(Tags.Sku_id, productLists.get(position).getSku());
					mBundle.putString(Tags.Product_id, productLists.get(position).getProduct_id());
					mBundle.putBoolean(Tags.isFromOrder, true);
					mBundle.putBoolean(Tags.isForSearchHide, false);
					mFragment.setArguments(mBundle);
					mainActivity.addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, FragmentProductDetails.class.getName());
				}
			});
			ClickGuard.guard(convertView);
			return convertView;
		}

	}

	/**
	 * Needs mBaseAdapter, so it can only run after a successful fetch. The adapter's list is
	 * cleared and refilled in place, so the badge and the emptiness check below see the new items
	 * through the shared list.
	 */
	public void updateListView(ArrayList<GetOrderData.ProductList> productListsArraylist) {

		mBaseAdapter.getArrayList().clear();
		mBaseAdapter.getArrayList().addAll(productListsArraylist);
		setBadge();
		mBaseAdapter.notifyDataSetChanged();

		if (mProductLists != null && mProductLists.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);

		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);

		}
	}

	/**
	 * The task is run through LoaderTask. Any exception is printed and swallowed, leaving
	 * wishlistResponse as it was, and the callback then acts on that value.
	 */
	public class GetWishlistList extends TaskExecutor {
		protected GetWishlistList(Context context,
		                          Bundle paramsBundle) {
			super(context, paramsBundle);
		}

		@Override
		protected Object executeTask() {
			try {
				GetAllWishlistService mGetAllWishlistService = new GetAllWishlistService();
				wishlistResponse   = mGetAllWishlistService.getAllWishlist(mainActivity, AllURL.NEW_CRM1_URL+Tags.GetWishlistWebservice, loginData.getData().getUser().getQes_app_user_id(),loginData.getData().getUser().getApp_user_email());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	public class DeleteWishlistExecutor extends TaskExecutor {
		String productId;
		protected DeleteWishlistExecutor(Context context,
		                                 Bundle paramsBundle) {
			super(context, paramsBundle);
			// Reads the product id that the confirm click stored under the app_name string key.
			productId = paramsBundle.getString(getString(R.string.app_name));
		}

		@Override
		protected Object executeTask() {
			try {
				deleteResponse = null;
				DeleteWishlistService mDeleteWishlistService = new DeleteWishlistService();
				deleteResponse  = mDeleteWishlistService.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL+Tags.DeleteWishlistWebservice,loginData.getData().getUser().getApp_user_email(),loginData.getData().getUser().getQes_app_user_id(),productId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}
}
