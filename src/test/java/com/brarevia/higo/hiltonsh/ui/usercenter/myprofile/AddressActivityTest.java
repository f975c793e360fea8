/*
 * Drives the address screen opened from the profile. It picks entries from the chooser dialogs and
 * saves, then checks the server's stored string and the profile row after the profile resumes. A
 * first save picks China with a province, city and street. Then a fresh address screen is
 * prefilled from that save and switched to another country, which hides province and city. pick
 * opens a row's chooser and takes an item by index; shown reads the four parts.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.toastOf;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address: country, then province and city from the bundled city database, then the street. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

	/**
	 * Taps the row to open its chooser dialog, then clicks the item at the given index in the
	 * latest dialog.
	 */
	private static void pick(AddressActivity a, int row, int item) {
		a.findViewById(row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/**
	 * Shows "-/-" in place of province and city when their rows are hidden.
	 */
	private static String shown(AddressActivity a) {
		return text(a, R.id.country) + "/" + (a.findViewById(R.id.province_layout).getVisibility() == View.VISIBLE
				? text(a, R.id.province) + "/" + text(a, R.id.city) : "-/-") + "/" + text(a, R.id.street);
	}

	@Test
	public void chinaGetsProvinceAndCityTheSaveComesBackAndAnotherCountryHasNone() throws Exception {
		hotelbackend.HotelBackend server = Backend.start();
		ActivityController<MyProfileActivity> profile = MyProfileActivityTest.openProfile();
		String phone = UserSession.getUser(profile.get()).getPHONE_NUM();
		ListView list = (ListView) profile.get().findViewById(R.id.listView);
		// Position 4 of the profile list is the address row.
		list.performItemClick(null, 4, 0);
		AddressActivity a = Backend.follow(profile.get(), AddressActivity.class);
		assertEquals("Country/-/-/", shown(a));
		assertEquals("Please fill in every field", toastOf(a, R.id.ok));

		pick(a, R.id.country_layout, 0);
		// Picking China reveals the province and city rows, still showing their placeholder texts.
		assertEquals("China/Province/City/", shown(a));
		// The indices point into the bundled city database; province 2 and then city 1 give the
		// values checked below.
		pick(a, R.id.province_layout, 2);
		pick(a, R.id.city_layout, 1);
		type(a, R.id.street, "8 Lake Road");
		assertEquals("China/Jiangsu/Wuxi/8 Lake Road", shown(a));
		assertEquals("Saved", toastOf(a, R.id.ok));
		Backend.waitFor(a::isFinishing);
		assertEquals("China/Jiangsu/Wuxi/8 Lake Road", server.user(phone).getAsJsonObject("PROFILE").get("ADDRESS").getAsString());
		// Pausing and resuming makes the profile reload, and its address row shows only the city.
		profile.pause().resume();
		assertTrue(MyProfileActivityTest.rows(list).endsWith("Address=Wuxi;"));

		a = Robolectric.buildActivity(AddressActivity.class).setup().get();
		// A new address screen opens with the saved address split back into its parts.
		assertEquals("China/Jiangsu/Wuxi/8 Lake Road", shown(a));
		pick(a, R.id.country_layout, 1);
		// Switching country hides province and city but keeps the street.
		assertEquals("Japan/-/-/8 Lake Road", shown(a));
		assertEquals("Saved", toastOf(a, R.id.ok));
		Backend.waitFor(a::isFinishing);
		profile.pause().resume();
		assertTrue(MyProfileActivityTest.rows(list).endsWith("Address=Japan;"));
		// For a country without provinces, the saved string has empty province and city parts, as
		// a fresh login reads back.
		assertEquals("Japan///8 Lake Road", MyProfileActivityTest.profileAfterNewLogin(phone).ADDRESS);
	}
}
