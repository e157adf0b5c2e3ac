package com.fendano.OJASOnline.comman.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

/**
 * Helpers the screens share: the network check, hiding the soft keyboard, e-mail and phone checks,
 * the Play Store page, memory upkeep and the Facebook app events of the shop (view, cart, wishlist,
 * checkout, search).
 */
public class CommonHelper {

	/** Parameter of the checkout event that carries the delivery type (pickup or home delivery). */
	private static final String EVENT_PARAM_DELIVERY_TYPE = "delivery_type";

	public CommonHelper() {
	}

	/**
	 * Same as CommonHelper(): the context is not kept, each method takes the context it works on.
	 */
	public CommonHelper(Context context) {
	}

	/**
	 * True when the device has a connected network.
	 */
	public boolean check_Internet(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		return mNetworkInfo != null && mNetworkInfo.isConnected();
	}

	/**
	 * Hides the soft keyboard of the activity's window.
	 */
	public void hideKeyboard(Activity activity) {
		InputMethodManager mInputMethodManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View mView = activity.getCurrentFocus();
		if (mView == null) {
			mView = activity.getWindow().getDecorView();
		}
		mInputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
	}

	/**
	 * The screen size in pixels, as "width x height" (sent with the version call).
	 */
	public static String getScreenResolution(Context context) {
		DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
		return mDisplayMetrics.widthPixels + "x" + mDisplayMetrics.heightPixels;
	}

	public boolean isValidEmail(CharSequence email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public boolean checkPhoneNumber(String phone) {
		return Patterns.PHONE.matcher(phone).matches();
	}

	/**
	 * Opens the app's page in the Play Store app, or in the browser when the store app is missing.
	 */
	public void launchPlaystore(Activity activity) {
		String mStringPackageName = activity.getPackageName();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + mStringPackageName)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + mStringPackageName)));
		}
	}

	/**
	 * Asks the runtime to release unused objects.
	 */
	public void freeMemory() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * Logs how much of the heap is in use, and frees memory once more than three quarters of it is.
	 */
	public void checkMemoryHeap() {
		Runtime mRuntime = Runtime.getRuntime();
		long mLongUsed = mRuntime.totalMemory() - mRuntime.freeMemory();
		long mLongMax = mRuntime.maxMemory();
		Utility.debugger("heap used " + (mLongUsed / 1024) + " KB of " + (mLongMax / 1024) + " KB");
		if (mLongUsed > mLongMax / 4 * 3) {
			freeMemory();
		}
	}

	public void logViewedContentEvent(Context context, String contentType, String contentId, String currency, double price) {
		Bundle params = new Bundle();
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
		params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
		AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, params);
	}

	public void logAddedToCartEvent(Context context, String contentId, String contentType, String currency, double price) {
		Bundle params = new Bundle();
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
		params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
		AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params);
	}

	public void logAddedToWishlistEvent(Context context, String contentId, String contentType, String currency, double price) {
		Bundle params = new Bundle();
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
		params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
		AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, price, params);
	}

	public void logInitiatedCheckoutEvent(Context context, String contentId, String contentData, int numItems,
			String deliveryType, String currency, double totalPrice) {
		Bundle params = new Bundle();
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentData);
		params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
		params.putString(EVENT_PARAM_DELIVERY_TYPE, deliveryType);
		params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
		AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalPrice, params);
	}

	public void logSearchedEvent(Context context, String contentType, String searchString, boolean success) {
		Bundle params = new Bundle();
		params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
		params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString);
		params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);
		AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
	}
}
