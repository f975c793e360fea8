/*
 * Handles the order-list reply. It dismisses the progress dialog first in every case, toasts on an
 * error or an empty list, and otherwise stores all orders and asks the activity to refresh.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.GetOrderResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class OrderListCallback implements ResultCallback {
	final MyOrdersActivity activity;
	
	OrderListCallback(MyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int error, Response response) {
		activity.dismissProgressDialog();
		
		if (error != 0) {
			// Error 1 shows connection failure; any other nonzero value shows data error.
			int resId = error == 1 ? R.string.connect_failed : R.string.data_error;
			ToastHelper.showResToast(activity.getApplicationContext(), resId);
		}
		else {
			GetOrderResponse orderRes = (GetOrderResponse) response;
			// The result code is not checked here. A null response, null rows or zero rows all
			// show the no-data toast and keep the previous orders.
			if (orderRes == null || orderRes.getROWS() == null || orderRes.getROWS().size() == 0) {
				ToastHelper.showTextToast(activity.getApplicationContext(), activity.getString(R.string.no_data));
			}
			else {
				activity.allOrders = orderRes.getROWS();
				
				activity.notifyDataChanged();
			}
		}
	}

}
