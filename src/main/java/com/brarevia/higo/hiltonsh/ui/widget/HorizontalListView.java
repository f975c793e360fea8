/*
 * Lays out adapter views side by side and scrolls them horizontally, creating only the views in
 * sight. Any change to nextX ends in requestLayout, and onLayout applies it. It steps the
 * Scroller, clamps nextX to 0..maxX, calls fill to add and drop children, then positions them, and
 * posts layoutRunnable again while a fling is still running. When dataChanged is set, the next
 * layout rebuilds the children at the same scroll position. The touch, gesture, data-observer and
 * layout helpers are each built with this view and can reach its package-visible fields and
 * methods.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right. nextX is the scroll position; the children are the adapter's
 * views from leftViewAdapterIndex on that are in sight.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	public interface OnScrollStateChangedListener {
		enum ScrollState { SCROLL_STATE_TOUCH_SCROLL }
	}

	ListAdapter adapter;
	/**
	 * When true, the next onLayout drops every child and refills from index 0 while keeping nextX.
	 */
	boolean dataChanged;
	boolean runningOutOfDataNotified;
	boolean blockTouchAction;
	/**
	 * Adapter position of child 0.
	 */
	int leftViewAdapterIndex;
	/**
	 * Scroll offset in pixels, held within 0..maxX after each layout.
	 */
	int nextX;
	View.OnClickListener clickListener;
	GestureDetector gestureDetector;

	private final Scroller scroller;
	private final DataSetObserver observer = new HorizontalListViewDataObserver(this);
	/**
	 * Posted from onLayout while the scroller has not finished.
	 */
	private final Runnable layoutRunnable = new HorizontalListViewLayoutRunnable(this);
	/**
	 * Reused by getChildIndex so hit tests allocate no Rect.
	 */
	private final Rect hitRect = new Rect();
	// Scroll position of the first child's left edge; maxX is unknown until the last item is laid out.
	private int leftEdgeX;
	private int maxX = Integer.MAX_VALUE;
	/**
	 * -1 until setSelection; getSelectedView maps it to a child index and gets null when that item
	 * is not on screen.
	 */
	private int selectedPosition = -1;
	/**
	 * The child shown pressed by the current touch; it is cleared on up, on cancel and on a new
	 * down.
	 */
	private View pressedChild;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalListViewGestureListener(this));
		setOnTouchListener(new HorizontalListViewTouchListener(this));
	}

	/**
	 * Moves the observer from the old adapter to the new one, so only the bound adapter's changes
	 * reach this view; null unbinds and leaves an empty list.
	 */
	public void bindAdapter(ListAdapter listAdapter) {
		if (adapter != null)
			adapter.unregisterDataSetObserver(observer);
		adapter = listAdapter;
		if (adapter != null)
			adapter.registerDataSetObserver(observer);
		// State is cleared before layout so children and offsets from the old data never mix with
		// the new adapter.
		resetView();
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		bindAdapter(listAdapter);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public View getSelectedView() {
		return getChildAt(selectedPosition - leftViewAdapterIndex);
	}

	/** Scrolls the least that shows the whole item, or its start when it is wider than the list. */
	@Override
	public void setSelection(int position) {
		// Invalid positions are ignored and leave the selection unchanged.
		if (adapter == null || position < 0 || position >= adapter.getCount())
			return;
		selectedPosition = position;
		int start = 0;
		// The item's start is the sum of all earlier widths; items off screen are built and
		// measured just for this.
		for (int i = 0; i < position; i++)
			start += itemWidth(i);
		int end = start + itemWidth(position);
		int width = getWidth();
		// Any fling is stopped first, or the next layout would overwrite nextX with the scroller's
		// position.
		scroller.forceFinished(true);
		// E.g. items 100 wide, view 250, nextX 0, position 3: start 300, end 400 > 250, so nextX
		// becomes 150 and the item ends at the right edge; position 0 with nextX 150 has start 0 <
		// 150, so nextX becomes 0.
		if (start < nextX || end - start >= width)
			nextX = start;
		else if (end > nextX + width)
			nextX = end - width;
		requestLayout();
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		// Not passed to super, so View's own click handling never calls it; it is only kept in
		// clickListener.
		clickListener = listener;
	}

	void resetTouchState() {
		if (pressedChild != null)
			pressedChild.setPressed(false);
		pressedChild = null;
	}

	/**
	 * Clears the children and all offsets; maxX goes back to unknown so a later fill can find it
	 * again.
	 */
	void resetView() {
		removeAllViewsInLayout();
		leftViewAdapterIndex = 0;
		leftEdgeX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		// Stopping the scroller keeps an old fling from moving the new content.
		scroller.forceFinished(true);
	}

	boolean handleDown(MotionEvent event) {
		// A touch that stops a fling selects nothing.
		blockTouchAction = !scroller.isFinished();
		scroller.forceFinished(true);
		resetTouchState();
		// Hit test in this view's coordinates against each child's laid-out bounds.
		int i = getChildIndex((int) event.getX(), (int) event.getY());
		if (!blockTouchAction && i >= 0) {
			pressedChild = getChildAt(i);
			pressedChild.setPressed(true);
		}
		return true;
	}

	boolean handleFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
		// Velocity is negated because a leftward swipe (negative velocityX) must raise nextX; the
		// range 0..maxX may still be 0..Integer.MAX_VALUE before the last item has been reached.
		scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		requestLayout();
		return true;
	}

	int getChildIndex(int x, int y) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(hitRect);
			if (hitRect.contains(x, y))
				return i;
		}
		// -1 when the point hits no child, e.g. empty space past the last item.
		return -1;
	}

	void blockParentTouchIntercept(boolean block) {
		// With false, a scrolling parent may intercept again; onTouchEvent passes false on up and
		// cancel.
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(block);
	}

	/** The gesture listener reports a touch scroll here; no scroll-state listener is kept, so nothing follows. */
	void setCurrentScrollState(OnScrollStateChangedListener.ScrollState state) {
	}

	/** Stops a drag at the edge it moves toward. */
	void applyScroll(int dx) {
		// dx is not added here; nextX must already include it. E.g. dx 30 with nextX 520 and maxX
		// 500 sets nextX to 500.
		if (dx < 0 && nextX < 0)
			nextX = 0;
		else if (dx > 0 && nextX > maxX)
			nextX = maxX;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Up and cancel end the touch: the parent may intercept again and the pressed child is
		// released.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			blockParentTouchIntercept(false);
			resetTouchState();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null)
			return;
		// Rebuilds from scratch but restores the scroll offset, so the new data shows at the same
		// place.
		if (dataChanged) {
			int x = nextX;
			resetView();
			nextX = x;
			dataChanged = false;
		}
		// A running fling supplies the new offset.
		if (scroller.computeScrollOffset())
			nextX = scroller.getCurrX();
		// The first clamp uses the maxX known so far; fill may then reach the last item and lower
		// maxX, so the second clamp and fill run only if nextX moved. E.g. nextX 900 with maxX
		// unknown, fill sets maxX to 600, so nextX becomes 600 and fill runs again.
		clampX();
		fill();
		if (clampX())
			fill();
		// Child 0 starts at leftEdgeX shifted by the scroll, so it can begin left of 0, partly
		// hidden.
		int x = leftEdgeX - nextX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// The scroller is still moving, so layoutRunnable is posted for a later pass; once it
		// finishes, layout stops posting.
		if (!scroller.isFinished())
			post(layoutRunnable);
	}

	/**
	 * Returns whether nextX had to move; moving it also stops a fling at that edge.
	 */
	private boolean clampX() {
		if (nextX >= 0 && nextX <= maxX)
			return false;
		nextX = nextX < 0 ? 0 : maxX;
		scroller.forceFinished(true);
		return true;
	}

	/** Adds the items that came into sight and removes those that left it. */
	private void fill() {
		int width = getWidth();
		int count = adapter.getCount();
		// right ends up as the scroll position of the last child's right edge.
		int right = leftEdgeX;
		for (int i = 0; i < getChildCount(); i++)
			right += getChildAt(i).getMeasuredWidth();
		int index = leftViewAdapterIndex + getChildCount();
		// Appends items until the view's right side is covered or the adapter runs out.
		while (right < nextX + width && index < count)
			right += addChild(index++, -1);
		// Once the last item is laid out, maxX is the content width minus the view width, or 0
		// when the content is narrower; e.g. 5 items of 100 in a 250 view give maxX 250.
		if (index == count)
			maxX = Math.max(0, right - width);
		// Prepends earlier items while a gap shows on the left.
		while (leftEdgeX > nextX && leftViewAdapterIndex > 0)
			leftEdgeX -= addChild(--leftViewAdapterIndex, 0);
		View child;
		// Drops children lying wholly left of the view; a child that ends exactly at nextX is
		// dropped too.
		while ((child = getChildAt(0)) != null && leftEdgeX + child.getMeasuredWidth() <= nextX) {
			leftEdgeX += child.getMeasuredWidth();
			leftViewAdapterIndex++;
			removeViewInLayout(child);
		}
		// Drops children lying wholly past the right edge.
		while ((child = getChildAt(getChildCount() - 1)) != null && right - child.getMeasuredWidth() >= nextX + width) {
			right -= child.getMeasuredWidth();
			removeViewInLayout(child);
		}
	}

	/**
	 * Inserts at viewIndex (-1 appends, 0 prepends) without requesting another layout, and returns
	 * the width for the caller's running edge.
	 */
	private int addChild(int index, int viewIndex) {
		View child = makeChild(index);
		addViewInLayout(child, viewIndex, child.getLayoutParams(), true);
		return child.getMeasuredWidth();
	}

	/**
	 * Uses the on-screen child when the item is shown; otherwise it measures a separate view built
	 * from the adapter.
	 */
	private int itemWidth(int index) {
		View child = getChildAt(index - leftViewAdapterIndex);
		if (child == null)
			child = makeChild(index);
		return child.getMeasuredWidth();
	}

	private View makeChild(int index) {
		// No recycled view is passed to getView.
		View child = adapter.getView(index, null, this);
		LayoutParams params = child.getLayoutParams();
		// Views without params get wrap-content width and full height.
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			child.setLayoutParams(params);
		}
		// Width is unconstrained, so each item takes its natural width; height is resolved from
		// this view's exact height and the child's height param.
		child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
				getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, params.height));
		return child;
	}
}
