package com.fendano.OJASOnline.views;

import android.os.Handler;
import android.os.Message;

class CartPopHandler extends Handler
{
	final PlaceOrderLoaderCallback loaderCallback;

	CartPopHandler(PlaceOrderLoaderCallback o)
	{
		this.loaderCallback = o;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// Only message 1 is acted on. The pop is then scheduled one second later.
		if(msg.what==1)
		{
			// Runnable pops the back stack to the cart after a delay.
			new Handler().postDelayed(new CartPopRunnable(this), 1000);
		}
	}
}
