/*
 * Closes the branch popup on the UI thread; dismissBranchList posts it only after checking that
 * the popup exists and is showing.
 */
package com.brarevia.higo.hiltonsh.ui.home;

class DismissBranchTask implements Runnable {

	final HomeActivity activity;

	DismissBranchTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.branchPopup.dismiss();
	}

}
