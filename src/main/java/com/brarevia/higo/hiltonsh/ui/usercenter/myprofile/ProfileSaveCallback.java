/*
 * Handles the reply to a single-field profile update. A nonzero transport code shows a connection
 * or data error toast. An accepted update runs ProfileSaveTask on the UI thread to copy the
 * changed field into the stored user, and a rejected one shows the server's message.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class ProfileSaveCallback implements ResultCallback {

    final MyProfileActivity activity;
    // 0: sex was updated, 1: birthday was updated
    int updateField;

    ProfileSaveCallback(MyProfileActivity activity, int field) {
        this.activity = activity;
        updateField = field;
    }

    @Override
    public void onResult(int responseCode, Response response) {
        if (responseCode != 0) {
            int msg = R.string.data_error;
            // Code 1 is a connection failure, and every other nonzero code falls back to the data
            // error text.
            if (responseCode == 1) {
                msg = R.string.connect_failed;
            }
            ToastHelper.showResToast(activity.getApplicationContext(), msg);
        } else {
            if (response.getRESULT_CODE() == 0) {
                // The callback passes itself because the task reads updateField and the activity's
                // values through it.
                activity.runOnUiThread(new ProfileSaveTask(this));
                ToastHelper.showResToast(activity.getApplicationContext(), R.string.save_success);
            } else {
                ToastHelper.showTextToast(activity.getApplicationContext(), response.getMSG());
            }
        }
    }
}
