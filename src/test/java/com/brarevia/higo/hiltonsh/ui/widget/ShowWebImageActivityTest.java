/*
 * Opens a detail page, plays the page's image tap through its JavaScript bridge, and builds the
 * picture viewer from the intent that tap starts. touch, pinch and doubleTap synthesize
 * multi-finger events on one shared clock, and scale reads the image matrix. Together they let the
 * zoom test compare each gesture's result with the fitted scale. The download test checks that the
 * Download button's toast names a new gallery file whose bytes equal the image loader's
 * disc-cached copy.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.widget.zim.ZoomableImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture viewer opened from a detail page: zoom, zoom-out exit, and Download. */
@RunWith(RobolectricTestRunner.class)
public class ShowWebImageActivityTest {

	private static final String PICTURE = "http://www.sample-host.example/img/service/101-room.png";
	/**
	 * Event clock: each synthetic event lands 60 ms after the one before, so gesture handling sees
	 * a real time order.
	 */
	private long time = SystemClock.uptimeMillis();

	/**
	 * Reads only the x scale; the tests treat the zoom as equal on both axes.
	 */
	private static float scale(ZoomableImageView view) {
		float[] m = new float[9];
		view.getImageMatrix().getValues(m);
		return m[Matrix.MSCALE_X];
	}

	/** xy: x, y of each finger down. */
	private void touch(View view, int action, float... xy) {
		// n fingers come from 2n coordinates; pointer ids run 0 to n−1, the same as each finger's
		// pointer index in the event.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		time += 60;
		// The down time equals the event time, so each event is stamped as its own start.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Two fingers at centre -d and +d on both axes, moved from d0 through the steps. */
	private void pinch(View view, float d0, float... steps) {
		// The fingers sit on the diagonal through the centre, so their spacing is d×2√2 and a step
		// from d0 to s scales it by s/d0; for example, pinch(image, 70, 90, 120) spreads the
		// fingers by 120/70 ≈ 1.71.
		float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
		touch(view, MotionEvent.ACTION_DOWN, cx - d0, cy - d0);
		// The second finger goes down as pointer index 1, encoded in the action's pointer-index
		// bits, and it lifts the same way before the first finger's ACTION_UP.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - d0, cy - d0, cx + d0, cy + d0);
		float d = d0;
		for (float s : steps)
			touch(view, MotionEvent.ACTION_MOVE, cx - (d = s), cy - d, cx + d, cy + d);
		touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - d, cy - d, cx + d, cy + d);
		touch(view, MotionEvent.ACTION_UP, cx - d, cy - d);
	}

	private void doubleTap(View view) {
		// Two down/up pairs at (100, 100), 60 ms apart, so the second down comes 120 ms after the
		// first, well within the double-tap timeout.
		for (int i = 0; i < 2; i++) {
			touch(view, MotionEvent.ACTION_DOWN, 100, 100);
			touch(view, MotionEvent.ACTION_UP, 100, 100);
		}
	}

	@Test
	public void pictureTappedInDetailPageOpensTheViewerWhichZoomsAndClosesWhenZoomedOut() {
		Backend.start();
		final WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
				WebViewActivityTest.detail("img/service/101.png")).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(web);
		// The shadow runs no page, so onPageFinished is called by hand with the last url; the page
		// answers by loading a javascript: url that hooks its images to
		// window.imagelistner.openImage.
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:"));
		assertTrue(shadow.getLastLoadedUrl().contains("window.imagelistner.openImage(this.src)"));
		((WebViewActivity.JavascriptInterface) shadow.getJavascriptInterface("imagelistner")).openImage(PICTURE);
		Backend.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(ShowWebImageActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(PICTURE, open.getStringExtra("image"));

		final ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class, open).setup().get();
		final ZoomableImageView image = (ZoomableImageView) viewer.findViewById(R.id.img);
		Backend.waitFor(() -> image.getDrawable() != null && image.getWidth() > 0);
		float fit = scale(image);
		// The fitted scale makes the drawable as wide as the view, to within 1 px.
		assertEquals(image.getWidth(), image.getDrawable().getIntrinsicWidth() * fit, 1f);

		doubleTap(image);
		assertEquals("a double tap zooms in", 2 * fit, scale(image), 0.01f);
		doubleTap(image);
		assertEquals("and again back to the fitted size", fit, scale(image), 0.01f);
		pinch(image, 70, 90, 120);
		assertTrue("spreading two fingers zooms in", scale(image) > 1.2f * fit);
		doubleTap(image);
		// The finger spacing falls to 80/110 ≈ 0.73 of its start; the viewer must stay open and
		// the scale must spring back to the fitted one.
		pinch(image, 110, 90, 80);
		assertFalse("a little zoom-out below the fitted size stays", viewer.isFinishing());
		assertEquals(fit, scale(image), 0.01f);
		// A spacing of 65/110 ≈ 0.59 must finish the viewer, so the closing limit lies between
		// these two ratios.
		pinch(image, 110, 90, 65);
		assertTrue("zooming well out closes the viewer", viewer.isFinishing());
	}

	@Test
	public void downloadCopiesThePictureToTheGalleryFolderAndSaysWhere() throws Exception {
		Backend.start();
		final ShowWebImageActivity viewer = Robolectric.buildActivity(ShowWebImageActivity.class,
				new Intent().putExtra("image", PICTURE)).setup().get();
		final ZoomableImageView image = (ZoomableImageView) viewer.findViewById(R.id.img);
		Backend.waitFor(() -> image.getDrawable() != null);
		viewer.findViewById(R.id.download).performClick();
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		String said = ShadowToast.getTextOfLatestToast();
		String prefix = viewer.getString(R.string.download_success);
		assertTrue(said.startsWith(prefix));
		// The toast is the download_success text followed directly by the saved file's path.
		File saved = new File(said.substring(prefix.length()));
		// Canonical paths are compared, so a symbolic link or a relative part in the storage
		// directory does not fail the check.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "ExampleApp/Gallery").getCanonicalPath(),
				saved.getParentFile().getCanonicalPath());
		assertTrue(saved.getName().matches("ExampleApp_IMG_\\d{14}\\.jpg"));
		// Byte equality with the disc cache shows the file is copied as loaded, not re-encoded.
		assertArrayEquals(Files.readAllBytes(ImageLoader.getInstance().getDiscCache().get(PICTURE).toPath()),
				Files.readAllBytes(saved.toPath()));
	}
}
