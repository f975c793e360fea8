/*
 * Copies both the activity's sex and birthday into the stored user, saves it and refreshes the
 * menu. Both fields are overwritten whichever one changed.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

class ProfileUpdateTask implements Runnable {

    final ProfileUpdateCallback callback;

    ProfileUpdateTask(ProfileUpdateCallback cb) {
        callback = cb;
    }

    @Override
    public void run() {
        // Reading the stored user first keeps the nickname, address and other fields as saved.
        User user = UserSession.getUser(callback.activity.getBaseContext());
        user.getPROFILE().SEX = callback.activity.sex;
        user.getPROFILE().BIRTHDAY = callback.activity.birthday;
        UserSession.saveUser(callback.activity.getBaseContext(), user);
        callback.activity.refreshMenu();

    }
}
