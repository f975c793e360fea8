package com.brarevia.higo.hiltonsh.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.brarevia.higo.hiltonsh.bean.Subbranch;
import com.brarevia.higo.hiltonsh.constants.AppConfig;

class BranchItemClickListener implements AdapterView.OnItemClickListener {

	final HomeActivity activity;

	BranchItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes getSubbranches(), the same list the popup adapter was built from.
		activity.dismissBranchList();
		Subbranch branch = activity.branchManager.getSubbranches().get(
				position);
		// equals is called on currentMerchantId, so it must not be null. Picking the current branch
		// only closes the list.
		if (!AppConfig.currentMerchantId.equals(branch.getMERCHANT_ID())) {// 防止未作任何改变就重新load
			activity.branchManager.saveLastSubbranch(branch,
					activity.getBaseContext());
			activity.showBranch(branch);
			activity.initViews();
			activity.loadAds();
		}
	}

}
