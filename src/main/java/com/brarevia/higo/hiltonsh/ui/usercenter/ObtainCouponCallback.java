/*
 * Handles the reply to an obtain-coupon request for MyCouponsActivity. An error becomes a resource
 * toast, and any other reply shows the server's message. A result code of zero also posts the
 * first returned coupon to the UI thread through CouponDisplayTask.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.response.ObtainCouponResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.List;

// call back for obtain coupon
class ObtainCouponCallback implements ResultCallback {

	final MyCouponsActivity activity;

	ObtainCouponCallback(MyCouponsActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public void onResult(int statusCode, Response resp) {
		// error
		if (statusCode != 0 || resp == null) {
			int errorMsgId = (statusCode == 1 ? R.string.connect_failed
					: R.string.data_error);
			ToastHelper.showResToast(activity.getApplicationContext(),
					errorMsgId);
		} else {
			// show server message
			ToastHelper.showTextToast(activity.getApplicationContext(),
					resp.getMSG());
			// display new coupon
			if (resp.getRESULT_CODE() == 0) {
				@SuppressWarnings("unchecked")
				List<Coupon> list = ((ObtainCouponResponse) resp).getROWS();

				if (list != null && list.size() > 0) {
					final Coupon coupon = list.get(0);
					activity.runOnUiThread(new CouponDisplayTask(this, coupon));
				}
			}
		}
	}

}
