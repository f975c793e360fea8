/*
 * Supplies coupon rows to a list from the activity's coupons array, reusing inflated rows through
 * ViewHolder tags. Each row shows title, summary, formatted expiry and a remote image, then picks
 * one of three states from AVAILABLE and SURPLUS_NUM: a get button with a remaining count,
 * "brought out", or "show to use". The get button carries its Coupon as its tag and shares the
 * activity's click listener, so one handler can tell which coupon was tapped.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.util.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

class CouponAdapter extends BaseAdapter {

	final CouponActivity activity;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One placeholder image covers loading, an empty URI and failure; images are cached in memory
	 * and on disk and stretched to fill the view.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.def_list_img)
			.showImageForEmptyUri(R.drawable.def_list_img)
			.showImageOnFail(R.drawable.def_list_img)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.displayer(AppConfig.fadeInDisplayer).cacheInMemory(true)
			.cacheOnDisc(true).build();

	CouponAdapter(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null coupons array yields an empty list rather than an exception.
		return activity.coupons == null ? 0 : activity.coupons.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows are read straight from activity.coupons, so getItem is not used to fetch coupons.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only for new rows; a recycled row gets its holder back
		// from the tag set below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity.getBaseContext())
					.inflate(R.layout.coupon_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.summary = (TextView) convertView.findViewById(R.id.summary);
			holder.remainCount = (TextView) convertView
					.findViewById(R.id.remain_count);
			holder.expiryDate = (TextView) convertView
					.findViewById(R.id.expiry_date);
			holder.getButton = convertView.findViewById(R.id.get);
			holder.showToUse = convertView.findViewById(R.id.show_to_use);
			holder.broughtOut = convertView.findViewById(R.id.brought_out);
			// Enlarges the get button's touch area by 5 on each side so a small button is easier
			// to hit.
			ViewHelper.expandTouchArea(holder.getButton, 5, 5, 5, 5);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Coupon coupon = activity.coupons[position];
		holder.title.setText(coupon.getTITLE());
		holder.summary.setText(coupon.getSUMMARY());
		holder.expiryDate.setText(activity.formatExpiry(
				coupon.getEXPIRY_DATE_START(), coupon.getEXPIRY_DATE_END()));
		// IMG_URL is appended to a fixed host prefix, so it is taken as a relative path.
		String imgUrl = "http://www.app-server.example/" + coupon.getIMG_URL();
		imageLoader.displayImage(imgUrl, holder.image, displayOptions);
		// Every path below sets the visibility of all four state views, because a recycled row
		// keeps whatever the previous coupon left visible.
		if (coupon.getAVAILABLE() == 0) {// 未领取
			holder.showToUse.setVisibility(View.GONE);
			holder.remainCount.setVisibility(View.VISIBLE);
			// For example, SURPLUS_NUM 3 shows the get button and formats remain_count with 3;
			// SURPLUS_NUM 0 hides both and shows "brought out".
			if (coupon.getSURPLUS_NUM() > 0) {// 显示领取
				holder.getButton.setVisibility(View.VISIBLE);
				holder.remainCount.setVisibility(View.VISIBLE);
				holder.remainCount.setText(activity.getString(
						R.string.remain_count, coupon.getSURPLUS_NUM()));
				holder.broughtOut.setVisibility(View.GONE);
			} else {// 没有优惠劵可领取
				holder.getButton.setVisibility(View.GONE);
				holder.remainCount.setVisibility(View.GONE);
				holder.broughtOut.setVisibility(View.VISIBLE);
			}
		} else {// 已领取
			holder.getButton.setVisibility(View.GONE);
			holder.remainCount.setVisibility(View.GONE);
			holder.showToUse.setVisibility(View.VISIBLE);
			holder.broughtOut.setVisibility(View.GONE);
		}
		// Tag and listener are set on every bind because a recycled button may still hold an
		// earlier coupon.
		holder.getButton.setTag(coupon);
		holder.getButton.setOnClickListener(activity.clickListener);
		return convertView;
	}

}
