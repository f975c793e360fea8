/*
 * Logs in, opens the count-offers screen for card 8800000001 and waits until the first page's
 * titles show. It checks the title bar, the two offers, their remaining counts and their validity,
 * then pulls up for the next page. The server has nothing more, so the screen toasts "No data",
 * and once refreshing stops the list must still hold exactly the two first-page rows.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;

/** The card's count activities, 15 at a time, the next page on a pull up. */
@RunWith(RobolectricTestRunner.class)
public class VipCountAvtivitiesActivityTest {

	@Test
	public void listsTheCardsActivitiesAndPullsTheNextPage() throws Exception {
		Vip.login("13800000000", "123456");
		final VipCountAvtivitiesActivity screen = Vip.open(VipCountAvtivitiesActivity.class, "cardNumber", "8800000001");
		final ListView list = screen.pullRefreshList.getRefreshableView();
		Backend.waitFor(() -> Vip.texts(list, R.id.title).size() > 0);
		assertEquals("Count offers", Backend.text(screen, R.id.title_bar_title));
		assertEquals(Arrays.asList("Spa 10 visits", "Laundry 5 pieces"), Vip.texts(list, R.id.title));
		assertEquals("Remaining: 5 times", Vip.texts(list, R.id.remain_count).get(1));
		// Only the form of the first offer's count is fixed here, not its number.
		assertTrue(Vip.texts(list, R.id.remain_count).get(0).matches("Remaining: \\d+ times"));
		assertEquals("Valid 2024-01-01 to 2099-12-31", Vip.texts(list, R.id.expiry_date).get(0));

		assertEquals("No data", Backend.toastAfter(() -> Vip.pullUp(screen.pullRefreshList)));
		Backend.waitFor(() -> !screen.pullRefreshList.isRefreshing());
		assertEquals("the second page is asked for, not the first again", 2, Vip.texts(list, R.id.title).size());
	}
}
