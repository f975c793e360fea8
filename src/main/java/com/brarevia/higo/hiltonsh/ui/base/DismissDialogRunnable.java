/*
 * Closes the activity's shared progress dialog on the UI thread; it is skipped when no dialog was
 * ever created, and any error from dismiss is ignored.
 */
package com.brarevia.higo.hiltonsh.ui.base;

class DismissDialogRunnable implements Runnable {

	final BaseActivity activity;

	DismissDialogRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		try {
			if (activity.progressDialog != null) {

				activity.progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

}
