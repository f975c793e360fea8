/*
 * Runs on the main thread while holding ToastHelper's lock: it cancels any visible toast and shows
 * a new one built from the task's resource id and duration, so only one toast is on screen.
 */
package com.brarevia.higo.hiltonsh.util;

import android.widget.Toast;

class ShowResToastTask implements Runnable {
    final ToastResTask task;

    ShowResToastTask(ToastResTask task) {
	this.task = task;
    }

    @Override
    public void run() {
	synchronized (ToastHelper.toastLock) {
	    if (ToastHelper.currentToast != null) {
		ToastHelper.currentToast.cancel();
		ToastHelper.currentToast = Toast.makeText(task.context, task.messageRes, task.duration);
	    } else {
		ToastHelper.currentToast = Toast.makeText(task.context, task.messageRes, task.duration);
	    }
	    ToastHelper.currentToast.show();
	}
    }
}
