/*
 * Shows the hotel introduction, with a slide-in side menu for moving between the introduction,
 * style and service screens. onCreate only calls loadData, which checks the network and sends a
 * BriefIntroRequest with this activity as callback. onResult turns the outcome into a Message for
 * BriefIntroHandler: what 0 carries the Response and what 1 an error string. The side menu is a
 * PopupWindow built on first show and placed against the right screen edge.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.BriefIntroRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

/**
 * 酒店简介
 */
public class BriefIntroActivity extends BaseActivity implements
		View.OnClickListener, ResultCallback {
	DisplayImageOptions displayOptions;
	TextView contentView;
	ImageView backgroundView;
	View menuView;
	private WebView webView;
	private PopupWindow popupWindow; // 增加一个弹出窗口变量
	private int screenHeight;// 屏幕高度
	private int screenWidth;// 屏幕宽度
	/**
	 * Set in onStop and cleared on the next focus change, whether focus was gained or lost.
	 */
	private boolean openMenuOnFocus = true;
	/**
	 * While true, the title bar shows the logo instead of the menu button, and showPopupMenu does
	 * nothing.
	 */
	boolean showLogoOnly = true;
	
	private Handler handler = new BriefIntroHandler(this);

	/**
	 * 加载网页
	 * 
	 * @param url
	 */
	void loadUrl(String url) {
		webView.setVisibility(View.VISIBLE);
		webView.setWebViewClient(new IntroWebViewClient(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// This cache mode serves any cached copy before the network, even a stale one; the wide
		// viewport lets pages use their own viewport width.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setAllowContentAccess(true);
		settings.setUseWideViewPort(true);
		webView.loadUrl(url);
	}

	final void initViews() {
		setContentView(R.layout.hotel_brief_intro);
		// The screen size is stored for the popup, whose height is the full screen height and
		// whose x offset depends on the width.
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;
		menuView = findViewById(R.id.menu);
		contentView = (TextView) findViewById(R.id.tv_content);
		backgroundView = (ImageView) findViewById(R.id.iv_bg);
		webView = (WebView) findViewById(R.id.webView);

		View titleBar = findViewById(R.id.title_bar_withmenu);
		// bringToFront keeps the title bar above the content, and resource 0 removes its
		// background.
		titleBar.bringToFront();
		titleBar.setBackgroundResource(0);

		findViewById(R.id.title).setVisibility(View.GONE);
		findViewById(R.id.back).setOnClickListener(this);

		// In logo mode, no content or menu click listeners are set, so taps on the content do
		// nothing.
		if (showLogoOnly) {
			menuView.setVisibility(View.GONE);
			findViewById(R.id.logo).setVisibility(View.VISIBLE);
		} else {
			menuView.setVisibility(View.VISIBLE);
			findViewById(R.id.logo).setVisibility(View.GONE);
			findViewById(R.id.content).setOnClickListener(this);
			menuView.setOnClickListener(this);
		}
	}

	private void initPopupMenu() {
		View contentView = this.getLayoutInflater().inflate(
				R.layout.intro_main_menu, null, false);

		contentView.findViewById(R.id.hotel_brief_intro)
				.setOnClickListener(this);
		contentView.findViewById(R.id.hotel_mien).setOnClickListener(this);
		contentView.findViewById(R.id.hotel_service).setOnClickListener(this);

		// The popup is 155 dp wide and full screen height; showPopupMenu subtracts the same 155 dp
		// to right-align it.
		int width = dpToPx(this, 155f);
		popupWindow = new PopupWindow(contentView, width, screenHeight, true);
		popupWindow.setAnimationStyle(R.style.hotel_intro_menu_animation);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// Setting a background drawable is what lets an outside touch dismiss the popup on older
		// Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new BriefIntroDismissListener(this));
	}

	private void loadData() {
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(AppConfig.fadeInDisplayer).build();
		// Without a network, only a toast is shown and no request is made.
		if (NetworkUtils.isNetworkAvailable(this))
			requestBriefIntro();
		else 
			ToastHelper.showResToast(this, R.string.network_unavailable);
	}

	private void requestBriefIntro() {
		// The progress dialog stays up until onResult dismisses it.
		showDefaultProgress();
		
		BriefIntroRequest request = new BriefIntroRequest();
		// The HttpRequest gets this activity as both context and result callback; no reference to
		// it is kept.
		new HttpRequest(request, this, this);
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onResult(int resultCode, Response response) {
		// A resultCode of 0 with a null response sends no message at all, but the progress dialog
		// is still dismissed.
		if (resultCode == 0) {
			if (response != null) {
				// A nonzero RESULT_CODE is reported with the same text as a connection failure.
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
		if (!showLogoOnly) {
			// The popup is built on first use.
			if (popupWindow == null)
				initPopupMenu();
			menuView.setVisibility(View.GONE);
			if (!popupWindow.isShowing()) {
				// Example: a 1080 px wide screen and a 465 px popup give an x of 615, so the
				// popup's right edge meets the screen edge; y is fixed at 20 px.
				int offset = screenWidth - dpToPx(this, 155f);
				popupWindow.showAtLocation(menuView, Gravity.NO_GRAVITY,
						offset, 20);
			}
		}
	}

	public boolean isPopupShowing() {
		// A menu that was never built counts as not showing.
		return popupWindow == null ? false : popupWindow.isShowing();
	}

	public void hidePopupMenu() {
		if (popupWindow != null)
			popupWindow.dismiss();
		// The menu button reappears even if the popup was never built.
		menuView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// System back walks the WebView's history before leaving the screen.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.menu: // 打开菜单
			showPopupMenu();
			break;
		// Tapping the content toggles the menu.
		case R.id.content: // 关闭菜单
			if (isPopupShowing()) {
				hidePopupMenu();
			} else {
				showPopupMenu();
			}
			break;
		// This screen is already showing, so the menu just closes.
		case R.id.hotel_brief_intro: // 酒店简介
			hidePopupMenu();
			break;
		case R.id.hotel_mien:// 酒店风采
			hidePopupMenu();
			Intent styleIntent = new Intent();
			styleIntent.setClass(this, BriefStyleActivity.class);
			startActivity(styleIntent);
			break;
		case R.id.hotel_service:// 酒店服务;
			Intent serviceIntent = new Intent();
			serviceIntent.setClass(this, BriefServiceActivity.class);
			startActivity(serviceIntent);
			hidePopupMenu();
			break;
		case R.id.back: // 返回
			// The title bar's back button calls the superclass directly, so it leaves at once
			// without walking the WebView's history.
			super.onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page tracking is paired: page end and pause here, page start and resume in
		// onResume, both keyed by the class name.
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		// Re-arms the automatic menu opening for when the screen is shown again.
		openMenuOnFocus = true;
		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The menu opens by itself only on the first focus change after creation or a stop, and
		// only if that change gained focus.
		if (hasFocus && openMenuOnFocus && !isPopupShowing()) {
			showPopupMenu();
		}
		openMenuOnFocus = false;
		super.onWindowFocusChanged(hasFocus);
	}
}
