/*
 * Caches one brief-service row's logo, title and summary views so that recycled rows are bound
 * without findViewById.
 */
package com.brarevia.higo.hiltonsh.ui.introduction.brief;

import android.widget.ImageView;
import android.widget.TextView;

class BriefServiceViewHolder {
	
	final BriefServiceAdapter adapter;
	
	BriefServiceViewHolder(BriefServiceAdapter briefServiceAdapter) {
		this.adapter = briefServiceAdapter;
	}

	public ImageView logo;
	
	public TextView title;
	
	public TextView summary;
	
}
