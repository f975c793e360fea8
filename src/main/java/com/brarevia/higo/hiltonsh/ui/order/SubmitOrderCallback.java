/*
 * Receives the reply to the token request that OrderListFragment makes before sending an order,
 * and on a 200 status sends the order itself. When isOrderSubmitted is false it sends a
 * SubmitDishOrderRequest, otherwise an UpdateOrderRequest naming the existing order. Both carry
 * the dish-id-to-count map and the logged-in user's id and reply to the fragment's
 * orderSubmitCallback. Any other status ends the flow with no request and no message.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import com.brarevia.higo.hiltonsh.bean.request.SubmitDishOrderRequest;
import com.brarevia.higo.hiltonsh.bean.request.UpdateOrderRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

import java.net.HttpURLConnection;

class SubmitOrderCallback implements ResultCallback {

    final OrderListFragment fragment;

    SubmitOrderCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int statusCode, Response response) {
        if (statusCode == HttpURLConnection.HTTP_OK) {
            if (!fragment.isOrderSubmitted()) {
                SubmitDishOrderRequest request = new SubmitDishOrderRequest();
                request.setDISH_IDS(fragment.getDishCounts());
                // A user is expected here, since onClick only requests the token when UserSession
                // reports a login.
                request.setUSER_ID(UserSession.getUser(fragment.getActivity()).getUSER_ID());
                new HttpRequest(request, fragment.orderSubmitCallback, fragment.getActivity());
            } else {
                UpdateOrderRequest request = new UpdateOrderRequest();
                request.setDISH_IDS(fragment.getDishCounts());
                // submittedOrderId holds the id from the last successful submit and takes precedence.
                // When it is null, isOrderSubmitted was true only through a loaded order, so order
                // is non-null here.
                request.setORDER_ID(fragment.orderActivity.submittedOrderId == null ? fragment.orderActivity
                        .order.getORDER_ID() : fragment.orderActivity.submittedOrderId);
                request.setUSER_ID(UserSession.getUser(fragment.getActivity()).getUSER_ID());
                new HttpRequest(request, fragment.orderSubmitCallback, fragment.getActivity());
            }
        }
    }
}
