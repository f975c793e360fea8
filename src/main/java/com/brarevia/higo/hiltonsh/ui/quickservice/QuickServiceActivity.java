/*
 * Shows the quick-service category list below an ad carousel. onCreate sets the layout, initViews
 * looks up the views and wires the pager listener and back button, and loadData starts an ad
 * request and a list request with this activity as the ResultCallback. onResult sorts each reply
 * by its type and posts a Message to QuickServiceHandler (list or error text) or to AdHandler (ad
 * rows), and those handlers do the view work. listView, indicatorLayout and ads are
 * package-visible so the helper classes of this package can reach them.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Ad;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.AdRequest;
import com.brarevia.higo.hiltonsh.bean.request.QuickServiceRequest;
import com.brarevia.higo.hiltonsh.bean.response.AdResponse;
import com.brarevia.higo.hiltonsh.bean.response.QuickServiceResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.home.adapter.AdViewPagerAdapter;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.umeng.analytics.MobclickAgent;

public class QuickServiceActivity extends BaseActivity implements
        View.OnClickListener, ResultCallback {
    private View backButton;
    /**
     * Package-visible so QuickServiceHandler can set a new adapter on it.
     */
    ListView listView;
    private AdViewPagerAdapter adPagerAdapter;
    LinearLayout indicatorLayout;
    private ViewPager viewPager;
    /**
     * Ads currently shown; showAds, buildIndicators and IndicatorPageListener all read it, so it
     * must be non-null before showAds runs.
     */
    Ad[] ads;

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so both
     * handlers bind to that thread's Looper and run onResult's messages there.
     */
    private Handler quickServiceHandler = new QuickServiceHandler(this);
    private Handler adHandler = new AdHandler(this);
    private ViewPager.OnPageChangeListener pageChangeListener = new IndicatorPageListener(this);

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setLayoutParams(CommonUtils.getPagerLayoutParams(this, viewPager));
        indicatorLayout = (LinearLayout) findViewById(R.id.scroll_indicator);
        viewPager.setOnPageChangeListener(pageChangeListener);
        backButton = findViewById(R.id.title_back_btn);
        backButton.setOnClickListener(this);
    }

    /**
     * Both requests start only when NetworkUtils reports a connection; otherwise a toast is shown
     * and nothing is loaded.
     */
    private void loadData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            requestAds();
            requestQuickServices();
        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    final void showAds() {
        buildIndicators();
        adPagerAdapter = new AdViewPagerAdapter(ads, this);
        viewPager.setAdapter(adPagerAdapter);
        // With 3 ads the pager starts at item 3000, and 3000 % 3 = 0, so the page lines up with
        // the first dot that buildIndicators focused; a single ad stays at item 0.
        if (ads.length > 1) {
            // start far into the pager so it can be swiped in both directions
            viewPager.setCurrentItem(ads.length * 1000, false);
        }
    }

    /**
     * The request object is not kept; its reply reaches onResult through the callback argument.
     */
    private void requestAds() {
        AdRequest request = new AdRequest("0304");
        new HttpRequest(request, this, this);
    }

    /**
     * The progress dialog is shown only for this request, while onResult dismisses it at the end
     * of every reply it receives.
     */
    private void requestQuickServices() {
        showDefaultProgress();
        QuickServiceRequest request = new QuickServiceRequest();
        new HttpRequest(request, this, this);
    }

    private void buildIndicators() {
        // Clearing first keeps repeated calls from stacking extra dots; one dot is then added per
        // ad, with the first one focused.
        indicatorLayout.removeAllViews();
        ImageView indicator;
        for (int i = 0; i < ads.length; i++) {
            indicator = new ImageView(this);
            if (i == 0) {
                indicator.setImageResource(R.drawable.bg_home_indicator_focus);
            } else {
                indicator.setImageResource(R.drawable.bg_home_indicator_unfocus);
            }

            indicator.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicatorLayout.addView(indicator);
        }
    }

    @Override
    protected Operation getOperation() {
        return new Operation(Operation.MODULE_QUICK_SERVICE, Operation.OPERTION_OPEN);
    }

    /**
     * Any code other than 0 shows connect_failed. A null response only dismisses the dialog. An ad
     * reply with no rows is dropped, so the carousel stays empty.
     */
    @Override
    public void onResult(final int code, final Response response) {
        if (code == NetConfig.RESULT_SUCCESS) {
            if (response != null) {
                // A list reply with a successful RESULT_CODE goes to QuickServiceHandler as what 0
                // with the response; any other RESULT_CODE sends what 1 with the connect_failed
                // text.
                if (response instanceof QuickServiceResponse) {
                    if (response.getRESULT_CODE() == Response.RESULT_SUCCESS) {
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = response;
                        quickServiceHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = getResources().getString(
                                R.string.connect_failed);
                        quickServiceHandler.sendMessage(msg);
                    }
                } else if (response instanceof AdResponse) {
                    // Message.what stays at its default of 0, and AdHandler gets the ROWS array as
                    // obj. Replies of any other type post nothing.
                    AdResponse adResponse = (AdResponse) response;
                    if (adResponse != null && adResponse.getROWS() != null
                            && adResponse.getROWS().length > 0) {
                        Message msg = new Message();
                        msg.obj = adResponse.getROWS();
                        adHandler.sendMessage(msg);
                    }
                }
            }
        } else {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = getResources().getString(R.string.connect_failed);
            quickServiceHandler.sendMessage(msg);
        }
        dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_back_btn:
            finish();
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews, whose findViewById calls need the layout, and
        // initViews before loadData, whose replies use those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_quick_service);
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume pair up by this class name.
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitleResource(R.string.quick_service);
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }
}
