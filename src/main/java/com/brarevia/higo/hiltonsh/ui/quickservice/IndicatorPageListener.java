/*
 * Keeps the dots under the ad carousel in step with the pager. It reads the activity's
 * indicatorLayout and ads fields directly, handles only page selection, and leaves both scroll
 * callbacks empty.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.R;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	final QuickServiceActivity activity;

	IndicatorPageListener(QuickServiceActivity activity) {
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
		// Each dot is reset to unfocused, then the dot at position % ads.length is focused; with 3
		// ads, page 3001 maps to dot 1.
		for (int i = 0; i < activity.indicatorLayout.getChildCount(); i++) {
			((ImageView) activity.indicatorLayout.getChildAt(i))
					.setImageResource(R.drawable.bg_home_indicator_unfocus);
			((ImageView) activity.indicatorLayout.getChildAt(position
					% activity.ads.length))
					.setImageResource(R.drawable.bg_home_indicator_focus);
		}
	}
}
