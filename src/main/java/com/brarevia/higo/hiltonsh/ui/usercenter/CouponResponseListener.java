/*
 * Callback for one page of the user's coupons. It always dismisses the progress dialog and ends
 * the pull-to-refresh animation. On a non-empty page it appends the rows to activity.coupons and
 * calls refreshCouponList; on failure or an empty page it only shows a toast.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.CouponResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.Arrays;

class CouponResponseListener implements ResultCallback {
	
	final MyCouponsActivity activity;

	CouponResponseListener(MyCouponsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int resultType, Response response) {
		activity.dismissProgressDialog();
		// 不管成功与否，都要停止pull to refresh的动画
		activity.scheduleRefreshComplete(0);
		// A resultType of 1 shows connect_failed; any other non-zero value shows data_error. The
		// coupon list and pageIndex are left unchanged.
		if (resultType != 0) {
			int resTip = resultType == 1 ? R.string.connect_failed
					: R.string.data_error;
			ToastHelper.showResToast(activity.getApplicationContext(), resTip);
		} else {
			CouponResponse couponResponse = (CouponResponse) response;
			if (couponResponse != null
					&& couponResponse.getROWS() != null
					&& couponResponse.getROWS().length != 0) {
				// pageIndex advances only after a non-empty page. New rows are appended to the
				// existing list instead of replacing it.
				activity.pageIndex++;
				FeatureSwitch.setEnabled(activity.getBaseContext(), 
						FeatureSwitch.FEATURE_PAYMENT, false, false);
				
				activity.coupons.addAll(Arrays.asList(couponResponse.getROWS()));
				activity.refreshCouponList();
			} else {
				// An empty or missing page also lands here, so pageIndex stays put and the same
				// page is asked for on the next pull.
				ToastHelper.showTextToast(activity.getApplicationContext(),
						activity.getString(R.string.no_data));
			}
		}
	}
}
