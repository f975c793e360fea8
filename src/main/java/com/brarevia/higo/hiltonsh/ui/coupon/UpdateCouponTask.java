/*
 * Replaces the first coupon with the same ShareID by the obtained one, then redraws the list.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import com.brarevia.higo.hiltonsh.bean.Coupon;

class UpdateCouponTask implements Runnable {

    private final CouponActivity activity;
    private final Coupon coupon;

    UpdateCouponTask(CouponActivity activity, Coupon coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.coupons.length; i++) {
            if (coupon.getShareID().equals(activity.coupons[i].getShareID())) {
                activity.coupons[i] = coupon;
                break;
            }
        }
        // The adapter is notified even when no ShareID matched and the array is unchanged.
        activity.adapter.notifyDataSetChanged();
    }
}
