/*
 * Shows an ad carousel above a list of nearby places. On create it sets up the views and, if the
 * network is up, sends two HTTP requests with itself as the callback. onResult tells the replies
 * apart by type: ads go to AdHandler and list data to HotelCircumHandler, which update the views.
 * The carousel starts at page 1000 times the ad count, and IndicatorPageListener maps each page to
 * a dot by taking it modulo that count. Resume and pause also report page views to the Umeng
 * analytics agent.
 */
package com.brarevia.higo.hiltonsh.ui.circum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.AdRequest;
import com.brarevia.higo.hiltonsh.bean.request.HotelCircumRequset;
import com.brarevia.higo.hiltonsh.bean.response.AdResponse;
import com.brarevia.higo.hiltonsh.bean.response.HotelCircumResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.home.adapter.AdViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;

public class HotelCircumActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
	private View backButton;
	private ViewPager viewPager;
	/**
	 * Package-visible so HotelCircumHandler can set its adapter.
	 */
	ListView listView;
	private AdViewPagerAdapter adapter;
	LinearLayout indicatorLayout;
	/**
	 * Not assigned in this class; it must be set before refreshAdapter runs, because
	 * refreshAdapter, updateIndicators and the page listener all read its length.
	 */
	Ad[] ads;

	private Handler adHandler = new AdHandler(this);
	private Handler circumHandler = new HotelCircumHandler(this);

	private void initViews() {
		listView=(ListView) findViewById(R.id.lv);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setLayoutParams(CommonUtils.getPagerLayoutParams(this, viewPager));
		indicatorLayout = (LinearLayout) findViewById(R.id.scroll_indicator);
		// pageChangeListener is declared further down, but as a field initializer it is already
		// set when onCreate calls initViews.
		viewPager.setOnPageChangeListener(pageChangeListener);

		backButton = findViewById(R.id.title_back_btn);
		backButton.setOnClickListener(this);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// With no network, neither request is sent and no progress dialog appears; the user sees
		// only a toast.
		if (NetworkUtils.isNetworkAvailable(this)) {
			requestAds();
			requestHotelCircum();
		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}

	/**
	 * 加载广告
	 */
	private void requestAds() {

		AdRequest request = new AdRequest("0305");
		new HttpRequest(request, this, this);
	}

	/**
	 * 加载周边数据
	 */
	private void requestHotelCircum() {
		// Only the list request shows progress; onResult dismisses the dialog after every reply,
		// including the ad reply.
		showDefaultProgress();

		HotelCircumRequset request = new HotelCircumRequset();
		new HttpRequest(request, this, this);

	}

	final void refreshAdapter() {

		updateIndicators();

		adapter = new AdViewPagerAdapter(ads, this);
		viewPager.setAdapter(adapter);
		// With a single ad the pager stays at page 0. With more, it starts at 1000 times the
		// count, so 3 ads start at page 3000, which modulo 3 is dot 0 and matches the dot that
		// updateIndicators focuses first.
		if (ads.length > 1) {
			viewPager.setCurrentItem(1000 * ads.length, false);
		}
	}

	private void updateIndicators() {
		indicatorLayout.removeAllViews();
		for (int i = 0; i < ads.length; i++) {
			ImageView img = new ImageView(this);
			// The first dot starts focused to match the starting page, which is a multiple of the
			// ad count.
			if (i == 0) {
				img.setImageResource(R.drawable.bg_home_indicator_focus);
			} else {

				img.setImageResource(R.drawable.bg_home_indicator_unfocus);
			}
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			indicatorLayout.addView(img);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		}
	}
	private ViewPager.OnPageChangeListener pageChangeListener = new IndicatorPageListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_circum);
		initViews();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume() has posted the merchant-name title; on the UI thread both
		// run at once, so this resource title is the one left showing.
		setTitleResource(R.string.hotel_circum);

		MobclickAgent.onPageStart(getClass().getName()); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected Operation getOperation() {
		// Returns a new Operation on each call; BaseActivity uploads it on every resume.
		return new Operation(Operation.MODULE_CIRCUM, Operation.OPERTION_OPEN);
	}

	@Override
	public void onResult(int code, Response resObj) {

		// Any code but 0 is reported as a connection failure, whichever request produced
		// it.
		if (code == NetConfig.RESULT_SUCCESS) {

			if (resObj != null) {

				// Both requests share this callback, so replies are told apart by their response
				// type.
				if (resObj instanceof HotelCircumResponse) {
					// A transport success whose body carries a non-success result code gets the
					// same connection-failed toast.
					if (resObj.getRESULT_CODE() == Response.RESULT_SUCCESS) {
						Message msg = new Message();
						msg.what = 0;
						msg.obj = resObj;
						circumHandler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = 1;
						msg.obj = this.getResources().getString(R.string.connect_failed);
						circumHandler.sendMessage(msg);

					}
				}else if (resObj instanceof AdResponse) {

					AdResponse adRes = (AdResponse)resObj;
					// Empty or missing ad rows send nothing. Otherwise only the Ad array is
					// passed, in obj, and what keeps its default of 0.
					if (adRes != null && adRes.getROWS() != null && adRes.getROWS().length > 0) {
						
						Message msg = new Message();
						msg.obj = adRes.getROWS();
						adHandler.sendMessage(msg);
					}
				}
			}
		} else {

			Message msg = new Message();
			msg.what = 1;
			msg.obj = this.getResources().getString(R.string.connect_failed);
			circumHandler.sendMessage(msg);
		}

		// Runs after every reply from either request, whether it succeeded or failed.
		dismissProgressDialog();
	}
}
