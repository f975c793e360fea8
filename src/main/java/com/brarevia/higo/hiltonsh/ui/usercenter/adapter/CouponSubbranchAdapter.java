/*
 * Lists every subbranch SubbranchManager holds, each with the number of the given coupons that
 * belong to it. The constructor resolves each coupon's merchant id to a subbranch and tallies the
 * results in a map once. getView then pairs each row's subbranch with its tally, shows 0 when the
 * map has no entry, and reuses recycled rows through a CouponSubbranchViewHolder kept in the view
 * tag.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.Subbranch;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponSubbranchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Row order and row count come from this list, not from the coupons.
	 */
	private List<Subbranch> subbranches;
	/**
	 * Tallies keyed by subbranch; a subbranch with no coupons has no entry at all rather than a
	 * zero.
	 */
	private Map<Subbranch, Integer> counts;

	/**
	 * Counts coupons per subbranch once, here. Later changes to the coupon list are not reflected.
	 */
	public CouponSubbranchAdapter(Context context, List<Coupon> coupons) {
		inflater = LayoutInflater.from(context);
		// init subbranches 
		subbranches = SubbranchManager.getInstance().getSubbranches();
		// init count data source
		counts = new HashMap<Subbranch, Integer>();
		if (coupons != null) {
			for (Coupon coupon : coupons) {
				// If findByMerchantId returns null for an unknown merchant, HashMap accepts the
				// null key, so those coupons are tallied under null and match no row.
				Subbranch subbranch = SubbranchManager.getInstance().findByMerchantId(coupon.getMERCHANT_ID());
				// Each coupon adds one to its subbranch's count. The key relies on Subbranch
				// equality and hashing.
				if (!counts.containsKey(subbranch)) {
					counts.put(subbranch, 1);
				} else {
					counts.put(subbranch, counts.get(subbranch) + 1);
				}
				
			}
		}
	}

	@Override
	public int getCount() {
		// A null subbranch list gives an empty list.
		return subbranches == null ? 0 : subbranches.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions return null instead of throwing.
		return (subbranches == null || position >= subbranches.size()) ? null
				: subbranches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CouponSubbranchViewHolder holder;

		// Only a new row is inflated and searched for its two TextViews; a recycled row already
		// carries its holder in the tag.
		if (convertView == null) {
			holder = new CouponSubbranchViewHolder();
			convertView = inflater.inflate(R.layout.mycoupon_branch_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.count = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		} else {
			holder = (CouponSubbranchViewHolder) convertView.getTag();
		}

		Subbranch subbranch = subbranches.get(position);
		holder.name.setText(subbranch.getMERCHANT_NAME());
		// A subbranch without coupons shows "(0)". For example, three coupons for one branch show
		// "(3)".
		holder.count.setText("(" + (counts.get(subbranch) == null ? "0" : counts.get(subbranch)) + ")");
		
		return convertView;
	}

}
