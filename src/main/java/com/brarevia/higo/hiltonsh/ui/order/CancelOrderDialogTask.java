/*
 * Builds and shows a confirmation dialog for cancelling one order. Only the confirm button acts:
 * it passes this task to a listener, which reads the activity and the order from it.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.app.AlertDialog;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Order;

class CancelOrderDialogTask implements Runnable {
	final MyOrdersActivity activity;
	final Order order;

	CancelOrderDialogTask(MyOrdersActivity activity, Order order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.worning_cancel_order);
		builder.setPositiveButton(R.string.confirm, new CancelOrderConfirmListener(this));
		// With a null listener the cancel button only closes the dialog.
		builder.setNegativeButton(R.string.cancel, null);
		builder.create().show();
	}
	
}
