/*
 * Adds a list of VipCoupon entries under COUPONS to the common result; it starts null rather than
 * empty.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.vipcard.VipCoupon;

import java.util.List;

public class GetVipCouponResponse extends Response {

	private static final long serialVersionUID = 5436373828393236439L;
	private List<VipCoupon> COUPONS;

	public List<VipCoupon> getCOUPONS() {
		return COUPONS;
	}

	public void setCOUPONS(List<VipCoupon> cOUPONS) {
		COUPONS = cOUPONS;
	}

}
