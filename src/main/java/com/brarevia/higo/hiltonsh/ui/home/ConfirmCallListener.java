/*
 * Handles the call dialog's confirm button by dialing the parent task's phone number straight
 * away.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ConfirmCallListener implements DialogInterface.OnClickListener {
	final PhoneCallDialogTask parentTask;

	ConfirmCallListener(PhoneCallDialogTask parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_CALL places the call without a further prompt, which on Android requires the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ parentTask.phoneNumber));
		parentTask.activity.startActivity(intent);
	}

}
