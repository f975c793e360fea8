/*
 * Holds the logo, title and arrow views of one quick_service_item row, stored in its tag so
 * QuickServiceAdapter skips repeated lookups.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class QuickServiceViewHolder {
	public ImageView logo;
	public TextView title;
	public ImageView arrow;
	final QuickServiceAdapter adapter;

	QuickServiceViewHolder(QuickServiceAdapter adapter) {
		this.adapter = adapter;
	}
}
