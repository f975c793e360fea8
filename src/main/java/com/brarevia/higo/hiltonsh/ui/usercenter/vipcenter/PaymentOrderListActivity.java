/*
 * Lists a card's payment orders page by page and opens a payment screen for a tapped order.
 * loadOrders asks the server for a page of fifteen by sending page + 1, and
 * PaymentOrderListCallback receives the replies. showOrders and scheduleRefreshComplete are static
 * helpers: the first posts a list update to the UI thread, and the second posts the end of the
 * pull-to-refresh animation to the handler. A successful payment marks the chosen order paid in
 * place.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.PaymentOrder;
import com.brarevia.higo.hiltonsh.bean.request.GetPaymentOrderListRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.pay.PaymentConfirmActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PaymentOrderListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * This request code is sent to PaymentConfirmActivity, but onActivityResult does not compare
     * against it.
     */
    private static final int REQUEST_CODE_PAYMENT = 100;
    /**
     * The number of rows asked for in each request.
     */
    private static final int PAGE_SIZE = 15;

    private ListView listView;

    PullToRefreshListView pullToRefreshList;
    /**
     * selectedIndex indexes into this list, and a list position maps here after subtracting the
     * header row.
     */
    List<PaymentOrder> orders = new ArrayList<PaymentOrder>();
    PaymentOrderListAdapter adapter;

    /**
     * A value of -1 means no order has been chosen yet, and onActivityResult then skips the
     * update.
     */
    private int selectedIndex = -1;
    /**
     * The handler is created with the activity, so it posts to the looper of the thread that
     * constructed the activity.
     */
    private Handler handler = new Handler();

    /**
     * The page is zero-based here. The request sends page + 1, so page 0 asks the server for page
     * 1.
     */
    int page = 0;
    /**
     * It starts at the largest int and is neither read nor changed in this class.
     */
    int totalCount = Integer.MAX_VALUE;

    private ResultCallback responseCallback = new PaymentOrderListCallback(this);

    /**
     * Being static and package-visible, this method gives the package's classes access to the
     * private handler. PaymentOrderRefreshCompleter runs after delay milliseconds.
     */
    static void scheduleRefreshComplete(PaymentOrderListActivity activity, long delay) {
        activity.handler.postDelayed(new PaymentOrderRefreshCompleter(activity), delay);
    }

    private void openPaymentConfirm(PaymentOrder paymentOrder) {
        Intent intent = new Intent(this, PaymentConfirmActivity.class);
        Bundle bundle = new Bundle();
        // The order sent is read from orders by selectedIndex, which onItemClick sets to the same
        // index as the paymentOrder argument.
        bundle.putParcelable("order", orders.get(selectedIndex));
        // The Parcelable sits inside a Bundle stored under the extra "order", so the receiver must
        // read that bundle before it can read the order.
        intent.putExtra("order", bundle);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    static void showOrders(PaymentOrderListActivity activity, List<PaymentOrder> list) {
        // List changes go through the UI thread because the adapter backs a visible view.
        activity.runOnUiThread(new PaymentOrderListUpdater(activity, list));
    }

    private void initListView() {
        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.listView);
        pullToRefreshList.setOnRefreshListener(new PaymentOrderListRefreshListener(this));
        // With PULL_FROM_END, only an upward pull at the bottom of the list triggers a refresh.
        // The label below is set on the end loading layout only (start false, end true).
        pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshList.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_up_to_refresh));

        // The plain ListView inside the wrapper takes the item clicks and, in onCreate, the
        // adapter.
        listView = pullToRefreshList.getRefreshableView();
        listView.setOnItemClickListener(this);
    }

    final void loadOrders() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The blocking progress dialog appears only for the first page, and later pages show
            // only the pull-to-refresh indicator.
            if (page == 0) {
                showDefaultProgress();
            }
            GetPaymentOrderListRequest request = new GetPaymentOrderListRequest();
            request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
            // Each request takes the card number from the launching intent's "cardNumber" extra.
            request.setCARD_NUMBER(getIntent().getStringExtra("cardNumber"));
            request.setPAGE(page + 1);
            request.setPAGESIZE(PAGE_SIZE);
            new HttpRequest(request, responseCallback, this);
        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    final String getStatusText(int status) {
        // A canceled status maps to the canceled text and a paid status to the paid text. Any
        // other status, unknown values included, gets the not-paid text.
        return getString(status == PaymentOrder.STATUS_CANCELED ? R.string.canceled : status == PaymentOrder.STATUS_PAYED ? R.string.paid : R.string.not_paid);
    }

    @Override
    protected Operation getOperation() {
        return new Operation(Operation.MODULE_MY_ORDER, Operation.OPERTION_OPEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reply marks the selected order paid (status 1) and redraws the list.
        // requestCode is not checked. A recreated screen has no selection and reloads the orders
        // from the server instead.
        if (resultCode == RESULT_OK && selectedIndex >= 0) {
            orders.get(selectedIndex).setSTATUS(PaymentOrder.STATUS_PAYED);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_order_list);
        // This must run before setAdapter because it assigns listView.
        initListView();
        adapter = new PaymentOrderListAdapter(this);
        listView.setAdapter(adapter);

        setUserCenterVisible(false);
        findViewById(R.id.title_back_btn).setOnClickListener(this);

        // The first load runs after the adapter is attached, and with page 0 it shows the progress
        // dialog.
        loadOrders();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions from the pull-to-refresh list count a header row first, so position maps to
        // orders index position - 1.
        selectedIndex = position - 1;
        PaymentOrder selectedOrder = orders.get(position - 1);
        openPaymentConfirm(selectedOrder);
    }
}
