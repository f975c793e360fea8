/*
 * Reads the row position from the clicked view's tag and stores it as the activity's
 * selectedPosition. It then starts the donation screen for a result with that coupon's title and
 * id as extras, so onActivityResult can tell which coupon to remove.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Intent;
import android.view.View;

import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;

class VipCouponDonateClickListener implements View.OnClickListener {
	final VipCouponAdapter adapter;
	
	VipCouponDonateClickListener(VipCouponAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
       adapter.activity.selectedPosition = (Integer) v.getTag();
       VipCoupon coupon = adapter.coupons.get(adapter.activity.selectedPosition);
       Intent intent = new Intent(adapter.context, DonateCouponActivity.class);
       intent.putExtra("title", coupon.getCOUPON_INFO().TITLE);
       intent.putExtra("id", coupon.getCOUPON_ID());
       
       adapter.activity.startActivityForResult(intent, 0);
	}
}
