/*
 * Runs on the main thread while holding ToastHelper's lock: it cancels the current toast and
 * replaces it with one showing the task's string for the task's duration.
 */
package com.brarevia.higo.hiltonsh.util;

import android.widget.Toast;

class ShowTextToastTask implements Runnable {

    final ToastTextTask task;

    ShowTextToastTask(ToastTextTask task) {
	this.task = task;
    }

    @Override
    public void run() {
	synchronized (ToastHelper.toastLock) {
	    if (ToastHelper.currentToast != null) {
		ToastHelper.currentToast.cancel();
		ToastHelper.currentToast = Toast.makeText(task.context, task.text, task.duration);
	    } else {
		ToastHelper.currentToast = Toast.makeText(task.context, task.text, task.duration);
	    }
	    ToastHelper.currentToast.show();
	}
    }
}
