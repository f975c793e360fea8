/*
 * Tests the card's payment order list: order states and pay buttons, paying an order through the
 * confirm screen, reloading after a result even across recreation, and paging 15 orders at a time.
 * open waits until orders have loaded and the refresh has ended before rows are read. Vip.texts
 * skips the header row, so index i in its lists is list position i + 1.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.ui.pay.PaymentConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The card's payment orders, 15 at a time; paying one marks it paid and takes the amount from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrderListActivityTest {

	static PaymentOrderListActivity open(String cardNumber) {
		final PaymentOrderListActivity screen = Vip.open(PaymentOrderListActivity.class, "cardNumber", cardNumber);
		// Both conditions are needed: orders can be non-empty while a refresh is still running.
		Backend.waitFor(() -> screen.orders.size() > 0 && !screen.pullToRefreshList.isRefreshing());
		return screen;
	}

	@Test
	public void anOrderPaidFromTheListIsMarkedPaidAndTheBalanceShowsIt() throws Exception {
		Vip.login("13800000000", "123456");
		// addPaymentOrder returns the new order's id, and the newest order is expected first.
		String id = Backend.start().addPaymentOrder("8800000001", "10", 12.5, 0, "Room service");
		// The balance is read before paying so the drop can be checked later.
		float before = Backend.start().vipCard("1").get("BALANCE").getAsFloat();
		PaymentOrderListActivity screen = open("8800000001");
		ListView list = screen.pullToRefreshList.getRefreshableView();
		List<String> ids = Vip.texts(list, R.id.num), states = Vip.texts(list, R.id.status);
		assertEquals(id, ids.get(0));
		assertEquals("Not paid", states.get(0));
		assertEquals("Pay", Backend.text(Vip.row(list, 1), R.id.operate));
		assertEquals("Paid", states.get(ids.indexOf("p1")));
		assertEquals(View.INVISIBLE, Vip.row(list, 1 + ids.indexOf("p1")).findViewById(R.id.operate).getVisibility());
		assertEquals("Cancelled", states.get(ids.indexOf("p5")));

		list.performItemClick(null, 1, 0);
		Intent asked = shadowOf(screen).peekNextStartedActivity();
		final PaymentConfirmActivity confirm = Backend.follow(screen, PaymentConfirmActivity.class);
		confirm.findViewById(R.id.ok).performClick();
		Backend.waitFor(confirm::isFinishing);
		assertEquals(PaymentConfirmActivity.RESULT_OK, shadowOf(confirm).getResultCode());
		// The confirm screen starts a further screen with success true in its extras.
		assertTrue(shadowOf(confirm).getNextStartedActivity().getBooleanExtra("success", false));

		// Handing RESULT_OK to the list makes it reload, so the paid state shows.
		shadowOf(screen).receiveResult(asked, PaymentOrderListActivity.RESULT_OK, null);
		assertEquals("Paid", Vip.texts(list, R.id.status).get(0));
		assertEquals(View.INVISIBLE, Vip.row(list, 1).findViewById(R.id.operate).getVisibility());

		final VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
		final ListView rows = (ListView) vip.findViewById(R.id.listView);
		Backend.waitFor(() -> vip.vipCard != null);
		// The row shows the currency prefix plus the float's string: a balance of 100.0 would read
		// the prefix then "87.5".
		assertEquals("\uffe5" + (before - 12.5f), Backend.text(Vip.row(rows, 3), R.id.text2));
	}

	@Test
	public void aPaymentThatReturnsToARecreatedListShowsTheOrderPaid() throws Exception {
		Vip.login("13800000000", "123456");
		String id = Backend.start().addPaymentOrder("8800000001", "10", 1, 0, "Minibar");
		ActivityController<PaymentOrderListActivity> screen = Robolectric.buildActivity(PaymentOrderListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PaymentOrderListActivity.class).putExtra("cardNumber", "8800000001")).setup();
		Backend.waitFor(() -> screen.get().orders.size() > 0);
		ListView list = screen.get().pullToRefreshList.getRefreshableView();
		list.performItemClick(null, 1 + Vip.texts(list, R.id.num).indexOf(id), 0);
		Intent asked = shadowOf(screen.get()).peekNextStartedActivity();
		PaymentConfirmActivity confirm = Backend.follow(screen.get(), PaymentConfirmActivity.class);
		confirm.findViewById(R.id.ok).performClick();
		Backend.waitFor(confirm::isFinishing);

		// Recreated after paying and before the result, the new instance must still reload on
		// RESULT_OK.
		screen.recreate();
		shadowOf(screen.get()).receiveResult(asked, PaymentOrderListActivity.RESULT_OK, null);
		Backend.waitFor(() -> screen.get().orders.size() > 0);
		ListView again = screen.get().pullToRefreshList.getRefreshableView();
		assertEquals("Paid", Vip.texts(again, R.id.status).get(Vip.texts(again, R.id.num).indexOf(id)));
	}

	@Test
	public void morePagesComeOnPullsUntilAPageIsEmpty() throws Exception {
		Vip.login("13900000000", "654321");
		// Sixteen orders make one full page of 15 plus one more.
		for (int i = 0; i < 16; i++)
			Backend.start().addPaymentOrder("8800000002", "10", 1, 0, "Water " + i);
		final PaymentOrderListActivity screen = open("8800000002");
		final ListView list = screen.pullToRefreshList.getRefreshableView();
		assertEquals(15, Vip.texts(list, R.id.num).size());

		Vip.pullUp(screen.pullToRefreshList);
		Backend.waitFor(() -> screen.orders.size() > 15 && !screen.pullToRefreshList.isRefreshing());
		List<String> ids = Vip.texts(list, R.id.num);
		// A set of the same size shows that no order repeats across the two pages.
		assertEquals(ids.size(), new HashSet<String>(ids).size());

		int shown = ids.size();
		// A pull that gets an empty page shows "No data" and leaves the row count unchanged.
		assertEquals("No data", Backend.toastAfter(() -> Vip.pullUp(screen.pullToRefreshList)));
		Backend.waitFor(() -> !screen.pullToRefreshList.isRefreshing());
		assertEquals(shown, Vip.texts(list, R.id.num).size());
	}
}
