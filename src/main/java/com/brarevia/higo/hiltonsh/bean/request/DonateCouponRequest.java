/*
 * Carries a user id, a phone number and a coupon ID to /member/donateAppCoupon.action, and expects
 * only the plain Response class back.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.Response;

/**
 * 赠送优惠券
 */
public class DonateCouponRequest extends Request {

	private static final long serialVersionUID = -7614492388902087090L;
	private String USER_ID;
	private String PHONE_NUMBER;
	/**
	 * ID holds the id of the coupon being given; this field and the other two stay null until they
	 * are set.
	 */
	private String ID;

	@Override
	public String getMethodName() {
		return "/member/donateAppCoupon.action";
	}

	public String getID() {
		return ID;
	}

	public String getPHONE_NUMBER() {
		return PHONE_NUMBER;
	}

	@Override
	public Class<?> getRespondClass() {
		return Response.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setPHONE_NUMBER(String pHONE_NUMBER) {
		PHONE_NUMBER = pHONE_NUMBER;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
