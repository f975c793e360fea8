/*
 * Sends the chosen sex to the server when the profile dialog's confirm button is pressed.
 * Birthday, nickname and address come from the stored user, so only the sex changes. The reply
 * goes to a ProfileSaveCallback with field code 0.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.content.DialogInterface;

import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.SetUserProfileRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

class ProfileSaveClickListener implements DialogInterface.OnClickListener {

    final MyProfileActivity activity;

    ProfileSaveClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is sent unless a gender choice differed from the activity's value, and the flag
        // is not reset here.
        if (activity.sexChanged) {
            // save to servers
            User user = UserSession.getUser(activity.getBaseContext());
            SetUserProfileRequest setUserProfileRequest = new SetUserProfileRequest();
            setUserProfileRequest.setSEX(activity.sex);
            setUserProfileRequest.setBIRTHDAY(user.getPROFILE().BIRTHDAY);
            setUserProfileRequest.setNICK_NAME(user.getPROFILE().NICK_NAME);
            setUserProfileRequest.setADDRESS(user.getPROFILE().ADDRESS);
            setUserProfileRequest.setUSER_ID(user.getUSER_ID());
            // Field code 0 makes ProfileSaveTask copy only activity.sex into the saved user.
            new HttpRequest(setUserProfileRequest, new ProfileSaveCallback(activity,
                    0), activity);
        }
    }
}
