package com.fendano.OJASOnline.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderData;
import com.fendano.OJASOnline.comman.services.webservice.AddWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.DeleteWishlistService;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.CommonHelper;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.OJASOnline.controllers.MainActivity;
import com.fendano.OJASOnline.vos.ProductDetailVO;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.StoreProduct;
import java.util.ArrayList;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

    private GetLanguageData.GetLanguage mGetLanguage;

    public MainActivity mainActivity;


    public CommonHelper mCommonHelper;

    public String mStringSupplierId = "";

    public String mStringProductId = "";

    public String mStringCurrency = "";

    public ProductDetailVO mProductDetailVO;

    public ServerResponseVO mServerResponseVODelete;

    public ServerResponseVO serverResponseVOWishlist;

    public ImageView mImageViewFavorite;
    public ImageView mImageViewFavoriteCall;
    // products sent to the wishlist service
    ArrayList<ProductVO> productList;
    public PostParseGet mPostParseGet;
    public GetLoginData mGetLoginData;
    boolean isFavorite = false;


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
        isFavorite = !isFavorite;
    }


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

    public class DeleteWishlistExecutor extends TaskExecutor {
        String productId;

        protected DeleteWishlistExecutor(Context context, Bundle bundle) {
            super(context, bundle);
            productId = bundle.getString(FragmentProductDetails.this.getString(R.string.app_name));
        }

        @Override
        protected Object doInBackground() {
            try {

                DeleteWishlistService deleteWishlistService = new DeleteWishlistService();
                mServerResponseVODelete = deleteWishlistService.deleteWishlist(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice,
                        mGetLoginData.getData().getUser().getApp_user_email(),
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        productId

                );

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


    // adds the product to the wishlist in the background
    public class AddWishlistData extends TaskExecutor {


        protected AddWishlistData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object doInBackground() {

            AddWishlistService addToCartService = new AddWishlistService();
            serverResponseVOWishlist = addToCartService.addWishlist(mainActivity, productList, mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);


            return null;
        }

    }


}
