/*
 * Drives RegisterActivity against the running backend. The verify code comes from the server's
 * record, read with lastVerifyCode. The first test checks phone validation on the get-code button
 * and the countdown, which carries over to a reopened screen. It then registers with a referrer
 * and checks the saved session, the server's stored password and the separate referrer report. The
 * second test enters fields one at a time to pin the order of the local checks before the server
 * refuses a wrong code.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.widget.Button;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.User;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.toastOf;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registration with an SMS verify code (the stand-in's console stands in for the SMS). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@Test
	public void verifyCodeCountsDownAndRegistrationLogsTheNewUserIn() {
		hotelbackend.HotelBackend server = Backend.start();
		// Ui.newPhone gives 11 characters, so substring(7) keeps the last four digits; for example
		// 17110000042 gives the nick "reg0042".
		String phone = Ui.newPhone(), nick = "reg" + phone.substring(7);
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Changing only the leading digit makes the number fail the local phone check while
		// keeping its length.
		type(r, R.id.phone, "2" + phone.substring(1));
		assertEquals("Enter a valid phone number", toastOf(r, R.id.get_verify_code));
		type(r, R.id.phone, phone);
		assertEquals("The verify code has been sent", toastOf(r, R.id.get_verify_code));
		Button code = (Button) r.findViewById(R.id.get_verify_code);
		Backend.waitFor(() -> !code.isEnabled());
		// The button stays disabled while counting down, and its text shows 60 or a count in the
		// fifties, depending on how many ticks ran before the check.
		assertTrue(code.getText().toString(), code.getText().toString().matches("Retry in (60|5\\d) s"));

		RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// A second instance opens with the button already disabled, so the countdown state is kept
		// outside the activity that started it.
		assertFalse("the countdown resumes on a reopened screen", again.findViewById(R.id.get_verify_code).isEnabled());
		again.finish();

		type(r, R.id.account, nick);
		type(r, R.id.password, "secret1");
		type(r, R.id.password_confirm, "secret1");
		type(r, R.id.referrer, "13800000000");
		// The code the server issued for this phone is typed in, so only the local checks could
		// still refuse it.
		type(r, R.id.verify_code, server.lastVerifyCode(phone));
		assertEquals("Registered", toastOf(r, R.id.register));
		Backend.waitFor(r::isFinishing);

		User user = UserSession.getUser(RuntimeEnvironment.getApplication());
		assertTrue(UserSession.isLoggedIn(RuntimeEnvironment.getApplication()));
		assertEquals(nick, user.getUSER_NICK());
		assertEquals(phone, user.getPHONE_NUM());
		assertEquals("secret1", server.user(phone).get("PASSWORD").getAsString());
		// The referrer is reported in its own request after registration, so the test polls the
		// server's logs for it under the new user's id.
		Backend.waitFor(() -> {
			for (JsonObject log : server.logs())
				if ("/analysis/reportReferrerInfo.action".equals(log.get("PATH").getAsString())
						&& user.getUSER_ID().equals(log.get("USER_ID").getAsString()))
					return "13800000000".equals(log.get("REFERRER_TEL").getAsString());
			return false;
		});
	}

	@Test
	public void eachFieldIsCheckedInOrderAndTheServerRefusesAWrongCode() {
		Backend.start();
		String phone = Ui.newPhone();
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(r, R.id.account, "abc");
		assertEquals("Please fill in every field", toastOf(r, R.id.register));
		type(r, R.id.phone, "12345");
		type(r, R.id.password, "12345");
		type(r, R.id.password_confirm, "12344");
		type(r, R.id.verify_code, "000000");
		assertEquals("The account name has the wrong length", toastOf(r, R.id.register));
		type(r, R.id.account, "1abc");
		assertEquals("The account name is not valid", toastOf(r, R.id.register));
		type(r, R.id.account, "abcd_1");
		assertEquals("The two passwords differ", toastOf(r, R.id.register));
		type(r, R.id.password_confirm, "12345");
		assertEquals("A password has 6 to 16 letters or digits", toastOf(r, R.id.register));
		type(r, R.id.password, "123456");
		type(r, R.id.password_confirm, "123456");
		assertEquals("Enter a valid phone number", toastOf(r, R.id.register));
		type(r, R.id.phone, phone);
		type(r, R.id.referrer, "99");
		assertEquals("The referrer's phone number is not valid", toastOf(r, R.id.register));
		// An empty referrer passes, so the field is optional, and the wrong "000000" code is then
		// refused by the server.
		type(r, R.id.referrer, "");
		assertEquals("Wrong verify code", toastOf(r, R.id.register));
		assertFalse(r.isFinishing());
		assertFalse(UserSession.isLoggedIn(r));
		// A refused registration leaves the get-code button untouched, since no code was requested
		// here.
		assertEquals("Get code", text(r, R.id.get_verify_code));
	}
}
