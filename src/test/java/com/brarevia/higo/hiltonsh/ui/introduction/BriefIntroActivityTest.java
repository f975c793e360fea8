/*
 * Drives BriefIntroActivity under Robolectric against the test Backend in three modes, chosen by
 * the static AppConfig.currentMerchantId. Branch 11 gets a web page URL. The default branch gets a
 * picture with text and a section menu. Branch 99, or a missing network, gets only a toast. Every
 * test starts the Backend before building the screen and then polls with Backend.waitFor, because
 * the views it checks only appear once the reply has been handled on the main thread. The merchant
 * id is global state shared with other test classes, so resetBranch puts it back after each test.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.constants.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hotel introduction: the server's page in the web view, or the picture and text with the section menu. */
@RunWith(RobolectricTestRunner.class)
public class BriefIntroActivityTest {

	/**
	 * Runs after every test, failed ones included, because currentMerchantId is a static field
	 * that later tests read; 10 is the branch the picture-and-text test relies on by not setting
	 * one.
	 */
	@After
	public void resetBranch() {
		AppConfig.currentMerchantId = "10";
	}

	@Test
	public void webUrlLoadsInTheWebViewLinksStayAndBackWalksHistory() {
		Backend.start();
		// Branch 11 is the one whose intro reply carries the web URL asserted below, which ends in
		// that same id.
		AppConfig.currentMerchantId = "11";
		ActivityController<BriefIntroActivity> c = Robolectric.buildActivity(BriefIntroActivity.class).setup();
		final BriefIntroActivity intro = c.get();
		// The web view exists only after the reply is handled, so asserting straight after setup
		// would find null.
		Backend.waitFor(() -> intro.findViewById(R.id.webView) != null);
		WebView web = (WebView) intro.findViewById(R.id.webView);
		ShadowWebView page = shadowOf(web);
		String url = "http://www.media-server.example/page/intro/11.html";
		assertEquals(url, page.getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.VISIBLE, intro.findViewById(R.id.logo).getVisibility());
		assertEquals(View.GONE, intro.findViewById(R.id.menu).getVisibility());

		// ShadowWebView records no history by itself, so each page is pushed by hand to give
		// onBackPressed an earlier page to return to.
		page.pushEntryToHistory(url);
		String link = "http://www.media-server.example/page/intro/rooms.html";
		// A true result means the activity handled the link itself, and the next assertion shows
		// it did so by loading it in this same view rather than handing it elsewhere.
		assertTrue("a link stays in the web view", page.getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, page.getLastLoadedUrl());
		page.pushEntryToHistory(link);
		// With an earlier page in the history, the first Back calls goBack once and keeps the
		// screen; the second Back then leaves.
		intro.onBackPressed();
		assertEquals(1, page.getGoBackInvocations());
		assertFalse(intro.isFinishing());
		intro.onBackPressed();
		assertTrue("Back leaves once the history is walked", intro.isFinishing());

		// A focus gain is what opens the section menu in the other mode, so sending one here shows
		// the web mode never opens it.
		c.windowFocusChanged(true);
		assertFalse("the page mode has no section menu", intro.isPopupShowing());
	}

	@Test
	public void withoutWebUrlPictureAndTextShowAndTheSectionMenuOpens() {
		// No branch is set, so the default 10 from resetBranch selects the picture-and-text reply.
		Backend.start();
		ActivityController<BriefIntroActivity> c = Robolectric.buildActivity(BriefIntroActivity.class).setup();
		final BriefIntroActivity intro = c.get();
		Backend.waitFor(() -> intro.findViewById(R.id.tv_content) != null);
		final ImageView picture = (ImageView) intro.findViewById(R.id.iv_bg);
		// The picture loads separately from the text, so it gets its own wait before its
		// visibility is checked.
		Backend.waitFor(() -> picture.getDrawable() != null);
		String text = ((TextView) intro.findViewById(R.id.tv_content)).getText().toString();
		assertEquals("Harbour Hotel Central has 320 rooms, three restaurants and a roof garden over the river.", text);
		assertEquals(View.VISIBLE, picture.getVisibility());
		assertEquals(View.VISIBLE, intro.findViewById(R.id.tv).getVisibility());
		assertEquals(View.GONE, intro.findViewById(R.id.logo).getVisibility());
		View menu = intro.findViewById(R.id.menu);
		View content = intro.findViewById(R.id.content);

		// The first focus gain opens the popup and hides the menu button while it shows; closing
		// the popup brings the button back.
		c.windowFocusChanged(true);
		assertTrue("the first focus opens the menu", intro.isPopupShowing());
		assertEquals(View.GONE, menu.getVisibility());
		content.performClick();
		assertFalse("a tap on the content closes it", intro.isPopupShowing());
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Losing and regaining focus on the same visit does not reopen the popup; only the first
		// gain after the screen comes forward does.
		c.windowFocusChanged(false);
		c.windowFocusChanged(true);
		assertFalse("only the first focus opens it", intro.isPopupShowing());
		content.performClick();
		assertTrue("a tap on the content opens it", intro.isPopupShowing());
		// Closes the popup again so the menu button is tested from a closed state.
		content.performClick();
		menu.performClick();
		assertTrue("the menu button opens it", intro.isPopupShowing());

		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.hotel_service).performClick();
		// Choosing a section starts its screen and closes the popup at the same time.
		assertEquals(BriefServiceActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertFalse(intro.isPopupShowing());
		menu.performClick();
		popup.getContentView().findViewById(R.id.hotel_mien).performClick();
		assertEquals(BriefStyleActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		// Going through pause, stop and back to resume re-arms the first-focus rule, so the next
		// focus gain opens the menu again.
		c.pause().stop().restart().start().resume();
		c.windowFocusChanged(true);
		assertTrue("the menu opens again on return", intro.isPopupShowing());
	}

	@Test
	public void refusedOrOfflineIntroOnlyToasts() {
		Backend.start();
		// The Backend refuses branch 99; the screen shows connect_failed and builds no web view.
		AppConfig.currentMerchantId = "99";
		final BriefIntroActivity refused = Robolectric.buildActivity(BriefIntroActivity.class).setup().get();
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(refused.getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast());
		assertNull(refused.findViewById(R.id.webView));

		// Cleared so the wait below only passes on a toast from the offline attempt, not the one
		// already shown.
		ShadowToast.reset();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		BriefIntroActivity offline = Robolectric.buildActivity(BriefIntroActivity.class).setup().get();
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(offline.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
	}
}
