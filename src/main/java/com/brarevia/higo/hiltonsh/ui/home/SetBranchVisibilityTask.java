/*
 * Applies one visibility value, such as View.GONE, to both the branch button and branch_view on
 * the UI thread, so the two always match.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import com.brarevia.higo.hiltonsh.R;

class SetBranchVisibilityTask implements Runnable {

	final HomeActivity activity;
	final int visibility;

	SetBranchVisibilityTask(HomeActivity activity, int visibility) {
		this.activity = activity;
		this.visibility = visibility;
	}

	@Override
	public void run() {
		activity.findViewById(R.id.branch).setVisibility(visibility);
		activity.findViewById(R.id.branch_view).setVisibility(visibility);
	}

}
