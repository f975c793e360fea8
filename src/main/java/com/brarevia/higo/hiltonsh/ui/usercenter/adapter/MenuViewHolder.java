/*
 * Holds the views of one menu row so MenuAdapter can rebind recycled rows.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {
	ImageView icon;
	ImageView arrow;
	TextView text;
	TextView text2;
	ImageView red;
}
