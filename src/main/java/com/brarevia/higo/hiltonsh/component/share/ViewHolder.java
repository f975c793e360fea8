/*
 * Caches a share cell's icon and text views for ShareAdapter, which stores an instance in each
 * cell's tag.
 */
package com.brarevia.higo.hiltonsh.component.share;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	
	final ShareAdapter adapter;
	ViewHolder(ShareAdapter adapter){this.adapter=adapter;}
	
	public ImageView icon;
	public TextView text;
}
