/*
 * openRooms logs in, lists the card's coupon categories, taps the first one and follows the detail
 * screen that tap starts until its first page has loaded. The first test pages that category with
 * a pull up, then taps a coupon to open its web page. The second test fills a category with
 * exactly one page of 15, so a pull up finds nothing; it then adds a 16th coupon and expects the
 * next pull up to fetch it.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Intent;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** VIP coupons: the categories, then a category's coupons paged 15 at a time, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class VipCouponDetailActivityTest {

	static VipCouponDetailActivity openRooms() throws Exception {
		Vip.login("13800000000", "123456");
		VipCouponCategoryActivity categories = Vip.open(VipCouponCategoryActivity.class, "cardNumber", "8800000001");
		final ListView list = (ListView) categories.findViewById(R.id.listView);
		Backend.waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(Arrays.asList("Rooms", "Dining"), Vip.texts(list, R.id.text));
		// Tapping the first category must start a VipCouponDetailActivity titled Rooms.
		list.performItemClick(null, 0, 0);
		final VipCouponDetailActivity rooms = Backend.follow(categories, VipCouponDetailActivity.class);
		assertEquals("Rooms", Backend.text(rooms, R.id.title_bar_title));
		Backend.waitFor(() -> !rooms.coupons.isEmpty() && !rooms.pullRefreshListView.isRefreshing());
		return rooms;
	}

	@Test
	public void aCategoryListsItsCouponsPagedAndOpensThem() throws Exception {
		final VipCouponDetailActivity rooms = openRooms();
		ListView list = rooms.pullRefreshListView.getRefreshableView();
		assertEquals(Arrays.asList("Free room upgrade", "Late checkout 16:00"), Vip.texts(list, R.id.title));
		assertEquals("Valid 2024-01-01 to 2099-12-31", Vip.texts(list, R.id.expiry_date).get(0));

		Vip.pullUp(rooms.pullRefreshListView);
		// Refreshing must start at once on the pull up, so the wait below ends only after the
		// second page's reply.
		assertTrue(rooms.pullRefreshListView.isRefreshing());
		Backend.waitFor(() -> !rooms.pullRefreshListView.isRefreshing());
		assertEquals("the second page is asked for, not the first again", 2, Vip.texts(list, R.id.title).size());

		// The tap must start WebViewActivity with the coupon's page in the "url" extra instead of
		// showing it in this screen.
		list.performItemClick(null, 2, 0);
		Intent page = shadowOf(rooms).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.vipstay.example/page/vip/vc2.html", page.getStringExtra("url"));
	}

	@Test
	public void aPullUpThatFindsNothingAsksForThatPageAgain() throws Exception {
		Vip.login("13900000000", "654321");
		for (int i = 1; i <= 15; i++)
			Backend.start().addVipCoupon("8800000002", "gifts", "Gift " + i);
		final VipCouponDetailActivity gifts = Vip.open(VipCouponDetailActivity.class, "id", "gifts", "cardNumber", "8800000002");
		Backend.waitFor(() -> gifts.coupons.size() == 15 && !gifts.pullRefreshListView.isRefreshing());
		Vip.pullUp(gifts.pullRefreshListView);
		Backend.waitFor(() -> !gifts.pullRefreshListView.isRefreshing());

		// Page 1 held Gift 1 to Gift 15, and the pull up above asked for page 2, which was empty;
		// this pull up must ask for page 2 again and append Gift 16 as the sixteenth row.
		Backend.start().addVipCoupon("8800000002", "gifts", "Gift 16");
		Vip.pullUp(gifts.pullRefreshListView);
		Backend.waitFor(() -> gifts.coupons.size() == 16);
		assertEquals("Gift 16", Vip.texts(gifts.pullRefreshListView.getRefreshableView(), R.id.title).get(15));
	}
}
