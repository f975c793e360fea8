/*
 * Caches a summary row's label and value text views for reuse.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.widget.TextView;

class ViewHolder {
    TextView titleText;
    TextView contentText;
}
