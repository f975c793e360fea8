/*
 * Drives the ImageView through one Matrix. fit resets it to the fitted scale, and zoom and drags
 * post changes onto it; place always runs last to centre or clamp the image and hand the matrix to
 * the view. Both detectors see every touch and share one Gestures listener, so pinch, double-tap
 * and drag all act on this matrix, with fitScale as the baseline for every check.
 */
package com.brarevia.higo.hiltonsh.ui.widget.zim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view. Pinch or double-tap zooms it, a drag moves it while zoomed,
 * and a pinch that ends well below the fitted size tells the listener.
 */
public class ZoomableImageView extends ImageView {

	/**
	 * Largest scale, as a multiple of fitScale.
	 */
	private static final float MAX_ZOOM = 4f;
	/**
	 * A pinch that ends below this share of fitScale counts as an exit.
	 */
	private static final float EXIT_ZOOM = 0.8f;

	private final Matrix matrix = new Matrix();
	/**
	 * Scratch array for reading the matrix in scale().
	 */
	private final float[] values = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private ZoomableImageViewListener listener;
	private Bitmap bitmap;
	/**
	 * Scale at which the whole bitmap fits the view; it stays 0 until a bitmap and a size are both
	 * known.
	 */
	private float fitScale;

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		Gestures gestures = new Gestures();
		scaleDetector = new ScaleGestureDetector(context, gestures);
		gestureDetector = new GestureDetector(context, gestures);
	}

	public void setZoomableImageViewListener(ZoomableImageViewListener listener) {
		this.listener = listener;
	}

	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		// fit only acts once the view has a size; onSizeChanged covers an image set earlier.
		setImageBitmap(bitmap);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Always true, so the view keeps receiving the rest of every gesture.
		return true;
	}

	private void fit() {
		if (bitmap == null || getWidth() == 0 || getHeight() == 0)
			return;
		// The smaller ratio makes both sides fit; e.g. a 1000x500 bitmap in a 500x500 view gives
		// min(0.5, 1.0) = 0.5.
		fitScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		matrix.setScale(fitScale, fitScale);
		place();
	}

	private float scale() {
		matrix.getValues(values);
		// Scaling is uniform, so the x scale stands for both axes.
		return values[Matrix.MSCALE_X];
	}

	private void zoom(float factor, float x, float y) {
		// Caps growth at MAX_ZOOM times fitScale; e.g. fitScale 0.5 and current 1.5 allow a factor
		// of at most 2 / 1.5 ≈ 1.33. Shrinking is not capped here; onScaleEnd handles it.
		factor = Math.min(factor, MAX_ZOOM * fitScale / scale());
		matrix.postScale(factor, factor, x, y);
		place();
	}

	/** Centres the image on an axis where it is smaller than the view, else keeps the view covered. */
	private void place() {
		// Maps the bitmap bounds through the matrix to get the image's current rect on screen.
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(rect);
		matrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	/**
	 * Shift along one axis. A fitting image is centred: start 10, end 110 and size 200 give (200 -
	 * 110 - 10) / 2 = 40, moving it to 50..150. A larger image has whichever edge leaves a gap
	 * pulled back to the border.
	 */
	private static float offset(float start, float end, int size) {
		if (end - start <= size)
			return (size - end - start) / 2;
		if (start > 0)
			return -start;
		return end < size ? size - end : 0;
	}

	private class Gestures extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			if (bitmap != null)
				zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// Returning true lets the detector report onScale for this pinch.
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			// A pinch ending at or above fitScale needs no correction.
			if (bitmap == null || scale() >= fitScale)
				return;
			// Checked before fit resets the scale; e.g. with fitScale 0.5, an end below 0.4 is an
			// exit.
			boolean exit = scale() < fitScale * EXIT_ZOOM;
			fit();
			if (exit && listener != null)
				listener.onZoomExit();
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (bitmap == null)
				return false;
			// The 1.01 margin treats float drift near fitScale as not zoomed; a zoomed image
			// returns to fit, and a fitted one doubles around the tap.
			if (scale() > fitScale * 1.01f)
				fit();
			else
				zoom(2f, e.getX(), e.getY());
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// Drags are ignored unless the image is zoomed.
			if (bitmap == null || scale() <= fitScale * 1.01f)
				return false;
			// distanceX is the previous position minus the current one, so negating it moves the
			// image with the finger; place then keeps it from leaving a gap.
			matrix.postTranslate(-distanceX, -distanceY);
			place();
			return true;
		}
	}
}
