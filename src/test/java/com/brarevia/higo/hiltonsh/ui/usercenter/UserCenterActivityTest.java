/*
 * Drives the user center against the running backend in its logged-out and logged-in states. It
 * opens the screen from Home's title bar with a saved login the server no longer accepts, and
 * checks the logged-in header, menu markers and the avatar fetched from the server. It checks that
 * logging out finishes every open screen. It also changes the password through the menu and then
 * shows that only the new one logs in. The row helper reads a menu row only when a given view in
 * it is visible; openRow and logout build on it.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.toastOf;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user center (title-bar button), logging out, and changing the password from it. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Returns the row's label when the view with the given id is visible and "" otherwise. With
	 * R.id.text it reads labels; with R.id.red or R.id.arrow it tests whether that marker shows.
	 */
	private static String row(UserCenterActivity uc, int position, int id) {
		ListView menu = (ListView) uc.findViewById(R.id.listView);
		View row = menu.getAdapter().getView(position, null, menu);
		return row.findViewById(id).getVisibility() == View.VISIBLE ? ((TextView) row.findViewById(R.id.text)).getText() + "" : "";
	}

	/**
	 * Taps every row whose label matches and returns the activity started; this is null when the
	 * tap only opens a dialog, as Log out does.
	 */
	private static Intent openRow(UserCenterActivity uc, String label) {
		ListView menu = (ListView) uc.findViewById(R.id.listView);
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (label.equals(row(uc, i, R.id.text)))
				menu.performItemClick(null, i, 0);
		return shadowOf(uc).getNextStartedActivity();
	}

	/**
	 * Confirms the log-out dialog, then waits for the screen to finish and checks that the saved
	 * user is gone.
	 */
	private static void logout(UserCenterActivity uc) {
		openRow(uc, "Log out");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Log out now?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.waitFor(uc::isFinishing);
		assertNull(UserSession.getUser(app()));
	}

	@Test
	public void titleBarButtonOpensItLoggedOutAndTellsOfAFailedReLogin() {
		Backend.start();
		// Saves a user the server will not re-accept, so opening the user center triggers a failed
		// re-login.
		UserSession.saveUser(app(), new User("1", "guest", "13800000000", null));
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.title_bar_user_center).performClick();
		// Cleared after the tap and before the screen is built, so only a toast from the user
		// center itself can end the wait.
		ShadowToast.reset();
		UserCenterActivity uc = Backend.follow(home, UserCenterActivity.class);
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Your saved login is no longer valid; please log in again", ShadowToast.getTextOfLatestToast());
		assertEquals("Not logged in", text(uc, R.id.phone_num));
		assertEquals(View.GONE, uc.findViewById(R.id.nick_name).getVisibility());
		// Logged out, the menu has no rows at all.
		assertEquals(0, ((ListView) uc.findViewById(R.id.listView)).getAdapter().getCount());
		uc.findViewById(R.id.login).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(uc).getNextStartedActivity().getComponent().getClassName());
		uc.findViewById(R.id.register).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(uc).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedInItShowsTheUserTheServersAvatarAndTheMenu() {
		Backend.start();
		Ui.login("guest", "123456");
		User guest = UserSession.getUser(app());
		// The saved avatar is cleared so the later wait sees the one the server sends.
		guest.setAvatar(null);
		UserSession.saveUser(app(), guest);
		// Payment is switched on; the optional group in the label pattern allows rows that depend
		// on such features.
		FeatureSwitch.setEnabled(app(), FeatureSwitch.FEATURE_PAYMENT, true, false);

		UserCenterActivity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		assertEquals("guest", text(uc, R.id.nick_name));
		assertEquals("13800000000", text(uc, R.id.phone_num));
		assertEquals(View.GONE, uc.findViewById(R.id.login).getVisibility());
		int last = ((ListView) uc.findViewById(R.id.listView)).getAdapter().getCount() - 1;
		StringBuilder labels = new StringBuilder();
		for (int i = 0; i <= last; i++)
			labels.append(row(uc, i, R.id.text)).append(";");
		// The first two and the last two rows are fixed; anything between them is allowed.
		assertTrue(labels.toString(), labels.toString().matches("VIP center;My profile;(.*;)?Change password;Log out;"));
		// Only the first row shows the red marker, and the last row, Log out, shows no arrow.
		assertEquals("VIP center", row(uc, 0, R.id.red));
		assertEquals("", row(uc, 1, R.id.red));
		assertEquals("", row(uc, last, R.id.arrow));
		Backend.waitFor(() -> UserSession.getUser(app()).getAvatar() != null);
		assertEquals("avatar/1/1_s.png", UserSession.getUser(app()).getAvatar().getAVATAR_THUMBNAIL());
		ImageView icon = (ImageView) uc.findViewById(R.id.icon);
		// The icon is taken as loaded only once it is a bitmap not made from the placeholder
		// resource.
		Backend.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
				&& shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.user_center_account);
	}

	@Test
	public void logoutClosesEveryOpenScreen() {
		Backend.start();
		Ui.login("friend", "654321");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
		UserCenterActivity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		logout(uc);
		// Screens opened before logging out are finished as well, not just the user center.
		assertTrue(home.isFinishing());
		assertTrue(vip.isFinishing());
	}

	@Test
	public void changePasswordResetsTheUsersOwnPasswordAndOnlyTheNewOneLogsIn() throws Exception {
		hotelbackend.HotelBackend server = Backend.start();
		// Backend.newUser leaves the new user saved as the session, which is why the header shows
		// its nick.
		User me = Backend.newUser();
		String phone = me.getPHONE_NUM(), nick = me.getUSER_NICK();
		UserCenterActivity uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		assertEquals(nick, text(uc, R.id.nick_name));
		Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, openRow(uc, "Change password")).setup().get();
		type(reset, R.id.phone, phone);
		assertEquals("The verify code has been sent", toastOf(reset, R.id.get_verify_code));
		type(reset, R.id.password, "second2");
		type(reset, R.id.password_confirm, "second2");
		type(reset, R.id.verify_code, server.lastVerifyCode(phone));
		assertEquals("The password has been changed", toastOf(reset, R.id.confirm));
		Backend.waitFor(reset::isFinishing);
		// Resetting one's own phone's password also updates the saved session.
		assertEquals("second2", UserSession.getUser(app()).getPASSWORD());
		logout(uc);

		// The old default password now fails by nickname, and the new one succeeds by phone.
		assertFalse(Ui.login(nick, "123456").isFinishing());
		assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
		assertTrue(Ui.login(phone, "second2").isFinishing());
		assertNotEquals(null, UserSession.getUser(app()).getUSER_ID());
	}
}
