/*
 * Regroups the activity's coupons by type and only then notifies the adapter, which reads those
 * groups when counting and binding rows.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

class CouponRefreshTask implements Runnable {
	
	final MyCouponsActivity activity;

	CouponRefreshTask(MyCouponsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// group by type
		activity.groupCouponsByType();

		// notify data changed
		activity.couponAdapter.notifyDataSetChanged();
	}

}
