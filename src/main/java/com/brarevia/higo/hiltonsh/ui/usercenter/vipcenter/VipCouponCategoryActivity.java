/*
 * Lists the VIP coupon categories for the card number passed in the "cardNumber" extra. onCreate
 * sets up an adapter that has no items yet and sends one categories request. A non-empty reply is
 * stored in categories, and ShowCategoriesTask is posted to the UI thread. buildMenuItems turns
 * each category into a MenuItem aimed at VipCouponDetailActivity. A tap opens that detail screen
 * with the category's id and name and the card number.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.MenuItem;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.GetVipCouponCategoriesRequest;
import com.brarevia.higo.hiltonsh.bean.response.GetVipCouponCategoriesResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCouponCategroy;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.MenuAdapter;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class VipCouponCategoryActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, ResultCallback {
	ListView listView;
	MenuAdapter adapter;
	/**
	 * Null until a non-empty reply arrives. onItemClick indexes it by row position, so it must be
	 * in the same order as the menu items built from it.
	 */
	private List<VipCouponCategroy> categories;
	private String cardNumber;
	/**
	 * Still null when initViews builds the adapter, so the list starts with no rows until
	 * categories arrive.
	 */
	List<MenuItem> menuItems = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_coupon_category);
		initViews();
		requestCategories();
	}

	private void requestCategories() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			// cardNumber is only assigned when the network is available, together with the request
			// that needs it.
			cardNumber = (String) getIntent().getSerializableExtra("cardNumber");
			GetVipCouponCategoriesRequest request = new GetVipCouponCategoriesRequest();
			request.setCARD_NUMBER(cardNumber);
			request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
			new HttpRequest(request, this, this);
		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		adapter = new MenuAdapter(this, menuItems);
		listView.setAdapter(adapter);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
	}

	/**
	 * Returns null for a null or empty category list. Otherwise it returns one item per category
	 * in the same order, so 3 categories give 3 rows whose positions match categories for
	 * onItemClick.
	 */
	final List<MenuItem> buildMenuItems() {
		if (null == categories || categories.size() == 0) {
			return null;
		}
		List<MenuItem> menuItems = new ArrayList<MenuItem>();
		for (VipCouponCategroy category : categories) {
			menuItems.add(new MenuItem(category.getCATEGORY_NAME(),
					VipCouponDetailActivity.class));
		}
		return menuItems;
	}

	private void showCategories() {
		runOnUiThread(new ShowCategoriesTask(this));
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onResult(int result, Response response) {
		if(result != 0){
			// A result of 1 shows connect_failed, and any other non-zero result shows data_error.
			int msgResId = result == 1 ? R.string.connect_failed : R.string.data_error;
			ToastHelper.showResToast(getApplicationContext(), msgResId);
		}else{
			GetVipCouponCategoriesResponse categoryResp = (GetVipCouponCategoriesResponse) response;
			// Only a non-empty reply replaces categories. An empty or missing one keeps the
			// previous list and shows no_data.
			if (categoryResp != null && categoryResp.getCATEGORIES() != null
					&& categoryResp.getCATEGORIES().size() > 0) {
				categories = categoryResp.getCATEGORIES();
				showCategories();
			} else {
				ToastHelper.showResToast(getBaseContext(), R.string.no_data);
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The detail screen receives the category id and name, plus the card number captured when
		// the request was sent.
		Intent intent = new Intent(this, VipCouponDetailActivity.class);
		intent.putExtra("id", categories.get(position).getCATEGORY_ID());
		intent.putExtra("name", categories.get(position).getCATEGORY_NAME());
		intent.putExtra("cardNumber", cardNumber);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setTitleResource(R.string.vip_coupon);
		setUserCenterVisible(false);
	}

}
