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
 * What SweetAlertDialog, SweetAlertDialogVerticle and SweetAlertDialogSingleButton share: a white
 * rounded card with the content text, a confirm button and a (hidden) cancel button, which the
 * subclass lays out; chained setters returning the subclass T; listeners of type L; the dismiss logic.
 * A button without a listener closes the dialog.
 */
abstract class SweetAlertDialogBase<T extends SweetAlertDialogBase<T, L>, L extends SweetAlertDialogBase.Listener<T>>
		extends Dialog implements View.OnClickListener {

	private static final long ANIMATION_MILLIS = 150;

	private final float mDensity;
	final LinearLayout mLinearLayoutCard;
	final TextView mTextViewContent;
	final TextView mTextViewConfirm;
	final TextView mTextViewCancel;
	private L mConfirmClickListener;
	private L mCancelClickListener;

	interface Listener<D> {
		void onClick(D sweetAlertDialog);
	}

	SweetAlertDialogBase(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDensity = context.getResources().getDisplayMetrics().density;

		mLinearLayoutCard = new LinearLayout(context);
		mLinearLayoutCard.setOrientation(LinearLayout.VERTICAL);
		mLinearLayoutCard.setGravity(Gravity.CENTER_HORIZONTAL);
		mLinearLayoutCard.setPadding(dp(20), dp(20), dp(20), dp(20));
		mLinearLayoutCard.setBackground(roundedBackground(Color.WHITE, 8 * mDensity));

		mTextViewContent = new TextView(context);
		mTextViewContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mTextViewContent.setTextColor(Color.parseColor("#575757"));
		mTextViewContent.setGravity(Gravity.CENTER);
		mTextViewContent.setVisibility(View.GONE);
		mLinearLayoutCard.addView(mTextViewContent, params(ViewGroup.LayoutParams.MATCH_PARENT, 0));

		mTextViewConfirm = createButton(context, getAccentColor(context));
		mTextViewConfirm.setText(android.R.string.ok);
		mTextViewCancel = createButton(context, Color.parseColor("#D0D0D0"));
		mTextViewCancel.setText(android.R.string.cancel);
		mTextViewCancel.setVisibility(View.GONE);

		setContentView(mLinearLayoutCard);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setLayout(Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.85f),
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	public T setContentText(String text) {
		mTextViewContent.setText(text);
		mTextViewContent.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
		return self();
	}

	public T setConfirmText(String text) {
		mTextViewConfirm.setText(text);
		return self();
	}

	public T setConfirmClickListener(L listener) {
		mConfirmClickListener = listener;
		return self();
	}

	/** Sets the cancel button's text; a non-empty text also shows the button. The cancel setters are
	 * made public by the subclasses that show a cancel button. */
	T setCancelText(String text) {
		mTextViewCancel.setText(text);
		if (text != null && !text.isEmpty()) {
			showCancelButton(true);
		}
		return self();
	}

	T showCancelButton(boolean show) {
		mTextViewCancel.setVisibility(show ? View.VISIBLE : View.GONE);
		return self();
	}

	T setCancelClickListener(L listener) {
		mCancelClickListener = listener;
		return self();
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
		L listener = view == mTextViewConfirm ? mConfirmClickListener : mCancelClickListener;
		if (listener != null) {
			listener.onClick(self());
		} else {
			dismissWithAnimation();
		}
	}

	int dp(float value) {
		return Math.round(value * mDensity);
	}

	/** LayoutParams of the given width and wrapped height, with a top margin in dp. */
	LinearLayout.LayoutParams params(int width, int topMarginDp) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = dp(topMarginDp);
		return params;
	}

	private TextView createButton(Context context, int color) {
		TextView mTextView = new TextView(context);
		mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mTextView.setTextColor(Color.WHITE);
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setMinWidth(dp(90));
		mTextView.setPadding(dp(16), dp(10), dp(16), dp(10));
		mTextView.setBackground(roundedBackground(color, 5 * mDensity));
		mTextView.setClickable(true);
		mTextView.setOnClickListener(this);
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
