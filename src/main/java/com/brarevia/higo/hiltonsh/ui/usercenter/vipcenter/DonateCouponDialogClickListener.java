/*
 * Dialog listener that calls the activity's submitDonation on any button press, since the which
 * argument is not read.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.DialogInterface;

/**
 * 捐赠优惠对话框点击事件
 *
 */
class DonateCouponDialogClickListener implements DialogInterface.OnClickListener {

    final DonateCouponActivity activity;

    DonateCouponDialogClickListener(final DonateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitDonation();

    }
}
