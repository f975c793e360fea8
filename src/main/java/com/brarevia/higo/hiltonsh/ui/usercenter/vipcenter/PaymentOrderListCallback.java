/*
 * Receives one page of payment orders. It closes the progress dialog and schedules the pull
 * indicator to end with no delay before checking the outcome, so the indicator also stops on
 * failure. A transport error shows a toast, and a missing or empty page shows a no-data toast. A
 * non-empty page advances the activity's page counter and passes the orders to showOrders.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.GetPaymentOrderListResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class PaymentOrderListCallback implements ResultCallback {
    final PaymentOrderListActivity activity;

    PaymentOrderListCallback(final PaymentOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int error, Response newResponse) {
        activity.dismissProgressDialog();
        PaymentOrderListActivity.scheduleRefreshComplete(activity, 0);

        if (error != 0) {
            int msgId = R.string.data_error;
            if (error == 1) {
                msgId = R.string.connect_failed;
            }

            ToastHelper.showResToast(activity.getApplicationContext(), msgId);
        } else {
            final GetPaymentOrderListResponse response = (GetPaymentOrderListResponse) newResponse;

            if (response == null || response.getORDERS() == null || response.getORDERS().size() == 0) {
                ToastHelper.showTextToast(activity.getApplicationContext(),
                        activity.getString(R.string.no_data));
            } else {
                // page moves only on a non-empty page, so after an empty reply the next request
                // asks for the same page again.
                activity.page++;

                PaymentOrderListActivity.showOrders(activity, response.getORDERS());
            }
        }
    }
}
