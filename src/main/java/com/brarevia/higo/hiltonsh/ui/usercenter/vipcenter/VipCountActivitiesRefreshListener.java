/*
 * Pull-up handler for the activity list. When nothing more is expected it shows a no-more-data
 * toast and lets the indicator end after 500 ms rather than at once.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class VipCountActivitiesRefreshListener implements OnRefreshListener<ListView> {
    final VipCountAvtivitiesActivity activity;

    VipCountActivitiesRefreshListener(final VipCountAvtivitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Stops when the number of loaded activities reaches maxCount. Otherwise another request is
        // sent.
        if (activity.activities.size() >= activity.maxCount) {
            // With maxCount 20 and 20 activities loaded, this branch runs and no request is sent.
            ToastHelper.showResToast(activity.getBaseContext(), R.string.no_more_data);
            VipCountAvtivitiesActivity.scheduleRefreshComplete(activity, 500L);
        } else {
            activity.requestActivities();
        }
    }
}
