/*
 * Handles a pick in the province dialog: a different province replaces the name, clears the city
 * and redraws, while picking the current one only closes the dialog.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.content.DialogInterface;

class ProvincePickListener implements DialogInterface.OnClickListener {

    final AddressActivity activity;

    ProvincePickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.provinceIndex != which) {
            activity.provinceIndex = which;
            activity.province = activity.provinces[which];
            activity.city = null;  //省份变化后须清空城市,刷新显示,否则会残留旧值
            activity.refreshViews();
        }
        dialog.dismiss();
    }
}
