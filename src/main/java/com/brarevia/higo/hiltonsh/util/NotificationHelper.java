/*
 * Turns recommend and coupon beans into status-bar notifications that open WebViewActivity with
 * the bean as the IDetail extra. notifyCoupons first compares incoming coupons by share ID with
 * those stored through DatabaseHelper and can save the differences. It then notifies either every
 * coupon or only the new and changed ones. Every path ends in postNotification, which fills a
 * custom RemoteViews layout and gives each notification its own action and id so earlier ones
 * stay.
 */
package com.brarevia.higo.hiltonsh.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.Recommend;
import com.brarevia.higo.hiltonsh.component.storage.DatabaseHelper;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationHelper {
	public static void notifyRecommends(Context context, List<Recommend> rcmds) {
		// The basic feature switch is set once per call, before any notification is posted, even
		// when the list is empty.
		FeatureSwitch.setEnabled(context, FeatureSwitch.FEATURE_BASIC, true, true);
		for (Recommend r : rcmds) {
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("IDetail", r);
			intent.putExtra("from", "recommend_notification");
			postNotification(intent, r.getShareID(), R.string.recommend, r.getTITLE(), context);
		}
	}

	public static void notifyCoupons(Context context, Coupon[] coupons, boolean newOnly, boolean autoUpdate) {
		DatabaseHelper dbh = new DatabaseHelper(context);
		List<Coupon> oldCoupons = dbh.getCoupons();
		Map<String, Coupon> oldCouponMap = new HashMap<String, Coupon>();
		for (Coupon c : oldCoupons) {
			oldCouponMap.put(c.getShareID(), c);
		}
		List<Coupon> newCoupons = new ArrayList<Coupon>();
		List<Coupon> updateCoupons = new ArrayList<Coupon>();
		for (Coupon c : coupons) {
			// Every incoming coupon is stamped with the current time. A known coupon counts as
			// changed when its stored time falls on another day: one stored yesterday is updated,
			// while one stored this morning goes into neither list.
			c.setTime(System.currentTimeMillis());
			if (!oldCouponMap.containsKey(c.getShareID())) {
				newCoupons.add(c);
				// The payment feature switch is set once for each new coupon; known coupons never
				// set it.
				FeatureSwitch.setEnabled(context, FeatureSwitch.FEATURE_PAYMENT, true, true);
			} else if (!CommonUtils.isSameDay(oldCouponMap.get(c.getShareID()).getTime(), c.getTime())) {
				updateCoupons.add(c);
			}
		}

		if (autoUpdate) {// store new coupons and refresh the time of changed ones
			dbh.insertCoupons(newCoupons);
			dbh.updateCoupons(updateCoupons);
		}

		if (!newOnly) {
			sendCouponNotifications(coupons, context);
		} else {
			// In new-only mode, changed coupons are notified along with new ones whether or not
			// autoUpdate stored them.
			newCoupons.addAll(updateCoupons);
			sendCouponNotifications(newCoupons.toArray(new Coupon[newCoupons.size()]), context);
		}
	}

	private static void postNotification(Intent intent, String tag, int resId, String text, Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getString(resId);

		Notification notification = new Notification(context.getApplicationInfo().icon, title, System.currentTimeMillis());
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		// A unique action keeps each Intent distinct, so the shared request code 0 with
		// FLAG_UPDATE_CURRENT does not rewrite the extras of an earlier notification's
		// PendingIntent.
		intent.setAction(tag + System.currentTimeMillis());
		notification.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_custom_builder);
		contentView.setTextViewText(R.id.notification_title, title);
		contentView.setTextViewText(R.id.notification_text, text);
		contentView.setImageViewResource(R.id.notification_icon, context.getApplicationInfo().icon);
		notification.contentView = contentView;
		// The id is the current time truncated to int, so successive notifications with the same
		// tag normally stack instead of replacing each other.
		notificationManager.notify(tag, (int) System.currentTimeMillis(), notification);
	}

	/**
	 * Builds the same intents and notifications as notifyRecommends but does not set the feature
	 * switch.
	 */
	public static void sendRecommendNotifications(List<Recommend> recommends, Context context) {
		for (Recommend recommend : recommends) {
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("IDetail", recommend);
			intent.putExtra("from", "recommend_notification");
			postNotification(intent, recommend.getShareID(), R.string.recommend, recommend.getTITLE(), context);
		}
	}

	public static void sendCouponNotifications(Coupon[] coupons, Context context) {
		for (Coupon coupon : coupons) {
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("IDetail", coupon);
			intent.putExtra("from", "coupon_notification");
			postNotification(intent, coupon.getShareID(), R.string.coupon, coupon.getTITLE(), context);
		}
	}
}
