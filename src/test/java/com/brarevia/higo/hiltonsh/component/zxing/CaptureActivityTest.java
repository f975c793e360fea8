/*
 * Drives the QR scanner screen end to end under Robolectric. It opens the scanner from the home
 * side menu and feeds made-up NV21 preview frames into the shadowed camera. Only a frame that
 * holds a payment-order path may make the scanner beep, finish and hand the order to the payment
 * confirm screen, which then pays it and lowers the member card balance. Two camera shadows,
 * chosen per test through @Config, set the device behaviour: SeenCamera keeps the opened camera in
 * a static field so the test can reach its shadow after the activity opened it, and BusyCamera
 * makes opening throw so the error path runs.
 */
package com.brarevia.higo.hiltonsh.component.zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.pay.PaymentConfirmActivity;
import com.brarevia.higo.hiltonsh.ui.pay.PaymentResultActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hotelbackend.HotelBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a payment code from the home side menu and paying it against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	/** The device's camera, kept so the test can play its preview frames. */
	@Implements(Camera.class)
	public static class SeenCamera extends ShadowCamera {
		/**
		 * Written by open() while the activity sets itself up and read by the test right after; it
		 * is static because the shadowed open is static, and each test that uses this shadow
		 * overwrites it.
		 */
		static Camera opened;

		/**
		 * Still opens the regular shadow camera, so preview callbacks work as usual, and only adds
		 * the capture of the returned camera.
		 */
		@Implementation
		protected static Camera open() {
			return opened = ShadowCamera.open();
		}
	}

	/** A camera another app holds: opening it fails as on a device. */
	@Implements(Camera.class)
	public static class BusyCamera extends ShadowCamera {
		/**
		 * Throwing from open mimics a failed connection to the camera service; the scanner must
		 * turn it into the camera error toast and finish.
		 */
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	/** An NV21 preview frame of the camera's preview size: the code's luminance plane, white around it. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		// NV21 is a full-size luminance plane followed by a half-size interleaved chroma plane, so
		// a 640x480 preview needs 640*480*3/2 = 460800 bytes.
		byte[] nv21 = new byte[width * height * 3 / 2];
		// Every byte starts at 0xff, so the luminance is white; with null text the frame stays
		// blank.
		Arrays.fill(nv21, (byte) 0xff);
		if (text != null) {
			// The matrix is at least 300x300, so the preview must be at least that large in both
			// directions for the centring offsets below to stay non-negative.
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
			// Centres the code: for a 640x480 preview and a 300x300 matrix, left = (640-300)/2 =
			// 170 and top = (480-300)/2 = 90.
			int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
			for (int y = 0; y < code.getHeight(); y++) {
				for (int x = 0; x < code.getWidth(); x++) {
					// Only the luminance plane is written, row-major at row*width+column; dark
					// modules become 0 and light ones stay 0xff.
					nv21[(top + y) * width + left + x] = code.get(x, y) ? 0 : (byte) 0xff;
				}
			}
		}
		return nv21;
	}

	/**
	 * Goes the way a user would: it checks that side-menu row 7 is the scan entry, clicks it and
	 * builds the scanner from the intent Home actually started, so a changed menu order fails here
	 * instead of quietly scanning from elsewhere.
	 */
	private static CaptureActivity openFromHomeMenu() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView menu = (ListView) home.findViewById(R.id.listView);
		View item = menu.getAdapter().getView(7, null, menu);
		assertEquals(home.getString(R.string.qrcode_scan), Backend.text(item, R.id.text));
		menu.performItemClick(item, 7, 7);
		Intent scan = shadowOf(home).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		// Robolectric creates no surface: hand the preview's holder over as the system would
		activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());
		return activity;
	}

	@Test
	@Config(shadows = SeenCamera.class)
	public void scannedPaymentCodeBeepsAndIsConfirmedAndPaid() throws Exception {
		HotelBackend server = Backend.start();
		// The saved user has id 1, the same id whose member card balance is read before paying and
		// checked after.
		UserSession.saveUser(RuntimeEnvironment.getApplication(), new User("1", "guest", "13800000000", "123456"));
		// The order's amount, 7.5, is what the final balance check expects to leave card 1.
		String orderId = server.addPaymentOrder("8800000001", "10", 7.5, 0, "Coffee");
		double balance = server.vipCard("1").get("BALANCE").getAsDouble();
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Every media source reports a duration of 300 so the shadow player can prepare and start;
		// the create listener collects each player's shadow to tell whether a beep was played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

		CaptureActivity activity = openFromHomeMenu();
		// The scanner opened the camera during setup, so SeenCamera.opened now holds it; frames
		// are built at its preview size so the index math in frame lines up.
		ShadowCamera camera = shadowOf(SeenCamera.opened);
		Camera.Size size = SeenCamera.opened.getParameters().getPreviewSize();

		camera.invokePreviewCallback(frame(null, size.width, size.height));
		camera.invokePreviewCallback(frame("https://example.org/menu", size.width, size.height));
		assertFalse("frames without a payment code keep it scanning", activity.isFinishing());
		// No started activity and no created player show that the blank frame and the unrelated
		// URL were both ignored without side effects.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(players.isEmpty());

		camera.invokePreviewCallback(frame("/member/getAppPaymentOrder.action?orderId=" + orderId, size.width, size.height));
		// One frame with the payment path is enough: the scanner finishes, and the first player
		// created plays the beep resource and is in the started state.
		assertTrue(activity.isFinishing());
		assertEquals(R.raw.beep, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		Intent confirm = shadowOf(activity).getNextStartedActivity();
		assertEquals(PaymentConfirmActivity.class.getName(), confirm.getComponent().getClassName());
		// The scanned text is split at the query: the path goes to the url extra and the orderId
		// parameter to its own extra.
		assertEquals("/member/getAppPaymentOrder.action", confirm.getStringExtra("url"));
		assertEquals(orderId, confirm.getStringExtra("orderId"));

		final PaymentConfirmActivity pay = Robolectric.buildActivity(PaymentConfirmActivity.class, confirm).setup().get();
		// OK is clicked only once it is enabled, which happens after the confirm screen has shown
		// the order it was given.
		Backend.waitFor(() -> pay.findViewById(R.id.ok).isEnabled());
		pay.findViewById(R.id.ok).performClick();
		Backend.waitFor(() -> pay.isFinishing());
		// Paying finishes the confirm screen and opens the result screen; its text and the
		// balance, down by exactly 7.5 within 0.001, show the charge went through.
		assertEquals("Payment done", Backend.text(Backend.follow(pay, PaymentResultActivity.class), R.id.txt));
		assertEquals(balance - 7.5, server.vipCard("1").get("BALANCE").getAsDouble(), 0.001);
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void cameraThatCannotOpenSaysSoAndCloses() {
		Backend.start();
		CaptureActivity activity = openFromHomeMenu();
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(activity.getString(R.string.msg_camera_framework_bug), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
