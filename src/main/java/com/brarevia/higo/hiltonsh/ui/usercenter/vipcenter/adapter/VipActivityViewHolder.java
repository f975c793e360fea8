/*
 * Caches a count-activity row's title, remaining-count and validity labels for row reuse.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.adapter;

import android.widget.TextView;

/**
 * Row views of count_activities_item, kept in the row tag.
 */
class VipActivityViewHolder {
	TextView title;
	TextView remainCount;
	TextView expiryDate;
}
