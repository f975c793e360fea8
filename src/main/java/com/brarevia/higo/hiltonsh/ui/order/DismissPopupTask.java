/*
 * Runnable that closes the activity's branch selection popup when run.
 */
package com.brarevia.higo.hiltonsh.ui.order;

class DismissPopupTask implements Runnable {
	final MyOrdersActivity activity;

	DismissPopupTask(MyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.branchPopup.dismiss();
	}
}
