/*
 * Applies an accepted single-field update to the stored user, saves it, and then refreshes the
 * profile screen's menu.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

class ProfileSaveTask implements Runnable {

    final ProfileSaveCallback callback;

    ProfileSaveTask(ProfileSaveCallback cb) {
        callback = cb;
    }

    @Override
    public void run() {
        User user = UserSession.getUser(callback.activity.getBaseContext());
        // Code 0 copies the sex and code 1 copies the birthday. Any other code saves the user
        // unchanged and still refreshes.
        if (callback.updateField == 0) {
            user.getPROFILE().SEX = callback.activity.sex;
        } else if (1 == callback.updateField) {
            user.getPROFILE().BIRTHDAY = callback.activity.birthday;
        }
        UserSession.saveUser(callback.activity.getBaseContext(), user);
        callback.activity.refreshMenu();

    }
}
