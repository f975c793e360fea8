/*
 * Feeds the coupon list of MyCouponsActivity, showing only the group in couponsByType picked by
 * the activity's currentTab. Each row keeps a CouponViewHolder as its tag and is filled from the
 * coupon's title, dates and status text. The sequence label clicks back into the activity, and the
 * donate button gets a DonateClickListener that finds the coupon again by the row position.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.util.ViewHelper;

// adapter for coupons
class CouponAdapter extends BaseAdapter {

	final MyCouponsActivity activity;

	CouponAdapter(MyCouponsActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public int getCount() {
		// Returns zero when the grouping or the current tab's group is null; for example, a
		// current group of three coupons gives three rows.
		return (activity.couponsByType != null && activity.couponsByType
				.get(activity.currentTab) != null) ? activity.couponsByType
						.get(activity.currentTab).size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CouponViewHolder holder;

		if (convertView == null) {
			holder = new CouponViewHolder();
			// A row is inflated only when no recycled view is offered; otherwise its holder is
			// read back from the tag.
			convertView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.my_coupon_item , null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.seqNum = (TextView) convertView.findViewById(R.id.seq_num);
			holder.expiryDate = (TextView) convertView
					.findViewById(R.id.expiry_date);
			holder.seqNumText = convertView.findViewById(R.id.seq_num_txt);
			holder.donate = (TextView) convertView.findViewById(R.id.donate);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		
		// expand touch area of the text view
		ViewHelper.expandTouchArea(holder.seqNum, 20, 20, 20, 20);

		Coupon coupon = activity.couponsByType.get(activity.currentTab).get(
				position);
		holder.title.setText(coupon.getTITLE());
		holder.expiryDate.setText(activity.getString(R.string.expiry_date_tail,
				coupon.getEXPIRY_DATE_START(), coupon.getEXPIRY_DATE_END()));
		String text = activity.getCouponStatusText(coupon);
		holder.seqNum.setText(text);

		// if coupon is valid by date
		if (activity.isValidByDate(coupon)) {
			holder.seqNum.setVisibility(View.VISIBLE);
			holder.seqNum.setTag(coupon);
			holder.seqNum.setOnClickListener(activity);
			holder.seqNumText.setVisibility(View.INVISIBLE);
		}
		// otherwise hide the seq num label when the seq num is blank or zero
		else if (activity.isBlankOrZero(coupon.getSEQ_NUM())) {
			holder.seqNumText.setVisibility(View.INVISIBLE);
		} else {
			holder.seqNumText.setVisibility(View.VISIBLE);
		}

		// donate button
		holder.donate.setTag(Integer.valueOf(position));
		holder.donate.setOnClickListener(new DonateClickListener(this));

		return convertView;
	}

}
