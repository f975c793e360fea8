/*
 * Shows the branch selection popup anchored below the activity's title view.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.R;

class ShowDropDownTask implements Runnable {
	final MyOrdersActivity activity;

	ShowDropDownTask(MyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.branchPopup.showAsDropDown(activity.findViewById(R.id.title));
	}
	
}
