/*
 * Runnable that appends a page of orders to the activity's list and then notifies the adapter, so
 * the data change and the redraw happen together on the thread that runs it.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import java.util.List;

class PaymentOrderListUpdater implements Runnable {
    final PaymentOrderListActivity activity;
    final List items;
    
    PaymentOrderListUpdater(final PaymentOrderListActivity activity, List data) {
        this.activity = activity;
        this.items = data;
    }

    @Override
    public void run() {
        activity.orders.addAll(items);
        activity.adapter.notifyDataSetChanged();
    }
}
