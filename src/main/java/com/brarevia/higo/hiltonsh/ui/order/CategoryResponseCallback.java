/*
 * Handles the reply to a dish-category request. A transport or parse error toasts a fixed message,
 * a zero result code hands the rows to the activity, and any other result code toasts the server's
 * message.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.bean.response.GetDishCategoryResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.R;

class CategoryResponseCallback implements ResultCallback {
	final OrderActivity activity;

	CategoryResponseCallback(OrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int error, Response response) {
		if (error != 0) {
			// Error 1 shows the connection-failure text; every other nonzero value shows the
			// data-error text.
			int resId = error == 1 ? R.string.connect_failed : R.string.data_error;
			ToastHelper.showResToast(activity.getApplicationContext(), resId);
		}
		else if (response.getRESULT_CODE() == 0) {
			GetDishCategoryResponse dishCategoryRes = (GetDishCategoryResponse) response;
			activity.setCategories(dishCategoryRes.getROWS());

			// 获得所有菜品
			if (activity.order != null) {
				// Skipped when activity.order is null, so then only the categories are set.
				activity.loadAllDishes();
			}
		}
		else {
			ToastHelper.showTextToast(activity.getBaseContext(), response.getMSG());
		}
	}
	
}
