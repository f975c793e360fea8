/*
 * Five package-level view fields for one dish row: name, material, price, image and an
 * AddSubstractView.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a dish row's child views so recycled rows skip findViewById.
 */
class DishSearchViewHolder {
	TextView nameView;
	TextView materialView;
	TextView priceView;
	ImageView imageView;
	AddSubstractView addSubstractView;
}
