/*
 * Takes the full dish list for an existing order and rebuilds the activity's views from it. It
 * files each dish under every category it belongs to. If the order has a dish-id map, it rebuilds
 * the per-dish counts from that map and refreshes the order-list fragment, the dish views and any
 * created page adapters. It then shows the confirm and order-list buttons.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;

import com.brarevia.higo.hiltonsh.bean.Dish;
import com.brarevia.higo.hiltonsh.bean.DishCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoadDishesTask implements Runnable {
	final OrderActivity activity;
	final List dishes;
	
	LoadDishesTask(OrderActivity activity, List dishes) {
		this.activity = activity;
		this.dishes = dishes;
	}

	@Override
	public void run() {
		// A null list leaves all activity state as it was.
		if (dishes != null) {
			activity.dishes = dishes;
			
			for (Dish dish : activity.dishes) {
				List<DishCategory> categories = dish.getCATEGORIES();
				if (categories == null) {
					continue;
				}
				
				for (DishCategory category : categories) {
					// Appends to any list already stored for the category; null placeholders from
					// SetCategoriesTask become new lists.
					List<Dish> subList = activity.dishesByCategory.get(category);
					if (subList == null) {
						subList = new ArrayList<Dish>();
					}
					subList.add(dish);

					activity.dishesByCategory.put(category, subList);
				}
			}
			
			// Requires a non-null activity.order.
			Map<String, Integer> dishIdMap = activity.order.getDishIdMap();
			if (dishIdMap != null) {
				activity.dishCounts = new HashMap<Dish, Integer>();
				
				for (Dish dish : activity.dishes) {
					// Only dishes whose id is in the order get a count, which is the mapped value;
					// dishCounts is replaced, not merged.
					if (dishIdMap.containsKey(dish.getDISH_ID())) {
						activity.dishCounts.put(dish, dishIdMap.get(dish.getDISH_ID()));
					}
				}
				
				OrderListFragment fragment = (OrderListFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment");
				if (fragment != null) {
					fragment.refresh();
				}
				
				activity.refreshDishViews();
				// Before the pager makes its pages there are no adapters; pages not yet created leave
				// null slots, which are skipped.
				for (int i = 0 ;activity.pageAdapters != null && i < activity.pageAdapters.size(); ++i) {
					if (activity.pageAdapters.get(i) != null) {
						activity.pageAdapters.get(i).notifyDataSetChanged();
					}
				}
				
				activity.okButton.setVisibility(View.VISIBLE);
				activity.orderListButton.setVisibility(View.VISIBLE);
			}
		}
		
	}

}
