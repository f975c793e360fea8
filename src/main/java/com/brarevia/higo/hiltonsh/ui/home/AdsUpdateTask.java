/*
 * Installs a new set of ads on the home screen: it stores the array in the activity, rebuilds one
 * indicator dot per ad, and sets a fresh pager adapter. showAds posts it with runOnUiThread.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.ui.home.adapter.AdViewPagerAdapter;

class AdsUpdateTask implements Runnable {

	final HomeActivity activity;
	final Ad[] ads;

	AdsUpdateTask(HomeActivity activity, Ad[] ads) {
		this.activity = activity;
		this.ads = ads;
	}

	@Override
	public void run() {
		activity.ads = ads;
		activity.initIndicators();
		activity.adViewPagerAdapter = new AdViewPagerAdapter(activity.ads,
				R.drawable.def_home_ad, activity);
		activity.viewPager.setAdapter(activity.adViewPagerAdapter);
		if (activity.ads.length > 1) {
			// The pager starts at ads.length * 1000 so that index % ads.length lands on the first
			// ad; for example, 3 ads start at 3000, and 3000 % 3 = 0 matches the dot
			// initIndicators focused.
			activity.viewPager.setCurrentItem(activity.ads.length * 1000, false);
		}
	}

}
