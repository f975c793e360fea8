/*
 * Opens the branch popup on the UI thread as a drop-down beneath the logo; showBranchList must
 * create branchPopup first.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import com.brarevia.higo.hiltonsh.R;

class ShowBranchTask implements Runnable {

	final HomeActivity activity;

	ShowBranchTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.branchPopup.showAsDropDown(activity.findViewById(R.id.logo));
	}

}
