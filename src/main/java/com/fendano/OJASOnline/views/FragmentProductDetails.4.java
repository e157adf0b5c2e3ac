package com.fendano.OJASOnline.views;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.comman.utils.ui.CenterLockHorizontalScrollview;
import com.fendano.OJASOnline.comman.utils.ui.HorizontalListAdapter;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import org.json.JSONObject;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,
		AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {


	public MainActivity mainActivity;
	public SharedPreferences.Editor mEditorSupplierId;
	private GetLanguageData.GetLanguage mGetLanguage;

	public ImageView mImageViewFavorite, mImageViewFavoriteCall;

	boolean isFavorite = false;
	public CenterLockHorizontalScrollview horizontalSrollViewOtherItems;
	public TextView txtBottomItemTitle;
	public String mStringProductId = "";
	public String mStringWishlistPrice = "";
	public String mStringShareApp = "";
	SharedPreferences.Editor loginPrefsEditor;
	public DBService mDbService;
	double basePrice = 0.0;
	public HorizontalListAdapter scrollAdapter;

	public PostParseGet mPostParseGet;

	public ProductDetailVO mProductDetailVO;

	public LinearLayout linearLayoutRelatedContainer;

	public CommonHelper mCommonHelper;
	ArrayList<StoreCategoryVO> storeCategoryList;
	public ProgressBar mProgressBarRelated;
	boolean hasRelatedItems;
	DecimalFormat decimalFormat;

	public ServerResponseVO serverResponseVOLogout;
	public GetLoginData mGetLoginData;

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
		super.doWork();

		onResumeData();

	}

	// Saves the bitmap as a PNG in the app's pictures folder and returns its file URI, or null on failure
	public Uri getLocalBitmapUri(Bitmap bmp) {
		Uri bmpUri = null;
		try {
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

									txtviewAll.setTag(mStringProductId);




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

	public class LogoutExecutor extends TaskExecutor {

		protected LogoutExecutor(Context context, Bundle bundle) {
			super(context, bundle);
		}

		@Override
		protected Object fetchLogoutInfo() {
			try {
				FetchLogoutInfoService fetchLogoutInfoService = new FetchLogoutInfoService();
				serverResponseVOLogout = fetchLogoutInfoService.fetchLogoutInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}


	}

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
						mEditorSupplierId.putString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
						mEditorSupplierId.putString(Tags.TAG_SUP_NAME, getString(R.string.app_name));
						mEditorSupplierId.commit();
						SharedPreferences phoneNoCodeSlectedPreferences = mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", Context.MODE_PRIVATE);
						phoneNoCodeSlectedPreferences.edit().clear().commit();
                        FragmentLoginScreen.gPlusSignOut();
						LoginManager.getInstance().logOut();
						AccessToken.setCurrentAccessToken(null);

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
}
