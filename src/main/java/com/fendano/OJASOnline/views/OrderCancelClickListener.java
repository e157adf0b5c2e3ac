/*
 * Handles the cancel button of the order-created dialog: it dismisses the dialog, clears every
 * fragment and opens FragmentMyOrders, reaching the activity through OrderCreatedHandler and its
 * PlaceOrderLoaderCallback.
 */
package com.fendano.OJASOnline.views;

import androidx.fragment.app.FragmentTransaction;

import com.fendano.OJASOnline.comman.utils.SweetAlertDialog;

class OrderCancelClickListener implements SweetAlertDialog.OnSweetClickListener
{
	final OrderCreatedHandler handler;

	OrderCancelClickListener(OrderCreatedHandler o)
	{
		this.handler = o;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismissWithAnimation();
		handler.loaderCallback.paymentFragment.mainActivity.RemoveAllFragment();
		FragmentMyOrders frag = new FragmentMyOrders();
		handler.loaderCallback.paymentFragment.mainActivity.addFragment(frag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,FragmentMyOrders.class.getName());
	}
}
