package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.util.Log;

import org.apache.commons.lang.StringEscapeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Utility {

	public static final String TAG = "log_tag";

	/**
	 * Writes the message to the app's debug log.
	 */
	public static void debugger(String message) {
		Log.d(TAG, message);
	}

	/**
	 * Converts the amount by the currency rate (a rate of 0 leaves it as it is) and formats it with the
	 * given pattern, after the currency symbol the app stores.
	 */
	public static String getDecimalFormateForCheckout(Context context, double amount, double currencyRate, String pattern) {
		return getCurrencySymbol(context) + getDecimalFormateForCheckoutWithoutCurrency(context, amount, currencyRate, pattern);
	}

	/**
	 * Converts the amount by the currency rate (a rate of 0 leaves it as it is) and formats it with the
	 * given pattern, without a currency symbol.
	 */
	public static String getDecimalFormateForCheckoutWithoutCurrency(Context context, double amount, double currencyRate, String pattern) {
		double price = amount;
		if (currencyRate != 0) {
			price = amount * currencyRate;
		}
		// callers parse the "0.##" results with Double.parseDouble, so the decimal separator is always "."
		DecimalFormat decimalFormat = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ENGLISH));
		return decimalFormat.format(price);
	}

	/**
	 * The symbol of the selected currency, stored (HTML-escaped) in SHARED_PREFRENCE_CURRENCY_SYMBOL;
	 * Tags.LABEL_DOLLAR_SIGN while none is stored.
	 */
	private static String getCurrencySymbol(Context context) {
		String symbol = context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE).getString("", "");
		if (symbol.equalsIgnoreCase("")) {
			return Tags.LABEL_DOLLAR_SIGN;
		}
		return StringEscapeUtils.unescapeHtml(symbol);
	}
}
