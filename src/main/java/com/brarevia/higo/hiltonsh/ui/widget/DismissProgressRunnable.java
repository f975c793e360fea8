/*
 * Runnable that closes the activity's progress dialog; ShowWebImageActivity posts it to the UI
 * thread after a download attempt.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

class DismissProgressRunnable implements Runnable {
    final ShowWebImageActivity activity;

    DismissProgressRunnable(ShowWebImageActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
    }
}
