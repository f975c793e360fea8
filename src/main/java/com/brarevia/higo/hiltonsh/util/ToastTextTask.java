/*
 * Holds a text-toast request; running it posts a ShowTextToastTask that reads these fields on the
 * main thread.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Context;

final class ToastTextTask implements Runnable {
    final Context context;
    final String text;
    final int duration;

    ToastTextTask(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastHelper.mainHandler.post(new ShowTextToastTask(this));
    }
}
