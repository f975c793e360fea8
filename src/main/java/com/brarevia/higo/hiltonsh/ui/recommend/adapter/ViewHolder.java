/*
 * Caches a recommendation row's child views; it is stored as the row's tag.
 */
package com.brarevia.higo.hiltonsh.ui.recommend.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView image;
	TextView  title, summary, phone;
}
