/*
 * Edits the user's nickname, prefilled from the session profile. OK checks the text with
 * validateNick, then saveNick sends a profile update that carries the saved sex, birthday and
 * address unchanged, with this activity as the callback. On a successful result, the nickname is
 * written into the session user and the screen closes.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter.myprofile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.ToastHelper;
import com.brarevia.higo.hiltonsh.util.ViewHelper;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.SetUserProfileRequest;
import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.UserSession;

/**
 * 昵称
 */
public class MyNickActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {
	private EditText nickEdit;

	/**
	 * Runs only after validateNick passes; without a network it shows a toast and sends nothing.
	 */
	private void saveNick() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			// 构造请求实体
			User user = UserSession.getUser(getBaseContext());
			SetUserProfileRequest request = new SetUserProfileRequest();
			request.setSEX(user.getPROFILE().SEX);
			request.setBIRTHDAY(user.getPROFILE().BIRTHDAY);
			request.setNICK_NAME(nickEdit.getText().toString());
			request.setADDRESS(user.getPROFILE().ADDRESS);
			request.setUSER_ID(user.getUSER_ID());
			// 发起网络请求
			new HttpRequest(request, this, this);
		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}

	private void initViews() {
		setUserCenterVisible(false);

		nickEdit = (EditText) findViewById(R.id.nick);
		User user = UserSession.getUser(this);
		// A null nickname shows as an empty box rather than the text "null".
		nickEdit.setText(user.getPROFILE().NICK_NAME == null ? "" : user.getPROFILE().NICK_NAME);
		ViewHelper.moveCursorToEnd(nickEdit);

		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
	}

	/**
	 * Rejects empty text with the input_null toast and text over 10 chars with the nick_rule
	 * toast: 10 passes, 11 fails. length counts UTF-16 units, so a character outside the basic
	 * plane counts as two.
	 */
	private boolean validateNick(String nick) {
		boolean ret = true;
		if (TextUtils.isEmpty(nick)) {
			ret = false;
			ToastHelper.showResToast(this, R.string.input_null);
			return ret;
		}
		if (nick.length() > 10) {
			ret = false;
			ToastHelper.showResToast(this, R.string.nick_rule);
			return ret;
		}
		return ret;
	}

	@Override
	protected Operation getOperation() {
		return null;
	}

	@Override
	public void onResult(int code, Response resp) {
		// 1 maps to the connection-failed toast, and any other nonzero code maps to data-error.
		if (code != 0) {
			int strId = code == 1 ? R.string.connect_failed : R.string.data_error;
			ToastHelper.showResToast(getApplicationContext(), strId);
			return;
		}

		if (resp.getRESULT_CODE() == 0) {
			ToastHelper.showResToast(getBaseContext(), R.string.save_success);
			// 更新本地数据
			User user = UserSession.getUser(this);
			// Reads the box again at response time, so the saved value is whatever the box holds
			// when the reply arrives.
			user.getPROFILE().NICK_NAME = nickEdit.getText().toString();
			UserSession.saveUser(this, user);
			finish();

		} else {
			// A server rejection shows its message and keeps the screen open for another try.
			ToastHelper.showTextToast(getBaseContext(), resp.getMSG());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			if (validateNick(nickEdit.getText().toString())) {
				saveNick();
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

		setContentView(R.layout.my_nick_activity);

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setTitleResource(R.string.nick_name);
		setUserCenterVisible(false);
	}
}
