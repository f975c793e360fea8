/*
 * Fires once after the given delay and then calls the owner's uploadPending, so a pending upload
 * goes ahead even when no location fix arrives.
 */
package com.brarevia.higo.hiltonsh.util;

import android.os.CountDownTimer;

class LocationTimeoutTimer extends CountDownTimer {

    final StatisticsUploader owner;

    LocationTimeoutTimer(StatisticsUploader owner, long millisInFuture, long countDownInterval) {
	super(millisInFuture, countDownInterval);
	this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
	owner.uploadPending();

    }
}
