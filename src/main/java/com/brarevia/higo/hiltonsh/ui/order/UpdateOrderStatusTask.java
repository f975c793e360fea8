/*
 * Marks the first order in the shown list that has the given id as abolished, then redraws the
 * list; the redraw happens even when no order matches.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.bean.Order;

class UpdateOrderStatusTask implements Runnable {
	final MyOrdersActivity activity;
	final String orderId;
	
	UpdateOrderStatusTask(MyOrdersActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		for (Order order : activity.orders) {
			if (order.getORDER_ID().equals(orderId)) {
				order.setSTATUS(Order.STATUS_ABOLISHED);
				break;
			}
		}
		
		activity.adapter.notifyDataSetChanged();
	}

}
