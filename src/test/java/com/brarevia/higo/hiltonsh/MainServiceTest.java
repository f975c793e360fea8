/*
 * Exercises MainService through the actions it is started with: fetching updates and the update
 * dialog, rechecking the saved login, binding stored coupons, and the coupon request made on each
 * connectivity broadcast. Each test starts the shared backend. Published updates are reset to
 * version 1 in finally blocks, and cleanUp dismisses dialogs and restores the default time zone so
 * that no state carries over. Failures come from Backend.withClosedPort, and waitForReplies waits
 * until no HttpThread is alive.
 */
package com.brarevia.higo.hiltonsh;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.component.net.HttpThread;
import com.brarevia.higo.hiltonsh.component.storage.DatabaseHelper;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.ui.splash.SplashActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserCenterActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainService's start-up actions and the Wi-Fi coupons it asks for on each connectivity change. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
	/**
	 * The default zone at construction, restored in cleanUp because the once-a-day test changes
	 * it.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	static MainService start(String action) {
		// create followed by startCommand with flags 0 and start id 1 delivers the action to the
		// service the way a start request would.
		return Robolectric.buildService(MainService.class, new Intent(action)).create().startCommand(0, 1).get();
	}

	/** Idles the main looper until every request the app sent has had its reply handled. */
	static void waitForReplies() {
		// No live HttpThread counts as all requests finished; meanwhile waitFor keeps idling the
		// main looper so their callbacks run too.
		Backend.waitFor(() -> {
			for (Thread t : Thread.getAllStackTraces().keySet())
				if (t instanceof HttpThread && t.isAlive())
					return false;
			return true;
		});
	}

	private static AlertDialog updateDialog() {
		// The fetchupdate action makes the service ask for a newer version, and the dialog appears
		// only after that reply, hence the wait.
		start("com.brarevia.fetchupdate");
		Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@After
	public void cleanUp() {
		// A dialog left open would be returned by getLatestDialog in the next test.
		if (ShadowDialog.getLatestDialog() != null)
			ShadowDialog.getLatestDialog().dismiss();
		TimeZone.setDefault(zone);
	}

	@Test
	public void newerVersionOpensTheDialogAndItsDownloadGoesToTheInstaller() throws Exception {
		// An optional version 2 update, so the dialog offers Cancel.
		Backend.start().publishUpdate(2, "2.0", "Faster booking", false);
		try {
			// Marks external storage as mounted so the app can write the download there.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			View dialog = updateDialog().getWindow().getDecorView();
			assertEquals("2.0 Faster booking", text(dialog, R.id.tv_version_num) + " " + text(dialog, R.id.tv_update_intro));
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_update_cancel).getVisibility());

			dialog.findViewById(R.id.bt_update_do).performClick();
			// Clicking update posts notification id 0 with the download_notify layout.
			assertEquals(R.layout.download_notify, shadowOf(nm).getNotification(0).contentView.getLayoutId());
			// The installer intent is started after the download finishes on another thread, so
			// the test polls for it.
			Backend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
			Intent install = shadowOf(app).getNextStartedActivity();
			// ACTION_VIEW with the package-archive MIME type hands the file to the package
			// installer.
			assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
			// The intent points to the file the download wrote, and its bytes must equal what the
			// server served for version 2.0.
			assertEquals("APK stand-in apk/hotel-2.0.apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
			// Notification 0 is gone once the download completes.
			assertNull("the progress notification is gone", shadowOf(nm).getNotification(0));
		} finally {
			// Restores version 1 so later tests see no pending update.
			Backend.start().publishUpdate(1, "1.0", "First release", false);
		}
	}

	@Test
	public void aFailedDownloadTakesItsProgressAwayAndSaysSo() throws Exception {
		Backend.start().publishUpdate(2, "2.0", "Faster booking", false);
		try {
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			View dialog = updateDialog().getWindow().getDecorView();
			// Only the proxy port changes, so the already-open dialog stays while the download's
			// connection is refused.
			Backend.withClosedPort("http.proxyPort", "", () -> {
				dialog.findViewById(R.id.bt_update_do).performClick();
				// The wait sits inside the step so the failure happens before the real port is
				// restored.
				Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
			});
			assertEquals(app.getString(R.string.operate_failed), ShadowToast.getTextOfLatestToast());
			assertNull("the progress notification is gone", shadowOf(nm).getNotification(0));
			// No installer is started after a failed download.
			assertNull(shadowOf(app).getNextStartedActivity());
		} finally {
			Backend.start().publishUpdate(1, "1.0", "First release", false);
		}
	}

	@Test
	public void forcedUpdateHoldsTheSplashUntilTheServerHasNoNewerVersion() {
		// true marks version 3 as forced.
		Backend.start().publishUpdate(3, "3.0", "Security fix", true);
		try {
			AlertDialog dialog = updateDialog();
			assertEquals(View.GONE, dialog.findViewById(R.id.bt_update_cancel).getVisibility());
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_force_info).getVisibility());
			// A forced dialog hides Cancel, shows the force notice, and cannot be cancelled.
			assertFalse(shadowOf(dialog).isCancelable());
			dialog.dismiss();

			// A freshly started splash shows the forced update again and names version 3.
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			assertEquals("3.0", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.tv_version_num));
			// Even after three seconds, longer than the normal hand-off, the splash starts
			// nothing.
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			assertNull("the splash stays", shadowOf(splash).getNextStartedActivity());
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
		} finally {
			Backend.start().publishUpdate(1, "1.0", "First release", false);
		}
		// After reverting to version 1, a new fetch must overwrite force_update_info in higo_sp
		// with an empty string.
		start("com.brarevia.fetchupdate");
		Backend.waitFor(() -> "".equals(app.getSharedPreferences("higo_sp", 0).getString("force_update_info", null)));
	}

	@Test
	public void loginRecheckDropsARefusedPasswordAndKeepsAnAcceptedOne() {
		Backend.start();
		// The saved user has password 123456. The server accepts it, and the recheck replaces the
		// nickname with the server's "guest" while the user stays logged in.
		UserSession.saveUser(app, new User("1", "old nick", "13800000000", "123456"));
		start("com.brarevia.checkloginuser");
		Backend.waitFor(() -> "guest".equals(UserSession.getUser(app).getUSER_NICK()));
		assertTrue(UserSession.isLoggedIn(app));

		// Same id and phone with a changed password; when the server refuses it, the recheck
		// clears the stored password.
		UserSession.saveUser(app, new User("1", "guest", "13800000000", "changed"));
		start("com.brarevia.checkloginuser");
		Backend.waitFor(() -> UserSession.getUser(app).getPASSWORD() == null);
		// Opening the user center afterwards reports the failed saved login in a toast.
		Robolectric.buildActivity(UserCenterActivity.class).setup();
		Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(app.getString(R.string.login_saved_user_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storedCouponsAreBoundToTheLoggedInUser() {
		Backend.start();
		// A coupon stored locally before any login: id c101 at merchant 10.
		Coupon coupon = new Coupon();
		coupon.setID("c101");
		coupon.setMERCHANT_ID("10");
		new DatabaseHelper(app).insertCoupons(Arrays.asList(coupon));
		UserSession.saveUser(app, new User("5001", "nobody", "13700000000", "123456"));
		start("com.brarevia.bindCouponsToUser");
		// Scans the server's request log for a bindCouponsToUser call with USER_ID 5001 and checks
		// that its first row is c101; other entries are skipped until that one appears.
		Backend.waitFor(() -> {
			for (JsonObject log : Backend.start().logs())
				if (log.get("PATH").getAsString().equals("/coupon/bindCouponsToUser.action") && log.has("USER_ID")
						&& "5001".equals(log.get("USER_ID").getAsString()))
					return "c101".equals(log.getAsJsonArray("ROWS").get(0).getAsJsonObject().get("ID").getAsString());
			return false;
		});
	}

	/**
	 * Simulates a Wi-Fi change. It sets the SSID and BSSID the WifiManager reports, installs an
	 * active TYPE_WIFI NetworkInfo in the given state, broadcasts CONNECTIVITY_ACTION carrying it,
	 * and idles so receivers run.
	 */
	private void joinWifi(String ssid, NetworkInfo.State state) {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(ssid);
		shadowOf(info).setBSSID("a4:2b:b0:11:22:33");
		shadowOf((WifiManager) app.getSystemService(Application.WIFI_SERVICE)).setConnectionInfo(info);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
		// Sets mTypeName so getTypeName() returns "WIFI" for code that compares type names.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void joiningTheHotelWifiStoresAndNotifiesItsCouponsOnceADay() throws Exception {
		Backend.start();
		// "once a day" reads the real clock: in this zone it is noon now, so no midnight falls within the test
		long minute = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() % TimeUnit.DAYS.toMillis(1));
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (720 - minute) * 60)));
		MainService service = start("com.brarevia.nothing");
		// The first coupon request goes to a closed port and fails, so there is no notification
		// yet and a retry stays pending.
		Backend.withClosedPort("hotel.server", "http://127.0.0.1:", () -> joinWifi("Harbour-Central", NetworkInfo.State.CONNECTED));
		waitForReplies();
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
		// Ten seconds of looper time let the pending retry run against the real server, and that
		// attempt succeeds.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		waitForReplies();

		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		View row = shadowOf(nm).getAllNotifications().get(0).contentView.apply(app, null);
		assertEquals(app.getString(R.string.coupon) + ": Free late checkout", text(row, R.id.notification_title) + ": " + text(row, R.id.notification_text));
		// The stored coupon's share id c103 comes from the server's reply.
		assertEquals("c103", new DatabaseHelper(app).getCoupons().get(0).getShareID());
		assertTrue("red dots", FeatureSwitch.isEnabled(app, FeatureSwitch.FEATURE_PAYMENT));
		// Message 203 is the pending retry; none remains after a success.
		assertFalse("no more retries", service.handler.hasMessages(203));

		nm.cancelAll();
		joinWifi("Harbour-Central", NetworkInfo.State.CONNECTED);
		waitForReplies();
		// A second connection on the same day yields no notification.
		assertEquals("same day: not again", 0, shadowOf(nm).getAllNotifications().size());
		// Back-dating every stored TIME by one day makes the next connection count as a new day.
		new DatabaseHelper(app).getWritableDatabase().execSQL("UPDATE table_couponids SET TIME=?",
				new Object[] { System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) });
		joinWifi("Harbour-Central", NetworkInfo.State.CONNECTED);
		waitForReplies();
		assertEquals("next day: once more", 1, shadowOf(nm).getAllNotifications().size());
	}

	@Test
	public void retriesStopWhenWifiLeavesAndABroadcastWithoutNetworkIsHarmless() throws Exception {
		Backend.start();
		MainService service = start("com.brarevia.nothing");
		// While the server URL points at a closed port, every request fails, so a retry stays
		// queued.
		Backend.withClosedPort("hotel.server", "http://127.0.0.1:", () -> {
			joinWifi("Harbour-Airport", NetworkInfo.State.CONNECTED);
			waitForReplies();
			assertTrue(service.handler.hasMessages(203));
			// A broadcast with no network info must leave the pending retry in place.
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(service.handler.hasMessages(203));
			// A Wi-Fi disconnect removes the pending retry.
			joinWifi("Harbour-Airport", NetworkInfo.State.DISCONNECTED);
			assertFalse(service.handler.hasMessages(203));
		});
	}
}
