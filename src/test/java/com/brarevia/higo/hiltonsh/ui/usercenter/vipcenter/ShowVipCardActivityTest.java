/*
 * Tests the full card screen reached by tapping the card in the VIP center. It checks the
 * nickname, card number, level picture and merchant name, and that the name is fetched and kept
 * when nothing is cached. tapCard logs in, sets merchant "10" and opens the VIP center, optionally
 * running the info service it started. AppConfig fields are static, so the original merchant id is
 * kept and restored after each test and the cached name cleared.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Intent;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.DrawableResources;
import com.brarevia.higo.hiltonsh.MainService;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.constants.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The full card, opened by tapping the card in the VIP center: nickname, number, level and the merchant name. */
@RunWith(RobolectricTestRunner.class)
public class ShowVipCardActivityTest {
	/**
	 * Captured when the test instance is created, before any test changes it.
	 */
	private final String appId = AppConfig.currentMerchantId;

	@After
	public void restore() {
		AppConfig.currentMerchantId = appId;
		AppConfig.merchantName = null;
	}

	static String vertical(ShowVipCardActivity card, int id) {
		// Reads the view's field named text by reflection instead of through a TextView getter.
		return ReflectionHelpers.getField(card.findViewById(id), "text");
	}

	/** Opens the VIP center, runs the info service it starts if asked, then taps the card. */
	static ShowVipCardActivity tapCard(boolean runInfoService) throws Exception {
		Vip.login("13800000000", "123456");
		AppConfig.currentMerchantId = "10";
		AppConfig.merchantName = null;
		VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
		// The VIP center starts a service when created; running MainService with that intent fills
		// in the merchant name.
		Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (runInfoService) {
			Robolectric.buildService(MainService.class, info).create().startCommand(0, 1);
			Backend.waitFor(() -> AppConfig.merchantName != null);
			assertEquals("Harbour Hotel Central", AppConfig.merchantName);
			// Overwritten after the fetch so the card screen must show the cached value, not fetch
			// it again.
			AppConfig.merchantName = "Cached name";
		}
		// show_card is tapped only after the card has loaded.
		Backend.waitFor(() -> vip.vipCard != null);
		vip.findViewById(R.id.show_card).performClick();
		return Backend.follow(vip, ShowVipCardActivity.class);
	}

	@Test
	public void tappingTheCardShowsItWithTheCachedMerchantName() throws Exception {
		ShowVipCardActivity card = tapCard(true);
		assertEquals("Cached name", vertical(card, R.id.app_name));
		assertEquals("Guest", vertical(card, R.id.nick_name));
		assertEquals("8800000001", vertical(card, R.id.card_id));
		assertEquals(R.drawable.vip_card_level_2, VipCenterActivityTest.resOf((ImageView) card.findViewById(R.id.level_img)));
		card.findViewById(R.id.root).performClick();
		assertTrue(card.isFinishing());
	}

	@Test
	public void aBasicCardShowsTheBasicLevelPicture() throws Exception {
		Vip.login("13900000000", "654321");
		AppConfig.currentMerchantId = "10";
		AppConfig.merchantName = "Harbour Hotel Central";
		final VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
		// The card title fills in only once the card has loaded.
		Backend.waitFor(() -> !Backend.text(vip, R.id.card_title).isEmpty());
		assertEquals(DrawableResources.card_level_img_0, VipCenterActivityTest.resOf((ImageView) vip.findViewById(R.id.card_img)));
		vip.findViewById(R.id.show_card).performClick();
		ShowVipCardActivity card = Backend.follow(vip, ShowVipCardActivity.class);
		assertEquals(DrawableResources.vip_card_level_0, VipCenterActivityTest.resOf((ImageView) card.findViewById(R.id.level_img)));
	}

	@Test
	public void withoutACachedNameItIsFetchedAndKept() throws Exception {
		// With no cached name, the card screen must fetch it, show it and store it in
		// AppConfig.merchantName.
		final ShowVipCardActivity card = tapCard(false);
		Backend.waitFor(() -> "Harbour Hotel Central".equals(vertical(card, R.id.app_name)));
		assertEquals("Harbour Hotel Central", AppConfig.merchantName);
	}
}
