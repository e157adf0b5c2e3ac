package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An app that can crop an image: its name and icon for the chooser, and the intent that starts it
 */
public class CropOption {
    public CharSequence title;
    public Drawable icon;
    public Intent appIntent;
}
