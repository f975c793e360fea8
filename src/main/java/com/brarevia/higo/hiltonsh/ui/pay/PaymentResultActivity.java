/*
 * Shows the outcome of a payment. The success boolean extra chooses between the success and
 * failure image and text. The title back button and the main button both just leave the screen
 * through onBackPressed.
 */
package com.brarevia.higo.hiltonsh.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;

/**
 * 支付成功或失败后显示界面
 */
public class PaymentResultActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.payment_result_activity);

        findViewById(R.id.title_back_btn).setOnClickListener(this);
        findViewById(R.id.btn).setOnClickListener(this);

        // A missing extra defaults to false, so the failure view is shown.
        if (getIntent().getBooleanExtra("success", false)) {
            findViewById(R.id.img).setBackgroundResource(R.drawable.payment_success);
            ((TextView) findViewById(R.id.txt)).setText(R.string.pay_success);
        } else {
            findViewById(R.id.img).setBackgroundResource(R.drawable.payment_failed);
            ((TextView) findViewById(R.id.txt)).setText(R.string.pay_failed);
        }
    }

    @Override
    protected Operation getOperation() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The main button falls through to the back-button case.
            case R.id.btn:
            case R.id.title_back_btn:
                onBackPressed();

                break;
        }
    }
}
