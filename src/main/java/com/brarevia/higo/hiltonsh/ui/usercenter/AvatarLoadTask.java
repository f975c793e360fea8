/*
 * Loads the session user's avatar thumbnail into the activity's avatar view through the shared
 * ImageLoader, caching it in memory and on disc, and shows the default account drawable when
 * loading fails.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Avatar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

class AvatarLoadTask implements Runnable {
	
	final UserCenterActivity activity;

	AvatarLoadTask(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Avatar avatar = UserSession.getUser(activity.getBaseContext()).getAvatar();
		// With no stored avatar the path stays empty; otherwise the thumbnail path is appended to
		// the server base.
		String path = avatar == null ? "" : "http://www.server.example/"
				+ avatar.getAVATAR_THUMBNAIL();
		// show default avatar if loading fails
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.showImageOnFail(R.drawable.user_center_account)
				.considerExifParams(true).cacheOnDisc(true).build();
		// load avatar
		ImageLoader.getInstance().displayImage(path, activity.avatarView,
				options);
	}

}
