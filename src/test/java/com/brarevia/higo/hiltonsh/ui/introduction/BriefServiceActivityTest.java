/*
 * Checks the hotel services list of BriefServiceActivity once the Backend reply has filled its
 * adapter. A row shows its title, summary and image; a tap opens that row's own page in
 * WebViewActivity; the title bar's back button finishes the screen. Rows are built straight from
 * the adapter with getView, so their content is read without waiting for a layout pass.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel services: the list (title, summary, image) and a row's detail page. */
@RunWith(RobolectricTestRunner.class)
public class BriefServiceActivityTest {

	@Test
	public void servicesListAndARowOpensItsDetailPage() {
		Backend.start();
		final BriefServiceActivity services = Robolectric.buildActivity(BriefServiceActivity.class).setup().get();
		final ListView list = (ListView) services.findViewById(R.id.listView);
		// The adapter is set only when the reply arrives, so its presence marks the list as
		// loaded.
		Backend.waitFor(() -> list.getAdapter() != null);
		assertEquals(services.getString(R.string.hotel_service),
				((TextView) services.findViewById(R.id.title_bar_title)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the second service; its id 102 appears in both the image URL and the page
		// URL checked below.
		View row = list.getAdapter().getView(1, null, list);
		final ImageView image = (ImageView) row.findViewById(R.id.iv_logo);
		// The image counts as loaded only when the drawable's bitmap is the one the image loader
		// cached for this row's URL, so any other drawable set before loading does not pass.
		Backend.waitFor(() -> image.getDrawable() instanceof BitmapDrawable && MemoryCacheUtil.findCachedBitmapsForImageUri(
				"http://www.app-backend.example/img/service/102.png", ImageLoader.getInstance().getMemoryCache())
				.contains(((BitmapDrawable) image.getDrawable()).getBitmap()));
		String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
		String summary = ((TextView) row.findViewById(R.id.tv_desc)).getText().toString();
		assertEquals("Airport shuttle", title);
		assertEquals("Every hour from 6:00 to 22:00.", summary);

		row.performClick();
		// The tap starts WebViewActivity, which loads the row's page, a different host from the
		// list's images.
		WebViewActivity page = Backend.follow(services, WebViewActivity.class);
		assertEquals("http://www.sample-host.example/page/service/102.html",
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

		// The title bar's back button finishes the list directly.
		services.findViewById(R.id.title_back_btn).performClick();
		assertTrue(services.isFinishing());
	}
}
