/*
 * Shows the VIP coupons of one category and card, both named by the launching intent, in a list
 * that loads more pages on a pull up. onCreate wires the list and adapter and requests the first
 * page. The activity is its own ResultCallback: each non-empty page advances pageIndex and is
 * appended on the UI thread. Tapping a coupon opens its detail page in a web view, and a RESULT_OK
 * back from the donation screen removes the donated coupon.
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
import com.brarevia.higo.hiltonsh.bean.request.GetVipCouponRequest;
import com.brarevia.higo.hiltonsh.bean.response.GetVipCouponResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员优惠详情
 */
public class VipCouponDetailActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ResultCallback {
    PullToRefreshListView pullRefreshListView;
    /**
     * Shared with the adapter by reference, so every change must be followed by
     * notifyDataSetChanged.
     */
    List<VipCoupon> coupons = new ArrayList<VipCoupon>();
    VipCouponAdapter couponAdapter;

    private ListView listView;
    /**
     * Index of the coupon whose donate view was pressed last; the donate listener writes it and
     * onActivityResult reads it. It is -1 until a press.
     */
    int selectedPosition = -1;

    private Handler handler = new Handler();

    /**
     * Number of pages received with coupons. The next request asks for pageIndex + 1, so the first
     * request asks for page 1.
     */
    private int pageIndex = 0;
    private final static int PAGE_SIZE = 15;
    int maxCount = Integer.MAX_VALUE;

    /**
     * The completer is posted to this activity's handler, so even a delay of 0 runs it later on
     * the handler's looper, not inline.
     */
    private void finishRefreshDelayed(long delayMillis) {
        handler.postDelayed(new VipCouponRefreshCompleter(this), delayMillis);
    }

    // 供同包的下拉监听调用
    static void scheduleRefreshComplete(VipCouponDetailActivity activity, long delayMillis) {
        activity.finishRefreshDelayed(delayMillis);
    }

    /**
     * 显示优惠券
     * 
     * @param couponList
     */
    private void showCoupons(List<VipCoupon> couponList) {
        // Posting to the UI thread makes the append and the adapter notify happen there, whatever
        // thread onResult arrives on.
        runOnUiThread(new VipCouponListUpdater(this, couponList));
    }

    /**
     * 请求VIP优惠券
     */
    final void requestCoupons() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (pageIndex == 1) {
                showDefaultProgress();
            }

            // Category id and card number come from the launching intent's "id" and "cardNumber"
            // extras and are sent as they are.
            String categoryId = (String) this.getIntent().getSerializableExtra("id");
            String cardNumber = (String) this.getIntent().getSerializableExtra("cardNumber");

            GetVipCouponRequest request = new GetVipCouponRequest();
            request.setCARD_NUMBER(cardNumber);
            request.setCATEGORY_ID(categoryId);
            request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
            // The server page is one-based: after two non-empty pages pageIndex is 2 and this asks
            // for page 3.
            request.setPAGE(pageIndex + 1);
            request.setPAGESIZE(PAGE_SIZE);

            new HttpRequest(request, this, this);
        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    /**
     * 设置列表
     */
    private void setupList() {

        // 优惠券列表
        setupPullToRefresh();

        couponAdapter = new VipCouponAdapter(this, this, coupons);
        listView.setAdapter(couponAdapter);

        // 返回键
        findViewById(R.id.title_back_btn).setOnClickListener(this);
    }

    // 下拉刷新
    private void setupPullToRefresh() {

        pullRefreshListView = (PullToRefreshListView) findViewById(R.id.listView);

        pullRefreshListView.setOnRefreshListener(new VipCouponRefreshListener(this));

        // Only a pull up from the list's end triggers the refresh listener.
        pullRefreshListView.setMode(Mode.PULL_FROM_END);
        // 设置从下往上拉的下拉标签
        pullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_up_to_refresh));

        // listView is the inner list of the pull wrapper; setupList relies on it being set here
        // before it attaches the adapter.
        listView = pullRefreshListView.getRefreshableView();
        listView.setOnItemClickListener(this);
    }

    /**
     * 页面记录
     */
    @Override
    protected Operation getOperation() {
        return new Operation(Operation.MODULE_VIP_COUPON, Operation.OPERTION_READ);
    }

    /**
     * 绑定结果
     */
    @Override
    public void onResult(int error, Response newResponse) {

        // The dialog and the pull indicator are ended before the outcome is checked, so both stop
        // on errors as well.
        dismissProgressDialog();
        finishRefreshDelayed(0);

        if (error != 0) {
            int msgId = R.string.data_error;
            if (error == 1) {
                msgId = R.string.connect_failed;
            }

            ToastHelper.showResToast(getApplicationContext(), msgId);
        } else {
            final GetVipCouponResponse response = (GetVipCouponResponse) newResponse;

            // The page counter only moves when a page holds coupons. After an empty page the next
            // pull-up asks for the same page again.
            if (response != null && response.getCOUPONS() != null && response.getCOUPONS().size() > 0) {
                pageIndex++;
                showCoupons(response.getCOUPONS());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK removes the coupon at selectedPosition from the shared list, so donating row
        // 2 removes coupons[2] and the rows below move up by one.
        if (resultCode == RESULT_OK) {
            coupons.remove(selectedPosition);
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 按钮事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.title_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vip_coupon_detail);
        setupList();
        requestCoupons();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // position is lowered by one before indexing coupons, so list row 1 opens coupons.get(0);
        // the detail path is appended to a fixed base address.
        intent.putExtra("url",
                "http://www.vipstay.example/" + coupons.get(position - 1).getCOUPON_INFO().DETAIL_URL);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The title comes from the intent's "name" extra and is applied again on every resume.
        this.setTitleText(this.getIntent().getStringExtra("name"));
        this.setUserCenterVisible(false);
    }
}
