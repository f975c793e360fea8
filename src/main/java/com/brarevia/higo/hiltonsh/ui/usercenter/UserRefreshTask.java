/*
 * Rebuilds the user center menu on the UI thread through the callback's activity.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

class UserRefreshTask implements Runnable {
	
	final UserRefreshCallback callback;

	UserRefreshTask(UserRefreshCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.buildMenu();
	}

}
