/*
 * Positive-button handler for the message dialog; it closes the payment confirm screen and reports
 * RESULT_CANCELED to whoever started it.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final MessageDialogRunnable runnable;

    FinishOnClickListener(MessageDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.activity.setResult(PaymentConfirmActivity.RESULT_CANCELED);
        runnable.activity.finish();
    }
}
