/*
 * Runs on the UI thread for ObtainCouponCallback, merging a newly obtained coupon into the
 * activity's coupon list before the refresh so the refreshed list already includes it.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.bean.Coupon;

class CouponDisplayTask implements Runnable {

	final ObtainCouponCallback callback;
	final Coupon coupon;

	CouponDisplayTask(ObtainCouponCallback callback, Coupon coupon) {
		this.callback = callback;
		this.coupon = coupon;
	}

	@Override
	public void run() {
		// add/replace coupon in data source directly
		callback.activity.replaceCoupon(callback.activity.coupons, coupon);
		// refresh coupon list
		callback.activity.refreshCouponList();
	}
	
}
