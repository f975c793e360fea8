/*
 * Posted once the subbranches have loaded: it may open MyCouponsActivity's branch popup first,
 * then shows the name of SubbranchManager's current subbranch, which must not be null.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.util.SubbranchManager;

/**
 * Shows the current branch's name once the branches are loaded, and opens the branch popup when
 * asked.
 */
class ShowBranchNameTask implements Runnable {

	final MyCouponsActivity activity;
	final boolean showPopup;

	ShowBranchNameTask(MyCouponsActivity activity, boolean showPopup) {
		this.activity = activity;
		this.showPopup = showPopup;
	}

	@Override
	public void run() {
		// refresh view
		if (showPopup) {
			activity.showBranchPopup();
		}
		// show current sub branch name
		activity.showBranchName(SubbranchManager.getInstance()
				.findCurrentSubbranch().getMERCHANT_NAME());
	}
}
