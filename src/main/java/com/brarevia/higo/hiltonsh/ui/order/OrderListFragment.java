/*
 * Shows the current order as a list with a running total and offers submit, return and cancel
 * actions. The dish list is rebuilt from the keys of OrderActivity.dishCounts on create and on
 * refresh, and the total multiplies each dish's price by its count in that map. Submitting needs a
 * logged-in user, otherwise a coupon guide opens; a logged-in submit first requests a token, and
 * SubmitOrderCallback then sends a new order or an update depending on isOrderSubmitted. A
 * cancelled result from the success screen closes the order activity, and destroying the fragment
 * calls onStateChanged(false).
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Dish;
import com.brarevia.higo.hiltonsh.bean.Order;
import com.brarevia.higo.hiltonsh.bean.request.GetTokenRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.guide.RegisterGuideActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.util.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in loadDishes from getActivity, so it is null until onCreateView has run.
     */
    OrderActivity orderActivity;
    /**
     * Null until loadDishes finds a count map.
     */
    List<Dish> dishes;

    private TextView totalView;

    private View cancelButton;
    private View okButton;
    private View returnButton;

    private ListView listView;

    OrderListAdapter dishAdapter;

    /**
     * Receives the token reply; orderSubmitCallback receives the reply to the order request
     * itself.
     */
    private ResultCallback submitCallback = new SubmitOrderCallback(this);
    ResultCallback orderSubmitCallback = new SubmitResultCallback(this);
    ItemActionListener itemActionListener = new OrderItemActionHandler(this);
    View.OnClickListener deleteClickListener = new OrderListClickListener(this);

    StateListener stateListener;

    public OrderListFragment(boolean full, StateListener stateListener) {
        this.stateListener = stateListener;
    }

    private void bindViews(View v) {
        listView = (ListView) v.findViewById(R.id.listView);
        totalView = (TextView) v.findViewById(R.id.total);

        cancelButton = v.findViewById(R.id.cancel_order);
        okButton = v.findViewById(R.id.ok);
        returnButton = v.findViewById(R.id.return_to_order);
        okButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dishAdapter = new OrderListAdapter(this, getActivity());
        listView.setAdapter(dishAdapter);
    }

    private void loadDishes() {
        orderActivity = (OrderActivity) getActivity();
        if (orderActivity.dishCounts != null) {
            // A fresh copy of the key set, so later changes to the map reach the list only through
            // the next loadDishes.
            dishes = new ArrayList<Dish>();
            dishes.addAll(orderActivity.dishCounts.keySet());
        }
    }

    final void updateTotal() {
        float price = 0;
        if (dishes != null) {
            for (Dish dish : dishes) {
                // A dish without DETAIL adds 0. For example, prices 12.5 and 8 with counts 2 and 1
                // give 12.5*2 + 8*1 = 33.0.
                price += (dish.getDETAIL() == null ? 0f : dish.getDETAIL().PRICE) * orderActivity.dishCounts.get(dish);
            }
        }
        totalView.setText("" + price);

    }

    /**
     * && binds tighter than ||. The order counts as submitted if it is loaded with status 0, or if
     * submittedOrderId is set. SubmitResultCallback sets submittedOrderId after a successful submit, so
     * the next submit becomes an update.
     */
    final boolean isOrderSubmitted() {
        return orderActivity.order != null&&orderActivity.order.getSTATUS()==Order.STATUS_UNCONFIRMED || orderActivity.submittedOrderId != null;
    }

    final Map<String, Integer> getDishCounts() {
        // Turns the dish-keyed counts into the dish-id-to-count map that both request types take.
        // If two dishes share an id, the later one in iteration order overwrites the earlier.
        Map<String, Integer> counts = new HashMap<>();
        for (Dish dish : orderActivity.dishCounts.keySet()) {
            counts.put(dish.getDISH_ID(), orderActivity.dishCounts.get(dish));
        }
        return counts;
    }

    private void showCouponGuide(){
        Intent intent = new Intent(getActivity(), RegisterGuideActivity.class);
        intent.putExtra("title", R.string.coupon_guide_hint_title);
        intent.putExtra("content", R.string.coupon_guide_hint_content);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                if(UserSession.isLoggedIn(getActivity())) {
                    // Only the token is requested here; the order itself is sent from
                    // submitCallback once that reply arrives.
                    new HttpRequest(new GetTokenRequest(), true, submitCallback, getActivity());
                }else {
                    showCouponGuide();
                }
                break;
            case R.id.return_to_order:
                orderActivity.onBackPressed();
                break;
            case R.id.cancel_order:
                // onClick already runs on the UI thread, so runOnUiThread runs the task right
                // away.
                orderActivity.runOnUiThread(new DeleteOrderDialogTask(orderActivity));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fr = inflater.inflate(R.layout.order_list_fragment, null);
        bindViews(fr);
        // bindViews must come first because updateTotal writes into totalView, and loadDishes must
        // precede updateTotal because it sets orderActivity.
        loadDishes();
        updateTotal();
        return fr;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // OrderSuccessActivity returns RESULT_CANCELED on back or cancel, and it also
        // comes back if that screen ends without a result. The order screen then closes. RESULT_OK
        // from its detail button keeps it open.
        if (resultCode == Activity.RESULT_CANCELED)
            orderActivity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stateListener.onStateChanged(false);
    }

    @Override
    public void onResume() {
        ViewHelper.expandTouchArea(returnButton, 100, 100, 100, 100);
        super.onResume();
    }

    /**
     * Rebuilds dishes from the current counts, recomputes the total and redraws the list. Call it
     * only after onCreateView, since it uses totalView and dishAdapter.
     */
    public void refresh() {
        loadDishes();
        updateTotal();
        dishAdapter.notifyDataSetChanged();
    }


}
