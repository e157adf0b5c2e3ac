package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A message dialog on a white rounded card with a single (confirm) button. Built with chained
 * setters: new SweetAlertDialogSingleButton(context).setContentText(..).setConfirmText(..)
 * .setConfirmClickListener(..). Without a listener the button closes the dialog.
 */
public class SweetAlertDialogSingleButton
		extends SweetAlertDialogBase<SweetAlertDialogSingleButton, SweetAlertDialogSingleButton.OnSweetClickListener> {

	public interface OnSweetClickListener extends Listener<SweetAlertDialogSingleButton> {
		void onClick(SweetAlertDialogSingleButton sweetAlertDialog);
	}

	public SweetAlertDialogSingleButton(Context context) {
		super(context);
		mLinearLayoutCard.addView(mTextViewConfirm, params(ViewGroup.LayoutParams.WRAP_CONTENT, 20));
	}
}
