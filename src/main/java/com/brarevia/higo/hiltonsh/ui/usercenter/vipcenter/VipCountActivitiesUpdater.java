/*
 * Runnable that appends a batch of activities to the activity's list and then notifies its
 * adapter; both the list and the adapter must be set before it runs.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import java.util.List;

class VipCountActivitiesUpdater implements Runnable {
    final VipCountAvtivitiesActivity activity;
    final List items;
    
    VipCountActivitiesUpdater(final VipCountAvtivitiesActivity activity, List data) {
        this.activity = activity;
        this.items = data;
    }
    
    @Override
    public void run() {
        activity.activities.addAll(items);
        activity.adapter.notifyDataSetChanged();
    }
}
