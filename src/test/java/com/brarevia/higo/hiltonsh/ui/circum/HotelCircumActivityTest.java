/*
 * Tests the surroundings screens against the running back end. The category screen shows its ad
 * pager and its category list; one category's places show address, description and phone, with a
 * call confirmation and a detail page. The place adapter is also tested alone with a recycled row,
 * and the details screen's two failure toasts, for no network and a refused connection, are
 * checked. The current merchant id is a shared static, so it is captured when the test object is
 * made and restored after every test.
 */
package com.brarevia.higo.hiltonsh.ui.circum;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.bean.CircumDetailBean;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.component.json.JsonUtils;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.circum.adapter.CircumDetailAdapter;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Surroundings: ads and categories, a category's places, dialing a place and opening its page. */
@RunWith(RobolectricTestRunner.class)
public class HotelCircumActivityTest {
	/**
	 * JUnit builds a new test object for each test method, so each test restores exactly the value
	 * it started with.
	 */
	private final String appId = AppConfig.currentMerchantId;

	@After
	public void restore() {
		AppConfig.currentMerchantId = appId;
	}

	@Test
	public void categoryOpensPlacesThatDialAndOpenTheirPage() {
		Backend.start();
		AppConfig.currentMerchantId = "10";
		HotelCircumActivity circum = Robolectric.buildActivity(HotelCircumActivity.class).setup().get();
		final ListView list = (ListView) circum.findViewById(R.id.lv);
		final ViewPager pager = (ViewPager) circum.findViewById(R.id.viewpager);
		// Both adapters are set only when their loads return, so the test waits on both before
		// reading the list or clicking an ad.
		Backend.waitFor(() -> list.getAdapter() != null && pager.getAdapter() != null);
		assertEquals("Around the hotel", ((TextView) circum.findViewById(R.id.title_bar_title)).getText());
		// One indicator child matches the single ad the pager shows.
		assertEquals(1, ((LinearLayout) circum.findViewById(R.id.scroll_indicator)).getChildCount());
		// Measuring and laying out the pager by hand gives it a size, so its page views exist and
		// the ad image can be found and clicked.
		pager.measure(0, 0);
		pager.layout(0, 0, 480, 200);
		pager.findViewById(R.id.img).performClick();
		Intent ad = shadowOf(circum).getNextStartedActivity();
		assertEquals("River cruise", ((Ad) ad.getSerializableExtra("IDetail")).getTITLE());

		// Two categories; the first is Food, and clicking it passes that category on to the
		// details screen, which loads one place.
		assertEquals(2, list.getAdapter().getCount());
		View food = list.getAdapter().getView(0, null, list);
		assertEquals("Food", text(food, R.id.title));
		food.performClick();
		CircumDetailsActivity details = Backend.follow(circum, CircumDetailsActivity.class);
		final ListView places = (ListView) details.findViewById(R.id.lv);
		Backend.waitFor(() -> places.getAdapter() != null);
		assertEquals(1, places.getAdapter().getCount());
		View place = places.getAdapter().getView(0, null, places);
		assertEquals("Old Town Noodles", text(place, R.id.tv_title));
		assertEquals("12 Old Street", text(place, R.id.tv_add));
		assertEquals("Famous noodle house", text(place, R.id.tv_desc));
		assertEquals("02150003001", text(place, R.id.tv_phone));

		// Tapping the phone number asks for confirmation first, showing the number in the dialog
		// message, instead of dialing at once.
		place.findViewById(R.id.tv_phone).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call 02150003001?", shadowOf(dialog).getMessage().toString());

		// Tapping elsewhere on the row opens the place's web page, with the place itself passed as
		// the IDetail extra.
		place.performClick();
		Intent page = shadowOf(details).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("Old Town Noodles", ((IDetail) page.getSerializableExtra("IDetail")).getShareTitle());
	}

	@Test
	public void emptyAddressOrPhoneIsHiddenAndShownAgainOnARecycledRow() {
		ArrayList<CircumDetailBean> places = new ArrayList<CircumDetailBean>();
		places.add((CircumDetailBean) JsonUtils.fromJson("{\"TITLE\":\"Park\"}", CircumDetailBean.class));
		places.add((CircumDetailBean) JsonUtils.fromJson("{\"TITLE\":\"Mall\",\"ADDRESS\":\"5 Road\",\"TEL\":\"021\"}", CircumDetailBean.class));
		CircumDetailAdapter adapter = new CircumDetailAdapter(RuntimeEnvironment.getApplication(), places);
		View row = adapter.getView(0, null, null);
		assertEquals(View.GONE, row.findViewById(R.id.lay_add).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.tel_lay).getVisibility());
		// Getting the same view back means the convertView was reused, which is the case that
		// needs the visibility reset.
		assertEquals(row, adapter.getView(1, row, null));
		assertEquals(View.VISIBLE, row.findViewById(R.id.lay_add).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.tel_lay).getVisibility());
		assertEquals("Mall", text(row, R.id.tv_title));
	}

	@Test
	public void placesOfflineOrServerDownToast() throws Exception {
		Backend.start();
		AppConfig.currentMerchantId = "10";
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CircumDetailsActivity.class).putExtra("category", "r101");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// The real network info is kept and put back after the offline part, so the second build
		// below finds a connection and fails only at the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		CircumDetailsActivity offline = Robolectric.buildActivity(CircumDetailsActivity.class, open).setup().get();
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) offline.findViewById(R.id.lv)).getAdapter());
		shadowOf(cm).setActiveNetworkInfo(network);

		// The second build runs while hotel.server points at a closed local port, so the request
		// fails and the failure toast arrives asynchronously.
		Backend.withClosedPort("hotel.server", "http://127.0.0.1:", () -> {
			Robolectric.buildActivity(CircumDetailsActivity.class, open).setup();
			Backend.waitFor(() -> "Connection failed".equals(ShadowToast.getTextOfLatestToast()));
		});
	}
}
