/*
 * Translates GestureDetector callbacks into HorizontalListView actions. Down and fling go straight
 * to the list view, scrolls move its nextX offset and request a layout, and taps and long presses
 * map the touched child to an adapter position for the item listeners. Child indexes count from
 * the first visible view, so leftViewAdapterIndex is added to get the adapter position. Taps and
 * long presses are dropped while blockTouchAction is set.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener
{
  final HorizontalListView listView;

  HorizontalListViewGestureListener(HorizontalListView listView)
  {
    this.listView = listView;
  }

  public boolean onDown(MotionEvent event)
  {
    return this.listView.handleDown(event);
  }

  public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
  {
    return this.listView.handleFling(event1, event2, velocityX, velocityY);
  }

  public void onLongPress(MotionEvent event)
  {
    this.listView.resetTouchState();
    
    int i = this.listView.getChildIndex((int)event.getX(), (int)event.getY());
    if (i < 0)
      return;
    if (this.listView.blockTouchAction)
      return;
    View child = this.listView.getChildAt(i);
    AdapterView.OnItemLongClickListener longClickListener = this.listView.getOnItemLongClickListener();
    if (longClickListener == null)
      return;
    // Example: with leftViewAdapterIndex 10, the third visible child (index 2) is adapter position
    // 12.
    int position = i + this.listView.leftViewAdapterIndex;
    long id = this.listView.adapter.getItemId(position);
    
    // Haptic feedback is given only when the listener reports that it consumed the long press.
    if (longClickListener.onItemLongClick(this.listView, child, position, id))
      this.listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
  }

  public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY)
  {
    
    this.listView.blockParentTouchIntercept(true);
    
    this.listView.setCurrentScrollState(HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);

    this.listView.resetTouchState();

    // distanceX is the movement since the previous scroll event, positive when the finger moves
    // left, so dragging left increases nextX.
    this.listView.nextX += (int)distanceX;

    this.listView.applyScroll(Math.round(distanceX));

    this.listView.requestLayout();

    return true;
  }

  public boolean onSingleTapConfirmed(MotionEvent event)
  {
    this.listView.resetTouchState();

    AdapterView.OnItemClickListener clickListener = this.listView.getOnItemClickListener();
    int i = this.listView.getChildIndex((int)event.getX(), (int)event.getY());
    if (i >= 0 && !this.listView.blockTouchAction)
    {
      View child = this.listView.getChildAt(i);
      int position = i + this.listView.leftViewAdapterIndex;
      
      if (clickListener != null)
      {
        clickListener.onItemClick(this.listView, child, position, this.listView.adapter.getItemId(position));
        return true;
      }
    }


    // Reached when no child was hit, the touch is blocked, or no item listener is set; the view's
    // own click listener then gets the tap, and false is returned either way.
    if ((this.listView.clickListener != null) && (!this.listView.blockTouchAction))
      this.listView.clickListener.onClick(this.listView);
    return false;
  }
}
