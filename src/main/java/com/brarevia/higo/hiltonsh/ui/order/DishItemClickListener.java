/*
 * Tapping a dish row whose count control is hidden reveals the control, bumps its display and
 * records a count of one. Rows already showing the control ignore the tap, so later changes go
 * through the control.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;
import android.widget.AdapterView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;

class DishItemClickListener implements AdapterView.OnItemClickListener {
	final OrderActivity activity;
	
	DishItemClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view.findViewById(R.id.as).getVisibility() == View.GONE) {
			AddSubstractView dishCountsView = (AddSubstractView) view.findViewById(R.id.as);
			dishCountsView.setVisibility(View.VISIBLE);
			dishCountsView.increase();
			
			// The dish is read from the row's R.id.as tag, which the adapter sets on each bind.
			activity.setDishCount((Dish) view.getTag(R.id.as), 1);
		}
	}

}
