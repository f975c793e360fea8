// Stand-in for the Baidu push SDK, written for this project from its callers (component/pushservice).
// It plays the push service on this device: it keeps the binding ids and the tags in its own
// preferences and answers each call with the RECEIVE broadcast to the app (extras: see
// FrontiaPushMessageReceiver). No network.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Answers every call at once with a RECEIVE broadcast whose error code is always 0 and whose
 * request id is random, so unlike the SDK nothing here can fail.
 */
public class PushManager {
	private static final String PREFS = "pushservice_standin";
	private static final Random random = new Random();

	/** Binds the app; the ids are made on the first bind and kept. */
	public static void startWork(Context context, int loginType, String apiKey) {
		SharedPreferences prefs = prefs(context);
		// loginType and apiKey are ignored, so any key binds.
		if (!prefs.contains("user_id")) {
			prefs.edit().putString("app_id", newId()).putString("user_id", newId())
					.putString("channel_id", newId()).commit();
		}
		Intent intent = result(context, "bind");
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_APP_ID, prefs.getString("app_id", null));
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_USER_ID, prefs.getString("user_id", null));
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_CHANNEL_ID, prefs.getString("channel_id", null));
		context.sendBroadcast(intent);
	}

	/** Location-based pushes: nothing to do without a server. */
	public static void enableLbs(Context context) {
	}

	/** Notification styles: nothing to do, this stand-in draws no notifications. */
	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
	}

	public static void listTags(Context context) {
		Intent intent = result(context, "list_tags");
		intent.putStringArrayListExtra(FrontiaPushMessageReceiver.EXTRA_TAGS, new ArrayList<String>(tags(context)));
		context.sendBroadcast(intent);
	}

	public static void setTags(Context context, List<String> tags) {
		Set<String> current = tags(context);
		// Every tag is reported as set, and the fail list is always empty.
		current.addAll(tags);
		saveTags(context, current);
		context.sendBroadcast(tagsResult(context, "set_tags", tags));
	}

	public static void delTags(Context context, List<String> tags) {
		Set<String> current = tags(context);
		current.removeAll(tags);
		saveTags(context, current);
		context.sendBroadcast(tagsResult(context, "del_tags", tags));
	}

	private static Intent tagsResult(Context context, String method, List<String> tags) {
		Intent intent = result(context, method);
		intent.putStringArrayListExtra(FrontiaPushMessageReceiver.EXTRA_SUCCESS_TAGS, new ArrayList<String>(tags));
		intent.putStringArrayListExtra(FrontiaPushMessageReceiver.EXTRA_FAIL_TAGS, new ArrayList<String>());
		return intent;
	}

	private static Intent result(Context context, String method) {
		Intent intent = new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE);
		intent.setPackage(context.getPackageName());
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_METHOD, method);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_ERROR_CODE, 0);
		intent.putExtra(FrontiaPushMessageReceiver.EXTRA_REQUEST_ID, newId());
		return intent;
	}

	private static Set<String> tags(Context context) {
		return new HashSet<String>(prefs(context).getStringSet("tags", new HashSet<String>()));
	}

	private static void saveTags(Context context, Set<String> tags) {
		prefs(context).edit().putStringSet("tags", tags).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static String newId() {
		return String.valueOf(Math.abs(random.nextLong() % 1000000000000000000L));
	}
}
