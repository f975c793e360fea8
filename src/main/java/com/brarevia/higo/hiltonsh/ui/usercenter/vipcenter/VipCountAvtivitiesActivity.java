/*
 * Shows a pull-up-to-load list of count activities for the card number passed in the "cardNumber"
 * extra. onCreate requests the first page, and pulling from the bottom fires
 * VipCountActivitiesRefreshListener. Each reply dismisses the progress dialog and schedules
 * VipCountActivitiesRefreshCompleter on the handler. A non-empty page advances pageIndex and posts
 * VipCountActivitiesUpdater with the new rows. The activities list is shared between this activity
 * and VipActivityAdapter.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.GetVipCountActivityRequest;
import com.brarevia.higo.hiltonsh.bean.response.GetVipCountActivityResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipActivity;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.adapter.VipActivityAdapter;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class VipCountAvtivitiesActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, ResultCallback {

	PullToRefreshListView pullRefreshList;
	private ListView listView;
	VipActivityAdapter adapter;
	/**
	 * The same list instance is handed to the adapter in initViews, so rows are changed through
	 * this list rather than by replacing it.
	 */
	List<VipActivity> activities = new ArrayList<VipActivity>();
	private String cardNumber;
	/**
	 * Created while the activity is constructed on the main thread, so tasks posted to it run on
	 * the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Counts the non-empty pages received so far, and the next request asks for pageIndex + 1.
	 * After two pages it is 2, so the next pull requests page 3.
	 */
	private int pageIndex = 0;

	int maxCount = Integer.MAX_VALUE;

	private static final int PAGE_SIZE = 15;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.count_activities);
		initViews();
		requestActivities();
	}

	/**
	 * Posts the completer instead of running it directly. With a delay of 0 it runs on the next
	 * pass of the UI message loop.
	 */
	static void scheduleRefreshComplete(VipCountAvtivitiesActivity activity, long delayMillis) {
		activity.handler.postDelayed(new VipCountActivitiesRefreshCompleter(activity),
				delayMillis);
	}

	private void showActivities(List<VipActivity> activities) {
		runOnUiThread(new VipCountActivitiesUpdater(this, activities));
	}

	private void initViews() {
		initListView();
		adapter = new VipActivityAdapter(this, activities);
		listView.setAdapter(adapter);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
	}

	private void initListView() {
		pullRefreshList = (PullToRefreshListView) findViewById(R.id.listView);
		pullRefreshList
				.setOnRefreshListener(new VipCountActivitiesRefreshListener(
						this));
		// PULL_FROM_END loads more when the user pulls up at the bottom. The proxy with
		// includeStart false and includeEnd true relabels only that bottom loading view.
		pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		ILoadingLayout layout = pullRefreshList.getLoadingLayoutProxy(false,
				true);
		layout.setPullLabel(getString(R.string.pull_up_to_refresh));

		listView = pullRefreshList.getRefreshableView();
		listView.setOnItemClickListener(this);
	}

	final void requestActivities() {

		if (NetworkUtils.isNetworkAvailable(this)) {
			if (pageIndex == 1) {
				showDefaultProgress();
			}
			// The card number is read from the intent again on every request, so each page uses
			// the same number this screen was opened with.
			cardNumber = (String) getIntent().getSerializableExtra("cardNumber");
			GetVipCountActivityRequest request = new GetVipCountActivityRequest();
			request.setCARD_NUMBER(cardNumber);
			request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
			request.setPAGE(pageIndex + 1);// 从第一页开始请求
			request.setPAGESIZE(PAGE_SIZE);
			new HttpRequest(request, this, this);
		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}

	@Override
	protected Operation getOperation() {
		return new Operation(Operation.MODULE_VIP_COUNT_ACTIVITY, Operation.OPERTION_READ);
	}

	@Override
	public void onResult(int result, Response response) {
		// The dialog is dismissed and the pull indicator reset before the result is checked, so
		// the spinner stops on failures and empty pages too.
		dismissProgressDialog();
		scheduleRefreshComplete(this, 0L);
		if(result != 0){
			int msgResId = result == 1 ? R.string.connect_failed : R.string.data_error;
			ToastHelper.showResToast(getApplicationContext(), msgResId);
		}else{
			GetVipCountActivityResponse activitiesResp = (GetVipCountActivityResponse) response;
			// An empty or missing page leaves pageIndex unchanged, so the next pull asks for the
			// same page again, and a no_data toast is shown instead.
			if (activitiesResp != null
					&& activitiesResp.getACTIVITIES() != null
					&& activitiesResp.getACTIVITIES().size() > 0) {
				++pageIndex;
				showActivities(activitiesResp.getACTIVITIES());
			} else {
				ToastHelper.showResToast(getApplicationContext(), R.string.no_data);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setTitleResource(R.string.count_activities);
		setUserCenterVisible(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
