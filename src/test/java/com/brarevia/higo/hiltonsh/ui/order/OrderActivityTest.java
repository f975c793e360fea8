/*
 * Tests OrderActivity, the dish ordering screen, and supplies helpers that MyOrdersActivityTest
 * reuses. post talks to the Backend over HTTP with JSON; open builds the screen from Home's order
 * button and waits for the first page; row, pick and tap find and press views and then idle the
 * main looper so posted UI work has run before any assertion. The tests cover the category strip
 * and pager staying in step, late replies landing in their own category, counting dishes on pages,
 * in search and in the order list, submitting through the register guide and OrderSuccessActivity,
 * and the discard prompt on leaving. The branch is global, so it is captured at construction and
 * restored after each test.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.Backend;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.guide.RegisterGuideActivity;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import static com.brarevia.higo.hiltonsh.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering dishes: categories and pages, counts, detail, search, the order list, submit and leaving. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
	/**
	 * Captured when the test instance is built, before open switches to branch 10.
	 */
	private final String appId = AppConfig.currentMerchantId;

	@After
	public void restore() {
		AppConfig.currentMerchantId = appId;
	}

	/**
	 * setDoOutput makes the connection a POST; the body is the JSON as UTF-8 and no proxy is used,
	 * so requests go straight to the Backend's base URL.
	 */
	static JsonObject post(String path, String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(Backend.start().baseUrl() + path).openConnection(Proxy.NO_PROXY);
		c.setDoOutput(true);
		c.getOutputStream().write(json.getBytes("UTF-8"));
		// The reply must be a single JSON object; getAsJsonObject throws for anything else.
		return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
	}

	/** The user's orders at the stand-in: the id and dishes of each. */
	static String sent(User user) throws Exception {
		StringBuilder s = new StringBuilder();
		// Each listed order becomes its ORDER_ID, a space, its dishIdList and a semicolon, so one
		// order of one Braised pork reads as the id followed by 101:1;.
		for (JsonElement o : post("/getAllSubbranchDishOrderList.action", "{USER_ID:'" + user.getUSER_ID() + "',STATUS:-1}")
				.getAsJsonArray("ROWS"))
			s.append(o.getAsJsonObject().get("ORDER_ID").getAsString() + " " + o.getAsJsonObject().get("dishIdList").getAsString() + ";");
		return s.toString();
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/**
	 * Throws if the background is not a ColorDrawable; unselected strip items read colour 0, so
	 * they must carry one too.
	 */
	static int bg(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/** The ordering screen as Home's "order" button opens it, once the first page's dishes show. */
	static OrderActivity open() {
		// Branch 10 is the one whose two categories and dishes these tests expect.
		Backend.start();
		AppConfig.currentMerchantId = "10";
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.order).performClick();
		// The intent Home started is reused so the screen gets whatever extras Home puts in it.
		return open(shadowOf(home).getNextStartedActivity());
	}

	static OrderActivity open(Intent intent) {
		final OrderActivity a;
		// The stand-in's replies wait on its lock until the screen is attached, so the pages are
		// made before the dishes arrive (MyOrdersActivityTest has them arrive first).
		synchronized (Backend.start()) {
			a = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
		}
		// views can still be null right after setup, so it is checked before page 0 is read.
		Backend.waitFor(() -> a.views != null && page(a, 0).getChildCount() > 0);
		return a;
	}

	static ListView page(OrderActivity a, int position) {
		// Each page view holds its own dish list under the same id.
		return (ListView) a.views.get(position).findViewById(R.id.listView);
	}

	/**
	 * Searches only laid-out children by dish name and fails the test if the dish is absent.
	 */
	static View row(ListView list, String name) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (text(list.getChildAt(i), R.id.name).equals(name))
				return list.getChildAt(i);
		throw new AssertionError(name + " not listed");
	}

	static View pick(ListView list, String name) {
		View row = row(list, name);
		// Picking goes through the list's item listener with the row's child index, then idles so
		// the count and buttons update before returning the row.
		list.performItemClick(row, list.indexOfChild(row), 0);
		ShadowLooper.idleMainLooper();
		return row;
	}

	static void tap(View v, int id) {
		v.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	static View orderList(OrderActivity a) {
		// findFragmentByTag returns null when the list is not added, so callers open the order
		// list before using this.
		return a.getSupportFragmentManager().findFragmentByTag("fragment").getView();
	}

	/** Opens search; Robolectric reports the focused field only when told, as a device does by itself. */
	static View openSearch(OrderActivity a) {
		tap(root(a), R.id.search_btn);
		shadowOf(a).setCurrentFocus(root(a).findFocus());
		return a.findViewById(R.id.search_view);
	}

	static OrderSuccessActivity submit(OrderActivity a, View list) {
		tap(list, R.id.ok);
		// A one-element array lets the lambda hand the intent out.
		final Intent[] started = new Intent[1];
		Backend.waitFor(() -> {
			// Each poll takes the next started-for-result intent and keeps it only if it targets
			// OrderSuccessActivity, so any other start still queued is dropped.
			IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
			if (next != null && next.intent.getComponent().getClassName().equals(OrderSuccessActivity.class.getName()))
				started[0] = next.intent;
			return started[0] != null;
		});
		return Robolectric.buildActivity(OrderSuccessActivity.class, started[0]).setup().get();
	}

	@Test
	public void categoriesAndPagesFollowEachOther() {
		final OrderActivity a = open();
		ViewGroup strip = (ViewGroup) a.findViewById(R.id.hlistView);
		final ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
		assertEquals("Order food", text(root(a), R.id.title_bar_title));
		assertEquals(2, strip.getChildCount());
		assertEquals("Hot dishes", text(strip.getChildAt(0), R.id.grid_item_tv));
		assertEquals("Drinks", text(strip.getChildAt(1), R.id.grid_item_tv));
		// The selected category's background colour; unselected items read 0.
		int selected = a.getResources().getColor(R.color.category_bg);
		assertEquals(selected, bg(strip.getChildAt(0)));
		assertEquals(3, page(a, 0).getChildCount());
		View pork = row(page(a, 0), "Braised pork");
		assertEquals("Ingredients: Pork belly, soy sauce", text(pork, R.id.material));
		// Price and unit are separate views joined for the check; 68.0 is the pork price behind
		// every total below.
		assertEquals("68.0 yuan / portion", text(pork, R.id.price) + text(pork, R.id.price_unit));
		// The count area stays hidden until the dish is picked.
		assertEquals(View.GONE, pork.findViewById(R.id.as).getVisibility());

		// A finger's tap on "Drinks": the pager turns to its page, which loads its dishes.
		long t = SystemClock.uptimeMillis();
		// DOWN and UP at the same time and place, five pixels inside the second item's left edge,
		// make a tap on Drinks.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			strip.dispatchTouchEvent(MotionEvent.obtain(t, t, action, strip.getChildAt(1).getLeft() + 5, 10, 0));
		// Advancing past the double-tap timeout lets a tap that first rules out a second tap be
		// handled.
		ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 10, TimeUnit.MILLISECONDS);
		// Turning to page 1 triggers the drinks request, so both the page change and its two rows
		// are polled.
		Backend.waitFor(() -> pager.getCurrentItem() == 1 && page(a, 1).getChildCount() == 2);
		assertEquals("Green tea", text(page(a, 1).getChildAt(0), R.id.name));
		assertEquals(selected, bg(strip.getChildAt(1)));
		assertEquals(0, bg(strip.getChildAt(0)));

		// Turning the pager back moves the highlight too, so strip and pager follow each other
		// both ways.
		pager.setCurrentItem(0, true);
		ShadowLooper.idleMainLooper();
		assertEquals(selected, bg(strip.getChildAt(0)));
		assertEquals(0, bg(strip.getChildAt(1)));
	}

	@Test
	public void dishesArrivingAfterASwipeStayWithTheirCategory() {
		final OrderActivity a = open();
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
		// The drinks are asked for, and the user is back on the first page before they arrive.
		synchronized (Backend.start()) {
			pager.setCurrentItem(1, false);
			pager.setCurrentItem(0, false);
		}
		// The late drinks reply is stored under its own category even though page 0 is current,
		// and page 0 keeps its three dishes.
		Backend.waitFor(() -> a.dishesByCategory.get(a.categories.get(1)) != null);
		assertEquals(3, page(a, 0).getChildCount());
		assertEquals("Green tea", a.dishesByCategory.get(a.categories.get(1)).get(0).getDISH_NAME());
	}

	@Test
	public void aCategoryReplyWithoutRowsShowsNoCategories() {
		OrderActivity a = open();
		// Null acts as a reply without rows; both the strip and the pager adapter must end up
		// empty.
		a.setCategories(null);
		ShadowLooper.idleMainLooper();
		assertEquals(0, ((ViewGroup) a.findViewById(R.id.hlistView)).getChildCount());
		assertEquals(0, ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount());
	}

	@Test
	public void plusAndMinusCountADishAndItsImageOpensTheDetail() {
		OrderActivity a = open();
		View ok = a.findViewById(R.id.ok), listButton = a.findViewById(R.id.order_list);
		// ok stays hidden while nothing is picked.
		assertEquals(View.GONE, ok.getVisibility());
		View pork = pick(page(a, 0), "Braised pork");
		assertEquals(View.VISIBLE, pork.findViewById(R.id.as).getVisibility());
		assertEquals("1", text(pork, R.id.count));
		assertEquals(View.VISIBLE, ok.getVisibility());
		assertEquals(View.VISIBLE, listButton.getVisibility());
		tap(pork, R.id.add);
		assertEquals("2", text(pork, R.id.count));
		// Three taps from 2 would go below zero, but the count stops at 0 and the ok and list
		// buttons hide again.
		for (int i = 0; i < 3; i++)
			tap(pork, R.id.substract);
		assertEquals("0", text(pork, R.id.count));
		assertEquals(View.GONE, pork.findViewById(R.id.as).getVisibility());
		assertEquals(View.GONE, ok.getVisibility());
		assertEquals(View.GONE, listButton.getVisibility());

		// The image opens the dish's page, whose URL carries the dish id.
		tap(pork, R.id.img);
		WebViewActivity web = Backend.follow(a, WebViewActivity.class);
		assertEquals("http://www.app-backend.example/page/dish/101.html",
				shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void searchFindsDishesByNameWithTheirCountsAndCloses() {
		OrderActivity a = open();
		tap(pick(page(a, 0), "Braised pork"), R.id.add);
		View search = openSearch(a);
		assertEquals(View.VISIBLE, search.getVisibility());
		EditText edit = (EditText) search.findViewById(R.id.edit);
		final ListView results = (ListView) search.findViewById(R.id.listView);
		// An empty search is refused with a toast before any request.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());

		// Matching ignores case, and the pork's count 2 from the page carries over into the
		// results.
		edit.setText("PORK");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Backend.waitFor(() -> results.getChildCount() == 1);
		assertEquals("Braised pork", text(results.getChildAt(0), R.id.name));
		assertEquals("2", text(results.getChildAt(0), R.id.count));
		edit.setText("green");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Backend.waitFor(() -> "Green tea".equals(text(results.getChildAt(0), R.id.name)));
		View tea = results.getChildAt(0);
		assertEquals(View.GONE, tea.findViewById(R.id.as).getVisibility());
		// Picking in the results works as on a page: the count becomes 1, and add makes 2.
		results.performItemClick(tea, 0, 0);
		tap(tea, R.id.add);
		assertEquals("2", text(tea, R.id.count));
		// The total sums both places: two pork plus two tea gives 4.
		assertEquals(4, a.getTotalCount());
		// A dish without DETAIL has no detail page, so its image opens nothing.
		((Dish) tea.findViewById(R.id.img).getTag()).setDETAIL(null);
		tap(tea, R.id.img);
		assertNull(shadowOf(a).getNextStartedActivity());

		// Cancel hides the search view and removes the fragment tagged search.
		tap(search, R.id.cancel);
		assertEquals(View.GONE, search.getVisibility());
		assertNull(a.getSupportFragmentManager().findFragmentByTag("search"));
	}

	@Test
	public void orderListChangesCountsAndTotalAtOnce() {
		OrderActivity a = open();
		// Two pork at 68.0 and one chicken make 184.0, so the chicken costs 48.0.
		tap(pick(page(a, 0), "Braised pork"), R.id.add);
		pick(page(a, 0), "Kung pao chicken");
		tap(root(a), R.id.order_list);
		// Opened from the list button, the order list shows the blank area to its left; opened
		// through ok it does not.
		assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_blank_left).getVisibility());
		View list = orderList(a);
		ListView rows = (ListView) list.findViewById(R.id.listView);
		assertEquals(2, rows.getChildCount());
		assertEquals("184.0", text(list, R.id.total));
		assertEquals("68.0", text(row(rows, "Braised pork"), R.id.price));
		assertEquals("2", text(row(rows, "Braised pork"), R.id.count));

		tap(row(rows, "Braised pork"), R.id.add);
		assertEquals("3", text(row(rows, "Braised pork"), R.id.count));
		// 252.0 is three pork at 68.0 plus the 48.0 chicken.
		assertEquals("252.0", text(list, R.id.total));
		tap(row(rows, "Kung pao chicken"), R.id.substract);
		assertEquals(1, rows.getChildCount());
		// Taking the chicken to zero removes its row, leaving three pork at 204.0.
		assertEquals("204.0", text(list, R.id.total));
		// del removes the whole row whatever its count, and the page's pork row resets with it.
		tap(row(rows, "Braised pork"), R.id.del);
		assertEquals(0, rows.getChildCount());
		assertEquals("0.0", text(list, R.id.total));
		assertEquals(View.GONE, a.findViewById(R.id.ok).getVisibility());
		assertEquals(View.GONE, row(page(a, 0), "Braised pork").findViewById(R.id.as).getVisibility());

		// A tap on the blank area closes the list and removes its fragment.
		tap(root(a), R.id.fragment_blank_left);
		assertEquals(View.GONE, a.findViewById(R.id.fragment).getVisibility());
		assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment"));
	}

	@Test
	public void submitGuidesLoggedOutUsersSendsThenUpdatesTheOrder() throws Exception {
		OrderActivity a = open();
		pick(page(a, 0), "Braised pork");
		// ok on the screen opens the order list without the blank area.
		tap(root(a), R.id.ok);
		assertEquals(View.GONE, a.findViewById(R.id.fragment_blank_left).getVisibility());
		View list = orderList(a);
		// With no user yet, submitting opens the register guide instead of sending.
		tap(list, R.id.ok);
		RegisterGuideActivity g = Backend.follow(a, RegisterGuideActivity.class);
		assertEquals("Register for coupons", text(root(g), R.id.title));

		// Once a user exists, the same list submits and reaches OrderSuccessActivity.
		User user = Backend.newUser();
		OrderSuccessActivity done = submit(a, list);
		String id = done.getIntent().getStringExtra("order_id");
		assertEquals("Order placed", text(root(done), R.id.title));
		assertEquals("Order no. " + id, text(root(done), R.id.order_id));
		// The Backend now holds exactly one order, with one pork.
		assertEquals(id + " 101:1;", sent(user));
		// detail finishes the success screen; passing its result back keeps OrderActivity open so
		// the same order can be changed.
		tap(root(done), R.id.detail);
		assertTrue(done.isFinishing());
		shadowOf(a).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), null);
		assertFalse(a.isFinishing());

		tap(row((ListView) list.findViewById(R.id.listView), "Braised pork"), R.id.add);
		OrderSuccessActivity again = submit(a, list);
		assertEquals("Order updated", text(root(again), R.id.title));
		assertEquals("Order no. " + id, text(root(again), R.id.order_id));
		// Still one order under the same id, now with two pork, so the second submit updated it
		// rather than adding one.
		assertEquals(id + " 101:2;", sent(user));
		// cancel's result makes OrderActivity finish.
		tap(root(again), R.id.cancel);
		shadowOf(a).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), null);
		assertTrue(a.isFinishing());
	}

	@Test
	public void leavingWithPicksAsksFirst() {
		OrderActivity a = open();
		pick(page(a, 0), "Braised pork");
		tap(root(a), R.id.order_list);
		// Back first closes an open order list, then an open search, without asking.
		tap(root(a), R.id.title_back_btn);
		assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment"));
		openSearch(a);
		tap(root(a), R.id.title_back_btn);
		assertNull(a.getSupportFragmentManager().findFragmentByTag("search"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// With picks and nothing open, back asks first; the negative button keeps the screen and
		// its picks.
		tap(root(a), R.id.title_back_btn);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave and discard the dishes you picked?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(ask.isShowing() || a.isFinishing());
		// The list's cancel-order button asks the same.
		tap(root(a), R.id.order_list);
		tap(orderList(a), R.id.cancel_order);
		AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(cancel.isShowing());
		cancel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());

		// With nothing picked, back leaves at once without a dialog.
		OrderActivity empty = open();
		tap(root(empty), R.id.title_back_btn);
		assertTrue(empty.isFinishing());
	}
}
