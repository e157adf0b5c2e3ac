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
 * A message dialog on a white rounded card with a confirm button and, when asked for, a cancel
 * button beside it. Built with chained setters:
 * new SweetAlertDialog(context).setContentText(..).setConfirmText(..).setCancelText(..)
 * .showCancelButton(true).setConfirmClickListener(..).setCancelClickListener(..).show().
 * A button without a listener closes the dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

	private static final long ANIMATION_MILLIS = 150;

	private final LinearLayout mLinearLayoutCard;
	private final TextView mTextViewContent;
	private final TextView mTextViewConfirm;
	private final TextView mTextViewCancel;
	private OnSweetClickListener mConfirmClickListener;
	private OnSweetClickListener mCancelClickListener;

	public interface OnSweetClickListener {
		void onClick(SweetAlertDialog sweetAlertDialog);
	}

	public SweetAlertDialog(Context context) {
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

		LinearLayout mLinearLayoutButtons = new LinearLayout(context);
		mLinearLayoutButtons.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayoutButtons.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonsParams.topMargin = Math.round(20 * density);
		mLinearLayoutCard.addView(mLinearLayoutButtons, buttonsParams);

		mTextViewCancel = createButton(context, Color.parseColor("#D0D0D0"), density);
		mTextViewCancel.setText(android.R.string.cancel);
		mTextViewCancel.setVisibility(View.GONE);
		mTextViewConfirm = createButton(context, getAccentColor(context), density);
		mTextViewConfirm.setText(android.R.string.ok);
		int margin = Math.round(5 * density);
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		cancelParams.setMargins(margin, 0, margin, 0);
		mLinearLayoutButtons.addView(mTextViewCancel, cancelParams);
		LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		confirmParams.setMargins(margin, 0, margin, 0);
		mLinearLayoutButtons.addView(mTextViewConfirm, confirmParams);
		mTextViewCancel.setOnClickListener(this);
		mTextViewConfirm.setOnClickListener(this);

		setContentView(mLinearLayoutCard);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.85f),
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public SweetAlertDialog setContentText(String text) {
		mTextViewContent.setText(text);
		mTextViewContent.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
		return this;
	}

	public SweetAlertDialog setConfirmText(String text) {
		mTextViewConfirm.setText(text);
		return this;
	}

	/** Sets the cancel button's text; a non-empty text also shows the button. */
	public SweetAlertDialog setCancelText(String text) {
		mTextViewCancel.setText(text);
		if (text != null && !text.isEmpty()) {
			showCancelButton(true);
		}
		return this;
	}

	public SweetAlertDialog showCancelButton(boolean show) {
		mTextViewCancel.setVisibility(show ? View.VISIBLE : View.GONE);
		return this;
	}

	public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
		mConfirmClickListener = listener;
		return this;
	}

	public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
		mCancelClickListener = listener;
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
		OnSweetClickListener listener = view == mTextViewConfirm ? mConfirmClickListener : mCancelClickListener;
		if (listener != null) {
			listener.onClick(this);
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

	/** The theme's accent colour, for the confirm button. */
	private static int getAccentColor(Context context) {
		TypedValue typedValue = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)) {
			return typedValue.data;
		}
		return Color.parseColor("#8CD4F5");
	}
}
