/*
 * Reacts to a dish's plus/minus control changing its count. It stores the new count on the
 * activity and hides the control at zero. The confirm and order-list buttons are shown only while
 * the total count is above zero.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;

class DishCountChangeListener implements ItemActionListener {
	final OrderActivity activity;
	
	DishCountChangeListener(OrderActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemAction(View view, int count) {
		Dish dish = (Dish) view.getTag(R.id.as);
		activity.setDishCount(dish, count);

		// At zero, the row view stored under R.id.add is used to find and hide this row's count
		// control.
		if (count == 0) {
			((View) view.getTag(R.id.add)).findViewById(R.id.as).setVisibility(View.GONE);
		}
		
		activity.okButton.setVisibility(activity.getTotalCount() > 0 ? View.VISIBLE : View.GONE);
		activity.orderListButton.setVisibility(activity.okButton.getVisibility());
	}

}
