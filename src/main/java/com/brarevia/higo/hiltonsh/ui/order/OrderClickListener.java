/*
 * Opens the cancel-order dialog when an order row is clicked, but only for unconfirmed orders; any
 * other status ignores the click.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;

import com.brarevia.higo.hiltonsh.bean.Order;

class OrderClickListener implements View.OnClickListener {
	final MyOrdersActivity activity;
	
	OrderClickListener(MyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Order order = (Order) v.getTag();
		if (order.getSTATUS() == Order.STATUS_UNCONFIRMED) {
			activity.showCancelOrderDialog(order);
		}
	}

}
