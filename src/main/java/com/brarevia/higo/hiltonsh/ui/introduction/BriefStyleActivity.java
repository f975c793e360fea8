/*
 * Shows the hotel style screen as an image grid, with the same side menu as the introduction
 * screen. onCreate measures the screen, sets up the title bar and grid, then calls
 * checkNetworkAndLoad, which sends a BriefStyleRequest with this activity as callback. onResult
 * passes either the Response or an error string to BriefStyleHandler, as message what 0 or 1. Menu
 * entries hide the popup and switch to the introduction or service screen; the style entry just
 * closes the menu.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.BriefStyleRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.widget.ImageLoadAnimationListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

/**
 * 酒店风采
 */
public class BriefStyleActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {
	GridView gridView;
	BriefStyleAdapter adapter;
	LayoutInflater inflater;
	DisplayImageOptions displayOptions;
	ImageLoadAnimationListener imageLoadingListener = new ImageLoadAnimationListener();
	View menuView;

	private int screenWidth;
	private int screenHeight;
	private PopupWindow popupWindow;
	private TextView titleView;
	
	private Handler handler = new BriefStyleHandler(this);

	private void checkNetworkAndLoad() {
		// With no network, only a toast appears and no request is sent.
		if (NetworkUtils.isNetworkAvailable(this))
			requestBriefStyle();
		else
			ToastHelper.showResToast(this, R.string.network_unavailable);
	}

	private void requestBriefStyle() {
		// The progress dialog is dismissed again in onResult, whatever the outcome.
		showDefaultProgress();
		
		BriefStyleRequest request = new BriefStyleRequest();
		new HttpRequest(request, this, this);
	}

	private void initPopupMenu() {
		View contentView = this.getLayoutInflater().inflate(
				R.layout.intro_main_menu, null, false);

		contentView.findViewById(R.id.hotel_brief_intro)
				.setOnClickListener(this);
		contentView.findViewById(R.id.hotel_mien).setOnClickListener(this);
		contentView.findViewById(R.id.hotel_service).setOnClickListener(this);

		int width = dpToPx(this, 155f);
		// The popup's height depends on screenHeight, so onCreate must read the display metrics
		// before the first show.
		popupWindow = new PopupWindow(contentView, width, screenHeight, true);
		popupWindow.setAnimationStyle(R.style.hotel_intro_menu_animation);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The background drawable lets outside touches dismiss the popup on older Android
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new BriefStyleDismissListener(this));
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onResult(int resultCode, Response response) {
		// A resultCode of 0 with a null response sends no message, while the progress dialog is
		// still dismissed.
		if (resultCode == 0) {
			if (response != null) {
				// Server-side failures reuse the connection-failure text.
				if (response.getRESULT_CODE() == 0) {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = response;
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 1;
					msg.obj = this.getResources().getString(R.string.connect_failed);
					handler.sendMessage(msg);
				}
			}
		} else {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = this.getResources().getString(R.string.connect_failed);
			handler.sendMessage(msg);
		}
		dismissProgressDialog();
	}
	
	/**
	 * 菜单关闭的弹出框
	 */
	public void showPopupMenu() {
		// 显示菜单窗口
		if (popupWindow == null)
			initPopupMenu();
		// The menu button hides while the popup is open; hidePopupMenu shows it again.
		menuView.setVisibility(View.GONE);
		if (!popupWindow.isShowing()) {
			// With a 1080 px screen and a 465 px popup, the x offset is 615, which right-aligns
			// the popup; y is 20 px.
			int offset = screenWidth - dpToPx(this, 155f);
			popupWindow.showAtLocation(menuView, Gravity.NO_GRAVITY, offset, 20);
		}
	}

	public boolean isPopupShowing() {
		// Returns false until the popup has been built.
		return popupWindow == null ? false : popupWindow.isShowing();
	}

	public void hidePopupMenu() {
		if (popupWindow != null)
			popupWindow.dismiss();
		menuView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.menu: // 打开菜单
			showPopupMenu();
			break;
		// Moving to the introduction screen closes the menu first.
		case R.id.hotel_brief_intro: // 酒店简介
			hidePopupMenu();
			Intent intent = new Intent();
			intent.setClass(this, BriefIntroActivity.class);
			startActivity(intent);
			break;
		case R.id.hotel_mien:// 酒店风采
			hidePopupMenu();
			break;
		// Here the service screen starts before the menu closes, the reverse order of the other
		// entries.
		case R.id.hotel_service:// 酒店服务;
			Intent serviceIntent = new Intent();
			serviceIntent.setClass(this, BriefServiceActivity.class);
			startActivity(serviceIntent);
			hidePopupMenu();
			break;
		case R.id.back: // 返回
			// Unlike the introduction screen's back button, this one goes through onBackPressed.
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取窗口尺寸
		DisplayMetrics outMetrics = new DisplayMetrics();
		// The screen size is measured before the layout is set, so the popup can later be sized
		// from screenHeight.
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;

		setContentView(R.layout.hotel_grid);
		menuView = findViewById(R.id.menu);
		View titleBar = findViewById(R.id.title_bar_withmenu);
		titleBar.bringToFront();
		// bringToFront keeps the title bar above the grid, and resource 0 drops its background.
		titleBar.setBackgroundResource(0);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.hotel_mien);
		findViewById(R.id.back).setOnClickListener(this);
		menuView.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(this);
		inflater = getLayoutInflater();
		// Loading starts only after every view and listener is set up.
		checkNetworkAndLoad();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page end and pause here pair with page start and resume in onResume, both
		// keyed by the class name.
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is made visible again on every resume.
		findViewById(R.id.title).setVisibility(View.VISIBLE);
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
	}
}
