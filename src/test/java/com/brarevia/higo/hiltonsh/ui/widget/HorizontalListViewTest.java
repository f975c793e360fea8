/*
 * Builds a 200 px strip of twenty 50 px views tagged with their positions, drives it with
 * synthetic touch streams and reads back each child's tag and left edge. A drag must move the
 * children by the finger's travel and stop at the first item. A quick swipe must fling up to the
 * last item, and a still touch must report its position to the click listener. setSelection must
 * scroll only as far as needed to show the item.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** The ordering screen's category strip with more items than fit: dragging, flinging, tapping and selecting. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {
	/**
	 * Positions the item click listener reports, in order; JUnit makes a new instance for each
	 * test, so each test starts with an empty list.
	 */
	private final List<Integer> clicked = new ArrayList<>();

	/** Twenty items of 50 px in a strip of 200 px. */
	private HorizontalListView strip() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		HorizontalListView strip = new HorizontalListView(a, null);
		strip.bindAdapter(new ArrayAdapter<Integer>(a, 0) {
			public int getCount() {
				return 20;
			}

			public View getView(int i, View convert, ViewGroup parent) {
				View v = new View(a);
				v.setLayoutParams(new ViewGroup.LayoutParams(50, 40));
				v.setTag(i);
				return v;
			}
		});
		strip.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
		FrameLayout root = new FrameLayout(a);
		root.addView(strip, new FrameLayout.LayoutParams(200, 40));
		a.setContentView(root);
		// Runs the pending layout so the children exist before the test reads them.
		ShadowLooper.idleMainLooper();
		return strip;
	}

	/** Moves a finger along the x positions, one step each dt ms, and lets the strip lay out. */
	private static void swipe(View v, long dt, float... xs) {
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(0, i * dt, action, xs[i], 20, 0));
		}
		// Idles the looper past the double-tap timeout so that delayed handling of the last touch
		// runs before the caller checks.
		ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 10, TimeUnit.MILLISECONDS);
	}

	private static String shown(ViewGroup strip) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < strip.getChildCount(); i++)
			s.append(strip.getChildAt(i).getTag()).append('@').append(strip.getChildAt(i).getLeft()).append(' ');
		return s.toString().trim();
	}

	@Test
	public void dragScrollsStopsAtTheStartAndATapPicksTheItemUnderTheFinger() {
		HorizontalListView strip = strip();
		assertEquals("0@0 1@50 2@100 3@150", shown(strip));
		swipe(strip, 400, 150, 100, 30, 30);
		// Going from 150 to 30 drags 120 px left, so item 2 sits at 2×50−120 = −20, and items 0
		// and 1, now fully off screen, are gone.
		assertEquals("2@-20 3@30 4@80 5@130 6@180", shown(strip));
		// Dragging 180 px right from there would pass the start, so the strip stops with item 0 at
		// 0.
		swipe(strip, 400, 10, 100, 190, 190);
		assertEquals("0@0 1@50 2@100 3@150", shown(strip));
		// A finger held still at x 120 for 50 ms is a tap on 120/50 = item 2.
		swipe(strip, 50, 120, 120);
		assertEquals("[2]", clicked.toString());
	}

	@Test
	public void flingStopsAtTheLastItemAndSelectionBringsAnItemIntoView() {
		HorizontalListView strip = strip();
		swipe(strip, 5, 190, 150, 100, 100);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// The items span 20×50 = 1000 px, so the fling stops at 1000−200 = 800 px scrolled, which
		// puts item 16 at 800−16×50 = 0.
		assertEquals("16@0 17@50 18@100 19@150", shown(strip));
		// Item 5 lies left of the view, so it comes in at the left edge.
		strip.setSelection(5);
		ShadowLooper.idleMainLooper();
		assertEquals("5@0 6@50 7@100 8@150", shown(strip));
		// Item 10 lies right of the view, so it comes in at the right edge: a scroll of 11×50−200
		// = 350 puts item 7 at 0 and item 10 at 150.
		strip.setSelection(10);
		ShadowLooper.idleMainLooper();
		assertEquals("7@0 8@50 9@100 10@150", shown(strip));
		assertEquals("[]", clicked.toString());
	}
}
