/*
 * Records one user operation as a module code, an operation type and a timestamp, with the codes
 * defined as constants here. The constructor stamps OPER_TIME with the current wall-clock
 * milliseconds, so an Operation built at the moment of the action needs no further setup.
 * SERVICE_ID stays null until setSERVICE_ID is called. Module codes and operation codes are
 * separate sets whose values overlap: 1 means MODULE_ADD in MODULE_ID but OPERTION_OPEN in
 * OPER_TYPE.
 */
package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;

public class Operation implements Serializable {

	// 操作记录模块名，APP启动
	public static final int MODULE_OPEN_APP = 14;
	// 操作记录模块名，增值服务
	public static final int MODULE_ADD = 1;
	// 操作记录模块名，精彩推荐
	public static final int MODULE_RECOMMEND = 2;
	// 操作记录模块名，优惠券
	public static final int MODULE_COUPON = 3;
	// 操作记录模块名，便捷服务
	public static final int MODULE_QUICK_SERVICE = 4;
	// 操作记录模块名，周边服务
	public static final int MODULE_CIRCUM = 5;
	// 操作记录模块名，我的优惠券
	public static final int MODULE_MY_COUPON = 8;

	// 操作记录模块名，点餐
	public static final int MODULE_ORDER = 7;
	// 操作记录模块名，行程订房
	public static final int MODULE_BOOK = 9;
	
	// 操作记录模块，其它，社交模块，用户中心，VIP优惠卡。
	public static final int MODULE_HOME_MENU = 101;
	/**
	 * The module codes are all distinct: 1 to 18 with 6 unused, plus 101 for the home menu. Each
	 * MODULE_ID value therefore maps back to a single constant.
	 */
	public static final int MODULE_SOCIAL_STATUS = 10;
	public static final int MODULE_USER_CENTER = 11;
	public static final int MODULE_VIP_CENTER = 12;
	public static final int MODULE_MY_ORDER = 13;
	
	//VIP table
	public static final int MODULE_VIP_COUPON = 15;
	public static final int MODULE_VIP_COUNT_ACTIVITY = 16;
	public static final int MODULE_VIP_EXPENSE_TRACKER = 17;
	public static final int MODULE_VIP_CONFIRM_ORDER = 18;
	
	
	
	/** 操作类型-操作权限 打开 **/
	public static final int OPERTION_OPEN = 1;
	/** 操作类型-操作权限 阅读 **/
	public static final int OPERTION_READ = 2;
	/** 操作类型-操作权限 分享到微信 **/
	public static final int OPERTION_SHARE_WECHAT = 3;
	/** 操作类型-操作权限 **分享到微博 **/
	public static final int OPERTION_SHARE_SINA = 4;
	/** 操作类型-操作权限 **分享到圈圈 **/
	public static final int OPERTION_SHARE_CIRCLE = 5;
	/** 操作类型-操作权限 **分享到腾讯**/
	public static final int OPERTION_SHARE_TENCENT = 6;
	private static final long serialVersionUID = -1190841420598956926L;
	private String SERVICE_ID;
	private int MODULE_ID;
	private int OPER_TYPE;
	private long OPER_TIME;

	/**
	 * Neither argument is checked against the constants, so any int is stored as given.
	 */
	public Operation(int module, int type) {
		MODULE_ID = module;
		OPER_TYPE = type;
		// The time is taken once, at construction, and setOPER_TIME can overwrite it later.
		OPER_TIME = System.currentTimeMillis();
	}

	public int getMODULE_ID() {
		return MODULE_ID;
	}

	public long getOPER_TIME() {
		return OPER_TIME;
	}

	public int getOPER_TYPE() {
		return OPER_TYPE;
	}

	public String getSERVICE_ID() {
		return SERVICE_ID;
	}

	public void setMODULE_ID(int mODULE_ID) {
		MODULE_ID = mODULE_ID;
	}

	public void setOPER_TIME(long oPER_TIME) {
		OPER_TIME = oPER_TIME;
	}

	public void setOPER_TYPE(int oPER_TYPE) {
		OPER_TYPE = oPER_TYPE;
	}

	public void setSERVICE_ID(String sERVICE_ID) {
		SERVICE_ID = sERVICE_ID;
	}

}
