/*
 * Opens RecommendActivity two ways. In the first, a logged-out user arrives from a notification
 * with FEATURE_BASIC on: the activity clears the flag, starts the register guide, lists
 * recommendations, offers dialing and a detail page, and Back goes to HomeActivity. A second
 * activity in the same run gets no guide. In the second, a logged-in user gets no guide, and Back
 * only finishes. currentMerchantId is restored after each test because it is static.
 */
package com.brarevia.higo.hiltonsh.ui.recommend;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.ui.guide.RegisterGuideActivity;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommendations: the list, dialing and details, the once-per-run guide, the red dot, Back from a notification. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {
	private final String appId = AppConfig.currentMerchantId;

	@After
	public void restore() {
		AppConfig.currentMerchantId = appId;
	}

	@Test
	public void notifiedUserSeesListGuideOnceDialsOpensAndGoesBackHome() {
		Backend.start();
		AppConfig.currentMerchantId = "10";
		// Switching FEATURE_BASIC on first lets the test see the activity switch it off.
		FeatureSwitch.setEnabled(RuntimeEnvironment.getApplication(), FeatureSwitch.FEATURE_BASIC, true, false);
		Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class)
				.putExtra("from", "recommend_notification");
		RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, fromNotification).setup().get();
		assertFalse("the red dot is cleared",
				FeatureSwitch.isEnabled(RuntimeEnvironment.getApplication(), FeatureSwitch.FEATURE_BASIC));
		// getNextStartedActivity consumes intents in order, so the guide has to be taken before
		// the clicks below start theirs.
		Intent guide = shadowOf(recommend).getNextStartedActivity();
		assertEquals(RegisterGuideActivity.class.getName(), guide.getComponent().getClassName());
		assertEquals(R.string.recommend_guide_hint_title, guide.getIntExtra("title", 0));
		assertEquals(R.string.recommend_guide_hint_content, guide.getIntExtra("content", 0));

		final ListView list = (ListView) recommend.findViewById(R.id.preferential_listview);
		// The list loads asynchronously; its rows are read only once the adapter is set.
		Backend.waitFor(() -> list.getAdapter() != null);
		assertEquals("Recommended", ((TextView) recommend.findViewById(R.id.title_bar_title)).getText());
		assertEquals(2, list.getAdapter().getCount());
		View yoga = list.getAdapter().getView(1, null, list);
		assertEquals("Morning yoga", text(yoga, R.id.preferential_title_tv));
		assertEquals("Free for guests in the roof garden", text(yoga, R.id.preferential_details_tv));
		assertEquals("02150001011", text(yoga, R.id.tv_phone));

		// Tapping the phone number raises a call dialog and starts no activity.
		yoga.findViewById(R.id.tv_phone).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call 02150001011?", shadowOf(dialog).getMessage().toString());

		// Tapping the row itself opens the web page with the item as its IDetail.
		yoga.performClick();
		Intent page = shadowOf(recommend).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("Morning yoga", ((IDetail) page.getSerializableExtra("IDetail")).getShareTitle());

		recommend.findViewById(R.id.title_back_btn).performClick();
		Intent home = shadowOf(recommend).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(recommend.isFinishing());

		// This second activity, with no extras, starts nothing, which proves the guide shows only
		// once per run.
		RecommendActivity again = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		assertNull("the guide shows once per run", shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void loggedInUserGetsNoGuideAndPlainBackOnlyCloses() {
		Backend.start();
		UserSession.saveUser(RuntimeEnvironment.getApplication(), new User("1", "guest", "13800000000", "123456"));
		// Logged in here, so opening the activity starts no guide.
		RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		assertNull(shadowOf(recommend).getNextStartedActivity());
		recommend.findViewById(R.id.title_back_btn).performClick();
		assertTrue(recommend.isFinishing());
		// With no notification extra, Back finishes the activity and starts nothing.
		assertNull(shadowOf(recommend).getNextStartedActivity());
	}
}
