/*
 * Asks the server to grant a coupon to a user. Callers fill USER_ID and COUPON_ID through the
 * setters, the request goes to /coupon/GetCouponForUsers.action, and the reply is parsed as
 * ObtainCouponResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.ObtainCouponResponse;

/***
 * 获得优惠券的请求
 * 
 */
public class ObtainCouponRequest extends Request {

	private static final long serialVersionUID = -8510080705142261497L;
	private String USER_ID;
	private String COUPON_ID;
	
	/**
	 * Both IDs stay null until set, and nothing here checks them before sending.
	 */
	public ObtainCouponRequest(){
		
	}
	
	@Override
	public Class<?> getRespondClass() {
		return ObtainCouponResponse.class;
	}

	@Override
	public String getMethodName() {
		return "/coupon/GetCouponForUsers.action";
	}

	public String getCOUPON_ID() {
		return COUPON_ID;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setCOUPON_ID(String cOUPON_ID) {
		COUPON_ID = cOUPON_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
