/*
 * Password-reset screen for a phone number. The verify-code button checks only the phone and sends
 * a GetVerifyCodeRequest of type "resetpassword". The confirm button checks the form and sends a
 * RestPasswordRequest with the phone, the value from StringUtils.identity and the code. onResult
 * tells the two replies apart by type. After a successful reset, the stored user's password is
 * updated when the phones match, and the screen closes.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.GetVerifyCodeRequest;
import com.brarevia.higo.hiltonsh.bean.request.RestPasswordRequest;
import com.brarevia.higo.hiltonsh.bean.response.ResetPasswordResponse;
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
 * 重置密码
 * 
 */
public class ResetPasswordActivity extends BaseActivity implements
		View.OnClickListener, ResultCallback {
	private EditText phoneInput;
	private EditText passwordInput;
	private EditText passwordConfirmInput;
	private EditText verifyCodeInput;
	private TimerButton verifyCodeButton;
	private String phone;
	private String password;
	private String passwordConfirm;
	private String passwordHash;
	private String verifyCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password);

		initViews();
	}

	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.phone);
		passwordInput = (EditText) findViewById(R.id.password);
		passwordConfirmInput = (EditText) findViewById(R.id.password_confirm);
		verifyCodeInput = (EditText) findViewById(R.id.verify_code);
		verifyCodeButton = (TimerButton) findViewById(R.id.get_verify_code);
		verifyCodeButton.setOnClickListener(this);
		findViewById(R.id.confirm).setOnClickListener(this);

		// Same formula and preference key as RegisterActivity, so a code requested on either
		// screen starts the cooldown here. Example: a request 15 000 ms ago leaves 45 000 ms.
		verifyCodeButton
				.startTimerWithDuration(
						this,
						60000L
								- System.currentTimeMillis()
								+ loadVerifyCodeTime());
	}

	/**
	 * The first failing check shows its toast and ends the method. Unlike registration, there is
	 * no account or referrer, and the phone is checked only after the passwords.
	 */
	private boolean validateForm() {
		boolean validResult = false;
		phone = phoneInput.getText().toString();
		password = passwordInput.getText().toString();
		passwordConfirm = passwordConfirmInput.getText().toString();
		verifyCode = verifyCodeInput.getText().toString();

		if (phone.trim().equals("") || password.trim().equals("")
				|| passwordConfirm.trim().equals("")
				|| verifyCode.trim().equals("")) {
			ToastHelper.showResToast(this, R.string.input_null);
		} else if (!password.equals(passwordConfirm)) {
			ToastHelper.showResToast(this, R.string.password_not_same);
		} else if (!CommonUtils.isValidPassword(password)) {
			ToastHelper.showResToast(this, R.string.password_length_illegal);
		} else if (!CommonUtils.isValidPhone(phone)) {
			ToastHelper.showResToast(this, R.string.phone_num_illegal);
		} else {
			// passwordHash is set only here. NoSuchAlgorithmException rejects the form with
			// password_illegal.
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
	 * Reads and checks only the phone, so a code can be requested before the other fields are
	 * filled.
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

	private void submitReset() {
		RestPasswordRequest request = new RestPasswordRequest(this, phone,
				passwordHash, verifyCode);
		new HttpRequest(request, this, this);
	}

	/**
	 * Stores the request time that initViews uses to compute the remaining cooldown.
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
		// A resultType of 1 shows connect_failed, and any other non-zero value shows data_error.
		if (resultType == 1) {
			ToastHelper.showResToast(this, R.string.connect_failed);
		} else if (resultType != 0) {
			ToastHelper.showResToast(this, R.string.data_error);
		} else {
			// Only the reset reply is a ResetPasswordResponse. Every other reply is handled as the
			// verify-code reply.
			if (response instanceof ResetPasswordResponse) {
				ResetPasswordResponse resetResponse = (ResetPasswordResponse) response;
				if (resetResponse.getRESULT_CODE() != 0) {
					ToastHelper.showTextToast(this, resetResponse.getMSG());
				} else {
					ToastHelper.showTextToast(this, response.getMSG());
					// The saved session is changed only when its phone equals the phone just
					// reset. Resetting another number leaves the stored user unchanged.
					User user = UserSession.getUser(this);
					if (user != null && phone.equals(user.getPHONE_NUM())) {
						user.setPASSWORD(passwordHash);
						UserSession.saveUser(this, user);
					}
					finish();
				}
			} else {
				if (response.getRESULT_CODE() != 0) {
					ToastHelper.showTextToast(this, response.getMSG());
				} else {
					ToastHelper.showTextToast(this, response.getMSG());
					// The time is saved before the 60 s timer starts, so the cooldown survives
					// leaving and reopening the screen.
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
		case R.id.get_verify_code:
			if (isValidPhone()) {
				showProgressDialog(R.string.please_wait, false);
				// 发送获取验证码请求
				GetVerifyCodeRequest request = new GetVerifyCodeRequest(this,
						phone, "resetpassword");
				new HttpRequest(request, this, this);
			}
			break;
		case R.id.confirm:
			if (validateForm()) {
				showProgressDialog(R.string.please_wait, false);
				submitReset();
			}
			break;
		default:
			break;
		}
	}

}
