/*
 * Opens a service detail page, taps Share and follows the started intent into SharePanelActivity.
 * It then checks the grid's one-row sizing, its four targets in order, what each tap hands to the
 * share SDK, the operation log those taps produce, and Cancel. Shares are observed through static
 * getters on UMSocialService that hold the last shared media, image, content, title and URL.
 */
package com.brarevia.higo.hiltonsh.component.share;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivityTest;
import com.brarevia.higo.hiltonsh.util.StatisticsUploader;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import hotelbackend.HotelBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share panel: four targets in a row, a share through the share SDK, its report, and Cancel. */
@RunWith(RobolectricTestRunner.class)
public class SharePanelActivityTest {

	@Test
	public void fourTargetsInARowEachSharesAndIsReportedAndCancelCloses() {
		final HotelBackend server = Backend.start();
		// Cleared so that the uploader created during this test reports this test's operations.
		ReflectionHelpers.setStaticField(StatisticsUploader.class, "instance", null);
		// Log entries before this index belong to earlier work; only the later ones are searched.
		final int logged = server.logs().size();
		final WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
				WebViewActivityTest.detail("img/service/101.png")).setup().get();
		page.findViewById(R.id.share).performClick();
		// The panel intent appears only after work finishes off the main thread, so the test polls
		// for it.
		Backend.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(SharePanelActivity.class.getName(), open.getComponent().getClassName());
		// imgPath must point to a non-empty file holding the page's image.
		assertTrue("the page's picture is on disc", new File(open.getStringExtra("imgPath")).length() > 0);
		SharePanelActivity panel = Robolectric.buildActivity(SharePanelActivity.class, open).setup().get();

		GridView grid = (GridView) panel.findViewById(R.id.gridView);
		// Each cell is a quarter of the screen width; for example, 480 px gives 120 px cells, and
		// the grid is exactly one cell high.
		int cell = panel.getResources().getDisplayMetrics().widthPixels / 4;
		assertEquals("one row high", cell, grid.getLayoutParams().height);
		StringBuilder shown = new StringBuilder();
		View[] targets = new View[grid.getAdapter().getCount()];
		for (int i = 0; i < targets.length; i++) {
			targets[i] = grid.getAdapter().getView(i, null, grid);
			assertEquals(cell, targets[i].getLayoutParams().width);
			shown.append(" [").append(((TextView) targets[i].findViewById(R.id.text)).getText()).append("]");
		}
		assertEquals(" [" + panel.getString(R.string.share_wechat) + "] [" + panel.getString(R.string.share_moments) + "] ["
				+ panel.getString(R.string.share_tencent) + "] [" + panel.getString(R.string.share_sina) + "]", shown.toString());

		SHARE_MEDIA[] media = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA };
		// The URL every share is expected to carry.
		String url = "http://www.sample-host.example/page/service/101.html&flag=1";
		for (int i = 0; i < targets.length; i++) {
			// Each tap shares through its matching medium, using the page's saved image.
			grid.performItemClick(targets[i], i, 0);
			assertEquals(media[i], UMSocialService.getLastSharedMedia());
			assertEquals(open.getStringExtra("imgPath"), UMSocialService.getLastSharedImage().getPath());
		}
		// After the loop the last tap was the fourth target, whose content combines the app name,
		// the URL and the description in one string.
		assertEquals(panel.getString(R.string.app_name) + ": " + url + " Same-day laundry and pressing.",
				UMSocialService.getLastSharedContent());
		// Tapping the first target again shows its split form: the content is only the
		// description, and the title and URL are separate.
		grid.performItemClick(targets[0], 0, 0);
		assertEquals("Same-day laundry and pressing.", UMSocialService.getLastSharedContent());
		assertEquals(panel.getString(R.string.app_name) + ":Laundry", UMSocialService.getLastSharedTitle());
		assertEquals(url, UMSocialService.getLastSharedUrl());

		// Advancing by the location timeout lets the uploader send its queued operation log.
		ShadowLooper.idleMainLooper(StatisticsUploader.LOCATION_TIMEOUT_MS, TimeUnit.MILLISECONDS);
		final Set<Integer> reported = new TreeSet<Integer>();
		Backend.waitFor(() -> {
			List<JsonObject> logs = server.logs();
			for (JsonObject log : logs.subList(logged, logs.size())) {
				if ("/analysis/reportOperLog.action".equals(log.get("PATH").getAsString())) {
					for (JsonElement e : log.getAsJsonArray("ROWS")) {
						JsonObject op = e.getAsJsonObject();
						// Keeps rows for service s101 under module 9; OPER_TYPE values go into a
						// set, so repeated taps collapse.
						if (op.has("SERVICE_ID") && "s101".equals(op.get("SERVICE_ID").getAsString()) && op.get("MODULE_ID").getAsInt() == 9)
							reported.add(op.get("OPER_TYPE").getAsInt());
					}
				}
			}
			return reported.size() == 4;
		});
		// The four targets report operation types 3 to 6.
		assertEquals("[3, 4, 5, 6]", reported.toString());

		panel.findViewById(R.id.cancel).performClick();
		// Cancel finishes the panel.
		assertTrue(panel.isFinishing());
	}
}
