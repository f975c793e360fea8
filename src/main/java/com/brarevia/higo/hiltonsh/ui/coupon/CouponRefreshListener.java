/*
 * Handles a pull-up on the coupon list by either loading more coupons or reporting that nothing is
 * left.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class CouponRefreshListener implements OnRefreshListener<ListView> {

    private final CouponActivity activity;

    CouponRefreshListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The end is reached when coupons.length - loaded is at least total. While total holds its
        // starting Integer.MAX_VALUE, the test fails and loadCoupons runs.
        if(activity.coupons != null && activity.coupons.length - activity.loaded >= activity.total){
            ToastHelper.showResToast(activity.getBaseContext(), R.string.no_more_data);
            activity.finishRefreshDelayed(500);
        } else {
            activity.loadCoupons();
        }
    }
}
