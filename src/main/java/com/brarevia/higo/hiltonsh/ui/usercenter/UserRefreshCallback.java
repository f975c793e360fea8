/*
 * Reacts to any state change, whatever node or state is reported, by posting UserRefreshTask to
 * the UI thread so the activity rebuilds its menu.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.helper.log.StateListener;
import com.brarevia.higo.hiltonsh.helper.log.TreeNode;

class UserRefreshCallback implements StateListener {
	
	final UserCenterActivity activity;

	UserRefreshCallback(UserCenterActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onStateChanged(final TreeNode node, boolean state) {
		// rebuild menu
		activity.runOnUiThread(new UserRefreshTask(this));
	}

}
