/*
 * Renders VIP coupons from the list passed in, keeping a reference to it, so changes the activity
 * makes to that list appear after a notify. Each row reuses its layout through a holder tag and
 * shows the coupon title and a validity text. Its donate view carries the row position as a tag,
 * and a new listener reads that tag back on click.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;

import java.util.List;

class VipCouponAdapter extends BaseAdapter {
	
	final VipCouponDetailActivity activity;
	
	Context context;
	List<VipCoupon> coupons;
	private LayoutInflater inflater;
	
	public VipCouponAdapter(VipCouponDetailActivity activity, Context context, List coupons) {
		this.activity = activity;
		
		this.context = context;
		this.coupons = coupons;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return coupons == null ? 0 : coupons.size();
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
		VipCouponViewHolder holder;
		if (convertView == null) {
			holder = new VipCouponViewHolder();
			convertView = inflater.inflate(R.layout.vip_coupon_item, null);

			holder.background = convertView.findViewById(R.id.bg);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.expiryDate = (TextView) convertView.findViewById(R.id.expiry_date);
			holder.donate = (TextView) convertView.findViewById(R.id.donate);

			convertView.setTag(holder);
		} else {
			holder = (VipCouponViewHolder) convertView.getTag();
		}
		
		VipCoupon coupon = coupons.get(position);
		holder.title.setText(coupon.getCOUPON_INFO().TITLE);
		// A null start or end date becomes an empty string, so a coupon with only VALID_TO still
		// fills both slots of expiry_date_tail.
		holder.expiryDate.setText(context.getString(R.string.expiry_date_tail, coupon.getVALID_FROM() == null ? "" : coupon.getVALID_FROM(), coupon.getVALID_TO() == null ? "" : coupon.getVALID_TO()));
		// The position tag is reset on every bind because a recycled row's donate view would
		// otherwise keep its old position.
		holder.donate.setTag(position);
		holder.donate.setOnClickListener(new VipCouponDonateClickListener(this));

		return convertView;
	}
}
