/*
 * Relays feature-switch state changes to the home screen by posting RefreshHomeTask on the UI
 * thread; the node and new value are not passed on.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import com.brarevia.higo.hiltonsh.helper.log.StateListener;
import com.brarevia.higo.hiltonsh.helper.log.TreeNode;

class HomeEventListener implements StateListener {

	final HomeActivity activity;

	HomeEventListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(TreeNode node, boolean enable) {
		activity.runOnUiThread(new RefreshHomeTask(this));
	}

}
