/*
 * Handles a tap in the branch popup list of MyCouponsActivity: it closes the popup, and when the
 * tapped branch differs from the current one, it stores that branch's merchant id, shows its name
 * and calls refreshCouponList.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.brarevia.higo.hiltonsh.bean.Subbranch;
import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.CouponSubbranchAdapter;

class BranchItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyCouponsActivity activity;
	final CouponSubbranchAdapter branchAdapter;

	BranchItemClickListener(MyCouponsActivity activity, 
			CouponSubbranchAdapter branchAdapter) {
		this.activity = activity;
		this.branchAdapter = branchAdapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The popup is closed on every tap, even when the same branch is chosen again.
		activity.dismissBranchPopup();
		Subbranch item = (Subbranch) branchAdapter.getItem(position);
		// A null merchantId means no branch has been chosen yet, so any tap selects one. Tapping
		// the current branch again leaves the state alone and skips the refresh.
		if (activity.merchantId == null || !activity.merchantId.equals(item.getMERCHANT_ID())) {
			activity.merchantId = item.getMERCHANT_ID();
			activity.showBranchName(item.getMERCHANT_NAME());
			activity.refreshCouponList();
		}
	}
}
