/*
 * Starts the app or calls the uploader directly, simulates location fixes through Robolectric's
 * location manager, and finds the resulting reports in the backend's log by path and latitude. The
 * first test expects the splash screen's operation report and the user-info report to carry the
 * GPS fix. The second expects a network fix to be held back while GPS is enabled, and sent at once
 * when it is not.
 */
package com.brarevia.higo.hiltonsh.util;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.ui.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Statistics: each screen's operation and the user-info reports, sent with the best location known. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsUploaderTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));

	@Before
	@After
	public void freshUploader() {
		// StatisticsUploader is held in the static field instance; clearing it before and after
		// each test, and mid-test below, makes getInstance build a new uploader with nothing left
		// from an earlier run.
		ReflectionHelpers.setStaticField(StatisticsUploader.class, "instance", null);
	}

	/**
	 * Each fix has its own latitude, so the latitude string tells which fix a report carried; the
	 * method returns null until such a report is logged, which is what waitFor polls on.
	 */
	static JsonObject report(String path, String latitude) {
		for (JsonObject log : Backend.start().logs())
			if (log.get("PATH").getAsString().equals(path) && log.has("LATITUDE") && latitude.equals(log.get("LATITUDE").getAsString()))
				return log;
		return null;
	}

	private static Location fix(String provider, double latitude) {
		Location l = new Location(provider);
		l.setLatitude(latitude);
		l.setLongitude(121.47);
		// Dated now, like a live fix.
		l.setTime(System.currentTimeMillis());
		return l;
	}

	@Test
	public void screenOperationAndUserReportGoOutWithTheGpsFix() {
		Backend.start();
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Runs the splash screen's queued work before the fix is simulated.
		shadowOf(Looper.getMainLooper()).idle();
		location.simulateLocation(fix(LocationManager.GPS_PROVIDER, 31.2305));
		Backend.waitFor(() -> report("/analysis/reportOperLog.action", "31.2305") != null
				&& report("/analysis/SendUserInfo.action", "31.2305") != null);
		JsonObject operation = report("/analysis/reportOperLog.action", "31.2305").getAsJsonArray("ROWS").get(0).getAsJsonObject();
		assertEquals(14, operation.get("MODULE_ID").getAsInt());
		assertEquals(1, operation.get("OPER_TYPE").getAsInt());
		assertEquals("0", report("/analysis/SendUserInfo.action", "31.2305").get("ROOMID").getAsString());
	}

	@Test
	public void aNetworkFixWaitsForGpsWhileGpsIsOnAndIsUsedAtOnceWithoutIt() {
		Backend.start();
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		StatisticsUploader.getInstance().uploadUserInfo("1", app);
		location.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 31.2306));
		shadowOf(Looper.getMainLooper()).idle();
		location.simulateLocation(fix(LocationManager.GPS_PROVIDER, 31.2307));
		Backend.waitFor(() -> report("/analysis/SendUserInfo.action", "31.2307") != null);
		// The network fix came first, but GPS was enabled, so no report used it.
		assertNull(report("/analysis/SendUserInfo.action", "31.2306"));

		freshUploader();
		// With GPS off, the network fix alone must be reported.
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		StatisticsUploader.getInstance().uploadUserInfo("2", app);
		location.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 31.2308));
		Backend.waitFor(() -> report("/analysis/SendUserInfo.action", "31.2308") != null);
	}
}
