/*
 * Tests the home screen against the running back end: the ad pager and its dots, the offline
 * toasts, the side menu and the more menu with the screens they start, the branch picker that
 * switches label, merchant and ads, the booking call dialog and the user-center red point. Each
 * test starts the server, sets branch 10 and clears the branch list the picker keeps; teardown
 * pauses the Home it built and resets both again, since they are statics every test shares.
 * Helpers build Home, read its views and run the main looper before reading started activities.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.component.zxing.CaptureActivity;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.ui.circum.HotelCircumActivity;
import com.brarevia.higo.hiltonsh.ui.coupon.CouponActivity;
import com.brarevia.higo.hiltonsh.ui.introduction.BriefIntroActivity;
import com.brarevia.higo.hiltonsh.ui.order.OrderActivity;
import com.brarevia.higo.hiltonsh.ui.quickservice.QuickServiceActivity;
import com.brarevia.higo.hiltonsh.ui.recommend.RecommendActivity;
import com.brarevia.higo.hiltonsh.ui.social.SocialStatusActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.LoginActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.Ui;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.VipCenterActivity;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import hotelbackend.HotelBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs: ads, side menu, more menu, branch picker, booking call, red point. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	/**
	 * The branch label as Home shows it: name and address joined by three spaces.
	 */
	private static final String CENTRAL = "Harbour Hotel Central   1 Harbour Road, Shanghai";
	private static final String AIRPORT = "Harbour Hotel Airport   88 Airport Avenue, Shanghai";
	private ActivityController<HomeActivity> controller;
	private HomeActivity home;

	@Before
	public void setUp() {
		Backend.start();
		AppConfig.currentMerchantId = "10";
		// An empty branch list makes the next branch load go to the server, which the picker and
		// booking tests count on.
		SubbranchManager.getInstance().setSubbranches(null);
	}

	@After
	public void tearDown() {
		// Only tests that built Home have a controller to pause.
		if (controller != null) {
			controller.pause();
		}
		AppConfig.currentMerchantId = "10";
		SubbranchManager.getInstance().setSubbranches(null);
	}

	/** Opens Home and waits for its ads and the silent branch load. */
	private void open() {
		create();
		// The branch label fills from the silent branch load and the dots from the ad load, both
		// asynchronous, so the test waits on both.
		Backend.waitFor(() -> text(R.id.branch_txt).length() > 0 && dots().getChildCount() > 0);
	}

	private void create() {
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		home = controller.get();
	}

	private String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	private LinearLayout dots() {
		return (LinearLayout) home.findViewById(R.id.indicator);
	}

	/**
	 * Returns the index of the dot drawn with the focus drawable, asserting no second dot is lit,
	 * or -1 when none is.
	 */
	private int litDot() {
		int lit = -1;
		for (int i = 0; i < dots().getChildCount(); i++) {
			ImageView dot = (ImageView) dots().getChildAt(i);
			if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.bg_home_indicator_focus) {
				assertEquals(-1, lit);
				lit = i;
			}
		}
		return lit;
	}

	/** The ad the pager shows now. */
	private View shownAd() {
		ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
		// Pending page changes run first; the shown page is the child whose left edge equals the
		// pager's scroll position.
		ShadowLooper.idleMainLooper();
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i).findViewById(R.id.img);
			}
		}
		throw new AssertionError("no page shown");
	}

	/**
	 * Runs pending main-looper tasks so any screen start queued by a click has happened before the
	 * next started intent is read.
	 */
	private Intent next() {
		ShadowLooper.idleMainLooper();
		return shadowOf(home).getNextStartedActivity();
	}

	private static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}

	private PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private void pickBranch(int row) {
		ListView list = (ListView) popup().getContentView().findViewById(R.id.listView);
		// Clicks the given row, then runs the main looper so the work the pick posts has happened.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
		ShadowLooper.idleMainLooper();
	}

	private ShadowConnectivityManager network() {
		return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	@Test
	public void adsFillThePagerWithDotsAndOpenTheirDetailPage() {
		open();
		ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
		assertEquals(2, dots().getChildCount());
		// The pager starts at item 2000 and pages map to ads by position modulo the ad count: with
		// two ads, 2001 lights dot 1 and 2002 lights dot 0 again.
		assertEquals(2000, pager.getCurrentItem());
		assertEquals(0, litDot());

		pager.setCurrentItem(2001, false);
		assertEquals(1, litDot());
		shownAd().performClick();
		assertNull("the second ad has no detail URL", next());

		pager.setCurrentItem(2002, false);
		assertEquals(0, litDot());
		shownAd().performClick();
		Intent detail = next();
		assertEquals(WebViewActivity.class.getName(), screen(detail));
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail).setup().get();
		assertEquals("http://www.sample-host.example/page/ad/1011.html",
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void offlineHomeToastsOnceAndTheBranchButtonToastsAgain() {
		// Offline before Home exists: its loads toast once in total and leave no dots and no
		// branch label.
		network().setActiveNetworkInfo(null);
		create();
		Backend.waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(home.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
		assertEquals(0, dots().getChildCount());
		assertEquals("", text(R.id.branch_txt));

		// The branch button checks the network itself: a second toast and no progress dialog, so
		// no load started, and the count shows the silent branch load added no toast.
		home.findViewById(R.id.branch).performClick();
		Backend.waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(home.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("the silent branch load said nothing", 2, ShadowToast.shownToastCount());
	}

	@Test
	public void sideMenuOpensClosesAndStartsItsEntries() {
		// Both switches are on before Home is created, so its menu is built with them and the
		// coupon row carries the red point.
		FeatureSwitch.setEnabled(RuntimeEnvironment.getApplication(), FeatureSwitch.FEATURE_CORE, true, false);
		FeatureSwitch.setEnabled(RuntimeEnvironment.getApplication(), FeatureSwitch.FEATURE_PAYMENT, true, false);
		open();
		ListView menu = (ListView) home.findViewById(R.id.listView);
		assertFalse(menu.isShown());
		// The menu button toggles the menu, and back closes an open menu instead of finishing
		// Home.
		home.findViewById(R.id.menu).performClick();
		assertTrue(menu.isShown());
		home.onBackPressed();
		assertFalse(menu.isShown());
		assertFalse(home.isFinishing());
		home.findViewById(R.id.menu).performClick();
		assertTrue(menu.isShown());
		home.findViewById(R.id.menu).performClick();
		assertFalse(menu.isShown());
		// Left open so its rows can be read and clicked.
		home.findViewById(R.id.menu).performClick();

		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			rows.append(((TextView) row.findViewById(R.id.text)).getText())
					.append(row.findViewById(R.id.redPoint).getVisibility() == View.VISIBLE ? "*|" : "|");
		}
		assertEquals("VIP center|Coupons*|Recommended|Quick service|About the hotel|Around the hotel|News|Scan QR code|",
				rows.toString());

		Class<?>[] screens = { LoginActivity.class, CouponActivity.class, RecommendActivity.class,
				QuickServiceActivity.class, BriefIntroActivity.class, HotelCircumActivity.class,
				SocialStatusActivity.class, CaptureActivity.class };
		// Row 0, logged out, starts login for a result with request code 3; that start is also in
		// the started list, which the loop's first check reads.
		menu.performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult forLogin = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(3, forLogin.requestCode);
		for (int i = 0; i < screens.length; i++) {
			if (i > 0) {
				menu.performItemClick(null, i, 0);
			}
			assertEquals(screens[i].getName(), screen(next()));
		}

		// After logging in, a pause and resume refresh Home; the menu is looked up again, the VIP
		// row now has a red point and opens the VIP center.
		Ui.login("13800000000", "123456");
		controller.pause().resume();
		menu = (ListView) home.findViewById(R.id.listView);
		View vip = menu.getAdapter().getView(0, null, menu);
		assertEquals("logged in with payment on", View.VISIBLE, vip.findViewById(R.id.redPoint).getVisibility());
		menu.performItemClick(null, 0, 0);
		assertEquals(VipCenterActivity.class.getName(), screen(next()));
	}

	@Test
	public void moreMenuEntriesOpenTheirScreensAndCloseIt() {
		open();
		int[] entries = { R.id.recommend, R.id.coupon, R.id.quick_service, R.id.circum, R.id.intro,
				R.id.social_status };
		Class<?>[] screens = { RecommendActivity.class, CouponActivity.class, QuickServiceActivity.class,
				HotelCircumActivity.class, BriefIntroActivity.class, SocialStatusActivity.class };
		// Each entry is opened from a fresh show of the more popup, which must close as the entry
		// starts its screen.
		for (int i = 0; i < entries.length; i++) {
			home.findViewById(R.id.more).performClick();
			PopupWindow more = popup();
			assertTrue(more.isShowing());
			more.getContentView().findViewById(entries[i]).performClick();
			assertFalse(more.isShowing());
			assertEquals(screens[i].getName(), screen(next()));
		}
		// The coupon and order buttons on Home itself start their screens directly.
		home.findViewById(R.id.coupon).performClick();
		assertEquals(CouponActivity.class.getName(), screen(next()));
		home.findViewById(R.id.order).performClick();
		assertEquals(OrderActivity.class.getName(), screen(next()));
	}

	@Test
	public void branchPickerLoadsTheListAndPickingSwitchesLabelAndAds() {
		// Home is created offline, so its silent branch load finds nothing; the network is back
		// before the click, so the button's load is the first and shows a progress dialog.
		NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		network().setActiveNetworkInfo(null);
		create();
		network().setActiveNetworkInfo(online);

		home.findViewById(R.id.branch).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// The popup shows once the list arrives and the progress dialog is gone; the label is the
		// first branch and branch_view stays hidden until a pick.
		Backend.waitFor(() -> popup() != null && popup().isShowing());
		assertFalse(progress.isShowing());
		assertEquals(CENTRAL, text(R.id.branch_txt));
		assertEquals(View.GONE, home.findViewById(R.id.branch_view).getVisibility());
		ListView list = (ListView) popup().getContentView().findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Harbour Hotel Airport", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("88 Airport Avenue, Shanghai", ((TextView) row.findViewById(R.id.location)).getText().toString());

		PopupWindow picker = popup();
		// Picking row 1 closes the picker, shows branch_view and switches the label, the current
		// merchant and the saved branch to 11; its single ad then loads.
		pickBranch(1);
		assertFalse(picker.isShowing());
		assertEquals(View.VISIBLE, home.findViewById(R.id.branch_view).getVisibility());
		assertEquals(AIRPORT, text(R.id.branch_txt));
		assertEquals("11", AppConfig.currentMerchantId);
		assertEquals("11", SubbranchManager.getInstance().getLastSubbranch(home).getMERCHANT_ID());
		Backend.waitFor(() -> dots().getChildCount() == 1);
		shownAd().performClick();
		assertEquals("page/ad/1111.html", ((Ad) next().getSerializableExtra("IDetail")).getDETAIL_URL());
		// The order screen opened after the pick takes its title from the new branch.
		home.findViewById(R.id.order).performClick();
		OrderActivity order = Robolectric.buildActivity(OrderActivity.class, next()).setup().get();
		assertEquals("Harbour Hotel Airport", ((TextView) order.findViewById(R.id.title_bar_title)).getText().toString());

		// With the branches already known, a second click shows a new popup without a load: the
		// latest dialog is still the first progress dialog.
		home.findViewById(R.id.branch).performClick();
		ShadowLooper.idleMainLooper();
		assertNotSame(picker, popup());
		assertTrue("two known: no new load", popup().isShowing());
		assertSame(progress, ShadowDialog.getLatestDialog());
	}

	@Test
	public void bookingCallLoadsBranchesFirstThenDialsOnConfirm() {
		// The booking call first loads branches under a progress dialog, then asks to call the
		// current branch's booking number; confirming starts ACTION_CALL with that number as a tel
		// URI.
		open();
		home.findViewById(R.id.bottom).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		Backend.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call 02150001000?", shadowOf(call).getMessage().toString());
		call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent dial = next();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:02150001000", dial.getDataString());

		home.findViewById(R.id.branch).performClick();
		ShadowLooper.idleMainLooper();
		pickBranch(1);
		// After a pick the call dialog comes at once, exactly one more dialog and no progress,
		// with the picked branch's number; cancelling starts nothing.
		int dialogs = ShadowDialog.getShownDialogs().size();
		home.findViewById(R.id.bottom).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("the saved branch's number at once", dialogs + 1, ShadowDialog.getShownDialogs().size());
		call = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call 02150002000?", shadowOf(call).getMessage().toString());
		call.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertNull(next());
		// Waits for the picked branch's single ad, so the load the pick started has finished
		// before the test ends.
		Backend.waitFor(() -> dots().getChildCount() == 1);
	}

	@Test
	public void bookingCallWithoutANumberSaysNoData() throws Exception {
		// Copies the default seed with the booking number emptied into a temp file, starts a
		// second server from it and points hotel.server there; finally restores the property,
		// stops that server and deletes the file.
		Path seed = Files.createTempFile("seed-home", ".json");
		// The replaced text must match the seed byte for byte, spacing included, or nothing
		// changes and the number stays set.
		Files.write(seed, new String(Files.readAllBytes(Paths.get(HotelBackend.DEFAULT_SEED)), StandardCharsets.UTF_8)
				.replace("\"BOOK_TEL\": \"02150001000\"", "\"BOOK_TEL\": \"\"").getBytes(StandardCharsets.UTF_8));
		HotelBackend other = HotelBackend.start(0, seed.toString());
		String base = System.getProperty("hotel.server");
		System.setProperty("hotel.server", other.baseUrl());
		try {
			open();
			home.findViewById(R.id.bottom).performClick();
			// With an empty number Home toasts no data, and the latest dialog is still the
			// progress dialog, so no call dialog opened.
			Backend.waitFor(() -> home.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
			assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		} finally {
			System.setProperty("hotel.server", base);
			other.stop();
			Files.delete(seed);
		}
	}

	@Test
	public void userCenterRedPointFollowsLoginAndFlags() {
		// The payment switch counts only for a logged-in user, while the basic switch shows the
		// point even when logged out; resume reads both and changes are followed live.
		open();
		View point = home.findViewById(R.id.title_bar_user_center_red_point);
		assertEquals(View.GONE, point.getVisibility());
		controller.pause();
		FeatureSwitch.setEnabled(home, FeatureSwitch.FEATURE_PAYMENT, true, true);
		controller.resume();
		assertEquals("payment counts only when logged in", View.GONE, point.getVisibility());
		FeatureSwitch.setEnabled(home, FeatureSwitch.FEATURE_BASIC, true, true);
		// Live switch changes reach the point through the main looper, so it is run before each
		// check.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, point.getVisibility());
		FeatureSwitch.setEnabled(home, FeatureSwitch.FEATURE_BASIC, false, true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, point.getVisibility());

		Ui.login("13800000000", "123456");
		controller.pause().resume();
		assertEquals(View.VISIBLE, point.getVisibility());
	}
}
