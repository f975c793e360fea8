/*
 * Serves as the base for the app's activities: it logs each lifecycle callback with the subclass's
 * simple name, and it finishes the activity when the logged-out broadcast arrives. It also gives
 * subclasses helpers for the title bar, alerts and one shared progress dialog. Each UI helper
 * posts a small Runnable through runOnUiThread, so subclasses may call them from worker threads.
 * The progress dialog lives in a package-visible field that the show and dismiss runnables create,
 * reuse and close. On each resume it re-subscribes the payment listener, shows the last stored
 * merchant name as the title, wires the user-center button and uploads the subclass's Operation,
 * if any.
 */
package com.brarevia.higo.hiltonsh.ui.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.util.StatisticsUploader;
import com.brarevia.higo.hiltonsh.util.SubbranchManager;
import com.brarevia.higo.hiltonsh.bean.Operation;
import com.brarevia.higo.hiltonsh.helper.log.FeatureSwitch;
import com.brarevia.higo.hiltonsh.helper.log.StateListener;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Created lazily by ShowProgressRunnable and reused afterwards; it stays null until the first
	 * show, which isProgressShowing and DismissDialogRunnable both check for.
	 */
	ProgressDialog progressDialog;
	public static final String LOGGED_OUT_ACTION = "com.brarevia.higo.meridien.intent.action.LOGGED_OUT";
	private String logTag = "BaseActivity";
	/**
	 * getClass() runs at construction, so this holds the concrete subclass name, not BaseActivity.
	 */
	private String className = getClass().getSimpleName();
	/**
	 * Registered in onCreate and unregistered in onDestroy; the same instance must be passed to
	 * both for the unregister to match.
	 */
	private BroadcastReceiver logoutReceiver = new FinishActivityReceiver(this);

	protected void setTitleResource(int titleId) {
		this.runOnUiThread(new TitleResourceRunnable(this, titleId));
	}

	/**
	 * Subscribed in onResume and removed in onPause, so payment-feature changes only reach an
	 * activity in the foreground.
	 */
	private StateListener paymentStateListener = new PaymentStateListener(this);

	protected void setTitleText(String title) {
		this.runOnUiThread(new TitleTextRunnable(this, title));
	}

	protected void setUserCenterVisible(final boolean visible) {

		try {
			// In layouts without this view, findViewById returns null; the exception is swallowed,
			// so the call does nothing.
			findViewById(R.id.title_bar_user_center).setVisibility(visible ? View.VISIBLE : View.GONE);
		} catch (Exception e) {

		}
	}

	protected void showAlertResource(int resId) {
		showAlert(getString(resId));
	}

	public void showAlert(String msg) {
		this.runOnUiThread(new ShowAlertRunnable(this, msg));
	}

	public void setProgressVisible(boolean visible) {
		showProgressDialog(R.string.progress_dialog_msg, visible);
	}

	/**
	 * Show a cancelable progress dialog
	 * 
	 * @param messageId string resource id of message
	 */
	protected void showCancelableProgress(int messageId) {
		showProgressDialog(messageId, true);
	}

	protected boolean isProgressShowing() {
		if (progressDialog == null) {
			return false;
		}
		return progressDialog.isShowing();
	}

	public void dismissProgressDialog() {
		this.runOnUiThread(new DismissDialogRunnable(this));
	}

	public void showDefaultProgress() {
		showCancelableProgress(R.string.progress_dialog_msg);
	}

	protected void showProgressDialog(int messageId, boolean cancelable) {

		this.runOnUiThread(new ShowProgressRunnable(this, messageId, cancelable));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Log.i(logTag, String.format("onCreate %s", className));

		// register logout listener
		registerReceiver(logoutReceiver, new IntentFilter(LOGGED_OUT_ACTION));
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		Log.i(logTag, String.format("onDestroy %s", className));

		// unregister logout
		unregisterReceiver(logoutReceiver);
		dismissProgressDialog();
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		Log.i(logTag, String.format("onNewIntent %s", className));
	}

	@Override
	protected void onPause() {

		super.onPause();
		Log.i(logTag, String.format("onPause %s", className));
		FeatureSwitch.unregisterListener(paymentStateListener, FeatureSwitch.FEATURE_PAYMENT);
	}

	@Override
	protected void onRestart() {

		super.onRestart();
		Log.i(logTag, String.format("onRestart %s", className));
	}

	@Override
	protected void onResume() {

		super.onResume();
		Log.i(logTag, String.format("onResume %s", className));
		FeatureSwitch.registerListener(paymentStateListener, FeatureSwitch.FEATURE_PAYMENT);
		// Pushes the current state once right after subscribing, so the red point is correct even
		// if the switch changed while paused.
		paymentStateListener.onStateChanged(FeatureSwitch.FEATURE_PAYMENT, FeatureSwitch.isEnabled(this, FeatureSwitch.FEATURE_PAYMENT));

		try {
			// Errors from the merchant lookup are swallowed so the rest of onResume still runs; a
			// subclass that sets its own title after super.onResume() overrides this one.
			if (SubbranchManager.getInstance().getLastSubbranch(this) != null) {
				setTitleText(SubbranchManager.getInstance().getLastSubbranch(this).getMERCHANT_NAME());
			}
		} catch (Exception e) {
		}

		try {
			findViewById(R.id.title_bar_user_center).setOnClickListener(new UserCenterClickListener(this));
		} catch (Exception e) {
		}

		// Subclasses return null to skip the upload; getOperation is called twice here.
		if (getOperation() != null) {
			StatisticsUploader.getInstance().uploadOperation(getOperation(), this);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		Log.i(logTag, String.format("onSaveInstanceState %s", className));
	}

	@Override
	protected void onStart() {

		super.onStart();
		Log.i(logTag, String.format("onStart %s", className));
	}

	@Override
	protected void onStop() {

		super.onStop();
		Log.i(logTag, String.format("onStop %s", className));
	}

	protected abstract Operation getOperation();

	protected int dpToPx(Context ctx, float dp) {

		float density = ctx.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 =
		// 5.0, cast to 5.
		return (int) (dp * density + 0.5f);
	}

	protected int pxToDp(Context ctx, float px) {

		float density = ctx.getResources().getDisplayMetrics().density;
		// Same rounding in reverse: 5px at density 1.5 gives 3.33 + 0.5 = 3.83, cast to 3.
		return (int) (px / density + 0.5f);
	}
}
