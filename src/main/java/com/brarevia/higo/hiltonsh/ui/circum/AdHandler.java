/*
 * Stores the Ad array from each message on HotelCircumActivity and asks it to refresh, on the
 * looper of the thread that built this handler.
 */
package com.brarevia.higo.hiltonsh.ui.circum;

import android.os.Handler;
import android.os.Message;

import com.brarevia.higo.hiltonsh.bean.Ad;

/**
 * Takes the ad rows posted by HotelCircumActivity.onResult and shows them in its carousel.
 */
class AdHandler extends Handler {

	final HotelCircumActivity activity;

	AdHandler(HotelCircumActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must be an Ad[]; anything else throws ClassCastException here.
		activity.ads = (Ad[]) msg.obj;
		activity.refreshAdapter();
	}

}
