/*
 * Abstract base for cart-style fragments whose doWork hides the main activity's options layout and
 * toolbar, each only when that view exists.
 */
package com.fendano.OJASOnline.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fendano.OJASOnline.controllers.MainActivity;

public abstract class CartFragments extends ParentFragment {
    MainActivity mainActivity2;


    @Override
    public void doWork() {
        // INVISIBLE keeps the options layout's space, while GONE removes the toolbar from layout
        // entirely.
        if(mainActivity2.mRelativeLayoutOptions!=null)
            mainActivity2.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        if (mainActivity2.toolbar!=null) {
            mainActivity2.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
