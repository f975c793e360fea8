/*
 * Runnable that rebuilds the VIP center menu items through the activity held by its owning
 * listener.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

class VipCenterRefreshRunnable implements Runnable {
	final VipCenterUpdateListener owner;
	
	VipCenterRefreshRunnable(VipCenterUpdateListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
         owner.activity.initMenuItems();
	}
}
