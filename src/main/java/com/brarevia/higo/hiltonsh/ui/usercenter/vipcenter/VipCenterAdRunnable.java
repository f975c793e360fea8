/*
 * Builds the ad pager: it sets up the indicators first, then creates a pager adapter over the
 * activity's ads with a default drawable and attaches it.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.home.adapter.AdViewPagerAdapter;

class VipCenterAdRunnable implements Runnable {
	final VipCenterActivity activity;
	
	VipCenterAdRunnable(VipCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
        activity.initIndicators();

        activity.adPagerAdapter = new AdViewPagerAdapter(activity.ads, R.drawable.def_home_ad, activity);
        activity.adViewPager.setAdapter(activity.adPagerAdapter);

        // Only with more than one ad does the pager jump to a page that is a multiple of the ad
        // count, e.g. 4 ads start at page 4000; a single ad stays on page 0.
        if (activity.ads.length > 1) {
            activity.adViewPager.setCurrentItem(activity.ads.length * 1000, false);
        }
    }
}
