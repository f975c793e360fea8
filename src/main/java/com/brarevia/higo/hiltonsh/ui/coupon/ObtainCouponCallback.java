/*
 * Handles the result of obtaining a coupon. A server-side refusal shows the server's message,
 * success replaces the coupon in the list and shows a confirmation, and transport errors become
 * toasts.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.response.ObtainCouponResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.List;

class ObtainCouponCallback implements ResultCallback {
    
    private final CouponActivity activity;

    ObtainCouponCallback(CouponActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, Response response) {
        activity.dismissProgressDialog();
        // A successful transport with a null response falls to the else branch and, since the code
        // is not RESULT_FAILED, shows the data error.
        if (errorCode == NetConfig.RESULT_SUCCESS && response != null) {
            if (response.getRESULT_CODE() != Response.RESULT_SUCCESS) {
                activity.showMessage(response.getMSG());
            } else {
                List<Coupon> coupons = ((ObtainCouponResponse) response)
                        .getROWS();
                // Only the first returned coupon is applied, and the success message is shown even
                // when no rows come back.
                if (coupons != null && coupons.size() > 0) {
                    activity.updateCoupon(coupons.get(0));
                }
                activity.showMessageRes(R.string.get_coupon_success);
            }

        } else {
            int resId;
            if (errorCode == NetConfig.RESULT_FAILED) {
                resId = R.string.connect_failed;
            } else {
                resId = R.string.data_error;
            }
            ToastHelper.showResToast(activity.getApplicationContext(), resId);
        }
    }
}
