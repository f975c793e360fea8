package com.brarevia.higo.hiltonsh.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;

public class ViewHelper {

	/**
	 * Widens the view's hit area by the given pixels on each side, through a TouchDelegate on its
	 * parent. It runs once the view is attached and laid out.
	 */
	public static void expandTouchArea(final View view, final int left, final int top, final int right,
			final int bottom) {
		view.post(new Runnable() {
			@Override
			public void run() {
				if (!(view.getParent() instanceof View)) {
					return;
				}
				Rect rect = new Rect();
				view.getHitRect(rect);
				rect.left -= left;
				rect.top -= top;
				rect.right += right;
				rect.bottom += bottom;
				((View) view.getParent()).setTouchDelegate(new TouchDelegate(rect, view));
			}
		});
	}

	public static void moveCursorToEnd(EditText editText) {
		editText.setSelection(editText.getText().length());
	}
}
