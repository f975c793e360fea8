/*
 * Applies HotelCircumActivity's results on the thread that created the handler. Code 0 replaces
 * the list adapter with a CircumAdapter over the response rows. Code 1 shows its text as a long
 * toast. Null payloads and any other codes are dropped.
 */
package com.brarevia.higo.hiltonsh.ui.circum;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.higo.hiltonsh.bean.response.HotelCircumResponse;
import com.brarevia.higo.hiltonsh.ui.circum.adapter.CircumAdapter;

class HotelCircumHandler extends Handler {

	final HotelCircumActivity activity;

	HotelCircumHandler(HotelCircumActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Object obj = msg.obj;

		switch (msg.what) {

		case 0:

			if (obj != null) {

				HotelCircumResponse response = (HotelCircumResponse) obj;
				CircumAdapter adapter = new CircumAdapter(activity,
						response.getROWS());
				activity.listView.setAdapter(adapter);
			}

			break;

		case 1:

			if (obj != null) {

				String message = (String) obj;
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}

			break;

		}
	}

}
