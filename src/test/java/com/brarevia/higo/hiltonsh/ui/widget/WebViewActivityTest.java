package com.brarevia.higo.hiltonsh.ui.widget;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.BriefServiceBean;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.component.share.SharePanelActivity;
import com.brarevia.higo.hiltonsh.ui.coupon.CouponActivity;
import com.brarevia.higo.hiltonsh.ui.recommend.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail page of an item, a plain page, and the page's Share. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	public static Intent detail(String imageUrl) {
		BriefServiceBean laundry = new BriefServiceBean();
		laundry.setID("s101");
		laundry.setTITLE("Laundry");
		laundry.setSUMMARY("Same-day laundry and pressing.");
		laundry.setDETAIL_URL("page/service/101.html");
		laundry.setIMG_URL(imageUrl);
		return new Intent().putExtra("IDetail", laundry);
	}

	/** Runs the step with the picture proxy unreachable, as when the network fails. */
	static void proxyDown(Runnable step) throws Exception {
		String port = System.getProperty("http.proxyPort");
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			step.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void detailPageLoadsBackWalksItsHistoryThenLeavesAsFromSays() {
		Backend.start();
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail("img/service/101.png")).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(web);
		String url = "http://www.sample-host.example/page/service/101.html";
		assertEquals(url, shadow.getLastLoadedUrl());
		assertEquals(View.VISIBLE, page.findViewById(R.id.share).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.logo).getVisibility());
		assertNotNull(shadow.getJavascriptInterface("imagelistner"));
		System.out.println("Detail page: " + url + " with Share");

		shadow.pushEntryToHistory(url);
		String link = "http://www.sample-host.example/page/service/101-prices.html";
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, shadow.getLastLoadedUrl());
		shadow.pushEntryToHistory(link);
		page.onBackPressed();
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(page.isFinishing());
		page.onBackPressed();
		assertTrue(page.isFinishing());

		WebViewActivity recommended = Robolectric.buildActivity(WebViewActivity.class,
				detail(null).putExtra("from", "recommend_notification")).setup().get();
		recommended.onBackPressed();
		Intent next = shadowOf(recommended).getNextStartedActivity();
		assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("recommend_notification", next.getStringExtra("from"));
		WebViewActivity coupon = Robolectric.buildActivity(WebViewActivity.class,
				detail(null).putExtra("from", "coupon_notification")).setup().get();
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
	public void shareLoadsTheShareImageAndOpensThePanelOrSaysConnectFailed() throws Exception {
		Backend.start();
		final WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail("img/service/101.png")).setup().get();
		page.findViewById(R.id.share).performClick();
		Backend.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent panel = shadowOf(page).getNextStartedActivity();
		assertEquals(SharePanelActivity.class.getName(), panel.getComponent().getClassName());
		assertTrue(new File(panel.getStringExtra("imgPath")).length() > 0);
		IDetail shared = (IDetail) panel.getSerializableExtra("IDetail");
		assertEquals("Laundry", shared.getShareTitle());
		assertEquals("http://www.sample-host.example/page/service/101.html&flag=1", shared.getShareUrl());
		System.out.println("Share: panel with " + panel.getStringExtra("imgPath"));

		final WebViewActivity noImage = Robolectric.buildActivity(WebViewActivity.class, detail("img/service/101-offline.png")).setup().get();
		proxyDown(() -> {
			noImage.findViewById(R.id.share).performClick();
			Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		});
		assertEquals(noImage.getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(noImage).getNextStartedActivity());
	}
}
