/*
 * Registration screen. Its register button checks the form and sends a RegisterRequest. Its
 * verify-code button checks only the phone and sends a GetVerifyCodeRequest. Both replies arrive
 * in onResult, which tells them apart by response type. A successful verify-code reply stores the
 * request time and starts a 60 s countdown on the button, and onCreate resumes that countdown from
 * the stored time. A successful registration reports a valid referrer, saves the new user if
 * nobody is logged in, and closes the screen.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.GetVerifyCodeRequest;
import com.brarevia.higo.hiltonsh.bean.request.RegisterRequest;
import com.brarevia.higo.hiltonsh.bean.request.ReportReferrerRequest;
import com.brarevia.higo.hiltonsh.bean.response.RegisterResponse;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.widget.TimerButton;
import com.brarevia.higo.hiltonsh.util.CommonUtils;
import com.brarevia.higo.hiltonsh.util.StringUtils;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.security.NoSuchAlgorithmException;

/**
 * 注册
 * 
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener,
		ResultCallback {
	private EditText accountInput;
	private EditText phoneInput;
	private EditText passwordInput;
	private EditText passwordConfirmInput;
	private EditText verifyCodeInput;
	private TimerButton verifyCodeButton;
	private EditText referrerInput;
	/**
	 * Snapshots of the inputs taken by validateForm, with phone also taken by isValidPhone.
	 * submitRegister and onResult read these fields rather than the views, so they hold whatever
	 * the last check read.
	 */
	private String account;
	private String phone;
	private String password;
	private String passwordConfirm;
	private String passwordHash;
	private String verifyCode;
	private String referrer;
	/**
	 * Set only by isValidReferrer: the referrer field when it holds a valid phone number, else
	 * null. It is reported after a successful registration.
	 */
	private String validReferrer;
	private String referrerFallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);

		initViews();
	}

	private void initViews() {
		accountInput = (EditText) findViewById(R.id.account);
		phoneInput = (EditText) findViewById(R.id.phone);
		passwordInput = (EditText) findViewById(R.id.password);
		passwordConfirmInput = (EditText) findViewById(R.id.password_confirm);
		verifyCodeInput = (EditText) findViewById(R.id.verify_code);
		verifyCodeButton = (TimerButton) findViewById(R.id.get_verify_code);
		referrerInput = (EditText) findViewById(R.id.referrer);
		verifyCodeButton.setOnClickListener(this);
		findViewById(R.id.register).setOnClickListener(this);

		// Remaining cooldown = 60000 − now + stored time. Example: if the code was requested 20
		// 000 ms ago, the duration is 40 000 ms. When no time is stored, the default of -1 gives a
		// large negative duration.
		verifyCodeButton
				.startTimerWithDuration(
						this,
						60000L
								- System.currentTimeMillis()
								+ loadVerifyCodeTime());
	}

	/**
	 * The checks run in order, and the first failure shows its toast and ends the method.
	 * Whitespace-only fields count as empty, but the later checks and the request use the
	 * untrimmed text.
	 */
	private boolean validateForm() {
		boolean validResult = false;
		account = accountInput.getText().toString();
		phone = phoneInput.getText().toString();
		password = passwordInput.getText().toString();
		passwordConfirm = passwordConfirmInput.getText().toString();
		verifyCode = verifyCodeInput.getText().toString();
		referrer = referrerInput.getText().toString();

		if (account.trim().equals("") || phone.trim().equals("")
				|| password.trim().equals("")
				|| passwordConfirm.trim().equals("")
				|| verifyCode.trim().equals("")) {
			ToastHelper.showResToast(this, R.string.input_null);
		} else if (!CommonUtils.isValidTextLength(account)) {
			ToastHelper.showResToast(this, R.string.account_length_illegal);
		} else if (!CommonUtils.isValidNickname(account)) {
			ToastHelper.showResToast(this, R.string.account_illegal);
		} else if (!password.equals(passwordConfirm)) {
			ToastHelper.showResToast(this, R.string.password_not_same);
		} else if (!CommonUtils.isValidPassword(password)) {
			ToastHelper.showResToast(this, R.string.password_length_illegal);
		} else if (!CommonUtils.isValidPhone(phone)) {
			ToastHelper.showResToast(this, R.string.phone_num_illegal);
		} else if (!isValidReferrer(referrer)) {
			ToastHelper.showResToast(this, R.string.referrer_illegal);
		} else {
			// passwordHash is set only on this path. If StringUtils.identity throws
			// NoSuchAlgorithmException, the form is rejected with password_illegal.
			try {
				passwordHash = StringUtils.identity(password);
				validResult = true;
			} catch (NoSuchAlgorithmException e) {
				ToastHelper.showResToast(this, R.string.password_illegal);
			}
		}

		return validResult;
	}

	/**
	 * An empty referrer is valid and leaves validReferrer null. A non-empty one must pass the
	 * phone check to be kept.
	 */
	private boolean isValidReferrer(String referrer) {
		boolean valid = true;
		validReferrer = null;
		if (!TextUtils.isEmpty(referrer)) {
			if (!CommonUtils.isValidPhone(referrer)) {
				valid = false;
			} else {
				validReferrer = referrer;
			}
		}

		return valid;
	}

	/**
	 * Used only by the verify-code button, so none of the other fields need to be filled before a
	 * code is requested.
	 */
	private boolean isValidPhone() {
		boolean result = false;
		phone = phoneInput.getText().toString();
		if (!CommonUtils.isValidPhone(phone)) {
			ToastHelper.showResToast(this, R.string.phone_num_illegal);
		} else {
			result = true;
		}
		return result;
	}

	private void submitRegister() {
		RegisterRequest request = new RegisterRequest(this, phone, account,
				passwordHash, verifyCode);
		new HttpRequest(request, this, this);
	}

	/**
	 * Uses the same file and key as ResetPasswordActivity, so both screens share one countdown.
	 */
	private void saveVerifyCodeTime() {
		SharedPreferences pref = getSharedPreferences("higo_sp",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong("get_verify_code_time",
				System.currentTimeMillis());
		editor.commit();
	}

	private long loadVerifyCodeTime() {
		SharedPreferences pref = getSharedPreferences("higo_sp",
				MODE_PRIVATE);
		return pref.getLong("get_verify_code_time", -1);
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onResult(int resultType, Response response) {
		dismissProgressDialog();
		// Network or data failures only show a toast. The form stays open and the user can submit
		// again.
		if (resultType == 1) {
			ToastHelper.showResToast(this, R.string.connect_failed);
		} else if (resultType != 0) {
			ToastHelper.showResToast(this, R.string.data_error);
		} else {
			// Any reply that is not a RegisterResponse is treated as the verify-code reply.
			if (response instanceof RegisterResponse) {
				RegisterResponse registerResponse = (RegisterResponse) response;
				if (registerResponse.getRESULT_CODE() != 0) {
					ToastHelper.showTextToast(this, registerResponse.getMSG());
				} else {
					if (!TextUtils.isEmpty(referrerFallback)
							|| !TextUtils.isEmpty(validReferrer)) {
						// No callback is passed, so the result of the referrer report is not
						// handled here, and finish() does not wait for it.
						ReportReferrerRequest reportRequest = new ReportReferrerRequest(
								registerResponse.getUSER_ID(), validReferrer,
								null);
						new HttpRequest(reportRequest, null, this);
					}
					ToastHelper.showTextToast(this, registerResponse.getMSG());
					// An existing session is kept. The new account is stored only when no user is
					// logged in.
					if (!UserSession.isLoggedIn(this)) {
						User user = new User(registerResponse.getUSER_ID(),
								account, phone, passwordHash);
						UserSession.saveUser(this, user);
					}
					finish();
				}
			} else {
				if (response.getRESULT_CODE() != 0) {
					ToastHelper.showTextToast(this, response.getMSG());
				} else {
					ToastHelper.showTextToast(this, response.getMSG());
					// The time is saved before the timer starts, so reopening the screen resumes
					// the countdown.
					saveVerifyCodeTime();
					verifyCodeButton
							.startTimerWithDuration(this,
									60000L);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register:
			if (validateForm()) {
				showProgressDialog(R.string.registering, false);
				submitRegister();
			}
			break;
		case R.id.get_verify_code:
			if (isValidPhone()) {
				showProgressDialog(R.string.please_wait, false);
				// 发送获取验证码请求
				GetVerifyCodeRequest request = new GetVerifyCodeRequest(this,
						phone, "register");
				new HttpRequest(request, this, this);
			}
			break;
		default:
			break;
		}
	}

}
