package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.DialogInterface;
import android.content.Intent;

import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final UserCenterActivity activity;

	LogoutConfirmListener(UserCenterActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// logout, then finish current page
		UserSession.clearUser(activity);
		// every open screen finishes on this broadcast
		activity.sendBroadcast(new Intent(BaseActivity.LOGGED_OUT_ACTION));
		// The session is cleared before finishing, so the next screen sees no user.
		activity.finish();
	}

}
