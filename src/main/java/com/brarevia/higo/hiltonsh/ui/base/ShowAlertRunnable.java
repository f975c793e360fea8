/*
 * Builds and shows a plain message dialog with one confirm button; BaseActivity.showAlert posts it
 * through runOnUiThread, because dialogs are created on the UI thread.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.app.AlertDialog;

import com.brarevia.higo.hiltonsh.R;

class ShowAlertRunnable implements Runnable {

	final BaseActivity activity;
	final String message;

	ShowAlertRunnable(BaseActivity activity, String message) {

		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.confirm, new DialogOkListener(this));
		builder.create().show();
	}

}
