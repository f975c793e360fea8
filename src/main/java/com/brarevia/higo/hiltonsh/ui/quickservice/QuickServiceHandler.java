/*
 * Receives the messages that QuickServiceActivity.onResult posts and does the matching view work
 * on the handler's thread. what 0 puts the response rows into a new QuickServiceAdapter on
 * listView, what 1 shows the error String as a long toast, and a null obj is skipped.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.higo.hiltonsh.bean.response.QuickServiceResponse;
import com.brarevia.higo.hiltonsh.ui.quickservice.adapter.QuickServiceAdapter;

class QuickServiceHandler extends Handler {
	final QuickServiceActivity activity;

	QuickServiceHandler(QuickServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		Object obj = msg.obj;
		switch (msg.what) {
		case 0:
			if (obj != null) {
				QuickServiceResponse response = (QuickServiceResponse) obj;
				// A new adapter is built for each reply, replacing any list shown before.
				QuickServiceAdapter adapter = new QuickServiceAdapter(activity,
						response.getROWS());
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
