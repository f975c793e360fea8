/*
 * Runs on the UI thread to disable the button, start a countdown for the button's duration that
 * ticks every second, and mark it running.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

class TimerButtonCountdownRunnable implements Runnable
{
  final TimerButton button;

  TimerButtonCountdownRunnable(TimerButton button)
  {
    this.button = button;
  }

  public void run()
  {
    this.button.setEnabled(false);
    
    this.button.countDownTimer = new CodeCountDownTimer(this, this.button.duration, 1000L);
    this.button.countDownTimer.start();
    this.button.running = true;
  }
}
