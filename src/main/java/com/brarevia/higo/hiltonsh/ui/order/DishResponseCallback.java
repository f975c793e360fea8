/*
 * Handles the reply to a request for one category's dishes. Errors toast a fixed message, and a
 * nonzero result code toasts the server's text. On success the rows go to an UpdateDishesTask
 * posted to the UI thread, together with this callback, whose category decides where the dishes
 * are filed.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;
import com.brarevia.higo.hiltonsh.bean.DishCategory;
import com.brarevia.higo.hiltonsh.bean.response.GetDishResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.List;

class DishResponseCallback implements ResultCallback {
	final OrderActivity activity;
	final DishCategory category;

	DishResponseCallback(OrderActivity activity, DishCategory category) {
		this.activity = activity;
		this.category = category;
	}
	
	@Override
	public void onResult(int error, Response response) {
		if (error != 0) {
			// Error 1 means connection failure; any other nonzero value means bad data.
			int resId = error == 1 ? R.string.connect_failed : R.string.data_error;
			ToastHelper.showResToast(activity.getApplicationContext(), resId);
		}
		else if (response.getRESULT_CODE() == 0) {
			GetDishResponse dishRes = (GetDishResponse) response;
			List<Dish> dishes = dishRes.getROWS();

			// The view update is posted with runOnUiThread, so it runs on the UI thread even when
			// this callback is called from another thread.
			activity.runOnUiThread(new UpdateDishesTask(this, dishes));
		}
		else {
			ToastHelper.showTextToast(activity.getBaseContext(), response.getMSG());
		}
	}
	
}
