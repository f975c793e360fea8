/*
 * Ends the list's pull-to-refresh state; finishRefreshDelayed posts it through the activity's
 * handler.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

class RefreshCompleteTask implements Runnable {

    private final CouponActivity activity;

    RefreshCompleteTask(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
