/*
 * Writes a branch's name and address, separated by three spaces, into branch_txt on the UI thread.
 * A null name or address becomes an empty string, so "null" never appears.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Subbranch;

class BranchTextTask implements Runnable {

	final HomeActivity activity;
	final Subbranch branch;

	BranchTextTask(HomeActivity activity, Subbranch branch) {
		this.activity = activity;
		this.branch = branch;
	}

	@Override
	public void run() {
		String name = branch.getMERCHANT_NAME() == null ? ""
				: branch.getMERCHANT_NAME();
		String address = branch.getADDRESS() == null ? "" : branch.getADDRESS();
		((TextView) activity.findViewById(R.id.branch_txt)).setText(name
				+ "   " + address);
	}

}
