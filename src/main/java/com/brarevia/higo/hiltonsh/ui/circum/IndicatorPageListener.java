/*
 * Keeps the carousel's dots in step with the pager by focusing the dot at the selected page modulo
 * the ad count.
 */
package com.brarevia.higo.hiltonsh.ui.circum;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.brarevia.higo.hiltonsh.R;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {

	final HotelCircumActivity activity;

	IndicatorPageListener(HotelCircumActivity activity) {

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

		// Each pass clears dot i and then refocuses the selected dot, so after the loop only that
		// dot is focused; for example, page 3001 with 3 ads focuses dot 1.
		for (int i = 0; i < activity.indicatorLayout.getChildCount(); i++) {

			((ImageView) activity.indicatorLayout.getChildAt(i))
					.setImageResource(R.drawable.bg_home_indicator_unfocus);
			((ImageView) activity.indicatorLayout.getChildAt(position
					% activity.ads.length))
					.setImageResource(R.drawable.bg_home_indicator_focus);
		}
	}

}
