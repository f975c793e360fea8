/*
 * Opens DonateCouponActivity for the coupon behind a donate button. The coupon is found by the row
 * position that CouponAdapter stored as the button's tag, looked up within the currently selected
 * tab group.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.DonateCouponActivity;

class DonateClickListener implements View.OnClickListener {

	final CouponAdapter adapter;

	DonateClickListener(CouponAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// jump to donate page
		adapter.activity.selectedPosition = (Integer) v.getTag();
		Coupon coupon = adapter.activity.couponsByType.get(
				adapter.activity.currentTab).get(
				adapter.activity.selectedPosition);
		Intent donateIntent = new Intent(adapter.activity,
				DonateCouponActivity.class);
		donateIntent.putExtra("title", coupon.getTITLE());
		donateIntent.putExtra("id",
				coupon.getSEQ_NUM());
		adapter.activity.startActivityForResult(donateIntent,
				0);
	}

}
