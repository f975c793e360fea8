/*
 * Shows a list of recommendations fetched from the server. For logged-out users it may also open a
 * registration guide. onCreate binds the views and, when a network is available, shows a progress
 * dialog and sends a RecommendRequest; the reply comes back through onResult. onResult turns the
 * reply into a message for RecommendHandler: what 0 carries the response for the list, and what 1
 * carries an error text to toast. Back navigation goes to HomeActivity when the screen was opened
 * with the 'recommend_notification' origin, instead of the default back behaviour.
 */
package com.brarevia.higo.hiltonsh.ui.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.HotelPortalApplication;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.Recommend;
import com.brarevia.higo.hiltonsh.bean.request.RecommendRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.guide.RegisterGuideActivity;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.recommend.adapter.RecommendAdapter;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RecommendActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

	/**
	 * Set in initViews. RecommendHandler later installs the adapter on it, so initViews must run
	 * before any reply is handled.
	 */
	ListView listView;

	RecommendAdapter adapter;

	ArrayList<Recommend> recommends;

	/**
	 * Built with the activity, so its messages run on the Looper of the thread that constructed
	 * the activity. onResult posts here rather than touching views itself.
	 */
	private Handler handler = new RecommendHandler(this);


	private void showRegisterGuide() {
		Intent intent = new Intent(this,RegisterGuideActivity.class);
		
		// The extras hold string resource ids as ints, not the text itself.
		intent.putExtra("title", R.string.recommend_guide_hint_title);
		intent.putExtra("content", R.string.recommend_guide_hint_content);
		
		startActivity(intent);
	}

	private void initViews() {
		findViewById(R.id.title_back_btn).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.preferential_listview);
	}

	private void loadRecommends() {
		// Without a connection no request is sent and no progress dialog is shown, so the list
		// stays empty.
		if (NetworkUtils.isNetworkAvailable(this)) {
			fetchRecommends();

		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}


	private void fetchRecommends() {
		showDefaultProgress();

		RecommendRequest request = new RecommendRequest();
		// The reply arrives in onResult, which this activity implements as the ResultCallback.
		new HttpRequest(request, this, this);

	}

	@Override
	protected Operation getOperation() {
		return new Operation(13, 1);
	}


	@Override
	public void onResult(int status, Response result) {

		// There are three outcomes. A successful status with a success RESULT_CODE posts what 0
		// with the response. A non-success code or a failed status posts what 1 with the
		// connect_failed text. A successful status with a null result posts nothing.
		if (status == NetConfig.RESULT_SUCCESS) {
			if (result != null) {

				if (result.getRESULT_CODE() == Response.RESULT_SUCCESS) {

					Message message = new Message();
					message.what = 0;
					message.obj = result;
					handler.sendMessage(message);
				} else {
					Message message = new Message();
					message.what = 1;
					message.obj = getResources().getString(R.string.connect_failed);
					handler.sendMessage(message);
				}
			}

		} else {
			Message message = new Message();
			message.what = 1;
			message.obj = getResources().getString(R.string.connect_failed);
			handler.sendMessage(message);

		}

		// Runs on each of the paths above, including the null-result one, so the dialog opened in
		// fetchRecommends is closed.
		dismissProgressDialog();
	}

	@Override
	public void onBackPressed() {
		Intent intent = getIntent();

		// The 'from' extra decides the path. 'recommend_notification' starts HomeActivity with
		// SINGLE_TOP and finishes this screen. Any other or missing value falls back to the
		// default back behaviour.
		if(intent != null && "recommend_notification".equals(intent.getStringExtra("from"))){
			intent = new Intent(this,HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quality_preferential);

		initViews();

		loadRecommends();

		// The guide is shown only to logged-out users, and only when the application's
		// shouldShowGuide allows it for this class's simple name.
		if(!UserSession.isLoggedIn(this)) {
			if(((HotelPortalApplication)getApplication()).shouldShowGuide(this.getClass().getSimpleName())){
				showRegisterGuide();
			}
	 	}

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

		setTitleResource(R.string.recommend);
		
		MobclickAgent.onPageStart(getClass().getName());
		MobclickAgent.onResume(this);
		
		FeatureSwitch.setEnabled(getBaseContext(),FeatureSwitch.FEATURE_BASIC,false,false);
	}
}
