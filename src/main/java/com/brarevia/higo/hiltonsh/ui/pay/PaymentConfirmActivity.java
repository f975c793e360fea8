/*
 * Shows a payment order for the user to confirm, then sends the confirmation. onCreate picks the
 * order source from the intent: an orderId extra triggers a server fetch handled by
 * GetPaymentOrderCallback, an order bundle is read directly, and with neither a message dialog
 * closes the screen. Both order paths end in showOrderDetail, which runs UpdateOrderViewRunnable
 * to fill the summary list from the order field. The OK button sends a confirm request;
 * ConfirmPaymentCallback handles the reply, opens the result screen and sets RESULT_OK or
 * RESULT_CANCELED.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.PaymentOrder;
import com.brarevia.higo.hiltonsh.bean.request.ConfirmPaymentRequest;
import com.brarevia.higo.hiltonsh.bean.request.GetPaymentOrderRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付确认页面
 */
public class PaymentConfirmActivity extends BaseActivity implements View.OnClickListener {

    TextView titleView;
    ListView listView;
    Button okButton;

    /**
     * The order being shown. It is set by onCreate or GetPaymentOrderCallback, and confirmPayment
     * and the display runnable both need it to be non-null.
     */
    PaymentOrder order;
    /**
     * True when the order came from the intent bundle. In that case UpdateOrderViewRunnable shows
     * an order that is not awaiting payment as read-only instead of closing the screen.
     */
    boolean orderFromBundle = false;

    /**
     * Both callbacks hold this activity and write back into its fields and views.
     */
    private ResultCallback fetchCallback = new GetPaymentOrderCallback(this);

    private ResultCallback confirmCallback = new ConfirmPaymentCallback(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.payment_confirm_activity);
        bindViews();

        // An orderId extra takes precedence over an order bundle when both are present.
        if (getIntent().getStringExtra("orderId") != null) {
            orderFromBundle = false;

            fetchOrder();
        } else if (getIntent().getBundleExtra("order") != null) {
            orderFromBundle = true;

            this.order = getIntent().getBundleExtra("order").getParcelable("order");
            showOrderDetail();
        } else {
            showMessageRes(R.string.no_data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
        setTitleResource(R.string.consumption);
        setUserCenterVisible(false);
    }

    /**
     * fetch the payment order
     */
    private void fetchOrder() {
        if (!UserSession.isLoggedIn(this)) {
            showMessageRes(R.string.not_login);
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            setProgressVisible(false);

            GetPaymentOrderRequest request = new GetPaymentOrderRequest();
            // The server method name comes from the url extra, so callers must pass it alongside
            // orderId.
            request.setMethodName(getIntent().getStringExtra("url"));
            request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
            request.setORDER_ID(getIntent().getStringExtra("orderId"));

            new HttpRequest(request, fetchCallback, getBaseContext());
        } else {
            showAlert(getString(R.string.network_unavailable));
        }
    }

    /**
     * confirm payment
     */
    private void confirmPayment() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog(R.string.confirming, false);

            ConfirmPaymentRequest request = new ConfirmPaymentRequest();
            // This reads the merchant and order IDs from order, so it must only run after an order
            // has been set.
            request.setMERCHANT_ID(order.getMERCHANT_ID());
            request.setUSER_ID(UserSession.getUser(getBaseContext()).getUSER_ID());
            request.setORDER_ID(order.getORDER_ID());

            new HttpRequest(request, confirmCallback, getBaseContext());
        } else {
            showAlert(getString(R.string.network_unavailable));
        }
    }

    /**
     * initialize layout
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title);
        okButton = (Button) findViewById(R.id.ok);
        listView = (ListView) findViewById(R.id.listView);

        okButton.setOnClickListener(this);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
    }

    /**
     * fill data
     */
    final void showOrderDetail() {
        // runOnUiThread runs the update directly when already on the UI thread and posts it
        // otherwise, so the network callback can call this.
        runOnUiThread(new UpdateOrderViewRunnable(this));
    }

    @Override
    protected Operation getOperation() {
        return null;
    }

    public void showMessage(String message) {
        // The dialog can only be closed with its button, which finishes the activity with
        // RESULT_CANCELED.
        runOnUiThread(new MessageDialogRunnable(this, message));
    }

    public void showMessageRes(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void onBackPressed() {
        // Leaving with back reports RESULT_CANCELED, so the caller can tell it apart from a
        // confirmed payment.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                onBackPressed();

                break;
            case R.id.ok:
                confirmPayment();

                break;
        }
    }
}
