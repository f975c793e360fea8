/*
 * Runs on the UI thread through runOnUiThread. It stores the ad array in SocialStatusActivity,
 * rebuilds its indicators and installs a new pager adapter. With several ads it jumps to page
 * length × 1000, for example page 3000 for 3 ads, which maps to indicator 0.
 */
package com.brarevia.higo.hiltonsh.ui.social;

import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.ui.home.adapter.AdViewPagerAdapter;

class AdsUpdateRunnable implements Runnable {

	final SocialStatusActivity activity;
	final Ad[] ads;

	AdsUpdateRunnable(SocialStatusActivity activity, Ad[] ads) {
		this.activity = activity;
		this.ads = ads;
	}

	@Override
	public void run() {
		activity.ads = ads;

		activity.buildIndicators();
		activity.adPagerAdapter = new AdViewPagerAdapter(activity.ads, activity);
		activity.viewPager.setAdapter(activity.adPagerAdapter);
		if (activity.ads.length > 1) {
			activity.viewPager.setCurrentItem(activity.ads.length * 1000,false);
		}
	}

}
