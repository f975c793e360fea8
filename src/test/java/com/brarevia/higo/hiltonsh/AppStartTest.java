/*
 * Drives the cold start under Robolectric. It resolves the launcher intent, builds SplashActivity
 * from it, and advances the main looper so the splash can hand over. It then builds HomeActivity
 * from the intent the splash started. Home's branch text arrives from the backend on another
 * thread, so the test polls for it before printing the title, branch and side-menu labels.
 * Backend.start() must run first so the app's requests reach a server.
 */
package com.brarevia.higo.hiltonsh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Android's launch of the launcher activity, the splash's hand-on to Home, and what Home shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherSplashOpensHome() {
		// Starts the server and sets the system properties the app reads, before any activity
		// sends a request.
		Backend.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		// Two seconds of main-looper time let the splash's delayed hand-off run; without this,
		// getNextStartedActivity would find nothing.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		final TextView branch = (TextView) home.findViewById(R.id.branch_txt);
		// Polls until the branch label is non-empty, because its text comes from a reply handled
		// on another thread.
		Backend.waitFor(() -> branch.getText().length() > 0);
		ListView menu = (ListView) home.findViewById(R.id.listView);
		StringBuilder shown = new StringBuilder("Home screen\n  title: " + home.getString(R.string.app_name)
				+ "\n  branch: " + branch.getText() + "\n  side menu:");
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			// Rows are inflated straight from the adapter with no convertView, so each label can
			// be read without laying out the ListView.
			View row = menu.getAdapter().getView(i, null, menu);
			shown.append("\n    ").append(((TextView) row.findViewById(R.id.text)).getText());
		}
		System.out.println(shown);
		// The side menu must hold exactly eight entries.
		assertTrue(menu.getAdapter().getCount() == 8);
	}
}
