/*
 * Dialog button listener whose click performs no action, so pressing the button leaves the
 * activity's state untouched.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	
	final UserCenterActivity activity;

	CancelDialogListener(UserCenterActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}

}
