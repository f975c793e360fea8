/*
 * Handles a branch picked from the popup. It closes the popup, and only when the picked merchant
 * ID differs from the current one does it store the ID, show the branch name and refresh the
 * orders.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;
import android.widget.AdapterView;

import com.brarevia.higo.hiltonsh.bean.Subbranch;
import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.OrderSubbranchAdapter;

class SubbranchClickListener implements AdapterView.OnItemClickListener {
	final MyOrdersActivity activity;
	final OrderSubbranchAdapter adapter;
	
	SubbranchClickListener(MyOrdersActivity activity, OrderSubbranchAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dismissBranchPopup();
		
		Subbranch branch = (Subbranch) adapter.getItem(position);
		// A null current branch counts as a change, so the first pick always applies.
		if (activity.currentBranch == null
			|| !activity.currentBranch.equals(branch.getMERCHANT_ID())) {
			
			activity.currentBranch = branch.getMERCHANT_ID();
			
			activity.setBranchName(branch.getMERCHANT_NAME());
			
			activity.notifyDataChanged();
		}
	}

}
