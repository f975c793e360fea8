/*
 * Opens the dialing dialog for one recommendation row: the position is fixed when the row is
 * bound, and the phone number is read from adapter.recommends only at click time.
 */
package com.brarevia.higo.hiltonsh.ui.recommend.adapter;

import android.view.View;

import com.brarevia.higo.hiltonsh.ui.home.PhoneCallDialogTask;

/**
 * Asks before dialing the recommendation's phone with the home screen's booking-call dialog.
 */
class PhoneClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final int position;

    PhoneClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new PhoneCallDialogTask(adapter.context, adapter.recommends.get(position).getTEL()).run();
    }
}
