// Stand-in for the Baidu push SDK, written for this project from its callers (PushInitializer):
// the style of the notifications the push service would draw. This stand-in draws none (the app
// posts its own), so the style is not kept.
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Keeps no argument, unlike the SDK builder, which styles notifications.
 */
public class CustomPushNotificationBuilder {
	public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId,
			int textViewId) {
	}

	public void setNotificationFlags(int flags) {
	}

	public void setNotificationDefaults(int defaults) {
	}

	public void setStatusbarIcon(int icon) {
	}

	public void setLayoutDrawable(int drawable) {
	}
}
