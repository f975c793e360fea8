/*
 * Relays state changes from the log tree to its BaseActivity by posting a RedPointRunnable with
 * the new flag to the UI thread.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import com.brarevia.higo.hiltonsh.helper.log.StateListener;
import com.brarevia.higo.hiltonsh.helper.log.TreeNode;

class PaymentStateListener implements StateListener {

	final BaseActivity activity;

	PaymentStateListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(TreeNode node, final boolean state) {

		// Only the state flag is used and the node is ignored. The view change is posted to the UI
		// thread.
		activity.runOnUiThread(new RedPointRunnable(this, state));
	}

}
