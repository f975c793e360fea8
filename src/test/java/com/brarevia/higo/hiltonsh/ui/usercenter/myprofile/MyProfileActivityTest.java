/*
 * Tests the profile list's rows and the nickname, sex and birthday edits, each checked on screen
 * and again after a fresh login. openProfile makes a new user and reaches the profile through the
 * user center's menu. rows renders every adapter row as "label=value;" text, and
 * profileAfterNewLogin clears the session and logs in again to read what the server kept. Each
 * test reads the phone number before editing so it can log in again later.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.ui.usercenter.Ui;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserCenterActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.toastOf;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My profile: its rows, and saving nickname, sex and birthday. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

	/** Each row as "label=value". */
	static String rows(ListView list) {
		// Views come straight from getView with no recycled view, so rows are read even when not
		// laid out. A hidden value prints as empty, as in "Avatar=;".
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView value = (TextView) row.findViewById(R.id.text2);
			shown.append(((TextView) row.findViewById(R.id.text)).getText()).append("=")
					.append(value.getVisibility() == View.VISIBLE ? value.getText() : "").append(";");
		}
		return shown.toString();
	}

	/** A new user, logged in, on the profile screen opened from the user center. */
	static ActivityController<MyProfileActivity> openProfile() throws InterruptedException {
		Backend.newUser();
		UserCenterActivity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		ListView menu = (ListView) uc.findViewById(R.id.listView);
		// Menu position 1 opens the profile; its started intent builds the profile screen so any
		// extras carry over.
		menu.performItemClick(null, 1, 0);
		Intent open = shadowOf(uc).getNextStartedActivity();
		return Robolectric.buildActivity(MyProfileActivity.class, open).setup();
	}

	static User.Profile profileAfterNewLogin(String phone) {
		// The session is cleared first so the login result alone supplies the profile.
		UserSession.clearUser(RuntimeEnvironment.getApplication());
		Ui.login(phone, "123456");
		return UserSession.getUser(RuntimeEnvironment.getApplication()).getPROFILE();
	}

	@Test
	public void rowsSayNotSetAndANewNicknameIsSavedAndComesBack() throws Exception {
		ActivityController<MyProfileActivity> profile = openProfile();
		String phone = UserSession.getUser(profile.get()).getPHONE_NUM();
		ListView list = (ListView) profile.get().findViewById(R.id.listView);
		assertEquals("Nickname=Not set;Avatar=;Gender=Secret;Birthday=Not set;Address=Not set;", rows(list));

		list.performItemClick(null, 0, 0);
		MyNickActivity nick = Backend.follow(profile.get(), MyNickActivity.class);
		// Empty, 11 and 10 characters test the empty check and the limit edge: "Elevenchars" is
		// refused and "Tenchars10" is accepted.
		type(nick, R.id.nick, "");
		assertEquals("Please fill in every field", toastOf(nick, R.id.ok));
		type(nick, R.id.nick, "Elevenchars");
		assertEquals("A nickname has at most 10 characters", toastOf(nick, R.id.ok));
		type(nick, R.id.nick, "Tenchars10");
		assertEquals("Saved", toastOf(nick, R.id.ok));
		Backend.waitFor(nick::isFinishing);
		// Pausing and resuming makes the profile show the saved nickname; substring(0, 20) is
		// exactly "Nickname=Tenchars10;", which is 9 + 10 + 1 characters.
		profile.pause().resume();
		assertEquals("Nickname=Tenchars10;", rows(list).substring(0, 20));
		assertEquals("Tenchars10", profileAfterNewLogin(phone).NICK_NAME);
	}

	@Test
	public void sexDialogAndBirthdayPickerSaveAndComeBack() throws Exception {
		ActivityController<MyProfileActivity> profile = openProfile();
		String phone = UserSession.getUser(profile.get()).getPHONE_NUM();
		ListView list = (ListView) profile.get().findViewById(R.id.listView);

		list.performItemClick(null, 2, 0);
		AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 shows as "Female" and is stored as SEX 1.
		shadowOf(sex).clickOnItem(1);
		sex.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.waitFor(() -> rows(list).contains("Gender=Female;"));

		list.performItemClick(null, 3, 0);
		DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so 4 is May; the row shows it unpadded as "1991-5-20".
		birthday.updateDate(1991, 4, 20);
		birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.waitFor(() -> rows(list).contains("Birthday=1991-5-20;"));

		User.Profile back = profileAfterNewLogin(phone);
		assertEquals(1, back.SEX);
		assertEquals("1991-5-20", back.BIRTHDAY);
	}
}
