package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.bean.Order;

import java.util.ArrayList;

/**
 * Rebuilds orders from allOrders, keeping the current merchant ID's orders. Does nothing until
 * allOrders is loaded. Needs a non-null currentBranch.
 */
class FilterOrdersTask implements Runnable {
	final MyOrdersActivity activity;
	
	FilterOrdersTask(MyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.allOrders != null) {
			activity.orders = new ArrayList<Order> ();
			for (Order order : activity.allOrders) {
				if (activity.currentBranch.equals(order.getMERCHANT_ID())) {
					activity.orders.add(order);
				}
			}

			activity.adapter.notifyDataSetChanged();
		}
	}

}
