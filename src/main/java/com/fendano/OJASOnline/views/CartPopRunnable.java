/*
 * Pops the fragment back stack down to the cart entry, which stays because flags are 0;
 * CartPopHandler posts this after one second.
 */
package com.fendano.OJASOnline.views;

import com.fendano.OJASOnline.comman.utils.Tags;

class CartPopRunnable implements Runnable
{
	final CartPopHandler handler;

	CartPopRunnable(CartPopHandler o)
	{
		this.handler = o;
	}
	
	@Override
	public void run()
	{
		handler.loaderCallback.paymentFragment.mainActivity.getSupportFragmentManager().popBackStack(Tags.TAG_FRAGMENT_CART, 0);
	}
}
