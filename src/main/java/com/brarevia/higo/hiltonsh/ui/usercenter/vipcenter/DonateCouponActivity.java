/*
 * Lets the user give a coupon to another phone number. onCreate reads the coupon id and title from
 * the intent and binds the views. Pressing OK validates the two phone entries, then a confirmation
 * dialog names the coupon and the number. submitDonation sends the coupon id, user id and phone
 * number, and DonateCouponCallback handles the reply. Analytics page timing starts on resume and
 * ends on pause.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.request.DonateCouponRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class DonateCouponActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText phoneConfirmInput;
    private Button submitButton;

    /**
     * Read from the intent extra "id"; it is null if the launching intent did not supply it.
     */
    private String couponId;
    /**
     * validatePhone sets this as a side effect, and both the confirm dialog and the request read
     * it later, so validatePhone must run first.
     */
    private String phoneNumber;
    /**
     * Read from the intent extra "title" and used in the screen heading and the confirmation
     * message.
     */
    private String title;

    /**
     * The callback is built once with this activity when the activity is constructed, so every
     * submission reuses the same callback.
     */
    private ResultCallback responseCallback = new DonateCouponCallback(this);

    /**
     * No method in this class calls this; the confirm button's listener receives the activity.
     * With no network it shows an alert and sends nothing.
     */
    final void submitDonation() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog(R.string.confirming, false);
            DonateCouponRequest request = new DonateCouponRequest();
            // The user id comes from the stored session user each time, not from a cached field.
            request.setUSER_ID(UserSession.getUser(getBaseContext()).getUSER_ID());
            request.setPHONE_NUMBER(phoneNumber);
            request.setID(couponId);
            new HttpRequest(request, responseCallback, getBaseContext());
        } else {
            showAlert(getString(R.string.network_unavailable));
        }
    }

    private void bindViews() {
        phoneInput = (EditText) findViewById(R.id.phone);
        phoneConfirmInput = (EditText) findViewById(R.id.phone_number_again);
        submitButton = (Button) findViewById(R.id.ok);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.donate_title, title));

        submitButton.setOnClickListener(this);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
    }

    /**
     * The checks run in order and stop at the first failure, each showing its own alert: empty
     * input, then a mismatch with the confirm field, then the phone format. For example, "138"
     * typed into both fields passes the first two checks and is then judged only by
     * CommonUtils.isValidPhone.
     */
    private boolean validatePhone() {
        boolean valid = false;
        phoneNumber = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showAlertResource(R.string.input_null);
        } else if (!phoneNumber.equals(phoneConfirmInput.getText().toString())) {
            showAlertResource(R.string.different_number);
        } else if (!CommonUtils.isValidPhone(phoneNumber)) {
            showAlertResource(R.string.phone_num_illegal);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected Operation getOperation() {
        // This screen reports no Operation.
        return null;
    }

    protected void showConfirmDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // The message takes the coupon title and the validated number. The close button has no
        // listener, so it only dismisses the dialog.
        dialog.setMessage(getString(R.string.donate_confirm, title, phoneNumber))
                .setPositiveButton(R.string.confirm, new DonateCouponDialogClickListener(this))
                .setNegativeButton(R.string.close, null);
        dialog.create().show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // The confirm dialog opens only when validation passes; otherwise the alert from
                // validatePhone is the only feedback.
                if (validatePhone()) {
                    showConfirmDialog();
                }
                break;
            case R.id.title_back_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donate_coupon_activity);

        couponId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");

        // This runs after both extras are read, because bindViews formats the heading with the
        // title.
        bindViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is logged before the session pause, the reverse of the order in onResume.
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
        // The bar title is set on every resume.
        setTitleResource(R.string.consumption);
        setUserCenterVisible(false);
    }
}
