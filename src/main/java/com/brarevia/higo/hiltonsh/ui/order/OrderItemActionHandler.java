/*
 * Applies a count change from the order list. The dish is read from the view's R.id.as tag and
 * dropped from the fragment's list when the count is 0, and the new count is stored through
 * setDishCount. The total and the current category page are then refreshed so both screens agree.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;

class OrderItemActionHandler implements ItemActionListener {

    final OrderListFragment fragment;

    OrderItemActionHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View item, int count) {
        Dish dish = (Dish) item.getTag(R.id.as);
        if (count == 0) {
            fragment.dishes.remove(dish);
            fragment.dishAdapter.notifyDataSetChanged();
        }
        fragment.orderActivity.setDishCount(dish, count);
        fragment.updateTotal();
        fragment.orderActivity.refreshCurrentCategory();
    }
}
