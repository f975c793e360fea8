package com.brarevia.higo.hiltonsh.ui.base;

import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;

/**
 * Sets the title bar text from a string resource id; if the layout has no title view, the null
 * lookup throws and only a stack trace is printed.
 */
class TitleResourceRunnable implements Runnable {

	final BaseActivity activity;
	final int resId;

	TitleResourceRunnable(BaseActivity activity, int resId) {
		this.activity = activity;
		this.resId = resId;
	}

	@Override
	public void run() {

		try {
			((TextView) activity.findViewById(R.id.title_bar_title)).setText(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
