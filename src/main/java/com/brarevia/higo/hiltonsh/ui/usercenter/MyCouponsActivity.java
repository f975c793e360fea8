/*
 * Shows the logged-in user's coupons for the current merchant, split into tabs by coupon type.
 * loadMyCoupons requests the list, and the response listener is handed this activity;
 * groupCouponsByType rebuilds couponsByType from the shared coupons list, and currentTab picks
 * which group item clicks and onActivityResult read. Tapping the number view of an obtainable
 * coupon sends an ObtainCouponRequest, and replaceCoupon swaps a refreshed coupon into a list by
 * share ID. Fields and many methods are package-private and are passed, with this activity, to
 * listener and task classes; UI updates are routed through runOnUiThread or the handler.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.constants.AppConfig;
import com.brarevia.higo.hiltonsh.bean.Coupon;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.GetMyCouponsRequest;
import com.brarevia.higo.hiltonsh.bean.request.ObtainCouponRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.CouponSubbranchAdapter;
import com.brarevia.higo.hiltonsh.ui.widget.WebViewActivity;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Activity for viewing coupons user obtained.
 * 
 * @see com.brarevia.higo.hiltonsh.bean.Coupon
 */
public class MyCouponsActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Key under which groupCouponsByType also collects every coupon of the merchant. A coupon
     * whose TYPE equals this key is already in that list once.
     */
    private static final int ALL_TYPE_KEY = 2;
    private static final int PAGE_SIZE = 15;
    CouponAdapter couponAdapter;
    SparseArray<List<Coupon>> couponsByType;
    PopupWindow branchPopup;
    PullToRefreshListView pullToRefreshList;

    int selectedPosition = -1;
    List<Coupon> coupons = new ArrayList<Coupon>();
    int currentTab = 0;
    /**
     * Read once when the activity is created, so a later change to AppConfig.currentMerchantId is
     * not seen by groupCouponsByType.
     */
    String merchantId = AppConfig.currentMerchantId;

    private Handler handler = new Handler();
    
    private ListView couponListView;

    int pageIndex = 0;
    int totalCount = Integer.MAX_VALUE;

    
    private ResultCallback myCouponsListener = new CouponResponseListener(this);

    private RadioGroup.OnCheckedChangeListener tabCheckListener = new CouponFilterListener(this);

    private ResultCallback obtainCouponListener = new ObtainCouponCallback(this);

    void scheduleRefreshComplete(long delayMillis)
    {
        // The handler is created with the activity on the main thread, so each RefreshCompleteTask
        // runs there after delayMillis.
        handler.postDelayed(new RefreshCompleteTask(this), delayMillis);
    }
    
    private boolean isObtainable(Coupon coupon) {
        // These four conditions are the same as the click_obtain branch of getCouponStatusText, so
        // the label and the click action stay in step only while both are changed together.
        return isBlankOrZero(coupon.getSEQ_NUM())
                && coupon.getSTATUS() == Coupon.STATUS_ONLINE
                && (coupon.getAVAILABLE() == 0)
                && coupon.getSURPLUS_NUM() > 0;
    }

    boolean replaceCoupon(List<Coupon> couponList, Coupon newCoupon) {
        // An index of -1 skips the direct check and forces a scan by share ID.
        return replaceCouponAt(couponList, newCoupon, -1);
    }

    private boolean isWithinExpiry(String beginDate, String endDate) {
        boolean result = false;
        // Both dates must be non-empty and parse, but only the end date is compared with today,
        // and the end day counts as still valid.
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            int[] beginDateInt = parseDate(beginDate);
            int[] endDateInt = parseDate(endDate);
            if (beginDateInt != null && endDateInt != null) {
                Calendar today = Calendar.getInstance();
                int year = today.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added to match the month field of
                // yyyy-MM-dd.
                int month = today.get(Calendar.MONTH) + 1;
                int day = today.get(Calendar.DAY_OF_MONTH);
                // Compare year first, then month, then day.
                result = year < endDateInt[0]
                        || (year == endDateInt[0] && (month < endDateInt[1]
                        || (month == endDateInt[1] && day <= endDateInt[2])));
            }
        }

        return result;
    }

    /**
     * Replace a segment in coupon list with {@code newCoupon}.
     * <p>
     * The segment has the same coupon ID to the new coupon.
     * </p>
     * 
     * @param couponList segment of the list is replaced.
     * @param newCoupon new coupon replaces the old one.
     * @param index index of refreshed coupon.
     * @return {@code <true>}if a coupon has been replaced with the new one,
     *         {@code <false>}otherwise.
     */
    private boolean replaceCouponAt(List<Coupon> couponList, Coupon newCoupon,
            int index) {
        boolean result = false;

        // A null or empty list, or a null new coupon, returns false without touching the list.
        if (couponList != null && couponList.size() != 0 && newCoupon != null) {
            // When index is in range and that entry already has the same share ID, it is replaced
            // directly without a scan.
            if (index >= 0 && couponList.size() > index
                    && newCoupon.getShareID().equals(couponList.get(index).getShareID())) {
                couponList.set(index, newCoupon);
                result = true;
            } else {
                int foundPosition = -1;
                for (int i = 0; i < couponList.size(); i++) {
                    Coupon coupon = couponList.get(i);
                    if (coupon.getShareID().equals(newCoupon.getShareID())) {
                        foundPosition = i;
                        break;
                    }
                }

                // Only the first entry with a matching share ID is replaced, and later duplicates
                // keep their old value.
                if (foundPosition >= 0) {
                    couponList.set(foundPosition, newCoupon);
                    result = true;
                }
            }
        }

        return result;
    }

    private void initListView()
    {
        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.listView);
        pullToRefreshList.setOnRefreshListener(new CouponRefreshListener(this));
        // Pull-to-refresh starts disabled; the pull-up label is set on the end loading layout
        // ahead of time.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshList.getLoadingLayoutProxy(false, true).setPullLabel(
                getString(R.string.pull_up_to_refresh));
        couponListView = pullToRefreshList.getRefreshableView();
        // Item clicks are handled in onItemClick, which maps the list position onto the current
        // tab's group.
        couponListView.setOnItemClickListener(this);
    }

    boolean isValidByDate(Coupon coupon) {
        // True only for a coupon that has a number, has TYPE 0, and whose end date has not passed.
        return !isBlankOrZero(coupon.getSEQ_NUM())
                && (coupon.getTYPE() == 0)
                && isWithinExpiry(coupon.getEXPIRY_DATE_START(),
                        coupon.getEXPIRY_DATE_END());
    }

    String getCouponStatusText(Coupon coupon) {
        // A null, blank or "0" number yields a status string, otherwise the number itself is
        // shown.
        if (coupon.getSEQ_NUM() == null
                || "0".equals(coupon.getSEQ_NUM().trim())
                || "".equals(coupon.getSEQ_NUM().trim())) {
            // Has no coupon number
            return getString(coupon.getSTATUS() == Coupon.STATUS_ONLINE ? ((coupon
                    .getAVAILABLE() == 0) ? ((coupon
                    .getSURPLUS_NUM() > 0) ? R.string.click_obtain
                    : R.string.coupon_brought_out)
                    : R.string.show_to_use)
                    : coupon.getSTATUS() == Coupon.STATUS_DELETE ? R.string.coupon_delete
                            : R.string.coupon_offline);
        } else {
            return coupon.getSEQ_NUM();
        }
    }

    final void loadMyCoupons() {
        // Check current network status.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The progress indicator is shown only for the first load, while pageIndex is 0.
            if (this.pageIndex == 0) {
                showDefaultProgress();
            }

            GetMyCouponsRequest request = new GetMyCouponsRequest();
            // Only the user ID is set on the request, and the response goes to myCouponsListener.
            request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
            new HttpRequest(request, myCouponsListener, this);
        } else {
            // Without a network only a toast is shown, and no request is made.
            ToastHelper.showResToast(this, R.string.network_unavailable);

        }
    }

    void showBranchName(String branchName) {
        ((TextView) findViewById(R.id.branch_name)).setText(branchName);
    }
    final void dismissBranchPopup() {
        if (branchPopup != null && branchPopup.isShowing()) {
            // Dismissal is posted only when the popup exists and is currently showing.
            runOnUiThread(new DismissBranchPopupTask(this));
        }
    }

    private void obtainCoupon(Coupon coupon) {
        ObtainCouponRequest request = new ObtainCouponRequest();
        request.setCOUPON_ID(coupon.getShareID());
        // The share ID identifies the coupon to obtain, and the response goes to
        // obtainCouponListener.
        request.setUSER_ID(UserSession.getUser(getBaseContext()).getUSER_ID());
        new HttpRequest(request, this.obtainCouponListener, getBaseContext());
    }

    boolean isBlankOrZero(String data) {
        // Whitespace is trimmed first, so " 0 " and "   " both count as blank or zero.
        return data == null || "".equals(data.trim()) || "0".equals(data.trim());
    }

    final void showBranchPopup() {
        // A new popup and adapter are built each time the popup is not showing, while one that is
        // already showing is left as it is.
        if (branchPopup == null || !branchPopup.isShowing()) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.mycoupon_branch_list, null,
                    false);
            branchPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            ListView branchListView = (ListView) view
                    .findViewById(R.id.listView);
            // The branch adapter gets the full coupons list, not the current tab's group.
            CouponSubbranchAdapter subbranchAdapter = new CouponSubbranchAdapter(
                    this, coupons);

            branchListView.setAdapter(subbranchAdapter);
            branchListView.setOnItemClickListener(new BranchItemClickListener(this,
                    subbranchAdapter));

            branchPopup.setOutsideTouchable(true);
            branchPopup.setFocusable(true);
            // A background drawable is set because PopupWindow needs one for outside touches to
            // dismiss it.
            branchPopup.setBackgroundDrawable(new BitmapDrawable());

            runOnUiThread(new ShowBranchPopupTask(this));
        }
    }

    /**
     * Parse a date string in format of yyyy-MM-dd.
     * 
     * @param date a date string.
     * @return the three fields year, month, day in int array if it successes,
     *         or {@code null} to indicates parsing error.
     */
    private int[] parseDate(String date) {
        int[] result = null;
        if (!TextUtils.isEmpty(date)) {
            String[] dateStr = date.split("-");
            // For example, "yyyy-MM-dd HH:mm" still splits into three parts, but the third part
            // fails to parse, so the result is null.
            if (dateStr != null && dateStr.length == 3) {
                result = new int[3];
                try {
                    result[0] = Integer.valueOf(dateStr[0]); // Year
                    result[1] = Integer.valueOf(dateStr[1]); // Month
                    result[2] = Integer.valueOf(dateStr[2]); // Day
                } catch (Exception e) {
                    // Any parse failure discards the partly filled array, and null is returned.
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * Group coupons by their type.
     * <p>
     * Only coupons of {@link #merchantId} are counted.
     * </p>
     */
    final void groupCouponsByType() {
        if (couponsByType == null) {
            couponsByType = new SparseArray<List<Coupon>>();
        }
        // The map is cleared on each call, so groups are rebuilt only from the current coupons
        // list.
        couponsByType.clear();
        for (Coupon c : coupons) {
            if (merchantId.equals(c.getMERCHANT_ID())) {
                // Refill the coupons by type.
                List<Coupon> couponOfType = couponsByType.get(c.getTYPE());
                if (couponOfType == null) {
                    couponOfType = new ArrayList<Coupon>();
                }
                couponOfType.add(c);
                // Putting the list back is needed when it was just created, and it is harmless
                // when the list already exists.
                couponsByType.put(c.getTYPE(), couponOfType);
                // Example: coupons a, b, c of types 0, 1, 2 give key 0 = [a], key 1 = [b], key 2 =
                // [a, b, c], with c added only once.
                if (c.getTYPE() == ALL_TYPE_KEY) {
                    continue;
                }
                
                // To fill up ALL_TYPE_KEY list.
                couponOfType = couponsByType.get(ALL_TYPE_KEY);
                if (couponOfType == null) {
                    couponOfType = new ArrayList<Coupon>();
                }
                couponOfType.add(c);
                couponsByType.put(ALL_TYPE_KEY, couponOfType);
            }
        }
    }

    final void refreshCouponList() {
        runOnUiThread(new CouponRefreshTask(this));
    }
    
    @Override
    protected Operation getOperation() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Remove selected coupon.
            Coupon coupon = couponsByType.get(currentTab).get(selectedPosition);
            coupons.remove(coupon);

            // regrouped, so the coupon leaves the other tabs too
            refreshCouponList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.branch:
            // When several subbranches are already known the popup opens directly; otherwise they
            // are requested with a CouponLoadCallback.
            if (SubbranchManager.getInstance().hasMultipleSubbranches())
            {
                showBranchPopup();
            }
            else
            {
                CouponLoadCallback couponLoadCallback = new CouponLoadCallback(this,
                        true);
                SubbranchManager.getInstance().requestSubbranches(couponLoadCallback, this);
            }
            break;
        case R.id.seq_num:
            // The number view carries its Coupon as the tag, and a click only sends a request when
            // that coupon is obtainable.
            if (isObtainable((Coupon) v.getTag())) {
                obtainCoupon((Coupon) v.getTag());
            }
            break;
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
        setContentView(R.layout.my_coupons);
        initListView();
        // The adapter is created after initListView, so couponListView is set by this point.
        couponAdapter = new CouponAdapter(this);
        couponListView.setAdapter(couponAdapter);

        setUserCenterVisible(false);
        ((RadioGroup) findViewById(R.id.radioGroup))
                .setOnCheckedChangeListener(tabCheckListener);
        ((RadioButton) findViewById(R.id.unused)).setChecked(true);

        // 返回
        findViewById(R.id.title_back_btn).setOnClickListener(this);


        // Loading starts last, after the list, adapter and tabs are wired.
        loadMyCoupons();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The position is offset by one, so list position 1 maps to index 0 of the current tab's
        // group.
        Coupon coupon = couponsByType.get(currentTab).get(position - 1);
        intent.putExtra("IDetail", coupon);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume.
        this.setTitleResource(R.string.my_coupon);
    }
}
