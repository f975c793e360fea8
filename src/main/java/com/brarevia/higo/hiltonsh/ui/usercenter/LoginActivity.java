/*
 * Login screen that checks the account and password input, sends a LoginRequest with itself as the
 * callback, and reports the outcome to its caller. validateInput fills account, password,
 * userName, phone and encryptedPassword; submitLogin and onResult both read those fields, so
 * validation must run before every submit. On success onResult saves the returned user with the
 * password value from validation, asks MainService to bind coupons and finishes with RESULT_OK,
 * while back finishes with RESULT_CANCELED.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brarevia.higo.hiltonsh.MainService;
import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.LoginRequest;
import com.brarevia.higo.hiltonsh.bean.response.LoginResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.StringUtils;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.security.NoSuchAlgorithmException;

/**
 * Activity for user login.
 * 用户登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    private EditText accountInput;
    private EditText passwordInput;

    private String account = "", password; //未加密密码;
    private String encryptedPassword;

    private String userName = "";
    private String phone = "";

    private void bindViews() {
        accountInput = (EditText) findViewById(R.id.account);
        passwordInput = (EditText) findViewById(R.id.password);

        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.forget_pwd).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
    }

    private void fillSavedAccount()
    {
        User user = UserSession.getUser(this);
        if (user != null) {
            String nickName = user.getUSER_NICK();
            // The saved user's nickname prefills the account field, and a null nickname leaves the
            // field empty.
            accountInput.setText((nickName == null) ? "" : user.getUSER_NICK());
        }
    }

    private boolean validateInput() {
        boolean result = true;

        account = accountInput.getText().toString();
        password = passwordInput.getText().toString();
        // Cleared so an earlier attempt's account kind is not sent with this one.
        userName = "";
        phone = "";

        // Only whitespace-only or empty fields are rejected here; values that pass are kept
        // untrimmed.
        if (account.trim().equals("") || password.trim().equals("")) {
            result = false;
            ToastHelper.showResToast(this, R.string.input_null);
        }
        else {
            // The nickname check runs first, so an account that is valid both as a nickname and as
            // a phone number is sent as userName with phone left empty.
            if (CommonUtils.isValidNickname(account))
            {
                userName = account;
            }
            else if (CommonUtils.isValidPhone(account))
            {
                phone = account;
            }
            else
            {
                result = false;
                ToastHelper.showResToast(this, R.string.account_phone_illegal);
            }
            if (result)
            {
                if(CommonUtils.isValidPassword(password))
                {
                    try {
                        // A NoSuchAlgorithmException from StringUtils.identity fails validation
                        // with the password_illegal toast.
                        encryptedPassword = StringUtils.identity(password);
                    } catch (NoSuchAlgorithmException e) {
                        result = false;
                        ToastHelper.showResToast(this, R.string.password_illegal);
                    }
                }
                else
                {
                    result = false;
                    ToastHelper.showResToast(this, R.string.password_length_illegal);
                }
            }
        }
        return result;
    }

    private void submitLogin() {
        // After successful validation exactly one of userName and phone is non-empty, and the
        // other is the empty string.
        User user = new User(userName, phone, encryptedPassword);
        LoginRequest request = new LoginRequest(user);
        // Constructing the HttpRequest starts the call, and the outcome arrives through onResult
        // on this activity.
        new HttpRequest(request, this, this);
    }

    private void bindCouponsToUser()
    {
        Intent intent = new Intent(this, MainService.class);
        intent.setAction("com.brarevia.bindCouponsToUser");
        startService(intent);
    }
    @Override
    protected Operation getOperation() {
        return null;
    }

    @Override
    public void onResult(int errorCode, Response response) {
        // The progress dialog opened in onClick is dismissed first, whatever the outcome.
        dismissProgressDialog();

        if (0 == errorCode) {
            // With error code 0, a response that is not a LoginResponse is ignored, and the
            // activity stays open with no message.
            if (response instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) response;

                if (0 == loginResponse.getRESULT_CODE()) {
                    //登录成功
                    User user = loginResponse.getUSER();
                    // The returned user gets the password value computed in validateInput, so the
                    // saved session stores that value.
                    user.setPASSWORD(encryptedPassword);
                    //保存
                    UserSession.saveUser(this, user);
                    //登录成功后绑定优惠券
                    bindCouponsToUser();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastHelper.showTextToast(this, loginResponse.getMSG());
                }
            }
        } else if(1 == errorCode) {
            // Error code 1 means the connection failed, and every other nonzero code is shown as a
            // data error.
            ToastHelper.showResToast(this, R.string.connect_failed);
        } else {
            ToastHelper.showResToast(this, R.string.data_error);
        }
    }

    @Override
    public void onBackPressed()
    {
        // RESULT_CANCELED tells the caller that no login happened.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.login:
                // The progress dialog and request only start after validation passes; a failed
                // check has already shown its own toast.
                if (validateInput()) {
                    showProgressDialog(R.string.please_wait, false);
                    submitLogin();
                }
                break;
            case R.id.forget_pwd:
                intent = new Intent(this, ResetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.register:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        this.bindViews();
        this.fillSavedAccount();
    }
}
