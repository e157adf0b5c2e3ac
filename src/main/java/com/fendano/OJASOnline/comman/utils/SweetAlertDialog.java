package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A message dialog on a white rounded card with a confirm button and, when asked for, a cancel
 * button beside it. Built with chained setters:
 * new SweetAlertDialog(context).setContentText(..).setConfirmText(..).setCancelText(..)
 * .showCancelButton(true).setConfirmClickListener(..).setCancelClickListener(..).show().
 * A button without a listener closes the dialog.
 */
public class SweetAlertDialog extends SweetAlertDialogBase<SweetAlertDialog, SweetAlertDialog.OnSweetClickListener> {

	public interface OnSweetClickListener extends Listener<SweetAlertDialog> {
		void onClick(SweetAlertDialog sweetAlertDialog);
	}

	public SweetAlertDialog(Context context) {
		super(context);
		LinearLayout mLinearLayoutButtons = new LinearLayout(context);
		mLinearLayoutButtons.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayoutButtons.setGravity(Gravity.CENTER);
		mLinearLayoutCard.addView(mLinearLayoutButtons, params(ViewGroup.LayoutParams.MATCH_PARENT, 20));
		LinearLayout.LayoutParams cancelParams = params(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
		cancelParams.setMargins(dp(5), 0, dp(5), 0);
		mLinearLayoutButtons.addView(mTextViewCancel, cancelParams);
		LinearLayout.LayoutParams confirmParams = params(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
		confirmParams.setMargins(dp(5), 0, dp(5), 0);
		mLinearLayoutButtons.addView(mTextViewConfirm, confirmParams);
	}

	@Override
	public SweetAlertDialog setCancelText(String text) {
		return super.setCancelText(text);
	}

	@Override
	public SweetAlertDialog showCancelButton(boolean show) {
		return super.showCancelButton(show);
	}

	@Override
	public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
		return super.setCancelClickListener(listener);
	}
}
