package com.fendano.OJASOnline.views;

import android.view.View;

/**
 * Base of the pages outside the checkout flow: they show the toolbar with its options
 * (cart, search...), which CartFragments hide.
 */
public abstract class NonCartFragment extends ParentFragment {

    @Override
    public void doWork() {
        if (hostActivity.mRelativeLayoutOptions != null)
            hostActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (hostActivity.toolbar != null) {
            hostActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Refresh the cart badge of the toolbar from the cart items in the database
     */
    public void checkCart() {
        hostActivity.checkCartCount();
    }
}
