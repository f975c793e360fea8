/*
 * Listener for the positive button of the discard-order dialog: it finishes the whole order
 * activity through the task's activity reference.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.DialogInterface;

class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
	final DeleteOrderDialogTask task;
	
	DeleteOrderConfirmListener(DeleteOrderDialogTask task) {
		this.task = task;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.activity.finish();
	}

}
