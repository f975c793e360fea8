/*
 * Button that disables itself and counts down for a set duration, showing the seconds left, then
 * re-enables. startTimer posts a runnable to the UI thread that creates and starts the countdown.
 * The running flag, shared with those helpers, stops a second countdown while one is active.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class TimerButton extends Button
{
  CountDownTimer countDownTimer;
  long duration = 0;
  boolean running = false;
  Context context;

  public TimerButton(Context context)
  {
    super(context);
    this.context = context;
  }

  public TimerButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
  }

  public TimerButton(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.context = context;
  }

  public void reset()
  {
    setEnabled(true);
    // Cancelling stops further ticks and onFinish, so the label keeps its last countdown text.
    if (this.countDownTimer != null)
      this.countDownTimer.cancel();
    this.running = false;
  }

  public void setDuration(long duration)
  {
    this.duration = duration;
  }

  public void startTimer(Activity activity)
  {
    // No countdown starts for a zero or negative duration, or while one is already running.
    if ((this.duration <= 0L) || (this.running))
      return;
    activity.runOnUiThread(new TimerButtonCountdownRunnable(this));
  }

  public void startTimerWithDuration(Activity activity, long duration)
  {
    this.duration = duration;
    // Goes through the UI thread twice: this runnable calls startTimer, which posts the countdown
    // runnable.
    activity.runOnUiThread(new TimerButtonStartRunnable(this, activity));
  }
}
