/*
 * Shows payment orders from the activity's orders list, which it reads live, so the count is zero
 * while that list is null. Rows reuse an inflated layout through a holder in the view tag. Each
 * row gets an alternating background, the order id, the update time, status text from the
 * activity, and a pay label only for orders awaiting payment.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.PaymentOrder;

class PaymentOrderListAdapter extends BaseAdapter {
    final PaymentOrderListActivity activity;

    PaymentOrderListAdapter(final PaymentOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.orders == null ? 0 : activity.orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PaymentOrderViewHolder holder;

        if (view == null) {
            holder = new PaymentOrderViewHolder();

            view = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.my_order_item,
                    null);

            holder.num = (TextView) view.findViewById(R.id.num);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.status = (TextView) view.findViewById(R.id.status);
            holder.operate = (TextView) view.findViewById(R.id.operate);

            view.setTag(holder);
        } else {
            holder = (PaymentOrderViewHolder) view.getTag();
        }

        PaymentOrder order = activity.orders.get(position);
        // Even positions are white and odd ones use the other colour, so row 0 is white and row 1
        // is not; it is set on every bind because a recycled view keeps its old colour.
        view.setBackgroundColor(activity.getResources().getColor(
                position % 2 == 0 ? R.color.white : R.color.my_coupons_bg));

        holder.num.setText(order.getORDER_ID());
        holder.time.setText(order.getUPDATE_TIME());
        holder.status.setText(activity.getStatusText(order.getSTATUS()));
        
        if (order.getSTATUS() == PaymentOrder.STATUS_TO_PAY) {
        	holder.operate.setText(R.string.pay);
        	holder.operate.setVisibility(View.VISIBLE);
        } else {
        	// INVISIBLE keeps the label's space so rows line up either way, and a recycled row
        	// that showed the label must be hidden again here.
        	holder.operate.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
