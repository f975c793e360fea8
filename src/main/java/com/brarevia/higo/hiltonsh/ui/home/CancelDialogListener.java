/*
 * Handles the call dialog's negative button; onClick is empty, so pressing it only lets the dialog
 * close.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final PhoneCallDialogTask parentTask;

	CancelDialogListener(PhoneCallDialogTask parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
