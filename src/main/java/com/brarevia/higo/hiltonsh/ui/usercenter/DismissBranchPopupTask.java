/*
 * Dismisses MyCouponsActivity's branchPopup when run; the popup must exist by then, since a null
 * branchPopup throws.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

class DismissBranchPopupTask implements Runnable {
	
	final MyCouponsActivity activity;

	DismissBranchPopupTask(MyCouponsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// A Runnable, so closing the branch popup can be posted instead of run inline.
		activity.branchPopup.dismiss();
	}
}
