package com.fendano.OJASOnline.comman.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the long form of a Firebase Dynamic Link, which opens the given deep link in the app
 * (or the store when the app is missing) and shows a title and description when shared:
 * https://DOMAIN/?link=LINK&apn=ANDROID_PACKAGE&ibi=IOS_BUNDLE_ID&st=TITLE&sd=DESCRIPTION.
 * Parameters that were not set are left out. The domain may be given with or without "https://".
 */
public class LinkBuilder {

	private String mStringDomain = "";
	private String mStringLink = "";
	private String mStringApn = "";
	private String mStringIbi = "";
	private String mStringSt = "";
	private String mStringSd = "";

	/** The dynamic links domain, e.g. example.page.link. */
	public LinkBuilder setDomain(String domain) {
		mStringDomain = domain;
		return this;
	}

	/** The deep link the app opens. */
	public LinkBuilder setLink(String link) {
		mStringLink = link;
		return this;
	}

	/** The Android package name of the app. */
	public LinkBuilder setApn(String apn) {
		mStringApn = apn;
		return this;
	}

	/** The iOS bundle id of the app. */
	public LinkBuilder setIbi(String ibi) {
		mStringIbi = ibi;
		return this;
	}

	/** The social title shown with the shared link. */
	public LinkBuilder setSt(String st) {
		mStringSt = st;
		return this;
	}

	/** The social description shown with the shared link. */
	public LinkBuilder setSd(String sd) {
		mStringSd = sd;
		return this;
	}

	public String build() {
		String domain = mStringDomain;
		if (!domain.startsWith("https://") && !domain.startsWith("http://")) {
			domain = "https://" + domain;
		}
		while (domain.endsWith("/")) {
			domain = domain.substring(0, domain.length() - 1);
		}
		StringBuilder mStringBuilder = new StringBuilder(domain).append("/?link=").append(encode(mStringLink));
		appendParameter(mStringBuilder, "apn", mStringApn);
		appendParameter(mStringBuilder, "ibi", mStringIbi);
		appendParameter(mStringBuilder, "st", mStringSt);
		appendParameter(mStringBuilder, "sd", mStringSd);
		Utility.debugger("dynamic link " + mStringBuilder);
		return mStringBuilder.toString();
	}

	private static void appendParameter(StringBuilder stringBuilder, String name, String value) {
		if (value != null && !value.isEmpty()) {
			stringBuilder.append('&').append(name).append('=').append(encode(value));
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
