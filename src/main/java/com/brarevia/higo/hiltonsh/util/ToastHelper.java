/*
 * Shows toasts from any thread. Each call starts a thread that posts a show task to the
 * main-thread handler, where that task cancels currentToast and replaces it under toastLock.
 */
package com.brarevia.higo.hiltonsh.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {
	static Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * The shared toast that each show runner cancels and replaces, so that one toast is visible at
	 * a time.
	 */
	static Toast currentToast = null;
	static Object toastLock = new Object();

	public static void showResToast(Context context, int messageRes) {
		showResToastWithDuration(context, messageRes, Toast.LENGTH_SHORT);
	}

	public static void showResToastWithDuration(Context context, int messageRes, int duration) {
		Runnable r = new ToastResTask(context, messageRes, duration);
		Thread thread = new Thread(r);
		thread.start();
	}

	public static void showTextToast(Context context, String message) {
		showTextToastWithDuration(context, message, Toast.LENGTH_SHORT);
	}

	public static void showTextToastWithDuration(Context context, String message, int duration) {
		Runnable r = new ToastTextTask(context, message, duration);
		Thread thread = new Thread(r);
		thread.start();
	}
}
