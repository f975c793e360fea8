/*
 * Notified of a state change; OrderListFragment calls it with false when it is destroyed.
 */
package com.brarevia.higo.hiltonsh.ui.order;

public interface StateListener {
    public void onStateChanged(boolean released);
}
