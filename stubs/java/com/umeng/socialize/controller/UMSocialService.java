// Stand-in for the Umeng social SDK, written for this project from its callers (component/share).
// directShare completes at once without network; the last share is kept for tests through the
// static getLastShared* methods.
package com.umeng.socialize.controller;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.WXPlatform;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
	private static SHARE_MEDIA lastMedia;
	private static String lastContent;
	private static UMImage lastImage;
	private static String lastTitle;
	private static String lastUrl;

	private final SocializeConfig config = new SocializeConfig();
	private String content;
	private UMImage image;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareMedia(UMImage image) {
		this.image = image;
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	public void directShare(Context context, SHARE_MEDIA media, SnsPostListener listener) {
		listener.onStart();
		WXPlatform wx = config.getWXPlatform(media);
		synchronized (UMSocialService.class) {
			lastMedia = media;
			lastContent = content;
			lastImage = image;
			lastTitle = wx == null ? null : wx.getTitle();
			lastUrl = wx == null ? null : wx.getContentUrl();
		}
		if (config.isToastOpen()) {
			Toast.makeText(context, media + ": " + content, Toast.LENGTH_SHORT).show();
		}
		// onComplete runs before directShare returns and always gets status 200, unlike Umeng,
		// which reports later with the status the platform gave.
		listener.onComplete(media, 200, new SocializeEntity());
	}

	public static synchronized SHARE_MEDIA getLastSharedMedia() {
		return lastMedia;
	}

	public static synchronized String getLastSharedContent() {
		return lastContent;
	}

	public static synchronized UMImage getLastSharedImage() {
		return lastImage;
	}

	/** WeChat targets only: the title given to the platform, else null. */
	public static synchronized String getLastSharedTitle() {
		return lastTitle;
	}

	/** WeChat targets only: the content URL given to the platform, else null. */
	public static synchronized String getLastSharedUrl() {
		return lastUrl;
	}
}
