/*
 * Holds the ImageView of one gallery cell so that recycled cells skip lookups.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.widget.ImageView;

class GalleryViewHolder {
	ImageView imageView;
}
