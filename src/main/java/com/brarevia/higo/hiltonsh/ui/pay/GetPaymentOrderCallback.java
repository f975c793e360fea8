/*
 * Handles the reply to the payment-order fetch. After closing the progress dialog, it either
 * stores the returned order on the activity and triggers the order display, or shows an alert.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.GetPaymentOrderResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;

class GetPaymentOrderCallback implements ResultCallback {
    final PaymentConfirmActivity activity;

    GetPaymentOrderCallback(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, Response result) {
        activity.dismissProgressDialog();

        if (status == 0) {
            GetPaymentOrderResponse response = (GetPaymentOrderResponse) result;
            // The order is used only when the result code is zero and the order is non-null;
            // otherwise the server's MSG text is shown.
            if (response.getRESULT_CODE() == 0 && response.getORDER_INFO() != null) {
                // The order must be stored before showOrderDetail is called, because the display
                // runnable reads activity.order.
                activity.order = response.getORDER_INFO();

                activity.showOrderDetail();
            } else {
                activity.showAlert(response.getMSG());
            }
        } else {
            activity.showAlert(activity.getString(status == 1 ? R.string.connect_failed : R.string.data_error));
        }
    }
}
