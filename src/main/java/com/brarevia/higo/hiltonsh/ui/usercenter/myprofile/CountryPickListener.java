/*
 * Handles a pick in the country dialog: stores its position and name from R.array.country, clears
 * province and city, and redraws, so the province and city rows appear only for the first country.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.content.DialogInterface;

import com.brarevia.higo.hiltonsh.R;

class CountryPickListener implements DialogInterface.OnClickListener {

    final AddressActivity activity;

    CountryPickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.countryIndex = which;
        activity.country = activity.getResources().getStringArray(R.array.country)[which];
        activity.province = null;
        activity.city = null;  //国家变化后须清空省市,刷新显示,否则会残留旧值
        activity.refreshViews();
        dialog.dismiss();
    }
}
