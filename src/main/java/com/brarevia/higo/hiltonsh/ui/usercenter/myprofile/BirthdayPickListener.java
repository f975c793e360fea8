/*
 * Turns a date picked on the profile screen into a birthday update. When the date differs from the
 * current one, it records it on the activity and sends a profile request that carries the stored
 * sex, nickname and address unchanged. The reply goes to a ProfileSaveCallback that is told the
 * birthday field changed.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.SetUserProfileRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

class BirthdayPickListener implements DatePickerDialog.OnDateSetListener {

    final MyProfileActivity activity;

    BirthdayPickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months start at 0, hence the +1. Parts are not zero-padded, so year 1990,
        // month 0, day 5 gives "1990-1-5".
        String newDate = year + "-" + (month + 1) + "-" + day;
        // Picking the same date again sends nothing.
        if (!newDate.equals(activity.birthday)) {
            // This is set before the request so that ProfileSaveTask can copy it into the saved
            // user once the server accepts it.
            activity.birthday = newDate;
            User user = UserSession.getUser(activity.getBaseContext());
            SetUserProfileRequest setUserProfileRequest = new SetUserProfileRequest();
            setUserProfileRequest.setSEX(user.getPROFILE().SEX);
            setUserProfileRequest.setBIRTHDAY(activity.birthday);
            setUserProfileRequest.setNICK_NAME(user.getPROFILE().NICK_NAME);
            setUserProfileRequest.setADDRESS(user.getPROFILE().ADDRESS);
            setUserProfileRequest.setUSER_ID(user.getUSER_ID());

            // Field code 1 tells ProfileSaveCallback and ProfileSaveTask to update only the
            // birthday.
            new HttpRequest(setUserProfileRequest, new ProfileSaveCallback(activity,
                    1), activity);
        }
    }
}
