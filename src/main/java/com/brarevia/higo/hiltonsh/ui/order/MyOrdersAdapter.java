/*
 * Binds each order from MyOrdersActivity.orders into a recycled my_order_item row whose four text
 * views come from an OrderViewHolder tag. The status text and the operate label both come from the
 * activity, and the operate view carries the Order as its tag for the activity's shared
 * clickListener.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Order;

/**
 * Adapter over activity.orders, read live on every call.
 */
class MyOrdersAdapter extends BaseAdapter {
	final MyOrdersActivity activity;
	
	MyOrdersAdapter(MyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null order list counts as empty.
		return activity.orders == null ? 0 : activity.orders.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0 for every position, so callers read
		// activity.orders directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		if (convertView == null) {
			holder = new OrderViewHolder();
			// Inflated with a null parent, so layout params on the row's XML root are not applied.
			convertView = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.my_order_item, null);
			holder.numView = (TextView) convertView.findViewById(R.id.num);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.operateView = (TextView) convertView.findViewById(R.id.operate);
			
			// The holder rides on the row as its tag, so a recycled convertView skips the
			// findViewById calls.
			convertView.setTag(holder);
		}
		else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		
		Order order = activity.orders.get(position);
		
		// Backgrounds alternate by position: rows 0 and 2 are white, rows 1 and 3 use
		// my_coupons_bg. They are set on every bind because a recycled view keeps its old color.
		convertView.setBackgroundColor(activity.getResources().getColor(position % 2 == 0 ? R.color.white : R.color.my_coupons_bg));
		
		holder.numView.setText(order.getORDER_ID());
		holder.timeView.setText(order.getUpdateTime());
		// The status and operate labels both come from the order's status code.
		holder.statusView.setText(activity.getOrderStatusLabel(order.getSTATUS()));
		holder.operateView.setText(activity.getAbolishLabel(order.getSTATUS()));
		// Order tag and listener are reset on every bind so OrderClickListener reads this row's
		// order, not one from before recycling.
		holder.operateView.setTag(order);
		holder.operateView.setOnClickListener(activity.clickListener);
		
		return convertView;
	}

}
