/*
 * Touch listener that forwards every event to the list view's gesture detector, whose return value
 * decides whether the event counts as consumed.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewTouchListener implements View.OnTouchListener
{
  final HorizontalListView listView;

  HorizontalListViewTouchListener(HorizontalListView listView)
  {
    this.listView = listView;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    return this.listView.gestureDetector.onTouchEvent(event);
  }
}
