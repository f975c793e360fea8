/*
 * Requests the hotel service list and relays the reply to BriefServiceHandler for display.
 * onCreate binds the list and back button, then checkNetworkAndLoad either sends the request or
 * toasts that the network is unavailable; onResult builds the message and closes the progress
 * dialog; the lifecycle hooks report page time to MobclickAgent.
 */
package com.brarevia.higo.hiltonsh.ui.introduction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.BriefServiceRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 酒店服务
 */
public class BriefServiceActivity extends BaseActivity implements
		View.OnClickListener, ResultCallback {
	ListView listView;

	/**
	 * Network results are posted here as messages: what 0 carries the Response, what 1 an error
	 * string.
	 */
	private Handler handler = new BriefServiceHandler(this);

	private void checkNetworkAndLoad() {
		// Offline, no request is sent and the progress dialog never shows.
		if (NetworkUtils.isNetworkAvailable(this))
			requestBriefService();
		else
			ToastHelper.showResToast(this, R.string.network_unavailable);
	}

	private void requestBriefService() {
		showDefaultProgress();

		BriefServiceRequest request = new BriefServiceRequest();
		// No field of the request is set here, unlike the detail screens that pass a category.
		new HttpRequest(request, this, this);
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onResult(int resultCode, Response response) {
		// Both checks compare with a literal 0: result code 0 with RESULT_CODE 0 posts what 0 with
		// the Response; a nonzero RESULT_CODE or a nonzero result code posts what 1; result code 0
		// with a null response posts nothing.
		if (resultCode == 0) {
			if (response != null) {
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
		// Closes the dialog on every outcome, including the silent null-response case.
		dismissProgressDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.brief_service);
		listView = (ListView) findViewById(R.id.listView);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
		checkNetworkAndLoad();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The title is set again on each resume.
		setTitleResource(R.string.hotel_service);
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
	}
}
