/*
 * Runnable that tells the activity's pull-to-refresh list that the refresh is complete.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

class RefreshCompleteTask implements Runnable {
	
	final MyCouponsActivity activity;

	RefreshCompleteTask(MyCouponsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.pullToRefreshList.onRefreshComplete();
	}
}
