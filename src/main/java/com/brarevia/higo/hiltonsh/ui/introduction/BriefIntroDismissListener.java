/*
 * Makes the brief-introduction activity's menu view visible again whenever the popup this listener
 * is registered on is dismissed.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.view.View;
import android.widget.PopupWindow;

class BriefIntroDismissListener implements PopupWindow.OnDismissListener {

    final BriefIntroActivity activity;

    BriefIntroDismissListener(BriefIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.menuView.setVisibility(View.VISIBLE);
    }
}
