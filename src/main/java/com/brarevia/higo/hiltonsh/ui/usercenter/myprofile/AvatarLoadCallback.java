/*
 * Handles the reply to an avatar lookup: a failure code becomes a toast, and a successful reply
 * puts its first avatar on the avatar screen. Code 1 means a connection failure, and any other
 * nonzero code means a data error.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.GetAvatarResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class AvatarLoadCallback implements ResultCallback {

    final AvatarActivity activity;

    AvatarLoadCallback(AvatarActivity act) {
        activity = act;
    }

    @Override
    public void onResult(int responseCode, Response response) {
        if (responseCode != 0) {
            int msg = R.string.data_error;
            if (responseCode == 1) {
                msg = R.string.connect_failed;
            }
            ToastHelper.showResToast(activity.getApplicationContext(), msg);
        } else {
            GetAvatarResponse getAvatarResponse = (GetAvatarResponse) response;
            // A null reply or an empty avatar list leaves the screen as it was and shows no
            // message.
            if (getAvatarResponse != null && getAvatarResponse.getAVATARS() != null &&
                    getAvatarResponse.getAVATARS().size() > 0) {
                // The avatar is stored on the activity before display so that AvatarSetCallback
                // can redraw it when an upload is rejected.
                activity.avatar = getAvatarResponse.getAVATARS().get(0);
                activity.showAvatar(activity.avatar);
            }
        }
    }
}
