/*
 * Shows the coupon list and keeps it in step with the server and the local coupon cache.
 * loadCoupons sends a list request, which this activity's own onResult handles. When coupons are
 * cached, it also sends a lookup by their ShareIDs, which CouponResponseCallback handles. Both
 * paths end in appendCoupons, which merges the results by ShareID on the UI thread. Tapping a row
 * opens the coupon in WebViewActivity. Obtaining a coupon goes through ObtainCouponClickListener
 * and ObtainCouponCallback, whose result replaces the matching array entry.
 */
package com.brarevia.higo.hiltonsh.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.brarevia.higo.hiltonsh.HotelPortalApplication;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.CouponRequest;
import com.brarevia.higo.hiltonsh.bean.request.GetCouponByIdRequest;
import com.brarevia.higo.hiltonsh.bean.response.CouponResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.component.storage.DatabaseHelper;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.guide.RegisterGuideActivity;
import com.brarevia.higo.hiltonsh.ui.home.HomeActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ResultCallback {

    private static final int PAGE_SIZE = 15;

    PullToRefreshListView listView;
    CouponAdapter adapter;
    /**
     * Starts as an empty array rather than null, so lengths and merges work before the first
     * response arrives.
     */
    Coupon[] coupons = new Coupon[0];
    /**
     * Created along with the activity, so it posts to the main thread; it is used to end the
     * pull-to-refresh animation.
     */
    private Handler handler = new Handler();
    private int page = 0;
    /**
     * total and loaded feed the end-of-data check in CouponRefreshListener; loaded counts the rows
     * returned by the cached-coupon lookup.
     */
    int total = Integer.MAX_VALUE;
    int loaded = 0;
    /**
     * Handles the cached-coupon lookup, separately from this activity's own onResult for the list
     * request.
     */
    private ResultCallback callback = new CouponResponseCallback(this);
    View.OnClickListener clickListener = new ObtainCouponClickListener(this);
    ResultCallback obtainCallback = new ObtainCouponCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_list);
        initView();
        // Logged-out users see the guide when the application says this screen's guide is due,
        // keyed by the class's simple name. Loading still runs behind the guide.
        if (!UserSession.isLoggedIn(this)
                && ((HotelPortalApplication) getApplication())
                        .shouldShowGuide(getClass().getSimpleName())) {
            showGuide();
        }
        loadCoupons();
    }

	private void initView() {
        initListView();
        adapter = new CouponAdapter(this);
        listView.setAdapter(adapter);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnRefreshListener(new CouponRefreshListener(this));
        // Pulling is disabled here, so CouponRefreshListener fires only once the mode is changed
        // to allow it.
        listView.setMode(Mode.DISABLED);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_up_to_refresh));
        listView.setOnItemClickListener(this);
    }

    final void loadCoupons() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The progress dialog appears only when page is 1; page goes up by one for each
            // non-empty list response in onResult.
            if (page == 1) {
                showDefaultProgress();
            }
            CouponRequest request = new CouponRequest();
            // Logged-out users send the request without a user id.
            if(UserSession.isLoggedIn(this)){
                request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
            }
            new HttpRequest(request, this, this);
            // Coupons cached by DatabaseHelper are fetched again by ShareID so that their server
            // state can update the list and prune the cache.
            List<Coupon> existings = new DatabaseHelper(this).getCouponsByMerchant();
            if(existings != null && existings.size() > 0){
                List<String> ids = new ArrayList<String>();
                for(Coupon c : existings){
                    ids.add(c.getShareID());
                }
                GetCouponByIdRequest req = new GetCouponByIdRequest();
                req.setIDS(ids);
                new HttpRequest(req, callback, this);
            }
        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    String formatExpiry(String start, String end) {
        return String.format(getString(R.string.expiry_date), start, end);
    }
    
    /**
     * Deletes cached coupons whose ShareID is missing from refreshedCoupons. For example, with
     * cache {1, 2, 3} and refreshed {2}, coupons 1 and 3 are deleted. An empty or null cache
     * returns before any database write.
     */
    void pruneCache(Coupon[] refreshedCoupons){
        List<Coupon> existings = new DatabaseHelper(this).getCouponsByMerchant();
        if(existings == null || existings.size() == 0){
            return;
        }
        Map<String, Coupon> deletes = new HashMap<String, Coupon>();
        for(Coupon coupon : existings){
            deletes.put(coupon.getShareID(), coupon);
        }
        for(Coupon coupon : refreshedCoupons){
            if(deletes.containsKey(coupon.getShareID())){
                deletes.remove(coupon.getShareID());
            }
        }
        new DatabaseHelper(this).deleteCoupons(new ArrayList<Coupon>(deletes.values()));
    }

    final void showGuide() {
        Intent intent = new Intent(this, RegisterGuideActivity.class);
        intent.putExtra("title", R.string.coupon_guide_hint_title);
        intent.putExtra("content", R.string.coupon_guide_hint_content);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a coupon notification, back starts HomeActivity, reusing
        // it if it is already on top, and closes this screen instead of using the default back
        // behaviour.
        Intent intent = getIntent();
        if (intent != null
                && "coupon_notification".equals(intent.getStringExtra("from"))) {
            Intent home = new Intent(this, HomeActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(home);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onResult(int errorCode, Response response) {
        // The progress dialog and the refresh animation are ended first so that they stop on every
        // outcome, including errors.
        dismissProgressDialog();
        finishRefreshDelayed(0);
        if (errorCode != NetConfig.RESULT_SUCCESS) {
            int resId;
            // RESULT_FAILED shows a connection message; any other non-success code shows a data
            // error.
            if (errorCode == NetConfig.RESULT_FAILED) {
                resId = R.string.connect_failed;
            } else {
                resId = R.string.data_error;
            }
            ToastHelper.showResToast(getApplicationContext(), resId);
        } else {
            CouponResponse couponResponse = (CouponResponse) response;
            // Empty or missing rows leave page and the list unchanged.
            if (couponResponse != null && couponResponse.getROWS() != null
                    && couponResponse.getROWS().length != 0) {
                page++;
                appendCoupons(couponResponse.getROWS());
            }
        }
    }

    void finishRefreshDelayed(long delay) {
        handler.postDelayed(new RefreshCompleteTask(this), delay);
    }

    final void showMessageRes(int resId) {
        showMessage(getString(resId));
    }

    void showMessage(final String message) {
        runOnUiThread(new MessageDialogTask(this, message));
    }

    /**
     * runOnUiThread runs the merge at once on the UI thread or posts it there, so the array and
     * adapter change only on that thread.
     */
    void appendCoupons(final Coupon[] newCoupons) {
        runOnUiThread(new AppendCouponsTask(this, newCoupons));
    }
    
    /**
     * Keys coupons by ShareID, so a later duplicate replaces an earlier one, and the returned
     * order follows HashMap iteration rather than input order. For example, [A, B, B'] gives two
     * coupons, with B' kept.
     */
    Coupon[] uniqueCoupons(Coupon[] cs){
        Map<String, Coupon> cache = new HashMap<String, Coupon>();
        for(Coupon coupon : cs){
            cache.put(coupon.getShareID(), coupon);
        }
        Coupon[] result = new Coupon[cache.entrySet().size()];
        return cache.values().toArray(result);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back_btn:
				onBackPressed();
				break;
		}
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("from", "coupon");
        // position - 1 skips the header row that the pull-to-refresh list adds at position 0.
        intent.putExtra("IDetail", coupons[position - 1]);
        startActivity(intent);
    }

    void updateCoupon(final Coupon coupon) {
        runOnUiThread(new UpdateCouponTask(this, coupon));
    }

    @Override
    protected Operation getOperation() {
        return new Operation(Operation.MODULE_COUPON, Operation.OPERTION_OPEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitleResource(R.string.coupon);
        // Page and session tracking here is paired with the matching calls in onPause.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }
}
