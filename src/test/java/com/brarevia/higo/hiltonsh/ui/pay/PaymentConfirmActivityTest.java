/*
 * Drives PaymentConfirmActivity under Robolectric along two entry paths: a parcelled order Bundle,
 * or a url and order id that make the activity fetch the order itself. logInGuest starts the
 * server and saves a session, and every test calls it first so that requests carry user "1". The
 * helpers read the summary rows, press OK and follow to PaymentResultActivity, or wait for the
 * message dialog and dismiss it. closingMessage also requires the activity to finish with
 * RESULT_CANCELED. The session and ShadowAlertDialog's latest dialog are shared state, and
 * message() resets the dialog after each use.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.PaymentOrder;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.GetPaymentOrderRequest;
import com.brarevia.higo.hiltonsh.bean.response.GetPaymentOrderResponse;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import hotelbackend.HotelBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming the seed user guest's payment orders (card 8800000001) against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmActivityTest {
	/**
	 * Serves both as the request's method name and as the "url" extra, so both entry paths reach
	 * the same server action.
	 */
	static final String ORDER_PATH = "/member/getAppPaymentOrder.action";

	static HotelBackend logInGuest() {
		// The returned server is what tests use to add orders and to read the card balance.
		HotelBackend server = Backend.start();
		// The id "1" matches USER_ID in handOver's request; once the session is cleared, the
		// activity closes with "Not logged in" instead.
		UserSession.saveUser(RuntimeEnvironment.getApplication(), new User("1", "guest", "13800000000", "123456"));
		return server;
	}

	/** The order as the payment order list holds it, handed over in a Bundle and parcelled as Android does. */
	private static Intent handOver(String orderId) throws InterruptedException {
		GetPaymentOrderRequest request = new GetPaymentOrderRequest();
		request.setMethodName(ORDER_PATH);
		request.setUSER_ID("1");
		request.setORDER_ID(orderId);
		// The order comes from the server itself, so the activity gets the same object the list
		// would hold rather than a hand-built one.
		PaymentOrder order = ((GetPaymentOrderResponse) Backend.send(request)).getORDER_INFO();
		Bundle bundle = new Bundle();
		bundle.putParcelable("order", order);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentConfirmActivity.class).putExtra("order", bundle);
		Parcel parcel = Parcel.obtain();
		// The Intent is written to a Parcel and read back, which forces PaymentOrder through its
		// own write and CREATOR; a field that fails to round-trip then shows up as a wrong summary
		// line.
		intent.writeToParcel(parcel, 0);
		// Reading must start at position 0; without the rewind, createFromParcel would read from
		// the end of the data.
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return received;
	}

	/**
	 * The activity has only the path and the id here, so it must load the order asynchronously.
	 */
	private static Intent byId(String orderId) {
		return new Intent(RuntimeEnvironment.getApplication(), PaymentConfirmActivity.class)
				.putExtra("url", ORDER_PATH).putExtra("orderId", orderId);
	}

	/** The summary lines, "title: content" each. */
	private static String lines(PaymentConfirmActivity activity) {
		// The adapter is null when nothing was loaded, and the loop then yields "", as the no-data
		// case expects.
		ListAdapter adapter = activity.listView.getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, activity.listView);
			// Two rows, Points/10 and Stored-value card/12.5, build "Points: 10; Stored-value
			// card: 12.5".
			b.append(i == 0 ? "" : "; ").append(((TextView) row.findViewById(R.id.title)).getText()).append(": ")
					.append(((TextView) row.findViewById(R.id.content)).getText());
		}
		return b.toString();
	}

	/** Presses OK and returns what the result screen it opens says. */
	private static String confirm(final PaymentConfirmActivity activity) {
		activity.findViewById(R.id.ok).performClick();
		// The result screen is followed only once the activity is finishing, that is, after the
		// payment request has returned.
		Backend.waitFor(() -> activity.isFinishing());
		return Backend.text(Backend.follow(activity, PaymentResultActivity.class), R.id.txt);
	}

	/** Waits for the message dialog, presses its button and returns the message. */
	private static String message() {
		// ProgressDialog is itself an AlertDialog, so it is excluded; otherwise the loading
		// spinner would be taken for the message.
		Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waiting for the dismissal lets the button's handler, such as finishing the activity, run
		// before the caller checks.
		Backend.waitFor(() -> !dialog.isShowing());
		// After the reset, the next call waits for a fresh dialog instead of returning this one
		// again.
		ShadowAlertDialog.reset();
		return message;
	}

	private static String closingMessage(PaymentConfirmActivity activity) {
		String message = message();
		assertTrue(message, activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		return message;
	}

	@Test
	public void handedOverOrdersShowTheirLinesAndAPaidOneIsReadOnly() throws Exception {
		// The new unpaid order shows a points line and a stored-value line and leaves OK enabled.
		String id = logInGuest().addPaymentOrder("8800000001", "10", 12.5, 10, "Lobby bar, 2 drinks");
		PaymentConfirmActivity bar = Robolectric.buildActivity(PaymentConfirmActivity.class, handOver(id)).setup().get();
		assertEquals("Points: 10; Stored-value card: 12.5", lines(bar));
		assertTrue(bar.findViewById(R.id.ok).isEnabled());

		PaymentConfirmActivity spa = Robolectric.buildActivity(PaymentConfirmActivity.class, handOver("p3")).setup().get();
		assertEquals("Count card: Spa 10 visits 1 times; Stored-value card: 120.0", lines(spa));

		// p1 is already paid, so the screen turns into a detail view: the title switches to
		// order_detail and OK is hidden.
		PaymentConfirmActivity paid = Robolectric.buildActivity(PaymentConfirmActivity.class, handOver("p1")).setup().get();
		assertEquals("Stored-value card: 45.0", lines(paid));
		assertEquals(paid.getString(R.string.order_detail), paid.titleView.getText().toString());
		assertEquals(View.GONE, paid.findViewById(R.id.ok).getVisibility());
	}

	@Test
	public void fetchedOrderThatCannotBePaidExplainsAndCloses() {
		logInGuest();
		// The fetched orders p1 (confirmed) and p5 (cancelled) each explain themselves and close.
		PaymentConfirmActivity activity = Robolectric.buildActivity(PaymentConfirmActivity.class, byId("p1")).setup().get();
		assertEquals("This payment order is already confirmed", closingMessage(activity));
		activity = Robolectric.buildActivity(PaymentConfirmActivity.class, byId("p5")).setup().get();
		assertEquals("This payment order was cancelled", closingMessage(activity));
		// An unknown id shows the server's own message, but the activity stays open with nothing
		// to confirm.
		activity = Robolectric.buildActivity(PaymentConfirmActivity.class, byId("p999")).setup().get();
		assertEquals("the server's message", "Order not found", message());
		assertFalse(activity.isFinishing());
		assertFalse("nothing to confirm", activity.findViewById(R.id.ok).isEnabled());
		// With no extras at all, the activity says "No data" and closes without building a list.
		activity = Robolectric.buildActivity(PaymentConfirmActivity.class).setup().get();
		assertEquals("No data", closingMessage(activity));
		assertEquals("", lines(activity));

		UserSession.clearUser(RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(PaymentConfirmActivity.class, byId("p4")).setup().get();
		assertEquals("a scan while logged out", "Not logged in", closingMessage(activity));
	}

	@Test
	public void refusedPaymentSaysFailed() {
		HotelBackend server = logInGuest();
		// The balance is read before paying so that the refusal can be shown to leave it
		// unchanged.
		double balance = server.vipCard("1").get("BALANCE").getAsDouble();
		final PaymentConfirmActivity activity = Robolectric.buildActivity(PaymentConfirmActivity.class, byId("p4")).setup().get();
		// The order arrives asynchronously, so the rows are only read once the adapter is set.
		Backend.waitFor(() -> activity.listView.getAdapter() != null);
		assertEquals("Stored-value card: 2000.0", lines(activity));

		assertEquals("Payment failed", confirm(activity));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		// The 0.001 tolerance absorbs double rounding on the balance.
		assertEquals(balance, server.vipCard("1").get("BALANCE").getAsDouble(), 0.001);
	}
}
