/*
 * Static helpers with no shared state: the locale language, Wi-Fi lookups, a same-day test, Base64
 * Java serialization for storing objects as strings, pager sizing from the screen width, input
 * format checks and splitting slash-separated addresses. Failures come back as fallback values (an
 * empty string or null) rather than exceptions, so callers test for those.
 */
package com.brarevia.higo.hiltonsh.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

public class CommonUtils {

	/** The ad pagers' height as a share of the screen width. */
	private static final float PAGER_RATIO = 0.5f;

	public static String getLanguageCode(Context context) {
		return context.getResources().getConfiguration().locale.getLanguage();
	}

	private static WifiInfo getWifiInfo(Context context) {
		// Looked up on the application context; a missing Wi-Fi service gives null here.
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi == null ? null : wifi.getConnectionInfo();
	}

	/** This device's own MAC address. */
	public static String getMacAddress(Context context) {
		WifiInfo info = getWifiInfo(context);
		// Both address getters share getWifiInfo and return an empty string when no Wi-Fi service
		// is available.
		return info == null ? "" : info.getMacAddress();
	}

	/** The BSSID of the access point the device is connected to. */
	public static String getBssid(Context context) {
		WifiInfo info = getWifiInfo(context);
		return info == null ? "" : info.getBSSID();
	}

	/**
	 * Compares calendar year and day of year in the default time zone; two times an hour apart on
	 * either side of local midnight give false.
	 */
	public static boolean isSameDay(long time1, long time2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(time1);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(time2);
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}

	/** Java serialization in Base64, for a preference string. */
	public static String serialize(Object object) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			// NO_WRAP keeps the text on one line, and deserialize decodes with the same flag.
			return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, such as an object that cannot be serialized, yields an empty string,
			// which deserialize turns into null.
			return "";
		}
	}

	/** The inverse of serialize; null for an empty or unreadable string. */
	public static Object deserialize(String text) {
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
			try {
				return in.readObject();
			} finally {
				// Closed in finally so a failed read still releases the stream.
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static ViewGroup.LayoutParams getPagerLayoutParams(Activity activity, ViewPager pager) {
		// Uses PAGER_RATIO; e.g. a screen 1080 pixels wide gives a pager 540 pixels high.
		return getPagerLayoutParamsByRatio(activity, pager, PAGER_RATIO);
	}

	/** The pager's layout params sized to the screen width, with height = width * ratio. */
	public static ViewGroup.LayoutParams getPagerLayoutParamsByRatio(Activity activity, ViewPager pager, float ratio) {
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// The pager's own params object is changed in place and returned.
		ViewGroup.LayoutParams params = pager.getLayoutParams();
		params.width = width;
		// Truncated toward zero; e.g. width 1081 and ratio 0.5 give 540.
		params.height = (int) (width * ratio);
		return params;
	}

	/** A nickname starts with a letter, followed by letters, digits or underscores. */
	public static boolean isValidNickname(String text) {
		// matches needs the whole string to fit; e.g. a1_ passes, while 1abc and an empty string
		// fail.
		return text != null && text.matches("[A-Za-z][A-Za-z0-9_]*");
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public static boolean isValidPhone(String text) {
		// E.g. a 10-digit string, or one starting with 2, fails.
		return text != null && text.matches("1\\d{10}");
	}

	/** A password has 6 to 16 characters. */
	public static boolean isValidPassword(String text) {
		// Length counts UTF-16 chars, and there is no rule on which characters.
		return text != null && text.length() >= 6 && text.length() <= 16;
	}

	/** An account name has 4 to 16 characters. */
	public static boolean isValidTextLength(String text) {
		// Only the length is checked, inclusive at both ends, so 4 and 16 both pass.
		return text != null && text.length() >= 4 && text.length() <= 16;
	}

	/** Segment n (from 0) of an address "country/province/city/street"; null when missing or empty. */
	private static String getPathSegment(String path, int n) {
		if (path == null) {
			return null;
		}
		// Limit -1 keeps trailing empty segments, so a/b/ has a third, empty segment, which reads
		// as null.
		String[] segments = path.split("/", -1);
		// E.g. for x/y/z, n 2 gives z and n 3 gives null.
		return n < segments.length && segments[n].length() > 0 ? segments[n] : null;
	}

	public static String getFirstPathSegment(String path) {
		return getPathSegment(path, 0);
	}

	public static String getSecondPathSegment(String path) {
		return getPathSegment(path, 1);
	}

	public static String getThirdPathSegment(String path) {
		return getPathSegment(path, 2);
	}

	public static String getFourthPathSegment(String path) {
		return getPathSegment(path, 3);
	}
}
