/*
 * Runnable that ends the pull-to-refresh indicator of the activity's list when run; it changes no
 * data.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

class VipCountActivitiesRefreshCompleter implements Runnable {
    final VipCountAvtivitiesActivity activity;

    VipCountActivitiesRefreshCompleter(final VipCountAvtivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pullRefreshList.onRefreshComplete();
    }
}
