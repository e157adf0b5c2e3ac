/*
 * Handles the server response to removing a product from the wishlist. onCreateLoader passes the
 * click's bundle, which holds the product id, to the adapter's DeleteWishlistExecutor.
 * onLoadFinished checks deleteResponse. On status "1" it clears the row's wishlist markers,
 * deletes the local record, refreshes the wishlist count and list, and starts the home-screen data
 * service.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.view.View;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.OJASOnline.vos.ProductDetailVO;

class SingleCatlogProductAdapterWishlistRemoveCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor>
{
    final SingleCatlogProductAdapterWishlistClickListener clickListener;
    /**
     * Clicked view whose ProductDetailVO tag supplies the product id and detail type.
     */
    final View view;
    
    SingleCatlogProductAdapterWishlistRemoveCallbacks(final SingleCatlogProductAdapterWishlistClickListener clickListener, final View view) {
        super();
        this.clickListener = clickListener;
        this.view = view;
    }
    
    @Override
    public Loader<TaskExecutor> onCreateLoader(final int n, final Bundle bundle) {
        return new LoaderTaskAndroidWithoutProgressDialog<>(this.clickListener.owner.mainActivity, this.clickListener.owner.new DeleteWishlistExecutor(this.clickListener.owner.mainActivity, bundle));
    }
    
    @Override
    public void onLoadFinished(final Loader<TaskExecutor> loader, final TaskExecutor taskExecutor) {
        try {
            // Loader 0 is released before the result is handled, as in the other loaders that
            // share this id.
            this.clickListener.owner.mainActivity.getLoaderManager().destroyLoader(0);
            // Any result other than a non-null status of "1" does nothing.
            if (this.clickListener.owner.deleteResponse != null && this.clickListener.owner.deleteResponse.getStatus() != null && this.clickListener.owner.deleteResponse.getStatus().equalsIgnoreCase("1")) {
                ((ProductDetailVO)this.view.getTag()).setIsInOrderList(false);
                this.clickListener.owner.productList.get(this.clickListener.position).setIs_in_wishlist("0");
                final DBService dbService = new DBService();
                // Only product id and detail type are set, and these are the fields passed to the
                // local delete.
                final com.fendano.OJASOnline.vos.ProductVO productVO = new com.fendano.OJASOnline.vos.ProductVO();
                productVO.setProduct_id(((ProductDetailVO)this.view.getTag()).getProductId());
                productVO.setProductdetailtype(((ProductDetailVO)this.view.getTag()).getProductdetailtype());
                dbService.deleteSingleOrderItem(this.clickListener.owner.mainActivity, productVO);
                this.clickListener.owner.mainActivity.updateWishListCount();
                this.clickListener.owner.notifyDataSetChanged();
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
