/*
 * Holds the cached text views of one order row.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.widget.TextView;

class OrderViewHolder {
	TextView numView;
	TextView timeView;
	TextView statusView;
	TextView operateView;
}
