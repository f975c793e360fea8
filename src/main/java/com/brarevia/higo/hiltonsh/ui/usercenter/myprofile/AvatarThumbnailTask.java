/*
 * Loads an avatar's thumbnail into the avatar screen's image view through the shared ImageLoader,
 * wrapped in a Runnable so a caller can post it to run later.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import com.brarevia.higo.hiltonsh.bean.Avatar;
import com.nostra13.universalimageloader.core.ImageLoader;

class AvatarThumbnailTask implements Runnable {

    final AvatarActivity activity;
    final Avatar avatar;

    AvatarThumbnailTask(AvatarActivity activity, Avatar avatar) {
        this.activity = activity;
        this.avatar = avatar;
    }

    @Override
    public void run() {
        // The address is a fixed site prefix plus the thumbnail path, and the activity's
        // displayOptions decide how the loaded image is shown.
        ImageLoader.getInstance().displayImage("http://www.app-site.example/" + avatar.getAVATAR_THUMBNAIL(),
                activity.avatarView, activity.displayOptions);
    }
}
