/*
 * Handles a click to obtain the coupon stored in the clicked view's tag. It checks the network and
 * the login, then sends an ObtainCouponRequest whose result goes to the activity's obtainCallback.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.request.ObtainCouponRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class ObtainCouponClickListener implements View.OnClickListener {

    private final CouponActivity activity;

    ObtainCouponClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Coupon coupon = (Coupon) v.getTag();
        // Only coupons whose AVAILABLE is 0 are requested; a missing tag or any other value makes
        // the click do nothing.
        if (coupon != null && coupon.getAVAILABLE() == 0) {
            if (!NetworkUtils.isNetworkAvailable(activity.getBaseContext())) {
                ToastHelper.showResToast(activity.getBaseContext(),
                        R.string.network_unavailable);
            } else if (UserSession.isLoggedIn(activity.getBaseContext())) {
                // setProgressVisible(false) is called before the request is sent;
                // ObtainCouponCallback calls dismissProgressDialog on every result.
                activity.setProgressVisible(false);
                ObtainCouponRequest couponRequest = new ObtainCouponRequest();
                couponRequest.setCOUPON_ID(coupon.getShareID());
                couponRequest.setUSER_ID(UserSession
                        .getUser(activity.getBaseContext()).getUSER_ID());
                new HttpRequest(couponRequest, activity.obtainCallback,
                        activity.getBaseContext());
            } else {
                // Logged-out users get the registration guide instead of a request.
                activity.showGuide();
            }
        }
    }
}
