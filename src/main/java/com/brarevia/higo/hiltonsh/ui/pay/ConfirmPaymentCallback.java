/*
 * Handles the reply to the payment confirmation request. It first closes the progress dialog. When
 * the request completed, it opens the result screen and finishes the confirm screen; otherwise it
 * shows an alert and leaves the screen open.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.content.Intent;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;

class ConfirmPaymentCallback implements ResultCallback {
    final PaymentConfirmActivity activity;

    ConfirmPaymentCallback(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int status, Response result) {
        activity.dismissProgressDialog();

        if (status == 0) {
            Intent intent = new Intent(activity, PaymentResultActivity.class);
            intent.putExtra("success", result.getRESULT_CODE() == 0);
            activity.startActivity(intent);

            // A result code of 0 reports RESULT_OK to the caller and any other code reports
            // RESULT_CANCELED, matching the success flag passed above.
            activity.setResult(result.getRESULT_CODE() == 0 ? PaymentConfirmActivity.RESULT_OK : PaymentConfirmActivity.RESULT_CANCELED);
            activity.finish();
        } else {
            activity.showAlert(activity.getString(status == 1 ? R.string.connect_failed : R.string.data_error));
        }
    }
}
