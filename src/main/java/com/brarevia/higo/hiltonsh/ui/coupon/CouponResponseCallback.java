/*
 * Handles the response to the lookup of locally cached coupons by ShareID. Errors become toasts,
 * and returned rows are counted, merged into the list and used to prune the cache.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.CouponResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class CouponResponseCallback implements ResultCallback {

    private final CouponActivity activity;

    CouponResponseCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, Response response) {
        activity.dismissProgressDialog();
        // RESULT_FAILED shows a connection message; every other failure code shows a data error.
        if (errorCode != NetConfig.RESULT_SUCCESS) {
            int resId;
            if (errorCode == NetConfig.RESULT_FAILED) {
                resId = R.string.connect_failed;
            } else {
                resId = R.string.data_error;
            }
            ToastHelper.showResToast(activity.getApplicationContext(), resId);
        } else {
            CouponResponse couponResponse = (CouponResponse) response;
            if (couponResponse != null && couponResponse.getROWS() != null
                    && couponResponse.getROWS().length != 0) {
                // Unlike the list response, this adds to loaded and leaves page alone, and it does
                // not end the refresh animation.
                activity.loaded += couponResponse.getROWS().length;
                activity.appendCoupons(couponResponse.getROWS());
                activity.pruneCache(couponResponse.getROWS());
            }
        }

    }
}
