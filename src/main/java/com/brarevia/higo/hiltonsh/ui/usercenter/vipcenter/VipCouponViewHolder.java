/*
 * Caches the background and three labels of one VIP coupon row so a recycled row skips
 * findViewById.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.view.View;
import android.widget.TextView;

/**
 * Row views of vip_coupon_item, kept in the row tag.
 */
class VipCouponViewHolder {
	View background;
	TextView title;
	TextView expiryDate;
	TextView donate;
}
