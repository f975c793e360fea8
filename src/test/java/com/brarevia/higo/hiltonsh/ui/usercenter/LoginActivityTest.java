/*
 * Drives LoginActivity against the running backend and checks each outcome of a login attempt. The
 * first test starts from Home's menu with nobody logged in. It logs in by phone through the login
 * gate that Home opens for a result. It then runs the coupon-binding service that login starts and
 * delivers the result back to Home, which goes on to the VIP center. The other tests check the
 * order of local input checks before the server's verdict, that Back cancels, and that a refused
 * attempt leaves the screen usable for a second one.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.MainService;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.component.storage.DatabaseHelper;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.VipCenterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.toastOf;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in by nickname or phone, from Home's VIP-center gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void homeVipGateLogsInByPhoneBindsStoredCouponsAndOpensVipCenter() throws Exception {
		// The server handle is kept so its request logs can be searched once binding has run.
		hotelbackend.HotelBackend server = Backend.start();
		Application app = RuntimeEnvironment.getApplication();
		User user = Backend.newUser();
		String userId = user.getUSER_ID();
		// With no saved user, Home's first menu row leads to the login gate instead of straight
		// into the VIP center.
		UserSession.clearUser(app);
		Coupon pushed = new Coupon();
		pushed.setID("c101");
		pushed.setMERCHANT_ID("10");
		// A coupon saved on the device before login, under merchant "10"; login must pass it to
		// the server under the new user's id.
		new DatabaseHelper(app).insertCoupons(Collections.singletonList(pushed));

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.listView);
		menu.performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult gate = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), gate.intent.getComponent().getClassName());

		// "123456" is the password Backend.newUser's users get, as the other tests here also rely
		// on.
		LoginActivity login = Ui.login(gate.intent, user.getPHONE_NUM(), "123456");
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(userId, UserSession.getUser(app).getUSER_ID());
		assertEquals("123456", UserSession.getUser(app).getPASSWORD());

		// Login starts the binding service from the application context; Robolectric records the
		// intent without running it.
		Intent bind = shadowOf(app).getNextStartedService();
		assertEquals("com.brarevia.bindCouponsToUser", bind.getAction());
		Robolectric.buildService(MainService.class, bind).create().startCommand(0, 1);
		// The lambda looks for a bindCouponsToUser request for this user and checks that its first
		// row is c101; until such a log appears it returns false and waitFor polls again.
		Backend.waitFor(() -> {
			for (JsonObject log : server.logs())
				if (log.get("PATH").getAsString().endsWith("bindCouponsToUser.action") && userId.equals(log.get("USER_ID").getAsString()))
					return "c101".equals(log.getAsJsonArray("ROWS").get(0).getAsJsonObject().get("ID").getAsString());
			return false;
		});

		// The login result is handed to Home by hand; with a user now saved, Home goes on to the
		// VIP center.
		shadowOf(home).receiveResult(gate.intent, Activity.RESULT_OK, null);
		assertEquals(VipCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void checksComeFirstThenTheServerMayRefuse() {
		Backend.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("Please fill in every field", toastOf(login, R.id.login));
		type(login, R.id.account, "1abc");
		type(login, R.id.password, "123456");
		assertEquals("Enter a valid account name or phone number", toastOf(login, R.id.login));
		type(login, R.id.account, "guest");
		type(login, R.id.password, "12345");
		assertEquals("A password has 6 to 16 letters or digits", toastOf(login, R.id.login));
		type(login, R.id.password, "wrong12");
		assertEquals("Wrong account or password", toastOf(login, R.id.login));
		assertFalse(login.isFinishing());
		assertFalse(UserSession.isLoggedIn(login));

		// Back ends the screen with RESULT_CANCELED, so a caller such as Home's gate sees a cancel
		// and not a login.
		login.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
	}

	@Test
	public void aPhoneLoginAfterARefusedNicknameLogsInThePhonesUser() throws Exception {
		User user = Backend.newUser();
		UserSession.clearUser(RuntimeEnvironment.getApplication());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.account, "guest");
		type(login, R.id.password, "wrong12");
		assertEquals("Wrong account or password", toastOf(login, R.id.login));
		type(login, R.id.account, user.getPHONE_NUM());
		type(login, R.id.password, "123456");
		// A successful login finishes without any toast being awaited, so this taps directly and
		// waits for finishing instead of using toastOf.
		login.findViewById(R.id.login).performClick();
		Backend.waitFor(login::isFinishing);
		assertEquals(user.getUSER_ID(), UserSession.getUser(login).getUSER_ID());
	}
}
