/*
 * Handles the confirm button of the cancel-order dialog by asking the activity to abolish the
 * order the dialog was built for.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.DialogInterface;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
	final CancelOrderDialogTask task;
	
	CancelOrderConfirmListener(CancelOrderDialogTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.activity.abolishOrder(task.order);
	}
	
}
