/*
 * Lists the signed-in user's orders and lets the user open or cancel one, or pick a branch from a
 * popup. onCreate installs MyOrdersAdapter and calls loadOrders, whose reply goes to
 * OrderListCallback; cancellation requests go to AbolishOrderCallback. Those callbacks and the
 * task classes read package-visible fields such as orders, allOrders, currentBranch and
 * branchPopup. Screen changes are posted through runOnUiThread, so notifyDataChanged,
 * markOrderAbolished, showCancelOrderDialog and the popup methods work even when called off the UI
 * thread.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.Order;
import com.brarevia.higo.hiltonsh.bean.request.AbolishOrderRequest;
import com.brarevia.higo.hiltonsh.bean.request.GetOrderRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.OrderSubbranchAdapter;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.List;

public class MyOrdersActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@Override
	protected Operation getOperation() {
		return new Operation(Operation.MODULE_MY_ORDER, Operation.OPERTION_OPEN);
	}

	//view
	private ListView listView;
	
	MyOrdersAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_orders);
		this.listView = (ListView) this.findViewById(R.id.listView);
		adapter = new MyOrdersAdapter(this);
		listView.setAdapter(adapter);
		setUserCenterVisible(false);
		this.findViewById(R.id.title_back_btn).setOnClickListener(this);
		listView.setOnItemClickListener(this);
		loadOrders();
	}
	
	/**
	 * Both callbacks are created during field initialization, before onCreate runs, and they hold
	 * this activity.
	 */
	private ResultCallback orderListener = new OrderListCallback(this);
	
	private ResultCallback abolishListener = new AbolishOrderCallback(this);
	
	void abolishOrder(Order order) {
		// Without network a toast is shown and no request is sent.
		if(NetworkUtils.isNetworkAvailable(this)){
			AbolishOrderRequest abolishOrderRequest = new AbolishOrderRequest();
			abolishOrderRequest.setORDER_ID(order.getORDER_ID());
			//发出请求
			new HttpRequest(abolishOrderRequest, abolishListener, getBaseContext());	
		}else{
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}
	
	/**
	 * orders backs the positions used by onItemClick, while allOrders feeds the branch popup's
	 * OrderSubbranchAdapter.
	 */
	List<Order> orders, allOrders;
	
	/**
	 * Starts as the current app id. onItemClick opens an order only while this still equals
	 * AppConfig.currentMerchantId.
	 */
	String currentBranch = AppConfig.currentMerchantId;
	
	private void loadOrders() {
		if(NetworkUtils.isNetworkAvailable(this)){
			this.showDefaultProgress();
			GetOrderRequest orderListRequest = new GetOrderRequest();
			// A signed-in user is required, because the user id is read straight from the result
			// of getUser.
			orderListRequest.setUSER_ID(UserSession.getUser(this).getUSER_ID());
			new HttpRequest(orderListRequest, orderListener, this);
		}else{
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}
	
	final void notifyDataChanged() {
		runOnUiThread(new FilterOrdersTask(this));
	}
	
	/**
	 * Only STATUS_UNCONFIRMED gets the abolish label; every other status yields an empty string,
	 * so a confirmed order shows no cancel text.
	 */
	final String getAbolishLabel(int status) {
		String abolish = "";
		switch (status) {
		case Order.STATUS_UNCONFIRMED:
			abolish = getString(R.string.abolish);
			break;
		}
		return abolish;
	}
	
	/**
	 * Any status other than confirmed or unconfirmed is labelled abolished.
	 */
	String getOrderStatusLabel(int status) {
		return getString(status == Order.STATUS_CONFIRMED ? R.string.confirmed 
				: status == Order.STATUS_UNCONFIRMED ? R.string.unconfirmed : R.string.abolished);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_btn:
			onBackPressed();
			break;
		case R.id.branch:
			// With several branches the picker opens at once. Otherwise the branch list is
			// requested first and SubbranchLoadCallback handles the reply.
			if (SubbranchManager.getInstance().hasMultipleSubbranches()) {
				showBranchPopup();
			} else {
				SubbranchManager.getInstance().requestSubbranches(new SubbranchLoadCallback(this, true), this);
			}
			break;
		}
	}
	
	PopupWindow branchPopup;
	
	/**
	 * The dismissal is posted only while the popup exists and is showing, so repeated calls do
	 * nothing.
	 */
	final void dismissBranchPopup() {
		if (branchPopup != null && branchPopup.isShowing()) {
			runOnUiThread(new DismissPopupTask(this));
		}
	}
	
	void setBranchName(String branch) {
		((TextView) findViewById(R.id.branch_name)).setText(branch);
	}
	
	final void showBranchPopup() {
		// Returning while a popup is already showing keeps a second tap from stacking another
		// popup.
		if (branchPopup != null && branchPopup.isShowing()) {
			return;
		}
		
		View contentView = getLayoutInflater().inflate(R.layout.mycoupon_branch_list, null, false);
		branchPopup = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		ListView listView = (ListView) contentView.findViewById(R.id.listView);
		OrderSubbranchAdapter adapter = new OrderSubbranchAdapter(this, allOrders);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SubbranchClickListener(this, adapter));
		branchPopup.setOutsideTouchable(true);
		branchPopup.setFocusable(true);
		// A PopupWindow without a background may not dismiss on outside touches on older Android
		// versions, so an empty BitmapDrawable is set.
		branchPopup.setBackgroundDrawable(new BitmapDrawable());
		
		// The popup is fully configured before ShowDropDownTask displays it on the UI thread.
		runOnUiThread(new ShowDropDownTask(this));
	}
	
	void showCancelOrderDialog(Order order) {
		runOnUiThread(new CancelOrderDialogTask(this, order));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		if (currentBranch.equals(AppConfig.currentMerchantId)) {
			Intent intent = new Intent(MyOrdersActivity.this, OrderActivity.class);
			// The position indexes orders, so orders must be loaded and must match what the list
			// shows.
			intent.putExtra("order", orders.get(position));
			startActivity(intent);
		} else {
			ToastHelper.showResToast(this, R.string.switch_to_branch);
		}
	}
	
	void markOrderAbolished(String orderId) {
		runOnUiThread(new UpdateOrderStatusTask(this, orderId));
	}
	
	View.OnClickListener clickListener = new OrderClickListener(this);
}
