/*
 * Pull-up handler for the order list. Once the loaded orders reach totalCount it shows a
 * no-more-data toast and ends the indicator after 500 ms; otherwise it asks the activity for the
 * next page.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class PaymentOrderListRefreshListener implements OnRefreshListener<ListView> {

    final PaymentOrderListActivity activity;

    PaymentOrderListRefreshListener(final PaymentOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // With totalCount 30, 29 loaded orders still call loadOrders, but 30 do not.
        if (activity.orders.size() >= activity.totalCount) {
            ToastHelper.showResToast(activity.getBaseContext(), R.string.no_more_data);
            PaymentOrderListActivity.scheduleRefreshComplete(activity, 500L);
        } else {
            activity.loadOrders();
        }
    }
}
