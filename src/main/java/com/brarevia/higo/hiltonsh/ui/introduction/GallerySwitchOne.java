/*
 * A Gallery that moves one item per fling instead of scrolling by the fling's velocity. onFling
 * compares the end and start x positions and replays the swipe as a directional pad key press, so
 * the selection moves one step in the matching direction.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class GallerySwitchOne extends Gallery {

    public GallerySwitchOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GallerySwitchOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GallerySwitchOne(Context context) {
        super(context);
    }

    /**
     * 判断是不是从左到右边滑动
     */
    private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int keyCode;
        // A swipe to the right (end x greater than start x) moves back, so it maps to DPAD_LEFT.
        // Any other fling, including one with no horizontal movement, maps to DPAD_RIGHT.
        if (isSwipeRight(e1, e2)) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(keyCode, null);
        // The superclass onFling is never called, so its velocity-based scrolling does not run.
        // Returning true reports the fling as handled.
        return true;
    }
}
