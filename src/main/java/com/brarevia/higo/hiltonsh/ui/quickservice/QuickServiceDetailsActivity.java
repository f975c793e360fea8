/*
 * Loads the services of one category and passes each reply to QuickServiceDetailsHandler as a
 * message, which fills listView. onCreate binds the back button and list and starts loadData;
 * onResult sorts the reply into what 0 carrying the Response or what 1 carrying the connect_failed
 * text; onResume and onPause bracket the page for MobclickAgent.
 */
package com.brarevia.higo.hiltonsh.ui.quickservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.QuickServiceDetailsRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetConfig;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Lists the services of one category, whose id comes in the "category" extra.
 */
public class QuickServiceDetailsActivity extends BaseActivity implements
        View.OnClickListener, ResultCallback {
    ListView listView;

    /**
     * Built with the activity's fields, so it handles messages on the thread that constructed the
     * activity, where the list can be changed.
     */
    private Handler detailsHandler = new QuickServiceDetailsHandler(this);

    private void loadData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The progress dialog appears only when a request is sent; offline, only the toast
            // shows.
            showDefaultProgress();
            QuickServiceDetailsRequest request = new QuickServiceDetailsRequest();
            // Without a category extra, the request carries a null CATEGORY_ID.
            request.setCATEGORY_ID(getIntent().getStringExtra("category"));
            // The request is not stored, so this screen cannot cancel it.
            new HttpRequest(request, this, this);
        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    @Override
    protected Operation getOperation() {
        return null;
    }

    @Override
    public void onResult(final int code, final Response response) {
        // RESULT_SUCCESS with RESULT_CODE RESULT_SUCCESS posts what 0; RESULT_SUCCESS with any
        // other RESULT_CODE posts what 1; any other code posts what 1; RESULT_SUCCESS with a null
        // response posts nothing.
        if (code == NetConfig.RESULT_SUCCESS) {
            if (response != null) {
                Message msg = new Message();
                if (response.getRESULT_CODE() == Response.RESULT_SUCCESS) {
                    msg.what = 0;
                    msg.obj = response;
                } else {
                    msg.what = 1;
                    msg.obj = getResources().getString(R.string.connect_failed);
                }
                detailsHandler.sendMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = getResources().getString(R.string.connect_failed);
            detailsHandler.sendMessage(msg);
        }
        // Runs after every branch, so the dialog closes even when no message is sent.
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_service_details);
        listView = (ListView) findViewById(R.id.listView);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume, so the title is applied again after each return to this screen.
        setTitleResource(R.string.quick_service);
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }
}
