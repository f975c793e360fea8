/*
 * Handles the ad list reply for the VIP center. A transport error shows a toast and then the
 * failure state, and a missing or empty ROWS array shows only the failure state. A non-empty array
 * is stored in the activity's ads field before showAds is called, so it is in place when that
 * runs.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.AdResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class VipCenterAdCallback implements ResultCallback {

	final VipCenterActivity activity;

	VipCenterAdCallback(VipCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * 绑定结果
	 */
	@Override
	public void onResult(int error, Response newresponse) {
		if (error != 0) {
			int msgId = R.string.data_error;
			if (error == 1) {
				msgId = R.string.connect_failed;
			}

			ToastHelper.showResToast(activity.getApplicationContext(), msgId);

			// 无返回时处理
			activity.showAdsFailure();

		} else {
			AdResponse response = (AdResponse) newresponse;
			if (response != null && response.getROWS() != null
					&& response.getROWS().length > 0) {
				activity.ads = response.getROWS();

				activity.showAds();
			} else {
				activity.showAdsFailure();
			}
		}
	}

}
