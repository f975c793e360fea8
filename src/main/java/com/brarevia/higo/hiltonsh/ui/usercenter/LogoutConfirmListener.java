package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final UserCenterActivity activity;

	LogoutConfirmListener(UserCenterActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// logout, then finish current page
		UserSession.clearUser(activity);
		// The session is cleared before finishing, so the next screen sees no user.
		activity.finish();
	}

}
