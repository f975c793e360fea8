/*
 * Asks /coupon/getAllSubbranchCouponById.action for the coupons of the user in USER_ID and reads
 * the reply as CouponResponse.
 */
package com.brarevia.higo.hiltonsh.bean.request;

import com.brarevia.higo.hiltonsh.bean.response.CouponResponse;

public class GetMyCouponsRequest extends Request {

	private static final long serialVersionUID = 8599134093257728069L;
	private String USER_ID;
	/**
	 * By default the request asks for page 1 with a page size of 1000; setPG_NUM and setPG_SIZE
	 * change either value.
	 */
	private int PG_SIZE = 1000;
	private int PG_NUM = 1;

	@Override
	public String getMethodName() {
		return "/coupon/getAllSubbranchCouponById.action";
	}

	public int getPG_NUM() {
		return PG_NUM;
	}

	public int getPG_SIZE() {
		return PG_SIZE;
	}

	@Override
	public Class<?> getRespondClass() {
		return CouponResponse.class;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setPG_NUM(int pG_NUM) {
		PG_NUM = pG_NUM;
	}

	public void setPG_SIZE(int pG_SIZE) {
		PG_SIZE = pG_SIZE;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}

}
