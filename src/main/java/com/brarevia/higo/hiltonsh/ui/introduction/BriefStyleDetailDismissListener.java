/*
 * Makes the detail activity's menu button visible again each time its menu popup is dismissed.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.view.View;
import android.widget.PopupWindow;

class BriefStyleDetailDismissListener implements PopupWindow.OnDismissListener {

    final BriefStyleDetailActivity activity;

    BriefStyleDetailDismissListener(BriefStyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.menuButton.setVisibility(View.VISIBLE);
    }
}
