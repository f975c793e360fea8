/*
 * Handles the reply to a dish-list request by first closing the progress dialog. A non-zero
 * transport code shows a toast, a connection failure for 1 and a data error for any other code. A
 * non-zero RESULT_CODE shows the server's message. Only when both codes are 0 are the rows passed
 * to OrderActivity.showDishes.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.GetDishResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class DishListCallback implements ResultCallback {

    final OrderActivity activity;

    DishListCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, Response response) {
        activity.dismissProgressDialog();
        if (resultCode != 0) {
            int msgRes = resultCode == 1 ? R.string.connect_failed
                    : R.string.data_error;
            ToastHelper.showResToast(activity.getApplicationContext(), msgRes);
            return;
        }

        if (response.getRESULT_CODE() != 0) {
            ToastHelper
                    .showTextToast(activity.getBaseContext(), response.getMSG());
            return;
        }
        GetDishResponse resp = (GetDishResponse) response;
        activity.showDishes(resp.getROWS());
    }
}
