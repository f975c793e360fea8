/*
 * Shared helpers for the user-screen tests. They hand out unique phone numbers, set field text,
 * tap a view and return the toast it leads to, and log in through LoginActivity. A login waits
 * until either the screen finishes (accepted) or a toast appears (refused), so callers can assert
 * on whichever happened.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Typing and tapping on the user screens, logging in there. */
public final class Ui {
	/**
	 * One counter for all tests in the run; being atomic, concurrent callers never get the same
	 * number.
	 */
	private static final AtomicInteger COUNT = new AtomicInteger();

	/** A phone number no other test uses: the user screens' own prefix 1711 (Backend.newUser has 1719), then a counter. */
	public static String newPhone() {
		// The counter is zero-padded to seven digits, so the third call gives "17110000003" and
		// every number has 11 characters.
		return String.format("1711%07d", COUNT.incrementAndGet());
	}

	/**
	 * Sets the text directly, without key events, so only text listeners see the change.
	 */
	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Taps the view and returns the toast it leads to. */
	public static String toastOf(Activity a, int id) {
		return Backend.toastAfter(() -> a.findViewById(id).performClick());
	}

	public static LoginActivity login(String account, String password) {
		return login(null, account, password);
	}

	/** Logs in on the login screen the intent opens and returns it (finishing when the server accepted). */
	public static LoginActivity login(Intent intent, String account, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		type(login, R.id.account, account);
		type(login, R.id.password, password);
		// The latest toast is cleared first, so one left over from an earlier step cannot end the
		// wait at once.
		ShadowToast.reset();
		login.findViewById(R.id.login).performClick();
		// Polls until either outcome appears; the caller tells them apart with isFinishing.
		Backend.waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return login;
	}
}
