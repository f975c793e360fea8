/*
 * Wraps HomeActivity.showBranchList in a Runnable so it can be posted.
 */
package com.brarevia.higo.hiltonsh.ui.home;

/**
 * Opens the branch list popup; it must run on the UI thread.
 */
class ShowBranchListTask implements Runnable {

	final HomeActivity activity;

	ShowBranchListTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showBranchList();
	}

}
