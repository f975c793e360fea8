/*
 * Drives the my-coupons screen against the running backend with merchant "10" selected. The first
 * test reaches it from the VIP center menu as the guest and opens the branch popup to read
 * per-branch counts. It switches branch, walks the unused, used and all tabs, and opens one
 * coupon's detail page. The second test has a fresh user obtain coupon c101 and donate it to
 * another new user through DonateCouponActivity. It then checks that the returned result removes
 * the coupon from every tab. The rows helper reads whatever the adapter currently holds for the
 * selected tab.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.request.ObtainCouponRequest;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.DonateCouponActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.VipCenterActivity;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static com.brarevia.higo.hiltonsh.ui.usercenter.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My coupons: branch filter, tabs, detail page and donating. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {

	/** The titles and numbers of the current tab's rows. */
	private static String rows(MyCouponsActivity mc) {
		// Builds a fresh view for each position, with no view to recycle, and joins title and
		// sequence number as "title seq;"; an empty adapter gives "".
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < mc.couponAdapter.getCount(); i++) {
			View row = mc.couponAdapter.getView(i, null, null);
			shown.append(((TextView) row.findViewById(R.id.title)).getText()).append(" ")
					.append(((TextView) row.findViewById(R.id.seq_num)).getText()).append(";");
		}
		return shown.toString();
	}

	private static MyCouponsActivity open(Intent intent) {
		MyCouponsActivity mc = Robolectric.buildActivity(MyCouponsActivity.class, intent).setup().get();
		// couponsByType is filled once the coupon request returns, so waiting for it makes rows
		// reflect the server's answer.
		Backend.waitFor(() -> mc.couponsByType != null);
		return mc;
	}

	@Test
	public void branchFilterAndTabsListTheGuestsCouponsAndARowOpensItsDetail() {
		Backend.start();
		// A static field, so it stays set for every screen the test opens afterwards.
		AppConfig.currentMerchantId = "10";
		Ui.login("guest", "123456");
		VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
		ListView menu = (ListView) vip.findViewById(R.id.listView);
		// The row is found by its label, not by a fixed index, so the menu can gain or lose rows
		// without breaking the test.
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if ("My coupons".equals(((TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.text)).getText()))
				menu.performItemClick(null, i, 0);
		MyCouponsActivity mc = open(shadowOf(vip).getNextStartedActivity());
		// The branch shown at first has no coupons for the guest, matching the (0) count the popup
		// shows below.
		assertEquals("", rows(mc));

		mc.findViewById(R.id.branch).performClick();
		// The popup is created on the click and shown on the main thread, so both conditions are
		// polled.
		Backend.waitFor(() -> mc.branchPopup != null && mc.branchPopup.isShowing());
		ListView branches = (ListView) mc.branchPopup.getContentView().findViewById(R.id.listView);
		StringBuilder counts = new StringBuilder();
		for (int i = 0; i < branches.getAdapter().getCount(); i++) {
			View row = branches.getAdapter().getView(i, null, branches);
			counts.append(((TextView) row.findViewById(R.id.name)).getText()).append(((TextView) row.findViewById(R.id.count)).getText()).append(";");
		}
		// Each branch row joins its name and its count, so the coupons are known to sit in the
		// second branch only.
		assertEquals("Harbour Hotel Central(0);Harbour Hotel Airport(2);", counts.toString());
		// Picking a branch closes the popup and reloads the list for it.
		branches.performItemClick(null, 1, 0);
		Backend.waitFor(() -> !mc.branchPopup.isShowing());
		assertEquals("Harbour Hotel Airport", text(mc, R.id.branch_name));
		// The default tab shows only the unused coupon, the used tab the other one, and the all
		// tab both in server order.
		assertEquals("Spa 20% off 80000001;", rows(mc));
		mc.findViewById(R.id.used).performClick();
		assertEquals("Breakfast for two 80000002;", rows(mc));
		mc.findViewById(R.id.all).performClick();
		assertEquals("Spa 20% off 80000001;Breakfast for two 80000002;", rows(mc));

		((ListView) mc.findViewById(android.R.id.list)).performItemClick(null, 2, 0);
		// Backend.follow opens the activity the click started; the page's last loaded URL shows
		// which coupon's detail was asked for.
		WebViewActivity page = Backend.follow(mc, WebViewActivity.class);
		assertEquals("http://www.sample-host.example/page/coupon/112.html",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void aDonatedCouponLeavesEveryTab() throws Exception {
		Backend.start();
		AppConfig.currentMerchantId = "10";
		// The receiver is created first, so the session left saved is the second new user's, the
		// one who obtains c101.
		String receiver = Backend.newUser().getPHONE_NUM();
		ObtainCouponRequest obtain = new ObtainCouponRequest();
		obtain.setCOUPON_ID("c101");
		obtain.setUSER_ID(Backend.newUser().getUSER_ID());
		Backend.send(obtain);

		MyCouponsActivity mc = open(null);
		// Sequence numbers are issued by the server, so the number is cut out of the single row:
		// everything up to the last space and the trailing ";" is removed.
		String seq = rows(mc).replaceAll(".* |;", "");
		assertEquals("10% off dinner " + seq + ";", rows(mc));
		mc.couponAdapter.getView(0, null, null).findViewById(R.id.donate).performClick();
		ShadowActivity.IntentForResult give = shadowOf(mc).getNextStartedActivityForResult();
		assertEquals(DonateCouponActivity.class.getName(), give.intent.getComponent().getClassName());
		// The donate screen receives the coupon's sequence number as the "id" extra.
		assertEquals(seq, give.intent.getStringExtra("id"));

		DonateCouponActivity d = Robolectric.buildActivity(DonateCouponActivity.class, give.intent).setup().get();
		type(d, R.id.phone, receiver);
		type(d, R.id.phone_number_again, receiver);
		d.findViewById(R.id.ok).performClick();
		// OK asks for confirmation first; only the dialog's positive button sends the donation.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Backend.waitFor(d::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
		// The result is handed back by hand, which makes MyCoupons reload; the coupon is then gone
		// from the default tab and from the all tab.
		shadowOf(mc).receiveResult(give.intent, Activity.RESULT_OK, null);
		assertEquals("", rows(mc));
		mc.findViewById(R.id.all).performClick();
		assertEquals("", rows(mc));
	}
}
