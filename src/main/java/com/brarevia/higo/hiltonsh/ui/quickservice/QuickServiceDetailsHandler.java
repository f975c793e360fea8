/*
 * Applies detail-screen results on the handler's thread. what 0 carries a
 * QuickServiceDetailResponse whose rows become a new QuickServiceDetailsAdapter on the activity's
 * listView, and what 1 carries an error String shown as a long toast. A null obj or any other what
 * value does nothing.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.higo.hiltonsh.bean.response.QuickServiceDetailResponse;
import com.brarevia.higo.hiltonsh.ui.quickservice.adapter.QuickServiceDetailsAdapter;

class QuickServiceDetailsHandler extends Handler {
	final QuickServiceDetailsActivity activity;

	QuickServiceDetailsHandler(QuickServiceDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		Object obj = msg.obj;
		switch (msg.what) {
		case 0:
			if (obj != null) {
				// obj must be a QuickServiceDetailResponse here, or the cast throws
				// ClassCastException.
				QuickServiceDetailResponse response = (QuickServiceDetailResponse) obj;
				QuickServiceDetailsAdapter adapter = new QuickServiceDetailsAdapter(
						activity, response.getROWS());
				activity.listView.setAdapter(adapter);
			}
			break;
		case 1:
			if (obj != null) {
				String errorMessage = (String) obj;
				Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
