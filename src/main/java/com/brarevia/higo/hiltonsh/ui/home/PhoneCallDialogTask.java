/*
 * Shows a dialog asking whether to call a booking number. Confirm dials through
 * ConfirmCallListener, and cancel just closes the dialog. Both listeners read this task's context
 * and number fields.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import android.app.AlertDialog;
import android.content.Context;

import com.brarevia.higo.hiltonsh.R;

public class PhoneCallDialogTask implements Runnable {
	final Context activity;
	final String phoneNumber;

	public PhoneCallDialogTask(Context activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Being a Runnable, it can be posted to the UI thread, where the dialog has to be built and
	 * shown.
	 */
	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(R.string.call_book_num, phoneNumber));

		builder.setPositiveButton(R.string.confirm, new ConfirmCallListener(this));
		builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
		builder.create().show();
	}
}
