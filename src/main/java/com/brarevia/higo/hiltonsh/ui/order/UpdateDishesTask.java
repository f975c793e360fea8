package com.brarevia.higo.hiltonsh.ui.order;

import java.util.List;

/**
 * Files dishes under the category that is current when this runs, not when the request was sent,
 * then redraws.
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
		callback.activity.dishesByCategory.put(callback.activity.currentCategory, dishes);

		callback.activity.refreshDishViews();
	}
	
}
