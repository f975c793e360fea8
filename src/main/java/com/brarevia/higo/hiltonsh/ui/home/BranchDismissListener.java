/*
 * Whenever the branch list popup closes, by selection, outside touch or back, this shows
 * branch_view again, undoing the GONE that showBranchList set before opening it.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import android.view.View;
import android.widget.PopupWindow;

import com.brarevia.higo.hiltonsh.R;

class BranchDismissListener implements PopupWindow.OnDismissListener {

	final HomeActivity activity;

	BranchDismissListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.findViewById(R.id.branch_view).setVisibility(View.VISIBLE);
	}

}
