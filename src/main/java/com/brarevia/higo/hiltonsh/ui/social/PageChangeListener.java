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
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {

		// Indicators are reset to unfocused, then the page maps onto an ad by position % ads.length.
		// For example, page 3001 with 3 ads focuses indicator 1. ads must be set before any page
		// is selected.
		for (int i = 0; i < activity.indicatorLayout.getChildCount(); i++) {
			((ImageView) activity.indicatorLayout.getChildAt(i))
					.setImageResource(R.drawable.bg_home_indicator_unfocus);
			((ImageView) activity.indicatorLayout.getChildAt(position
					% activity.ads.length))
					.setImageResource(R.drawable.bg_home_indicator_focus);
		}
	}
}
