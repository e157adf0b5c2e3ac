package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row of a product's attribute values (HorizontalListAdapterAttribute) on the product detail screen.
 */
public class CenterLockHorizontalScrollviewAttribute extends CenterLockHorizontalScrollview {

    public CenterLockHorizontalScrollviewAttribute(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
