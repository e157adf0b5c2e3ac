/*
 * Adds the product to the wishlist on the server and, on success, records it locally and starts
 * the cart delete. onCreateLoader runs the fragment's AddWishlistData under the activity's
 * framework LoaderManager. onLoadFinished reads fragment.wishlistResponse. On status "1" it
 * inserts the product as a local order item and restarts the fragment's support loader 0 with
 * WishlistDeleteLoaderCallbacks.
 */
package com.fendano.OJASOnline.views;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTaskAndroid;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.vos.ProductVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

class WishlistLoaderCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor> {
    final MoveToWishlistClickListener moveListener;
    /**
     * The ProductVO built from the tapped view's tag; this is the object inserted locally on
     * success.
     */
    final ProductVO product;

    WishlistLoaderCallbacks(MoveToWishlistClickListener moveListener, ProductVO product) {
        this.moveListener = moveListener;
        this.product = product;
    }

    @Override
    public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
        return new LoaderTaskAndroid<TaskExecutor>(moveListener.removeListener.adapter.fragment.mainActivity, moveListener.removeListener.adapter.fragment.new AddWishlistData(moveListener.removeListener.adapter.fragment.mainActivity, null));
    }

    @Override
    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
        // Any exception thrown in this chain is printed and dropped, and steps that already ran,
        // such as the local insert, stay done.
        try {
            // Destroyed first so the completed add is not delivered again.
            moveListener.removeListener.adapter.fragment.mainActivity.getLoaderManager().destroyLoader(0);
            ServerResponseVO serverResponseVO = moveListener.removeListener.adapter.fragment.wishlistResponse;
            // Requires a non-null response with a non-null status equal to "1" ignoring case. Any
            // other outcome ends silently, with no snackbar.
            if (serverResponseVO != null && serverResponseVO.getStatus() != null && moveListener.removeListener.adapter.fragment.wishlistResponse.getStatus().equalsIgnoreCase("1")) {
                new DBService().insertSingleOrderItem(moveListener.removeListener.adapter.fragment.mainActivity, product, moveListener.removeListener.adapter.fragment.loginData.getData().getUser().getQes_app_user_id());
                // Added to the wishlist; now remove the item from the cart
                Bundle deletBundle = new Bundle();
                // The ids come from the adapter row at position rather than from product, so that
                // row must still be the one that was tapped.
                deletBundle.putString("productid", moveListener.removeListener.adapter.productList.get(moveListener.removeListener.position).getProductId());
                deletBundle.putString("itemid", moveListener.removeListener.adapter.productList.get(moveListener.removeListener.position).getItemId());
                moveListener.removeListener.adapter.fragment.getLoaderManager().restartLoader(0, deletBundle, new WishlistDeleteLoaderCallbacks(this, deletBundle));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(Loader<TaskExecutor> loader) {
    }
}
