/*
 * Handles the proceed button of the order-created dialog: it dismisses the dialog, then starts
 * payment through the payment fragment with the paymentData held by the handler's callback.
 */
package com.fendano.OJASOnline.views;

import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;

class OrderProceedClickListener implements SweetAlertDialog.OnSweetClickListener
{
	final OrderCreatedHandler handler;

	OrderProceedClickListener(OrderCreatedHandler o)
	{
		this.handler = o;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismissWithAnimation();
		handler.loaderCallback.paymentFragment.AllPaymentProceed(handler.loaderCallback.paymentData);
	}
}
