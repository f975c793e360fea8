package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.widget.RadioGroup;

import com.brarevia.higo.hiltonsh.R;

// listener for radio group
class CouponFilterListener implements RadioGroup.OnCheckedChangeListener {
	
	final MyCouponsActivity activity;

	CouponFilterListener(MyCouponsActivity ctx) {
		this.activity = ctx;
	}

	/**
	 * Tab values index couponsByType (0 unused, 1 used, 2 all). Any other id leaves currentTab
	 * unchanged but still refreshes.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// update current tab index (0: unused, 1: used, 2: all)
		switch(checkedId) {
		case R.id.unused:
			activity.currentTab = 0;
			break;
		case R.id.used:
			activity.currentTab = 1;
			break;
		case R.id.all:
			activity.currentTab = 2;
			break;
		}
		// refresh coupon list
		activity.couponAdapter.notifyDataSetChanged();
	}

}
