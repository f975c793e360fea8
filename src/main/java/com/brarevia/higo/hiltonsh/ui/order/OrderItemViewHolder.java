/*
 * Caches the name, price, counter and delete views of one order row for recycled rows.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;
import android.widget.TextView;

class OrderItemViewHolder {
    TextView name;
    TextView price;
    AddSubstractView counter;
    View deleteButton;
}
