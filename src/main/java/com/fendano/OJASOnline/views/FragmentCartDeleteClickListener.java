/*
 * Handles a tap on a cart row's delete control. With no network connection it only shows a
 * snackbar. Otherwise it opens a two-button dialog: the confirm button removes the item from the
 * cart, and the cancel button moves it to the wishlist. The adapter and row position are kept here
 * so that both dialog listeners, and the loader callbacks they start, can reach the fragment and
 * the product row.
 */
package com.fendano.OJASOnline.views;

import android.view.View;

import com.fendano.OJASOnline.comman.utils.Snackbar;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialogVerticle;

class FragmentCartDeleteClickListener implements View.OnClickListener {
    final FragmentCart.MyBaseAdapter adapter;
    /**
     * Index into adapter.productList, fixed when this listener is built; every later step in both
     * paths reads the row through it.
     */
    final int position;

    FragmentCartDeleteClickListener(FragmentCart.MyBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        boolean isNetConnected = adapter.fragment.mCommonHelper.check_Internet(adapter.fragment.getActivity());
        if (!isNetConnected) {
            Snackbar.with(adapter.fragment.mainActivity).text(adapter.fragment.mGetLanguage.getCheckinternet()).show(adapter.fragment.mainActivity);
        } else if (isNetConnected) {
            final SweetAlertDialogVerticle dialog = new SweetAlertDialogVerticle(adapter.fragment.mainActivity).
                    setContentText(adapter.fragment.mGetLanguage.getRemoveormovetowishlist()).
                    setCancelText(adapter.fragment.mGetLanguage.getMovetowishlist()).
                    setConfirmText(adapter.fragment.mGetLanguage.getRemove()).
                    showCancelButton(true).
                    setConfirmClickListener(new RemoveConfirmClickListener(this)).
                    setCancelClickListener(new MoveToWishlistClickListener(this, v));
            // A tap outside the dialog dismisses it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
