/*
 * Walks the hotel style screens. BriefStyleActivity lists albums with name and picture count; an
 * album with no pictures only toasts no_data, while a full one passes its album_id to
 * BriefStyleDetailActivity, whose grid opens GalleryActivity at the tapped position. Cells come
 * from the adapter's getView and are clicked there, and every started intent is replayed into a
 * new controller by hand because Robolectric does not launch it.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Hotel style: the albums grid, an album's pictures grid, and the empty album. */
@RunWith(RobolectricTestRunner.class)
public class BriefStyleActivityTest {

	@Test
	public void albumsShowNameAndCountAndOpenTheirPicturesOrSayNoData() {
		Backend.start();
		final BriefStyleActivity style = Robolectric.buildActivity(BriefStyleActivity.class).setup().get();
		final GridView albums = (GridView) style.findViewById(R.id.gridView);
		// The grid adapter is set only when the albums arrive.
		Backend.waitFor(() -> albums.getAdapter() != null);
		assertEquals(style.getString(R.string.hotel_mien), title(style));
		StringBuilder shown = new StringBuilder();
		View[] cells = new View[albums.getAdapter().getCount()];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = albums.getAdapter().getView(i, null, albums);
			shown.append(" [").append(((TextView) cells[i].findViewById(R.id.title)).getText()).append("]");
		}
		// Each title is the album name with its picture count in parentheses; the third album has
		// count 0, the case tested next.
		assertEquals(" [Rooms (3)] [Lobby (1)] [Coming soon (0)]", shown.toString());

		// An empty album starts nothing; the assertion after the toast proves no intent was
		// queued.
		cells[2].performClick();
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(style.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(style).getNextStartedActivity());

		cells[0].performClick();
		Intent open = shadowOf(style).getNextStartedActivity();
		assertEquals("a101", open.getStringExtra("album_id"));
		// The intent from the album cell is built into its own controller so the detail screen can
		// also be cycled through its lifecycle later.
		ActivityController<BriefStyleDetailActivity> c = Robolectric.buildActivity(BriefStyleDetailActivity.class, open).setup();
		final BriefStyleDetailActivity album = c.get();
		final GridView pictures = (GridView) album.findViewById(R.id.gridView);
		Backend.waitFor(() -> pictures.getAdapter() != null);
		assertEquals(3, pictures.getAdapter().getCount());
		assertEquals(album.getString(R.string.hotel_mien_detail), title(album));
		View cell = pictures.getAdapter().getView(1, null, pictures);
		// Picture cells use the same cell layout as albums but hide the title strip.
		assertEquals(View.GONE, cell.findViewById(R.id.title).getVisibility());
		cell.performClick();
		Intent gallery = shadowOf(album).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		// The gallery receives the zero-based position of the tapped cell, here the second
		// picture.
		assertEquals(1, gallery.getIntExtra("position", -1));
		// On the detail screen the style item refers to the section already shown, so choosing it
		// only closes the menu.
		album.showMenu();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.hotel_mien).performClick();
		assertNull("the style item only closes the menu", shadowOf(album).getNextStartedActivity());

		// The cell read here is the grid's laid-out child rather than a fresh getView, so it shows
		// what the user sees after returning from the viewer.
		c.pause().stop().restart().start().resume();
		assertEquals("back from the viewer the thumbnails stay without title strip",
				View.GONE, pictures.getChildAt(0).findViewById(R.id.title).getVisibility());
	}

	/**
	 * Both screens put their title inside title_bar_withmenu; searching through it avoids the grid
	 * cells, which also have a view with the id title.
	 */
	private static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.title_bar_withmenu).findViewById(R.id.title)).getText().toString();
	}
}
