/*
 * Sets the title bar text from a plain string; if the layout has no title view, the null lookup
 * throws and only a stack trace is printed.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;

class TitleTextRunnable implements Runnable {

	final BaseActivity activity;
	final String title;

	TitleTextRunnable(BaseActivity activity, String title) {
		this.activity = activity;
		this.title = title;
	}

	@Override
	public void run() {

		try {
			((TextView) activity.findViewById(R.id.title_bar_title)).setText(title);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
