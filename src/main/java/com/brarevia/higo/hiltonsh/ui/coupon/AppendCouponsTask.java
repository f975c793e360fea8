/*
 * Runs on the UI thread to merge a batch of coupons into the activity's array and refresh the
 * list.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import com.brarevia.higo.hiltonsh.bean.Coupon;

class AppendCouponsTask implements Runnable {

    private final CouponActivity activity;
    private final Coupon[] newCoupons;

    AppendCouponsTask(CouponActivity activity, Coupon[] newCoupons) {
        this.activity = activity;
        this.newCoupons = newCoupons;
    }

    @Override
    public void run() {
        if (activity.coupons == null) {
            activity.coupons = new Coupon[0];
        }
        // For example, 3 existing and 2 new coupons fill a 5-slot array with the old ones first.
        // uniqueCoupons then drops repeated ShareIDs, and the later copy wins.
        Coupon[] data = new Coupon[activity.coupons.length + newCoupons.length];
        System.arraycopy(activity.coupons, 0, data, 0,
                activity.coupons.length);
        System.arraycopy(newCoupons, 0, data, activity.coupons.length,
                newCoupons.length);
        activity.coupons = activity.uniqueCoupons(data);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
