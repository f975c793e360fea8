/*
 * Caches the name and count labels of one order subbranch row.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.adapter;

import android.widget.TextView;

/**
 * Row views cached in the row's tag for reuse by getView.
 */
class OrderSubbranchViewHolder {
	TextView name;
	TextView count;
}
