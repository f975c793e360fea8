/*
 * Refreshes the home screen after a feature-switch change: the user-center red point, rebuilt menu
 * items, then a newly created sliding menu.
 */
package com.brarevia.higo.hiltonsh.ui.home;

class RefreshHomeTask implements Runnable {

	final HomeEventListener listener;

	RefreshHomeTask(HomeEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.updateRedPoint();
		listener.activity.buildMenuItems();
		listener.activity.initSlidingMenu();
	}

}
