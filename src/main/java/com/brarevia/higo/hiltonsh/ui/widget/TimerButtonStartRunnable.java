/*
 * Runnable that calls startTimer on the UI thread, so the duration and running checks happen there
 * before the countdown is posted.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.app.Activity;

class TimerButtonStartRunnable implements Runnable
{
  final TimerButton button;
  final Activity activity;

  TimerButtonStartRunnable(TimerButton button, Activity activity)
  {
    this.button = button;
    this.activity = activity;
  }

  public void run()
  {
    this.button.startTimer(this.activity);
  }
}
