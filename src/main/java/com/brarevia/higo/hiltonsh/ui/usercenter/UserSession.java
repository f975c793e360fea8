/*
 * Keeps the logged-in user in the private preferences file higo_sp under logined_user, as a string
 * from CommonUtils.serialize. Each method reads or writes that entry directly, with no cache, so
 * every getUser call deserializes a new User object.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.util.CommonUtils;

public class UserSession {

	public static void saveUser(Context ctx, User user) {
		SharedPreferences pref = ctx.getSharedPreferences("higo_sp",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		String serialized = CommonUtils.serialize(user);
		editor.putString("logined_user", serialized);
		editor.commit();
	}
	
	public static boolean isPasswordMissing(Context ctx) {
		User user = getUser(ctx);
		// With no stored user this returns false, not true.
		return user != null ? TextUtils.isEmpty(user.getPASSWORD()) : false;
	}

	public static boolean isLoggedIn(Context ctx) {
		User user = getUser(ctx);
		// Logged in means the stored user has an id, a non-empty password, and a nickname or a
		// phone number.
		return user != null && !TextUtils.isEmpty(user.getUSER_ID())
				&& !TextUtils.isEmpty(user.getPASSWORD())
				&& (!TextUtils.isEmpty(user.getUSER_NICK()) || !TextUtils.isEmpty(user.getPHONE_NUM()));
	}

	public static User getUser(Context ctx) {
		SharedPreferences pref = ctx.getSharedPreferences("higo_sp",
				Context.MODE_PRIVATE);
		String serialized = pref.getString("logined_user", null);
		User user = null;
		// A missing key returns null rather than a blank user.
		if (serialized != null) {
			user = (User) CommonUtils.deserialize(serialized);
		}
		return user;
	}
	
	public static void clearUser(Context ctx) {
		SharedPreferences pref = ctx.getSharedPreferences("higo_sp",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.remove("logined_user");
		editor.commit();
	}
	
	public static void clearPassword(Context ctx) {
		User user = getUser(ctx);
		if (user != null) {
			user.setPASSWORD(null);
		}
		saveUser(ctx, user);
	}

}
