/*
 * Compares server update info with the installed version code and shows an update dialog when the
 * server version is newer. A forced update (flag 2) is serialized into the higo_sp preferences, so
 * checkForceUpdate can show it again on a later launch. Once the installed version catches up, the
 * saved info is cleared. The download button carries the APK path as its tag, and onClick hands
 * that path to ApkUpdater and closes the dialog.
 */
package com.brarevia.higo.hiltonsh.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;
import com.brarevia.higo.hiltonsh.bean.UpdateBean;

/**
 * 升级时的更新提示弹出框
 * 
 */
public class UpdateDialogManager implements android.view.View.OnClickListener {
	private AlertDialog dialog; // 对话框构建类
	private Context context; // 上下文
	public ApkUpdater downloader;

	public static UpdateDialogManager getInstance() {
		if (instance == null) {
			synchronized (UpdateDialogManager.class) {
				if (instance == null) {
					instance = new UpdateDialogManager();
				}
			}
		}
		return instance;
	}

	private static UpdateDialogManager instance;

	private UpdateDialogManager() {
	};

	// 把强制更新数据保存到Shared Preference
	private void saveForceUpdateInfo(UpdateBean info, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE).edit();
		editor.putString("force_update_info", CommonUtils.serialize(info));
		editor.commit();
	}

	/**
	 * 弹出更新的对话框
	 */
	private void showUpdateDialog(UpdateBean info, boolean isForce) {
		// No dialog is built for null info, and a second dialog is not stacked on one already
		// showing.
		if (info == null || dialog != null && dialog.isShowing()) {
			return;
		}
		// Built on the application context with a system-alert window type, so it is not tied to
		// an activity window.
		dialog = new AlertDialog.Builder(context.getApplicationContext(), R.style.dialog).create();
		View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.fragment_update_dialog, null, false);
		// 取消按钮
		android.widget.Button cancelBtn = (android.widget.Button) view.findViewById(R.id.bt_update_cancel);
		cancelBtn.setOnClickListener(this);

		// 确认按钮
		android.widget.Button downBtn = (android.widget.Button) view.findViewById(R.id.bt_update_do);
		downBtn.setOnClickListener(this);
		// 版本号
		TextView versionNumTv = (TextView) view.findViewById(R.id.tv_version_num);
		versionNumTv.setText(info.getLatestVersion());
		TextView forceTv = (TextView) view.findViewById(R.id.tv_force_info);
		// 升级内容介绍
		TextView introTv = (TextView) view.findViewById(R.id.tv_update_intro);
		introTv.setText(info.getUpdateDescription());
		// The tag holds the APK path that onClick appends to the base URL.
		downBtn.setTag(info.getLatestVersionUrl());

		// A forced dialog hides cancel, shows the force notice and ignores the back key; neither
		// kind closes on an outside touch.
		cancelBtn.setVisibility(isForce ? View.GONE : View.VISIBLE);
		forceTv.setVisibility(isForce ? View.VISIBLE : View.GONE);
		dialog.setCancelable(!isForce);
		// 关掉Dialog窗口里的编辑框之间的padding
		dialog.setView(view, 0, 0, 0, 0);

		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

	}

	// 检查是否存在强制更新版本
	private UpdateBean loadForceUpdateInfo(Context context) {
		String str = context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE).getString("force_update_info", "");
		// Missing info and a failed deserialization both yield null, which makes checkUpdate
		// return false.
		if (!"".equals(str)) {
			UpdateBean info = null;
			try {
				info = (UpdateBean) CommonUtils.deserialize(str);
				return info;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		} else {
			return null;
		}

	}

	// 清除缓存中存在的强制更新的信息
	private void clearForceUpdateInfo() {
		// Uses the context field, so checkUpdate must have set it first.
		SharedPreferences.Editor editor = context.getSharedPreferences("higo_sp", Context.MODE_PRIVATE).edit();
		editor.putString("force_update_info", "");
		editor.commit();
	}

	// 获取当前客户端版本信息
	private PackageInfo getPackageInfo() {
		PackageManager pm = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// On a lookup failure this is null, and checkUpdate then does nothing and returns false.
		return info;
	}

	// 关闭对话框
	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public boolean checkForceUpdate(Context context) {
		UpdateBean forceInfo = loadForceUpdateInfo(context);
		return checkUpdate(context, forceInfo);
	}

	public boolean checkUpdate(Context context, UpdateBean info) {
		this.context = context;

		PackageInfo packageInfo = getPackageInfo();

		// Example: installed versionCode 10 and info 12 with flag 2 saves the info, shows a forced
		// dialog and returns true. Any other flag shows an optional dialog and returns false. With
		// installed version 12, the saved info is cleared.
		if (!(info == null || packageInfo == null)) {
			if (info.getVersionCode() > packageInfo.versionCode) {
				// 2 marks a forced update
				if (2 == info.getIsUpdateNeeded()) {
					saveForceUpdateInfo(info, context);
					showUpdateDialog(info, true);
					return true;
				} else {
					showUpdateDialog(info, false);
				}

			} else {
				clearForceUpdateInfo();
			}
		}
		return false;

	}

	/**
	 * 更新对话框中的按钮点击监听事件
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_update_cancel:
			dismissDialog();
			break;
		case R.id.bt_update_do:

			if (downloader == null) {
				downloader = new ApkUpdater();
			}
			// The reused downloader's progress and finished fields are reset before each new
			// download.
			downloader.progress = 0;
			downloader.finished = false;

			downloader.startDownload(context.getApplicationContext(), "http://www.travel-portal.example/" + v.getTag().toString());
			// The dialog closes even for a forced update; the saved info brings it back on the
			// next checkForceUpdate.
			dismissDialog();
			break;
		default:
			break;
		}
	}

}
