// Stand-in for the SlidingMenu library, written for this project from its callers (HomeActivity).
// A plain side menu: the menu pane and a dimming scrim lie over the content and are shown or hidden
// by toggle; no swipe gestures.
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int RIGHT = 1;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout menuPane;
	private final View scrim;
	private View content;

	public SlidingMenu(Context context) {
		super(context);
		scrim = new View(context);
		scrim.setBackgroundColor(Color.BLACK);
		scrim.setVisibility(GONE);
		scrim.setOnClickListener(v -> toggle());
		addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		menuPane = new FrameLayout(context);
		menuPane.setClickable(true);
		menuPane.setVisibility(GONE);
		addView(menuPane, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
	}

	/** LEFT or RIGHT side. */
	public void setMode(int mode) {
		LayoutParams lp = (LayoutParams) menuPane.getLayoutParams();
		lp.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		menuPane.setLayoutParams(lp);
	}

	/** No effect; this stand-in opens by toggle alone. */
	public void setTouchModeAbove(int touchMode) {
	}

	/** The content stays visible by this many pixels beside the menu. */
	public void setBehindOffsetRes(int dimenRes) {
		int offset = getResources().getDimensionPixelSize(dimenRes);
		LayoutParams lp = (LayoutParams) menuPane.getLayoutParams();
		lp.width = LayoutParams.MATCH_PARENT;
		if (lp.gravity == Gravity.RIGHT) {
			lp.leftMargin = offset;
		} else {
			lp.rightMargin = offset;
		}
		menuPane.setLayoutParams(lp);
	}

	/** The menu's width. */
	public void setBehindWidthRes(int dimenRes) {
		LayoutParams lp = (LayoutParams) menuPane.getLayoutParams();
		lp.width = getResources().getDimensionPixelSize(dimenRes);
		lp.leftMargin = 0;
		lp.rightMargin = 0;
		menuPane.setLayoutParams(lp);
	}

	/** How dark the content gets while the menu shows. */
	public void setFadeDegree(float degree) {
		scrim.setAlpha(degree);
	}

	/** Puts this view in place of the activity's content (or window) view. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = slideStyle == SLIDING_CONTENT
				? (ViewGroup) activity.findViewById(android.R.id.content)
				: (ViewGroup) activity.getWindow().getDecorView();
		View child = parent.getChildAt(0);
		parent.removeView(child);
		if (child instanceof SlidingMenu) {
			// attached again: take over the earlier menu's content instead of nesting it
			SlidingMenu old = (SlidingMenu) child;
			child = old.content;
			old.removeView(child);
		}
		content = child;
		if (content != null) {
			addView(content, 0);
		}
		parent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Inflates the layout into the menu pane. */
	public void setMenu(int layoutRes) {
		menuPane.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, menuPane, true);
	}

	public boolean isMenuShowing() {
		return menuPane.getVisibility() == VISIBLE;
	}

	/** Shows the menu when hidden, hides it when shown. */
	public void toggle() {
		int visibility = isMenuShowing() ? GONE : VISIBLE;
		menuPane.setVisibility(visibility);
		scrim.setVisibility(visibility);
	}
}
