/*
 * Handles the reply to an order submit or update. A non-zero transport code shows a toast, a
 * connection failure for 1 and a data error otherwise. On success it opens OrderSuccessActivity
 * with the returned order id and whether this was an update, records that id as submittedOrderId,
 * and waits for the result that OrderListFragment.onActivityResult handles.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.content.Intent;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.response.SubmitOrderResponse;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

class SubmitResultCallback implements ResultCallback {

    final OrderListFragment fragment;

    SubmitResultCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int resultCode, Response response) {
        if (resultCode != 0) {
            int msgRes = resultCode == 1 ? R.string.connect_failed
                    : R.string.data_error;
            ToastHelper.showResToast(fragment.getActivity(), msgRes);
            return;
        }

        Intent intent = new Intent(fragment.getActivity(), OrderSuccessActivity.class);
        intent.putExtra("order_id", ((SubmitOrderResponse) response).getORDER_ID());
        // Read before submittedOrderId is set on the next line. Afterwards isOrderSubmitted is always
        // true.
        intent.putExtra("is_update", fragment.isOrderSubmitted());
        fragment.orderActivity.submittedOrderId = ((SubmitOrderResponse) response).getORDER_ID();
        // Started from the fragment so the result reaches the fragment's onActivityResult; the
        // request code 0 is not checked there.
        fragment.startActivityForResult(intent, 0);
    }
}
