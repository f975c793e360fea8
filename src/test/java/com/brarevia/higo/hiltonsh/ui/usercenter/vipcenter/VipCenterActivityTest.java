/*
 * Tests the VIP center: the card header, balance and points rows, the ad pager, and where each row
 * leads. One test opens it from the home menu for a member with a card; the other uses a new user
 * and merchant "99" and expects "No data" rows and the default ad background. The merchant id is
 * static, so it is restored after each test.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The VIP center: card header, balance and points, the "04" ads, and the rows that open the card's screens. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
	private final String appId = AppConfig.currentMerchantId;

	@After
	public void restore() {
		AppConfig.currentMerchantId = appId;
	}

	static int resOf(ImageView image) {
		// Returns the resource id the image's drawable was created from.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheCardAndAdsAndTheRowsOpenTheCardScreens() throws Exception {
		Vip.login("13800000000", "123456");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.listView);
		// The menu row is found by its text, so reordering the menu does not break the tap.
		menu.performItemClick(null, Vip.texts(menu, R.id.text).indexOf("VIP center"), 0);
		final VipCenterActivity vip = Backend.follow(home, VipCenterActivity.class);
		final ListView rows = (ListView) vip.findViewById(R.id.listView);
		final LinearLayout dots = (LinearLayout) vip.findViewById(R.id.indicator);
		// Waits until both the card and the ads have loaded.
		Backend.waitFor(() -> !Backend.text(vip, R.id.card_title).isEmpty() && dots.getChildCount() > 0);
		assertEquals("VIP center", Backend.text(vip, R.id.title_bar_title));
		assertEquals("Gold member", Backend.text(vip, R.id.card_title));
		assertEquals(View.VISIBLE, vip.findViewById(R.id.show_card).getVisibility());
		assertEquals(R.drawable.card_level_img_2, resOf((ImageView) vip.findViewById(R.id.card_img)));
		JsonObject card = Backend.start().vipCard("1");
		assertEquals(vip.getString(R.string.stored_value_card_balance), Backend.text(Vip.row(rows, 3), R.id.text));
		// Expected as the prefix character plus the server's balance as a float string.
		assertEquals("\uffe5" + card.get("BALANCE").getAsFloat(), Backend.text(Vip.row(rows, 3), R.id.text2));
		assertEquals("" + card.get("POINTS").getAsInt(), Backend.text(Vip.row(rows, 4), R.id.text2));
		assertEquals(1, ((ViewPager) vip.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(1, dots.getChildCount());

		// Indexed by row position; null means that row starts no screen, as for the balance and
		// points rows 3 and 4.
		Class<?>[] screens = { null, VipCouponCategoryActivity.class, VipCountAvtivitiesActivity.class, null, null,
				PaymentOrderListActivity.class, ConsumptionRecordActivity.class, WebViewActivity.class };
		for (int i = 1; i < 8; i++) {
			rows.performItemClick(null, i, 0);
			Intent next = shadowOf(vip).getNextStartedActivity();
			assertEquals(screens[i] == null ? null : screens[i].getName(), next == null ? null : next.getComponent().getClassName());
			// Card rows pass the card number; row 7 passes a help url ending in the current
			// merchant id.
			if (i != 7 && next != null)
				assertEquals("8800000001", next.getStringExtra("cardNumber"));
			else if (next != null)
				assertTrue(next.getStringExtra("url").matches(".*/member/vipHelpPreview\\.action\\?locale=.+&merchantId=" + AppConfig.currentMerchantId));
		}
	}

	@Test
	public void withoutACardTheCardRowsSayNoDataAndNoAdsShowTheDefaultBackground() throws Exception {
		Backend.newUser();
		AppConfig.currentMerchantId = "99";
		final VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
		final ViewPager pager = (ViewPager) vip.findViewById(R.id.viewpager);
		Backend.waitFor(() -> pager.getBackground() != null);
		assertEquals(R.drawable.vip_center_ad_bg_def, shadowOf(pager.getBackground()).getCreatedFromResId());
		assertEquals(0, ((LinearLayout) vip.findViewById(R.id.indicator)).getChildCount());

		final ListView rows = (ListView) vip.findViewById(R.id.listView);
		// Rows 1, 2, 5 and 6 need a card, so each only shows "No data" and starts nothing.
		for (int i : new int[] { 1, 2, 5, 6 })
			assertEquals("No data", Backend.toastAfter(() -> rows.performItemClick(null, i, 0)));
		assertNull(shadowOf(vip).getNextStartedActivity());
		assertEquals(View.GONE, vip.findViewById(R.id.show_card).getVisibility());
		assertEquals(View.GONE, Vip.row(rows, 3).findViewById(R.id.text2).getVisibility());
	}
}
