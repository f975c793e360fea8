/*
 * Opens the register guide with the coupon hint resource ids as title and content extras and
 * checks it shows those strings. Register now starts the registration screen and finishes the
 * guide; skip finishes it without starting anything. The same intent builds a second guide, so
 * each button is tested on a fresh activity.
 */
package com.brarevia.higo.hiltonsh.ui.guide;

import android.content.Intent;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.usercenter.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The register guide: the given title and text, "register now" and "skip". */
@RunWith(RobolectricTestRunner.class)
public class RegisterGuideActivityTest {

	@Test
	public void showsGivenTextsRegistersOrSkips() {
		// The extras are string resource ids, not text, so the guide must resolve them; the
		// assertions compare against getString of the same ids.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterGuideActivity.class)
				.putExtra("title", R.string.coupon_guide_hint_title).putExtra("content", R.string.coupon_guide_hint_content);
		RegisterGuideActivity guide = Robolectric.buildActivity(RegisterGuideActivity.class, intent).setup().get();
		assertEquals(guide.getString(R.string.coupon_guide_hint_title), text(guide, R.id.title));
		assertEquals(guide.getString(R.string.coupon_guide_hint_content), text(guide, R.id.content));
		assertEquals("Register now", text(guide, R.id.confirm));
		guide.findViewById(R.id.confirm).performClick();
		assertEquals(RegisterActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());

		RegisterGuideActivity skipped = Robolectric.buildActivity(RegisterGuideActivity.class, intent).setup().get();
		assertEquals("Skip", text(skipped, R.id.skip));
		skipped.findViewById(R.id.skip).performClick();
		assertNull(shadowOf(skipped).getNextStartedActivity());
		assertTrue(skipped.isFinishing());
	}
}
