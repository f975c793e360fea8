/*
 * Hides the activity's fragment container when the state listener reports a non-released state; a
 * released state leaves the container as it is.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;

import com.brarevia.higo.hiltonsh.R;

class FragmentVisibilityListener implements StateListener {
	final OrderActivity activity;
	
	FragmentVisibilityListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(boolean released) {
		if (!released) {
			activity.findViewById(R.id.fragment).setVisibility(View.GONE);
		}
	}

}
