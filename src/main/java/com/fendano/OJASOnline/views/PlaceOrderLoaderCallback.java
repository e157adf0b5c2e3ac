/*
 * Drives the place-order request for FragmentPaymentFinal through a loader and routes its outcome.
 * The callback keeps the fragment, a flag and paymentData, which OrderCreatedHandler and the
 * dialog listeners later read through it. onLoadFinished reads the fragment's paymentResponse, not
 * the returned task, and picks a path by its status string.
 */
package com.fendano.OJASOnline.views;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.OJASOnline.comman.loaders.LoaderTask;
import com.fendano.OJASOnline.comman.loaders.TaskExecutor;
import com.fendano.OJASOnline.comman.utils.Snackbar;

class PlaceOrderLoaderCallback implements LoaderManager.LoaderCallbacks<TaskExecutor>
{
	final FragmentPaymentFinal paymentFragment;
	final String flag;
	final String paymentData;

	PlaceOrderLoaderCallback(FragmentPaymentFinal fpf, String s, String paymentData)
	{
		this.paymentFragment = fpf;
		this.flag = s;
		this.paymentData = paymentData;
	}
	
	@Override
	public Loader<TaskExecutor> onCreateLoader(int id, Bundle bundle)
	{
		// The loader wraps a new PlaceOrderOnServer inner task of the payment fragment, passing
		// null as its second argument.
		return new LoaderTask<TaskExecutor>(paymentFragment.mainActivity, paymentFragment.new PlaceOrderOnServer(paymentFragment.mainActivity,null));
	}

	@Override
	public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor task)
	{
		/**
		 * Here paymentResponse contains data of status, message and order id
		 * */
		if(paymentFragment.paymentResponse != null && paymentFragment.paymentResponse.getStatus() != null)
		{
			/**
			 * Status 7: show the message and navigate back to the cart fragment
			 * */
			if(paymentFragment.paymentResponse.getStatus().equalsIgnoreCase("7"))
			{
				Snackbar.with(paymentFragment.mainActivity).text(paymentFragment.paymentResponse.getMsg()).show(paymentFragment.mainActivity);
				// Status 7 shows the server message; one second later, CartPopHandler's runnable
				// pops back to the cart, and the place-order button is left as it is.
				new CartPopHandler(this).sendEmptyMessage(1);
			}

			else if(paymentFragment.paymentResponse.getStatus().equalsIgnoreCase("1"))
			{
				// Every path except status 7 re-enables the place-order button before going on.
				paymentFragment.placeOrderButton.setEnabled(true);
				new OrderCreatedHandler(this).sendEmptyMessage(1);
			}


			else
			{
				paymentFragment.placeOrderButton.setEnabled(true);
				Snackbar.with(paymentFragment.mainActivity).text(paymentFragment.paymentResponse.getMsg()).show(paymentFragment.mainActivity);
			}
		}
		else
		{
			paymentFragment.placeOrderButton.setEnabled(true);
			Snackbar.with(paymentFragment.mainActivity).text(paymentFragment.mGetLanguage.getFailedtoplaceorder()).show(paymentFragment.mainActivity);
		}
	}
	@Override
	public void onLoaderReset(Loader<TaskExecutor> arg0)
	{

	}
}
