/*
 * Handles the alert's confirm button; it takes no action, and the click closes the dialog as a
 * positive button normally does.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {

	final ShowAlertRunnable parent;

	DialogOkListener(ShowAlertRunnable parent) {

		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// do nothing
	}

}
