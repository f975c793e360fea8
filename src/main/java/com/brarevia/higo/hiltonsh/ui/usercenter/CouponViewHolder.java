/*
 * Caches the views of one coupon row so CouponAdapter can rebind recycled rows.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.view.View;
import android.widget.TextView;

// view holder
class CouponViewHolder {
	TextView title;
	TextView seqNum;
	TextView expiryDate;
	View seqNumText;
	TextView donate;
}
