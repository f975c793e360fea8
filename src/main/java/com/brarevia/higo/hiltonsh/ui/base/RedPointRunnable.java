/*
 * Shows or hides the title bar's red point in the activity reached through the given
 * PaymentStateListener.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.view.View;

import com.brarevia.higo.hiltonsh.R;

class RedPointRunnable implements Runnable {

	final PaymentStateListener owner;
	final boolean visible;

	RedPointRunnable(PaymentStateListener owner, boolean visible) {
		this.owner = owner;
		this.visible = visible;
	}

	@Override
	public void run() {

		try {
			// Where the layout has no red point view, the lookup returns null and the resulting
			// exception is swallowed.
			owner.activity.findViewById(R.id.title_bar_user_center_red_point).setVisibility(visible ? View.VISIBLE : View.GONE);
		} catch (Exception e) {

		}
	}

}
