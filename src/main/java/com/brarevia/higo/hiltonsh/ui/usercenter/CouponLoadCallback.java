/*
 * Ends a coupon load for MyCouponsActivity: the progress dialog is dismissed first in every case,
 * a failure is toasted only when showProgress is set, and success passes the flag to
 * ShowBranchNameTask on the UI thread.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.util.LoadListener;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class CouponLoadCallback implements LoadListener {

	final MyCouponsActivity activity;
	boolean showProgress;

	CouponLoadCallback(MyCouponsActivity ctx, boolean showProgress) {
		this.activity = ctx;
		this.showProgress = showProgress;
	}

	@Override
	public void onResult(boolean result, int errorMsg) {
		// hide progress dialog
		activity.dismissProgressDialog();
		// error
		if (!result) {
			if (showProgress) {
				ToastHelper.showResToast(activity.getApplicationContext(),
						errorMsg);
			}
		} else {
			activity.runOnUiThread(new ShowBranchNameTask(activity, showProgress));
		}
	}

}
