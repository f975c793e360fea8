/*
 * Records a gender choice from a dialog on the profile screen. Choice index 2 is stored as
 * User.SECRET, other indexes are stored as they are, and any change sets the activity's sexChanged
 * flag.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.content.DialogInterface;

import com.brarevia.higo.hiltonsh.bean.User;

class GenderChoiceListener implements DialogInterface.OnClickListener {

    final MyProfileActivity activity;

    GenderChoiceListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int newSex = which;
        if (newSex == 2) {
            newSex = User.SECRET;
        }
        // The flag is set here but not cleared, so choosing a new value and then the old one again
        // still counts as changed.
        if (activity.sex != newSex) {
            activity.sexChanged = true;
        }
        activity.sex = which;
        if (which == 2) {
            activity.sex = User.SECRET;
        }
    }

}
