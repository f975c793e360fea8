/*
 * Caches the child views of one dish row so recycled rows skip the findViewById lookups.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.widget.ImageView;
import android.widget.TextView;

class DishViewHolder {
    TextView name;
    TextView material;
    TextView price;
    ImageView image;
    AddSubstractView addSubtract;
}
