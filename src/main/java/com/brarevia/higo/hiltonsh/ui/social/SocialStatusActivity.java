/*
 * Shows a social-status screen: an ad carousel above a list of status entries that open in a web
 * view. onCreate binds the views and, when a network is available, sends an ad request and a
 * status request. Both requests answer through the same onResult. onResult tells the replies apart
 * by response type and hands non-empty rows to runnables posted with runOnUiThread, which rebuild
 * the pager or the list. The ads array is shared with PageChangeListener, which maps pager
 * positions to indicators by position modulo the ad count.
 */
package com.brarevia.higo.hiltonsh.ui.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.bean.IDetail;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.ShareDetail;
import com.brarevia.higo.hiltonsh.bean.SocialStatus;
import com.brarevia.higo.hiltonsh.bean.request.AdRequest;
import com.brarevia.higo.hiltonsh.bean.request.SocialStatusRequest;
import com.brarevia.higo.hiltonsh.bean.response.AdResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.response.SocialStatusResponse;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.component.share.SharePanelLauncher;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.home.adapter.AdViewPagerAdapter;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SocialStatusActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {

	ViewPager viewPager;

	/**
	 * ads, adPagerAdapter, viewPager, indicatorLayout, statusList and statuses are
	 * package-private. This lets AdsUpdateRunnable, StatusListRunnable and PageChangeListener read
	 * and replace them.
	 */
	AdViewPagerAdapter adPagerAdapter;
	LinearLayout indicatorLayout;
	Ad[] ads;

	ListView statusList;

	ArrayList<SocialStatus> statuses;

	/**
	 * Created with the activity but attached to the pager only in initViews.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	private void showAds(Ad[] ads) {
		runOnUiThread(new AdsUpdateRunnable(this, ads));
	}


	private void requestSocialStatus() {
		SocialStatusRequest request = new SocialStatusRequest();

		new HttpRequest(request, this, this);
	}

	private void openWebUrl(String url) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("isDetailWeb", false);
		startActivity(intent);
	}

	private void requestAds() {
		AdRequest request = new AdRequest("0307");

		new HttpRequest(request, this, this);
	}

	private void adjustListWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		ViewGroup.LayoutParams lp = statusList.getLayoutParams();
		// Divides before multiplying, so the width is 11/15 of the screen, rounded down in steps
		// of 11. For example, a 1080 px screen gives 72 × 11 = 792 px.
		lp.width = (metrics.widthPixels / 15) * 11;
		statusList.setLayoutParams(lp);
	}

	private void initViews() {

		statusList = (ListView) findViewById(R.id.listView);
		adjustListWidth();
		statusList.setOnItemClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setLayoutParams(CommonUtils.getPagerLayoutParams(this, viewPager));
		viewPager.setOnPageChangeListener(pageChangeListener);

		indicatorLayout = (LinearLayout) findViewById(R.id.scroll_indicator);

		findViewById(R.id.title_back_btn).setOnClickListener(this);
		findViewById(R.id.social_share).setOnClickListener(this);
	}

	final void buildIndicators() {

		// Old indicators are removed first, so a second ad reply does not append to the previous
		// set. One ImageView is added per ad, with only the first focused, matching the first
		// page.
		indicatorLayout.removeAllViews();

		for (int i = 0; i < this.ads.length; i++) {

			ImageView view = new ImageView(this);

			if (i == 0) {
				view.setImageResource(R.drawable.bg_home_indicator_focus);
			} else {
				view.setImageResource(R.drawable.bg_home_indicator_unfocus);
			}

			view.setLayoutParams(new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			indicatorLayout.addView(view);
		}
	}

	private void updateStatusList() {
		runOnUiThread(new StatusListRunnable(this));
	}

	@Override
	protected Operation getOperation() {
		return new Operation(13, 1);
	}

	@Override
	public void onResult(int status, Response result) {

		if (status != NetConfig.RESULT_SUCCESS) {

			// Any status other than success shows a toast. RESULT_FAILED gives connect_failed;
			// every other failure code gives data_error.
			int resMsgId = 0;

			if (status == NetConfig.RESULT_FAILED) {
				resMsgId = R.string.connect_failed;
			} else {
				resMsgId = R.string.data_error;
			}

			ToastHelper.showResToast(getApplicationContext(), resMsgId);
		} else {

			// Both requests share this callback, so the reply's runtime type picks the branch. A
			// null or other response type is ignored. So are replies with no rows, which leave the
			// current ads or statuses in place.
			if (result instanceof AdResponse) {
				AdResponse response = (AdResponse) result;
				if (response != null && response.getROWS() != null
						&& response.getROWS().length > 0) {

					showAds(response.getROWS());
				}
			} else if (result instanceof SocialStatusResponse) {

				SocialStatusResponse response = (SocialStatusResponse) result;

				if(null != response && null != response.getROWS() && response.getROWS().size() > 0){

					// Stored before posting, so StatusListRunnable builds its adapter from the
					// same list that onItemClick later indexes by position.
					statuses = response.getROWS();

					updateStatusList();
				}
			}

		}
	}

	/**
	 * Each line is a quarter of the screen width tall and holds two statuses. Odd counts round
	 * up, and up to 2 items take one line. For example, 5 statuses on a 1080 px screen give
	 * (5 + 1) / 2 = 3 lines of 270 px = 810 px.
	 */
	public void adjustListHeight() {
		int statusCount = statuses == null ? 0 : statuses.size();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int itemHeight = (metrics.widthPixels / 4);

		int lines = statusCount > 2 ? (statusCount + 1) / 2 : 1;

		ViewGroup.LayoutParams lp = statusList.getLayoutParams();
		lp.height = itemHeight * lines;
		statusList.setLayoutParams(lp);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.title_back_btn:
				finish();
				break;

			case R.id.social_share:
				String shareText = getString(R.string.social_share_text,
						getString(R.string.app_name));
				// Shares text containing the app name, together with the launcher icon and a fixed
				// share link.
				SharePanelLauncher.startWithImageId(
						SocialStatusActivity.this,
						R.drawable.ic_launcher,
						new ShareDetail(null, IDetail.TYPE_SOCIAL_STATUS, shareText,
								shareText, "http://www.portal.example/share/10/portal.action"));
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social);

		initViews();

		// Without a network neither request is sent, so both the carousel and the list stay empty.
		if (NetworkUtils.isNetworkAvailable(this)) {

			requestAds();

			requestSocialStatus();
		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Relies on the list adapter's positions matching statuses, since StatusListRunnable
		// builds that adapter from this list.
		openWebUrl(statuses.get(position).getURL());

	}

	@Override
	protected void onPause() {

		// Analytics page end and pause are reported before super.onPause, while onResume reports
		// page start and resume before super.onResume.
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);

		super.onPause();

	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
		super.onResume();
		setTitleResource(R.string.social_status);
	}
}
