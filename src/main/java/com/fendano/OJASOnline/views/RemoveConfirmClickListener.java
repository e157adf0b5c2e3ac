/*
 * Runs when the dialog's remove button is pressed. It packs the row's product and item ids into a
 * bundle and restarts the fragment's loader 0 with RemoveDeleteLoaderCallbacks, which deletes the
 * item on the server.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;

import com.fendano.OJASOnline.comman.utils.SweetAlertDialogVerticle;

class RemoveConfirmClickListener implements SweetAlertDialogVerticle.OnSweetClickListener {
    final FragmentCartDeleteClickListener removeListener;

    RemoveConfirmClickListener(FragmentCartDeleteClickListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public void onClick(SweetAlertDialogVerticle sweetAlertDialog) {
        // Dismissed at once, without the animation the wishlist path uses.
        sweetAlertDialog.dismiss();
        Bundle deletBundle = new Bundle();
        deletBundle.putString("productid", removeListener.adapter.productList.get(removeListener.position).getProductId());
        deletBundle.putString("itemid", removeListener.adapter.productList.get(removeListener.position).getItemId());
        removeListener.adapter.fragment.getLoaderManager().restartLoader(0, deletBundle, new RemoveDeleteLoaderCallbacks(this, deletBundle));
    }
}
