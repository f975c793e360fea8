package com.brarevia.higo.hiltonsh.ui.social;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final SocialStatusActivity activity;

	PageChangeListener(SocialStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {

		// Indicators are reset to unfocused, then the page maps onto an ad by arg0 % ads.length.
		// For example, page 3001 with 3 ads focuses indicator 1. ads must be set before any page
		// is selected.
		for (int i = 0; i < activity.indicatorLayout.getChildCount(); i++) {
			((ImageView) activity.indicatorLayout.getChildAt(i))
					.setImageResource(R.drawable.bg_home_indicator_unfocus);
			((ImageView) activity.indicatorLayout.getChildAt(arg0
					% activity.ads.length))
					.setImageResource(R.drawable.bg_home_indicator_focus);
		}
	}
}
