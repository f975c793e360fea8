/*
 * Asks /coupon/GetCouponList.action for a coupon list, carrying an SSID, a MAC and a user id. The
 * reply is read as CouponResponse, the same type used by GetCouponByIdRequest and
 * GetMyCouponsRequest.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.CouponResponse;

public class CouponRequest extends Request {

	private static final long serialVersionUID = -4281442106676209253L;

	/**
	 * Each field stays null until its setter runs.
	 */
	private String SSID;
	private String MAC;
	private String USER_ID;

	public String getMAC() {
		return MAC;
	}

	@Override
	public String getMethodName() {
		return "/coupon/GetCouponList.action";
	}

	@Override
	public Class<?> getRespondClass() {
		return CouponResponse.class;
	}

	public String getSSID() {
		return SSID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setMAC(String mAC) {
		MAC = mAC;
	}

	public void setSSID(String sSID) {
		SSID = sSID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
