/*
 * Shows a dialog warning that the order will be deleted. Confirming finishes the order activity;
 * cancelling runs an empty listener and leaves the activity open.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.app.AlertDialog;

import com.brarevia.higo.hiltonsh.R;

class DeleteOrderDialogTask implements Runnable {
	final OrderActivity activity;
	
	DeleteOrderDialogTask(OrderActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(R.string.worning_order_delete));
		builder.setPositiveButton(R.string.confirm, new DeleteOrderConfirmListener(this));
		builder.setNegativeButton(android.R.string.cancel, new DeleteOrderCancelListener(this));
		builder.create().show();
	}
	
}
