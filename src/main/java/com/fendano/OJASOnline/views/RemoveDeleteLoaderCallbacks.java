/*
 * Runs the server-side cart deletion for one row and applies the result. onCreateLoader wraps the
 * fragment's DeleteCartExecutor for the row's product in a LoaderTask. onLoadFinished ignores the
 * delivered TaskExecutor and reads the outcome from fields on the fragment: the mPostParseGet
 * error flags and deleteCartResponse. On status "1" it updates the row flag, the local cart
 * database, the list, the totals and, if the cart is now empty, the empty-cart views and the
 * stored piece and set calculations. Every outcome ends in a snackbar except a detached fragment
 * or a null response.
 */
package com.fendano.OJASOnline.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.Tags;

class RemoveDeleteLoaderCallbacks implements LoaderManager.LoaderCallbacks<TaskExecutor> {
    final RemoveConfirmClickListener confirmListener;
    /**
     * Same bundle that was passed to restartLoader; onCreateLoader uses this field and ignores its
     * own bundle argument.
     */
    final Bundle bundle;

    RemoveDeleteLoaderCallbacks(RemoveConfirmClickListener confirmListener, Bundle bundle) {
        this.confirmListener = confirmListener;
        this.bundle = bundle;
    }

    @Override
    public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
        // The row is read by position when the loader is created, so position must still index the
        // product that was tapped when the dialog opened.
        return new LoaderTask<TaskExecutor>(confirmListener.removeListener.adapter.fragment.mainActivity, confirmListener.removeListener.adapter.fragment.new DeleteCartExecutor(confirmListener.removeListener.adapter.fragment.mainActivity, this.bundle, confirmListener.removeListener.adapter.productList.get(confirmListener.removeListener.position)));
    }

    @Override
    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
        // Skips all UI work if the fragment was detached while the request ran.
        boolean isFragmentAdded = confirmListener.removeListener.adapter.fragment.isAdded();
        if (!isFragmentAdded)
            return;

        // Destroying loader 0 keeps this finished result from being delivered to these callbacks
        // again.
        confirmListener.removeListener.adapter.fragment.getLoaderManager().destroyLoader(0);
        // Checked in this order: network error, then other error, then the parsed response. A null
        // response with neither flag set shows nothing.
        if (confirmListener.removeListener.adapter.fragment.mPostParseGet.isNetError) {
            Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.mGetLanguage.getCheckinternet()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
        } else if (confirmListener.removeListener.adapter.fragment.mPostParseGet.isOtherError) {
            Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.mGetLanguage.getNotabletocommunicatewithserver()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
        } else if (confirmListener.removeListener.adapter.fragment.deleteCartResponse != null) {
            if (confirmListener.removeListener.adapter.fragment.deleteCartResponse.getStatus() != null) {
                // Status is compared with "1" ignoring case; any other non-null status only shows
                // the server's message.
                if (confirmListener.removeListener.adapter.fragment.deleteCartResponse.getStatus().equalsIgnoreCase("1")) {
                    // These reads use position before the remove below. After removal the same
                    // index points at the next row, so this order must be kept.
                    confirmListener.removeListener.adapter.productList.get(confirmListener.removeListener.position).setIsInCart(false);
                    // Deletes the local cart row keyed by the logged-in user's id,
                    // Tags.SUPPLIER_ID, the product id and the item id.
                    new DBService().deleteSingleCartItem(confirmListener.removeListener.adapter.fragment.mainActivity, confirmListener.removeListener.adapter.fragment.loginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID, confirmListener.removeListener.adapter.productList.get(confirmListener.removeListener.position).getProductId(), confirmListener.removeListener.adapter.productList.get(confirmListener.removeListener.position).getItemId());
                    confirmListener.removeListener.adapter.productList.remove(confirmListener.removeListener.position);
                    confirmListener.removeListener.adapter.fragment.mBaseAdapter.notifyDataSetChanged();
                    // Totals are recomputed after the list change, so they no longer include the
                    // removed row.
                    confirmListener.removeListener.adapter.fragment.updateTotal();
                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        // Runs only when the Listing_Varient_Product_DetailsPage flag is set; the
                        // piece and set summary is then redrawn from mProductDetailVOList.
                        confirmListener.removeListener.adapter.fragment.PieceSetDisplay(confirmListener.removeListener.adapter.fragment.mProductDetailVOList);
                    }
                    // When the last row is gone, the top section is hidden and the empty-cart
                    // views are shown.
                    if (confirmListener.removeListener.adapter.productList.size() == 0) {
                        confirmListener.removeListener.adapter.fragment.emptyCartLayout.setVisibility(View.VISIBLE);
                        confirmListener.removeListener.adapter.fragment.mTextViewCartEmptyShopping.setVisibility(View.VISIBLE);
                        confirmListener.removeListener.adapter.fragment.mRelativeLayoutTop.setVisibility(View.GONE);
                        // Cart is empty: reset the stored piece and set calculations
                        confirmListener.removeListener.adapter.fragment.mSharedPreferencesPiece = confirmListener.removeListener.adapter.fragment.getActivity().getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PIECE_CALCULATION, Context.MODE_PRIVATE);
                        // Both preference files are cleared with apply(), which writes
                        // asynchronously. This also replaces the fragment's preference and editor
                        // fields.
                        confirmListener.removeListener.adapter.fragment.mEditorPiece = confirmListener.removeListener.adapter.fragment.mSharedPreferencesPiece.edit();
                        confirmListener.removeListener.adapter.fragment.mEditorPiece.clear();
                        confirmListener.removeListener.adapter.fragment.mEditorPiece.apply();

                        confirmListener.removeListener.adapter.fragment.mSharedPreferencesSets = confirmListener.removeListener.adapter.fragment.getActivity().getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SET_CALCULATION, Context.MODE_PRIVATE);
                        confirmListener.removeListener.adapter.fragment.mEditorSets = confirmListener.removeListener.adapter.fragment.mSharedPreferencesSets.edit();
                        confirmListener.removeListener.adapter.fragment.mEditorSets.clear();
                        confirmListener.removeListener.adapter.fragment.mEditorSets.apply();
                    }
                    Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.deleteCartResponse.getMsg()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
                } else {
                    Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.deleteCartResponse.getMsg()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
                }
            } else {
                // A null status also falls back to showing the server's message.
                Snackbar.with(confirmListener.removeListener.adapter.fragment.mainActivity).text(confirmListener.removeListener.adapter.fragment.deleteCartResponse.getMsg()).show(confirmListener.removeListener.adapter.fragment.mainActivity);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<TaskExecutor> loader) {
    }
}
