/*
 * Runnable that sets the ad pager's background to the default VIP center ad drawable and changes
 * nothing else.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.R;

class VipCenterBackgroundRunnable implements Runnable {
	final VipCenterActivity activity;
	
	VipCenterBackgroundRunnable(VipCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adViewPager.setBackgroundResource(R.drawable.vip_center_ad_bg_def);
	}
}
