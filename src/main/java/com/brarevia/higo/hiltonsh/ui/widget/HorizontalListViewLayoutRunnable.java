/*
 * Runnable that requests a fresh layout of a HorizontalListView, so the layout can be posted to
 * run later.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

class HorizontalListViewLayoutRunnable implements Runnable
{
  final HorizontalListView listView;

  HorizontalListViewLayoutRunnable(HorizontalListView listView)
  {
    this.listView = listView;
  }

  public void run()
  {
    this.listView.requestLayout();
  }
}
