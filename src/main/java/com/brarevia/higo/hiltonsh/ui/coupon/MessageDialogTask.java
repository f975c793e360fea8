/*
 * Builds and shows an alert with the given message and a confirm button that only closes it. It
 * creates and shows a dialog, so it must run on the UI thread, for example through runOnUiThread.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import android.app.AlertDialog;

import com.brarevia.higo.hiltonsh.R;

class MessageDialogTask implements Runnable {

	final CouponActivity activity;
	final String message;

	MessageDialogTask(CouponActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.confirm,
				new DismissClickListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

}
