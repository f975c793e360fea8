/*
 * Decides what a pull on VipCouponDetailActivity's coupon list does: fetch another page through
 * requestCoupons, or, once all coupons are loaded, show a no-more-data toast and end the pull.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class VipCouponRefreshListener implements OnRefreshListener<ListView> {
    final VipCouponDetailActivity activity;

    VipCouponRefreshListener(final VipCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Loaded size is compared with the activity's maxCount; e.g. 20 loaded of 20 shows the
        // toast and requests nothing.
        if (activity.coupons.size() >= activity.maxCount) {
            ToastHelper.showResToast(activity.getBaseContext(), R.string.no_more_data);
            // No request starts in this branch, so the pull is ended 500 ms later through the
            // activity.
            VipCouponDetailActivity.scheduleRefreshComplete(activity, 500L);
        } else {
            activity.requestCoupons();
        }
    }
}
