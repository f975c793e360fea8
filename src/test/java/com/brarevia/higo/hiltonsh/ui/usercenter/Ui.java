package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.app.Activity;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Typing, tapping and reading toasts on the user screens; new users registered through the register screen. */
public final class Ui {
	private static final AtomicInteger COUNT = new AtomicInteger();

	/** A phone number no other test uses (17 + issue 11 + counter). */
	public static String newPhone() {
		return String.format("1711%07d", COUNT.incrementAndGet());
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps the view and returns the toast it leads to. */
	public static String toastOf(Activity a, int id) {
		ShadowToast.reset();
		a.findViewById(id).performClick();
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast().toString();
	}

	/** Logs in through the login screen and returns it (finishing when the server accepted). */
	public static LoginActivity login(String account, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account, account);
		type(login, R.id.password, password);
		ShadowToast.reset();
		login.findViewById(R.id.login).performClick();
		Backend.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return login;
	}

	/** Registers nick/phone/password through the register screen; the new user is left logged in. */
	public static void register(String nick, String phone, String password) {
		Backend.start();
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(r, R.id.phone, phone);
		toastOf(r, R.id.get_verify_code);
		type(r, R.id.account, nick);
		type(r, R.id.password, password);
		type(r, R.id.password_confirm, password);
		type(r, R.id.verify_code, Backend.start().lastVerifyCode(phone));
		r.findViewById(R.id.register).performClick();
		Backend.waitFor(r::isFinishing);
	}
}
