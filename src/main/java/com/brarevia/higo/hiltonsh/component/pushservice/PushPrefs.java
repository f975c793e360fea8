/*
 * Static helpers that share push-related settings. They read a manifest meta-data value and split
 * comma-separated text. They store the bound flag as "ok" or "not" in the default shared
 * preferences, where isBound reads it back. They also keep a log text preference, and they hold
 * string keys and intent action names as constants. MyPushMessageReceiver writes the bind state
 * and PushInitializer reads it along with the "api_key" meta-data.
 */
package com.brarevia.higo.hiltonsh.component.pushservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送Demo相关的Preference配置共享
 */
public class PushPrefs {

	/**
	 * In-memory static text, separate from the "log_text" preference kept by getLogText and
	 * setLogText.
	 */
	public static String logText = "";

	/**
	 * Returns null for a null argument, for a missing package (caught NameNotFoundException), when
	 * the app has no meta-data bundle, or when the key is absent.
	 */
	public static String getMetaData(Context ctx, String key) {
		if (ctx == null || key == null) {
			return null;
		}

		String metaValue = null;
		try {
			PackageManager packageManager = ctx.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);

			Bundle bundle = null;
			if (applicationInfo != null) {
				bundle = applicationInfo.metaData;
			}
			if (bundle != null) {
				metaValue = bundle.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			metaValue = null;
		}

		return metaValue;
	}

	/**
	 * Null or "" gives null. Empty pieces are kept: "a,,b" gives ["a","","b"], "a," gives
	 * ["a",""], and "abc" gives ["abc"].
	 */
	public static List<String> splitComma(String str) {
		if (str == null || str.equals("")) {
			return null;
		}

		List<String> resultList = new ArrayList<String>();
		int index = str.indexOf(',');
		while (index != -1) {
			// Takes the text before the first comma, then cuts the string past that comma and
			// searches again.
			resultList.add(str.substring(0, index));
			str = str.substring(index + 1);
			index = str.indexOf(',');
		}
		// The text after the last comma, or the whole string if there was none, is always added.
		resultList.add(str);

		return resultList;
	}

	/**
	 * Stored as text rather than a boolean. commit writes synchronously before the method returns.
	 */
	public static void setBindState(Context ctx, boolean bound) {
		String bindStr = bound ? "ok" : "not";
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("bind_flag", bindStr);
		editor.commit();
	}

	public static boolean isBound(Context context) {
		String bind = PreferenceManager.getDefaultSharedPreferences(context).getString("bind_flag", "");
		// Comparison ignores case. A missing key reads as "" and so counts as not bound, as does
		// "not".
		if ("ok".equalsIgnoreCase(bind)) {
			return true;
		}

		return false;
	}

	public static final String KEY_MESSAGE = "message";
	public static final String KEY_CONTENT = "content";
	public static final String KEY_ERRCODE = "errcode";
	public static final String KEY_METHOD = "method";

	public static final String DEMO_ACTIVITY_NAME = "PushDemoActivity";
	protected static final String ACTION_LOGIN = "com.baidu.pushdemo.action.LOGIN";
	protected static final String KEY_ACCESS_TOKEN = "access_token";

	public static final String ACTION_MESSAGE = "com.baiud.pushdemo.action.MESSAGE";
	public static final String ACTION_RESPONSE = "bccsclient.action.RESPONSE";
	public static final String ACTION_SHOW_MESSAGE = "bccsclient.action.SHOW_MESSAGE";

	/**
	 * Returns "" when no log text has been saved.
	 */
	public static String getLogText(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("log_text", "");
	}

	public static void setLogText(Context context, String text) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("log_text", text);
		editor.commit();
	}
}
