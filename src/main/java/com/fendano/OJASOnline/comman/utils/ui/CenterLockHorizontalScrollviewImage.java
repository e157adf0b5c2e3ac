package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row of images (HorizontalImageAdapter) on the return detail screen.
 */
public class CenterLockHorizontalScrollviewImage extends CenterLockHorizontalScrollview {

    public CenterLockHorizontalScrollviewImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
