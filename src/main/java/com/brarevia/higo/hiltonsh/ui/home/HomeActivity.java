/*
 * Runs the home screen: an ad carousel with one indicator dot per ad, a sliding side menu whose
 * red dots follow FeatureSwitch, a bottom "more" popup and a branch picker popup. onCreate builds
 * the views, then requests ads and branches over the network; ad replies arrive in onResult. UI
 * changes from callbacks go through small Runnable tasks posted with runOnUiThread, which read
 * package-visible fields such as viewPager, ads and branchPopup. HomeEventListener is registered
 * only between onResume and onPause. Picking a different branch saves it and reloads views and
 * ads.
 */
package com.brarevia.higo.hiltonsh.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.bean.MenuItem;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.Subbranch;
import com.brarevia.higo.hiltonsh.bean.request.AdRequest;
import com.brarevia.higo.hiltonsh.bean.response.AdResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.component.zxing.CaptureActivity;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.helper.log.StateListener;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.circum.HotelCircumActivity;
import com.brarevia.higo.hiltonsh.ui.coupon.CouponActivity;
import com.brarevia.higo.hiltonsh.ui.home.adapter.AdViewPagerAdapter;
import com.brarevia.higo.hiltonsh.ui.home.adapter.BranchAdapter;
import com.brarevia.higo.hiltonsh.ui.home.adapter.MenuAdapter;
import com.brarevia.higo.hiltonsh.ui.introduction.BriefIntroActivity;
import com.brarevia.higo.hiltonsh.ui.order.OrderActivity;
import com.brarevia.higo.hiltonsh.ui.quickservice.QuickServiceActivity;
import com.brarevia.higo.hiltonsh.ui.recommend.RecommendActivity;
import com.brarevia.higo.hiltonsh.ui.social.SocialStatusActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.LoginActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.VipCenterActivity;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {

	/**
	 * Result codes that onResult receives from the ad request; any value other than RESULT_SUCCESS
	 * is treated as an error.
	 */
	private static final int RESULT_SUCCESS = 0;
	private static final int RESULT_CONNECT_FAILED = 1;
	private static final int RESULT_DATA_ERROR = 2;
	/**
	 * Request code that ties the login screen's result back to opening the VIP center in
	 * onActivityResult.
	 */
	private static final int REQUEST_LOGIN = 3;

	private SlidingMenu slidingMenu;
	ViewPager viewPager;
	AdViewPagerAdapter adViewPagerAdapter;
	private LinearLayout indicatorLayout;
	/**
	 * Set by AdsUpdateTask and read by initIndicators and onPageSelected; it stays null until the
	 * first ads reply succeeds.
	 */
	Ad[] ads;
	private PopupWindow menuPopup;
	/**
	 * Created anew by each showBranchList call and read by DismissBranchTask and ShowBranchTask.
	 */
	PopupWindow branchPopup;
	SubbranchManager branchManager;
	/**
	 * Indexed by list position in onItemClick, so its order must match what MenuAdapter shows.
	 */
	private List<MenuItem> menuItems;
	private ListView menuListView;
	private MenuAdapter menuAdapter;

	/**
	 * Registered in onResume and unregistered in onPause, so feature changes refresh the screen
	 * only while it is in the foreground.
	 */
	private StateListener eventListener = new HomeEventListener(this);

	/**
	 * A null branch is ignored; otherwise the label is set on the UI thread.
	 */
	void showBranch(Subbranch branch) {
		if (branch != null) {
			runOnUiThread(new BranchTextTask(this, branch));
		}
	}

	/**
	 * Also closes the "more" popup, so a menu choice never leaves it open behind the new screen.
	 */
	private void startActivityFromMenu(Class<?> clazz) {
		startActivity(new Intent(HomeActivity.this, clazz));
		dismissMoreMenu();
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onBackPressed() {
		// 在一级界面中，返回键特殊处理
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.toggle();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.branch:
			// With several branches known, the picker opens at once; otherwise the list is fetched
			// first with type 1, which shows progress and reports offline state.
			if (branchManager.hasMultipleSubbranches()) {
				showBranchList();
			} else {
				loadBranches(1);
			}
			break;
		case R.id.more:
			showMoreMenu();
			break;
		case R.id.coupon:
			startActivityFromMenu(CouponActivity.class);
			break;
		case R.id.order:
			startActivityFromMenu(OrderActivity.class);
			break;
		case R.id.menu:
			slidingMenu.toggle();
			break;
		case R.id.recommend:
			startActivityFromMenu(RecommendActivity.class);
			break;
		case R.id.quick_service:
			startActivityFromMenu(QuickServiceActivity.class);
			break;
		case R.id.circum:
			startActivityFromMenu(HotelCircumActivity.class);
			break;
		case R.id.intro:
			startActivityFromMenu(BriefIntroActivity.class);
			break;
		case R.id.social_status:
			startActivityFromMenu(SocialStatusActivity.class);
			break;
		case R.id.bottom:
			dialBookingPhone();
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// branchManager and menuItems must exist before initViews, because initSlidingMenu hands
		// menuItems to a MenuAdapter.
		branchManager = SubbranchManager.getInstance();
		menuItems = new ArrayList<MenuItem>();
		initViews();
		// Requests run only after initViews, since the ad reply uses viewPager and
		// indicatorLayout. Type 0 loads branches silently, with no progress or offline toast.
		loadAds();
		loadBranches(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Intro and VIP center go through startActivityFromMenu, which also closes the "more"
		// popup; other entries start directly.
		if (menuItems.get(position).getClazz() == BriefIntroActivity.class) {
			startActivityFromMenu(BriefIntroActivity.class);
		} else if (menuItems.get(position).getClazz() == VipCenterActivity.class) {// 会员中心特殊处理
			// A logged-out user is sent to login for a result; onActivityResult opens the VIP
			// center only when login returns RESULT_OK.
			if (UserSession.isLoggedIn(this)) {
				startActivityFromMenu(VipCenterActivity.class);
			} else {
				startActivityForResult(new Intent(HomeActivity.this,
						LoginActivity.class), REQUEST_LOGIN);
				// 在登录后，直接跳入会员中心页面
			}
		} else {
			startActivity(new Intent(HomeActivity.this, menuItems
					.get(position).getClazz()));
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		// Each pass resets one dot and then focuses the dot at index % ads.length, so after the
		// loop only that dot is focused. For example, with 3 ads and page 3001 the second dot is
		// focused.
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			ImageView view = (ImageView) indicatorLayout.getChildAt(i);
			view.setImageResource(R.drawable.bg_home_indicator_unfocus);
			view = (ImageView) indicatorLayout.getChildAt(index % ads.length);
			view.setImageResource(R.drawable.bg_home_indicator_focus);

		}
	}

	@Override
	protected void onPause() {
		FeatureSwitch.unregisterListener(eventListener,
				FeatureSwitch.FEATURE_ALL);
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		FeatureSwitch.registerListener(eventListener, FeatureSwitch.FEATURE_ALL);
		// Menu items are rebuilt on each resume so red dots reflect login and feature state
		// changed on other screens.
		buildMenuItems();
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
		super.onResume();
		// The red point is checked after super.onResume, once resume handling is done.
		updateRedPoint();
	}

	/**
	 * Ads are applied on the UI thread because this is reached from the network callback; any
	 * exception while posting is dropped.
	 */
	private void showAds(Ad[] ads) {
		try {
			runOnUiThread(new AdsUpdateTask(this, ads));
		} catch (Exception e) {
		}
	}

	final void updateRedPoint() {
		// The user-center red point shows if a logged-in user has the payment feature, or if the
		// basic or core feature is enabled for anyone.
		boolean hasUpdate = (UserSession.isLoggedIn(this) && FeatureSwitch
				.isEnabled(this, FeatureSwitch.FEATURE_PAYMENT))
				|| FeatureSwitch
						.isEnabled(this, FeatureSwitch.FEATURE_BASIC)
				|| FeatureSwitch
						.isEnabled(this, FeatureSwitch.FEATURE_CORE);
		findViewById(R.id.title_bar_user_center_red_point).setVisibility(
				hasUpdate ? View.VISIBLE : View.GONE);
	}

	final void buildMenuItems() {
		// Clearing first keeps repeated calls from onResume and RefreshHomeTask from duplicating
		// entries; eight items are always rebuilt in a fixed order.
		menuItems.clear();
		MenuItem item = new MenuItem(R.string.vip_center,
				R.drawable.btn_menu_vip_center, VipCenterActivity.class);
		item.setRed(UserSession.isLoggedIn(this)
				&& FeatureSwitch
						.isEnabled(this, FeatureSwitch.FEATURE_COMBINED_A));
		menuItems.add(item);
		item = new MenuItem(R.string.coupon, R.drawable.btn_menu_coupon,
				CouponActivity.class);
		item.setRed(FeatureSwitch.isEnabled(this, FeatureSwitch.FEATURE_CORE));
		menuItems.add(item);
		item = new MenuItem(R.string.recommend, R.drawable.btn_menu_recommend,
				RecommendActivity.class);
		item.setRed(FeatureSwitch
				.isEnabled(this, FeatureSwitch.FEATURE_BASIC));
		menuItems.add(item);
		item = new MenuItem(R.string.quick_service,
				R.drawable.btn_menu_quick_service, QuickServiceActivity.class);
		menuItems.add(item);
		item = new MenuItem(R.string.hotel_introduce,
				R.drawable.btn_menu_intro, BriefIntroActivity.class);
		menuItems.add(item);
		item = new MenuItem(R.string.hotel_circum, R.drawable.btn_menu_circum,
				HotelCircumActivity.class);
		menuItems.add(item);
		item = new MenuItem(R.string.social_status,
				R.drawable.btn_menu_social_status, SocialStatusActivity.class);
		menuItems.add(item);
		item = new MenuItem(R.string.qrcode_scan, R.drawable.btn_menu_qrcode,
				CaptureActivity.class);
		menuItems.add(item);
		// A new adapter replaces the old one so the list shows the rebuilt items and their red
		// flags.
		menuAdapter = new MenuAdapter(this, menuItems);
		menuListView.setAdapter(menuAdapter);
	}

	void showMessage(String message) {
		// Used by dialBookingPhone with the branch's booking number, which is handed to
		// PhoneCallDialogTask on the UI thread.
		runOnUiThread(new PhoneCallDialogTask(this, message));
	}

	final void loadAds() {
		if (NetworkUtils.isConnected(this)) {
			AdRequest request = new AdRequest("0301");
			// The activity serves as both the context and the ResultCallback, so the reply comes
			// back through onResult.
			new HttpRequest(request, this, this);
		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}

	/**
	 * type 0 is the silent load from onCreate; non-zero types (1 from the branch button, 2 from
	 * the booking bar) show progress and an offline toast. The type is passed on to
	 * SubbranchResultCallback.
	 */
	private void loadBranches(int type) {
		if (NetworkUtils.isConnected(this)) {
			if (type != 0) {
				showDefaultProgress();
			}
			branchManager.requestSubbranches(
					new SubbranchResultCallback(this, type), this);
		} else {
			if (type != 0) {
				ToastHelper.showResToast(this, R.string.network_unavailable);
			}
		}
	}

	/**
	 * Also called after a branch change; it rebuilds the sliding menu and resets the pager's
	 * layout and listener.
	 */
	final void initViews() {
		initSlidingMenu();
		findViewById(R.id.bottom).setOnClickListener(this);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// The pager's size is set from a fixed ratio through CommonUtils rather than from the
		// layout file.
		viewPager.setLayoutParams(CommonUtils.getPagerLayoutParamsByRatio(this,
				viewPager, 0.7319305f));
		viewPager.setOnPageChangeListener(this);
	}

	final void setBranchVisibility(int visibility) {
		// Posted so that callbacks on other threads can toggle the branch views.
		runOnUiThread(new SetBranchVisibilityTask(this, visibility));
	}

	final void initSlidingMenu() {
		// A new SlidingMenu is created on each call, including the calls from RefreshHomeTask and
		// initViews.
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(0);
		slidingMenu.setTouchModeAbove(0);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setBehindWidthRes(R.dimen.slidingmenu_width);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.home_left_menu);
		menuListView = (ListView) slidingMenu.findViewById(R.id.listView);
		menuAdapter = new MenuAdapter(this, menuItems);
		menuListView.setAdapter(menuAdapter);
		menuListView.setOnItemClickListener(this);
		findViewById(R.id.menu).setOnClickListener(this);
	}

	final void initIndicators() {
		// Existing dots are removed first so a repeated ads reply does not add a second row; ads
		// must already be set, as AdsUpdateTask does.
		indicatorLayout.removeAllViews();
		// 创建指示
		for (int i = 0; i < ads.length; i++) {
			ImageView view = new ImageView(HomeActivity.this);
			// The first dot starts focused to match the pager's start position chosen in
			// AdsUpdateTask.
			if (i == 0) {
				view.setImageResource(R.drawable.bg_home_indicator_focus);
			} else {
				view.setImageResource(R.drawable.bg_home_indicator_unfocus);
			}
			view.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			indicatorLayout.addView(view);
		}
	}

	final void dismissBranchList() {
		// Posting a dismiss is skipped when there is no popup or it is already closed.
		if (branchPopup != null && branchPopup.isShowing()) {
			runOnUiThread(new DismissBranchTask(this));
		}
	}

	final void showBranchList() {
		// A second tap while the list is open does nothing, so no duplicate popup is stacked.
		if (branchPopup != null && branchPopup.isShowing()) {
		} else {
			// branch_view is hidden while the list is open; BranchDismissListener shows it again
			// on any dismissal.
			findViewById(R.id.branch_view).setVisibility(View.GONE);
			View view = getLayoutInflater().inflate(R.layout.home_branch_list,
					null, false);
			branchPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			ListView listView = (ListView) view.findViewById(R.id.listView);
			listView.setAdapter(new BranchAdapter(this, branchManager
					.getSubbranches()));
			listView.setOnItemClickListener(new BranchItemClickListener(this));
			branchPopup.setOnDismissListener(new BranchDismissListener(this));
			branchPopup.setOutsideTouchable(true);
			branchPopup.setFocusable(true);
			// A background drawable is set alongside outside-touchable and focusable so that
			// touches outside the popup can dismiss it.
			branchPopup.setBackgroundDrawable(new BitmapDrawable());
			runOnUiThread(new ShowBranchTask(this));
		}

	}

	private void showMoreMenu() {
		// The "more" popup is built once on first use and reused afterwards.
		if (menuPopup == null) {
			initMoreMenu();
		}
		if (!menuPopup.isShowing()) {
			menuPopup.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
		}
	}

	private void initMoreMenu() {
		View view = getLayoutInflater().inflate(R.layout.activity_home_menu,
				null);
		view.findViewById(R.id.recommend).setOnClickListener(this);
		view.findViewById(R.id.coupon).setOnClickListener(this);
		view.findViewById(R.id.quick_service).setOnClickListener(this);
		view.findViewById(R.id.circum).setOnClickListener(this);
		view.findViewById(R.id.intro).setOnClickListener(this);
		view.findViewById(R.id.social_status).setOnClickListener(this);
		menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				dpToPx(this, 220.0f));
		menuPopup.setAnimationStyle(R.style.home_menu_animation);
		menuPopup.setOutsideTouchable(true);
		menuPopup.setFocusable(true);
		menuPopup.setBackgroundDrawable(new BitmapDrawable());
	}

	private void dismissMoreMenu() {
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
	}

	private void dialBookingPhone() {
		// With no saved branch or an empty booking number, all branches are fetched with type 2
		// instead of dialing.
		if (TextUtils.isEmpty(getBookingTel())) {// 分店没有选中，需要一次全部下载分店数据
			showDefaultProgress();
			loadBranches(2);
		} else {
			showMessage(getBookingTel());
		}
	}

	private String getBookingTel() {
		// Returns null when no branch has been saved, which dialBookingPhone treats the same as an
		// empty number.
		return branchManager.getLastSubbranch(this) != null ? branchManager
				.getLastSubbranch(this).getBOOK_TEL() : null;
	}

	@Override
	public void onResult(int result, Response data) {
		// Failure and unknown codes share one branch: RESULT_CONNECT_FAILED shows connect_failed,
		// and any other non-success code, such as 2 or 7, shows data_error.
		switch (result) {
		case RESULT_CONNECT_FAILED:
		case RESULT_DATA_ERROR:
		default:
			int id = result == RESULT_CONNECT_FAILED ? R.string.connect_failed
					: R.string.data_error;
			ToastHelper.showResToast(getApplicationContext(), id);
			break;
		case RESULT_SUCCESS:
			// On success the reply is cast to AdResponse; a null reply or empty ROWS keeps the ads
			// already shown.
			AdResponse response = (AdResponse) data;
			if (response != null && response.getROWS() != null
					&& response.getROWS().length > 0) {
				showAds(response.getROWS());
			}
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result is handled; a cancelled login leaves the user on the home
		// screen.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_LOGIN:
				startActivityFromMenu(VipCenterActivity.class);
				break;
			}
		}
	}

}
