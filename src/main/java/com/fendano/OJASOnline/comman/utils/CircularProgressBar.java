package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning circle for "loading" (an indeterminate ProgressBar of the default, circular style),
 * shown and hidden by the product lists with setVisibility.
 */
public class CircularProgressBar extends ProgressBar {

	public CircularProgressBar(Context context) {
		this(context, null);
	}

	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyle);
		setIndeterminate(true);
	}
}
