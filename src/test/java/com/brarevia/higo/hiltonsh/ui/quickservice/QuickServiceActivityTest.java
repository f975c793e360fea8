/*
 * Opens QuickServiceActivity for merchant "10" and waits until both the category list and the ad
 * pager have adapters. It then follows the first category into QuickServiceDetailsActivity and
 * checks a service row. Tapping the phone number raises a call dialog, and tapping the row starts
 * WebViewActivity with the service as its IDetail. currentMerchantId is a static shared by all
 * tests, so it is captured when the instance is built and restored after each test.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Quick services: ads and categories, a category's services, dialing one and opening its page. */
@RunWith(RobolectricTestRunner.class)
public class QuickServiceActivityTest {
	/**
	 * Captured when JUnit builds the test instance, before the test body changes it.
	 */
	private final String appId = AppConfig.currentMerchantId;

	@After
	public void restore() {
		AppConfig.currentMerchantId = appId;
	}

	@Test
	public void categoryOpensServicesThatDialAndOpenTheirPage() {
		Backend.start();
		// Set before the activity is built, so it is already in place when the activity loads its
		// data.
		AppConfig.currentMerchantId = "10";
		QuickServiceActivity quick = Robolectric.buildActivity(QuickServiceActivity.class).setup().get();
		final ListView list = (ListView) quick.findViewById(R.id.lv);
		final ViewPager pager = (ViewPager) quick.findViewById(R.id.viewpager);
		// The list and the pager load separately, so waiting on just one could read the other
		// before its data arrives.
		Backend.waitFor(() -> list.getAdapter() != null && pager.getAdapter() != null);
		assertEquals("Quick service", ((TextView) quick.findViewById(R.id.title_bar_title)).getText());
		// A single ad gives a single page indicator.
		assertEquals(1, ((LinearLayout) quick.findViewById(R.id.scroll_indicator)).getChildCount());
		assertEquals("Order room service", quick.ads[0].getTITLE());

		assertEquals(2, list.getAdapter().getCount());
		View desk = list.getAdapter().getView(0, null, list);
		assertEquals("Front desk", text(desk, R.id.title));
		desk.performClick();
		QuickServiceDetailsActivity details = Backend.follow(quick, QuickServiceDetailsActivity.class);
		final ListView services = (ListView) details.findViewById(R.id.listView);
		Backend.waitFor(() -> services.getAdapter() != null);
		assertEquals(2, services.getAdapter().getCount());
		// Position 1 is the second service of the category.
		View concierge = services.getAdapter().getView(1, null, services);
		assertEquals("Concierge", text(concierge, R.id.tv_title));
		assertEquals("Tickets and tours", text(concierge, R.id.tv_desc));
		assertEquals("02150001002", text(concierge, R.id.tv_phone));

		concierge.findViewById(R.id.tv_phone).performClick();
		// The dialog is read right after the click, with no wait, so it must be shown
		// synchronously.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call 02150001002?", shadowOf(dialog).getMessage().toString());

		concierge.performClick();
		Intent page = shadowOf(details).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("Concierge", ((IDetail) page.getSerializableExtra("IDetail")).getShareTitle());
	}
}
