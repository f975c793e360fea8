/*
 * Opens SocialStatusActivity for merchant "10" and waits for both the status list and the ad pager
 * to get adapters. It then checks the title, the single ad with its indicator, and the two
 * statuses. An item click opens WebViewActivity with the status's url and isDetailWeb set to
 * false. The share button opens SharePanelActivity with an IDetail and the launcher icon.
 * currentMerchantId is static, so the field saves it and restore() puts it back after the test.
 */
package com.brarevia.higo.hiltonsh.ui.social;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.component.share.SharePanelActivity;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Social status: ads, the status pictures, a status's web page, and Share. */
@RunWith(RobolectricTestRunner.class)
public class SocialStatusActivityTest {
	private final String appId = AppConfig.currentMerchantId;

	@After
	public void restore() {
		AppConfig.currentMerchantId = appId;
	}

	@Test
	public void statusesOpenTheirPagesAndShareOpensThePanel() {
		Backend.start();
		AppConfig.currentMerchantId = "10";
		SocialStatusActivity social = Robolectric.buildActivity(SocialStatusActivity.class).setup().get();
		final ListView list = (ListView) social.findViewById(R.id.listView);
		final ViewPager pager = (ViewPager) social.findViewById(R.id.viewpager);
		// The list and the pager load separately, so the test waits for both.
		Backend.waitFor(() -> list.getAdapter() != null && pager.getAdapter() != null);
		assertEquals("News", ((TextView) social.findViewById(R.id.title_bar_title)).getText());
		assertEquals(1, ((LinearLayout) social.findViewById(R.id.scroll_indicator)).getChildCount());
		assertEquals("Share your stay", social.ads[0].getTITLE());

		assertEquals(2, list.getAdapter().getCount());
		// Goes through the list's item-click path at position 1, the second status, rather than
		// clicking the view itself.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		Intent page = shadowOf(social).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://www.portal.example/social/102.html", page.getStringExtra("url"));
		// The default here is true, so reading false proves the activity set the extra explicitly.
		assertFalse(page.getBooleanExtra("isDetailWeb", true));

		social.findViewById(R.id.social_share).performClick();
		Intent share = shadowOf(social).getNextStartedActivity();
		assertEquals(SharePanelActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Shared from Hotel Portal", ((IDetail) share.getSerializableExtra("IDetail")).getShareTitle());
		// A default of 0 fails unless the image id was actually passed.
		assertEquals(R.drawable.ic_launcher, share.getIntExtra("imgId", 0));
	}
}
