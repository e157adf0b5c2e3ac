package com.fendano.OJASOnline.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog on a white rounded card with a single (confirm) button. Built with chained
 * setters: new SweetAlertDialogSingleButton(context).setContentText(..).setConfirmText(..)
 * .setConfirmClickListener(..). Without a listener the button closes the dialog.
 */
public class SweetAlertDialogSingleButton extends Dialog implements View.OnClickListener {

	private static final long ANIMATION_MILLIS = 150;

	private final LinearLayout mLinearLayoutCard;
	private final TextView mTextViewContent;
	private final TextView mTextViewConfirm;
	private OnSweetClickListener mConfirmClickListener;

	public interface OnSweetClickListener {
		void onClick(SweetAlertDialogSingleButton sweetAlertDialog);
	}

	public SweetAlertDialogSingleButton(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		float density = context.getResources().getDisplayMetrics().density;

		mLinearLayoutCard = new LinearLayout(context);
		mLinearLayoutCard.setOrientation(LinearLayout.VERTICAL);
		mLinearLayoutCard.setGravity(Gravity.CENTER_HORIZONTAL);
		int padding = Math.round(20 * density);
		mLinearLayoutCard.setPadding(padding, padding, padding, padding);
		mLinearLayoutCard.setBackground(roundedBackground(Color.WHITE, 8 * density));

		mTextViewContent = new TextView(context);
		mTextViewContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mTextViewContent.setTextColor(Color.parseColor("#575757"));
		mTextViewContent.setGravity(Gravity.CENTER);
		mTextViewContent.setVisibility(View.GONE);
		mLinearLayoutCard.addView(mTextViewContent, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		mTextViewConfirm = createButton(context, getAccentColor(context), density);
		mTextViewConfirm.setText(android.R.string.ok);
		LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		confirmParams.topMargin = Math.round(20 * density);
		mLinearLayoutCard.addView(mTextViewConfirm, confirmParams);
		mTextViewConfirm.setOnClickListener(this);

		setContentView(mLinearLayoutCard);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.85f),
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public SweetAlertDialogSingleButton setContentText(String text) {
		mTextViewContent.setText(text);
		mTextViewContent.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
		return this;
	}

	public SweetAlertDialogSingleButton setConfirmText(String text) {
		mTextViewConfirm.setText(text);
		return this;
	}

	public SweetAlertDialogSingleButton setConfirmClickListener(OnSweetClickListener listener) {
		mConfirmClickListener = listener;
		return this;
	}

	/**
	 * Fades and shrinks the card, then dismisses the dialog.
	 */
	public void dismissWithAnimation() {
		mLinearLayoutCard.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f).setDuration(ANIMATION_MILLIS)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						dismiss();
						mLinearLayoutCard.setAlpha(1f);
						mLinearLayoutCard.setScaleX(1f);
						mLinearLayoutCard.setScaleY(1f);
					}
				});
	}

	@Override
	public void onClick(View view) {
		if (mConfirmClickListener != null) {
			mConfirmClickListener.onClick(this);
		} else {
			dismissWithAnimation();
		}
	}

	private static TextView createButton(Context context, int color, float density) {
		TextView mTextView = new TextView(context);
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mTextView.setTextColor(Color.WHITE);
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setMinWidth(Math.round(90 * density));
		mTextView.setPadding(Math.round(16 * density), Math.round(10 * density), Math.round(16 * density),
				Math.round(10 * density));
		mTextView.setBackground(roundedBackground(color, 5 * density));
		mTextView.setClickable(true);
		return mTextView;
	}

	private static GradientDrawable roundedBackground(int color, float radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(radius);
		return drawable;
	}

	/** The theme's accent colour, for the button. */
	private static int getAccentColor(Context context) {
		TypedValue typedValue = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)) {
			return typedValue.data;
		}
		return Color.parseColor("#8CD4F5");
	}
}
