/*
 * Wraps a single onRefreshComplete call on the activity's pullRefreshListView as a Runnable, so it
 * can be posted or scheduled instead of run in place.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

/**
 * Ends the pull indicator on the coupons list.
 */
class VipCouponRefreshCompleter implements Runnable {
    final VipCouponDetailActivity activity;

    VipCouponRefreshCompleter(final VipCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullRefreshListView.onRefreshComplete();
    }
}
