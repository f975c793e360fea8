/*
 * Personal-centre screen. Based on UserSession it shows either a logged-out view (login and
 * register buttons, default avatar, empty menu) or a logged-in view (nickname, phone, avatar and a
 * five-entry menu). The view is rebuilt from the stored user on every onResume, so changes made by
 * the login, register or reset screens appear on return. Between onResume and onPause, a
 * FeatureSwitch listener on FEATURE_COMBINED_A is registered. A menu tap opens the item's activity
 * class, and the one entry with no class asks to log out.
 */
package com.brarevia.higo.hiltonsh.ui.usercenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.MenuItem;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.bean.User;
import com.brarevia.higo.hiltonsh.bean.request.GetAvatarRequest;
import com.brarevia.higo.hiltonsh.component.net.HttpRequest;
import com.brarevia.higo.hiltonsh.component.net.NetworkUtils;
import com.brarevia.higo.hiltonsh.component.net.ResultCallback;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.helper.log.StateListener;
import com.brarevia.higo.hiltonsh.ui.base.BaseActivity;
import com.brarevia.higo.hiltonsh.ui.order.MyOrdersActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.adapter.MenuAdapter;
import com.brarevia.higo.hiltonsh.ui.usercenter.myprofile.MyProfileActivity;
import com.brarevia.higo.hiltonsh.ui.usercenter.vipcenter.VipCenterActivity;
import com.brarevia.higo.hiltonsh.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 * 
 */
public class UserCenterActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private View loginButton;
	private View registerButton;
	private TextView nickNameView;
	private TextView phoneNumView;
	ImageView avatarView;
	private ListView menuListView;
	private MenuAdapter menuAdapter;
	private List<MenuItem> menuItems = null;
	/**
	 * Receives the GetAvatarRequest reply sent by loadAvatar.
	 */
	private ResultCallback avatarCallback = new AvatarCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center);

		initViews();
	}

	private void initViews() {
		loginButton = findViewById(R.id.login);
		registerButton = findViewById(R.id.register);
		nickNameView = (TextView) findViewById(R.id.nick_name);
		phoneNumView = (TextView) findViewById(R.id.phone_num);
		avatarView = (ImageView) findViewById(R.id.icon);
		menuListView = (ListView) findViewById(R.id.listView);
		menuListView.setOnItemClickListener(this);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		findViewById(R.id.title_back_btn).setOnClickListener(this);
		findViewById(R.id.info).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so the listener is active only while the screen
		// is in the foreground.
		FeatureSwitch.registerListener(settingsObserver, FeatureSwitch.FEATURE_COMBINED_A);
		setUserCenterVisible(false);
		setTitleResource(R.string.user_center);
		// A stored user with an empty password fails isLoggedIn, so this toast comes with the
		// logged-out view that refreshUserState then shows.
		if (UserSession.isPasswordMissing(this)) {
			ToastHelper.showResToast(this, R.string.login_saved_user_failed);
		}
		refreshUserState();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		FeatureSwitch.unregisterListener(settingsObserver, FeatureSwitch.FEATURE_COMBINED_A);
	}

	private void refreshUserState() {
		// The menu is rebuilt before the views change, so the menu and the buttons always follow
		// the same login check.
		buildMenu();
		if (UserSession.isLoggedIn(this)) {
			// A stored avatar is shown directly; otherwise one is requested from the server.
			if (UserSession.getUser(this).getAvatar() != null) {
				refreshAvatar();
			} else {
				loadAvatar();
			}
			loginButton.setVisibility(View.GONE);
			registerButton.setVisibility(View.GONE);
			nickNameView.setVisibility(View.VISIBLE);
			User user = UserSession.getUser(this);
			nickNameView.setText(user.getUSER_NICK());
			phoneNumView.setText(user.getPHONE_NUM());
		} else {
			avatarView.setImageResource(R.drawable.user_center_account);
			nickNameView.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
			registerButton.setVisibility(View.VISIBLE);
			phoneNumView.setText(R.string.not_login);
		}
	}

	/**
	 * The request is sent only when the network is available; otherwise only a toast is shown.
	 */
	private void loadAvatar() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			GetAvatarRequest request = new GetAvatarRequest();
			request.setUSER_ID(UserSession.getUser(this).getUSER_ID());
			new HttpRequest(request, avatarCallback, this);
		} else {
			ToastHelper.showResToast(this, R.string.network_unavailable);
		}
	}

	final void refreshAvatar() {
		// Posts an AvatarLoadTask to the UI thread, so this can be called from a non-UI thread.
		this.runOnUiThread(new AvatarLoadTask(this));
	}

	/**
	 * Always replaces menuItems and the adapter rather than changing them in place. Logged out,
	 * the list is empty; logged in, it holds five entries, and the VIP entry's red flag follows
	 * FEATURE_COMBINED_A.
	 */
	final void buildMenu() {
		menuItems = new ArrayList<MenuItem>();
		if (!UserSession.isLoggedIn(this)) {
			menuAdapter = new MenuAdapter(this, menuItems);
			menuListView.setAdapter(menuAdapter);
		} else {
			MenuItem vipCenter = new MenuItem(R.string.vip_center,
					R.drawable.user_center_vip_center, VipCenterActivity.class);
			vipCenter.setRed(FeatureSwitch.isEnabled(this, 
					FeatureSwitch.FEATURE_COMBINED_A));
			menuItems.add(vipCenter);
			MenuItem myProfile = new MenuItem(R.string.my_profile,
					R.drawable.user_center_my_profile, MyProfileActivity.class);
			menuItems.add(myProfile);
			menuItems.add(new MenuItem(R.string.my_orders_title,
					R.drawable.user_center_my_order, MyOrdersActivity.class));
			MenuItem modifyPassword = new MenuItem(R.string.reset_password,
					R.drawable.user_center_reset_pwd,
					ResetPasswordActivity.class);
			menuItems.add(modifyPassword);
			// The logout entry has no activity class, and onItemClick uses that null class to show
			// the logout dialog.
			MenuItem logout = new MenuItem(R.string.logout,
					R.drawable.user_center_logout);
			logout.setShowArrow(false);
			menuItems.add(logout);

			menuAdapter = new MenuAdapter(this, menuItems);
			menuListView.setAdapter(menuAdapter);
		}
	}

	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.logout_confirm);
		builder.setPositiveButton(R.string.confirm, new LogoutConfirmListener(this));
		builder.setNegativeButton(android.R.string.cancel, new CancelDialogListener(this));
		builder.create().show();
	}

	@Override
	protected Operation getOperation() {
		return new Operation(Operation.MODULE_USER_CENTER, Operation.OPERTION_OPEN);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			// Login and info behave the same: they open LoginActivity only when nobody is logged
			// in, and otherwise do nothing.
			if (!UserSession.isLoggedIn(this)) {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		case R.id.register:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.title_back_btn:
			onBackPressed();
			break;
		case R.id.info:
			if (!UserSession.isLoggedIn(this)) {
				startActivity(new Intent(this, LoginActivity.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes menuItems, which buildMenu paired with the current adapter, so the two
		// lists match.
		if (menuItems.get(position).getClazz() == null) {
			showLogoutDialog();
		} else {
			startActivity(new Intent(this, menuItems.get(position).getClazz()));
		}
	}
	
	/**
	 * Although declared last, this field is set during construction, before onResume first
	 * registers it.
	 */
	private StateListener settingsObserver = new UserRefreshCallback(this);
	
}
