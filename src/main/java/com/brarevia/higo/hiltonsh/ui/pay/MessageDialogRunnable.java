/*
 * Builds and shows a non-cancelable dialog with the given message. Its only button finishes the
 * payment confirm screen with RESULT_CANCELED. Run it on the UI thread.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.app.AlertDialog;

import com.brarevia.higo.hiltonsh.R;

class MessageDialogRunnable implements Runnable {
    final PaymentConfirmActivity activity;
    final String message;

    MessageDialogRunnable(PaymentConfirmActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.confirm, new FinishOnClickListener(this));
        builder.create().show();
    }
}
