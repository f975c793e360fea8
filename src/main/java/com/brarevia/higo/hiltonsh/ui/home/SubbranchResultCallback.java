package com.brarevia.higo.hiltonsh.ui.home;

import android.text.TextUtils;
import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.bean.Subbranch;

class SubbranchResultCallback implements ResultCallback {
	final HomeActivity activity;
	int requestType;

	SubbranchResultCallback(HomeActivity parent, int type) {
		this.activity = parent;
		this.requestType = type;
	}

	/**
	 * messageId is a string resource shown on failure. Request type 0 loads
	 * quietly, 1 also opens the branch list, and 2 shows the current branch's booking phone.
	 */
	@Override
	public void onResult(boolean success, int messageId) {
		// Runs first so the progress dialog closes on every path, including the early returns.
		activity.dismissProgressDialog();

		if (!success) {
			// request type 0 stays silent on failure
			if (requestType != 0) {
				ToastHelper.showResToast(activity.getApplicationContext(), messageId);
			}
			return;
		}

		if (!activity.branchManager.hasSubbranch()) {
			if (requestType != 0) {
				ToastHelper.showResToast(activity.getApplicationContext(), R.string.no_subbranch);
			}
			return;
		}

		activity.setBranchVisibility(View.VISIBLE);
		Subbranch currentBranch = activity.branchManager.getSubbranch();
		activity.showBranch(currentBranch);

		if (requestType == 1) {
			activity.runOnUiThread(new ShowBranchListTask(activity));
		} 
		else if (requestType == 2) {
			if (TextUtils.isEmpty(currentBranch.getBOOK_TEL()))
				ToastHelper.showResToast(activity.getApplicationContext(), R.string.no_data);
			else
				activity.showMessage(currentBranch.getBOOK_TEL());
		}

	}
}
