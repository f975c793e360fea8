/*
 * Caches the views of one quick_service_details_item row in its tag so QuickServiceDetailsAdapter
 * can rebind a reused row; telLayout wraps the phone part.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class QuickServiceDetailViewHolder {
	public ImageView image;
	public TextView title;
	public TextView summary;
	public TextView phone;
	public View telLayout;
	final QuickServiceDetailsAdapter adapter;

	QuickServiceDetailViewHolder(QuickServiceDetailsAdapter adapter) {
		this.adapter = adapter;
	}
}
