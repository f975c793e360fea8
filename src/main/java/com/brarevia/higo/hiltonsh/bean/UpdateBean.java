/*
 * Carries the result of an update check: whether and how strongly an update is needed, the latest
 * version string and code, its download address and its description.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
	/**
	 * These are the values IsUpdateNeeded may hold. An unpopulated bean holds 0, which reads as
	 * NO_UPDATE, and any value outside 0 to 2 matches none of the three.
	 */
	public static final int NO_UPDATE = 0;
	public static final int NORMAL_UPDATE = 1;
	public static final int FORCE_UPDATE = 2;

	private static final long serialVersionUID = 852831521579529416L;
	private int IsUpdateNeeded;// 升级类型 0：不用升级、1：普通升级 2：强制升级
	private String LatestVersion;// 版本号,如3.2.0
	private String LatestVersionUrl;// 安装包地址
	private String UpdateDescription;// 版本升级信息
	private int VersionCode;// VERSION_CODE

	public int getIsUpdateNeeded() {
		return IsUpdateNeeded;
	}

	public String getLatestVersion() {
		return LatestVersion;
	}

	public String getLatestVersionUrl() {
		return LatestVersionUrl;
	}

	public String getUpdateDescription() {
		return UpdateDescription;
	}

	public int getVersionCode() {
		return VersionCode;
	}

	public void setIsUpdateNeeded(int isUpdateNeeded) {
		IsUpdateNeeded = isUpdateNeeded;
	}

	public void setLatestVersion(String latestVersion) {
		LatestVersion = latestVersion;
	}

	public void setLatestVersionUrl(String latestVersionUrl) {
		LatestVersionUrl = latestVersionUrl;
	}

	public void setUpdateDescription(String updateDescription) {
		UpdateDescription = updateDescription;
	}

	public void setVersionCode(int versionCode) {
		VersionCode = versionCode;
	}

}
