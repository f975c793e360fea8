/*
 * Handles the reply to an avatar upload. The progress dialog closes first on every outcome. A
 * transport failure shows a toast, and an accepted save copies the new avatar into the stored
 * user. A rejected save redraws the previous avatar and shows the server's message.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.response.SetAvatarResponse;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class AvatarSetCallback implements ResultCallback {

    final AvatarActivity activity;

    AvatarSetCallback(AvatarActivity act) {
        activity = act;
    }

    @Override
    public void onResult(int responseCode, Response response) {
        // This runs before the result checks, so the dialog closes on every path, failures
        // included.
        activity.dismissProgressDialog();

        // Code 1 means the connection failed, and any other nonzero code is reported as a data
        // error.
        if (responseCode != 0) {
            int msg = R.string.data_error;
            if (responseCode == 1) {
                msg = R.string.connect_failed;
            }
            ToastHelper.showResToast(activity.getApplicationContext(), msg);
        } else {
            SetAvatarResponse setAvatarResponse = (SetAvatarResponse) response;
            if (setAvatarResponse.getRESULT_CODE() == 0 && setAvatarResponse != null &&
                    setAvatarResponse.getAVATAR() != null) {
                // The session user is read, changed and written back, so only the avatar changes
                // and the other saved fields stay as they were.
                User user = UserSession.getUser(activity.getBaseContext());
                user.setAvatar(setAvatarResponse.getAVATAR());
                UserSession.saveUser(activity.getBaseContext(), user);

                ToastHelper.showResToast(activity.getApplicationContext(), R.string.save_success);
            } else {
                // activity.avatar is the avatar that AvatarLoadCallback stored. When it is null,
                // the view is left as it is.
                if (activity.avatar != null) {
                    activity.showAvatar(activity.avatar);
                }
                ToastHelper.showTextToast(activity.getApplicationContext(), response.getMSG());
            }
        }
    }
}
