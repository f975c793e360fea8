/*
 * Handles a pick in the city dialog: records the position, looks up the city number for the
 * current province, and updates the city label and name in AddressActivity.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.content.DialogInterface;

class CityPickListener implements DialogInterface.OnClickListener {

    final AddressActivity activity;

    CityPickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cityIndex = which;
        activity.cityNum = activity.getCityNum(which, activity.provinceIndex);
        activity.cityText.setText(activity.cities[which]);
        activity.city = activity.cities[which];
        dialog.dismiss();
    }
}
