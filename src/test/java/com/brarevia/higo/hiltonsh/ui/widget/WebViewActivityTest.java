/*
 * Builds WebViewActivity three ways: from a BriefServiceBean in the IDetail extra, from that bean
 * plus a "from" marker, and from a bare url with isDetailWeb false. The detail form must resolve
 * the relative detail url against the host, show Share, hide the logo and register the
 * imagelistner bridge; the plain form must do the opposite on each point. Back must walk the web
 * view's history before finishing. A Share whose image fails to load must toast connect_failed and
 * start nothing.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.BriefServiceBean;
import com.brarevia.higo.hiltonsh.ui.coupon.CouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail page of an item, a plain page, and the page's Share. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	/**
	 * Also used by ShowWebImageActivityTest; imageUrl may be null, as the coupon case below passes
	 * it.
	 */
	public static Intent detail(String imageUrl) {
		BriefServiceBean laundry = new BriefServiceBean();
		laundry.setID("s101");
		laundry.setTITLE("Laundry");
		laundry.setSUMMARY("Same-day laundry and pressing.");
		laundry.setDETAIL_URL("page/service/101.html");
		laundry.setIMG_URL(imageUrl);
		return new Intent().putExtra("IDetail", laundry);
	}

	@Test
	public void detailPageLoadsBackWalksItsHistoryThenLeavesAsFromSays() {
		Backend.start();
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail("img/service/101.png")).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(web);
		String url = "http://www.sample-host.example/page/service/101.html";
		// "page/service/101.html" must become this absolute url on the sample host.
		assertEquals(url, shadow.getLastLoadedUrl());
		assertEquals(View.VISIBLE, page.findViewById(R.id.share).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.logo).getVisibility());
		assertNotNull(shadow.getJavascriptInterface("imagelistner"));

		// History is pushed by hand so that back has one earlier entry to return to.
		shadow.pushEntryToHistory(url);
		String link = "http://www.sample-host.example/page/service/101-prices.html";
		// Returning true means the page loads the link into its own view instead of leaving it to
		// the system.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, shadow.getLastLoadedUrl());
		shadow.pushEntryToHistory(link);
		page.onBackPressed();
		// With two entries, the first back steps the web view back once and keeps the page open.
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(page.isFinishing());
		page.onBackPressed();
		// The second back finds no earlier entry, so it finishes the page.
		assertTrue(page.isFinishing());

		WebViewActivity coupon = Robolectric.buildActivity(WebViewActivity.class,
				detail(null).putExtra("from", "coupon_notification")).setup().get();
		// When opened from a coupon notification, the title back button must open CouponActivity
		// instead of only closing.
		coupon.findViewById(R.id.title_back_btn).performClick();
		assertEquals(CouponActivity.class.getName(), shadowOf(coupon).getNextStartedActivity().getComponent().getClassName());

		WebViewActivity plain = Robolectric.buildActivity(WebViewActivity.class, new Intent()
				.putExtra("url", "http://www.sample-host.example/terms.html").putExtra("isDetailWeb", false)).setup().get();
		ShadowWebView plainWeb = shadowOf((WebView) plain.findViewById(R.id.webView));
		assertEquals("http://www.sample-host.example/terms.html", plainWeb.getLastLoadedUrl());
		assertEquals(View.GONE, plain.findViewById(R.id.share).getVisibility());
		assertEquals(View.VISIBLE, plain.findViewById(R.id.logo).getVisibility());
		assertNull(plainWeb.getJavascriptInterface("imagelistner"));
	}

	@Test
	public void shareWhoseImageCannotLoadSaysConnectFailed() throws Exception {
		Backend.start();
		final WebViewActivity noImage = Robolectric.buildActivity(WebViewActivity.class, detail("img/service/101-offline.png")).setup().get();
		// Share runs while the image cannot be reached, and the wait stays inside the block so the
		// load has failed before the block ends.
		Backend.withClosedPort("http.proxyPort", "", () -> {
			noImage.findViewById(R.id.share).performClick();
			Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		});
		assertEquals(noImage.getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast());
		// On that failure, Share starts no activity.
		assertNull(shadowOf(noImage).getNextStartedActivity());
	}
}
