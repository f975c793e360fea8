/*
 * Handles the reply to cancelling an order in MyOrdersActivity: failures show a toast chosen by
 * error code, and success shows a toast and marks the returned order abolished.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.response.SubmitOrderResponse;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class AbolishOrderCallback implements ResultCallback {
	final MyOrdersActivity activity;

	AbolishOrderCallback(MyOrdersActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int error, Response response) {
		// On failure the response is never read.
		if (error != 0) {
			// Error 1 means the connection failed; any other nonzero error counts as a failed
			// operation.
			int resId = error == 1 ? R.string.connect_failed : R.string.operate_failed;
			ToastHelper.showResToast(activity.getApplicationContext(), resId);
		}
		else {
			// The success toast shows first, then the returned order ID is handed to
			// markOrderAbolished.
			ToastHelper.showResToast(activity.getApplicationContext(), R.string.operate_success);
			
			// The cast needs a SubmitOrderResponse; a null response throws at getORDER_ID.
			SubmitOrderResponse submitOrderRes = (SubmitOrderResponse) response;
			activity.markOrderAbolished(submitOrderRes.getORDER_ID());
		}
	}

}
