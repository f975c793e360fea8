/*
 * Gives the view pager a new category adapter and jumps, without animation, to the current
 * category's page.
 */
package com.brarevia.higo.hiltonsh.ui.order;

class SetPagerAdapterTask implements Runnable {
	final OrderActivity activity;
	
	SetPagerAdapterTask(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.viewPager.setAdapter(new CategoryPagerAdapter(activity, activity.getBaseContext()));
		// indexOf returns -1 when currentCategory is not in the list.
		activity.viewPager.setCurrentItem(activity.categories.indexOf(activity.currentCategory), false);
	}
	
}
