/*
 * Caches a branch row's name and address views as its tag.
 */
package com.brarevia.higo.hiltonsh.ui.home.adapter;

import android.widget.TextView;

class BranchViewHolder {
	TextView nameView;
	TextView addressView;
}
