/*
 * Drives the reset-password screen through its local checks, an unknown phone, and a successful
 * reset for a user who is not the one logged in. Two users are created; the second stays saved as
 * the session. The test then shows that resetting the first one's password changes only the
 * server's record.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.toastOf;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.type;
import static org.junit.Assert.assertEquals;

/** Resetting a password with a verify code for "resetpassword". */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

	@Test
	public void checksInOrderAndAnotherPhonesResetLeavesTheStoredUserAlone() throws Exception {
		hotelbackend.HotelBackend server = Backend.start();
		// The second newUser call leaves "mine" as the saved session, with the default password
		// "123456".
		String other = Backend.newUser().getPHONE_NUM(), mine = Backend.newUser().getPHONE_NUM();

		ResetPasswordActivity r = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
		assertEquals("Please fill in every field", toastOf(r, R.id.confirm));
		// Every field holds something, so the fill-in check passes. The password mismatch is
		// reported before the length check, and both come before the phone is checked.
		type(r, R.id.phone, "1712");
		type(r, R.id.password, "12345");
		type(r, R.id.password_confirm, "12346");
		type(r, R.id.verify_code, "1");
		assertEquals("The two passwords differ", toastOf(r, R.id.confirm));
		type(r, R.id.password_confirm, "12345");
		assertEquals("A password has 6 to 16 letters or digits", toastOf(r, R.id.confirm));
		type(r, R.id.password, "newpw1");
		type(r, R.id.password_confirm, "newpw1");
		assertEquals("Enter a valid phone number", toastOf(r, R.id.confirm));
		type(r, R.id.phone, "17100000000");
		// A well-formed number with no account is refused by the get-code button, so the server is
		// asked before any code is sent.
		assertEquals("No user with this phone number", toastOf(r, R.id.get_verify_code));
		type(r, R.id.phone, other);
		assertEquals("The verify code has been sent", toastOf(r, R.id.get_verify_code));
		type(r, R.id.verify_code, server.lastVerifyCode(other));
		assertEquals("The password has been changed", toastOf(r, R.id.confirm));
		Backend.waitFor(r::isFinishing);
		assertEquals("newpw1", server.user(other).get("PASSWORD").getAsString());
		// The saved session keeps its own phone and old password, because the reset was for
		// another phone.
		assertEquals(mine, UserSession.getUser(r).getPHONE_NUM());
		assertEquals("123456", UserSession.getUser(r).getPASSWORD());
	}
}
