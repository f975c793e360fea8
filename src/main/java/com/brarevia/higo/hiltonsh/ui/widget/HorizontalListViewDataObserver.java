/*
 * Observer that reacts to adapter changes on a HorizontalListView: a change marks the data dirty
 * and relays out, while invalidation also resets the view first; both clear the out-of-data notice
 * so it can fire again.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver
{
  final HorizontalListView listView;

  HorizontalListViewDataObserver(HorizontalListView listView)
  {
    this.listView = listView;
  }

  public void onChanged()
  {
    this.listView.dataChanged = true;
    this.listView.runningOutOfDataNotified = false;
    this.listView.resetTouchState();
    this.listView.invalidate();
    this.listView.requestLayout();
  }

  public void onInvalidated()
  {
    this.listView.runningOutOfDataNotified = false;
    this.listView.resetTouchState();
    this.listView.resetView();
    this.listView.invalidate();
    this.listView.requestLayout();
  }
}
