/*
 * Caches one coupon row's child views so CouponAdapter skips findViewById when a row is recycled.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView title;
	TextView summary;
	TextView remainCount;
	TextView expiryDate;
	ImageView image;
	View getButton;
	View showToUse;
	View broughtOut;
}
