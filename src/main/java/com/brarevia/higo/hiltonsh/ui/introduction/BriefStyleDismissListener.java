/*
 * Makes the album grid activity's menu view visible again whenever its popup is dismissed.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.view.View;
import android.widget.PopupWindow;

class BriefStyleDismissListener implements PopupWindow.OnDismissListener {

    final BriefStyleActivity activity;

    BriefStyleDismissListener(BriefStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.menuView.setVisibility(View.VISIBLE);
    }

}
