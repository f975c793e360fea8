/*
 * Two view helpers: one enlarges a view's touch target by posting ExpandTouchAreaTask, and the
 * other puts an EditText's cursor after its last character.
 */
package com.brarevia.higo.hiltonsh.util;

import android.view.View;
import android.widget.EditText;

public class ViewHelper {

	/**
	 * Widens the view's hit area by the given pixels on each side, through a TouchDelegate on its
	 * parent. It runs once the view is attached and laid out.
	 */
	public static void expandTouchArea(View view, int left, int top, int right, int bottom) {
		// Posting defers the task to the view's message queue, so it runs after the current pass
		// rather than while the bounds may still be zero.
		view.post(new ExpandTouchAreaTask(view, left, top, right, bottom));
	}

	public static void moveCursorToEnd(EditText editText) {
		// Selecting index length() puts the caret after the text; for an empty field that index is
		// 0.
		editText.setSelection(editText.getText().length());
	}
}
