package com.fendano.OJASOnline.comman.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Styles the entries of the navigation drawer that MainActivity builds in code: a TextView (the
 * entry's label, which gets the entry's click listener) beside its icon. A tap on the icon acts as
 * a tap on the label.
 */
public class CommonUtilities {

	/**
	 * A fixed drawer entry: the label fills the row container it is added to, next to the icon
	 * the drawer layout holds.
	 */
	public void TextviewData(Activity activity, TextView textView, ImageView imageView) {
		styleLabel(activity, textView);
		textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		forwardClicks(imageView, textView);
	}

	/**
	 * A drawer entry made from server data: the label takes the rest of the horizontal row that
	 * holds the icon, centred on the icon.
	 */
	public void TextViewDynamic(Activity activity, TextView textView, ImageView imageView) {
		styleLabel(activity, textView);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		mLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		textView.setLayoutParams(mLayoutParams);
		forwardClicks(imageView, textView);
	}

	private void styleLabel(Activity activity, TextView textView) {
		float density = activity.getResources().getDisplayMetrics().density;
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		textView.setTextColor(Color.parseColor("#333333"));
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setPadding(Math.round(10 * density), Math.round(10 * density), Math.round(10 * density),
				Math.round(10 * density));
		TypedValue mTypedValue = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, mTypedValue, true);
		textView.setBackgroundResource(mTypedValue.resourceId);
		textView.setClickable(true);
	}

	private void forwardClicks(ImageView imageView, final TextView textView) {
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textView.performClick();
			}
		});
	}
}
