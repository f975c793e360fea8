/*
 * Handles the server reply to a coupon donation, closing the progress dialog before anything else.
 * A transport error or a non-zero result code shows an alert and keeps the screen open. A zero
 * result code shows a success toast, sets RESULT_OK and finishes, so a caller that started this
 * screen for a result can react.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

/**
 * 赠送优惠回调函数
 *
 */
class DonateCouponCallback implements ResultCallback {
    final DonateCouponActivity activity;

    DonateCouponCallback(DonateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int error, Response response) {

        activity.dismissProgressDialog();

       // Error 1 maps to connect_failed and any other non-zero value to data_error; the response
       // is read only when error is 0.
       if (error != 0) {
           int msgId = R.string.data_error;
           if (error == 1) {
               msgId = R.string.connect_failed;
           }

           activity.showAlert(activity.getString(msgId));
       } else {
           if (response.getRESULT_CODE() == 0) {
                ToastHelper.showResToast(activity.getBaseContext(), R.string.donate_success);
                activity.setResult(DonateCouponActivity.RESULT_OK);
                activity.finish();
            } else {
                activity.showAlert(response.getMSG());
            }
        }
    }
}
