/*
 * Rebuilds VipCouponCategoryActivity's menu from its categories, writing the activity's menuItems,
 * adapter and listView fields directly.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.MenuAdapter;

/**
 * Builds the menu items from the categories and sets a fresh adapter over them; it must run on
 * the UI thread.
 */
class ShowCategoriesTask implements Runnable {
	final VipCouponCategoryActivity activity;

	ShowCategoriesTask(VipCouponCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// menuItems must be built first because the new adapter takes that list.
		activity.menuItems = activity.buildMenuItems();
		activity.adapter = new MenuAdapter(activity, activity.menuItems);
		activity.listView.setAdapter(activity.adapter);
	}
}
