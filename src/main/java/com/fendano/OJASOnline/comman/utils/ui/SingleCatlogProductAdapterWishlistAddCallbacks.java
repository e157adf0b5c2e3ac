/*
 * Handles the server response to adding a product to the wishlist. onCreateLoader runs the
 * adapter's AddWishlistData task in a loader with no progress dialog. onLoadFinished checks the
 * adapter's wishlistResponse. On status "1" it logs the event, stores the product locally and
 * starts the home-screen data service.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.OJASOnline.vos.ProductVO;

class SingleCatlogProductAdapterWishlistAddCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor>
{
    final SingleCatlogProductAdapterWishlistClickListener clickListener;
    /**
     * Wishlist record built by the click listener and inserted into the local table on success.
     */
    final ProductVO productVo;
    
    SingleCatlogProductAdapterWishlistAddCallbacks(final SingleCatlogProductAdapterWishlistClickListener clickListener, final ProductVO productVo) {
        super();
        this.clickListener = clickListener;
        this.productVo = productVo;
    }
    
    @Override
    public Loader<TaskExecutor> onCreateLoader(final int n, final Bundle bundle) {
        // The loader bundle is ignored; AddWishlistData always receives null.
        return new LoaderTaskAndroidWithoutProgressDialog<>(this.clickListener.owner.mainActivity, this.clickListener.owner.new AddWishlistData(this.clickListener.owner.mainActivity, null));
    }
    
    @Override
    public void onLoadFinished(final Loader<TaskExecutor> loader, final TaskExecutor taskExecutor) {
        try {
            // Loader 0 is released so its result is not delivered again; cart and remove loaders
            // share that id.
            this.clickListener.owner.mainActivity.getLoaderManager().destroyLoader(0);
            // Any result other than a non-null status of "1" does nothing, and the red icon and
            // "added" message shown by the click remain.
            if (this.clickListener.owner.wishlistResponse != null && this.clickListener.owner.wishlistResponse.getStatus() != null && this.clickListener.owner.wishlistResponse.getStatus().equalsIgnoreCase("1")) {
                this.clickListener.owner.commonHelper.logAddedToWishlistEvent(this.clickListener.owner.mainActivity, this.clickListener.owner.productList.get(this.clickListener.position).getSku(), "Product", this.clickListener.owner.currency, this.clickListener.owner.productList.get(this.clickListener.position).getEachPrice());
                // The record is stored under the adapter's userId field, not the login user id
                // used by the cart path.
                new DBService().insertSingleOrderItem(this.clickListener.owner.mainActivity, this.productVo, this.clickListener.owner.userId);
                this.clickListener.owner.mainActivity.startService(new Intent(this.clickListener.owner.mainActivity, FetchHomeScreenDataIntentService.class));
            }
        }
        catch (Exception ex) {
            // Exceptions are printed and swallowed.
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onLoaderReset(final Loader<TaskExecutor> loader) {
    }
}
