/*
 * Adds a List of Coupon rows to the common result, unlike CouponResponse, which uses an array;
 * ROWS starts null.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.Coupon;

import java.util.List;

public class ObtainCouponResponse extends Response {

	private static final long serialVersionUID = -3494048786065626188L;
	private List<Coupon> ROWS;

	public List<Coupon> getROWS() {
		return ROWS;
	}

	public void setROWS(List<Coupon> rOWS) {
		ROWS = rOWS;
	}
}
