/*
 * Inflates every layout declared in R.layout into a throwaway FrameLayout under a plain Activity,
 * so its custom views get constructed. Each id is checked against the LayoutIds constant of the
 * same name where one exists. The fields are found by reflection, so new layouts are covered
 * without editing the test.
 */
package com.brarevia.higo.hiltonsh;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every layout inflates, with its custom views, and keeps the number its holder class gives it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

	@Test
	public void everyLayoutInflatesAtItsPinnedNumber() throws Exception {
		// A set-up activity supplies a themed context, which many views need in order to inflate.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		for (Field field : R.layout.class.getFields()) {
			int id = field.getInt(null);
			try {
				// The field name serves as the failure message, so a mismatch names the layout.
				assertEquals(field.getName(), LayoutIds.class.getField(field.getName()).getInt(null), id);
			} catch (NoSuchFieldException notInTheHolder) {
				// the code names it only through another layout or the library
			}
			FrameLayout parent = new FrameLayout(activity);
			// attachToRoot true puts the inflated tree under parent, which a layout with a merge
			// root requires.
			inflater.inflate(id, parent, true);
			// A child count above zero proves that the inflation actually added something.
			assertTrue(field.getName(), parent.getChildCount() > 0);
		}
	}
}
