/*
 * Exercises MyOrdersActivity end to end. Orders are placed straight on the Backend over HTTP, the
 * screen is reached through the user center menu, and the test checks the current branch's list,
 * the branch popup with per-branch counts, editing an order in OrderActivity and cancelling one.
 * Helpers from OrderActivityTest do the posting, tapping and row lookup. The merchant id and the
 * SubbranchManager's list are global, so the fields capture them when JUnit builds the instance
 * and restore puts both back after each test.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Subbranch;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserCenterActivity;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static com.brarevia.higo.hiltonsh.ui.order.OrderActivityTest.post;
import static com.brarevia.higo.hiltonsh.ui.order.OrderActivityTest.root;
import static com.brarevia.higo.hiltonsh.ui.order.OrderActivityTest.row;
import static com.brarevia.higo.hiltonsh.ui.order.OrderActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My orders: reached from the user center; the current branch's orders, the branch filter, editing and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {
	/**
	 * Captured when the test instance is built, which is before the test body changes the branch.
	 */
	private final String appId = AppConfig.currentMerchantId;
	private final List<Subbranch> branches = SubbranchManager.getInstance().getSubbranches();

	@After
	public void restore() {
		AppConfig.currentMerchantId = appId;
		SubbranchManager.getInstance().setSubbranches(branches);
	}

	/**
	 * Submits an order directly to the Backend and returns the ORDER_ID from its JSON reply;
	 * dishes are id:count pairs joined by commas, as in 101:2,104:1.
	 */
	static String order(String branch, User user, String dishes) throws Exception {
		return post("/submitDishOrder.action", "{MERCHANT_ID:'" + branch + "',USER_ID:'" + user.getUSER_ID() + "',DISH_IDS:'" + dishes + "'}")
				.get("ORDER_ID").getAsString();
	}

	/**
	 * Matches on the order number text among laid-out children only, failing the test if the order
	 * is not shown.
	 */
	static View orderRow(ListView list, String id) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (text(list.getChildAt(i), R.id.num).equals(id))
				return list.getChildAt(i);
		throw new AssertionError(id + " not listed");
	}

	/** Taps the branch button and picks the branch at that place of the popup; returns the popup's rows. */
	static String pickBranch(final MyOrdersActivity m, int position) {
		// The popup appears only after the tap is handled, possibly after the branches are loaded
		// first, so it is polled for rather than read at once.
		tap(root(m), R.id.branch);
		Backend.waitFor(() -> m.branchPopup != null && m.branchPopup.isShowing());
		ListView branches = (ListView) m.branchPopup.getContentView().findViewById(R.id.listView);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < branches.getAdapter().getCount(); i++) {
			View b = branches.getAdapter().getView(i, null, branches);
			// Each row is recorded as name, a space, its count and a newline, the format the test
			// compares whole.
			shown.append(text(b, R.id.name)).append(' ').append(text(b, R.id.count)).append('\n');
		}
		branches.performItemClick(branches.getAdapter().getView(position, null, branches), position, 0);
		// Idling lets the work the selection posts, such as refiltering the list, run before the
		// caller asserts.
		ShadowLooper.idleMainLooper();
		return shown.toString();
	}

	@Test
	public void ordersOfTheBranchFilterOpenForEditingAndCancel() throws Exception {
		Backend.start();
		AppConfig.currentMerchantId = "10";
		// Not loaded yet, so the branch button loads them first (SubbranchLoadCallback).
		SubbranchManager.getInstance().setSubbranches(null);
		User user = Backend.newUser();
		// Two orders at branch 10 and one at 11 give the counts 2 and 1 the popup shows later.
		String dinner = order("10", user, "101:2,104:1"), fish = order("10", user, "102:1"), snack = order("11", user, "111:1");
		// Confirming the fish order makes its row read Confirmed with no operate action, unlike
		// the still unconfirmed dinner.
		Backend.start().confirmOrder(fish);

		UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		ListView menu = (ListView) center.findViewById(R.id.listView);
		// The user center menu is searched by label so the test does not depend on the menu's
		// order.
		int at = 0;
		while (!text(menu.getAdapter().getView(at, null, menu), R.id.text).equals("My orders"))
			at++;
		menu.performItemClick(menu.getAdapter().getView(at, null, menu), at, 0);
		final MyOrdersActivity m = Backend.follow(center, MyOrdersActivity.class);
		final ListView list = (ListView) m.findViewById(R.id.listView);
		// Only branch 10's two orders are listed at first, since it is the current branch.
		Backend.waitFor(() -> list.getChildCount() == 2);
		assertEquals("Unconfirmed", text(orderRow(list, dinner), R.id.status));
		assertEquals("Cancel", text(orderRow(list, dinner), R.id.operate));
		assertEquals("Confirmed", text(orderRow(list, fish), R.id.status));
		assertEquals("", text(orderRow(list, fish), R.id.operate));

		// Position 1 is the airport branch; choosing it renames the branch button and filters the
		// list to its one order.
		assertEquals("Harbour Hotel Central (2)\nHarbour Hotel Airport (1)\n", pickBranch(m, 1));
		assertEquals("Harbour Hotel Airport", text(root(m), R.id.branch_name));
		assertEquals(1, list.getChildCount());
		// An order of a branch other than the current one cannot be opened; tapping it only
		// toasts.
		assertEquals("Switch to that branch to see this order", Backend.toastAfter(() -> list.performItemClick(orderRow(list, snack), 0, 0)));

		pickBranch(m, 0);
		assertEquals("Harbour Hotel Central", text(root(m), R.id.branch_name));
		assertEquals(2, list.getChildCount());
		// Back on branch 10, tapping an order starts OrderActivity to edit it.
		list.performItemClick(orderRow(list, dinner), 0, 0);
		// The dish answers come before the first layout, so before the pager has made its pages.
		ActivityController<OrderActivity> editing = Robolectric.buildActivity(OrderActivity.class, shadowOf(m).getNextStartedActivity())
				.create().start().resume();
		// The ok button turns visible once the order's dishes are counted back in; visible() then
		// attaches the window so the pages get laid out.
		Backend.waitFor(() -> editing.get().okButton.getVisibility() == View.VISIBLE);
		final OrderActivity edit = editing.visible().get();
		final View picked = OrderActivityTest.orderList(edit);
		final ListView rows = (ListView) picked.findViewById(R.id.listView);
		Backend.waitFor(() -> rows.getChildCount() == 2);
		assertEquals("2", text(row(rows, "Braised pork"), R.id.count));
		assertEquals("1", text(row(rows, "Green tea"), R.id.count));
		// 154.0 is two Braised pork at 68.0 plus one Green tea, so the tea costs 18.0.
		assertEquals("154.0", text(picked, R.id.total));
		// Resubmitting an opened order updates it under the same number instead of placing a new
		// one.
		OrderSuccessActivity updated = OrderActivityTest.submit(edit, picked);
		assertEquals("Order updated", text(root(updated), R.id.title));
		assertEquals("Order no. " + dinner, text(root(updated), R.id.order_id));

		// Reset so the null check below cannot see a dialog left from earlier.
		ShadowAlertDialog.reset();
		// A confirmed order has no operate action, so the tap opens nothing.
		tap(orderRow(list, fish), R.id.operate);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		tap(orderRow(list, dinner), R.id.operate);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cancel this order?", shadowOf(ask).getMessage().toString());
		// Accepting toasts Done; the list then refreshes asynchronously, so the new status is
		// polled and the operate text is checked after.
		assertEquals("Done", Backend.toastAfter(() -> ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		Backend.waitFor(() -> "Cancelled".equals(text(orderRow(list, dinner), R.id.status)));
		assertEquals("", text(orderRow(list, dinner), R.id.operate));
	}
}
