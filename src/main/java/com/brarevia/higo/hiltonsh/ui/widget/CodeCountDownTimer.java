/*
 * Countdown timer that drives a TimerButton through the runnable that started it: each tick
 * rewrites the button label with the whole seconds left, and finishing restores the original
 * label, re-enables the button and clears its running flag so startTimer can start again.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.os.CountDownTimer;

import com.brarevia.higo.hiltonsh.R;

class CodeCountDownTimer extends CountDownTimer {
    final TimerButtonCountdownRunnable owner;

    CodeCountDownTimer(TimerButtonCountdownRunnable runnable, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = runnable;
    }

    @Override
    public void onFinish() {
        owner.button.running = false;
        owner.button.setText(R.string.get_verify_code);
        owner.button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so with 4500 ms left the label shows 4.
        String buttonLabel = String.format(owner.button.context.getString(R.string.get_auth_code_later),
                millisUntilFinished / 1000L);
        owner.button.setText(buttonLabel);
    }
}
