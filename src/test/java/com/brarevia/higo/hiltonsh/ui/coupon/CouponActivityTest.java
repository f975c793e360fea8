/*
 * Tests the coupon list of branch 10 against the running back end. Coupons kept in the local
 * database join the server's list, and a stored coupon no longer valid is left out and deleted
 * from the store. Each row shows expiry, remaining count and which of the get, used and
 * brought-out marks apply. Obtaining either succeeds or shows the server's refusal; a logged-out
 * user meets the register guide once per run; and back from a notification goes home. Helpers turn
 * rows into a title-keyed map and a one-line summary so assertions depend neither on list order
 * nor on counts other tests change.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.ObtainCouponRequest;
import com.brarevia.higo.hiltonsh.component.storage.DatabaseHelper;
import com.brarevia.higo.hiltonsh.ui.guide.RegisterGuideActivity;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupons screen of the current branch (10) against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

	/**
	 * Only id, branch and time are set; the row's title and texts come from what the server knows
	 * about that id.
	 */
	private static Coupon stored(String id) {
		Coupon c = new Coupon();
		c.setID(id);
		c.setMERCHANT_ID("10");
		c.setTime(System.currentTimeMillis());
		return c;
	}

	/** Each row as the screen shows it, keyed by title; the tag R.id.listView holds its list position. */
	private static Map<String, View> rows(CouponActivity activity) {
		// Only positions between the header and footer views are data rows; keeping the adapter
		// position, headers included, lets a row click pass the position the list itself would.
		ListView list = activity.listView.getRefreshableView();
		// A TreeMap orders rows by title, so keySet prints in a fixed order whatever order the
		// server sends.
		Map<String, View> rows = new TreeMap<String, View>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			row.setTag(R.id.listView, i);
			rows.put(((TextView) row.findViewById(R.id.title)).getText().toString(), row);
		}
		return rows;
	}

	private static String text(View row, int id) {
		View v = row.findViewById(id);
		// A hidden field reads as "-", so a summary tells a hidden view from one showing empty
		// text.
		return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "-";
	}

	/**
	 * One line per row: expiry, count, then whether get, used and brought-out are visible; a count
	 * like "5 left" is folded to "N left".
	 */
	private static String shown(View row) {
		// other tests obtain coupons too: only the form of the count is fixed
		return text(row, R.id.expiry_date) + " | " + text(row, R.id.remain_count).replaceFirst("^[1-9]\\d* left$", "N left")
				+ " | get " + (row.findViewById(R.id.get).getVisibility() == View.VISIBLE)
				+ " | used " + (row.findViewById(R.id.show_to_use).getVisibility() == View.VISIBLE)
				+ " | out " + (row.findViewById(R.id.brought_out).getVisibility() == View.VISIBLE);
	}

	/** The message of the dialog the click opens. */
	static String dialogAfter(View clicked) {
		// The dialog shown before the click is ignored, and so is the progress dialog shown while
		// the request runs, so the wait ends on the result dialog.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		clicked.performClick();
		Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static CouponActivity open(Intent intent, final int count) {
		final CouponActivity activity = Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
		// The expected count is the number of rows after the load and the merge with stored
		// coupons, so waiting on it waits for the server reply.
		Backend.waitFor(() -> activity.adapter.getCount() == count);
		return activity;
	}

	@Test
	public void homeCouponsRefreshStoredObtainAndOpenDetail() throws Exception {
		// A freshly created user, so none of the server's coupons is held yet.
		Backend.newUser();
		final Application app = RuntimeEnvironment.getApplication();
		// from Wi-Fi: c103 still valid; c104 stored in the spring of 2020, long expired
		new DatabaseHelper(app).insertCoupons(Arrays.asList(stored("c103"), stored("c104")));

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.coupon).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(CouponActivity.class.getName(), started.getComponent().getClassName());
		// Three rows: the server's two plus stored c103; the expired c104 is not shown.
		CouponActivity activity = open(started, 3);
		// The expired stored coupon is also removed from the database, so the test waits until
		// only c103 is left there.
		Backend.waitFor(() -> new DatabaseHelper(app).getCouponsByMerchant().size() == 1);
		assertEquals("c103", new DatabaseHelper(app).getCouponsByMerchant().get(0).getShareID());

		Map<String, View> rows = rows(activity);
		assertEquals("[10% off dinner, Free late checkout, Free welcome drink]", rows.keySet().toString());
		// Dinner can be obtained and shows a count; the welcome drink shows only the brought-out
		// mark and no count.
		assertEquals("Valid 2024-01-01 to 2099-12-31 | N left | get true | used false | out false",
				shown(rows.get("10% off dinner")));
		assertEquals("Valid 2024-01-01 to 2099-12-31 | - | get false | used false | out true",
				shown(rows.get("Free welcome drink")));

		// After a successful get the freshly built row shows the used mark instead of get and
		// hides the count.
		assertEquals(app.getString(R.string.get_coupon_success), dialogAfter(rows.get("10% off dinner").findViewById(R.id.get)));
		assertEquals("Valid 2024-01-01 to 2099-12-31 | - | get false | used true | out false",
				shown(rows(activity).get("10% off dinner")));

		View row = rows.get("Free late checkout");
		int position = (Integer) row.getTag(R.id.listView);
		// A row click at its stored position opens the coupon's web page, marked as coming from
		// the coupon screen and carrying the stored coupon.
		activity.listView.getRefreshableView().performItemClick(row, position, position);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("coupon", detail.getStringExtra("from"));
		assertEquals("c103", ((Coupon) detail.getSerializableExtra("IDetail")).getShareID());
	}

	@Test
	public void loggedOutSeesGuideOncePerRunAndNotificationBackGoesHome() {
		Backend.start();
		Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
				.putExtra("from", "coupon_notification");
		CouponActivity first = open(fromNotification, 2);
		Intent guide = shadowOf(first).getNextStartedActivity();
		assertEquals(RegisterGuideActivity.class.getName(), guide.getComponent().getClassName());
		assertEquals(R.string.coupon_guide_hint_title, guide.getIntExtra("title", 0));
		assertEquals(R.string.coupon_guide_hint_content, guide.getIntExtra("content", 0));

		// A second screen in the same run starts no guide on opening, but tapping get still needs
		// an account and sends the user to the guide.
		CouponActivity second = open(new Intent(), 2);
		assertNull("the guide shows once per run", shadowOf(second).getNextStartedActivity());
		rows(second).get("10% off dinner").findViewById(R.id.get).performClick();
		assertEquals("obtaining needs an account", RegisterGuideActivity.class.getName(),
				shadowOf(second).getNextStartedActivity().getComponent().getClassName());
		// This screen was not opened from a notification, so back only finishes it and starts
		// nothing.
		second.onBackPressed();
		assertTrue(second.isFinishing());
		assertNull(shadowOf(second).getNextStartedActivity());

		// The screen opened from a notification goes home from its title back button, with
		// SINGLE_TOP, and finishes.
		first.findViewById(R.id.title_back_btn).performClick();
		Intent home = shadowOf(first).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		assertTrue(first.isFinishing());
	}

	@Test
	public void refusedObtainShowsTheServersMessageAndKeepsTheRow() throws Exception {
		User user = Backend.newUser();
		CouponActivity activity = open(new Intent(), 2);
		ObtainCouponRequest elsewhere = new ObtainCouponRequest();
		elsewhere.setCOUPON_ID("c101");
		elsewhere.setUSER_ID(user.getUSER_ID());
		assertEquals(0, Backend.send(elsewhere).getRESULT_CODE());

		assertEquals("You already have this coupon", dialogAfter(rows(activity).get("10% off dinner").findViewById(R.id.get)));
		assertTrue(shown(rows(activity).get("10% off dinner")).contains("get true"));
	}
}
