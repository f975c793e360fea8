/*
 * Builds a TouchDelegate from the view's hit rect grown on each side and sets it on the parent. A
 * parent holds one delegate, so a later task for another child of the same parent replaces it.
 */
package com.brarevia.higo.hiltonsh.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Widens the view's hit area by the given pixels on each side, through a TouchDelegate on its
 * parent; it runs once the view is attached and laid out.
 */
class ExpandTouchAreaTask implements Runnable {
	final View view;
	final int left;
	final int top;
	final int right;
	final int bottom;

	ExpandTouchAreaTask(View view, int left, int top, int right, int bottom) {
		this.view = view;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public void run() {
		// Without a View parent there is nothing to hold the delegate.
		if (!(view.getParent() instanceof View)) {
			return;
		}
		Rect rect = new Rect();
		// The hit rect is in the parent's coordinates, as TouchDelegate expects; e.g. 0,0,40,40
		// grown by 10 on every side becomes -10,-10,50,50.
		view.getHitRect(rect);
		rect.left -= left;
		rect.top -= top;
		rect.right += right;
		rect.bottom += bottom;
		((View) view.getParent()).setTouchDelegate(new TouchDelegate(rect, view));
	}
}
