/*
 * Appends one fetched page to VipCouponDetailActivity's shared coupons list and refreshes its
 * adapter in one step.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;

import java.util.List;

/**
 * Appends a page to the coupons list and notifies the adapter; it must run on the UI thread.
 */
class VipCouponListUpdater implements Runnable {
    final VipCouponDetailActivity activity;
    final List<VipCoupon> items;

    VipCouponListUpdater(final VipCouponDetailActivity activity, List<VipCoupon> data) {
        this.activity = activity;
        this.items = data;
    }

    @Override
    public void run() {
        // The notify follows addAll so the adapter redraws with the new size.
        activity.coupons.addAll(items);
        activity.couponAdapter.notifyDataSetChanged();
    }
}
