/*
 * Receives an item's view and its new count; OrderItemActionHandler treats 0 as removal.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.view.View;

public interface ItemActionListener {

    public void onItemAction(View v, int count);
}
