/*
 * Robolectric tests that drive the avatar screen with camera and gallery results and then read the
 * uploaded bytes back over HTTP from the backend that Backend.start returns. The Media provider,
 * registered under the "media" authority, hands out content uris for files and answers each uri's
 * _data path. That lets the camera's output uri and the gallery uri resolve to real jpegs written
 * by picture. upload delivers a result and waits for the "Saved" toast; waitForPicture waits until
 * the image view holds a loaded bitmap. Each test creates the provider after the screen is set up
 * and before any button is clicked, because the test looks the camera's output uri up in
 * Media.FILES.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Avatar;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.ui.usercenter.Ui;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import hotelbackend.HotelBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The avatar: taken with the camera or chosen from the gallery, uploaded, shown, and back on the next login. */
@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {

	/** The device's media store: scans a file into a content uri, answers a uri's file path (_data). */
	public static class Media extends ContentProvider {
		/**
		 * Maps a uri string to a file path, and its size numbers the next uri: with two entries,
		 * the next one ends in /3. It is static, so scan works on a fresh instance; nothing shown
		 * clears it, so numbering continues across tests in one JVM.
		 */
		static final Map<String, String> FILES = new HashMap<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// Numbers start at 1, so a uri ending in /0 is never a key.
			Uri uri = Uri.parse("content://media/external/images/media/" + (FILES.size() + 1));
			FILES.put(uri.toString(), path);
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, uri);
			return out;
		}

		static Uri scan(File file) {
			// The method name passed to call is ignored; the path alone is registered.
			return new Media().call("scan_file", file.getPath(), null).getParcelable(Intent.EXTRA_STREAM);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Projection, selection and order are ignored: every uri gets one row with a single
			// _data column, and that value is null for a uri that was never scanned.
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			c.addRow(new Object[] { FILES.get(uri.toString()) });
			return c;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri reports a jpeg type, matching the files picture writes.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Writes a 40x30 jpeg of one solid color, creating the parent folders first so the camera's
	 * target path can be written. Distinct colors make two pictures' bytes differ, which the first
	 * test relies on.
	 */
	private static void picture(File file, int rgb) throws Exception {
		BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, 40, 30);
		file.getParentFile().mkdirs();
		ImageIO.write(img, "jpg", file);
	}

	/** The picture file the stand-in keeps for the avatar. */
	private static byte[] served(HotelBackend server, Avatar avatar) throws Exception {
		// Fetches the file at the server's base url plus "/" plus the avatar's AVATAR path and
		// returns all of its bytes.
		try (InputStream in = new URL(server.baseUrl() + "/" + avatar.getAVATAR()).openStream()) {
			return in.readAllBytes();
		}
	}

	/**
	 * Resets the toast record so an earlier "Saved" cannot end the wait. It then answers the
	 * started intent with RESULT_OK and returns the avatar now kept in the session. answer is null
	 * for the camera, whose picture is already in the EXTRA_OUTPUT file.
	 */
	private static Avatar upload(AvatarActivity a, ShadowActivity.IntentForResult asked, Intent answer) {
		ShadowToast.reset();
		shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, answer);
		Backend.waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
		return UserSession.getUser(a).getAvatar();
	}

	private static void waitForPicture(AvatarActivity a) {
		// Done once the view holds a bitmap that was not created from the default
		// user_center_account resource.
		ImageView img = (ImageView) a.findViewById(R.id.img);
		Backend.waitFor(() -> img.getDrawable() instanceof BitmapDrawable
				&& shadowOf(img.getDrawable()).getCreatedFromResId() != R.drawable.user_center_account);
	}

	@Test
	public void cameraAndGalleryPicturesAreUploadedShownAndComeBackOnTheNextLogin() throws Exception {
		HotelBackend server = Backend.start();
		MyProfileActivity profile = MyProfileActivityTest.openProfile().get();
		String phone = UserSession.getUser(profile).getPHONE_NUM();
		((ListView) profile.findViewById(R.id.listView)).performItemClick(null, 1, 0);
		// The profile's second row opens the avatar screen; this intent is reused later to build a
		// second instance.
		Intent open = shadowOf(profile).getNextStartedActivity();
		AvatarActivity a = Robolectric.buildActivity(AvatarActivity.class, open).setup().get();
		Robolectric.buildContentProvider(Media.class).create("media");

		a.findViewById(R.id.take_picture).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The test writes the picture itself at the path behind EXTRA_OUTPUT and then reports
		// success with no data.
		File shot = new File(Media.FILES.get(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString()));
		picture(shot, 0xCC3333);
		Avatar first = upload(a, camera, null);
		waitForPicture(a);
		// Identical bytes show the file is uploaded unchanged.
		assertArrayEquals(Files.readAllBytes(shot.toPath()), served(server, first));

		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
		picture(picked, 0x3333CC);
		// The gallery answer is this scanned uri, whose _data path is the picked file.
		Uri inGallery = Media.scan(picked);
		a.findViewById(R.id.choose).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
		assertEquals("image/*", gallery.intent.getType());
		Avatar second = upload(a, gallery, new Intent().setData(inGallery));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), served(server, second));
		assertFalse("the gallery picture replaces the camera's", Arrays.equals(served(server, first), served(server, second)));

		User user = UserSession.getUser(a);
		// Dropping the avatar from the session makes the new screen find it elsewhere; the
		// assertion expects it to come from the server.
		user.setAvatar(null);
		UserSession.saveUser(a, user);
		AvatarActivity again = Robolectric.buildActivity(AvatarActivity.class, open).setup().get();
		waitForPicture(again);
		assertEquals("loaded from the server", second.getAVATAR_THUMBNAIL(), again.avatar.getAVATAR_THUMBNAIL());
		// A fresh login must bring the second avatar back in the login response.
		UserSession.clearUser(a);
		Ui.login(phone, "123456");
		assertEquals(second.getAVATAR_THUMBNAIL(), UserSession.getUser(a).getAvatar().getAVATAR_THUMBNAIL());
	}

	@Test
	public void aPhotoTakenWhileTheScreenWasRecreatedIsUploaded() throws Exception {
		HotelBackend server = Backend.start();
		MyProfileActivityTest.openProfile();
		ActivityController<AvatarActivity> screen = Robolectric.buildActivity(AvatarActivity.class).setup();
		Robolectric.buildContentProvider(Media.class).create("media");
		screen.get().findViewById(R.id.take_picture).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
		File shot = new File(Media.FILES.get(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString()));
		picture(shot, 0x33CC33);
		// The screen is recreated after the camera starts and before its result arrives, so the
		// pending output uri must survive; the result goes to the new instance.
		screen.recreate();
		assertArrayEquals(Files.readAllBytes(shot.toPath()), served(server, upload(screen.get(), camera, null)));
	}

	@Test
	public void aGalleryPictureWithoutAFileIsNotUploaded() throws Exception {
		Backend.start();
		MyProfileActivityTest.openProfile();
		AvatarActivity a = Robolectric.buildActivity(AvatarActivity.class).setup().get();
		Robolectric.buildContentProvider(Media.class).create("media");
		a.findViewById(R.id.choose).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
		// Id 0 was never issued, so query answers a null path and the upload must fail without
		// setting an avatar.
		Intent online = new Intent().setData(Uri.parse("content://media/external/images/media/0"));
		assertEquals("Operation failed", Backend.toastAfter(() -> shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, online)));
		assertNull(UserSession.getUser(a).getAvatar());
	}
}
