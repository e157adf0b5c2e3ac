package com.fendano.OJASOnline.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short message shown in a dark bar at the bottom of the activity's content, which removes
 * itself after a few seconds. Usage: Snackbar.with(context).text(message).show(activity).
 * A new message replaces the one still on screen.
 */
public class Snackbar {

	/** How long a message stays on screen. */
	private static final long DURATION_MILLIS = 3000;
	/** Marks the bar's view in the content, so that the next message can replace it. */
	private static final String VIEW_TAG = "com.fendano.OJASOnline.comman.utils.Snackbar";

	private final Context mContext;
	private CharSequence mText = "";

	private Snackbar(Context context) {
		mContext = context;
	}

	public static Snackbar with(Context context) {
		return new Snackbar(context);
	}

	public Snackbar text(CharSequence text) {
		mText = text;
		return this;
	}

	/**
	 * Adds the bar to the activity's content view and removes it after DURATION_MILLIS.
	 */
	public void show(Activity activity) {
		final ViewGroup mViewGroupContent = (ViewGroup) activity.findViewById(android.R.id.content);
		for (int i = mViewGroupContent.getChildCount() - 1; i >= 0; i--) {
			if (VIEW_TAG.equals(mViewGroupContent.getChildAt(i).getTag())) {
				mViewGroupContent.removeViewAt(i);
			}
		}

		float density = mContext.getResources().getDisplayMetrics().density;
		int paddingHorizontal = Math.round(24 * density);
		int paddingVertical = Math.round(14 * density);

		final TextView mTextView = new TextView(mContext);
		mTextView.setTag(VIEW_TAG);
		mTextView.setText(mText);
		mTextView.setTextColor(Color.WHITE);
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mTextView.setMaxLines(2);
		mTextView.setGravity(Gravity.CENTER_VERTICAL);
		mTextView.setBackgroundColor(Color.parseColor("#323232"));
		mTextView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		mTextView.setElevation(6 * density);

		mViewGroupContent.addView(mTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		mTextView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mViewGroupContent.removeView(mTextView);
			}
		}, DURATION_MILLIS);
	}
}
