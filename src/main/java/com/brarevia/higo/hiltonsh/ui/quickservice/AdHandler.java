/*
 * Stores the Ad array from msg.obj on QuickServiceActivity and calls showAds, on the looper of the
 * thread that built this handler.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice;

import android.os.Handler;
import android.os.Message;

import com.brarevia.higo.hiltonsh.bean.Ad;

/**
 * Takes the ad rows posted by QuickServiceActivity.onResult and shows them in its carousel.
 */
class AdHandler extends Handler {
	final QuickServiceActivity activity;

	AdHandler(QuickServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must be an Ad[]; anything else throws here.
		activity.ads = (Ad[]) msg.obj;
		activity.showAds();
	}
}
