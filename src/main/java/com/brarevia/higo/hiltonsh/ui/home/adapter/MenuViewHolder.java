/*
 * Caches a menu row's icon, label and red-dot views for reuse.
 */
package com.brarevia.higo.hiltonsh.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {
	ImageView icon;
	TextView textView;
	ImageView redDot;
}
