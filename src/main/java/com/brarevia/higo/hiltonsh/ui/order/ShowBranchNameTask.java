/*
 * Runs on the UI thread after the subbranches load: it may open MyOrdersActivity's branch popup
 * first, then sets the branch name from SubbranchManager's current subbranch, which must not be
 * null.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.util.SubbranchManager;

/**
 * Shows the current branch's name once the branches are loaded, and opens the branch popup when
 * asked.
 */
class ShowBranchNameTask implements Runnable {
	final MyOrdersActivity activity;
	final boolean showPopup;

	ShowBranchNameTask(MyOrdersActivity activity, boolean showPopup) {
		this.activity = activity;
		this.showPopup = showPopup;
	}

	@Override
	public void run() {
		if (showPopup) {
			activity.showBranchPopup();
		}

		// On success the branch name comes from SubbranchManager's current subbranch,
		// whether or not errors are shown.
		activity.setBranchName(SubbranchManager.getInstance().findCurrentSubbranch().getMERCHANT_NAME());
	}

}
