package com.brarevia.higo.hiltonsh.bean;

import java.io.Serializable;
import java.util.Map;

public class Order implements Serializable, Comparable<Order> {

	private static final long serialVersionUID = -949418226988205487L;
	public static final int STATUS_UNCONFIRMED = 0;
	public static final int STATUS_CONFIRMED = 1;
	public static final int STATUS_ABOLISHED = 2;

	private String ORDER_ID;//订单号
	private String MERCHANT_ID;//商家编号
	private String USER_ID;//用户编号
	private User USER_INFO;//订单号对应用户信息
	private String dishIdList;//菜品编号列表
	private String UpdateTime;//更新时间
	/**
	 * Must be one of the STATUS_ constants above.
	 */
	private int STATUS;//订单状态 状态(0:待确认、1：已确认、2：已作废)

	/**
	 * Sorts ascending by status: unconfirmed, then confirmed, then abolished. A null argument
	 * compares as smaller. The subtraction is exact for these small status values.
	 */
	@Override
	public int compareTo(Order another) {
		if (another == null) {
			return 1;
		}
		return this.STATUS - another.STATUS;
	}

	/**
	 * dishIdList is stored only as a string, so this parses it through Dish on every call.
	 */
	public Map<String, Integer> getDishIdMap() {
		return Dish.dishIdString2map(dishIdList);
	}

	/**
	 * @return the dishIdList
	 */
	public String getDishIdString() {
		return dishIdList;
	}

	/**
	 * @return the mERCHANT_ID
	 */
	public String getMERCHANT_ID() {
		return MERCHANT_ID;
	}

	/**
	 * @return the oRDER_ID
	 */
	public String getORDER_ID() {
		return ORDER_ID;
	}

	/**
	 * @return the sTATUS
	 */
	public int getSTATUS() {
		return STATUS;
	}

	/**
	 * @return the uSER_ID
	 */
	public String getUSER_ID() {
		return USER_ID;
	}


	/**
	 * @return the uSER_INFO
	 */
	public User getUSER_INFO() {
		return USER_INFO;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	/**
	 * @param dishIdList the dishIdList to set
	 */
	public void setDishIdList(String dishIdList) {
		this.dishIdList = dishIdList;
	}

	/**
	 * Encodes the map into the stored string form, so getDishIdString reflects it afterwards.
	 */
	public void setDishIdList(Map<String, Integer> map) {
		dishIdList = Dish.dishIdMap2string(map);
	}
	/**
	 * @param mERCHANT_ID the mERCHANT_ID to set
	 */
	public void setMERCHANT_ID(String mERCHANT_ID) {
		MERCHANT_ID = mERCHANT_ID;
	}

	/**
	 * @param oRDER_ID the oRDER_ID to set
	 */
	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}

	/**
	 * @param sTATUS the sTATUS to set
	 */
	public void setSTATUS(int sTATUS) {
		STATUS = sTATUS;
	}

	
	/**
	 * @param uSER_ID the uSER_ID to set
	 */
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

	/**
	 * @param uSER_INFO the uSER_INFO to set
	 */
	public void setUSER_INFO(User uSER_INFO) {
		USER_INFO = uSER_INFO;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

}
