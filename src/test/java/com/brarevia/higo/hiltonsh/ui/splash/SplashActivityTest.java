/*
 * Drives the splash screen under Robolectric against the backend that Backend.start brings up, and
 * checks which picture is shown, when the screen hands on to Home, and how the cached picture is
 * replaced. The first test advances the main looper's clock in steps to pin the hand-on delay,
 * then checks that Back on a second instance cancels it. The second test seeds shared preferences
 * with an older picture and runs the fetch service the splash asks for. It waits for the stored
 * timestamp to change, then opens a fresh splash to see the file-based picture. Both tests read
 * the screen through shownResource.
 */
package com.brarevia.higo.hiltonsh.ui.splash;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.MainService;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: its picture, the 2 s hand-on to Home, Back, and the server's splash picture for the next start. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	/**
	 * Supplies the cache directory and the "higo_sp" preferences that the splash and MainService
	 * read and write.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** The resource the splash picture was made from, -1 for none (a picture file), 0 while loading. */
	private static int shownResource(SplashActivity splash) {
		Drawable shown = ((ImageView) splash.findViewById(R.id.img)).getDrawable();
		// Robolectric records the resource id a drawable was inflated from; a drawable decoded
		// from a file has none, which is where the -1 comes from.
		return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
	}

	@Test
	public void defaultPictureThenHomeAfterTwoSecondsUnlessBackIsPressed() {
		Backend.start();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Runs the work that setup posted with no delay, so the picture is in place before the
		// first assertion.
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.bg_splash, shownResource(splash));
		// After 1900 ms no activity has started, and 100 ms more does start Home, so the delay
		// lies in (1900, 2000] ms.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());

		ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
		// Back is pressed before the timer fires; idling a full 3 s, past the 2 s mark, shows the
		// delayed start was dropped and not just postponed.
		second.get().onBackPressed();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(shadowOf(second.get()).getNextStartedActivity());
	}

	@Test
	public void serverPictureReplacesTheStoredOneAndIsShownAtTheNextStart() throws Exception {
		Backend.start();
		File earlier = new File(app.getCacheDir(), "earlier-splash.png");
		Files.write(earlier.toPath(), new byte[] { 1 });
		// A stored path and a last-update time of 1 stand for an earlier download, so the wait
		// below can see when the fetch has written its own time and the earlier file can be
		// checked for deletion.
		app.getSharedPreferences("higo_sp", 0).edit().putString("splash_img_path", earlier.getPath()).putLong("splash_last_update", 1).commit();
		Intent fetch = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedService();
		assertEquals("com.brarevia.fetchSplashImg", fetch.getAction());
		// Robolectric only records startService, so the captured intent is fed to a service built
		// by hand, and startCommand runs the fetch.
		Robolectric.buildService(MainService.class, fetch).create().startCommand(0, 1);
		// The fetch runs off the main thread; the new timestamp is the value the backend reports
		// for its splash picture.
		Backend.waitFor(() -> app.getSharedPreferences("higo_sp", 0).getLong("splash_last_update", 0) == 1700000000000L);
		String path = app.getSharedPreferences("higo_sp", 0).getString("splash_img_path", "");
		assertTrue(new File(path).length() > 0);
		assertFalse("the earlier picture is deleted", earlier.exists());

		SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The next splash loads the stored file asynchronously, so the test waits for a drawable
		// with no resource id.
		Backend.waitFor(() -> shownResource(next) == -1);
	}
}
