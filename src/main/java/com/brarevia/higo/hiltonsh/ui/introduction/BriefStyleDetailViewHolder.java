/*
 * Caches the four child views of a detail grid cell so that a recycled cell skips findViewById.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.widget.ImageView;
import android.widget.TextView;

class BriefStyleDetailViewHolder {
    TextView title;
    ImageView contentImage;
    ImageView coverImage;
    ImageView background;
};
