/*
 * Starts push binding and sets up the notification style; it is meant to be called with a Context
 * at startup. If PushPrefs shows no saved bind, it starts work with the manifest api_key and turns
 * on location support. It then registers a custom notification builder under style id 1, requests
 * binding once more, and asks for the tag list. That last call feeds
 * MyPushMessageReceiver.onListTags, which keeps the tags in line with the language code.
 */
package com.brarevia.higo.hiltonsh.component.pushservice;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;

import java.util.Calendar;

public class PushInitializer {
	public static void init(Context context) {
		Resources resource = context.getResources();
		String pkgName = context.getPackageName();

		resource.getIdentifier("btn_initAK", "id", pkgName);
		resource.getIdentifier("btn_init", "id", pkgName);
		resource.getIdentifier("btn_rich", "id", pkgName);
		resource.getIdentifier("btn_setTags", "id", pkgName);
		resource.getIdentifier("btn_delTags", "id", pkgName);
		resource.getIdentifier("btn_clear_log", "id", pkgName);

		// Push: 以apikey的方式登录，apikey存放于manifest文件的meta-data中
		if (!PushPrefs.isBound(context)) {
			
			// These timestamps log how long startWork and enableLbs take on the calling thread.
			Log.d("YYY", "before start work at "+Calendar.getInstance().getTimeInMillis());
			PushManager.startWork(context, 0,
					PushPrefs.getMetaData(context, "api_key"));
			Log.d("YYY", "after start work at "+Calendar.getInstance().getTimeInMillis());
			
			PushManager.enableLbs(context);
			Log.d("YYY", "after enableLbs at "+Calendar.getInstance().getTimeInMillis());
		}

		// Push: 设置自定义的通知样式，具体API介绍见用户手册，如果想使用系统默认的可以不加这段代码。
		// 请在通知推送界面中，高级设置->通知栏样式->自定义样式，选中并且填写值：1，
		// 与下方代码中 PushManager.setNotificationBuilder(context, 1, cBuilder)中的第二个参数对应
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(context,
				resource.getIdentifier("notification_custom_builder", "layout", pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		// Notifications close when tapped and use the system's default vibration and sound.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
		cBuilder.setStatusbarIcon(context.getApplicationInfo().icon); // 设置通知栏横条的图标
		cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName)); // 设置通知栏横条深色主题的图标
		PushManager.setNotificationBuilder(context, 1, cBuilder); // 推送高级设置，通知栏样式设置为下面的ID

		// Runs on every call, whether or not the unbound branch above already started work.
		PushManager.startWork(context, 0, "YOUR_BAIDU_PUSH_API_KEY");
		// The tag list comes back through MyPushMessageReceiver.onListTags.
		PushManager.listTags(context);

	}

}
