/*
 * Acts as the member-centre hub: an ad pager with dot indicators, a card entry that opens
 * ShowVipCardActivity, and a menu of member features. onCreate builds the views, requests ads
 * through VipCenterAdCallback, and starts MainService with the getInfo action. Every onResume
 * registers cardDataListener for FEATURE_PAYMENT, which onPause removes again, re-requests the VIP
 * card, and rebuilds the menu. The card reply arrives in onResult and is stored in vipCard, which
 * gates the card entry and the menu items that need a card number. Ad results reach the UI through
 * showAds or showAdsFailure. These post runnables that read the shared ads array, which
 * initIndicators and onPageSelected also use.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.MainService;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.bean.MenuItem;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.AdRequest;
import com.brarevia.higo.hiltonsh.bean.request.GetVipCardRequest;
import com.brarevia.higo.hiltonsh.bean.response.GetVipCardResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCard;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.helper.log.StateListener;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.home.adapter.AdViewPagerAdapter;
import com.brarevia.higo.hiltonsh.ui.usercenter.MyCouponsActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.MenuAdapter;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class VipCenterActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, OnClickListener, OnItemClickListener,
		ResultCallback {

	// view
	TextView cardTitleView;
	ImageView cardImageView;
	ViewPager adViewPager;
	AdViewPagerAdapter adPagerAdapter;
	/**
	 * initIndicators sizes the dots from this array and onPageSelected wraps positions with its
	 * length, so it must be assigned before either runs.
	 */
	Ad[] ads;
	private LinearLayout indicatorLayout;
	/**
	 * Holds the card from the latest successful reply and stays null until then. A failed or
	 * non-zero reply leaves the previous card in place.
	 */
	VipCard vipCard;
	View showCardView;
	private ListView menuListView;
	/**
	 * Rebuilt on every onResume. onItemClick indexes it by list position, so its order must match
	 * the adapter's rows.
	 */
	private List<MenuItem> menuItems = null;
	MenuAdapter menuAdapter;
	/**
	 * Registered for FEATURE_PAYMENT only between onResume and onPause, so it is not notified
	 * while the screen is in the background.
	 */
	private StateListener cardDataListener = new VipCenterUpdateListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_center);
		initViews();
		loadAds();
		startInfoService();
	}

	private void loadVipCard() {
		// When offline, no request is made and vipCard keeps whatever it held before.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastHelper.showResToast(this, R.string.network_unavailable);
			return;
		}
		GetVipCardRequest request = new GetVipCardRequest();
		// The merchant id here is the fixed "10", while the help URL uses AppConfig.currentMerchantId.
		request.setMERCHANT_ID("10");
		request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
		new HttpRequest(request, this, this);
	}

	private void initViews() {
		cardTitleView = (TextView) findViewById(R.id.card_title);
		showCardView = findViewById(R.id.show_card);
		cardImageView = (ImageView) findViewById(R.id.card_img);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
		adViewPager = (ViewPager) findViewById(R.id.viewpager);
		adViewPager.setLayoutParams(CommonUtils.getPagerLayoutParams(this,
				adViewPager));
		adViewPager.setOnPageChangeListener(this);
		showCardView.setOnClickListener(this);
		menuListView = (ListView) findViewById(R.id.listView);
		menuListView.setOnItemClickListener(this);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
	}

	/**
	 * Matches on the item's text resource id, such as R.string.my_coupon. It returns the first
	 * match, or null when no item uses that id.
	 */
	final MenuItem findMenuItemById(int id) {
		for (MenuItem menu : this.menuItems) {
			if (menu.getText() == id) {
				return menu;
			}
		}
		return null;
	}

	/**
	 * A fresh list is created on each call, so the red markers reflect the current FeatureSwitch
	 * state whenever the screen resumes. The balance and points items are built without a target
	 * activity and with the arrow hidden. They act as display rows that onItemClick skips when
	 * they have no class.
	 */
	final void initMenuItems() {
		menuItems = new ArrayList<MenuItem>();
		MenuItem myCoupon = new MenuItem(R.string.my_coupon,
				R.drawable.vip_my_coupon, MyCouponsActivity.class);
		// My coupons shows the red marker when FEATURE_PAYMENT is enabled. VIP coupons below
		// follows FEATURE_SOCIAL instead.
		myCoupon.setRed(FeatureSwitch.isEnabled(this,
				FeatureSwitch.FEATURE_PAYMENT));
		menuItems.add(myCoupon);

		MenuItem vipCoupon = new MenuItem(R.string.vip_coupon,
				R.drawable.vip_coupon, VipCouponCategoryActivity.class);
		vipCoupon.setRed(FeatureSwitch.isEnabled(this,
				FeatureSwitch.FEATURE_SOCIAL));
		menuItems.add(vipCoupon);

		menuItems.add(new MenuItem(R.string.count_activities,
				R.drawable.vip_count_activities, VipCountAvtivitiesActivity.class));
		MenuItem balance = new MenuItem(R.string.stored_value_card_balance,
				R.drawable.vip_stored_value);
		balance.setShowArrow(false);
		menuItems.add(balance);

		MenuItem points = new MenuItem(R.string.my_points, R.drawable.vip_points);
		points.setShowArrow(false);
		menuItems.add(points);
		menuItems.add(new MenuItem(R.string.my_orders_title,
				R.drawable.vip_order, PaymentOrderListActivity.class));
		menuItems.add(new MenuItem(R.string.expense_tracker,
				R.drawable.vip_expense_tracker, ConsumptionRecordActivity.class));
		menuItems.add(new MenuItem(R.string.help,
				R.drawable.vip_help, WebViewActivity.class));
		menuAdapter = new MenuAdapter(this, menuItems);
		menuListView.setAdapter(menuAdapter);
		menuAdapter.notifyDataSetChanged();
	}

	final void showAdsFailure() {
		runOnUiThread(new VipCenterBackgroundRunnable(this));
	}

	final void showAds() {
		try {
			runOnUiThread(new VipCenterAdRunnable(this));
		} catch (Exception e) {
		}
	}

	/**
	 * 初始化指示器，这是默认都是第一个图片选中的。
	 */
	final void initIndicators() {
		// Clearing first keeps repeated calls from adding extra dots. With 3 ads, this leaves 3
		// dots with only the first focused.
		indicatorLayout.removeAllViews();
		for (int i = 0; i < ads.length; i++) {
			ImageView imageView = new ImageView(this);
			if (i == 0) {
				imageView.setImageResource(R.drawable.bg_home_indicator_focus);
			} else {
				imageView.setImageResource(R.drawable.bg_home_indicator_unfocus);
			}
			imageView.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			indicatorLayout.addView(imageView);
		}

	}

	private void loadAds() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			// The ad reply goes to VipCenterAdCallback rather than to onResult, so onResult only
			// ever sees the card response it casts to GetVipCardResponse.
			AdRequest request = new AdRequest("04");
			new HttpRequest(request, new VipCenterAdCallback(this), this);
		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
			// When offline, the failure runnable is posted immediately, so the ad area still gets
			// its fallback state.
			showAdsFailure();
		}
	}

	private void startInfoService() {

		Intent intent = new Intent(this, MainService.class);
		// MainService picks its work from the intent action, so this string must match the action
		// the service checks.
		intent.setAction("com.brarevia.getInfo");
		startService(intent);
	}

	private String buildHelpUrl() {
		// The help page gets the device language code and AppConfig.currentMerchantId as query
		// parameters.
		return "http://www.stayportal.example//member/vipHelpPreview.action?locale="
				+ CommonUtils.getLanguageCode(this) + "&merchantId=" + AppConfig.currentMerchantId;
	}

	private void refreshCardView() {
		runOnUiThread(new VipCenterCardRunnable(this));
	}

	@Override
	protected Operation getOperation() {
		return new Operation(Operation.MODULE_VIP_CENTER, Operation.OPERTION_OPEN);
	}

	@Override
	public void onResult(int result, Response response) {
		if(result != 0){
			// A result of 0 means a reply arrived. A result of 1 shows connect_failed, and any
			// other non-zero value shows data_error.
			int msgResId = result == 1 ? R.string.connect_failed : R.string.data_error;
			ToastHelper.showResToast(getApplicationContext(), msgResId);
		}else{
			GetVipCardResponse cardResp = (GetVipCardResponse) response;
			// A null response or a non-zero RESULT_CODE is ignored without a message, and the card
			// view is not refreshed.
			if (cardResp != null) {
				int resultCode = cardResp.getRESULT_CODE();
				if (resultCode == 0) {// 成功
					vipCard = cardResp.getUSER_VIP_CARD();
					refreshCardView();
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;
		case R.id.show_card:
			// A card is only shown when it has a non-empty number. It travels as the Serializable
			// "card" extra that ShowVipCardActivity reads. The bottom-in animation here pairs with
			// that screen's bottom-out on close.
			if (null != vipCard && !TextUtils.isEmpty(vipCard.getCARD_NUMBER())) {
				Intent intent = new Intent(this, ShowVipCardActivity.class);
				intent.putExtra("card", vipCard);
				startActivity(intent);
				overridePendingTransition(R.anim.sharepanel_bottom_in, 0);
			}
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Every dot is reset to unfocused, then the dot at position % ads.length is focused. For
		// example, pager position 7 with 3 ads focuses dot 1, so the indicator wraps with the
		// pager.
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			ImageView dot = (ImageView) indicatorLayout.getChildAt(i);
			dot.setImageResource(R.drawable.bg_home_indicator_unfocus);

			dot = (ImageView) indicatorLayout.getChildAt(position
					% ads.length);
			dot.setImageResource(R.drawable.bg_home_indicator_focus);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows without a target class do nothing. My coupons opens directly, and help opens the
		// web view with buildHelpUrl. Every other target needs a loaded card with a number, passed
		// as "cardNumber". For example, tapping the expense tracker before the card reply arrives
		// shows the no_data toast.
		if (null != menuItems.get(position).getClazz()) {
			if (menuItems.get(position).getClazz()
					.equals(MyCouponsActivity.class)) { // 我的优惠券
				Intent intent = new Intent(this, menuItems.get(position)
						.getClazz());
				startActivity(intent);
			} else if (menuItems.get(position).getClazz()
					.equals(WebViewActivity.class)) {
				Intent intent = new Intent(this, menuItems.get(position)
						.getClazz());
				intent.putExtra("url", buildHelpUrl());
				startActivity(intent);
			} else {
				if (vipCard != null
						&& !TextUtils.isEmpty(vipCard.getCARD_NUMBER())) {
					Intent intent = new Intent(this, menuItems.get(position)
							.getClazz());
					intent.putExtra("cardNumber", vipCard.getCARD_NUMBER());
					startActivity(intent);
				} else {// 暂无数据
					ToastHelper.showResToast(this, R.string.no_data);
				}
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// This mirrors the registration in onResume, so each resume adds exactly one registration.
		FeatureSwitch.unregisterListener(cardDataListener,
				FeatureSwitch.FEATURE_PAYMENT);
	}

	@Override
	protected void onResume() {
		// The listener is registered, the card requested, and the menu rebuilt on every resume, so
		// returning from a sub-screen picks up new card data and switch state.
		FeatureSwitch.registerListener(cardDataListener,
				FeatureSwitch.FEATURE_PAYMENT);
		loadVipCard();
		initMenuItems();
		super.onResume();
		setTitleResource(R.string.vip_center);
		setUserCenterVisible(false);
	}

}
