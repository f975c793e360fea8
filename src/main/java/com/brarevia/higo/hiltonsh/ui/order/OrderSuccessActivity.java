/*
 * Confirms a submitted or updated order, showing the order id from the "order_id" extra under a
 * title chosen by the "is_update" extra. It reports back through its result and then finishes.
 * Back, the title back button and cancel all set RESULT_CANCELED, while the detail button sets
 * RESULT_OK. OrderListFragment reads that result to decide whether the order screen stays open.
 */
package com.brarevia.higo.hiltonsh.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;

public class OrderSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected Operation getOperation() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED makes OrderListFragment finish OrderActivity as well.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                onBackPressed();
                break;
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.detail:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_success_activity);
        ((TextView) findViewById(R.id.order_id)).setText(getString(
                R.string.order_id,
                getIntent().getStringExtra("order_id")));
        // The extra defaults to false, so a missing extra shows the submit title.
        boolean update = getIntent().getBooleanExtra("is_update", false);
        String title;
        if (update) {
            title = getString(R.string.order_update_success);
        } else {
            title = getString(R.string.order_submit_success);
        }
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.detail).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // The user center entry is hidden every time this screen resumes.
        setUserCenterVisible(false);
        super.onResume();
    }

}
