/*
 * Update-check request that sends an APK type, a type code and the app's own version code to
 * /CheckUpdate.action, with the reply read as UpdateResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brarevia.higo.hiltonsh.bean.response.UpdateResponse;

public class UpdateRequest extends Request {

	private static final long serialVersionUID = -1950403994851259770L;

	private String ApkType;
	private String Type;
	private int CurrentVersion;
	
	public UpdateRequest(Context context){
		super();
		this.ApkType = "";
		if(ApkType == null) {
			ApkType = "";
		}
		// The type code is fixed here; setType can change it before sending.
		this.Type = "1";
		
		PackageManager pm = context.getPackageManager();
		PackageInfo info = null;
		try {
			// Looks up this app's own package. On NameNotFoundException the stack trace is printed
			// and info stays null.
			info = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Without package info, CurrentVersion keeps the int default 0.
		if(info != null) {
			this.CurrentVersion = info.versionCode;
		}
	}

	public String getApkType() {
		return ApkType;
	}

	public int getCurrentVersion() {
		return CurrentVersion;
	}

	@Override
	public String getMethodName() {
		return "/CheckUpdate.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return UpdateResponse.class;
	}

	public String getType() {
		return Type;
	}

	public void setApkType(String apkType) {
		ApkType = apkType;
	}

	public void setCurrentVersion(int currentVersion) {
		CurrentVersion = currentVersion;
	}

	public void setType(String type) {
		Type = type;
	}
	
	
}
