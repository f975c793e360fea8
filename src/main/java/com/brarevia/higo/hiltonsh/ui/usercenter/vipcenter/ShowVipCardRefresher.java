package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.constants.AppConfig;

class ShowVipCardRefresher implements Runnable {
	final ShowVipCardActivity activity;

	ShowVipCardRefresher(ShowVipCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void run() {
        // Reads AppConfig.merchantName when the runnable runs, not when it is created.
        activity.appNameView.setText(AppConfig.merchantName);
    }
}
