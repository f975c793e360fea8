/*
 * Finishes its owning activity on any broadcast it receives; BaseActivity registers it only for
 * the logged-out action, so each live BaseActivity closes on logout.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishActivityReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	FinishActivityReceiver(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		activity.finish();
	}

}
