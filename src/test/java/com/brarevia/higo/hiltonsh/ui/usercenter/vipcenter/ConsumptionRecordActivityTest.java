/*
 * Checks that the record screen, opened with a card number extra, lists consumption and recharge
 * lines with place, time and signed amounts, and that it asks for a login when the session is
 * empty. The first test logs in through Vip and waits for the adapter before reading rows.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** The expense tracker: the card's consumption and recharge records. */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionRecordActivityTest {

	@Test
	public void showsTheConsumptionAndRechargeRecords() throws Exception {
		Vip.login("13800000000", "123456");
		final ConsumptionRecordActivity screen = Vip.open(ConsumptionRecordActivity.class, "cardNumber", "8800000001");
		final ListView list = (ListView) screen.findViewById(R.id.listView);
		// The adapter exists only once the records have loaded.
		Backend.waitFor(() -> list.getAdapter() != null);
		assertEquals("Spending records", Backend.text(screen, R.id.title_bar_title));
		int n = list.getAdapter().getCount();
		// Rows are counted from the end, the recharge last and the bar before it, so earlier
		// records do not shift them. Recharges read "+" and spending reads "-", both with two
		// decimals.
		View recharge = Vip.row(list, n - 1), bar = Vip.row(list, n - 2);
		assertEquals("Card recharge", Backend.text(recharge, R.id.title));
		assertEquals("Place: 1 Harbour Road, Shanghai", Backend.text(recharge, R.id.address));
		assertEquals("Time: 2024-01-01 10:00:00", Backend.text(recharge, R.id.time));
		assertEquals("+ 545.00 yuan", Backend.text(recharge, R.id.count));
		assertEquals("Lobby bar", Backend.text(bar, R.id.title));
		assertEquals("- 45.00 yuan", Backend.text(bar, R.id.count));
	}

	@Test
	public void loggedOutAsksToLogIn() {
		Backend.start();
		UserSession.clearUser(RuntimeEnvironment.getApplication());
		// toastAfter catches the toast raised while the screen is being set up.
		assertEquals("Please log in first", Backend.toastAfter(() -> Robolectric.buildActivity(ConsumptionRecordActivity.class).setup()));
	}
}
