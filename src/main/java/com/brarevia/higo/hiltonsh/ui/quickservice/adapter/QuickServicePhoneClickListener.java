/*
 * Opens the dialing dialog for one service row: the position is fixed when the row is bound, and
 * the phone number is read from adapter.items only at click time.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice.adapter;

import android.view.View;

import com.brarevia.higo.hiltonsh.ui.home.PhoneCallDialogTask;

/**
 * Asks before dialing the service's phone with the home screen's booking-call dialog.
 */
class QuickServicePhoneClickListener implements View.OnClickListener {
	final QuickServiceDetailsAdapter adapter;
	final int position;

	QuickServicePhoneClickListener(QuickServiceDetailsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new PhoneCallDialogTask(adapter.context, adapter.items.get(position).getTEL()).run();
	}
}
