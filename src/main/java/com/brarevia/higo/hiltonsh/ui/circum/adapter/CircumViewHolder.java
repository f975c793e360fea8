/*
 * Caches the logo, title and arrow views of one category row so CircumAdapter can rebind recycled
 * rows without new lookups.
 */
package com.brarevia.higo.hiltonsh.ui.circum.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CircumViewHolder {

    private final CircumAdapter adapter;

    CircumViewHolder(CircumAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView logo;
    public TextView title;
    public ImageView arrow;

}
