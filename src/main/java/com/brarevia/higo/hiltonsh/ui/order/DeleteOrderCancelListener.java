/*
 * Listener for the negative button of the discard-order dialog; it does nothing, so the dialog
 * closes and the activity stays open.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.DialogInterface;

class DeleteOrderCancelListener implements DialogInterface.OnClickListener {
	final DeleteOrderDialogTask task;
	
	DeleteOrderCancelListener(DeleteOrderDialogTask task) {
		this.task = task;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}

}
