package com.fendano.OJASOnline.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.webservice.AddCartService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.AddCartMuTiVarient;
import com.fendano.OJASOnline.vos.PackageVO;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;

/**
 * 
 * Description:This Class is Used to display all the products
 * details here description,title,product code,name image and so
 * on will be displayed here.
 *
 */
public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,

AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {
	
	public ServerResponseVO serverResponseVOCart;
	ArrayList<ProductDetailVO> productDetailList;
	public int mIntQty=1;
	public ProductDetailVO mProductDetailVO;
	public GetLoginData mGetLoginData;
	public MainActivity mainActivity;
	
	public DBService mDbService;
	public CommonHelper mCommonHelper;
	public PostParseGet mPostParseGet;
	public String mStringSupplierId="",selectedPackageID="",mStringWishlistPrice="";
	public String mStringFinalName="",mStringFinalID="";//FOR MULTIPLE VARIANT
	public String mStringCurrency="";
	private GetLanguageData.GetLanguage mGetLanguage;
	public HashMap<String, PackageVO> stringPackageVOHashMap=new HashMap<>(0);
	int cartCount=0;
	boolean isInCart,isFieldFilled=false;
	
	//This Variable are use for the Add Custom Option JSON Functionality
	static JSONArray customOptionArray;
	public ArrayList<EditText> mEditTextArrayList;
	public LinearLayout lnrAttributeContainer;
	AddCartMuTiVarient multiVariantCart;
	double singleOptionPrice=0,firstCustomOptionPrice=0,grandTotalPrice=0,optionPrice=0;
	
	boolean inStock = false;
	
	//method are use for the validate email id
	private boolean validateEmail(EditText emailEdittxt) {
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
				createCustomOptionJsonSingleNew();
				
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
						productDetailList.clear();
						productDetailList.add(mProductDetailVO);
					}
					
				} else {
					if (isInCart)
					{
						FragmentCart fragmentCart=new FragmentCart();
						mainActivity.addFragment(fragmentCart, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragmentCart.class.getName());

					} else
					{
						mProductDetailVO.setSelectedQuantity(mIntQty);
						
						mProductDetailVO.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
						mProductDetailVO.setSupplierId(mStringSupplierId);
						mProductDetailVO.setVarient_Direct("0");
						
						Utility.debugger("jvs selectedPackageID Else cart...."+selectedPackageID);
						if (!mProductDetailVO.getTypeId().equalsIgnoreCase("simple")) 
						{
							if (stringPackageVOHashMap.get(selectedPackageID)!=null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus()==0) 
							{
								//Notify Message to the user for the Review
								Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
								return;
							}
							if (inStock)
							{
								mProductDetailVO.setQtyIncrement(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity()));
								mProductDetailVO.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
								mProductDetailVO.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity()));
								mProductDetailVO.setAvailableStock(stringPackageVOHashMap.get(selectedPackageID).getAvailableStock());
								mProductDetailVO.setPackageDetails(stringPackageVOHashMap.get(selectedPackageID).getPackageDetialJSON());
								mProductDetailVO.setEachPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice())));
								mProductDetailVO.setSpecialPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice())));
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
							getLoaderManager().destroyLoader(0);
							if (mPostParseGet.isNetError)
								Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
							else if (mPostParseGet.isOtherError)
								Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
							else {
								if (serverResponseVOCart==null ||serverResponseVOCart.getStatus()==null) {
									return;
								}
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
	 * Description:Background task that posts the selected product to the server cart.
	 */
	public class AddCartData extends TaskExecutor
	{
		protected AddCartData(Context context, Bundle queryBundle) {
			super(context, queryBundle);
		}

		@Override
		protected Object executeTask() {
			serverResponseVOCart= new AddCartService().addCart(mainActivity, productDetailList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(),Tags.SUPPLIER_ID);
			return null;
		}
	}
}
