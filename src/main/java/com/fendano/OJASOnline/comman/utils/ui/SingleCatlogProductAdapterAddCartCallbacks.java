/*
 * Handles the server response to an add-to-cart request started from a product row. The click
 * listener restarts loader 0 with this object. onCreateLoader wraps the adapter's AddCartData task
 * in a LoaderTaskAndroid. onLoadFinished reads the outcome from the adapter's webService flags and
 * its cartResponse field, not from the delivered TaskExecutor.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroid;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.vos.ProductDetailVO;

class SingleCatlogProductAdapterAddCartCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor>
{
    final SingleCatlogProductAdapterAddCartClickListener clickListener;
    /**
     * Cart item prepared by the click listener; this is the item stored in the local cart table on
     * success.
     */
    final ProductDetailVO productDetail;
    
    SingleCatlogProductAdapterAddCartCallbacks(final SingleCatlogProductAdapterAddCartClickListener clickListener, final ProductDetailVO productDetail) {
        super();
        this.clickListener = clickListener;
        this.productDetail = productDetail;
    }
    
    @Override
    public Loader<TaskExecutor> onCreateLoader(final int n, final Bundle bundle) {
        // The bundle is the one given to restartLoader, and the cart click passes null.
        return new LoaderTaskAndroid<>(this.clickListener.owner.mainActivity, this.clickListener.owner.new AddCartData(this.clickListener.owner.mainActivity, bundle));
    }
    
    @Override
    public void onLoadFinished(final Loader<TaskExecutor> loader, final TaskExecutor taskExecutor) {
        try {
            // Loader 0 is destroyed first so the finished loader is not kept and its result is not
            // delivered again. The cart and wishlist loaders all use id 0.
            this.clickListener.owner.mainActivity.getLoaderManager().destroyLoader(0);
            // Cases are checked in order: network error, other error, then server status. A null
            // response or null status shows nothing.
            if (this.clickListener.owner.webService.isNetError) {
                Snackbar.with(this.clickListener.owner.mainActivity).text(this.clickListener.owner.mGetLanguage.getCheckinternet()).show(this.clickListener.owner.mainActivity);
            }
            else if (this.clickListener.owner.webService.isOtherError) {
                Snackbar.with(this.clickListener.owner.mainActivity).text(this.clickListener.owner.mGetLanguage.getNotabletocommunicatewithserver()).show(this.clickListener.owner.mainActivity);
            }
            else if (this.clickListener.owner.cartResponse != null && this.clickListener.owner.cartResponse.getStatus() != null) {
                // Status "1", compared case-insensitively, is success; any other status only shows
                // the server's message.
                if (this.clickListener.owner.cartResponse.getStatus().equalsIgnoreCase("1")) {
                    this.clickListener.owner.commonHelper.logAddedToCartEvent(this.clickListener.owner.mainActivity, this.clickListener.owner.productList.get(this.clickListener.position).getSku(), "Product", this.clickListener.owner.currency, this.clickListener.owner.productList.get(this.clickListener.position).getEachPrice());
                    final DBService dbService = new DBService();
                    dbService.addOrUpdateSingleItemToCartDetail(this.clickListener.owner.mainActivity, this.productDetail, this.clickListener.owner.loginData.getData().getUser().getQes_app_user_id());
                    // The badge count is recomputed from the local table after the write, for the
                    // fixed supplier id and current user, so it includes this item.
                    this.clickListener.owner.defaultPosition = dbService.getTotalCartCount(this.clickListener.owner.mainActivity, Tags.SUPPLIER_ID, this.clickListener.owner.loginData.getData().getUser().getQes_app_user_id());
                    this.clickListener.owner.mainActivity.updateCartCount(this.clickListener.owner.defaultPosition);
                    Snackbar.with(this.clickListener.owner.mainActivity).text(this.clickListener.owner.cartResponse.getMsg()).show(this.clickListener.owner.mainActivity);
                }
                else {
                    Snackbar.with(this.clickListener.owner.mainActivity).text(this.clickListener.owner.cartResponse.getMsg()).show(this.clickListener.owner.mainActivity);
                }
            }
        }
        catch (Exception ex) {
            // Any exception here, such as a missing login user or an invalid position, is printed
            // and swallowed.
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onLoaderReset(final Loader<TaskExecutor> loader) {
    }
}
