/*
 * Shows the logged-in user's consumption records in a list. onCreate binds the list and starts a
 * load, which checks the network and login, shows a progress dialog and sends the request with
 * this activity as callback. The reply closes the dialog and turns failures into toasts. On
 * success it stores the rows and posts ConsumptionRecordAdapterSetter to the UI thread to fill the
 * list.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Consumption;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.GetConsumptionRecordRequest;
import com.brarevia.higo.hiltonsh.bean.response.GetConsumptionRecordResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.List;

public class ConsumptionRecordActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ResultCallback {

    /**
     * views
     */
    ListView listView;

    /**
     * Each successful reply replaces this list as a whole. It stays null until one arrives.
     */
    List<Consumption> records;
    ConsumptionRecordAdapter adapter;

    /**
     * 读取消费记录
     */
    private void loadRecords() {
        // The network is checked before the login, so with no network the user sees only the
        // network message, even when logged out.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (UserSession.isLoggedIn(this)) {
                showDefaultProgress();
                GetConsumptionRecordRequest request = new GetConsumptionRecordRequest();
                request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
                // The activity serves as both callback and context, so the reply arrives in
                // onResult below.
                new HttpRequest(request, this, this);
            } else {
                ToastHelper.showResToast(this, R.string.pls_login);
            }
        } else {
            ToastHelper.showResToast(this, R.string.network_unavailable);
        }
    }

    /**
     * The adapter update is posted to the UI thread because list views may only be changed there.
     */
    private void refreshList() {
        runOnUiThread(new ConsumptionRecordAdapterSetter(this));
    }


    @Override
    protected Operation getOperation() {
        return new Operation(Operation.MODULE_VIP_EXPENSE_TRACKER, Operation.OPERTION_READ);
    }

    @Override
    public void onResult(int responseCode, Response response) {
        // Dismissing first closes the progress dialog on every outcome.
        dismissProgressDialog();
        if (responseCode != 0) {
            // Code 1 means the connection failed, and any other nonzero code is treated as a data
            // error.
            int msg = R.string.data_error;
            if (responseCode == 1) {
                msg = R.string.connect_failed;
            }
            ToastHelper.showResToast(getApplicationContext(), msg);
        } else {
            GetConsumptionRecordResponse recordsResp = (GetConsumptionRecordResponse) response;
            // A null reply or an empty row list keeps the old records and shows a no-data toast
            // instead.
            if (recordsResp != null && recordsResp.getROWS() != null && recordsResp.getROWS().size() > 0) {
                records = recordsResp.getROWS();
                refreshList();
            } else {
                ToastHelper.showResToast(getBaseContext(), R.string.no_data);
            }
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
        setContentView(R.layout.consumption_record);

        listView = (ListView) findViewById(R.id.listView);
        // This activity is registered for item clicks, but its handler below takes no action.
        listView.setOnItemClickListener(this);

        // The load starts as soon as the list view is bound, before the back button gets its
        // listener.
        loadRecords();

        findViewById(R.id.title_back_btn).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title and user-center visibility are set again on every resume, not only once in
        // onCreate.
        setTitleResource(R.string.expense_tracker);
        setUserCenterVisible(false);
    }
}
