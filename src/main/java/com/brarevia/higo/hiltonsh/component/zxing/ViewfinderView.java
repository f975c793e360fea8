/*
 * Draws four filled mask rectangles around a centred square and then a stroked outline on its
 * edge, working out the geometry from the view size on every draw.
 */
package com.brarevia.higo.hiltonsh.component.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brarevia.higo.hiltonsh.R;

/**
 * Overlay on the camera preview: dims the screen around a centred square and outlines it, to show
 * where to hold the code. The whole frame is decoded, not only the square.
 */
public class ViewfinderView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// The side is five eighths of the shorter edge; a 1080x1920 view gives side 675, left 202
		// and top 622 after integer division.
		int side = Math.min(width, height) * 5 / 8;
		int left = (width - side) / 2;
		int top = (height - side) / 2;

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(R.color.viewfinder_mask));
		// Top band, left and right strips level with the square, then bottom band; together they
		// cover all but the square.
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, top, left, top + side, paint);
		canvas.drawRect(left + side, top, width, top + side, paint);
		canvas.drawRect(0, top + side, width, height, paint);

		// The same Paint is switched to stroke mode here, and the fill settings above set it back
		// on the next draw.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(getResources().getColor(R.color.viewfinder_laser));
		canvas.drawRect(left, top, left + side, top + side, paint);
	}
}
