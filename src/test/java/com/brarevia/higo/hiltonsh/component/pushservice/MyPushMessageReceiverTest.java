/*
 * Sends push messages as plain broadcasts with a "message" extra and checks the notifications,
 * stored coupons and feature switches they produce. The push SDK's tags and ids are seeded and
 * read through its own preferences file. Before each test the StatisticsUploader singleton is
 * cleared so uploads from earlier tests do not carry over. Notifications are matched by inflating
 * each one's RemoteViews and reading its text.
 */
package com.brarevia.higo.hiltonsh.component.pushservice;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.component.storage.DatabaseHelper;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.ui.coupon.CouponActivity;
import com.brarevia.higo.hiltonsh.ui.recommend.RecommendActivity;
import com.brarevia.higo.hiltonsh.ui.splash.SplashActivity;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.StatisticsUploader;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages through the push stand-in, and the notifications they leave. */
@RunWith(RobolectricTestRunner.class)
public class MyPushMessageReceiverTest {
	/**
	 * A message is a type word, a colon, then a JSON body; this one carries a single
	 * recommendation, rc101.
	 */
	private static final String RECOMMEND = "Recommend:{\"RESULT_CODE\":0,\"ROWS\":[{\"ID\":\"rc101\",\"TITLE\":\"Chef's tasting menu\",\"DETAIL_URL\":\"page/recommend/101.html\"}]}";
	/**
	 * Two coupons in one push, so two notifications and two stored rows are expected.
	 */
	private static final String COUPONS = "Coupon:{\"RESULT_CODE\":0,\"ROWS\":[{\"ID\":\"c101\",\"MERCHANT_ID\":\"10\",\"TITLE\":\"10% off dinner\",\"DETAIL_URL\":\"page/coupon/101.html\"},"
			+ "{\"ID\":\"c102\",\"MERCHANT_ID\":\"10\",\"TITLE\":\"Free welcome drink\",\"DETAIL_URL\":\"page/coupon/102.html\"}]}";
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);

	@Before
	public void freshUploader() {
		// Nulls the static singleton so each test begins without an uploader carried over from
		// earlier tests.
		ReflectionHelpers.setStaticField(StatisticsUploader.class, "instance", null);
	}

	private void push(String message) {
		// Idling runs the receiver, and whatever it posts, before the assertions.
		app.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE).putExtra("message", message));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Notification notified(String text) {
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			// contentView.apply inflates the RemoteViews so its TextViews can be read.
			View row = n.contentView.apply(app, null);
			if (text.equals(((TextView) row.findViewById(R.id.notification_text)).getText().toString()))
				return n;
		}
		// null when no notification shows that text.
		return null;
	}

	private String title(Notification n) {
		return ((TextView) n.contentView.apply(app, null).findViewById(R.id.notification_title)).getText().toString();
	}

	@Test
	public void bindingTagAndMessagesAtTheStart() {
		Backend.start();
		SharedPreferences standin = app.getSharedPreferences("pushservice_standin", 0);
		// Seeds the SDK's tag set with a stray "xx" next to the current language; after the splash
		// binds, only the language tag must remain.
		standin.edit().putStringSet("tags", new HashSet<String>(Arrays.asList("xx", CommonUtils.getLanguageCode(app)))).commit();
		Robolectric.buildActivity(SplashActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();

		// Binding copies channel_id and user_id from the push SDK into higo_sp.
		String channel = app.getSharedPreferences("higo_sp", 0).getString("channel_id", null);
		assertEquals(standin.getString("channel_id", null), channel);
		assertEquals(standin.getString("user_id", null), app.getSharedPreferences("higo_sp", 0).getString("user_id", null));
		assertTrue(PushPrefs.isBound(app));
		assertEquals(Collections.singleton(CommonUtils.getLanguageCode(app)), standin.getStringSet("tags", null));
		// Advancing by the uploader's location timeout makes it stop waiting for a fix and send
		// the user info, which the loop then finds in the server log by channel id.
		ShadowLooper.idleMainLooper(StatisticsUploader.LOCATION_TIMEOUT_MS, TimeUnit.MILLISECONDS);
		Backend.waitFor(() -> {
			for (JsonObject log : Backend.start().logs())
				if (log.get("PATH").getAsString().equals("/analysis/SendUserInfo.action") && log.has("CHANNEL_ID") && channel.equals(log.get("CHANNEL_ID").getAsString()))
					return true;
			return false;
		});

		push(RECOMMEND);
		assertEquals(app.getString(R.string.recommend), title(notified("Chef's tasting menu")));
		// A recommendation push also turns on FEATURE_BASIC.
		assertTrue(FeatureSwitch.isEnabled(app, FeatureSwitch.FEATURE_BASIC));
		push(COUPONS);
		assertEquals(app.getString(R.string.coupon), title(notified("10% off dinner")));
		assertNotNull(notified("Free welcome drink"));
		// Both coupons of the push are stored.
		assertEquals(2, new DatabaseHelper(app).getCoupons().size());
	}

	/**
	 * Follows a notification's content intent into WebViewActivity, checks the loaded URL, then
	 * presses Back and builds the list activity that Back starts, checking its "from" extra.
	 */
	private Activity openAndGoBack(Notification n, String detailPage, Class<? extends Activity> list, String from) {
		// getSavedIntent returns the Intent the PendingIntent was built from.
		Intent detail = shadowOf(n.contentIntent).getSavedIntent();
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, detail).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(detailPage));
		page.onBackPressed();
		Intent back = shadowOf(page).getNextStartedActivity();
		assertEquals(list.getName(), back.getComponent().getClassName());
		assertEquals(from, back.getStringExtra("from"));
		return Robolectric.buildActivity(list, back).setup().get();
	}

	@Test
	public void notificationOpensTheDetailAndBackGoesToItsList() {
		Backend.start();
		push(COUPONS);
		push(RECOMMEND);
		// the push's first coupon: notifications of one push keep their own detail
		Activity coupons = openAndGoBack(notified("10% off dinner"), "coupon/101.html", CouponActivity.class, "coupon_notification");
		// The coupon list opened by Back shows the coupon title.
		assertEquals(app.getString(R.string.coupon), ((TextView) coupons.findViewById(R.id.title_bar_title)).getText().toString());
		Activity recommends = openAndGoBack(notified("Chef's tasting menu"), "recommend/101.html", RecommendActivity.class, "recommend_notification");
		assertEquals(app.getString(R.string.recommend), ((TextView) recommends.findViewById(R.id.title_bar_title)).getText().toString());
	}
}
