package com.brarevia.higo.hiltonsh.ui.order;

import java.util.List;

/**
 * Files dishes under the category the request was sent for, even if the user has moved on to
 * another one since, then redraws.
 */
class UpdateDishesTask implements Runnable {
	final DishResponseCallback callback;
	final List dishes;
	
	UpdateDishesTask(DishResponseCallback callback, List dishes) {
		this.callback = callback;
		this.dishes = dishes;
	}

	@Override
	public void run() {
		callback.activity.dishesByCategory.put(callback.category, dishes);

		callback.activity.refreshDishViews();
	}
	
}
