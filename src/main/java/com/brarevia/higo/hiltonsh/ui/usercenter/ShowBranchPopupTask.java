package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.R;

class ShowBranchPopupTask implements Runnable {
	
	final MyCouponsActivity activity;

	ShowBranchPopupTask(MyCouponsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Anchored below the branch view, so the popup drops down from it.
		activity.branchPopup.showAsDropDown(
				activity.findViewById(R.id.branch));
	}
}
