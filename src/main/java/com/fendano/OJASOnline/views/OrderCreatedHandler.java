/*
 * Continues order placement when PlaceOrderLoaderCallback sends message 1 after a status "1"
 * response. Depending on the callback's flag and a static Tags switch, it starts payment at once
 * with the callback's paymentData, or first shows a dialog naming the new order id whose buttons
 * go to the proceed and cancel listeners.
 */
package com.fendano.OJASOnline.views;

import android.os.Handler;
import android.os.Message;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;
import com.fendano.OJASOnline.comman.utils.Tags;

class OrderCreatedHandler extends Handler
{
	final PlaceOrderLoaderCallback loaderCallback;

	OrderCreatedHandler(PlaceOrderLoaderCallback o)
	{
		this.loaderCallback = o;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if(msg.what==1)
		{

			// Only flag "1" can show the dialog; any other flag proceeds straight to payment.
			if(loaderCallback.flag.equalsIgnoreCase("1"))
			{
				if(Tags.bln_PaymentWithMyOrderPage){
					loaderCallback.paymentFragment.AllPaymentProceed(loaderCallback.paymentData);
				}else{
					new SweetAlertDialog(loaderCallback.paymentFragment.getActivity()).setContentText("Order " + loaderCallback.paymentFragment.paymentResponse.getOrder_id() + " has been created successfully, please proceed to payment")
							.setConfirmText(loaderCallback.paymentFragment.getString(R.string.proceed_to_pay))
							.setCancelText(loaderCallback.paymentFragment.getString(R.string.cancel_order))
							.setConfirmClickListener(new OrderProceedClickListener(this))
							.setCancelClickListener(new OrderCancelClickListener(this))
							.show();

				}
			}
			else
			{
				loaderCallback.paymentFragment.AllPaymentProceed(loaderCallback.paymentData);
			}


		}
	}
}
