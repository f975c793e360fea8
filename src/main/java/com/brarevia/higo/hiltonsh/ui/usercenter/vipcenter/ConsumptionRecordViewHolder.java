/*
 * Caches the four row text views so recycled rows skip findViewById.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.widget.TextView;

class ConsumptionRecordViewHolder {
	TextView title;
	TextView address;
	TextView time;
	TextView count;
}
