/*
 * Takes the subbranch load result for MyOrdersActivity: it always dismisses the progress dialog,
 * toasts the message resource on failure only when showError is set, and on success posts a
 * ShowBranchNameTask to the UI thread.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.util.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class SubbranchLoadCallback implements ResultCallback {
	final MyOrdersActivity activity;
	/**
	 * Also decides whether the branch popup opens on success.
	 */
	boolean showError;

	SubbranchLoadCallback(MyOrdersActivity activity, boolean showError) {
		this.activity = activity;
		this.showError = showError;
	}

	@Override
	public void onResult(boolean success, int mesgRes) {
		activity.dismissProgressDialog();
		if (!success) {
			if (showError) {
				ToastHelper.showResToast(activity.getApplicationContext(), mesgRes);
			}
		}
		else {
			activity.runOnUiThread(new ShowBranchNameTask(activity, showError));
		}
	}

}
