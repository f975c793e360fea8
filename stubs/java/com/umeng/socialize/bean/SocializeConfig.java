// Stand-in for the Umeng social SDK, written for this project from its callers (component/share).
package com.umeng.socialize.bean;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public class SocializeConfig {
	private boolean toastOpen;
	private final Map<SHARE_MEDIA, WXPlatform> wxPlatforms = new EnumMap<SHARE_MEDIA, WXPlatform>(SHARE_MEDIA.class);

	public void openToast() {
		toastOpen = true;
	}

	public boolean isToastOpen() {
		return toastOpen;
	}

	public WXPlatform supportWXPlatform(Context context, String appId, String contentUrl) {
		// appId and context are ignored here, unlike Umeng, which registers the app with WeChat by
		// that id.
		WXPlatform platform = new WXPlatform(contentUrl);
		wxPlatforms.put(SHARE_MEDIA.WEIXIN, platform);
		return platform;
	}

	public WXPlatform supportWXCirclePlatform(Context context, String appId, String contentUrl) {
		WXPlatform platform = new WXPlatform(contentUrl);
		wxPlatforms.put(SHARE_MEDIA.WEIXIN_CIRCLE, platform);
		return platform;
	}

	/** The WeChat set-up for this target, or null. */
	public WXPlatform getWXPlatform(SHARE_MEDIA media) {
		return wxPlatforms.get(media);
	}
}
