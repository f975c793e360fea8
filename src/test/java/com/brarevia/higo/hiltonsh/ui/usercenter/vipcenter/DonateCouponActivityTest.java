/*
 * Tests giving a VIP coupon to another phone: the input checks, the confirm dialog, the server
 * moving the coupon, and the list dropping it. submit types both phone fields, taps ok and returns
 * the message of the last dialog. couponsOf asks the server for a user's coupon ids so ownership
 * is checked without the UI. The success test gives the coupon back in finally, so other tests
 * find the original coupons even when an assertion fails.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.request.DonateCouponRequest;
import com.brarevia.higo.hiltonsh.bean.request.GetVipCouponRequest;
import com.brarevia.higo.hiltonsh.bean.response.GetVipCouponResponse;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Giving a VIP coupon to a friend's phone: the checks, the confirm dialog, the server's move and the list. */
@RunWith(RobolectricTestRunner.class)
public class DonateCouponActivityTest {

	/**
	 * Sends a request straight to the server with Backend.send and collects the COUPON_ID of each
	 * coupon returned.
	 */
	static List<String> couponsOf(String userId) throws Exception {
		GetVipCouponRequest q = new GetVipCouponRequest();
		q.setUSER_ID(userId);
		List<String> ids = new ArrayList<String>();
		for (VipCoupon c : ((GetVipCouponResponse) Backend.send(q)).getCOUPONS())
			ids.add(c.getCOUPON_ID());
		return ids;
	}

	/** Types both phones, taps ok and confirms when asked; returns the message shown last. */
	static String submit(DonateCouponActivity donate, String phone, String again, boolean confirm) {
		// Reset so the wait below sees only the dialog this tap raises, whether a check message or
		// the confirm question.
		ShadowAlertDialog.reset();
		((TextView) donate.findViewById(R.id.phone)).setText(phone);
		((TextView) donate.findViewById(R.id.phone_number_again)).setText(again);
		donate.findViewById(R.id.ok).performClick();
		Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		if (confirm) {
			// Reset again, then wait past the ProgressDialog, which is itself an AlertDialog,
			// shown while the request runs.
			ShadowAlertDialog.reset();
			shown.getButton(BUTTON_POSITIVE).performClick();
			Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
			shown = ShadowAlertDialog.getLatestAlertDialog();
		}
		return shadowOf(shown).getMessage().toString();
	}

	@Test
	public void theCouponMovesToTheFriendAndLeavesTheList() throws Exception {
		VipCouponDetailActivity rooms = VipCouponDetailActivityTest.openRooms();
		ListView list = rooms.pullRefreshListView.getRefreshableView();
		Vip.row(list, 2).findViewById(R.id.donate).performClick();
		// The intent is peeked and kept so the list can later receive the result for it; follow
		// then consumes it.
		Intent asked = shadowOf(rooms).peekNextStartedActivity();
		DonateCouponActivity donate = Backend.follow(rooms, DonateCouponActivity.class);
		assertEquals("Give Late checkout 16:00 to a friend", Backend.text(donate, R.id.title));
		try {
			// With confirm false the question stays open, and the next line taps its positive
			// button.
			assertEquals("Give Late checkout 16:00 to 13900000000?", submit(donate, "13900000000", "13900000000", false));
			assertEquals("Coupon given", Backend.toastAfter(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()));
			Backend.waitFor(donate::isFinishing);
			assertEquals(DonateCouponActivity.RESULT_OK, shadowOf(donate).getResultCode());
			assertTrue(couponsOf("2").contains("vc2"));
			assertFalse(couponsOf("1").contains("vc2"));

			// Delivering RESULT_OK makes the list reload, leaving only the other coupon.
			shadowOf(rooms).receiveResult(asked, DonateCouponActivity.RESULT_OK, null);
			assertEquals(Arrays.asList("Free room upgrade"), Vip.texts(list, R.id.title));
		} finally {
			// Gives the coupon back from user "2" to the first phone, whatever the test's outcome.
			DonateCouponRequest back = new DonateCouponRequest();
			back.setUSER_ID("2");
			back.setPHONE_NUMBER("13800000000");
			back.setID("vc2");
			Backend.send(back);
		}
	}

	@Test
	public void badPhonesAreStoppedAndTheServersRefusalIsShown() throws Exception {
		Vip.login("13800000000", "123456");
		DonateCouponActivity donate = Vip.open(DonateCouponActivity.class, "id", "vc1", "title", "Free room upgrade");
		assertEquals("Please fill in every field", submit(donate, "", "", false));
		assertEquals("The two phone numbers differ", submit(donate, "13900000000", "13900000001", false));
		assertEquals("Enter a valid phone number", submit(donate, "123", "123", false));
		// A well-formed but unknown phone reaches the server, whose refusal is the dialog message;
		// the screen stays open and the coupon stays put.
		assertEquals("No user with this phone number", submit(donate, "13712345678", "13712345678", true));
		assertFalse(donate.isFinishing());
		assertTrue(couponsOf("1").contains("vc1"));
	}
}
