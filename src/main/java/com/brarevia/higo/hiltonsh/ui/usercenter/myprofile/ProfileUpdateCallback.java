/*
 * Handles the reply to a profile update. Code 1 shows a connection failure toast, and other
 * nonzero codes show a data error. When the server's result code is 0, it posts ProfileUpdateTask
 * to the UI thread and shows a success toast; otherwise it shows the server's message.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class ProfileUpdateCallback implements ResultCallback {

    final MyProfileActivity activity;

    ProfileUpdateCallback(MyProfileActivity activity) {
        this.activity = activity;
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
            if (response.getRESULT_CODE() == 0) {
                // No field code is passed, unlike ProfileSaveCallback, so the task copies both sex
                // and birthday.
                activity.runOnUiThread(new ProfileUpdateTask(this));
                ToastHelper.showResToast(activity.getApplicationContext(), R.string.save_success);
            } else {
                ToastHelper.showTextToast(activity.getApplicationContext(), response.getMSG());
            }
        }
    }
}
