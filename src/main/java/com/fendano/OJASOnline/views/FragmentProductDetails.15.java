package com.fendano.OJASOnline.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.AddCartService;
import com.fendano.OJASOnline.comman.services.webservice.AddWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.DeleteWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.FetchProductDetailIntentService;
import com.fendano.OJASOnline.comman.services.webservice.MultiAttributeProductService;
import com.fendano.OJASOnline.comman.services.webservice.RelatedProductDetailService;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import java.util.ArrayList;
import org.json.JSONObject;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,
		AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

	public MainActivity mainActivity;
	public GetLoginData mGetLoginData;
	ArrayList<ProductDetailVO> productDetailList;
	ArrayList<StoreCategoryVO> storeCategoryList;
	public RelatedProductDetailService mRelatedProductDetailService;
	boolean isFromOrder;
	ArrayList<ProductVO> productList;
	public ServerResponseVO mServerResponseVODelete;

	class listing_adapter_product_details extends
			RecyclerView.Adapter<listing_adapter_product_details.ViewHolder> {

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

	class GetRelatedProduct extends TaskExecutor {

		protected GetRelatedProduct(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object taskJob() {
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
		protected Object taskJob() {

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
		protected Object taskJob() {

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

	public ServerResponseVO serverResponseVOWishlist;
	public ServerResponseVO serverResponseVOCart;

	// ======================================================
	// ADD CART DATA
	// ======================================================
	public class AddCartData extends TaskExecutor {

		protected AddCartData(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object taskJob() {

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

	public String mStringSku = "", mStringProductId = "", mStringGroupID = "";
	public ServerResponseVO serverResponseVO;

	public class GetProductDetails extends TaskExecutor {

		protected GetProductDetails(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object taskJob() {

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

					if (isFromOrder) {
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
			mIntent.putExtra(Tags.INTENT_PARAM_SKU, mStringSku);
			mIntent.putExtra(Tags.INTENT_PARAM_PRODUCT_ID, mStringProductId);
			mainActivity.startService(mIntent);

			// RETURN METHOD======================
			return null;
		}

	}

	/*
	 * WebViewClient
	 */
	public class AppWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
}
