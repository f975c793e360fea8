/*
 * State listener that ignores the node and state it receives and, on every change, posts a menu
 * rebuild to the activity's UI thread.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.helper.log.StateListener;
import com.brarevia.higo.hiltonsh.helper.log.TreeNode;

class VipCenterUpdateListener implements StateListener {
	final VipCenterActivity activity;
	
	VipCenterUpdateListener(VipCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStateChanged(TreeNode node, boolean state) {
		activity.runOnUiThread(new VipCenterRefreshRunnable(this));
	}
}
