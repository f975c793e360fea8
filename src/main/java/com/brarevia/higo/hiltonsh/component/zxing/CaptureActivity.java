/*
 * Drives a camera preview into a SurfaceView and tries a QR decode on each frame until one holds
 * the order-id marker. The hasSurface flag and the surface callbacks decide when openCamera runs:
 * directly in onResume if the surface already exists, otherwise once surfaceCreated fires. A match
 * closes the camera, plays a beep, splits the text at the marker into url and orderId extras for
 * PaymentConfirmActivity, and ends this screen.
 */
package com.brarevia.higo.hiltonsh.component.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.pay.PaymentConfirmActivity;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Scans a payment QR code with the camera and opens its order in PaymentConfirmActivity. Each
 * preview frame is decoded on arrival; frames without a payment code are dropped.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PreviewCallback, MediaPlayer.OnCompletionListener {

	// A payment code reads <order path>?orderId=<order id>, e.g. /member/getAppPaymentOrder.action?orderId=123
	private static final String ORDER_ID_MARK = "?orderId=";

	private Camera camera;
	/**
	 * Read when the camera opens; onPreviewFrame uses it as the frame width and height.
	 */
	private Camera.Size previewSize;
	/**
	 * True from surfaceCreated until surfaceDestroyed; it tells onResume whether the camera can
	 * open now or must wait.
	 */
	private boolean hasSurface;
	/**
	 * One reader shared by every frame and reset after each attempt.
	 */
	private final QRCodeReader reader = new QRCodeReader();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		if (hasSurface) {
			openCamera(holder);
		} else {
			// The surface is not ready yet, so surfaceCreated opens the camera later.
			holder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		closeCamera();
		// With no surface yet, the pending callback is removed so that a surface created while
		// paused cannot open the camera; onResume adds it again.
		if (!hasSurface) {
			((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
		}
		super.onPause();
	}

	private void openCamera(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
		} catch (Exception e) {
			// open() throws when the camera is busy or missing, or returns null without a back camera
			closeCamera();
			ToastHelper.showResToast(this, R.string.msg_camera_framework_bug);
			finish();
			return;
		}
		// The preview size is read before startPreview, so it is set before the first
		// onPreviewFrame.
		previewSize = camera.getParameters().getPreviewSize();
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	private void closeCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		// The whole frame is the source: offset 0,0, crop equal to the preview size, no mirroring,
		// so a 640x480 preview is read as one 640x480 plane.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
				previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
		Result result;
		try {
			result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// No decodable code in this frame; the next callback tries again.
			return;
		} finally {
			// Runs whether the decode succeeded or threw, so the shared reader starts clean on the
			// next frame.
			reader.reset();
		}
		String text = result.getText();
		int mark = text.indexOf(ORDER_ID_MARK);
		if (mark < 0) {
			return;
		}
		// The camera closes before navigating, so no later frame can start a second intent.
		closeCamera();
		// create returns null when the sound cannot be prepared; the beep is then skipped.
		MediaPlayer player = MediaPlayer.create(this, R.raw.beep);
		if (player != null) {
			player.setOnCompletionListener(this);
			player.start();
		}
		Intent intent = new Intent(this, PaymentConfirmActivity.class);
		// Everything after the marker is kept: for a?orderId=7&x=1, url is a and orderId is 7&x=1.
		intent.putExtra("url", text.substring(0, mark));
		intent.putExtra("orderId", text.substring(mark + ORDER_ID_MARK.length()));
		startActivity(intent);
		finish();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Releases the beep player once it finishes; nothing else holds it.
		mp.release();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			openCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for a new surface instead of opening the camera on
		// one that is gone.
		hasSurface = false;
	}
}
