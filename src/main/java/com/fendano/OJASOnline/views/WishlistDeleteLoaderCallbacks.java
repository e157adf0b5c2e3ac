/*
 * Finishes the move-to-wishlist path by deleting the row from the cart once the wishlist add has
 * succeeded. It follows the same steps as RemoveDeleteLoaderCallbacks: the fragment's
 * DeleteCartExecutor runs under loader 0 of the fragment's LoaderManager, and onLoadFinished reads
 * the fragment's error flags and deleteCartResponse. It differs in two places. An emptied cart
 * only switches the views and leaves the stored piece and set calculations as they are. The
 * success snackbar shows the wishlist response's message.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;

class WishlistDeleteLoaderCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor> {
    /**
     * The chain back through this field gives access to the adapter, the fragment and the row
     * position set by the original delete tap.
     */
    final WishlistLoaderCallbacks wishlistCallbacks;
    /**
     * Holds the product and item ids built after the wishlist add; onCreateLoader uses this field
     * instead of its own bundle argument.
     */
    final Bundle bundle;

    WishlistDeleteLoaderCallbacks(WishlistLoaderCallbacks wishlistCallbacks, Bundle bundle) {
        this.wishlistCallbacks = wishlistCallbacks;
        this.bundle = bundle;
    }

    @Override
    public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
        // The row is fetched by the stored position when the loader is created, so the list must
        // not have shifted since the dialog opened.
        return new LoaderTask<TaskExecutor>(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity, wishlistCallbacks.moveListener.removeListener.adapter.fragment.new DeleteCartExecutor(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity, this.bundle, wishlistCallbacks.moveListener.removeListener.adapter.productList.get(wishlistCallbacks.moveListener.removeListener.position)));
    }

    @Override
    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
        // If the fragment is detached, the result is dropped without any UI update.
        boolean isFragmentAdded = wishlistCallbacks.moveListener.removeListener.adapter.fragment.isAdded();
        if (!isFragmentAdded) {
            return;
        }

        // Destroys the support loader 0 so this result is not delivered again. The framework
        // loader used for the wishlist add was already destroyed in WishlistLoaderCallbacks.
        wishlistCallbacks.moveListener.removeListener.adapter.fragment.getLoaderManager().destroyLoader(0);
        // A network error takes precedence over another error, which takes precedence over the
        // response. With no flag and no response nothing is shown, even though the wishlist add
        // has already succeeded.
        if (wishlistCallbacks.moveListener.removeListener.adapter.fragment.mPostParseGet.isNetError) {
            Snackbar.with(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mGetLanguage.getCheckinternet()).show(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
        } else if (wishlistCallbacks.moveListener.removeListener.adapter.fragment.mPostParseGet.isOtherError) {
            Snackbar.with(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mGetLanguage.getNotabletocommunicatewithserver()).show(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
        } else if (wishlistCallbacks.moveListener.removeListener.adapter.fragment.deleteCartResponse != null) {
            if (wishlistCallbacks.moveListener.removeListener.adapter.fragment.deleteCartResponse.getStatus() != null) {
                if (wishlistCallbacks.moveListener.removeListener.adapter.fragment.deleteCartResponse.getStatus().equalsIgnoreCase("1")) {
                    // The flag and the database delete read the row before it is removed below,
                    // because removal shifts each later row down by one index.
                    wishlistCallbacks.moveListener.removeListener.adapter.productList.get(wishlistCallbacks.moveListener.removeListener.position).setIsInCart(false);
                    new DBService().deleteSingleCartItem(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity, wishlistCallbacks.moveListener.removeListener.adapter.fragment.loginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID, wishlistCallbacks.moveListener.removeListener.adapter.productList.get(wishlistCallbacks.moveListener.removeListener.position).getProductId(), wishlistCallbacks.moveListener.removeListener.adapter.productList.get(wishlistCallbacks.moveListener.removeListener.position).getItemId());
                    wishlistCallbacks.moveListener.removeListener.adapter.productList.remove(wishlistCallbacks.moveListener.removeListener.position);
                    wishlistCallbacks.moveListener.removeListener.adapter.fragment.mBaseAdapter.notifyDataSetChanged();
                    // Recomputed after the removal, so the total no longer counts this product.
                    wishlistCallbacks.moveListener.removeListener.adapter.fragment.updateTotal();
                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        wishlistCallbacks.moveListener.removeListener.adapter.fragment.PieceSetDisplay(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mProductDetailVOList);
                    }
                    // Unlike the plain remove path, this branch does not clear the piece and set
                    // preference files.
                    if (wishlistCallbacks.moveListener.removeListener.adapter.productList.size() == 0) {
                        wishlistCallbacks.moveListener.removeListener.adapter.fragment.emptyCartLayout.setVisibility(View.VISIBLE);
                        wishlistCallbacks.moveListener.removeListener.adapter.fragment.mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
                        wishlistCallbacks.moveListener.removeListener.adapter.fragment.mRelativeLayoutTop.setVisibility(View.GONE);
                    }
                    // Shows the message from wishlistResponse, which the earlier wishlist add left
                    // on the fragment, rather than the message from deleteCartResponse.
                    Snackbar.with(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(wishlistCallbacks.moveListener.removeListener.adapter.fragment.wishlistResponse.getMsg()).show(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
                } else {
                    // Any status other than "1" shows the delete response's message. The wishlist
                    // entry and the local order item added earlier stay in place.
                    Snackbar.with(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(wishlistCallbacks.moveListener.removeListener.adapter.fragment.deleteCartResponse.getMsg()).show(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
                }
            } else {
                Snackbar.with(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity).text(wishlistCallbacks.moveListener.removeListener.adapter.fragment.deleteCartResponse.getMsg()).show(wishlistCallbacks.moveListener.removeListener.adapter.fragment.mainActivity);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<TaskExecutor> loader) {
    }
}
