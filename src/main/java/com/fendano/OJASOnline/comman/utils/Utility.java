package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import org.apache.commons.lang.StringEscapeUtils;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Utility {

	public static final String TAG = "log_tag";

	/**
	 * Writes the message to the app's debug log.
	 */
	public static void debugger(String message) {
		Log.d(TAG, message);
	}

	/**
	 * What the app keeps of the user's password to check the old one on a change: a salted PBKDF2 hash
	 * ("salt:hash" in Base64), "" for no password.
	 */
	public static String passwordHash(String password) {
		if (password.isEmpty()) {
			return "";
		}
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(pbkdf2(password, salt), Base64.NO_WRAP);
	}

	/**
	 * Whether the password is the one the kept hash ({@link #passwordHash(String)}) was made of.
	 */
	public static boolean passwordMatches(String password, String hash) {
		String[] parts = hash.split(":");
		return parts.length == 2 && MessageDigest.isEqual(pbkdf2(password, Base64.decode(parts[0], Base64.NO_WRAP)),
				Base64.decode(parts[1], Base64.NO_WRAP));
	}

	private static byte[] pbkdf2(String password, byte[] salt) {
		try {
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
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
