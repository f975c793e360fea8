/*
 * Installs the category list on the activity and binds a new category adapter. If there is a
 * category, it selects the first one. It then registers every category in the dish map with a null
 * list.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.bean.DishCategory;
import com.brarevia.higo.hiltonsh.ui.order.adapter.DishCategoryAdapter;

import java.util.Collections;
import java.util.List;

class SetCategoriesTask implements Runnable {
	final OrderActivity activity;
	final List categories;
	
	SetCategoriesTask(OrderActivity activity, List categories) {
		this.activity = activity;
		this.categories = categories;
	}

	@Override
	public void run() {
		// A reply without ROWS gives a null list, which shows as no categories.
		activity.categories = categories == null ? Collections.<DishCategory>emptyList() : categories;
		activity.categoryAdapter = new DishCategoryAdapter(activity, activity.categories);
		activity.categoryList.bindAdapter(activity.categoryAdapter);
		// Selecting index 0 and calling the page listener directly makes the first category
		// current without a page swipe.
		if (activity.categories != null && activity.categories.size() > 0) {
			activity.categoryList.setSelection(0);
			activity.pageChangeListener.onPageSelected(0);
		}
		
		activity.refreshDishViews();
		
		for (DishCategory category : activity.categories) {
			// This runs after refreshDishViews and replaces any list already stored for these
			// categories with null.
			activity.dishesByCategory.put(category, null);
		}
	}

}
