/*
 * Shows the dishes held in OrderListFragment.dishes, one row each with a name, price, counter and
 * delete button. Counts are read from OrderActivity.dishCounts at display time: the fragment's
 * list fixes which dishes appear and in what order, while the activity's map supplies the
 * quantities. Counter changes go to the fragment's itemActionListener and deletes to its
 * deleteClickListener; both find the dish through the R.id.as tag set here.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;

class OrderListAdapter extends BaseAdapter {

    final OrderListFragment fragment;
    LayoutInflater inflater;

    OrderListAdapter(OrderListFragment fragment, Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fragment.dishes == null ? 0 : fragment.dishes.size();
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
    public View getView(int pos, View convertView, ViewGroup parent) {
        View view = convertView;
        OrderItemViewHolder vh;
        if (view == null) {
            view = inflater.inflate(R.layout.order_list_item, null);
            vh = new OrderItemViewHolder();
            vh.name = (TextView) view.findViewById(R.id.name);
            vh.price = (TextView) view.findViewById(R.id.price);
            vh.counter = (AddSubstractView) view.findViewById(R.id.as);
            vh.deleteButton = view.findViewById(R.id.del);
            view.setTag(vh);
        } else {
            vh = (OrderItemViewHolder) view.getTag();
        }

        Dish dish = fragment.dishes.get(pos);
        // Tags are rewritten on every call because a recycled row may have shown another dish.
        vh.counter.setTag(R.id.as, dish);
        vh.deleteButton.setTag(R.id.as, dish);
        vh.name.setText(dish.getDISH_NAME());
        // A dish without DETAIL shows an empty price.
        vh.price.setText(dish.getDETAIL() == null ? "" : "" + dish.getDETAIL().PRICE);
        vh.counter.setCount(fragment.orderActivity.dishCounts.get(dish));
        vh.counter.setListener(fragment.itemActionListener);
        vh.deleteButton.setOnClickListener(fragment.deleteClickListener);

        return view;
    }
}
