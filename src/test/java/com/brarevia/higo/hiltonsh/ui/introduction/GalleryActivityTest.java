/*
 * Follows a picture from album a101 into GalleryActivity and on to sharing. The album screen is
 * built directly with the album_id extra; tapping its second cell opens the viewer at that
 * picture. Share writes the shown picture to a file and starts SharePanelActivity with the path
 * and an IDetail, and choosing a share target hands the file and text to UMSocialService. Back
 * finishes the viewer.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.component.share.SharePanelActivity;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture viewer of an album: opened at the tapped picture, and its Share. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	@Test
	public void pictureOpensAtItsPositionAndShareOpensThePanelWithIt() {
		Backend.start();
		final BriefStyleDetailActivity album = Robolectric.buildActivity(BriefStyleDetailActivity.class,
				new Intent().putExtra("album_id", "a101")).setup().get();
		final GridView pictures = (GridView) album.findViewById(R.id.gridView);
		Backend.waitFor(() -> pictures.getAdapter() != null);
		pictures.getAdapter().getView(1, null, pictures).performClick();

		final GalleryActivity gallery = Backend.follow(album, GalleryActivity.class);
		final TextView indicator = (TextView) gallery.findViewById(R.id.indicator);
		// The indicator stays empty until the pictures arrive; it shows the one-based position
		// over the count, so cell 1 of 3 reads 2/3.
		Backend.waitFor(() -> indicator.getText().length() > 0);
		assertEquals("2/3", indicator.getText().toString());

		gallery.findViewById(R.id.share).performClick();
		// Share starts the panel asynchronously, so the test waits with peek, leaving the intent
		// queued for the read on the next line.
		Backend.waitFor(() -> shadowOf(gallery).peekNextStartedActivity() != null);
		Intent share = shadowOf(gallery).getNextStartedActivity();
		assertEquals(SharePanelActivity.class.getName(), share.getComponent().getClassName());
		String path = share.getStringExtra("imgPath");
		// A non-empty file shows the picture on screen was actually saved, not just given a path.
		assertTrue("the loaded picture is on disc", new File(path).length() > 0);
		IDetail detail = (IDetail) share.getSerializableExtra("IDetail");
		assertEquals("Suite", detail.getShareTitle());
		assertEquals("http://www.media-server.example/img/album/101/2.png", detail.getShareUrl());

		SharePanelActivity panel = Robolectric.buildActivity(SharePanelActivity.class, share).setup().get();
		GridView targets = (GridView) panel.findViewById(R.id.gridView);
		// The click goes through the grid's item listener; position 0 is the first target offered.
		targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
		// The panel shares the very file the gallery wrote, and its content text is the picture's
		// own text rather than the share title Suite.
		assertEquals(path, UMSocialService.getLastSharedImage().getPath());
		assertEquals("River view", UMSocialService.getLastSharedContent());

		gallery.findViewById(R.id.back).performClick();
		assertTrue(gallery.isFinishing());
	}
}
