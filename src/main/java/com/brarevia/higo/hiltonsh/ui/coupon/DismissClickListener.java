/*
 * Dismisses the dialog whose positive button MessageDialogTask wires to this listener.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final MessageDialogTask task;

	DismissClickListener(MessageDialogTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
