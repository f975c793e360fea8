package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CouponRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final MyCouponsActivity activity;

	CouponRefreshListener(MyCouponsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Once the loaded count reaches totalCount, no further page is fetched. The pull
		// animation is still ended, after 500 ms.
		if (activity.coupons.size() >= activity.totalCount) {
			ToastHelper.showResToast(activity.getBaseContext(), R.string.no_more_data);
			activity.scheduleRefreshComplete(500);
		} else {
			activity.loadMyCoupons();
		}
	}
}
