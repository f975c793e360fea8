/*
 * Holds a resource-toast request; when run on its worker thread it posts a ShowResToastTask to the
 * main handler, which reads these fields there.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Context;

final class ToastResTask implements Runnable {
    final Context context;
    final int messageRes;
    final int duration;

    ToastResTask(Context context, int messageRes, int duration) {
        this.context = context;
        this.messageRes = messageRes;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastHelper.mainHandler.post(new ShowResToastTask(this));
    }

}
