package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A message dialog on a white rounded card whose buttons are stacked: the confirm button, and under
 * it, when asked for, the cancel button, both as wide as the card (for longer button texts such as
 * "Remove" / "Move to wishlist"). Built with chained setters like SweetAlertDialog:
 * new SweetAlertDialogVerticle(context).setContentText(..).setConfirmText(..).setCancelText(..)
 * .showCancelButton(true).setConfirmClickListener(..).setCancelClickListener(..).show().
 * A button without a listener closes the dialog.
 */
public class SweetAlertDialogVerticle
		extends SweetAlertDialogBase<SweetAlertDialogVerticle, SweetAlertDialogVerticle.OnSweetClickListener> {

	public interface OnSweetClickListener extends Listener<SweetAlertDialogVerticle> {
		void onClick(SweetAlertDialogVerticle sweetAlertDialog);
	}

	public SweetAlertDialogVerticle(Context context) {
		super(context);
		LinearLayout mLinearLayoutButtons = new LinearLayout(context);
		mLinearLayoutButtons.setOrientation(LinearLayout.VERTICAL);
		mLinearLayoutCard.addView(mLinearLayoutButtons, params(ViewGroup.LayoutParams.MATCH_PARENT, 20));
		mLinearLayoutButtons.addView(mTextViewConfirm, params(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		mLinearLayoutButtons.addView(mTextViewCancel, params(ViewGroup.LayoutParams.MATCH_PARENT, 10));
	}

	@Override
	public SweetAlertDialogVerticle setCancelText(String text) {
		return super.setCancelText(text);
	}

	@Override
	public SweetAlertDialogVerticle showCancelButton(boolean show) {
		return super.showCancelButton(show);
	}

	@Override
	public SweetAlertDialogVerticle setCancelClickListener(OnSweetClickListener listener) {
		return super.setCancelClickListener(listener);
	}
}
