package com.brarevia.higo.hiltonsh.ui.widget;

class TimerButtonCountdownRunnable implements Runnable
{
  final TimerButton button;

  TimerButtonCountdownRunnable(TimerButton timerbutton)
  {
    this.button = timerbutton;
  }

  public void run()
  {
    CodeCountDownTimer codeCountDownTimer;
    
    this.button.setEnabled(false);
    
    codeCountDownTimer = new CodeCountDownTimer(this, this.button.duration, 1000L);
    this.button.countDownTimer = codeCountDownTimer;
    this.button.countDownTimer.start();
    this.button.running = true;
  }
}
