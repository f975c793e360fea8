/*
 * Turns a delete-button click into a count change of 0, so deletion runs through the same
 * onItemAction path as a counter change.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;

class OrderListClickListener implements View.OnClickListener {

    final OrderListFragment fragment;

    OrderListClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.itemActionListener.onItemAction(v, 0);
    }
}
