package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

/**
 * Ends the pull indicator; it is meant to be posted through the activity's scheduleRefreshComplete.
 */
class PaymentOrderRefreshCompleter implements Runnable {

    final PaymentOrderListActivity activity;

    PaymentOrderRefreshCompleter(final PaymentOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullToRefreshList.onRefreshComplete();
    }
}
