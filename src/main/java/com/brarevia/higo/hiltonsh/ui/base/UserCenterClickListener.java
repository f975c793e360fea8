/*
 * Opens UserCenterActivity from the BaseActivity that attached this listener to its title bar's
 * user-center button during onResume.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.ui.usercenter.UserCenterActivity;

class UserCenterClickListener implements View.OnClickListener {

	final BaseActivity activity;

	UserCenterClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.startActivity(new Intent(activity, UserCenterActivity.class));
	}

}
