/*
 * Adds a list of VipCouponCategroy entries under CATEGORIES to the common result fields; the list
 * is null until setCATEGORIES stores one.
 */
package com.brarevia.higo.hiltonsh.bean.response;

import com.brarevia.higo.hiltonsh.bean.vipcard.VipCouponCategroy;

import java.util.List;

public class GetVipCouponCategoriesResponse extends Response {

	private static final long serialVersionUID = -5431808964412921766L;
	private List<VipCouponCategroy> CATEGORIES;

	public List<VipCouponCategroy> getCATEGORIES() {
		return CATEGORIES;
	}

	public void setCATEGORIES(List<VipCouponCategroy> cATEGORIES) {
		CATEGORIES = cATEGORIES;
	}

}
