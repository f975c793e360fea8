/*
 * Holds the child views of one detail row, found once at inflation and stored as the row's tag, so
 * CircumDetailAdapter can rebind the row without searching the view tree again.
 */
package com.brarevia.higo.hiltonsh.ui.circum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CircumDetailViewHolder {

    private final CircumDetailAdapter adapter;

    CircumDetailViewHolder(CircumDetailAdapter adapter) {
        this.adapter = adapter;
    }

	public View addressLayout;
	public View telLayout;
	public ImageView logo;
    public TextView title;
    public TextView address;
    public TextView phone;
    public TextView summary;
    
}
