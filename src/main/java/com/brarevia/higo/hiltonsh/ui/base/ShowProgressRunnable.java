/*
 * Shows the activity's single progress dialog with the given message. On first use it creates the
 * dialog; after that it updates and reshows the same instance, so repeated calls reuse one dialog
 * rather than stacking new ones.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.app.ProgressDialog;

class ShowProgressRunnable implements Runnable {

	final BaseActivity activity;
	final int resId;
	final boolean cancelable;

	ShowProgressRunnable(BaseActivity activity, int resId, boolean cancelable) {

		this.activity = activity;
		this.resId = resId;
		this.cancelable = cancelable;
	}

	@Override
	public void run() {

		try {
			if (activity.progressDialog == null) {
				// An empty title with indeterminate set to true gives a spinner showing only the
				// message; storing the result sends later calls to the else branch.
				activity.progressDialog = ProgressDialog.show(activity, "", activity.getResources().getString(resId), true, cancelable);
			} else {
				activity.progressDialog.setCancelable(cancelable);
				activity.progressDialog.setMessage(activity.getResources().getString(resId));
				activity.progressDialog.show();
			}
		} catch (Exception e) {
		}
	}

}
