/*
 * Checks the title bar every screen shares, with WebViewActivity as host. After the application's
 * onCreate runs again, the saved branch becomes the current merchant and its name the title; the
 * user-center button opens the user center; and the red point on it follows the payment feature
 * switch live, also across a pause and resume. The current merchant id is a static shared by all
 * tests, so it is saved first and put back in finally.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.HotelPortalApplication;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Subbranch;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserCenterActivity;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Every screen's title bar: the saved branch as title, the user-center button and the payment red point. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void titleBarShowsTheSavedBranchOpensTheUserCenterAndItsRedPointFollowsPayments() {
		Backend.start();
		String before = AppConfig.currentMerchantId;
		try {
			Subbranch airport = new Subbranch();
			airport.setMERCHANT_ID("11");
			airport.setMERCHANT_NAME("Harbour Hotel Airport");
			// Saving branch 11 and then setting a different current id makes the assertion prove
			// that onCreate reloaded the saved branch rather than keeping the old value.
			SubbranchManager.getInstance().saveLastSubbranch(airport, app);
			AppConfig.currentMerchantId = "10";
			((HotelPortalApplication) app).onCreate();
			assertEquals("the restarted app asks for the saved branch", "11", AppConfig.currentMerchantId);

			ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class).setup();
			WebViewActivity activity = screen.get();
			assertEquals("Harbour Hotel Airport", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
			View redPoint = activity.findViewById(R.id.title_bar_user_center_red_point);
			assertEquals(View.GONE, redPoint.getVisibility());
			// The switch is turned on while the screen is running, with no resume, so the point
			// changing shows the bar follows the switch itself.
			FeatureSwitch.setEnabled(app, FeatureSwitch.FEATURE_PAYMENT, true, true);
			assertEquals(View.VISIBLE, redPoint.getVisibility());

			// The switch is turned off while paused; resume must show its current value, not the
			// one seen before the pause.
			screen.pause();
			FeatureSwitch.setEnabled(app, FeatureSwitch.FEATURE_PAYMENT, false, true);
			screen.resume();
			assertEquals("shown as it is now", View.GONE, redPoint.getVisibility());
			FeatureSwitch.setEnabled(app, FeatureSwitch.FEATURE_PAYMENT, true, true);
			assertEquals("still followed after a pause", View.VISIBLE, redPoint.getVisibility());

			activity.findViewById(R.id.title_bar_user_center).performClick();
			assertEquals(UserCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			screen.pause();
		} finally {
			AppConfig.currentMerchantId = before;
		}
	}
}
