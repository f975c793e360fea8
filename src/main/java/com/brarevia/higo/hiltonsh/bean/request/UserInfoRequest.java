/*
 * Gathers device, network and user details into one request for the analysis path returned by
 * getMethodName. The constructor reads everything once from the given Context: MAC and BSSID
 * strings through CommonUtils, hardware names from Build, SIM serial and line number from
 * TelephonyManager, and user and channel IDs from the "higo_sp" preferences. Location and room
 * fields are never filled there and keep their defaults unless their setters run.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.brarevia.higo.hiltonsh.bean.response.Response;
import com.brarevia.higo.hiltonsh.util.CommonUtils;

public class UserInfoRequest extends Request {

	private static final long serialVersionUID = 477726106457509982L;

	private String LONGITUDE = "0.0";// 经度

	private String LATITUDE = "0.0";// 纬度

	private String MACADD = "";// 客户端mac地址

	private String HOTELMAC_ADD = "";// 当前wifimac地址(wifi的bssid)

	/**
	 * Stays "0" unless setROOMID is called, since the constructor never touches it.
	 */
	private String ROOMID = "0";

	private String USER_ID = "";// 用户ID

	private String CHANNEL_ID = "";// 当前用户对应的信道ID

	private String BRAND = "";// 手机品牌

	private String MODEL = "";// 手机型号

	private String MANUFACTURER = "";// 设备制造商

	private String IMEI = "";// SIM卡序列号

	private String PLATFORM = "3";

	private String LOCALE = "";// 语言参数
	
	private int SDK_INIT;//系统版本号
	
	private String TELEPHONE_TEL;//手机号

	/**
	 * Values are read once here, so later changes on the device, such as a different access point,
	 * are not reflected unless a setter is called.
	 */
	public UserInfoRequest(Context cxt) {
		MACADD = CommonUtils.getMacAddress(cxt);
		HOTELMAC_ADD = CommonUtils.getBssid(cxt);
		TelephonyManager tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
		BRAND = Build.BRAND;
		MODEL = Build.MODEL;
		MANUFACTURER = Build.MANUFACTURER;
		// The platform can return null when no serial is available, so IMEI may end up null
		// despite its "" default.
		IMEI = tm.getSimSerialNumber();
		PLATFORM = "3";
		SDK_INIT = android.os.Build.VERSION.SDK_INT;
		// Can likewise be null when the device does not know its own number.
		TELEPHONE_TEL = tm.getLine1Number();
		// Same file and keys as ReadInfoRequest, so both requests carry whichever IDs were last
		// stored there.
		SharedPreferences sp = cxt.getSharedPreferences("higo_sp", Context.MODE_PRIVATE);
		// A missing key yields null, which replaces the "" default, so a request built before the
		// IDs are saved carries null for both.
		USER_ID = sp.getString("user_id", null);
		CHANNEL_ID = sp.getString("channel_id", null);
		LOCALE = CommonUtils.getLanguageCode(cxt);
	}

	public String getBRAND() {
		return BRAND;
	}

	public String getCHANNEL_ID() {
		return CHANNEL_ID;
	}

	public String getHOTELMAC_ADD() {
		return HOTELMAC_ADD;
	}

	public String getIMEI() {
		return IMEI;
	}

	public String getLATITUDE() {
		return LATITUDE;
	}

	public String getLOCALE() {
		return LOCALE;
	}

	public String getLONGITUDE() {
		return LONGITUDE;
	}

	public String getMACADD() {
		return MACADD;
	}

	public String getMANUFACTURER() {
		return MANUFACTURER;
	}

	public String getMODEL() {
		return MODEL;
	}

	@Override
	public String getMethodName() {
		// Fixed path string with no backing field, so no setter can change it.
		return "/analysis/SendUserInfo.action";
	}

	public String getPLATFORM() {
		return PLATFORM;
	}

	public String getROOMID() {
		return ROOMID;
	}

	// 返回结果对应的响应类
	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	public int getSDK_INIT() {
		return SDK_INIT;
	}

	public String getTELEPHONE_TEL() {
		return TELEPHONE_TEL;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setBRAND(String bRAND) {
		BRAND = bRAND;
	}

	public void setCHANNEL_ID(String cHANNEL_ID) {
		CHANNEL_ID = cHANNEL_ID;
	}

	public void setHOTELMAC_ADD(String hOTELMAC_ADD) {
		HOTELMAC_ADD = hOTELMAC_ADD;
	}

	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	public void setLATITUDE(String lATITUDE) {
		LATITUDE = lATITUDE;
	}

	public void setLOCALE(String lOCALE) {
		LOCALE = lOCALE;
	}

	public void setLONGITUDE(String lONGITUDE) {
		LONGITUDE = lONGITUDE;
	}

	public void setMACADD(String mACADD) {
		MACADD = mACADD;
	}

	public void setMANUFACTURER(String mANUFACTURER) {
		MANUFACTURER = mANUFACTURER;
	}

	public void setMODEL(String mODEL) {
		MODEL = mODEL;
	}

	public void setPLATFORM(String pLATFORM) {
		PLATFORM = pLATFORM;
	}

	public void setROOMID(String rOOMID) {
		ROOMID = rOOMID;
	}

	public void setSDK_INIT(int sDK_INIT) {
		SDK_INIT = sDK_INIT;
	}

	public void setTELEPHONE_TEL(String tELEPHONE_TEL) {
		TELEPHONE_TEL = tELEPHONE_TEL;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
}
