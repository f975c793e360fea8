/*
 * Opens the dialing dialog for one place row: the position is fixed when the row is bound, and the
 * phone number is read from adapter.items only when the user clicks.
 */
package com.brarevia.higo.hiltonsh.ui.circum.adapter;

import android.view.View;

import com.brarevia.higo.hiltonsh.ui.home.PhoneCallDialogTask;

/**
 * Asks before dialing the place's phone with the home screen's booking-call dialog.
 */
class PhoneClickListener implements View.OnClickListener {
    final CircumDetailAdapter adapter;
    final int position;

    PhoneClickListener(CircumDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new PhoneCallDialogTask(adapter.context, adapter.items.get(position).getTEL()).run();
    }
}
